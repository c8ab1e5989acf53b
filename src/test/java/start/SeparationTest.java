package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.HashMap;
import java.util.Map;

import server.SeparationServices;

/**
 * Separation (exit), through the ESS menu's "Resignation" (E100) and "Exit Clearance" (M200), against
 * the stand-in (SeparationServices).
 */
@RunWith(RobolectricTestRunner.class)
public class SeparationTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void exits() throws Exception {
        SeparationServices.exits.clear();
        start.splash();
    }

    /** 23.1: the exit form refuses an empty reason, then submits the reason typed, which moves the exit to the manager's stage. */
    @Test
    public void submitResignation() throws Exception {
        start.login();
        app.steps("tap ESS; tap Resignation");
        assertEquals("FormExitEntry", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        app.run("tap Submit");
        assertEquals("Please enter Reason for leaving", ShadowToast.getTextOfLatestToast());
        assertNull(SeparationServices.exits.get("E100").get("VC_REASON"));
        app.steps("fill Reason for leaving = Higher studies; tap Submit; click button1");
        assertEquals("Higher studies", SeparationServices.exits.get("E100").get("VC_REASON"));
        assertEquals("2", SeparationServices.exits.get("E100").get("stage"));
        assertEquals("FormExitEntry", start.screen());
        assertEquals("Higher studies", app.box("Reason for leaving").getText().toString());
        assertNull(StartApp.withText(app.top(), "Submit"));
        assertNotNull(StartApp.withText(app.top(), "Manager Clearance"));
    }

    /**
     * 23.2: the manager's stage dashboard lists E100's submitted exit under its columns' labels; its
     * form takes the remarks and the approval closes the stage.
     */
    @Test
    public void clearExit() throws Exception {
        SeparationServices.exits.put("E100", new HashMap<>(Map.of("exitID", "701", "stage", "2", "updated", "01/02/2027",
                "VC_REASON", "Higher studies")));
        start.login("M200");
        app.steps("tap ESS; tap Exit Clearance");
        assertEquals("SeparationTabsDashboardActivity", start.screen());
        for (int frame = 0; frame < 3; frame++) {
            // the pager lays out its pages with the screen's next frames
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        assertNotNull(StartApp.withText(app.top(), "Employee Name"));
        app.run("click rowButtonIcon");
        assertEquals("FormExitEntry", start.screen());
        assertEquals("Higher studies", app.box("Reason for leaving").getText().toString());
        app.steps("fill Manager remarks = Handover done; tap Approve; click button1");
        assertEquals("3", SeparationServices.exits.get("E100").get("stage"));
        assertEquals("Handover done", SeparationServices.exits.get("E100").get("VC_MANAGER_REMARKS"));
        assertEquals("SeparationTabsDashboardActivity", start.screen());
    }
}
