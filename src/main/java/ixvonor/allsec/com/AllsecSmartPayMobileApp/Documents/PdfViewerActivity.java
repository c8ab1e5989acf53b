package ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.boxes.AppUtils;
import app.documents.ToolbarClickListener;
import app.network2.ApiClient;

import binding.ActivityPdfViewerBinding;

import common.AppConstants;
import common.BaseActivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;

import org.json.JSONObject;

/**
 * Shows a document that needs acknowledgement before it can be downloaded. The file named by the
 * "FolderName" and "fileName" extras is requested from the document endpoint (moduleId "2") and
 * the reply is shown in the binding's pdfView by ResponseDispatcher kind 10.
 */
public class PdfViewerActivity extends BaseActivity {
    public ActivityPdfViewerBinding binding;
    public String employeeId, companyId, sessionKey;
    public String folderName = "", fileName = "";

    public final ActivityPdfViewerBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            folderName = extras.getString("FolderName", "");
            fileName = extras.getString("fileName", "");
        }

        // 0 closes the viewer, 1 opens the home drawer.
        binding.toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 0));
        binding.myteamLogo.setOnClickListener(new ToolbarClickListener(this, 1));

        loadDocument();
    }

    /**
     * Sends the same request as the document list's download, but the reply is shown here instead
     * of being saved.
     */
    public final void loadDocument() {
        String url = AppConstants.baseUrl + AppConstants.documentPath;
        JSONObject postparams = new JSONObject();
        try {
            postparams.accumulate("moduleId", "2");
            postparams.accumulate("employeeId", employeeId);
            postparams.accumulate("companyId", companyId);
            postparams.accumulate("SessionKey", sessionKey);
            postparams.accumulate("FolderName", folderName);
            postparams.accumulate("fileName", fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiClient(this).postUserPin(url, postparams, new ResponseDispatcher(10, this));
    }
}
