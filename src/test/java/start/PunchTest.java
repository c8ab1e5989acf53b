package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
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
 * Overtime, punching and schedules, through the ESS menu, against the stand-in server
 * (PunchServices: E100 has a saved and a submitted past-date overtime request and a saved planned
 * one; each test adds the data it needs).
 */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    /** The web-mode users that the QR and geofence tests add sign in to the web page: other classes' tests don't expect it. */
    @org.junit.After
    public void nativeMode() {
        server.AccountServices.web.remove("E100");
    }

    @Before
    public void data() throws Exception {
        PunchServices.overtime.clear();
        // request id, date, from date, from time, to date, to time, reason id, remarks, status, approver's remarks
        PunchServices.overtime.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"601", "05/01/2026", "05/01/2026", "18:00", "05/01/2026", "20:30", "1", "Release", "P", ""},
                new String[]{"602", "06/01/2026", "06/01/2026", "18:00", "06/01/2026", "19:15", "2", "Hotfix", "S", ""})));
        PunchServices.checkIns.clear();
        server.AccountServices.web.remove("E100");
        PunchServices.bookings.clear();
        PunchServices.rosters.clear();
        PunchServices.availability.clear();
        PunchServices.lockedWeeks.clear();
        PunchServices.shiftChoices.clear();
        PunchServices.planned.clear();
        PunchServices.approvedPlans.clear();
        // request id, date, from date, from time, to date, to time, remarks, status, approver's remarks
        PunchServices.planned.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"801", day(3), day(3), "18:00", day(3), "20:00", "Audit prep", "P", ""})));
        start.splash();
    }

    /** The day that many days from today (dd/MM/yyyy). */
    static String day(int days) {
        return java.time.LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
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

    /** The message of the dialog on top. */
    String message() {
        return ((TextView) app.top().findViewById(android.R.id.message)).getText().toString();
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
        app.run("click iconView1 in Release");
        assertEquals("Release", String.valueOf(app.shown(app.view("remarks_tie"))));
        app.steps("back; click fab");
        assertEquals("OverTime_PastDate_NewRequest", start.screen());
        app.steps("date attendance_date_tie 7/1/2026; date in_date_tie 7/1/2026; time intime_tie 18:30;"
                + " date out_date_tie 7/1/2026; time outtime_tie 21:00; touch reason_spinvalues_tie; pick Production support");
        assertEquals("General 09:00 - 18:00", String.valueOf(app.shown(app.view("shift_details_label_tie"))));
        app.run("click submit");
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        app.steps("type remarks_tie Month end; click submit");
        assertArrayEquals(new String[]{"07/01/2026", "07/01/2026", "18:30", "07/01/2026", "21:00", "2", "Month end", "S", ""},
                java.util.Arrays.copyOfRange(PunchServices.overtime.get("E100").get(2), 1, 10));
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("2", count("Pending for Approval"));
        app.run("tap Pending for Approval");
        frames();
        assertNotNull(app.withText(app.top(), "Month end"));
    }

    /** A form reset after a reason was picked: the reason must be picked again, not sent as none. */
    @Test
    public void pastDateOvertimeAfterReset() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Past Date Overtime");
        frames();
        app.steps("click fab; date attendance_date_tie 7/1/2026; touch reason_spinvalues_tie; pick Production support; click reset;"
                + " date attendance_date_tie 7/1/2026; date in_date_tie 7/1/2026; time intime_tie 18:30; date out_date_tie 7/1/2026;"
                + " time outtime_tie 21:00; type remarks_tie Month end; click submit");
        assertEquals("Please Select Reason", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PunchServices.overtime.get("E100").size());
    }

    /**
     * 11.2: the approver's dashboard counts the team's submitted request as pending and lists it;
     * approving it with remarks stores the decision, and the dashboard then counts it approved and
     * lists it under its Approved tab.
     */
    @Test
    public void approvePastDateOvertime() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Past Date Overtime Approval");
        frames();
        assertEquals("1", count("Pending for Approval", R.id.seconde_text));
        assertEquals("0", count("Approved", R.id.seconde_text));
        assertNotNull(app.withText(app.top(), "Hotfix"));
        app.steps("type ot_approver_rejected_reason Checked; click iv_edit_reg; tap Ok");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"A", "Checked"}, java.util.Arrays.copyOfRange(PunchServices.overtime.get("E100").get(1), 8, 10));
        frames();
        assertEquals("0", count("Pending for Approval", R.id.seconde_text));
        assertEquals("1", count("Approved", R.id.seconde_text));
        app.run("tap Approved");
        frames();
        androidx.viewpager2.widget.ViewPager2 pages = (androidx.viewpager2.widget.ViewPager2) app.view("viewpager");
        assertEquals(1, pages.getCurrentItem());
        View approved = ((androidx.recyclerview.widget.RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(StartApp.withText(approved, "Hotfix"));
    }

    /**
     * 11.3: the planned overtime dashboard lists the saved request; a new one for a future date is
     * refused for a date that has one, and submitted for another.
     */
    @Test
    public void plannedOvertime() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Planned Overtime");
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertNotNull(app.withText(app.top(), "Audit prep"));
        assertNull(app.withText(app.top(), "801|P"));
        app.run("click fab");
        assertEquals("OverTime_FutureDate_NewRequest", start.screen());
        String[] d = day(3).split("/");
        app.steps("date attendance_date_tie " + d[0] + "/" + d[1] + "/" + d[2]);
        assertEquals("Overtime is already planned for " + day(3) + ": 18:00 - 20:00", message());
        app.run("tap OK");
        String[] e = day(4).split("/");
        String date = e[0] + "/" + e[1] + "/" + e[2];
        app.steps("date attendance_date_tie " + date + "; date in_date_tie " + date + "; time intime_tie 17:30;"
                + " date out_date_tie " + date + "; time outtime_tie 19:00; click submit");
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        app.steps("fill Remarks = Go-live; click submit");
        String[] stored = PunchServices.planned.get("E100").get(1);
        assertArrayEquals(new String[]{day(4), day(4), "17:30", day(4), "19:00", "Go-live", "S", ""}, java.util.Arrays.copyOfRange(stored, 1, 9));
        assertEquals("Overtime of " + day(4) + " is submitted for approval (request " + stored[0] + ")", message());
        // the toolbar's arrow (onBackClick) opens the dashboard anew, which lists the request
        app.steps("tap OK; up");
        frames();
        assertEquals("Menu_Container_Activity", start.screen());
        assertNotNull(app.withText(app.top(), "Go-live"));
    }

    /**
     * 11.4: the approver's planned overtime dashboard counts the team's submitted plan as pending
     * and lists it; approving it with remarks stores the decision and the approved times, and the
     * dashboard then counts it approved.
     */
    @Test
    public void approvePlannedOvertime() throws Exception {
        PunchServices.planned.get("E100").add(new String[]{"802", day(5), day(5), "18:00", day(5), "21:00", "Cutover", "S", ""});
        start.login("M200");
        app.steps("tap ESS; tap Planned Overtime Approval");
        frames();
        assertEquals("1", count("Pending for Approval", R.id.tab_app_count));
        assertEquals("0", count("Approved", R.id.tab_app_count));
        assertNotNull(app.withText(app.top(), "Cutover"));
        app.steps("type et_remarks Fine; click iv_edit_reg; tap Ok");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"A", "Fine"}, java.util.Arrays.copyOfRange(PunchServices.planned.get("E100").get(1), 7, 9));
        assertArrayEquals(new String[]{day(5) + " 18:00", day(5) + " 21:00"}, PunchServices.approvedPlans.get("802"));
        frames();
        assertEquals("0", count("Pending for Approval", R.id.tab_app_count));
        assertEquals("1", count("Approved", R.id.tab_app_count));
    }

    /**
     * 12.1: checking in with the location that the location service hands to the page, then out;
     * the page shows the day's punch times from what the stand-in stored, and a second check-in
     * is no longer offered.
     */
    @Test
    public void checkInAndOut() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Check In");
        assertEquals("AttendanceCheckin", start.screen());
        assertEquals(View.GONE, app.view("checkOutButton").getVisibility());
        app.steps("location 13.0827 80.2707; click checkInButton; tap OK");
        String[] punch = PunchServices.checkIns.get("E100").get(0);
        assertArrayEquals(new String[]{"13.0827", "80.2707", ""}, java.util.Arrays.copyOfRange(punch, 3, 6));
        assertEquals(punch[1], String.valueOf(app.shown(app.view("statusValueText"))));
        assertEquals(View.GONE, app.view("checkInButton").getVisibility());
        app.steps("click checkOutButton; tap OK");
        assertNotEquals("", punch[2]);
        assertEquals(punch[2], String.valueOf(app.shown(app.view("timeValueText"))));
        assertEquals(View.GONE, app.view("checkOutButton").getVisibility());
    }

    /**
     * 12.4: in the web mode, the menu's QR scanner says what a scan does; after another code, a tap
     * on the preview scans again, and the camera's frame of the office's code checks the user in
     * there, and the page shows the punch.
     */
    @Test
    public void qrPunch() throws Exception {
        server.AccountServices.web.add("E100");
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        start.login("E100");
        webMenu("Scan QR Code");
        assertEquals("QRCodeScanner", start.screen());
        assertEquals("Scan the office QR code to check in", String.valueOf(app.shown(app.view("status_view"))));
        app.run("scan MENU/CHN-01");
        assertEquals("This is not an attendance QR code", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.steps("click scanner_view; scan ATTENDANCE/CHN-01");
        String[] punch = PunchServices.checkIns.get("E100").get(0);
        assertArrayEquals(new String[]{"", "13.0827", "80.2707", "QR"}, java.util.Arrays.copyOfRange(punch, 2, 6));
        assertEquals("Checked in at " + punch[1] + ", Chennai office", String.valueOf(app.shown(app.view("status_view"))));
        assertEquals(View.VISIBLE, app.view("attendance_status_layout").getVisibility());
    }

    /** Picks the entry of that text from the web mode's menu (the header's popup list). */
    void webMenu(String text) throws Exception {
        assertEquals("PWAActivity", start.screen());
        app.steps("click header_image; pick " + text);
    }

    /**
     * 12.3: in the web mode, the menu's geofenced punch shows the day's check-in; a fix away from
     * the office shows the user outside, one at the office inside; the camera's picture enrols the
     * user's face with the face service; checking in stores the punch at that place.
     */
    @Test
    public void geofencedPunch() throws Exception {
        server.AccountServices.web.add("E100");
        server.FaceServices.saved.clear();
        server.FaceServices.trained.clear();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        start.login("E100");
        webMenu("Geo Fencing");
        assertEquals("GeofensingActivity", start.screen());
        assertEquals("Check In", String.valueOf(app.shown(app.view("checkinButton"))));
        assertEquals(View.GONE, app.view("insideLayout").getVisibility());
        assertEquals(View.GONE, app.view("outsidestatus").getVisibility());
        app.steps("location 13.1 80.3");
        assertEquals("You are outside your work location", String.valueOf(app.shown(app.view("outsidestatus"))));
        app.steps("location 13.0830 80.2710");
        assertEquals(View.VISIBLE, app.view("insideLayout").getVisibility());
        assertEquals(View.GONE, app.view("outsidestatus").getVisibility());
        // the camera hands back its picture
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffc08060);
        java.io.File face = java.io.File.createTempFile("face", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.steps("click face_button; file " + face);
        assertEquals("Your face is added successfully for authentication", message());
        assertEquals(1, server.FaceServices.trained.size());
        app.steps("tap Ok; click checkinButton; tap OK");
        String[] punch = PunchServices.checkIns.get("E100").get(0);
        assertArrayEquals(new String[]{"", "13.083", "80.271", "GEO"}, java.util.Arrays.copyOfRange(punch, 2, 6));
        assertEquals("Checked in at " + punch[1] + ", Chennai office", message());
        // the page reloads and offers Check Out; opened again, its map holds the zone's pin and the punch's
        app.steps("tap OK");
        assertEquals(View.VISIBLE, app.view("checkoutButton").getVisibility());
        app.steps("up");
        webMenu("Geo Fencing");
        assertEquals(View.VISIBLE, app.view("checkoutButton").getVisibility());
        assertEquals(List.of("Chennai office", "In Time " + punch[0] + " " + punch[1]), ShadowMapFragment.markerTitles(
                (com.google.android.gms.maps.MapFragment) app.current.getFragmentManager().findFragmentById(R.id.map)));
    }

    /**
     * 13.2: the next week's days; available on the first, not available on the second (its times
     * asked for first), submitted; picked again, the week shows what was stored and is locked.
     */
    @Test
    public void weeklyAvailability() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Weekly Availability");
        android.view.ViewGroup days = (android.view.ViewGroup) app.view("tablistchild_ll");
        assertEquals(7, days.getChildCount());
        View monday = days.getChildAt(0);
        View tuesday = days.getChildAt(1);
        String first = ((TextView) monday.findViewById(R.id.v1_date_header)).getText().toString();
        String second = ((TextView) tuesday.findViewById(R.id.v1_date_header)).getText().toString();
        assertEquals("Monday", ((TextView) monday.findViewById(R.id.v1_date1)).getText().toString());
        app.steps("check first_week_cb in " + first + "; check second_week_cb in " + second + "; click submit_button; tap OK");
        assertEquals("From and To Time is Mandatory for Not Availability " + second, message());
        app.steps("tap OK; time date_time_value in " + second + " 14:00; time date_time_value1 in " + second + " 18:00; click submit_button; tap OK");
        assertEquals("Record Saved Successfully.", message());
        assertArrayEquals(new String[]{"1", "0", "", ""}, PunchServices.availability.get("E100").get(first));
        assertArrayEquals(new String[]{"0", "1", "14:00", "18:00"}, PunchServices.availability.get("E100").get(second));
        assertEquals(7, PunchServices.availability.get("E100").size());
        app.steps("tap OK; touch spinvalues; pick Week of " + first);
        tuesday = ((android.view.ViewGroup) app.view("tablistchild_ll")).getChildAt(1);
        assertEquals("14:00", ((TextView) tuesday.findViewById(R.id.date_time_value)).getText().toString());
        assertEquals(View.GONE, app.view("submit_button").getVisibility());
    }

    /** The check box of that shift (0 morning, 1 evening, 2 not available) on that day's row of the availability grid. */
    CheckBox shiftBox(int day, int shift) {
        View row = ((android.view.ViewGroup) app.view("tablistchild_ll")).getChildAt(day);
        return ((android.view.ViewGroup) row.findViewById(R.id.availabilitylist_ll)).getChildAt(shift).findViewById(R.id.checkbox_text_completed);
    }

    /**
     * 13.1: the next week's days, each with the shifts to choose in order of preference; the
     * evening then the morning shift on the first day, not available on the second; submitted,
     * the week shows the choices in their order and is locked.
     */
    @Test
    public void availabilityCapture() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Availability Capture");
        assertEquals(7, ((android.view.ViewGroup) app.view("tablistchild_ll")).getChildCount());
        View monday = ((android.view.ViewGroup) app.view("tablistchild_ll")).getChildAt(0);
        String label = ((TextView) monday.findViewById(R.id.availability_label)).getText().toString();
        String first = label.substring(label.indexOf(' ') + 1);
        assertEquals("Monday", label.substring(0, label.indexOf(' ')));
        app.steps("check checkbox_text_completed in Evening 14:00 - 22:00; check checkbox_text_completed in Morning 06:00 - 14:00");
        // the second day's Not Available: its row shows only its label, the first day's too, which a step's row text finds first
        shiftBox(1, 2).performClick();
        app.steps("click submit; tap OK");
        assertEquals("Availability saved Successfully", message());
        assertEquals(List.of("2", "1"), PunchServices.shiftChoices.get("M200").get(first));
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(List.of("3"), PunchServices.shiftChoices.get("M200").get(java.time.LocalDate.parse(first, format).plusDays(1).format(format)));
        app.run("tap OK");
        assertEquals("2", ((TextView) ((View) shiftBox(0, 0).getParent()).findViewById(R.id.checkbox_label_subtext)).getText().toString());
        assertEquals(false, shiftBox(0, 0).isEnabled());
        assertEquals(true, shiftBox(0, 1).isChecked());
        assertEquals(View.GONE, app.view("submit").getVisibility());
    }

    /**
     * 13.3: this month's days with the user's shift, weekly offs and a shift assigned to one day;
     * the user picks the next month and sees its days.
     */
    @Test
    public void shiftSchedule() throws Exception {
        java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1);
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        PunchServices.rosters.put("E100", new java.util.HashMap<>(java.util.Map.of(first.plusDays(1).format(format), new String[]{"Night", "22:00", "06:00"})));
        start.login("E100");
        app.steps("tap ESS; tap My Shift Schedule");
        assertEquals(first.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.US)),
                String.valueOf(app.shown(app.view("selectyears"))));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.view("ls");
        assertEquals(first.lengthOfMonth(), list.getAdapter().getItemCount());
        assertNotNull(app.withText(app.top(), "Night (22:00 - 06:00)"));
        assertNotNull(app.withText(app.top(), first.getDayOfWeek().getValue() >= 6 ? "Weekly Off" : "General (09:00 - 18:00)"));
        String next = first.plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.US));
        app.steps("touch selectyears; pick " + next);
        assertEquals(next, String.valueOf(app.shown(app.view("selectyears"))));
        assertEquals(first.plusMonths(1).lengthOfMonth(),
                ((androidx.recyclerview.widget.RecyclerView) app.view("ls")).getAdapter().getItemCount());
    }

    /**
     * 13.4: this week's first day shows its slots with their free places; a full slot is refused,
     * another is booked (its place taken) and then revoked.
     */
    @Test
    public void flexiShiftBooking() throws Exception {
        String monday = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
                .format(java.time.format.DateTimeFormatter.ofPattern("EEE-dd-MMM", java.util.Locale.US));
        PunchServices.bookings.put("S2|" + monday, new ArrayList<>(List.of("M200")));
        start.login("E100");
        app.steps("tap ESS; tap Flexi Shift Booking");
        assertNotNull(app.withText(app.top(), "(Available - 2)"));
        assertNotNull(app.withText(app.top(), "(Available - 0)"));
        app.steps("click bt_booknow in 14:00 - 22:00; tap OK");
        assertEquals("The slot CHN-02 14:00 - 22:00 on " + monday + " is full", message());
        app.run("tap Ok");
        app.steps("click bt_booknow in 06:00 - 14:00; tap OK");
        assertEquals("Booked CHN-01 06:00 - 14:00 on " + monday, message());
        assertEquals(List.of("E100"), PunchServices.bookings.get("S1|" + monday));
        app.run("tap Ok");
        assertNotNull(app.withText(app.top(), "(Available - 1)"));
        app.steps("click bt_revoke in 06:00 - 14:00; tap OK");
        assertEquals("Revoked your booking on " + monday, message());
        assertEquals(List.of(), PunchServices.bookings.get("S1|" + monday));
    }

    /** A waiting request whose row has no remarks: the approver's remarks still go with the approval. */
    @Test
    public void approvePastDateOvertimeWithoutRemarks() throws Exception {
        PunchServices.overtime.get("E100").get(1)[7] = null;
        start.login("M200");
        app.steps("tap ESS; tap Past Date Overtime Approval");
        frames();
        app.steps("type ot_approver_rejected_reason Checked; click iv_edit_reg; tap Ok");
        assertEquals("Approve was Successful", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"A", "Checked"}, java.util.Arrays.copyOfRange(PunchServices.overtime.get("E100").get(1), 8, 10));
    }
}
