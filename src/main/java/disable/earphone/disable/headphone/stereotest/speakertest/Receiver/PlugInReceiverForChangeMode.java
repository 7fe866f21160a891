package disable.earphone.disable.headphone.stereotest.speakertest.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import disable.earphone.disable.headphone.stereotest.speakertest.ChangeModeActivity;
import disable.earphone.disable.headphone.stereotest.speakertest.MainActivity;
import disable.earphone.disable.headphone.stereotest.speakertest.R;

/**
 * Follows the headset plug broadcast for the change-mode screen, which registers it while started.
 * The broadcast is sticky, so each registration delivers the current plug state again.
 */
public class PlugInReceiverForChangeMode extends BroadcastReceiver {
    /**
     * Kept apart from PlugInReceiver.isPlugged. Each flag updates only while its own screen has
     * its receiver registered.
     */
    public static boolean isPlugged;

    @Override
    public void onReceive(Context context, Intent intent) {
        isPlugged = intent.getIntExtra("state", 0) == 1;
        // The same choice as ChangeModeActivity.onCreate: speaker mode first, then a plugged
        // headset, else the layout's own look with neither selected.
        boolean speaker = MainActivity.state == 1;
        // The two options are never both selected. Example: plugged with state 1 gives speaker
        // selected and earphone not.
        show(context, !speaker && isPlugged, speaker);
    }

    /**
     * Needs ChangeModeActivity's static views to be set. Each option shows either its checked view
     * in black or its disabled view in grey, never both.
     */
    private static void show(Context context, boolean earphone, boolean speaker) {
        ChangeModeActivity.tvEarphone.setTextColor(context.getResources().getColor(earphone ? R.color.colorTextBlack : R.color.colorTextGrey));
        ChangeModeActivity.tvSpeaker.setTextColor(context.getResources().getColor(speaker ? R.color.colorTextBlack : R.color.colorTextGrey));
        ChangeModeActivity.llEMChecked.setVisibility(earphone ? View.VISIBLE : View.GONE);
        ChangeModeActivity.llEMDisable.setVisibility(earphone ? View.GONE : View.VISIBLE);
        ChangeModeActivity.llSMChecked.setVisibility(speaker ? View.VISIBLE : View.GONE);
        ChangeModeActivity.llSMDisable.setVisibility(speaker ? View.GONE : View.VISIBLE);
    }
}
