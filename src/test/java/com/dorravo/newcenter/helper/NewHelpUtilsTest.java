/*
 * Checks NewHelpUtils's choice of detail page, title and URLs by news type, against preferences
 * written through SPUtils or directly. Types 3, 4 and 20 map straight to their pages, while 7 and
 * 8 depend on the stored login status. Detail URLs carry the token, a font scale taken from the
 * stored text size, and the client channel id.
 */
package com.dorravo.newcenter.helper;

import android.content.Context;

import com.dorravo.data.AppConfig;
import com.dorravo.newcenter.GraphicActivity;
import com.dorravo.newcenter.OtherNewsTypeActivity;
import com.dorravo.newcenter.VoteActivity;
import com.dorravo.newcenter.gallery.GalleryActivity;
import com.dorravo.usercenter.LoginActivity;
import com.dorravo.usercenter.MessageDetailActivity;
import com.dorravo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewHelpUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private static final String BASE_URL = AppConfig.BASE_HOST + "party-api/m/";

    @Test
    public void pageByNewsTypeWithLoginGate() {
        assertEquals(GraphicActivity.class, NewHelpUtils.jumpToWebviewByNewsType(3, context));
        assertEquals(GalleryActivity.class, NewHelpUtils.jumpToWebviewByNewsType(4, context));
        assertEquals(MessageDetailActivity.class, NewHelpUtils.jumpToWebviewByNewsType(20, context));
        // With user_login_status not set, types 8 and 7 both lead to LoginActivity instead of
        // their own pages.
        assertEquals(LoginActivity.class, NewHelpUtils.jumpToWebviewByNewsType(8, context));
        assertEquals(LoginActivity.class, NewHelpUtils.jumpToWebviewByNewsType(7, context));

        SPUtils.setBooleanType(context, "user_login_status", true);
        assertEquals(VoteActivity.class, NewHelpUtils.jumpToWebviewByNewsType(8, context));
        assertEquals(OtherNewsTypeActivity.class, NewHelpUtils.jumpToWebviewByNewsType(7, context));
    }

    @Test
    public void titleAndDetailUrl() {
        assertEquals("投票详情", NewHelpUtils.getNewsTitleByNewsType(8));
        assertEquals("文章详情", NewHelpUtils.getNewsTitleByNewsType(3));
        // With no stored text size the font scale is 1.0, and channelId=1 is
        // AppConfig.APP_CLIENT_CHANNELID.
        assertEquals(BASE_URL + "news/detail/5.html?token=t&fontSize=1.0&channelId=1", NewHelpUtils.getNewsUrlByNewsType(context, 3, 5, "t"));

        // A stored text size of 3 gives fontSize=1.25 in the vote detail URL below.
        context.getSharedPreferences("palm_news", Context.MODE_PRIVATE).edit().putInt("news_details_textsize", 3).apply();
        assertEquals(BASE_URL + "news/vote/detail/5.html?token=t&fontSize=1.25&channelId=1", NewHelpUtils.getNewsUrlByNewsType(context, 8, 5, "t"));
    }

    @Test
    public void shareUrlByTypeAndAlbum() {
        // Share URLs drop the token and add share=1, with album=1 first only when the album flag
        // is set. A vote (type 8) uses news/vote/detail without fontSize, and type 1 yields an
        // empty string.
        assertEquals(BASE_URL + "news/detail/5.html?album=1&channelId=1&share=1&fontSize=1.0", NewHelpUtils.getShareUrlByNewType(3, 5, true));
        assertEquals(BASE_URL + "news/detail/5.html?channelId=1&share=1&fontSize=1.0", NewHelpUtils.getShareUrlByNewType(6, 5, false));
        assertEquals(BASE_URL + "news/vote/detail/5.html?channelId=1&share=1", NewHelpUtils.getShareUrlByNewType(8, 5, false));
        assertEquals("", NewHelpUtils.getShareUrlByNewType(1, 5, false));
    }
}
