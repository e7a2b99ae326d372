package com.telmetro.dadpat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telmetro.dadpat.host.js.JsBridge;
import com.telmetro.dadpat.host.ui.MainActivity;
import com.telmetro.dadpat.host.ui.SearchDeviceActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The notice, feedback and setting dialogs, opened from the home screen. */
public class DialogsTest extends AppTest {

    private MainActivity activity;

    private View open(int button, String tag) {
        activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(button));
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void listsTheNoticesOfTheServer() {
        RecyclerView list = open(R.id.id_main_notice, "message").findViewById(R.id.id_message_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Thanks for using DadPat!",
                ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() throws IOException {
        login("13800000006");
        View feedback = open(R.id.id_main_feedback, "feedback");
        click(feedback.findViewById(R.id.iv_feedback_send));
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("feedback"));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("more plug-ins");
        click(feedback.findViewById(R.id.iv_feedback_send));
        waitFor(() -> activity.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("feedback"));
    }

    @Test
    public void savesTheSoundSettingAndOpensTheDeviceSetUp() {
        View setting = open(R.id.id_main_setting, "setting");
        CheckBox sound = setting.findViewById(R.id.id_setting_sound_effect);
        assertTrue(sound.isChecked());
        click(sound);
        assertFalse(new JsBridge(activity).isSoundEffect());
        click(setting.findViewById(R.id.id_setting_selectWifi));
        assertEquals(SearchDeviceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
