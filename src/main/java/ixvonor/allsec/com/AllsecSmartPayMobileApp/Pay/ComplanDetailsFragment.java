/*
 * Reads session values from preferences, wires the list, buttons and toolbar, and posts the load
 * request as soon as the view is created. Cancel and submit build one JSON object per row whose d
 * or k is "T" or "DL", read each value from that row's view, and post them with the four session
 * fields to the same URL. Submit first compares each d "T" row's entry with the maximum shown in
 * that row, and if one is over it shows a dialog instead of posting. detailItems and the ListView
 * rows are read by the same index, so element i must belong to row i.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ui.adapter.FormAdapter;
import app.boxes.AppUtils;
import common.AppConstants;
import dashboard.AlertOkListener;
import app.payslip.model.FieldEntry;
import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that loads, edits and posts comp-plan rows and handles its own confirm, cancel and
 * submit buttons. The three requests differ only in moduleId ("1" load, "2" cancel, "3" submit)
 * and in the PayConfigResponseHandler tag (0, 2, 1).
 */
public class ComplanDetailsFragment extends Fragment implements View.OnClickListener {
    public Toolbar toolbar;
    /**
     * Read from preferences in onCreateView and sent with every request; a key that was never
     * stored gives an empty string.
     */
    public String sessionKey, companyId, employeeId, userCode;
    public ListView detailList;
    /**
     * Built in onCreateView over headerItems and detailItems; confirm and a failed submit check
     * both call its setAllChecked(true).
     */
    public FormAdapter detailAdapter;
    /**
     * Listening starts in onCreateView; confirm and a failed submit check both leave submit as the
     * only visible one of the three buttons.
     */
    public Button submitButton;
    public Button cancelButton;
    public Button confirmButton;
    public android.widget.LinearLayout summaryLayout;
    public TextView grossText;
    public TextView deductionText;
    public TextView netText;
    public TextView taxText;
    public TextView bonusText;
    public TextView arrearText;
    public android.widget.TextView footerText;
    public LinearLayout statusLayout;
    public LinearLayout buttonBarLayout;
    public LinearLayout[] rowLayouts;
    /**
     * Raw list whose elements onClick casts to FieldEntry; element i must describe ListView row i,
     * since both are read by the same index.
     */
    public ArrayList detailItems;
    public ArrayList headerItems;
    /**
     * Static, so all instances share one reference and each onCreateView replaces it.
     */
    public static SharedPreferences sharedPrefs;
    /**
     * Read from "app_design_version", with "V" when the key is absent.
     */
    public String appDesignVersion;
    /**
     * Sends moduleId "1" with an empty complanDetails array, so the request carries only the
     * session fields.
     */
    public final void loadComplanData()
    {
        String POST_URL = AppConstants.baseUrl + AppConstants.apiPath;
        ApiClient apiClient;
        this.getResources().getString(R.string.json_str);
        JSONObject postData = new JSONObject();
        try {
            postData.accumulate("moduleId", "1");
            postData.accumulate("empId", employeeId);
            postData.accumulate("companyId", companyId);
            postData.accumulate("userCode", userCode);
            postData.accumulate("SessionKey", sessionKey);
            JSONArray subArr1 = new JSONArray();
            postData.accumulate("complanDetails",subArr1 );

        } catch (JSONException e) {
            // A JSONException is only printed; the request below still goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }

        // A new ApiClient is made for each request from the hosting activity; getActivity() is
        // null once the fragment is detached.
        apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(POST_URL, postData, new PayConfigResponseHandler(ComplanDetailsFragment.this,0));

    }
    @Override
    public final void onClick(View v) {
        String POST_URL;
        ApiClient apiClient;
        // i is shared by every loop in this method and reset by each loop header.
        int i=0;
        String value;
        switch (v.getId())
        {
            case R.id.confirm_button:
                // Confirm sends nothing; it marks every adapter row checked and swaps the buttons
                // so only submit remains.
                detailAdapter.setAllChecked(true);
                submitButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                break;
            case R.id.cancel_button:
                // Cancel posts the current row values without any maximum check.
                POST_URL = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject postData2 = new JSONObject();
                try {
                    postData2.accumulate("moduleId", "2");
                    postData2.accumulate("empId", employeeId);
                    postData2.accumulate("companyId", companyId);
                    postData2.accumulate("userCode", userCode);
                    postData2.accumulate("SessionKey", sessionKey);
                    JSONArray subArr = new JSONArray();
                    getResources().getString(R.string.submit_request);
                    // Every adapter row is read through getViewByPosition, off-screen rows
                    // included.
                    for (i=0;i<detailList.getAdapter().getCount();i++) {
                        View layout_mylistview = getViewByPosition(i, detailList );
                        // The value field of each row uses the row position as its view id
                        EditText detailValue = (EditText) layout_mylistview.findViewById(i);
                        // Option and label views are found by fixed ids, unlike the value
                        // EditText, which is found by row position.
                        EditText detailOption = (EditText) layout_mylistview.findViewById(R.id.TaxCurrVal);
                        TextView detailValueDL = (TextView) layout_mylistview.findViewById(R.id.FieldTopLabelValue);
                        TextView detailOptiondl = (TextView) layout_mylistview.findViewById(R.id.TaxLabelVal);
                        // A row is sent when d or k is "T" or "DL", and other rows are left out.
                        // For example, d "T" with k "X" yields S_SHORT_NAME from b, N_VALUE from
                        // the typed text and S_OPTION "0".
                        if (((FieldEntry)detailItems.get(i)).d.equals("T") || ((FieldEntry)detailItems.get(i)).d.equals("DL") ||
                                ((FieldEntry)detailItems.get(i)).k.equals("T") || ((FieldEntry)detailItems.get(i)).k.equals("DL")) {
                            JSONObject subMenuItems = new JSONObject();
                            subMenuItems.accumulate("S_SHORT_NAME", ((FieldEntry)detailItems.get(i)).b);

                            if (((FieldEntry)detailItems.get(i)).d.equals("T")) {
                                // N_VALUE comes from the position-id EditText when d is "T" and
                                // from the FieldTopLabelValue text when d is "DL".
                                value = detailValue.getText().toString().trim();
                                // Text is trimmed before the empty test, so a blank or all-space
                                // entry is sent as "0"; any other text is sent as it stands after
                                // trimming.
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("N_VALUE", value);
                            } else if (((FieldEntry)detailItems.get(i)).d.equals("DL")) {
                                value = detailValueDL.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("N_VALUE", value);
                            } else {
                                // Reached when only k qualifies the row.
                                subMenuItems.accumulate("N_VALUE", "0");
                            }

                            // S_OPTION follows the same rule with k, taking TaxCurrVal for "T" and
                            // TaxLabelVal for "DL".
                            if (((FieldEntry)detailItems.get(i)).k.equals("T")) {
                                value = detailOption.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("S_OPTION", value);
                            } else if (((FieldEntry)detailItems.get(i)).k.equals("DL")) {
                                value = detailOptiondl.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("S_OPTION", value);
                            } else {
                                // Reached when only d qualifies the row.
                                subMenuItems.accumulate("S_OPTION", "0");
                            }

                            subArr.put(subMenuItems);
                        }
                    }
                    // Added even when no row qualifies, giving an empty array.
                    postData2.accumulate("complanDetails",subArr);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                apiClient = new ApiClient(getActivity());
                apiClient.postPinChange(POST_URL, postData2, new PayConfigResponseHandler(ComplanDetailsFragment.this,2));

                break;
            // Submit checks first. Any "T" row whose entered number exceeds the number shown in
            // its AmtCurrVal blocks the post.
            case R.id.submit_button:
                    // Entered values must not exceed the maximum shown in the row
                    for (i = 0; i < this.detailList.getAdapter().getCount(); i++) {
                        View layout_mylistview = getViewByPosition(i, this.detailList);
                        EditText detailValue = layout_mylistview.findViewById(i);

                        TextView head = layout_mylistview.findViewById(R.id.AmtCurrVal);
                        // Only rows with d "T" are checked; "DL" values and all option fields go
                        // unchecked.
                        if (((FieldEntry)this.detailItems.get(i)).d.equals("T")) {
                            String enteredText = detailValue.getText().toString();
                            // An empty entry counts as 0, which passes any non-negative maximum.
                            if (enteredText.equals("")) {
                                enteredText = "0";
                            }
                            String maxText = head.getText().toString();
                            // An empty AmtCurrVal skips the check for that row.
                            if (!maxText.equals("")) {
                                // Neither text is trimmed, so anything Long.parseLong rejects,
                                // such as " 7" or "12.5", throws NumberFormatException out of
                                // onClick.
                                long maxValue = Long.parseLong(maxText);
                                long enteredValue = Long.parseLong(enteredText);
                                // A maximum of "5000" lets "5000" through and stops "5001".
                                if (enteredValue > maxValue) {

                                    // After a failure, rescans from the top so the dialog names
                                    // the first failing row, e.g. "Maximum <SettleBase text> is
                                    // 5000".
                                    int k;
                                    for(k = 0; k < this.detailList.getAdapter().getCount(); ++k) {
                                        View rowView = this.getViewByPosition(k, this.detailList);
                                        EditText rowValue = rowView.findViewById(k);
                                        // head is reassigned to each rescanned row's maximum view.
                                        head = rowView.findViewById(R.id.AmtCurrVal);
                                        TextView rowLabel = rowView.findViewById(R.id.SettleBase);
                                        String rowEntered;
                                        long eValue;
                                        if (((FieldEntry)detailItems.get(k)).d.equals("T")) {
                                            rowEntered = rowValue.getText().toString();
                                            if (rowEntered.equals("")) {
                                                rowEntered = "0";
                                            }

                                            String enteredValue1 = head.getText().toString();
                                            if (!enteredValue1.equals("")) {
                                                long maxValue1 = Long.parseLong(enteredValue1);
                                                eValue = Long.parseLong(rowEntered);
                                                // enteredValue1 is reused here to hold the row's
                                                // label text for the message.
                                                enteredValue1 = rowLabel.getText().toString();
                                                if (eValue > maxValue1) {
                                                    String message = "Maximum " + enteredValue1 + " is " + maxValue1;
                                                    // Sets the same button state that confirm produces,
                                                    // so the user can correct a value and submit again
                                                    // directly.
                                                    this.submitButton.setVisibility(View.VISIBLE);
                                                    this.confirmButton.setVisibility(View.GONE);
                                                    this.cancelButton.setVisibility(View.GONE);
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                                                    builder.setCancelable(true);
                                                    builder.setMessage(message);
                                                    builder.setInverseBackgroundForced(true);
                                                    builder.setPositiveButton("Ok", new AlertOkListener(29,ComplanDetailsFragment.this));
                                                    AlertDialog alertDialog = builder.create();
                                                    alertDialog.show();
                                                    this.detailAdapter.setAllChecked(true);
                                                    // Returns before any JSON is built, so nothing is
                                                    // posted.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // Also returns without posting if the rescan finds no failing
                                    // row.
                                    return;
                                }
                            }
                        }
                    }

                // Reached only when every checked row is within its maximum.
                POST_URL = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject postData = new JSONObject();
                try {
                    postData.accumulate("moduleId", "3");
                    postData.accumulate("empId", employeeId);
                    postData.accumulate("companyId", companyId);
                    postData.accumulate("userCode", userCode);
                    postData.accumulate("SessionKey", sessionKey);
                    JSONArray subArr = new JSONArray();
                    // Views are read again rather than reused from the check, and values are
                    // trimmed here, which the check does not do.
                    for (i=0;i<detailList.getAdapter().getCount();i++) {
                        View layout_mylistview = getViewByPosition(i, detailList );
                        EditText detailValue = (EditText) layout_mylistview.findViewById(i);
                        EditText detailOption = (EditText) layout_mylistview.findViewById(R.id.TaxCurrVal);

                        TextView detailValueDL = (TextView) layout_mylistview.findViewById(R.id.FieldTopLabelValue);
                        TextView detailOptiondl = (TextView) layout_mylistview.findViewById(R.id.TaxLabelVal);
                        if (((FieldEntry)detailItems.get(i)).d.equals("T") || ((FieldEntry)detailItems.get(i)).d.equals("DL") ||
                                ((FieldEntry)detailItems.get(i)).k.equals("T") || ((FieldEntry)detailItems.get(i)).k.equals("DL")) {
                            JSONObject subMenuItems = new JSONObject();
                            subMenuItems.accumulate("S_SHORT_NAME", ((FieldEntry)detailItems.get(i)).b);

                            if (((FieldEntry)detailItems.get(i)).d.equals("T")) {
                                value = detailValue.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("N_VALUE", value);
                            } else if (((FieldEntry)detailItems.get(i)).d.equals("DL")) {
                                value = detailValueDL.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("N_VALUE", value);
                            } else {
                                subMenuItems.accumulate("N_VALUE", "0");
                            }

                            if (((FieldEntry)detailItems.get(i)).k.equals("T")) {
                                value = detailOption.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("S_OPTION", value);
                            } else if (((FieldEntry)detailItems.get(i)).k.equals("DL")) {
                                value = detailOptiondl.getText().toString().trim();
                                if (value.equals("")) {
                                    value = "0";
                                }

                                subMenuItems.accumulate("S_OPTION", value);
                            } else {
                                subMenuItems.accumulate("S_OPTION", "0");
                            }

                            subArr.put(subMenuItems);
                        }
                    }
                    postData.accumulate("complanDetails",subArr);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                apiClient = new ApiClient(getActivity());
                apiClient.postPinChange(POST_URL, postData, new PayConfigResponseHandler(ComplanDetailsFragment.this,1));

                break;
        }

    }
    /**
     * Returns the view that shows row pos. With first visible position 3 and 5 children, rows 3 to
     * 7 come from getChildAt(pos - 3), so row 5 is child 2; row 9 falls outside that range and is
     * built by the adapter.
     */
    public final View getViewByPosition(int pos, ListView detailList) {
        final int firstListItemPosition = detailList.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + detailList.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            // Passing null as the recycled view makes the adapter build a new row view, so its
            // contents are only what FormAdapter binds for that position.
            return detailList.getAdapter().getView(pos, null, detailList);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return detailList.getChildAt(childIndex);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        View rootView =    (ViewGroup) inflater.inflate(R.layout.fragment_complan_details, null);

        toolbar =rootView. findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.yellow_dark));
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // Preferences come from AppUtils.getEncryptedPrefs under the name "mypre" and are kept in
        // the static field.
        sharedPrefs = AppUtils.getEncryptedPrefs(getActivity(),"mypre");
        sharedPrefs.edit();
        sharedPrefs.getString("mobileUserName", "");
        sessionKey=sharedPrefs.getString("sessionKey","");
        companyId=sharedPrefs.getString("companyId","");
        employeeId=sharedPrefs.getString("employeeId","");
        // The user code sent with each request is the stored "mobileUserId".
        userCode=sharedPrefs.getString("mobileUserId","");
        appDesignVersion =sharedPrefs.getString("app_design_version","V");
        // The navigation icon and the help image share one listener class, told apart by tags 0
        // and 1.
        toolbar.setNavigationOnClickListener(new DrawerNavigationClickListener(ComplanDetailsFragment.this,0));
        ImageView help2 = rootView.findViewById(R.id.help);

        help2.setOnClickListener(new DrawerNavigationClickListener(ComplanDetailsFragment.this,1));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        // The adapter is given these same list objects, which onClick later reads by index.
        headerItems = new ArrayList();
        detailItems = new ArrayList();
        this.detailList = rootView.findViewById(R.id.detail_listView);

        this.submitButton = rootView.findViewById(R.id.submit_button);
        this.cancelButton=rootView.findViewById(R.id.cancel_button);
        this.confirmButton=rootView.findViewById(R.id.confirm_button);
        this.summaryLayout = rootView.findViewById(R.id.summary_layout);
        this.grossText = rootView.findViewById(R.id.gross);
        this.deductionText = rootView.findViewById(R.id.deductions);
        this.netText = rootView.findViewById(R.id.net_pay);
        this.taxText = rootView.findViewById(R.id.taxes);
        this.bonusText = rootView.findViewById(R.id.bonus);
        this.arrearText = rootView.findViewById(R.id.loans_advances);
        this.buttonBarLayout = rootView.findViewById(R.id.complanLayout);

        this.submitButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.detailAdapter = new FormAdapter(getActivity(),this.headerItems,this.detailItems);
        this.detailList.setAdapter(this.detailAdapter);
        this.footerText = rootView.findViewById(R.id.footer);
        this.statusLayout = rootView.findViewById(R.id.status_layout);

        // Runs last, after every view field, both lists and the adapter are set.
        loadComplanData();

        return rootView;
    }
}
