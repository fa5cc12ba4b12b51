package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:二维码识别结果
 */
public class QRCodeResultActivity extends Activity {
}
