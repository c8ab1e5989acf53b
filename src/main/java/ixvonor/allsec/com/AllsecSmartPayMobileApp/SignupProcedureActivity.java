/*
 * Shows the signup procedure page in a WebView, with a terms checkbox and a submit button below
 * it. The optional "from" extra is kept in source and stays empty when the intent has no extras.
 * One SignupClickListener class serves the toolbar navigation icon, the checkbox and the submit
 * button, told apart by ids 0, 1 and 2. A MultiWebViewClient created with mode 7 handles the
 * page's navigation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import common.BaseActivity;
import app.web.MultiWebViewClient;

public class SignupProcedureActivity extends BaseActivity {
   /**
    * Fixed address of the procedure page that the WebView loads in onCreate.
    */
   public final String procedureUrl = "https://portal.example/mobileservices/documents/signup_procedure.html";
    public Toolbar toolbar;
    public CheckBox termsCheckBox;
    public Button submitButton;
    public WebView procedureWebView;
    public String source = "";
    public LinearLayout procedureLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.procedures);
        // getExtras returns null when the starting intent carried no extras, hence the null check
        // before reading "from".
        Bundle extras = getIntent().getExtras();
         if(extras!=null){
             source = extras.getString("from", "");
         }
        toolbar = findViewById(R.id.title_signup);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_aro);
        toolbar.setNavigationOnClickListener(new SignupClickListener(this, 0));

        termsCheckBox = findViewById(R.id.terms_checkbox);
        submitButton = findViewById(R.id.signup_submit_button);
        procedureLayout = findViewById(R.id.procedure_ll);
        procedureWebView  = findViewById(R.id.webview_procedure);
        procedureWebView.loadUrl(procedureUrl);
        //Displayng web pages in webview requires this
        procedureWebView.setWebViewClient(new MultiWebViewClient(7, this));

        // Ids 1 and 2 tell the shared listener whether the checkbox or the submit button was
        // tapped.
        termsCheckBox.setOnClickListener(new SignupClickListener(this, 1));
        submitButton.setOnClickListener(new SignupClickListener(this, 2));
    }

}
