/*
 * Robolectric tests for the three sound screens, each opened from the home screen's button and
 * then driven by taps and lifecycle steps. Assertions read the players' shadow states and data
 * sources and the button icon's resource id, not any audio output.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import static disable.earphone.disable.headphone.stereotest.speakertest.MainActivityTest.follow;
import static disable.earphone.disable.headphone.stereotest.speakertest.MainActivityTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundScreensTest {
    MainActivity home;

    static DataSource source(int raw) {
        // Builds the data source key for a raw id inside this package, so it can be compared with
        // a player's recorded data source.
        return DataSource.toDataSource("android.resource://disable.earphone.disable.headphone.stereotest.speakertest/" + raw);
    }

    @Before
    public void startHome() {
        for (int raw : new int[]{R.raw.left_audio, R.raw.right_audio, R.raw.both_audio, R.raw.audio_testing}) {
            // Registers a 1000 ms length and no preparation delay for each raw sound, so the
            // shadow player knows them before any screen plays one. This runs before each test.
            ShadowMediaPlayer.addMediaInfo(source(raw), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        home = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void headphoneTestPlaysLeftRightAndBoth() {
        home.findViewById(R.id.btnTestHeadphones).performClick();
        ActivityController<TestLeftRightHeadphoneActivity> screen = follow(home, TestLeftRightHeadphoneActivity.class);
        TestLeftRightHeadphoneActivity activity = screen.get();
        MediaPlayer previous = null;
        int[][] choices = {{R.id.linLeftStereoTest, R.raw.left_audio}, {R.id.linRightStereoTest, R.raw.right_audio},
                {R.id.linBothStereoTest, R.raw.both_audio}};
        // Each tap should leave a new player started on that row's sound and the one before it
        // released, which the shadow reports as END.
        for (int[] choice : choices) {
            activity.findViewById(choice[0]).performClick();
            assertEquals(State.STARTED, shadowOf(activity.mediaPlayer).getState());
            assertEquals(source(choice[1]), shadowOf(activity.mediaPlayer).getDataSource());
            if (previous != null) assertEquals(State.END, shadowOf(previous).getState());
            previous = activity.mediaPlayer;
        }
        // Stopping the screen releases the last player too.
        screen.pause().stop();
        assertEquals(State.END, shadowOf(previous).getState());
    }

    @Test
    public void speakerTestPlaysAndPausesItsSound() {
        home.findViewById(R.id.btnTestSpeaker).performClick();
        ActivityController<SpeakerTestActivity> screen = follow(home, SpeakerTestActivity.class);
        ImageView button = screen.get().findViewById(R.id.ivPlayPause);
        button.performClick();
        MediaPlayer player = screen.get().mediaPlayer;
        assertEquals(source(R.raw.audio_testing), shadowOf(player).getDataSource());
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(R.drawable.pause_icon, imageOf(button));
        // The second tap pauses the same player object rather than creating a new one.
        button.performClick();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(R.drawable.play_icon, imageOf(button));
        // A third tap resumes. Stopping the screen then releases the player and resets the icon to
        // play.
        button.performClick();
        screen.pause().stop();
        assertEquals(State.END, shadowOf(player).getState());
        assertEquals(R.drawable.play_icon, imageOf(button));
    }

    @Test
    public void speakerCleanerStartsAndStopsItsTone() {
        home.findViewById(R.id.btnSpeakerCleaner).performClick();
        ActivityController<SpeakerCleanerActivity> screen = follow(home, SpeakerCleanerActivity.class);
        ImageView button = screen.get().findViewById(R.id.ivPlayPause);
        button.performClick();
        AudioTrack track = screen.get().audioTrack;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        assertEquals(R.drawable.pause_icon, imageOf(button));
        button.performClick();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        // After stop the field is null, which the click handler reads as off.
        assertNull(screen.get().audioTrack);
        assertEquals(R.drawable.play_icon, imageOf(button));

        // Starting again builds a fresh track, read here before onStop clears the field.
        button.performClick();
        track = screen.get().audioTrack;
        screen.pause().stop();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        assertEquals(R.drawable.play_icon, imageOf(button));
    }
}
