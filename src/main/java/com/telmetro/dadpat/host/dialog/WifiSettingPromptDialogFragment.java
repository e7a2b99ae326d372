/*
 * Shows a Wi-Fi settings prompt dialog whose only behavior is to dismiss itself, allowing state
 * loss, when the confirm text is tapped.
 */
package com.telmetro.dadpat.host.dialog;

import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;

public class WifiSettingPromptDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wifi_setting_prompt;
    }

    @OnClick(R.id.tv_wifi_setting_prompt_confirm)
    public void onViewClicked() {
        this.dismissAllowingStateLoss();
    }
}
