/*
 * Looks up a result row's four text views, employee image and action button once per inflated
 * view, so ResultAdapter binds by field. A tap on the whole row goes to a RowClickListener with
 * code 0, and a tap on the employee image goes to one with code 1, which posts a search request.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
   public final ResultAdapter adapter;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView detailView;
   public final TextView extraView;
   public final ImageView iconView;
   public final AppCompatImageView actionView;

   public ResultViewHolder(ResultAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.titleView = (TextView)itemView.findViewById(R.id.title);
      this.subtitleView = (TextView)itemView.findViewById(R.id.subtitle);
      this.detailView = (TextView)itemView.findViewById(R.id.detail);
      this.extraView = (TextView)itemView.findViewById(R.id.extra);
      // This same iconView is later handed to the response handler of that search request.
      this.iconView = (ImageView)itemView.findViewById(R.id.empImage);
      this.actionView = (AppCompatImageView)itemView.findViewById(R.id.actionButton);
      itemView.setOnClickListener(new RowClickListener(this, 0));
      this.iconView.setOnClickListener(new RowClickListener(this, 1));
   }
}
