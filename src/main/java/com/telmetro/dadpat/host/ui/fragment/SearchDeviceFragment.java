/*
 * Starts a Wi-Fi scan when the fragment's data is set up and waits for the system's scan-results
 * broadcast. When it arrives, the receiver collects the distinct, non-empty network names, stops
 * the animation and asks the host activity to show the list step. The receiver is registered
 * before the scan begins and unregistered when the view goes, and a help view opens a prompt
 * dialog.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseFragment;
import com.telmetro.dadpat.host.dialog.WifiSettingPromptDialogFragment;
import com.telmetro.dadpat.host.ui.SearchDeviceActivity;
import com.telmetro.dadpat.host.view.SearchWifiView;

import java.util.ArrayList;

/** Scans for Wi-Fi networks while mSearchWifiView animates, then lists those found. */
public class SearchDeviceFragment extends BaseFragment {

    @BindView(R.id.id_search_wifi_view)
    SearchWifiView mSearchWifiView;

    private WifiManager wifiManager;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> ssids = new ArrayList<>();
            // Names are kept in scan order, without repeats and without empty names; two access
            // points both named Home give one entry.
            for (ScanResult result : wifiManager.getScanResults()) {
                if (!TextUtils.isEmpty(result.SSID) && !ssids.contains(result.SSID)) ssids.add(result.SSID);
            }
            // The animation is stopped before the step is replaced; the host must be
            // SearchDeviceActivity for the cast to hold.
            mSearchWifiView.stop();
            ((SearchDeviceActivity) getActivity()).showFragment(WifiListFragment.newInstance(ssids));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_device;
    }

    @Override
    public void initData() {
        // Taken from the application context, so the service is not tied to this fragment's
        // activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Registered before the scan starts, so a quick result cannot arrive with no one
        // listening.
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        mSearchWifiView.start();
        wifiManager.startScan();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in initData, so no broadcast reaches a fragment whose view
        // is gone.
        context.unregisterReceiver(scanReceiver);
        super.onDestroyView();
    }

    @OnClick(R.id.id_wifi_help)
    public void onViewClicked(View view) {
        new WifiSettingPromptDialogFragment().show(getFragmentManager(), "wifiHelp");
    }
}
