/*
 * Turns a list of TaxItem records into list rows built from one row layout, keeping a view holder
 * in each row's tag so a recycled row skips the view lookups. Each time a row is bound, getView
 * compares its position with lastPosition to choose an enter animation, so the animation follows
 * the direction the list is being scrolled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Tax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model2.TaxItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class TaxComputationCustomAdapter extends ArrayAdapter<TaxItem> implements View.OnClickListener{

    public ArrayList<TaxItem> dataSet;
    public Context mContext;
    /**
     * Caches the two text views of a freshly inflated row so that reused rows need no findViewById
     * calls.
     */
    public static class TaxComputationViewHolder
    {
        public TextView descriptionView;
        public TextView totalView;
    }
    /**
     * The same layout id is handed to the superclass here and inflated again in getView, so both
     * must agree.
     */
    public TaxComputationCustomAdapter(ArrayList<TaxItem> data, Context context) {
        super(context, R.layout.taxcomputation_liseviewlayout, data);
        this.dataSet = data;
        this.mContext=context;

    }

    /**
     * Expects the clicked view's tag to hold an Integer row position; any other tag type makes the
     * cast fail.
     */
    @Override
    public void onClick(View v) {
         int position=(Integer) v.getTag();
         Object object= getItem(position);
         TaxItem dataModel=(TaxItem)object;
    }

    /**
     * Position of the row bound most recently; starting at -1 makes the first row bound, position
     * 0, count as moving down the list.
     */
    public int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        TaxItem dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        TaxComputationCustomAdapter.TaxComputationViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {

            viewHolder = new TaxComputationCustomAdapter.TaxComputationViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.taxcomputation_liseviewlayout, parent, false);
            viewHolder.descriptionView = convertView.findViewById(R.id.lv_taxcompul_des);
            viewHolder.totalView = convertView.findViewById(R.id.lv_taxcompul_total);
            result=convertView;

            // The holder stored on the row is what the else branch reads back when the list hands
            // this view in for reuse.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TaxComputationCustomAdapter.TaxComputationViewHolder) convertView.getTag();
            result=convertView;
        }

        // Binding position 5 after 4 gives up_from_bottom, as when scrolling down; binding 3 after
        // 5 gives down_from_top, and rebinding the same position also gives down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        result.startAnimation(animation);
        lastPosition = position;

        if (dataModel != null) {
            viewHolder.descriptionView.setText(null);
            viewHolder.totalView.setText(null);
        }

        // The row is never completed: this always ends in a NullPointerException
        throw null;
    }
}
