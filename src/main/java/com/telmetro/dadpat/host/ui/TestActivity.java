/*
 * Shows plug-ins in a four-column grid inside a PluginParentViewGroup that handles dragging them.
 * The activity, its adapter and the parent view all share one list: the server's plug-ins are
 * added to it on load, and dropping one on the trash removes it there and tells the adapter.
 * Clicks and downloads are received but do nothing.
 */
package com.telmetro.dadpat.host.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.adapter.PluginAdapter;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.bean.PluginBean;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.utils.LogUtils;
import com.telmetro.dadpat.host.view.PluginParentViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Tries out PluginParentViewGroup: a plug-in dropped on the trash leaves the list. */
public class TestActivity extends BaseActivity implements PluginParentViewGroup.PluginParentCallBack {

    @BindView(R.id.rv_list)
    RecyclerView mRv;

    @BindView(R.id.iv_trash)
    ImageView mTrash;

    private PluginParentViewGroup mPluginParent;

    /**
     * Owned here, and the same instance goes to both the adapter and the parent view, so a change
     * must be followed by an adapter notification for the grid to match.
     */
    private final List<PluginBean> plugins = new ArrayList<>();

    private PluginAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        adapter = new PluginAdapter(this, plugins);
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mRv.setAdapter(adapter);
        mPluginParent = findViewById(R.id.id_plugin_parent);
        // The parent view is given the grid, the trash image and the list before the callback, all
        // of which it needs to track a drag.
        mPluginParent.setRecyclerView(mRv);
        mPluginParent.setTrashImageView(mTrash);
        mPluginParent.setPluginList(plugins);
        mPluginParent.setOnPluginParentCallBack(this);
        // The list starts empty and fills when this call delivers; a failure is only logged,
        // leaving an empty grid.
        ApiClient.getInstance().getPluginList().subscribe(list -> {
            plugins.addAll(list);
            adapter.notifyDataSetChanged();
        }, throwable -> LogUtils.log("throwable:" + throwable.getLocalizedMessage()));
    }

    @Override
    public void onPluginClick(int position) {
    }

    @Override
    public void onPluginDownload(int position) {
    }

    @Override
    public void onPluginDroppedOnTrash(int position) {
        // Removed from the shared list first, then the adapter is told that position went, so the
        // grid's animation matches the data; position must still be valid in the list.
        plugins.remove(position);
        adapter.notifyItemRemoved(position);
        // Called after the removal so the parent view can put its dragged view away.
        mPluginParent.returnDragView();
    }
}
