package com.dorravo.usercenter;

import android.app.Activity;

/**
 * Description:登录
 */
public class LoginActivity extends Activity {
}
