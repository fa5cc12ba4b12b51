/*
 * Shows a bottom-anchored dialog for sharing the app. onCreateDialog reads an icon and an address
 * from the fragment arguments, turns them into an image and a URL through ShareHeler, inflates the
 * layout, binds the views with ButterKnife and then wires the click listeners. Each click hands
 * the shared title, content, URL and image to a share call for QQ, QZone, WeChat or friends, or
 * shows a cancel toast, and then dismisses the dialog. The QQ share is built here with
 * ShareAction, and umShareListener reports its outcome as toasts. The ButterKnife binding is
 * released in onDestroyView.
 */
package com.dorravo.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorravo.PalmNewsApplication;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.ResourceUtils;
import com.dorravo.utils.ShareHeler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.lemonsoft.lemonhello.R;

/**
 * Description: 分享app dialog-fragment
 */
public class ShareAppDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Holds the dialog created in onCreateDialog; onClick dismisses this same instance.
     */
    private Dialog dialog;

    @BindView(com.newnet.bzgxq.palmNews.R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(com.newnet.bzgxq.palmNews.R.id.tv_share_qzone)
    TextView tvShareQzone;
    @BindView(com.newnet.bzgxq.palmNews.R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(com.newnet.bzgxq.palmNews.R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(com.newnet.bzgxq.palmNews.R.id.btn_share_canle)
    Button btnShareCanle;
    Context mContext;
    Unbinder unbinder;
    private UMImage umImage;
    private String shareUrl;
    /**
     * The title and the content both resolve to the app_name string when the fragment is
     * constructed, so the share text repeats the title.
     */
    private String shareTitle = ResourceUtils.getString(PalmNewsApplication.getInstance(),R.string.app_name);
    private String sharContent = ResourceUtils.getString(PalmNewsApplication.getInstance(),R.string.app_name);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // The fragment must be given an arguments bundle before it is shown; calling getString on
        // a missing bundle throws NullPointerException.
        Bundle shareBundle = getArguments();
        String appIcon = shareBundle.getString("share_app_icon");
        String appAddress = shareBundle.getString("share_app_address");

        umImage = ShareHeler.getAppIcon(getActivity(), appIcon);
        shareUrl = ShareHeler.getShareUrl(appAddress);
        dialog = new Dialog(getActivity(), com.newnet.bzgxq.palmNews.R.style.CustomDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(com.newnet.bzgxq.palmNews.R.layout.dialog_fragment_share, null);
        dialog.setContentView(rootView);
        // Binding must come before setShareAppListener, because the @BindView fields stay null
        // until this call fills them.
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width makes the dialog span the full width along the
        // bottom edge.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        setShareAppListener();

        return dialog;
    }

    private void setShareAppListener() {
        tvShareQq.setOnClickListener(this);
        tvShareQzone.setOnClickListener(this);
        tvShareWechat.setOnClickListener(this);
        tvShareFriends.setOnClickListener(this);
        btnShareCanle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every branch, including cancel and default, falls through to the single dismiss at the
        // end.
        switch (view.getId()) {
            case com.newnet.bzgxq.palmNews.R.id.tv_share_qq:
                shareQQ(getActivity(), sharContent, shareTitle, shareUrl, umImage);

                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_qzone:
                ShareHeler.shareQZONE(getActivity(),  sharContent, shareTitle, shareUrl, umImage);

                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_wechat:
                ShareHeler.shareWeiXin(getActivity(), sharContent, shareTitle, shareUrl, umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_friends:
                ShareHeler.shareWeiXin_CIRCLE(getActivity(), sharContent, shareTitle, shareUrl, umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.btn_share_canle:
                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        dialog.dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateDialog; unbinder is assigned only there.
        unbinder.unbind();
    }
    public void shareQQ(Activity ctx,String content,  String title, String url, UMImage image) {
        // Wraps the URL as a web link with title, thumbnail and description. Both the image and
        // the link are attached with withMedia, and results go to umShareListener.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(ctx).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(image).withMedia(web).share();
    }
    /**
     * onStart does nothing. The other callbacks show toasts through the application instance
     * rather than mContext, so they do not need the dialog's activity.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            String sharePlatform = platform.toString();

            LoggerUtil.error("分享回调==" + sharePlatform);
            // The enum name WEIXIN_FAVORITE chooses the favorite-saved message; every other
            // platform shows the share-success message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(PalmNewsApplication.getInstance(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PalmNewsApplication.getInstance(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PalmNewsApplication.getInstance(), " 分享失败啦", Toast.LENGTH_SHORT).show();
            // With a throwable present, a second toast carries its message and the same message is
            // logged at debug level.
            if (t != null) {
                Toast.makeText(PalmNewsApplication.getInstance(), " 分享异常:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PalmNewsApplication.getInstance(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
