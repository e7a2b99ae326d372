/*
 * Binds MessageDialogFragment's RecyclerView from the inflated layout in the constructor and
 * clears the reference in unbind, so the fragment no longer holds the view. The lookup fails fast
 * if the id is missing or the view has another type.
 */
package com.telmetro.dadpat.host.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.dadpat.host.R;

public class MessageDialogFragment_ViewBinding implements Unbinder {
    private MessageDialogFragment target;

    @UiThread
    public MessageDialogFragment_ViewBinding(MessageDialogFragment target, View source) {
        this.target = target;

        target.mMessageList = Utils.findRequiredViewAsType(source, R.id.id_message_list, "field 'mMessageList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialogFragment target = this.target;
        // Repeated unbind calls throw here rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageList = null;
    }
}
