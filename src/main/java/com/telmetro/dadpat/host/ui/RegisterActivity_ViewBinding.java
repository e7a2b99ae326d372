/*
 * Binds RegisterActivity's phone, code and password inputs and its send-code text to fields, and
 * routes clicks on send-code, register and back to onViewClicked. Each view is found by id in
 * source, and the clickable ones are kept so unbind can remove their listeners after clearing the
 * activity's four fields.
 */
package com.telmetro.dadpat.host.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendPhoneCodeView;

  private View registerBtnView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.id_register_phone, "field 'mRegisterPhone'", EditText.class);
    target.mRegisterPhoneCode = Utils.findRequiredViewAsType(source, R.id.id_register_phone_code, "field 'mRegisterPhoneCode'", EditText.class);
    // Send-code is both a field and a click source, so one lookup serves the cast to TextView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.id_register_send_phone_code, "field 'mRegisterSendPhoneCode' and method 'onViewClicked'");
    target.mRegisterSendPhoneCode = Utils.castView(view, R.id.id_register_send_phone_code, "field 'mRegisterSendPhoneCode'", TextView.class);
    sendPhoneCodeView = view;
    // Taps repeated before the debounce resets are ignored, so the send-code action runs once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password field is bound after the send-code listener, and the order has no effect
    // because each lookup is independent.
    target.mRegisterPsd = Utils.findRequiredViewAsType(source, R.id.id_register_psd, "field 'mRegisterPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_register_back, "method 'onViewClicked'");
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
    RegisterActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterPhone = null;
    target.mRegisterPhoneCode = null;
    target.mRegisterSendPhoneCode = null;
    target.mRegisterPsd = null;

    // Removing listeners releases the activity that each anonymous listener captured.
    sendPhoneCodeView.setOnClickListener(null);
    sendPhoneCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
