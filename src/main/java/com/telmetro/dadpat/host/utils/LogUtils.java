/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.telmetro.dadpat.host.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String message) {
        Log.d("dadpat", message);
    }
}
