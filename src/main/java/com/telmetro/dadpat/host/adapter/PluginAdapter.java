/*
 * Binds each plug-in of a shared list to an icon, a name and a download mark, checking the disk on
 * every bind to decide how it looks. The install flag it writes back into each PluginBean is what
 * MainActivity reads when a plug-in is tapped, so rebinding an item after a download or delete
 * keeps that flag current.
 */
package com.telmetro.dadpat.host.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.bean.PluginBean;

import java.io.File;
import java.util.List;

/**
 * Icon, name and download view of each plug-in; binding marks a plug-in installed while its
 * index.html is unpacked. Touches are handled by PluginParentViewGroup.
 */
public class PluginAdapter extends RecyclerView.Adapter<PluginAdapter.Holder> {

    private final Context context;
    private final List<PluginBean> plugins;

    public PluginAdapter(Context context, List<PluginBean> plugins) {
        this.context = context;
        this.plugins = plugins;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_plugin, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PluginBean plugin = plugins.get(position);
        // Installed means index.html exists in getDir, for example plugin/3/index.html for index
        // 3; an unpacked zip without that file still counts as not installed.
        plugin.setInstall(new File(plugin.getDir(context), "index.html").exists());
        holder.icon.setImageResource(plugin.isInstall() ? R.drawable.plugin_installed : R.drawable.plugin_not_installed);
        // GONE rather than INVISIBLE means the hidden mark takes no layout space.
        holder.download.setVisibility(plugin.isInstall() ? View.GONE : View.VISIBLE);
        holder.name.setText(plugin.getName());
    }

    @Override
    public int getItemCount() {
        return plugins.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ImageView download;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.id_main_plugin_item);
            download = view.findViewById(R.id.id_main_plugin_downland);
            name = view.findViewById(R.id.id_main_plugin_name);
        }
    }
}
