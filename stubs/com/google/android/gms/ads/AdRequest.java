/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here (see README): no ad network is
 * reached, so loads fail through their callbacks and banners show nothing.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {
        /**
         * Extras discarded, unlike SDK.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
