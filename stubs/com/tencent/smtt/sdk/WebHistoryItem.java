/* Stand-in for Tencent X5's com.tencent.smtt.sdk.WebHistoryItem: hands on to android.webkit's (see WebView). */
package com.tencent.smtt.sdk;

public class WebHistoryItem {

    private final android.webkit.WebHistoryItem item;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        this.item = item;
    }

    public String getUrl() {
        return item.getUrl();
    }
}
