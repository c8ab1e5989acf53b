package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.EvsaVioServices;
import server.TaxServices;

/**
 * The tax proof submission's jobs, through the home screen's ESS tab, against the stand-in server
 * (EvsaVioServices keeps each employee's proofs, against the declarations that TaxServices keeps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TaxProofTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        TaxServices.declared.clear();
        EvsaVioServices.proofs.clear();
        start.splash();
        start.login();
    }

    /** The card of the row that shows the text. */
    View row(String text) {
        return (View) app.withText(app.top(), text).getParent().getParent();
    }

    /**
     * The submission lists each investment that E100 declared (not those declared as nothing),
     * with its section and the proofs given so far, and the steps of the submission.
     */
    @Test
    public void openSubmission() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000", "1#2", "0", "2#2", "30000")));
        EvsaVioServices.proofs.put("E100", new HashMap<>(Map.of("1#1", List.of(20000L, 5000L))));
        app.steps("tap ESS; tap Tax Proofs");
        assertEquals("EvsaVioSubmissionActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Submit Proofs"));
        assertNotNull(app.withText(row("Life Insurance Premium"), "80C"));
        assertNotNull(app.withText(row("Medical Insurance - Parents"), "80D"));
        assertNull(app.withText(app.top(), "Public Provident Fund"));
        assertEquals("25000", app.shown(app.view("t_location_value")).toString().replace(",", ""));
    }
}
