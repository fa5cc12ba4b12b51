package com.dorravo.newcenter.gallery;

import android.app.Activity;

/**
 * Description:图集详情
 */
public class GalleryActivity extends Activity {
}
