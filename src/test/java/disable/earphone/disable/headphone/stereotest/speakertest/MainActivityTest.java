/*
 * Robolectric tests for the home screen and the small screens it opens. It also holds helpers that
 * the other test classes import: a static reset, a lookup of an image's resource id, a sticky plug
 * broadcast, and a step that launches whichever screen was last asked for. Tests drive the main
 * looper by hand, so broadcasts and posted work run only when a helper or a test idles it.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.AboutUsActivity;
import disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration.ExitScreen;
import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiver;
import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiverForChangeMode;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetStaticState() {
        // These fields are static, so values set by one test would otherwise carry into the next.
        MainActivity.state = 0;
        PlugInReceiver.isPlugged = false;
        PlugInReceiverForChangeMode.isPlugged = false;
    }

    static int imageOf(ImageView view) {
        // Gives the resource id the drawable was loaded from, so tests can compare against
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Sends the headset plug broadcast as the system does: sticky. */
    static void plug(int state) {
        Context context = RuntimeEnvironment.getApplication();
        // Sticky, so a receiver registered later, such as one from a screen that starts
        // afterwards, still receives this last plug state.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        // Broadcast delivery is queued on the main looper; idling runs it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test when the last screen started is a different class. The new screen is
        // built from the same intent and taken through setup to resumed.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    @Test
    public void startsWithToolbarButtonsAndModeIcon() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.btnTestHeadphones));
        assertNotNull(activity.findViewById(R.id.btnTestSpeaker));
        assertNotNull(activity.findViewById(R.id.btnSpeakerCleaner));
        assertEquals(R.drawable.ic_stereo, imageOf(MainActivity.ivEarphone));

        // No ad is loaded, so the button opens its screen at once.
        activity.findViewById(R.id.btnChangeMode).performClick();
        follow(activity, ChangeModeActivity.class);

        // Speaker mode comes before a plugged headset.
        plug(1);
        // Plugged in with the mode flag at 0, the icon shows headphone mode.
        assertEquals(R.drawable.ic_headphone_mode, imageOf(MainActivity.ivEarphone));
        MainActivity.state = 1;
        // A fresh home screen reads flag 1 at start-up and picks the speaker image, even though
        // the sticky plug state still says plugged.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.drawable.ic_speaker_mode, imageOf(MainActivity.ivEarphone));
    }

    @Test
    public void bannerLoadsOnlyWhenOnline() {
        MainActivity online = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = online.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);

        ConnectivityManager connectivity = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the online check reports false and the container stays empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) offline.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void infoItemOpensAboutWithTheManifestVersion() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_info);
        AboutUsActivity about = follow(activity, AboutUsActivity.class).get();
        // The label joins the word Version with the versionName from the package manager.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
    }

    /** Records finishAffinity: Robolectric keeps no task whose other screens it could close. */
    public static class RecordingExitScreen extends ExitScreen {
        /**
         * Set by the override, so the test can tell that the yes button asked for the whole task
         * to finish.
         */
        boolean finishedAffinity;

        @Override
        public void finishAffinity() {
            finishedAffinity = true;
            // Still calls through, so the screen finishes as it otherwise would.
            super.finishAffinity();
        }
    }

    @Test
    public void backOpensExitScreenWhereNoReturnsAndYesClosesTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        ExitScreen exit = follow(activity, ExitScreen.class).get();
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        // No finishes only the exit screen; the home screen underneath stays.
        assertFalse(activity.isFinishing());

        // Built directly rather than through follow, since the home screen starts ExitScreen, not
        // this subclass.
        RecordingExitScreen yes = Robolectric.setupActivity(RecordingExitScreen.class);
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.finishedAffinity);
    }
}
