/*
 * Works the same way as BaseDialogFragment, but for plain fragments: subclasses give a layout id,
 * and initViews then initData run after ButterKnife binding, so both may touch bound fields.
 */
package com.telmetro.dadpat.host.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then runs initViews and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the context; it stays null until the view is first created.
        context = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
        return view;
    }

    public void initViews(View view) {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields when the view goes away.
        unbinder.unbind();
    }
}
