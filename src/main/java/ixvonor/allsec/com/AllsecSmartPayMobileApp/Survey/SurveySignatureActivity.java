/*
 * Sets up a landscape screen where the user draws on a SignatureView that fills a container. The
 * screen has submit, clear and cancel buttons plus toolbar back and home icons. onCreate applies
 * the theme before inflating the layout, reads controlId from the launching intent and the design
 * version from encrypted preferences. It routes all five controls to SignatureButtonClickListener
 * with codes 0 to 4. signatureBitmap, signatureSaved and signatureBytes are left at their defaults
 * by this code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SignatureView;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;

import app.survey.SignatureButtonClickListener;

import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class SurveySignatureActivity
extends BaseActivity {
	public SharedPreferences prefs;
	public SignatureView signatureView;
	public Button secondButton;
	public Button thirdButton;
	public Button firstButton;
	public Bitmap signatureBitmap;
	public boolean signatureSaved = false;
	public byte[] signatureBytes;
	public String controlId;
	public LinearLayout signatureContainer;
	public String DesignVersion;
	public Toolbar toolbar;
	public ImageView iconView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the layout is inflated with it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_signature);
        // 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        this.prefs.edit();
        Bundle bundle2 = this.getIntent().getExtras();
        if (bundle2 != null) {
            // controlId stays null when the intent has no extras or no such key.
            controlId = bundle2.getString("controlId");
        }
        this.prefs.getString("mobileUserName", "");
        this.prefs.getString("sessionKey", "");
        this.prefs.getString("companyId", "");
        this.prefs.getString("employeeId", "");
        this.prefs.getString("mobileUserId", "");
        this.prefs.getString("role", "");
        this.prefs.getString("COMPANYCODE", "");
        // Only app_design_version is kept, defaulting to "V"; the other reads discard their
        // results.
        this.DesignVersion = this.prefs.getString("app_design_version", "V");
        this.prefs.getString("employeeCode", "");
        this.firstButton = (Button)this.findViewById(R.id.submitButton);
        this.thirdButton = (Button)this.findViewById(R.id.cancelButton);
        this.secondButton = (Button)this.findViewById(R.id.clearButton);
        this.signatureContainer = (LinearLayout)this.findViewById(R.id.signatureLayout);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.iconView = (ImageView)this.findViewById(R.id.homeIcon);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.signatureView = new SignatureView(this, this.getApplicationContext());
        // As a color, -1 is opaque white, and -1 for both sizes is MATCH_PARENT, so the drawing
        // area fills the container.
        this.signatureView.setBackgroundColor(-1);
        this.signatureContainer.addView(this.signatureView, -1, -1);
        // Codes: 0 submit, 1 clear, 2 cancel, 3 toolbar navigation, 4 home icon; firstButton is
        // submit and secondButton is clear, whatever the field order suggests.
        this.firstButton.setOnClickListener(new SignatureButtonClickListener(this, 0));
        this.secondButton.setOnClickListener(new SignatureButtonClickListener(this, 1));
        this.thirdButton.setOnClickListener(new SignatureButtonClickListener(this, 2));
        this.toolbar.setNavigationOnClickListener(new SignatureButtonClickListener(this, 3));
        this.iconView.setOnClickListener(new SignatureButtonClickListener(this, 4));
    }

}
