package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.DisciplinaryServices;

/** The mandatory disciplinary form that sign-in opens while a case is open, against the stand-in (DisciplinaryServices). */
@RunWith(RobolectricTestRunner.class)
public class DisciplinaryTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void cases() throws Exception {
        DisciplinaryServices.cases.remove("E100");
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

    /** 26.1: sign-in opens E100's show-cause form; a reply without the disclaimer ticked or without an explanation is refused, then the reply is submitted and stored, its letter is saved to Downloads, and Ok goes home. */
    @Test
    public void submitShowCause() throws Exception {
        PaySlipTest.device();
        DisciplinaryServices.open("E100", "DSC-11", "Late attendance on three days");
        start.login();
        assertEquals("DisciplinaryActivity", start.screen());
        assertEquals("Late attendance on three days", field("Charge").getText().toString());
        app.steps("tap Submit; click button1");
        assertEquals("Select the Disclaimer", ShadowToast.getTextOfLatestToast());
        app.steps("check disclaimerCheckBox; tap Submit; click button1");
        assertNotNull(StartApp.withText(app.top(), "Please enter Explanation"));
        app.steps("click button1");
        assertEquals("P", DisciplinaryServices.cases.get("E100").get("status"));
        app.steps("fill Explanation = Road closed by floods; tap Submit; click button1");
        assertEquals("S", DisciplinaryServices.cases.get("E100").get("status"));
        assertEquals("Road closed by floods", DisciplinaryServices.cases.get("E100").get("EXPLANATION"));
        assertNotNull(StartApp.withText(app.top(), "Do you want to download the letter?"));
        app.steps("click button1");
        File letter = new File(Environment.getExternalStorageDirectory(), "Download/Api.pdf");
        assertTrue(new String(Files.readAllBytes(letter.toPath()), StandardCharsets.ISO_8859_1).contains("Reply: Road closed by floods"));
        assertNotNull(StartApp.withText(app.top(), "Attachment is saved to " + letter.getParent() + "/"));
        app.steps("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
}
