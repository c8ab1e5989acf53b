/*
 * Lists FormData labels when type is 0 and MenuEntry titles for any other type. Both kinds inflate
 * the given layout and cache a TextHolder in the view's tag, so the item class read is the only
 * difference. items must hold that class, or the casts in getItem and getView fail.
 */
package app.trf.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model6.FormData;
import common.BaseActivity;
import savedAttachmentList.MenuEntry;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TypedListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;

    public final ArrayList items;
    public final int layoutRes;
    public final int type;

    /**
     * Both paths store the same items, inflater and layout, so type only affects the getters and
     * getView.
     */
    public TypedListAdapter(int layoutId, int _type, BaseActivity context, ArrayList items2) {
        this.type = _type;

        if (this.type != 1) {
            this.items = items2;
            this.inflater = LayoutInflater.from(context);
            this.layoutRes = layoutId;
            return;
        }
        this.items = items2;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutId;
    }

    /**
     * Every type returns the item count.
     */
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Returns the item at position, cast to FormData for type 0 and to MenuEntry otherwise. An
     * item of the wrong class fails here.
     */
    public final Object getItem(int position) {
        switch (this.type) {
            case 0:
                return (FormData) this.items.get(position);
            default:
                return (MenuEntry) this.items.get(position);
        }
    }

    /**
     * Every row reports id 0.
     */
    public final long getItemId(int arg1) {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.type) {
            case 0:
                TextHolder textHolder;
                if (convertView == null) {
                    // Inflated without a parent, so the row's root layout parameters are not
                    // applied.
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    textHolder = new TextHolder();
                    textHolder.text = (TextView) convertView.findViewById(R.id.text);
                    ImageView imageView = (ImageView) convertView.findViewById(R.id.previewImage);

                    convertView.setTag(textHolder);
                } else {
                    textHolder = (TextHolder) convertView.getTag();
                }

                // Type 0 shows each FormData's label.
                textHolder.text.setText(((FormData) this.items.get(position)).label);

                return convertView;
            default:
                TextHolder menuTextHolder;
                if (convertView == null) {
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    menuTextHolder = new TextHolder();
                    menuTextHolder.text = (TextView) convertView.findViewById(R.id.text);
                    ImageView imageView2 = (ImageView) convertView.findViewById(R.id.previewImage);

                    convertView.setTag(menuTextHolder);
                } else {
                    // A view from this branch carries a TextHolder tag, so the cast holds for
                    // recycled views.
                    menuTextHolder = (TextHolder) convertView.getTag();
                }

                // Other types show each MenuEntry's title.
                menuTextHolder.text.setText(((MenuEntry) this.items.get(position)).title);

                return convertView;
        }
    }
}
