/*
 * Hosts the device set-up steps as fragments swapped into one container. The search step is placed
 * on first creation, and each later step calls showFragment to move on, so the activity holds only
 * the container and the back view.
 */
package com.telmetro.dadpat.host.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.base.BaseActivity;
import com.telmetro.dadpat.host.ui.fragment.SearchDeviceFragment;

/** Device Wi-Fi set-up: search, network list, then the password sent to the device. */
public class SearchDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        ButterKnife.bind(this);
        // Skipped after recreation, because the fragment manager has already restored whichever
        // step was showing.
        if (savedInstanceState == null) showFragment(new SearchDeviceFragment());
    }

    public void showFragment(Fragment fragment) {
        // Replaces without a back-stack entry, so one step is shown at a time and earlier steps
        // are not returned to.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_wifi_container, fragment).commit();
    }

    @OnClick(R.id.id_wifi_search_back)
    public void onViewClicked() {
        finish();
    }
}
