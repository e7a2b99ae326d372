/*
 * Lists the network names from the search step, one row each, and moves to the password step for
 * the row tapped. The names come through the arguments as an ArrayList, and a small adapter inside
 * initViews binds them to the platform's single-line list item.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseFragment;
import com.telmetro.dadpat.host.ui.SearchDeviceActivity;

import java.util.List;

/** The networks found; a tap asks for that network's password. */
public class WifiListFragment extends BaseFragment {

    @BindView(R.id.id_select_wifi_list)
    RecyclerView mSelectWifiList;

    public static WifiListFragment newInstance(java.util.ArrayList<String> ssids) {
        WifiListFragment fragment = new WifiListFragment();
        Bundle args = new Bundle();
        // Stored in the arguments, so the list survives recreation of the fragment.
        args.putStringArrayList("ssids", ssids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_list;
    }

    @Override
    public void initViews(View view) {
        // Read from the arguments each time views are built; the adapter below reads this same
        // list for its count and rows.
        List<String> ssids = getArguments().getStringArrayList("ssids");
        mSelectWifiList.setLayoutManager(new LinearLayoutManager(context));
        mSelectWifiList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row;
                // that row layout is itself a TextView, which the cast in binding relies on.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Taken per bind, so each click listener carries the name of the row it was bound
                // for, also after rows are reused.
                String ssid = ssids.get(position);
                ((TextView) holder.itemView).setText(ssid);
                // A tap replaces this step with the password step for that name, through the host
                // activity.
                holder.itemView.setOnClickListener(v ->
                        ((SearchDeviceActivity) getActivity()).showFragment(ConnectDeviceFragment.newInstance(ssid)));
            }

            @Override
            public int getItemCount() {
                return ssids.size();
            }
        });
    }
}
