/*
 * Connects PerInfoDialogFragment to its inflated layout. The constructor fills six view fields on
 * the target and registers debounced click listeners on five views. Every listener calls the
 * target's single onViewClicked, so that method has to dispatch by view id. unbind nulls the six
 * fields and detaches the five listeners, and it may run only once.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerInfoDialogFragment_ViewBinding implements Unbinder {
  private PerInfoDialogFragment target;

  private View headView;

  private View birthdayView;

  private View loginOffView;

  private View saveView;

  private View userProtocolView;

  @UiThread
  public PerInfoDialogFragment_ViewBinding(final PerInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // Head and birthday are both fields and click targets. Each is looked up once with
    // findRequiredView and then cast, so the field and the listener share the same view; castView
    // throws if the type is wrong.
    view = Utils.findRequiredView(source, R.id.id_per_head, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.id_per_head, "field 'mHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.id_per_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_per_birthday, "field 'mBirthday' and method 'onViewClicked'");
    // The birthday EditText is also a click target and goes through the same id-based dispatch as
    // the buttons.
    target.mBirthday = Utils.castView(view, R.id.id_per_birthday, "field 'mBirthday'", EditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGirl = Utils.findRequiredViewAsType(source, R.id.id_per_girl, "field 'mGirl'", RadioButton.class);
    target.mBoy = Utils.findRequiredViewAsType(source, R.id.id_per_boy, "field 'mBoy'", RadioButton.class);
    target.mAccountImg = Utils.findRequiredViewAsType(source, R.id.id_per_account_img, "field 'mAccountImg'", ImageView.class);
    // Login-off, save and user-protocol are only click targets. They get no field on the target
    // and are kept here just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.id_per_login_off, "method 'onViewClicked'");
    loginOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_per_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_per_user_protocol, "method 'onViewClicked'");
    userProtocolView = view;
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
    PerInfoDialogFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mBirthday = null;
    target.mGirl = null;
    target.mBoy = null;
    target.mAccountImg = null;

    // The listeners are removed as well as the fields nulled, so the views no longer reach the
    // fragment through the anonymous listeners.
    headView.setOnClickListener(null);
    headView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    loginOffView.setOnClickListener(null);
    loginOffView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
  }
}
