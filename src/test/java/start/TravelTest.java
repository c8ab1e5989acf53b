package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TravelServices;

/**
 * Travel requests (TRF), through the ESS menu's "Travel Requests" (E100) and "Travel Approvals"
 * (M200), against the stand-in server (TravelServices: E100 has a saved, a pending and an approved
 * request).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void requests() throws Exception {
        TravelServices.requests.clear();
        // TRF id, status, date raised, purpose, from, to, travel date
        TravelServices.requests.put("E100", new ArrayList<>(List.of(
                new String[]{"501", "Saved", "01/02/2027", "Client visit", "Chennai", "Mumbai", "10/02/2027"},
                new String[]{"502", "Pending", "02/02/2027", "Training", "Chennai", "Delhi", "15/02/2027"},
                new String[]{"503", "Approved", "03/01/2027", "Audit", "Chennai", "Pune", "20/01/2027"})));
        start.splash();
    }

    /** Lets the view pager lay out its pages, which come with the screen's next frames. */
    void frames() throws Exception {
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** The count that the tab of that title shows. */
    String count(String title) {
        View tab = (View) app.withText(app.top(), title).getParent();
        return ((TextView) tab.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tv_tab_description)).getText().toString();
    }

    /** The message of the dialog on top. */
    String message() {
        return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** 19.1: the dashboard's tabs count the requests by status; a pending one opens its summary with its approver. */
    @Test
    public void myTravelRequests() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Travel Requests");
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("1", count("Pending for Submission"));
        assertEquals("1", count("Pending for Approval"));
        assertEquals("1", count("Approved / Rejected"));
        app.run("tap Pending for Approval");
        frames();
        app.run("tap 502 - Training");
        assertEquals("TravelEmployeeViewDetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Delhi"));
        assertNotNull(app.withText(app.top(), "15/02/2027"));
        assertNotNull(app.withText(app.top(), "Mohan Das"));
    }

    /** 19.4: M200 approves E100's pending request from the approver's dashboard; the stand-in stores the decision. */
    @Test
    public void approveTravelRequest() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Travel Approvals");
        frames();
        assertEquals("1", count("Pending for Approval"));
        app.run("tap Claim 502");
        assertEquals("TravelApproverViewDetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Training"));
        app.steps("click headerIconFirst; click button1");
        assertEquals("Approved", TravelServices.requests.get("E100").get(1)[1]);
        assertEquals("Travel request 502 approved", message());
    }

    /** 19.3: E100 deletes the saved request and recalls the pending one, which is saved again. */
    @Test
    public void deleteAndRecall() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Travel Requests");
        frames();
        app.run("hold 501 - Client visit");
        app.steps("click approval_filter_header_card; click button1");
        assertEquals("Travel request 501 deleted", message());
        app.run("click button1");
        frames();
        app.run("tap Pending for Approval");
        frames();
        app.run("hold 502 - Training");
        app.steps("click bReturn; click button1");
        assertEquals("Travel request 502 returned", message());
        List<String[]> left = TravelServices.requests.get("E100");
        assertEquals(2, left.size());
        assertEquals("Saved", left.get(0)[1]);
    }

    /** 19.5: M200 sends E100's pending request back; it is saved again for E100 to edit. */
    @Test
    public void sendBack() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Travel Approvals");
        frames();
        app.run("hold Claim 502");
        app.steps("click empty_icon; click button1");
        assertEquals("Travel request 502 returned", message());
        assertEquals("Saved", TravelServices.requests.get("E100").get(1)[1]);
    }
}
