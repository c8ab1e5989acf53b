/*
 * Renders each element of rows, a JsonResponse, as a list item whose container is filled with one
 * inflated label and value row per action column. The column keys come from the second string of
 * the first header LabelPair, split on "|". The VC_REF value in each row's JSON supplies the ids
 * passed to the click listeners. Each row's icon starts ActionClickListener action 0, and a Status
 * value becomes a tinted, clickable badge. There is no explicit constructor, so rows, headers and
 * context must be assigned before the RecyclerView asks for items.
 */
package app.ui3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.employee.JsonResponse;
import app.employee.LabelPair;



import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class DetailsAdapter extends RecyclerView.Adapter {
    /**
     * Read by ActionClickListener action 0, which scans it for RedirectionItem link types.
     */
    public ArrayList fields;
    /**
     * Only the first entry is used, as the source of the action column keys.
     */
    public ArrayList headers;
    /**
     * One JsonResponse per list item; its size is the item count.
     */
    public ArrayList rows;
    /**
     * Must be an Activity, because onBindViewHolder casts it to inflate the row views.
     */
    public Context context;
    public String requestIdName;
    public String stageIdName;
    public String flowTypeName;
    public String levelName;
    /**
     * This field and formType are sent as extras when action 0 opens the edit screen.
     */
    public String moduleName;
    public String formType;
    public String editLinkName;
    public String linkDescriptionName;

   public final int getItemCount() {
      return this.rows.size();
   }

   /**
    * Every position gets its own view type, so a recycled holder is only reused for the same
    * position, which the child-count guard in onBindViewHolder depends on.
    */
   public final int getItemViewType(int position) {
      return position;
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
   }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ActionViewHolder viewHolder = null;
      View holderView = LayoutInflater.from(this.context).inflate(R.layout.actions_list_layout_item, parent, false);
      viewHolder = new ActionViewHolder(holderView);
      viewHolder.actionsContainer = holderView.findViewById(R.id.actionsContainer);
      return (RecyclerView.ViewHolder)viewHolder;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
      final ActionViewHolder holder = (ActionViewHolder)holder1;

        Context context = this.context;

        // Only an empty container is filled; a holder bound before keeps its old rows, even if the
        // row data has since changed.
        if(holder.actionsContainer.getChildCount() == 0) {
            // Any exception below is caught outside the loop, so one failing key stops the
            // remaining rows of this item from being added.
            try {
                ArrayList headerCaptions = headers;
                String actionLabel = "";

                if (headerCaptions.size() > 0) {
                    LabelPair firstRow= (LabelPair)headerCaptions.get(0);
                    actionLabel=firstRow.second;
                  }
              // A header value of "Name|Status|VC_REF" yields three keys, and rows are added in
              // that order.
              String[] variableNames = actionLabel.split("\\|");

              JsonResponse jr = (JsonResponse) rows.get(position);
              JSONObject json = jr.json;

              String requestId = "", stageId = "", flowType = "", level = "";

              if (json.has("VC_REF")) {
                String vc = json.getString("VC_REF");
                // Expected form is requestId|level|stageId|flowType: "R1|2|S3|F" gives R1, 2, S3,
                // F. A value with fewer than four parts leaves them all empty.
                String[] parts = vc.split("\\|", -1);

                if (parts.length > 3) {
                  requestId = parts[0];
                  level = parts[1];
                  stageId = parts[2];
                  flowType = parts[3];
                }
              }

                // Keys missing from this row's JSON are skipped without adding a row.
                for(int i = 0; i < variableNames.length; i++){
                  String actionVar = variableNames[i]; //Action Column Variable
                  if (json.has(actionVar)) {
                    String propertyValue = null;
                    View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.actions_details_view_template, null);
                    TextView tvLabel = rowView.findViewById(R.id.tvLabel);
                    TextView tvValue=rowView.findViewById(R.id.tvValue);
                    LinearLayout ln1= rowView.findViewById(R.id.actionLayout);
                    LinearLayout ln2= rowView.findViewById(R.id.descriptionLayout);
                    ImageView ivicon = rowView.findViewById(R.id.iconAction);

                    tvLabel.setText(actionVar);
                    propertyValue = json.getString(actionVar);

                    // org.json returns a JSON null as the text "null", which is shown as blank.
                    if(propertyValue.equals("null")) propertyValue="";
                      tvValue.setText(propertyValue);

                    // The VC_REF row is labelled "Action" and shows the action layout in place of
                    // the description layout.
                    if (actionVar.equalsIgnoreCase("VC_REF")) {
                      tvLabel.setText("Action");
                      ln2.setVisibility(View.GONE);
                      ln1.setVisibility(View.VISIBLE);
                    }

                    if(actionVar.equals("Status")){
                      tvValue.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_button, null));
                      tvValue.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getColorFromAttr(context, R.attr.colorPrimary)));
                      tvValue.setTextColor(Color.WHITE);
                      // The badge click goes to the ActionClickListener in app.actions, not this
                      // package's class, with only the request id.
                      tvValue.setOnClickListener(new app.actions.ActionClickListener(3, this, requestId));
                    }
                    // Every added row's icon gets an action 0 listener, and the level is passed in
                    // the items position.
                    ivicon.setOnClickListener(new ActionClickListener(this, requestId, stageId, flowType, level, 0));
                    holder.actionsContainer.addView(rowView);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    }
