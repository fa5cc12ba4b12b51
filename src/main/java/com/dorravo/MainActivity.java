/*
 * Home screen activity: it gives BaseActivity its layout, and in initViews it puts a SceneFragment
 * into the fl_main_content container. The other startup hooks are left empty.
 */
package com.dorravo;

import android.view.View;

import com.newnet.bzgxq.palmNews.R;
import com.dorravo.base.BaseActivity;
import com.dorravo.scenecenter.SceneFragment;

/**
 * Description:首页，显示现场页面
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int initRootView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        // replace removes any fragment already in the container first. commit is asynchronous, so
        // the fragment attaches after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, new SceneFragment()).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
