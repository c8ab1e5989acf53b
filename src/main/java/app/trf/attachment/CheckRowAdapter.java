/*
 * Binds claim detail rows to a list. Each row shows a checkbox titled with the row's name, two
 * caption and value pairs, a thumbnail and a preview icon. Captions come from the shared labels
 * list, and each value is read from that row's JSON object using the caption's code as the key, so
 * rows, checkedStates and jsonItems are parallel lists read by position. The fields are public and
 * set by callers rather than by the constructor, and they must be filled before the list first
 * draws. uncheckAll clears every row's checkbox through the list view.
 */
package app.trf.attachment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.adapters.CheckChangeListener;
import app.adapters2.MultiActionClickListener;
import app.model6.ClaimDetail;
import app.model6.DetailPair;
import app.reimbursement.model.JsonWrapper;
import app.reimbursement.model.NameCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class CheckRowAdapter extends ArrayAdapter {
    public Context context;
    public ArrayList<ClaimDetail> rows;
    public ArrayList checkedStates;
    public ArrayList labels;
    public ArrayList jsonItems;
    public ListView listView;
    public int position;
    public String title;
    public int layoutRes;
    public ListPopupWindow actionBar;

    /**
     * Goes through every adapter position. A position inside the visible window, first to first +
     * childCount - 1, maps to an on-screen child, which fires the listener set in getView if its
     * box was checked. Any other position gets a view built by the list's own adapter with no
     * convertView. For example, with first visible 4 and 6 children the window is 4 to 9, so
     * position 7 uses child 3.
     */
    public static void uncheckAll(CheckRowAdapter adapter, ListView lv) {
        for (int i = 0; i < adapter.getCount(); i++) {
            int first = lv.getFirstVisiblePosition();
            int last = first + lv.getChildCount() - 1;

            View target;

            if (i >= first && i <= last) {
                target = lv.getChildAt(i - first);
            } else {
                ListAdapter listAdapter = lv.getAdapter();
                target = listAdapter.getView(i, null, lv);
            }

            CheckBox cb = (CheckBox) target.findViewById(R.id.rowSelect);
            cb.setChecked(false);
        }


    }

    /**
     * Only hands the list to ArrayAdapter. context, rows, layoutRes and the other fields keep
     * their default values until a caller assigns them.
     */
    public CheckRowAdapter(Context _context, int _layoutRes, List _rows) {
        super(_context, _layoutRes, _rows);
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        CheckRowHolder holder = null;

        // context must be an Activity for its inflater. A new view caches its view lookups and the
        // icon font in a CheckRowHolder tag, and a recycled view reuses that holder.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent,
                            false);

            holder = new CheckRowHolder();

            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.rowSelect);
            holder.value1 = (TextView) convertView.findViewById(R.id.value1);
            holder.value2 = (TextView) convertView.findViewById(R.id.value2);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.label1 = (TextView) convertView.findViewById(R.id.label1);
            holder.label2 = (TextView) convertView.findViewById(R.id.label2);
            holder.iconView = (TextView) convertView
                    .findViewById(R.id.previewThumbnail);
            Typeface font = Typeface.createFromAsset(context
                    .getAssets(), "fonts/fontawesome-webfont.ttf");
            holder.iconView.setTypeface(font);

            convertView.setTag(holder);

        } else {
            holder = (CheckRowHolder) convertView.getTag();
            // Clearing the old listener first stops setChecked below from reporting this row's
            // state to the row that the view last showed.
            holder.checkBox.setOnCheckedChangeListener(null);
        }

        // checkedStates needs a Boolean at this position, because a null entry fails on unboxing.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));

        holder.checkBox
                .setOnCheckedChangeListener(new CheckChangeListener(position, 6, this));

        // Gathers the five detail slots and skips any whose label is empty. For example, with
        // labels 1 and 4 filled, two pairs are collected.
        ArrayList<DetailPair> items = new ArrayList<DetailPair>();

        if (!((ClaimDetail) rows.get(position)).detailLabel1.equals("")) {
            items.add(new DetailPair(((ClaimDetail) rows.get(position)).detailLabel1,
                    ((ClaimDetail) rows.get(position)).detailValue1));
        }

        if (!((ClaimDetail) rows.get(position)).detailLabel2.equals("")) {
            items.add(new DetailPair(((ClaimDetail) rows.get(position)).detailLabel2,
                    ((ClaimDetail) rows.get(position)).detailValue2));
        }

        if (!((ClaimDetail) rows.get(position)).detailLabel3.equals("")) {
            items.add(new DetailPair(((ClaimDetail) rows.get(position)).detailLabel3,
                    ((ClaimDetail) rows.get(position)).detailValue3));
        }

        if (!((ClaimDetail) rows.get(position)).detailLabel4.equals("")) {
            items.add(new DetailPair(((ClaimDetail) rows.get(position)).detailLabel4,
                    ((ClaimDetail) rows.get(position)).detailValue4));
        }

        if (!((ClaimDetail) rows.get(position)).detailLabel5.equals("")) {
            items.add(new DetailPair(((ClaimDetail) rows.get(position)).detailLabel5,
                    ((ClaimDetail) rows.get(position)).detailValue5));
        }

        // The preview icon shows only when at least one slot has a label.
        if (items.size() == 0) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }

        // New listeners are attached on each bind so they carry the current position, since a
        // recycled view may have shown another row.
        holder.iconView.setOnClickListener(new MultiActionClickListener(position,
                3, this));


        holder.thumbnail.setOnClickListener(new ItemClickListener(this, position, holder, 0));

        // labels needs at least three entries. Entries 1 and 2 give the captions here and the JSON
        // keys below.
        holder.label1.setText(((NameCode) labels.get(1)).name);
        holder.label2.setText(((NameCode) labels.get(2)).name);

        holder.checkBox.setText(((ClaimDetail) rows.get(position)).name);

        // A missing key throws JSONException, which is printed, and the row is still returned. Each
        // value is looked up on its own, and a value whose key is missing is cleared.
        try {
            holder.value1.setText(((JsonWrapper) this.jsonItems.get(position)).json.getString(((NameCode) labels.get(1)).code));
        } catch (JSONException e) {
            holder.value1.setText("");
            e.printStackTrace();
        }
        try {
            holder.value2.setText(((JsonWrapper) this.jsonItems.get(position)).json.getString(((NameCode) labels.get(2)).code));
        } catch (JSONException e) {
            holder.value2.setText("");
            e.printStackTrace();
        }
        return convertView;
    }
}
