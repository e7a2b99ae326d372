/*
 * Wires a ConnectDeviceFragment to its layout. The constructor stores the Wi-Fi text field and the
 * password icon in the fragment's fields, and sends clicks on the icon and on the send view to the
 * fragment's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class ConnectDeviceFragment_ViewBinding implements Unbinder {
	private ConnectDeviceFragment target;

	private View wifiPsdView;
	private View wifiSendView;

	@UiThread
	public ConnectDeviceFragment_ViewBinding(ConnectDeviceFragment target, View source) {
		this.target = target;

		target.mConnectWifiEt = Utils.findRequiredViewAsType(source, R.id.id_view_connect_wifi_et, "field 'mConnectWifiEt'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.id_view_connect_wifi_psd, "field 'mConnectWifiPsd' and method 'onViewClicked'");
		target.mConnectWifiPsd = Utils.castView(view, R.id.id_view_connect_wifi_psd, "field 'mConnectWifiPsd'", ImageView.class);
		// Kept so unbind can detach this listener later.
		wifiPsdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The send view is bound only for clicks, so the fragment gets no field for it and this
		// binding keeps the only reference.
		view = Utils.findRequiredView(source, R.id.id_view_connect_wifi_send, "method 'onViewClicked'");
		wifiSendView = view;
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
		ConnectDeviceFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the other fields means a second unbind call throws instead of
		// touching views that have already been released.
		this.target = null;

		target.mConnectWifiEt = null;
		target.mConnectWifiPsd = null;

		wifiPsdView.setOnClickListener(null);
		wifiPsdView = null;
		wifiSendView.setOnClickListener(null);
		wifiSendView = null;
	}
}
