/*
 * Stand-in for the web-view library (AgentWeb) that WebActivity calls; the library is not served.
 * Only the members WebActivity calls: the builder puts a real android.webkit.WebView into the given
 * parent, sets the given WebViewClient and loads the URL.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public Js getJsInterfaceHolder() {
        return new Js();
    }

    public Settings getAgentWebSettings() {
        return new Settings();
    }

    public Life getWebLifeCycle() {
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

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        /** The policy for opening other pages; kept, with no other effect. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays policy) {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Creates the view and loads url. */
        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.setWebViewClient(client);
            parent.addView(webView, params);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }

    public class Js {
        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public class Settings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class Life {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }
}
