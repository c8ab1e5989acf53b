package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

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
        app.view(id).performClick();
        app.settle();
    }

    void type(String id, CharSequence text) {
        ((EditText) app.view(id)).setText(text);
    }

    void login() throws Exception {
        step("btn_map");
        type("input_userid", "E100");
        type("input_captcha", app.shown(app.view("captcha_image")));
        step("btn_login");
        type("txt_pin", "123456");
        step("button1");
    }

    @Test
    public void splashOpensLogin() throws Exception {
        assertEquals("Splashscreen", screen());
        step("btn_map");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void loginOpensHome() throws Exception {
        login();
        assertEquals("SlidingDrawer_New_K", screen());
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
