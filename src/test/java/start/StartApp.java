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
 * shows, for the captcha picture its code), {@code click ID}, {@code touch ID}, {@code tap TEXT}, {@code hold TEXT} (a long press), {@code pick TEXT},
 * {@code date ID D/M/YYYY}, {@code time ID HH:MM}, {@code check ID} and {@code back} (see run).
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
            if (!step.isBlank()) {
                run(step);
                show(step.trim());
            }
        }
    }

    /**
     * Does one step as a user does it, then lets the app's work end: {@code type ID TEXT},
     * {@code click ID}, {@code tap TEXT} (the shown text; the click goes to the nearest of its
     * parents that takes clicks, or to its row of a list), {@code pick TEXT} (an item of the
     * shown list popup or list dialog, of a shown spinner or of the options menu), {@code date ID D/M/YYYY}
     * and {@code time ID HH:MM} (in the picker that touching or clicking the view opens),
     * {@code touch ID} (a finger down and up on the view, which opens a picker that listens
     * for touches), {@code check ID} and {@code back}.
     */
    void run(String step) throws Exception {
        String[] word = step.trim().split(" ", 3);
        String rest = step.trim().substring(word[0].length()).trim();
        switch (word[0]) {
            case "type" -> {
                String text = word.length > 2 ? word[2] : "";
                ((EditText) view(word[1])).setText(text.startsWith("@") ? shown(view(text.substring(1))) : text);
            }
            case "click" -> view(word[1]).performClick();
            case "touch" -> touch(view(word[1]));
            case "tap" -> tap(rest);
            case "hold" -> hold(rest);
            case "pick" -> pick(rest);
            case "date" -> date(word[1], word[2]);
            case "time" -> time(word[1], word[2]);
            case "check" -> {
                android.widget.CompoundButton box = (android.widget.CompoundButton) view(word[1]);
                if (!box.isChecked()) {
                    box.performClick();
                }
            }
            case "back" -> current.onBackPressed();
            default -> throw new IllegalArgumentException("no step " + word[0]);
        }
        settle();
    }

    /** Does the steps, separated by ';'. */
    void steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                run(step);
            }
        }
    }

    /** Clicks the shown text (on top, or in a shown popup): its nearest parent that takes clicks, or its row of a list. */
    void tap(String text) {
        View v = withText(top(), text);
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && popup != null && popup.isShowing()) {
            v = withText(popup.getContentView(), text);
        }
        if (v == null) {
            throw new AssertionError("no shown text \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        for (; v != null; v = v.getParent() instanceof View p ? p : null) {
            if (v.getParent() instanceof android.widget.AdapterView<?> list) {
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" takes no clicks");
    }

    /** Long-presses the shown text: its nearest parent that takes long clicks, or its row of a list. */
    void hold(String text) {
        View v = withText(top(), text);
        for (; v != null; v = v.getParent() instanceof View p ? p : null) {
            if (v.getParent() instanceof android.widget.AdapterView<?> list && list.getOnItemLongClickListener() != null) {
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        throw new AssertionError("no shown text \"" + text + "\" that takes long clicks");
    }

    /** Picks the item of that text: of the shown list popup or list dialog, of a shown spinner, or of the options menu. */
    void pick(String text) {
        View top = top();
        android.widget.ListView list = top != current.getWindow().getDecorView() ? find(top, android.widget.ListView.class, null) : null;
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (list == null && popup != null && popup.isShowing()) {
            list = find(popup.getContentView(), android.widget.ListView.class, null);
        }
        if (list != null) {
            int i = indexOf(list.getAdapter(), text);
            if (i >= 0) {
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        android.widget.Spinner spinner = find(top, android.widget.Spinner.class, text);
        if (spinner != null) {
            spinner.setSelection(indexOf(spinner.getAdapter(), text));
            return;
        }
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(current);
        current.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        current.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (text.contentEquals(String.valueOf(menu.getItem(i).getTitle()))) {
                current.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("nothing to pick named \"" + text + "\" on " + current.getClass().getSimpleName());
    }

    /** The position of the item shown as that text, or -1. */
    static int indexOf(android.widget.Adapter items, String text) {
        for (int i = 0; items != null && i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)).trim())) {
                return i;
            }
            View row = items.getView(i, null, new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
            if (withText(row, text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The first shown view under v of that type (holding an item of that text, when given). */
    <T extends View> T find(View v, Class<T> type, String item) {
        if (!v.isShown()) {
            return null;
        }
        if (type.isInstance(v) && (item == null || indexOf(((android.widget.AdapterView<?>) v).getAdapter(), item) >= 0)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type, item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the view (finger down and up), and clicks it if that opened no dialog; the dialog then on top. */
    android.app.Dialog opener(String id) throws Exception {
        View v = view(id);
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        touch(v);
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() == before) {
            v.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** A finger down and up on the view. */
    static void touch(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the day D/M/YYYY in the date picker that the view opens, and confirms it. */
    void date(String id, String day) throws Exception {
        int[] d = java.util.Arrays.stream(day.split("/")).mapToInt(Integer::parseInt).toArray();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) opener(id);
        picker.updateDate(d[2], d[1] - 1, d[0]);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the time HH:MM in the time picker that the view opens, and confirms it. */
    void time(String id, String time) throws Exception {
        String[] t = time.split(":");
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) opener(id);
        picker.updateTime(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Starts the stand-in server and opens the manifest's launcher activity. */
    void launch() throws Exception {
        ShadowRequestQueue.stopAll();
        ShadowRequestQueue.pending.clear();
        // as in a new process, the view models' factory takes this run's application (its
        // singleton would keep an earlier test's, whose session has ended)
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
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

    /** Goes back to the screen that started the one on top for a result, handing it that result (as a device does). */
    void returnTo(Activity screen) throws Exception {
        org.robolectric.shadows.ShadowActivity chooser = Shadows.shadowOf(current);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        current = screen;
        Shadows.shadowOf(screen).receiveResult(started.intent, chooser.getResultCode(), chooser.getResultIntent());
        settle();
    }

    /** What the app started in other apps (a browser's page, a dialer), latest last: tests play those apps. */
    final java.util.List<Intent> outside = new java.util.ArrayList<>();

    /**
     * Lets the app's work end: the main looper's tasks (and those it schedules within a second,
     * up to ten seconds of the app's time), the requests in Volley's queues, those that the
     * stand-in server is answering, and the app's background threads while they run; then
     * follows the last activity started.
     */
    void settle() throws Exception {
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 60_000;
        java.time.Duration ahead = java.time.Duration.ZERO;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            main.idle();
            if (!ShadowRequestQueue.pending.isEmpty() || StandInServer.busy() || workersBusy() || coroutinesQueued()) {
                quiet = 0;
                Thread.sleep(2);
                continue;
            }
            java.time.Duration next = main.getNextScheduledTaskTime().minusMillis(android.os.SystemClock.uptimeMillis());
            if (!main.isIdle() || main.getNextScheduledTaskTime().isZero() || next.toMillis() > 1000
                    || ahead.toMillis() > 10_000) {
                quiet++;
                // a quiet spell of some 40 ms: on a loaded machine a worker may take that long to pick up a task
                Thread.sleep(8);
                continue;
            }
            ahead = ahead.plus(next);
            main.idleFor(next);
        }
        // the last screen started is on top, as on a device; intents for other apps go to outside
        // (Robolectric hands the started intents latest first)
        java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
        for (Intent next; (next = Shadows.shadowOf(current).getNextStartedActivity()) != null; ) {
            started.addFirst(next);
        }
        Intent last = null;
        for (Intent next : started) {
            if (next.getComponent() != null) {
                last = next;
            } else {
                outside.add(next);
            }
        }
        if (last != null) {
            open(last);
        }
    }

    /** Whether a thread of the app's background pools (coroutines, executors, AsyncTask) is running now. */
    static boolean workersBusy() {
        ThreadGroup all = Thread.currentThread().getThreadGroup();
        while (all.getParent() != null) {
            all = all.getParent();
        }
        Thread[] threads = new Thread[all.activeCount() + 16];
        for (Thread t : java.util.Arrays.copyOf(threads, all.enumerate(threads))) {
            String name = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (name.startsWith("DefaultDispatcher-worker")
                    || name.startsWith("AsyncTask") || name.startsWith("pool-"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the coroutines' scheduler holds tasks that no worker has taken yet (on a loaded
     * machine the worker woken for one may not run at once).
     */
    static boolean coroutinesQueued() throws ReflectiveOperationException {
        Object dispatcher = Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler").getField("INSTANCE").get(null);
        java.lang.reflect.Field field = dispatcher.getClass().getSuperclass().getDeclaredField("coroutineScheduler");
        field.setAccessible(true);
        kotlinx.coroutines.scheduling.CoroutineScheduler scheduler = (kotlinx.coroutines.scheduling.CoroutineScheduler) field.get(dispatcher);
        return !scheduler.globalCpuQueue.isEmpty() || !scheduler.globalBlockingQueue.isEmpty();
    }

    /** The window on top: the latest dialog still showing over the current screen, else the activity's. */
    View top() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper wrapper) {
                owner = wrapper.getBaseContext();
            }
            if (shown.get(i).isShowing() && (owner == current || !(owner instanceof Activity))) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return current.getWindow().getDecorView();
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
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView t && text.contentEquals(t.getText())) {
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
