/*
 * Shown by MainActivity when no connected network is found at start-up; both buttons close it.
 */
package com.telmetro.dadpat.host.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;

/** Says there is no network; confirm opens the system Wi-Fi settings. */
public class NetWorkDialogFragment extends BaseDialogFragment {

    @BindView(R.id.id_network_content)
    TextView mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_network;
    }

    @Override
    public void initViews(View view) {
        // initViews runs after binding, so mContent is already bound here.
        mContent.setText(R.string.no_network);
    }

    @OnClick({R.id.id_network_confirm, R.id.id_network_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_network_confirm) {
            // The settings screen is started before the dismiss below, which runs for both
            // buttons.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
        dismissAllowingStateLoss();
    }
}
