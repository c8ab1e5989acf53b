/*
 * Shows a paged list of posting requests and saves a downloaded attachment to the device's
 * Download folder. onCreate reads the filter (posting type, status, month, year) from the intent
 * extras and the session values from the encrypted "mypre" preferences, then wires an
 * ApprovalAdapter to the same lists the activity holds. loadPostings resets to page 1 and posts a
 * request for up to noRecords rows, whose reply goes to PostingResponseCallback. saveAttachment
 * needs attachmentStream and attachmentParts set first, and writeAttachment names the file from
 * the reply headers, writes it and offers to open it. A permission result with request code 602
 * either starts that save or shows a denial dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import http.HttpHeader;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CheckedChangeHandler;
import app.boxes.AppUtils;
import app.insurance.response.DialogChoiceListener;
import app.network2.ApiClient;
import app.posting.PostingClickListener;
import app.posting.PostingResponseCallback;
import app.posting.PostingScrollListener;

import approval.ApprovalAdapter;

import com.google.android.material.datepicker.ScreenSteps;

import common.AppConstants;
import common.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class PostingActivity extends BaseActivity {
    public ArrayList thirdItems;
    public TextView titleText;
    public TextView emptyText;
    public RecyclerView postingList;
    public SwipeRefreshLayout swipeRefresh;

    public String role;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String sessionKey;

    public ArrayList secondItems;
    public ArrayList postingItems;

    public TextView filterText;
    public CheckBox selectAllBox;
    public LinearLayout emptyLayout;

    /**
     * Page number sent by loadPostings, which always resets it to 1 before building its request.
     */
    public int pageNo = 1;
    public SharedPreferences preferences;
    public Button actionButton;
    public ApprovalAdapter postingAdapter;

    public static final int defaultFlag = 0;
    public ImageView headerImage;
    public LinearLayoutManager layoutManager;
    public String postingId = "";

    public String statusCode = "";
    public String statusText = "";
    public String month = "";
    public String year = "";
    public String description = "";
    public boolean loading = false;
    /**
     * Page size sent as "noRecords" with each list request.
     */
    public final int noRecords = 10;
    public Toolbar toolbar;

    public final PostingScrollListener permissionHandler = new PostingScrollListener(defaultFlag, this);
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(4, this));

    /**
     * Both are read by saveAttachment and passed to writeAttachment: the stream supplies the file
     * body and the list holds the HttpHeader entries used to name the file.
     */
    public InputStream attachmentStream;
    public List attachmentParts;
    /**
     * Set with each letter download of the posting approval list; saveAttachment takes the file
     * name from the reply's headers.
     */
    public int downloadContentLength;
    public String downloadFileName;

    /**
     * Starts a fresh load. The builder returned by ScreenSteps.startRefreshAndUrl for the swipe
     * layout is extended with the base URL and the posting list path to form the endpoint. The
     * filter values come from fields set in onCreate, so this must run after onCreate has read the
     * extras and preferences.
     */
    public static void loadPostings(PostingActivity activity) {
        activity.pageNo = 1;
        String url = ScreenSteps.startRefreshAndUrl(activity.swipeRefresh, true).append(AppConstants.baseUrl).append(AppConstants.postingListPath).toString();
        activity.getResources().getString(R.string.empty_json);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("employeeId", activity.employeeId);
            jsonObject.accumulate("mobileUserId", activity.mobileUserId);
            jsonObject.accumulate("role", activity.role);
            jsonObject.accumulate("sessionKey", activity.sessionKey);
            jsonObject.accumulate("companyId", activity.companyId);
            jsonObject.accumulate("postingType", activity.postingId);
            jsonObject.accumulate("status", activity.statusCode);
            jsonObject.accumulate("year", activity.year);
            jsonObject.accumulate("month", activity.month);
            // Always 1 here, because pageNo was reset at the top of this method.
            jsonObject.accumulate("pageNo", activity.pageNo);
            jsonObject.accumulate("noRecords", activity.noRecords);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
       new ApiClient(activity).postPinChange(url, jsonObject, new PostingResponseCallback(activity, 1));
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is missing
     * and no rationale should be shown, as on a first request or after "don't ask again".
     */
    public final boolean addPermission(List<String> permissionsList, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED, so a granted permission is neither added to the
        // list nor a cause of a false result. For example, a denied permission whose rationale
        // should be shown is added and the method still returns true.
        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * On Android 13 (API 33) and later this picks the Download folder of the first storage volume
     * (index 0), and below that the Download folder under the external storage root. The folder is
     * created with mkdir when absent, and if mkdir fails nothing is written and no message is
     * shown. An IOException that escapes writeAttachment is only printed.
     */
    public final void saveAttachment() {
        File downloadDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadDir = new File(((StorageVolume) ((StorageManager) getSystemService("storage")).getStorageVolumes().get(defaultFlag)).getDirectory().getPath() + "/Download");
        } else {
            downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        try {
            if (downloadDir.exists()) {
                writeAttachment(downloadDir, attachmentParts, attachmentStream);
            } else if (downloadDir.mkdir()) {
                writeAttachment(downloadDir, attachmentParts, attachmentStream);
            }
        } catch (IOException err) {
            err.printStackTrace();
        }
    }

    /**
     * Takes the name from the last filename parameter found in any Content-Disposition header,
     * falling back to Testfile.pdf, then writes the whole stream to a file in targetDir. Header
     * names are trimmed and compared ignoring case. For example, the value attachment;
     * filename="Pay slip.pdf" splits on ';' into "attachment" and a filename part. The first part
     * has no '=' and is skipped, and the second gives key filename and value Pay slip.pdf after
     * trimming and dropping the quotes.
     */
    public final void writeAttachment(File targetDir, List headers, InputStream in) throws IOException {
        String fileName = "Testfile.pdf";

        // The file name comes from the Content-Disposition header when present
        for (int index = 0; index < headers.size(); ++index) {
            ((HttpHeader) headers.get(index)).toString();
            String headerName = ((HttpHeader) headers.get(index)).name.trim();
            String headerValue = ((HttpHeader) headers.get(index)).value;

            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                String[] parts = headerValue.split("\\;");

                for (int i = 0; i < parts.length; ++i) {
                    String[] nameValue = parts[i].split("\\=");
                    if (nameValue.length > 1) {
                        String key = nameValue[0].trim();
                        String value = nameValue[1].trim().replaceAll("\"", "");
                        if (key.equals("filename")) {
                            fileName = value;
                        }
                    }
                }
            } else headerName.equals("Content-Type");
        }

        // Only the last path element is kept, so a name such as ../docs/slip.pdf becomes slip.pdf
        // and the file is placed directly in targetDir.
        fileName = attachmentFileName(fileName);

        // The candidate path, the folder and the name are passed to AppUtils.uniqueFile. The file
        // it returns is the one that is written, offered to Open and deleted when a write fails.
        File finalFile = AppUtils.uniqueFile(new File(targetDir + "/" + fileName), targetDir, fileName);

        // The whole body is read into a byte array before the output file is opened.
        byte[] dataAsBytes = StreamUtils.readBytes(in);

        try {
            // The dialog appears only after the bytes are written and the stream is closed. Any
            // failure before that only prints a stack trace, and a failed write removes the
            // partial file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(finalFile)) {
                fileOutputStream.write(dataAsBytes);
                fileOutputStream.flush();
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getResources().getString(R.string.alert));
            dialogBuilder.setMessage("Attachment is saved to " + targetDir.getAbsolutePath() + "/");
            dialogBuilder.setInverseBackgroundForced(true);
            // Ok and Open get separate handlers, and only the Open handler receives finalFile, the
            // file just written.
            dialogBuilder.setPositiveButton("Ok", new DialogClickHandler(5, this));
            dialogBuilder.setNegativeButton("Open", new DialogChoiceListener(13, this, finalFile));

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        } catch (FileNotFoundException err) {
            err.printStackTrace();
        } catch (IOException err) {
            err.printStackTrace();
            finalFile.delete();
        }

    }

    /**
     * Reduces a header-supplied name to its last path element. An empty result, "." or ".." falls
     * back to Testfile.pdf. For example, "reports/.." gives "..", so the default name is used.
     */
    private static String attachmentFileName(String name) {
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            return "Testfile.pdf";
        }
        return baseName;
    }

    /**
     * When extras are present, month and year default to "", but description, postingId,
     * statusCode and statusText come from getString without a default and are null if that extra
     * is missing. With no extras at all, the field initializers keep them as "". Session values
     * default to "" when a preference is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_posting);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            month = extras.getString("selected_month", "");
            year = extras.getString("selected_year", "");
            description = extras.getString("descripction");
            postingId = extras.getString("posting_id");
            statusCode = extras.getString("code");
            statusText = extras.getString("statusText");
            extras.getString("posting_type_selected_value");
        }

        this.preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");

        preferences.getString("COMPANYCODE", "");
        preferences.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        headerImage = findViewById(R.id.homeIcon);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        postingList = findViewById(R.id.recyclerView);
        emptyText = findViewById(R.id.emptyText);
        titleText = findViewById(R.id.titleText);

        postingItems = new ArrayList();
        secondItems = new ArrayList();
        thirdItems = new ArrayList();

        layoutManager = new LinearLayoutManager(this);
        postingList.setLayoutManager(layoutManager);
        // The title shows the description followed by the status text in parentheses, for example
        // "Leave(Pending)".
        titleText.setText(description + "(" + statusText + ")");

        // The adapter receives the very ArrayList objects the activity holds, so whatever is later
        // added to postingItems, secondItems and thirdItems is what the list shows once the
        // adapter is notified. Its session values are read again from the same "mypre"
        // preferences, with COMPANYCODE stored in title.
        ApprovalAdapter adapter = new ApprovalAdapter();
        adapter.showActions = false;
        adapter.checkedStates = new ArrayList<>();
        adapter.actionTypes = new ArrayList<>();
        adapter.remarkTexts = new ArrayList<>();
        adapter.context = this;
        adapter.items = postingItems;
        adapter.rowSpecs = thirdItems;
        adapter.optionalFields = secondItems;
        adapter.postingType = postingId;
        adapter.requestStatus = statusCode;
        adapter.subtitle = description;
        SharedPreferences adapterPreferences = AppUtils.getEncryptedPrefs(this, "mypre");
        adapterPreferences.edit();
        adapter.employeeId = adapterPreferences.getString("employeeId", "");
        adapter.mobileUserId = adapterPreferences.getString("mobileUserId", "");
        adapter.role = adapterPreferences.getString("role", "");
        adapter.sessionKey = adapterPreferences.getString("sessionKey", "");
        adapter.companyId = adapterPreferences.getString("companyId", "");
        adapter.title = adapterPreferences.getString("COMPANYCODE", "");

        postingAdapter = adapter;
        postingList.setAdapter(postingAdapter);

        filterText = findViewById(R.id.clearFiltersText);
        selectAllBox = findViewById(R.id.selectAllCheckBox);
        emptyLayout = findViewById(R.id.footerLayoutPanel);
        actionButton = findViewById(R.id.actionButton);

        // The home icon, navigation button, clear-filters text and action button share
        // PostingClickListener, each with its own number from 0 to 3.
        headerImage.setOnClickListener(new PostingClickListener(this, 0));
        toolbar.setNavigationOnClickListener(new PostingClickListener(this, 1));
        swipeRefresh.setOnRefreshListener(new DispatchHandler(5, this));
        // The runnable is queued on the swipe layout, so it runs on the main thread after onCreate
        // returns rather than during it.
        swipeRefresh.post(new LeaveCompOffRefreshRunnable(6, this));
        filterText.setOnClickListener(new PostingClickListener(this, 2));
        selectAllBox.setOnCheckedChangeListener(new CheckedChangeHandler(13, this));
        actionButton.setOnClickListener(new PostingClickListener(this, 3));
    }

    /**
     * Handles only request code 602. Each returned permission is paired with its result in the
     * map, which overwrites the starting entry when the storage permission is reported.
     */
    @Override
    public final void onRequestPermissionsResult(int n, String[] strArray, int[] nArray) {
        super.onRequestPermissionsResult(n, strArray, nArray);
        if (n == 602 && n == 602) {
            HashMap hashMap = new HashMap();
            // This entry starts out as granted, since 0 is PackageManager.PERMISSION_GRANTED. If
            // the results omit this permission, the save still goes ahead. Empty arrays of an
            // interrupted request are treated as denied.
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", defaultFlag);
            int n2 = 0;
            while (n2 < strArray.length) {
                hashMap.put(strArray[n2], Integer.valueOf(nArray[n2]));
                ++n2;
            }
            // For example, the storage permission with result -1 shows the denial dialog, while
            // result 0 starts saveAttachment.
            if (nArray.length > 0 && ((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")) == 0) {
                saveAttachment();
            } else {
                new PermissionDialog(this).showPermissionDenied();
            }
        }
    }
}
