package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Dynamic_Form_Activity;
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
        TravelServices.fares.clear();
        TravelServices.hotels.clear();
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

    /**
     * 19.4: M200 approves E100's pending request from the approver's dashboard; the stand-in stores
     * the decision, and the dashboard comes back with its counts moved.
     */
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
        app.run("click button1");
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("0", count("Pending for Approval"));
        assertEquals("2", count("Approved / Rejected"));
    }

    /** 19.3: E100 deletes the saved request and recalls the pending one, which is saved again; opened, it holds its values (its date too), and its submit sends it again. */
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
        app.run("click button1");
        frames();
        app.run("tap Pending for Submission");
        frames();
        app.run("tap 502 - Training");
        frames();
        app.steps("fill Purpose = Workshop; click nextButton");
        frames();
        assertNotNull(app.withText(app.top(), "15/02/2027"));
        app.steps("click submitButton; click button1");
        assertEquals("Travel request 502 submitted", message());
        assertEquals(List.of(2, "Pending", "Workshop", "Delhi", "15/02/2027"), List.of(left.size(), left.get(0)[1], left.get(0)[3], left.get(0)[5], left.get(0)[6]));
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

    /** Types the values into the boxes of the grid's row being entered (the shown page's contentLayout), in order. */
    void typeRow(String... values) {
        List<android.widget.EditText> boxes = new ArrayList<>();
        java.util.ArrayDeque<View> left = new java.util.ArrayDeque<>(List.of(app.view("contentLayout")));
        while (!left.isEmpty()) {
            View v = left.poll();
            if (v instanceof android.widget.EditText box) {
                boxes.add(box);
            }
            for (int i = 0; v instanceof android.view.ViewGroup group && i < group.getChildCount(); i++) {
                left.add(group.getChildAt(i));
            }
        }
        for (int i = 0; i < values.length; i++) {
            boxes.get(i).setText(values[i]);
        }
    }

    /**
     * 19.2: E100 raises a request under a travel head through its form's steps and submits it; it
     * is stored pending. Going on with the purpose empty is refused first. Its first step is a plain
     * page, which offers no rows to add or remove; the last step offers Previous; its sectors are a grid's rows, all four added
     * (the last Add leaves the fourth as the row that Submit reads).
     */
    @Test
    public void raiseTravelRequest() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Travel Requests");
        frames();
        app.steps("click addravelClaim; pick Domestic Travel");
        frames();
        assertEquals("TravelViewActivity", start.screen());
        assertEquals(View.GONE, app.view("navLayout").getVisibility());
        app.run("click nextButton");
        assertEquals("Please Enter Purpose", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(3, TravelServices.requests.get("E100").size());
        app.steps("fill Purpose = Conference; click nextButton");
        frames();
        assertEquals(View.VISIBLE, app.view("prevButton").getVisibility());
        typeRow("Chennai", "Kochi", "05/03/2027");
        app.run("click addbtn");
        typeRow("Kochi", "Goa", "07/03/2027");
        app.run("click addbtn");
        typeRow("Goa", "Pune", "08/03/2027");
        app.run("click addbtn");
        typeRow("Pune", "Chennai", "09/03/2027");
        app.steps("click addbtn; click submitButton; click button1");
        assertEquals("Travel request 504 submitted", message());
        String[] raised = TravelServices.requests.get("E100").get(3);
        assertEquals(List.of("504", "Pending"), List.of(raised[0], raised[1]));
        assertEquals(List.of("Conference", "Chennai", "Kochi", "05/03/2027", "Kochi", "Goa", "07/03/2027",
                "Goa", "Pune", "08/03/2027", "Pune", "Chennai", "09/03/2027"), List.of(raised).subList(3, 16));
    }

    /**
     * 20.1: the travel desk (M200) books E100's approved request of two sectors at their actual
     * fares. The desk's tabs list the approved requests of their status: one booked already under
     * Booked With Actual, both under All.
     */
    @Test
    public void travelDeskBooks() throws Exception {
        TravelServices.requests.get("E100").set(2, new String[]{"503", "Approved", "03/01/2027", "Audit", "Chennai", "Pune", "20/01/2027", "Pune", "Chennai", "24/01/2027"});
        TravelServices.requests.get("E100").add(new String[]{"504", "Approved", "04/01/2027", "Sales meet", "Chennai", "Kochi", "25/01/2027"});
        TravelServices.fares.put("504", "3200");
        start.login("M200");
        app.steps("tap ESS; tap Travel Desk");
        frames();
        assertEquals("1", String.valueOf(app.shown(app.view("pendCount1"))));
        app.run("click tList_1");
        frames();
        assertEquals("TravelDeskAppproverTabActivity", start.screen());
        app.run("tap All");
        frames();
        assertNotNull(app.withText(app.top(), "Chennai - Pune"));
        assertNotNull(app.withText(app.top(), "Chennai - Kochi"));
        assertNotNull(app.withText(app.top(), "3200"));
        app.run("tap Pending");
        frames();
        app.run("tap Chennai - Pune");
        assertEquals("TravelDesk_Approver_PendingDetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Chennai - Pune"));
        assertNotNull(app.withText(app.top(), "Software Engineer"));
        ((TextView) app.view("actual_amount in Chennai - Pune")).setText("4500");
        ((TextView) app.view("actual_amount in Pune - Chennai")).setText("3900");
        app.run("click button_approve");
        assertEquals("Tickets booked", message());
        assertEquals("4500 3900", TravelServices.fares.get("503") + " " + TravelServices.fares.get("503-2"));
    }

    /** 20.2: the hotel desk (M200) books a hotel for E100's approved request; the stand-in stores it, and the booked stay shows it, with nothing to book. */
    @Test
    public void hotelDeskBooks() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Hotel Desk");
        frames();
        assertEquals("1", String.valueOf(app.shown(app.view("firstCount"))));
        app.run("click firstClick");
        frames();
        assertEquals("HotelDeskAppproverTabActivity", start.screen());
        app.run("tap Asha Rao (E100)");
        assertEquals("HotelDesk_Approver_PendingDetailsActivity", start.screen());
        app.steps("type name_edit Sea View Inn; type value_edit Beach Road; type occupancy_edit Double; type expense_edit 4500; click button_approve");
        assertEquals("Hotel booked", message());
        assertEquals(List.of("Sea View Inn", "Beach Road", "4500", "Double"), List.of(TravelServices.hotels.get("503")));
        app.run("click button1");
        frames();
        app.run("click secondClick");
        frames();
        app.run("tap Asha Rao (E100)");
        assertNotNull(app.withText(app.top(), "Double"));
        assertNull(app.withText(app.top(), "Book"));
    }

    /** The travel requests screen started with a TabNumber extra shows that tab (1: Pending for Approval). */
    @Test
    public void tabNumberShown() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Travel Requests");
        app.open(new android.content.Intent(app.current.getIntent()).putExtra("TabNumber", "1"));
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) app.view("pager")).getCurrentItem());
    }

    /** The expense form turns while its date field's picker is open: the form stays, with the picker shown again on the field's date. */
    @Test
    public void formDatePickerAfterTurn() throws Exception {
        start.login("E100");
        app.open(new android.content.Intent(app.current, Travel_Employee_Dynamic_Form_Activity.class).putExtra("edittype", "edit"));
        Travel_Employee_Dynamic_Form_Activity form = (Travel_Employee_Dynamic_Form_Activity) app.current;
        new ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.FormResponseCallback(form, 1).onResponse(new org.json.JSONObject("{authenticationResponse:"
                + "{responseCode:'200',responseMessage:'',redirectScreen:''},requestDetails:[{s_DATA_TYPE:'D',s_SHORT_NAME:'BD',s_LIST_TEXT:'',s_LIST_VALUE:'',"
                + "s_LIST_DEFAULT:'',n_SIZE:'10',s_FORMULA:'',s_MANDATORY:'N',s_INCLUDE_IN_TOTAL:'',n_REIMB_ATTRIBUTE_ID:'1',s_VAIDATE_MESSAGE:'',"
                + "s_DESCRIPTION:'Bill Date',s_VALUE:'05/02/2027',s_DROPDOWN_FREEZE:'',s_LINE:'',s_LINE_TYPE:'',s_CONTROL_TYPE:'DATEPICKER'}]}"));
        StartApp.touch((View) form.inputViews.get(0));
        app.controller.recreate();
        app.settle();
        assertEquals("Travel_Employee_Dynamic_Form_Activity", start.screen());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(List.of(2027, 1, 5), List.of(picker.getDatePicker().getYear(), picker.getDatePicker().getMonth(), picker.getDatePicker().getDayOfMonth()));
        // the form rebuilt after the turn has no field of the picker's id: the date goes nowhere
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Travel_Employee_Dynamic_Form_Activity", start.screen());
    }
}
