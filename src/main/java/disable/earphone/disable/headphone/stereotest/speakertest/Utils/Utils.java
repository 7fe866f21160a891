/*
 * Static helpers shared by screens: a connectivity check, the stored ads setting, and one app-wide
 * progress dialog held in a static field between initProgress and dismissProgress.
 */
package disable.earphone.disable.headphone.stereotest.speakertest.Utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import disable.earphone.disable.headphone.stereotest.speakertest.R;

public class Utils {
    /** The progress dialog that initProgress shows, until dismissProgress closes it. */
    private static Dialog progressDialog;

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The ads setting kept in the app's "recPfr" preferences; 1 asks for non-personalized ads.
     * 0 when nothing is stored.
     */
    public static int getAds(Context context) {
        return context.getSharedPreferences("recPfr", Context.MODE_PRIVATE).getInt("ads", 0);
    }

    public static void initProgress(Context context, String message) {
        // Closing any earlier dialog first keeps at most one tracked at a time. Because of
        // setCancelable(false), back or an outside tap won't close it; only dismissProgress will.
        dismissProgress();
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.dialog_loading);
        ((TextView) progressDialog.findViewById(R.id.dialog_loading_txt_message)).setText(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the field never points at a dialog that
        // has already been closed.
        progressDialog = null;
    }
}
