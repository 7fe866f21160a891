/*
 * Lets the user switch audio output between a wired headset and the loudspeaker, and shows which
 * of the two is active. onCreate binds the views, then picks the initial highlight from
 * MainActivity.state and the static PlugInReceiverForChangeMode.isPlugged flag. Each of the two
 * rows, when tapped with a headset plugged in, shows a progress dialog for three seconds. It then
 * records the choice in MainActivity.state and calls HeadPhoneOnFunction or SpeakerOnFunction,
 * which reconfigure the AudioManager and repaint the rows. The headset-plug receiver is registered
 * in onStart and unregistered in onStop. A banner ad is loaded only when the device is online.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.ActivityConfig;
import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiverForChangeMode;
import disable.earphone.disable.headphone.stereotest.speakertest.Utils.Utils;

public class ChangeModeActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Filled from the "selected" preference in onCreate, with "speaker" as the default when the
     * key is absent.
     */
    static String selected;
    /**
     * These views are public static, so other classes can reach them without an activity
     * reference; they stay null until onCreate has run.
     */
    public static ImageView ivHeadphoneImage;
    public static ImageView ivSpeakerImage;
    public static TextView tvEarphone;
    public static TextView tvSpeaker;
    /**
     * Two pairs of rows, Checked and Disable, one pair per mode; every state-setting block in this
     * class shows exactly one row of each pair.
     */
    public static LinearLayout llEMChecked,llEMDisable,llSMChecked,llSMDisable;
    LinearLayout llChangeModeEarphone,llChangeModeSpeaker;
    IntentFilter intentFilter;
    PlugInReceiverForChangeMode myReceiver;
    /**
     * Static and taken from the application context, so it does not hold onto this activity
     * instance.
     */
    static AudioManager manager;
    /**
     * Backed by the private preferences file "recPfr"; the editor is created once in onCreate and
     * shared statically.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    /**
     * Ads variables
     */
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mode);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adContainerView = findViewById(R.id.ad_view_container);

        // When offline no banner is created, so adView stays null, and onResume, onPause and
        // onDestroy skip their ad calls.
        if (Utils.isOnline(ChangeModeActivity.this)) {
            // Load the banner once the container view has been laid out.
            adContainerView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();

                        }
                    });
        }

        // The receiver and its ACTION_HEADSET_PLUG filter are only built here; registration waits
        // for onStart, which always runs after onCreate.
        myReceiver = new PlugInReceiverForChangeMode();
        intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        manager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ivHeadphoneImage = findViewById(R.id.ivHeadphoneImage);
        ivSpeakerImage = findViewById(R.id.ivSpeakerImage);
        tvEarphone = findViewById(R.id.tvEarphone);
        tvSpeaker = findViewById(R.id.tvSpeaker);
        llEMChecked = findViewById(R.id.llEMChecked);
        llEMDisable = findViewById(R.id.llEMDisable);
        llSMChecked = findViewById(R.id.llSMChecked);
        llSMDisable = findViewById(R.id.llSMDisable);

        llChangeModeEarphone = findViewById(R.id.llChangeModeEarphone);
        llChangeModeSpeaker = findViewById(R.id.llChangeModeSpeaker);

        sharedPreferences = getApplicationContext().getSharedPreferences("recPfr", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        selected = sharedPreferences.getString("selected","speaker");



        // State 1 is the speaker choice (see the speaker click handler), and it wins even when a
        // headset is plugged in. If state is not 1 and nothing is plugged, neither branch runs and
        // the layout's default look remains.
        if (MainActivity.state == 1) {
                ivHeadphoneImage.setImageResource(R.drawable.ic_headphone_mode);
                ivSpeakerImage.setImageResource(R.drawable.ic_speaker_mode);
                tvEarphone.setTextColor(getResources().getColor(R.color.colorTextGrey));
                tvSpeaker.setTextColor(getResources().getColor(R.color.colorTextBlack));
                llEMChecked.setVisibility(View.GONE);
                llEMDisable.setVisibility(View.VISIBLE);
                llSMChecked.setVisibility(View.VISIBLE);
                llSMDisable.setVisibility(View.GONE);
        }
        else if (PlugInReceiverForChangeMode.isPlugged) {
            ivHeadphoneImage.setImageResource(R.drawable.ic_headphone_mode);
            ivSpeakerImage.setImageResource(R.drawable.ic_speaker_mode);
            tvEarphone.setTextColor(getResources().getColor(R.color.colorTextBlack));
            tvSpeaker.setTextColor(getResources().getColor(R.color.colorTextGrey));
            llEMChecked.setVisibility(View.VISIBLE);
            llEMDisable.setVisibility(View.GONE);
            llSMChecked.setVisibility(View.GONE);
            llSMDisable.setVisibility(View.VISIBLE);

        }

        llChangeModeEarphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows need a plugged headset, even when switching to the speaker; otherwise
                // a centred short toast is shown and nothing changes.
                if (PlugInReceiverForChangeMode.isPlugged) {
                    Utils.initProgress(ChangeModeActivity.this,"Changing Mode");
                    // With a 3000 ms total and an empty onTick, the timer is only a three-second
                    // delay. onFinish runs on the main thread, so the view updates in the mode
                    // functions are allowed there.
                    new CountDownTimer(3000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            Utils.dismissProgress();
                            // Zero marks the headset choice; it is stored before the audio calls
                            // so the shared state already reflects the new mode.
                            MainActivity.state =0;
                            HeadPhoneOnFunction();
                        }
                    }.start();
                }
                else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Headphone is not plugged", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        llChangeModeSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlugInReceiverForChangeMode.isPlugged) {
                    Utils.initProgress(ChangeModeActivity.this,"Changing Mode");
                    new CountDownTimer(3000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            Utils.dismissProgress();
                            MainActivity.state =1;
                            SpeakerOnFunction();
                        }
                    }.start();
                }
                else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Headphone is not plugged", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }
    /**
     * The headset flag is turned on and the speakerphone off before the mode is set to
     * MODE_IN_CALL. The rows are repainted to show the earphone as checked, and the output is then
     * routed to ROUTE_HEADSET for the current mode, across all routes.
     */
    public void HeadPhoneOnFunction() {
        manager.setWiredHeadsetOn(true);
        manager.setSpeakerphoneOn(false);
        manager.setMode(AudioManager.MODE_IN_CALL);
        ivHeadphoneImage.setImageResource(R.drawable.ic_headphone_mode);
        ivSpeakerImage.setImageResource(R.drawable.ic_speaker_mode);
        tvEarphone.setTextColor(getResources().getColor(R.color.colorTextBlack));
        tvSpeaker.setTextColor(getResources().getColor(R.color.colorTextGrey));
        llEMChecked.setVisibility(View.VISIBLE);
        llEMDisable.setVisibility(View.GONE);
        llSMChecked.setVisibility(View.GONE);
        llSMDisable.setVisibility(View.VISIBLE);
        manager.setRouting(AudioManager.MODE_CURRENT, AudioManager.ROUTE_HEADSET, AudioManager.ROUTE_ALL);
    }
    /**
     * The headset flag is cleared and the mode is stepped through NORMAL, IN_COMMUNICATION and
     * then IN_CALL before the speakerphone is turned on. The rows are repainted with the speaker
     * checked, and the output is routed to ROUTE_SPEAKER.
     */
    public void SpeakerOnFunction() {

        manager.setWiredHeadsetOn(false);
        manager.setMode(AudioManager.MODE_NORMAL);
        manager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        manager.setMode(AudioManager.MODE_IN_CALL);
        manager.setSpeakerphoneOn(true);
        ivHeadphoneImage.setImageResource(R.drawable.ic_headphone_mode);
        ivSpeakerImage.setImageResource(R.drawable.ic_speaker_mode);
        tvEarphone.setTextColor(getResources().getColor(R.color.colorTextGrey));
        tvSpeaker.setTextColor(getResources().getColor(R.color.colorTextBlack));
        llEMChecked.setVisibility(View.GONE);
        llEMDisable.setVisibility(View.VISIBLE);
        llSMChecked.setVisibility(View.VISIBLE);
        llSMDisable.setVisibility(View.GONE);
        manager.setRouting(AudioManager.MODE_CURRENT, AudioManager.ROUTE_SPEAKER, AudioManager.ROUTE_ALL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This registration is paired with unregisterReceiver in onStop, so plug events are only
        // received while the activity is started.
        registerReceiver(myReceiver, intentFilter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; here it is logged and swallowed, so onStop finishes normally.
        try {
            unregisterReceiver(myReceiver);
        }
        catch (IllegalArgumentException e){
            Log.e("IlegalArgumentException",""+e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // adView is null when the device was offline at creation, or when the posted loadBanner
        // has not run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Loads the banner ad.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit comes from ActivityConfig. Any earlier children are cleared from the
        // container so that only this AdView is shown.
        adView.setAdUnitId(ActivityConfig.ADMOB_BANNER_50);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);


        // MEDIUM_RECTANGLE is the fixed 300x250 dp banner size; the size is set before loadAd is
        // called.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        // Build the request, asking for non-personalized ads when configured.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest;

        // The extras bundle is always built, but it is attached through AdMobAdapter only when
        // Utils.getAds returns 1; any other value sends a plain request.
        if (Utils.getAds(this) == 1) {
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation uses the same path as the back key, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called explicitly after the default back handling.
        finish();
    }
}
