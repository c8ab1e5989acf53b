/*
 * Draws claim rows. getView reuses each row along with its ClaimViewHolder and shows the title of
 * the JourneyItem at that position in items. It wires three icons to listeners that carry that
 * item's ids. The public fields carry session values and the claim fields that ClaimListCallback
 * copies in, and the listeners read them when they build requests.
 */
package reimbursement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.actions.ItemClickListener;
import app.cache.JourneyItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimArrayAdapter extends ArrayAdapter {

    public Context context;
    public String description;
    public String shortCode, submitFlag, claimId, claimStatus;
    public String travelId, selectedId;
    public String componentId, componentType;
    public String sessionKey, companyId, employeeId;
    public String userId;
    public String startDate, endDate, minDate, yearOfEntitlement;
    public String payDate, reference, travelStatus;
    public static SharedPreferences prefs;
    public String currency;
    public String designVersion;

    public ArrayList claimList, filteredList;
    /**
     * getView reads rows from this array, not from the array given to the constructor, so it must
     * hold an entry for every position the adapter counts.
     */
    public JourneyItem[] items;
    public int layoutResId;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClaimViewHolder holder;
        if (convertView == null) {
            // context must be an Activity, because the inflater is taken from it through this
            // cast.
            convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);

            holder = new ClaimViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.claimTitle);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.editIcon);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.checkIcon);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.deleteActionIcon);

            // Icon visibility is set only when a row is first inflated. With currency "1", edit
            // and check show and delete is gone. With "0", edit and check are invisible and delete
            // shows. Any other value keeps the layout's defaults. currency must be non-null, since
            // equals is called on it.
            String currency = this.currency;
            if (currency.equals("1")) {
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
            }
            else if (currency.equals("0")) {
                holder.editIcon.setVisibility(View.INVISIBLE);
                holder.checkIcon.setVisibility(View.INVISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        }
        else {
            holder = (ClaimViewHolder) convertView.getTag();
        }

        JourneyItem item = this.items[position];
        String expenseId = item.relationId;
        String title = item.title;
        String travelId = item.travelId;
        // Listeners are set on every call, reused rows included, so each click carries the ids of
        // the item the row now shows.
        holder.editIcon.setOnClickListener(new ItemClickListener(this, travelId, expenseId, 3));
        holder.checkIcon.setOnClickListener(new ClaimDetailClickListener(this, expenseId, 0));
        holder.deleteIcon.setOnClickListener(new ClaimDetailClickListener(this, expenseId, 1));

        holder.titleView.setText(title);

        return convertView;
    }

    /**
     * Only the superclass gets the arguments. context, layoutResId, currency and items must be
     * assigned before getView runs.
     */
    public ClaimArrayAdapter(Context mainContext, int currencyLayout, Object[] itemList) {
        super(mainContext, currencyLayout, itemList);
    }
}
