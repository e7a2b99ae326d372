/*
 * Connects NetWorkDialogFragment to its inflated layout. The constructor stores the content text
 * view on the target and sends clicks on both the confirm and cancel views to the target's single
 * onViewClicked, which must branch on the clicked view's id. Both listeners are debouncing ones,
 * so rapid repeat taps are dropped. unbind clears the text view and detaches both listeners.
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

public class NetWorkDialogFragment_ViewBinding implements Unbinder {
  private NetWorkDialogFragment target;

  /**
   * Held only so unbind can remove the confirm listener; cancelView has the same role.
   */
  private View confirmView;

  private View cancelView;

  @UiThread
  public NetWorkDialogFragment_ViewBinding(final NetWorkDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.id_network_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_network_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_network_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    NetWorkDialogFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
