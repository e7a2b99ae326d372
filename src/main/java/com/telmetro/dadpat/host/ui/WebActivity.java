/*
 * Shows a full-screen web page chosen by a WebBean passed in the intent, inside an AgentWeb view
 * hosted by the bound ConstraintLayout. Setup fixes the orientation from the bean's index, loads
 * its path, exposes a JsBridge to page scripts and tunes the web settings. A custom WebViewClient
 * turns certain query-string requests into authorized POSTs. The activity lifecycle is forwarded
 * to AgentWeb, and destroying the screen ends the process.
 */
package com.telmetro.dadpat.host.ui;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.bean.WebBean;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.js.JsBridge;
import com.telmetro.dadpat.host.utils.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class WebActivity extends BaseActivity {

    @BindView(R.id.id_parent)
    ConstraintLayout mParent;

    /**
     * Null until initWebView runs and again after onDestroy, so the lifecycle callbacks check it
     * before use.
     */
    private AgentWeb agentWeb;
    private WebBean webBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is inflated into a window without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        // Binding must come before initWebView, because mParent is the container AgentWeb attaches
        // to.
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        // The intent must carry a parcelable under the key webBean, or the next line throws on
        // null.
        webBean = getIntent().getParcelableExtra("webBean");
        LogUtils.log("mWebBean:" + webBean.getIndex());
        // Index 1 or 5 locks portrait. Any other value, e.g. 3, locks landscape.
        if (webBean.getIndex() == 1 || webBean.getIndex() == 5) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Opening other pages is disallowed, the intercepting client replaces the default one, and
        // go starts loading the bean's path.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mParent, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(new InterceptingWebClient())
                .createAgentWeb()
                .ready()
                .go(webBean.getWebPath());
        // Page scripts reach the JsBridge under the global name android.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(this));
        agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        // The mixed-content setting exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A wide viewport, narrow columns and overview mode together make the page start zoomed
        // out to its full width.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Catches GET requests for four favorite endpoints and reissues them as POSTs, with the query
     * string as a form body and the app token as Authorization. All other requests are left to the
     * default handling.
     */
    private class InterceptingWebClient extends WebViewClient {
        //        **处理POST
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.i("TAG", "url:" + url);
            // Only non-empty, non-file URLs that contain a query are considered.
            if (!TextUtils.isEmpty(url) && !url.startsWith("file") && url.contains("?")) {
                // For base + favorite/list.do?a=1&b=2, urlBase becomes base + favorite/list.do and
                // url_params becomes a=1&b=2.
                String urlBase = url.substring(0, url.indexOf("?"));
                Log.i("TAG", "urlBase:" + urlBase);
                String url_params = url.substring(url.indexOf("?") + 1, url.length());
                Log.i("TAG", "url_params:" + url_params);
                // The match is exact against the base URL plus the path, so any other path or host
                // falls through unchanged.
                if (urlBase.equals(ApiClient.baseUrl() + "favorite/save.do") ||
                        urlBase.equals(ApiClient.baseUrl() + "favorite/list.do") ||
                        urlBase.equals(ApiClient.baseUrl() + "favorite/delete.do") ||
                        urlBase.equals(ApiClient.baseUrl() + "favorite/exist.do")) {
                    HttpURLConnection conn = null;
                    try {
                        // The POST goes to the URL without its query, and the parameters travel in
                        // the body instead.
                        conn = (HttpURLConnection) new URL(urlBase).openConnection();
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);//需要输出
                        conn.setDoInput(true);  //需要输入
                        conn.setUseCaches(false);  //不允许缓存
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                        conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                        conn.setRequestProperty("Charset", "UTF-8");
                        // App.token is read at request time, so a token refreshed after login is
                        // used on the next intercepted call.
                        conn.setRequestProperty("Authorization", App.token);
                        conn.connect();
                        // The raw query string is written unchanged as the form body, and
                        // writeBytes keeps only the low byte of each char.
                        DataOutputStream DOS = new DataOutputStream(conn.getOutputStream());
                        DOS.writeBytes(url_params);
                        DOS.flush();
                        DOS.close();
                        // Only HTTP 200 produces a response. Any other code disconnects and drops
                        // to default handling.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // The text's charset is the Content-Type's charset parameter.
                            String encoding = Charset.defaultCharset().displayName();
                            String mimeType = conn.getContentType();
                            // For text/html; charset=UTF-8, the encoding becomes UTF-8 and the
                            // MIME type text/html. Without a semicolon both values are kept as
                            // they are.
                            if (mimeType != null && mimeType.contains(";")) {
                                if (mimeType.contains("charset="))
                                    encoding = mimeType.substring(mimeType.indexOf("charset=") + 8).split(";")[0].trim();
                                mimeType = mimeType.substring(0, mimeType.indexOf(";")).trim();
                            }
                            // The connection is left open on this path, because the WebView reads
                            // the body from the returned stream.
                            return new WebResourceResponse(mimeType, encoding, conn.getInputStream());
                        }
                        conn.disconnect();
                    } catch (IOException e) {
                        // On network failure the error is logged and the request falls back to
                        // default handling.
                        e.printStackTrace();
                        if (conn != null)
                            conn.disconnect();
                    }
                }
                // The super method returns null, so the WebView fetches the original GET URL
                // itself.
                return super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            // The web view's lifecycle follows the activity's so that pages pause and resume with
            // it.
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // The web view is destroyed and the field cleared, so the earlier null checks skip any
            // later callback.
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        // Terminates the whole process after destroy, which ends every other screen and all
        // in-memory state with it.
        System.exit(0);
    }
}
