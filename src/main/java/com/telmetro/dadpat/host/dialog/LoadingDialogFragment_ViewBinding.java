/*
 * Binds LoadingDialogFragment's GIF view from the inflated layout in the constructor and clears it
 * in unbind. The lookup throws if the id is absent or the view is not a GifImageView.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialogFragment_ViewBinding implements Unbinder {
  private LoadingDialogFragment target;

  @UiThread
  public LoadingDialogFragment_ViewBinding(LoadingDialogFragment target, View source) {
    this.target = target;

    target.mGifImg = Utils.findRequiredViewAsType(source, R.id.id_loading, "field 'mGifImg'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialogFragment target = this.target;
    // Makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGifImg = null;
  }
}
