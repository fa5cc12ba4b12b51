/*
 * Abstract activity that fixes the startup order: set the subclass layout, bind annotated views
 * with ButterKnife, then run the title, views, data and listener hooks in that order.
 */
package com.dorravo.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Description:Activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initRootView());
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // every hook after it can use the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initViews();
        initData();
        initListener();
    }

    protected abstract int initRootView();

    protected abstract void initTitle();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListener();
}
