/*
 * Binds a WifiListFragment's RecyclerView field to the id_select_wifi_list view. No click
 * listeners are set, so unbind only has to clear the target and that field.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class WifiListFragment_ViewBinding implements Unbinder {
	private WifiListFragment target;


	@UiThread
	public WifiListFragment_ViewBinding(WifiListFragment target, View source) {
		this.target = target;

		target.mSelectWifiList = Utils.findRequiredViewAsType(source, R.id.id_select_wifi_list, "field 'mSelectWifiList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WifiListFragment target = this.target;
		// A null target means this binding was already released.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSelectWifiList = null;

	}
}
