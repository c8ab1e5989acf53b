package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import server.ConfirmationServices;

/** Probation confirmation, through the ESS menu's "Probation Confirmation" (M200), against the stand-in (ConfirmationServices). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void confirmations() throws Exception {
        ConfirmationServices.confirmations.clear();
        ConfirmationServices.values.clear();
        // ref id, status, probation end
        ConfirmationServices.confirmations.put("E100", new String[]{"801", "P", "31/03/2027"});
        ConfirmationServices.confirmations.put("E300", new String[]{"802", "A", "28/02/2027"});
        start.splash();
    }

    /** The text box that the form shows under that label. */
    EditText field(String label) {
        View view = StartApp.withText(app.top(), label);
        while (!(((ViewGroup) view.getParent()).getChildAt(1) instanceof EditText)) {
            view = (View) view.getParent();
        }
        return (EditText) ((ViewGroup) view.getParent()).getChildAt(1);
    }

    /** The dashboard's pages, laid out with the screen's next frames. */
    void frames() throws Exception {
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** 24.1: the dashboard's tabs count M200's reportees by confirmation status and the pending tab lists E100, its columns under their labels; the search's code and final recommendation narrow the lists. */
    @Test
    public void probationDashboard() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Probation Confirmation");
        assertEquals("ConfirmationDashboard", start.screen());
        frames();
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        assertNotNull(StartApp.withText(app.top(), "31/03/2027"));
        assertNotNull(StartApp.withText(app.top(), "Probation End"));
        app.steps("click search; type employee_code_tie E300; click positive_bt");
        frames();
        assertNull(StartApp.withText(app.top(), "Asha Rao"));
        app.run("tap Confirmed");
        assertNotNull(StartApp.withText(app.top(), "Ravi Kumar"));
        // a final recommendation that E300's confirmation is not: no tab lists it
        app.steps("click search; touch finalRecommendation_et; pick Extend probation; click positive_bt");
        frames();
        app.run("tap Confirmed");
        assertNull(StartApp.withText(app.top(), "Ravi Kumar"));
    }

    /** 24.2: the pending row opens E100's form; an approval without remarks is refused, then the remarks and the approval are stored and the dashboard returns. */
    @Test
    public void approveConfirmation() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Probation Confirmation");
        frames();
        // the pending row's "Action" shows its icon (one that can be seen and pressed), not the row's reference
        View field = (View) StartApp.withText(app.top(), "Action").getParent();
        assertFalse(field.findViewById(R.id.text_2).isShown());
        View action = StartApp.shownView(field, R.id.action_view);
        assertTrue(action.getWidth() > 0 && action.getHeight() > 0);
        app.steps("click action_view");
        assertEquals("Confirmation_Edit_Activity", start.screen());
        assertEquals("Asha Rao", field("Employee").getText().toString());
        app.run("tap Approve");
        assertNotNull(StartApp.withText(app.top(), "Please enter Remarks"));
        app.steps("click button1");
        assertNull(ConfirmationServices.values.get("E100"));
        app.steps("fill Remarks = Meets expectations; tap Approve; click button1");
        assertEquals("A", ConfirmationServices.confirmations.get("E100")[1]);
        assertEquals("Meets expectations", ConfirmationServices.values.get("E100").get("REMARKS"));
        assertEquals("ConfirmationDashboard", start.screen());
    }
}
