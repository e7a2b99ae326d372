/*
 * Shows a list of NoticeBean rows in a RecyclerView using the platform two-line list item, with
 * the title on the first line and the content on the second.
 */
package com.telmetro.dadpat.host.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmetro.dadpat.host.bean.NoticeBean;

import java.util.List;

/** Title and content of each notice. */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {

    private final Context context;
    /**
     * The caller's list is kept by reference, so changes made to it show once the caller notifies
     * the adapter.
     */
    private final List<NoticeBean> notices;

    public NoticeAdapter(Context context, List<NoticeBean> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each bind reads the notice at position again, so a reused Holder never keeps stale text.
        holder.title.setText(notices.get(position).getTitle());
        holder.content.setText(notices.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View view) {
            super(view);
            // text1 and text2 are the platform ids of the two lines of simple_list_item_2.
            title = view.findViewById(android.R.id.text1);
            content = view.findViewById(android.R.id.text2);
        }
    }
}
