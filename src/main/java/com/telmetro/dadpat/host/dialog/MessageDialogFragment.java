/*
 * Shows a dialog that lists notices fetched from the server. initViews builds an adapter over an
 * empty list that this fragment owns, initData starts the fetch, and the success callback refills
 * that same list and tells the adapter to redraw. The subscription is kept so onDestroyView can
 * dispose it, which depends on initData having run before the view is destroyed.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.adapter.NoticeAdapter;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.bean.NoticeBean;
import com.telmetro.dadpat.host.http.ApiClient;
import com.telmetro.dadpat.host.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MessageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.id_message_list)
    RecyclerView mMessageList;

    private int type;

    private NoticeAdapter adapter;

    private List<NoticeBean> messages;

    private Disposable loading;

    @Override protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override public void initViews(View rootView) {
        // The adapter holds this exact list instance, so later updates must change it in place
        // rather than assign a new list.
        messages=new ArrayList<>();
        adapter = new NoticeAdapter(context, messages);
        mMessageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mMessageList.setAdapter(adapter);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override public void initData() {
        loadMessages();
    }

    private void loadMessages() {
        // On failure the error is only logged and the notices already shown stay unchanged.
        loading = ApiClient.getInstance().getNoticeList().subscribe(list -> {
            // Clearing first makes each successful load replace the shown notices instead of
            // appending to them.
            messages.clear();
            messages.addAll(list);
            adapter.notifyDataSetChanged();
        }, throwable -> LogUtils.log("throwable:" + throwable.getLocalizedMessage()));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        loading.dispose();
    }
}
