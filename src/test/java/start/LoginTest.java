package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;
import server.StartServices;

/**
 * The login screen's and the session's jobs, against the stand-in server (AccountServices: E100
 * signs in with an OTP, P400 to P900 with a password).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    /** The users' records as the stand-in starts: P500's expired password, P600's agreement, P700's device, P800's and P900's companies. */
    @Before
    public void splash() throws Exception {
        AccountServices.passwords.putAll(java.util.Map.of("P400", "Priya@2026", "P500", "Meera@2026"));
        AccountServices.settings.clear();
        AccountServices.startRecords();
        AccountServices.accepted.clear();
        AccountServices.sso.clear();
        AccountServices.oauth.clear();
        AccountServices.accessKeys.clear();
        StartServices.minimumVersion = "1.0";
        StartServices.latestVersion = "1.0";
        start.splash();
    }

    /** The phone turns to landscape: the screen on top is made again from its saved state, as on a device. */
    void rotate() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        app.controller.configurationChange(org.robolectric.RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // the new screen's window is attached, as the device shows it
        app.controller.visible();
        app.current = app.controller.get();
        app.settle();
    }

    /** A link that another app opens (VIEW), to the screen of the app that the manifest gives it. */
    android.content.Intent link(String uri) {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        return view.setClassName(app.current, app.current.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }

    /** The login step of a user who signs in with a password: the password field and the forgot password link. */
    void passwordStep(String user) throws Exception {
        start.pastSplash();
        app.steps("fill User ID = " + user + "; type input_captcha @captcha_image; click btn_login");
    }

    /** Signs in with the user's password. */
    void signIn(String user, String password) throws Exception {
        passwordStep(user);
        app.steps("fill Password = " + password + "; click btn_login");
    }

    /** Log out from the profile tab: the session ends and the login screen opens. */
    @Test
    public void logOut() throws Exception {
        start.login();
        assertTrue(AccountServices.signedIn("E100"));
        app.steps("tap Profile; tap Logout");
        assertEquals("MainActivity", start.screen());
        assertFalse(AccountServices.signedIn("E100"));
    }

    /** Sign-in with a password: a wrong one is refused (and the captcha asked again), the right one opens the user's home. */
    @Test
    public void passwordSignIn() throws Exception {
        passwordStep("P400");
        assertTrue(app.view("input_password").isShown());
        app.steps("fill Password = Wrong@1; click btn_login");
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", start.screen());
        app.steps("type input_captcha @captcha_image; type input_password Priya@2026; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
        assertTrue(AccountServices.signedIn("P400"));
    }

    /** Sign-in with an OTP: an empty one is asked for with the language table's message; the OTP typed opens home. */
    @Test
    public void otpSignIn() throws Exception {
        app.steps("click btn_map; fill User ID = E100; type input_captcha @captcha_image; click btn_login; click button1");
        assertEquals("Please enter a valid otp", ShadowToast.getTextOfLatestToast());
        app.steps("type txt_pin 123456; click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }

    /**
     * Forgot password: the user's details reset the password, which then signs in. The phone turns
     * while the joining date's picker is open: the screen comes back with the picker over it.
     */
    @Test
    public void forgotPassword() throws Exception {
        passwordStep("P400");
        app.steps("tap Forgot password?");
        assertEquals("ForgotPasswordActivity", start.screen());
        assertEquals("P400", app.shown(app.view("user_id_input")).toString());
        app.steps("touch doj_input");
        rotate();
        assertEquals("ForgotPasswordActivity", start.screen());
        assertTrue(app.current.getFragmentManager().findFragmentByTag("Date Picker").isAdded());
        app.steps("back; fill Mobile number = 9820022222; date doj_input 10/4/2021; date dob_input 30/1/1995; click submit_button");
        String password = AccountServices.passwords.get("P400");
        assertTrue(password.startsWith("Reset@"));
        assertTrue(app.withText(app.top(), "A new password has been sent to your mobile number ending 2222") != null);
        app.steps("click button1");
        assertEquals("MainActivity", start.screen());
        app.steps("type input_userid P400; type input_captcha @captcha_image; click btn_login; type input_password " + password
                + "; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
    }

    /** Forgot password: the birth date's picker opens at the birth date entered, not at the joining date. */
    @Test
    public void forgotPasswordBirthDatePicker() throws Exception {
        passwordStep("P400");
        app.steps("tap Forgot password?; date doj_input 10/4/2021; date dob_input 30/1/1995; touch dob_input");
        assertEquals(1995, ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getDatePicker().getYear());
    }

    /**
     * The version check: an app older than the latest version is offered the update (Continue
     * goes on to the login form); one older than the oldest in use must update (the store opens).
     */
    @Test
    public void versionCheck() throws Exception {
        StartServices.latestVersion = "1.1";
        app.steps("click btn_map");
        assertNotNull(app.withText(app.top(), "Version 1.1 of the app is available"));
        app.steps("click button2; type input_userid E100; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
        StartServices.minimumVersion = "1.1";
        start.splash();
        assertNotNull(app.withText(app.top(), "Version 1.1 of the app is available; please update it to go on"));
        assertFalse(app.view("button2").isShown());
        app.run("click button1");
        assertEquals("market://details?id=com.allsec.AlsSmartPay", app.outside.get(app.outside.size() - 1).getDataString());
    }
    /**
     * Fingerprint sign-in: a user who turned it on is asked for the fingerprint instead of an OTP;
     * the sensor (Robolectric's) recognises the finger and the user's home opens.
     */
    @Test
    public void fingerprintSignIn() throws Exception {
        AccountServices.settings.put("E100", new java.util.HashMap<>(java.util.Map.of("FINGER_PRINT", "A")));
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context.getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                context.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.steps("click btn_map; type input_userid E100; type input_captcha @captcha_image; click btn_login");
        assertNull(app.view("txt_pin"));
        assertEquals("MainActivity", start.screen());
        sensor.authenticationSucceeds();
        app.settle();
        assertEquals("SlidingDrawer_New_K", start.screen());
        assertTrue(AccountServices.signedIn("E100"));
    }

    /** Remembered user id and password: the next start shows both, and the captcha alone is typed to sign in. */
    @Test
    public void rememberedUserAndPassword() throws Exception {
        app.steps("click btn_map; type input_userid P400; tap Remember user ID; tap Remember password;"
                + " type input_captcha @captcha_image; click btn_login; type input_password Priya@2026; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
        start.splash();
        assertEquals("P400", app.shown(app.view("input_userid")).toString());
        assertFalse(app.view("input_userid").isEnabled());
        assertEquals("Priya@2026", app.shown(app.view("input_password")).toString());
        app.steps("type input_captcha @captcha_image; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
        assertTrue(AccountServices.signedIn("P400"));
    }

    /** Registration with a user id (change user, Yes): the login screen then has that user id, who signs in. */
    @Test
    public void registration() throws Exception {
        app.steps("click btn_map; tap Change user; click button1");
        assertEquals("RegistrationCodeActivity", start.screen());
        app.steps("type edit_text_username E300; type captcha_input @captcha_image_view; click button_login");
        assertEquals("MainActivity", start.screen());
        assertEquals("E300", app.shown(app.view("input_userid")).toString());
        app.steps("type input_captcha @captcha_image; click btn_login; type txt_pin 123456; click button1");
        assertEquals("SlidingDrawer", start.screen());
    }

    /** The terms and the sign-up procedure from the login screen: each page's box enables its button, which goes back to login. */
    @Test
    public void termsAndSignupPages() throws Exception {
        app.steps("click btn_map; tap Terms and conditions");
        assertEquals("TermsandConditionsActivity", start.screen());
        assertEquals("https://portal.example/mobileservices/documents/terms.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("webView")).getLastLoadedUrl());
        assertFalse(app.view("btn_accept").isEnabled());
        app.steps("tap I agree to the terms and conditions; click btn_accept");
        assertEquals("MainActivity", start.screen());
        app.steps("tap Signup procedure");
        assertEquals("SignupProcedureActivity", start.screen());
        assertEquals("https://portal.example/mobileservices/documents/signup_procedure.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("webview_procedure")).getLastLoadedUrl());
        assertFalse(app.view("signup_submit_button").isEnabled());
        app.steps("tap I have read the signup procedure; click signup_submit_button");
        assertEquals("MainActivity", start.screen());
    }

    /**
     * Change user: the remembered user id shows on the registration screen that Yes opens; another
     * user id given there replaces it on the login screen.
     */
    @Test
    public void changeUser() throws Exception {
        app.steps("click btn_map; type input_userid E100; check rememberuserid; type input_captcha @captcha_image;"
                + " click btn_login; type txt_pin 123456; click button1; tap Profile; tap Logout");
        assertEquals("E100", app.shown(app.view("input_userid")).toString());
        app.steps("click footertext; click button2");
        assertEquals("MainActivity", start.screen());
        app.steps("click footertext; click button1");
        assertEquals("E100", app.shown(app.view("edit_text_username")).toString());
        app.steps("type edit_text_username E300; type captcha_input @captcha_image_view; click button_login");
        assertEquals("E300", app.shown(app.view("input_userid")).toString());
    }
    /** Forced password change: P500's expired password sends sign-in to the change screen; the new password then signs in. */
    @Test
    public void expiredPasswordChange() throws Exception {
        signIn("P500", "Meera@2026");
        assertEquals("ChangePasswordKActivity", start.screen());
        app.steps("type et_cpold_password Meera@2026; type et_cpnew_password Meera@2027; type et_confirm_password Meera@2027;"
                + " click buttonsubmit");
        assertEquals("MainActivity", start.screen());
        assertFalse(AccountServices.expired.contains("P500"));
        app.steps("type input_userid P500; type input_captcha @captcha_image; click btn_login; type input_password Meera@2027;"
                + " click btn_login");
        assertEquals("SlidingDrawer", start.screen());
    }

    /**
     * 32.6: a remembered user of a company in web mode is kept on the device; the next start
     * registers the push token with the server, which signs the user in to the web page.
     */
    @Test
    public void rememberedStartRegistersToken() throws Exception {
        app.steps("click btn_map; type input_userid P900; check rememberuserid; type input_captcha @captcha_image; click btn_login;"
                + " type input_password Divya@2026; click btn_login");
        assertEquals("PWAActivity", start.screen());
        server.HomeServices.pushTokens.clear();
        start.splash();
        assertEquals("PWAActivity", start.screen());
        assertTrue(AccountServices.signedIn("P900"));
        assertNotNull(server.HomeServices.pushTokens.get("P900"));
    }
    /**
     * An agreement to accept at sign-in (P600's): its page shows; declining (OK) ends the session; accepting
     * needs the box ticked, is stored and goes on home, as the next sign-in does.
     */
    @Test
    public void agreement() throws Exception {
        signIn("P600", "Arjun@2026");
        assertEquals("Agrement_Activity", start.screen());
        assertTrue(app.view("btnaccept").isShown());
        assertEquals("https://portal.example/mobileservices/documents/data_privacy.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("wv")).getLastLoadedUrl());
        app.steps("click btndecline");
        assertNotNull(app.withText(app.top(), "Without accepting the policy you can't use the app. Exit?"));
        app.steps("click button1");
        assertEquals("MainActivity", start.screen());
        assertFalse(AccountServices.signedIn("P600"));
        start.splash();
        signIn("P600", "Arjun@2026");
        app.steps("click btnaccept");
        assertEquals("Please accept the policy to go on", ShadowToast.getTextOfLatestToast());
        app.steps("check cb; click btnaccept");
        assertEquals(java.util.List.of("data_privacy"), AccountServices.accepted.get("P600"));
        assertEquals("SlidingDrawer", start.screen());
        start.splash();
        signIn("P600", "Arjun@2026");
        assertEquals("SlidingDrawer", start.screen());
    }

    /**
     * Consent at sign-in (445) from a device not registered for the user (P700): Yes needs the box
     * ticked, registers the device, and sign-in from it then goes on.
     */
    @Test
    public void deviceConsent() throws Exception {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        signIn("P700", "Kavya@2026");
        assertNotNull(app.withText(app.top(), "This device is not registered for your account. Register it and go on?"));
        app.steps("click yescustomalert");
        assertEquals("Check I agree to register this device", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Set.of("7c1e93b0a4d25f68"), AccountServices.devices.get("P700"));
        app.steps("tap I agree to register this device; click yescustomalert");
        assertEquals(java.util.Set.of("7c1e93b0a4d25f68", "a1b2c3d4e5f6"), AccountServices.devices.get("P700"));
        assertNotNull(app.withText(app.top(), "This device is registered for P700; please sign in again"));
        app.steps("click button1; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
    }
    /**
     * SSO sign-in: the user id step opens the company's sign-in page in a web view; the page (the
     * test plays it) issues a token and hands it to the app's bridge, and the token signs the user in.
     */
    @Test
    public void ssoSignIn() throws Exception {
        AccountServices.sso.add("E100");
        app.steps("click btn_map; type input_userid E100; type input_captcha @captcha_image; click btn_login");
        assertEquals("SSOKSignInActivity", start.screen());
        org.robolectric.shadows.ShadowWebView page = org.robolectric.Shadows.shadowOf(
                ((ixvonor.allsec.com.AllsecSmartPayMobileApp.SSOKSignInActivity) app.current).getWebview());
        assertEquals("https://sso.company.example/adfs/ls?user=E100", page.getLastLoadedUrl());
        AccountServices.ssoTokens.put("adfs-7f3a9c", "E100");
        ((ixvonor.allsec.com.AllsecSmartPayMobileApp.SsoTokenBridge) page.getJavascriptInterface("HTMLOUT")).getValue("adfs-7f3a9c");
        app.settle();
        assertEquals("SlidingDrawer_New_K", start.screen());
        assertTrue(AccountServices.signedIn("E100"));
        assertTrue(AccountServices.ssoTokens.isEmpty());
    }
    /**
     * OAuth2 sign-in: the user id step opens the company's authorisation page in the browser; the
     * browser (the test plays it) comes back to the app with a code, which the app exchanges at
     * the token endpoint for the token that signs the user in.
     */
    @Test
    public void oauth2SignIn() throws Exception {
        AccountServices.oauth.add("E100");
        app.steps("click btn_map; type input_userid E100; type input_captcha @captcha_image; click btn_login");
        android.net.Uri page = app.outside.get(app.outside.size() - 1).getData();
        assertEquals("sso.company.example", page.getHost());
        assertEquals("hrapp://oauth2", page.getQueryParameter("redirect_uri"));
        AccountServices.oauthCodes.put("code-9d41", "E100");
        app.open(link(page.getQueryParameter("redirect_uri") + "?code=code-9d41&state=" + page.getQueryParameter("state")));
        assertEquals("SlidingDrawer_New_K", start.screen());
        assertTrue(AccountServices.signedIn("E100"));
        assertTrue(AccountServices.oauthCodes.isEmpty());
    }
    /**
     * Web mode (PWA, P900's company): sign-in opens the company's web page at its root address, with the app's menu
     * from the server; a menu entry opens its screen.
     */
    @Test
    public void webMode() throws Exception {
        signIn("P900", "Divya@2026");
        assertEquals("PWAActivity", start.screen());
        assertEquals("https://mobile.payroll-service.example/",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("webview")).getLastLoadedUrl());
        app.steps("click header_image; pick App Info");
        assertEquals("ApplicationKInformation", start.screen());
    }
    /**
     * Deep-link login: a partner app's link (a VIEW intent with the company id in Base64 and the
     * user's access key) signs in the user, whose company is in web mode, and opens its web page.
     */
    @Test
    public void deepLink() throws Exception {
        AccountServices.accessKeys.put("pk-41d2e8", "P900");
        app.open(new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setClassName(app.current, "ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity")
                .putExtra("companyId", android.util.Base64.encodeToString("1".getBytes(), android.util.Base64.NO_WRAP))
                .putExtra("accessKey", "pk-41d2e8"));
        assertEquals("PWAActivity", start.screen());
        assertTrue(AccountServices.signedIn("P900"));
    }
    /**
     * The SSO link of a partner (KActivity): its access token goes to the link's callback URL in
     * the Authorization header, and the screen shows the callback's answer.
     */
    @Test
    public void ssoLinkCallback() throws Exception {
        AccountServices.accessKeys.put("pk-41d2e8", "E100");
        for (String key : new String[]{"pk-41d2e8", "pk-000000"}) {
            app.open(link("hrapp://sso?AccessToken=" + key + "&CallbackURL=https://mobile.payroll-service.example/sso/callback"));
            String shown = ((android.widget.TextView) app.view("statusText")).getText().toString();
            assertEquals(key.equals("pk-41d2e8"), shown.contains("\"mobileUserId\":\"E100\""));
        }
    }
    /** 1.5 Security PIN: E100, remembered, turns it on in Settings; the next start asks for the PIN, which signs in. */
    @Test
    public void securityPinSignIn() throws Exception {
        app.steps("click btn_map; type input_userid E100; check rememberuserid; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1; tap Profile; tap Settings; tap Security PIN; type edittxt_pin 4321; click button1; restart");
        assertEquals("A", AccountServices.settings.get("E100").get("SEC_PIN"));
        assertEquals("Enter PIN", app.shown(app.view("enter_label")).toString());
        app.steps("type txt_pin 4321; click button1");
        assertEquals("SlidingDrawer_New_K", start.screen());
    }
    /** Persistent login: a remembered user of a company that keeps users signed in (P800) is signed in at the next start, with nothing typed. */
    @Test
    public void persistentLogin() throws Exception {
        app.steps("click btn_map; type input_userid P800; check rememberuserid; type input_captcha @captcha_image; click btn_login;"
                + " type input_password Sanjay@2026; click btn_login");
        assertEquals("SlidingDrawer", start.screen());
        app.steps("restart");
        assertEquals("SlidingDrawer", start.screen());
        assertTrue(AccountServices.signedIn("P800"));
    }

    /** OAuth2 sign-in with a code that the redirect carries percent-encoded ("+" and "/"): the token endpoint gets the code as issued. */
    @Test
    public void oauth2EncodedCode() throws Exception {
        AccountServices.oauth.add("E100");
        app.steps("click btn_map; type input_userid E100; type input_captcha @captcha_image; click btn_login");
        android.net.Uri page = app.outside.get(app.outside.size() - 1).getData();
        AccountServices.oauthCodes.put("c+9d/41", "E100");
        app.open(link("hrapp://oauth2?code=c%2B9d%2F41&state=" + page.getQueryParameter("state")));
        assertEquals("SlidingDrawer_New_K", start.screen());
        assertTrue(AccountServices.oauthCodes.isEmpty());
    }
}
