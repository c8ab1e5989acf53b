/*
 * Renders each entry of items as a card whose rows come from that entry's JSON object. The
 * pipe-separated key list in the first rowItems entry sets which keys appear and in what order.
 * Keys configured in formData.items become action rows whose button starts a type 0
 * ActionClickListener. Other keys found in the JSON become value rows, where a matching status
 * from formData.extras colors the value and makes it start a type 1 request. A DOWNLOAD key
 * becomes a download row or is hidden. The session, employee, company, role, stage and flow fields
 * exist for the click listeners, which read them when building requests.
 */
package app.exit;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.leave.models.ItemListPair;
import app.leave.models.TextPair;
import app.leave.models.TextTriple;

import adapters.ItemClickListener;
import app.leave.callbacks2.ActionClickListener2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

// --- CLASS: Adapter ---
public final class StageListAdapter extends RecyclerView.Adapter {

    /**
     * Only the second field of the first entry is read, as the pipe-separated list of keys to
     * show.
     */
    public ArrayList rowItems;
    public ArrayList infoList;
    public String sessionKey;
    public ItemClickListener listener;
    public ArrayList items;
    public Context context;
    public String stageId;
    /**
     * items holds TextPair entries of label and key; extras holds TextTriple entries of key,
     * status and color.
     */
    public ItemListPair formData;
    public String companyId;
    public String flowType;
    public String role;
    public String employeeId;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int viewType) {
        // The parameter is the position, so each position gets its own view type and a holder is
        // never recycled into a different position.
        return viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ItemListPair itemData = this.formData;
        ArrayList labelsList = this.rowItems;
        // A holder already holding rows is left as is, which keeps a rebind of the same position
        // from adding duplicate rows.
        if (viewHolder.containerLayout.getChildCount() == 0) {
            try {
                // An empty rowItems gives "", which splits into one empty key that matches nothing
                // unless the JSON has an empty key.
                String labelsFlag = labelsList.size() > 0 ? ((LabelPair) labelsList.get(0)).second : "";
                // Without a limit, trailing empty keys are dropped: "NAME|STATUS|" gives two keys.
                String[] labelGroups = labelsFlag.split("\\|");
                JSONObject jsonObj = ((JsonResponse) this.items.get(position)).json;
                ArrayList textPair = itemData.items;
                // Shared across all keys of the card: it keeps the last configured key's value,
                // which later value rows parse, so an action key must be listed before the status
                // and DOWNLOAD keys that depend on it.
                String tripleFirst = "";

                for (String labelGroup : labelGroups) {
                    boolean includeInFlag = false;

                    // No break here, so several configured entries with the same key each add
                    // their own action row.
                    for (int i = 0; i < textPair.size(); i += 1) {
                        if (((TextPair) textPair.get(i)).second.equals(labelGroup)) {
                            try {
                                // On failure tripleFirst keeps its previous value, which then
                                // feeds this button and later rows.
                                tripleFirst = jsonObj.getString(labelGroup);
                            } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                            }
                            Context ctx = this.context;
                            View labelButtonView;
                            // The context must be an Activity; otherwise the cast throws and the
                            // outer catch abandons the rest of the card.
                            Activity act = (Activity) ctx;

                            LayoutInflater inflater = act.getLayoutInflater();

                            labelButtonView = inflater.inflate(R.layout.row_stage_field, null);

                            TextView keyLabel = (TextView) labelButtonView.findViewById(R.id.keyLabel);
                            TextView valueField = (TextView) labelButtonView.findViewById(R.id.valueTextView);
                            AppCompatImageView buttonIcon = (AppCompatImageView) labelButtonView.findViewById(R.id.rowButtonIcon);
                            LinearLayout groupInfo = (LinearLayout) labelButtonView.findViewById(R.id.valueLayout);
                            LinearLayout liButtons = (LinearLayout) labelButtonView.findViewById(R.id.actionLayout);

                            keyLabel.setText(((TextPair) textPair.get(i)).first);
                            groupInfo.setVisibility(View.GONE);
                            liButtons.setVisibility(View.VISIBLE);
                            // The resolved integer is used as a drawable resource ID for the row
                            // background.
                            int accent = ThemeUtils.resolveInt(ctx, R.attr.stageButtonBackground);
                            keyLabel.setTextColor(ThemeUtils.resolveColor(ctx, R.attr.accentTextColor));
                            labelButtonView.setBackground(ResourcesCompat.getDrawable(((Activity)ctx).getResources(), accent, null));
                            // The button carries the raw tripleFirst, which the type 0 listener
                            // splits on pipes.
                            buttonIcon.setOnClickListener(new ActionClickListener(this, tripleFirst, 0));
                            viewHolder.containerLayout.addView(labelButtonView);
                            includeInFlag = true;
                        }
                    }

                    // Checked once, after every configured entry, when none of them matched
                    if (!includeInFlag && jsonObj.has(labelGroup)) {
                        Context ctx2 = this.context;
                        Activity act2 = (Activity) ctx2;

                        LayoutInflater inflater2 = act2.getLayoutInflater();

                        View colView = inflater2.inflate(R.layout.row_stage_field, null);

                        TextView keyLabel2 = (TextView) colView.findViewById(R.id.keyLabel);
                        TextView valueField2 = (TextView) colView.findViewById(R.id.valueTextView);
                        AppCompatImageView buttonIcon2 = (AppCompatImageView) colView.findViewById(R.id.rowButtonIcon);
                        LinearLayout groupInfo2 = (LinearLayout) colView.findViewById(R.id.valueLayout);
                        LinearLayout liButtons2 = (LinearLayout) colView.findViewById(R.id.actionLayout);
                        keyLabel2.setText(labelGroup);
                        groupInfo2.setVisibility(View.VISIBLE);
                        liButtons2.setVisibility(View.GONE);

                        try {
                            String tripleSecond = jsonObj.getString(labelGroup);
                            // getString turns a JSON null into the text "null", which is shown as
                            // blank.
                            if (tripleSecond.equals("null"))
                                tripleSecond = "";
                            valueField2.setText(tripleSecond);

                            ArrayList triplesList = itemData.extras;

                            // For "E1|L2|X|Y|APPROVED|f.pdf" this gives exitId E1, thirdValue X,
                            // statusValue APPROVED and downloadValue f.pdf. For "E1|L2", parts[2]
                            // throws after exitId is set, so the remaining values stay "".
                            String[] tripleParts = tripleFirst.split("\\|", -1);
                            String exitId = "";
                            String thirdValue = "";
                            String statusValue = "";
                            String downloadValue = "";
                            try {
                                exitId = tripleParts[0];
                                // read only to check that the field is present
                                String secondValue = tripleParts[1];
                                thirdValue = tripleParts[2];
                                // read only to check that the field is present
                                String fourthValue = tripleParts[3];
                                statusValue = tripleParts[4];
                                if (tripleParts.length > 5) {
                                    downloadValue = tripleParts[5];
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }

                            // The DOWNLOAD handling sits inside this loop, so with an empty extras
                            // list a DOWNLOAD key stays a plain value row; otherwise it repeats
                            // the same changes on each pass.
                            for (int j = 0; j < triplesList.size(); j += 1) {
                                String newVal = ((TextTriple) triplesList.get(j)).first;
                                String colorValue = ((TextTriple) triplesList.get(j)).third;
                                String statusKey = ((TextTriple) triplesList.get(j)).second;

                                // The key is compared ignoring case, so "download" and "Download"
                                // are treated the same.
                                if (downloadValue.equals("") && labelGroup.equalsIgnoreCase("DOWNLOAD")) {
                                    colView.setVisibility(View.GONE);
                                } else if (!downloadValue.equals("") && labelGroup.equalsIgnoreCase("DOWNLOAD")) {
                                    groupInfo2.setVisibility(View.GONE);
                                    liButtons2.setVisibility(View.GONE);
                                    LinearLayout liDownload = (LinearLayout) colView.findViewById(R.id.downloadLayout);
                                    liDownload.setVisibility(View.VISIBLE);
                                    TextView iconDownload = (TextView) colView.findViewById(R.id.downloadIconText);
                                    iconDownload.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/fontawesome-webfont.ttf"));
                                    // The download icon starts an ActionClickListener2 with action
                                    // 2, the exit ID, field 2 and the download value.
                                    iconDownload.setOnClickListener(new ActionClickListener2(exitId, thirdValue, downloadValue, 2, this));
                                }

                                // Only a triple whose key and status both match colors the value.
                                // An unparseable color throws past the JSONException catch to the
                                // outer one, so this row and the remaining keys are not added.
                                if (newVal.equals(labelGroup) && statusValue.equals(statusKey)) {
                                    Context ctx3 = this.context;
                                    valueField2.setBackground(ResourcesCompat.getDrawable(ctx3.getResources(), R.drawable.bg_status_value, null));
                                    valueField2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorValue)));
                                    // -1 is 0xFFFFFFFF, opaque white.
                                    valueField2.setTextColor(-1);
                                    // A colored status starts a type 1 request, which sends only
                                    // exitId as the exit ID.
                                    valueField2.setOnClickListener(new ActionClickListener(this, exitId, 1));
                                }
                            }

                        } catch (JSONException jsonEx4) {
                            jsonEx4.printStackTrace();
                        }

                        // Added even when hidden, so an empty DOWNLOAD row still occupies a child
                        // slot and keeps the guard above from rebuilding.
                        viewHolder.containerLayout.addView(colView);
                    }
                }

            } catch (Exception e4) {
                // Rows added before a failure stay in the container; because it is no longer
                // empty, the card is never rebuilt.
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching; RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.row_card_container, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        viewHolder.containerLayout = (LinearLayout) itemView.findViewById(R.id.container);
        return viewHolder;
    }
}
