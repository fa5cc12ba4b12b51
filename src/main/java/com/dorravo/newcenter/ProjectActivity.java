package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:专题详情
 */
public class ProjectActivity extends Activity {
}
