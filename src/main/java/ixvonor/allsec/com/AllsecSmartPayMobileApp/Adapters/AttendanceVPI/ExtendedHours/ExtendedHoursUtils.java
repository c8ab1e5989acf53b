/*
 * Static helpers that adapters and screens call for small steps of request building, JSON reading,
 * string slicing and view styling. Most guard an argument with Kotlin's Intrinsics checks, which
 * throw on null before any work is done; the message string passed in names the value in that
 * error. The class has no fields, so no helper keeps state between calls. The longest flow,
 * dismissAndRefresh, reads a server reply, shows it in a dialog and may reload the screen on Ok.
 * The later one-line methods are alternate names that delegate to earlier helpers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.approval.HtmlUtils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.employee.LabelPair;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ExtendedHoursUtils {
    /**
     * Checks the strings in argument order, so when several are null the first one throws and the
     * rest are never checked.
     */
    public static void checkStrings(String first, String second, String third) {
        Intrinsics.checkNotNull(first);
        Intrinsics.checkNotNull(second);
        Intrinsics.checkNotNull(third);
    }

    /**
     * Overwrites any text in the field with the calendar's current time in the given pattern.
     */
    public static void setFormattedDate(Calendar calendar, SimpleDateFormat format, TextInputEditText text) {
        text.setText(format.format(calendar.getTime()));
    }

    /**
     * The span runs from start up to base + length, with the end exclusive: for text "abcdef",
     * base 3, length 2 and start 1 it compares "bcde". An end past the text, or one before start,
     * throws IndexOutOfBoundsException; a null expected simply gives false.
     */
    public static boolean subsequenceEquals(int base, int length, String text, int start, String expected) {
        return Intrinsics.areEqual(text.subSequence(start, base + length).toString(), expected);
    }

    /**
     * Null-checks text, then returns its length less count, which can go negative: "hello" with
     * count 7 gives -2.
     */
    public static int lengthMinus(String text, String message, int count) {
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text.length() - count;
    }

    /**
     * Subtracts the width of the drawable's bounds; a drawable whose bounds were never set has
     * width 0, so total comes back unchanged.
     */
    public static int remainingWidth(Drawable drawable, int total) {
        return total - drawable.getBounds().width();
    }

    /**
     * Both visibilities are applied before the list is read, so a null list throws only after the
     * layouts have already changed.
     */
    public static int setVisibilityAndCount(LinearLayout first, int firstVisibility, LinearLayout second, int secondVisibility, ArrayList list) {
        first.setVisibility(firstVisibility);
        second.setVisibility(secondVisibility);
        return list.size();
    }

    public static int remainingLength(String text, String message, int count) {
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text.length() - count;
    }

    /**
     * The pair is added before the sum is returned; left + right uses int arithmetic and wraps on
     * overflow.
     */
    public static int addPairAndSum(ArrayList list, String first, String second, int left, int right) {
        Intrinsics.checkNotNull(list);
        list.add(new LabelPair(first, second));
        return left + right;
    }

    /**
     * accumulate stores value under key when the key is absent and otherwise turns the entry into
     * an array: two calls with "a" and "x" leave "a": ["x", "x"]. The item is then appended to
     * array, and the two ints are summed.
     */
    public static int accumulateAndPut(JSONObject object, String key, String value, JSONArray array, JSONObject item, int left, int right)
            throws JSONException {
        object.accumulate(key, value);
        array.put(item);
        return left + right;
    }

    /**
     * With a non-null parent the layout is attached to it, and the parent, not the new layout, is
     * returned; a null parent returns the inflated root.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup parent, String message) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    /**
     * Uses the same end rule as subsequenceEquals: the slice runs from start to base + length, so
     * base 0, length 4 and start 1 on "abcdef" give "bcd".
     */
    public static String substringAt(int base, int length, String text, int start) {
        return text.subSequence(start, base + length).toString();
    }

    /**
     * Joins with the character itself, not its numeric code: "a", '-', "b" gives "a-b".
     */
    public static String joinWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String concatWithChar(String first, String second, char suffix) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder and returns all of its text, including what it held before.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Formats the millisecond value as a Long, which SimpleDateFormat accepts like a Date, so the
     * text is the same as formatting calendar.getTime().
     */
    public static String formatTime(Calendar calendar, SimpleDateFormat format) {
        return format.format(Long.valueOf(calendar.getTimeInMillis()));
    }

    /**
     * Throws JSONException when index is out of range, when the element is not an object, or when
     * key is missing.
     */
    public static String getStringFromArray(JSONArray array, int index, String key, String message) throws JSONException {
        String string = array.getJSONObject(index).getString(key);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    /**
     * Leading and trailing whitespace is removed after the null check: "  7 " becomes "7".
     */
    public static String getTrimmedString(JSONObject object, String key, String message) throws JSONException {
        String string = object.getString(key);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return StringsKt.trim(string).toString();
    }

    /**
     * context is only null-checked and not otherwise used; the builder starts empty.
     */
    public static StringBuilder newStringBuilder(Context context) {
        Intrinsics.checkNotNull(context);
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilderWith(TextInputEditText text, String prefix) {
        Intrinsics.checkNotNull(text);
        return new StringBuilder(prefix);
    }

    /**
     * A null value appends the text "null" rather than throwing, unlike newBuilder.
     */
    public static StringBuilder newStringBuilderOf(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * The first correction-config entry of an approver list must be present; a null entry throws.
     */
    public static void checkCorrectionConfig(Object config) {
        Intrinsics.checkNotNull(config);
    }

    /**
     * Uses Kotlin's split: limit 0 means no cap, a negative limit throws, and trailing empty parts
     * are kept. Pattern "," on "a,b," gives ["a", "b", ""], while limit 2 on "a,b,c" gives ["a",
     * "b,c"].
     */
    public static List<String> splitRegex(String pattern, String input, int limit) {
        return new Regex(pattern).split(input, limit);
    }

    /**
     * The string resource is fetched only for the null check, and an unknown resId throws
     * Resources.NotFoundException; the object returned is always a new, empty one.
     */
    public static JSONObject emptyJsonFromResource(Context context, int resId, String message) {
        Intrinsics.checkNotNullExpressionValue(context.getResources().getString(resId), message);
        return new JSONObject();
    }

    /**
     * Replaces the view's params with fresh RelativeLayout ones, dropping any margins or rules
     * that were set before.
     */
    public static void setLayoutSize(int width, int height, TextView view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void assertSubsequenceEquals(int base, int length, String text, int start, String expected) {
        Intrinsics.areEqual(text.subSequence(start, base + length).toString(), expected);
    }

    /**
     * A null colour throws before setTextColor runs, leaving the view's colour as it was.
     */
    public static void applyManualCorrectionTabColor(ManualCorrection_DashboardApproval approval, TextView view) {
        Integer tab_selected_count_text_color = approval.getTab_selected_count_text_color();
        Intrinsics.checkNotNull(tab_selected_count_text_color);
        view.setTextColor(tab_selected_count_text_color.intValue());
    }

    /**
     * Follows the same null rule as the manual-correction variant, reading the colour from
     * RegularizationDashboardApproval instead.
     */
    public static void applyRegularizationTabColor(RegularizationDashboardApproval approval, TextView view) {
        Integer tab_selected_count_text_color = approval.getTab_selected_count_text_color();
        Intrinsics.checkNotNull(tab_selected_count_text_color);
        view.setTextColor(tab_selected_count_text_color.intValue());
    }

    /**
     * Copies the view's current text, so later edits to the view do not change the title.
     */
    public static void setDialogTitle(TextView view, AlertDialog.Builder builder) {
        builder.setTitle(view.getText().toString());
    }

    /**
     * The trimmed view text goes onto the caller's builder, so any prefix already in it leads the
     * toast, and the builder keeps the added text afterwards.
     */
    public static void showToast(TextView view, StringBuilder builder, FragmentActivity activity, int duration) {
        builder.append(view.getText().toString().trim());
        Toast.makeText(activity, builder.toString(), duration).show();
    }

    // Only null passes; any other value fails the cast.
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * parseColor throws IllegalArgumentException for an unrecognised string; the text colour is
     * set first, so a bad background colour leaves the new text colour in place.
     */
    public static void styleDatePicker(String textColor, TextView view, String backgroundColor, DatePickerDialog dialog, int focusability) {
        view.setTextColor(Color.parseColor(textColor));
        view.setBackgroundColor(Color.parseColor(backgroundColor));
        dialog.getDatePicker().setDescendantFocusability(focusability);
    }

    /**
     * Shows the reply's S_OUTPUT (first RequestDetails Table row, as HTML) in a dialog that only Ok
     * closes. With refresh, Ok reloads the screen: a fragment's page (pageno 39) is reopened in
     * Menu_Container_Activity, an activity is recreated. A reply without rows shows nothing.
     */
    public static void dismissAndRefresh(JSONObject response, FragmentActivity activity, boolean refresh, boolean isFragment) throws JSONException {
        // A reply without RequestDetails throws JSONException here, and no dialog is shown.
        JSONObject details = response.getJSONObject("RequestDetails");
        if (!details.has("Table") || details.getJSONArray("Table").length() == 0) return;
        // Only the first row is shown; a row without S_OUTPUT throws.
        String output = details.getJSONArray("Table").getJSONObject(0).getString("S_OUTPUT");
        // Android N and later take the HtmlUtils path, while older versions use the
        // single-argument Html.fromHtml.
        new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlUtils.toSpannedFromHtml(output) : Html.fromHtml(output))
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    if (!refresh) return;
                    if (!isFragment) { activity.recreate(); return; }
                    // The current activity is not finished here, so it stays beneath the reopened
                    // page.
                    activity.startActivity(new Intent(activity, Menu_Container_Activity.class).putExtra("pageno", 39));
                    // Applies the slide animation to the transition just started, so it must
                    // follow startActivity.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }).create().show();
    }

    // The callers name these helpers in several ways; each name below is one of the helpers above.

    public static StringBuilder newUrlBuilder(Context context) { return newStringBuilder(context); }

    public static StringBuilder urlBuilder(Context context) { return newStringBuilder(context); }

    /**
     * Unlike its neighbours, this one starts the builder with common.AppConstants.baseUrl.
     */
    public static StringBuilder baseUrlBuilder(Context context) { return newStringBuilder(context).append(common.AppConstants.baseUrl); }

    /**
     * Each call returns a separate empty JSONObject, so request bodies built through these aliases
     * never share contents.
     */
    public static JSONObject newRequestBody(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject newRequestParams(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject newRequestJson(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject buildRequestJson(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject createRequestJson(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject getEmptyJsonFromResource(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject jsonFromResource(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject jsonFromString(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject jsonFromStringResource(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject requestBody(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    public static JSONObject emptyJson(Context context, int resId, String message) { return emptyJsonFromResource(context, resId, message); }

    /**
     * Returns the trimmed value, not the raw one.
     */
    public static String getJsonString(JSONObject object, String key, String message) throws JSONException { return getTrimmedString(object, key, message); }

    public static String getCheckedString(JSONObject object, String key, String message) throws JSONException { return getTrimmedString(object, key, message); }

    public static String readString(JSONObject object, String key, String message) throws JSONException { return getTrimmedString(object, key, message); }

    public static int remainingLengthOf(String text, String message, int count) { return remainingLength(text, message, count); }

    /**
     * Returns length minus count, not a search result: "abc" with count 1 gives 2.
     */
    public static int endIndexOf(String text, String message, int count) { return remainingLength(text, message, count); }

    /**
     * Returns the substring itself, not an index.
     */
    public static String startIndex(int base, int length, String text, int start) { return substringAt(base, length, text, start); }

    /**
     * Unlike newStringBuilderOf, a null text throws NullPointerException.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
