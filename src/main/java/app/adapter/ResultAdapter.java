/*
 * Binds DetailHeader rows into ResultViewHolder views: the four text fields come from textItems
 * and the bitmap loaded by Glide comes from imageItems at the same position. The session values
 * read in the constructor stay in fields so RowClickListener can send them with an icon request,
 * and selectedDropdown is the listener a row tap checks. getFilter hands a fresh MultiFilter,
 * built with this adapter and code 3, to each caller.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.actions.MultiFilter;
import app.boxes.AppUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import detail.DetailHeader;
import detail.DetailItem;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter implements Filterable {
   public ArrayList<DetailHeader> textItems;
   public ArrayList<DetailHeader> imageItems;
   public ArrayList<DetailItem> pendingItems;
   public EmployeeSearchListener selectedDropdown;
   public Context context;
   public String employeeId;
   public String companyId;
   public String sessionKey;
   public String userCode;

   /**
    * items backs both lists until a filter replaces textItems. The session values sent with an
    * icon click are read from the stored preferences, as the directory screen reads them.
    */
   public ResultAdapter(Context context, ArrayList items, ArrayList pendingItems, EmployeeSearchListener listener) {
      this.context = context;
      this.textItems = items;
      this.imageItems = items;
      this.pendingItems = pendingItems;
      this.selectedDropdown = listener;
      // Keys missing from the store read as empty strings, so a missing session gives empty values
      // rather than null.
      SharedPreferences prefs = AppUtils.getEncryptedPrefs(context, "mypre");
      this.employeeId = prefs.getString("employeeId", "");
      this.companyId = prefs.getString("companyId", "");
      this.sessionKey = prefs.getString("sessionKey", "");
      // userCode comes from the role key; RowClickListener sends this one value under both
      // userCode and role.
      this.userCode = prefs.getString("role", "");
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_study_decion_item, parent, false);
      return new ResultViewHolder(this, view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ResultViewHolder result = (ResultViewHolder)holder;
      DetailHeader textItem = this.textItems.get(position);
      result.titleView.setText(textItem.title);
      result.subtitleView.setText(textItem.subtitle);
      result.detailView.setText(textItem.detail);
      result.extraView.setText(textItem.extra);
      // The image goes into actionView, not the employee image view; imageItems is indexed with
      // the same position as textItems.
      Glide.with(this.context).asBitmap().load(this.imageItems.get(position).imageUrl).into(result.actionView);
   }

   @Override
   public int getItemCount() {
      // The count is the shorter of the two lists, so binding stays within both.
      return Math.min(this.textItems.size(), this.imageItems.size());
   }

   /**
    * Returning the position makes every row its own view type, so RecyclerView never reuses a
    * holder from another position and inflates each row afresh.
    */
   @Override
   public int getItemViewType(int position) {
      return position;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
   }

   @Override
   public Filter getFilter() {
      return new MultiFilter(this, 3);
   }
}
