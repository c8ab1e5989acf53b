/*
 * Runs a multi-step travel request form. onCreate reads session values from encrypted preferences
 * and posts a request with an empty input array to the summary-details endpoint, handing the reply
 * to a TravelResponseCallback. The static helpers buildStepViews and createFragments build one
 * header view and one CustomTravelFragment for each entry in blocks, keeping them aligned by
 * index. The buttons do not change pages themselves. They pass a command name to the fragment at
 * currentIndex, and goNext and goPrevious move the pager, switch button visibility and repaint the
 * step strip. submitData walks every block, reads the matching form section's views row by row,
 * and posts one JSON entry per filled active control to the same endpoint.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.NonSwipeableViewPager;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ResponseHandler3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import app.adapters2.MultiActionClickListener;
import app.approval.ui.DialogClickListener;
import app.util.StringUtils;
import common.AppConstants;
import common.BaseActivity;
import model.CategorySelection;
import model.ChoiceItem;
import model.FieldValuePair;
import model.FormField;
import model.Item;
import model.NamedList;
import model.TabConfig;
import app.network2.ApiClient;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-step travel form screen. Each category is one step: it gets a header in stepContainer and
 * a fragment in the pager, and steps are matched by their position in blocks.
 */
public class TravelViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; onCreate replaces it with the encrypted "mypre"
     * preferences each time it runs.
     */
    public static SharedPreferences preferences;
    public String mobileUserId;

    public HorizontalScrollView stepScroll;
    public LinearLayout stepContainer;
    public LayoutInflater inflater;
    public ImageView prevButton,nextButton;
    public Button saveButton, submitButton;
    public Toolbar toolbar;
    public NonSwipeableViewPager viewPager;
    public TravelPagerAdapter pagerAdapter;
    public ArrayList fragments;
    public String blockId;
    public String companyId, employeeId,appDesignVersion;
    /**
     * Index of the step that is shown, used for both the pager page and the header in
     * stepContainer; goNext never lets it pass lastPageIndex.
     */
    public int currentIndex = 0;
    /**
     * Starts as "0", but onCreate overwrites it with the "trfId" extra, which Android returns as
     * null when the intent has no such extra.
     */
    public String trfId="0";
    /**
     * Defines the steps in order; header i, fragment i and pager page i all belong to
     * blocks.get(i).
     */
    public final ArrayList<CategorySelection> blocks = new ArrayList<>();


    public ArrayList stepList;
    /**
     * Keyed by section code, then by row, then by column; submitData reads view [k][l] next to
     * field definition rows[k].items[l] of the same section, so both must keep the same layout.
     */
    public HashMap<String, ArrayList<ArrayList<View>>> sectionViews;
    public HashMap<String, ArrayList<ArrayList<ArrayList<ChoiceItem>>>> sectionTitles;
    public final ArrayList<TabConfig> formSections = new ArrayList<>();
    public HashMap<String, ArrayList<ArrayList<ArrayList<String>>>> sectionIds;
    /**
     * Same section/row/column layout as sectionViews; submitData sends an Item's label as the
     * value and its detail as the display text for DDL and CHK controls whose searchableCombo is
     * not "Y".
     */
    public HashMap<String,ArrayList<ArrayList<Item>>> defaultOptions;
    /**
     * Same layout as defaultOptions; used for TXT and TXA when searchableCombo is "Y", for DDL and
     * CHK when it is "Y", and for every REE control.
     */
    public HashMap<String,ArrayList<ArrayList<Item>>> selectedOptions;
    public ArrayList pendingSections;
    // Index of the last page of the pager
    public int lastPageIndex = 0;
    public String sessionKey;

    /**
     * submitData treats a section's row count as this list's size plus one; for example, a list of
     * 2 pairs gives rows 0, 1 and 2, and a section with an empty list still has row 0.
     */
    public HashMap<String, ArrayList<FieldValuePair>> rowCounts = new HashMap<>();


    /**
     * Rebuilds the step strip from scratch, so calling it again does not duplicate headers.
     */
    public static void buildStepViews(TravelViewActivity activity) {
        activity.stepContainer.removeAllViews();
        for (int i = 0; i < activity.blocks.size(); i++) {
            CategorySelection cat;
            View v = activity.inflater.inflate(R.layout.steps_header_layout, activity.stepContainer, false);
            TextView txt_title = v.findViewById(R.id.txt_title);
            TextView stepNoText = v.findViewById(R.id.step_no_text);
            cat = (CategorySelection) activity.blocks.get(i);
            txt_title.setText(cat.title);
            stepNoText.setText(Integer.toString(i + 1));
            View hrline_left = v.findViewById(R.id.hrline_left);
            View hrline_right = v.findViewById(R.id.hrline_right);
            // The first header loses its left connector and the last loses its right; with only
            // one block just the left connector is hidden, because the checks use else-if.
            if (i == 0) {
                hrline_left.setVisibility(View.GONE);
            } else if (i == activity.blocks.size() - 1) {
                hrline_right.setVisibility(View.GONE);
            }

            activity.stepContainer.addView(v);
            // Each header gets a MultiActionClickListener holding its own step index and mode 13.
            v.setOnClickListener(new MultiActionClickListener(i,13,activity));
        }
        // When the first step is showing, prev is hidden and header 0 is painted as the current
        // step; this reads child 0, so blocks must not be empty.
        if (activity.currentIndex == 0) {
            activity.prevButton.setVisibility(View.GONE);
            View v = activity.stepContainer.getChildAt(0);
            TextView stepNoText = v.findViewById(R.id.step_no_text);
            stepNoText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.shape_ongoing, null));
            stepNoText.setText(Integer.toString(0 + 1));

        }
        // Save is hidden during the build; goNext shows it again on the last page.
        activity.saveButton.setVisibility(View.GONE);
    }

    /**
     * Makes one fragment per block and gives each its index as the int argument "EXTRA_MESSAGE",
     * so fragment i can find blocks.get(i).
     */
    public static ArrayList createFragments(TravelViewActivity activity) {
        ArrayList fragments = new ArrayList();
        ArrayList<CategorySelection> cats = activity.blocks;
        for (int i = 0; i < cats.size(); i++) {
            CustomTravelFragment fragment = new CustomTravelFragment();
            Bundle bundle = new Bundle(1);
            bundle.putInt("EXTRA_MESSAGE", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    public final String checkDigit(int number) {
        // Adds a leading "0" to any number up to 9: 5 becomes "05", while 10 stays "10".
        return number <= 9 ? StringUtils.concat("0",number) : String.valueOf(number);
    }

    // Collects the entered values of every active control and posts them.
    public final void submitData(int currentIndex) {
        // Collects one JSON object per control that has a value; this array becomes the request's
        // TY_MOB_TRF_USER_INPUT.
        JSONArray x_MOB_TRF_USER_INPUT = new JSONArray();
        // Incremented only when an entry is built, so N_SLNO runs 1, 2, 3 with no gaps for skipped
        // controls.
        int slNo = 0;

        for (int j = 0; j < this.blocks.size(); j++) {
            CategorySelection selection = (CategorySelection) this.blocks.get(j);
            String sectionCode = selection.key;
            // Sections are matched to blocks by tabName equal to the block key, so entries come
            // out in step order, not in formSections order.
            for (int i = 0; i < this.formSections.size(); i++) {

                ArrayList<ArrayList<View>> curViews = this.sectionViews.get(sectionCode);

                if (((TabConfig) formSections.get(i)).tabName.equals(sectionCode)) {
                    // Needs an entry in rowCounts for every matched section code.
                    int rowCount = rowCounts.get(sectionCode).size() + 1;

                    for (int k = 0; k < rowCount; k++) {
                        ArrayList childCurViews = (ArrayList) curViews.get(k);

                        for (int l = 0; l < childCurViews.size(); l++) {
                            // The field definition is found by the same row and column as the
                            // view, which is why sectionViews and formSections must line up.
                            FormField ctrl = (FormField) ((NamedList) ((TabConfig) formSections.get(i)).rows.get(k)).items.get(l);

                            // Only controls whose active flag is "A" are sent; all others are
                            // skipped.
                            if (ctrl.active.equals("A")) {
                                String control_type = ctrl.ctrlType;
                                String isSave = ctrl.searchableCombo;
                                String value = "";
                                if (control_type.equals("TXT") || control_type.equals("TXA") || control_type.equals("DDL") ||
                                        control_type.equals("CHK") || control_type.equals("REE")) {

                                    if (control_type.equals("TXT") || control_type.equals("TXA") || control_type.equals("DDL") || control_type.equals("REE")) {
                                        if (childCurViews.get(l) instanceof EditText) {
                                            value = ((EditText) childCurViews.get(l)).getText().toString();
                                            // The placeholder text "--Select--" counts as no
                                            // choice, so the control is skipped.
                                            if (value.equals("--Select--")) {
                                                value = "";
                                            }
                                        }
                                    } else {
                                        if (control_type.equals("CHK")) {
                                            if (childCurViews.get(l) instanceof CheckBox) {
                                                if (((CheckBox) childCurViews.get(l)).isChecked()) {
                                                    // A checked box sends the marker "checkbox"; an
                                                    // unchecked box keeps the empty value and is not
                                                    // sent.
                                                    value = "checkbox";
                                                }
                                            }

                                        }

                                    }

                                    if (control_type.equals("TXT") || control_type.equals("TXA")) {
                                        if (!value.equals("")) {
                                            // For TXT and TXA, a "Y" flag means the sent value
                                            // comes from selectedOptions rather than from the
                                            // typed text; the typed text only decides whether an
                                            // entry is sent at all.
                                            if (isSave.equals("Y")) {
                                                slNo++;
                                                JSONObject jo = new JSONObject();
                                                String value_val = "";
                                                String displayText_val = "";
                                                try {
                                                    value_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).label;
                                                    displayText_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).detail;

                                                    // A label of "-1" is sent as an empty value.
                                                    if (value_val.equals("-1")) {
                                                        value_val = "";
                                                    }

                                                    jo.put("N_SLNO", slNo);
                                                    jo.put("N_CONTROL_ID", ctrl.controlId);
                                                    jo.put("S_VALUE", value_val);
                                                    jo.put("S_DISPAY_TEXT", displayText_val);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                x_MOB_TRF_USER_INPUT.put(jo);
                                            } else {
                                                slNo++;
                                                JSONObject jo = new JSONObject();
                                                // Typed text of exactly "-1" is sent as empty, and
                                                // the display text is always blank on this path.
                                                if (value.equals("-1")) {
                                                    value = "";
                                                }
                                                try {
                                                    jo.put("N_SLNO", slNo);
                                                    jo.put("N_CONTROL_ID", ctrl.controlId);
                                                    jo.put("S_VALUE", value);
                                                    jo.put("S_DISPAY_TEXT", "");

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                x_MOB_TRF_USER_INPUT.put(jo);
                                            }
                                        }
                                    } else if (control_type.equals("DDL") || control_type.equals("CHK")) {
                                        if (!value.equals("")) {
                                            // For DDL and CHK, a "Y" flag reads the pick from
                                            // selectedOptions and any other flag reads from
                                            // defaultOptions; the view's text or checked state
                                            // only decides whether an entry is sent.
                                            if (isSave.equals("Y")) {
                                                slNo++;
                                                JSONObject jo = new JSONObject();
                                                String value_val = "";
                                                String displayText_val = "";
                                                try {
                                                    value_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).label;
                                                    displayText_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).detail;

                                                    if (value_val.equals("-1")) {
                                                        value_val = "";
                                                    }

                                                    jo.put("N_SLNO", slNo);
                                                    jo.put("N_CONTROL_ID", ctrl.controlId);
                                                    jo.put("S_VALUE", value_val);
                                                    jo.put("S_DISPAY_TEXT", displayText_val);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                x_MOB_TRF_USER_INPUT.put(jo);
                                            } else {
                                                slNo++;
                                                JSONObject jo = new JSONObject();
                                                String value_val = "";
                                                String displayText_val = "";
                                                try {
                                                    value_val = (this.defaultOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).label;
                                                    displayText_val = (this.defaultOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).detail;

                                                    if (value_val.equals("-1")) {
                                                        value_val = "";
                                                    }

                                                    jo.put("N_SLNO", slNo);
                                                    jo.put("N_CONTROL_ID", ctrl.controlId);
                                                    jo.put("S_VALUE", value_val);
                                                    jo.put("S_DISPAY_TEXT", displayText_val);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                x_MOB_TRF_USER_INPUT.put(jo);

                                            }
                                        }
                                    } else if (control_type.equals("REE")) {
                                        // REE controls always take their value and display text
                                        // from selectedOptions, whatever their searchableCombo
                                        // flag.
                                        if (!value.equals("")) {
                                            slNo++;
                                            JSONObject jo = new JSONObject();
                                            String value_val = "";
                                            String displayText_val = "";
                                            try {
                                                value_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).label;
                                                displayText_val = (this.selectedOptions.get(((TabConfig) formSections.get(i)).tabName)).get(k).get(l).detail;

                                                if (value_val.equals("-1")) {
                                                    value_val = "";
                                                }

                                                jo.put("N_SLNO", slNo);
                                                jo.put("N_CONTROL_ID", ctrl.controlId);
                                                jo.put("S_VALUE", value_val);
                                                jo.put("S_DISPAY_TEXT", displayText_val);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            x_MOB_TRF_USER_INPUT.put(jo);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        String url = getResources().getString(R.string.mob_trf_pref_summary_details);

        // The request goes to the base URL plus the summary-details path, the same endpoint
        // onCreate uses for the initial load.
        url = AppConstants.baseUrl + AppConstants.mobTrfPrefSummaryDetails;


        JSONObject jsonObject = new JSONObject();

        try {
            // Same header fields as the load request in onCreate; only TY_MOB_TRF_USER_INPUT
            // differs, carrying the collected entries.
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("blockId", blockId);
            jsonObject.accumulate("trfId", trfId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("TY_MOB_TRF_USER_INPUT", x_MOB_TRF_USER_INPUT);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(this);

        // The reply is handled by a ResponseHandler3 that holds the submitting step index and mode
        // 2.
        ResponseHandler3 responseHandler = new ResponseHandler3(this,currentIndex,2);
        apiClient.post(url, jsonObject, responseHandler);

    }

    /**
     * Paints every header up to and including currentIndex as done (shape_ognext, no number), then
     * paints the current one again as ongoing with its number. For example, at currentIndex 2,
     * headers 0 and 1 are blank and header 2 shows "3".
     */
    public final void updateStepIndicator() {
        for (int i = 0; i <= currentIndex; i++) {
            View v = stepContainer.getChildAt(i);
            TextView stepNoText = v.findViewById(R.id.step_no_text);
            stepNoText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_ognext, null));
            stepNoText.setText("");

        }
        View v = stepContainer.getChildAt(currentIndex);
        TextView stepNoText = v.findViewById(R.id.step_no_text);
        stepNoText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_ongoing, null));
        stepNoText.setText(Integer.toString(currentIndex + 1));

        // Scrolls the strip so the current header's left edge is at the start of the visible area.
        int scrollTo = v.getLeft();
        int y = v.getTop();
        stepScroll.scrollTo(scrollTo, y);

    }

    public final void confirmAction(String act_title, String act_name) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or an outside tap closes the dialog without either button running.
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to ".concat(act_title));
        builder.setInverseBackgroundForced(true);
        // Yes passes act_name to a DialogClickHandler in mode 18; No uses a DialogClickListener in
        // mode 4.
        builder.setPositiveButton("Yes",
                new DialogClickHandler(18,this,act_name));
        builder.setNegativeButton("No",
                new DialogClickListener(4,this));
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public final void goNext() {
        currentIndex++;
        // Reaching or passing the last page pins the index to lastPageIndex, shows save and submit
        // and hides next; prev shows only when more than one page exists.
        if (currentIndex >= lastPageIndex) {
            viewPager.setCurrentItem(lastPageIndex);
            submitButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            currentIndex = lastPageIndex;
            if (currentIndex > 0) {
                prevButton.setVisibility(View.VISIBLE);
            }
        } else {
            viewPager.setCurrentItem(currentIndex);
            prevButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        }
        // The reset must come first: it repaints every header as not yet reached, and the update
        // then marks the done and current steps.
        resetStepIndicators();
        updateStepIndicator();


    }

    public final void goPrevious() {
        // Unlike goNext, this does not bound the index; the caller must not go back from step 0.
        currentIndex--;
        resetStepIndicators();
        updateStepIndicator();
        // Any earlier page hides save and submit and shows next, which undoes the last-page state
        // set by goNext.
        saveButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        viewPager.setCurrentItem(currentIndex);
        if (currentIndex == 0) {
            prevButton.setVisibility(View.GONE);
        }

    }

    public final void resetStepIndicators() {
        // The loop includes lastPageIndex, so stepContainer must hold at least lastPageIndex + 1
        // headers.
        for (int i = 0; i <= lastPageIndex; i++) {
            View v = stepContainer.getChildAt(i);
            TextView stepNoText = v.findViewById(R.id.step_no_text);
            stepNoText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_ogback, null));
            stepNoText.setText(Integer.toString(i + 1));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it.
        app.boxes.AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_dynamic_view);

        Intent intent = getIntent();
        // The block and travel request ids come from the launching intent and are sent with both
        // the load and the submit requests.
        blockId = intent.getStringExtra("block_Id");
        trfId=intent.getStringExtra("trfId");

        stepScroll = findViewById(R.id.stepScroll);
        stepContainer = findViewById(R.id.stepContainer);

        inflater = LayoutInflater.from(this);

        prevButton =  findViewById(R.id.prevButton);
        nextButton =  findViewById(R.id.nextButton);
        saveButton =  findViewById(R.id.saveButton);
        submitButton =  findViewById(R.id.submitButton);

        // All identity and session fields below are read from this store; any missing key becomes
        // an empty string, except app_design_version, which becomes "V".
        preferences = app.boxes.AppUtils.getEncryptedPrefs(this, "mypre");

        SharedPreferences.Editor editor = preferences.edit();

        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String mobileAppCode = preferences.getString("COMPANYCODE", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The shared section maps and the pending list are created before the load request is
        // posted.
        sectionViews = new HashMap<>();
        sectionTitles = new HashMap<>();
        sectionIds = new HashMap<>();
        defaultOptions = new HashMap<>();
        selectedOptions = new HashMap<>();
        pendingSections = new ArrayList();

        // Back-arrow taps and logo taps go to the same TravelNavClickListener class, in modes 0
        // and 1.
        toolbar.setNavigationOnClickListener(new TravelNavClickListener(this,0));

        ImageView app_logo = (ImageView) findViewById(R.id.app_logo);

        app_logo.setOnClickListener(new TravelNavClickListener(this,1));

        rowCounts = new HashMap<>();

        String url = getResources().getString(R.string.mob_trf_pref_summary_details);

        url = AppConstants.baseUrl + AppConstants.mobTrfPrefSummaryDetails;


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("blockId", blockId);
            jsonObject.accumulate("trfId", trfId);
            jsonObject.accumulate("SessionKey", sessionKey);
            // The first request sends an empty input array, so it only asks for the form and
            // submits nothing.
            jsonObject.accumulate("TY_MOB_TRF_USER_INPUT", new JSONArray());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(this);

        // The load reply goes to a TravelResponseCallback holding this activity and mode 0, not to
        // the ResponseHandler3 that submitData uses.
        TravelResponseCallback responseHandler = new TravelResponseCallback(this,0);
        apiClient.post(url, jsonObject, responseHandler);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        viewPager = findViewById(R.id.pager);

    }

    @Override
    public void onClick(View view) {
        // Each button forwards a command string ("nextbtn", "prevbtn", "savebtn" or "submitbtn")
        // to the fragment at currentIndex through handleAction; pagerAdapter must be set before
        // any button is tapped.
        switch (view.getId()) {
            case R.id.nextButton:
                pagerAdapter.getItem(currentIndex).handleAction("nextbtn");
                return;
            case R.id.prevButton:
                pagerAdapter.getItem(currentIndex).handleAction("prevbtn");
                return;
            case R.id.saveButton:
                pagerAdapter.getItem(currentIndex).handleAction("savebtn");
                return;
            case R.id.submitButton:
                pagerAdapter.getItem(currentIndex).handleAction("submitbtn");
                return;
            default:
                return;
        }
    }

    /**
     * Only calls super, so a configuration change does not rebuild anything in this activity.
     */
    @Override  public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
