package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import server.LeaveServices;

/**
 * The old leave module (LMS) against the stand-in server (LeaveServices: E300, in the old design,
 * has 2 days of casual leave and 5 of sick leave a year).
 */
@RunWith(RobolectricTestRunner.class)
// the old drawer's Leave group holds five pages: a taller screen shows them all
public class LeaveLmsTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        LeaveServices.requests.clear();
        LeaveServices.cancellations.clear();
        LeaveServices.remarks.clear();
        LeaveServices.attachments.clear();
        ShadowDialog.reset();
        start.splash();
    }

    /** Lets the screen draw its next frame, with which a list lays out its rows. */
    void frame() throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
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
        app.steps("touch toolbarh; tap Leave; tap My Leave");
        assertEquals("1", shown("pending_leave_count"));
        assertEquals("2", shown("approved_leave_count"));
        assertEquals("1", shown("rejected_leave_count"));
        assertEquals("2027", shown("homeSearchInput"));
        // casual leave: 2 days less the one waiting; sick leave: 5 less the two approved
        assertNotNull(app.withText(app.top(), "Casual Leave"));
        assertNotNull(app.withText(app.top(), "1.0 Leaves"));
        assertNotNull(app.withText(app.top(), "3.0 Leaves"));
    }

    /**
     * 5.2: the form's rule check brings the to date back to what the balance covers (2 days of
     * casual leave); a reason is asked for; the request is stored and the dashboard counts it.
     */
    @Test
    public void applyForLeave() throws Exception {
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap Apply Leave; touch selectLeaveTypeSpinner; pick Casual Leave; "
                + "date fromDateLabel 11/1/2027; date toDateLabel 14/1/2027");
        assertEquals("12/01/2027", shown("toDateLabel"));
        app.steps("click submitBtn");
        assertEquals("Please type the reason", ShadowToast.getTextOfLatestToast());
        app.steps("type fromDateText Family function; click submitBtn; click button1");
        assertEquals("Your Casual Leave request of 2 day(s) is sent for approval",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertArrayEquals(new String[]{"1", "11/01/2027", "12/01/2027", "2", "Family function", "S"},
                Arrays.stream(LeaveServices.requests.get("E300").get(0)).skip(1).filter(v -> !v.isEmpty()).toArray());
        app.steps("click button1");
        assertEquals("1", shown("pending_leave_count"));
        // its details name the day it was made
        app.steps("click pending_leave_layout");
        frame();
        app.steps("tap 11/01/2027");
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), shown("requestdate_text"));
        app.steps("back; back");
        // a request overlapping it is refused
        app.steps("touch toolbarh; tap Leave; tap Apply Leave; touch selectLeaveTypeSpinner; pick Sick Leave; "
                + "date fromDateLabel 12/1/2027; date toDateLabel 12/1/2027; type fromDateText Fever; click submitBtn; click button1");
        assertEquals("Leave is already requested from 11/01/2027 to 12/01/2027",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(1, LeaveServices.requests.get("E300").size());
    }

    /** The count that the shown tab of that title holds. */
    String tabCount(String title) {
        View tab = app.withText(app.find(app.top(), TabLayout.class, null), title);
        while (tab.findViewById(R.id.lblCount) == null) {
            tab = (View) tab.getParent();
        }
        return ((TextView) tab.findViewById(R.id.lblCount)).getText().toString();
    }

    /**
     * 5.3, 5.4: the dashboard's pending tile opens the request tabs with their counts and the
     * pending list; a pending request's details offer its withdrawal, which cancels it, and the
     * tabs then count it no more.
     */
    @Test
    public void requestsByStatusAndWithdrawal() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "S"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "A"},
                new String[]{"3", "1", "1", "25/01/2027", "25/01/2027", "1", "Trip", "R"})));
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click pending_leave_layout");
        frame();
        assertEquals("EmployeeLeaveRequestTabsActivity", start.screen());
        assertEquals("1", tabCount("Pending"));
        assertEquals("1", tabCount("Approved"));
        assertEquals("1", tabCount("Rejected"));
        app.steps("tap 11/01/2027");
        assertEquals("EmployeePending_DetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Family function"));
        app.steps("click pending_delete_button; click button1");
        assertEquals("Leave request withdrawn", ShadowToast.getTextOfLatestToast());
        assertEquals("C", LeaveServices.requests.get("E300").get(0)[7]);
        assertEquals("EmployeeLeaveRequestTabsActivity", start.screen());
        assertEquals("0", tabCount("Pending"));
    }

    /** 5.5: an approved request's details ask for its cancellation, which waits for the approver. */
    @Test
    public void askToCancelApproved() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "A"})));
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click approved_leave_layout; tap 18/01/2027");
        assertEquals("EmployeeApproved_DetailsActivity", start.screen());
        app.steps("tap Cancel Leave; click button1");
        assertEquals("Cancellation request sent for approval", ShadowToast.getTextOfLatestToast());
        assertEquals("P", LeaveServices.cancellations.get("2"));
        assertEquals("A", LeaveServices.requests.get("E300").get(0)[7]);
    }

    /** 5.6: the cancellation tabs count the cancellations waiting, made and refused (not a withdrawn request), and list them with their state; a made one's details. */
    @Test
    public void trackCancellations() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "A"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "C"},
                new String[]{"3", "2", "1", "25/01/2027", "25/01/2027", "1", "Fever", "A"},
                new String[]{"4", "1", "1", "01/02/2027", "01/02/2027", "1", "Trip", "C"})));
        LeaveServices.cancellations.put("1", "P");
        LeaveServices.cancellations.put("2", "A");
        LeaveServices.cancellations.put("3", "R");
        LeaveServices.remarks.put("cancel remark 3", "Release week");
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click pending_cancellation_layout");
        assertEquals("EmployeeCancellationTabsActivity", start.screen());
        assertEquals("1", tabCount("Pending"));
        assertEquals("1", tabCount("Approved"));
        assertEquals("1", tabCount("Rejected"));
        assertNotNull(app.withText(app.top(), "11/01/2027"));
        app.steps("tap 11/01/2027");
        assertNotNull(app.withText(app.top(), "Cancellation Requested"));
        app.steps("back; tap Approved; tap 18/01/2027");
        assertEquals("EmployeeApproved_Cancellations_DetailsActivity", start.screen());
        assertEquals("Fever", shown("approve_tiet_leave_request_remarks"));
        app.steps("back; tap Rejected; tap 25/01/2027");
        assertEquals("Release week", shown("et_cancel_reason"));
    }

    /** 5.8: the holiday list shows the newest year's holidays with their weekday and type; another year picked shows its own. */
    @Test
    public void holidayList() throws Exception {
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap Holiday List");
        frame();
        assertNotNull(app.withText(app.top(), "Republic Day (26/01/2027)"));
        assertNotNull(app.withText(app.top(), "Tuesday"));
        assertNotNull(app.withText(app.top(), "National Holiday"));
        app.steps("touch etSearch; pick 2026");
        frame();
        assertNotNull(app.withText(app.top(), "Republic Day (26/01/2026)"));
        assertNull(app.withText(app.top(), "Republic Day (26/01/2027)"));
    }

    /** 5.8 in the new design: E100's holiday list opens on the newest year's holidays; another year picked shows its own. */
    @Test
    public void holidayListNewDesign() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Holiday List");
        frame();
        assertEquals("Menu_Container_Activity", start.screen());
        assertNotNull(app.withText(app.top(), "Holiday List"));
        assertNotNull(app.withText(app.top(), "26/01/2027 (Tuesday)"));
        assertNotNull(app.withText(app.top(), "Republic Day"));
        assertEquals(3, ((android.widget.ListView) app.view("holiday_list_view")).getCount());
        app.steps("touch select_years; pick 2026");
        frame();
        assertNotNull(app.withText(app.top(), "25/12/2026 (Friday)"));
        assertNull(app.withText(app.top(), "26/01/2027 (Tuesday)"));
    }

    /** 5.8 in the new design: the user pulls E100's holiday list to refresh it and touches a row before the reply comes. */
    @Test
    public void holidayListRefresh() throws Exception {
        start.login("E100");
        app.steps("tap ESS; tap Holiday List");
        frame();
        View row = app.withText(app.top(), "26/01/2027 (Tuesday)");
        View list = row;
        while (!(list instanceof android.widget.ListView)) {
            list = (View) list.getParent();
        }
        // what pulling the list down calls
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (shown instanceof ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK holidays) {
                holidays.holiday_list();
            }
        }
        // a finger down and up on the row
        StartApp.finger(list, row);
        app.settle();
        assertNotNull(app.withText(app.top(), "26/01/2027 (Tuesday)"));
    }

    /**
     * 5.9, 5.10: M200's old approver dashboard counts E300's requests and cancellations; its
     * pending count opens the waiting requests, and a request's details approve it.
     */
    @Test
    public void approverDecides() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "S"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "A"},
                new String[]{"3", "2", "1", "25/01/2027", "25/01/2027", "1", "Fever", "A"})));
        LeaveServices.cancellations.put("3", "P");
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard");
        assertEquals("1", shown("leave_pending_count_txt"));
        assertEquals("2", shown("leave_approved_count_txt"));
        assertEquals("1", shown("cancel_pending_count_txt"));
        app.steps("click leave_pending_layout");
        assertEquals("Approver_LeaveRequestActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Pending (1)"));
        app.steps("tap 11/01/2027");
        assertEquals("ApproverPendingLeaveRequest_DetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Reject"));
        app.steps("type remarks Enjoy; tap Approve; click button1");
        assertEquals("Leave request approved", ShadowToast.getTextOfLatestToast());
        assertEquals("A", LeaveServices.requests.get("E300").get(0)[7]);
        assertEquals("Enjoy", LeaveServices.remarks.get("1"));
    }

    /** 5.11: the approver picks all of E300's waiting requests (a long press starts the choice) and approves them at once. */
    @Test
    public void bulkApprove() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "S"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "S"})));
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard; click leave_pending_layout; hold 11/01/2027; "
                + "check select_all_checkbox; click approve_rr_btn");
        assertEquals("Leave request approved", ShadowToast.getTextOfLatestToast());
        assertEquals("A", LeaveServices.requests.get("E300").get(0)[7]);
        assertEquals("A", LeaveServices.requests.get("E300").get(1)[7]);
    }

    /** 5.13: the approver's approved and rejected tabs list what was decided on E300's requests; a rejected one's details. */
    @Test
    public void approverDecidedLists() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "A"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "R"})));
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard; click leave_approved_layout");
        assertNotNull(app.withText(app.top(), "11/01/2027"));
        app.steps("back; click leave_decline_layout; tap 18/01/2027");
        assertEquals("Approver_RejectedDetailsActvity", start.screen());
        assertNotNull(app.withText(app.top(), "Fever"));
    }

    /** Plays the device's part in a download: the user allows the app to store files; its Download folder. */
    File downloads() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        Shadows.shadowOf(app.current.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0), "mounted").build());
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return new File(storage, "Download");
    }

    /** 5.7: a pending request's details save the file attached to it to the Download folder. */
    @Test
    public void downloadAttachment() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "2", "1", "11/01/2027", "11/01/2027", "1", "Fever", "S"})));
        byte[] certificate = "%PDF-1.4 medical certificate".getBytes(StandardCharsets.US_ASCII);
        LeaveServices.attachments.put("1", new String[]{"certificate.pdf", java.util.Base64.getEncoder().encodeToString(certificate)});
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click pending_leave_layout");
        frame();
        app.steps("tap 11/01/2027");
        assertEquals("attachment.pdf", shown("attachmentextension"));
        File folder = downloads();
        app.steps("click attachmenticon_image");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(certificate, Files.readAllBytes(saved[0].toPath()));
    }

    /** 5.7: when the device refuses the file (its Download is no folder), the user is told that the attachment was not saved. */
    @Test
    public void downloadRefused() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "2", "1", "11/01/2027", "11/01/2027", "1", "Fever", "S"})));
        LeaveServices.attachments.put("1", new String[]{"certificate.pdf", java.util.Base64.getEncoder().encodeToString(
                "%PDF-1.4 medical certificate".getBytes(StandardCharsets.US_ASCII))});
        start.login("E300");
        app.steps("touch toolbarh; tap Leave; tap My Leave; click pending_leave_layout");
        frame();
        app.steps("tap 11/01/2027");
        File folder = downloads();
        Files.write(folder.toPath(), new byte[0]);
        app.steps("click attachmenticon_image");
        assertEquals("Attachment could not be saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 5.12: the approver's pending cancellations open from the dashboard; a cancellation's details
     * reject it with remarks (the request stays approved); the others are approved at
     * once from the list (a long press starts the choice), which cancels their requests; the
     * approved tab lists them.
     */
    @Test
    public void cancellationDecisions() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "1", "1", "11/01/2027", "11/01/2027", "1", "Family function", "A"},
                new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "A"},
                new String[]{"3", "2", "1", "25/01/2027", "25/01/2027", "1", "Fever", "A"})));
        for (String id : new String[]{"1", "2", "3"}) {
            LeaveServices.cancellations.put(id, "P");
        }
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard; click cancel_pending_layout_V1");
        frame();
        assertEquals("ApproverCancellationTabsActivity", start.screen());
        assertEquals("3", tabCount("Pending"));
        android.widget.ListView dl = app.current.findViewById(R.id.rs_list);
        app.steps("tap 11/01/2027");
        assertEquals("ApproverCancellationPendingDetailsActivity", start.screen());
        app.steps("type commentET Needed at the release; click rejectBT; click button1");
        assertEquals("Cancellation rejected", ShadowToast.getTextOfLatestToast());
        assertEquals("R", LeaveServices.cancellations.get("1"));
        assertEquals("Needed at the release", LeaveServices.remarks.get("cancel remark 1"));
        assertEquals("A", LeaveServices.requests.get("E300").get(0)[7]);
        app.steps("tap ESS; tap Leave Approver Dashboard; click cancel_pending_layout_V1");
        frame();
        app.steps("hold 18/01/2027; check check_id; click btn_draftregularize");
        assertEquals("Cancellation approved", ShadowToast.getTextOfLatestToast());
        assertEquals("C", LeaveServices.requests.get("E300").get(1)[7]);
        assertEquals("C", LeaveServices.requests.get("E300").get(2)[7]);
        app.steps("tap ESS; tap Leave Approver Dashboard; click cancel_pending_layout_V1");
        frame();
        app.steps("tap Approved");
        frame();
        assertEquals("2", tabCount("Approved"));
        assertNotNull(app.withText(app.top(), "25/01/2027"));
        app.steps("tap 25/01/2027");
        assertEquals("ApproverCancellationApprovedDetailsActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Employee Name"));
    }

    /** 5.12: scrolled down the approver's pending cancellations row by row, each shown row's status bar has its own position's colour. */
    @Test
    public void cancellationRowColours() throws Exception {
        List<String[]> leaves = new ArrayList<>();
        for (int i = 10; i <= 21; i++) {
            leaves.add(new String[]{String.valueOf(i), "1", "1", i + "/03/2027", i + "/03/2027", "1", "Trip", "A"});
            LeaveServices.cancellations.put(String.valueOf(i), "P");
        }
        LeaveServices.requests.put("E300", leaves);
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard; click cancel_pending_layout_V1");
        frame();
        android.widget.ListView list = app.current.findViewById(R.id.rs_list);
        for (int position = 1; position < list.getCount(); position++) {
            list.setSelection(position);
            frame();
        }
        org.junit.Assert.assertTrue(list.getFirstVisiblePosition() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // a row built afresh for that position has the colour that the position picks
            View fresh = list.getAdapter().getView(list.getFirstVisiblePosition() + i, null, list);
            assertEquals(colour(fresh), colour(list.getChildAt(i)));
        }
    }

    int colour(View row) {
        return ((android.graphics.drawable.GradientDrawable) row.findViewById(R.id.statusBar).getBackground()).getColor().getDefaultColor();
    }

    /** 5.7, 5.13: the approver's details of an approved request save the file attached to it to the Download folder. */
    @Test
    public void approvedDetailsAttachment() throws Exception {
        LeaveServices.requests.put("E300", new ArrayList<>(List.<String[]>of(
                new String[]{"1", "2", "1", "11/01/2027", "11/01/2027", "1", "Fever", "A"})));
        byte[] certificate = "%PDF-1.4 medical certificate".getBytes(StandardCharsets.US_ASCII);
        LeaveServices.attachments.put("1", new String[]{"certificate.pdf", java.util.Base64.getEncoder().encodeToString(certificate)});
        start.login("M200");
        app.steps("tap ESS; tap Leave Approver Dashboard; click leave_approved_layout; tap 11/01/2027");
        assertEquals("Approver_Approved_DetailsActvity", start.screen());
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        app.steps("click homebck; allow");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/",
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(certificate, Files.readAllBytes(saved[0].toPath()));
    }
}
