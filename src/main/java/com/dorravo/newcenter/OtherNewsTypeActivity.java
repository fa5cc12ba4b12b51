package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:外链详情
 */
public class OtherNewsTypeActivity extends Activity {
}
