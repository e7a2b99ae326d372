/*
 * Binds a SearchDeviceFragment to its layout. The constructor stores the SearchWifiView in the
 * fragment and sends help clicks to onViewClicked. unbind clears both and throws if it is called a
 * second time.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.view.SearchWifiView;

public class SearchDeviceFragment_ViewBinding implements Unbinder {
	private SearchDeviceFragment target;

	private View helpView;

	@UiThread
	public SearchDeviceFragment_ViewBinding(SearchDeviceFragment target, View source) {
		this.target = target;

		target.mSearchWifiView = Utils.findRequiredViewAsType(source, R.id.id_search_wifi_view, "field 'mSearchWifiView'", SearchWifiView.class);
		View view = Utils.findRequiredView(source, R.id.id_wifi_help, "method 'onViewClicked'");
		// The fragment has no field for the help view, so this is the only reference unbind can
		// use to remove the listener.
		helpView = view;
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
		SearchDeviceFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target here is what lets the check above reject a repeated unbind.
		this.target = null;

		target.mSearchWifiView = null;

		helpView.setOnClickListener(null);
		helpView = null;
	}
}
