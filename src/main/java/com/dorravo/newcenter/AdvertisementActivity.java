package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:广告详情
 */
public class AdvertisementActivity extends Activity {
}
