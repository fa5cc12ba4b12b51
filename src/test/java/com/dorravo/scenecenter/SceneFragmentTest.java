/*
 * Drives the scene page inside MainActivity through its web view's shadow. The tests cover the
 * saved outside link it loads, when its back and share buttons show, what those buttons do, and
 * how downloads leave the app. moveTo fakes a navigation by adding a history entry and then
 * reporting progress.
 */
package com.dorravo.scenecenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorravo.MainActivity;
import com.dorravo.data.AppConfig;
import com.dorravo.utils.SPUtils;
import com.dorravo.view.widget.dialog.ShareDialogFragment;
import com.newnet.bzgxq.palmNews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneFragmentTest {

    private static final String LINK = "https://scene.example/live";
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private ShadowWebView page;

    @Before
    public void saveLink() {
        // The page loads whatever link is stored under new_locale_out_link, so the link is saved
        // before each test starts the activity.
        SPUtils.setStringType(context, "new_locale_out_link", LINK);
    }

    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The scene view is a FrameLayout whose first child is the android.webkit.WebView that
        // receives the calls, so the shadow is taken of that child.
        page = shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.wv_locale)).getChildAt(0));
    }

    private void moveTo(String url) {
        page.pushEntryToHistory(url);
        // Reporting progress is what makes the page update its back button after the new history
        // entry.
        page.getWebChromeClient().onProgressChanged(null, 75);
    }

    @Test
    public void loadsSavedLinkAndShareFollowsModule() {
        start();
        assertEquals(LINK, page.getLastLoadedUrl());
        // Sharing stays hidden while model_share is not stored as true.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share).getVisibility());

        // The activity is started afresh after setting the switch, so the page is set up with the
        // new value.
        SPUtils.setBooleanType(context, AppConfig.MODEL_SHARE, true);
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void backButtonShowsOnceMovedOnAndGoesBack() {
        start();
        View back = activity.findViewById(R.id.iv_goback);
        page.getWebChromeClient().onProgressChanged(null, 75); // 首次加载，历史还没有记录
        assertEquals(View.GONE, back.getVisibility());
        moveTo(LINK);
        // One history entry still keeps the button hidden; it shows only once a second entry
        // exists.
        assertEquals(View.GONE, back.getVisibility());
        moveTo(LINK + "/2");
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        assertEquals(1, page.getGoBackInvocations());
        // After goBack, the test expects the next progress report to hide the button again.
        page.getWebChromeClient().onProgressChanged(null, 75);
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void shareButtonSharesCurrentPageAsOutLink() {
        SPUtils.setBooleanType(context, AppConfig.MODEL_SHARE, true);
        start();
        moveTo(LINK + "/2");
        activity.findViewById(R.id.iv_share).performClick();
        ShadowLooper.idleMainLooper();

        // Sharing first requests WRITE_EXTERNAL_STORAGE, then opens the share dialog under the tag
        // shareDialogFragment.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialogFragment");
        assertTrue(share instanceof ShareDialogFragment && share.getDialog().isShowing());
        share.getDialog().findViewById(R.id.tv_share_wechat).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("现场分享", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the URL the page is on now, not the saved link, and uses the
        // subject 现场分享.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + LINK + "/2"));
    }

    @Test
    public void downloadGoesToSystem() {
        start();
        // A download, here an APK, is handed to the system as an ACTION_VIEW intent on its URL
        // instead of being fetched by the app.
        page.getDownloadListener().onDownloadStart(LINK + "/app.apk", "", "", "application/vnd.android.package-archive", 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK + "/app.apk", view.getDataString());
    }
}
