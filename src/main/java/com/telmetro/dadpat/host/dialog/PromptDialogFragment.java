/*
 * Asks the user to confirm a deletion in a dialog that cannot be cancelled, and reports the answer
 * to the hosting activity. onAttach takes the activity as the listener if it implements
 * PromptListener. setMessage supplies the item text before the view is built. Either button
 * notifies the listener and then dismisses the dialog.
 */
package com.telmetro.dadpat.host.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.listener.PromptListener;

public class PromptDialogFragment extends BaseDialogFragment {

  @BindView(R.id.id_prompt_message)
  TextView mMessage;

  @Override protected int getLayoutId() {
    return R.layout.dialog_prompt;
  }

  private PromptListener listener;

  private String message;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    FragmentActivity activity = getActivity();
    if (activity instanceof PromptListener) listener = (PromptListener) activity;
  }

  @Override public void initViews(View rootView) {
    setCancelable(false);
    // message is read only once here, so setMessage must be called before the dialog is shown. An
    // unset message is joined to the fixed prompt prefix as the text null.
    mMessage.setText("是否删除" + message);
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @OnClick({ R.id.id_prompt_cancel, R.id.id_prompt_confirm })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_prompt_cancel:
        if (listener != null) listener.onCancel();
        break;
      case R.id.id_prompt_confirm:
        if (listener != null) listener.onConfirm();
        break;
    }
    // Both buttons reach this line, even when there is no listener, so every click closes the
    // dialog.
    dismissAllowingStateLoss();
  }
}
