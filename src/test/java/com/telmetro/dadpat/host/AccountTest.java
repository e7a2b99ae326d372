/*
 * Checks the account screens end to end against the local API server: logging in, refusals,
 * registering with the code the server sent, and editing the profile then logging out. Screens are
 * created through Robolectric, fields are filled and clicked through helpers from AppTest, and
 * results are checked in toasts, in the token App keeps and by direct calls to the server, which
 * must accept the token after login.
 */
package com.telmetro.dadpat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telmetro.dadpat.host.ui.MainActivity;
import com.telmetro.dadpat.host.ui.PhoneLoginActivity;
import com.telmetro.dadpat.host.ui.RegisterActivity;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * Fills both fields and taps login on a fresh screen; the caller waits for whatever outcome it
     * expects.
     */
    private static PhoneLoginActivity tryLogin(String phone, String password) {
        PhoneLoginActivity activity = Robolectric.setupActivity(PhoneLoginActivity.class);
        ((EditText) activity.findViewById(R.id.id_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.id_login_psd)).setText(password);
        click(activity.findViewById(R.id.id_login_btn));
        return activity;
    }

    @Test
    public void logsInAndKeepsTheToken() throws IOException {
        // Creates the account with direct calls first, so the screen logs in to an existing
        // account.
        login("13800000003");
        // Clears the token, so only the login through the screen can set it again.
        App.saveToken(RuntimeEnvironment.getApplication(), null);
        PhoneLoginActivity activity = tryLogin("13800000003", "pw");
        waitFor(activity::isFinishing);
        // The token must be both in App and in the stored preferences.
        assertEquals(App.token, App.prefs(activity).getString("token", null));
        // The server accepting a call made with that token shows it is valid.
        post("feedback/add", "content=logged+in");
    }

    /** A refused call reaches the screen as an error with the server's msg. */
    @Test
    public void refusesAnEmptyFieldOrAWrongPassword() {
        // An empty password is refused at once with the local message; no server call is made.
        tryLogin("13800000003", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        // An unknown phone makes the server refuse, and its message appears as the toast text.
        PhoneLoginActivity activity = tryLogin("13800000009", "nope");
        waitFor(() -> "wrong phone or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The refused login leaves no token behind.
        assertNull(App.token);
    }

    @Test
    public void registersWithTheCodeSent() throws IOException {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.id_register_phone)).setText("13800000004");
        TextView send = activity.findViewById(R.id.id_register_send_phone_code);
        click(send);
        // The button is disabled only when the send completes, so waiting for it also waits for
        // the server.
        waitFor(() -> !send.isEnabled());
        assertEquals("60 秒", send.getText().toString());
        ((EditText) activity.findViewById(R.id.id_register_phone_code)).setText("x" + server.codes.get("13800000004"));
        ((EditText) activity.findViewById(R.id.id_register_psd)).setText("secret");
        click(activity.findViewById(R.id.id_register_btn));
        waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.id_register_phone_code)).setText(server.codes.get("13800000004"));
        click(activity.findViewById(R.id.id_register_btn));
        waitFor(activity::isFinishing);
        // Logging in with the new password through the server shows the account was made.
        post("user/login", "phone=13800000004&password=secret");
    }

    @Test
    public void editsPersonalInfoThenLogsOut() throws IOException {
        login("13800000005");
        // Seeds the profile, so the dialog has known values to show; the sex value checks the girl
        // button below.
        post("user/save", "name=Dad&birthday=1980-01-01&sex=2&head=");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.id_main_per_photo));
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("perInfo");
        EditText name = info.getView().findViewById(R.id.id_per_name);
        waitFor(() -> name.getText().toString().equals("Dad"));
        assertTrue(((RadioButton) info.getView().findViewById(R.id.id_per_girl)).isChecked());

        click(info.getView().findViewById(R.id.id_per_head));
        // Tapping the head view must ask for an image picker rather than open one itself.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        click(info.getView().findViewById(R.id.id_per_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the 1 passed here is stored as month 02 on the
        // server.
        picker.updateDate(2001, 1, 3);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // An empty name must be refused locally before saving.
        name.setText("");
        click(info.getView().findViewById(R.id.id_per_save));
        assertEquals(activity.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        name.setText("Papa");
        click(info.getView().findViewById(R.id.id_per_save));
        TextView mainName = activity.findViewById(R.id.id_main_per_name);
        // A good save updates the name on the main screen once the server answers.
        waitFor(() -> mainName.getText().toString().equals("Papa"));
        assertEquals("2001-02-03", ((Map<?, ?>) post("user/info", "")).get("birthday"));

        // Opens the profile dialog again, since it was closed after saving.
        click(activity.findViewById(R.id.id_main_per_photo));
        info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("perInfo");
        click(info.getView().findViewById(R.id.id_per_user_protocol));
        DialogFragment protocol = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("protocol");
        assertTrue(((TextView) protocol.getView().findViewById(R.id.tv_protocol_content)).getText().toString().startsWith("用户协议"));
        // Logging out clears the token at once, before the restart dialog is confirmed.
        click(info.getView().findViewById(R.id.id_per_login_off));
        assertNull(App.token);
        DialogFragment restart = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("restart");
        click(restart.getView().findViewById(R.id.id_restart_app_confirm));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // The restart must clear the task so no old screen stays under the new main screen.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
