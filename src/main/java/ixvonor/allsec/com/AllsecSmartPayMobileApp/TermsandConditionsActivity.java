/*
 * Shows the terms page in a WebView under a toolbar. Back navigation, the agree checkbox and the
 * accept button each get a TermsNavigationClickListener with index 0, 1 or 2. The caller's "from"
 * extra is kept in source, which is empty when it isn't passed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.web.MultiWebViewClient;
import common.AppConstants;
import common.BaseActivity;

public class TermsandConditionsActivity extends BaseActivity {

    public final String termsUrl;
    public Toolbar toolbar;
    public WebView webView;
    public CheckBox agreeCheckBox;
    public Button acceptButton;
    public LinearLayout buttonLayout;
    public String source = "";

    /**
     * termsUrl is fixed when the activity is constructed and is the only page onCreate loads.
     */
    public TermsandConditionsActivity() {
        String baseUrl = AppConstants.baseUrl;
        termsUrl = "https://portal.example/mobileservices/documents/terms.html";

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);

        // Read the "from" extra when one was passed
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "" default keeps source non-null even when the extras lack "from".
            source = extras.getString("from", "");
        }

        // Set up the toolbar and its navigation click
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.common_white));
        toolbar.setNavigationIcon(R.drawable.arrow_back_ic);
        toolbar.setNavigationOnClickListener(new TermsNavigationClickListener(this, 0));
        agreeCheckBox = findViewById(R.id.ckbx_agree);
        acceptButton = findViewById(R.id.btn_accept);
        buttonLayout = findViewById(R.id.ll_accept);
        webView = findViewById(R.id.webView);


        // Load the terms and conditions HTML page in the WebView
        webView.loadUrl(termsUrl);

        // Use a custom WebViewClient for this page
        webView.setWebViewClient(new MultiWebViewClient(8, TermsandConditionsActivity.this));
        // The checkbox and the button share one listener class, with index 1 and index 2 selecting
        // their behaviour.
        agreeCheckBox.setOnClickListener(new TermsNavigationClickListener(this, 1));
        acceptButton.setOnClickListener(new TermsNavigationClickListener(this, 2));
    }
}
