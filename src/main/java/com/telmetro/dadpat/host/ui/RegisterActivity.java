/*
 * Drives the two calls that make or reset an account. The phone field is read once per click and
 * shared by both branches: the send-code view asks the server to send a code, then locks itself
 * for a minute, and the register view sends phone, code and new password together. Completion, not
 * a value, marks success for both calls, so the follow-up steps live in the completion callbacks.
 */
package com.telmetro.dadpat.host.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.http.ApiClient;

/** Registers a phone, or sets a new password for it, with the code that user/sendCode sends. */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.id_register_phone)
    EditText mRegisterPhone;

    @BindView(R.id.id_register_phone_code)
    EditText mRegisterPhoneCode;

    @BindView(R.id.id_register_send_phone_code)
    TextView mRegisterSendPhoneCode;

    @BindView(R.id.id_register_psd)
    EditText mRegisterPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_register_send_phone_code, R.id.id_register_btn, R.id.id_register_back})
    public void onViewClicked(View view) {
        // Read before the switch because the send-code and register branches both need it; the
        // back branch ignores it.
        String phone = mRegisterPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_register_send_phone_code:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, R.string.phone_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown is the completion callback, so it starts only once the call ends
                // without error; a failed send shows the message and leaves the button usable for
                // another try.
                ApiClient.getInstance().sendCode(phone).subscribe(o -> {
                }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show(), this::countDown);
                break;
            case R.id.id_register_btn:
                String code = mRegisterPhoneCode.getText().toString().trim();
                String password = mRegisterPsd.getText().toString().trim();
                // All three fields must be non-empty after trimming, or nothing is sent.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    Toast.makeText(this, R.string.register_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The success message and closing happen on completion; an error, such as a code
                // the server refuses, keeps the screen open so the code can be corrected.
                ApiClient.getInstance().register(phone, code, password).subscribe(o -> {
                }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show(), () -> {
                    Toast.makeText(this, R.string.register_done, Toast.LENGTH_SHORT).show();
                    finish();
                });
                break;
            case R.id.id_register_back:
                finish();
                break;
        }
    }

    /** Keeps the send button disabled for 60 s, showing the seconds left. */
    private void countDown() {
        // Disabled first, so a second tap during the minute cannot ask for another code.
        mRegisterSendPhoneCode.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick comes right at start with about 60000 ms left, so 60000 / 1000
                // shows 60; a later 58990 truncates to 58.
                mRegisterSendPhoneCode.setText(getString(R.string.seconds_left, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables sending once the minute has run out.
                mRegisterSendPhoneCode.setText(R.string.send_code);
                mRegisterSendPhoneCode.setEnabled(true);
            }
        }.start();
    }
}
