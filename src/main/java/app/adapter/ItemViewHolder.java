/*
 * Keeps the title text view of a row inflated for NotificationAdapter and sends every tap on that
 * row to an ActionClickListener built from code 8, this holder and the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.ui.NotificationAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final TextView textView;
   public final NotificationAdapter adapter;

   public ItemViewHolder(NotificationAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.textView = (TextView)itemView.findViewById(R.id.title);
      itemView.setOnClickListener(new ActionClickListener(8, this, adapter));
   }
}
