/*
 * Stand-in for the web-view library (AgentWeb) that WebActivity calls by these names; the library
 * is not served. Only the members WebActivity calls: the builder puts a real android.webkit.WebView
 * into the given parent, sets the given WebViewClient and loads the URL.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c {

    private final WebView webView;

    private c(WebView webView) {
        this.webView = webView;
    }

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    /** JavaScript interfaces. */
    public Js g() {
        return new Js();
    }

    /** Settings. */
    public Settings e() {
        return new Settings();
    }

    /** Life cycle. */
    public Life b() {
        return new Life();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebViewClient client;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder a() {
            return this;
        }

        /** The policy for opening other pages; kept, with no other effect. */
        public Builder a(n.b_2 policy) {
            return this;
        }

        public Builder a(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** Creates the view and loads url. */
        public c a(String url) {
            WebView webView = new WebView(activity);
            webView.setWebViewClient(client);
            parent.addView(webView, params);
            webView.loadUrl(url);
            return new c(webView);
        }
    }

    public class Js {
        public void a(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public class Settings {
        public WebSettings b() {
            return webView.getSettings();
        }
    }

    public class Life {
        public void a() {
            webView.onResume();
        }

        public void b() {
            webView.onPause();
        }

        public void c() {
            webView.destroy();
        }
    }
}
