package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.AttendanceRequestServices;
import server.AttendanceRequestServices.Regularisation;

/**
 * The attendance exception requests of the new design (AttendanceVPI), through the ESS tab, against
 * the stand-in server (AttendanceRequestServices; M200 approves E100's requests).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRequestTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    /** The day that many days ago, as the app writes a date. */
    /** E100's planned overtime of plan 7 (Quarter close) on that day, from and to, with its remarks and status. */
    static AttendanceRequestServices.PlannedOt plannedOt(String id, String date, String in, String out, String remarks, String status) {
        AttendanceRequestServices.PlannedOt o = new AttendanceRequestServices.PlannedOt();
        o.id = id;
        o.userId = "E100";
        o.plan = "7";
        o.date = date;
        o.inTime = in;
        o.outTime = out;
        o.remarks = remarks;
        o.status = status;
        return o;
    }

    static String daysAgo(int days) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /** The day, as the start driver's date step takes it. */
    static String day(String date) {
        String[] d = date.split("/");
        return Integer.parseInt(d[0]) + "/" + Integer.parseInt(d[1]) + "/" + d[2];
    }

    @Before
    public void reset() throws Exception {
        AttendanceRequestServices.regularisations.clear();
        AttendanceRequestServices.corrections.clear();
        AttendanceRequestServices.extendedHours.clear();
        AttendanceRequestServices.nightDifferentials.clear();
        AttendanceRequestServices.officialDuties.clear();
        AttendanceRequestServices.overtimes.clear();
        AttendanceRequestServices.plannedOts.clear();
        AttendanceRequestServices.stretches.clear();
        server.PunchServices.planned.clear();
        start.splash();
    }

    /** Stores E100's manual correction of three days ago, waiting for approval, with the reason given. */
    static AttendanceRequestServices.Correction waitingCorrection(String reason) {
        AttendanceRequestServices.Correction c = new AttendanceRequestServices.Correction();
        c.id = "7";
        c.userId = "E100";
        c.date = daysAgo(3);
        c.activity = "Client Visit";
        c.fromTime = "09:00";
        c.toTime = "18:00";
        c.status = "S";
        c.reason = reason;
        AttendanceRequestServices.corrections.put("E100", new ArrayList<>(List.of(c)));
        return c;
    }

    /** Stores a regularisation of E100's as if raised from the form. */
    static Regularisation stored(String id, String date, String status) {
        Regularisation r = new Regularisation();
        r.id = id;
        r.userId = "E100";
        r.date = date;
        r.type = "1";
        r.fromDate = "";
        r.toDate = "";
        r.fromTime = "09:30";
        r.toTime = "18:15";
        r.shift = "";
        r.activity = "";
        r.remarks = "Forgot to punch";
        r.status = status;
        AttendanceRequestServices.regularisations.computeIfAbsent("E100", user -> new ArrayList<>()).add(r);
        return r;
    }

    /** The count shown on the tab of that title: the number beside it in the tab's view. */
    String tabCount(String title) {
        android.view.ViewGroup tab = (android.view.ViewGroup) app.withText(app.top(), title).getParent();
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof android.widget.TextView t && t.getText().toString().matches("\\d+")) {
                return t.getText().toString();
            }
        }
        return null;
    }

    /** 10.1: the dashboard's tabs count and list the requests; a new request lists the days open to one. */
    @Test
    public void regularisationDashboard() throws Exception {
        stored("1", daysAgo(3), "S");
        stored("2", daysAgo(4), "P");
        start.login();
        app.steps("tap ESS; tap Regularisation");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("1", tabCount("Pending for Approval"));
        assertEquals("1", tabCount("Pending for Submission"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), daysAgo(3)));
        app.run("click fab");
        assertEquals("RegularizationNewRequestSearch", start.screen());
        app.steps("date from_date_tie " + day(daysAgo(4)) + "; date to_date_tie " + day(daysAgo(2)) + "; click search");
        assertNotNull(app.withText(app.top(), daysAgo(2)));
        assertNull(app.withText(app.top(), daysAgo(3)));
    }

    /** 10.2: a day picked from the new request's second search is submitted for approval; the form first asks for the type. */
    @Test
    public void submitRegularisation() throws Exception {
        start.login();
        app.steps("tap ESS; tap Regularisation; click fab");
        app.steps("date from_date_tie " + day(daysAgo(4)) + "; date to_date_tie " + day(daysAgo(4)) + "; click search");
        app.steps("date from_date_tie " + day(daysAgo(2)) + "; date to_date_tie " + day(daysAgo(2)) + "; click search; click items");
        assertEquals("RegularizationRequest", start.screen());
        app.run("click submit");
        assertEquals("Please Select Exception Type", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), AttendanceRequestServices.regularisations.get("E100"));
        app.steps("touch exception_type_spinvalues_tie; pick Missed Punch; time start_time_tie 09:30; time end_time_tie 18:30;"
                + " type remarks_tie Forgot to punch; click submit");
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("Menu_Container_Activity", start.screen());
        Regularisation r = AttendanceRequestServices.regularisations.get("E100").get(0);
        assertEquals(List.of(daysAgo(2), "1", "09:30", "18:30", "Forgot to punch", "S"),
                List.of(r.date, r.type, r.fromTime, r.toTime, r.remarks, r.status));
        assertEquals("1", tabCount("Pending for Approval"));
    }

    /** 10.3: the approver sees E100's waiting regularisation and approves it with a remark (a tall screen: the tabs' views are tall). */
    @Test
    public void approveRegularisation() throws Exception {
        Regularisation r = stored("1", daysAgo(3), "S");
        start.login("M200");
        app.steps("tap ESS; tap Regularisation Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        assertNull(app.withText(app.top(), "1|E100|P|" + daysAgo(3) + "|0|1|0"));
        app.steps("type et_type Checked with the gate log; click tie_in2; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Checked with the gate log"), List.of(r.status, r.approverRemark));
        assertEquals("1", tabCount("Approved"));
    }

    /** 10.3: a waiting regularisation sent without a reason (no Reason key in its row) is approved with the remark typed on it. */
    @Test
    public void approveRegularisationWithoutReason() throws Exception {
        Regularisation r = stored("1", daysAgo(3), "S");
        r.remarks = null;
        start.login("M200");
        app.steps("tap ESS; tap Regularisation Approval; tap Pending for Approval");
        app.steps("type et_type Checked with the gate log; click tie_in2; click button1");
        assertEquals(List.of("A", "Checked with the gate log"), List.of(r.status, r.approverRemark));
    }

    /** 10.4: a manual correction of a day with punches: its row asks for an activity, then is submitted with a reason, listed under Pending for Approval and cancelled there with a reason. */
    @Test
    public void requestManualCorrection() throws Exception {
        server.AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{daysAgo(2), "1", "09:12", "18:05"})));
        start.login();
        app.steps("tap ESS; tap Manual Correction");
        int toasts = ShadowToast.shownToastCount();
        app.run("click fab1");
        assertEquals("ManualCorrection_NewRequestSearch", start.screen());
        assertEquals(toasts, ShadowToast.shownToastCount());
        app.steps("date from_date_tie " + day(daysAgo(2)) + "; date to_date_tie " + day(daysAgo(2)) + "; click search; click conntextmenu_button");
        assertEquals("ManualCorrection_Request", start.screen());
        app.steps("click submit; click button1");
        assertEquals("Please Select Reason", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("touch reasonType_spinvalues_tie; pick Forgot to punch; click submit; click button1");
        assertEquals("Please Select Activity Details", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), AttendanceRequestServices.corrections.getOrDefault("E100", List.of()));
        app.steps("touch doc_version; pick Client Visit; click submit; click button1");
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        AttendanceRequestServices.Correction c = AttendanceRequestServices.corrections.get("E100").get(0);
        assertEquals(List.of(daysAgo(2), "Client Visit", "09:12", "18:05", "Forgot to punch", "S"),
                List.of(c.date, c.activity, c.fromTime, c.toTime, c.reason, c.status));
        app.run("tap Pending for Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        assertNotNull(app.withText(app.top(), "09:12 - 18:05"));
        app.steps("click ibTrash; click button1; type etEarninghrs Found the gate log; click save_cancel");
        assertEquals("Cancelled Successfully", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("C", "Found the gate log"), List.of(c.status, c.cancelReason));
        assertEquals("0", tabCount("Pending for Submission"));
    }

    /** 10.5: the approver approves E100's waiting manual correction with a reason; without one the row refuses. */
    @Test
    public void approveManualCorrection() throws Exception {
        AttendanceRequestServices.Correction c = waitingCorrection("Card not working");
        start.login("M200");
        app.steps("tap ESS; tap Manual Correction Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        assertNotNull(app.withText(app.top(), "Card not working"));
        assertNull(app.withText(app.top(), "7|E100|P|1|"));
        app.run("click icon_right");
        assertEquals("Please enter Approver Reason", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("touch textInput_vc_approver_remakrs in Approver Reason; pick Verified with gate log; click icon_right; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Verified with gate log"), List.of(c.status, c.approverReason));
    }

    /** 10.5: a waiting manual correction sent without a reason (no VC_REASON key in its row) is approved with the reason picked on it. */
    @Test
    public void approveManualCorrectionWithoutReason() throws Exception {
        AttendanceRequestServices.Correction c = waitingCorrection(null);
        start.login("M200");
        app.steps("tap ESS; tap Manual Correction Approval; tap Pending for Approval");
        app.steps("touch textInput_vc_approver_remakrs in Approver Reason; pick Verified with gate log; click icon_right; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Verified with gate log"), List.of(c.status, c.approverReason));
    }

    /** 10.6: an extended-hours request of a day is submitted from the tabs' new request; its status opens its details, and it is withdrawn. */
    @Test
    public void submitExtendedHours() throws Exception {
        start.login();
        app.steps("tap ESS; tap Extended Hours; click fab2");
        assertEquals("ExtendedHours_NewRequest", start.screen());
        app.run("click submit");
        assertEquals("Please Select Attendance Date", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), AttendanceRequestServices.extendedHours.get("E100"));
        app.steps("date attendance_date_tie " + day(daysAgo(2)) + "; date in_date_tie " + day(daysAgo(2)) + "; date out_date_tie "
                + day(daysAgo(2)) + "; time intime_tie 18:00; time outtime_tie 20:30; time worked_hours_tie 02:30; type remarks_tie Release support");
        app.steps("touch shift_spinvalues_tie; tap Night 21:00 - 06:00; click submit");
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        AttendanceRequestServices.ExtendedHours e = AttendanceRequestServices.extendedHours.get("E100").get(0);
        assertEquals(List.of(daysAgo(2), "2", "18:00", "20:30", "Release support", "02:30", "S"), List.of(e.date, e.shift, e.fromTime, e.toTime, e.remarks, e.hours, e.status));
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "Release support"));
        assertNull(app.withText(app.top(), e.id + "|S"));
        app.steps("click label_value in Pending for Approval");
        assertEquals("Detailed Information", String.valueOf(app.shown(app.view("alertTitle"))));
        app.steps("back; click img_hover in Release support; click button1");
        assertNotNull(app.withText(app.top(), "Cancelled successfully"));
        assertEquals(List.of(), AttendanceRequestServices.extendedHours.get("E100"));
    }

    /**
     * 10.6, 10.8: a saved extended-hours row is deleted from its row icon; saved extended hours and a saved night
     * differential, picked after a long press on their rows, are submitted together.
     */
    @Test
    public void submitSavedExtendedHoursAndNightDifferential() throws Exception {
        AttendanceRequestServices.ExtendedHours e = new AttendanceRequestServices.ExtendedHours();
        e.id = "5";
        e.userId = "E100";
        e.date = daysAgo(2);
        e.shift = "1";
        e.fromTime = "18:00";
        e.toTime = "20:30";
        e.remarks = "Release support";
        e.status = "P";
        AttendanceRequestServices.ExtendedHours d = new AttendanceRequestServices.ExtendedHours();
        d.id = "6";
        d.date = daysAgo(4);
        d.remarks = "Patch rollout";
        d.status = "P";
        AttendanceRequestServices.extendedHours.put("E100", new ArrayList<>(List.of(e, d)));
        AttendanceRequestServices.NightDifferential n = new AttendanceRequestServices.NightDifferential();
        n.id = "9";
        n.userId = "E100";
        n.date = daysAgo(3);
        n.plan = "ND1";
        n.fromTime = "22:00";
        n.toTime = "06:00";
        n.remarks = "Server migration";
        n.status = "P";
        AttendanceRequestServices.nightDifferentials.put("E100", new ArrayList<>(List.of(n)));
        start.login();
        app.steps("tap ESS; tap Extended Hours; tap Pending for Submission; click img_hover in Patch rollout; click button1");
        assertNotNull(app.withText(app.top(), "Cancelled successfully"));
        assertEquals(List.of(e), AttendanceRequestServices.extendedHours.get("E100"));
        app.steps("click button1; tap Pending for Submission; hold Release support; check checkall; click multiple_submit");
        assertEquals("S", e.status);
        app.steps("click button1; back; tap ESS; tap Night Differential; tap Pending for Submission; hold Server migration; check checkall; click multiple_submit");
        assertEquals("S", n.status);
    }

    /**
     * 10.7: the approver narrows the list to E100, picked in the employee search, and approves E100's
     * waiting extended hours as non-billable, with a remark; an approved billable request shows its billed hours.
     */
    @Test
    public void approveExtendedHours() throws Exception {
        AttendanceRequestServices.ExtendedHours e = new AttendanceRequestServices.ExtendedHours();
        e.id = "5";
        e.userId = "E100";
        e.date = daysAgo(2);
        e.shift = "1";
        e.fromTime = "18:00";
        e.toTime = "20:30";
        e.remarks = "Release support";
        e.status = "S";
        AttendanceRequestServices.ExtendedHours billed = new AttendanceRequestServices.ExtendedHours();
        billed.id = "4";
        billed.date = daysAgo(3);
        billed.fromTime = "18:00";
        billed.toTime = "20:00";
        billed.status = "A";
        billed.billable = "Y";
        billed.billableTime = "02:00";
        AttendanceRequestServices.extendedHours.put("E100", new ArrayList<>(List.of(e, billed)));
        AttendanceRequestServices.ExtendedHours other = new AttendanceRequestServices.ExtendedHours();
        other.id = "6";
        other.userId = "E300";
        other.date = e.date;
        other.shift = "1";
        other.fromTime = "18:00";
        other.toTime = "19:00";
        other.remarks = "Audit";
        other.status = "S";
        AttendanceRequestServices.extendedHours.put("E300", new ArrayList<>(List.of(other)));
        start.login("M200");
        app.steps("tap ESS; tap Extended Hours Approval");
        assertNotNull(app.withText(app.top(), "E300 Ravi Kumar"));
        app.steps("click fab2; touch employee_code_tie; tap Asha Rao; click done_tv; click search");
        assertEquals("2", tabCount("Pending for Approval"));
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        assertNull(app.withText(app.top(), "E300 Ravi Kumar"));
        app.run("check item_select_rb");
        app.steps("fill Approver Remarks = Within the release plan; click multiple_submit; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "N", "Within the release plan"), List.of(e.status, e.billable, e.approverRemarks));
        assertEquals("1", tabCount("Approved Non-Billable"));
        app.run("tap Approved Non-Billable");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        app.run("tap Approved Billable");
        assertEquals("02:00", String.valueOf(app.shown(app.view("inTimeEdtText"))));
    }

    /** 10.8: a night-differential request of a day is submitted from the tabs' new request; its status opens its details. */
    @Test
    public void submitNightDifferential() throws Exception {
        start.login();
        app.steps("tap ESS; tap Night Differential; click fab2");
        assertEquals("NDRequest_NewRequest", start.screen());
        app.run("click submit");
        assertEquals("Please Select Plan", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("touch plan_id_spinvalues_tie; tap Night shift support; type remarks_tie Server migration; date attendance_date_tie " + day(daysAgo(2)) + "; date in_date_tie " + day(daysAgo(2))
                + "; date out_date_tie " + day(daysAgo(1)) + "; time intime_tie 22:00; time outtime_tie 06:00; click submit");
        AttendanceRequestServices.NightDifferential n = AttendanceRequestServices.nightDifferentials.get("E100").get(0);
        assertEquals(List.of(daysAgo(2), "ND1", daysAgo(2), daysAgo(1), "22:00", "06:00", "Server migration", "S"),
                List.of(n.date, n.plan, n.fromDate, n.toDate, n.fromTime, n.toTime, n.remarks, n.status));
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("Menu_Container_Activity", start.screen());
        app.steps("tap Pending for Approval; click row_val in Pending for Approval");
        assertEquals("Detailed Information", String.valueOf(app.shown(app.view("overall_loading_title"))));
    }

    /** 10.9: the approver approves E100's waiting night differential with a remark. */
    @Test
    public void approveNightDifferential() throws Exception {
        AttendanceRequestServices.NightDifferential n = new AttendanceRequestServices.NightDifferential();
        n.id = "9";
        n.userId = "E100";
        n.date = daysAgo(3);
        n.plan = "ND1";
        n.fromTime = "22:00";
        n.toTime = "06:00";
        n.remarks = "Server migration";
        n.status = "S";
        AttendanceRequestServices.nightDifferentials.put("E100", new ArrayList<>(List.of(n)));
        start.login("M200");
        app.steps("tap ESS; tap Night Differential Approval; tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        assertNull(app.withText(app.top(), "9|E100|P|1"));
        app.steps("type action_appl_text Verified with the roster; click action_img_done; click button1");
        assertEquals("Approve/Reject was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Verified with the roster"), List.of(n.status, n.approverRemarks));
    }

    /** 10.10: an on-official-duty request of a period is saved from the tabs' new request, reopened, changed and submitted. */
    @Test
    public void submitOfficialDuty() throws Exception {
        start.login();
        app.steps("tap ESS; tap Official Duty; click fab");
        assertEquals("OBRequest_NewRequest", start.screen());
        app.run("click submit");
        assertEquals("Please Select From Date", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("touch wrktyp_spinvalues_tie; pick Second Half; date in_date_tie " + day(daysAgo(5)) + "; date out_date_tie " + day(daysAgo(4))
                + "; type remarks_tie Client audit; click save");
        AttendanceRequestServices.OfficialDuty o = AttendanceRequestServices.officialDuties.get("E100").get(0);
        assertEquals(List.of("SH", "P"), List.of(o.type, o.status));
        // the saved request reopens with its period and remarks, and is changed and submitted
        app.run("click ic_information");
        assertEquals(List.of(daysAgo(5), daysAgo(4), "Client audit", "Second Half"), List.of(app.shown(app.view("in_date_tie")).toString(),
                app.shown(app.view("out_date_tie")).toString(), app.shown(app.view("remarks_tie")).toString(), app.shown(app.view("wrktyp_spinvalues_tie")).toString()));
        app.steps("date out_date_tie " + day(daysAgo(3)) + "; type remarks_tie Client audit, day two; click submit");
        assertEquals(List.of("SH", daysAgo(5), daysAgo(3), "Client audit, day two", "S"), List.of(o.type, o.fromDate, o.toDate, o.remarks, o.status));
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "Client audit, day two"));
    }

    /** 10.11: the approver approves one of E100's waiting official duties with a remark and rejects the other, each from its row's one tick and reject. */
    @Test
    public void approveOfficialDuty() throws Exception {
        List<AttendanceRequestServices.OfficialDuty> duties = new ArrayList<>();
        for (String remarks : List.of("Client audit", "Statutory auditor meeting Chennai")) {
            AttendanceRequestServices.OfficialDuty o = new AttendanceRequestServices.OfficialDuty();
            o.id = String.valueOf(11 + duties.size());
            o.userId = "E100";
            o.type = "F";
            o.fromDate = daysAgo(5);
            o.toDate = daysAgo(4);
            o.remarks = remarks;
            o.status = "S";
            duties.add(o);
        }
        AttendanceRequestServices.officialDuties.put("E100", duties);
        start.login("M200");
        app.steps("tap ESS; tap Official Duty Approval; tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        assertEquals(List.of(2, 2), List.of(StartApp.shownViews(app.top(), app.id("tickcircle")).size(), StartApp.shownViews(app.top(), app.id("rejectcircle")).size()));
        app.steps("fill Approver Remarks in Client audit = Audit confirmed; click tickcircle in Client audit; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("click rejectcircle in Statutory auditor meeting Chennai; click button1");
        assertEquals(List.of("A", "Audit confirmed", "R"), List.of(duties.get(0).status, duties.get(0).approverRemarks, duties.get(1).status));
    }

    /** 10.12: an unplanned overtime request of a day worked past its shift is submitted; the form first asks for the shift. */
    @Test
    public void requestOvertime() throws Exception {
        server.AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{daysAgo(2), "1", "09:00", "20:30"})));
        start.login();
        app.steps("tap ESS; tap Overtime Request; click fab");
        assertEquals("OverTimeRequest_NewRequest", start.screen());
        app.steps("date attendance_date_tie " + day(daysAgo(2)) + "; time workedhours_label_tie 02:00; type remarks_tie Release night; click submit");
        assertEquals("Please Select Shift Details", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), AttendanceRequestServices.overtimes.getOrDefault("E100", List.of()));
        app.steps("touch shift_spinvalues_tie; tap General 09:00 - 18:00; click submit");
        assertEquals("Submit was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        AttendanceRequestServices.Overtime o = AttendanceRequestServices.overtimes.get("E100").get(0);
        assertEquals(List.of(daysAgo(2), "1", "02:00", "Release night", "S"), List.of(o.date, o.shift, o.hours, o.remarks, o.status));
    }

    /** 10.13: the approver approves E100's waiting overtime from the pending tab, billing part of its hours, which the Approved tab then shows. */
    @Test
    public void approveOvertime() throws Exception {
        AttendanceRequestServices.Overtime o = new AttendanceRequestServices.Overtime();
        o.id = "41";
        o.userId = "E100";
        o.date = daysAgo(2);
        o.shift = "1";
        o.hours = "02:00";
        o.remarks = "Release night";
        o.status = "S";
        AttendanceRequestServices.overtimes.put("E100", new ArrayList<>(List.of(o)));
        start.login("M200");
        app.steps("tap ESS; tap Overtime Approval");
        assertNotNull(app.withText(app.top(), "Release night"));
        // billed: the server's question on the row's billable box, answered Yes, then the hours billed
        app.run("click chkApprovedtl in Billable");
        assertEquals("Bill 02:00 h of " + daysAgo(2) + "?", ((android.widget.TextView) app.top().findViewById(android.R.id.message)).getText().toString());
        app.steps("click button1; time edtChild_clientName in Billable 01:30; hold Release night; check select_checkbox; click multiple_submit; click button1");
        assertEquals("Approve/Reject was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Y", "01:30"), List.of(o.status, o.billable, o.billableMins));
        app.run("tap Approved");
        assertEquals("01:30", String.valueOf(app.shown(app.view("edtChild_clientName in Billable"))));
    }

    /** 10.14: a planned overtime request of a coming day is saved under the user's plan, which it first asks for, saved again from its row (which shows its actions, not its key) with that plan, and submitted from the tab's multi-select; its status opens its details. */
    @Test
    public void requestPlannedOvertime() throws Exception {
        start.login();
        app.steps("tap ESS; tap Planned OT; click fab1");
        assertEquals("PlannedOT_NewRequest", start.screen());
        app.steps("date planned_ot_attendance_date " + day(daysAgo(-3)) + "; time planned_ot_in_time 18:00; time planned_ot_out_time 21:00; "
                + "type planned_ot_remarks Quarter close; click planned_ot_submit");
        assertEquals("General 09:00 - 18:00", ((android.widget.TextView) app.view("planned_ot_shift_details")).getText().toString());
        assertEquals("Please select the plan", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("touch planned_ot_plan_id; tap Quarter close; click planned_ot_save");
        AttendanceRequestServices.PlannedOt o = AttendanceRequestServices.plannedOts.get("E100").get(0);
        assertNull(app.withText(app.top(), o.id + "|P|Quarter close|7"));
        app.run("click item_edit_open_req");
        assertEquals("Quarter close", ((android.widget.TextView) app.view("planned_ot_plan_id")).getText().toString());
        app.run("click planned_ot_save");
        assertEquals("Save was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("hold " + daysAgo(-3) + "; check checkall; click multiple_submit; click button1");
        assertEquals(List.of("7", daysAgo(-3), "18:00", "21:00", "Quarter close", "S"), List.of(o.plan, o.date, o.inTime, o.outTime, o.remarks, o.status));
        app.steps("tap Pending for Approval; click item_value in Pending for Approval");
        assertEquals("Detailed Information", String.valueOf(app.shown(app.view("no_data_tv"))));
    }

    /** 10.15: the approver approves E100's waiting planned overtime from its row, with a remark. */
    @Test
    public void approvePlannedOvertime() throws Exception {
        AttendanceRequestServices.PlannedOt o = plannedOt("21", daysAgo(-3), "18:00", "21:00", "Quarter close", "S");
        AttendanceRequestServices.plannedOts.put("E100", new ArrayList<>(List.of(o)));
        start.login("M200");
        app.steps("tap ESS; tap Planned OT Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        app.steps("fill Approver Remarks = Within the plan; click item_approve_button; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Within the plan"), List.of(o.status, o.approverRemarks));
    }

    /**
     * 10.16: a planned overtime and stretch request of a coming day is saved under a plan picked from the form's list,
     * reopened from its row with its plan and saved changed;
     * an older saved one is deleted from its row, the new one submitted from the tab's multi-select, and its status opens its details.
     */
    @Test
    public void requestPlannedStretch() throws Exception {
        AttendanceRequestServices.PlannedOt draft = plannedOt("24", daysAgo(-5), "19:00", "22:00", "Draft", "P");
        AttendanceRequestServices.stretches.put("E100", new ArrayList<>(List.of(draft)));
        start.login();
        app.steps("tap ESS; tap Planned Overtime and Stretch; click fab");
        assertEquals("PlannedOvertimeRequest_NewRequest", start.screen());
        app.steps("touch planned_ot_plan_id; pick Quarter close; date planned_ot_attendance_date " + day(daysAgo(-4))
                + "; time planned_ot_in_time 19:00; time planned_ot_out_time 23:30; type planned_ot_remarks Stretch; click planned_ot_save; click editIcon in " + daysAgo(-4));
        assertEquals("Quarter close", ((android.widget.TextView) app.view("planned_ot_plan_id")).getText().toString());
        app.steps("time planned_ot_out_time 23:45; click planned_ot_save");
        assertEquals("Save was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        AttendanceRequestServices.PlannedOt o = AttendanceRequestServices.stretches.get("E100").get(1);
        assertEquals(List.of("7", daysAgo(-4), "19:00", "23:45", "Stretch", "P"), List.of(o.plan, o.date, o.inTime, o.outTime, o.remarks, o.status));
        app.steps("click deleteIcon in " + daysAgo(-5) + "; click button1");
        assertEquals("Deleted successfully", ((android.widget.TextView) app.top().findViewById(android.R.id.message)).getText().toString());
        app.steps("click button1; hold " + daysAgo(-4) + "; check checkall; click multiple_submit; click button1");
        assertEquals(List.of(o), AttendanceRequestServices.stretches.get("E100"));
        assertEquals("S", o.status);
        app.steps("tap Pending for Approval; click txtValue in Pending for Approval");
        assertEquals("Detailed Information", String.valueOf(app.shown(app.view("alert_title"))));
    }

    /** 10.17: the approver approves E100's waiting planned overtime and stretch from its row, with a remark. */
    @Test
    public void approvePlannedStretch() throws Exception {
        AttendanceRequestServices.PlannedOt o = plannedOt("22", daysAgo(-4), "19:00", "23:30", "Stretch", "S");
        AttendanceRequestServices.PlannedOt draft = plannedOt("23", daysAgo(-5), "19:00", "22:00", "Draft", "P");
        AttendanceRequestServices.stretches.put("E100", new ArrayList<>(List.of(o, draft)));
        start.login("M200");
        app.steps("tap ESS; tap Planned Overtime and Stretch Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
        app.steps("type vc_approver_remarks Agreed with the client; click btn_ot_approve; click button1");
        assertEquals("Approve was Successful", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("A", "Agreed with the client"), List.of(o.status, o.approverRemarks));
    }

    /** The device turns while a date picker of the planned overtime approvers' filter is open: the screen is built anew. */
    @Test
    public void approverFilterPickerAfterTurn() throws Exception {
        start.login("M200");
        for (String[] s : List.of(new String[]{"Planned OT Approval", "search", "from_date", "to_date"},
                new String[]{"Planned Overtime and Stretch Approval", "fab2", "et_from_date", "et_to_date"})) {
            app.steps("tap ESS; tap " + s[0] + "; click " + s[1] + "; touch " + s[2]);
            app.controller.recreate();
            app.settle();
            assertEquals(s[0], "Menu_Container_Activity", start.screen());
            app.steps("back; click " + s[1] + "; date " + s[2] + " " + day(daysAgo(2)) + "; touch " + s[3]);
            app.controller.recreate();
            app.settle();
            assertEquals(s[0], "Menu_Container_Activity", start.screen());
            app.steps("back; back");
        }
    }

    /** 11.3: a submitted planned overtime is listed under My Requests, not under the tab titled Rejected. */
    @Test
    public void plannedOvertimeTabs() throws Exception {
        server.PunchServices.planned.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"811", daysAgo(-3), daysAgo(-3), "18:00", daysAgo(-3), "20:00", "Audit prep", "S", ""})));
        start.login();
        app.steps("tap ESS; tap Planned Overtime; tap My Requests");
        assertNotNull(app.withText(app.top(), "Audit prep"));
        app.run("tap Rejected");
        assertNull(app.withText(app.top(), "Audit prep"));
    }

    /** 11.4: the approver's planned overtime dashboard switches to its Approved tab, which lists the approved plan. */
    @Test
    public void plannedOvertimeApproved() throws Exception {
        server.PunchServices.planned.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"812", daysAgo(-4), daysAgo(-4), "18:00", daysAgo(-4), "21:00", "Cutover", "A", "Fine"})));
        start.login("M200");
        app.steps("tap ESS; tap Planned Overtime Approval; tap Approved");
        assertNotNull(app.withText(app.top(), "Cutover"));
    }

    /** 10.5: picking a tab of the approver's manual-correction dashboard keeps every tab's title and count. */
    @Test
    public void manualCorrectionApprovalTabsKeepTitles() throws Exception {
        waitingCorrection("Card not working");
        start.login("M200");
        app.steps("tap ESS; tap Manual Correction Approval; tap Pending for Approval");
        assertEquals("1", tabCount("Pending for Approval"));
        assertNotNull(app.withText(app.top(), "Approved"));
    }

    /** The device turns while a request list is shown: the screen is built anew and the list shows its tab's requests again. */
    @Test
    public void regularisationListAfterTurn() throws Exception {
        stored("1", daysAgo(3), "S");
        start.login();
        app.steps("tap ESS; tap Regularisation; tap Pending for Approval");
        app.controller.recreate();
        app.settle();
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), daysAgo(3)));
    }

    /** The device turns while each tabbed request list is shown: the screen is built anew, with the tab's requests. */
    @Test
    public void requestListsAfterTurn() throws Exception {
        AttendanceRequestServices.OfficialDuty o = new AttendanceRequestServices.OfficialDuty();
        o.id = "11";
        o.userId = "E100";
        o.type = "F";
        o.fromDate = daysAgo(5);
        o.toDate = daysAgo(4);
        o.remarks = "Client audit";
        o.status = "S";
        AttendanceRequestServices.officialDuties.put("E100", new ArrayList<>(List.of(o)));
        start.login();
        for (String menu : List.of("Extended Hours", "Night Differential", "Overtime Request", "Planned OT", "Planned Overtime and Stretch", "Official Duty")) {
            app.steps("tap ESS; tap " + menu + "; tap Pending for Approval");
            app.controller.recreate();
            app.settle();
            assertEquals(menu, "Menu_Container_Activity", start.screen());
            if (!menu.equals("Official Duty")) {
                app.run("back");
            }
        }
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "Client audit"));
    }

    /** The device turns while the approver's manual correction search picker is open: the dashboard is built anew, with its pages. */
    @Test
    public void manualCorrectionApprovalPickerAfterTurn() throws Exception {
        waitingCorrection("Card not working");
        start.login("M200");
        app.steps("tap ESS; tap Manual Correction Approval; click fab2; touch from_date_");
        app.settle();
        app.controller.recreate();
        app.settle();
        assertEquals("Menu_Container_Activity", start.screen());
        app.steps("back; tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "Card not working"));
    }

    /** The device turns while the regularisation approver's list is shown: the screen is built anew, with the waiting request. */
    @Test
    public void regularisationApproverAfterTurn() throws Exception {
        stored("1", daysAgo(3), "S");
        start.login("M200");
        app.steps("tap ESS; tap Regularisation Approval; tap Pending for Approval");
        app.settle();
        app.controller.recreate();
        app.settle();
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "E100 Asha Rao"));
    }

    /** The device turns while the employee's manual correction requests are shown: the screen is built anew, with the request. */
    @Test
    public void manualCorrectionAfterTurn() throws Exception {
        waitingCorrection("Card not working");
        start.login();
        app.steps("tap ESS; tap Manual Correction; tap Pending for Approval");
        app.settle();
        app.controller.recreate();
        app.settle();
        app.run("tap Pending for Approval");
        assertNotNull(app.withText(app.top(), "09:00 - 18:00"));
    }

    /** The approver approves planned overtime from 11:30 to 12:30 from its row: the noon end is after the start, so it is approved. */
    @Test
    public void approveNoonPlannedOvertime() throws Exception {
        String date = PunchTest.day(5);
        server.PunchServices.planned.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"803", date, date, "11:30", date, "12:30", "Noon cutover", "S", ""})));
        start.login("M200");
        app.steps("tap ESS; tap Planned Overtime Approval");
        for (int frame = 0; frame < 3; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.settle();
        }
        app.steps("type et_remarks Fine; click iv_edit_reg; tap Ok");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("A", server.PunchServices.planned.get("E100").get(0)[7]);
    }

    /** The approver picks both of E100's waiting past-date overtime requests (a long press starts the choice) and approves them at once. */
    @Test
    public void bulkApprovePastDateOvertime() throws Exception {
        server.PunchServices.overtime.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"611", "05/01/2026", "05/01/2026", "18:00", "05/01/2026", "20:30", "1", "Release", "S", ""},
                new String[]{"612", "06/01/2026", "06/01/2026", "18:00", "06/01/2026", "19:15", "2", "Hotfix", "S", ""})));
        start.login("M200");
        app.steps("tap ESS; tap Past Date Overtime Approval");
        for (int frame = 0; frame < 3; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.settle();
        }
        app.steps("hold Release; check checkall; click multiple_submit; tap Ok");
        assertEquals("A", server.PunchServices.overtime.get("E100").get(0)[8]);
        assertEquals("A", server.PunchServices.overtime.get("E100").get(1)[8]);
    }

    /** 10.2: a type asking for one attendance date sends the date picked in that field, not the day the form opened on. */
    @Test
    public void regularisationPickedAttendanceDate() throws Exception {
        java.lang.reflect.Field types = AttendanceRequestServices.class.getDeclaredField("TYPES");
        types.setAccessible(true);
        String[] missedPunch = ((String[][]) types.get(null))[0];
        missedPunch[2] = "1|1|1|0|0|0"; // the stand-in's types ask for no single date: Missed Punch asks for one here
        try {
            start.login();
            app.steps("tap ESS; tap Regularisation; click fab");
            app.steps("date from_date_tie " + day(daysAgo(2)) + "; date to_date_tie " + day(daysAgo(2)) + "; click search; click items");
            app.steps("touch exception_type_spinvalues_tie; pick Missed Punch; date attendance_date_tie " + day(daysAgo(3))
                    + "; type remarks_tie Forgot to punch; click submit");
            assertEquals(daysAgo(3), AttendanceRequestServices.regularisations.get("E100").get(0).date);
        } finally {
            missedPunch[2] = "1|1|0|1|0|0";
        }
    }

    /** 10.9: a waiting night differential whose row lacks its date: the approver's remark is read from the remarks field, so the reject question opens and the confirmed reject is sent with it. */
    @Test
    public void rejectNightDifferentialWithoutDate() throws Exception {
        AttendanceRequestServices.NightDifferential n = new AttendanceRequestServices.NightDifferential();
        n.id = "9";
        n.userId = "E100";
        n.plan = "ND1";
        n.fromTime = "22:00";
        n.toTime = "06:00";
        n.status = "S";
        AttendanceRequestServices.nightDifferentials.put("E100", new ArrayList<>(List.of(n)));
        start.login("M200");
        app.steps("tap ESS; tap Night Differential Approval; tap Pending for Approval");
        app.steps("type action_appl_text Not on the roster; click action_img_reject");
        assertEquals("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.",
                ((org.robolectric.shadows.ShadowAlertDialog) org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())).getMessage().toString());
        app.steps("click button1");
        assertEquals(List.of("R", "Not on the roster"), List.of(n.status, n.approverRemarks));
    }
}
