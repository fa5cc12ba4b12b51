/*
 * Fills handleImageDialogFragment's three TextView fields by id from the inflated root in its
 * constructor. As the fragment's Unbinder, its unbind method later nulls those same fields and
 * refuses a second call.
 */
package com.dorravo.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newnet.bzgxq.palmNews.R;

public class handleImageDialogFragment_ViewBinding implements Unbinder {
  private handleImageDialogFragment target;

  @UiThread
  public handleImageDialogFragment_ViewBinding(handleImageDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // layout mismatch fails at bind time.
    target.tvHandleSaveimage = Utils.findRequiredViewAsType(source, R.id.tv_handle_saveimage, "field 'tvHandleSaveimage'", TextView.class);
    target.tvHandleQrcode = Utils.findRequiredViewAsType(source, R.id.tv_handle_qrcode, "field 'tvHandleQrcode'", TextView.class);
    target.tvHandleCancle = Utils.findRequiredViewAsType(source, R.id.tv_handle_cancle, "field 'tvHandleCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    handleImageDialogFragment target = this.target;
    // Clearing target first makes any second unbind call throw, rather than silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandleSaveimage = null;
    target.tvHandleQrcode = null;
    target.tvHandleCancle = null;
  }
}
