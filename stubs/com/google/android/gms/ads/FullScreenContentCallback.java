/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here (see README): no ad network is
 * reached, so loads fail through their callbacks and banners show nothing.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
