package disable.earphone.disable.headphone.stereotest.speakertest.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import disable.earphone.disable.headphone.stereotest.speakertest.MainActivity;
import disable.earphone.disable.headphone.stereotest.speakertest.R;

/**
 * Follows the headset plug broadcast for the home screen, which registers it while started. The
 * broadcast is sticky, so each registration delivers the current plug state again.
 */
public class PlugInReceiver extends BroadcastReceiver {
    /**
     * Static, so other code reads the last delivered state. It changes only while the home screen
     * has this receiver registered.
     */
    public static boolean isPlugged;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is 1 when a headset is plugged and 0 when not. A missing extra counts as
        // unplugged.
        isPlugged = intent.getIntExtra("state", 0) == 1;
        // The same choice as MainActivity.onCreate: speaker mode first, then a plugged headset,
        // else the layout's own image.
        if (MainActivity.state == 1)
            MainActivity.ivEarphone.setImageResource(R.drawable.ic_speaker_mode);
        else if (isPlugged)
            MainActivity.ivEarphone.setImageResource(R.drawable.ic_headphone_mode);
        else
            MainActivity.ivEarphone.setImageResource(R.drawable.ic_stereo);
    }
}
