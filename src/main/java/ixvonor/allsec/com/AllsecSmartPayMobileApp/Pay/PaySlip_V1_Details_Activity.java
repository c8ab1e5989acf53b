/*
 * Shows the details of one pay slip period. onCreate reads the session identifiers from the
 * "mypre" shared preferences and takes a title and a pipe-separated date range from the launching
 * intent's extras. It then posts two requests for that range. Both requests post a JSON body to
 * the same URL built from AppConstants and differ only in moduleId. fetchDeductionDetails passes
 * branch 1 to PaySlipDetailsHandler and fetchPayslipDetails passes branch 0, and that branch tells
 * the handler which reply it holds. The request methods read empId, companyId and sessionId, so
 * onCreate must set those before either method is called.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySlip_V1_Details_Activity extends BaseActivity {
    /**
     * Static, so every instance shares one preferences handle, and each onCreate replaces it.
     */
    public static SharedPreferences pref;
    public LinearLayout contentLayout, detailsLayout;
    public RelativeLayout relTopLayout;

    public String displayText = "", valueText = "";
    public TextView tvTitle;

    public ArrayList items;
    public ArrayList values;

    public String companyId;
    public String empId;
    public String sessionId;

    public ScrollView scrollView;
    public TextView messageText;

    public ImageView logoImage;

    public Toolbar toolbar;

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Posts moduleId "4" with the date range and the session identifiers. The result reaches
     * PaySlipDetailsHandler with branch 0 and is not returned from here.
     */
    public final void fetchPayslipDetails(String fromDate, String toDate) {

        String url = AppConstants.baseUrl + AppConstants.menuTitle;
        String message = getResources().getString(R.string.wait_savingdata);

        JSONObject obj = new JSONObject();
        // On a fresh object with distinct keys, accumulate acts like put; repeating a key would
        // turn its value into a JSON array.
        try {

            obj.accumulate("moduleId", "4");
            obj.accumulate("empId", empId);
            obj.accumulate("fromDate", fromDate);
            obj.accumulate("toDate", toDate);
            obj.accumulate("companyId", companyId);
            obj.accumulate("SessionKey", sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postPinChange(url, obj, new PaySlipDetailsHandler(this, 0));
    }

    /**
     * Same as fetchPayslipDetails except that it sends moduleId "5" and hands branch 1 to the
     * handler. The keys are added in a different order, but JSON objects are unordered.
     */
    public final void fetchDeductionDetails(String fromDate, String toDate) {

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

        ApiClient client = new ApiClient(this);
        client.postPinChange(url, obj, new PaySlipDetailsHandler(this, 1));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app.boxes.AppUtils.applyTheme(this);
        setContentView(R.layout.activity_ap_ms_pay_slip_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Branches 0, 1 and 2 of PaySlipDetailsClickListener go to the navigation icon, the menu
        // icon and the top layout. The listener class decides what each branch does.
        toolbar.setNavigationOnClickListener(new PaySlipDetailsClickListener(this, 0));

        pref = app.boxes.AppUtils.getSharedPreferences(this, "mypre");
        SharedPreferences.Editor edit = pref.edit();

        String userName = pref.getString("mobileUserName", "");
        // Missing keys fall back to empty strings, so the requests below are still sent, with
        // empty identifiers, rather than failing here.
        sessionId = pref.getString("sessionKey", "");
        companyId = pref.getString("companyId", "");
        empId = pref.getString("employeeId", "");
        String ePF = pref.getString("mobileUserId", "");


        tvTitle = findViewById(R.id.tv_icon_senttoemp);
        logoImage = findViewById(R.id.ivLeftSideMaximizeDetails);

        items = new ArrayList<>();
        values = new ArrayList<>();

        scrollView = findViewById(R.id.sv_slip_details);
        messageText = findViewById(R.id.tv_header_title);
        contentLayout = findViewById(R.id.rel_mailSend_Attachment);
        relTopLayout = findViewById(R.id.rel_mail_send_layout);
        ImageView ivMenu = findViewById(R.id.iv_header_menu);
        ivMenu.setOnClickListener(new PaySlipDetailsClickListener(this, 1));
        relTopLayout.setOnClickListener(new PaySlipDetailsClickListener(this, 2));

        detailsLayout = findViewById(R.id.linPaySlipDetailsLayout);

        // Without extras, no title is set and no request is made.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();

            displayText = bundle.getString("displaY_TEXT");
            valueText = bundle.getString("valuE_TEXT");

            String rights = bundle.getString("s_ALLOW_DOWNLOAD");
            String pyScrsns = bundle.getString("s_DOWNLOAD_MODULE");
            tvTitle.setText(displayText);

            String[] newDate;
            try {
                // valueText is expected as "from|to". The pipe is escaped because split takes a
                // regular expression, so "A|B" gives ["A", "B"]. A value with no pipe gives a
                // one-element array, newDate[1] throws, and the catch skips both requests.
                newDate = valueText.split("\\|");
                String fromDte = newDate[0];
                String tDte = newDate[1];
                // Deductions are requested before the pay slip. Both calls use the same two dates
                // and each builds its own ApiClient.
                fetchDeductionDetails(fromDte, tDte);
                fetchPayslipDetails(fromDte, tDte);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }

    }

}
