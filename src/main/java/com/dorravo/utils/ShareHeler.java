/*
 * Builds and starts web-page shares through the Umeng ShareAction API. Callers pick a thumbnail
 * with getAppIcon and a link with getShareUrl, then call one of the four platform methods. Each of
 * those passes its fixed SHARE_MEDIA value to the private share method. share wraps the title,
 * description, thumbnail and link in a UMWeb and shows the user a toast for the outcome.
 */
package com.dorravo.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.newnet.bzgxq.palmNews.R;
import com.dorravo.data.AppConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Description:分享辅助工具类
 */
public class ShareHeler {

    /**
     * 分享图标：没有图片链接时用应用图标
     */
    public static UMImage getAppIcon(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty url falls back to the bundled launcher icon, so a share always has a
            // thumbnail.
            return new UMImage(activity, R.drawable.ic_launcher);
        }
        return new UMImage(activity, url);
    }

    /**
     * 分享应用的地址，没有时用应用的服务器地址
     */
    public static String getShareUrl(String address) {
        // A null or empty address gives AppConfig.BASE_HOST; any other value is returned
        // unchanged.
        return TextUtils.isEmpty(address) ? AppConfig.BASE_HOST : address;
    }

    public static void shareQQ(Activity activity, String content, String title, String url, UMImage image) {
        share(activity, SHARE_MEDIA.QQ, content, title, url, image);
    }

    public static void shareQZONE(Activity activity, String content, String title, String url, UMImage image) {
        share(activity, SHARE_MEDIA.QZONE, content, title, url, image);
    }

    public static void shareWeiXin(Activity activity, String content, String title, String url, UMImage image) {
        share(activity, SHARE_MEDIA.WEIXIN, content, title, url, image);
    }

    public static void shareWeiXin_CIRCLE(Activity activity, String content, String title, String url, UMImage image) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, content, title, url, image);
    }

    /**
     * activity is final because the anonymous listener captures it for its toasts.
     */
    private static void share(final Activity activity, SHARE_MEDIA platform, String content, String title, String url, UMImage image) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        // The listener shows a toast on result, error and cancel, and does nothing on start. The
        // image is attached both as the page thumbnail and as separate media before share is
        // called.
        new ShareAction(activity).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(activity, "分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        }).withMedia(image).withMedia(web).share();
    }
}
