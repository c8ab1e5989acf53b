package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PostingServices;

/** Posting approvals, through the ESS menu's "Posting Approvals" (M200), against the stand-in (PostingServices). */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void postings() throws Exception {
        PostingServices.postings.clear();
        // ref no, employee, type, year, month, posted to, status, remarks, letter date
        PostingServices.postings.add(new String[]{"P901", "E100", "T", "2027", "2", "Mumbai", "P", "", "15/01/2027"});
        PostingServices.postings.add(new String[]{"P902", "E300", "T", "2027", "2", "Delhi", "A", "", "14/01/2027"});
        start.splash();
    }

    /** 30.1: the status cards count the period's postings; the pending card lists E100's posting with its letter's date, which the approver approves with remarks. */
    @Test
    public void approvePosting() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Posting Approvals");
        app.run("tap Approval Pending");
        for (int frame = 0; frame < 3; frame++) {
            // the list lays out its rows with the screen's next frames
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.settle();
        }
        assertEquals("PostingActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        assertNotNull(StartApp.withText(app.top(), "Mumbai"));
        assertNotNull(StartApp.withText(app.top(), "Transfer"));
        assertNotNull(StartApp.withText(app.top(), "15/01/2027"));
        app.steps("fill Approver Remarks = Welcome to Mumbai; click f2_rej_a; click button1");
        assertNotNull(StartApp.withText(app.top(), "Posting P901 approved"));
        assertEquals("A", PostingServices.postings.get(0)[6]);
        assertEquals("Welcome to Mumbai", PostingServices.postings.get(0)[7]);
        // the bulk approval: a long press, the remarks, the tick and Submit
        PostingServices.postings.add(new String[]{"P903", "E500", "T", "2027", "2", "Chennai", "P", "", "16/01/2027"});
        app.steps("back; back; tap Approval Pending; hold Chennai; fill Approver Remarks = Welcome; check listitem_total_value; click actionButton; click button1");
        assertNotNull(StartApp.withText(app.top(), "Posting P903 approved"));
        assertEquals("A", PostingServices.postings.get(2)[6]);
        // a decided posting shows its approver's remarks
        app.steps("back; back; tap Approved");
        assertNotNull(StartApp.withText(app.top(), "Welcome to Mumbai"));
    }

    /** 30.2: a pending posting's letter shows from its row's letter icon, and its download is saved to Downloads. */
    @Test
    public void postingLetter() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Posting Approvals");
        app.run("tap Approval Pending");
        for (int frame = 0; frame < 3; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.settle();
        }
        app.steps("click f2_c1; tap OK");
        java.io.File download = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download");
        java.io.File[] letters = download.listFiles();
        assertEquals(1, letters.length);
        assertEquals("Transfer.pdf", letters[0].getName());
        assertTrue(new String(java.nio.file.Files.readAllBytes(letters[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1)
                .contains("you are posted to Mumbai with effect from 01/02/2027."));
        assertTrue(new String(java.nio.file.Files.readAllBytes(letters[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1)
                .contains("Date: 15/01/2027"));
        assertEquals("Attachment is saved to " + download.getAbsolutePath() + "/", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
