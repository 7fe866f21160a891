/*
 * Robolectric tests for the change-mode screen, reached the way a user reaches it, from the home
 * screen's button. Each test sets the plug state with a sticky broadcast, taps an option, and
 * checks the audio routing, the static mode flag, the progress dialog and which option looks
 * selected. The main looper is advanced by hand so that delayed work runs.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import static disable.earphone.disable.headphone.stereotest.speakertest.MainActivityTest.follow;
import static disable.earphone.disable.headphone.stereotest.speakertest.MainActivityTest.imageOf;
import static disable.earphone.disable.headphone.stereotest.speakertest.MainActivityTest.plug;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiver;
import disable.earphone.disable.headphone.stereotest.speakertest.Receiver.PlugInReceiverForChangeMode;

@RunWith(RobolectricTestRunner.class)
public class ChangeModeActivityTest {
    AudioManager audio;
    ActivityController<MainActivity> home;

    @Before
    public void resetStaticState() {
        // Borrows the home screen test's reset, so both classes start from state 0 and unplugged.
        new MainActivityTest().resetStaticState();
    }

    /** Opens the change-mode screen from the home screen's button; the home screen stops. */
    ChangeModeActivity open() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.btnChangeMode).performClick();
        audio = (AudioManager) home.get().getSystemService(Context.AUDIO_SERVICE);
        // Pausing and stopping the home screen mirrors what the system does once another screen
        // covers it, so only the change-mode screen follows later plug broadcasts.
        home.pause().stop();
        return follow(home.get(), ChangeModeActivity.class).get();
    }

    static void waitForTimer() {
        // Advances the fake main-looper clock by three seconds, running any posted delayed work
        // that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Checks every sign of selection at once: each option's checked group is visible exactly when
     * its disabled group is gone, and its label is black when selected and grey otherwise.
     */
    static void assertSelected(boolean earphone, boolean speaker) {
        assertEquals(earphone, ChangeModeActivity.llEMChecked.getVisibility() == View.VISIBLE);
        assertEquals(earphone, ChangeModeActivity.llEMDisable.getVisibility() == View.GONE);
        assertEquals(speaker, ChangeModeActivity.llSMChecked.getVisibility() == View.VISIBLE);
        assertEquals(speaker, ChangeModeActivity.llSMDisable.getVisibility() == View.GONE);
        Context context = ChangeModeActivity.tvEarphone.getContext();
        int black = context.getColor(R.color.colorTextBlack), grey = context.getColor(R.color.colorTextGrey);
        assertEquals(earphone ? black : grey, ChangeModeActivity.tvEarphone.getCurrentTextColor());
        assertEquals(speaker ? black : grey, ChangeModeActivity.tvSpeaker.getCurrentTextColor());
    }

    @Test
    public void earphoneRoutesAudioToTheHeadsetBehindAProgressDialog() {
        plug(1);
        MainActivity.state = 1;
        ChangeModeActivity activity = open();
        assertSelected(false, true);

        activity.findViewById(R.id.llChangeModeEarphone).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Two seconds in, the mode flag is still 1, so the switch waits longer than that. The
        // following three-second wait, five seconds in all, lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, MainActivity.state);
        waitForTimer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(audio.isWiredHeadsetOn());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertSelected(true, false);
        assertEquals(0, MainActivity.state);
    }

    @Test
    public void speakerRoutesAudioToTheLoudspeakerBehindAProgressDialog() {
        plug(1);
        ChangeModeActivity activity = open();
        assertSelected(true, false);

        activity.findViewById(R.id.llChangeModeSpeaker).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForTimer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(audio.isSpeakerphoneOn());
        assertFalse(audio.isWiredHeadsetOn());
        assertSelected(false, true);
        assertEquals(1, MainActivity.state);

        // Back home, the sticky plug broadcast brings the icon up to date.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        // Finishing the change screen does not restart the stopped home screen, so the icon still
        // shows the headphone image it got when it was first opened plugged in.
        assertEquals(R.drawable.ic_headphone_mode, imageOf(MainActivity.ivEarphone));
        home.restart().resume();
        // Restart registers the receiver again. The sticky broadcast redelivers state 1, and since
        // the mode flag is now 1, the speaker image wins.
        assertEquals(R.drawable.ic_speaker_mode, imageOf(MainActivity.ivEarphone));
    }

    @Test
    public void unpluggedTapsOnlySayHeadphoneIsNotPlugged() {
        plug(0);
        ChangeModeActivity activity = open();
        for (int option : new int[]{R.id.llChangeModeEarphone, R.id.llChangeModeSpeaker}) {
            // Reset so that each option's check sees only the toast its own tap raised.
            ShadowToast.reset();
            activity.findViewById(option).performClick();
            assertEquals("Headphone is not plugged", ShadowToast.getTextOfLatestToast());
            assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
            waitForTimer();
            // Even after the timer, nothing is selected and routing stays normal, since no headset
            // is plugged.
            assertSelected(false, false);
            assertEquals(0, MainActivity.state);
            assertFalse(audio.isSpeakerphoneOn());
            assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        }
    }

    @Test
    public void plugBroadcastsUpdateBothScreensWhileTheyAreAlive() {
        Robolectric.setupActivity(MainActivity.class);
        plug(1);
        assertTrue(PlugInReceiver.isPlugged);
        plug(0);
        assertFalse(PlugInReceiver.isPlugged);
        // Unplugged with the mode flag at 0, the home icon falls back to the stereo image.
        assertEquals(R.drawable.ic_stereo, imageOf(MainActivity.ivEarphone));

        // open builds a second home screen and stops it, leaving the change-mode screen's receiver
        // to handle the next two broadcasts.
        open();
        plug(1);
        assertTrue(PlugInReceiverForChangeMode.isPlugged);
        assertSelected(true, false);
        plug(0);
        assertFalse(PlugInReceiverForChangeMode.isPlugged);
        assertSelected(false, false);
    }
}
