/*
 * Download listener that hands each download URL to the system as an ACTION_VIEW intent.
 */
package com.dorravo.view.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * Description:网页中的下载交给系统处理
 */
public class X5WebviewDownLoadListener implements DownloadListener {

    private Activity activity;

    public X5WebviewDownLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used. If no app can open it, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
