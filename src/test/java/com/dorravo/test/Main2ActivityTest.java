/*
 * Exercises the bind-mobile dialog that Main2Activity shows after a third-party sign-in. The tests
 * run against the HTTP server SignInServer starts on AppConfig.BASE_HOST's port. Each test opens
 * the activity with stored third-party login fields and a vote item, then presses bind, skip or
 * cancel. A successful bind stores a token and the login status and opens the item's page. Other
 * paths either go home or keep the dialog open with a toast.
 */
package com.dorravo.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.dorravo.MainActivity;
import com.dorravo.bean.NewsListBean;
import com.dorravo.newcenter.VoteActivity;
import com.dorravo.server.SignInServer;
import com.dorravo.utils.SPUtils;
import com.newnet.bzgxq.palmNews.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.dorravo.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private Main2Activity activity;
    private DialogFragment dialog;

    @Before
    public void start() throws Exception {
        // The server must be listening before the activity opens, since binding sends its request
        // there.
        server = SignInServer.start();
        open();
    }

    private void open() {
        SPUtils.setStringType(context, "user_third_login_uid", "qq-42");
        SPUtils.setStringType(context, "user_third_login_open_type", "qq");
        SPUtils.setStringType(context, "user_third_login_access_token", "at");
        SPUtils.setStringType(context, "user_third_login_expires_in", "7200");
        // The activity opens this vote item (type 8, content 7) after binding, so the expected
        // page is VoteActivity.
        NewsListBean.BodyEntity.DataEntity vote = new NewsListBean.BodyEntity.DataEntity();
        vote.setNewType(8);
        vote.setContentId(7);
        Intent intent = new Intent(context, Main2Activity.class)
                .putExtra("new_detail_share_bean", vote).putExtra("new_detail_title", "投票");
        activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        // Idling runs pending UI work, so the dialog is present before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bindMobileDialogFragment");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void bind(String mobile) {
        ((EditText) dialog.getDialog().findViewById(R.id.et_bind_mobile)).setText(mobile);
        dialog.getDialog().findViewById(R.id.btn_bind_mobile).performClick();
    }

    @Test
    public void bindingOpensArticleWithNewToken() throws Exception {
        bind("13800000000");
        // waitFor keeps idling the main looper until the activity is finishing, which it does once
        // the bind reply has been handled.
        waitFor(activity::isFinishing);
        String token = SPUtils.getStringType(context, "user_login_token");
        assertTrue(token.length() > 0 && SPUtils.getBooleanType(context, "user_login_status"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("投票", opened.getStringExtra("new_detail_title"));
        // The detail URL must carry the token that was just stored.
        assertTrue(opened.getStringExtra("new_detail_url").contains("news/vote/detail/7.html?token=" + token + "&"));
    }

    @Test
    public void skipAndCancelGoHome() {
        for (int button : new int[]{R.id.tv_bind_skip, R.id.tv_bind_cancle}) {
            // open() starts a fresh activity and dialog for each button, because the previous
            // activity has finished.
            open();
            dialog.getDialog().findViewById(button).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void emptyNumberIsRefusedBeforeSending() throws Exception {
        bind(" ");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Waiting and idling give any reply time to arrive. The toast staying the same shows that
        // no request answer replaced it.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing() && !activity.isFinishing());
    }

    @Test
    public void unreachableServerToastsAndDialogStays() throws Exception {
        // With the server stopped the request cannot connect, which the dialog reports with a
        // toast while staying open.
        server.stop(0);
        bind("13800000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("绑定失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing() && !activity.isFinishing());
        // A new server is started so that @After has a running one to stop.
        server = SignInServer.start();
    }
}
