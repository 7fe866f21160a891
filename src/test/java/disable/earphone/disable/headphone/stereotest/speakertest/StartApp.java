package disable.earphone.disable.headphone.stereotest.speakertest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric, its host here: launches MainActivity as the launcher does and
 * prints what the home screen shows. Not part of the test suite; run it with
 * {@code mvn -B -ntp test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setupActivity runs create, start and resume, as a launch does.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Started " + activity.getString(R.string.app_name));
        // android.R.id.content holds the layout set by setContentView.
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id are printed by class name alone.
        if (view.getId() != View.NO_ID) line += " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // 0 means the drawable came from no resource, so no name is looked up.
            if (image != 0) line += " image " + view.getResources().getResourceEntryName(image);
        }
        System.out.println(line);
        // Depth first, two more spaces of indent per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
