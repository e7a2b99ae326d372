/*
 * Base for the app's Robolectric tests, with the shared server and helpers they use. The API
 * server is started once per test JVM on a free port, and the dadpat.api setting the app reads is
 * pointed at it. The helpers drive the main looper so callbacks posted to it run, make calls to
 * the server directly, and log an account in the way the app would.
 */
package com.telmetro.dadpat.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.telmetro.dadpat.host.http.entry.HttpResult;

import dadpat.stub.ApiServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in API server once on 127.0.0.1 and points the dadpat.api setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so every test class in the same JVM shares one server and its recorded codes.
     */
    protected static ApiServer server;

    @Before
    public void startServer() throws IOException {
        // Only the first test starts it; later tests reuse the same port and data.
        if (server == null) {
            // Port 0 lets the system choose a free port, which port() then reports.
            server = ApiServer.start(0, new File("stubs/server/data"));
            System.setProperty("dadpat.api", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Runs the main looper until the condition holds, as results arrive from the io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, each advancing the looper's clock by 50 ms and sleeping 10 ms of
        // real time, so about five real seconds before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition still false after all rounds fails the
        // test.
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void touch(View root, int action, float x, float y) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Looper time is advanced so a gesture's delayed callbacks can run between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The centre of a view on screen. */
    protected static int[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Location plus half the size: at (100, 200) with size 80 × 40 the centre is (140, 220).
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    /** A form POST straight to the stand-in server; gives its data. */
    protected static Object post(String path, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("dadpat.api") + path).openConnection();
        conn.setDoOutput(true);
        // Sends the current token, so calls made after a login act as that user.
        conn.setRequestProperty("Authorization", App.token);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        HttpResult<?> result = new Gson().fromJson(new String(conn.getInputStream().readAllBytes(), "UTF-8"), HttpResult.class);
        // A refused call fails the assertion with the server's message as its text.
        assertTrue(result.getMsg(), result.isSuccess());
        return result.getData();
    }

    /** Makes an account for phone with password "pw" and logs it in as the app does. */
    protected static void login(String phone) throws IOException {
        // The same three calls the app's screens make, in the order the server needs: the code
        // must exist before registering, and the account before login.
        post("user/sendCode", "phone=" + phone);
        post("user/register", "phone=" + phone + "&code=" + server.codes.get(phone) + "&password=pw");
        App.saveToken(RuntimeEnvironment.getApplication(), (String) post("user/login", "phone=" + phone + "&password=pw"));
    }
}
