/*
 * Robolectric tests of the app's notifications: the list behind the home bell, deleting a row by
 * swipe, and push messages built as the messaging library builds them and handed to the app's
 * messaging service, then checked through the notifications posted and the screens their intents
 * open. The home, start and app helpers share one app and its current screen. Each test starts
 * from empty notification and leave stores, with home's user settings applied and the splash run.
 * Push tests must sign in first, grant the posting permission and settle the app before reading
 * what was posted.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.MyFirebaseMessagingService;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;
import server.LeaveServices;
import server.NotificationServices;

/**
 * Notifications, against the stand-in server (NotificationServices): the list from the bell, a
 * delete, and a push message handed to the app's messaging service, shown and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * start and app are taken from home rather than made anew, so all three helpers drive the same
     * app and the same current screen.
     */
    final HomeTest home = new HomeTest();
    final StartTest start = home.start;
    final StartApp app = home.app;

    /**
     * Both server stores are cleared first, so each test sees only the notifications it sends and
     * the leave requests it makes.
     */
    @Before
    public void splash() throws Exception {
        NotificationServices.notifications.clear();
        LeaveServices.requests.clear();
        home.userSettings();
        start.splash();
    }

    /**
     * home's userSettings runs after each test as well as before it.
     */
    @org.junit.After
    public void userSettings() {
        home.userSettings();
    }

    /** Opens the list from the bell of the home screen. */
    void openList() throws Exception {
        // The bell is tapped through start's step, and the screen check comes before frames is
        // called on it.
        start.step("notification_icon");
        assertEquals("NotificationsListActivity", start.screen());
        home.frames();
    }

    /** 4.1: the bell lists the user's pending notifications. */
    @Test
    public void listNotifications() throws Exception {
        // Three sends, two to E100 and one to M200; E100 signs in, so the list must hold E100's
        // rows and leave out M200's "Leave request".
        NotificationServices.send("E100", "Payslip ready", "December", "<p>Your payslip is ready</p>", "Payslip");
        NotificationServices.send("E100", "Holiday", "25 December", "<p>Office closed</p>", "Holiday_List");
        NotificationServices.send("M200", "Leave request", "From Asha Rao", "<p>Pending</p>", "Leave_Approver_LR_Pending");
        start.login();
        openList();
        assertNotNull(StartApp.withText(app.top(), "Payslip ready"));
        // "25 December" is the second text given to send, so this checks that the row shows it as
        // well as the title.
        assertNotNull(StartApp.withText(app.top(), "25 December"));
        assertNull(StartApp.withText(app.top(), "Leave request"));
    }

    /** 4.2: a row swiped away is deleted on the server and leaves the list. */
    @Test
    public void deleteNotification() throws Exception {
        String payslip = NotificationServices.send("E100", "Payslip ready", "December", "<p>Your payslip is ready</p>", "Payslip");
        NotificationServices.send("E100", "Holiday", "25 December", "<p>Office closed</p>", "Holiday_List");
        start.login();
        openList();
        NotificationsListActivity list = (NotificationsListActivity) app.current;
        app.steps("swipe left Payslip ready");
        // The server keeps the deleted row: entry 0 is still the payslip, with its id from send in
        // field 0 and "D" in field 5, while the screen's list drops from two items to one, leaving
        // Holiday.
        assertEquals("D", NotificationServices.notifications.get("E100").get(0)[5]);
        assertEquals(payslip, NotificationServices.notifications.get("E100").get(0)[0]);
        assertEquals(1, list.items.size());
        assertEquals("Holiday", ((model.DialogClickListener) list.items.get(0)).title);
    }

    /** The notifications that the app has posted. */
    static List<Notification> posted() {
        // All notifications posted through the notification manager during the test, read from its
        // Robolectric shadow.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /** A push message as the messaging library hands it to the service. */
    static RemoteMessage message(String title, String body, String clickAction, String... extras) {
        // The gcm.n. keys fill the message's notification part and the plain title and body keys
        // its data, so the service finds them whichever it reads.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("click_action", clickAction);
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * 4.5 and 4.3: a push message in the foreground, then one in the background, each becomes a
     * notification; a tap opens its details.
     */
    @Test
    public void receivePush() throws Exception {
        start.login();
        // Permission is granted before the service is set up and handed any message.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.c(message("Leave approved", "Your leave of 4 January is approved", "Notifications_ACTIVITY"));
        // settle lets the work started by the message run before the posted notifications are
        // counted.
        app.settle();
        assertEquals(1, posted().size());
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // A single process entry for the app's package, with importance CACHED, makes the activity
        // manager report the app as not in the foreground for the second message.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, new String[0]);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf(manager).setProcesses(List.of(background));
        service.c(message("Payslip ready", "Your December payslip is ready", "Notifications_ACTIVITY"));
        app.settle();
        assertEquals(2, posted().size());
        // The notification is found by title rather than by position, so the test does not depend
        // on the order posted returns them in.
        Notification first = posted().stream().filter(n -> "Leave approved".equals(
                String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();
        app.open(Shadows.shadowOf(first.contentIntent).getSavedIntent());
        assertEquals("NotificationsDetailsActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Leave approved"));
    }

    /**
     * 4.3 (PWA) and 32.2: a PWA-type push becomes a notification that opens the PWA screen at its
     * link; its broadcast reaches the app's own receiver, which posts it again.
     */
    @Test
    public void pwaPush() throws Exception {
        start.login();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.c(message("Policy update", "Read the new leave policy", "Notifications_PWA", "url", "https://mobile.payroll-service.example/policy"));
        app.settle();
        // One push gives two notifications, the service's own and the one the receiver posts again
        // from the broadcast; the loop checks that both open PWAActivity with the link from the
        // url extra.
        assertEquals(2, posted().size());
        for (Notification notification : posted()) {
            assertEquals("Policy update", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            android.content.Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(PWAActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("https://mobile.payroll-service.example/policy",
                    ((model.NotificationData) tap.getSerializableExtra("notification_data")).link);
        }
    }

    /** 4.4: M200 approves E100's leave request from the Approve button of the push notification. */
    @Test
    public void actFromNotification() throws Exception {
        HomeTest.pendingLeave("E100");
        start.login("M200");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // actionList holds label|code pairs separated by commas, so the first action is "Approve"
        // with code A; referenceId 0 is the index of E100's pending request, which ends with A in
        // field 7.
        service.c(message("Leave request", "Asha Rao asks for 4 January", "Notifications_Action",
                "actionList", "Approve|A,Reject|R", "referenceId", "0", "companyId", "1"));
        app.settle();
        Notification.Action approve = posted().get(0).actions[0];
        assertEquals("Approve", approve.title.toString());
        app.open(Shadows.shadowOf(approve.actionIntent).getSavedIntent());
        assertEquals("NotificationActionActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Leave request 0 of Asha Rao approved"));
        assertEquals("A", LeaveServices.requests.get("E100").get(0)[7]);
    }

    /**
     * 4.6: a company that asks each user about notifications: the home page asks; Allow subscribes
     * to the company's topic and sends the push token as subscribed.
     */
    @Test
    public void allowNotifications() throws Exception {
        // Settings are used as the server names them; with these values the home page asks, and
        // button1 is Allow.
        server.HomeServices.settings.put("E100", java.util.Map.of("enableNotification", "Y", "alloW_NOTIFICATON", "P"));
        start.login();
        home.frames();
        app.steps("click button1");
        // The token entry holds the token in field 0, which must equal the one saved in the
        // encrypted "mypre" preferences, and the subscribed state "A" in field 1.
        assertEquals("A", server.HomeServices.pushTokens.get("E100")[1]);
        assertEquals(AppUtils.getEncryptedPrefs(app.current, "mypre").getString("firebasetoken", null),
                server.HomeServices.pushTokens.get("E100")[0]);
    }

    /** 4.4: the screen that the Approve button opens, turned to landscape, keeps its answer and sends the action once. */
    @Test
    public void actionScreenTurned() throws Exception {
        HomeTest.pendingLeave("E100");
        start.login("M200");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupService(MyFirebaseMessagingService.class).c(message("Leave request", "Asha Rao asks for 4 January",
                "Notifications_Action", "actionList", "Approve|A,Reject|R", "referenceId", "0", "companyId", "1"));
        app.settle();
        app.open(Shadows.shadowOf(posted().get(0).actions[0].actionIntent).getSavedIntent());
        RuntimeEnvironment.setQualifiers("+land");
        // The configuration change makes the action screen again, so app.current must point to the
        // new activity before its text is read.
        app.current = app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).get();
        app.settle();
        assertNotNull(StartApp.withText(app.top(), "Leave request 0 of Asha Rao approved"));
    }
}
