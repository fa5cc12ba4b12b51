/* Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (see WebView). */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView webView, int progress) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }
}
