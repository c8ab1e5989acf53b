/*
 * Shows the text of each TextItem in items as one row of the directory search list, inflated from
 * the search row layout. Each holder is built with this adapter, and binding sets only the row's
 * text.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ItemViewHolder;
import app.model.TextItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Text rows of the directory search list; a tap on a row is handled by the row's holder, which
 * hands it to listener.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final Object listener;

    public NotificationAdapter(Context context, ArrayList items, Object listener, int kind) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; the holder
        // receives this adapter rather than the listener directly.
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.people_directory_search_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Each element is cast to TextItem, so items must hold only TextItem values, or binding
        // throws ClassCastException.
        holder.textView.setText(((TextItem) items.get(position)).text);
    }
}
