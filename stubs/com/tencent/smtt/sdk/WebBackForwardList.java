/* Stand-in for Tencent X5's com.tencent.smtt.sdk.WebBackForwardList: hands on to android.webkit's (see WebView). */
package com.tencent.smtt.sdk;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public WebHistoryItem getItemAtIndex(int index) {
        // like X5, an index outside the history gives null
        return index < 0 || index >= list.getSize() ? null : new WebHistoryItem(list.getItemAtIndex(index));
    }
}
