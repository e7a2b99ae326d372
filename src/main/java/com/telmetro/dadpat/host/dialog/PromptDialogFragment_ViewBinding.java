/*
 * Connects PromptDialogFragment to its inflated layout. The constructor stores the message text
 * view on the target and attaches debounced listeners to the cancel and confirm views, and both
 * listeners forward to the target's onViewClicked, which branches on the id. unbind clears the
 * text view and both listeners, and throws if it is called again.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class PromptDialogFragment_ViewBinding implements Unbinder {
  private PromptDialogFragment target;

  private View cancelView;

  /**
   * Kept alongside cancelView only so unbind can detach the listener set on it.
   */
  private View confirmView;

  @UiThread
  public PromptDialogFragment_ViewBinding(final PromptDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.id_prompt_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_prompt_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reusing the local variable view is harmless, because the cancel view was already copied into
    // its own field.
    view = Utils.findRequiredView(source, R.id.id_prompt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
