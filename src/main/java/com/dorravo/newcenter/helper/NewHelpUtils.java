/*
 * Maps an integer article type code to the screen class to open, the page title, the in-app detail
 * URL and the share URL, and turns the saved text-size setting into a font scale. The type codes
 * are not shared between the methods: each one has its own switch, so adding a type means updating
 * every switch that should know it. jumpToWebviewByNewsType sends type 8 and unlisted types
 * through newsNeedLoginFunc, which swaps in LoginActivity when the stored login flag is false.
 * getNewsUrlByNewsType calls getFontSize for its fontSize parameter. All methods are static and
 * keep no fields.
 */
package com.dorravo.newcenter.helper;

import android.app.Activity;
import android.content.Context;

import com.dorravo.data.AppConfig;
import com.dorravo.newcenter.AdvertisementActivity;
import com.dorravo.newcenter.GraphicActivity;
import com.dorravo.newcenter.OtherNewsTypeActivity;
import com.dorravo.newcenter.ProjectActivity;
import com.dorravo.newcenter.VoteActivity;
import com.dorravo.newcenter.gallery.GalleryActivity;
import com.dorravo.usercenter.LoginActivity;
import com.dorravo.usercenter.MessageDetailActivity;
import com.dorravo.utils.SPUtils;
import com.dorravo.videocenter.VideoActivity;

/**
 * Description:文章辅助工具类
 */
public class NewHelpUtils {

    /**
     * 根据新闻文章类型跳转到对应的webview Activity
     * @param newsType
     * @return
     */
    public static Class<? extends Activity> jumpToWebviewByNewsType(int newsType, Context context) {
        // The result is the screen class, not a started activity; the caller launches it with the
        // context it already holds.
        Class<? extends Activity> activity = null;
        // Types 0 and 3 share GraphicActivity, and codes with no case (such as 7 or 12) fall to
        // default. Example: newsType 12 while logged out goes to default, then newsNeedLoginFunc,
        // and returns LoginActivity.
        switch (newsType) {
            case 0://系统新闻
            case 3://系统新闻
                activity = GraphicActivity.class;
                break;
            case 4://图集
                activity = GalleryActivity.class;
                break;
            case 5://专题详情h5
                activity = ProjectActivity.class;
                break;
            case 6://外链
                activity = OtherNewsTypeActivity.class;
                break;
            case 8://投票详情,需要登录
                // The caller may get LoginActivity instead of VoteActivity, so it cannot assume
                // the returned class matches the type it passed.
                activity = newsNeedLoginFunc(context, VoteActivity.class);
                break;
            case 10://视频详情页
                activity = VideoActivity.class;
                break;
            case 20://留言详情
                activity = MessageDetailActivity.class;
                break;
            case 99://广告
                activity = AdvertisementActivity.class;
                break;
            default:
                activity = newsNeedLoginFunc(context, OtherNewsTypeActivity.class);
                break;
        }
        return activity;
    }

    /**
     * 跳转到具体的新闻类型页面时候需要用户登录的处理
     * @param context
     * @return
     */
    private static Class<? extends Activity> newsNeedLoginFunc(Context context, Class<? extends Activity> activity) {
        // The login flag is read from preferences on every call, so a login state that changes
        // takes effect on the next routing call.
        boolean islogin = SPUtils.getBooleanType(context, "user_login_status");
        Class<? extends Activity> activities = activity;
        if (!islogin) {
            activities = LoginActivity.class;
        }
        return activities;
    }

    /**
     * 根据文章类型获取相应的文章标题
     * @param newsType
     * @return
     */
    public static String getNewsTitleByNewsType(int newsType) {
        // Types 0 and 3 have no case here and get the default title "文章详情", the same as any
        // unknown code.
        String newsTitle = "";
        switch (newsType) {
            case 4://图集
                newsTitle = "图集";
                break;
            case 5://专题详情h5
                newsTitle = "专题详情";
                break;
            case 6://外链
                newsTitle = "外链详情";
                break;
            case 7://报名详情
                newsTitle = "报名详情";
                break;
            case 8://投票详情
                newsTitle = "投票详情";
                break;
            case 10://视频详情页
                newsTitle = "视频详情";
                break;
            case 12:
                newsTitle = "问卷调查";
                break;
            case 20://留言详情
                newsTitle = "我的消息";
                break;
            case 99://广告
                newsTitle = "广告详情";
                break;
            default:
                newsTitle = "文章详情";
                break;
        }
        return newsTitle;
    }

