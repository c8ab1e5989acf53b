/*
 * Every row inflates notification_list_item. A TextItem fills only the title. Any other item is
 * read as a DialogClickListener, which fills the title and description and loads its content as
 * HTML into the row's web view.
 */
package adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.TouchyWebView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.DialogClickListener;

/**
 * Rows of the notifications list (and of the directory search's text list). items is the screen's
 * own list, so the screen's handlers fill and shrink it and then notify this adapter.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    public final Context context;
    /**
     * The list is held by reference, so its order is the row order. Whoever changes it must then
     * call a notify method on this adapter.
     */
    public final ArrayList items;
    public final ActionClickListener2 listener;

    public NotificationAdapter(Context context, ArrayList items, ActionClickListener2 listener, int kind) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.notification_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (items.get(position) instanceof app.model.TextItem) {
            // the directory search's text rows
            holder.titleView.setText(((app.model.TextItem) items.get(position)).text);
            return;
        }
        // Any item that is not a TextItem must be a DialogClickListener; another type throws
        // ClassCastException here.
        DialogClickListener item = (DialogClickListener) items.get(position);
        holder.titleView.setText(item.title);
        holder.descriptionView.setText(item.description);
        // The content string is treated as an HTML page in UTF-8, not as a link.
        holder.webView.loadData(item.content, "text/html; charset=utf-8", "utf-8");
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TouchyWebView webView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            descriptionView = itemView.findViewById(R.id.des_tv);
            webView = itemView.findViewById(R.id.web_view);
            // The scroll bars are turned off once per holder, since each holder is reused for many
            // rows.
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }
    }
}
