/*
 * Presents a landscape screen in which the user draws a signature to acknowledge a document.
 * onCreate locks the orientation, reads the session values from the encrypted preferences and
 * places a SignatureView inside signatureContainer. It then attaches a DocumentActionListener to
 * the clear, save and done buttons, the toolbar's back icon and the preview image, each with its
 * own index. hasSigned, imageBytes and signatureBitmap are public fields that start as false, null
 * and null, and onCreate does not change them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.documents.DocumentActionListener;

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

public class DocumentAcknowledgementSignatureActivity extends BaseActivity  {
    public SharedPreferences preferences;
    public String appDesignVersion;
    public Button clearButton, doneButton,saveButton;
    /**
     * Starts false. Nothing in onCreate sets it.
     */
    public boolean hasSigned = false;
    public LinearLayout signatureContainer;
    public SignatureView signatureView;
    public Toolbar toolbar;
    public ImageView previewImage;
    /**
     * Stays null after onCreate. Code that reads it must handle the null case.
     */
    public byte[] imageBytes = null;
    public Bitmap signatureBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_document_acknowledgement_signature);

        // If the activity is in portrait when this runs, Android may recreate it in landscape, and
        // onCreate then runs again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        preferences =  AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor=preferences.edit();

        Bundle extras = getIntent().getExtras();
        String COMPANYCODE=preferences.getString("COMPANYCODE","");

        String MobileUserName=preferences.getString("mobileUserName","");
        String sessionKey = preferences.getString("sessionKey", "");
        String companyId = preferences.getString("companyId", "");
        String employeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        String role = preferences.getString("role", "");
        // Defaults to "V" when the preference key is missing.
        appDesignVersion = preferences.getString("app_design_version", "V");
        String EmployeeCode = preferences.getString("employeeCode", "");


        clearButton = (Button) findViewById(R.id.clear_btn_id);
        doneButton = (Button) findViewById(R.id.done);
        saveButton=(Button) findViewById(R.id.main_save);
        signatureContainer = (LinearLayout) findViewById(R.id.signaturecontainer);
        toolbar = (Toolbar)findViewById(R.id.toolbar_id);
        previewImage=(ImageView) findViewById(R.id.previewImage);
        toolbar.setTitleTextColor(ContextCompat.getColor(DocumentAcknowledgementSignatureActivity.this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // The view is built in code rather than taken from the layout, and it receives both the
        // activity and the application context.
        signatureView = new SignatureView(this , getApplicationContext());
        signatureView.setBackgroundColor(Color.WHITE);
        // MATCH_PARENT for both width and height makes the drawing area fill signatureContainer.
        signatureContainer.addView(signatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // All five listeners receive this activity, and the index tells them apart: 0 clear, 1
        // save, 2 done, 3 toolbar back, 4 preview image.
        clearButton.setOnClickListener(new DocumentActionListener( this, 0));
        saveButton.setOnClickListener(new DocumentActionListener(  this, 1));
        doneButton.setOnClickListener(new DocumentActionListener( this, 2));
        toolbar.setNavigationOnClickListener(new DocumentActionListener( this, 3));
        previewImage.setOnClickListener(new DocumentActionListener(  this, 4));
    }



}
