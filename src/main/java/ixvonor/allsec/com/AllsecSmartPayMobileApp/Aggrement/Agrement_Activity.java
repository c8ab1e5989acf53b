/*
 * Loads a named document page into a WebView and offers accept and decline buttons, with an
 * optional acknowledgement checkbox whose text comes from the launching intent. The "from" extra
 * decides the screen chrome. "Login" shows the login bar and hides the app bar, and in that case a
 * back press opens showDeclineDialog instead of closing the screen. Button and navigation clicks
 * go to AgreementClickListener objects that all receive this activity and differ only by index.
 * The dialog buttons go to AgreementLogoutListener in the same way.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement;

import app.web.AgreementClickListener;
import app.web.AgreementLogoutListener;
import app.web.MultiWebViewClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.boxes.AppUtils;

import common.BaseActivity;
import common.SessionManager;

public class Agrement_Activity extends BaseActivity {

    public WebView webView;
    public Button acceptBtn, declineBtn;
    public CheckBox ckb;
    public LinearLayout ck_hide, llLogin;
    /**
     * The empty defaults keep the equals checks in onCreate and onBackPressed valid when the
     * intent has no extras, and in that case source never matches "Login".
     */
    public String source = "";
    public String page = "";
    /**
     * The acknowledgement strings stay empty unless the intent supplies them, and an empty
     * checkboxText hides the checkbox row. The last five fields are read from preferences, not
     * from extras.
     */
    public String acknowledgementLevel = "", acknowledgementShortcode = "", checkboxText = "", declineMsg = "", validationMsg = "", pageName = "", sessionKey, companyId, employeeId, mobileUserId, appDesignVersion;
    /**
     * This field is static, so every instance shares it, and each onCreate replaces it with the
     * encrypted preferences file it has just opened.
     */
    public static SharedPreferences preferences;
    public Toolbar toolbar;
    public ProgressBar progressbar;
    public AppBarLayout appbar;
    public SessionManager sessionManager;
    public TextView txt_pageheader;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_agrement_);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        webView = (WebView) findViewById(R.id.wv);
        acceptBtn = (Button) findViewById(R.id.btnaccept);
        declineBtn = (Button) findViewById(R.id.btndecline);
        ckb = (CheckBox) findViewById(R.id.cb);
        ck_hide = (LinearLayout) findViewById(R.id.check_xml);
        progressbar = (ProgressBar) findViewById(R.id.progress_bar);
        // Missing keys read as empty strings, except app_design_version, which defaults to "V".
        preferences = AppUtils.getEncryptedPrefs(Agrement_Activity.this, "mypre");
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        llLogin = findViewById(R.id.llLogin);
        appbar = findViewById(R.id.appbar);
        txt_pageheader = findViewById(R.id.pageheader);

        sessionManager = new SessionManager(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is loaded into the WebView and the header keeps its layout text.
        if (bundle != null) {
            source = bundle.getString("from", "");
            page = bundle.getString("page", "");
            pageName = bundle.getString("page_name", "");
            acknowledgementLevel = bundle.getString("acknowledgemenT_LEVEL", "");
            acknowledgementShortcode = bundle.getString("acknowledgemenT_SHORTCODE", "");
            checkboxText = bundle.getString("checkboX_TEXT", "");
            declineMsg = bundle.getString("declinE_MSG", "");
            validationMsg = bundle.getString("validatioN_MSG", "");

            // The page extra becomes the file name, so page "terms" yields a path ending in
            // documents/terms.html, and an empty page gives documents/.html.
            String path = "https://portal.example/mobileservices/documents/" + page + ".html";
            webView.loadUrl(path);

            txt_pageheader.setText(pageName);

        }
        ckb.setText(checkboxText);
        // The text is set first even when it is empty. An empty label then hides the whole ck_hide
        // container, not just the checkbox.
        if (checkboxText.equals("")) {
            ck_hide.setVisibility(View.GONE);
        }
        // The login layout and the app bar are mutually exclusive: exactly one of them is visible
        // after this branch.
        if (source.equals("Login")) {
            llLogin.setVisibility(View.VISIBLE);
            appbar.setVisibility(View.GONE);
        } else {
            llLogin.setVisibility(View.GONE);
            appbar.setVisibility(View.VISIBLE);
        }


        webView.setWebViewClient(new MultiWebViewClient(0, Agrement_Activity.this));


        // One listener class serves all three controls: index 0 is accept, 1 is decline and 2 is
        // the toolbar navigation icon.
        acceptBtn.setOnClickListener(new AgreementClickListener(this, 0));
        declineBtn.setOnClickListener(new AgreementClickListener(this, 1));
        toolbar.setNavigationOnClickListener(new AgreementClickListener(this, 2));

    }

    /**
     * Builds a new dialog on each call and shows declineMsg in it. OK passes index 0 and Cancel
     * passes index 1 to AgreementLogoutListener.
     */
    public final void showDeclineDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Now Configure the AlertDialog: cancelable, with the decline message
        alertDialog.setCancelable(true);
        alertDialog.setMessage(declineMsg);
        alertDialog.setInverseBackgroundForced(true);

        alertDialog.setPositiveButton("OK", new AgreementLogoutListener(this, 0));
        alertDialog.setNegativeButton("Cancel", new AgreementLogoutListener(this, 1));

        alertDialog.create().show();
    }

    @Override
    public void onBackPressed() {
        // In the login flow, back does not finish the activity, so the user must answer the
        // decline dialog. Anywhere else the default back behaviour runs.
        if (source.equals("Login")) {
            showDeclineDialog();
        } else
            super.onBackPressed();
    }
}
