/*
 * Shows a loading dialog that cannot be cancelled and plays an animated GIF read from the app's
 * assets. setGifPath can replace the asset path, but only before initData runs, because the GIF is
 * decoded once there.
 */
package com.telmetro.dadpat.host.dialog;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDialogFragment extends BaseDialogFragment {

  @BindView(R.id.id_loading)
  GifImageView mGifImg;

  private String gifPath = "gif/loading_dialog.gif";

  @Override protected int getLayoutId() {
    return R.layout.dialog_loading;
  }

  @Override public void initViews(View rootView) {
    setCancelable(false);
  }

  @Override public void initData() {
    super.initData();
    try {
      GifDrawable gifFromAssets = new GifDrawable(getActivity().getAssets(), gifPath);
      mGifImg.setImageDrawable(gifFromAssets);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void setGifPath(String gifPath) {
    // Null or empty paths are ignored, so the default asset path stays in place.
    if (!TextUtils.isEmpty(gifPath)) this.gifPath = gifPath;
  }
}
