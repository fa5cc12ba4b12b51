/*
 * Restores third-party login data saved in preferences and shows a bind-mobile dialog for it at
 * once. initViews reads the news title, the URL and the news bean from the launching intent.
 * initData builds a UserBeen from four preference values and hands it to the dialog. After a
 * successful bind, the activity opens the stored news item in a screen chosen by its news type and
 * then finishes. On cancel or skip it opens MainActivity and finishes. The intent values must
 * already be read when the success callback runs, since it uses dataEntity and newsTitle.
 */
package com.dorravo.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.newnet.bzgxq.palmNews.R;
import com.dorravo.MainActivity;
import com.dorravo.base.BaseActivity;
import com.dorravo.bean.NewsListBean;
import com.dorravo.newcenter.helper.NewHelpUtils;
import com.dorravo.usercenter.bean.UserBeen;
import com.dorravo.utils.AppManager;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.SPUtils;
import com.dorravo.view.widget.dialog.BindMobileDialogFragment;

public class Main2Activity extends BaseActivity {


    @BindView(R.id.activity_main2)
    RelativeLayout activityMain2;
    private int loginWay;
    private String newsTitle;
    private String pushUrl;
    private NewsListBean.BodyEntity.DataEntity dataEntity;
    private String token;

    @Override
    protected int initRootView() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        // Falls back to 0 when the extra is absent.
        loginWay = getIntent().getIntExtra("login_after_jump_activity", 0);
        //文章标题
        newsTitle = getIntent().getStringExtra("new_detail_title");
        //详情页链接
        pushUrl = getIntent().getStringExtra("new_detail_url");
        //用来跳转的具体新闻bean
        dataEntity = (NewsListBean.BodyEntity.DataEntity) getIntent().getSerializableExtra("new_detail_share_bean");
    }

    @Override
    protected void initData() {
        //获取本地保存的第三方登录数据
        String uid = SPUtils.getStringType(this, "user_third_login_uid");
        String openType = SPUtils.getStringType(this, "user_third_login_open_type");
        String accessToken = SPUtils.getStringType(this, "user_third_login_access_token");
        String expireIn = SPUtils.getStringType(this, "user_third_login_expires_in");
        // The four preference strings are copied into the bean unchanged, with no check for
        // missing values.
        UserBeen userInfo = new UserBeen();
        userInfo.setUid(uid);
        userInfo.setOpenType(openType);
        userInfo.setAccessToken(accessToken);
        userInfo.setExpireIn(expireIn);
        showBindMobileDialogFragment(userInfo);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {

    }

    private void showBindMobileDialogFragment(UserBeen userInfo) {
        BindMobileDialogFragment mobileDialogFragment = new BindMobileDialogFragment();
        Bundle bindMobileBundle = new Bundle();
        bindMobileBundle.putSerializable("user_third_login_bean", userInfo);
        // The way value passed to the dialog is always 1 here, whatever loginWay was read from the
        // intent.
        bindMobileBundle.putInt("user_third_login_way_bind_mobile", 1);
        mobileDialogFragment.setArguments(bindMobileBundle);
        mobileDialogFragment.setOnBindMobileListener(new BindMobileDialogFragment.BindMobileListener() {
            @Override
            public void onBindSuccess() {
                // The token is read from preferences when the bind succeeds, not at startup, and
                // is used to build the news URL below.
                String token = SPUtils.getStringType(Main2Activity.this, "user_login_token");
                LoggerUtil.error("GXY", "绑定成功===");
                Bundle bundle = new Bundle();
                bundle.putSerializable("new_detail_share_bean", dataEntity);//用来跳转的具体新闻信息
                bundle.putString("new_detail_title", newsTitle);//文章标题
                // The URL and the target activity are both derived from the bean's news type, so
                // the page and the screen that shows it come from the same type.
                String newsUrl = NewHelpUtils.getNewsUrlByNewsType(Main2Activity.this, dataEntity.getNewType(), dataEntity.getContentId(), token);//根据新闻类型获取url
                bundle.putString("new_detail_url", newsUrl);//url
                Class<? extends Activity> webviewByNewsType = NewHelpUtils.jumpToWebviewByNewsType(dataEntity.getNewType(), Main2Activity.this); //根据新闻类型获取前往的activity
                LoggerUtil.error("GXY", "跳转到哪个activity=" + webviewByNewsType);
                // In every callback the next screen is started before this activity is finished.
                AppManager.getInstance().jumpActivity(Main2Activity.this, webviewByNewsType, bundle);
                AppManager.getInstance().finishActivity(Main2Activity.this);
            }

            @Override
            public void onCancle() {
                LoggerUtil.error("取消");
                // Cancel and skip take the same path: MainActivity with no bundle.
                AppManager.getInstance().jumpActivity(Main2Activity.this, MainActivity.class, null);
                AppManager.getInstance().finishActivity(Main2Activity.this);
            }

            @Override
            public void onSkipBind() {
                AppManager.getInstance().jumpActivity(Main2Activity.this, MainActivity.class, null);
                AppManager.getInstance().finishActivity(Main2Activity.this);
            }
        });
        mobileDialogFragment.show(getSupportFragmentManager(), "bindMobileDialogFragment");
    }
}
