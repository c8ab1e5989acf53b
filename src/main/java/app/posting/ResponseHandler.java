/*
 * Turns the two server replies of ApprovalFragment into state and views, one handler instance per
 * request, with requestType choosing the branch. Both branches first read AuthenticationResponse:
 * a ResponseCode other than "200" shows the message and, when RedirectScreen is "Login", logs the
 * user out. Type 0 fills the posting type and period lists, selects the last entry of each and
 * chains to ApprovalFragment.loadStatuses. The other branch rebuilds statusGroups and, from it,
 * one header view per group with a row per status, each row wired to a StatusClickListener that
 * reads the same list by index later.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.employee.CodePair;

import java.util.ArrayList;

import model.MonthOption;
import model.StatusGroup;
import model.StatusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements selectedValues.ResponseListener2 {
    public final int requestType; // 0: posting types and periods, otherwise: status counts
    public final ApprovalFragment fragment;

    public ResponseHandler(ApprovalFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String response, String exception) {
        String msg;
        int requestType = this.requestType;
        ApprovalFragment fragment = this.fragment;

        // Both cases behave the same: the response text is shown as a long toast.
        switch (requestType) {
            case 0:
                msg = response;
                Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_LONG).show();
                break;
            default:
                msg = response;
                Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * getJSONObject and getString throw JSONException for a missing key and it propagates to the
     * caller; lists already cleared at that point stay partly filled.
     */
    @Override
    public final void onResponse(JSONObject json) throws JSONException {
        final int requestType = this.requestType;
        final ApprovalFragment fragment = this.fragment;

        switch (requestType) {
            case 0:
                // Load posting types and periods
                JSONObject jas = json.getJSONObject("AuthenticationResponse");
                String ResponseCode1 = jas.getString("ResponseCode");
                String ResponseMessage1 = jas.getString("ResponseMessage");
                String RedirectScreen1 = jas.getString("RedirectScreen");
                // The code is compared as text, so only the exact string "200" counts as success.
                if (ResponseCode1.equals("200")) {
                    JSONObject resposeDetails = json.getJSONObject("RequestDetails");
                    if (resposeDetails.has("Table")) {
                        fragment.typeOptions.clear();
                        fragment.typeLabels.clear();
                        JSONArray chartogaList1 = resposeDetails.getJSONArray("Table");
                        for (int i = 0; i < chartogaList1.length(); i++) {
                            JSONObject object = chartogaList1.getJSONObject(i);
                            String navion = object.getString("TEXTFIELD").trim();
                            String altrminl = object.getString("VALUEFIELD").trim();
                            // Values are trimmed before the check, so the literal text "null",
                            // padded or not, becomes empty; " null " gives "".
                            String naviokl = navion.equals("null") ? "" : navion;
                            String kolio = altrminl.equals("null") ? "" : altrminl;
                            fragment.typeOptions.add(new CodePair(naviokl, kolio));
                            fragment.typeLabels.add(naviokl);
                        }
                    }
                    // This check sits outside the Table check: if Table is absent the lists keep
                    // their earlier contents and the last entry is selected again. With three
                    // rows, index 2 supplies both the shown text and postingType.
                    if (fragment.typeOptions.size() > 0) {
                        fragment.typeField.setText(fragment.typeLabels.get(fragment.typeLabels.size() - 1));
                        fragment.postingType = fragment.typeOptions.get(fragment.typeOptions.size() - 1).value;
                    }
                    // Periods come in Table1
                    if (resposeDetails.has("Table1")) {
                        // Both lists are cleared together so their indexes stay aligned.
                        fragment.monthOptions.clear();
                        fragment.yearLabels.clear();
                        JSONArray chartogaList1P = resposeDetails.getJSONArray("Table1");
                        for (int i = 0; i < chartogaList1P.length(); i++) {
                            JSONObject object = chartogaList1P.getJSONObject(i);
                            String navion = object.getString("TEXTFIELD").trim();
                            String altrminl = object.getString("VALUEFIELD").trim();
                            String kolio = object.getString("YEAR").trim();
                            String navi = object.getString("MONTH1").trim();

                            String as = navion.equals("null") ? "" : navion;
                            String as2 = altrminl.equals("null") ? "" : altrminl;
                            String as3 = kolio.equals("null") ? "" : kolio;
                            String as4 = navi.equals("null") ? "" : navi;

                            MonthOption option = new MonthOption();
                            // The label is also the text listed in yearLabels, while YEAR and
                            // MONTH1 become the year and month sent by loadStatuses.
                            option.label = as;
                            option.year = as3;
                            option.month = as4;
                            fragment.monthOptions.add(option);
                            fragment.yearLabels.add(as);
                        }
                        // Status counts are requested only when Table1 is present and non-empty;
                        // if the type list is empty, postingType can still be empty at this point.
                        if (fragment.monthOptions.size() > 0) {
                            fragment.periodField.setText(fragment.yearLabels.get(fragment.yearLabels.size() - 1));
                            String altrminlm = fragment.monthOptions.get(fragment.monthOptions.size() - 1).label;
                            fragment.selectedYear = fragment.monthOptions.get(fragment.monthOptions.size() - 1).year;
                            fragment.selectedMonth = fragment.monthOptions.get(fragment.monthOptions.size() - 1).month;

                            // Trigger status load immediately after defaults are selected
                            ApprovalFragment.loadStatuses(fragment);
                        }
                    }
                } else {
                    // When the fragment is detached the failure is dropped: no toast and no
                    // logout.
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), ResponseMessage1, Toast.LENGTH_LONG).show();
                        if (RedirectScreen1.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                }
                break;
            default:
                // Load status counts per posting
                JSONObject jas2 = json.getJSONObject("AuthenticationResponse");
                String ResponseCode2 = jas2.getString("ResponseCode");
                String ResponseMessage2 = jas2.getString("ResponseMessage");
                String RedirectScreen2 = jas2.getString("RedirectScreen");
                if (ResponseCode2.equals("200")) {
                    // Cleared before Table is checked, so a reply without it leaves no groups and
                    // the container below ends up empty.
                    fragment.statusGroups.clear();
                    JSONObject resposeDetails = json.getJSONObject("RequestDetails");
                    if (resposeDetails.has("Table")) {
                        JSONArray chartogaList = resposeDetails.getJSONArray("Table");
                        for (int i = 0; i < chartogaList.length(); i++) {
                            JSONObject object = chartogaList.getJSONObject(i);
                            // getString turns numeric values into text, so the counts are kept as
                            // strings and shown unchanged.
                            String id = object.getString("ID");
                            String description = object.getString("VC_DESCRIPTION");
                            String posting_typec = object.getString("C_TYPE");
                            String submitted = object.getString("N_SUBMITTED");
                            String pending = object.getString("N_PENDING");
                            String approved = object.getString("N_APPROVED");
                            String rejected = object.getString("N_REJECTED");
                            String revoked = object.getString("N_REVOKED");

                            // Every group gets the same four rows in this order with codes P, A, R
                            // and E; the row index j given to the listener refers to this order.
                            ArrayList<StatusItem> statusList = new ArrayList<>();
                            statusList.add(new StatusItem("Approval Pending", pending, "P"));
                            statusList.add(new StatusItem("Approved", approved, "A"));
                            statusList.add(new StatusItem("Rejected", rejected, "R"));
                            statusList.add(new StatusItem("Revoked", revoked, "E"));

                            StatusGroup group = new StatusGroup();
                            group.id = id;
                            group.description = description;
                            group.items = statusList;
                            fragment.statusGroups.add(group);
                        }
                    }

                    // One header card per posting, with one row per status
                    fragment.statusContainer.removeAllViews();
                    // Old cards are removed first so each reply replaces them; the activity check
                    // runs per group, so no card is built while detached.
                    for (int i = 0; i < fragment.statusGroups.size(); i++) {
                        if (fragment.getActivity() != null) {
                            View postingHeader = fragment.getActivity().getLayoutInflater().inflate(R.layout.posting_header_layout, null);
                            TextView mc = postingHeader.findViewById(R.id.ph_date_textView);
                            String posting_typef = fragment.statusGroups.get(i).description;

                            // The tint is the primary colour resolved when the view was created.
                            mc.setBackgroundTintList(ColorStateList.valueOf(fragment.tintColor));

                            LinearLayout tabs = postingHeader.findViewById(R.id.posting_header_tabsll);
                            ArrayList<StatusItem> statusItems = fragment.statusGroups.get(i).items;
                            for (int j = 0; j < statusItems.size(); j++) {
                                View v = fragment.getLayoutInflater().inflate(R.layout.pending_approval_layout, null);
                                TextView txt1 = v.findViewById(R.id.level_name_txt);
                                TextView txt2 = v.findViewById(R.id.level_pending_txt);
                                LinearLayout approversll = v.findViewById(R.id.approverll);
                                AppCompatImageView iconImage = v.findViewById(R.id.userIcon);

                                String name = statusItems.get(j).label;
                                String count = statusItems.get(j).count;
                                String condition = statusItems.get(j).code;
                                txt1.setText(name);
                                txt2.setText(count);
                                // A row with an empty count leaves approverll at whatever
                                // visibility the layout gives it.
                                if (!count.equals("")) {
                                    approversll.setVisibility(View.VISIBLE);
                                }
                                // The listener keeps indexes i and j and looks the group up in
                                // statusGroups at click time; this stays aligned because the list
                                // and the views are rebuilt together on each reply.
                                v.setOnClickListener(new StatusClickListener(fragment, i, j, statusItems, condition));
                                tabs.addView(v);
                            }
                            mc.setText(posting_typef);
                            fragment.statusContainer.addView(postingHeader);
                        }
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), ResponseMessage2, Toast.LENGTH_LONG).show();
                        if (RedirectScreen2.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                }
                break;
        }
    }
}
