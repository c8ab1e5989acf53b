package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start's jobs, through the app as the manifest starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    final StartApp app = new StartApp();

    @Before
    public void splash() throws Exception {
        app.launch();
    }

    String screen() {
        return app.current.getClass().getSimpleName();
    }

    void step(String id) throws Exception {
        app.run("click " + id);
    }

    void type(String id, CharSequence text) throws Exception {
        app.run("type " + id + " " + text);
    }

    void login() throws Exception {
        login("E100");
    }

    /** Signs in as that user with an OTP, as the README's example does. */
    void login(String user) throws Exception {
        pastSplash();
        app.steps("type input_userid " + user + "; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1");
    }

    /** Taps the splash's Continue where it waits for it: a later start goes on to the login screen by itself. */
    void pastSplash() throws Exception {
        if (screen().equals("Splashscreen")) {
            step("btn_map");
        }
    }

    @Test
    public void splashOpensLogin() throws Exception {
        assertEquals("Splashscreen", screen());
        step("btn_map");
        assertEquals("MainActivity", screen());
    }

    /** A user id that the server does not know is refused at the user id step. */
    @Test
    public void unknownUserRefused() throws Exception {
        app.steps("click btn_map; type input_userid X999; type input_captcha @captcha_image; click btn_login");
        assertEquals("Invalid user ID", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", screen());
    }

    /** The old design (E300's theme): the drawer's menu by module, and a page from it. */
    @Test
    public void oldDesignDrawerMenu() throws Exception {
        login("E300");
        assertEquals("SlidingDrawer", screen());
        app.steps("touch toolbarh; tap Pay; tap Pay Slip");
        assertEquals("PayslipFragment", ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.fragmentContainer).getClass().getSimpleName());
    }

    /** The old design's home: module cards whose counts come from the user's data; a line opens its dashboard. */
    @Test
    public void oldDesignHomeCards() throws Exception {
        server.LeaveServices.requests.put("E300", new java.util.ArrayList<>(java.util.List.<String[]>of(
                new String[]{"0", "1", "1", "04/01/2027", "04/01/2027", "1", "", "S"})));
        login("E300");
        View line = (View) app.withText(app.top(), "Pending Requests").getParent();
        assertEquals("1", ((TextView) line.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.value)).getText().toString());
        app.run("tap Pending Requests");
        assertNotNull(app.withText(app.top(), "Leave Dashboard"));
    }

    /** An empty user id, an empty captcha and a wrong one each get the code's message. */
    @Test
    public void loginAsksForUserIdAndCaptcha() throws Exception {
        step("btn_map");
        step("btn_login");
        assertEquals("Please enter the user ID", ShadowToast.getTextOfLatestToast());
        type("input_userid", "E100");
        step("btn_login");
        assertEquals("Please enter the captcha", ShadowToast.getTextOfLatestToast());
        type("input_captcha", "x");
        step("btn_login");
        assertEquals("The captcha does not match", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", screen());
    }

    /**
     * 1.19/32.4: back after less than the session timeout (20 minutes) in the background, the user
     * is still signed in; back after more, the logged-in user is logged out.
     */
    @Test
    public void inactivityLogsOut() throws Exception {
        login();
        app.run("background 19");
        assertEquals("SlidingDrawer_New_K", screen());
        app.run("background 21");
        assertEquals("Your session has been logged out due to inactivity", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", screen());
    }

    /**
     * A box of a repeated row, by its label and the text of its row: E100's travel request of
     * three sectors, each new sector's boxes nearest to Add, and a kept sector's To changed by the
     * From that it shows.
     */
    @Test
    public void rowBoxes() throws Exception {
        login();
        app.steps("tap ESS; tap Travel Requests; click addravelClaim; pick Domestic Travel; fill Purpose = Conference; click nextButton;"
                + " fill From = Chennai; fill To = Kochi; date Travel Date 5/3/2027; click addbtn;"
                + " fill From in Add = Mysuru; fill To in Add = Bengaluru; date Travel Date in Add 9/3/2027; click addbtn;"
                + " fill From in Add = Bengaluru; fill To in Add = Chennai; date Travel Date in Add 12/3/2027; click addbtn;"
                + " fill To in Mysuru = Hubli; click submitButton; click button1");
        List<String[]> requests = server.TravelServices.requests.get("E100");
        String[] raised = requests.get(requests.size() - 1);
        assertEquals("Pending", raised[1]);
        assertEquals(List.of("Conference", "Chennai", "Kochi", "05/03/2027", "Mysuru", "Hubli", "09/03/2027", "Bengaluru", "Chennai", "12/03/2027"),
                List.of(raised).subList(3, 13));
    }

    /** A date box by its label (P400's forgot password), and typing into a box that the screen disables (E100's profile) or makes read-only (M200's info store approval) stops the run. */
    @Test
    public void boxesByLabelAndDisabled() throws Exception {
        app.steps("click btn_map; type input_userid P400; type input_captcha @captcha_image; click btn_login; tap Forgot password?; date Date of joining 10/4/2021");
        assertEquals("10-04-2021", app.shown(app.view("doj_input")).toString());
        app.restart();
        app.steps("type input_userid E100; type input_captcha @captcha_image; click btn_login; type txt_pin 123456; click button1; tap Profile; tap My Profile");
        assertEquals("the view mobile is not enabled on ProfileKContactActivity",
                assertThrows(AssertionError.class, () -> app.run("type mobile 9840077711")).getMessage());
        // the approver's value, which the form made read-only, takes no typing
        server.InfoStoreServices.requests.add(new String[]{"11", "E100", "2", "P", "HDFC0001234"});
        app.restart();
        login("M200");
        app.steps("tap ESS; tap Info Store Requests; click iconAction in Action");
        assertEquals("the box New value is read-only on InfoStoreEditActivity",
                assertThrows(AssertionError.class, () -> app.run("fill New value = HDFC0005678")).getMessage());
        server.InfoStoreServices.requests.clear();
    }

    /** E500's leave policy, which sign-in asks to sign after the reply to the show-cause case, signed by a finger's stroke on its pad: the saved message's OK goes home. */
    @Test
    public void drawSignature() throws Exception {
        server.DisciplinaryServices.open("E500", "DSC-11", "Late attendance on three days");
        server.HomeServices.pendingAcknowledgements.put("E500", java.util.List.<String[]>of(new String[]{"POL7", "Please sign the new leave policy"}));
        login("E500");
        app.steps("fill Explanation = Traffic; check disclaimerCheckBox; tap Submit; click button1; click button1; back; click data_saved_btn;"
                + " draw signatureLayout; click submitButton");
        assertEquals("POL7", server.HomeServices.signedAcknowledgements.get("E500").get(0)[0]);
        assertNotNull(StartApp.withText(app.top(), "Your acknowledgement is saved"));
        step("button1");
        assertEquals("SlidingDrawer_New_K", screen());
    }
}
