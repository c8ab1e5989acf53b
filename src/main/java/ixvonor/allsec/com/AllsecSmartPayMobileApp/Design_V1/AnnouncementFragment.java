/*
 * Shows one announcement as a single row inside a pager page. onCreate takes the announcement and
 * the menu list from the arguments that AnnouncementPagerAdapter packs. Android then runs
 * onCreateView, which reads session values from the encrypted preferences, inflates one row, fills
 * its start time, end time and title, and attaches a click listener built from the row's link and
 * title. openAttendanceCheckin is a separate entry point that opens the attendance check-in screen
 * with a description and a location.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.boxes.AppUtils;

import app.actions.ItemClickListener;

import app.model4.AnnouncementDetails;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AnnouncementFragment extends androidx.fragment.app.Fragment {
    public ArrayList menuModels;
    public AnnouncementDetails announcement;
    /**
     * Static, so every instance of the fragment shares it, and each onCreateView replaces it with
     * a fresh preferences handle.
     */
    public static SharedPreferences pre;




    public String sessionKey,companyId,employeeId;
    public final ArrayList items = new ArrayList();
    public String designVersion = "N";


    public final void openAttendanceCheckin(String link_Description,String location) {
        Intent i = new Intent(getActivity(), AttendanceCheckin.class);
        i.putExtra("link_description", link_Description);
        i.putExtra("location", location);
        startActivity(i);
        // The transition call follows startActivity so that Android applies the slide to that
        // launch. getActivity() must be non-null here, which means the fragment has to be
        // attached.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_announcement, container, false);


        pre = AppUtils.getEncryptedPrefs(getActivity(), "mypre");

        pre.edit();
        pre.getString("mobileUserName", "");
        // A missing key gives an empty string rather than null.
        sessionKey= pre.getString("sessionKey", "");
        companyId = pre.getString("companyId", "");
        employeeId  = pre.getString("employeeId", "");
        pre.getString("mobileUserId", "");
        pre.getString("positionTitle", "");



        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout llMenuContainer = v.findViewById(R.id.panelcontent);
        // The row is inflated without a parent, so the layout attributes on its XML root are not
        // applied. llMenuContainer gives it default LinearLayout parameters when it is added.
        View itemView = getLayoutInflater().inflate(R.layout.row_announcement, null);




        TextView tvAnnounceTime = (TextView)itemView.findViewById(R.id.announceTime);
        TextView tvAnnounceEndTime = itemView.findViewById(R.id.announceEndTime);
        TextView tvAnnounceTitle = itemView.findViewById(R.id.announceTitle);
        // announcement is set in onCreate, so the fragment needs the announcement_al argument. The
        // value read into timeRange must also be non-null for the equals call below.
        String title = announcement.m;
        String link = announcement.n;
        final String timeRange = announcement.p;
        // An empty range hides both time views. Otherwise a hyphen separator is tried first, then
        // a space.
        if (timeRange.equals("")){
            tvAnnounceTime.setVisibility(View.GONE);
            tvAnnounceEndTime.setVisibility(View.GONE);
        }else {

            if (timeRange.contains("-")){
                // For example, "10:00 AM - 11:30 AM" splits into two parts, which are trimmed to
                // "10:00 AM" and "11:30 AM". split drops trailing empty strings, so "10:00-"
                // yields one part and neither view is set.
                final String[] parts = timeRange.split("-");
                if(parts.length == 2) {
                    tvAnnounceTime.setText(parts[0].trim());
                    tvAnnounceEndTime.setText(parts[1].trim());
                }
            }else {
                // Only an exact two-token string such as "10:00 11:00" fills the views. "10:00 AM
                // 11:00 AM" gives four tokens, and the views keep their layout text.
                final String[] parts = timeRange.split(" ");
                if(parts.length == 2) {
                    tvAnnounceTime.setText(parts[0]);
                    tvAnnounceEndTime.setText(parts[1]);
                }
            }

        }


        tvAnnounceTitle.setText(title);


        // The listener receives this fragment, the link and the title, with kind 7.
        itemView.setOnClickListener(new ItemClickListener(this,link,title,7));
        llMenuContainer.addView(itemView);


        return v;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.os.Bundle b = getArguments();
        if (b != null) {
            // These keys match the ones AnnouncementPagerAdapter.createFragment writes. With no
            // arguments, announcement stays null.
            announcement = (AnnouncementDetails) b.getParcelable("announcement_al");
            b.getInt("position");
            menuModels = b.getParcelableArrayList("announcement_menu_model_al");
        }
    }
}
