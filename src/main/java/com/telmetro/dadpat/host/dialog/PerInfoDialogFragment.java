/*
 * Loads the profile from user/info into the form when the dialog opens, then lets the user edit
 * it: tapping the head picks an image, tapping the birthday opens a date picker, and save posts
 * everything back. The head URI is kept in the head field from the load, through any pick, until
 * the save. After a successful save the dialog asks MainActivity to refresh the shown name, and
 * logging off clears the token and offers a restart.
 */
package com.telmetro.dadpat.host.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.ui.MainActivity;
import com.telmetro.dadpat.host.utils.LogUtils;

import java.util.Calendar;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/** The logged-in user's name, birthday, gender and head picture, saved with user/save. */
public class PerInfoDialogFragment extends BaseDialogFragment {

    /**
     * Request code used to recognise the picker's answer in onActivityResult.
     */
    private static final int PICK_HEAD = 1;

    @BindView(R.id.id_per_head)
    CircleImageView mHead;

    @BindView(R.id.id_per_name)
    EditText mName;

    @BindView(R.id.id_per_birthday)
    EditText mBirthday;

    @BindView(R.id.id_per_girl)
    RadioButton mGirl;

    @BindView(R.id.id_per_boy)
    RadioButton mBoy;

    @BindView(R.id.id_per_account_img)
    ImageView mAccountImg;

    /** URI of the picked head picture. */
    private String head = "";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_per_info;
    }

    @Override
    public void initData() {
        ApiClient.getInstance().getUserInfo().subscribe(user -> {
            mName.setText(user.getName());
            mBirthday.setText(user.getBirthday());
            // Each radio button is set from sex, so any value other than "1" or "2" leaves both
            // unchecked.
            mBoy.setChecked("1".equals(user.getSex()));
            mGirl.setChecked("2".equals(user.getSex()));
            head = user.getHead();
            // An empty or null head leaves the default picture from the layout.
            if (!TextUtils.isEmpty(head)) mHead.setImageURI(Uri.parse(head));
        }, throwable -> LogUtils.log("throwable:" + throwable.getLocalizedMessage()));
    }

    @OnClick({R.id.id_per_head, R.id.id_per_birthday, R.id.id_per_login_off, R.id.id_per_save, R.id.id_per_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_per_head:
                // Any image provider may answer; the chosen URI comes back through
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
                break;
            case R.id.id_per_birthday:
                Calendar today = Calendar.getInstance();
                // The picker opens on today's date. Its month is zero-based, so month 0 is written
                // as 01, and Locale.US keeps the digits ASCII whatever the device language.
                new DatePickerDialog(context, (picker, year, month, day) ->
                        mBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.id_per_login_off:
                // The token is cleared first, so from here on the app is logged out: loadUserName
                // shows no name and the header opens login.
                App.saveToken(context, null);
                new ReStartAPPDialogFragment().show(getFragmentManager(), "restart");
                dismissAllowingStateLoss();
                break;
            case R.id.id_per_save:
                save();
                break;
            case R.id.id_per_user_protocol:
                new UserProtocolDialogFragment().show(getFragmentManager(), "protocol");
                break;
        }
    }

    private void save() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, R.string.name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // If both buttons are checked, the boy wins; if neither is checked, the value is "", which
        // means unset.
        String sex = mBoy.isChecked() ? "1" : mGirl.isChecked() ? "2" : "";
        ApiClient.getInstance().saveUserInfo(name, mBirthday.getText().toString(), sex, head).subscribe(o -> {
        }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show(), () -> {
            // Only MainActivity has a name to refresh; under any other host the dialog just
            // closes.
            if (context instanceof MainActivity) ((MainActivity) context).loadUserName();
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, keeps the earlier head.
        if (requestCode == PICK_HEAD && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Stored as the URI string; save sends this same string, and initData parses it again
            // later.
            head = data.getData().toString();
            mHead.setImageURI(data.getData());
        }
    }
}
