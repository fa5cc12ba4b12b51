/*
 * Checks what the share dialogs put into the ACTION_SEND intent each button starts: the subject
 * and the text with its URL. That content is built from a news bean, from a URL passed in
 * arguments, or from an app download address. show sets arguments and shows the dialog under the
 * tag share. After a button press, click requires the dialog to be gone and then returns the
 * started intent, or null if none was started.
 */
package com.dorravo.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorravo.MainActivity;
import com.dorravo.bean.NewsListBean;
import com.dorravo.data.AppConfig;
import com.dorravo.test.ShareAppDialogFragment;
import com.newnet.bzgxq.palmNews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    private static final String BASE_URL = AppConfig.BASE_HOST + "party-api/m/";
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private DialogFragment show(DialogFragment dialog, Bundle args) {
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "share");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Clicks a button of the dialog and returns the share that it sent, after checking that the dialog closed. */
    private Intent click(DialogFragment dialog, int button) {
        dialog.getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share"));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sharesNewsBean() {
        NewsListBean.BodyEntity.DataEntity bean = new NewsListBean.BodyEntity.DataEntity();
        bean.setTitle("标题");
        bean.setSubtitle("摘要");
        bean.setShowType(3);
        bean.setThumbPath("http://img/1.png,http://img/2.png");
        bean.setNewType(8);
        bean.setContentId(9);
        Bundle args = new Bundle();
        args.putSerializable("new_detail_share_bean", bean);
        DialogFragment dialog = show(new ShareDialogFragment(), args);
        // thumbPath holds comma-separated addresses, and only the first becomes the share image.
        assertEquals("UMImage(http://img/1.png)", ReflectionHelpers.getField(dialog, "umImage").toString());

        Intent sent = click(dialog, R.id.tv_share_qq);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("标题", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // For a bean, the text is its subtitle, a newline and the share URL. For a vote (type 8,
        // id 9), that URL has no token or fontSize.
        assertEquals("摘要\n" + BASE_URL + "news/vote/detail/9.html?channelId=1&share=1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesInAppUrlRewrittenAlbumOrNot() {
        String url = BASE_URL + "news/detail/9.html?token=t&fontSize=1.25&channelId=1";
        // Each case lists the album flag, the input URL and the expected shared URL. An in-app
        // detail URL loses its token, gains share=1, has fontSize reset to 1.0, and gains album=1
        // when flagged. An outside URL passes through unchanged.
        String[][] cases = {{"true", url, BASE_URL + "news/detail/9.html?album=1&channelId=1&share=1&fontSize=1.0"},
                {"false", url, BASE_URL + "news/detail/9.html?channelId=1&share=1&fontSize=1.0"},
                {"false", "https://other.example/page", "https://other.example/page"}};
        for (String[] c : cases) {
            Bundle args = new Bundle();
            args.putString("new_detail_share_url", c[1]);
            args.putBoolean("new_detail_is_album", Boolean.parseBoolean(c[0]));
            args.putString("new_detail_title", "文章");
            Intent sent = click(show(new ShareDialogFragment(), args), R.id.tv_share_friends);
            assertEquals("文章", sent.getStringExtra(Intent.EXTRA_SUBJECT));
            // With no subtitle, the text starts with the app name 掌上新闻 instead.
            assertEquals("掌上新闻\n" + c[2], sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void cancelToastsAndSendsNothing() {
        Bundle args = new Bundle();
        args.putString("new_detail_share_url", "https://other.example/page");
        args.putString("new_detail_title", "文章");
        // Cancel starts no activity, so click returns null, and only a toast is shown.
        assertNull(click(show(new ShareDialogFragment(), args), R.id.btn_share_canle));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAppAddressToQQ() {
        Bundle args = new Bundle();
        args.putString("share_app_address", "https://palm.example/download");
        // ShareAppDialogFragment shares the address from share_app_address under the app name as
        // subject.
        Intent sent = click(show(new ShareAppDialogFragment(), args), R.id.tv_share_qq);
        assertEquals("掌上新闻", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("掌上新闻\nhttps://palm.example/download", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The success toast's text begins with a space.
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
