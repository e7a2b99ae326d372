/*
 * Exposes app settings to plug-in pages shown in a WebView; the page can call only methods marked
 * @JavascriptInterface.
 */
package com.telmetro.dadpat.host.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telmetro.dadpat.host.App;

/** Added to plug-in pages as "android". */
public class JsBridge {

    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    /** The sound setting of SettingDialogFragment, on unless turned off. */
    @JavascriptInterface
    public boolean isSoundEffect() {
        // Reads the preference on every call, so a change shows on the page's next call.
        return App.prefs(activity).getBoolean(App.SOUND_EFFECT, true);
    }
}
