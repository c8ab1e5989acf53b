/*
 * Binds one of four kinds of list row, chosen once per adapter by viewType: 0 HolidayEntry, 1
 * ApprovalRecord, 2 ApprovalDetail, and any other value ApprovalItem. getView inflates layoutRes
 * on first use, caches the found child views in a holder stored as the view's tag, and on reuse
 * takes the holder back from the tag before copying the item's fields into it. Because viewType
 * and layoutRes are fixed for the adapter's life, every recycled row carries the holder type its
 * branch casts to. The items list must hold only the model type that viewType's branch casts to.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import claim.ApprovalDetail;
import claimHeader.DetailViewHolder;
import form.HolidayDetailViewHolder;
import model.HolidayEntry;
import leave.ApprovalItem;
import app.report.model.ApprovalRecord;
import app.travel.ViewHolder;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Raw-typed ArrayAdapter: count and item storage come from the superclass, while getView is
 * replaced to bind every row kind by hand.
 */
public final class RecordArrayAdapter extends ArrayAdapter {
    /**
     * Layout inflated for every row; it must contain the view ids that the chosen viewType branch
     * looks up.
     */
    public final int layoutRes;
    /**
     * Kept as the activity passed in, so the cast to Activity in getView holds.
     */
    public final Context context;
    /**
     * The list given to the constructor, read here by position with a cast to the branch's model
     * type.
     */
    public final ArrayList items;
    /**
     * Selects the getView branch; values other than 0, 1 and 2 all take the ApprovalItem branch.
     */
    public final int viewType;

