/*
 * Tests the app's surveys by driving it with StartApp's scripted steps against
 * server.SurveyServices, whose static maps of surveys, questions, answers and files each test
 * seeds beforehand and reads back afterwards. Before each test the maps are reset, survey 41's
 * five questions and three surveys for E100 are set up, and only then is the splash launched. Each
 * test signs in through the shared StartTest, opens the Survey tab, and checks toasts, the text on
 * screen and what the server recorded.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.SurveyServices;

/** Surveys, through the V1 bottom tab "Survey" (E100), against the stand-in (SurveyServices). */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * Reused for its helpers (login, screen); app is that StartTest's StartApp, so both drive the
     * same running app.
     */
    final StartTest start = new StartTest();
    final StartApp app = start.app;

    /**
     * An end date one month ahead keeps surveys 41 and 44 open whatever day the tests run, in the
     * same dd/MM/yyyy form as the closed "01/01/2020".
     */
    final String nextMonth = LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Before
    public void surveys() throws Exception {
        // These maps are static and outlive a test, so answers and files from an earlier test
        // would otherwise still be there; questions is not cleared, but put replaces survey 41's
        // rows.
        SurveyServices.surveys.clear();
        SurveyServices.answers.clear();
        SurveyServices.files.clear();
        // Each row holds an id, the question text, a mandatory flag and a type; five rows of four
        // fields give one question per page, hence "Page 1 of 5".
        SurveyServices.questions.put("41", new String[][]{{"101", "How is your workload?", "Y", "T"}, {"102", "Any suggestions?", "N", "T"},
                {"103", "Your fitness certificate", "Y", "DOC_UPL"}, {"105", "A photo of your desk", "Y", "IMG_UPL"},
                {"104", "Your signature", "Y", "SIGN_UPL"}});
        // The fourth field marks a survey as answered: 43 has "Y" and is not listed, and 42's past
        // end date shows as Closed. The list is mutable because pageOfTwo adds to it.
        SurveyServices.surveys.put("E100", new ArrayList<>(List.of(new String[]{"41", "Staff wellbeing", nextMonth, "N"},
                new String[]{"42", "Canteen feedback", "01/01/2020", "N"}, new String[]{"43", "Induction feedback", nextMonth, "Y"})));
        // Launching after seeding means the app's first requests already see this data.
        start.splash();
    }

    /** The text box that the page shows under that question. */
    EditText field(String label) {
        View view = StartApp.withText(app.top(), label);
        // Climbs from the label until its parent's second child is a text box, which relies on
        // each question being laid out as a group of label then box.
        while (!(((ViewGroup) view.getParent()).getChildAt(1) instanceof EditText)) {
            view = (View) view.getParent();
        }
        return (EditText) ((ViewGroup) view.getParent()).getChildAt(1);
    }

    /** 27.1: the Survey tab lists the surveys still to answer with their timelines; a closed one does not open. */
    @Test
    public void pendingSurveys() throws Exception {
        start.login();
        app.steps("tap Survey");
        assertNotNull(StartApp.withText(app.top(), "Staff wellbeing"));
        assertNotNull(StartApp.withText(app.top(), "End Date: " + nextMonth + "  Open"));
        assertNotNull(StartApp.withText(app.top(), "End Date: 01/01/2020  Closed"));
        assertNull(StartApp.withText(app.top(), "Induction feedback"));
        app.steps("tap Canteen feedback");
        assertNotNull(StartApp.withText(app.top(), "TimeLines is Closed"));
        app.steps("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }

    /** 27.2: a survey is answered page by page: a mandatory answer or file left out is refused, each page's answer is saved, going back shows it, the file chosen, the photo taken and the signature drawn are uploaded and named in the answers, and the submit closes the survey. */
    @Test
    public void answerSurvey() throws Exception {
        PaySlipTest.device();
        start.login();
        app.steps("tap Survey; tap Staff wellbeing");
        assertEquals("SurveyActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Page 1 of 5"));
        app.run("tap Next");
        assertEquals("Please enter How is your workload?", ShadowToast.getTextOfLatestToast());
        app.steps("fill How is your workload? = Manageable; tap Next");
        // Next saves the page's answer at once, keyed by user and then question id.
        assertEquals("Manageable", SurveyServices.answers.get("E100").get("101"));
        // Question 102 is optional; its answer is only checked after the final submit.
        app.steps("fill Any suggestions? = More breaks; tap Previous");
        assertEquals("Manageable", field("How is your workload?").getText().toString());
        app.steps("tap Next; tap Next");
        assertNotNull(StartApp.withText(app.top(), "Page 3 of 5"));
        app.run("tap Next");
        assertEquals("Please select Your fitness certificate", ShadowToast.getTextOfLatestToast());
        File document = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "fitness.pdf");
        Files.write(document.toPath(), "%PDF-1.4 fitness certificate".getBytes(StandardCharsets.ISO_8859_1));
        app.steps("tap Browse; pick Choose from Library; file " + document);
        assertNotNull(StartApp.withText(app.top(), "fitness.pdf"));
        // The first upload's stored name, read before any other upload so that the photo and the
        // signature can be found later by excluding it.
        String stored = SurveyServices.files.get("E100").keySet().iterator().next();
        app.steps("tap Next");
        // the camera's part: it hands back its picture, which the app keeps in the media store (the device's, StartApp.gallery())
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Without a jpg mapping the app could not name the picture's type.
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        StartApp.gallery();
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "desk.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            // A 40 by 30 PNG written to a file acts as the camera's picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.steps("tap Browse; pick Take Photo; file " + picture);
        String photo = SurveyServices.files.get("E100").keySet().stream().filter(name -> !name.equals(stored)).findFirst().get();
        assertEquals("1.jpg", SurveyServices.files.get("E100").get(photo).getString("fileName"));
        // The first two decoded bytes, 0xFF and 0xD8, open every JPEG, so the PNG was uploaded
        // re-encoded as JPEG.
        assertEquals("[-1, -40]", Arrays.toString(Arrays.copyOf(Base64.getDecoder().decode(SurveyServices.files.get("E100").get(photo).getString("data")), 2)));
        assertNotNull(StartApp.withText(app.top(), photo));
        app.steps("tap Next");
        // the signature screen: a stroke on its pad (no step draws one), saved, and handed back to the survey
        app.steps("tap Browse");
        assertEquals("SurveySignatureActivity", start.screen());
        View pad = ((ViewGroup) app.view("signatureLayout")).getChildAt(0);
        // DOWN, MOVE and UP are 0, 2 and 1, so the stroke runs through x = 20, 80 and then 50 at y
        // = 40.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + 30 * action, 40, 0));
        }
        app.steps("click submitButton");
        // The third upload is the one name that is neither the document nor the photo.
        String sign = SurveyServices.files.get("E100").keySet().stream().filter(name -> !name.equals(stored) && !name.equals(photo)).findFirst().get();
        assertEquals("sign.jpg", SurveyServices.files.get("E100").get(sign).getString("fileName"));
        assertNotNull(StartApp.withText(app.top(), sign));
        app.steps("tap Submit");
        assertEquals("submitted succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals("More breaks", SurveyServices.answers.get("E100").get("102"));
        // A file answer joins the shown name and the stored name with a cent sign; the signature's
        // answer uses its stored name on both sides.
        assertEquals("fitness.pdf\u00a2" + stored, SurveyServices.answers.get("E100").get("103"));
        assertEquals("1.jpg\u00a2" + photo, SurveyServices.answers.get("E100").get("105"));
        assertEquals(sign + "\u00a2" + sign, SurveyServices.answers.get("E100").get("104"));
        // Survey 41, the first in E100's list, is marked answered.
        assertEquals("Y", SurveyServices.surveys.get("E100").get(0)[3]);
        assertEquals("SlidingDrawer_New_K", start.screen());
    }

    /** A page of two questions: a number that is no whole number is refused, as is the second question left empty; both answers are sent. */
    @Test
    public void pageOfTwo() throws Exception {
        // One row of eight fields holds two questions of four fields each, so both share one page.
        SurveyServices.questions.put("44", new String[][]{{"111", "Rate your week", "Y", "NUM_RANGE", "112", "Why?", "Y", "T"}});
        SurveyServices.surveys.get("E100").add(new String[]{"44", "Team pulse", nextMonth, "N"});
        start.login();
        app.steps("tap Survey; tap Team pulse; fill Rate your week = seven; tap Submit");
        // "seven" is refused with the range 1 to 10, naming the question by its number on the
        // page.
        assertEquals("Question No.1 enter values between 1 and 10", ShadowToast.getTextOfLatestToast());
        app.steps("fill Rate your week = 7; tap Submit");
        assertEquals("Please enter Why?", ShadowToast.getTextOfLatestToast());
        // Nothing is sent while the page fails its checks, so E100 has no answers yet.
        assertNull(SurveyServices.answers.get("E100"));
        app.steps("fill Why? = Good team; tap Submit");
        assertEquals("7", SurveyServices.answers.get("E100").get("111"));
        assertEquals("Good team", SurveyServices.answers.get("E100").get("112"));
    }
}
