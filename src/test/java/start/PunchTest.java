package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import server.PunchServices;

/**
 * Overtime and punching, through the ESS menu, against the stand-in server (PunchServices: E100
 * has a saved overtime request of 05/01/2026).
 */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void data() throws Exception {
        PunchServices.overtime.clear();
        // request id, date, from date, from time, to date, to time, reason id, remarks, status, approver's remarks
        PunchServices.overtime.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"601", "05/01/2026", "05/01/2026", "18:00", "05/01/2026", "20:30", "1", "Release", "P", ""},
                new String[]{"602", "06/01/2026", "06/01/2026", "18:00", "06/01/2026", "19:15", "2", "Hotfix", "S", ""})));
        start.splash();
    }

    /** Lets the view pager lay out its pages, which come with the screen's next frames. */
    void frames() throws Exception {
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** The count that the tab of that title shows (its count view's id: the employee's tabs, the approver's). */
    String count(String title, int id) {
        View tab = (View) app.withText(app.top(), title).getParent();
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    String count(String title) {
        return count(title, R.id.tabDate);
    }

    /** The shown view of that id under v (a list row repeats its ids in each column, shown in one). */
    static View shownView(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) {
            View found = shownView(g.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 11.1: the dashboard counts the requests by status and lists the saved one; a new request for a
     * past date, with its times, reason and remarks, is submitted and waits for approval.
     */
    @Test
    public void pastDateOvertime() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Past Date Overtime");
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("1", count("Pending for Submission"));
        assertEquals("1", count("Pending for Approval"));
        assertNotNull(app.withText(app.top(), "Release"));
        app.run("click fab");
        assertEquals("OverTime_PastDate_NewRequest", start.screen());
        app.steps("date attendance_date_tie 7/1/2026; date in_date_tie 7/1/2026; time intime_tie 18:30;"
                + " date out_date_tie 7/1/2026; time outtime_tie 21:00; touch reason_spinvalues_tie; pick Production support");
        assertEquals("General 09:00 - 18:00", String.valueOf(app.shown(app.view("shift_details_label_tie"))));
        app.run("click submit");
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        app.steps("type remarks_tie Month end; click submit");
        assertArrayEquals(new String[]{"701", "07/01/2026", "07/01/2026", "18:30", "07/01/2026", "21:00", "2", "Month end", "S", ""},
                PunchServices.overtime.get("E100").get(2));
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("2", count("Pending for Approval"));
        app.run("tap Pending for Approval");
        frames();
        assertNotNull(app.withText(app.top(), "Month end"));
    }

    /**
     * 11.2: the approver's dashboard counts the team's submitted request as pending and lists it;
     * approving it with remarks stores the decision, and the dashboard then counts it approved.
     */
    @Test
    public void approvePastDateOvertime() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Past Date Overtime Approval");
        frames();
        assertEquals("1", count("Pending for Approval", R.id.seconde_text));
        assertEquals("0", count("Approved", R.id.seconde_text));
        assertNotNull(app.withText(app.top(), "Hotfix"));
        ((TextView) shownView(app.top(), R.id.ot_approver_rejected_reason)).setText("Checked");
        shownView(app.top(), R.id.iv_edit_reg).performClick();
        app.run("tap Ok");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"A", "Checked"}, java.util.Arrays.copyOfRange(PunchServices.overtime.get("E100").get(1), 8, 10));
        frames();
        assertEquals("0", count("Pending for Approval", R.id.seconde_text));
        assertEquals("1", count("Approved", R.id.seconde_text));
    }
}
