/*
 * Turns a server JSON reply into screen changes on an ERS_TRF_DashboardActivity, with the mode set
 * at construction choosing the branch. Mode 0 checks authenticationResponse and, on code 200,
 * shows one dialog per requestDetails entry. Any other mode rebuilds the dashboard in turn: claim
 * batches and their tiles, claim summary cards, the user note, the attachment list and the
 * approver pickers. Each list is cleared on the activity before it is refilled. Because the
 * handler changes views, it must run on the main thread. On any code other than 200, both modes
 * toast the message and log the user out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.adapters2.MultiActionClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * One instance serves one request type: onError and onResponse both switch on mode, and every
 * result is written into the activity rather than returned.
 */
public final class ERSDashboardResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * Every update goes into this activity's public lists, flags and containers. Those fields must
     * already be non-null when a response arrives, since they are cleared or read without checks.
     */
    public final ERS_TRF_DashboardActivity activity;
    /**
     * 0 selects the dialog branch; every other value selects the dashboard rebuild in onResponse,
     * while onError reacts only to 0.
     */
    public final int mode;

    public ERSDashboardResponseHandler(ERS_TRF_DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(String msg, String status) {
        // Only mode 0 shows the error text, as a long toast. For mode 1 and any other value the
        // error passes with no visible sign.
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            case 1:
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // The JSON getters below throw JSONException when a key is missing, or when an array or
        // object is expected and something else is found. That ends the parse part-way, and lists
        // already cleared stay empty.
        switch (this.mode) {
            case 0:
                final Context context = this.activity;
                // Unlike the default branch, these values are compared without trimming.
                JSONObject jsonObject = response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                // Only the exact text "200" counts as success; any other code, including an empty
                // one, takes the else path.
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // Each entry builds and shows its own non-cancelable dialog at once, so two
                    // entries put two dialogs on screen. Each Ok button passes that entry's
                    // redirectScreen, action 9 and this handler to DialogOptionClickListener.
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject x1 = requestDetails.getJSONObject(i);
                        String jsonCCode = x1.getString("responseCode");
                        String jsonCMsg = x1.getString("responseMessage");
                        String jsonRedirect = x1.getString("redirectScreen");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setMessage(jsonCMsg);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogOptionClickListener(9, this, jsonRedirect));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    // The message is toasted first. Only a redirectScreen of exactly "Login" also
                    // calls SlidingDrawer.userLogout with this context.
                    Toast.makeText(context.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
                break;
            default:
                // The dashboard branch works in order: batches, summary cards, batch grid, note
                // and claim details, then approvers. An exception in one step leaves every later
                // part showing the previous reply.
                final ERS_TRF_DashboardActivity activity = this.activity;

                JSONObject jsonObject1 = response.getJSONObject("authenticationResponse");
                // Each field is trimmed before it is compared, so spaces around the code or the
                // redirect value do not change the path.
                String responseCode1 = jsonObject1.getString("responseCode").trim();
                String responseMessage1 = jsonObject1.getString("responseMessage").trim();
                String redirectScreen1 = jsonObject1.getString("redirectScreen").trim();
                if (responseCode1.equals("200")) {
                    // Batches are cleared before requestDetails is checked. A reply with an empty
                    // requestDetails array therefore leaves no batches, while claimInfoList, the
                    // summary cards and the batch grid keep the previous reply's content.
                    activity.claimBatches.clear();
                    /*--------- parse claim details response ---------*/
                    JSONArray requestDetails1 = response.getJSONArray("requestDetails");
                    if (requestDetails1.length() > 0) {
                        // Only the first requestDetails entry is read. It carries both the tab
                        // rows and the claimInfo array parsed further down.
                        JSONObject ClaimInfo = requestDetails1.getJSONObject(0);
                        String tabName = ClaimInfo.getString("tabName");
                        String tabSequence = ClaimInfo.getString("tabSequence");
                        String columnCount = ClaimInfo.getString("columncount");
                        String grid_or_Plain = ClaimInfo.getString("grid_or_Plain");
                        JSONArray trfTabRows = ClaimInfo.getJSONArray("trfTabRows");
                        // Each trfTabRows entry becomes one ClaimBatch, added in reply order. Its
                        // rowConfig entries become that batch's controls in the same order, which
                        // the grid below relies on when it pairs them two per row.
                        for (int i = 0; i < trfTabRows.length(); i++) {
                            JSONObject x8 = trfTabRows.getJSONObject(i);
                            String rowNo = x8.getString("s_ROW_NO").trim();
                            String Icon = x8.getString("icon").trim();
                            // A JSON null comes back from getString as the text "null". That text
                            // is mapped to an empty string here and throughout this method.
                            if (Icon.equals("null")) {
                                Icon = "";
                            }
                            JSONArray rowConfig = x8.getJSONArray("rowConfig");
                            ArrayList<app.model6.RequestDetails> details = new ArrayList<>();
                            for (int j = 0; j < rowConfig.length(); j++) {
                                JSONObject x16 = rowConfig.getJSONObject(j);
                                String trf_row_no = androidx.lifecycle.JsonFieldHelper.getTrimmedString(x16, "s_ROW_NO", "n_BLOCK_ID");
                                // Every key read from a rowConfig entry must exist, because
                                // getString throws on a missing key and aborts the whole dashboard
                                // parse.
                                String displayName = x16.getString("vC_DISPLAY_NAME").trim();
                                String descr = x16.getString("vC_DESCRIPTION").trim();
                                String ref = x16.getString("vC_REFERENCE").trim();
                                String dataType = x16.getString("vC_DATA_TYPE").trim();
                                String decimal = x16.getString("n_DECIMAL").trim();
                                String length = x16.getString("i_LENGTH").trim();
                                String lvals = x16.getString("vC_LIST_VALUE").trim();
                                String mandatory = x16.getString("c_MANDATORY").trim();
                                String contType = x16.getString("vC_CTRL_TYPE").trim();
                                String lTableStatus = x16.getString("c_LIST_TABLE_STATUS").trim();
                                String controlld = x16.getString("n_CONTROL_ID").trim();
                                String formula = x16.getString("vC_FORMULA").trim();
                                String formulaFixed = x16.getString("c_FORMULA_FIXED").trim();
                                String link = x16.getString("i_LINK").trim();
                                String link_referer = x16.getString("n_LINK_REFEER").trim();
                                String referFileld = x16.getString("c_REFFER_FIELD").trim();
                                String primaryKey = x16.getString("c_PRIMARY_KEY").trim();
                                String readOnly = x16.getString("c_READONLY").trim();
                                String Proceed_Next = x16.getString("c_PROCEED_NEXT").trim();
                                String Relation = x16.getString("vC_RELATION").trim();
                                String TableCell_CSS = x16.getString("vC_TableCell_Css").trim();
                                String TableCell_Ctrl_Css = x16.getString("vC_TableCell_Ctrl_Css").trim();
                                String ControlLabel_Bold = x16.getString("c_ControlLabel_Bold").trim();
                                String Control_Bold = x16.getString("c_Control_Bold").trim();
                                String LINK_REFEER_EREL = x16.getString("n_LINK_REFEER_EREL").trim();
                                String Entity_LINK = x16.getString("i_Entity_LINK").trim();
                                String Colspan = x16.getString("i_Colspan").trim();
                                String AUTOPOSTBACK = x16.getString("i_AUTOPOSTBACK").trim();
                                String ACTIVE = x16.getString("c_ACTIVE").trim();
                                String hide = x16.getString("vc_hide").trim();
                                String javascript = x16.getString("vC_javascript").trim();
                                String EMAIL_TRIGGER = x16.getString("vC_EMAIL_TRIGGER").trim();
                                String cnt = x16.getString("cnt").trim();

                                // Each claimDDLTableList entry becomes a NamePair, with the
                                // display text as label and the value as code, kept in reply order
                                // as the control's option list. An empty array gives an empty
                                // list.
                                JSONArray claimDDLTableList = x16.getJSONArray("claimDDLTableList");
                                ArrayList<app.model6.NamePair> namePairs = new ArrayList<>();
                                for (int k = 0; k < claimDDLTableList.length(); k++) {
                                    JSONObject x17 = claimDDLTableList.getJSONObject(k);
                                    String displaY_TEXT = x17.getString("displaY_TEXT").trim();
                                    String dispaY_VALUE = x17.getString("dispaY_VALUE").trim();
                                    app.model6.NamePair p = new app.model6.NamePair();
                                    p.label = displaY_TEXT;
                                    p.code = dispaY_VALUE;
                                    namePairs.add(p);
                                }
                                String s_SAVED_VALUE = x16.getString("s_SAVED_VALUE").trim();

                                // rowNo belongs to the tab row but is normalised inside this loop.
                                // A row whose rowConfig is empty therefore keeps the text "null"
                                // as its rowNo.
                                if (rowNo.equals("null"))
                                    rowNo = "";

                                if (trf_row_no.equals("null"))
                                    trf_row_no = "";

                                if (displayName.equals("null"))
                                    displayName = "";

                                if (descr.equals("null"))
                                    descr = "";

                                if (ref.equals("null"))
                                    ref = "";

                                if (dataType.equals("null"))
                                    dataType = "";

                                if (decimal.equals("null"))
                                    decimal = "";

                                if (length.equals("null"))
                                    length = "";

                                if (lvals.equals("null"))
                                    lvals = "";

                                if (mandatory.equals("null"))
                                    mandatory = "";

                                if (contType.equals("null"))
                                    contType = "";

                                if (lTableStatus.equals("null"))
                                    lTableStatus = "";

                                if (controlld.equals("null"))
                                    controlld = "";

                                if (formula.equals("null"))
                                    formula = "";

                                if (formulaFixed.equals("null"))
                                    formulaFixed = "";

                                if (link.equals("null"))
                                    link = "";

                                if (link_referer.equals("null"))
                                    link_referer = "";

                                if (referFileld.equals("null"))
                                    referFileld = "";

                                if (primaryKey.equals("null"))
                                    primaryKey = "";

                                if (readOnly.equals("null"))
                                    readOnly = "";

                                if (Proceed_Next.equals("null"))
                                    Proceed_Next = "";

                                if (Relation.equals("null"))
                                    Relation = "";

                                if (TableCell_CSS.equals("null"))
                                    TableCell_CSS = "";

                                if (TableCell_Ctrl_Css.equals("null"))
                                    TableCell_Ctrl_Css = "";

                                if (ControlLabel_Bold.equals("null"))
                                    ControlLabel_Bold = "";

                                if (Control_Bold.equals("null"))
                                    Control_Bold = "";

                                if (LINK_REFEER_EREL.equals("null"))
                                    LINK_REFEER_EREL = "";

                                if (Entity_LINK.equals("null"))
                                    Entity_LINK = "";

                                if (Colspan.equals("null"))
                                    Colspan = "";

                                if (AUTOPOSTBACK.equals("null"))
                                    AUTOPOSTBACK = "";

                                if (ACTIVE.equals("null"))
                                    ACTIVE = "";

                                if (hide.equals("null"))
                                    hide = "";

                                if (javascript.equals("null"))
                                    javascript = "";

                                if (EMAIL_TRIGGER.equals("null"))
                                    EMAIL_TRIGGER = "";

                                if (cnt.equals("null"))
                                    cnt = "";

                                if (s_SAVED_VALUE.equals("null"))
                                    s_SAVED_VALUE = "";

                                // The model receives the label, list values, control type,
                                // list-table status, drop-down pairs and saved value. The saved
                                // value of a batch's first control later decides whether that
                                // batch is drawn.
                                app.model6.RequestDetails p = new app.model6.RequestDetails();
                                p.label = displayName;
                                p.options = lvals;
                                p.fieldType = contType;
                                p.useOptionList = lTableStatus;
                                p.optionList = namePairs;
                                p.selectedValue = s_SAVED_VALUE;

                                details.add(p);

                            }
                            // Icon was normalised before the inner loop, so a batch icon is either
                            // the trimmed code or empty.
                            app.model6.ClaimBatch batch = new app.model6.ClaimBatch();
                            batch.rowNo = rowNo;
                            batch.icon = Icon;
                            batch.details = details;
                            activity.claimBatches.add(batch);
                        }
                        /*------ parse claim info -------*/
                        activity.claimInfoList.clear();
                        // claimInfoList was emptied just before, so the summary cards reflect only
                        // this reply's claimInfo entries.
                        JSONArray claimInfo = ClaimInfo.getJSONArray("claimInfo");
                        // payableFlag and payableAmount are overwritten by each entry, so the last
                        // claimInfo entry decides them. With no entries they keep the values they
                        // already held.
                        for (int i = 0; i < claimInfo.length(); i++) {
                            JSONObject x9 = claimInfo.getJSONObject(i);
                            String dispaY_VALUE = x9.getString("dispaY_VALUE").trim();
                            String displaY_TEXT = x9.getString("displaY_TEXT").trim();
                            String expIcon = x9.getString("expIcon").trim();
                            activity.payableFlag = x9.getString("enableReturn").trim();
                            activity.payableAmount = x9.getString("payableToCompany").trim();
                            activity.claimInfoList.add(new app.model6.TextTriple(displaY_TEXT, dispaY_VALUE, expIcon));
                        }
                        // The add-claim layout is shown only when the flag is exactly "Y".
                        // Lower-case "y", an empty string or any other value hides it.
                        if (activity.payableFlag.equals("Y"))
                            activity.addClaimLayout.setVisibility(View.VISIBLE);
                        else
                            activity.addClaimLayout.setVisibility(View.GONE);

                        /*------- inflate info container -------*/
                        activity.formContainer.removeAllViews();
                        // formContainer was cleared just before, so it ends with one
                        // layout_claim_info card per claimInfo entry, in reply order, showing the
                        // TextTriple's title and subtitle.
                        for (int i = 0; i < activity.claimInfoList.size(); i++) {
                            View dashboard_viewType1 = activity.inflater.inflate(R.layout.layout_claim_info, activity.formContainer, false);
                            TextView lblTitle = dashboard_viewType1.findViewById(R.id.claimInfoTitle);
                            TextView lblDescription = dashboard_viewType1.findViewById(R.id.claimInfoDescription);
                            lblTitle.setText(activity.claimInfoList.get(i).title);
                            lblDescription.setText(activity.claimInfoList.get(i).subtitle);
                            AppCompatImageView imgHeaderIcon = dashboard_viewType1.findViewById(R.id.claimInfoIcon);
                            // The expIcon code picks the drawable. An empty or unrecognised code
                            // falls back to the expense-amount icon, the same one used for
                            // "IcnExpAmount".
                            if (activity.claimInfoList.get(i).detail.equals("IcnExpAmount")) {
                                imgHeaderIcon.setBackgroundResource(R.drawable.ic_claim_expense_amount);
                            } else if (activity.claimInfoList.get(i).detail.equals("IcnAdvanceRec")) {
                                imgHeaderIcon.setBackgroundResource(R.drawable.ic_claim_advance_received);
                            } else if (activity.claimInfoList.get(i).detail.equals("IcnPayabletoComp")) {
                                imgHeaderIcon.setBackgroundResource(R.drawable.ic_claim_payable_to_company);
                            } else if (activity.claimInfoList.get(i).detail.equals("IcnPayabletoEmp")) {
                                imgHeaderIcon.setBackgroundResource(R.drawable.ic_claim_payable_to_employee);
                            } else
                                imgHeaderIcon.setBackgroundResource(R.drawable.ic_claim_expense_amount);

                            activity.formContainer.addView(dashboard_viewType1);
                        }
                        /*------- inflate grid container -------*/
                        activity.headerContainer.removeAllViews();
                        // only the leading batches that already carry a saved value are shown
                        int numOfBatches = 0;
                        // Counting stops at the first batch whose first control has an empty saved
                        // value, so a filled batch after an empty one is never drawn.
                        // A batch with no controls also stops the count.
                        for (int i = 0; i < activity.claimBatches.size(); i++) {
                            // For example, if the first controls of three batches have saved
                            // values "A", "" and "B", numOfBatches is 1 and only the first batch
                            // is drawn.
                            if (!activity.claimBatches.get(i).details.isEmpty()
                                    && !activity.claimBatches.get(i).details.get(0).selectedValue.equals(""))
                                numOfBatches++;
                            else
                                break;
                        }
                        // Each drawn batch gets its own layout_batch_grid. The add button's
                        // MultiActionClickListener receives the batch index i and action 6, so i
                        // must match the batch's position in claimBatches.
                        for (int i = 0; i < numOfBatches; i++) {
                            View dashboard_viewtype2 = activity.getLayoutInflater().inflate(R.layout.layout_batch_grid, null);
                            FloatingActionButton fba = dashboard_viewtype2.findViewById(R.id.addBatchButton);
                            LinearLayout batch_grid_layout = dashboard_viewtype2.findViewById(R.id.batchGridLayout);
                            fba.setOnClickListener(new MultiActionClickListener(i, 6, activity));

                            // size is at least 1 here, because the count above only includes
                            // batches that have controls.
                            final int size = activity.claimBatches.get(i).details.size();
                            final int half = size / 2;
                            // halfLength is size / 2 rounded up, which is the number of two-field
                            // rows the loop below inflates. For example, 5 controls give half 2
                            // and halfLength 3, and 4 controls give 2 and 2.
                            final int halfLength = half + (size % 2);
                            View grid_child = activity.getLayoutInflater().inflate(R.layout.layout_batch_tile, null);
                            TextView txtBatchIcon = grid_child.findViewById(R.id.batchIcon);
                            String Icn = activity.claimBatches.get(i).icon;

                            // The batch glyph is drawn as text, in the font loaded from the
                            // fonts/fontawesome-webfont.ttf asset for each batch, at size 32 in
                            // the activity's highlight colour.
                            txtBatchIcon.setTypeface(Typeface.createFromAsset(
                                    activity.getApplicationContext().getAssets(),
                                    "fonts/fontawesome-webfont.ttf"
                            ));
                            txtBatchIcon.setTextSize(32);
                            txtBatchIcon.setTextColor(activity.highlightColor);
                            // The icon code picks the glyph string. "IcnAir", "IcnTrain" and
                            // "IcnBus" have their own glyphs; anything else, including an empty
                            // icon, shows the briefcase.
                            if (Icn.equals("IcnAir"))
                                txtBatchIcon.setText(activity.getResources().getString(R.string.fa_plane));
                            else if (Icn.equals("IcnTrain"))
                                txtBatchIcon.setText(activity.getResources().getString(R.string.fa_train));
                            else if (Icn.equals("IcnBus"))
                                txtBatchIcon.setText(activity.getResources().getString(R.string.fa_bus));
                            else
                                txtBatchIcon.setText(activity.getResources().getString(R.string.fa_briefcase));

                            LinearLayout[] dynamic = new LinearLayout[halfLength];
                            LinearLayout[] linearLayouts = new LinearLayout[size];
                            // Field rows go into the tile's dynamicLayout. The tile joins the
                            // batch grid only after all its rows are in.
                            LinearLayout dynamicll = grid_child.findViewById(R.id.dynamicLayout);

                            /*------- inflate grid holder -------*/

                            for (int k = 0; k < activity.claimBatches.get(i).details.size(); ) {
                                // k moves by two, so each layout_batch_fields view shows controls
                                // k and k + 1 side by side. With 3 controls the rows hold (0, 1)
                                // and then (2, blank).
                                View layoutholder = activity.getLayoutInflater().inflate(R.layout.layout_batch_fields, null);

                                TextView textfield11 = layoutholder.findViewById(R.id.batchField1);
                                TextView txtvalue11 = layoutholder.findViewById(R.id.batchValue1);
                                TextView textfield22 = layoutholder.findViewById(R.id.batchField2);
                                TextView txtvalue22 = layoutholder.findViewById(R.id.batchValue2);

                                if (k < activity.claimBatches.get(i).details.size()) {
                                    activity.bindDetail(activity.claimBatches.get(i).details.get(k), textfield11, txtvalue11);
                                }
                                // The second slot is bound only when control k + 1 exists. For an
                                // odd count, the last row's second pair keeps its layout defaults.
                                if ((k + 1) <= activity.claimBatches.get(i).details.size() - 1) {
                                    activity.bindDetail(activity.claimBatches.get(i).details.get(k + 1), textfield22, txtvalue22);
                                }
                                k += 2;
                                dynamicll.addView(layoutholder);
                            }
                            batch_grid_layout.addView(grid_child);

                            // A divider follows every batch: 3 pixels high, weight 1, with a
                            // 20-pixel bottom margin. headerContainer therefore holds grid,
                            // divider, grid, divider in turn.
                            View line = new View(activity);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    3, 1);
                            lp.setMargins(0, 0, 0, 20);
                            line.setLayoutParams(lp);
                            line.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_batch_line, null));
                            activity.headerContainer.addView(dashboard_viewtype2);
                            activity.headerContainer.addView(line);

                        }
                    }
                    // This runs whether or not requestDetails had entries. The array is fetched
                    // before submitItems and claimDetailItems are cleared, so a reply missing the
                    // key throws and leaves both lists as they were.
                    JSONArray trfClaimDetails = response.getJSONArray("trfClaimDetails");
                    /*------------- parse claim details ---------*/
                    activity.submitItems.clear();
                    activity.claimDetailItems.clear();
                    // userNote, disclaimer, travelType and showLocation must all be present. The
                    // disclaimer is kept on the activity as confirmMessage.
                    String userNote = response.getString("userNote").trim();
                    activity.confirmMessage = response.getString("disclaimer").trim();
                    activity.travelType = response.getString("travelType").trim();
                    activity.showLocation = response.getString("showLocation").trim();
                    if (userNote.equals("null"))
                        userNote = "";
                    if (activity.confirmMessage.equals("null"))
                        activity.confirmMessage = "";
                    if (activity.travelType.equals("null"))
                        activity.travelType = "";
                    // Unlike the other fields, showLocation becomes "N" rather than empty when the
                    // server sends null.
                    if (activity.showLocation.equals("null"))
                        activity.showLocation = "N";
                    // The adapter receives travelType before notifyDataSetChanged below, so its
                    // redrawn rows see this reply's value.
                    activity.attachmentAdapter.travelType = activity.travelType;
                    // The note row is shown only for non-empty text. A null note, or one of only
                    // spaces (empty after trimming), hides it.
                    if (!userNote.equals("")) {
                        activity.labelView.setText(userNote);
                        activity.labelView.setVisibility(View.VISIBLE);
                    } else
                        activity.labelView.setVisibility(View.GONE);
                    if (trfClaimDetails.length() > 0) {
                        // headerConfig is read only when there are claim details. A reply with
                        // none leaves formulaItems and the adapter's rowFields as they were.
                        activity.formulaItems = response.getString("headerConfig").trim();
                        activity.attachmentAdapter.rowFields = activity.formulaItems;
                        for (int i = 0; i < trfClaimDetails.length(); i++) {
                            JSONObject x10 = trfClaimDetails.getJSONObject(i);
                            // Each entry goes into submitItems as a JsonWrapper built from the
                            // full object, and into claimDetailItems as a parsed ClaimDetailItem.
                            // Both lists follow reply order.
                            activity.submitItems.add(new app.reimbursement.model.JsonWrapper(x10));
                            // Every key listed here must exist in each entry, since getString
                            // throws on a missing one.
                            String n_EMPLOYEE_ID = x10.getString("n_EMPLOYEE_ID").trim();
                            String claimNo = x10.getString("claimNo").trim();
                            String n_ERS_ENTRY_ID = x10.getString("n_ERS_ENTRY_ID").trim();
                            String n_EXPENSE_ID = x10.getString("n_EXPENSE_ID").trim();
                            String n_SECTOR_ID = x10.getString("n_SECTOR_ID").trim();
                            String total = x10.getString("total").trim();
                            String s_FINAL_SUBMIT = x10.getString("s_FINAL_SUBMIT").trim();
                            String claimHeader = x10.getString("claimHeader").trim();
                            String claimDate = x10.getString("claimDate").trim();
                            String d_SUBMIT_DATE = x10.getString("d_SUBMIT_DATE").trim();
                            String remarks = x10.getString("remarks").trim();
                            String n_TRF_CLAIM_ID = x10.getString("n_TRF_CLAIM_ID").trim();
                            String expenseHeader = x10.getString("expenseHeader").trim();
                            String currency = x10.getString("currency").trim();
                            String alloW_EDIT = x10.getString("alloW_EDIT").trim();
                            String alloW_DELETE = x10.getString("alloW_DELETE").trim();
                            String localAmount = x10.getString("localAmount").trim();
                            String edit_Perdium = x10.getString("ediT_PERDIUM").trim();
                            String perdidum_MANDATORY = x10.getString("perdiuM_MANDATORY").trim();
                            String vC_FILE_NAME1 = x10.getString("vC_FILE_NAME1").trim();
                            String n_FILE_ID1 = x10.getString("n_FILE_ID1").trim();
                            if (n_EMPLOYEE_ID.equals("null"))
                                n_EMPLOYEE_ID = "";

                            if (claimNo.equals("null"))
                                claimNo = "";

                            if (n_ERS_ENTRY_ID.equals("null"))
                                n_ERS_ENTRY_ID = "";

                            if (n_EXPENSE_ID.equals("null"))
                                n_EXPENSE_ID = "";

                            if (n_SECTOR_ID.equals("null"))
                                n_SECTOR_ID = "";

                            if (total.equals("null"))
                                total = "";

                            if (s_FINAL_SUBMIT.equals("null"))
                                s_FINAL_SUBMIT = "";

                            if (claimHeader.equals("null"))
                                claimHeader = "";

                            if (claimDate.equals("null"))
                                claimDate = "";

                            if (d_SUBMIT_DATE.equals("null"))
                                d_SUBMIT_DATE = "";

                            if (remarks.equals("null"))
                                remarks = "";

                            if (n_TRF_CLAIM_ID.equals("null"))
                                n_TRF_CLAIM_ID = "";

                            if (expenseHeader.equals("null"))
                                expenseHeader = "";

                            if (currency.equals("null"))
                                currency = "";

                            if (alloW_EDIT.equals("null"))
                                alloW_EDIT = "";

                            if (alloW_DELETE.equals("null"))
                                alloW_DELETE = "";

                            if (localAmount.equals("null"))
                                localAmount = "";

                            if (edit_Perdium.equals("null"))
                                edit_Perdium = "";

                            if (perdidum_MANDATORY.equals("null"))
                                perdidum_MANDATORY = "";

                            if (vC_FILE_NAME1.equals("null"))
                                vC_FILE_NAME1 = "";

                            if (n_FILE_ID1.equals("null"))
                                n_FILE_ID1 = "";

                            // The item holds the claim and entry numbers, the expense and sector
                            // ids, both headers, the TRF claim id and the first file's name and
                            // id.
                            app.model6.ClaimDetailItem item = new app.model6.ClaimDetailItem();
                            item.claimNo = claimNo;
                            item.ersEntryId = n_ERS_ENTRY_ID;
                            item.expenseId = n_EXPENSE_ID;
                            item.sectorId = n_SECTOR_ID;
                            item.claimHeader = claimHeader;
                            item.trfClaimId = n_TRF_CLAIM_ID;
                            item.expenseHeader = expenseHeader;
                            item.fileName = vC_FILE_NAME1;
                            item.fileId = n_FILE_ID1;
                            activity.claimDetailItems.add(item);

                        } //end for

                        // Both branches notify the adapter, so the list redraws even when this
                        // reply emptied it.
                        activity.attachmentAdapter.notifyDataSetChanged();

                    } else {
                        activity.attachmentAdapter.notifyDataSetChanged();
                    } //end of if condition
                    /*---------- parse approverinfo -------------*/
                    activity.approverGroups.clear();
                    // approverGroups, approverNameLists and selectedIndexes are parallel lists
                    // rebuilt together: position i in each refers to the same approver group.
                    activity.approverNameLists.clear();
                    activity.selectedIndexes.clear();

                    JSONArray getApproverInfo = response.getJSONArray("ersApproverInfo");

                    // Each ersApproverInfo entry becomes one group whose approvers keep reply
                    // order. Every key read from a group or an approver must be present.
                    for (int i = 0; i < getApproverInfo.length(); i++) {

                        JSONObject y = getApproverInfo.getJSONObject(i);
                        String seq = y.getString("seq").trim();
                        String displayText = y.getString("displayText").trim();
                        if (seq.equals("null"))
                            seq = "";
                        if (displayText.equals("null"))
                            displayText = "";
                        ArrayList<app.reimbursement.model.ApproverItem> groupApproverItems = new ArrayList<>();
                        JSONArray approverList = y.getJSONArray("approverList");
                        ArrayList<String> Aapprovers = new ArrayList<>();
                        for (int j = 0; j < approverList.length(); j++) {
                            JSONObject z = approverList.getJSONObject(j);
                            String approverName = z.getString("approverName").trim();
                            String approverId = z.getString("approverId").trim();
                            String relx = z.getString("relationship").trim();
                            String ordx = z.getString("orderBy").trim();
                            String stBand = z.getString("startBand").trim();

                            if (approverName.equals("null"))
                                approverName = "";
                            if (approverId.equals("null"))
                                approverId = "";
                            if (relx.equals("null"))
                                relx = "";
                            if (ordx.equals("null"))
                                ordx = "";
                            if (stBand.equals("null"))
                                stBand = "";

                            // The name list holds only the names, for the picker, while each
                            // ApproverItem keeps a name with its id. Both follow approverList
                            // order.
                            Aapprovers.add(approverName);

                            groupApproverItems.add(new app.reimbursement.model.ApproverItem(approverName, approverId));
                        }
                        activity.approverNameLists.add(Aapprovers);
                        // Every group starts with its first approver selected. An empty
                        // approverList still adds index 0, which the field builder below checks
                        // against the item count.
                        activity.selectedIndexes.add(0);

                        activity.approverGroups
                                .add(new app.reimbursement.model.GroupedItems(seq, displayText, groupApproverItems));
                    }

                    /*------ inflate approver input controls ------*/

                    activity.approverContainer.removeAllViews();
                    // approverContainer was cleared just before, so it ends with one picker field
                    // per group, in group order.
                    for (int i = 0; i < activity.approverGroups.size(); i++) {
                        LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        TextInputLayout inputTextView = new TextInputLayout(activity, null);
                        inputTextView.setLayoutParams(txtLayoutParams);
                        EditText editText = new EditText(activity);
                        LinearLayout.LayoutParams editLayoutParams =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                        editText.setLayoutParams(editLayoutParams);
                        editText.setTextSize(16);
                        // The hint is the group's subtitle from GroupedItems, so an empty field
                        // still names its group.
                        editText.setHint(
                                activity.approverGroups.get(i).subtitle);
                        editText.setHintTextColor(activity.inactiveTabColor);
                        editText.setTextColor(activity.textColor);
                        // A group with an empty approverList leaves the field blank.
                        int index = activity.selectedIndexes.get(i);
                        // index is always 0 at this point, so the field shows the group's first
                        // approver name or nothing.
                        if (index < activity.approverGroups.get(i).items.size()) {
                            editText.setText(
                                    ((app.reimbursement.model.ApproverItem) activity.approverGroups.get(i).items.get(index)).approverName
                            );
                        }
                        editText.setLines(1);
                        editText.setMaxLines(1);
                        // generateViewId gives each field a fresh id, so the fields built in this
                        // loop do not share one.
                        int id = View.generateViewId();
                        editText.setId(id);
                        // The field is not focusable, shows no cursor and uses input type
                        // TYPE_NULL, so it cannot be typed into. PickerTouchListener2 receives the
                        // group index i and action 1 to handle the choice instead.
                        editText.setFocusable(false);
                        editText.setCursorVisible(false);
                        editText.setInputType(InputType.TYPE_NULL);
                        editText.setOnTouchListener(new PickerTouchListener2(i, 1, activity));
                        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                        inputTextView.addView(editText, editLayoutParams);
                        // getEditText returns the EditText just added, which TextInputLayout
                        // registers when it is added as a child. Its background is tinted with the
                        // activity's border colour.
                        inputTextView.getEditText().setBackgroundTintList(ColorStateList.valueOf(activity.borderColor));
                        activity.approverContainer.addView(inputTextView);
                        // The margins 20, 40, 20, 0 are set on txtLayoutParams, the same object
                        // passed earlier to inputTextView.setLayoutParams.
                        txtLayoutParams.setMargins(20, 40, 20, 0);
                    }

                } else {
                    // A code other than "200" skips every list and view update above, so the
                    // screen keeps the previous reply's content while the message is toasted.
                    Toast.makeText(activity, responseMessage1, Toast.LENGTH_LONG).show();
                    if (redirectScreen1.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
                break;
        }
    }
}
