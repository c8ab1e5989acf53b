package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.App;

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
        app.steps("click btn_map; type input_userid " + user + "; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1");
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

    /** Back after the session timeout (20 minutes), the logged-in user is logged out. */
    @Test
    public void inactivityLogsOut() throws Exception {
        login();
        // the process lifecycle that App observes: the app goes to the background, and comes back
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        App application = (App) RuntimeEnvironment.getApplication();
        long at = application.timePrefs.getLong("background_time", 0L);
        assertNotEquals(0L, at);
        application.timePrefs.edit().putLong("background_time", at - 20 * 60_000L).commit();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        app.settle();
        assertEquals("Your session has been logged out due to inactivity", ShadowToast.getTextOfLatestToast());
        assertEquals("Splashscreen", screen());
    }
}
