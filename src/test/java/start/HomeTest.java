package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices.GeoFenseServiceExample;
import server.AttendanceServices;
import server.LeaveServices;
import server.HomeServices;
import server.NotificationServices;

/**
 * The new design's home screen, against the stand-in server (HomeServices): the home page's tiles,
 * today's attendance and announcements, the ESS grid, the role, the badge and logo, and the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        LeaveServices.requests.clear();
        AttendanceServices.punches.clear();
        NotificationServices.notifications.clear();
        HomeServices.redirect("E100", null, null, null, null);
        userSettings();
        start.splash();
    }

    /** The users' companies, settings, acknowledgements, logos and reported errors as the stand-in starts. */
    @After
    public void userSettings() {
        HomeServices.startRecords();
        HomeServices.uploads.clear();
        HomeServices.signedAcknowledgements.clear();
        HomeServices.errors.clear();
        HomeServices.pushTokens.clear();
        HomeServices.logos.put("1", HomeServices.logo());
    }

    /** A request of one day's casual leave, waiting for approval. */
    static void pendingLeave(String user) {
        LeaveServices.requests.put(user, new ArrayList<>(List.<String[]>of(
                new String[]{"0", "1", "1", "04/01/2027", "04/01/2027", "1", "", "S"})));
    }

    /** Lets the pagers of the home screen lay out their pages (they come with the next frames). */
    void frames() throws Exception {
        for (int frame = 0; frame < 3; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** The text shown under the dashboard's entry of that title (its count). */
    String tileValue(String title) {
        return app.shown(app.view("DashboardSubmenu in " + title)).toString();
    }

    /** 2.4: tiles counted from the user's requests, today's clock-in, the announcements; a tile opens its list. */
    @Test
    public void homePage() throws Exception {
        pendingLeave("E100");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        AttendanceServices.punches.put("E100", new ArrayList<>(List.<String[]>of(new String[]{today, "1", "09:05", ""})));
        start.login();
        frames();
        assertEquals("1", tileValue("My pending requests"));
        assertEquals("09:05", tileValue("Clock In"));
        assertNotNull(StartApp.withText(app.top(), "Annual day celebrations"));
        app.run("tap My pending requests");
        assertEquals("EmployeeLeaveRequestTabsActivity", start.screen());
    }

    /** 2.5: the ESS tab's grid of the user's groups; a page opens from it. */
    @Test
    public void essGrid() throws Exception {
        start.login();
        app.run("tap ESS");
        assertNotNull(StartApp.withText(app.top(), "Attendance"));
        assertNotNull(StartApp.withText(app.top(), "Reimbursement Booking"));
        app.run("tap Pay Slip");
        assertEquals("Menu_Container_Activity", start.screen());
    }

    /** 2.7: M200 picks the approver's role, and the home page shows the approver's tile. */
    @Test
    public void chooseRole() throws Exception {
        pendingLeave("E100");
        start.login("M200");
        frames();
        assertEquals("Employee", app.shown(app.view("role_spinvalues")).toString());
        assertNotNull(StartApp.withText(app.top(), "My pending requests"));
        app.opener("role_spinvalues");
        app.run("pick Reporting Manager");
        frames();
        assertEquals("RM", AppUtils.getEncryptedPrefs(app.current, "mypre").getString("role", ""));
        assertEquals("Reporting Manager", app.shown(app.view("role_spinvalues")).toString());
        assertEquals("1", tileValue("Pending for my approval"));
        app.run("tap Pending for my approval");
        assertEquals("Approver_LeaveRequestActivity", start.screen());
    }

    /**
     * 2.11: the unread count beside the bell, from the user's pending notifications, which the home
     * page lists too; a notification there opens its page.
     */
    @Test
    public void notificationBadge() throws Exception {
        NotificationServices.send("E100", "Payslip ready", "December", "<p>Your payslip is ready</p>", "Payslip");
        NotificationServices.send("E100", "Holiday", "25 December", "<p>Office closed</p>", "Holiday_List");
        start.login();
        assertEquals("2", app.shown(app.view("notification_count")).toString());
        frames();
        app.run("tap Payslip ready");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("Pay_Slip", app.current.getIntent().getStringExtra("pagename"));
    }

    /** 2.12: Back on the drawer asks before leaving; Yes closes the app and forgets the session. */
    @Test
    public void exit() throws Exception {
        start.login();
        app.run("back");
        assertNotNull(StartApp.withText(app.top(), "Do you want to Exit ?"));
        app.run("tap No");
        assertTrue(!app.current.isFinishing());
        android.app.Activity home = app.current;
        app.run("back");
        app.run("tap Yes");
        assertTrue(home.isFinishing());
        assertNull(AppUtils.getEncryptedPrefs(app.current, "mypre").getString("sessionKey", null));
    }

    /** 31.1: the people directory lists the company's employees; a person's card shows their contact details; a search finds one by name. */
    @Test
    public void peopleDirectory() throws Exception {
        start.login();
        app.steps("tap ESS; tap People Directory");
        assertNotNull(StartApp.withText(app.top(), "Ravi Kumar"));
        assertNotNull(StartApp.withText(app.top(), "Engineering Manager"));
        app.steps("click empImage in Ravi Kumar");
        View card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(StartApp.withText(card, "ravi.kumar@company.example"));
        assertNotNull(StartApp.withText(card, "Mohan Das (M200)"));
        app.steps("click search_button; type search_src_text ravi; enter search_src_text");
        assertNotNull(StartApp.withText(app.top(), "Ravi Kumar (E300), Accountant, Bengaluru"));
        assertNull(StartApp.withText(app.top(), "Asha Rao (E100), Software Engineer, Chennai"));
    }

    /** 3.1 in the old design: E300's profile, its photo, and the photo screen's back open the old profile screen with E300's details. */
    @Test
    public void oldDesignProfile() throws Exception {
        start.login("E300");
        app.steps("pick Profile; click img_profile; up");
        assertEquals("Profile_Contact_Activity", start.screen());
        assertEquals("E300", String.valueOf(app.shown(app.view("txt_first_name"))));
        assertEquals("Ravi Kumar", String.valueOf(app.shown(app.view("txt_last_name"))));
        assertEquals("Accountant", String.valueOf(app.shown(app.view("txt_Name"))));
        assertEquals("ravi.kumar@company.example", String.valueOf(app.shown(app.view("txt_Zip"))));
    }

    /**
     * 4.6 in the old design and P400's drawer: P400's home asks about notifications; Allow sends the
     * subscription, and the next sign-in no longer asks. The drawer lists P400's pages by the old design's names; one opens.
     */
    @Test
    public void passwordUserHome() throws Exception {
        String signIn = "type input_userid P400; type input_captcha @captcha_image; click btn_login;"
                + " type input_password Priya@2026; click btn_login";
        app.steps("click btn_map; " + signIn + "; tap Allow");
        assertEquals("A", HomeServices.pushTokens.get("P400")[1]);
        start.splash();
        app.steps(signIn);
        assertNull(StartApp.withText(app.top(), "Allow"));
        app.steps("touch toolbarh; tap Leave; tap Leave Request");
        assertEquals("LeaveRequestActivity", ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.fragmentContainer).getClass().getSimpleName());
    }

    /** 2.9: the quick-link button lists the user's links; one opens its page. */
    @Test
    public void quickLinks() throws Exception {
        start.login();
        app.steps("click quickLinks; tap Leave Request");
        assertEquals("Leave_V1RequestActivity", start.screen());
    }

    /** 2.10: a mandatory task: its alert and note on sign-in, and a menu of only its page and Profile. */
    @Test
    public void redirectionAlert() throws Exception {
        HomeServices.redirect("E100", "Survey", "Please answer the staff survey first", "Survey pending", "Y");
        start.login();
        app.steps("click button1");
        assertEquals("Survey pending", app.shown(app.view("survey_note")).toString());
        assertNotNull(StartApp.withText(app.top(), "Profile"));
        assertNull(StartApp.withText(app.top(), "ESS"));
    }

    /** 31.2: a module's web page opens inside the app, at the address the server gives for the employee. */
    @Test
    public void moduleWebPage() throws Exception {
        start.login();
        app.steps("tap ESS; tap Benefits Portal");
        assertEquals("Dynamic_Web_View_Activity", start.screen());
        assertEquals("https://mobile.payroll-service.example/modules/Benefits?employee=E100",
                Shadows.shadowOf((android.webkit.WebView) app.view("webview")).getLastLoadedUrl());
    }

    /**
     * 32.3: geofence transitions, handed to the app's geofence service as Play services hands
     * them, become the status broadcasts that the check-in screen listens for.
     */
    @Test
    public void geofenceTransition() throws Exception {
        // the zone whose transition Play services reports, parcelled as it hands it over
        android.os.Parcel zone = android.os.Parcel.obtain();
        ((android.os.Parcelable) new com.google.android.gms.location.Geofence.Builder().setRequestId("0").setTransitionTypes(3)
                .setCircularRegion(13.0827, 80.2707, 100).setExpirationDuration(3_600_000L).build()).writeToParcel(zone, 0);
        ArrayList<byte[]> zones = new ArrayList<>(List.of(zone.marshall()));
        for (int transition : new int[]{1, 2}) {
            android.content.Intent event = new android.content.Intent(app.current, GeoFenseServiceExample.class)
                    .putExtra("com.google.android.location.intent.extra.transition", transition)
                    .putExtra("com.google.android.location.intent.extra.geofence_list", zones);
            Robolectric.buildService(GeoFenseServiceExample.class, event).create().startCommand(0, transition);
        }
        List<String> statuses = new ArrayList<>();
        for (android.content.Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.allsec.AlsSmartPay.RESPONSE".equals(sent.getAction())) {
                statuses.add(sent.getStringExtra("geofensestatus"));
            }
        }
        assertEquals(List.of("Entering", "Exiting"), statuses);
    }

    /** 31.3: the digital employee ID, the portal's page for the employee with an encrypted access token. */
    @Test
    public void digitalId() throws Exception {
        start.login();
        app.steps("tap ESS; tap Digital ID");
        android.webkit.WebView web = (android.webkit.WebView) app.view("webview");
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://mobile.payroll-service.example/digital-id?employee=E100&token="));
        assertTrue(url, url.endsWith("&company=1") && !url.contains("[AcceessToken]"));
    }

    /**
     * 31.4 and 25.1's acknowledgement: the marketplace entry opens its page under the marketplace's logo, which first asks
     * for its terms: Accept without the declaration ticked is refused; ticked, the acknowledgement is stored, and the page
     * shows its featured offers.
     */
    @Test
    public void marketplace() throws Exception {
        HomeServices.termsAcknowledged.clear();
        start.login();
        app.steps("tap ESS; tap MARQET");
        assertEquals("DashboardFragment", ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.fragmentContainer).getClass().getSimpleName());
        assertNotNull(app.withText(app.top(), "Marketplace terms"));
        app.steps("click accept");
        assertEquals("Kindly select acknowledgement to submit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.steps("check check_Box; click accept");
        assertEquals("Marketplace terms acknowledged", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("E100"), HomeServices.termsAcknowledged);
        assertNotNull(app.withText(app.top(), "Festive gift cards"));
    }

    /**
     * 2.6 and 32.6: a global user (M200, also employed in Singapore) picks the other company on the
     * home page; the app keeps its company, code and employee id and reloads the role, which is
     * then only the employee's. The country list's request carried the app's push token.
     */
    @Test
    public void switchCompany() throws Exception {
        start.login("M200");
        frames();
        android.content.SharedPreferences prefs = AppUtils.getEncryptedPrefs(app.current, "mypre");
        assertEquals(prefs.getString("firebasetoken", null), HomeServices.pushTokens.get("M200")[0]);
        assertEquals("India", app.shown(app.view("global_spinvalues")).toString());
        app.steps("touch global_spinvalues; pick Singapore");
        frames();
        assertEquals("2", prefs.getString("companyId", ""));
        assertEquals("SG", prefs.getString("COMPANYCODE", ""));
        assertEquals("S200", prefs.getString("employeeId", ""));
        assertEquals("Singapore", app.shown(app.view("global_spinvalues")).toString());
        app.opener("role_spinvalues");
        assertNotNull(StartApp.withText(app.top(), "Employee"));
        assertNull(StartApp.withText(app.top(), "Reporting Manager"));
    }

    /**
     * Signs E100 in (voice search on from the start: the mic shows, the search box that nothing
     * listens to does not), opens the voice dialog and says the words, as the device's recognizer hears them.
     */
    void say(String words) throws Exception {
        start.login();
        assertTrue(app.view("search_voice_btn").isShown() && !app.view("search_view").isShown());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the device's speech recognition service
        android.content.ComponentName recognizer = new android.content.ComponentName("com.example.speech", "com.example.speech.Recognizer");
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recognizer);
        packages.addIntentFilterForService(recognizer, new android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE));
        app.run("click search_voice_btn");
        app.run("click viewRequestWorklistBtn");
        android.os.Bundle heard = new android.os.Bundle();
        heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        Shadows.shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        app.settle();
    }

    /** 2.8: with voice search on, the mic button listens; the words "Pay Slip" open that page. */
    @Test
    public void voiceSearch() throws Exception {
        say("Pay Slip");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("Pay_Slip", app.current.getIntent().getStringExtra("pagename"));
    }

    /** Words that are part of several menu entries list those entries; a tap opens one. */
    @Test
    public void voiceSuggestions() throws Exception {
        say("leave");
        View suggestions = app.view("voice_processing_layout");
        assertNotNull(StartApp.withText(suggestions, "Leave Dashboard"));
        assertNull(StartApp.withText(suggestions, "Pay Slip"));
        app.steps("tap Leave Request");
        assertEquals("Leave_V1RequestActivity", start.screen());
    }

    /**
     * 2.10 and 3.8: a sign-in with an acknowledgement to sign (reply 447) shows it; OK opens the
     * signature screen for it, and the signature drawn on its pad is uploaded and signs it.
     */
    @Test
    public void acknowledgement() throws Exception {
        HomeServices.pendingAcknowledgements.put("E100", List.<String[]>of(new String[]{"POL7", "Please sign the new leave policy"}));
        start.login();
        app.steps("click data_saved_btn");
        assertEquals("AcknowledgementSignatureActivity", start.screen());
        assertEquals("POL7", app.current.getIntent().getStringExtra("Code"));
        View pad = ((android.view.ViewGroup) app.current.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.signatureLayout)).getChildAt(0);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 20 + 30 * action, 40, 0));
        }
        app.steps("click submitButton");
        String[] signed = HomeServices.signedAcknowledgements.get("E100").get(0);
        assertEquals("POL7", signed[0]);
        byte[] jpeg = HomeServices.uploads.get("E100").get(signed[1]);
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        assertTrue(HomeServices.pendingAcknowledgements.get("E100").isEmpty());
    }

    /** 2.11: a company with its logo shown: the drawer saves the company's logo and shows it. */
    @Test
    public void clientLogo() throws Exception {
        start.login();
        assertEquals(View.VISIBLE, app.view("logo_ll").getVisibility());
        java.io.File logo = new java.io.File(app.current.getDir("profile", 0), "1.svg");
        assertEquals(HomeServices.logo(), new String(java.nio.file.Files.readAllBytes(logo.toPath())));
        assertNotNull(((android.widget.ImageView) app.view("a_iv_company_logo")).getDrawable());
    }

    /** 32.5: the logo of a company that has none is not found on the server; the app reports the failed call and its reply. */
    @Test
    public void errorReport() throws Exception {
        HomeServices.logos.clear();
        start.login();
        List<String[]> errors = HomeServices.errors.get("E100");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0)[0], errors.get(0)[0].endsWith("/Approver"));
        assertTrue(errors.get(0)[1], errors.get(0)[1].contains("Approver"));
    }

    /** 3.1 in the old design: a camera that answers without a picture leaves the photo screen open. */
    @Test
    public void photoWithoutPicture() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        start.login("E300");
        app.steps("pick Profile; click img_profile; click edit_image_; pick Take Photo");
        Shadows.shadowOf(app.current).receiveResult(Shadows.shadowOf(app.current).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        assertEquals("ProfilePhoto", start.screen());
    }
}
