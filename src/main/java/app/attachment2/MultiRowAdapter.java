/*
 * Renders one of several row kinds chosen by mode, each keeping its views in a holder stored as
 * the row's tag so recycled rows skip the lookups. Mode 1 shows an EntryItem's description and
 * value. Mode 0 shows one pipe-separated field of a ClaimAttribute's property, with its value. The
 * list constructor takes the layout and mode from the caller; the product-array constructor fixes
 * row_product and mode 2.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ReservedPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.boxes.AppUtils;

import entry.EntryItem;

import form.LabelViewHolder;

import header.ClaimAttribute;

import java.util.ArrayList;

public final class MultiRowAdapter extends ArrayAdapter {

	public final int layoutId;
	public final Context context;
	/**
	 * Declared as Object so it can hold either an ArrayList or an AppUtils array; getView casts it
	 * by mode, so the mode and the items passed must agree.
	 */
	public final Object items;
    public final int mode;

    /**
     * For modes 0 and 1, layoutId must contain views with the ids title and subtitle, because both
     * branches look them up.
     */
    public MultiRowAdapter(int layoutId, int mode, Context context, ArrayList items) {
        super(context, layoutId, items);

        this.layoutId = layoutId;
        this.mode = mode;
        this.context = context;
        this.items = items;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {

        View view;

        switch (mode) {
            case 1:

                LabelViewHolder holder1;

                if (convertView == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(layoutId, viewGroup, false);

                    holder1 = new LabelViewHolder();

                    holder1.titleView = view.findViewById(R.id.title);
                    holder1.valueView = view.findViewById(R.id.subtitle);

                    view.setTag(holder1);

                } else {
                    view = convertView;
                    holder1 = (LabelViewHolder) view.getTag();
                }

                holder1.titleView.setText(((ArrayList<EntryItem>) items).get(position).description);
                holder1.valueView.setText(((ArrayList<EntryItem>) items).get(position).value);

                break;

            case 0:

                ItemViewHolder holder2;

                if (convertView == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(layoutId, viewGroup, false);

                    holder2 = new ItemViewHolder();

                    holder2.title = view.findViewById(R.id.title);
                    holder2.subtitle = view.findViewById(R.id.subtitle);

                    view.setTag(holder2);

                } else {
                    view = convertView;
                    holder2 = (ItemViewHolder) view.getTag();
                }

                String split = ((ArrayList<ClaimAttribute>) items).get(position).property;
                // The pipe is escaped because split takes a regular expression, in which a bare |
                // matches between every character. Trailing empty fields are dropped, so "a|b|"
                // gives two parts, not three.
                String[] str = split.split("\\|");

                try {
                    // Takes the twelfth field. "a|b|c" yields only three, and any record this
                    // short shows an empty title.
                    String title = str.length > 11 ? str[11] : "";
                    holder2.title.setText(title);
                    holder2.subtitle.setText(((ArrayList<ClaimAttribute>) items).get(position).value);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:

                ReservedPlaceholder holder;

                if (convertView == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(layoutId, viewGroup, false);

                    holder = new ReservedPlaceholder();

                    TextView detailsView = view.findViewById(R.id.product_details);
                    TextView imageLabel = view.findViewById(R.id.product_image);


                    view.setTag(holder);

                } else {
                    view = convertView;
                    holder = (ReservedPlaceholder) view.getTag();
                }
                AppUtils product = ((AppUtils[]) items)[position];
                throw null;


        }
        return view;
    }

    /**
     * Uses row_product and mode 2; ArrayAdapter wraps the array as a fixed-size list for its
     * count.
     */
    public MultiRowAdapter(FragmentActivity context, AppUtils[] products) {
		super(context, R.layout.row_product, products);

		this.layoutId = R.layout.row_product;
		this.context = context;
		this.items = products;
		this.mode = 2;
	}
}
