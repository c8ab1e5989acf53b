package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import server.InfoStoreServices;

/**
 * The info store's jobs, through the home screen's ESS tab, against the stand-in server
 * (InfoStoreServices keeps each employee's updated stages and photo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InfoStoreTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        InfoStoreServices.updated.clear();
        InfoStoreServices.photos.clear();
        start.splash();
        start.login();
    }

    /** E100's profile: the stages as tiles, the share of them updated (one of three), and the details it opens to. */
    @Test
    public void myProfile() throws Exception {
        InfoStoreServices.updated.put("E100", new HashSet<>(Set.of("2")));
        app.steps("tap ESS; tap My Profile");
        assertEquals("InfostoreEmployeeActivity", start.screen());
        assertNotNull(app.withText(app.top(), "PERSONAL DETAILS"));
        assertNotNull(app.withText(app.top(), "CONTACT DETAILS"));
        assertEquals(": 33%", app.shown(app.view("tv_no_data")).toString());
        app.steps("click ll_document_list");
        assertEquals("EmployeeProfileActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Asha Rao"));
        assertNotNull(app.withText(app.top(), "asha.rao@company.example"));
        assertNotNull(app.withText(app.top(), "Software Engineer"));
    }
}