    /**
     * Passes the fragment activity as the ArrayAdapter context and keeps it for inflating rows.
     */
    public RecordArrayAdapter(int layoutRes, int viewType, FragmentActivity activity, ArrayList items) {
        super(activity, layoutRes, items);
        new ArrayList();
        this.layoutRes = layoutRes;
        this.context = activity;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The branch depends only on viewType, not on position, so every row of one adapter uses
        // the same layout and holder.
        switch (this.viewType) {
            case 0: {
                SummaryViewHolder holder;
                // A null convertView means there is no row to recycle: inflate without attaching
                // to parent, since the list adds the returned row itself, and tag it with a new
                // holder.
                if (convertView == null) {
                    convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
                    holder = new SummaryViewHolder();
                    holder.titleView = convertView.findViewById(R.id.recordTitle);
                    holder.descriptionView = convertView.findViewById(R.id.recordDescription);
                    holder.dateView = convertView.findViewById(R.id.recordDate);
                    holder.typeView = convertView.findViewById(R.id.recordType);
                    holder.colorView = convertView.findViewById(R.id.recordColor);
                    convertView.setTag(holder);
                } else {
                    // Recycled row: the holder saved by setTag is taken back instead of finding
                    // the views again.
                    holder = (SummaryViewHolder) convertView.getTag();
                }

                // Four reads of the same item; a null holidayType would throw NullPointerException
                // at the contains check below.
                String name = ((HolidayEntry) this.items.get(position)).description;
                // The day string is what descriptionView shows, under the title.
                String description = ((HolidayEntry) this.items.get(position)).day;
                String date = ((HolidayEntry) this.items.get(position)).date;
                String type = ((HolidayEntry) this.items.get(position)).holidayType;
                // The title joins description and date, e.g. description "Founders Day" with date
                // d gives "Founders Day (d)"; the date also shows alone in dateView.
                String title = new StringBuilder().append(name).append(" (").append(date).append(')').toString();
                holder.titleView.setText(title);
                holder.descriptionView.setText(description);
                holder.dateView.setText(date);
                // Case-sensitive: type "Public" shows "Public Holiday", while "Bank Holiday"
                // already contains the word and shows unchanged.
                if (type.contains("Holiday")) {
                    holder.typeView.setText(type);
                } else {
                    holder.typeView.setText(type.concat(" Holiday"));
                }

                // The colour compares the raw type exactly, so "Public" gets the public background
                // but "Public Holiday" falls to bg_holiday_other.
                if (type.equals("Public")) {
                    holder.colorView.setBackgroundResource(R.drawable.bg_holiday_public);
                } else if (type.equals("Optional")) {
                    holder.colorView.setBackgroundResource(R.drawable.bg_holiday_optional);
                } else {
                    holder.colorView.setBackgroundResource(R.drawable.bg_holiday_other);
                }
                break;
            }
            case 1: {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
                    holder = new ViewHolder();
                    holder.employeeView = convertView.findViewById(R.id.employeeText);
                    holder.typeView = convertView.findViewById(R.id.typeText);
                    holder.dateView = convertView.findViewById(R.id.recordDateText);
                    holder.taskTypeView = convertView.findViewById(R.id.taskTypeText);
                    holder.placeView = convertView.findViewById(R.id.placeText);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // textView is reassigned to each holder view in turn, with text holding the value
                // for it.
                TextView textView = holder.typeView;
                String text = ((ApprovalRecord) this.items.get(position)).requestType;
                textView.setText(text);
                textView = holder.employeeView;
                String employeeName = ((ApprovalRecord) this.items.get(position)).employeeName;
                String employeeCode = ((ApprovalRecord) this.items.get(position)).employeeCode;
                // E.g. employeeName "A" and employeeCode "E102" give "A (E102)"; a null part is
                // appended as the text "null".
                text = new StringBuilder().append(employeeName).append(" (").append(employeeCode).append(')').toString();
                textView.setText(text);
                textView = holder.dateView;
                text = ((ApprovalRecord) this.items.get(position)).date;
                textView.setText(text);
                textView = holder.taskTypeView;
                text = ((ApprovalRecord) this.items.get(position)).taskType;
                textView.setText(text);
                textView = holder.placeView;
                text = ((ApprovalRecord) this.items.get(position)).place;
                textView.setText(text);
                break;
            }
            // ApprovalDetail rows add a reason and a claim amount to the record fields.
            case 2: {
                DetailViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
                    holder = new DetailViewHolder();
                    holder.employeeView = convertView.findViewById(R.id.employeeText);
                    holder.typeView = convertView.findViewById(R.id.typeText);
                    holder.reasonView = convertView.findViewById(R.id.reasonText);
                    holder.dateView = convertView.findViewById(R.id.recordDateText);
                    // placeView is bound to the taskTypeText view and claimView to the placeText
                    // view, so the place appears in taskTypeText and the claim amount in
                    // placeText.
                    holder.placeView = convertView.findViewById(R.id.taskTypeText);
                    holder.claimView = convertView.findViewById(R.id.placeText);
                    convertView.setTag(holder);
                } else {
                    holder = (DetailViewHolder) convertView.getTag();
                }

                TextView textView = holder.typeView;
                String text = ((ApprovalDetail) this.items.get(position)).requestType;
                textView.setText(text);
                textView = holder.employeeView;
                text = ((ApprovalDetail) this.items.get(position)).employeeName;
                String employeeCode = ((ApprovalDetail) this.items.get(position)).employeeCode;
                // text first holds the name and is then replaced by "name (code)" before being
                // shown.
                text = new StringBuilder().append(text).append(" (").append(employeeCode).append(')').toString();
                textView.setText(text);
                textView = holder.reasonView;
                text = ((ApprovalDetail) this.items.get(position)).reason;
                textView.setText(text);
                textView = holder.dateView;
                text = ((ApprovalDetail) this.items.get(position)).date;
                textView.setText(text);
                textView = holder.placeView;
                text = ((ApprovalDetail) this.items.get(position)).place;
                textView.setText(text);
                textView = holder.claimView;
                // claimAmount is shown as the string it arrives as, with no number formatting.
                text = ((ApprovalDetail) this.items.get(position)).claimAmount;
                textView.setText(text);
                break;
            }
            default: {
                HolidayDetailViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
                    holder = new HolidayDetailViewHolder();
                    // Bindings follow ids, not names: applyDateView is dateText, leaveTypeView is
                    // countText and employeeCodeView is employeeText.
                    holder.nameView = convertView.findViewById(R.id.nameText);
                    holder.statusView = convertView.findViewById(R.id.statusName);
                    holder.applyDateView = convertView.findViewById(R.id.dateText);
                    holder.leaveTypeView = convertView.findViewById(R.id.countText);
                    holder.employeeCodeView = convertView.findViewById(R.id.employeeText);
                    holder.statusDescriptionView = convertView.findViewById(R.id.statusDescriptionText);
                    holder.consumedView = convertView.findViewById(R.id.consumedText);
                    convertView.setTag(holder);
                } else {
                    holder = (HolidayDetailViewHolder) convertView.getTag();
                }

                // statusView gets no text here; only its background is set, by the switch below.
                holder.nameView.setText(((ApprovalItem) this.items.get(position)).employeeName);
                holder.applyDateView.setText(((ApprovalItem) this.items.get(position)).applyDate);
                holder.leaveTypeView.setText(((ApprovalItem) this.items.get(position)).leaveType);
                holder.employeeCodeView.setText(((ApprovalItem) this.items.get(position)).employeeCode);
                holder.statusDescriptionView.setText(((ApprovalItem) this.items.get(position)).statusDescription);
                holder.consumedView.setText(((ApprovalItem) this.items.get(position)).consumed);
                // The status badge colour cycles with the row position
                switch (position % 10) {
                    // E.g. row 23 gives 23 % 10 = 3 and badge_bg_3, and rows 0, 10 and 20 all give
                    // 0 and badge_bg_0, so the ten badges repeat every ten rows.
                    case 0:
                    case 10: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_0);
                        break;
                    }
                    case 1: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_1);
                        break;
                    }
                    case 2: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_2);
                        break;
                    }
                    case 3: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_3);
                        break;
                    }
                    case 4: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_4);
                        break;
                    }
                    case 5: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_5);
                        break;
                    }
                    case 6: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_6);
                        break;
                    }
                    case 7: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_7);
                        break;
                    }
                    case 8: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_8);
                        break;
                    }
                    case 9: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_9);
                        break;
                    }
                    case 11: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_1);
                        break;
                    }
                    case 12: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_2);
                        break;
                    }
                    case 13: {
                        holder.statusView.setBackgroundResource(R.drawable.badge_bg_3);
                        break;
                    }
                }
            }
        }

        // Returns the recycled or newly inflated row, now holding this position's values.
        return convertView;
    }
}
