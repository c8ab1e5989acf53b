package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        // ref no, employee, type, year, month, posted to, status, remarks
        PostingServices.postings.add(new String[]{"P901", "E100", "T", "2027", "2", "Mumbai", "P", ""});
        PostingServices.postings.add(new String[]{"P902", "E300", "T", "2027", "2", "Delhi", "A", ""});
        start.splash();
    }

    /** 30.1 (the approver's part up to the decision): the status cards count the period's postings; the pending card lists E100's posting. */
    @Test
    public void pendingPostings() throws Exception {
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
    }
}
