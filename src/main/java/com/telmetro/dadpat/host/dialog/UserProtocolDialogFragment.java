/*
 * Shows the user protocol text in a dialog and closes the dialog when the confirm control is
 * tapped.
 */
package com.telmetro.dadpat.host.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.utils.StreamUtils;

public class UserProtocolDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_protocol_content)
    TextView mProtocolContent;

    @Override
    public void initViews(View view) {

        // The text comes from the protocol.txt asset. If opening or reading it fails, the stack
        // trace is printed and the view keeps the text its layout gave it.
        try {
            mProtocolContent.setText(StreamUtils.readString(getActivity().getAssets().open("protocol.txt")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @OnClick(R.id.iv_protocol_confirm)
    public void onViewClicked() {
        this.dismissAllowingStateLoss();
    }
}
