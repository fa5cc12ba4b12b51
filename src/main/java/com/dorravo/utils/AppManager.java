/*
 * Singleton wrapper for starting and finishing activities.
 */
package com.dorravo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Description:Activity跳转管理
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public void jumpActivity(Activity from, Class<? extends Activity> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        // A null bundle means no extras; otherwise its entries are put onto the intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from an Activity context, so no NEW_TASK flag is needed.
        from.startActivity(intent);
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
