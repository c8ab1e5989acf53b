package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;

import server.StandInServer;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, with the stand-in
 * server up, and shows what each screen holds. Run it with the README's start command; the input
 * (system property "input") is a list of steps separated by ';':
 * {@code type ID TEXT} (into the view of that id name), {@code click ID}, {@code back}.
 * After each step it follows the activity that the screen starts and prints the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The activity on screen. */
    Activity current;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        show("start");
        for (String step : System.getProperty("input", "").split(";")) {
            String[] word = step.trim().split(" ", 3);
            if (word[0].isEmpty()) {
                continue;
            }
            if (word[0].equals("type")) {
                ((EditText) view(word[1])).setText(word.length > 2 ? word[2] : "");
            } else if (word[0].equals("click")) {
                view(word[1]).performClick();
            } else if (word[0].equals("back")) {
                current.onBackPressed();
            }
            settle();
            show(step.trim());
        }
    }

    /** Builds and shows the activity that the intent names. */
    void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        current = controller.setup().get();
        settle();
    }

    /** Lets the main looper and the server's replies run, then follows a started activity. */
    void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Intent next = Shadows.shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        }
    }

    View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        return current.findViewById(id);
    }

    /** Prints the screen's class and the text of each shown text view. */
    void show(String after) {
        System.out.println("== after \"" + after + "\": " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "  ");
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  toast: " + toast);
        }
    }

    void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = "";
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // a view without an id, or with a generated one
            }
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + id + ": " + shown);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }
}
