/*
 * Looks up five share-dialog views by ID in a root view (four text views and a cancel button) and
 * assigns them to a ShareAppDialogFragment's fields. The constructor does the lookups, and unbind
 * clears the target and all five fields.
 */
package com.dorravo.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newnet.bzgxq.palmNews.R;

public class ShareAppDialogFragment_ViewBinding implements Unbinder {
  private ShareAppDialogFragment target;

  @UiThread
  public ShareAppDialogFragment_ViewBinding(ShareAppDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.tvShareQq = Utils.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    target.tvShareQzone = Utils.findRequiredViewAsType(source, R.id.tv_share_qzone, "field 'tvShareQzone'", TextView.class);
    target.tvShareWechat = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    target.tvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    target.btnShareCanle = Utils.findRequiredViewAsType(source, R.id.btn_share_canle, "field 'btnShareCanle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppDialogFragment target = this.target;
    // A second unbind throws here because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareQq = null;
    target.tvShareQzone = null;
    target.tvShareWechat = null;
    target.tvShareFriends = null;
    target.btnShareCanle = null;
  }
}
