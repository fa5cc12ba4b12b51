/*
 * Builds a share sheet that is anchored to the bottom of the screen, fills its width, and takes
 * its data from the fragment's arguments. onCreateDialog works out the title, content text, image
 * and link once and stores them in fields. The values come either from a serialized news bean
 * (when no share URL argument is given) or from the supplied URL. onClick later passes these
 * fields unchanged to the ShareHeler method that matches the tapped view. Views are bound by
 * ButterKnife in onCreateDialog and released in onDestroyView, and every click dismisses the
 * dialog.
 */
package com.dorravo.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorravo.PalmNewsApplication;
import com.dorravo.bean.NewsListBean;
import com.dorravo.data.AppConfig;
import com.dorravo.newcenter.helper.NewHelpUtils;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.ResourceUtils;
import com.dorravo.utils.ShareHeler;
import com.umeng.socialize.media.UMImage;

import net.lemonsoft.lemonhello.R;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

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
    /**
     * Built in onCreateDialog and dismissed in onClick, so clicks only work after onCreateDialog
     * has run.
     */
    private Dialog dialog;
    Context mContext;
    Unbinder unbinder;
    private NewsListBean.BodyEntity.DataEntity shareBean;
    private UMImage umImage;
    /**
     * Defaults to the app name and is replaced only when the title argument or the bean supplies a
     * non-empty title.
     */
    private String shareTitle = ResourceUtils.getString(PalmNewsApplication.getInstance(),
            R.string.app_name);
    /**
     * Also defaults to the app name, and only the bean branch overrides it with the subtitle, so
     * URL-based shares always send the app name as content.
     */
    private String sharContent = ResourceUtils.getString(PalmNewsApplication.getInstance(),
            R.string.app_name);
    private String shareUrl;
    /**
     * Read from the arguments; Bundle.getBoolean yields false when the key is absent.
     */
    private boolean isAlbum;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // The arguments must be set before the dialog is created, since every branch below reads
        // from this Bundle.
        Bundle shareBundle = getArguments();
        String newShareUrl = shareBundle.getString("new_detail_share_url");
        isAlbum = shareBundle.getBoolean("new_detail_is_album");
        String title = shareBundle.getString("new_detail_title");
        // An empty or missing share URL selects the bean path, where the link is rebuilt from the
        // bean's own fields.
        if (TextUtils.isEmpty(newShareUrl)) {
            shareBean = (NewsListBean.BodyEntity.DataEntity) shareBundle.getSerializable(
                    "new_detail_share_bean");

            if (!TextUtils.isEmpty(shareBean.getTitle())) {
                shareTitle = shareBean.getTitle();
            }
            if (!TextUtils.isEmpty(shareBean.getSubtitle())) {
                sharContent = shareBean.getSubtitle();
            }
            String imgUrl = shareBean.getThumbPath();
            int showtype = shareBean.getShowType();
            // Stays empty when the bean has no thumbnail, so getAppIcon then receives an empty
            // string.
            String shareIcon = "";
            if (!TextUtils.isEmpty(imgUrl)) {
                // show type 3 carries several comma-separated thumbnails; share the first one
                if (showtype == 3) {
                    shareIcon = imgUrl.split(",")[0];
                } else {
                    shareIcon = imgUrl;
                }
            }
            umImage = ShareHeler.getAppIcon(getActivity(), shareIcon);
            // The link is derived from the bean's news type, content id and album flag rather than
            // from any URL argument.
            shareUrl = NewHelpUtils.getShareUrlByNewType(shareBean.getNewType(), shareBean
                    .getContentId(), isAlbum);

        } else {
            // In this branch the bean only serves as a title fallback when the title argument is
            // empty.
            shareBean = (NewsListBean.BodyEntity.DataEntity) shareBundle.getSerializable(
                    "new_detail_share_bean");
            if (!TextUtils.isEmpty(title)) {
                shareTitle = title;
            } else {
                if (!TextUtils.isEmpty(shareBean.getTitle())) {
                    shareTitle = shareBean.getTitle();
                }
            }

            // No thumbnail is chosen on the URL path, so the icon is always built from an empty
            // string.
            umImage = ShareHeler.getAppIcon(getActivity(), "");
            boolean isOutLink = shareBundle.getBoolean("out_link_news");
            // Outside-link news is shared with the URL exactly as given, without adding any
            // parameters.
            if (isOutLink) {
                shareUrl = newShareUrl;
            } else {
                // The URL is cut at the first ".html" and a fixed query is appended, so any
                // existing query is dropped. For example, with isAlbum false, "a/123.html?x=1"
                // becomes "a/123.html?channelId=" + APP_CLIENT_CHANNELID +
                // "&share=1&fontSize=1.0".
                if (newShareUrl.contains(".html")) {

                    // Album pages get "album=1" placed ahead of the channel id; the rest of the
                    // query is the same as in the non-album case.
                    if (isAlbum) {
                        shareUrl = newShareUrl.substring(0, newShareUrl.indexOf(".html")) +
                                ".html?album=1&channelId=" + AppConfig.APP_CLIENT_CHANNELID +
                                "&share=1&fontSize=1.0";
                    } else {
                        shareUrl = newShareUrl.substring(0, newShareUrl.indexOf(".html")) +
                                ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID +
                                "&share=1&fontSize=1.0";
                    }
                } else {
                    // URLs without ".html" are passed through unchanged.
                    shareUrl = newShareUrl;
                }
            }


        }
        dialog = new Dialog(getActivity(), com.newnet.bzgxq.palmNews.R.style.CustomDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        View rootView = LayoutInflater.from(getActivity()).inflate(com.newnet.bzgxq.palmNews.R.layout
                .dialog_fragment_share, null);
        dialog.setContentView(rootView);
        // Binding must happen before setShareListener, because the @BindView fields stay null
        // until this call.
        unbinder = ButterKnife.bind(ShareDialogFragment.this, rootView);
        dialog.setCanceledOnTouchOutside(true);

        // The window attributes are set after setContentView, so the dialog sits at the bottom and
        // spans the full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        setShareListener();
        return dialog;
    }

    /**
     * Registers this fragment as the single click handler for all five bound views; onClick tells
     * them apart by view id.
     */
    private void setShareListener() {
        tvShareQq.setOnClickListener(this);
        tvShareQzone.setOnClickListener(this);
        tvShareWechat.setOnClickListener(this);
        tvShareFriends.setOnClickListener(this);
        btnShareCanle.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the dialog's view is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.newnet.bzgxq.palmNews.R.id.tv_share_qq:
                // Only the tvShareQq path logs the share parameters before sharing.
                LoggerUtil.error("分享参数=" + sharContent);
                LoggerUtil.error("分享参数2=" + shareTitle);
                LoggerUtil.error("分享参数3=" + shareUrl);
                LoggerUtil.error("分享参数4=" + umImage);
                ShareHeler.shareQQ(getActivity(), sharContent, shareTitle, shareUrl, umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_qzone:
                ShareHeler.shareQZONE(getActivity(), sharContent, shareTitle, shareUrl, umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_wechat:
                ShareHeler.shareWeiXin(getActivity(), sharContent, shareTitle, shareUrl, umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.tv_share_friends:
                ShareHeler.shareWeiXin_CIRCLE(getActivity(), sharContent, shareTitle, shareUrl,
                        umImage);
                break;
            case com.newnet.bzgxq.palmNews.R.id.btn_share_canle:
                // Cancel only shows a short toast; nothing is shared.
                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
        // Runs for every id, including the default case, so any tap closes the dialog.
        dialog.dismiss();
    }


}
