/*
 * Fills the about screen's version label from the package manager's record of this app's own
 * package, and turns the toolbar's up arrow into a back press. The toolbar takes the place of the
 * action bar but shows no title, only the up arrow.
 */
package disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import disable.earphone.disable.headphone.stereotest.speakertest.R;

/** Shows the app's name and the version that its manifest declares. */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView tvAppVersion = findViewById(R.id.tvAppVersion);
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup fails, the error is logged and the label keeps whatever text the layout gives
            // it.
            tvAppVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NameNotFoundException", "" + e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