    /**
     * 根据文章类型拼接新闻详情的URL链接
     * @param newsType
     * @param contentId
     * @return
     */
    public static String getNewsUrlByNewsType(Context context, int newsType, int contentId, String token) {
        String newsUrlType = "";
        // The URL is built as base + type segment + "detail/<id>.html" + query. Example: type 8,
        // id 42, stored size 3 gives BASE_HOST +
        // "party-api/m/news/vote/detail/42.html?token=<token>&fontSize=1.25&channelId=<channel
        // id>".
        String baseUrl = AppConfig.BASE_HOST + "party-api/m/";
        // The token is appended without encoding, and the font scale is written with
        // String.valueOf(double), for example "1.25" or "1.0".
        String lastUrl = "detail/" + contentId + ".html?token=" + token + "&fontSize=" + String.valueOf(getFontSize(context)) + "&channelId=" + AppConfig.APP_CLIENT_CHANNELID;
        switch (newsType) {
            case 5://专题详情h5
                newsUrlType = "news/subject/";
                break;
            case 7://报名详情
                newsUrlType = "news/enter/";
                break;
            case 8://投票详情
                newsUrlType = "news/vote/";
                break;
            case 10://视频详情页
                newsUrlType = "news/video/";
                break;
            case 12:
                newsUrlType = "survey/";
                break;
            case 20://留言详情
                newsUrlType = "message/";
                break;
            // Type 99 leaves the segment empty, so the URL becomes BASE_HOST +
            // "party-api/m/detail/<id>.html?...".
            case 99://广告
                break;
            default:
                newsUrlType = "news/";
                break;
        }
        return baseUrl + newsUrlType + lastUrl;
    }

    /**
     * 文章分享时候的url获取
     * @param type
     * @param contentId
     * @param isAlbum
     * @return
     */
    public static String getShareUrlByNewType(int type, int contentId, boolean isAlbum) {
        // Types with no case (0, 99 or any unlisted code) return this empty string, so callers
        // must handle "".
        String shareUrl = "";
        switch (type) {
            case 3:
            case 6:
                // Types 3 and 6 use the plain news path. isAlbum only adds album=1, and fontSize
                // is fixed at 1.0 instead of the stored setting.
                if (isAlbum) {
                    shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/detail/" + contentId + ".html?album=1&channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1&fontSize=1.0";
                } else {
                    shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1&fontSize=1.0";
                }

                break;
            case 4:
                // Type 4 always marks album=1 and, unlike the other cases, sends no channelId.
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/detail/" + contentId + ".html?&album=1&share=1";
                break;
            case 5:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/subject/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            case 7:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/enter/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            case 8:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/vote/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            case 10:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "news/video/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            case 12:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "survey/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            case 20:
                shareUrl = AppConfig.BASE_HOST + "party-api/m/" + "message/detail/" + contentId + ".html?channelId=" + AppConfig.APP_CLIENT_CHANNELID + "&share=1";
                break;
            default:
                break;
        }
        return shareUrl;
    }

    /**
     * 获取存储在本地的字体大小
     * @return
     */
    public static double getFontSize(Context context) {
        // Stored values map as follows: 0 and 2 give 1.0, 1 gives 0.75, 3 gives 1.25 and 4 gives
        // 1.5. Any other stored integer has no case and keeps the initial 0.75.
        int saveSize = SPUtils.getIntTyPe(context, "news_details_textsize");
        double currentTextSize = 0.75;
        switch (saveSize) {
            case 0:
                currentTextSize = 1.0;
                break;
            case 1:
                currentTextSize = 0.75;
                break;
            case 2:
                currentTextSize = 1.0;
                break;
            case 3:
                currentTextSize = 1.25;
                break;
            case 4:
                currentTextSize = 1.5;
                break;
        }
        return currentTextSize;
    }


}
