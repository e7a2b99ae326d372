/*
 * Assigns WebActivity's parent ConstraintLayout from source by id, with no listeners, and unbind
 * clears that field once, throwing if it is called again.
 */
package com.telmetro.dadpat.host.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // The lookup throws if id_parent is missing or is not a ConstraintLayout, naming the field in
    // the message.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
  }
}
