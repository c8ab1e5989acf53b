/*
 * Parses the server's JSON replies for the approver pending-details screen and, for the details
 * reply, rebuilds the activity's lists and views from it. Every reply first checks
 * authenticationResponse: a responseCode of "200" continues, and any other code shows the message
 * as a toast and logs the user out when redirectScreen is "Login". Type 0 shows one dialog per
 * entry in requestDetails, with the OK action depending on whether that entry redirects to
 * "Dashboard". Any other type turns requestDetails, listOfActions, claimHeaderDisplayText,
 * claimHeaderInfo and claimInfo into the activity's shared lists, then inflates the amount rows
 * into attachmentLayout and one editable or read-only claim row per claim into pdfLayout. Those
 * rows get ApproverItemClickListener and PickTypeTouchListener instances bound to each claim's
 * index in headerList.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.JsonFieldHelper;

import files.ClaimFile;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.TextFilter;
import header.ClaimAttribute;
import header.ClaimDetails;
import header.ErsHeaderBuilder;
import header.ErsHeaderData;
import app.model6.TextTriple;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PendingDetailsResponseHandler implements selectedValues.ResponseListener2 {

    public final ERSApprover_PendingDetailsActivity activity;
    /**
     * Chooses how onResponse reads the reply: 0 for the submission result, and any other value for
     * loading the pending-claim details.
     */
    public final int type;

    public PendingDetailsResponseHandler(ERSApprover_PendingDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int i1;
        int i2;
        switch (type) {
            case 0:
                // Missing keys make getJSONObject, getJSONArray and getString throw JSONException,
                // which onResponse passes on to its caller instead of handling.
                JSONObject jsonObject1 = response.getJSONObject("authenticationResponse");
                String code = jsonObject1.getString("responseCode").trim();
                String msg = jsonObject1.getString("responseMessage").trim();
                String redirect = jsonObject1.getString("redirectScreen").trim();
                // The code is compared as trimmed text, so " 200 " also counts as success.
                if (code.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    int index = 0;
                    // Each entry gets its own dialog, so a reply with three entries stacks three
                    // dialogs.
                    while (index < requestDetails.length()) {
                        JSONObject detail = requestDetails.getJSONObject(index);
                        String message = JsonFieldHelper.getTrimmedString(detail, "responseCode", "responseMessage");
                        String redirectScreen = detail.getString("redirectScreen").trim();
                        // An entry redirecting to "Dashboard" gets a dialog that cannot be
                        // cancelled, so the user must press OK, which runs
                        // DialogActionClickListener action 0; other entries get a cancelable
                        // dialog with action 1.
                        if (redirectScreen.equals("Dashboard")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(false);
                            builder.setPositiveButton("Ok", new DialogActionClickListener(0, this));
                            builder.create().show();
                        } else {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                            builder2.setCancelable(true);
                            builder2.setMessage(message);
                            builder2.setInverseBackgroundForced(true);
                            builder2.setPositiveButton("Ok", new DialogActionClickListener(1, this));
                            builder2.create().show();
                        }
                        ++index;
                    }
                } else {
                    // On any code other than "200", the message is shown before the optional
                    // logout, so it appears even when the session ends.
                    Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) {
                        SlidingDrawer slider = new SlidingDrawer();
                        slider.userLogout(this.activity);
                    }
                }
                break;
            default:
                // Same authentication check as type 0; on success the reply replaces the screen's
                // claim data.
                JSONObject jsonObject4 = response.getJSONObject("authenticationResponse");
                String code1 = jsonObject4.getString("responseCode").trim();
                String msg1 = jsonObject4.getString("responseMessage").trim();
                String redirect1 = jsonObject4.getString("redirectScreen").trim();
                String cleared;
                if (code1.equals("200")) {
                    // These four lists are emptied before refilling, so a repeated response
                    // rebuilds them instead of appending to old data.
                    this.activity.headerList.clear();
                    this.activity.summaryList.clear();
                    this.activity.footerList.clear();
                    this.activity.attachmentList.clear();
                    JSONArray j1 = response.getJSONArray("requestDetails");
                    int ind = 0;
                    while (ind < j1.length()) {

                        String expenseDate;
                        String expenseId;
                        String entryId;
                        String claimId;
                        String ntrans;
                        String bulkApproval;
                        String sno;
                        JSONObject requestObject = j1.getJSONObject(ind);
                        ntrans = requestObject.getString("n_TRANS_ID").trim();
                        sno = requestObject.getString("sno").trim();
                        String sdesc = requestObject.getString("s_DESCRIPTION").trim();
                        String claimValue = requestObject.getString("s_CLAIM_VALUE").trim();
                        cleared = requestObject.getString("s_CLEARED").trim();
                        String preapp = requestObject.getString("s_PREAPP_STATUS").trim();
                        String remarks = requestObject.getString("s_REMARKS").trim();
                        bulkApproval = requestObject.getString("s_BULKAPPROVAL").trim();
                        expenseDate = requestObject.getString("expensedate").trim();
                        expenseId = requestObject.getString("expensE_ID").trim();
                        entryId = requestObject.getString("erS_ENTRY_ID").trim();
                        claimId = requestObject.getString("claiM_ID").trim();
                        String trfClaimId = requestObject.getString("trF_CLAIM_ID").trim();
                        String sectorId = requestObject.getString("sectoR_ID").trim();
                        String employeeId = requestObject.getString("employeE_ID").trim();
                        // A field that is empty or reads back as the text "null" becomes "", so
                        // the rows below never display the word "null".
                        if (ntrans.equals("null") || ntrans.length() <= 0) {
                            ntrans = "";
                        }

                        if (sno.equals("null") || sno.length() <= 0) {
                            sno = "";
                        }

                        if (sdesc.equals("null") || sdesc.length() <= 0) {
                            sdesc = "";
                        }

                        if (claimValue.equals("null") || claimValue.length() <= 0) {
                            claimValue = "";
                        }

                        if (cleared.equals("null") || cleared.length() <= 0) {
                            cleared = "";
                        }

                        if (preapp.equals("null") || preapp.length() <= 0) {
                            preapp = "";
                        }

                        if (remarks.equals("null") || remarks.length() <= 0) {
                            remarks = "";
                        }

                        bulkApproval.equals("null");
                        if (expenseDate.equals("null") || expenseDate.length() <= 0) {
                            expenseDate = "";
                        }

                        expenseId.equals("null");
                        entryId.equals("null");
                        claimId.equals("null");
                        trfClaimId.equals("null");
                        sectorId.equals("null");
                        employeeId.equals("null");
                        // Only the attribute property and value are kept per claimDetails entry,
                        // each turned from "null" into ""; the other fields read here must still
                        // be present or getString throws.
                        JSONArray claimDetails = requestObject.getJSONArray("claimDetails");
                        ArrayList claimAttrs = new ArrayList();
                        int i9 = 0;
                        while(true) {
                            int nLength = claimDetails.length();
                            if(i9 >= nLength) {
                                break;
                            }

                            JSONObject claimObject = claimDetails.getJSONObject(i9);
                            String attributeProperty = claimObject.getString("s_ATTRIBUTE_PROPERTY").trim();
                            String sAttrDesc = claimObject.getString("s_DESCRIPTION").trim();
                            String sLineType = claimObject.getString("s_LINE_TYPE").trim();
                            String sDataType = claimObject.getString("s_DATA_TYPE").trim();
                            String nRowNum = claimObject.getString("roW_NUM").trim();
                            String sFormula = claimObject.getString("s_FORMULA").trim();
                            String sValue = claimObject.getString("s_VALUE").trim();
                            String sFrmlaValue = claimObject.getString("s_FORMULA_VALUE").trim();
                            if(attributeProperty.equals("null")) {
                                attributeProperty = "";
                            }

                            sAttrDesc.equals("null");
                            sLineType.equals("null");
                            sDataType.equals("null");
                            nRowNum.equals("null");
                            sFormula.equals("null");
                            if(sValue.equals("null")) {
                                sValue = "";
                            }

                            sFrmlaValue.equals("null");
                            ClaimAttribute attr = new ClaimAttribute();
                            attr.property = attributeProperty;
                            attr.value = sValue;
                            claimAttrs.add(attr);
                            ++i9;
                        }

                        // The attachment array is read under the key "fileIfo"; each entry must
                        // carry n_ID, ersFile and ersFileName.
                        JSONArray fileInfo = requestObject.getJSONArray("fileIfo");
                        ArrayList fileList = new ArrayList();
                        int nnLenght = 0;
                        while(nnLenght < fileInfo.length()) {
                            JSONObject fileObject = fileInfo.getJSONObject(nnLenght);
                            String nid = fileObject.getString("n_ID").trim();
                            String ersFile = fileObject.getString("ersFile").trim();
                            String ersFileName = fileObject.getString("ersFileName").trim();
                            nid.equals("null");
                            if (ersFile.equals("null") || ersFile.length() <= 0) {
                                ersFile = "";
                            }

                            if (ersFileName.equals("null") || ersFileName.length() <= 0) {
                                ersFileName = "";
                            }

                            // An attachment whose file and name were both "null" still produces a
                            // ClaimFile with two empty strings, so it still counts toward the
                            // files list's size.
                            ClaimFile cFile = new ClaimFile(ersFile, ersFileName);
                            fileList.add(cFile);
                            ++nnLenght;
                        }

                        ArrayList ndetils = this.activity.headerList;
                        // One ClaimDetails is appended per requestDetails entry, so headerList
                        // follows the server's order and a claim's index there is the row index
                        // used below.
                        ClaimDetails cDet = new ClaimDetails();
                        cDet.transId = ntrans;
                        cDet.serialNo = sno;
                        cDet.description = sdesc;
                        cDet.claimValue = claimValue;
                        cDet.cleared = cleared;
                        cDet.preApprovalStatus = preapp;
                        cDet.remarks = remarks;
                        cDet.expenseDate = expenseDate;
                        cDet.attributes = claimAttrs;
                        cDet.files = fileList;
                        ndetils.add(cDet);
                        // Adds one "no action chosen yet" slot per claim (-1 and ""). These lists
                        // are later read and written by claim index, so they must stay the same
                        // length as headerList and in the same order.
                        this.activity.detailsList.add(Integer.valueOf(-1));
                        this.activity.valuesList.add("");
                        ++ind;
                    }
                    // Each action is stored twice: in summaryList as code = displayText and text =
                    // displayValue, and in footerList as displayText alone.
                    JSONArray j2 = response.getJSONArray("listOfActions");
                    ind = 0;
                    while(true) {
                        if(ind >= j2.length()) {
                            break;
                        }

                        JSONObject actionObject = j2.getJSONObject(ind);
                        String displayText = actionObject.getString("displayText");
                        String displayValue = actionObject.getString("displayValue");
                        actionObject.getString("resetValue");
                        ArrayList actions = this.activity.summaryList;
                        // For example, an action with displayText "Approve" and displayValue "A"
                        // becomes code "Approve", text "A" in summaryList and "Approve" in
                        // footerList.
                        ErsHeaderBuilder ers = new ErsHeaderBuilder();
                        ers.code = displayText;
                        ers.text = displayValue;
                        actions.add(ers);
                        ArrayList actionTexts = this.activity.footerList;
                        actionTexts.add(displayText);

                        ++ind;
                    }

                    // The amount rows are removed here and removed again before rebuilding below,
                    // so no stale amount rows stay on screen if parsing stops in between.
                    this.activity.attachmentLayout.removeAllViews();
                    this.activity.attachmentList.clear();
                    // itemsList is cleared only when the reply has claimHeaderDisplayText; without
                    // that key the earlier items and the attachment image's visibility stay as
                    // they were.
                    if(response.has("claimHeaderDisplayText")) {
                        this.activity.itemsList.clear();
                        JSONObject cl = response.getJSONObject("claimHeaderDisplayText");
                        if(cl.has("table")) {
                            JSONArray table = cl.getJSONArray("table");
                            int sli = 0;
                            while(true) {
                                i2 = table.length();
                                if(sli >= i2) {
                                    break;
                                }

                                JSONObject nnObject = table.getJSONObject(sli);
                                String displayCode = nnObject.getString("displayCode");
                                String ndisplayText = nnObject.getString("displayText");
                                String nd = nnObject.getString("displayOrder");
                                ErsHeaderData obj = new ErsHeaderData(displayCode, ndisplayText, nd);
                                this.activity.itemsList.add(obj);
                                ++sli;
                            }

                            i2 = this.activity.itemsList.size();
                            // The attachment image shows only when at least one header display
                            // entry was read, and hides when the table was empty.
                            if(i2 > 0) {
                                this.activity.attachmentImage.setVisibility(View.VISIBLE);
                            } else {
                                this.activity.attachmentImage.setVisibility(View.GONE);
                            }
                        }
                    }

                    // labelsList is cleared only when claimHeaderInfo has a table, so a reply
                    // without one keeps the previous labels.
                    if(response.has("claimHeaderInfo")) {
                        JSONObject claimInfo = response.getJSONObject("claimHeaderInfo");
                        if (claimInfo.has("table")) {
                            this.activity.labelsList.clear();
                            JSONArray cArr = claimInfo.getJSONArray("table");
                            int row = 0;
                            while (true) {
                                int length = cArr.length();
                                if (row >= length) {
                                    break;
                                }

                                JSONObject cArrObj = cArr.getJSONObject(row);
                                // Each row's keys are copied in upper case with "null" values
                                // turned into "", so keys "name" and "NAME" in one row would
                                // accumulate into an array under "NAME".
                                Iterator<String> iterator = cArrObj.keys();
                                JSONObject jsonObj = new JSONObject();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String valuee = cArrObj.getString(key);
                                    if (valuee.equals("null")) {
                                        valuee = "";
                                    }

                                    jsonObj.accumulate(key.toUpperCase(), valuee);
                                }

                                // Stores the row and returns the next row index
                                row = StringUtils.appendRow(jsonObj, this.activity.labelsList, row, 1);
                            }
                        }
                    }

                    // claimInfo is required, unlike the two header sections; without it
                    // getJSONArray throws after the claim lists have already been refilled.
                    JSONArray claimInfoObject = response.getJSONArray("claimInfo");
                    int losSize = 0;
                    while(true) {
                        int length2 = claimInfoObject.length();
                        if(losSize >= length2) {
                            break;
                        }

                        JSONObject claimInfoArr = claimInfoObject.getJSONObject(losSize);
                        String displayValue = claimInfoArr.getString("displayValue").trim();
                        String displayTexts = claimInfoArr.getString("displayText").trim();
                        // The icon name is kept as the third TextTriple value and later picks the
                        // row's coloured background.
                        String icon = claimInfoArr.getString("expIcon").trim();
                        ArrayList ndd = this.activity.attachmentList;
                        TextTriple ttri = new TextTriple(displayTexts, displayValue, icon);
                        ndd.add(ttri);
                        ++losSize;
                    }

                    this.activity.attachmentLayout.removeAllViews();
                    i2 = 0;
                    while (i2 < this.activity.attachmentList.size()) {
                        View view = this.activity.layoutInflater.inflate(R.layout.row_expense_amount, this.activity.attachmentLayout, false);
                        TextView textView1 = (TextView) view.findViewById(R.id.tvExpAmt);
                        TextView textView2 = (TextView) view.findViewById(R.id.tvValAmt);
                        textView1.setText(this.activity.attachmentList.get(i2).title);
                        textView2.setText(this.activity.attachmentList.get(i2).subtitle);
                        AppCompatImageView adap = (AppCompatImageView) view.findViewById(R.id.ImgicnNav_row);
                        String iconRes = this.activity.attachmentList.get(i2).detail;
                        // "IcnAdvanceRec" gives orange, "IcnPayabletoComp" red and
                        // "IcnPayabletoEmp" green; "IcnExpAmount" and any unrecognised name fall
                        // back to blue.
                        if (!iconRes.equals("IcnExpAmount")) {
                            if (iconRes.equals("IcnAdvanceRec")) {
                                adap.setBackgroundResource(R.drawable.rupee_orange_filled_bg);
                            } else if (iconRes.equals("IcnPayabletoComp")) {
                                adap.setBackgroundResource(R.drawable.rupee_red_filled_bg);
                            } else if (iconRes.equals("IcnPayabletoEmp")) {
                                adap.setBackgroundResource(R.drawable.rupee_green_filled_bg);
                            } else {
                                adap.setBackgroundResource(R.drawable.rupee_blue_filled_bg);
                            }
                        } else {
                            adap.setBackgroundResource(R.drawable.rupee_blue_filled_bg);
                        }

                        this.activity.attachmentLayout.addView(view);
                        ++i2;
                    }

                    this.activity.pdfLayout.removeAllViews();
                    i2 = 0;
                    // One row is built per claim in headerList, so the row index i2 matches the
                    // claim index used by detailsList, valuesList and the click listeners.
                    while (i2 < this.activity.headerList.size()) {
                        View view2 = this.activity.getLayoutInflater().inflate(R.layout.approver_list_row_pendingrequest, null);
                        TextView textView3 = (TextView) view2.findViewById(R.id.approver_tvExpDesc);
                        TextView textView4 = (TextView) view2.findViewById(R.id.approver_tvExpDate);
                        TextView textView5 = (TextView) view2.findViewById(R.id.approver_tvExpAmt);
                        TextView textView6 = (TextView) view2.findViewById(R.id.previousremarks);
                        TextView textView7 = (TextView) view2.findViewById(R.id.approver_tvEyeIcon);
                        EditText editText1 = (EditText) view2.findViewById(R.id.flag);
                        EditText editText2 = (EditText) view2.findViewById(R.id.payindivremarks);
                        EditText editText3 = (EditText) view2.findViewById(R.id.payindivunits);
                        RelativeLayout relativeLayout1 = (RelativeLayout) view2.findViewById(R.id.approver_clAttachmentPane);
                        // The attachment pane stays visible unless the claim has no files, so a
                        // claim with one empty-named file still shows it.
                        if (this.activity.headerList.get(i2).files.size() == 0) {
                            relativeLayout1.setVisibility(View.GONE);
                        }

                        ImageView imageView1 = (ImageView) view2.findViewById(R.id.ImgApprover_icnAttachment);
                        // The icon font is loaded from assets once per row and applied to the
                        // eye-icon text view, which opens the attachment popup (listener type 0).
                        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                        textView7.setTypeface(typeface);
                        textView7.setOnClickListener(new ApproverItemClickListener(this.activity, i2, 0));
                        textView3.setText(this.activity.headerList.get(i2).serialNo);
                        textView4.setText(this.activity.headerList.get(i2).description);
                        textView5.setText(this.activity.headerList.get(i2).expenseDate);
                        textView6.setText(this.activity.headerList.get(i2).claimValue);
                        editText1.setText(this.activity.headerList.get(i2).cleared);
                        i1 = 0;
                        // Finds the action whose displayValue equals the claim's pre-approval
                        // status and records that action's index and displayText for this claim;
                        // with no match the slots keep -1 and "", and with several matches the
                        // last one wins.
                        while (i1 < this.activity.summaryList.size()) {
                            if (this.activity.headerList.get(i2).preApprovalStatus.equals(this.activity.summaryList.get(i1).text)) {
                                this.activity.detailsList.set(i2, i1);
                                this.activity.valuesList.set(i2, this.activity.summaryList.get(i1).code);
                            }

                            ++i1;
                        }

                        editText3.setText(this.activity.headerList.get(i2).remarks);
                        editText2.setText(this.activity.valuesList.get(i2));
                        // When editable, the fields take focus and input, remarks allow four
                        // lines, and touching the action field opens the picker through
                        // PickTypeTouchListener for this claim index.
                        if (this.activity.editable) {
                            editText2.setFocusable(true);
                            editText1.setInputType(12290);
                            editText3.setInputType(131072);
                            editText3.setSingleLine(false);
                            editText3.setLines(4);
                            editText1.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            editText3.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            editText2.setText(this.activity.valuesList.get(i2));
                            // The remarks field is filtered through TextFilter.
                            editText3.setFilters(new InputFilter[]{new TextFilter(0)});
                            // The picker receives both the action field and the flag field for
                            // this row, so a choice there can update them.
                            editText2.setOnTouchListener(new PickTypeTouchListener(this.activity, i2, editText2, editText1, 0));
                            editText2.setText(this.activity.valuesList.get(i2));
                        } else {
                            // When not editable, the three fields cannot take focus, their input
                            // types are cleared, and the touch listener is removed so a recycled
                            // state cannot open the picker.
                            editText1.setFocusable(false);
                            editText2.setFocusable(false);
                            editText3.setFocusable(false);
                            editText1.setInputType(0);
                            editText3.setInputType(0);
                            editText3.setLines(4);
                            editText2.setText(this.activity.valuesList.get(i2));
                            editText2.setOnTouchListener(null);
                            editText3.setSingleLine(false);

                        }
                        // Position i2 ties this listener to the same index in headerList.
                        imageView1.setOnClickListener(new ApproverItemClickListener(this.activity, i2, 1));
                        // Rows are added in headerList order, so the on-screen order matches the
                        // server's requestDetails order.
                        this.activity.pdfLayout.addView(view2);
                        ++i2;
                    }
                } else {
                    Toast.makeText(this.activity, msg1, Toast.LENGTH_LONG).show();
                    if (redirect1.equals("Login")) {
                        SlidingDrawer slider = new SlidingDrawer();
                        slider.userLogout(this.activity);
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(String message, String catchException) {
    }
}
