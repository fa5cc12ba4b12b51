/* Stand-in for Tencent X5's com.tencent.smtt.sdk.DownloadListener (see WebView). */
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
