/*
 * Wires MainActivity's views to its fields and its click handler. The constructor looks up each
 * view by id inside source, stores typed references in the activity's fields, and attaches
 * debounced listeners that all forward to onViewClicked. The clickable views are also kept here so
 * that unbind can detach their listeners and clear the activity's fields, and unbind may succeed
 * only once.
 */
package com.telmetro.dadpat.host.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private MainActivity target;

  private View perPhotoView;

  private View noticeView;

  private View settingView;

  private View feedbackView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_main_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTrash = Utils.findRequiredViewAsType(source, R.id.id_main_trash, "field 'mTrash'", ImageView.class);
    // The per-photo view is both a field and a click source, so it is fetched once untyped, then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.id_main_per_photo, "field 'mMainPerPhoto' and method 'onViewClicked'");
    target.mMainPerPhoto = Utils.castView(view, R.id.id_main_per_photo, "field 'mMainPerPhoto'", CircleImageView.class);
    perPhotoView = view;
    // Rapid repeated taps that arrive before the debounce resets reach onViewClicked once, and the
    // view passed on lets the handler tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPerName = Utils.findRequiredViewAsType(source, R.id.id_main_per_name, "field 'mPerName'", TextView.class);
    // Notice, setting and feedback have no activity field, so the fields here hold the only
    // references needed to detach them later.
    view = Utils.findRequiredView(source, R.id.id_main_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_main_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_main_feedback, "method 'onViewClicked'");
    feedbackView = view;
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
    MainActivity target = this.target;
    // A second unbind reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTrash = null;
    target.mMainPerPhoto = null;
    target.mPerName = null;

    // Listeners are removed, not just dereferenced, because each anonymous listener captures
    // target and would keep the activity reachable from its view.
    perPhotoView.setOnClickListener(null);
    perPhotoView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
