/*
 * ButterKnife binding for BindMobileDialogFragment. The constructor looks up four views by id in
 * the given root and stores them in the fragment's fields; unbind clears those fields so the
 * fragment no longer holds the views.
 */
package com.dorravo.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newnet.bzgxq.palmNews.R;

public class BindMobileDialogFragment_ViewBinding implements Unbinder {
  private BindMobileDialogFragment target;

  @UiThread
  public BindMobileDialogFragment_ViewBinding(BindMobileDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.etBindMobile = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile, "field 'etBindMobile'", EditText.class);
    target.btnBindMobile = Utils.findRequiredViewAsType(source, R.id.btn_bind_mobile, "field 'btnBindMobile'", Button.class);
    target.tvBindSkip = Utils.findRequiredViewAsType(source, R.id.tv_bind_skip, "field 'tvBindSkip'", TextView.class);
    target.tvBindCancle = Utils.findRequiredViewAsType(source, R.id.tv_bind_cancle, "field 'tvBindCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileDialogFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its reference to the fragment.
    this.target = null;

    target.etBindMobile = null;
    target.btnBindMobile = null;
    target.tvBindSkip = null;
    target.tvBindCancle = null;
  }
}
