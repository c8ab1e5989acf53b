/*
 * Renders each row of a journey list from the items array, inflating layoutResId through the host
 * Activity and caching row views in a JourneyViewHolder for reuse. On inflation it hides the
 * details view and picks the icons shown from editableFlag; on every call it binds the label and
 * attaches fresh click listeners carrying that row's ids. The public fields are shared state that
 * JourneyResponseHandler reads (context, payElement, nonLtaBack) and writes (journeys and the
 * per-journey fields).
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.JourneyItem;
import app.actions.ItemClickListener;

import java.util.ArrayList;

public final class JourneyAdapter extends ArrayAdapter {
    /**
     * Indexed directly by row position, so it needs an entry for every position the adapter
     * reports from the array given to the constructor.
     */
    public JourneyItem[] items;
    public ArrayList journeys;
    public ArrayList displayNames;
    /**
     * The constructor does not assign this; it must be set to an Activity before getView runs,
     * because getView casts it to get an inflater.
     */
    public Context context;
    public static SharedPreferences prefs;
    public String amountClaimed;
    public String payElement;
    public String currency;
    public String status;
    public String remarks;
    public String purpose;
    public String fromDate;
    public String toDate;
    public String journey;
    public String journeyId;
    public String componentType;
    public int nonLtaBack;
    public String spentAmounts;
    public String distances;
    public String travelMode;
    public String originPlace;
    public String destinations;
    public int layoutResId;

    public String claimIdValue;
    public String shortNameValue;
    public String periodFromValue;
    public String periodToValue;
    public String componentIdValue;
    /**
     * Must be non-null before the first row is inflated and is read only then: "1" shows check and
     * edit icons, "0" shows only delete, any other value keeps the layout's visibility; recycled
     * rows keep what was chosen at inflation.
     */
    public String editableFlag;
    public String journeyKey;

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        JourneyViewHolder holder;
        if (convertView == null) {
            final LayoutInflater inflate = ((Activity) this.context).getLayoutInflater();
            convertView = inflate.inflate(this.layoutResId, parent, false);
            holder = new JourneyViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.a_deatils);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.add);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.setting);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.ic_details);
            ((TextView) convertView.findViewById(R.id.details)).setVisibility(View.GONE);
            if (this.editableFlag.equals("1")) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
            } else if (this.editableFlag.equals("0")) {
                holder.checkIcon.setVisibility(View.INVISIBLE);
                holder.editIcon.setVisibility(View.INVISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (JourneyViewHolder) convertView.getTag();
        }
        final JourneyItem item = this.items[position];
        String itemJourneyId = item.journeyId;
        String displayText = item.displayAttribute;
        String expenseId = item.travelId;
        // Listeners are replaced on every bind so a recycled row acts on its current item: the
        // check icon gets both ids and code 4, edit gets the journey id with 0, delete with 1.
        holder.checkIcon.setOnClickListener(new ItemClickListener(this, itemJourneyId, expenseId, 4));
        holder.editIcon.setOnClickListener(new ModuleRequestClickListener(this, itemJourneyId, 0));
        holder.deleteIcon.setOnClickListener(new ModuleRequestClickListener(this, itemJourneyId, 1));
        holder.label.setText(displayText);
        return convertView;
    }

    public JourneyAdapter(final Context context, final int n, final Object[] objects) {
        super(context, n, objects);
    }
}
