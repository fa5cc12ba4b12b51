package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:图文详情
 */
public class GraphicActivity extends Activity {
}
