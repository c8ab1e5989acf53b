package com.google.android.gms.internal.measurement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.attachment2.ErsPagerAdapter;
import app.ui.adapters.PageAdapter;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * A small callback whose kind, fixed at construction, picks what it does with its two values first
 * and second. Kinds 1 and 2 configure pager tabs (1: a custom tab view from the page adapter, 2: the
 * adapter's title), 4 and 7 end a failed upload (second is the progress dialog), 8 shows the file of a finished
 * survey upload (first is the survey screen, second the picked file's display name), and 9 only holds a
 * screen's root view (first) and web view (second).
 */
public final class TwoValueCallback implements TabLayoutMediator.TabConfigurationStrategy, Response.ErrorListener,
        Response.Listener {
    public final int kind;
    public final Object first;
    public final Object second;

    public TwoValueCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TwoValueCallback(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 1: {
                // Title and count on the custom tab; the selected tab gets its icon background
                // and white text, the others their second background and light grey text.
                PageAdapter adapter = (PageAdapter) this.second;
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab, null);
                TextView title = (TextView) view.findViewById(R.id.lblTitle);
                TextView count = (TextView) view.findViewById(R.id.lblCount);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.tabContainer);
                title.setText(adapter.pageNames[position]);
                count.setText(adapter.pageTitles[position]);
                boolean selected = adapter.selectedPage == position;
                int textColor = selected ? -1 : Color.parseColor("#e6e6e6");
                title.setTextColor(textColor);
                count.setTextColor(textColor);
                container.setBackgroundResource(selected ? adapter.pageTypes[position] : adapter.pageIds[position]);
                tab.setCustomView(view);
                return;
            }
            default:
                tab.setText(((ErsPagerAdapter) this.second).tabTitles[position]);
                return;
        }
    }

    /** A failed upload: the progress dialog goes and the user is told. */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ((ProgressDialog) this.second).dismiss();
        Toast.makeText((Context) this.first, "Server Error, Please contact admin.", Toast.LENGTH_SHORT).show();
    }

    /**
     * A finished survey upload: the first file the server lists is shown in the question's
     * section, under the name the user picked, with the server's file name as its location.
     */
    @Override
    public final void onResponse(Object response) {
        SurveyActivity activity = (SurveyActivity) this.first;
        try {
            JSONObject root = new JSONObject(new String(((NetworkResponse) response).data));
            JSONObject auth = root.getJSONObject("AuthenticationResponse");
            String responseCode = auth.getString("ResponseCode");
            if (responseCode.equals("200")) {
                JSONArray fileInfo = root.getJSONObject("RequestDetails").getJSONArray("dtFileinfo");
                if (fileInfo.length() > 0) {
                    String fileName = fileInfo.getJSONObject(0).getString("FileName");
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.titleView.setText((String) this.second);
                    activity.subtitleView.setText(fileName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
