package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;

/** The account's jobs from the profile tab, against the stand-in server (AccountServices). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void profileTab() throws Exception {
        AccountServices.passwords.put("E100", "Asha@2026");
        AccountServices.feedback.clear();
        start.splash();
        start.login();
        app.steps("tap Profile");
    }

    String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** The profile tab shows the user's details; its link opens the profile screen with them all. */
    @Test
    public void profile() throws Exception {
        assertNotNull(app.withText(app.top(), "Software Engineer"));
        app.steps("tap My Profile");
        assertEquals("ProfileKContactActivity", start.screen());
        assertEquals("Asha Rao", text("employee_name"));
        assertEquals("E100", text("employee_code"));
        assertEquals("Chennai", text("employee_location"));
        assertEquals("14-03-1992", text("dob"));
        assertEquals("02-07-2018", text("doj"));
        assertEquals("asha.rao@company.example", text("email_id"));
    }

    /**
     * Change password: an empty old password is asked for, a wrong one refused by the server; the
     * right one changes it, and the user signs in again.
     */
    @Test
    public void changePassword() throws Exception {
        app.steps("tap Change Password");
        assertEquals("ChangePasswordKActivity", start.screen());
        assertEquals("E100", text("et_cpuser_id"));
        app.steps("type et_cpnew_password Asha@2027; type et_confirm_password Asha@2027; click buttonsubmit");
        assertEquals(app.current.getString(app.current.getResources().getIdentifier("invalid_old_pwd_msg", "string",
                app.current.getPackageName())), String.valueOf(((TextInputLayout) app.view("old_pwd_error")).getError()));
        app.steps("type et_cpold_password Asha@2025; click buttonsubmit");
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha@2026", AccountServices.passwords.get("E100"));
        app.steps("type et_cpold_password Asha@2026; click buttonsubmit");
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha@2027", AccountServices.passwords.get("E100"));
        assertEquals("MainActivity", start.screen());
    }

    /** App information: the app's version and the year. */
    @Test
    public void appInfo() throws Exception {
        app.steps("tap App Info");
        assertEquals("ApplicationKInformation", start.screen());
        assertNotNull(app.withText(app.top(), "1.0"));
        assertNotNull(app.withText(app.top(), String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
    }

    /** Feedback: the text and whether to be contacted are stored; the reply's message is shown, OK goes home. */
    @Test
    public void feedback() throws Exception {
        app.steps("tap Feedback; type commentarea_id The leave screen is easy to use; check yes_id; click sendfeedback_id");
        app.steps("click button1");
        assertNotNull(app.withText(app.top(), "Feedback submitted successfully"));
        String[] sent = AccountServices.feedback.get("E100").get(0);
        assertEquals("The leave screen is easy to use", sent[0]);
        assertEquals("Yes", sent[1]);
        app.steps("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
}
