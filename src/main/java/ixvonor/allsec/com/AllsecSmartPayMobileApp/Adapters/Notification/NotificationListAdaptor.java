/*
 * Binds NotificationItem entries to RecyclerView rows. onCreateViewHolder inflates
 * notification_list_item into a NotificationViewHolder, and onBindViewHolder writes the title,
 * description and HTML content of the item at that position. The list passed in is kept by
 * reference, so removeItem and restoreItem change the caller's list as well.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Notification;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.TouchyWebView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.app.data.model.entity.notification.NotificationItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class NotificationListAdaptor extends RecyclerView.Adapter<NotificationListAdaptor.NotificationViewHolder> {
    public Context context;
    public ArrayList<NotificationItem> al;

    public NotificationListAdaptor(Context context, ArrayList<NotificationItem> al) {
        this.context = context;
        this.al = al;
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_list_item, parent, false);

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        holder.titleView.setText(al.get(position).title);
        holder.descriptionView.setText(al.get(position).description);
        // content is loaded as UTF-8 HTML into the row's web view on every bind, replacing
        // whatever the recycled view showed.
        holder.webView.loadData(al.get(position).content, "text/html; charset=utf-8", "utf-8");
    }

    public void removeItem(int position) {
        al.remove(position);
        // position must lie from 0 to size minus one. After removal every later item shifts up one
        // index, so rows from position onward are marked changed and rebind with their new
        // positions.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, al.size());
    }

    public void restoreItem(NotificationItem item, int position) {
        // Passing the item and position given to removeItem puts it back at the same index;
        // position may be 0 through the current size.
        al.add(position, item);
        notifyItemInserted(position);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descriptionView;
        public TouchyWebView webView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.title_tv);
            descriptionView = (TextView)itemView.findViewById(R.id.des_tv);
            webView = (TouchyWebView) itemView.findViewById(R.id.web_view);
            // Scroll bars are turned off once per holder, when its view is created, not on each
            // bind.
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }
    }
}
