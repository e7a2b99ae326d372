/*
 * Collects the password for a network chosen in the previous step and hands network name and
 * password to the device. The name arrives through the fragment's arguments; a view toggles
 * whether the password is masked, and sending runs the socket exchange on an io thread and shows
 * the device's one-line answer on the main thread. Only an answer starting with OK ends the whole
 * set-up activity.
 */
package com.telmetro.dadpat.host.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseFragment;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the chosen network's password and sends both, as one JSON line, to the device at the
 * dadpat.device setting; the device answers "OK ssid" or "ERROR why".
 */
public class ConnectDeviceFragment extends BaseFragment {

    @BindView(R.id.id_view_connect_wifi_et)
    EditText mConnectWifiEt;

    @BindView(R.id.id_view_connect_wifi_psd)
    ImageView mConnectWifiPsd;

    /**
     * Set from the arguments in initViews; newInstance is the way to create this fragment with it.
     */
    private String ssid;

    /**
     * Starts false, so the field begins masked; each tap on the eye view flips it.
     */
    private boolean showPassword;

    public static ConnectDeviceFragment newInstance(String ssid) {
        ConnectDeviceFragment fragment = new ConnectDeviceFragment();
        Bundle args = new Bundle();
        args.putString("ssid", ssid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect_device;
    }

    @Override
    public void initViews(View view) {
        // Read here rather than in newInstance so it is also present after the fragment is
        // recreated from its saved arguments.
        ssid = getArguments().getString("ssid");
        mConnectWifiEt.setHint(getString(R.string.wifi_password_hint, ssid));
    }

    @OnClick({R.id.id_view_connect_wifi_psd, R.id.id_view_connect_wifi_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_view_connect_wifi_psd:
                showPassword = !showPassword;
                // The text class is kept and only the variation switches between visible and
                // masked; both the input type and the icon follow the same flag.
                mConnectWifiEt.setInputType(InputType.TYPE_CLASS_TEXT | (showPassword
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mConnectWifiPsd.setImageResource(showPassword ? R.drawable.password_shown : R.drawable.password_hidden);
                break;
            case R.id.id_view_connect_wifi_send:
                // Not trimmed, so leading or trailing spaces are sent as part of the password.
                String password = mConnectWifiEt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, R.string.wifi_password_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                send(password);
                break;
        }
    }

    private void send(String password) {
        // The setting is read on each send and must have the form host:port; the part before the
        // colon is the host and the part after is the port.
        String[] device = System.getProperty("dadpat.device", "192.168.4.1:8266").split(":");
        Observable.fromCallable(() -> {
            // Try-with-resources closes the socket once the answer is read or anything throws.
            try (Socket socket = new Socket(device[0], Integer.parseInt(device[1]))) {
                // One JSON object ending in a newline, so the device can read exactly one line;
                // the ssid and password keys carry the chosen network and the typed text.
                String line = new JSONObject().put("ssid", ssid).put("password", password) + "\n";
                OutputStream out = socket.getOutputStream();
                out.write(line.getBytes("UTF-8"));
                out.flush();
                // Blocks until the device sends a full line, and that line, without its newline,
                // becomes the answer.
                return new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
            Toast.makeText(context, answer, Toast.LENGTH_SHORT).show();
            // Any other answer is only shown, leaving the screen open to correct the password.
            if (answer.startsWith("OK")) getActivity().finish();
        }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
