/*
 * Lists either DetailPair labels or plain strings, chosen by the type given to the constructor.
 * Type 0 binds each pair's label into a TwoTextHolder row and gives its icon the icon font and a
 * click listener for that position. Any other type shows the item itself as a String through a
 * LabelHolder. Holders are cached in the view tag, and because type is fixed, a recycled view
 * carries the holder kind its cast expects.
 */
package app.trf.attachment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.adapters2.MultiActionClickListener;
import app.exit.LabelHolder;
import app.model6.DetailPair;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class LabelListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final Context context;
    public final String labelPrefix;
    public final int layoutRes;
    public final int type;

    /**
     * Both branches store the same values, so type only changes getView.
     */
    public LabelListAdapter(int layoutId, final int _type, Context _context, final String labelPrefix, final ArrayList items2) {
        type = _type;
        switch (_type) {
            default:
                items = items2;
                context = _context;
                this.inflater = LayoutInflater.from(_context);
                layoutRes = layoutId;
                this.labelPrefix = labelPrefix;
                return;
            case 1:
                items = items2;
                context = _context;
                this.inflater = LayoutInflater.from(_context);
                layoutRes = layoutId;
                this.labelPrefix = labelPrefix;
                return;
        }


    }

    /**
     * Every type returns the item count.
     */
    public final int getCount() {
        switch (type) {
            default:
                return items.size();
            case 0:
                return items.size();
        }

    }

    public final Object getItem(final int position) {
        switch (type) {
            default:
                return items.get(position);
            case 0:
                return items.get(position);
        }

    }

    /**
     * Every row reports id 0.
     */
    public final long getItemId(final int position) {
        switch (type) {
            default:
                return 0;
            case 0:
                return 0L;
        }

    }

    /**
     * Items must match the type, DetailPair for type 0 and String otherwise, or the casts below
     * fail.
     */
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        switch (type) {
            default: {
                LabelHolder _holder = null;

                if (convertView == null) {
                    // With a null root, the row's root layout parameters are not applied.
                    convertView = inflater.inflate(layoutRes, null);

                    _holder = new LabelHolder();
                    _holder.labelText = (TextView) convertView
                            .findViewById(R.id.text);

                    convertView.setTag(_holder);
                } else {
                    _holder = (LabelHolder) convertView.getTag();
                }

                _holder.labelText.setText((String) items.get(position));

                return convertView;
            }
            case 0: {
                TwoTextHolder holder = null;

                if (convertView == null) {
                    convertView = inflater.inflate(layoutRes, null);

                    holder = new TwoTextHolder();
                    holder.label = (TextView) convertView
                            .findViewById(R.id.text);
                    holder.iconView = (TextView) convertView
                            .findViewById(R.id.labelIcon);

                    convertView.setTag(holder);
                } else {
                    holder = (TwoTextHolder) convertView.getTag();
                }

                holder.label.setText(((DetailPair) items.get(position)).label);

                // The font is created from assets on every bind, for new and recycled views alike.
                Typeface font = Typeface.createFromAsset(context
                        .getAssets(), "fonts/fontawesome-webfont.ttf");

                holder.iconView.setTypeface(font);

                // A fresh listener carries the current position, since a recycled view may have
                // shown another item.
                holder.iconView.setOnClickListener(new MultiActionClickListener(
                        position, 4, this));

                return convertView;
            }
        }

    }
}
