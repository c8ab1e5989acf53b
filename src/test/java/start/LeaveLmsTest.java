package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.LeaveServices;

/**
 * The old leave module (LMS) against the stand-in server (LeaveServices: E300, in the old design,
 * has 2 days of casual leave and 5 of sick leave a year).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveLmsTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        LeaveServices.requests.clear();
        ShadowDialog.reset();
        start.splash();
    }

    String shown(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** 5.1: the dashboard (old drawer's menu key) counts the user's requests by status and shows the year's balances. */
    @Test
    public void dashboard() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "S"},
                new String[]{"2", "2", "1", "18/01/2027", "18/01/2027", "1", "Fever", "A"},
                new String[]{"3", "2", "1", "25/01/2027", "25/01/2027", "1", "Fever", "A"},
                new String[]{"4", "1", "1", "01/02/2027", "01/02/2027", "1", "Trip", "R"})));
        start.login("E300");
        app.steps("tap Leave; tap My Leave");
        assertEquals("1", shown("pending_leave_count"));
        assertEquals("2", shown("approved_leave_count"));
        assertEquals("1", shown("rejected_leave_count"));
        assertEquals("2027", shown("homeSearchInput"));
        // casual leave: 2 days less the one waiting; sick leave: 5 less the two approved
        assertNotNull(app.withText(app.top(), "Casual Leave"));
        assertNotNull(app.withText(app.top(), "1.0 Leavesfirst"));
        assertNotNull(app.withText(app.top(), "3.0 Leavesfirst"));
    }
}
