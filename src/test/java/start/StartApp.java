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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.CaptchaImageView;
import server.StandInServer;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, with the stand-in
 * server up, and shows what each screen holds. Run it with the README's start command; the input
 * (system property "input") is a list of steps separated by ';':
 * {@code type ID TEXT} (into the view of that id name; a TEXT of {@code @ID2} types what view ID2
 * shows, for the captcha picture its code), {@code click ID}, {@code back}.
 * After each step it follows the activity that the screen starts and prints the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The activity on screen, and what drives its lifecycle. */
    Activity current;
    ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception {
        launch();
        show("start");
        for (String step : System.getProperty("input", "").split(";")) {
            String[] word = step.trim().split(" ", 3);
            if (word[0].isEmpty()) {
                continue;
            }
            if (word[0].equals("type")) {
                String text = word.length > 2 ? word[2] : "";
                ((EditText) view(word[1])).setText(text.startsWith("@") ? shown(view(text.substring(1))) : text);
            } else if (word[0].equals("click")) {
                view(word[1]).performClick();
            } else if (word[0].equals("back")) {
                current.onBackPressed();
            }
            settle();
            show(step.trim());
        }
    }

    /** Starts the stand-in server and opens the manifest's launcher activity. */
    void launch() throws Exception {
        StandInServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds and shows the activity that the intent names. */
    void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (controller != null) {
            // the screen left behind stops, as under the new one on a device
            controller.pause().stop();
            if (current.isFinishing()) {
                controller.destroy();
            }
        }
        controller = Robolectric.buildActivity(type, intent);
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

    /** The window on top: a shown dialog's, else the activity's. */
    View top() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The view of that id name (the app's, or the platform's, as a dialog's button1) on top. */
    View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) {
            id = current.getResources().getIdentifier(idName, "id", "android");
        }
        return top().findViewById(id);
    }

    /** Prints the screen's class and the text of each shown text view. */
    void show(String after) {
        System.out.println("== after \"" + after + "\": " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "  ");
        if (top() != current.getWindow().getDecorView()) {
            System.out.println("  dialog:");
            print(top(), "    ");
        }
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  toast: " + toast);
        }
    }

    /** A text view's text (or hint), or the code that a captcha picture draws. */
    CharSequence shown(View v) {
        if (v instanceof CaptchaImageView) {
            return ((CaptchaImageView) v).getCaptchaCode();
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            return t.getText().length() > 0 ? t.getText() : t.getHint();
        }
        return null;
    }

    /** The shown text view under v whose text is that text. */
    View withText(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView t && text.contentEquals(t.getText())) {
            return v;
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence shown = shown(v);
        if (shown != null && shown.length() > 0) {
            String id = "";
            try {
                id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // a view with a generated id
            }
            System.out.println(indent + id + ": " + shown);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }
}
