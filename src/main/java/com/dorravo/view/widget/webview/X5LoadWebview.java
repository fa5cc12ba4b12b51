/*
 * Tencent X5 WebView that handles its own long presses. On an image it opens
 * handleImageDialogFragment with the image address in its arguments; on anything else it leaves
 * the press to the page.
 */
package com.dorravo.view.widget.webview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.dorravo.view.widget.dialog.handleImageDialogFragment;
import com.tencent.smtt.sdk.WebView;

/**
 * Description:项目使用的X5网页控件，长按图片时弹出图片操作菜单
 */
public class X5LoadWebview extends WebView implements View.OnLongClickListener {

    public X5LoadWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself as the long-click listener; the only constructor takes attributes, as
        // layout inflation uses.
        setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        HitTestResult result = getHitTestResult();
        int type = result.getType();
        // A plain image and an image inside a link are both handled; any other hit type returns
        // false.
        if (type != HitTestResult.IMAGE_TYPE && type != HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            //不是图片，交给网页处理
            return false;
        }
        handleImageDialogFragment imageDialogFragment = new handleImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("new_image_path_url", result.getExtra());
        imageDialogFragment.setArguments(bundle);
        // The context must be a FragmentActivity, or the cast throws.
        imageDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "handleImageDialogFragment");
        // Returning true consumes the press, so default long-press handling does not run.
        return true;
    }
}
