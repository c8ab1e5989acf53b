/*
 * Shows approval requests in a RecyclerView, one card per item, with each item's JSON laid out as
 * label and value rows in a fixed column order. Pending requests, where requestStatus is "P", get
 * an editable remarks field, a status picker and two submit images. Per-position state lives in
 * parallel lists (checked flags, chosen action codes, remark texts). Bind reads these lists back,
 * and the row listeners are given this adapter and the position. Rows are built only on a holder's
 * first bind; later binds refresh the footer, the checkbox and, for an "A" or "R" action, the
 * status text. submitApproval posts one decision together with the adapter's session fields.
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.actions.FieldTextWatcher;
import app.actions.PickerTouchListener;

import app.network2.ApiClient;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;

import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApprovalAdapter extends RecyclerView.Adapter
{
    /**
     * Per-position flags, read as Boolean on each bind to set the row checkbox; like actionTypes
     * and remarkTexts it needs one entry for every item.
     */
    public ArrayList checkedStates;
    /**
     * Per-position action codes; "A" or "R" makes bind rewrite the status row text, and any other
     * code leaves that row alone.
     */
    public ArrayList actionTypes;
    /**
     * Per-position remark text shown in the editable remarks field while requestStatus is "P".
     */
    public ArrayList remarkTexts;
    public Context context;
    public ArrayList items;
    /**
     * Only checked for being non-empty; with no entry the fixed column list is not used, so no
     * columns match.
     */
    public ArrayList rowSpecs;
    /**
     * Strings scanned when the Action row is built, where the text "null" counts as empty.
     */
    public ArrayList optionalFields;
    /**
     * requestStatus "P" switches rows into their editable form, and employeeId through postingType
     * go into every submitApproval request.
     */
    public String employeeId, mobileUserId, role, sessionKey, companyId, postingType, requestStatus, title, subtitle;
    /**
     * Read on every bind to show or hide the holder's footer.
     */
    public boolean showActions;

    /**
     * Sends s as refNo, s1 as status and s2 as remarks, together with the adapter's session
     * fields, and hands the reply to a ResponseCallback built with this adapter.
     */
    public static void submitApproval(ApprovalAdapter ad, String s, String s1, String s2)
    {
		JSONObject jSON = null;
		String url = AppConstants.baseUrl+AppConstants.approvalPath;
		String msg = ad.context.getResources().getString(R.string.requestInProgress);
		jSON = new JSONObject();
		try
		{
		 jSON.accumulate("moduleId", "6");
		 jSON.accumulate("employeeId", ad.employeeId);
		 jSON.accumulate("mobileUserId", ad.mobileUserId);
		 jSON.accumulate("role", ad.role);
		 jSON.accumulate("sessionKey", ad.sessionKey);
		 jSON.accumulate("companyId", ad.companyId);
		 jSON.accumulate("postingType", ad.postingType);
		 jSON.accumulate("refNo", s);
		 jSON.accumulate("status", s1);
		 jSON.accumulate("remarks", s2);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
        // A new client is made on each call, using the adapter's context.
        ApiClient httpClient = new ApiClient(ad.context);
		httpClient.postPinChange(url, jSON, new ResponseCallback(ad, 2));

    }

    @Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerview)
    {
        super.onAttachedToRecyclerView(recyclerview);
    }

    @Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // Holders only come from onCreateViewHolder, so this cast holds.
        final ApprovalViewHolder holder = (ApprovalViewHolder)viewHolder;
        
        
        // Read before any rows are added, so zero marks a fresh holder; on that bind the status
        // update below finds no row, and only the build at the end runs.
        int countFields = holder.fieldsLayout.getChildCount();

        if(showActions)
        {
            holder.footerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.footerLayout.setVisibility(View.GONE);
        }

        boolean selected = (Boolean) checkedStates.get(i);
        if (selected)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        // Attached after setChecked, so restoring the saved state is not reported to the new
        // listener.
        holder.checkBox.setOnCheckedChangeListener(new ApprovalCheckListener(this, i, holder));

        String action = (String)actionTypes.get(i);
        if(action.equals("A") || action.equals("R"))
        {
            String str3 = "";
            // Same column order as the build below, so column indexes line up with the rows added
            // there.
            String[] columns = ((rowSpecs.size() > 0 ? "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject" : str3))
                .split("\\|");
            JSONObject itemJson = ((JsonResponse)items.get(i)).json;
            for(int j = 0; j < columns.length; j++)
                if(columns[j].equals("APPROVAL_STATUS") && itemJson.has(columns[j]))
                {
                    // Rows are only added for keys present in the item's JSON, so the row for
                    // column j is found by counting the earlier keys that are present.
                    int childIndex = 0;
                    // Example: if the item has every key except Action and LETTER_DATE, the
                    // APPROVAL_STATUS column (j = 8) has six present keys before it, so its row is
                    // child 6.
                    for(int k = 0; k < j; k++)
                        if(itemJson.has(columns[k]))
                            childIndex++;
                    // getChildAt returns null when the index is past the last row, which the check
                    // below covers.
                    View view = holder.fieldsLayout.getChildAt(childIndex);
                    if(view != null)
                    {
                        ((TextInputEditText)view.findViewById(R.id.f2_g3)).setText(action.equals("A") ? "Approve" : action.equals("R") ? "Reject" : "--");
                    }
                }

        }
        // The field rows are only built the first time a holder is bound
        if(countFields == 0)
            try
            {
                String str1 = "";
                if(rowSpecs.size() > 0)
                {
                    LabelPair labelPair = (LabelPair)rowSpecs.get(0);
                    str1 = "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject";
                }
                // Each key present in the item's JSON adds one row in this order, including rows
                // later hidden with GONE, which keeps the child counting above valid.
                String[] columnKeys = str1.split("\\|");
                JSONObject jSON = ((JsonResponse)items.get(i)).json;
                for(int k = 0; k < columnKeys.length; k++)
                {
                    String s3 = columnKeys[k];
                    if(jSON.has(s3))
                    {
                        // Inflating through the Activity's inflater needs context to be an
                        // Activity; otherwise the cast throws and the catch below stops the build.
                        View view1 = ((Activity)context).getLayoutInflater().inflate(R.layout.preview_text, null);
                        TextView f2_mpmp = view1.findViewById(R.id.f2_g5);
                        TextView f2_mpmp1 = view1.findViewById(R.id.f2_g8);
                        AppCompatImageView f2_ibcv = view1.findViewById(R.id.f2_ie);
                        AppCompatImageView f2_ibv = view1.findViewById(R.id.f2_ib4);
                        AppCompatImageView f2_c1 = view1.findViewById(R.id.f2_c1);
                        final TextInputEditText f2_ret1 = view1.findViewById(R.id.f2_ret1);
                        TextInputEditText f2_g31 = view1.findViewById(R.id.f2_g3);
                        AppCompatImageView f2_ibawarddate = view1.findViewById(R.id.f2_ibawarddate);
                        AppCompatImageView f2_rej_a = view1.findViewById(R.id.f2_rej_a);
                        LinearLayout f2_ll5 = view1.findViewById(R.id.f2_ll5);
                        LinearLayout f2_ll6 = view1.findViewById(R.id.f2_ll6);
                        String str2 = jSON.getString(s3);
                        // A JSON null reads back as the text "null" and is shown blank.
                        str2 = str2.equals("null") ? "" : str2;
                        f2_mpmp.setText(s3);
                        f2_mpmp1.setText(str2);
                        // Every click listener on this row is tied to the item's REFNO, or to an
                        // empty string when the item has none.
                        final String referenceNo = jSON.has("REFNO") ? jSON.getString("REFNO") : "";
                        if(s3.equalsIgnoreCase("Action"))
                        {
                            f2_ll5.setVisibility(View.GONE);
                            f2_ll6.setVisibility(View.VISIBLE);
                            f2_ibcv.setVisibility(View.VISIBLE);
                            f2_ibv.setVisibility(View.VISIBLE);
                            if(optionalFields.size() > 0)
                            {
                                // The first non-empty entry shows the button and ends the loop.
                                // It stays hidden only when every entry is empty.
                                for(int i1 = 0; i1 < optionalFields.size(); i1++)
                                {
                                    // Example: for entries "null", "" and "x", the first two keep
                                    // the button hidden and the third shows it.
                                    String fieldValue = ((String)optionalFields.get(i1)).toString();
                                    if(fieldValue.equals("null"))
                                    {
                                        fieldValue = "";
                                    }
                                    int i2 = -1;
                                    if(!fieldValue.equals(""))
                                    {
                                        i2 = 0;
                                    }
                                    if(i2 == 0)
                                    {
                                        f2_c1.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    else
                                    {
                                        f2_c1.setVisibility(View.GONE);
                                    }
                                }

                            }
                        } else
                        if(s3.equalsIgnoreCase("APPROVERREMARKS"))
                        {
                            // Pending requests edit the remark kept locally for this position,
                            // while decided ones show the remark from the item's JSON.
                            String status = requestStatus;
                            f2_ll5.setVisibility(View.VISIBLE);
                            f2_ret1.setVisibility(View.VISIBLE);
                            f2_mpmp1.setVisibility(View.GONE);
                            f2_ll6.setVisibility(View.GONE);
                            f2_mpmp.setText("Approver Remarks");
                            if(status.equals("P"))
                            {
                                f2_ret1.setFocusable(true);
                                f2_ret1.setCursorVisible(true);
                                f2_ret1.setText((CharSequence)remarkTexts.get(i));
                                // Since rows are built once per holder, this watcher is added to
                                // the field only once.
                                f2_ret1.addTextChangedListener(new FieldTextWatcher(i, 3, this));
                            } else
                            {
                                f2_ret1.setFocusable(true);
                                f2_ret1.setCursorVisible(true);
                                f2_ret1.setText(str2);
                            }
                        } else
                        if(s3.equalsIgnoreCase("ActionApproveReject"))
                        {
                            // Only pending requests get the two submit images, which pass the
                            // column keys, holder and reference number to SubmitClickListener with
                            // flag 0 or 1; otherwise the row is hidden but still kept as a child.
                            f2_ll6.setVisibility(View.GONE);
                            if(requestStatus.equals("P"))
                            {
                                f2_ll5.setVisibility(View.GONE);
                                f2_ll6.setVisibility(View.VISIBLE);
                                f2_rej_a.setVisibility(View.VISIBLE);
                                f2_ibawarddate.setVisibility(View.VISIBLE);
                                f2_rej_a.setOnClickListener(new SubmitClickListener(this, columnKeys, holder, referenceNo, 0));
                                f2_ibawarddate.setOnClickListener(new SubmitClickListener(this, columnKeys, holder, referenceNo, 1));
                                f2_mpmp.setText("");
                            } else
                            {
                                view1.setVisibility(View.GONE);
                            }
                        } else
                        if(s3.equals("APPROVAL_STATUS"))
                        {
                            f2_mpmp.setText("Approver Status");
                            f2_g31.setVisibility(View.VISIBLE);
                            f2_mpmp1.setVisibility(View.GONE);
                            f2_ll6.setVisibility(View.GONE);
                            ArrayList arraylist1 = new ArrayList();
                            String status = requestStatus;
                            String str4;
                            // Each option is label:code; pending requests get one label set and
                            // decided ones another, with P shown as "--" in both.
                            if(status.equals("P"))
                            {
								str4 = "--:P,Approve:A,Reject:R";
                            } else
                            {
                                str4 = "--:P,Approved:A,Rejected:R";
                            }
                            String str5[] = str4.split(",");
                            ArrayList approvalStatusList = new ArrayList();
                            // Only the labels fill the picker list; each label and its code are
                            // also kept together in a CodePair.
                            for(int l = 0; l < str5.length; l++)
                            {
                                String str6[] = str5[l].split(":");
                                arraylist1.add(str6[0]);
                                approvalStatusList.add(new CodePair(str6[0], str6[1]));
                            }

                            // The pair whose value equals requestStatus sets the field text from
                            // its key; with no match the text stays as inflated.
                            for(int j2 = 0; j2 < approvalStatusList.size(); j2++)
                            {
                                if(requestStatus.equals(((CodePair)approvalStatusList.get(j2)).value))
                                {
                                    f2_g31.setText(((CodePair)approvalStatusList.get(j2)).key);
                                }
                            }

                            // Only pending requests get the picker; otherwise the touch listener
                            // is cleared and the status stays read-only.
                            if(status.equals("P"))
                            {
                                f2_g31.setOnTouchListener(new PickerTouchListener(this, f2_mpmp, arraylist1, f2_g31, i, approvalStatusList, f2_mpmp1, 2));
                            } else
                            {
                                f2_g31.setOnTouchListener(null);
                            }
                        } else
                        {
                            // Any other key gets a plain label and value row, and keys not named
                            // below keep the raw key set as their label earlier.
                            f2_ll5.setVisibility(View.VISIBLE);
                            f2_ll6.setVisibility(View.GONE);
                            if(s3.equals("REFNO"))
                            {
                                f2_mpmp.setText("Ref No");
                            } else
                            if(s3.equals("EMPLOYEE_CODE"))
                            {
                                f2_mpmp.setText("Employee Code");
                            } else
                            if(s3.equals("FIRSTNAME"))
                            {
                                f2_mpmp.setText("Employee Name");
                            } else
                            if(s3.equals("EFFECTIVE_DATE"))
                            {
                                f2_mpmp.setText("Effective Date");
                            } else
                            if(s3.equals("LETTER_DATE"))
                            {
                                f2_mpmp.setText("Letter Date");
                            } else
                            if(s3.equals("REQUEST_TYPE"))
                            {
                                f2_mpmp.setText("Request Type");
                            } else
                            if(s3.equals("VC_DESCRIPTION"))
                            {
                                f2_mpmp.setText("Posting Sub-Nature");
                            } else
                            if(s3.equals("APPROVAL_STATUS"))
                            {
                                f2_mpmp.setText("Approver Status");
                            }
                        }
                        // All three image listeners are set on every row, though the images are
                        // made visible only on the Action row; the listeners differ only in the
                        // flag 0, 1 or 2.
                        f2_ibv.setOnClickListener(new ActionClickListener(this, referenceNo, 0));
                        f2_ibcv.setOnClickListener(new ActionClickListener(this, referenceNo, 1));
                        f2_c1.setOnClickListener(new ActionClickListener(this, referenceNo, 2));
                        holder.fieldsLayout.addView(view1);
                    }
                }

            }
            catch(Exception exception)
            {
                // Any failure ends the build for this holder and rows already added stay;
                // countFields is then non-zero on later binds, so the build does not run again.
                exception.printStackTrace();
            }
    }

    @Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.approval, viewgroup, false);
        return new ApprovalViewHolder(this, view);
    }

    @Override
	public final int getItemViewType(int i)
    {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position, which keeps the rows built on first bind matching their item.
        return i;
    }

    @Override
	public final int getItemCount()
    {
        // items sets the row count, so the parallel lists must be at least this long.
        return items.size();
    }

    @Override
	public final long getItemId(int i)
    {
        // The id is the position.
        return (long)i;
    }

}
