package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipFile;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import server.LeaveServices;

/**
 * The leave module (Leave_V1) against the stand-in server (LeaveServices: E100 has 2 days of
 * casual leave and 5 of sick leave; M200 approves E100's requests): applying through the home
 * screen's quick link, the dashboard and its filter, a saved request's submit, edit and delete, a
 * cancellation, the approver's details and decisions, comp-offs.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        LeaveServices.requests.clear();
        LeaveServices.remarks.clear();
        LeaveServices.compOffs.clear();
        LeaveServices.attachments.clear();
        LeaveServices.formDetails.clear();
        // a dialog that an earlier test left shown is no longer on top
        ShadowDialog.reset();
        start.splash();
    }

    /**
     * Signs in as that user and lets the home screen load its menu, which it asks for from a
     * background coroutine (its request may reach Volley after settle found the app quiet).
     */
    void signIn(String user) throws Exception {
        start.login(user);
        for (int i = 0; i < 100 && (app.withText(app.top(), "ESS") == null || app.withText(app.top(), "Leave Request") == null); i++) {
            app.settle();
        }
    }

    /** Forgets the screens that the app started and the steps did not follow. */
    void dropStartedScreens() {
        while (Shadows.shadowOf(app.current).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Signs in as E100 and opens the leave request screen through the home screen's quick link. */
    void openLeaveRequest() throws Exception {
        signIn("E100");
        app.run("tap Leave Request");
        assertEquals("Leave_V1RequestActivity", start.screen());
    }

    /** Picks the leave type, its sub-leave and the dates. */
    void fill(String type, String fromDate, String toDate) throws Exception {
        app.steps("touch fromDateLayout; pick " + type + "; touch toDateLayout; pick Personal; date fromDateInput " + fromDate
                + "; date toDateInput " + toDate);
    }

    /** Fills in the request and submits it, confirming the question. */
    void apply(String type, String fromDate, String toDate) throws Exception {
        fill(type, fromDate, toDate);
        start.type("remarksText", "Family function");
        start.step("submitRequestButton");
        start.step("button1");
    }

    /** 6.1: in the filter the user types the from date (with dashes), then picks the to date. */
    @Test
    public void filterTypedFromDate() throws Exception {
        openDashboard();
        dashboardButton(R.id.addButton).performClick();
        app.steps("type fromdate 15-01-2027; date todate 20/1/2027");
        assertEquals("20/01/2027", ((TextView) app.view("todate")).getText().toString());
    }

    /** 6.7: in the filter the approver types the from date (with dashes), then picks the to date. */
    @Test
    public void approverFilterTypedFromDate() throws Exception {
        signIn("M200");
        app.steps("tap ESS; tap Leave Approval");
        frames();
        app.steps("click addButton; type fld_filter_from_date 15-01-2027; date fld_filter_to_Date 20/1/2027");
        assertEquals("20/01/2027", ((TextView) app.view("fld_filter_to_Date")).getText().toString());
    }

    /**
     * Without a reason the request is refused with a message; with one, its half days, a contact
     * address, the document that sick leave asks for and the date of incident that the family
     * sub-leave asks for, it reaches the stand-in, and the leave dashboard that the app then opens
     * lists it, with that date in its details.
     */
    @Test
    public void applyForLeave() throws Exception {
        openLeaveRequest();
        fill("Sick Leave", "11/01/2027", "13/01/2027");
        start.step("submitRequestButton");
        assertEquals("Please enter Reason", ShadowToast.getTextOfLatestToast());
        assertNull(LeaveServices.requests.get("E100"));
        app.steps("touch toDateLayout; pick Family; date incidentDateInput 8/1/2027; touch contactInput; pick Second Half; touch alternateContactInput; pick First Half; "
                + "type address1Input 12 Lake Road; click attachLayout; pick Choose from Library; allow");
        TaxProofTest.pick(app, "note.pdf");
        start.type("remarksText", "Family function");
        start.step("submitRequestButton");
        start.step("button1");
        assertEquals("Submit was Successful", ShadowToast.getTextOfLatestToast());
        // leave type 2 (sick), sub-leave 2 (family), dates, days, reason, status (pending approval)
        String[] applied = LeaveServices.requests.get("E100").get(0);
        assertArrayEquals(new String[]{"2", "2", "11/01/2027", "13/01/2027", "2", "Family function", "S"}, Arrays.copyOfRange(applied, 1, 8));
        assertArrayEquals(new String[]{"SH", "FH", "12 Lake Road"}, Arrays.copyOf(LeaveServices.formDetails.get(applied[0]), 3));
        assertEquals("note.pdf", LeaveServices.attachments.get(applied[0])[0]);
        assertEquals("Menu_Container_Activity", start.screen());
        frames();
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "Sick Leave"));
        assertNotNull(app.withText(app.top(), "11/01/2027 - 13/01/2027"));
        app.run("click valueTextView in Leave Period");
        assertNotNull(app.withText(app.top(), "Date of Incident"));
        assertNotNull(app.withText(app.top(), "08/01/2027"));
    }

    /** A request beyond what is left of the balance gets the server's reason, and is not stored. */
    @Test
    public void balanceTooShort() throws Exception {
        LeaveServices.requests.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"0", "1", "1", "04/01/2027", "04/01/2027", "1", "", "S"})));
        openLeaveRequest();
        apply("Casual Leave", "11/01/2027", "12/01/2027");
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Insufficient Casual Leave balance: 1 day(s) available, 2 requested",
                Shadows.shadowOf(refusal).getMessage().toString());
        assertEquals(1, LeaveServices.requests.get("E100").size());
        assertEquals("Leave_V1RequestActivity", start.screen());
    }

    /** Lets the screen draw its next frames, with which the dashboard's pages and their rows come. */
    void frames() throws Exception {
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** The current screen's window (a dialog of the screen before may still be shown over it). */
    View screen() {
        return app.current.getWindow().getDecorView();
    }

    /** Stores a request of E100: id, leave type, from, to, days, status. */
    static String[] request(String id, String leaveId, String from, String to, String days, String status) {
        String[] request = {id, leaveId, "1", from, to, days, "Family function", status};
        LeaveServices.requests.computeIfAbsent("E100", user -> new ArrayList<>()).add(request);
        return request;
    }

    /** The list row showing that text. */
    View row(String rowText) {
        View row = app.withText(screen(), rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the shown view of that id name in the row showing that text, which has a size to be seen and pressed. */
    void click(String rowText, String id) throws Exception {
        View shown = app.view(id + " in " + rowText);
        assertTrue(id + " is not shown", shown.getWidth() > 0 && shown.getHeight() > 0);
        app.run("click " + id + " in " + rowText);
    }

    /** The count that the dashboard's tab of that title shows (the tab layouts of the leave and comp-off dashboards). */
    String tabCount(String title) {
        View tab = app.withText(app.find(screen(), TabLayout.class, null), title);
        int[] ids = {R.id.tvTabCount, R.id.tab_txt_sub, R.id.tabCount, R.id.tab_count};
        for (; ; tab = (View) tab.getParent()) {
            for (int id : ids) {
                if (tab.findViewById(id) != null) {
                    return ((TextView) tab.findViewById(id)).getText().toString();
                }
            }
        }
    }

    /** Taps the dashboard's tab of that title (a step's tap finds the same text on the page beside first). */
    void tab(String title) throws Exception {
        StartApp.press(app.withText(app.find(screen(), TabLayout.class, null), title));
        frames();
    }

    /** The dashboard's own button of that id (each of its pages has buttons of the same ids). */
    View dashboardButton(int id) {
        ViewGroup dashboard = (ViewGroup) app.find(screen(), TabLayout.class, null).getParent();
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            if (dashboard.getChildAt(i).getId() == id) {
                return dashboard.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the leave dashboard from the ESS tab. */
    void openDashboard() throws Exception {
        signIn("E100");
        app.steps("tap ESS; tap Leave Dashboard");
        frames();
    }

    /** 6.1: the dashboard's tabs count the user's requests by status; the filter by leave type keeps that type's. */
    @Test
    public void dashboardAndFilter() throws Exception {
        request("1", "1", "11/01/2027", "11/01/2027", "1", "P");
        request("2", "2", "18/01/2027", "19/01/2027", "2", "S");
        request("3", "1", "25/01/2027", "25/01/2027", "1", "A");
        openDashboard();
        assertEquals("1", tabCount("Pending for Submission"));
        assertEquals("1", tabCount("Pending for Approval"));
        assertEquals("1", tabCount("Approved"));
        assertEquals("0", tabCount("Rejected"));
        assertNotNull(app.withText(screen(), "11/01/2027 - 11/01/2027"));
        // the dashboard's filter (its second button; each page has one by date too), by leave type
        dashboardButton(R.id.addButton).performClick();
        app.steps("touch effectivedate; pick Sick Leave; click btn_submit");
        frames();
        assertEquals("0", tabCount("Pending for Submission"));
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(screen(), "18/01/2027 - 19/01/2027"));
        assertNull(app.withText(screen(), "11/01/2027 - 11/01/2027"));
        assertNull(app.withText(screen(), "25/01/2027 - 25/01/2027"));
    }

    /**
     * 6.3: a saved request is submitted from its row; another is edited in the request form, which
     * opens with its values, then deleted; the list then shows what is stored.
     */
    @Test
    public void savedRequestSubmittedAndDeleted() throws Exception {
        request("1", "1", "11/01/2027", "11/01/2027", "0.5", "P");
        LeaveServices.formDetails.put("1", new String[]{"FH", "FH", "", "", "", "", ""});
        String[] submitted = request("2", "2", "18/01/2027", "18/01/2027", "1", "P");
        openDashboard();
        // the newest first: the row's submit button
        click("18/01/2027 - 18/01/2027", "actionDelete");
        assertEquals("Do you want to submit ?", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        assertEquals("Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("S", submitted[7]);
        frames();
        assertEquals("1", tabCount("Pending for Approval"));
        assertEquals("1", tabCount("Pending for Submission"));
        // the other's edit: the form opens with its values, and its save changes that request
        click("11/01/2027 - 11/01/2027", "actionApprove");
        assertEquals("Do you want to edit ", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        assertEquals("Leave_V1RequestActivity", start.screen());
        assertEquals("Casual Leave", ((TextView) app.view("remarksInput")).getText().toString());
        assertEquals("Family function", ((TextView) app.view("remarksText")).getText().toString());
        assertEquals("First Half", ((TextView) app.view("contactInput")).getText().toString());
        app.run("date toDateInput 12/1/2027");
        start.step("resetButton");
        start.step("button1");
        assertEquals("Save was Successful", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"1", "1", "1", "11/01/2027", "12/01/2027", "2", "Family function", "P"}, LeaveServices.requests.get("E100").get(0));
        frames();
        click("11/01/2027 - 12/01/2027", "actionReject");
        assertEquals("Do you want to Delete", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        assertEquals("Delete was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LeaveServices.requests.get("E100").size());
        assertEquals("2", LeaveServices.requests.get("E100").get(0)[0]);
        frames();
        assertEquals("0", tabCount("Pending for Submission"));
        assertNull(app.withText(screen(), "11/01/2027 - 12/01/2027"));
    }

    /** 6.4: an approved request is cancelled with a reason, which the form asks for first; its days go back. */
    @Test
    public void approvedRequestCancelled() throws Exception {
        String[] approved = request("1", "1", "11/01/2027", "12/01/2027", "2", "A");
        LeaveServices.remarks.put("1", "Enjoy");
        openDashboard();
        tab("Approved");
        click("11/01/2027 - 12/01/2027", "actionInfo");
        assertEquals("1", ((TextView) app.view("requestIdEdit")).getText().toString());
        start.step("okButton");
        assertEquals("Please fill Reason", ShadowToast.getTextOfLatestToast());
        assertEquals("A", approved[7]);
        start.type("reasonEdit", "Plans changed");
        start.step("okButton");
        assertEquals("Cancellation request was successful", ShadowToast.getTextOfLatestToast());
        assertEquals("C", approved[7]);
        assertEquals("Plans changed", LeaveServices.remarks.get("cancel reason 1"));
        assertEquals("Enjoy", LeaveServices.remarks.get("1"));
        frames();
        assertEquals("1", tabCount("Cancelled"));
    }

    /**
     * 6.8: what E100 applied for reaches M200's approval list, who approves it; a rejection asks
     * for the approver's remarks first, and is stored with them.
     */
    @Test
    public void approverDecides() throws Exception {
        openLeaveRequest();
        apply("Casual Leave", "11/01/2027", "12/01/2027");
        String[] applied = LeaveServices.requests.get("E100").get(0);
        String[] other = request("0", "2", "18/01/2027", "18/01/2027", "1", "S");
        // M200 signs in on the same device: the start again; the screens that E100's session
        // started are no longer to be followed
        dropStartedScreens();
        app.launch();
        signIn("M200");
        dropStartedScreens();
        app.steps("tap ESS; tap Leave Approval");
        frames();
        assertEquals("2", tabCount("Pending for Approval"));
        assertNotNull(app.withText(screen(), "E100 - Asha Rao"));
        click("11/01/2027 - 12/01/2027", "list_item_cancel_ic");
        assertEquals("Do you want to approve ?", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("A", applied[7]);
        frames();
        assertEquals("1", tabCount("Approved"));
        click("18/01/2027 - 18/01/2027", "list_item_reject_ic");
        assertEquals("Please enter Approver Remarks", ShadowToast.getTextOfLatestToast());
        app.run("type list_item_input_txt Team offsite");
        click("18/01/2027 - 18/01/2027", "list_item_reject_ic");
        start.step("button1");
        assertEquals("Reject was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("R", other[7]);
        assertEquals("Team offsite", LeaveServices.remarks.get("0"));
    }

    /** 6.5: an approved request's status shows its approval history (approver, decision, remarks); its days, the split by day (a half first day). */
    @Test
    public void approvalHistoryAndDaySplit() throws Exception {
        request("1", "1", "11/01/2027", "12/01/2027", "1.5", "A");
        LeaveServices.formDetails.put("1", new String[]{"SH", "FD", "", "", "", "", ""});
        LeaveServices.remarks.put("1", "Enjoy");
        openDashboard();
        tab("Approved");
        app.run("click valueTextView in Status");
        assertNotNull(app.withText(app.top(), "M200 - Mohan Das"));
        assertNotNull(app.withText(app.top(), "Enjoy"));
        app.steps("back; click valueTextView in No of Days");
        assertNotNull(app.withText(app.top(), "12/01/2027"));
        assertNotNull(app.withText(app.top(), "Second Half"));
        assertNotNull(app.withText(app.top(), "Full Day"));
    }

    /**
     * Two days on a device whose clock moves forward between them (Europe/London, 28 March 2027):
     * the first day's half-day choice offers what a range of days offers (no first half), and the
     * last day's own choice stays open.
     */
    @Test
    public void halfDaysAcrossClockChange() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            openLeaveRequest();
            fill("Casual Leave", "28/3/2027", "29/3/2027");
            assertTrue(app.view("alternateContactInput").isEnabled());
            app.run("touch contactInput");
            android.widget.ListAdapter offered = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
            assertEquals(2, offered.getCount());
            assertEquals("Second Half", offered.getItem(1).toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Saves a comp-off for that day (D/M/YYYY) from the comp-off dashboard's form, its boxes named by their labels. */
    void saveCompOff(String day, String comment) throws Exception {
        app.steps("click fab");
        assertEquals("Leave_Comp_Off_RequestActivity", start.screen());
        assertEquals("Comp Off Request", ((TextView) app.view("toolbar_title")).getText().toString());
        app.steps("date Date " + day + "; touch reason_spin_values; pick Worked on a holiday; "
                + "fill Remarks = " + comment + "; click save_button; click button1");
        frames();
    }

    /**
     * 6.9: a comp-off for a day worked is saved from the comp-off dashboard's form; its row's edit
     * opens the form with its values, and its row's submit stores it for the approver; another
     * saved one is deleted from its row; the dashboard counts what is stored; the submitted
     * one's status shows its approver.
     */
    @Test
    public void compOffRequested() throws Exception {
        signIn("E100");
        app.steps("tap ESS; tap Comp Off Request");
        frames();
        saveCompOff("10/1/2027", "Release weekend");
        // the row's edit_btn, whose handler is not written, is not shown
        assertNull(StartApp.shownView(row("10/01/2027"), R.id.edit_btn));
        // the saved request's edit (the first icon of its Action column)
        click("10/01/2027", "approve_btn");
        start.step("button1");
        assertEquals("Leave_Comp_Off_RequestActivity", start.screen());
        assertEquals("Worked on a holiday", ((TextView) app.view("reason_spin_values")).getText().toString());
        assertEquals("Release weekend", ((TextView) app.view("comment_area")).getText().toString());
        app.steps("type comment_area Release night; click save_button; click button1");
        frames();
        // the row's submit asks, and so does the list's submit that it calls
        click("10/01/2027", "submit_btn");
        start.step("button1");
        assertEquals("Do you want to submit ?", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        assertEquals(1, LeaveServices.compOffs.get("E100").size());
        assertArrayEquals(new String[]{"10/01/2027", "1", "Release night", "S"},
                Arrays.copyOfRange(LeaveServices.compOffs.get("E100").get(0), 1, 5));
        frames();
        assertEquals("1", tabCount("Pending for Approval"));
        saveCompOff("17/1/2027", "Audit");
        click("17/01/2027", "delete_btn");
        assertEquals("Do you want to Delete", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        start.step("button1");
        frames();
        assertEquals(1, LeaveServices.compOffs.get("E100").size());
        assertNull(app.withText(screen(), "17/01/2027"));
        // the submitted one's status shows who decides it
        app.run("tap Pending for Approval");
        frames();
        app.run("click property_label_val in Pending for Approval");
        assertNotNull(app.withText(app.top(), "M200 - Mohan Das"));
    }

    /** 6.10: E100's comp-off waiting for M200 is listed on M200's comp-off approval dashboard and approved from its row. */
    @Test
    public void compOffApproved() throws Exception {
        LeaveServices.compOffs.put("E100", new ArrayList<>(List.<String[]>of(new String[]{"7", "10/01/2027", "1", "Release weekend", "S"})));
        signIn("M200");
        app.steps("tap ESS; tap Comp Off Approval");
        frames();
        assertNotNull(app.withText(screen(), "E100 - Asha Rao"));
        assertEquals(View.GONE, app.view("submit_button").getVisibility());
        click("10/01/2027", "approve");
        start.step("button1");
        assertEquals("A", LeaveServices.compOffs.get("E100").get(0)[4]);
        frames();
        assertEquals("1", tabCount("Approved"));
        app.run("tap Approved");
        frames();
        assertEquals(1, ((ViewPager2) app.view("viewpager")).getCurrentItem());
    }

    /** The employee picker of M200's comp-off filter goes back to the dashboard with the toolbar's arrow. */
    @Test
    public void compOffEmployeePickerLeft() throws Exception {
        signIn("M200");
        app.steps("tap ESS; tap Comp Off Approval");
        frames();
        app.steps("click search; touch employee_code_tie");
        assertEquals("Leave_CompOff_Approver_Employee_SearchActivity", start.screen());
        frames();
        app.run("up");
        assertEquals("Menu_Container_Activity", start.screen());
    }

    /**
     * 6.7: the approver's dashboard lists the team's waiting requests; its filter by employee,
     * picked from the team's list, keeps that employee's; a request's details offer its attachment
     * and show its date of incident; the export by dates saves a sheet of the team's requests in them.
     */
    @Test
    public void approverFiltersByEmployee() throws Exception {
        request("1", "1", "11/01/2027", "11/01/2027", "1", "S");
        byte[] booking = "%PDF-1.4 travel booking".getBytes(StandardCharsets.US_ASCII);
        LeaveServices.attachments.put("1", new String[]{"booking.pdf", java.util.Base64.getEncoder().encodeToString(booking)});
        LeaveServices.formDetails.put("1", new String[]{"FD", "FD", "", "", "", "", "08/01/2027"});
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"2", "2", "1", "18/01/2027", "18/01/2027", "1", "Fever", "S"})));
        signIn("M200");
        app.steps("tap ESS; tap Leave Approval");
        frames();
        assertEquals("2", tabCount("Pending for Approval"));
        app.steps("click addButton; touch fld_filter_employee_name");
        assertEquals("Leave_Employee_SearchActivity", start.screen());
        frames();
        app.steps("tap Asha Rao; click confirmButton; tap Search");
        frames();
        assertEquals("1", tabCount("Pending for Approval"));
        assertNotNull(app.withText(screen(), "11/01/2027 - 11/01/2027"));
        assertNull(app.withText(screen(), "18/01/2027 - 18/01/2027"));
        // the request's details, from its period, offer its attachment, which is saved to the Download folder
        File folder = new File(downloads(), "Download");
        app.run("click list_item_data_txt in Leave Period");
        assertNotNull(app.withText(app.top(), "Leave Request Details"));
        assertNotNull(app.withText(app.top(), "booking.pdf"));
        assertNotNull(app.withText(app.top(), "08/01/2027"));
        app.run("click download in File");
        assertArrayEquals(booking, Files.readAllBytes(new File(folder, "booking.pdf").toPath()));
        // the export of the team's waiting requests from those dates: E100's, not E300's
        app.steps("click button1; back; click filterFab; date fromDate 1/1/2027; date toDate 15/1/2027; click filter");
        try (ZipFile sheet = new ZipFile(new File(folder, "TeamLeaveRequests.xlsx"))) {
            String rows = new String(sheet.getInputStream(sheet.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(rows.contains("<t>11/01/2027</t>") && !rows.contains("<t>18/01/2027</t>"));
        }
    }

    /** The shown page's own button of that id (the dashboard has one of the same id). */
    View pageButton(int id) {
        ViewPager2 pager = app.find(screen(), ViewPager2.class, null);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()).findViewById(id);
    }

    /** Plays the device's part in a download: the user allows the app to store files; its shared storage. */
    File downloads() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        Shadows.shadowOf(app.current.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0), "mounted").build());
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return storage;
    }

    /**
     * 6.6: the first page's export saves a sheet of that page's requests (the saved ones) of the
     * dates and leave type picked in its dialog to the Download folder; the page offers no bulk approval.
     */
    @Test
    public void exportToExcel() throws Exception {
        request("1", "1", "20/01/2027", "20/01/2027", "1", "P");
        request("2", "2", "18/01/2027", "19/01/2027", "2", "P");
        request("3", "2", "04/01/2027", "04/01/2027", "1", "P");
        request("4", "2", "25/01/2027", "25/01/2027", "1", "S");
        openDashboard();
        assertFalse(pageButton(R.id.buttonApproveSelected).isShown());
        File storage = downloads();
        app.steps("click addButton; date from_date 15/1/2027; date to_date 31/1/2027; touch leaveId; pick Sick Leave; click searchButton");
        // the filter's dialog closes with its search
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.searchButton) != null);
        }
        File folder = new File(storage, "Download");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        try (ZipFile sheet = new ZipFile(new File(folder, "LeaveRequests.xlsx"))) {
            String rows = new String(sheet.getInputStream(sheet.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(2, rows.split("<row>").length - 1);
            assertTrue(rows.contains("<t>18/01/2027</t>") && rows.contains("<t>Sick Leave</t>"));
        }
    }

    /** 6.6 (attachment): a request's details (from its period, with its contact address) offer the file attached to it, which is saved to the Download folder. */
    @Test
    public void attachmentDownloaded() throws Exception {
        request("1", "1", "11/01/2027", "12/01/2027", "2", "P");
        LeaveServices.formDetails.put("1", new String[]{"FD", "FD", "12 Lake Road", "", "", "", ""});
        byte[] booking = "%PDF-1.4 travel booking".getBytes(StandardCharsets.US_ASCII);
        LeaveServices.attachments.put("1", new String[]{"booking.pdf", java.util.Base64.getEncoder().encodeToString(booking)});
        openDashboard();
        app.run("click valueTextView in Leave Period");
        assertNotNull(app.withText(app.top(), "12 Lake Road"));
        // each row shown names its value (the incident date's row, with no date, is not shown)
        for (View label : StartApp.shownViews(app.top(), R.id.tvEmployeeCaption)) {
            assertNotEquals("", ((TextView) label).getText().toString());
        }
        File folder = new File(downloads(), "Download");
        app.run("click download_icon in File");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertArrayEquals(booking, Files.readAllBytes(new File(folder, "booking.pdf").toPath()));
    }

    /**
     * 6.8 (bulk): the approver holds a request to start the choice, picks all waiting requests (approve), turns one to a rejection
     * with remarks, and submits them at once; each is stored with its decision.
     */
    @Test
    public void approverDecidesInBulk() throws Exception {
        String[] first = request("1", "1", "11/01/2027", "11/01/2027", "1", "S");
        String[] second = request("2", "2", "18/01/2027", "18/01/2027", "1", "S");
        signIn("M200");
        app.steps("tap ESS; tap Leave Approval");
        frames();
        assertEquals(View.GONE, app.view("actionButton").getVisibility());
        app.steps("hold E100 - Asha Rao; check selectAllCheckBox");
        frames();
        app.steps("touch list_item_input_txt_value in 18/01/2027 - 18/01/2027; pick Reject");
        app.run("type list_item_input_txt Team offsite");
        app.steps("click actionButton; click button1");
        assertEquals("A", first[7]);
        assertEquals("R", second[7]);
        assertEquals("Team offsite", LeaveServices.remarks.get("2"));
    }

    /** 5.6: with no cancellation waiting, the cancellation tabs' Pending tab shows its empty message, not a blank list. */
    @Test
    public void noPendingCancellation() throws Exception {
        LeaveServices.cancellations.clear();
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click pending_cancellation_layout");
        assertNotNull(StartApp.shownView(app.top(), R.id.empty_text));
    }

    /** A picked file that fails the type's check (no PDF header) is refused: the request goes without it. */
    @Test
    public void refusedAttachmentNotSent() throws Exception {
        openLeaveRequest();
        fill("Sick Leave", "11/01/2027", "13/01/2027");
        app.steps("touch toDateLayout; pick Family; date incidentDateInput 8/1/2027; click attachLayout; pick Choose from Library; allow");
        File bad = new File(Files.createTempDirectory("picked").toFile(), "note.pdf");
        Files.write(bad.toPath(), "not a document".getBytes(StandardCharsets.US_ASCII));
        app.run("file " + bad);
        assertEquals("Please Select Valid File", ShadowToast.getTextOfLatestToast());
        start.type("remarksText", "Family function");
        start.step("submitRequestButton");
        start.step("button1");
        assertEquals(1, LeaveServices.requests.get("E100").size());
        assertTrue(LeaveServices.attachments.isEmpty());
    }

    /**
     * 6.10 (bulk): M200 holds a row of E100's waiting comp-offs (the screen shows two of the three
     * rows), picks all and submits them; each is approved, also the one whose row is not on the screen.
     */
    @Test
    public void compOffsApprovedInBulk() throws Exception {
        List<String[]> waiting = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            waiting.add(new String[]{String.valueOf(day), "0" + day + "/01/2027", "1", "Release weekend", "S"});
        }
        LeaveServices.compOffs.put("E100", waiting);
        signIn("M200");
        app.steps("tap ESS; tap Comp Off Approval");
        frames();
        app.steps("hold 03/01/2027; check select_all_check_box; click submit_button; click button1");
        for (String[] compOff : waiting) {
            assertEquals(compOff[1], "A", compOff[4]);
        }
    }

    /**
     * Several files picked at once for the family sub-leave, a PDF and a GIF picture, are taken:
     * the first one's name is shown, and neither is refused.
     */
    @Test
    public void severalFilesWithGifAttached() throws Exception {
        openLeaveRequest();
        fill("Sick Leave", "11/01/2027", "13/01/2027");
        app.steps("touch toDateLayout; pick Family; date incidentDateInput 8/1/2027; click attachLayout; pick Choose from Library; allow");
        // the picker, which allows several files, hands back both
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(app.current).getNextStartedActivityForResult();
        assertTrue(asked.intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent.class)
                .getBooleanExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, false));
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOCUMENTS);
        folder.mkdirs();
        Files.write(new File(folder, "booking.pdf").toPath(), "%PDF-1.4 travel booking".getBytes(StandardCharsets.US_ASCII));
        Files.write(new File(folder, "ticket.gif").toPath(), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        android.content.ClipData picked = null;
        for (String name : new String[]{"booking.pdf", "ticket.gif"}) {
            android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app.current, "com.allsec.AlsSmartPay.provider", new File(folder, name));
            if (picked == null) {
                picked = android.content.ClipData.newRawUri(name, uri);
            } else {
                picked.addItem(new android.content.ClipData.Item(uri));
            }
        }
        android.content.Intent result = new android.content.Intent().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        result.setClipData(picked);
        Shadows.shadowOf(app.current).receiveResult(asked.intent, android.app.Activity.RESULT_OK, result);
        app.settle();
        assertNotEquals("Please Select Valid File", ShadowToast.getTextOfLatestToast());
        assertEquals("booking.pdf", ((TextView) app.view("fileNameText")).getText().toString());
    }

    /** The request form turns while its date of incident's picker is open: the form stays, with the picker shown again. */
    @Test
    public void incidentDatePickerAfterTurn() throws Exception {
        openLeaveRequest();
        fill("Sick Leave", "11/01/2027", "13/01/2027");
        app.steps("touch toDateLayout; pick Family; touch incidentDateInput");
        app.controller.recreate();
        app.settle();
        assertEquals("Leave_V1RequestActivity", start.screen());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
