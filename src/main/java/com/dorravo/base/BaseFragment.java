/*
 * Abstract fragment that does all its setup inside onCreateView: it inflates the subclass layout,
 * binds its views with ButterKnife, hands over the arguments bundle, then runs the view, data and
 * listener hooks. The binding is released again in onDestroyView.
 */
package com.dorravo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Description:Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Host activity captured when the view is created, before any hook runs.
     */
    protected FragmentActivity mActivity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view itself.
        View rootView = inflater.inflate(initRootView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments is null when no bundle was set, so implementations must accept null.
        initArguments(getArguments());
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views that have been
        // destroyed.
        unbinder.unbind();
    }

    protected abstract int initRootView();

    protected abstract void initArguments(Bundle arguments);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
