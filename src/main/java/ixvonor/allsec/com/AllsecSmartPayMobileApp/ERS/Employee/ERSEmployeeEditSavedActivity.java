/*
 * Shows one saved expense claim and lets the employee delete one record or submit the claim, each
 * after a confirmation dialog. onCreate reads the claim ids from the intent extras and session
 * values from encrypted preferences, then posts RefreshTask to start the first load.
 * sendClaimRequest sends those values as a JSON body, and ERSEmployeeEditSavedResponseListener
 * handles the reply. A PDF arriving as Base64 is kept in pdfFileName and pdfBase64 until
 * onRequestPermissionsResult or a direct call writes it to a Download folder.
 * recalculateExpenseAmounts checks an edited amount against its row's balance, then re-runs each
 * row formula over the values in rowContainer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.Editable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.reimbursement.model.ClaimInfoItem;
import app.reimbursement.model.GroupedItems;
import app.reimbursement.model.LabelValue;
import app.reimbursement.model.LabeledValues;
import app.trf.attachment.CheckRowAdapter;
import app.trf.attachment.TrfDialogClickListener;
import app.model6.ClaimDetail;
import pdf.PermissionDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import formula.EvalException;
import formula.FormulaEvaluator;

public class ERSEmployeeEditSavedActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_NONE = 0;

    public LinearLayout bottomBar;
    public ListView listView;
    public LayoutInflater inflater;
    public TextView titleText, claimNoText;
    public Button submitButton, deleteButton;
    public Toolbar toolbar;
    public LinearLayout rowContainer;
    public PopupMenu popupMenu;
    public androidx.appcompat.widget.ListPopupWindow popupWindow;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout header;
    public FloatingActionButton fabAdd;
    public ImageView helpIcon;

    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;

    public SharedPreferences sharedpreferences;
    public String claimHeader;
    public String sessionKey, sessionKeyDB, companyId, employeeId, userCode, appDesignVersion;

    /**
     * Read from the "selectedposition" extra, defaulting to 0 when the extra is absent.
     */
    public int selectedPosition = 0;
    /**
     * Indexed by list row in onClick to get the expense id and name of the record to delete.
     */
    public ArrayList<ClaimDetail> recordItems;
    public ArrayList recordList, tempList;
    public ArrayList<LabeledValues> expenseList;
    public ArrayList<GroupedItems> cacheList;
    public ArrayList<ArrayList<String>> filteredList;
    public ArrayList<Integer> selectedList;
    /**
     * Each shortCode is both the code used in row formulas and the id matched against the expense
     * master id of an edited amount. editable "Y" means the row's EditText holds its value; any
     * other value means its TextView does.
     */
    public ArrayList<ClaimInfoItem> expenseItems;

    /**
     * An empty submitMessage makes the submit dialog fall back to its default question.
     */
    public String claimNo, expenseMasterId, expenseHeader = "", submitMessage = "";

    /**
     * Kept as fields so the permission callback can still write the PDF after the user answers the
     * request.
     */
    public String pdfFileName, pdfBase64;
    public String statusText = "";

    /**
     * Registered while the field initialises, which is before the activity starts;
     * registerForActivityResult must be called before that point.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new PermissionResultHandler(this)
            );

    public ERSEmployeeEditSavedActivity() {
        new HashMap<>();
    }

    /**
     * getExtras() is dereferenced directly, so the activity must be started with extras. Only
     * selectedposition and the claim keys below are kept from them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.ess_ersemployee_claim_form_saved_layout);
        Intent intt = this.getIntent();
        Bundle bnd = intt.getExtras();
        selectedPosition = bnd.getInt("selectedposition", 0);
        bnd.getString("status", "edit");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

        // The session key, company, employee and user code read here become fields of the request
        // body built in sendClaimRequest.
        sharedpreferences = AppUtils.getEncryptedPrefs(this, "mypre");
        sharedpreferences.edit();
        sharedpreferences.getString("mobileUserName", "");
        sessionKey = sharedpreferences.getString("sessionKey", "");
        companyId = sharedpreferences.getString("companyId", "");
        employeeId = sharedpreferences.getString("employeeId", "");
        userCode = sharedpreferences.getString("mobileUserId", "");
        // A missing design version falls back to "V".
        appDesignVersion = sharedpreferences.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new EmployeeEditClickListener(this, 0));

        primaryColor = ThemeUtils.resolveColor(this, R.attr.appcolor);
        secondaryColor = ThemeUtils.resolveColor(this, R.attr.titleColor);
        tertiaryColor = ThemeUtils.resolveColor(this, R.attr.doublewavecolor);

        ((ImageView) findViewById(R.id.HowToUse)).setOnClickListener(new EmployeeEditClickListener(this, 1));

        listView = findViewById(R.id.list_View);
        popupWindow = new androidx.appcompat.widget.ListPopupWindow(this, null, 0, R.style.ListPopupStyle);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        titleText = findViewById(R.id.dynamic_title_txt);
        claimNoText = findViewById(R.id.claimno);
        fabAdd = findViewById(R.id.fabAdd);

        bottomBar = findViewById(R.id.bottomlayout);
        header = findViewById(R.id.header);
        helpIcon = findViewById(R.id.helpIcon);
        recordItems = new ArrayList<>();
        recordList = new ArrayList<>();
        tempList = new ArrayList<>();
        expenseList = new ArrayList<>();
        cacheList = new ArrayList<>();
        filteredList = new ArrayList<>();
        selectedList = new ArrayList<>();

        // The keys are case-sensitive and must match the sender's extras exactly; missing ids
        // default to "0" and missing headers to "".
        claimNo = bnd.getString("claiM_NO", "0");
        expenseMasterId = bnd.getString("expenseMasterId", "0");
        expenseHeader = bnd.getString("expensE_HEADER", "");
        claimHeader = bnd.getString("claiM_HEADER", "");

        titleText.setText(claimHeader);
        claimNoText.setText(claimNo);

        submitButton = findViewById(R.id.btnSubmit);
        deleteButton = findViewById(R.id.btnDelete);

        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        LinearLayout l_top_layout = findViewById(R.id.top_layout);
        LinearLayout ll_title = findViewById(R.id.ll_title);
        HorizontalScrollView hsView = findViewById(R.id.horizontal_scroll_view);
        rowContainer = findViewById(R.id.llRowContainer);
        inflater = LayoutInflater.from(this);
        expenseItems = new ArrayList<>();

        header.setOnClickListener(new EmployeeEditClickListener(this, 2));

        swipeRefresh.setOnRefreshListener(new PermissionResultHandler(this));

        // Posting queues the task on the UI thread's message queue, so the first load runs after
        // onCreate returns rather than inside it.
        swipeRefresh.post(new RefreshTask(0, this));
        fabAdd.setOnClickListener(new EmployeeEditClickListener(this, 3));
    }

    // Rest Api claim
    public static void sendClaimRequest(ERSEmployeeEditSavedActivity activity) {

        // The helper is given swipeRefresh and true, and baseUrl plus endpoint are appended to the
        // builder it returns to form the request URL.
        String host = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(activity.swipeRefresh, true)
                .append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
        activity.getResources().getString(R.string.ws_method_ExpenseMasterInfo_Post);
        // moduleId "4" with the claim and expense master ids asks for this claim's details;
        // expenseId is sent as an empty string.
        final JSONObject js = new JSONObject();
        try {
            js.accumulate("moduleId", "4");
            js.accumulate("empId", activity.employeeId);
            js.accumulate("companyId", activity.companyId);
            js.accumulate("claimId", activity.claimNo);
            js.accumulate("expenseMasterId", activity.expenseMasterId);
            js.accumulate("expenseId", "");
            js.accumulate("userCode", activity.userCode);
            js.accumulate("SessionKey", activity.sessionKey);

        } catch (JSONException e) {
            e.printStackTrace(); }

        ApiClient businessLogicBlockExt = new ApiClient(activity);
        // The reply is handled by the response listener with mode 2, which is given this activity.
        businessLogicBlockExt.postPinChange(host, js, new ERSEmployeeEditSavedResponseListener(activity, 2));
    }

    @Override
    public void onClick(View b) {

        // Dispatches on the clicked view's id; ids other than the two buttons do nothing.
        switch (b.getId()) {

            case R.id.btnDelete:

                    new JSONArray();
                    boolean chkbox_flag = false;
                    String selectedExpenseId = "";
                    String selectedExpenseName = "";

                    // The adapter's checkedStates.get(j) and recordItems.get(j) describe the same
                    // record, shown or scrolled off. Only the first checked row is taken, so one
                    // record is deleted per confirmation.
                    for (int j = 0; j < listView.getCount(); j++) {
                        // The list adapter must be a CheckRowAdapter, and each checkedStates entry
                        // must be a non-null Boolean, or the cast or unboxing throws.
                        if ((Boolean) ((CheckRowAdapter) listView.getAdapter()).checkedStates.get(j)) {
                            chkbox_flag = true;
                            selectedExpenseId = recordItems.get(j).expenseId;
                            selectedExpenseName = recordItems.get(j).name;

                            break;
                        }
                    }
                    // With nothing checked, only a toast appears and no dialog or request follows.
                    if (chkbox_flag) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle("Confirm");
                        builder.setMessage("Are you sure want to " + "Delete ?");
                        builder.setInverseBackgroundForced(true);
                        // "Yes" passes the selected id and name, action code 2, and this activity
                        // to the dialog listener that carries out the delete.
                        builder.setPositiveButton(
                                "Yes",
                                new TrfDialogClickListener(selectedExpenseId, selectedExpenseName, 2, ERSEmployeeEditSavedActivity.this));
                        builder.setNegativeButton(
                                "No",
                                new ClaimSubmitClickListener(ERSEmployeeEditSavedActivity.this, 0));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    } else {
                        Toast.makeText(this, "Please select a record to delete", Toast.LENGTH_LONG).show();
                    }

                break;

            case R.id.btnSubmit:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage(submitMessage.equals("") ? "Are you sure want to Submit ?" : submitMessage);
                builder.setInverseBackgroundForced(true);
                // Both answers go to ClaimSubmitClickListener, with code 4 for "Yes" and 5 for
                // "No".
                builder.setPositiveButton(
                        "Yes",
                        new ClaimSubmitClickListener(this, 4));
                builder.setNegativeButton(
                        "No",
                        new ClaimSubmitClickListener(this, 5));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                break;

            default:

                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here and in onPause keeps it from staying attached to a window that
        // is going away.
        popupWindow.dismiss();

    }

    @Override
    public final void onPause() {
        super.onPause();

        popupWindow.dismiss();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 602 is the request code this handler answers; results for other codes are left to the
        // superclass.
        if (requestCode == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            Map<String, Integer> perms = new HashMap<>();

            // The write permission is preset to granted. If the request did not include it, the
            // save goes ahead; if it did, the loop below replaces it with the real result.
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // Assumes grantResults runs parallel to permissions, one result per requested name.
            for (int i = 0; i < permissions.length; i++) {

                perms.put(permissions[i], grantResults[i]);
            }

            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // Uses the name and content saved in the fields before the permission request was
                // made.
                save_Pdf_files(pdfFileName, pdfBase64);

            } else {
                PermissionDialog pd = new PermissionDialog(this);
                pd.show();
            }


        }
    }

    /**
     * On API 33 and above, the folder is the "Download" directory under the first volume that
     * StorageManager lists; below that, it is "Download" under the external storage directory. If
     * the folder is missing and mkdirs fails, nothing is written and no message appears. Otherwise
     * both branches write the file and show the same dialog; only the listener codes differ. When
     * the folder had to be created, Ok uses code 2 and Open uses 1; when it already existed, they
     * use 1 and 0.
     */
    public final void save_Pdf_files(final String fileName, final String pdfBase64) {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) this.getSystemService(STORAGE_SERVICE);
            StorageVolume mStorageVolume = sm.getStorageVolumes().get(0);
            String mDownload = mStorageVolume.getDirectory().getPath() + "/Download";
            folder = new File(mDownload);
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        if (!folder.exists()) {
            File wallpaperDirectory = folder;
            if (!wallpaperDirectory.mkdirs()) {

            } else {

                File f = new File(folder + "/" + fileName);

                // AppUtils.uniqueFile chooses the actual target from the proposed file, the folder
                // and the name.
                f = AppUtils.uniqueFile(f, folder, fileName);

                // Flag 0 is Base64.DEFAULT, the standard alphabet, with line breaks allowed in the
                // input.
                byte[] pdfAsBytes = Base64.decode(pdfBase64, 0);

                try (FileOutputStream os = new FileOutputStream(f)) {
                    os.write(pdfAsBytes);
                    os.flush();
                    os.close();

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String title = getResources().getString(R.string.succses_attachment_dialog_title);
                    String body = "Attachment is saved to " + folder.getAbsolutePath() + "/";
                    String ok_btn_txt = "Ok";
                    String open_btn_txt = "Open";

                    // Not cancelable, so the dialog closes only through Ok or Open; Open hands the
                    // written file to FileExportClickListener.
                    builder.setCancelable(false);
                    builder.setTitle(title);
                    builder.setMessage(body);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton(
                            ok_btn_txt,
                            new ClaimSubmitClickListener(this, 2));
                    builder.setNegativeButton(
                            open_btn_txt,
                            new FileExportClickListener(this, f, 1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // The folder already exists, so the file is written straight into it.
            File f = new File(folder + "/" + fileName);

            f = AppUtils.uniqueFile(f, folder, fileName);

            byte[] pdfAsBytes = Base64.decode(pdfBase64, 0);

            try (FileOutputStream os = new FileOutputStream(f)) {
                os.write(pdfAsBytes);
                os.flush();
                os.close();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String title = getResources().getString(R.string.succses_attachment_dialog_title);
                String body = "Attachment is saved to " + folder.getAbsolutePath() + "/";
                String ok_btn_txt = "Ok";
                String open_btn_txt = "Open";

                builder.setCancelable(false);
                builder.setTitle(title);
                builder.setMessage(body);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton(
                        ok_btn_txt,
                        new ClaimSubmitClickListener(this, 1));
                builder.setNegativeButton(
                        open_btn_txt,
                        new FileExportClickListener(this, f, 0));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the typed amount against the balance of its expense row and then re-evaluates every
     * row formula. rowContainer must hold one child per expenseItems entry, in the same order,
     * and each child needs its label, value and input views.
     */
    public static void recalculateExpenseAmounts(ERSEmployeeEditSavedActivity act, Editable s, String expenseID, EditText editTextFound) {

        // expenseID is "expenseMasterId|message shown when the balance is exceeded"
        String expenseMasterId, alertMessage;

        // A value without "|" throws on tmp[1]. The catch keeps the id already taken from tmp[0]
        // and empties the message, so "55" gives id "55" and message "".
        if (!(expenseID.equals(""))) {

            expenseMasterId = "";

            try {

                String tmp[] = expenseID.split("\\|");
                expenseMasterId = tmp[0];
                alertMessage = tmp[1];

            } catch (Exception e) {
                e.printStackTrace();
                alertMessage = "";
            }
        } else {
            alertMessage = "";
            expenseMasterId = "";
        }

        // Balance shown in the row of the edited expense
        String balance;

        // Every row is scanned and the last row whose shortCode matches supplies the balance. With
        // no match, or no id at all, the balance is 0.
        if (!(expenseMasterId.equals(""))) {

            balance = "0";

            for (int i = 0; i < act.expenseItems.size(); i++) {

                TextView tv2 = act.rowContainer.getChildAt(i).findViewById(R.id.textView_previewExpenseValue);

                if (expenseMasterId.equals(act.expenseItems.get(i).shortCode)) {
                    balance = tv2.getText().toString();
                    if (balance.equals(""))
                        balance = "0";
                }
            }
        } else {
            balance = "0";
        }

        // The balance and typed text must be whole numbers, because parseLong is not guarded here.
        // A value like "12.5" throws.
        long amount_bal = Long.parseLong(balance);

        String balAmount = s.toString();
        if (balAmount.equals(""))
            balAmount = "0";

        // For example, with a balance of 500, typing 300 leads to recalculation, while typing 600
        // resets the field to "0" and shows the alert. Without an id the balance is 0, so only an
        // amount of 0 passes.
        if (Long.parseLong(balAmount) <= amount_bal) {

            // Builds the code-to-value table from every row before any formula runs, with blank
            // values read as "0". A formula that refers to another formula row therefore sees that
            // row's value from before this pass.
            ArrayList<LabelValue> lv = new ArrayList<>();
            LabelValue lv_obj;

            for (int i = 0; i < act.expenseItems.size(); i++) {
                ClaimInfoItem cid;
                cid = act.expenseItems.get(i);

                View vi2 = act.rowContainer.getChildAt(i);

                TextView tv1 = vi2.findViewById(R.id.textView_previewExpenseLabel), tv2 = vi2.findViewById(R.id.textView_previewExpenseValue);
                EditText etxt = vi2.findViewById(R.id.editText_previewExpenseValue);
                String exMasterId = cid.shortCode;
                String val;

                if (cid.editable.equals("Y")) {

                    val = etxt.getText().toString();
                    if (val.equals(""))
                        val = "0";
                } else {

                    val = tv2.getText().toString();
                    if (val.equals(""))
                        val = "0";
                }

                lv_obj = new LabelValue();
                lv_obj.label = exMasterId;
                lv_obj.value = val;

                lv.add(lv_obj);
            }

            String formula, inputFlag;

            // Evaluate each row's formula with the current row values substituted
            for (int i = 0; i < act.expenseItems.size(); i++) {

                ClaimInfoItem cid = act.expenseItems.get(i);

                formula = cid.formula;
                inputFlag = cid.editable;

                // Rows with an empty formula keep their current value.
                if (!(formula.equals(""))) {

                    // The prefix makes the evaluator store the value in the variable "result",
                    // which is read back below.
                    // Row codes are replaced in one pass, the longest code first at each place.
                    // Example: formula "12+13" with row 12 = 100 and row 13 = 50 becomes
                    // "result = 100+50".
                    formula = "result = " + substituteCodes(formula, lv);

                    FormulaEvaluator evaluator = new FormulaEvaluator();

                    try {

                        // An evaluation error is only printed, and reading "result" below is still
                        // attempted.
                        evaluator.eval(formula);

                    } catch (EvalException ex) {
                        ex.printStackTrace();
                    }

                    try {
                        // The result goes through its string form and parseDouble, then is
                        // truncated toward zero, so 150.75 is shown as "150" and -2.5 as "-2".
                        String val = Long.toString(Double.valueOf(Double.parseDouble(String.valueOf(evaluator.get("result")))).longValue());

                        View vi3 = act.rowContainer.getChildAt(i);

                        TextView tv3 = vi3.findViewById(R.id.textView_previewExpenseLabel), tv4 = vi3.findViewById(R.id.textView_previewExpenseValue);
                        EditText etxt1 = vi3.findViewById(R.id.editText_previewExpenseValue);

                        // The result is written to whichever view holds the row's value: the
                        // EditText for editable rows, otherwise the TextView.
                        if (inputFlag.equals("Y"))
                            etxt1.setText(val);
                        else
                            tv4.setText(val);

                    } catch (EvalException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        } else {

            // The rejected amount is replaced with "0" before the alert appears.
            editTextFound.setText("0");

            try {
                // Any failure while hiding the keyboard, for example when no view has focus, is
                // swallowed so the alert still shows.
                InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
                }
            }
            catch (Exception e) {}

            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setCancelable(true);
            builder.setMessage(alertMessage);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton(
                    "Ok",
                    new ClaimSubmitClickListener(act, 3));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /** Replaces each row code of the formula by its row's value; substituted values are not scanned again. */
    static String substituteCodes(String formula, ArrayList<LabelValue> lv) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // At each position, the longest non-empty label that starts there wins. With labels "1"
        // and "12", the formula "12+1" becomes value(12) + "+" + value(1). When labels tie in
        // length, the earlier list entry is kept. Empty labels are skipped because a zero-length
        // match would never advance i.
        while (i < formula.length()) {
            LabelValue best = null;
            for (LabelValue item : lv) {
                if (!item.label.isEmpty() && formula.startsWith(item.label, i) && (best == null || item.label.length() > best.label.length()))
                    best = item;
            }
            if (best == null) {
                // Characters that start no label, such as operators and digits outside codes, are
                // copied unchanged one at a time.
                sb.append(formula.charAt(i++));
            } else {
                sb.append(best.value);
                i += best.label.length();
            }
        }
        return sb.toString();
    }
}
