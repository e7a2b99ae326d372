/*
 * Shows the home screen full screen, warns when offline, and fills the shared plugins list from
 * plugin/list. That one list is handed to both PluginAdapter and PluginParentViewGroup, so a
 * position means the same plug-in in both. Taps and drags come back through the
 * PluginParentCallBack methods, which download, open or delete by position. A drop on the trash
 * keeps its position in trashPosition until the prompt answers through onConfirm or onCancel, and
 * either answer puts the dragged view back. The header name is refreshed on every resume and after
 * a profile save.
 */
package com.telmetro.dadpat.host.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.adapter.PluginAdapter;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.bean.PluginBean;
import com.telmetro.dadpat.host.bean.WebBean;
import com.telmetro.dadpat.host.dialog.FeedBackDialogFragment;
import com.telmetro.dadpat.host.dialog.LoadingDialogFragment;
import com.telmetro.dadpat.host.dialog.MessageDialogFragment;
import com.telmetro.dadpat.host.dialog.NetWorkDialogFragment;
import com.telmetro.dadpat.host.dialog.PerInfoDialogFragment;
import com.telmetro.dadpat.host.dialog.PromptDialogFragment;
import com.telmetro.dadpat.host.dialog.SettingDialogFragment;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.listener.PromptListener;
import com.telmetro.dadpat.host.listener.RestartListener;
import com.telmetro.dadpat.host.utils.LogUtils;
import com.telmetro.dadpat.host.view.PluginParentViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Home screen: the user header and the plug-ins of plugin/list, which are downloaded, opened and
 * dragged to the trash through the PluginParentViewGroup laid over the whole screen.
 */
public class MainActivity extends BaseActivity implements PluginParentViewGroup.PluginParentCallBack,
        PromptListener, RestartListener {

    @BindView(R.id.id_main_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_main_trash)
    ImageView mTrash;

    @BindView(R.id.id_main_per_photo)
    CircleImageView mMainPerPhoto;

    @BindView(R.id.id_main_per_name)
    TextView mPerName;

    private PluginParentViewGroup mPluginParent;

    /**
     * Filled only by the plugin/list response; the adapter and the view group hold this same list.
     */
    private final List<PluginBean> plugins = new ArrayList<>();

    private PluginAdapter adapter;

    /**
     * Position of the plug-in waiting on the trash prompt; it is meaningful only between a drop
     * and the prompt's answer.
     */
    private int trashPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        adapter = new PluginAdapter(this, plugins);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        mPluginParent = findViewById(R.id.id_plugin_parent);
        // The view group needs the grid, the trash view and the list before any touch reaches it,
        // so all of them are set right after binding.
        mPluginParent.setRecyclerView(mRecyclerView);
        mPluginParent.setTrashImageView(mTrash);
        mPluginParent.setPluginList(plugins);
        mPluginParent.setOnPluginParentCallBack(this);
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This only warns; the plug-in request below is still made.
        if (network == null || !network.isConnected()) {
            new NetWorkDialogFragment().show(getSupportFragmentManager(), "network");
        }
        ApiClient.getInstance().getPluginList().subscribe(list -> {
            // The list is appended to, not replaced, and it starts empty because onCreate runs
            // once per instance. On error the failure is only logged, which leaves an empty grid.
            plugins.addAll(list);
            adapter.notifyDataSetChanged();
        }, throwable -> LogUtils.log("throwable:" + throwable.getLocalizedMessage()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, so a login made in PhoneLoginActivity shows
        // without a restart.
        loadUserName();
    }

    /** Shows the user's name from user/info while logged in, nothing while logged out. */
    public void loadUserName() {
        if (TextUtils.isEmpty(App.token)) {
            mPerName.setText("");
            return;
        }
        // On error the failure is only logged, and the name shown before stays.
        ApiClient.getInstance().getUserInfo().subscribe(user -> mPerName.setText(user.getName()),
                throwable -> LogUtils.log("throwable:" + throwable.getLocalizedMessage()));
    }

    @OnClick({R.id.id_main_per_photo, R.id.id_main_notice, R.id.id_main_setting, R.id.id_main_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_main_per_photo:
                // No token means logged out, so the header opens login instead of the profile.
                if (TextUtils.isEmpty(App.token)) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    new PerInfoDialogFragment().show(getSupportFragmentManager(), "perInfo");
                }
                break;
            case R.id.id_main_notice:
                new MessageDialogFragment().show(getSupportFragmentManager(), "message");
                break;
            case R.id.id_main_setting:
                new SettingDialogFragment().show(getSupportFragmentManager(), "setting");
                break;
            case R.id.id_main_feedback:
                new FeedBackDialogFragment().show(getSupportFragmentManager(), "feedback");
                break;
        }
    }

    @Override
    public void onPluginClick(int position) {
        PluginBean plugin = plugins.get(position);
        // isInstall was last set when this item was bound, so it reflects the disk as it was then.
        if (!plugin.isInstall()) {
            onPluginDownload(position);
            return;
        }
        // The page opens from a file: URI pointing at index.html in the plug-in's folder, for
        // example plugin/4 for index 4.
        String path = Uri.fromFile(new File(plugin.getDir(this), "index.html")).toString();
        startActivity(new Intent(this, WebActivity.class).putExtra("webBean", new WebBean(plugin.getIndex(), path)));
    }

    @Override
    public void onPluginDownload(int position) {
        PluginBean plugin = plugins.get(position);
        LoadingDialogFragment loading = new LoadingDialogFragment();
        loading.show(getSupportFragmentManager(), "loading");
        // Unpacks into the same folder that PluginAdapter checks; notifyItemChanged then rebinds
        // the item, which finds index.html and shows it as installed.
        ApiClient.getInstance().downloadPlugin(plugin.getUrl(), plugin.getDir(this)).subscribe(dir -> {
            loading.dismissAllowingStateLoss();
            adapter.notifyItemChanged(position);
        }, throwable -> {
            loading.dismissAllowingStateLoss();
            // The loading dialog closes on both paths; a failed download shows its message as a
            // toast and leaves the plug-in not installed unless index.html was already written.
            Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onPluginDroppedOnTrash(int position) {
        // Kept for onConfirm, because the prompt's answer carries no position.
        trashPosition = position;
        PromptDialogFragment prompt = new PromptDialogFragment();
        prompt.setMessage(plugins.get(position).getName());
        prompt.show(getSupportFragmentManager(), "prompt");
    }

    @Override
    public void onCancel() {
        // Cancelling keeps the files and only puts the dragged view back.
        mPluginParent.returnDragView();
    }

    /** Deletes the dropped plug-in's files; it shows as not installed again. */
    @Override
    public void onConfirm() {
        delete(plugins.get(trashPosition).getDir(this));
        // Rebinding checks for index.html again, so the icon and the download mark switch back.
        adapter.notifyItemChanged(trashPosition);
        mPluginParent.returnDragView();
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a folder that cannot be read, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        // Children are deleted first because File.delete fails on a folder that is not empty;
        // failures are ignored, so a partly deleted folder may remain.
        file.delete();
    }

    /**
     * Starts the app anew in a cleared task. This is also Activity's own onRestart, so coming
     * back to a stopped home screen starts it anew as well.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // CLEAR_TASK works only together with NEW_TASK; with both set, every activity in the task
        // is removed before the new MainActivity starts.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
