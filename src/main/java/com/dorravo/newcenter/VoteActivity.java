package com.dorravo.newcenter;

import android.app.Activity;

/**
 * Description:投票详情
 */
public class VoteActivity extends Activity {
}
