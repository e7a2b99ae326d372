/*
 * Connects PhoneLoginActivity's phone and password inputs to its fields and routes clicks on
 * register, forgot-password, login and back to its single onViewClicked handler. Views are looked
 * up by id inside source, and the clickable ones are kept so that unbind can later remove their
 * listeners and clear the activity's fields.
 */
package com.telmetro.dadpat.host.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View phoneRegisterView;

  private View forgetPsdView;

  private View loginBtnView;

  private View backView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // If either id is missing or is not an EditText, the lookup fails here with an exception
    // naming the field.
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.id_login_phone, "field 'mLoginPhone'", EditText.class);
    target.mLoginPsd = Utils.findRequiredViewAsType(source, R.id.id_login_psd, "field 'mLoginPsd'", EditText.class);
    // These four views are stored only in this class. Each one forwards the clicked view, so the
    // handler must switch on the view id.
    view = Utils.findRequiredView(source, R.id.id_phone_register, "method 'onViewClicked'");
    phoneRegisterView = view;
    // Debouncing drops taps that come before the listener resets, so a fast double tap on login
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_forget_psd, "method 'onViewClicked'");
    forgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_phone_login_back, "method 'onViewClicked'");
    backView = view;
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
    PhoneLoginActivity target = this.target;
    // Calling unbind twice ends here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhone = null;
    target.mLoginPsd = null;

    // Clearing each listener drops the captured activity reference held by the view, then the
    // stored view itself is released.
    phoneRegisterView.setOnClickListener(null);
    phoneRegisterView = null;
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
