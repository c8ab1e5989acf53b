package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;

/** The account's jobs from the profile tab, against the stand-in server (AccountServices). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void profileTab() throws Exception {
        AccountServices.passwords.put("E100", "Asha@2026");
        AccountServices.feedback.clear();
        AccountServices.settings.clear();
        AccountServices.languages.clear();
        start.splash();
        start.login();
        app.steps("tap Profile");
    }

    String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** The profile tab shows the user's details; its link opens the profile screen with them all. */
    @Test
    public void profile() throws Exception {
        assertNotNull(app.withText(app.top(), "Software Engineer"));
        app.steps("tap My Profile");
        assertEquals("ProfileKContactActivity", start.screen());
        assertEquals("Asha Rao", text("employee_name"));
        assertEquals("E100", text("employee_code"));
        assertEquals("Chennai", text("employee_location"));
        assertEquals("14-03-1992", text("dob"));
        assertEquals("02-07-2018", text("doj"));
        assertEquals("asha.rao@company.example", text("email_id"));
        assertEquals("9840012345 B+ Active", text("mobile") + " " + text("blood_group") + " " + text("status"));
    }

    /**
     * Change password: an empty old password is asked for, a wrong one refused by the server; the
     * right one changes it, and the user signs in again.
     */
    @Test
    public void changePassword() throws Exception {
        app.steps("tap Change Password");
        assertEquals("ChangePasswordKActivity", start.screen());
        assertEquals("E100", text("et_cpuser_id"));
        app.steps("fill New password = Asha@2027; fill Confirm password = Asha@2027; click buttonsubmit");
        assertEquals(app.current.getString(app.current.getResources().getIdentifier("invalid_old_pwd_msg", "string",
                app.current.getPackageName())), String.valueOf(((TextInputLayout) app.view("old_pwd_error")).getError()));
        app.steps("fill Old password = Asha@2025; click buttonsubmit");
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha@2026", AccountServices.passwords.get("E100"));
        app.steps("type et_cpold_password Asha@2026; click buttonsubmit");
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha@2027", AccountServices.passwords.get("E100"));
        assertEquals("MainActivity", start.screen());
    }

    /** App information: the app's version and the year. */
    @Test
    public void appInfo() throws Exception {
        app.steps("tap App Info");
        assertEquals("ApplicationKInformation", start.screen());
        assertNotNull(app.withText(app.top(), "1.0"));
        assertNotNull(app.withText(app.top(), String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
    }

    /** Feedback: the text and whether to be contacted are stored; the reply's message is shown, OK goes home. */
    @Test
    public void feedback() throws Exception {
        app.steps("tap Feedback; type commentarea_id The leave screen is easy to use; check yes_id; click sendfeedback_id");
        app.steps("click button1");
        assertNotNull(app.withText(app.top(), "Feedback submitted successfully"));
        String[] sent = AccountServices.feedback.get("E100").get(0);
        assertEquals("The leave screen is easy to use", sent[0]);
        assertEquals("Yes", sent[1]);
        app.steps("click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
    /** A policy page from the profile tab's links: the page of its code, under its name; back returns home. */
    @Test
    public void policyPage() throws Exception {
        app.steps("tap Leave Policy");
        assertEquals("Agrement_Activity", start.screen());
        assertEquals("https://portal.example/mobileservices/documents/leave_policy.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("wv")).getLastLoadedUrl());
        assertEquals("Leave Policy", text("pageheader"));
        assertTrue(app.view("wv").isShown());
        app.steps("up");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
    /**
     * Settings: notifications (the company's topic) and fingerprint sign-in (the sensor, Robolectric's,
     * recognises the finger) turned on are stored.
     */
    @Test
    public void settings() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context.getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                context.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.steps("tap Settings");
        assertEquals("SettingsKActivity", start.screen());
        app.steps("tap Notifications");
        assertEquals("A", AccountServices.settings.get("E100").get("NOTIFY"));
        app.steps("tap Sign in with fingerprint");
        sensor.authenticationSucceeds();
        app.settle();
        assertEquals("A", AccountServices.settings.get("E100").get("FINGER_PRINT"));
    }
    /** The profile tab: the user's card (name and code) and each link that the server lists for the user. */
    @Test
    public void profileTabLinks() throws Exception {
        assertEquals("Asha Rao", text("employeename_tv"));
        assertEquals("E100", text("employee_code_tv"));
        for (String link : new String[]{"My Profile", "Change Password", "Language", "Settings", "App Info", "Feedback", "Logout",
                "Leave Policy"}) {
            assertNotNull(link, app.withText(app.top(), link));
        }
    }

    /**
     * Profile photo: a picture picked from the gallery is kept as the user's photo file; removing it deletes the file.
     */
    @Test
    public void profilePhoto() throws Exception {
        android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        java.io.File png = new java.io.File(context.getExternalFilesDir(null), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.steps("click profile_change_tv; pick Choose from Library; file " + png);
        java.io.File photo = new java.io.File(context.getDir("profile", android.content.Context.MODE_PRIVATE), "E100.png");
        assertTrue(photo.exists());
        app.steps("click profile_change_tv; pick Remove photo");
        assertFalse(photo.exists());
    }
    /** Language: the list marks the user's language; Arabic, confirmed, is stored and the drawer opens again in it. */
    @Test
    public void language() throws Exception {
        app.steps("tap Language");
        assertEquals("Language_Change_Activity", start.screen());
        assertEquals(0, ((android.widget.ListView) app.view("list_view")).getCheckedItemPosition());
        try {
            app.steps("tap Arabic; click button1");
            assertEquals("ar", AccountServices.languages.get("E100"));
            assertEquals("SlidingDrawer_New_K", start.screen());
            assertEquals("ar", java.util.Locale.getDefault().getLanguage());
        } finally {
            java.util.Locale.setDefault(java.util.Locale.ENGLISH);
        }
    }
}
