package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;
import server.StartServices;

/**
 * The login screen's and the session's jobs, against the stand-in server (AccountServices: E100
 * signs in with an OTP, P400 with a password).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        AccountServices.passwords.put("P400", "Priya@2026");
        StartServices.minimumVersion = "1.0";
        StartServices.latestVersion = "1.0";
        start.splash();
    }

    /** The login step of a user who signs in with a password: the password field and the forgot password link. */
    void passwordStep(String user) throws Exception {
        app.steps("click btn_map; type input_userid " + user + "; type input_captcha @captcha_image; click btn_login");
    }

    /** Log out from the profile tab: the session ends and the login screen opens. */
    @Test
    public void logOut() throws Exception {
        start.login();
        assertTrue(AccountServices.signedIn("E100"));
        app.steps("tap Profile; tap Logout");
        assertEquals("MainActivity", start.screen());
        assertFalse(AccountServices.signedIn("E100"));
    }

    /** Sign-in with a password: a wrong one is refused (and the captcha asked again), the right one opens the user's home. */
    @Test
    public void passwordSignIn() throws Exception {
        passwordStep("P400");
        assertTrue(app.view("input_password").isShown());
        app.steps("type input_password Wrong@1; click btn_login");
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", start.screen());
        app.steps("type input_captcha @captcha_image; type input_password Priya@2026; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
        assertTrue(AccountServices.signedIn("P400"));
    }

    /** Forgot password: the user's details reset the password, which then signs in. */
    @Test
    public void forgotPassword() throws Exception {
        passwordStep("P400");
        app.steps("click forgot_password_txt");
        assertEquals("ForgotPasswordActivity", start.screen());
        assertEquals("P400", app.shown(app.view("user_id_input")).toString());
        app.steps("type mobile_input 9820022222; date doj_input 10/4/2021; date dob_input 30/1/1995; click submit_button");
        String password = AccountServices.passwords.get("P400");
        assertTrue(password.startsWith("Reset@"));
        assertTrue(app.withText(app.top(), "A new password has been sent to your mobile number ending 2222") != null);
        app.steps("click button1");
        assertEquals("MainActivity", start.screen());
        app.steps("type input_userid P400; type input_captcha @captcha_image; click btn_login; type input_password " + password
                + "; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
    }

    /**
     * The version check: an app older than the latest version is offered the update (Continue
     * goes on to the login form); one older than the oldest in use must update (the store opens).
     */
    @Test
    public void versionCheck() throws Exception {
        StartServices.latestVersion = "1.1";
        app.steps("click btn_map");
        assertNotNull(app.withText(app.top(), "Version 1.1 of the app is available"));
        app.steps("click button2; type input_userid E100; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
        StartServices.minimumVersion = "1.1";
        start.splash();
        app.steps("click btn_map");
        assertNotNull(app.withText(app.top(), "Version 1.1 of the app is available; please update it to go on"));
        assertFalse(app.view("button2").isShown());
        app.view("button1").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent store = null;
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(app.current).getNextStartedActivity()) != null; ) {
            store = next;
        }
        assertEquals("market://details?id=com.allsec.AlsSmartPay", store.getDataString());
    }
}
