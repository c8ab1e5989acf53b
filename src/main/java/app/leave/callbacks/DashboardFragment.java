/*
 * Fragment for the employee leave screen: onCreateView inflates the layout, fills session fields
 * and view references, and posts three requests, while the employee-details request goes out only
 * when loadEmployeeDetails is called, using whatever year holds then. Its public fields are shared
 * state: the listeners built here receive the fragment itself and, as LeaveMenuClickListener
 * shows, read those fields, so onCreateView must finish before they fire. A separate path lets a
 * null-view onClick open an image chooser, whose result onActivityResult turns into a file path
 * and a size string.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.async.CursorQueryLoader;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Employee leave dashboard. It reads session fields from encrypted prefs and fires four requests
 * whose replies reach LeaveSummaryResponseHandler under codes 0 to 3. It also wires the menu, the add
 * button and the six summary tiles to LeaveMenuClickListener codes 0 to 7.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance of this fragment shares it and each onCreateView replaces it.
     */
    public static SharedPreferences preferences;
    public ImageView arrowIcon;
    public LinearLayout expandableLayout;
    public ScrollView scrollView;
    /**
     * Resolved from the R.attr.theme_color attribute of the host's theme in onCreateView.
     */
    public int themeColor;
    public String userName;
    /**
     * Opened on the same "mypre" store as preferences; LeaveMenuClickListener commits its
     * retainkey values through the editor below.
     */
    public SharedPreferences editablePreferences;
    public SharedPreferences.Editor preferencesEditor;
    public String sessionKey;
    public String employeeId;
    public String companyId;
    /**
     * Defaults to "V" when app_design_version is absent; LeaveMenuClickListener compares it with
     * "V1" and "V" to pick how the title is set.
     */
    public String designVersion;
    /**
     * Not assigned in this class; loadEmployeeDetails sends the value it holds at call time, so a
     * caller chooses the year by setting this first.
     */
    public String year;
    public ArrayList listItems;
    public ArrayList summaryList;
    public String leavetype_id;
    /** The leave type and leave period of the balance row read last. */
    public String fileSize, pendingSessionToken;
    public ViewPager viewPager;
    public TextView pendingLeaveCountText;
    public TextView rejectedCountText;
    public TextView approvedCountText;

    public String extension;
    public TabLayout tabLayout;
    public TextView pendingCancelCountText;
    public TextView approvedCancelCountText;
    public TextView rejectedCancelCountText;
    public RelativeLayout pendingLeaveLayout;
    public RelativeLayout approvedLeaveLayout;
    public RelativeLayout rejectedLeaveLayout;
    public RelativeLayout pendingCancelLayout;
    public RelativeLayout approvedCancelLayout;
    public RelativeLayout rejectedCancelLayout;

    public double pendingAmount = 0;
    public double paidAmount = 0;
    public Double balance;
    public Uri selectedImageUri;
    public AlertDialog.Builder dialogBuilder;
    public TextInputEditText searchInput;
    /**
     * Request code shared by the chooser launch in onClick and the check in onActivityResult; both
     * must see the same value.
     */
    public final int IMG = 1;


    /**
     * Launches EmployeeCancellationTabsActivity with the tab index in the cancel_selectedposition
     * extra; LeaveMenuClickListener passes 0, 1 or 2. Does nothing while detached, since
     * getActivity() is then null.
     */
    public final void openCancellationTabs(int position) {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), EmployeeCancellationTabsActivity.class);
            i.putExtra("cancel_selectedposition", position);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }

    }

    /**
     * Same as openCancellationTabs, but for EmployeeLeaveRequestTabsActivity with an extra named
     * selectedposition.
     */
    public final void openLeaveRequestTabs(int position) {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), EmployeeLeaveRequestTabsActivity.class);
            i.putExtra("selectedposition", position);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }
    }


    /**
     * Posts the employee-details request with the current value of year. The reply is routed
     * through LeaveSummaryResponseHandler code 1.
     */
    public final void loadEmployeeDetails()
    {
        String url = AppConstants.baseUrl + AppConstants.employeeDetailsPath;

        String response_ = this.getResources().getString(R.string.response_);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", "7");
            jsonBody.accumulate("empId", this.employeeId);
            jsonBody.accumulate("companyId",this.companyId);
            jsonBody.accumulate("role", "Employee");
            jsonBody.accumulate("year", this.year);
            jsonBody.accumulate("SessionKey", this.sessionKey);

        } catch (JSONException e) {
            // A JSONException is only printed; the body built so far is still posted below.
            e.printStackTrace();
        }


        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postWithChangeListener(url,jsonBody,new LeaveSummaryResponseHandler(this,1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root's layout params are not taken from container and
        // the view is not attached here; the fragment manager attaches the returned view.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.leave_employee_dashboard, null);
        arrowIcon = v.findViewById(R.id.arrow_icon_main);
        expandableLayout = v.findViewById(R.id.leave_menu_layout);
        // The menu starts collapsed with the down arrow, the state LeaveMenuClickListener code 0
        // toggles from.
        expandableLayout.setVisibility(View.GONE);


        arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_arrow_down, null));
        RelativeLayout relativeLayout = v.findViewById(R.id.leave_main_menu);
        relativeLayout.setOnClickListener(new LeaveMenuClickListener(this,0));

        scrollView = v.findViewById(R.id.leave_dashboard_layout);
        themeColor = ThemeUtils.getThemeColor(getActivity(), R.attr.theme_color);
        // Session values are read before any request body is built below, since every body carries
        // employeeId, companyId and sessionKey; a missing key yields an empty string.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        editablePreferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferencesEditor = editablePreferences.edit();
        userName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        designVersion = preferences.getString("app_design_version", "V");


        FloatingActionButton addLeaveRequestBtn = v.findViewById(R.id.addleaverequest);
        addLeaveRequestBtn.setOnClickListener(new LeaveMenuClickListener(this, 1));


        final TextView userNameText = v.findViewById(R.id.user_name);
        userNameText.setText(userName);

        final ImageView applyLeaveBtn = v.findViewById(R.id.leave_apply_btn);
        viewPager = v.findViewById(R.id.pager);
        final TextView viewCalendarBtn = v.findViewById(R.id.leave_calendar);

        searchInput = v.findViewById(R.id.homeSearchInput);
        // New lists on each onCreateView, so earlier contents are discarded when the view is
        // recreated.
        listItems = new ArrayList<>();
        summaryList = new ArrayList<>();


        String url = AppConstants.baseUrl + AppConstants.leaveDashboardPath;

        String response_ = this.getResources().getString(R.string.response_);

        JSONObject jsonBody = new JSONObject();
        try {
            // Each request in this method carries its own fixed moduleId string along with the
            // same employee, company and session fields.
            jsonBody.accumulate("moduleId", "18");
            jsonBody.accumulate("empId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient apiClient = new ApiClient(getActivity());
        // Code 0 routes the dashboard reply inside LeaveSummaryResponseHandler.
        apiClient.postWithChangeListener(url,jsonBody,new LeaveSummaryResponseHandler(this,0));


        pendingLeaveCountText = v.findViewById(R.id.pending_leave_count);
        rejectedCountText = v.findViewById(R.id.rejected_leave_count);
        approvedCountText = v.findViewById(R.id.approved_leave_count);
        tabLayout = v.findViewById(R.id.tabLayout);

        rejectedLeaveLayout = v.findViewById(R.id.rejected_leave_layout);
        approvedLeaveLayout = v.findViewById(R.id.approved_leave_layout);
        pendingLeaveLayout = v.findViewById(R.id.pending_leave_layout);

        pendingCancelLayout = v.findViewById(R.id.pending_cancellation_layout);
        // Each cancellation tile gets its own LeaveMenuClickListener code; the code, not the view,
        // decides which retainkey and tab position that listener uses.
        pendingCancelLayout.setOnClickListener(new LeaveMenuClickListener(this, 2));

        rejectedCancelLayout = v.findViewById(R.id.rejected_cancellation_layout);
        rejectedCancelLayout.setOnClickListener(new LeaveMenuClickListener(this, 3));

        approvedCancelLayout = v.findViewById(R.id.approved_cancellation_layout);
        approvedCancelLayout.setOnClickListener(new LeaveMenuClickListener(this, 4));

        // Leave request tiles take codes 5, 6 and 7; code 7 is handled by the listener's default
        // branch.
        rejectedLeaveLayout.setOnClickListener(new LeaveMenuClickListener(this, 5));

        approvedLeaveLayout.setOnClickListener(new LeaveMenuClickListener(this, 6));

        pendingLeaveLayout.setOnClickListener(new LeaveMenuClickListener(this, 7));

        pendingCancelCountText = v.findViewById(R.id.pending_cancellation_count);
        approvedCancelCountText = v.findViewById(R.id.approved_cancellation_count);

        rejectedCancelCountText = v.findViewById(R.id.rejected_cancellation_count);

        final LinearLayout guidelineLayout = v.findViewById(R.id.guideline_container);
        final LinearLayout holidaysLayout = v.findViewById(R.id.holiday_container);

        // AttendanceTouchListener code 5 and ResponseDispatcher code 23 both receive this
        // fragment; what those codes do is decided inside those classes.
        searchInput.setOnTouchListener(new AttendanceTouchListener(5, this));
        BottomNavigationView navigation = v.findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new ResponseDispatcher(23, this));


        String url2 = AppConstants.baseUrl + AppConstants.leaveRequestSummaryPath;

        String response_2 = this.getResources().getString(R.string.response_);

        JSONObject jsonBody2 = new JSONObject();
        try {
            jsonBody2.accumulate("moduleId", "5");
            jsonBody2.accumulate("empId", employeeId);
            jsonBody2.accumulate("companyId", companyId);
            jsonBody2.accumulate("role", "Employee");
            jsonBody2.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient apiClient2 = new ApiClient(getActivity());
        apiClient2.postWithChangeListener(url2,jsonBody2,new LeaveSummaryResponseHandler(this,2));


        String url3 = AppConstants.baseUrl + AppConstants.cancellationSummaryPath;

        String response_3 = this.getResources().getString(R.string.response_);

        JSONObject jsonBody3 = new JSONObject();
        try {
            jsonBody3.accumulate("moduleId", "6");
            jsonBody3.accumulate("empId", employeeId);
            jsonBody3.accumulate("companyId", companyId);
            jsonBody3.accumulate("role", "Employee");
            jsonBody3.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient apiClient3 = new ApiClient(getActivity());
        apiClient3.postWithChangeListener(url3,jsonBody3,new LeaveSummaryResponseHandler(this,3));


        return v;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled; an empty grantResults, as when the request is
        // interrupted, counts as denied.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        int IMG = this.IMG;


        //Detects request codes
        String picturePath = null;
        // The picked URI is turned into a file path by querying its MediaStore.Images.Media.DATA
        // column; a null cursor, a missing column or an empty cursor leaves picturePath null.
        if (resultCode == Activity.RESULT_OK && requestCode == IMG && data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            CursorQueryLoader qc = new CursorQueryLoader(getActivity(), selectedImage, filePath);
            Cursor c = qc.loadCursor();
            if (c != null) {
                int columnIndex = c.getColumnIndex(filePath[0]);
                if (columnIndex >= 0 && c.moveToFirst()) {
                    picturePath = c.getString(columnIndex);
                }
                // Closed once read, whether or not a row was found.
                c.close();
            }
        }


        if (requestCode == IMG && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)

        {

            selectedImageUri = data.getData();

            try {
                // Falls back to the URI's own path when the query gave nothing; for a content URI
                // that path need not exist on disk, and then isFile() is false and no size is
                // computed.
                String path = picturePath != null ? picturePath : data.getData().getPath();

                File file1 = new File(path);
                file1.getAbsolutePath();


                if (file1.exists()) {
                    long length = file1.length();
                }

                long length = file1.length();
                if (file1.isFile()) {
                    length = file1.length();
                    double bytes = (double) length;
                    String fileSize;
                    // Size is scaled in steps of 1024 and rounded to two decimals: 2560 bytes
                    // gives 2560/1024 = 2.5, Math.round(250)/100.0 = 2.5, so "2.5KB"; 500 bytes
                    // gives "500.0B" because bytes is a double.
                    if (bytes < 1024) {
                        fileSize = String.valueOf(bytes).concat("B");
                    } else if (bytes >= 1024 && bytes < 1024 * 1024) {
                        double kilobyte = bytes / 1024;
                        fileSize = String.valueOf((Math.round(kilobyte * 100) / 100.0)).concat("KB");
                    } else {
                        // Example: 3145728 / 1048576 = 3.0, giving "3.0MB".
                        double megabyte = bytes / (1024 * 1024);
                        fileSize = String.valueOf((Math.round(megabyte * 100) / 100.0)).concat("MB");
                    }

                }

            } catch (Exception ex) {
            }

            try {
                // getBitmap decodes the whole image through the content resolver; only IOException
                // is caught, so getActivity() must be non-null here.
                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);

            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The loaded bitmap has no target.

        }
    }

    @Override
    public final void onClick(View view) {

        // Only a null view opens the image chooser; a call with a real view, as from a click, does
        // nothing. The result returns to onActivityResult under request code IMG.
        if (view == null) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMG);
        }
    }

}
