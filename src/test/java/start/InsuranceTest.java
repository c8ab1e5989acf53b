package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.InsuranceServices;

/** The flexible data-entry form (insurance enrolment), through the ESS menu's "Insurance Enrolment" (E100), against the stand-in (InsuranceServices). */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void enrolments() throws Exception {
        InsuranceServices.dependants.clear();
        InsuranceServices.submitted.clear();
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

    /** 25.1: a dependant without a name is refused; the dependant entered is saved and listed, and the enrolment is submitted, after which the form is read-only. */
    @Test
    public void enrolDependants() throws Exception {
        start.login();
        app.steps("tap ESS; tap Insurance Enrolment");
        assertEquals("InsuranceActivity", start.screen());
        assertEquals("Asha Rao", field("Employee").getText().toString());
        app.run("tap Save");
        assertNotNull(StartApp.withText(app.top(), "Please enter Dependent Name"));
        app.steps("click button1");
        assertNull(InsuranceServices.dependants.get("E100"));
        field("Dependent Name").setText("Meera Rao");
        field("Relation").setText("Spouse");
        app.steps("tap Save; click button1");
        assertEquals("Meera Rao", InsuranceServices.dependants.get("E100").get(0)[0]);
        assertEquals("Spouse", InsuranceServices.dependants.get("E100").get(0)[1]);
        assertNotNull(StartApp.withText(app.top(), "Meera Rao"));
        app.steps("tap Submit; click button1; click button1");
        assertTrue(InsuranceServices.submitted.contains("E100"));
        assertNull(StartApp.withText(app.top(), "Submit"));
        assertNotNull(StartApp.withText(app.top(), "Meera Rao"));
    }
}
