package com.dorravo.usercenter;

import android.app.Activity;

/**
 * Description:留言详情
 */
public class MessageDetailActivity extends Activity {
}
