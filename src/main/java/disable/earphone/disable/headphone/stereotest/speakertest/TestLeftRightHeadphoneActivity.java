/*
 * Keeps at most one MediaPlayer alive: each tap on a channel row releases the previous player,
 * then creates and starts a new one from that row's raw sound. The same release runs when the
 * screen stops.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Plays a tone on the left channel, the right channel or both, so that each side of the headphones
 * can be checked.
 */
public class TestLeftRightHeadphoneActivity extends AppCompatActivity {
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_left_right_headphone);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.linLeftStereoTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(R.raw.left_audio);
            }
        });
        findViewById(R.id.linRightStereoTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(R.raw.right_audio);
            }
        });
        findViewById(R.id.linBothStereoTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(R.raw.both_audio);
            }
        });
    }

    /** Stops the sound that is playing, if any, and starts the given one. */
    void play(int rawId) {
        // Stopping first means a tap cuts off the sound in progress, even when the same row is
        // tapped again, which restarts it from the beginning.
        stopPlaying();
        // No completion listener is set, so a finished player stays in the field until the next
        // tap or onStop releases it.
        mediaPlayer = MediaPlayer.create(this, rawId);
        mediaPlayer.start();
    }

    void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field makes a second call, such as onStop after a tap, do nothing.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlaying();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
