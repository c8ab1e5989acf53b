/*
 * Collects a handwritten signature on a landscape screen and uploads it with the signed-in user's
 * session details. onCreate loads identity and session values from the encrypted "mypre"
 * preferences into fields, reads an optional "Code" extra into shortCode, places a SignatureView
 * in the signature container, and binds five controls to AcknowledgementClickListener instances.
 * uploadSignature reads those same fields to build its JSON request, so it has full data only
 * after onCreate has run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AcknowledgementSignatureActivity extends BaseActivity {
    public String companyCode;
    public String companyId;
    public SharedPreferences.Editor editor;
    public String employeeCode;
    public String designVersion;
    public String employeeId;
    public final String fileName;
    public byte[] signatureBytes;
    public Button btnCancel;
    public Button btnClear;
    public Button submitButton;
    public String mobileUserId;
    public String role;
    public String sessionKey;
    public String shortCode;
    public SharedPreferences sp;
    public boolean submitted;
    public ImageView imageView;
    public Bitmap signatureBitmap;
    public LinearLayout signatureContainer;
    public SignatureView signatureCanvas;
    public Toolbar toolbar;

    /**
     * Sets defaults before onCreate runs: shortCode starts as "", so a screen opened without
     * extras uploads an empty ShortCode.
     */
    public AcknowledgementSignatureActivity() {
        super();
        this.fileName = "signature.jpg";
        this.shortCode = "";
        this.submitted = false;
    }

    /**
     * Posts to baseUrl plus the signature endpoint. The caller's string s becomes the File field,
     * moduleId is always "2", and every other value comes from fields that onCreate filled from
     * preferences. The response goes to a ResponseDispatcher built with 2 and this activity.
     */
    public static void uploadSignature(final AcknowledgementSignatureActivity activity, final String s) {
        StringBuilder builder = new StringBuilder();
        builder.append(AppConstants.baseUrl);
        builder.append(AppConstants.uploadSignatureEndpoint);
        final String string = builder.toString();
        activity.getResources().getString(R.string.empty_json);
        JSONObject o = new JSONObject();
        // If accumulate throws, the trace is printed and the request still goes out with whatever
        // keys were added before the failure.
        try {
            o.accumulate("moduleId", "2");
            o.accumulate("employeeId", activity.employeeId);
            o.accumulate("mobileUserId", activity.mobileUserId);
            o.accumulate("role", activity.role);
            o.accumulate("sessionKey", activity.sessionKey);
            o.accumulate("companyId", activity.companyId);
            o.accumulate("ShortCode", activity.shortCode);
            o.accumulate("File", s);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiClient(activity).postPinChange(string, o, new ResponseDispatcher(2, activity));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        this.setContentView(R.layout.activity_signature);
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE, so the signature pad is drawn across the
        // wide side of the screen.
        this.setRequestedOrientation(0);
        this.sp = AppUtils.getEncryptedPrefs(this, "mypre");
        this.editor = this.sp.edit();
        final Bundle extras = this.getIntent().getExtras();
        this.sp.getString("mobileUserName", "");
        // Missing keys read as empty strings, except designVersion, which defaults to "V". These
        // empty values then go into the upload unchanged.
        this.sessionKey = this.sp.getString("sessionKey", "");
        this.companyId = this.sp.getString("companyId", "");
        this.employeeId = this.sp.getString("employeeId", "");
        this.mobileUserId = this.sp.getString("mobileUserId", "");
        this.role = this.sp.getString("role", "");
        this.companyCode = this.sp.getString("COMPANYCODE", "");
        this.designVersion = this.sp.getString("app_design_version", "V");
        this.employeeCode = this.sp.getString("employeeCode", "");
        // With no extras, shortCode keeps "" from the constructor. With extras that lack "Code",
        // Bundle.getString returns null and replaces it.
        if (extras != null) {
            this.shortCode = extras.getString("Code");
        }
        this.submitButton = (Button)this.findViewById(R.id.submitButton);
        this.btnCancel = (Button)this.findViewById(R.id.cancelButton);
        this.btnClear = (Button)this.findViewById(R.id.clearButton);
        this.signatureContainer = (LinearLayout)this.findViewById(R.id.signatureLayout);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.imageView = (ImageView)this.findViewById(R.id.homeIcon);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.signatureCanvas = new SignatureView(this, this.getApplicationContext());
        // White background, added with -1, -1 (MATCH_PARENT) so the pad fills signatureContainer.
        this.signatureCanvas.setBackgroundColor(-1);
        this.signatureContainer.addView(this.signatureCanvas, -1, -1);
        // One listener type serves all five controls, told apart by the index 0 to 4 passed with
        // this activity.
        this.submitButton.setOnClickListener(new AcknowledgementClickListener(this, 0));
        this.btnClear.setOnClickListener(new AcknowledgementClickListener(this, 1));
        this.btnCancel.setOnClickListener(new AcknowledgementClickListener(this, 2));
        this.toolbar.setNavigationOnClickListener(new AcknowledgementClickListener(this, 3));
        this.imageView.setOnClickListener(new AcknowledgementClickListener(this, 4));
    }

}
