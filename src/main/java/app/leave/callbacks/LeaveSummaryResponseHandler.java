/*
 * Handles four server replies for a dashboard fragment, chosen by mode. Mode 0 fills the year list
 * and loads details for the first year. Mode 1 builds a pager of leave-balance cards, one per
 * leave type, each with a radial gauge and two labels, placed two cards to a page. Mode 2 and the
 * default mode show pending, approved and rejected counts, for leave requests and for cancellation
 * requests respectively. Every mode first requires authenticationResponse.responseCode "200";
 * otherwise it toasts responseMessage and logs out when redirectScreen is "Login". onError toasts
 * its first argument in every mode.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RadialGaugeView;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.JsonFieldHelper;

import app.adapters.LayoutPagerAdapter;
import app.attachment.FileViewTask;
import selectedValues.ResponseListener2;
import callbacks.PermissionResultCallback;
import response.ResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveSummaryResponseHandler implements ResponseListener2 {
    /**
     * 0 = years, 1 = balance cards, 2 = request counts; any other value = cancellation counts.
     */
    public final int mode;
    /**
     * Every branch reads and writes this fragment's views and fields, so the fragment must still
     * have its activity and views when a reply arrives.
     */
    public final DashboardFragment fragment;

    public LeaveSummaryResponseHandler(DashboardFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String str, String str2) {
        // All four branches do the same thing: they toast the first argument and ignore the
        // second.
        switch (this.mode) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.fragment.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.fragment.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.fragment.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
        }
    }


    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String string;
        switch (this.mode) {
            case 0:
                JSONObject jSONObject3 = jSONObject.getJSONObject("authenticationResponse");
                String string2 = jSONObject3.getString("responseCode");
                String string3 = jSONObject3.getString("responseMessage");
                String string4 = jSONObject3.getString("redirectScreen");
                if (string2.equals("200")) {
                    // getJSONArray throws if requestDetails is missing, even on a "200" reply.
                    JSONArray jSONArray = jSONObject.getJSONArray("requestDetails");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        // Years are appended in response order, and this method does not clear
                        // summaryList first.
                        this.fragment.summaryList.add(jSONObject4.getString("year"));
                        // Only the first year sets the search text and the fragment's year, and
                        // only then is loadEmployeeDetails called. An empty array leaves both
                        // untouched and loads nothing.
                        if (i == 0) {
                            this.fragment.searchInput.setText(jSONObject4.getString("year"));
                            this.fragment.year = jSONObject4.getString("year");
                            this.fragment.loadEmployeeDetails();
                        }
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), string3, Toast.LENGTH_LONG).show();
                    if (string4.equals("Login")) {
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                    }
                }
                return;
            case 1:
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                string = jSONObject5.getString("responseCode");
                String string5 = jSONObject5.getString("responseMessage");
                String string6 = jSONObject5.getString("redirectScreen");
                if (string.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    // Five parallel lists, each filled in the same order so index i matches entry
                    // i: arrayList holds availed, arrayList2 opening balance, arrayList3
                    // closing-balance label, arrayList4 leave period, and arrayList5 the gauge
                    // caption.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject6 = jSONArray2.getJSONObject(i2);
                        // These fragment fields serve as per-entry scratch values, so after the
                        // loop they hold the last entry's values.
                        this.fragment.fileSize = jSONObject6.getString("leaveType").trim();
                        this.fragment.pendingAmount = jSONObject6.getDouble("openingBalance");
                        // carryForward and leaveAdjusted are read and discarded. getString still
                        // throws if either is missing, so the server must send them.
                        jSONObject6.getString("carryForward");
                        this.fragment.paidAmount = jSONObject6.getDouble("leaveAvailed");
                        jSONObject6.getString("leaveAdjusted");
                        this.fragment.balance = jSONObject6.getDouble("closingBalance");
                        this.fragment.pendingSessionToken = JsonFieldHelper.getTrimmedString(jSONObject6, "leavePeriod", "year");
                        // The card loop below reads listItems by the same index as this entry.
                        // That assumes listItems held nothing before this response, or titles
                        // would not line up with the gauges.
                        this.fragment.listItems.add(this.fragment.fileSize);
                        arrayList4.add(this.fragment.pendingSessionToken);
                        arrayList2.add(Double.toString(this.fragment.pendingAmount));
                        arrayList.add(Double.toString(this.fragment.paidAmount));
                        // balance is a boxed Double. A closingBalance of 7.5 gives "7.5 " followed
                        // by the leavesfirst string.
                        arrayList3.add(Double.toString(this.fragment.balance.doubleValue()) + " " + this.fragment.getActivity().getResources().getString(R.string.leavesfirst));
                        // An entry with leaveAvailed 3 and openingBalance 12 gives the caption
                        // "3.0 / 12.0 ".
                        arrayList5.add(this.fragment.paidAmount + " / " + this.fragment.pendingAmount + " ");
                    }
                    ArrayList arrayList6 = new ArrayList();
                    int length = jSONArray2.length();
                    int i3 = 1;
                    // Page count is half the card count, rounded half up, with a minimum of 1. For
                    // example, 5 entries give round(2.5) = 3 pages, 4 give 2, 1 gives round(0.5) =
                    // 1, and 0 gives 0, which is raised to 1 so an empty pager still has a page.
                    int round = Math.round(((float) length) / 2.0f);
                    if (round != 0) {
                        i3 = round;
                    }
                    LinearLayout[] linearLayoutArr = new LinearLayout[i3];
                    // One vertical card per entry, later placed into page i / 2.
                    LinearLayout[] linearLayoutArr2 = new LinearLayout[length];
                    Display defaultDisplay = this.fragment.getActivity().getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    // Screen width in pixels, used below for the pager height and the gauge area
                    // height.
                    int i4 = point.x;
                    for (int i5 = 0; i5 < linearLayoutArr.length; i5++) {
                        linearLayoutArr[i5] = new LinearLayout(this.fragment.getActivity());
                        linearLayoutArr[i5].setOrientation(LinearLayout.HORIZONTAL);
                        // Each page is a horizontal row filling the width with 10px side margins.
                        // Gravity 17 is Gravity.CENTER.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = 10;
                        layoutParams.rightMargin = 10;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        linearLayoutArr[i5].setLayoutParams(layoutParams);
                        linearLayoutArr[i5].setGravity(17);
                        arrayList6.add(linearLayoutArr[i5]);
                    }
                    ViewGroup.LayoutParams layoutParams2 = this.fragment.viewPager.getLayoutParams();
                    // Pager height is screen width / 1.2. A 1080px-wide screen gives 900px.
                    layoutParams2.height = (int) (i4 / 1.2);
                    this.fragment.viewPager.setLayoutParams(layoutParams2);
                    for (int i6 = 0; i6 < linearLayoutArr2.length; i6++) {
                        linearLayoutArr2[i6] = new LinearLayout(this.fragment.getActivity());
                        // Cards get ids 0 to length-1, in entry order.
                        linearLayoutArr2[i6].setId(i6);
                        linearLayoutArr2[i6].setOrientation(LinearLayout.VERTICAL);
                        // Weight 0.5 lets two cards share a page row equally. A lone last card
                        // still takes only half-weight.
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                        // The fields below are set directly first. Several are then overridden by
                        // setters further down: border thickness 5 becomes 1, secondary text size
                        // 4 becomes 5.4, and touch goes from enabled to disabled. The setter value
                        // is the one that stays.
                        RadialGaugeView radialGaugeView = new RadialGaugeView(this.fragment.getActivity());
                        radialGaugeView.padding = 15;
                        radialGaugeView.label = "1/2";
                        radialGaugeView.maxValue = 100;
                        radialGaugeView.currentValue = 0.0f;
                        radialGaugeView.size = 200;
                        radialGaugeView.sweepAngle = 360;
                        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                        radialGaugeView.paint = new Paint(1);
                        radialGaugeView.startAngle = 0;
                        radialGaugeView.baseColor = Color.parseColor("#FFFFFF");
                        radialGaugeView.borderColor = -7829368;
                        radialGaugeView.centerTextColor = -16777216;
                        radialGaugeView.secondaryTextColor = -1;
                        radialGaugeView.textColor = -16777216;
                        radialGaugeView.borderStrokeThickness = 5.0f;
                        radialGaugeView.secondaryTextSize = 4.0f;
                        radialGaugeView.currentText = null;
                        radialGaugeView.touchEnabled = true;
                        radialGaugeView.showPercentText = true;
                        radialGaugeView.startValue = 0.0f;
                        radialGaugeView.strokeOffset = 0.0f;
                        radialGaugeView.lastValue = 0;
                        radialGaugeView.valueIndex = 0;
                        radialGaugeView.displayMax = radialGaugeView.maxValue;
                        radialGaugeView.labelFormatter = null;
                        // The gauge's drawing bounds are size by size, 200 by 200, from the
                        // origin.
                        Rect rect = new Rect(0, 0, radialGaugeView.size, radialGaugeView.size);
                        radialGaugeView.bounds = new RectF(rect);
                        radialGaugeView.colors = new int[]{-25301, -25301, -25301, -25301, -25301};
                        radialGaugeView.setTouchEnabled(false);
                        radialGaugeView.setBorderStrokeThickness(1.0f);
                        radialGaugeView.setSecondaryTextSize(5.4f);
                        radialGaugeView.setCenterTextColor(-16777216);
                        radialGaugeView.setCenterTextSize(2.0f);
                        radialGaugeView.setOnRadialViewValueChanged(new ResponseHandler(23, this));
                        // With no brightness override, the window's screenBrightness is -1, and -1
                        // × 100 = -100 is below 0, so this branch with leave data is the usual
                        // path. If an override between 0 and 1 is set, the else branch shows that
                        // brightness as a percentage instead.
                        if (((int) (this.fragment.getActivity().getWindow().getAttributes().screenBrightness * 100.0f)) < 0) {
                            // Both values are truncated to int, so an opening balance of 12.5 with
                            // 3.5 availed draws as 3 of 12.
                            radialGaugeView.setMaxValue((int) Double.parseDouble((String) arrayList2.get(i6)));
                            radialGaugeView.setBaseColor(-1);
                            radialGaugeView.setBorderColor(-7829368);
                            radialGaugeView.setCurrentValue((int) Double.parseDouble((String) arrayList.get(i6)));
                            radialGaugeView.setCurrentText((String) arrayList5.get(i6));
                            radialGaugeView.setShowPercentText(false);
                        } else {
                            radialGaugeView.setCurrentValue((int) (this.fragment.getActivity().getWindow().getAttributes().screenBrightness * 100.0f));
                        }
                        TextView textView = new TextView(this.fragment.getActivity());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Title is the leave type for this card, taken from listItems by the same
                        // index.
                        textView.setText((CharSequence) this.fragment.listItems.get(i6));
                        textView.setTextColor(this.fragment.themeColor);
                        Typeface e = ResourcesCompat.getFont(this.fragment.getActivity(), R.font.mantinia_bold);
                        textView.setTypeface(e);
                        textView.setTypeface(e, Typeface.NORMAL);
                        textView.setGravity(17);
                        // The dimension in pixels is divided by density and then truncated.
                        // setTextSize treats the result as sp, so 32px at density 2 gives 16.
                        textView.setTextSize((int) (this.fragment.getResources().getDimension(R.dimen.font_medium) / this.fragment.getResources().getDisplayMetrics().density));
                        TextView textView2 = new TextView(this.fragment.getActivity());
                        textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView2.setText((CharSequence) arrayList3.get(i6));
                        textView2.setTextColor(this.fragment.themeColor);
                        textView2.setTypeface(e);
                        textView2.setTypeface(e, Typeface.NORMAL);
                        textView2.setGravity(17);
                        textView2.setTextSize((int) (this.fragment.getResources().getDimension(R.dimen.font_medium) / this.fragment.getResources().getDisplayMetrics().density));
                        LinearLayout linearLayout = new LinearLayout(this.fragment.getActivity());
                        // The gauge area is half the screen width tall, 540px on a 1080px screen.
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i4 / 2);
                        linearLayout.addView(radialGaugeView);
                        linearLayoutArr2[i6].addView(linearLayout);
                        linearLayout.setLayoutParams(layoutParams4);
                        LinearLayout linearLayout2 = new LinearLayout(this.fragment.getActivity());
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        linearLayout2.addView(textView);
                        linearLayout2.addView(textView2);
                        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayoutArr2[i6].addView(linearLayout2);
                        layoutParams3.leftMargin = 10;
                        layoutParams3.rightMargin = 10;
                        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams3.gravity = 17;
                        linearLayoutArr2[i6].setLayoutParams(layoutParams3);
                        // Cards go two to a page: cards 0 and 1 on page 0, cards 2 and 3 on page
                        // 1, and card 4 on page 2. This matches the rounded-up page count above.
                        linearLayoutArr[i6 / 2].addView(linearLayoutArr2[i6]);
                    }
                    LayoutPagerAdapter layoutPagerAdapter = new LayoutPagerAdapter();
                    // The adapter's pages are the horizontal rows built above, in page order.
                    layoutPagerAdapter.pages = arrayList6;
                    this.fragment.viewPager.setClipToPadding(false);
                    this.fragment.viewPager.setPadding(0, 0, 0, 0);
                    this.fragment.viewPager.setPageTransformer(false, new PermissionResultCallback(24, this));
                    this.fragment.viewPager.setAdapter(layoutPagerAdapter);
                    this.fragment.viewPager.setCurrentItem(0);
                    // Linking the tabs after the adapter is set makes the tab count match the page
                    // count.
                    this.fragment.tabLayout.setupWithViewPager(this.fragment.viewPager, false);
                    // Keeps up to three pages on each side of the current one built, so swiping
                    // does not rebuild the gauges.
                    this.fragment.viewPager.setOffscreenPageLimit(3);
                    this.fragment.viewPager.setOnPageChangeListener(new NoOpPageChangeListener());
                    // A non-empty retainkey is cleared and committed before use, so it triggers
                    // FileViewTask only once. Posting to the fragment's view runs that task after
                    // the pager set-up above has been queued.
                    String string7 = this.fragment.editablePreferences.getString("retainkey", "");
                    if (!string7.equals("")) {
                        this.fragment.preferencesEditor.putString("retainkey", "");
                        this.fragment.preferencesEditor.commit();
                        this.fragment.getView().post(new FileViewTask(25, this.fragment, string7));
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), string5, Toast.LENGTH_LONG).show();
                    if (string6.equals("Login")) {
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                    }
                }
                return;
            case 2:
                JSONObject jSONObject7 = jSONObject.getJSONObject("authenticationResponse");
                string = jSONObject7.getString("responseCode");
                String string8 = jSONObject7.getString("responseMessage");
                String string9 = jSONObject7.getString("redirectScreen");
                if (string.equals("200")) {
                    JSONArray jSONArray3 = jSONObject.getJSONArray("requestDetails");
                    // Each entry overwrites the same three views, so with several entries the last
                    // one's counts remain.
                    for (int i7 = 0; i7 < jSONArray3.length(); i7++) {
                        JSONObject jSONObject8 = jSONArray3.getJSONObject(i7);
                        app.insurance.response.ResponseHandler responseHandler10 = new app.insurance.response.ResponseHandler(1);
                        String pending = jSONObject8.getString("pending").trim();
                        String approved = jSONObject8.getString("approved").trim();
                        String rejected = jSONObject8.getString("rejected").trim();
                        responseHandler10.key = pending;
                        responseHandler10.value = approved;
                        responseHandler10.target = rejected;
                        // Keeps the part before the first ".", so "3.0" shows as "3". A value
                        // without "." makes indexOf return -1 and substring throw
                        // StringIndexOutOfBoundsException.
                        String pendingCount = pending.substring(0, pending.indexOf("."));
                        // A zero count hides its badge, but its text is still set to "0".
                        if (pendingCount.equals("0")) {
                            this.fragment.pendingLeaveCountText.setText(pendingCount);
                            this.fragment.pendingLeaveCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.pendingLeaveCountText.setVisibility(View.VISIBLE);
                            this.fragment.pendingLeaveCountText.setText(pendingCount);
                        }
                        String approvedCount = approved.substring(0, approved.indexOf("."));
                        if (approvedCount.equals("0")) {
                            this.fragment.approvedCountText.setText(approvedCount);
                            this.fragment.approvedCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.approvedCountText.setVisibility(View.VISIBLE);
                            this.fragment.approvedCountText.setText(approvedCount);
                        }
                        String rejectedCount = rejected.substring(0, rejected.indexOf("."));
                        if (rejectedCount.equals("0")) {
                            this.fragment.rejectedCountText.setText(rejectedCount);
                            this.fragment.rejectedCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.rejectedCountText.setVisibility(View.VISIBLE);
                            this.fragment.rejectedCountText.setText(rejectedCount);
                        }
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), string8, Toast.LENGTH_LONG).show();
                    if (string9.equals("Login")) {
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                    }
                }
                return;
            default:
                // Same parsing as mode 2, but the counts fill the cancellation-request badges.
                JSONObject jSONObject9 = jSONObject.getJSONObject("authenticationResponse");
                string = jSONObject9.getString("responseCode");
                String string10 = jSONObject9.getString("responseMessage");
                String string11 = jSONObject9.getString("redirectScreen");
                if (string.equals("200")) {
                    JSONArray jSONArray4 = jSONObject.getJSONArray("requestDetails");
                    for (int i8 = 0; i8 < jSONArray4.length(); i8++) {
                        JSONObject jSONObject10 = jSONArray4.getJSONObject(i8);
                        app.insurance.response.ResponseHandler responseHandler11 = new app.insurance.response.ResponseHandler(1);
                        String pending = jSONObject10.getString("pending").trim();
                        String approved = jSONObject10.getString("approved").trim();
                        String rejected = jSONObject10.getString("rejected").trim();
                        responseHandler11.key = pending;
                        responseHandler11.value = approved;
                        responseHandler11.target = rejected;
                        // As in mode 2, each value must contain "."; "0.0" gives "0" and hides the
                        // badge.
                        String pendingCount = pending.substring(0, pending.indexOf("."));
                        if (pendingCount.equals("0")) {
                            this.fragment.pendingCancelCountText.setText(pendingCount);
                            this.fragment.pendingCancelCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.pendingCancelCountText.setVisibility(View.VISIBLE);
                            this.fragment.pendingCancelCountText.setText(pendingCount);
                        }
                        String approvedCount = approved.substring(0, approved.indexOf("."));
                        if (approvedCount.equals("0")) {
                            this.fragment.approvedCancelCountText.setText(approvedCount);
                            this.fragment.approvedCancelCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.approvedCancelCountText.setVisibility(View.VISIBLE);
                            this.fragment.approvedCancelCountText.setText(approvedCount);
                        }
                        String rejectedCount = rejected.substring(0, rejected.indexOf("."));
                        if (rejectedCount.equals("0")) {
                            this.fragment.rejectedCancelCountText.setText(rejectedCount);
                            this.fragment.rejectedCancelCountText.setVisibility(View.GONE);
                        } else {
                            this.fragment.rejectedCancelCountText.setVisibility(View.VISIBLE);
                            this.fragment.rejectedCancelCountText.setText(rejectedCount);
                        }
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), string10, Toast.LENGTH_LONG).show();
                    if (string11.equals("Login")) {
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                    }
                }
                return;
        }


    }
}
