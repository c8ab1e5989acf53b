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
 * shows, for the captcha picture its code), {@code fill LABEL = TEXT} (into the text box that the label names;
 * {@code fill LABEL in TEXT2 = TEXT}, the one of a row), {@code click ID}, {@code touch ID}, {@code draw ID} (a finger's stroke),
 * {@code enter ID} (the keyboard's Enter key), {@code tap TEXT}, {@code hold TEXT} (a long press),
 * {@code swipe left TEXT} or {@code swipe right TEXT} (a list's row), {@code pick TEXT},
 * {@code date ID D/M/YYYY}, {@code time ID HH:MM} (ID or a box's LABEL), {@code check ID}, {@code allow} (the permissions asked),
 * {@code file PATH} (the picker's or camera's answer), {@code say TEXT} (the speech heard), {@code location LAT LON}
 * (the device's location fix), {@code scan TEXT} (a QR code shown to the camera), {@code up} (the toolbar's arrow),
 * {@code restart} (the app closed and started again from its launcher), {@code background MINUTES} (the app in the
 * background for that long) and {@code back} (see run).
 * After each step it follows the activity that the screen starts, or goes back to the one beneath
 * when the screen has finished, and prints the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The activity on screen, and what drives its lifecycle. */
    Activity current;
    ActivityController<? extends Activity> controller;

    /** The screens opened and not finished, the one on screen first. */
    final java.util.Deque<ActivityController<? extends Activity>> screens = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        launch();
        // the device's shared storage, where the app saves downloads (the tests give their own)
        Shadows.shadowOf(current.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder(
                "primary", android.os.Environment.getExternalStorageDirectory(), "Internal storage", android.os.UserHandle.getUserHandleForUid(0), "mounted").build());
        // the device's speech recognition service (the tests give their own)
        android.content.ComponentName recognizer = new android.content.ComponentName("com.example.speech", "com.example.speech.Recognizer");
        Shadows.shadowOf(current.getPackageManager()).addServiceIfNotPresent(recognizer);
        Shadows.shadowOf(current.getPackageManager()).addIntentFilterForService(recognizer, new android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE));
        gallery();
        show("start");
        for (String step : System.getProperty("input", "").split(";")) {
            if (!step.isBlank()) {
                run(step);
                show(step.trim());
            }
        }
    }

    /** The device's media store: it keeps each image inserted, tells its type and hands its bytes on. */
    static void gallery() {
        org.robolectric.shadows.ShadowContentResolver resolver = Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        java.util.Map<android.net.Uri, String> types = new java.util.HashMap<>();
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new android.content.ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public String getType(android.net.Uri uri) {
                return types.get(uri);
            }

            public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
                return null;
            }

            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                android.net.Uri image = android.content.ContentUris.withAppendedId(uri, types.size() + 1);
                types.put(image, values.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE));
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                resolver.registerOutputStreamSupplier(image, () -> bytes);
                resolver.registerInputStreamSupplier(image, () -> new java.io.ByteArrayInputStream(bytes.toByteArray()));
                return image;
            }

            public int delete(android.net.Uri uri, String selection, String[] args) {
                return types.remove(uri) == null ? 0 : 1;
            }

            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                return types.containsKey(uri) ? 1 : 0;
            }
        });
    }

    /**
     * Does one step as a user does it, then lets the app's work end: {@code type ID TEXT},
     * {@code fill LABEL = TEXT} (types into the shown text box whose hint, or its input layout's,
     * begins with the label, or else the first after the label's shown text; {@code LABEL in TEXT2}
     * the one in the row that shows TEXT2; type and fill want the box enabled and taking focus, and give it focus),
     * {@code click ID} (an ID names the shown view of that id, which click and check want enabled; {@code ID in TEXT} the one in the row
     * that shows TEXT, for click, touch, enter, date, time, check and draw), {@code enter ID} (the
     * keyboard's Enter key on the text box), {@code tap TEXT} (a finger down and up on the shown
     * text, which the nearest of its parents that takes clicks takes, or its row of a list; a text
     * that takes no clicks is touched; an open drawer's first, a list's row scrolled to),
     * {@code swipe left TEXT} and {@code swipe right TEXT} (a list's row), {@code pick TEXT} (an item of the
     * shown list popup or list dialog, of a shown spinner or of the options menu), {@code date ID D/M/YYYY}
     * and {@code time ID HH:MM} (in the picker that touching or clicking the view opens; a LABEL in place of
     * the ID names a text box as for fill), {@code draw ID} (a finger's stroke across the view),
     * {@code touch ID} (a finger down and up on the view, which opens a picker that listens
     * for touches), {@code check ID}, {@code allow} (the permissions that the screen asks for,
     * as the user's Allow), {@code file PATH} (the file at that path, for the picker or camera
     * that the screen asked another app for), {@code say TEXT} (the words that the screen's speech
     * recognizer hears), {@code location LAT LON} (the device's location fix), {@code scan TEXT} (the camera's
     * preview shows the QR code of the text), {@code restart} (the app closed and started again from
     * its launcher), {@code background MINUTES} (the app in the background for that many minutes, and
     * back) and {@code back} (to the dialog shown, else the screen).
     */
    void run(String step) throws Exception {
        String[] word = step.trim().split(" ", 3);
        String rest = step.trim().substring(word[0].length()).trim();
        switch (word[0]) {
            case "type" -> {
                String text = word.length > 2 ? word[2] : "";
                EditText box = typed(reached(word[1]), word[1]);
                box.setText(text.startsWith("@") ? shown(view(text.substring(1))) : text);
                // the cursor after the text, where typing leaves it
                box.setSelection(box.length());
            }
            case "fill" -> typed(box(rest.split(" = ", 2)[0]), rest.split(" = ", 2)[0]).setText(rest.split(" = ", 2)[1]);
            case "click" -> enabled(reached(rest)).performClick();
            case "touch" -> touch(reached(rest));
            case "draw" -> draw(reached(rest));
            case "enter" -> enter((TextView) reached(rest));
            case "tap" -> tap(rest);
            case "hold" -> hold(rest);
            case "swipe" -> swipe(word[1], word[2]);
            case "pick" -> pick(rest);
            case "date" -> date(rest.substring(0, rest.lastIndexOf(' ')), rest.substring(rest.lastIndexOf(' ') + 1));
            case "time" -> time(rest.substring(0, rest.lastIndexOf(' ')), rest.substring(rest.lastIndexOf(' ') + 1));
            case "check" -> {
                android.widget.CompoundButton box = (android.widget.CompoundButton) enabled(reached(rest));
                if (!box.isChecked()) {
                    box.performClick();
                }
            }
            case "allow" -> allow();
            case "file" -> file(rest);
            case "say" -> say(rest);
            case "location" -> locate(Double.parseDouble(word[1]), Double.parseDouble(word[2]));
            case "scan" -> scan(rest);
            case "up" -> {
                // the shown toolbar's navigation arrow
                java.util.List<View> shown = new java.util.ArrayList<>();
                shownViews(top(), shown);
                enabled(shown.stream().filter(v -> v instanceof android.widget.ImageButton && v.getParent() instanceof androidx.appcompat.widget.Toolbar)
                        .findFirst().orElseThrow(() -> new AssertionError("no toolbar arrow shown"))).performClick();
            }
            case "restart" -> restart();
            case "background" -> background(Integer.parseInt(rest));
            case "back" -> {
                // the device's back key goes to the dialog shown over the screen, else to the screen
                android.app.Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current.onBackPressed();
                }
            }
            default -> throw new IllegalArgumentException("no step " + word[0]);
        }
        settle();
    }

    /** The view, which a finger presses only while it is enabled. */
    View enabled(View v) {
        if (!v.isEnabled()) {
            // a box that the screen built has no id name: its label names it
            throw new AssertionError("the view " + (v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "\"" + (v instanceof TextView t ? hint(t) : "") + "\""
                    : v.getResources().getResourceEntryName(v.getId()))
                    + " is not enabled on " + current.getClass().getSimpleName());
        }
        return v;
    }

    /**
     * The text box, which a user types into only while it is enabled and a tap gives it focus (a box
     * that the screen made read-only takes none); the box gets focus, which the box that had it loses.
     */
    EditText typed(View v, String name) {
        if (!enabled(v).isFocusableInTouchMode()) {
            throw new AssertionError("the box " + name + " is read-only on " + current.getClass().getSimpleName());
        }
        v.requestFocus();
        return (EditText) v;
    }

    /** Does the steps, separated by ';'. */
    void steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                run(step);
            }
        }
    }

    /** Taps the shown text (on top, or in a shown popup): its nearest parent that takes clicks, or its row of a list. */
    void tap(String text) throws Exception {
        tap(text, true);
    }

    void tap(String text, boolean again) throws Exception {
        View drawer = openDrawer(top());
        View v = drawer != null ? reach(drawer, text) : null;
        v = v != null ? v : reach(top(), text);
        android.widget.PopupWindow popup = popup();
        if (v == null && popup != null) {
            v = withText(popup.getContentView(), text);
        }
        if (v == null && again) {
            // a screen still filling on a loaded machine: a user looks again a moment later
            Thread.sleep(500);
            settle();
            tap(text, false);
            return;
        }
        if (v == null) {
            throw new AssertionError("no shown text \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        View shown = v;
        for (; v != null; v = v.getParent() instanceof View p ? p : null) {
            if (v.getParent() instanceof android.widget.AdapterView<?> list) {
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                // a finger down and up: its touch listeners see it, and the click follows where they leave it
                finger(v, shown);
                return;
            }
        }
        if (!press(shown)) {
            throw new AssertionError("\"" + text + "\" takes no clicks or touches");
        }
    }

    /**
     * The shown text view under v whose text is that text; where a list's row that lies below the
     * shown ones holds it (a list view's or a recycler view's), the list is scrolled to that row first.
     */
    View reach(View v, String text) {
        View shown = withText(v, text);
        return shown == null && scroll(v, text) ? withText(v, text) : shown;
    }

    /**
     * Scrolls the shown list (a list view or a recycler view) that has a row of that text to that
     * row, and waits while the app has work (a list that loads its next page at its end); whether there was one.
     */
    boolean scroll(View v, String text) {
        android.widget.ListView rows = find(v, android.widget.ListView.class, text);
        androidx.recyclerview.widget.RecyclerView recycler = rows == null ? find(v, androidx.recyclerview.widget.RecyclerView.class, text) : null;
        if (rows != null) {
            rows.setSelection(indexOf(rows, text));
        } else if (recycler != null) {
            recycler.scrollToPosition(indexOf(recycler, text));
        } else {
            return false;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try {
            settle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return true;
    }

    /**
     * A finger's swipe (left or right) across the list's row that shows the text: down on the
     * row, moved across the list's width in small steps, and up.
     */
    void swipe(String side, String text) {
        View row = reach(top(), text);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = row.getParent() instanceof View p ? p : null;
        }
        if (row == null) {
            throw new AssertionError("no list's row that shows \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        View list = (View) row.getParent();
        float y = row.getY() + row.getHeight() / 2f;
        float from = list.getWidth() / 2f;
        float by = "left".equals(side) ? -list.getWidth() / 20f : list.getWidth() / 20f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, from + step * by, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, from + 10 * by, y, 0));
    }

    /** Long-presses the shown text: its nearest parent that takes long clicks, or its row of a list. */
    void hold(String text) {
        View v = reach(top(), text);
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
        android.widget.PopupWindow popup = popup();
        if (list == null && popup != null) {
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

    /** The position of the row that shows that text in the list (a list view, spinner or recycler view), or -1. */
    static int indexOf(View list, String text) {
        if (!(list instanceof androidx.recyclerview.widget.RecyclerView recycler)) {
            return indexOf(((android.widget.AdapterView<?>) list).getAdapter(), text);
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> rows = recycler.getAdapter();
        for (int i = 0; rows != null && i < rows.getItemCount(); i++) {
            // a row laid out is read as shown; another is made as the list makes it
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(i);
            if (row == null) {
                row = rows.createViewHolder(recycler, rows.getItemViewType(i));
                rows.bindViewHolder(row, i);
            }
            if (withText(row.itemView, text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The first shown view under v of that type (holding an item of that text, when given). */
    <T extends View> T find(View v, Class<T> type, String item) {
        if (!v.isShown() || besidePage(v)) {
            return null;
        }
        if (type.isInstance(v) && (item == null || indexOf(v, item) >= 0)) {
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

    /**
     * Touches the view (finger down and up), and clicks it if that opened no dialog; the dialog then on top.
     * A name that is no id name is a label, which names a text box as for fill.
     */
    android.app.Dialog opener(String id) throws Exception {
        String name = id.split(" in ", 2)[0];
        View v = id(name) != 0 ? reached(id) : box(id);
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

    /**
     * A finger's stroke across the view (a signature pad's, or the layout that holds the pad): down
     * at a quarter of its width, moved in small steps across to three quarters, up and down a
     * little, and up there.
     */
    static void draw(View v) {
        float from = v.getWidth() / 4f;
        float y = v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, from + step * v.getWidth() / 20f, y + (step % 2 == 0 ? -y : y) / 4, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 3 * from, y, 0));
    }

    /**
     * A finger down and up on the shown view, as a device hands it: to the view, else to the
     * nearest of its parents that takes the touch; whether one took it.
     */
    static boolean press(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View up ? up : null) {
            if (finger(p, v)) {
                return true;
            }
        }
        return false;
    }

    /** A finger down on the view p where the view v lies, and up when p takes it; whether p took it. */
    static boolean finger(View p, View v) {
        int[] at = new int[2];
        int[] from = new int[2];
        v.getLocationInWindow(at);
        p.getLocationInWindow(from);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent finger = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                at[0] - from[0] + 1, at[1] - from[1] + 1, 0);
        if (!p.dispatchTouchEvent(finger)) {
            return false;
        }
        finger.setAction(android.view.MotionEvent.ACTION_UP);
        p.dispatchTouchEvent(finger);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * The keyboard's Enter (action) key on the text box, as a keyboard sends it: the editor action
     * that the box asks the keyboard for (a search box's submit; an action that the box's listener
     * leaves comes to it as the Enter key's press and release), or the Enter key's press and
     * release where the box asks for none (a box of several lines).
     */
    void enter(TextView box) {
        android.view.inputmethod.EditorInfo asked = new android.view.inputmethod.EditorInfo();
        box.requestFocus();
        box.onCreateInputConnection(asked);
        if ((asked.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            box.onEditorAction(asked.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else {
            box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        }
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
        // and the file provider reads this run's folders (its cache would keep an earlier test's)
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        StandInServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The user closes the app (its screens close, as when it is swiped away from the recent apps)
     * and starts it again from its launcher: what the app stored on the device (preferences,
     * databases, files) and the stand-in's records stay.
     */
    void restart() throws Exception {
        while (!screens.isEmpty()) {
            ActivityController<? extends Activity> screen = screens.pop();
            if (screen == controller) {
                screen.pause().stop();
            }
            screen.destroy();
        }
        controller = null;
        launch();
    }

    /**
     * The app goes to the background (the home key) for that many minutes and comes back, as on a
     * device: the screen pauses and stops, and the app's process lifecycle (which App observes)
     * stops; the device's clock goes on those minutes: the main looper's (the app's timers run),
     * and, for the JVM's clock that the app reads (Calendar) and that the run can't move, the time
     * that the app stored on going to the background moves back as much; then the screen restarts,
     * the process lifecycle starts and the screen resumes.
     */
    void background(int minutes) throws Exception {
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        if (!process.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            // the app has been in the foreground since its screen started (the process lifecycle isn't tied to the screens here)
            process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        }
        controller.pause().stop();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        android.content.SharedPreferences time = ((ixvonor.allsec.com.AllsecSmartPayMobileApp.App) RuntimeEnvironment.getApplication()).timePrefs;
        time.edit().putLong("background_time", time.getLong("background_time", 0L) - minutes * 60_000L).commit();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(minutes));
        controller.restart();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        controller.resume();
    }

    /** Builds and shows the activity that the intent names. */
    void open(Intent intent) throws Exception {
        open(intent, null);
    }

    /** Builds and shows the activity that the intent names, started for a result by the screen caller (when given). */
    void open(Intent intent, android.content.ComponentName caller) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (controller != null) {
            // the screen left behind stops, as under the new one on a device
            controller.pause().stop();
            if (current.isFinishing()) {
                controller.destroy();
                screens.remove(controller);
            }
        }
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !screens.isEmpty()) {
            // the new screen starts the task anew: the screens left in it close
            screens.pop().destroy();
        }
        controller = Robolectric.buildActivity(type, intent);
        Shadows.shadowOf(controller.get()).setCallingActivity(caller);
        current = controller.setup().get();
        screens.push(controller);
        settle();
    }

    /**
     * Goes back from the screen that has finished to the one beneath, as a device does: that one
     * starts again, gets the finished one's result when it asked for one, and resumes.
     */
    void returnBeneath() throws Exception {
        Activity finished = current;
        ActivityController<? extends Activity> done = screens.pop();
        controller = screens.peek();
        current = controller.get();
        done.pause();
        controller.restart();
        if (finished.getCallingActivity() != null) {
            org.robolectric.shadows.ShadowActivity result = Shadows.shadowOf(finished);
            Shadows.shadowOf(current).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        }
        controller.resume();
        done.stop().destroy();
        settle();
    }

    /** Goes back to the screen that started the one on top for a result, handing it that result (as a device does). */
    void returnTo(Activity screen) throws Exception {
        if (current == screen) {
            // the run went back to it when the one on top finished (returnBeneath)
            return;
        }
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
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < deadline; ) {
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
                // a quiet spell of some 80 ms: on a loaded machine (two cores) a worker may take that long to pick up a task
                Thread.sleep(8);
                continue;
            }
            ahead = ahead.plus(next);
            main.idleFor(next);
        }
        if (current.isDestroyed() && !current.isFinishing() && screens.peek() == controller && controller.get() != current) {
            // the screen recreated itself: the new one is on screen, for the same caller
            Shadows.shadowOf(controller.get()).setCallingActivity(current.getCallingActivity());
            current = controller.get();
        }
        slideDrawers(current.getWindow().getDecorView());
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
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(current).peekNextStartedActivityForResult();
            open(last, asked != null && asked.intent == last && asked.requestCode >= 0 ? current.getComponentName() : null);
        } else if (current.isFinishing() && org.robolectric.shadow.api.Shadow.extract(current) instanceof ShadowTaskActivity task && task.affinityFinished) {
            // finishAffinity: every screen of the task closes, and the app with them
            controller.pause().stop();
            while (!screens.isEmpty()) {
                screens.pop().destroy();
            }
        } else if (current.isFinishing() && screens.peek() == controller && (controller.get() == current || current.isDestroyed())
                && screens.size() > 1) {
            // (a screen that finished and then recreated itself closes all the same: its record is finishing)
            returnBeneath();
        }
    }

    /** The permissions request that allow answered last. */
    org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    /**
     * Answers the screen's request for permissions as the user's Allow does: grants them, and the
     * system's permission screen that the request started hands the screen the answer (which ends
     * the request in progress).
     */
    void allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            throw new AssertionError("no permission asked on " + current.getClass().getSimpleName());
        }
        answered = asked;
        Shadows.shadowOf(current.getApplication()).grantPermissions(asked.requestedPermissions);
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        do {
            request = Shadows.shadowOf(current).getNextStartedActivityForResult();
        } while (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction()));
        // PERMISSION_GRANTED is 0
        Shadows.shadowOf(current).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]));
    }

    /**
     * Answers the picker or camera that the screen asked another app for with the user's file at
     * that path: a picker hands back the file's content URI (from the device's shared storage,
     * where the file is put), a camera writes the picture where the app asked for it, or hands it
     * back small.
     */
    void file(String path) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(current).getNextStartedActivityForResult();
        Intent wanted = asked == null ? null : asked.intent;
        if (wanted != null && Intent.ACTION_CHOOSER.equals(wanted.getAction())) {
            wanted = wanted.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        }
        if (wanted == null || wanted.getComponent() != null || asked.requestCode < 0) {
            throw new AssertionError("no picker or camera asked on " + current.getClass().getSimpleName());
        }
        java.io.File picked = new java.io.File(path);
        Intent result = new Intent();
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(wanted.getAction())) {
            android.net.Uri output = wanted.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class);
            if (output == null) {
                result.putExtra("data", android.graphics.BitmapFactory.decodeFile(path));
            } else {
                try (java.io.OutputStream out = current.getContentResolver().openOutputStream(output)) {
                    java.nio.file.Files.copy(picked.toPath(), out);
                }
            }
        } else {
            java.io.File shared = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                    android.os.Environment.DIRECTORY_DOCUMENTS + "/" + picked.getName());
            shared.getParentFile().mkdirs();
            java.nio.file.Files.copy(picked.toPath(), shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            result.setData(androidx.core.content.FileProvider.getUriForFile(current, "com.allsec.AlsSmartPay.provider", shared))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Shadows.shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** Answers the speech recognizer that the screen listens with: the words heard, at the end of the speech. */
    void say(String words) {
        android.speech.SpeechRecognizer listening = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (listening == null || Shadows.shadowOf(listening).getLastRecognizerIntent() == null) {
            throw new AssertionError("no speech asked on " + current.getClass().getSimpleName());
        }
        android.os.Bundle heard = new android.os.Bundle();
        heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of(words)));
        Shadows.shadowOf(listening).triggerOnEndOfSpeech();
        Shadows.shadowOf(listening).triggerOnResults(heard);
    }

    /**
     * The device's location fix: Play services' fused location provider, which the emulated device
     * lacks, asks for the location permission and hands each fix to the screen that listens for
     * it; the run gives the app the permission, as the user's Allow does, and the shown screen the fix.
     */
    void locate(double latitude, double longitude) {
        Shadows.shadowOf(current.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((com.google.android.gms.location.LocationListener) current).onLocationChanged(fix);
    }

    /** Shows the camera's preview the QR code of the text: the frame that the camera hands the app's preview callback. */
    void scan(String text) throws Exception {
        android.hardware.Camera camera = ShadowOpenedCamera.opened;
        if (camera == null || !Shadows.shadowOf(camera).isPreviewing()) {
            throw new AssertionError("no camera preview on " + current.getClass().getSimpleName());
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // a preview frame (NV21): its first plane the light of each pixel, the code drawn black on white from the top left
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The drawer layouts shown under v. */
    static java.util.List<androidx.drawerlayout.widget.DrawerLayout> drawers(View v) {
        java.util.List<View> shown = new java.util.ArrayList<>();
        shownViews(v, shown);
        return shown.stream().filter(androidx.drawerlayout.widget.DrawerLayout.class::isInstance)
                .map(androidx.drawerlayout.widget.DrawerLayout.class::cast).toList();
    }

    /** The open drawer pane under v (on top of the screen's content), or null. */
    static View openDrawer(View v) {
        for (androidx.drawerlayout.widget.DrawerLayout layout : drawers(v)) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) layout.getChildAt(i).getLayoutParams()).gravity != 0
                        && layout.isDrawerOpen(layout.getChildAt(i))) {
                    return layout.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Ends a drawer's opening or closing slide (at most 600 ms), which runs as the screen draws (nothing draws here). */
    static void slideDrawers(View v) throws ReflectiveOperationException {
        for (androidx.drawerlayout.widget.DrawerLayout drawer : drawers(v)) {
            for (String side : new String[]{"mLeftDragger", "mRightDragger"}) {
                java.lang.reflect.Field dragger = androidx.drawerlayout.widget.DrawerLayout.class.getDeclaredField(side);
                dragger.setAccessible(true);
                if (((androidx.customview.widget.ViewDragHelper) dragger.get(drawer)).getViewDragState()
                        == androidx.customview.widget.ViewDragHelper.STATE_SETTLING) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
                    drawer.computeScroll();
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                }
            }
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
        android.app.Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /**
     * The latest popup window still showing over the current screen, or null: one that a screen
     * closed before (as the run's restart closes every screen) went with that screen's window.
     */
    android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getContentView() == null) {
            return null;
        }
        android.content.Context owner = popup.getContentView().getContext();
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper wrapper) {
            owner = wrapper.getBaseContext();
        }
        return owner == current || !(owner instanceof Activity) ? popup : null;
    }

    /** The latest dialog still showing over the current screen, or null. */
    android.app.Dialog dialog() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper wrapper) {
                owner = wrapper.getBaseContext();
            }
            if (shown.get(i).isShowing() && (owner == current || !(owner instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The id of that id name, the app's or else the platform's (as a dialog's button1); 0 for none. */
    int id(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        return id != 0 ? id : current.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * The view of that id name (the app's, or the platform's, as a dialog's button1) on top: the
     * shown one where rows repeat the id; {@code ID in TEXT} names the one whose row shows TEXT
     * (a list's row that shows TEXT below the shown ones is scrolled to when no shown row does).
     */
    View view(String idName) {
        String[] in = idName.split(" in ", 2);
        int id = id(in[0]);
        if (in.length > 1) {
            for (boolean again = true; ; again = false) {
                // of the views whose row shows TEXT, the one nearest to it
                View nearest = null;
                int near = Integer.MAX_VALUE;
                for (View v : shownViews(top(), id)) {
                    int up = rowDistance(v, id, in[1]);
                    if (up >= 0 && up < near) {
                        nearest = v;
                        near = up;
                    }
                }
                if (nearest != null) {
                    return nearest;
                }
                if (!again || !scroll(top(), in[1])) {
                    break;
                }
            }
            throw new AssertionError("no " + in[0] + " in a row that shows \"" + in[1] + "\" on " + current.getClass().getSimpleName());
        }
        View shown = shownView(top(), id);
        return shown != null ? shown : top().findViewById(id);
    }

    /**
     * How many parents up from v the nearest that shows the text lies, within v's row (the list's row
     * that holds it, the outer one of lists within lists; outside lists, the largest of its parents
     * that holds no other shown view of that id, the screen for a view with no id), or -1 where its row doesn't show the text.
     */
    static int rowDistance(View v, int id, String text) {
        View row = null;
        for (View p = v; p.getParent() instanceof View parent; p = parent) {
            if (parent instanceof android.widget.AdapterView<?> || parent instanceof androidx.recyclerview.widget.RecyclerView
                    && !(parent.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
                row = p;
            }
        }
        int up = 0;
        for (View p = v; withText(p, text) == null; p = (View) p.getParent(), up++) {
            if (p == row || !(p.getParent() instanceof View parent) || row == null && id != View.NO_ID && shownViews(parent, id).size() > 1) {
                return -1;
            }
        }
        return up;
    }

    /** The shown view of that id name, which a step's finger or keyboard reaches (a view that isn't shown can't be touched). */
    View reached(String idName) {
        View v = view(idName);
        if (v == null || !shownViews(top(), v.getId()).contains(v)) {
            throw new AssertionError("no shown view " + idName + " on " + current.getClass().getSimpleName());
        }
        return v;
    }

    /** The shown views of that id under v. */
    static java.util.List<View> shownViews(View v, int id) {
        java.util.List<View> shown = new java.util.ArrayList<>();
        shownViews(v, shown);
        return shown.stream().filter(s -> s.getId() == id).toList();
    }

    /** The first shown view of that id under v. */
    static View shownView(View v, int id) {
        return shownViews(v, id).stream().findFirst().orElse(null);
    }

    /**
     * The shown text box that the label names: the first whose hint (or its input layout's) begins
     * with the label, or the first after the shown text of the label (a form's row: the label, then its box);
     * {@code LABEL in TEXT} names, of those, the one whose row shows TEXT, nearest to it (as {@code ID in TEXT}, a list's row
     * below the shown ones scrolled to).
     */
    EditText box(String label) {
        return box(label, true);
    }

    EditText box(String label, boolean again) {
        String[] in = label.split(" in ", 2);
        java.util.List<View> shown = new java.util.ArrayList<>();
        shownViews(top(), shown);
        boolean after = false;
        EditText nearest = null;
        int near = Integer.MAX_VALUE;
        for (View v : shown) {
            if (v instanceof EditText box) {
                if (after || String.valueOf(hint(box)).startsWith(in[0])) {
                    int up = in.length > 1 ? rowDistance(box, box.getId(), in[1]) : 0;
                    if (up >= 0 && up < near) {
                        nearest = box;
                        near = up;
                    }
                    after = false;
                }
            } else if (v instanceof TextView t && in[0].equals(t.getText().toString().trim())) {
                after = true;
            }
        }
        if (nearest == null && again && in.length > 1 && scroll(top(), in[1])) {
            // a list's row below the shown ones, scrolled to
            return box(label, false);
        }
        if (nearest == null) {
            throw new AssertionError("no text box named \"" + label + "\" on " + current.getClass().getSimpleName());
        }
        return nearest;
    }

    /** A pager's page beside the screen, which a device shows only when swiped to. */
    static boolean besidePage(View v) {
        if (v.getParent() instanceof androidx.viewpager.widget.ViewPager pager) {
            // a page other than the current item's, where the pager's scroll (which a device runs as it draws) ends
            try {
                java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                return !((androidx.viewpager.widget.ViewPager.LayoutParams) v.getLayoutParams()).isDecor
                        && position.getInt(v.getLayoutParams()) != pager.getCurrentItem();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (!(v.getParent() instanceof View p && p.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return false;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] + v.getWidth() <= 0 || at[0] >= v.getResources().getDisplayMetrics().widthPixels;
    }

    /** The shown views under v, in the order of the screen (of a pager's pages, the one on the screen). */
    static void shownViews(View v, java.util.List<View> all) {
        if (v.isShown() && !besidePage(v)) {
            all.add(v);
            for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
                shownViews(g.getChildAt(i), all);
            }
        }
    }

    /** Prints the screen's class and the text of each shown text view. */
    void show(String after) {
        if (screens.isEmpty()) {
            System.out.println("== after \"" + after + "\": no screen (the app has closed)");
            return;
        }
        System.out.println("== after \"" + after + "\": " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "  ");
        if (top() != current.getWindow().getDecorView()) {
            System.out.println("  dialog:");
            print(top(), "    ");
        }
        android.widget.PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("  popup:");
            print(popup.getContentView(), "    ");
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current).getLastRequestedPermission();
        if (asked != null && asked != answered && java.util.Arrays.stream(asked.requestedPermissions)
                .anyMatch(permission -> current.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED)) {
            // the system's question over the screen, which allow answers
            System.out.println("  permission request: allow " + String.join(", ", asked.requestedPermissions) + "?");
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
            return t.getText().length() > 0 ? t.getText() : hint(t);
        }
        return null;
    }

    /** A text view's hint, or that of the input layout that shows it in its place. */
    static CharSequence hint(TextView box) {
        CharSequence hint = box.getHint();
        for (android.view.ViewParent p = box.getParent(); hint == null && p != null; p = p.getParent()) {
            hint = p instanceof com.google.android.material.textfield.TextInputLayout layout ? layout.getHint() : null;
        }
        return hint;
    }

    /** The shown text view under v whose text is that text. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || besidePage(v)) {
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
        if (v.getVisibility() != View.VISIBLE || besidePage(v)) {
            return;
        }
        CharSequence shown = shown(v);
        if (shown != null && shown.length() > 0) {
            String id = "";
            try {
                // a generated id lies below the package byte of the resources' ids, and has no name
                id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // an id that the resources don't name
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
