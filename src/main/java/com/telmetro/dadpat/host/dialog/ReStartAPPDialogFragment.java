/*
 * Offers to restart the app in a dialog and reports a confirmation to the host context if that
 * context implements RestartListener.
 */
package com.telmetro.dadpat.host.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.listener.RestartListener;

public class ReStartAPPDialogFragment extends BaseDialogFragment {

  @Override protected int getLayoutId() {
    return R.layout.dialog_restart_app;
  }

  /**
   * Stays null when the host does not implement RestartListener; confirm then only dismisses the
   * dialog.
   */
  private RestartListener listener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof RestartListener) listener = (RestartListener) context;
  }

  @OnClick({ R.id.id_restart_app_cancel, R.id.id_restart_app_confirm }) public void onViewClicked(View view) {
    // Only confirm has a case. Cancel skips the switch and reaches the dismissal below without
    // notifying the listener.
    switch (view.getId()) {
      case R.id.id_restart_app_confirm:
        if (listener != null) listener.onRestart();
        break;
    }
    dismissAllowingStateLoss();
  }
}
