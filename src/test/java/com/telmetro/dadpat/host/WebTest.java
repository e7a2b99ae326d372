package com.telmetro.dadpat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telmetro.dadpat.host.bean.WebBean;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.js.JsBridge;
import com.telmetro.dadpat.host.ui.WebActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** No test destroys a WebActivity: its onDestroy ends the process. */
public class WebTest extends AppTest {

    private static WebView open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("webBean", new WebBean(index, "file:///plugin/" + index + "/index.html"));
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(index == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                activity.getRequestedOrientation());
        return (WebView) ((ViewGroup) activity.findViewById(R.id.id_parent)).getChildAt(0);
    }

    private static String intercept(WebView web, String call) throws IOException {
        return new String(shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, ApiClient.baseUrl() + call).getData().readAllBytes(), "UTF-8");
    }

    @Test
    public void loadsThePageWithTheBridge() {
        WebView web = open(1);
        assertEquals("file:///plugin/1/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsBridge);
        open(2);
    }

    @Test
    public void postsFavouritesWithTheToken() throws IOException {
        login("13800000002");
        WebView web = open(3);
        intercept(web, "favorite/save.do?id=7");
        assertTrue(intercept(web, "favorite/exist.do?id=7").contains("\"data\":true"));
        assertTrue(intercept(web, "favorite/list.do?id=").contains("[\"7\"]"));
    }
}
