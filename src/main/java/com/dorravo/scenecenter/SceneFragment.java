/*
 * Hosts a web page whose address comes from preferences, with a back button and a share button
 * laid over it. initView loads the page and shows the share button only when the share module is
 * enabled. initListener wires both buttons and a chrome client. Once loading reaches 75 percent,
 * that client makes sharing clickable, records the current URL in shareUrl, and hides the back
 * button while the page equals the first history entry. A share click builds a bundle from
 * shareUrl and opens the share dialog, and a back click steps the web view back.
 */
package com.dorravo.scenecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.newnet.bzgxq.palmNews.R;
import com.dorravo.base.BaseFragment;
import com.dorravo.data.AppConfig;
import com.dorravo.http.rx.RxPermission;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.MoudleControlUtils;
import com.dorravo.utils.SPUtils;
import com.dorravo.view.widget.dialog.ShareDialogFragment;
import com.dorravo.view.widget.webview.X5LoadWebview;
import com.dorravo.view.widget.webview.X5WebviewDownLoadListener;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;

/**
 * Description:现场
 */
public class SceneFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.wv_locale)
    X5LoadWebview webView;
    @BindView(R.id.iv_goback)
    ImageView ivGoback;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Both are written by the chrome client callbacks below and stay null until the first title or
     * the first progress at or above 75 arrives. Only shareUrl is read, by showShareDialog.
     */
    String shareTitle;
    String shareUrl;


    @Override
    protected int initRootView() {
        return R.layout.fragement_scene;
    }

    @Override
    protected void initArguments(Bundle arguments) {

    }

    @Override
    protected void initView() {
        // The page address comes from preferences, not from the fragment arguments, so
        // initArguments has nothing to read.
        String url = SPUtils.getStringType(mActivity, "new_locale_out_link");
        webView.loadUrl(url);

        // Visibility is decided once here; the chrome client later toggles only clickability,
        // never visibility.
        if (!MoudleControlUtils.isNeedView(mActivity, AppConfig.MODEL_SHARE)) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        ivGoback.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        webView.setDownloadListener(new X5WebviewDownLoadListener(mActivity));
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // While progress is below 75, shareUrl may still hold the previous page's URL, so
                // sharing is disabled. For example, at 60 the button is not clickable, and at 80
                // it becomes clickable and shareUrl is overwritten. This repeats on every later
                // callback at or above 75.
                if (progress >= 75) {
                    WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                    // Index 0 is the oldest entry in the back/forward list, so it is the first
                    // page loaded; an empty list gives null, which the next line handles.
                    WebHistoryItem itemAtIndex = webBackForwardList.getItemAtIndex(0);


                    String url = itemAtIndex == null ? null : itemAtIndex.getUrl();
                    ivShare.setClickable(true);
                    LoggerUtil.error("GXY", "第一个链接=" + url);
                    LoggerUtil.error("GXY", "当前链接=" + webView.getUrl());
                    shareUrl = webView.getUrl();
                    // If either URL is empty, the back button keeps whatever visibility it had.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(webView.getUrl())) {
                        if (url.equals(webView.getUrl())) {
                            //两个链接相同说明当前页和第一页一样不再显示返回按钮，如果不等于则表示不是第一个页面显示返回按钮
                            ivGoback.setVisibility(View.GONE);
                        } else {
                            ivGoback.setVisibility(View.VISIBLE);

                        }
                    }

                } else {
                    ivShare.setClickable(false);
                }

            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                shareTitle = title;
            }


        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:

                // goBack moves one history entry, and the progress callbacks that follow decide
                // again whether the back button should stay visible.
                webView.goBack();

                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示分享
     */
    private void showShareDialog() {
        RxPermission.writeExternalSDCard(mActivity);//文件读写权限判断
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();

        Bundle shareBundle = new Bundle();
        shareBundle.putBoolean("out_link_news", true);
        shareBundle.putBoolean("new_detail_is_album", false);
        shareBundle.putString("new_detail_title", "现场分享");//标题
        // Without a share URL the key is left out, and the dialog receives only the fixed title
        // and the two flags.
        if (!TextUtils.isEmpty(shareUrl)) {
            shareBundle.putString("new_detail_share_url", shareUrl);

        }

        shareDialogFragment.setArguments(shareBundle);
        shareDialogFragment.show(mActivity.getSupportFragmentManager(), "shareDialogFragment");

    }


}
