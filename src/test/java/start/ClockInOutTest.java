package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.AttendanceServices;

/**
 * Clocking in and out, through the home screen's ESS tab to the "Clock In / Out" page, against the
 * stand-in server (AttendanceServices: activities "Office Work" and "Client Visit").
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInOutTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        AttendanceServices.punches.clear();
        start.splash();
        start.login();
    }

    /** Opens the page from the ESS tab's Attendance group. */
    void openClock() throws Exception {
        app.steps("tap ESS; tap Clock In / Out");
        assertEquals("AttendanceClockinOut", start.screen());
    }

    String shown(String id) {
        return String.valueOf(app.shown(app.view(id)));
    }

    /** The punch in, then out, reaches the stand-in, and the page shows its times when opened again. */
    @Test
    public void clockInAndOut() throws Exception {
        openClock();
        app.steps("touch activity_details_tie; pick Office Work; click checkin_btn");
        List<String[]> punches = AttendanceServices.punches.get("E100");
        assertEquals(1, punches.size());
        String in = punches.get(0)[2];
        assertArrayEquals(new String[]{new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), "1", in, ""}, punches.get(0));
        assertEquals("Clocked in to Office Work at " + in, ShadowToast.getTextOfLatestToast());
        assertEquals("SlidingDrawer_New_K", start.screen());

        openClock();
        assertEquals("Office Work", shown("activity_details_tie"));
        assertEquals(in, shown("intime_value_tv"));
        app.run("click checkout_btn");
        String out = punches.get(0)[3];
        assertNotEquals("", out);
        assertEquals("Clocked out of Office Work at " + out, ShadowToast.getTextOfLatestToast());

        openClock();
        assertEquals(in, shown("intime_value_tv"));
        assertEquals(out, shown("outtime_value_tv"));
    }

    /** Without an activity picked, the page asks for one and sends nothing. */
    @Test
    public void activityNeeded() throws Exception {
        openClock();
        assertEquals("--", shown("activity_details_tie"));
        app.run("click checkin_btn");
        assertEquals("Select Activity", ShadowToast.getTextOfLatestToast());
        assertNull(AttendanceServices.punches.get("E100"));
        assertEquals("AttendanceClockinOut", start.screen());
    }
}
