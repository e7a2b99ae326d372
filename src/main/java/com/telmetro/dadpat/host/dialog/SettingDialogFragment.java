/*
 * A settings dialog holding the sound switch, a link to SearchDeviceActivity and a close button.
 * The switch is stored under App.SOUND_EFFECT, which plug-in pages read through JsBridge.
 */
package com.telmetro.dadpat.host.dialog;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.ui.SearchDeviceActivity;

public class SettingDialogFragment extends BaseDialogFragment {

    @BindView(R.id.id_setting_sound_effect)
    CheckBox mCheckBox;

    @BindView(R.id.id_setting_bj)
    ImageView mContent;

    @BindView(R.id.id_parent)
    ConstraintLayout mParent;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting;
    }

    @Override
    public void initViews(View view) {
        // Defaults to true when never saved, the same default JsBridge uses, so both agree on a
        // fresh install.
        mCheckBox.setChecked(App.prefs(context).getBoolean(App.SOUND_EFFECT, true));
    }

    @OnClick({R.id.id_setting_sound_effect, R.id.id_setting_selectWifi, R.id.id_setting_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_setting_sound_effect:
                // By the time the click arrives the CheckBox has already toggled, so isChecked is
                // the new state to store.
                App.prefs(context).edit().putBoolean(App.SOUND_EFFECT, mCheckBox.isChecked()).apply();
                break;
            case R.id.id_setting_selectWifi:
                // The dialog stays open while the device search runs.
                startActivity(new Intent(context, SearchDeviceActivity.class));
                break;
            case R.id.id_setting_finish:
                dismissAllowingStateLoss();
                break;
        }
    }
}
