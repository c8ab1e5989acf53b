/*
 * Lists the text of each TextItem as a tappable row; a tap sends an encrypted people-directory
 * search for that row's text, using session values held by the DirectoryFragment passed in as
 * listener. The adapter keeps no state beyond the list and the listener, and it reads the list
 * directly, so its owner must notify the adapter after changing the list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PeopleDirectory;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.model.TextItem;
import app.directory.DirectoryFragment;
import app.directory.ResponseCallback;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleDirectorySearchAdapter
        extends RecyclerView.Adapter<PeopleDirectorySearchAdapter.SearchViewHolder> {
    /**
     * Serves both as the click listener and, after a cast, as the source of the session fields
     * sent with each search.
     */
    public OnSearchClickListener searchClickListener;
    public Context context;
    public ArrayList<TextItem> searchListArrayList;

    public PeopleDirectorySearchAdapter(Context context, ArrayList<TextItem> searchListArrayList,
                                        OnSearchClickListener listener) {
        this.context = context;
        this.searchListArrayList = searchListArrayList;
        this.searchClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return searchListArrayList.size();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.people_directory_search_list_row, viewGroup, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder viewHolder, int position) {
        // Each row shows only the item's text.
        viewHolder.nameText.setText(searchListArrayList.get(position).text);
    }

    public interface OnSearchClickListener {
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.employeename);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time against the live list.
                    TextItem searchItem = searchListArrayList.get(getAdapterPosition());
                    // The listener passed to the constructor must be a DirectoryFragment, or
                    // this cast throws on the first tap.
                    DirectoryFragment activity = (DirectoryFragment) searchClickListener;
                    // Trimming means a row text of " Sales " is sent as "Sales".
                    String searchText = searchItem.text.trim();
                    String url = AppConstants.baseUrl + AppConstants.requestPath;
                    activity.getResources().getString(R.string.loading);
                    JSONObject requestJson = new JSONObject();
                    try {
                        // moduleId 1 here, against 2 in the list adapter's details request; both
                        // use subModuleId 1.
                        requestJson.accumulate("moduleId", "1");
                        requestJson.accumulate("subModuleId", "1");
                        requestJson.accumulate("companyId", activity.companyId);
                        requestJson.accumulate("employeeId", activity.employeeId);
                        requestJson.accumulate("SessionKey", activity.sessionKey);
                        requestJson.accumulate("userCode", activity.userCode);
                        // The fragment's userCode fills both userCode and role.
                        requestJson.accumulate("role", activity.userCode);
                        requestJson.accumulate("searchText", searchText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply is handled by ResponseCallback (mode 1, the employee grid) for the
                    // same fragment, not by this adapter.
                    new NetWorkRequest(activity.getActivity())
                            .postEncryptedJson(url, requestJson, new ResponseCallback(activity, 1));
                }
            });
        }
    }
}
