/*
 * Connects a SettingDialogFragment to the views of its inflated layout. The constructor looks up
 * each required view in the source root and stores three of them in the fragment's fields. It
 * routes clicks on the sound-effect box, the Wi-Fi selector and the finish control to one
 * onViewClicked(View) handler, which can tell them apart by the view it is given. unbind undoes
 * this and may run only once.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class SettingDialogFragment_ViewBinding implements Unbinder {
  private SettingDialogFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View soundEffectView;
  private View selectWifiView;
  private View finishView;

  @UiThread
  public SettingDialogFragment_ViewBinding(final SettingDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout without any of these ids
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.id_setting_sound_effect, "field 'mCheckBox' and method 'onViewClicked'");
    target.mCheckBox = Utils.castView(view, R.id.id_setting_sound_effect, "field 'mCheckBox'", CheckBox.class);
    soundEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.id_setting_bj, "field 'mContent'", ImageView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.id_setting_selectWifi, "method 'onViewClicked'");
    selectWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_setting_finish, "method 'onViewClicked'");
    finishView = view;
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
    SettingDialogFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mContent = null;
    target.mParent = null;

    soundEffectView.setOnClickListener(null);
    soundEffectView = null;
    selectWifiView.setOnClickListener(null);
    selectWifiView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
