package disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration;

/** Ad unit ids: AdMob's published test units. */
public class ActivityConfig {
    /**
     * AdMob ad units are format-specific, so interstitial and banner each need their own id.
     */
    public static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static final String ADMOB_BANNER_50 = "ca-app-pub-3940256099942544/6300978111";
}
