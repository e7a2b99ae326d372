/*
 * A dialog with one text box that posts its trimmed text to feedback/add under the current token.
 * On failure the dialog stays open, so the same text can be sent again.
 */
package com.telmetro.dadpat.host.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseDialogFragment;
import com.telmetro.dadpat.host.http.ApiClient;

public class FeedBackDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_feedback_content)
    EditText mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @OnClick({R.id.iv_feedback_close, R.id.iv_feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_feedback_send:
                String content = mContent.getText().toString().trim();
                // Input made only of whitespace trims to empty and is refused before any request
                // is made.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success is handled in the completion callback, because data() may emit nothing;
                // an error shows the server's msg as a toast and leaves the dialog up.
                ApiClient.getInstance().addFeedback(content).subscribe(o -> {
                }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show(), () -> {
                    Toast.makeText(context, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
                    dismissAllowingStateLoss();
                });
                break;
        }
    }
}
