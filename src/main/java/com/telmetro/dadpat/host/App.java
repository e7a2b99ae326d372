/*
 * Keeps the login token both in memory and in the private "dadpat" preferences, and reloads it at
 * start-up so a saved login survives a restart. saveToken keeps the two copies in step.
 */
package com.telmetro.dadpat.host;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class App extends Application {

    public static final String SOUND_EFFECT = "soundEffect";

    private static final String TOKEN = "token";

    /** Sent as Authorization; null while logged out. */
    public static String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // A missing key gives null, so a first launch starts logged out.
        token = prefs(this).getString(TOKEN, null);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dadpat", Context.MODE_PRIVATE);
    }

    /** Login saves the token, logout clears it with null. */
    public static void saveToken(Context context, String value) {
        token = value;
        prefs(context).edit().putString(TOKEN, value).apply();
    }
}
