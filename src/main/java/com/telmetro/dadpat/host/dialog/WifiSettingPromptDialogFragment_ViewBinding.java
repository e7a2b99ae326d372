/*
 * Binds WifiSettingPromptDialogFragment to its layout. No fields are set; only the confirm view
 * gets a click listener, which calls onViewClicked(). unbind removes that listener once.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class WifiSettingPromptDialogFragment_ViewBinding implements Unbinder {
  private WifiSettingPromptDialogFragment target;

  private View confirmView;

  @UiThread
  public WifiSettingPromptDialogFragment_ViewBinding(final WifiSettingPromptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks this id, and the message names the handler.
    view = Utils.findRequiredView(source, R.id.tv_wifi_setting_prompt_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    WifiSettingPromptDialogFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
