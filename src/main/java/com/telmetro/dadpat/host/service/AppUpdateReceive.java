/*
 * Receives broadcasts, but onReceive is empty, so any delivered intent is ignored.
 */
package com.telmetro.dadpat.host.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppUpdateReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
