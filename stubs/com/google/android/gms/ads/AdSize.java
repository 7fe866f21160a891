/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here (see README): no ad network is
 * reached, so loads fail through their callbacks and banners show nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Size discarded, unlike SDK's AdSize.
     */
    public AdSize(int width, int height) {
    }

    /** A banner as wide as asked, at the standard banner height, in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
