/*
 * Drives one lazily created MediaPlayer with a single toggle button whose icon mirrors whether the
 * player is playing. A tap pauses a playing sound; otherwise it starts the sound, creating the
 * player first if needed. Leaving the screen releases the player and resets the icon, so the next
 * visit builds a new one.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Plays a test sound through the speaker; the same button pauses it. */
public class SpeakerTestActivity extends AppCompatActivity {
    ImageView ivPlayPause;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_test);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ivPlayPause = findViewById(R.id.ivPlayPause);
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying is false both when paused and when the sound has ended, so either case
                // falls through to start. That resumes from the paused position, or begins again
                // after completion.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ivPlayPause.setImageResource(R.drawable.play_icon);
                } else {
                    if (mediaPlayer == null) {
                        // Created once and kept between taps, so pause and resume act on the same
                        // player.
                        mediaPlayer = MediaPlayer.create(SpeakerTestActivity.this, R.raw.audio_testing);
                        // At the end of the sound the button offers play again.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ivPlayPause.setImageResource(R.drawable.play_icon);
                            }
                        });
                    }
                    mediaPlayer.start();
                    ivPlayPause.setImageResource(R.drawable.pause_icon);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Stop then release frees the player. Nulling the field makes the next tap create a
            // new player instead of using a released one.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            ivPlayPause.setImageResource(R.drawable.play_icon);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
