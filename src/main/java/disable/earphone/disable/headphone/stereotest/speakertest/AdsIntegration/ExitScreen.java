/*
 * Two buttons decide how far the finish reaches.
 */
package disable.earphone.disable.headphone.stereotest.speakertest.AdsIntegration;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import disable.earphone.disable.headphone.stereotest.speakertest.R;

/** Asks before leaving: yes closes every screen of the app, no returns to the home screen. */
public class ExitScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);

        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity ends this activity and the ones beneath it in the task that share
                // its affinity, so nothing is left to go back to.
                ActivityCompat.finishAffinity(ExitScreen.this);
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen finishes, and the screen that started it comes back to the
                // front.
                finish();
            }
        });
    }
}
