package com.telmetro.dadpat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telmetro.dadpat.host.bean.WebBean;
import com.telmetro.dadpat.host.ui.MainActivity;
import com.telmetro.dadpat.host.ui.PhoneLoginActivity;
import com.telmetro.dadpat.host.ui.TestActivity;
import com.telmetro.dadpat.host.ui.WebActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private final File demo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugin/1/index.html");

    static <T extends AppCompatActivity> T listed(Class<T> type, int listId) {
        T activity = Robolectric.setupActivity(type);
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    private static DialogFragment dialog(AppCompatActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void install(File page) throws IOException {
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes());
    }

    /** Long-press the first plug-in's icon, drag it and let go on the trash's lower right. */
    private static void dragToTrash(AppCompatActivity activity, int trashId) {
        View root = activity.getWindow().getDecorView();
        int[] icon = longPress(activity);
        int[] trash = centre(activity.findViewById(trashId));
        touch(root, MotionEvent.ACTION_MOVE, icon[0], icon[1] + 40);
        touch(root, MotionEvent.ACTION_MOVE, icon[0], icon[1] + 80);
        touch(root, MotionEvent.ACTION_MOVE, trash[0] + 20, trash[1] + 20);
        touch(root, MotionEvent.ACTION_UP, trash[0] + 20, trash[1] + 20);
    }

    private static int[] longPress(AppCompatActivity activity) {
        int[] icon = centre(activity.findViewById(R.id.id_main_plugin_item));
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, icon[0], icon[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return icon;
    }

    @Test
    public void listsThePluginsOfTheServer() {
        MainActivity activity = listed(MainActivity.class, R.id.id_main_recyclerView);
        assertEquals("Demo", ((TextView) activity.findViewById(R.id.id_main_plugin_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_main_plugin_downland).getVisibility());
        assertNull(dialog(activity, "network"));
    }

    @Test
    public void downloadsThenOpensAPlugin() {
        MainActivity activity = listed(MainActivity.class, R.id.id_main_recyclerView);
        View root = activity.getWindow().getDecorView();
        int[] download = centre(activity.findViewById(R.id.id_main_plugin_downland));
        touch(root, MotionEvent.ACTION_DOWN, download[0], download[1]);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, download[0], download[1], 0));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(dialog(activity, "loading"));
        waitFor(() -> activity.findViewById(R.id.id_main_plugin_downland).getVisibility() == View.GONE);
        assertTrue(demo.exists());
        assertNull(dialog(activity, "loading"));

        int[] icon = centre(activity.findViewById(R.id.id_main_plugin_item));
        touch(root, MotionEvent.ACTION_DOWN, icon[0], icon[1]);
        touch(root, MotionEvent.ACTION_UP, icon[0], icon[1]);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebBean web = intent.getParcelableExtra("webBean");
        assertEquals(1, web.getIndex());
        assertEquals("file://" + demo.getAbsolutePath(), web.getWebPath());
    }

    @Test
    public void deletesAPluginDroppedOnTheTrash() throws IOException {
        install(demo);
        MainActivity activity = listed(MainActivity.class, R.id.id_main_recyclerView);
        dragToTrash(activity, R.id.id_main_trash);
        click(dialog(activity, "prompt").getView().findViewById(R.id.id_prompt_cancel));
        // A long press let go where it began drops nothing, even right after a drop on the trash.
        int[] icon = longPress(activity);
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_UP, icon[0], icon[1]);
        assertNull(dialog(activity, "prompt"));

        dragToTrash(activity, R.id.id_main_trash);
        DialogFragment prompt = dialog(activity, "prompt");
        assertEquals("是否删除Demo", ((TextView) prompt.getView().findViewById(R.id.id_prompt_message)).getText().toString());
        click(prompt.getView().findViewById(R.id.id_prompt_confirm));
        waitFor(() -> activity.findViewById(R.id.id_main_plugin_downland).getVisibility() == View.VISIBLE);
        assertFalse(demo.exists());
    }

    @Test
    public void testScreenDropsAPluginOnTheTrash() throws IOException {
        install(demo);
        TestActivity activity = listed(TestActivity.class, R.id.rv_list);
        dragToTrash(activity, R.id.iv_trash);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h150dp")
    public void opensTheTappedPluginOfAScrolledList() throws IOException {
        install(new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugin/5/index.html"));
        MainActivity activity = listed(MainActivity.class, R.id.id_main_recyclerView);
        RecyclerView list = activity.findViewById(R.id.id_main_recyclerView);
        ((GridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(4, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, list.getChildAdapterPosition(list.getChildAt(0)));
        View root = activity.getWindow().getDecorView();
        int[] icon = centre(list.getChildAt(0).findViewById(R.id.id_main_plugin_item));
        touch(root, MotionEvent.ACTION_DOWN, icon[0], icon[1]);
        touch(root, MotionEvent.ACTION_UP, icon[0], icon[1]);
        assertEquals(5, ((WebBean) shadowOf(activity).getNextStartedActivity().getParcelableExtra("webBean")).getIndex());
    }

    @Test
    public void headerOpensLoginOrPersonalInfo() throws IOException {
        MainActivity activity = listed(MainActivity.class, R.id.id_main_recyclerView);
        click(activity.findViewById(R.id.id_main_per_photo));
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        post("user/save", "name=Dad&birthday=&sex=&head=");
        activity = Robolectric.setupActivity(MainActivity.class);
        TextView name = activity.findViewById(R.id.id_main_per_name);
        waitFor(() -> name.getText().toString().equals("Dad"));
        click(activity.findViewById(R.id.id_main_per_photo));
        assertNotNull(dialog(activity, "perInfo"));
    }

    @Test
    public void promptsWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DialogFragment network = dialog(activity, "network");
        click(network.getView().findViewById(R.id.id_network_confirm));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(dialog(activity, "network"));
    }
}
