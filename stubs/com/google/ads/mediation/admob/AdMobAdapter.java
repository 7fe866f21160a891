/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here (see README): no ad network is
 * reached, so loads fail through their callbacks and banners show nothing.
 */
package com.google.ads.mediation.admob;

/** Keys the network extras of an ad request; the stand-in has no adapter behind it. */
public class AdMobAdapter {
}
