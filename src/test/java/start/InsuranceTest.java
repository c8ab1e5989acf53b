package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

    /**
     * 25.1: a dependant without a name is refused; the dependant entered is saved and listed; a
     * second is deleted from its row, and the first opens into the form; the enrolment is submitted,
     * after which the form is read-only.
     */
    @Test
    public void enrolDependants() throws Exception {
        start.login();
        app.steps("tap ESS; tap Insurance Enrolment");
        assertEquals("InsuranceActivity", start.screen());
        assertEquals("Asha Rao", app.box("Employee").getText().toString());
        app.run("tap Save");
        assertNotNull(StartApp.withText(app.top(), "Please enter Dependent Name"));
        app.steps("click button1");
        assertNull(InsuranceServices.dependants.get("E100"));
        app.steps("fill Dependent Name = Meera Rao; fill Relation = Spouse; tap Save; click button1");
        assertEquals("Meera Rao", InsuranceServices.dependants.get("E100").get(0)[0]);
        assertEquals("Spouse", InsuranceServices.dependants.get("E100").get(0)[1]);
        assertNotNull(StartApp.withText(app.top(), "Meera Rao"));
        assertNull(StartApp.withText(app.top(), "ACTION"));
        app.steps("fill Dependent Name = Arun Rao; fill Relation = Son; tap Save; click button1; click imgDeleteButton in Arun Rao; click button1");
        assertNotNull(StartApp.withText(app.top(), "Delete was successful"));
        app.steps("click button1; click imgOpenButton in Meera Rao");
        assertEquals(1, InsuranceServices.dependants.get("E100").size());
        assertEquals("Spouse", app.box("Relation").getText().toString());
        app.steps("tap Submit; click button1; click button1");
        assertTrue(InsuranceServices.submitted.contains("E100"));
        assertNull(StartApp.withText(app.top(), "Submit"));
        assertNotNull(StartApp.withText(app.top(), "Meera Rao"));
    }
}
