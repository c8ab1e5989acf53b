/*
 * Sets up a landscape signature screen: it applies the theme, reads the design version from
 * encrypted preferences and places a white SignatureView in the signature layout. The save, share,
 * download, toolbar navigation and header logo controls are wired to PostingLetterAckClickListener
 * with action codes 0 to 4. What each control does is decided by that listener, which receives
 * this activity and so can reach its public fields such as signatureView and signed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters;

import app.letters.PostingLetterAckClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SignatureView;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;

import common.BaseActivity;

public class PostingLetterDownloadAcknowledgementSignatureActivity extends BaseActivity {

    public SharedPreferences prefs;
    public String designVersion;
    public Button saveBtn, downloadBtn, shareBtn;
    public LinearLayout signatureLayout;
    public Toolbar toolBar;
    public SignatureView signatureView;
    public ImageView headerLogo;
    public byte[] signatureByte;
    /**
     * Starts false, and nothing in onCreate changes it.
     */
    public boolean signed = false;
    public Bitmap signatureBmp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.letters_acknowledgement_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        String MYPREFERENCE = "mypre";
        // The "mypre" store is opened through AppUtils.getEncryptedPrefs. Only app_design_version
        // is kept from it, defaulting to "V" when the key is absent.
        prefs = AppUtils.getEncryptedPrefs(this, MYPREFERENCE);
        prefs.edit();


        getIntent().getExtras();

        prefs.getString("mobileUserName", "");
        prefs.getString("sessionKey", "");
        prefs.getString("companyId", "");
        prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        prefs.getString("role", "");
        prefs.getString("COMPANYCODE", "");
        designVersion = prefs.getString("app_design_version", "V");
        prefs.getString("employeeCode", "");

        saveBtn = (Button) findViewById(R.id.signature_save_btn);
        downloadBtn = (Button) findViewById(R.id.btnDownload);
        shareBtn = (Button) findViewById(R.id.btnShare);
        signatureLayout = (LinearLayout) findViewById(R.id.signature_layout);
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        headerLogo = (ImageView) findViewById(R.id.myteam_logo);

        toolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.admin_white));
        toolBar.setNavigationIcon(R.drawable.menu_icon);

        // The view is built in code and added with MATCH_PARENT width and height, so it covers the
        // whole signature_layout container.
        signatureView = new SignatureView(this, getApplicationContext());
        signatureView.setBackgroundColor(Color.WHITE);
        signatureLayout.addView(signatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // The integer passed with this activity picks the handler inside
        // PostingLetterAckClickListener, so these codes must stay in step with it: 0 save, 1
        // share, 2 download, 3 navigation, 4 logo.
        saveBtn.setOnClickListener(new PostingLetterAckClickListener(this,0));
        shareBtn.setOnClickListener(new PostingLetterAckClickListener(this,1));
        downloadBtn.setOnClickListener(new PostingLetterAckClickListener(this,2));
        toolBar.setNavigationOnClickListener(new PostingLetterAckClickListener(this,3));
        headerLogo.setOnClickListener(new PostingLetterAckClickListener(this,4));




    }


}
