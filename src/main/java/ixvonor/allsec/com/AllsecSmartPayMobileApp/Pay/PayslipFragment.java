/*
 * Builds the pay slip screen. onCreateView wires up the views and listeners, reads the session
 * identifiers from "mypre", and at once posts a moduleId "3" request whose reply goes to
 * PaySlipResponseCallback branch 1. Period requests (moduleId "4" and "5") and the file download
 * (the moduleId field, "6" by default) post to the same URL using the shared empId, companyId and
 * sessionId fields, so they rely on onCreateView having run. The download reply reaches
 * PayslipResponseHandler branch 0, which calls savePayslipPdf. Permission results with code 602
 * gate that download.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupCollapseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupExpandListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.attachment2.ExpandableMenuAdapter;
import app.network2.ApiClient;
import app.payslip.model.CodeNameModel;
import app.payslip.model.KeyValueModel;
import app.payslip.model.LabelTextModel;
import app.payslip.model.PayslipMonthItem;
import common.AppConstants;
import adapter.EmployeeListAdapter;
import app.insurance.response.DialogChoiceListener;
import pdf.PermissionDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayslipFragment extends Fragment {
    public static SharedPreferences preferences;
    public final ArrayList<CodeNameModel> selectedItems = new ArrayList<>();
    public EmployeeListAdapter listAdapter;
    public AlertDialog.Builder dialogBuilder;
    public CodeNameModel[] items;
    public FileOutputStream outputStream;
    public ImageView headerImage;
    public View footerView;
    public RelativeLayout emptyLayout;
    public TextView titleText;
    public TextView iconText;
    public TextInputEditText searchInput;
    public ListView listView;
    public ExpandableListView expandableList;
    public LinearLayout contentLayout;
    public ArrayList children;
    public String empId;
    public ArrayList<PayslipMonthItem> groups;
    public String companyId;
    public ExpandableMenuAdapter adapter;
    /**
     * headers and detailsMap are created in onCreateView and handed to ExpandableMenuAdapter when
     * it is built.
     */
    public ArrayList<LabelTextModel> headers;
    public HashMap<LabelTextModel, ArrayList<KeyValueModel>> detailsMap;
    /**
     * Starts at -1, which is not a valid group position.
     */
    public int expandedGroup = -1;
    public Toolbar toolbar;
    public String sessionId;
    public String ePF;
    /**
     * fromDate, toDate and moduleId are read by requestPayslipFile. The dates start empty, so a
     * download requested before they are set sends empty dates.
     */
    public String fromDate = "";
    public String toDate = "";
    public String moduleId = "6";

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed; the activity result API requires this before the fragment starts. Results go to
     * DispatchHandler branch 4.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new DispatchHandler(4, this)
    );

    /**
     * Static form that takes the fragment explicitly. It posts moduleId "4" for the given range
     * using the fragment's identifiers, and the reply goes to PaySlipResponseCallback branch 0.
     */
    public static void fetchPayslipsForPeriod(PayslipFragment fragment, String fromDate, String toDate) {

        String url = AppConstants.baseUrl + AppConstants.menuTitle;
        String message = fragment.getResources().getString(R.string.wait_savingdata);

        JSONObject obj = new JSONObject();
        try {

            obj.accumulate("moduleId", "4");
            obj.accumulate("empId", fragment.empId);
            obj.accumulate("fromDate", fromDate);
            obj.accumulate("toDate", toDate);
            obj.accumulate("companyId", fragment.companyId);
            obj.accumulate("SessionKey", fragment.sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(fragment.getActivity());
        client.postPinChange(url, obj, new PaySlipResponseCallback(fragment, 0));
    }

    /**
     * Decodes fileDataBase64 and writes it as fileName.pdf in folder. AppUtils.uniqueFile supplies
     * the final File, and the canonical-path check requires that file to lie under folder before
     * anything is written; otherwise the method returns with no dialog. After writing, a
     * non-cancelable dialog reports the folder. DialogClickHandler branch 3 handles Ok, and
     * DialogChoiceListener branch 11 handles Open, receiving the written file.
     */
    public static void savePayslipPdf(PayslipFragment fragment, File folder, String fileName, String fileDataBase64) {
        String fullPath = folder + "/" + fileName + ".pdf";
        File file = new File(fullPath);
        file = app.boxes.AppUtils.uniqueFile(file, folder, fileName + ".pdf");
        // Decoding happens before the try, so malformed Base64 raises IllegalArgumentException to
        // the caller instead of reaching the IOException handlers.
        byte[] encodedCompress = Base64.decode(fileDataBase64, Base64.DEFAULT);
        try {

            if (!isInsideFolder(file, folder)) {
                return;
            }
            // try-with-resources closes the stream even if write fails. fragment.outputStream
            // keeps a reference to the stream, which is closed once this block ends.
            try (FileOutputStream out = new FileOutputStream(file)) {
                fragment.outputStream = out;
                out.write(encodedCompress);
                out.flush();
            }
            // The file is already written at this point, so a detached fragment only skips the
            // dialog.
            if (fragment.getActivity() == null) return;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());

            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(fragment.getActivity().getResources().getString(R.string.success));

            // The message names the folder, with a trailing slash, not the file.
            String path = folder.getAbsolutePath() + "/";
            alertDialogBuilder.setMessage("Pay Slip is saved to " + path);
            alertDialogBuilder.setInverseBackgroundForced(true);
            alertDialogBuilder.setPositiveButton("Ok", new DialogClickHandler(3, fragment));
            alertDialogBuilder.setNegativeButton("Open", new DialogChoiceListener(11, fragment, file));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and requires the file path
     * to start with the folder path plus a separator. For example, with folder /a/Download,
     * /a/Download/x.pdf passes, while /a/Downloads/x.pdf fails because the separator is required.
     * The folder itself also fails.
     */
    private static boolean isInsideFolder(File file, File folder) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint({"NonConstantResourceId", "InflateParams"})
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container.
        View view = (ViewGroup) inflater.inflate(R.layout.activity_ap_ms_pay_slip, null);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new PaySlipClickListener(this, 0));

        ImageView ivMenu = view.findViewById(R.id.iv_header_menu);
        ivMenu.setOnClickListener(new PaySlipClickListener(this, 1));

        listView = view.findViewById(R.id.lst_findEmplistPayslip);
        headerImage = view.findViewById(R.id.ivLeftSideMaximize);
        emptyLayout = view.findViewById(R.id.rel_no_data_found);
        contentLayout = view.findViewById(R.id.linMainLayoutPayslip);
        // The employee list starts hidden.
        listView.setVisibility(View.GONE);
        Drawable img = ResourcesCompat.getDrawable(getResources(), R.drawable.down_arrow, null);
        headerImage.setImageDrawable(img);
        titleText = view.findViewById(R.id.tv_header_title);
        searchInput = view.findViewById(R.id.et_empDatailsPayslip);
        iconText = view.findViewById(R.id.tv_icon_senttoempPayslip);
        footerView = view.findViewById(R.id.view555);

        // Reassigns the static preferences field, which is shared across instances.
        preferences = app.boxes.AppUtils.getSharedPreferences(getActivity(), "mypre");
        SharedPreferences.Editor edit = preferences.edit();
        // Loads an icon font from the app assets, used to draw the glyph in iconText.
        Typeface iconFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        iconText.setTypeface(iconFont);

        // Missing keys default to empty strings, which are later sent as they are in every
        // request.
        String userName = preferences.getString("mobileUserName", "");
        sessionId = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        empId = preferences.getString("employeeId", "");
        ePF = preferences.getString("mobileUserId", "");


        expandableList = view.findViewById(R.id.simpleExpandableListViewPayslip);
        headers = new ArrayList<>();
        detailsMap = new HashMap<>();
        // The adapter is bound to the still-empty headers and detailsMap before any data has
        // arrived.
        adapter = new ExpandableMenuAdapter(getActivity(), headers, detailsMap, 2);
        expandableList.setAdapter(adapter);

        groups = new ArrayList<>();
        children = new ArrayList<>();

        // The touch, collapse and expand listeners come from the Attendance package and are
        // selected by branch values 12 and 2.
        searchInput.setOnTouchListener(new AttendanceTouchListener(12, this));
        expandableList.setOnGroupCollapseListener(new AttendanceGroupCollapseListener(2, this));
        expandableList.setOnGroupExpandListener(new AttendanceGroupExpandListener(2, this));

        // The first request carries no dates, only moduleId "3" and the session identifiers.
        String url = AppConstants.baseUrl + AppConstants.menuTitle;
        String message = getResources().getString(R.string.wait_savingdata);

        JSONObject obj = new JSONObject();
        try {

            obj.accumulate("moduleId", "3");
            obj.accumulate("empId", empId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("SessionKey", sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(getActivity());
        client.postPinChange(url, obj, new PaySlipResponseCallback(this, 1));

        // These click listeners are attached only after the first request has been posted.
        emptyLayout.setOnClickListener(new PaySlipClickListener(this, 2));
        iconText.setOnClickListener(new PaySlipClickListener(this, 3));
        return view;
    }

    /**
     * Sends the current moduleId, fromDate, toDate and ePF (as userCode), so callers must set
     * those fields first. It uses postDialogRequest rather than postPinChange, and
     * PayslipResponseHandler branch 0 saves the returned file.
     */
    public final void requestPayslipFile() {

        String url = AppConstants.baseUrl + AppConstants.menuTitle;

        JSONObject object = new JSONObject();
        try {

            object.accumulate("moduleId", moduleId);
            object.accumulate("empId", empId);
            object.accumulate("companyId", companyId);
            object.accumulate("fromDate", fromDate);
            object.accumulate("toDate", toDate);
            object.accumulate("userCode", ePF);
            object.accumulate("SessionKey", sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(getActivity());
        client.postDialogRequest(url, object, new PayslipResponseHandler(this, 0));
    }

    /**
     * Instance method, unlike fetchPayslipsForPeriod. It posts moduleId "5" for the range, and the
     * reply goes to PaySlipResponseCallback branch 2.
     */
    public final void fetchDeductionsForPeriod(String fromDate, String toDate) {

        String url = AppConstants.baseUrl + AppConstants.menuTitle;
        String message = getResources().getString(R.string.wait_savingdata);

        JSONObject obj = new JSONObject();
        try {
            obj.accumulate("moduleId", "5");
            obj.accumulate("empId", empId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("fromDate", fromDate);
            obj.accumulate("toDate", toDate);
            obj.accumulate("SessionKey", sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(getActivity());
        client.postPinChange(url, obj, new PaySlipResponseCallback(this, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int requestcode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestcode, permissions, grantResults);
        // Only request code 602 is handled; any other code just reaches the superclass.
        if (requestcode == 602) {
            if (requestcode == 602) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                HashMap<String, Integer> perms = new HashMap<>();

                // WRITE_EXTERNAL_STORAGE is preset to granted. If it was not part of the request,
                // the download goes ahead. Only an explicit denial shows the permission dialog.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Each permission is paired with the result at the same index, so a returned entry
                // overrides the preset value.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // The preset entry means the key is always present, so unboxing the Integer here
                // never meets null.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPayslipFile();
                } else {
                    // A denial shows PermissionDialog instead of starting the download.
                    PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                    permissionDialog.showPermissionDialog();
                }
            }
        }
    }
}
