/*
 * Signs a user in with phone and password and keeps the token the server returns. Clicks on four
 * views go through one handler: the register and forgotten-password links both open the
 * registration screen, the back view closes this one, and the login button calls the server.
 */
package com.telmetro.dadpat.host.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.http.ApiClient;

public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.id_login_phone)
    EditText mLoginPhone;

    @BindView(R.id.id_login_psd)
    EditText mLoginPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_phone_register, R.id.id_forget_psd, R.id.id_login_btn, R.id.id_phone_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both links share one target, since the registration screen also sets a new password
            // for an existing phone.
            case R.id.id_phone_register:
            case R.id.id_forget_psd:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.id_login_btn:
                login();
                break;
            case R.id.id_phone_login_back:
                finish();
                break;
        }
    }

    private void login() {
        String phone = mLoginPhone.getText().toString().trim();
        String password = mLoginPsd.getText().toString().trim();
        // Empty fields stop here, before any network call, so only filled-in pairs reach the
        // server.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the token is saved before the screen closes; on failure the error's message
        // is shown, which is how the server's own refusal text reaches the user.
        ApiClient.getInstance().login(phone, password).subscribe(token -> {
            App.saveToken(this, token);
            finish();
        }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
