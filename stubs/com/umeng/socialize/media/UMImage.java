/* Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage: a picture by URL or resource (see ShareAction). */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    @Override
    public String toString() {
        return "UMImage(" + source + ")";
    }
}
