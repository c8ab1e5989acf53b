/*
 * Adapts a list for a popup list view in one of two modes fixed by the constructor. Mode 0 shows
 * each item as a string in a text row. Mode 1 shows each item's key as a label, next to an icon
 * chosen from its value. getView reuses recycled rows by caching their child views in the row's
 * tag, so the holder stored in a tag always matches the mode's layout.
 */
package app.util

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity as G_2
import claims.RowHolder
import model.Pair

class PopupListAdapter : BaseAdapter {


    /**
     * This is 0 when the adapter is built from a Context and 1 when it is built from a
     * FragmentActivity. A caller whose argument is statically typed as FragmentActivity gets mode
     * 1, even though that argument is also a Context.
     */
    val mode: Int
    val items: List<*>
    val inflater: LayoutInflater

    constructor(context: Context, items: ArrayList<*>) {
        this.mode = 0
        this.items = items
        this.inflater = LayoutInflater.from(context)
    }

    constructor(callback: G_2, items: ArrayList<*>) {
        this.mode = 1
        this.items = items
        this.inflater = LayoutInflater.from(callback)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The cast depends on the mode, so an element that doesn't fit the mode fails with
     * ClassCastException here, not at construction.
     */
    override fun getItem(position: Int): Any {
        if (mode == 0) {
            return items[position] as String
        } else {
            return items[position] as Pair
        }
    }

    /**
     * Every row reports id 0, so ids can't tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        when (mode) {
            0 -> {
                val viewHolder: ViewHolder
                var view = convertView
                // A null convertView means there is no recycled row to reuse. A new row is
                // inflated and its holder is stored in the tag, so later reuse skips findViewById.
                if (view == null) {
                    view =
                        inflater!!.inflate(R.layout.text_popup_item, null as ViewGroup?)
                    viewHolder = ViewHolder()
                    viewHolder.textView = view.findViewById<View>(R.id.text_view) as TextView
                    view.tag = viewHolder
                } else {
                    // A recycled row's tag holds the ViewHolder that was set when the row was
                    // first inflated.
                    viewHolder = view.tag as ViewHolder
                }

                // Mode 0 items are read as CharSequence, so String elements display directly.
                val item = items[position] as CharSequence
                viewHolder.textView!!.text = item
                return view
            }
            else -> {

                val viewHolder: RowHolder
                var view = convertView
                if (view == null) {
                    view =
                        inflater.inflate(R.layout.icon_item, null as ViewGroup?)
                    viewHolder = RowHolder()
                    viewHolder.label = view.findViewById<View>(R.id.text_view) as TextView
                    viewHolder.icon = view.findViewById<View>(R.id.leftImage) as ImageView
                    view.tag = viewHolder
                } else {
                    viewHolder = view.tag as RowHolder
                }

                viewHolder.label.text = (items[position] as Pair).key
                val value = (items[position] as Pair).value
                // Only the values "1" and "6" map to an icon; any other value clears the icon and
                // returns.
                val idIcon = if ("1" == value) {
                    R.drawable.zcurrency_rupee
                } else if ("6" == value) {
                    R.drawable.zpram_rupee
                } else {
                    // The icon must be cleared because a recycled row may still show the icon of
                    // the item it displayed before.
                    viewHolder.icon.setImageDrawable(null)
                    return view
                }
                viewHolder.icon.setImageResource(idIcon)
                return view
            }
        }
    }
}
