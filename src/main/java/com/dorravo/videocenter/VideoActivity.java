package com.dorravo.videocenter;

import android.app.Activity;

/**
 * Description:视频详情
 */
public class VideoActivity extends Activity {
}
