package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.AttendanceCorrectionServices;
import server.AttendanceServices;
import server.AttendanceCorrectionServices.Correction;

/**
 * The old attendance module's corrections, through the ESS tab's attendance pages, against the
 * stand-in server (AttendanceCorrectionServices: types "Missed Punch" and "Shift Change"; M200
 * approves E100's corrections).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    /** Yesterday, as the correction form writes a date. */
    static final String YESTERDAY = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));

    @Before
    public void reset() throws Exception {
        AttendanceCorrectionServices.corrections.clear();
        AttendanceServices.punches.clear();
        start.splash();
    }

    /** Stores a correction of E100's as if raised from the form. */
    static Correction stored(String id, String date, String status) {
        Correction c = new Correction();
        c.id = id;
        c.userId = "E100";
        c.date = date;
        c.type = "1";
        c.fromDate = "";
        c.toDate = "";
        c.fromTime = "09:30";
        c.toTime = "18:15";
        c.shift = "";
        c.activity = "";
        c.remark = "Forgot to punch";
        c.status = status;
        AttendanceCorrectionServices.corrections.computeIfAbsent("E100", user -> new ArrayList<>()).add(c);
        return c;
    }

    String shown(String id) {
        return String.valueOf(app.shown(app.view(id)));
    }

    /** 7.1: the attendance menu's tiles open the corrections' tabs, with their counts. */
    @Test
    public void menuOpensCorrectionTabs() throws Exception {
        stored("1", "01/12/2026", "P");
        stored("2", "02/12/2026", "S");
        stored("3", "03/12/2026", "S");
        start.login();
        app.steps("tap ESS; tap Attendance Dashboard");
        assertEquals("Menu_Container_Activity", start.screen());
        app.run("tap Pending to Submit/ Saved");
        assertEquals("AttendanceCorrectionTabsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Pending to Submit/ Saved"));
        assertNotNull(app.withText(app.top(), "01/12/2026"));
    }

    /** The day, as the start driver's date step takes it. */
    static String day(String date) {
        String[] d = date.split("/");
        return Integer.parseInt(d[0]) + "/" + Integer.parseInt(d[1]) + "/" + d[2];
    }

    /** Fills in a missed punch correction of yesterday on the correction page, up to the remarks. */
    void fillCorrection() throws Exception {
        start.login();
        app.steps("tap ESS; tap Attendance Correction");
        assertEquals("Menu_Container_Activity", start.screen());
        app.run("date dateField " + day(YESTERDAY));
        app.steps("touch inTimeField; pick Missed Punch; time reasonField 09:30; time noteField 18:15");
    }

    /** 7.3: a correction submitted from the form is stored as waiting for approval. */
    @Test
    public void raiseCorrection() throws Exception {
        fillCorrection();
        app.steps("type remarksText Forgot to punch; click refreshButton; click button1");
        Correction c = AttendanceCorrectionServices.corrections.get("E100").get(0);
        assertEquals(List.of(YESTERDAY, "1", "09:30", "18:15", "Forgot to punch", "S"),
                List.of(c.date, c.type, c.fromTime, c.toTime, c.remark, c.status));
        assertEquals("Attendance correction submitted for approval",
                org.robolectric.Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** 7.3: without remarks the form asks for them and sends nothing. */
    @Test
    public void correctionNeedsRemarks() throws Exception {
        fillCorrection();
        app.run("click refreshButton");
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AttendanceCorrectionServices.corrections.get("E100"));
    }

    /** 7.4: the waiting and the decided corrections, each with its details. */
    @Test
    public void trackCorrections() throws Exception {
        stored("1", "01/12/2026", "S");
        Correction approved = stored("2", "02/12/2026", "A");
        approved.approvedIn = "09:45";
        approved.approverRemark = "Checked";
        start.login();
        app.steps("tap ESS; tap Attendance Dashboard; click attLay");
        app.run("tap 01/12/2026");
        assertEquals("AttendancePendingApprovalDetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "01/12/2026"));
        assertNotNull(app.withText(app.top(), "Missed Punch"));
        // the server's details of the stored correction, with no error toast over the sign-in's
        assertEquals(List.of("Missed Punch", "Forgot to punch", "General 09:00 - 18:00", "Login successful"),
                List.of(shown("detail_view_a"), shown("detail_view_f"), shown("detail_view_j"), ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 7.7, 7.8: the approver sees E100's waiting correction and approves it with an edited in time;
     * once E100 has cancelled it, its cancelled details show the approver's remark.
     */
    @Test
    public void approveCorrection() throws Exception {
        stored("1", "01/12/2026", "S");
        start.login("M200");
        app.steps("tap ESS; tap Attendance Approval");
        assertEquals("1", shown("awaitingApproval"));
        app.steps("click pendinglayout; tap Asha Rao (E100)");
        assertEquals("ApproverAttendancePendingDetailsActivity", start.screen());
        app.steps("time approved_in_time_txt 09:40; type etComments Gate log checked; click btn_approve; click button1");
        Correction c = AttendanceCorrectionServices.corrections.get("E100").get(0);
        assertEquals(List.of("A", "09:40", "18:15", "Gate log checked"), List.of(c.status, c.approvedIn, c.approvedOut, c.approverRemark));
        assertEquals("Attendance correction approved", ShadowToast.getTextOfLatestToast());
        app.steps("tap ESS; tap Attendance Approval; click pendinglayout; tap Approved");
        assertNotNull(app.withText(row("01/12/2026"), "Asha Rao (E100)"));
        c.status = "C"; // E100 cancels it: its details keep the approver's remark
        app.steps("tap Cancelled; tap Asha Rao (E100)");
        assertEquals(List.of("ApproverAttendanceCancelledDetailsActivity", "Gate log checked"), List.of(start.screen(), shown("etComments")));
    }

    /**
     * 7.2: a day of last month in the calendar shows its punches, and one not fully present offers
     * a correction, which opens the correction form at that day.
     */
    @Test
    public void calendarDayOffersCorrection() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 3);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1);
        }
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime());
        AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{date, "1", "09:05:00", ""})));
        start.login();
        app.steps("tap ESS; tap Attendance Calendar; click previousbutton; tap " + day.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("d MMM yyyy", Locale.US).format(day.getTime()), shown("calendardetailtitle"));
        assertEquals("Partly Present\nIn 09:05:00", shown("calendardetail").trim());
        app.run("tap Apply Correction");
        assertEquals(date, shown("dateField"));
    }

    /** 7.2: the week calendar shows today's punches, and offers a correction on a working day that is not fully present. */
    @Test
    public void weekCalendarShowsToday() throws Exception {
        Calendar today = Calendar.getInstance();
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(today.getTime());
        AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{date, "1", "09:05:00", ""})));
        boolean weekOff = today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        start.login();
        app.steps("tap ESS; tap Attendance Calendar; tap Weekly");
        assertEquals((weekOff ? "Week Off" : "Partly Present") + "\nIn 09:05:00", shown("events_data_tv").trim());
        assertEquals(!weekOff, app.view("applay_for_correction_btn").isShown());
    }

    /**
     * 7.5: a saved correction is submitted with an edited in time; another is deleted. (The saved
     * tab's bulk submit needs its rows ticked, which only its select-all box, hidden, offers.)
     */
    @Test
    public void submitAndDeleteSavedCorrections() throws Exception {
        stored("1", "01/12/2026", "P");
        stored("2", "02/12/2026", "P");
        Correction third = stored("3", "03/12/2026", "P");
        start.login();
        app.steps("tap ESS; tap Attendance Dashboard; click attLay2; tap 01/12/2026");
        assertEquals("AttendanceEditSavedSubmit", start.screen());
        assertEquals("09:30", shown("edittextintime"));
        app.steps("time edittextintime 09:20; click customButtonupdate; click button1");
        Correction submitted = AttendanceCorrectionServices.corrections.get("E100").get(0);
        assertEquals(List.of("S", "09:20", "18:15"), List.of(submitted.status, submitted.fromTime, submitted.toTime));
        assertEquals("Attendance correction submitted for approval", ShadowToast.getTextOfLatestToast());
        app.steps("tap ESS; tap Attendance Dashboard; click attLay2; tap 02/12/2026; click ButtonRevert; click button1");
        assertEquals(List.of(submitted, third), AttendanceCorrectionServices.corrections.get("E100"));
        assertEquals("Attendance correction deleted", ShadowToast.getTextOfLatestToast());
    }

    /** 7.4, 7.6: an approved correction shows its details and is cancelled from them. */
    @Test
    public void cancelApprovedCorrection() throws Exception {
        Correction approved = stored("2", "02/12/2026", "A");
        approved.approvedIn = "09:45";
        approved.approvedOut = "18:05";
        start.login();
        app.steps("tap ESS; tap Attendance Dashboard; click attLay3; tap 02/12/2026");
        assertEquals("AttendanceApprovedRejectedDeatailslActivity", start.screen());
        // the approver's times, and the activity that the attendance analysis names
        assertEquals(List.of("09:45", "18:05", "Office Work"), List.of(shown("newMinText"), shown("actualMinText"), shown("summaryText")));
        app.steps("click cancelButton; click button1");
        assertEquals("C", approved.status);
        assertNotNull(app.withText(app.top(), "Attendance Request is Cancelled Successfully"));
    }

    /** 7.9: the approver approves every waiting correction at once; the tabs then count and list them as approved. */
    @Test
    public void approveAllCorrections() throws Exception {
        Correction first = stored("1", "01/12/2026", "S");
        Correction second = stored("2", "02/12/2026", "S");
        start.login("M200");
        app.steps("tap ESS; tap Attendance Approval; click pendinglayout; check selectAllCheckbox; click noGatePassRequest");
        assertEquals(List.of("A", "Approved", "A", "Approved"), List.of(first.status, first.approverRemark, second.status, second.approverRemark));
        assertEquals("Attendance correction approved", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.withText(app.top(), "01/12/2026"));
        assertEquals("2", shown("tab_badge_text in Approved"));
    }

    /** 7.10: the approver finds a team member by name among the reportees, and opens the member's calendar. */
    @Test
    public void searchTeamMember() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Attendance Search; type searchBox asha");
        assertNotNull(app.withText(app.top(), "Asha Rao - E100"));
        assertEquals(null, app.withText(app.top(), "Ravi Kumar - E300"));
        // the member's row opens that employee's calendar, with its days
        app.steps("tap Asha Rao - E100; tap View attendance calendar");
        assertEquals("AttendanceEmployeeKCalendarDetails", start.screen());
        assertNotNull(app.withText(app.top(), "3"));
    }

    /** 8.1: the V1 dashboard's tabs count the corrections by status and list each tab's own; a tab with none says so. */
    @Test
    public void v1DashboardListsTabs() throws Exception {
        stored("1", "01/12/2026", "P");
        stored("2", "02/12/2026", "S");
        start.login();
        app.steps("tap ESS; tap My Corrections");
        assertNotNull(app.withText(app.top(), "Pending for Submission"));
        assertNotNull(app.withText(app.top(), "01/12/2026"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "02/12/2026"));
        assertNotNull(app.withText(app.top(), "Pending for Approval"));
        app.run("tap Cancelled");
        assertEquals("No Records Found", shown("empty_text_view"));
    }

    /** 8.1: the V1 dashboard's filter lists today's corrections of a status it lists; its apply-leave sheet opens the form. */
    @Test
    public void v1DashboardFilterAndApplyLeave() throws Exception {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        stored("1", today, "P");
        String yesterday = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        stored("2", yesterday, "P");
        start.login();
        app.steps("tap ESS; tap My Corrections; click add_button; touch spinnerleaveTypesList; pick Pending; tap Search");
        assertNotNull(app.withText(row(today), "Saved"));
        assertNull(app.withText(app.top(), yesterday));
        app.steps("click add_left_button; tap Apply Leave");
        assertEquals("Attendance_V1FormActivity", start.screen());
    }

    /** 8.1: a new from date resets the to date, and the filter's search then asks for the to date instead of searching. */
    @Test
    public void v1DashboardFilterAsksToDate() throws Exception {
        start.login();
        app.steps("tap ESS; tap My Corrections; click add_button; touch spinnerleaveTypesList; pick Pending; date fromDate 1/12/2026; tap Search");
        assertNotNull(app.withText(app.top(), "Select To Date"));
    }

    /** 8.1: the device turns while the V1 dashboard filter's from or to date picker is open: the screen stays. */
    @Test
    public void v1DashboardPickerAfterTurn() throws Exception {
        start.login();
        for (String field : List.of("fromDate", "toDate")) {
            app.steps("tap ESS; tap My Corrections; click add_button; touch " + field);
            app.controller.recreate();
            app.settle();
            assertEquals(field, "Menu_Container_Activity", start.screen());
            app.steps("back; back");
        }
    }

    /**
     * The shown view of that id (a list's rows repeat their ids, hidden in most rows; an icon only
     * where it takes clicks).
     */
    View shownView(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id && (v.hasOnClickListeners() || !(v instanceof android.widget.ImageView))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            View found = shownView(g.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 8.2: a missed punch raised from the V1 form, which shows the day's shift, punches and hours, is stored for approval with its reason, and the dashboard opens. */
    @Test
    public void v1RaiseCorrection() throws Exception {
        AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{YESTERDAY, "1", "09:12:00", "17:42:00"})));
        start.login();
        app.steps("tap ESS; tap Raise Correction");
        assertEquals("Attendance_V1FormActivity", start.screen());
        app.run("click buttonReset");
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        app.run("date dateInput " + day(YESTERDAY));
        assertEquals(List.of("General 09:00 - 18:00", "09:12:00 - 17:42:00", "08:30"),
                List.of(shown("inputSingleDate"), shown("inputPenaltyDate"), shown("inputLeaveDate")));
        app.steps("touch inputDate; pick Missed Punch; time inputToTime 09:30; time inputEndDate 18:15; touch inputRemarksDate; "
                + "pick Forgot to punch; type inputRemarks Forgot to punch; click buttonReset");
        submittedMissedPunch();
    }

    /** 8.3: a saved correction's edit icon opens the V1 form with its type and times, and submits it. */
    @Test
    public void v1EditSaved() throws Exception {
        Correction saved = stored("1", "01/12/2026", "P");
        start.login();
        app.steps("tap ESS; tap My Corrections");
        app.run("click actionApprove");
        assertEquals(List.of("Missed Punch", "09:30", "18:15"), List.of(shown("inputDate"), shown("inputToTime"), shown("inputEndDate")));
        app.steps("touch inputRemarksDate; pick Forgot to punch; click buttonReset");
        assertEquals(List.of("S", "1"), List.of(saved.status, saved.reason));
    }

    /** 8.3: on the V1 dashboard a saved correction is deleted; an approved one shows its details and is cancelled. */
    @Test
    public void v1DeleteCancelDetails() throws Exception {
        stored("1", "01/12/2026", "P");
        Correction approved = stored("2", "02/12/2026", "A");
        approved.approvedIn = "09:45";
        approved.approverRemark = "Gate log checked";
        start.login();
        app.steps("tap ESS; tap My Corrections");
        assertEquals(null, app.withText(row("01/12/2026"), "Y"));
        assertEquals(true, shownView(row("01/12/2026"), id("actionReject")).getWidth() > 0);
        app.run("click actionReject");
        app.run("click button1");
        assertEquals("Delete was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(approved), AttendanceCorrectionServices.corrections.get("E100"));
        app.steps("tap Approved/Rejected; tap Approved");
        assertNotNull(app.withText(app.top(), "Gate log checked"));
        // the details dialog is titled with the correction's date
        assertEquals("02/12/2026", String.valueOf(app.shown(app.view("tv_message"))));
        app.run("click dialog_close");
        app.run("click actionInfo");
        app.run("click button1");
        assertEquals("C", approved.status);
        assertEquals("Cancelled Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Plays the device's part in a download: the user allows the app to store files; its Download folder. */
    java.io.File downloads() throws Exception {
        java.io.File storage = java.nio.file.Files.createTempDirectory("storage").toFile();
        org.robolectric.Shadows.shadowOf(app.current.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("primary", storage, "Internal storage", android.os.UserHandle.getUserHandleForUid(0), "mounted").build());
        org.robolectric.Shadows.shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        return new java.io.File(storage, "Download");
    }

    /** The first sheet of the workbook, as its XML. */
    static String sheet(java.io.File file) throws Exception {
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file)) {
            return new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** 8.4: the V1 dashboard's export saves a sheet of the shown tab's corrections of the dates picked to the Download folder. */
    @Test
    public void v1Export() throws Exception {
        stored("1", "01/12/2026", "P");
        stored("2", "02/12/2026", "S");
        stored("3", "03/12/2026", "P");
        start.login();
        app.steps("tap ESS; tap My Corrections");
        java.io.File folder = downloads();
        app.run("click fab");
        app.steps("date startDateInput 1/12/2026; date endDateInput 1/12/2026; click btnFetchData");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/",
                org.robolectric.Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage().toString());
        String rows = sheet(new java.io.File(folder, "AttendanceCorrections.xlsx"));
        assertEquals(true, rows.contains("<t>01/12/2026</t>") && rows.contains("<t>Saved</t>"));
        assertEquals(false, rows.contains("02/12/2026") || rows.contains("03/12/2026"));
    }

    /** The id of that id name. */
    int id(String name) {
        return app.current.getResources().getIdentifier(name, "id", app.current.getPackageName());
    }

    /** The list row that shows the text (scrolled to, below the shown ones). */
    View row(String text) {
        View v = app.reach(app.top(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 8.5: the V1 approver's dashboard counts the reportees' corrections, and its first tab lists the waiting one. */
    @Test
    public void v1ApproverDashboard() throws Exception {
        stored("1", "01/12/2026", "S");
        stored("2", "02/12/2026", "A");
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals");
        assertNotNull(app.withText(app.top(), "Pending for Approval"));
        assertNotNull(app.withText(row("01/12/2026"), "Asha Rao (E100)"));
        app.run("tap Approved");
        assertNotNull(app.withText(row("02/12/2026"), "Approved"));
        app.run("tap Rejected");
        assertEquals("No Records Found", shown("tv_no_record"));
    }

    /** 8.5: at the list's end the V1 approver's scrolls, before the next page answers, ask for it once. */
    @Test
    public void v1ApproverAsksNextPageOnce() throws Exception {
        stored("1", "01/12/2026", "S");
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals");
        ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment list = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            list = f instanceof ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment p && list == null ? p : list;
        }
        // the empty second page stopped the paging; a refresh starts it again
        list.isLoading = false;
        list.scrollListener.onScrolled(list.recyclerView, 0, 1);
        list.scrollListener.onScrolled(list.recyclerView, 0, 1);
        app.settle();
        assertEquals(3, list.pageNo);
    }

    /**
     * 8.6: the approver selects both waiting corrections, approves one with an edited in time and
     * rejects the other with remarks, in one submit.
     */
    @Test
    public void v1ApproveAndRejectSelected() throws Exception {
        Correction first = stored("1", "01/12/2026", "S");
        Correction second = stored("2", "02/12/2026", "S");
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals; hold 01/12/2026");
        app.steps("check checkBox in 01/12/2026; time cv_sa_et_in_time in 01/12/2026 09:40; check checkBox in 02/12/2026; "
                + "touch et_approve_status in 02/12/2026; pick Reject");
        ((android.widget.EditText) shownView(row("02/12/2026"), id("et_remarks"))).setText("No gate log");
        app.steps("click submit_button; click button1");
        assertEquals(List.of("A", "09:40", "18:15", "R", "No gate log"),
                List.of(first.status, first.approvedIn, first.approvedOut, second.status, second.approverRemark));
        assertEquals("Bulk action was Successful", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 8.5: the V1 approver's export, with an employee picked in the employee search and dates, saves a sheet
     * of that employee's waiting corrections of those dates.
     */
    @Test
    public void v1ApproverSearchAndExport() throws Exception {
        stored("1", "01/12/2026", "S");
        stored("2", "05/12/2026", "S");
        Correction other = stored("3", "03/12/2026", "S");
        AttendanceCorrectionServices.corrections.get("E100").remove(other);
        other.userId = "E300";
        AttendanceCorrectionServices.corrections.put("E300", new ArrayList<>(List.of(other)));
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals");
        java.io.File folder = downloads();
        app.steps("click btn_submit; touch employeeCodesInput; tap Asha Rao; click input_list_search_text");
        assertEquals("E100", shown("employeeCodesInput"));
        app.steps("date fromDateInput 1/12/2026; date toDateInput 3/12/2026; click applyButton");
        String rows = sheet(new java.io.File(folder, "CorrectionApprovals.xlsx"));
        assertEquals(true, rows.contains("<t>Asha Rao (E100)</t>") && rows.contains("<t>01/12/2026</t>"));
        assertEquals(false, rows.contains("03/12/2026") || rows.contains("05/12/2026"));
    }

    /** 9.1: the V2 dashboard's tabs count the corrections by status and list each tab's own. */
    @Test
    public void v2DashboardListsTabs() throws Exception {
        stored("1", "01/12/2026", "P");
        stored("2", "02/12/2026", "S");
        start.login();
        app.steps("tap ESS; tap Corrections V2");
        assertNotNull(app.withText(app.top(), "Pending for Submission"));
        assertNotNull(app.withText(row("01/12/2026"), "Saved"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(row("02/12/2026"), "Pending for Approval"));
        app.run("tap Rejected");
        assertEquals("No Records Found", shown("noricordfound"));
    }

    /**
     * 9.1: where E500's company approves cancels (from the start), the V2 dashboard adds the
     * cancellation tabs with their counts; an approved correction's cancel, with its reason, waits
     * in their last tab (one whose cancel waits offers no second cancel). A row's status badge shows
     * its details, a cancellation's with its status and reason.
     */
    @Test
    public void v2CancellationTabs() throws Exception {
        server.HomeServices.pendingAcknowledgements.remove("E500"); // the policy that its sign-in asks to sign
        stored("2", "02/12/2026", "A").cancelStatus = "R";
        stored("3", "03/12/2026", "C").cancelStatus = "A";
        stored("4", "04/12/2026", "A").cancelStatus = "P";
        Correction approved = stored("1", "01/12/2026", "A");
        AttendanceCorrectionServices.corrections.put("E500", AttendanceCorrectionServices.corrections.remove("E100"));
        AttendanceCorrectionServices.corrections.get("E500").forEach(c -> c.userId = "E500");
        server.DisciplinaryServices.open("E500", "DSC-11", "Late attendance on three days");
        start.login("E500");
        downloads(); // its sign-in's show-cause reply first, and the letter that it saves
        app.steps("fill Explanation = Late bus; check disclaimerCheckBox; tap Submit; click button1; click button1; click button1");
        app.steps("tap ESS; tap Corrections V2; tap Approved");
        app.reach(app.top(), "04/12/2026");
        assertEquals(List.of(), StartApp.shownViews(row("04/12/2026"), id("button_delete")));
        assertEquals(null, app.withText(row("04/12/2026"), "Y"));
        assertEquals(List.of("1", "1", "1"), tabCounts(5));
        assertEquals(true, statusDetails("01/12/2026", "Approved").contains("Status: Approved\nApproved In"));
        app.steps("click button1; click button_delete in 01/12/2026");
        assertEquals("01/12/2026 to 01/12/2026", String.valueOf(app.shown(app.view("txtDateS"))));
        app.steps("type txtReason Wrong day; click btnOk");
        assertEquals(List.of("A", "P", "Wrong day"), List.of(approved.status, approved.cancelStatus, approved.cancelReason));
        ((com.google.android.material.tabs.TabLayout) app.view("tabs")).getTabAt(7).view.performClick(); // its title repeats the second tab's
        app.settle();
        assertEquals(true, statusDetails("01/12/2026", "Pending for Approval").endsWith("Cancel Status: Pending for Approval\nCancel Reason: Wrong day"));
    }

    /** The details that the row's status badge opens, as the dialog's line shows them. */
    String statusDetails(String date, String badge) throws Exception {
        app.withText(row(date), badge).performClick();
        app.settle();
        return String.valueOf(((androidx.appcompat.app.AlertDialog) app.dialog()).getListView().getAdapter().getItem(0));
    }

    /** The counts that the V2 dashboard's tabs show, from that tab on. */
    List<String> tabCounts(int from) {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) app.view("tabs");
        List<String> counts = new ArrayList<>();
        for (int i = from; i < tabs.getTabCount(); i++) {
            counts.add(((android.widget.TextView) tabs.getTabAt(i).getCustomView().findViewById(id("subtitle"))).getText().toString());
        }
        return counts;
    }

    /** 9.1: the V2 dashboard's search by type lists only the corrections of that type. */
    @Test
    public void v2DashboardSearch() throws Exception {
        stored("1", "01/12/2026", "S");
        stored("2", "02/12/2026", "S").type = "2";
        start.login();
        app.steps("tap ESS; tap Corrections V2; click fab2; touch spinvalues; pick Shift Change; tap Search; tap Pending for Approval");
        assertNotNull(app.withText(row("02/12/2026"), "Shift Change"));
        assertEquals(null, app.withText(app.top(), "01/12/2026"));
    }

    /** 9.1: the device turns while the V2 dashboard search's from or to date picker is open: the screen stays. */
    @Test
    public void v2DashboardPickerAfterTurn() throws Exception {
        start.login();
        for (String steps : List.of("touch from_date", "date from_date 1/12/2026; touch to_date")) {
            app.steps("tap ESS; tap Corrections V2; click fab2; " + steps);
            app.settle();
            app.controller.recreate();
            app.settle();
            assertEquals(steps, "Menu_Container_Activity", start.screen());
            app.steps("back; back");
        }
    }

    /** Yesterday's missed punch (09:30 to 18:15, forgot to punch) is stored for approval, and the menu opens. */
    void submittedMissedPunch() {
        Correction c = AttendanceCorrectionServices.corrections.get("E100").get(0);
        assertEquals(List.of(YESTERDAY, "1", "09:30", "18:15", "Forgot to punch", "1", "S"),
                List.of(c.date, c.type, c.fromTime, c.toTime, c.remark, c.reason, c.status));
        assertEquals("Submit was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Menu_Container_Activity", start.screen());
    }

    /** 9.2: a missed punch raised from the V2 form is stored for approval with its reason, and the dashboard opens. */
    @Test
    public void v2RaiseCorrection() throws Exception {
        start.login();
        app.steps("tap ESS; tap Raise Correction V2");
        assertEquals("AttendanceTwoFormActivity", start.screen());
        app.run("date attendance_date_tie " + day(YESTERDAY));
        app.steps("touch correction_type_spinvalues_tie; pick Missed Punch; time multi_in_time_tie 09:30; time multi_out_time_tie 18:15; "
                + "touch reason_spinvalues_tie; pick Forgot to punch; type remarks_tie Forgot to punch; click submit");
        submittedMissedPunch();
    }

    /**
     * 9.4: the V2 approver's first tab counts and lists E100's waiting corrections; one is approved
     * with the times asked for, then the other rejected with remarks (the emptied tab says so); each
     * of the seven tabs then counts its own, and a waiting cancel is approved from the fifth with a remark the sixth shows.
     */
    @Test
    public void v2ApproverDecides() throws Exception {
        Correction first = stored("1", "01/12/2026", "S");
        Correction second = stored("2", "02/12/2026", "S");
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals V2");
        assertNotNull(app.withText(app.top(), "Pending for Approval"));
        assertNotNull(app.withText(row("01/12/2026"), "Asha Rao (E100)"));
        // the approved row leaves the list, so the rejected one's remarks box is then the one shown
        app.steps("click remarks_imgv in 01/12/2026; click button1");
        assertEquals(List.of("A", "09:30", "18:15"), List.of(first.status, first.approvedIn, first.approvedOut));
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        app.steps("type child_remarks_value_txt No gate log; click action_imgv in 02/12/2026; click button1");
        assertEquals(List.of("R", "No gate log"), List.of(second.status, second.approverRemark));
        assertEquals("Reject was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("No Records Found", shown("noricordfound"));
        Correction cancel = stored("3", "03/12/2026", "A");
        cancel.cancelStatus = "P";
        stored("4", "04/12/2026", "C").cancelStatus = "A";
        List<Correction> e500 = AttendanceCorrectionServices.corrections.get("E100").subList(2, 4);
        e500.forEach(c -> c.userId = "E500");
        AttendanceCorrectionServices.corrections.put("E500", new ArrayList<>(e500));
        e500.clear();
        app.steps("back; tap ESS; tap Correction Approvals V2");
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) app.view("tabs");
        // each tab its own count: the cancellation counts after the four main ones, whichever reply comes first
        assertEquals(List.of("0", "2", "1", "1", "1", "1", "0"), tabCounts(0));
        tabs.getTabAt(4).view.performClick(); // its title repeats the first tab's
        app.settle();
        app.steps("type child_remarks_value_txt Gate log checked; click remarks_imgv in 03/12/2026; click button1");
        assertEquals(List.of("C", "A", "Gate log checked"), List.of(cancel.status, cancel.cancelStatus, cancel.approverRemark));
        ((com.google.android.material.tabs.TabLayout) app.view("tabs")).getTabAt(5).view.performClick();
        app.settle();
        assertNotNull(app.withText(row("03/12/2026"), "Gate log checked"));
    }

    /**
     * 9.4: the V2 approver's search narrows the tabs to a date range and an employee picked in the
     * employee search; the export saves a sheet of the tab's corrections within its own dates.
     */
    @Test
    public void v2ApproverFilterAndExport() throws Exception {
        stored("1", "01/12/2026", "S");
        stored("2", "05/12/2026", "S");
        Correction other = stored("3", "06/12/2026", "S");
        AttendanceCorrectionServices.corrections.get("E100").remove(other);
        other.userId = "E300";
        AttendanceCorrectionServices.corrections.put("E300", new ArrayList<>(List.of(other)));
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals V2; click search; date from_date_ 3/12/2026; date to_Date_ 31/12/2026; touch employee_code_tie; tap Asha Rao; click done_tv; click btn_search");
        assertNotNull(app.withText(row("05/12/2026"), "Asha Rao (E100)"));
        assertEquals(null, app.withText(app.top(), "01/12/2026"));
        assertEquals(null, app.withText(app.top(), "06/12/2026"));
        java.io.File folder = downloads();
        app.run("click export_to_excel");
        app.steps("date from_date_ 4/12/2026; date to_Date_ 5/12/2026; click submit");
        String rows = sheet(new java.io.File(folder, "CorrectionApprovals.xlsx"));
        assertEquals(true, rows.contains("<t>05/12/2026</t>") && rows.contains("<t>Pending for Approval</t>"));
        assertEquals(false, rows.contains("01/12/2026") || rows.contains("06/12/2026"));
    }

    /** 9.4: the V2 approver's search lists the correction types and narrows the tabs to the one picked. */
    @Test
    public void v2ApproverSearchByType() throws Exception {
        stored("1", "01/12/2026", "S");
        stored("2", "02/12/2026", "S").type = "2";
        start.login("M200");
        app.steps("tap ESS; tap Correction Approvals V2; click search; touch leavetype_edittxt; tap Shift Change; click btn_search");
        assertNotNull(app.withText(row("02/12/2026"), "Asha Rao (E100)"));
        assertEquals(null, app.withText(app.top(), "01/12/2026"));
    }

    /** 9.3: on the V2 dashboard a saved correction is deleted and an approved one is cancelled. */
    @Test
    public void v2DeleteAndCancel() throws Exception {
        stored("1", "01/12/2026", "P");
        Correction approved = stored("2", "02/12/2026", "A");
        start.login();
        app.steps("tap ESS; tap Corrections V2");
        app.run("click button_close_action_layout_0");
        app.run("click button1");
        assertEquals(List.of(approved), AttendanceCorrectionServices.corrections.get("E100"));
        assertEquals("Request was Successful", ShadowToast.getTextOfLatestToast());
        app.run("tap Approved");
        app.run("click button_delete");
        app.run("click button1");
        assertEquals("C", approved.status);
    }

    /** 7.9: approve-all approves every waiting correction, also those whose rows lie below the shown ones. */
    @Test
    public void approveAllLongList() throws Exception {
        List<Correction> all = new ArrayList<>();
        for (int d = 1; d <= 20; d++) {
            all.add(stored(Integer.toString(d), String.format("%02d/11/2026", d), "S"));
        }
        start.login("M200");
        app.steps("tap ESS; tap Attendance Approval; click pendinglayout; check selectAllCheckbox; click noGatePassRequest");
        for (Correction c : all) {
            assertEquals("A", c.status);
        }
    }

    /** 7.7: a waiting correction with no out time opens the out-time picker on the current time. */
    @Test
    public void approverPicksOutTimeWhenEmpty() throws Exception {
        Correction c = stored("1", "01/12/2026", "S");
        c.toTime = "";
        start.login("M200");
        app.steps("tap ESS; tap Attendance Approval; click pendinglayout; tap Asha Rao (E100)");
        app.steps("time approved_out_time_txt 18:10");
        assertEquals("18:10", String.valueOf(app.shown(app.view("approved_out_time_txt"))));
    }
}
