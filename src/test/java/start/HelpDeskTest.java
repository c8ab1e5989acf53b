package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.HelpDeskServices;

/** The help desk, from the new design's Help Desk tab, against the stand-in (HelpDeskServices). */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void signIn() throws Exception {
        HelpDeskServices.tickets.clear();
        HelpDeskServices.followUps.clear();
        start.splash();
        start.login();
    }

    void openForm() throws Exception {
        app.steps("tap Help Desk; tap Raise a query");
        assertEquals("HelpDesk_NewQueryRaiseActivity", start.screen());
    }

    String dialogMessage() {
        return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** A query raised through the form's lists becomes a pending ticket, which the help desk tab then counts and lists with the one pending before. */
    @Test
    public void raiseQuery() throws Exception {
        HelpDeskServices.tickets.put("E100", new java.util.ArrayList<>(java.util.List.<String[]>of(
                new String[]{"1000", "2", "22", "221", "M", "Mailbox", "Mailbox is full", "P", "01/12/2026", ""})));
        openForm();
        app.steps("touch et_categoryField; pick IT Support; touch subjectInput; pick Laptop; touch priorityInput;"
                + " pick Laptop not working; touch attachmentInput; pick High; type et_generalQueryTicketField Laptop;"
                + " type et_queryDescriptionField The screen stays dark; click button_send");
        assertEquals("Your query is raised: ticket 1001", dialogMessage());
        assertArrayEquals(new String[]{"1001", "2", "21", "211", "H", "Laptop", "The screen stays dark", "P"},
                Arrays.copyOf(HelpDeskServices.tickets.get("E100").get(1), 8));
        app.run("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Laptop"));
        assertNotNull(StartApp.withText(app.top(), "Mailbox"));
    }

    /** Sending the form with its fields empty names each missing one, and raises nothing. */
    @Test
    public void emptyFormRefused() throws Exception {
        openForm();
        app.run("click button_send");
        assertEquals("\nPlease select the category\nPlease select the type\nPlease select the details\nPlease select the priority"
                + "\nPlease enter the subject\nPlease enter the description", dialogMessage());
        assertTrue(HelpDeskServices.tickets.get("E100").isEmpty());
    }

    /** 28.3, 28.4: a replied ticket, listed with its labelled values, opens with its thread; the user's reply is stored and joins it, and the user closes it. */
    @Test
    public void ticketThread() throws Exception {
        HelpDeskServices.tickets.put("E100", new java.util.ArrayList<>(java.util.List.<String[]>of(
                new String[]{"1001", "2", "21", "211", "H", "Laptop", "The screen stays dark", "R", "01/12/2026", "Replace the battery"})));
        app.steps("tap Help Desk; tap Replied");
        assertNotNull(StartApp.withText(app.top(), "Ticket No: "));
        app.steps("tap Laptop");
        assertEquals("HelpDesk_RepliedDetailsActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Replace the battery"));
        assertEquals("Replied", String.valueOf(app.shown(app.view("et_statusField"))));
        app.steps("type editText_answerField Still dark; enter editText_answerField");
        assertEquals("Your reply is sent", dialogMessage());
        assertEquals("Still dark", HelpDeskServices.followUps.get("1001").get(0)[0]);
        app.steps("click button1");
        // the reply joins the thread with its sender's name, initials and day
        android.view.View row = (android.view.View) StartApp.withText(app.top(), "Still dark").getParent();
        assertNotNull(StartApp.withText(row, "Asha Rao"));
        assertNotNull(StartApp.withText(row, HelpDeskServices.followUps.get("1001").get(0)[1]));
        assertNotNull(StartApp.withText(row, "As"));
        app.steps("tap Change Status; tap Close");
        assertEquals("Ticket 1001 closed", dialogMessage());
        assertEquals("C", HelpDeskServices.tickets.get("E100").get(0)[7]);
    }
}
