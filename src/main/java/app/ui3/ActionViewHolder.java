package app.ui3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

   /**
    * Stays null until assigned after construction, and binding reads it without a null check.
    */
   public LinearLayout actionsContainer;
   /**
    * Created by {@code DetailsAdapter#onCreateViewHolder}, which also sets the container
    * that the action rows are added to.
    * @param itemView the inflated item layout
    */
   public ActionViewHolder(View itemView) {
      super(itemView);
   }

}
