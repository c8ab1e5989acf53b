package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import server.ConfirmationServices;

/** Probation confirmation, through the ESS menu's "Probation Confirmation" (M200), against the stand-in (ConfirmationServices). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void confirmations() throws Exception {
        ConfirmationServices.confirmations.clear();
        // ref id, status, probation end
        ConfirmationServices.confirmations.put("E100", new String[]{"801", "P", "31/03/2027"});
        ConfirmationServices.confirmations.put("E300", new String[]{"802", "A", "28/02/2027"});
        start.splash();
    }

    /** 24.1: the dashboard's tabs count M200's reportees by confirmation status and the pending tab lists E100. */
    @Test
    public void probationDashboard() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Probation Confirmation");
        assertEquals("ConfirmationDashboard", start.screen());
        for (int frame = 0; frame < 3; frame++) {
            // the pager lays out its pages with the screen's next frames
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        assertNotNull(StartApp.withText(app.top(), "31/03/2027"));
        assertNotNull(StartApp.withText(app.top(), "Ravi Kumar"));
    }
}
