package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LeaveServices;

/**
 * Applying for leave, through the home screen's quick link to the leave request screen, against
 * the stand-in server (LeaveServices: E100 has 2 days of casual leave).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void openLeaveRequest() throws Exception {
        LeaveServices.requests.clear();
        start.splash();
        start.login();
        ((View) app.withText(app.top(), "Leave Request").getParent()).performClick();
        app.settle();
        assertEquals("Leave_V1RequestActivity", start.screen());
    }

    /** Lifts a finger off the view, which opens its picker. */
    void touch(String id) {
        app.view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Picks the item of that text in the list that touching the view opens. */
    void pick(String id, String item) throws Exception {
        touch(id);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = list.getListView().getAdapter();
        int i = 0;
        while (!item.equals(items.getItem(i))) {
            i++;
        }
        list.getListView().performItemClick(null, i, i);
        app.settle();
    }

    /** Picks a day (month 1-12) in the date picker that touching the view opens. */
    void date(String id, int year, int month, int day) throws Exception {
        touch(id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** Fills in the request and submits it, confirming the question. */
    void apply(String type, String fromDate, String toDate) throws Exception {
        pick("fromDateLayout", type);
        pick("toDateLayout", "Personal");
        int[] from = Arrays.stream(fromDate.split("/")).mapToInt(Integer::parseInt).toArray();
        int[] to = Arrays.stream(toDate.split("/")).mapToInt(Integer::parseInt).toArray();
        date("fromDateInput", from[2], from[1], from[0]);
        date("toDateInput", to[2], to[1], to[0]);
        start.type("remarksText", "Family function");
        start.step("submitRequestButton");
        start.step("button1");
    }

    /** The request reaches the stand-in, and the leave dashboard that the app then opens lists it. */
    @Test
    public void applyForLeave() throws Exception {
        apply("Casual Leave", "11/01/2027", "12/01/2027");
        assertEquals("Submit was Successful", ShadowToast.getTextOfLatestToast());
        // leave type 1 (casual), sub-leave 1 (personal), dates, days, reason, status (pending approval)
        assertArrayEquals(new String[]{"1", "1", "11/01/2027", "12/01/2027", "2", "Family function", "S"},
                Arrays.copyOfRange(LeaveServices.requests.get("E100").get(0), 1, 8));
        assertEquals("Menu_Container_Activity", start.screen());
        // the dashboard's pages and their rows come with the screen's next frames
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
        assertNotNull(app.withText(app.top(), "Casual Leave"));
        assertNotNull(app.withText(app.top(), "11/01/2027 - 12/01/2027"));
    }

    /** A request beyond what is left of the balance gets the server's reason, and is not stored. */
    @Test
    public void balanceTooShort() throws Exception {
        LeaveServices.requests.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"0", "1", "1", "04/01/2027", "04/01/2027", "1", "", "S"})));
        apply("Casual Leave", "11/01/2027", "12/01/2027");
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Insufficient Casual Leave balance: 1 day(s) available, 2 requested",
                Shadows.shadowOf(refusal).getMessage().toString());
        assertEquals(1, LeaveServices.requests.get("E100").size());
        assertEquals("Leave_V1RequestActivity", start.screen());
    }
}
