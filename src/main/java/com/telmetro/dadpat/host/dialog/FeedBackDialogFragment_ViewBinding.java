/*
 * Connects FeedBackDialogFragment to its inflated layout. The constructor stores the feedback text
 * field on the target and sends clicks on the close and send buttons to the target's single
 * onViewClicked, which has to tell them apart by view id. unbind must run once, after the
 * constructor, and drops the field and both listeners.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class FeedBackDialogFragment_ViewBinding implements Unbinder {
  private FeedBackDialogFragment target;

  /**
   * Kept only so unbind can detach the close button's listener; sendView is kept for the same
   * reason.
   */
  private View closeView;

  private View sendView;

  @UiThread
  public FeedBackDialogFragment_ViewBinding(final FeedBackDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback_send, "method 'onViewClicked'");
    sendView = view;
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
    FeedBackDialogFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target, instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
