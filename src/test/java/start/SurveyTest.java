package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SurveyServices;

/** Surveys, through the V1 bottom tab "Survey" (E100), against the stand-in (SurveyServices). */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    final String nextMonth = LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Before
    public void surveys() throws Exception {
        SurveyServices.surveys.clear();
        SurveyServices.surveys.put("E100", new ArrayList<>(List.of(new String[]{"41", "Staff wellbeing", nextMonth, "N"},
                new String[]{"42", "Canteen feedback", "01/01/2020", "N"}, new String[]{"43", "Induction feedback", nextMonth, "Y"})));
        start.splash();
    }

    /** 27.1: the Survey tab lists the surveys still to answer with their timelines; a closed one does not open. */
    @Test
    public void pendingSurveys() throws Exception {
        start.login();
        app.steps("tap Survey");
        assertNotNull(StartApp.withText(app.top(), "Staff wellbeing"));
        assertNotNull(StartApp.withText(app.top(), nextMonth + "  Open"));
        assertNotNull(StartApp.withText(app.top(), "01/01/2020  Closed"));
        assertNull(StartApp.withText(app.top(), "Induction feedback"));
        app.steps("tap Canteen feedback");
        assertNotNull(StartApp.withText(app.top(), "TimeLines is Closed"));
        app.steps("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
}
