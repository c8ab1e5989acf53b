/*
 * Supplies a RecyclerView with one card per element of dataSet, inflated from the
 * ers_dratania_cards_layout resource. The elements themselves are never read, so only the list
 * size decides how many cards appear. Each card's clicks go to the shared listener set when its
 * view is created.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee.Dratania;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_Dratania_Dashboard_Activity_1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class CustomAdaptor extends RecyclerView.Adapter<CustomAdaptor.DrataniaViewHolder>{

    /**
     * Held by reference, not copied, so changes made to this list elsewhere change getItemCount,
     * and the RecyclerView must be notified after them.
     */
    public ArrayList<Object> dataSet;

    public CustomAdaptor(ArrayList<Object> data) {
        this.dataSet = data;
    }

    @NonNull
    @Override
    public DrataniaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ers_dratania_cards_layout,parent,false);

        // Every card shares the one static listener from ERS_Dratania_Dashboard_Activity_1. It is
        // attached only when a view is inflated, and recycled cards keep it.
        view.setOnClickListener(ERS_Dratania_Dashboard_Activity_1.cardClickListener);
        DrataniaViewHolder myViewHolder = new DrataniaViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DrataniaViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return dataSet.size();
    }

    public static class DrataniaViewHolder extends RecyclerView.ViewHolder {
      public DrataniaViewHolder(@NonNull View itemView) {
          super(itemView);
      }
    }
}
