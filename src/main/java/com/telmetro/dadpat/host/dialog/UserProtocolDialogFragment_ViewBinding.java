/*
 * Binds UserProtocolDialogFragment to its layout. The constructor fills mProtocolContent from the
 * source view and makes the confirm control call onViewClicked(). unbind clears that field and the
 * listener, and it may be called only once.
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

public class UserProtocolDialogFragment_ViewBinding implements Unbinder {
  private UserProtocolDialogFragment target;

  private View confirmView;

  @UiThread
  public UserProtocolDialogFragment_ViewBinding(final UserProtocolDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'mProtocolContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_protocol_confirm, "method 'onViewClicked'");
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolDialogFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProtocolContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
