/*
 * Starts the app the way a launcher does, from the manifest's launch intent, and checks that the
 * first screen hosts the scene page with its web view showing.
 */
package com.dorravo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorravo.scenecenter.SceneFragment;
import com.newnet.bzgxq.palmNews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The app's start: the manifest's launcher intent, as a launcher sends it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsScenePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the intent's component, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        // The scene page must sit in fl_main_content and be visible, not merely added.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        assertTrue(page instanceof SceneFragment && page.isVisible());
        assertTrue(activity.findViewById(R.id.wv_locale).isShown());
    }
}
