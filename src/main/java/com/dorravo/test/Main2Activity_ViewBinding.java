/*
 * Stores the activity's root RelativeLayout, found by id in the given view, in the activity's
 * field, and clears that field again on unbind.
 */
package com.dorravo.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newnet.bzgxq.palmNews.R;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    target.activityMain2 = Utils.findRequiredViewAsType(source, R.id.activity_main2, "field 'activityMain2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Activity target = this.target;
    // target is set to null by the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMain2 = null;
  }
}
