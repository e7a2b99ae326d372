/*
 * Runs the device Wi-Fi set-up through all its steps against a local device server: a faked scan
 * result, the network list, the password step and the socket exchange. The helper chooseHome gets
 * to the password step, and the tests then check the sent password, the empty-password refusal and
 * the help dialog.
 */
package com.telmetro.dadpat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;

import com.telmetro.dadpat.host.ui.SearchDeviceActivity;

import dadpat.stub.DeviceStub;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DeviceSetupTest extends AppTest {

    /** Scans, finds "Home" and chooses it. */
    private static SearchDeviceActivity chooseHome() {
        // One network named Home, so the list built from the scan has exactly one row.
        ScanResult home = new ScanResult();
        home.SSID = "Home";
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Set before the activity starts, so the scan-results broadcast finds this list.
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        SearchDeviceActivity activity = Robolectric.setupActivity(SearchDeviceActivity.class);
        // The list exists only once the scan result has arrived and replaced the search step.
        waitFor(() -> activity.findViewById(R.id.id_select_wifi_list) != null);
        RecyclerView list = activity.findViewById(R.id.id_select_wifi_list);
        // Rows appear after layout, so the wait is for the single row before clicking it.
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        waitFor(() -> activity.findViewById(R.id.id_view_connect_wifi_et) != null);
        return activity;
    }

    @Test
    public void sendsTheChosenNetworkToTheDevice() throws IOException {
        DeviceStub device = DeviceStub.start(0);
        // Points the password step at the local device instead of its default address.
        System.setProperty("dadpat.device", "127.0.0.1:" + device.port());
        SearchDeviceActivity activity = chooseHome();
        EditText password = activity.findViewById(R.id.id_view_connect_wifi_et);
        assertEquals("Home 的密码", password.getHint().toString());
        click(activity.findViewById(R.id.id_view_connect_wifi_psd));
        // One tap on the eye view must switch the field to visible text.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputType() & InputType.TYPE_MASK_VARIATION);
        password.setText("secret");
        click(activity.findViewById(R.id.id_view_connect_wifi_send));
        // The activity finishes only when the device's answer starts with OK.
        waitFor(activity::isFinishing);
        // The device's answer names the network that was sent, and the toast shows it as received.
        assertEquals("OK Home", ShadowToast.getTextOfLatestToast());
        device.stop();
    }

    @Test
    public void refusesAnEmptyPassword() {
        // No device is started here, since an empty password is refused before any socket is
        // opened.
        SearchDeviceActivity activity = chooseHome();
        click(activity.findViewById(R.id.id_view_connect_wifi_send));
        assertEquals(activity.getString(R.string.wifi_password_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheHelpPrompt() {
        SearchDeviceActivity activity = Robolectric.setupActivity(SearchDeviceActivity.class);
        click(activity.findViewById(R.id.id_wifi_help));
        DialogFragment help = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("wifiHelp");
        assertNotNull(help);
        // Confirming must dismiss the dialog, so its tag is no longer found.
        click(help.getView().findViewById(R.id.tv_wifi_setting_prompt_confirm));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("wifiHelp"));
    }
}
