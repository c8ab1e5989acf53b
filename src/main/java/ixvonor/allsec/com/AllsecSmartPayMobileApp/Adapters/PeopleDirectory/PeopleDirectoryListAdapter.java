/*
 * Shows people-directory rows (DetailHeader) in a RecyclerView, filters them by a typed query, and
 * on a tap of a row's more icon fetches that employee's official details and shows them in a popup
 * beside the icon. The constructor reads session values from the "mypre" shared preferences once,
 * and loadEmployeeOfficialDetails sends them with each details request. Two list references are
 * kept: peopleListArrayList is the full set, and peopleListArrayListFiltered is what the adapter
 * counts and binds. They are the same list object until a filter with a non-empty query publishes
 * a new list; an empty query puts the full list object back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PeopleDirectory;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.client.mobile.core.model.peopledirectory.EmployeeDetail;
import app.core.common.lib.callback.NetworkCallback;
import app.client.mobile.core.ui.TipWindow;
import detail.DetailHeader;

import com.allsec.AlsSmartPay.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeopleDirectoryListAdapter
        extends RecyclerView.Adapter<PeopleDirectoryListAdapter.PeopleDirectoryViewHolder>
        implements Filterable {
    public OnPeopleClickListener listener;
    public Context context;
    public ArrayList<DetailHeader> peopleListArrayList;
    /**
     * Rows currently shown; getItemCount, onBindViewHolder and both click handlers index into this
     * list, so a position always refers to the filtered view, not the full list.
     */
    public ArrayList<DetailHeader> peopleListArrayListFiltered;
    /**
     * Holds the attribute rows of the latest details reply; it is cleared and refilled on each
     * successful reply before being passed to the new TipWindow.
     */
    public ArrayList<EmployeeDetail> peopleDirectoryEmployeeListArrayList;
    public boolean isClicked = false;
    public TipWindow tipWindow;
    /**
     * Session values are read once in the constructor, so later preference changes are not seen by
     * an existing adapter; a missing key yields an empty string.
     */
    public String MobileUserName, Session_Key, CompanyId, EmployeeId, role, companyCode, mobileUserId;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;

    public PeopleDirectoryListAdapter(Context context, ArrayList<DetailHeader> peopleListArrayList,
                                      OnPeopleClickListener listener) {
        this.context = context;
        this.peopleListArrayList = peopleListArrayList;
        this.listener = listener;
        // Both fields refer to the same list, so rows added later through setPeoplesList show up
        // at once as long as no non-empty filter has replaced this reference.
        this.peopleListArrayListFiltered = peopleListArrayList;
        this.peopleDirectoryEmployeeListArrayList = new ArrayList<>();
        sharedPref = this.context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        role = sharedPref.getString("role", "");
        companyCode = sharedPref.getString("COMPANYCODE", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so only publishResults touches the adapter.
                String charString = charSequence.toString();
                ArrayList<DetailHeader> resultList;
                if (charString.isEmpty()) {
                    resultList = peopleListArrayList;
                } else {
                    ArrayList<DetailHeader> filteredList = new ArrayList<>();
                    for (DetailHeader row : peopleListArrayList) {
                        // A row matches if title, detail or extra contains the query ignoring
                        // case, or if subtitle contains it with case kept; e.g. "emp" matches
                        // title "Emp Team" but not subtitle "EMP12".
                        if (row.title.toLowerCase().contains(charString.toLowerCase())
                                || row.subtitle.contains(charSequence)
                                || row.detail.toLowerCase().contains(charString.toLowerCase())
                                || row.extra.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The adapter now binds the list built on the worker thread; notifyDataSetChanged
                // redraws every row because no per-item difference is computed.
                peopleListArrayListFiltered = (ArrayList<DetailHeader>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return peopleListArrayListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when filtering changes the list and do not
        // identify an employee.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView only reuses a holder for the
        // position it was created for; onCreateViewHolder ignores the type and inflates the same
        // layout every time.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public PeopleDirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.people_directory_employee_row_list, viewGroup, false);
        return new PeopleDirectoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleDirectoryViewHolder viewHolder, int position) {
        // The position indexes the filtered list, which must match the size getItemCount reported.
        DetailHeader currentItem = peopleListArrayListFiltered.get(position);
        viewHolder.nameText.setText(currentItem.title);
        viewHolder.idText.setText(currentItem.subtitle);
        viewHolder.designationText.setText(currentItem.detail);
        viewHolder.locationText.setText(currentItem.extra);
        // Glide loads the photo asynchronously into the holder's image view, so a rebound row
        // starts a load for its new URL.
        Glide.with(context).asBitmap()
                .load(peopleListArrayListFiltered.get(position).imageUrl)
                .into(viewHolder.thumbnailImage);
    }

    public void setPeoplesList(ArrayList<DetailHeader> peopleListArrayList) {
        // Appends to the full list, which may also be the filtered list (see the constructor);
        // while a non-empty filter is active, the new rows stay hidden until the filter runs
        // again.
        this.peopleListArrayList.addAll(peopleListArrayList);
        notifyDataSetChanged();
    }

    public interface OnPeopleClickListener {
    }

    /**
     * Holds the row's four text views and thumbnail; only the more icon starts a network call.
     */
    public class PeopleDirectoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, idText, designationText, locationText;
        public ImageView moreImageView;
        public AppCompatImageView thumbnailImage;

        public PeopleDirectoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.employeename);
            idText = itemView.findViewById(R.id.employeeId);
            designationText = itemView.findViewById(R.id.employeedesigantion);
            locationText = itemView.findViewById(R.id.employeeLocation);
            moreImageView = itemView.findViewById(R.id.moreImageView);
            thumbnailImage = itemView.findViewById(R.id.thumbnail);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a row tap only looks up the row's item; no further action is taken
                    peopleListArrayListFiltered.get(getAdapterPosition());
                }
            });
            moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the request uses the row's current
                    // place in the filtered list.
                    loadEmployeeOfficialDetails(peopleListArrayListFiltered.get(getAdapterPosition()), moreImageView, getAdapterPosition());
                }
            });
        }


    }

    /**
     * Posts an encrypted details request for one employee; on a "200" reply it builds a popup with
     * the row's header fields plus the returned attribute table and shows it below imageView.
     */
    private void loadEmployeeOfficialDetails(DetailHeader peopleDirectoryEmployee, ImageView imageView, int position) {
        String pdef_url = AppConstants.baseUrl + AppConstants.requestPath;
        JSONObject pdef_json = new JSONObject();
        context.getResources().getString(R.string.loading);
        try {
            // On a fresh object accumulate behaves like put. moduleId here is 2, against 1 in the
            // search adapter, and searchText is the row's subtitle, which the list shows as the
            // employee id.
            pdef_json.accumulate("moduleId", "2");
            pdef_json.accumulate("subModuleId", "1");
            pdef_json.accumulate("companyId", CompanyId);
            pdef_json.accumulate("employeeId", EmployeeId);
            pdef_json.accumulate("SessionKey", Session_Key);
            // Both userCode and role carry the stored role value.
            pdef_json.accumulate("userCode", role);
            pdef_json.accumulate("role", role);
            pdef_json.accumulate("searchText", peopleDirectoryEmployee.subtitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest pdef_nw = new NetWorkRequest(context);
        pdef_nw.postEncryptedJson(pdef_url, pdef_json, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // Cleared before parsing so the popup lists only this reply's attributes.
                peopleDirectoryEmployeeListArrayList.clear();
                // getString throws JSONException on any missing key, which ends onSuccess before
                // any popup or toast is shown.
                JSONObject AuthenticationResponse = result.getJSONObject("AuthenticationResponse");
                String ResponseCode = AuthenticationResponse.getString("ResponseCode");
                String ResponseMessage = AuthenticationResponse.getString("ResponseMessage");
                String RedirectScreen = AuthenticationResponse.getString("RedirectScreen");
                // The response code is compared as the string "200"; any other value shows the
                // server's message instead.
                if (ResponseCode.equals("200")) {
                    JSONObject RequestDetails = result.getJSONObject("RequestDetails");
                    if (RequestDetails.has("Table")) {
                        JSONArray jArrTable = RequestDetails.getJSONArray("Table");
                        // Rows are added in array order; Display Order is kept as a string and is
                        // not used to sort here.
                        for (int i = 0; i < jArrTable.length(); i++) {
                            JSONObject jObjTable = jArrTable.getJSONObject(i);
                            String stringAttribute = jObjTable.getString("Attribute");
                            String stringAttributeVal = jObjTable.getString("Attribute Value");
                            String stringDisplayOrder = jObjTable.getString("Display Order");
                            peopleDirectoryEmployeeListArrayList.add(new EmployeeDetail(stringAttribute, stringAttributeVal, stringDisplayOrder));
                        }
                    }

                    // Inflated without a parent, so the layout root's own layout params are
                    // dropped; the popup is sized with WRAP_CONTENT below.
                    View view = LayoutInflater.from(context).inflate(R.layout.people_directory_employee_rowlist_alert, (ViewGroup) null);

                    TextView employeename = view.findViewById(R.id.employeename);
                    TextView employeeId = view.findViewById(R.id.employeeId);
                    TextView employeedesigantion = view.findViewById(R.id.employeedesigantion);
                    TextView employeeLocation = view.findViewById(R.id.employeeLocation);
                    AppCompatImageView thumbnail = view.findViewById(R.id.thumbnail);
                    employeename.setText(peopleDirectoryEmployee.title);
                    employeeId.setText(peopleDirectoryEmployee.subtitle);
                    employeedesigantion.setText(peopleDirectoryEmployee.detail);
                    employeeLocation.setText(peopleDirectoryEmployee.extra);
                    Glide.with(context).asBitmap()
                            .load(peopleDirectoryEmployee.imageUrl)
                            .into(thumbnail);

                    // Position 4 selects the below-the-icon placement in the switch further down.
                    tipWindow = new TipWindow(context, 4, view, peopleDirectoryEmployeeListArrayList);

                    // show the tooltip popup next to the tapped icon
                    int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F,
                            tipWindow.context.getResources().getDisplayMetrics());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(0, 0, 10, 0);
                    tipWindow.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    tipWindow.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    tipWindow.popupWindow.setOutsideTouchable(true);
                    tipWindow.popupWindow.setTouchable(false);
                    tipWindow.popupWindow.setFocusable(false);
                    tipWindow.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    tipWindow.popupWindow.setContentView(tipWindow.contentView);
                    // The icon's on-screen coordinates and size form the anchor rectangle the
                    // popup is placed against.
                    int[] location = new int[2];
                    imageView.getLocationOnScreen(location);
                    Rect anchorRect = new Rect(location[0], location[1],
                            location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
                    // The content is not laid out yet, so it must be measured before its width can
                    // be read.
                    tipWindow.contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tipWindow.contentView.getMeasuredHeight();
                    int contentWidth = tipWindow.contentView.getMeasuredWidth();
                    int positionX;
                    int positionY;
                    switch (tipWindow.position) {
                        case 1:
                            positionX = anchorRect.left - contentWidth - 30;
                            positionY = anchorRect.top;
                            break;
                        case 2:
                            positionX = anchorRect.right;
                            positionY = anchorRect.top;
                            break;
                        case 3:
                            positionX = anchorRect.centerX() - (contentWidth - contentWidth / 2);
                            positionY = anchorRect.top - anchorRect.height();
                            break;
                        case 4:
                            // contentWidth - contentWidth / 2 is the larger half, which centres
                            // the popup on the icon; e.g. an icon at (600,300) sized 50x50 with
                            // content 201 wide gives positionX 625 - 101 = 524 and positionY 350 -
                            // 25 + 10 = 335, overlapping the icon's lower half.
                            positionX = anchorRect.centerX() - (contentWidth - contentWidth / 2);
                            positionY = anchorRect.bottom - anchorRect.height() / 2 + 10;
                            break;
                        default:
                            positionX = 0;
                            positionY = 0;
                            break;
                    }
                    tipWindow.popupWindow.showAtLocation(imageView, Gravity.NO_GRAVITY, positionX, positionY);
                    // Message 100 is posted to the TipWindow's handler after 4 seconds; what it
                    // does is decided by TipWindow.
                    tipWindow.handler.sendEmptyMessageDelayed(100, 4000L);
                } else {
                    Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                    // A "Login" redirect logs the user out through SlidingDrawer after the toast.
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String title, String errMsg) {
                // Only the error title is shown; errMsg is not displayed.
                Toast.makeText(context, title, Toast.LENGTH_LONG).show();

            }
        });

    }
}
