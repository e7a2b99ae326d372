/*
 * Wires the cancel and confirm views of ReStartAPPDialogFragment's layout to its onViewClicked
 * with debounced listeners. The dialog has no bound view fields, so unbind only detaches the two
 * listeners, after checking that it has not already run.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class ReStartAPPDialogFragment_ViewBinding implements Unbinder {
  private ReStartAPPDialogFragment target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ReStartAPPDialogFragment_ViewBinding(final ReStartAPPDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the
    // failing binding in that error.
    view = Utils.findRequiredView(source, R.id.id_restart_app_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_restart_app_confirm, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call hit the check above.
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
