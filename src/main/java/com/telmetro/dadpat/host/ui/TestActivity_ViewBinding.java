/*
 * Assigns TestActivity's RecyclerView and trash ImageView from source by id, with no click
 * handlers. Unbind clears both fields, and a second unbind throws.
 */
package com.telmetro.dadpat.host.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the constructor throw an exception naming the
    // field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mTrash = Utils.findRequiredViewAsType(source, R.id.iv_trash, "field 'mTrash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTrash = null;
  }
}
