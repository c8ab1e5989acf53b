/*
 * Renders travel expense rows into a list. getView reads the public fields context, items,
 * layoutResId and mode, which the constructor does not assign, so the caller must set them before
 * the list is drawn. Each row's three icons get a TravelRowClickListener for actions 0, 1 and 2.
 * TravelRowClickListener, DeleteExpenseDialogListener and TravelResponseHandler read the remaining
 * public fields and items later.
 */
package form;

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

import java.util.ArrayList;
import java.util.List;

import model.TravelExpenseEntry;

public final class TravelExpenseAdapter extends ArrayAdapter<TravelExpenseEntry> {
    /**
     * getView casts this to Activity to get a layout inflater, and TravelRowClickListener casts it
     * for transitions, so it must be an Activity.
     */
    public Context context;
    /**
     * Rows drawn by getView and indexed by position in the click listeners; TravelResponseHandler
     * clears and refills it.
     */
    public ArrayList<TravelExpenseEntry> items;
    /**
     * "edit" or "view" picks the icons in new rows; any other non-null value leaves the layout's
     * icons as they are.
     */
    public String mode;
    public static SharedPreferences prefs;
    public int layoutResId;
    /**
     * Passed unchanged to the opened form screens by TravelRowClickListener, together with
     * selectedPosition and returnType.
     */
    public String expenseMasterId;
    public String extraText;
    public int selectedPosition;
    public String returnType;
    /**
     * companyId, empId, sessionKey and userCode are sent in the delete request built by
     * DeleteExpenseDialogListener.
     */
    public String companyId;
    public String empId;
    public String sessionKey;
    public String userCode;

    public TravelExpenseAdapter(Context context, int resource, List<TravelExpenseEntry> list) {
        super(context, resource, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TravelExpenseViewHolder holder;
        View view = convertView;

        // A row view is inflated only when none is recycled; the holder is stored as the view's
        // tag so later calls skip the lookups.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResId, parent, false);
            holder = new TravelExpenseViewHolder();

            holder.fromPlaceView = (TextView) view.findViewById(R.id.fromplacevalue);
            holder.toPlaceView = (TextView) view.findViewById(R.id.toplacevalue);
            holder.fromDateTimeView = (TextView) view.findViewById(R.id.fromdatetimevalue);
            holder.toDateTimeView = (TextView) view.findViewById(R.id.todatetimevalue);
            holder.purposeView = (TextView) view.findViewById(R.id.purpose);
            holder.sectorIdView = (TextView) view.findViewById(R.id.sector_id);
            holder.editFormIcon = (ImageView) view.findViewById(R.id.ic_image_edit);
            holder.editFieldsIcon = (ImageView) view.findViewById(R.id.ic_image_track_status);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.ic_image_delete);

            // Icon setup runs only for new views, so a recycled row keeps the look chosen when it
            // was first inflated.
            String mode = this.mode;
            // Edit mode shows edit icons and the delete icon; view mode shows info icons and
            // removes the delete icon from the layout.
            if (mode.equals("edit")) {
                holder.editFormIcon.setImageResource(R.drawable.ic_edit_black_24);
                holder.editFieldsIcon.setImageResource(R.drawable.ic_edit_black_24);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else if (mode.equals("view")) {
                holder.editFormIcon.setImageResource(R.drawable.info);
                holder.editFieldsIcon.setImageResource(R.drawable.info);
                holder.deleteIcon.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else {
            holder = (TravelExpenseViewHolder) view.getTag();
        }

        // Listeners are recreated on every call because a recycled view may now show a different
        // position.
        holder.editFormIcon.setOnClickListener(new TravelRowClickListener(this, position, 0));
        holder.editFieldsIcon.setOnClickListener(new TravelRowClickListener(this, position, 1));
        holder.deleteIcon.setOnClickListener(new TravelRowClickListener(this, position, 2));

        String fromPlace = ((TravelExpenseEntry) items.get(position)).fromPlace;
        String toPlace = ((TravelExpenseEntry) items.get(position)).toPlace;
        String fromDate = ((TravelExpenseEntry) items.get(position)).fromDate;
        String fromTime = ((TravelExpenseEntry) items.get(position)).fromTime;
        String toDate = ((TravelExpenseEntry) items.get(position)).toDate;
        String toTime = ((TravelExpenseEntry) items.get(position)).toTime;
        String purpose = ((TravelExpenseEntry) items.get(position)).purpose;

        holder.fromPlaceView.setText(fromPlace);
        holder.toPlaceView.setText(toPlace);
        // Date and time are joined by one space, so an empty time leaves a trailing space.
        holder.fromDateTimeView.setText(fromDate + " " + fromTime);
        holder.toDateTimeView.setText(toDate + " " + toTime);
        holder.purposeView.setText(purpose);
        holder.sectorIdView.setText(((TravelExpenseEntry) items.get(position)).sectorId);

        return view;
    }

}
