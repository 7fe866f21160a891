/*
 * Runs the app's home screen: four buttons lead to mode switching, a left/right headphone test, a
 * speaker test and a speaker cleaner, with an interstitial ad that may come first. Each click
 * stores a code in flag. If an interstitial is loaded it is shown, and its dismiss callback later
 * calls intertialShowDismiss(flag) to navigate; otherwise the click navigates at once. A
 * headset-plug receiver is registered in onStart and unregistered in onStop. A banner is loaded
 * after layout when online. Back and toolbar-up open the exit screen instead of closing this
 * activity.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.AboutUsActivity;
import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.ActivityConfig;
import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.ExitScreen;
import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiver;
import disable.earphone.disable.headphone.stereotest.speakertest.Utils.Utils;

public class MainActivity extends AppCompatActivity {

    public static int state;
    /**
     * Destination code shared between the click handlers and the ad dismiss callback: 1 change
     * mode, 2 headphone test, 3 speaker test, 4 speaker cleaner, 0 none yet. The dismiss callback
     * reads whatever value is current, so the last click decides where the user goes.
     */
    int flag = 0;
    PlugInReceiver myReceiver;
    IntentFilter intentFilter;
    static AudioManager manager;
    RelativeLayout btnChangeMode, btnTestHeadphones;
    CardView btnTestSpeaker,btnSpeakerCleaner;
    public static ImageView ivEarphone;

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adContainerView = findViewById(R.id.ad_view_container);
        // post() delays loadBanner until the container has been laid out, so getAdSize can read a
        // real width; when offline no banner is created and adView stays null.
        if (Utils.isOnline(this)) {
            adContainerView.post(new Runnable() {
                @Override
                public void run() {
                    loadBanner();
                }
            });
        }

        myReceiver = new PlugInReceiver();
        // Only headset plug and unplug broadcasts reach myReceiver; the filter is built once here
        // and reused on every onStart.
        intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

        manager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ivEarphone = findViewById(R.id.ivEarphone);
        btnChangeMode = findViewById(R.id.btnChangeMode);
        btnTestHeadphones = findViewById(R.id.btnTestHeadphones);
        btnTestSpeaker = findViewById(R.id.btnTestSpeaker);
        btnSpeakerCleaner = findViewById(R.id.btnSpeakerCleaner);

        // state 1 takes precedence over the plug status; if neither holds, the image from the
        // layout is left unchanged.
        if (state == 1)
            ivEarphone.setImageResource(R.drawable.ic_speaker_mode);
        else if (PlugInReceiver.isPlugged)
            ivEarphone.setImageResource(R.drawable.ic_headphone_mode);

        btnChangeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four buttons follows the same pattern with its own code, so
                // navigation happens either now or after the ad closes, never both from the same
                // click.
                flag = 1;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    intertialShowDismiss(flag);
                }

            }
        });

        btnTestHeadphones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 2;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    intertialShowDismiss(flag);
                }
            }
        });

        btnTestSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 3;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    intertialShowDismiss(flag);
                }
            }
        });

        btnSpeakerCleaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 4;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    intertialShowDismiss(flag);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so an unmatched stop only logs instead of crashing.
        try {
            unregisterReceiver(myReceiver);
        } catch (IllegalArgumentException e) {
            Log.e("IlegalArgumentException", "" + e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // screen is visible.
        registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) { // Inflating main_menu.xml for ActionBar
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_info) {
            Intent i = new Intent(getApplicationContext(), AboutUsActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the flag code to its target activity; any value outside 1 to 4 starts nothing.
     * FLAG_ACTIVITY_CLEAR_TOP makes the target come forward with the activities above it removed
     * if it is already in the task.
     */
    public void intertialShowDismiss(int flag) {
        if (flag == 1) {
            Intent i = new Intent(getApplicationContext(), ChangeModeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (flag == 2) {
            Intent i = new Intent(getApplicationContext(), TestLeftRightHeadphoneActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else if (flag == 3) {
            Intent i = new Intent(getApplicationContext(), SpeakerTestActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (flag == 4) {
            Intent i = new Intent(getApplicationContext(), SpeakerCleanerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void loadAd(){
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // When Utils.getAds returns 1 the request carries the "npa" extra for the AdMob adapter;
        // any other value sends a plain request.
        InterstitialAd.load(this, ActivityConfig.ADMOB_INTERSTITIAL, Utils.getAds(this) == 1 ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build() : new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Storing the ad is what makes the click handlers show it instead of
                        // navigating directly.
                        MainActivity.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Navigation runs first, then the used ad is dropped and, if
                                // online, a fresh one is requested for the next click.
                                intertialShowDismiss(flag);
                                MainActivity.this.interstitialAd = null;
                                if (Utils.isOnline(MainActivity.this))
                                 loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Clearing the reference means the next click takes the direct
                                // navigation branch.
                                MainActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    // On load failure the reference is cleared so clicks keep navigating directly;
                    // onResume tries again later when online.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * Null means no interstitial is ready; set in onAdLoaded and cleared on dismiss, show failure
     * and load failure.
     */
    private InterstitialAd interstitialAd;
    @Override
    protected void onResume() {
        super.onResume();
        // adView exists only if loadBanner ran, so each lifecycle forward is guarded against null.
        if (adView != null)
            adView.resume();
        // Requests a new interstitial only when none is held, so returning to this screen does not
        // stack loads.
        if (Utils.isOnline(MainActivity.this) && interstitialAd == null){
            loadAd();
        }
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    private void loadBanner() {
        // Each call builds a new AdView and replaces whatever the container held, so the container
        // never shows two banners.
        adView = new AdView(this);
        adView.setAdUnitId(ActivityConfig.ADMOB_BANNER_50);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // Same choice of request as for the interstitial: the extra is added only when
        // Utils.getAds returns 1.
        AdRequest adRequest = Utils.getAds(this) == 1 ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width is in pixels; zero means layout has not happened yet, so the full screen width is
        // used instead.
        int width = adContainerView.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (width == 0) {
            width = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating, for example 1080 px at
        // density 2.75 gives 392 dp.
        int adWidth = (int) (width / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up follows the same path as back, opening the exit screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so this activity is not finished here; the exit
        // screen is started on top of it.
        Intent intent = new Intent(this, ExitScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
