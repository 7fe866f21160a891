/*
 * Builds one second of a sine tone in memory, hands it to a static AudioTrack that loops it
 * without end, and frees the track when the button is tapped again or the screen stops. The
 * audioTrack field doubles as the on/off state: null means silent.
 */
package disable.earphone.disable.headphone.stereotest.speakertest;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Plays a low tone in a loop, to shake dust and water out of the speaker; the same button stops it. */
public class SpeakerCleanerActivity extends AppCompatActivity {
    static final int SAMPLE_RATE = 44100;
    static final int FREQUENCY = 165;
    ImageView ivPlayPause;
    AudioTrack audioTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_cleaner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ivPlayPause = findViewById(R.id.ivPlayPause);
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioTrack == null) {
                    startTone();
                    ivPlayPause.setImageResource(R.drawable.pause_icon);
                } else {
                    stopTone();
                }
            }
        });
    }

    /**
     * One second of the tone, as 16-bit little-endian samples, holds a whole number of its waves,
     * so it loops without a click.
     */
    void startTone() {
        byte[] samples = new byte[SAMPLE_RATE * 2];
        for (int i = 0; i < SAMPLE_RATE; i++) {
            // Scales the sine to the full 16-bit range and truncates. At i = 67 the angle is about
            // 1.5751 rad and the sine almost 1, giving 32766, which is stored as low byte 0xFE and
            // then high byte 0x7F.
            short sample = (short) (Math.sin(2 * Math.PI * FREQUENCY * i / SAMPLE_RATE) * Short.MAX_VALUE);
            samples[2 * i] = (byte) sample;
            samples[2 * i + 1] = (byte) (sample >> 8);
        }
        // Static mode needs the buffer size up front: 44100 samples × 2 bytes = 88200 bytes, and
        // the whole buffer is written before play.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length, AudioTrack.MODE_STATIC);
        audioTrack.write(samples, 0, samples.length);
        // Loop points count frames, not bytes, so 0 to 44100 covers the full second; -1 repeats it
        // until stop.
        audioTrack.setLoopPoints(0, SAMPLE_RATE, -1);
        audioTrack.play();
    }

    void stopTone() {
        // Does nothing when no track exists, so onStop after a manual stop has no effect. Nulling
        // the field lets the next tap build a fresh track.
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
            ivPlayPause.setImageResource(R.drawable.play_icon);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTone();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
