/*
 * Collects small static helpers used across screens: toasts, string building and comparison,
 * EditText setup and reading, intents with one extra, and SharedPreferences access. The methods
 * keep no state and do not call each other, so each can be changed on its own as long as its
 * parameter order is kept, and for several helpers that order is not the obvious one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationRentActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiHelper {
    /**
     * Shows s followed by the second string, in that order, for the given Toast duration.
     */
    public static void showToast(String s, String String, Context context, int length) {
        Toast.makeText(context, new StringBuilder(s).append(String).toString(), length).show();
    }

    /**
     * Compares the characters from start up to but not including length + i. For example, start 1,
     * length 3 and i 2 compare indexes 1 to 4 with s2. An end past the string or before start
     * throws IndexOutOfBoundsException.
     */
    public static boolean regionEquals(int length, int i, String xn, int start, String s2) {
        return xn.subSequence(start, length + i).toString().equals(s2);
    }

    public static boolean textEquals(EditText editText, String s) {
        return editText.getText().toString().equals(s);
    }

    /**
     * The fmt argument is only the message for the non-null check; the comparison itself is
     * between substring and cmp.
     */
    public static boolean substringMatches(String s, int start, int end, String fmt, String cmp) {
        String substring = s.substring(start, end);
        Intrinsics.checkNotNullExpressionValue(substring, fmt);
        return Intrinsics.areEqual(substring, cmp);
    }

    /**
     * Returns arcMin + (radius - factor) * scale; for example radius 10, factor 4, scale 0.5 and
     * arcMin 1 give 4.
     */
    public static float scaleAndOffset(float radius, float factor, float scale, float arcMin) {
        return arcMin + (radius - factor) * scale;
    }

    /**
     * String.trim drops leading and trailing characters at or below space, so "  ab " counts as 2.
     */
    public static int trimmedLength(TextInputEditText editText) {
        return editText.getText().toString().trim().length();
    }

    public static Intent createIntentWithExtra(SlidingDrawer_New context, Class clazz, String navTag, String route) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(navTag, route);
        return intent;
    }

    public static Intent createIntentWithExtraK(SlidingDrawer_New_K context, Class clazz, String navTag, String route) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(navTag, route);
        return intent;
    }

    /**
     * The extra is put on intent, but intent2 is the one started. The hosting activity is
     * returned, and requireActivity throws if the fragment is detached.
     */
    public static FragmentActivity startFragmentActivity(Intent intent, String pageno, String route, HomeK fragment, Intent intent2) {
        intent.putExtra(pageno, route);
        fragment.startActivity(intent2);
        return fragment.requireActivity();
    }

    /**
     * Returns the stored string, or navTag when the key is absent. checkNotNull throws when prefs
     * is null or when the resulting string is null, as with a missing key and a null navTag.
     */
    public static String getPreferenceString(SharedPreferences prefs, String selection, String navTag) {
        Intrinsics.checkNotNull(prefs);
        String string = prefs.getString(selection, navTag);
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static String getTrimmedText(EditText editText) {
        String obj = editText.getText().toString();
        // Kotlin's trim drops every character that Char.isWhitespace accepts, a wider set than
        // String.trim uses in trimmedLength and getTrimmedEditable.
        return kotlin.text.StringsKt.trim(obj).toString();
    }

    public static String getTrimmedEditable(TextInputEditText editText) {
        Editable text = editText.getText();
        // Throws NullPointerException when the field has no Editable.
        Objects.requireNonNull(text);
        return text.toString().trim();
    }

    public static String appendExceptionMessage(IOException e, StringBuilder stringBuilder) {
        // A null message is appended as the text null.
        stringBuilder.append(e.getMessage());
        return stringBuilder.toString();
    }

    public static String concatWithInt(String s, int id, String distance) {
        return new StringBuilder(s).append(id).append(distance).toString();
    }

    public static String concatWithLong(String s, long id) {
        return new StringBuilder(s).append(id).toString();
    }

    public static String concatWithFragment(String s, Fragment source, String distance) {
        return new StringBuilder(s).append(source).append(distance).toString();
    }

    public static String concat(String s, String id) {
        return new StringBuilder(s).append(id).toString();
    }

    public static String concatThree(String url, String fileName, String first_dateV) {
        return (new StringBuilder()
                .append(url).append(fileName))
                .append(first_dateV).toString();
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int num, String msg) {
        // This helper and appendStringAndChar change and return the caller's builder, so the
        // appended text stays in it afterwards.
        stringBuilder.append(num).append(msg);
        return stringBuilder.toString();
    }

    public static String appendStringAndChar(StringBuilder stringBuilder, String val, char fmt) {
        stringBuilder.append(val).append(fmt);
        return stringBuilder.toString();
    }

    public static StringBuilder buildStringBuilder(String a, int b, String distance) {
        return new StringBuilder(a)
                .append(b)
                .append(distance);
    }

    public static StringBuilder newStringBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static ArrayList createArrayList() {
        new ArrayList<>();
        return new ArrayList<>();
    }

    public static void checkSubSequence(int length, int i, String xn, int start) {
        // The result is discarded; the call only throws IndexOutOfBoundsException when start or
        // length + i is out of range.
        xn.subSequence(start, length + i).toString();
    }

    public static void putTwoEntries(int selection, HashMap sortOrder, String sortBy, int navTag, String extraValue) {
        // selection is stored under sortBy and navTag under extraValue; if the two keys are equal
        // the second put wins.
        sortOrder.put(sortBy, selection);
        sortOrder.put(extraValue, navTag);
    }

    public static void showActivityToast(LeaveRequestActivity fragment, String s, int duration) {
        Toast.makeText(fragment.getActivity(), s, duration).show();
    }

    public static void removeAllPreferences(SharedPreferences.Editor selection, String key1, String key2, String key3, String key4) {
        // Only stages removals on the editor; nothing is saved until the caller commits or applies
        // it.
        selection.remove(key1);
        selection.remove(key2);
        selection.remove(key3);
        selection.remove(key4);
    }

    public static void configureEditText(EditText text, boolean focusable, boolean visible, int concat) {
        text.setFocusable(focusable);
        text.setCursorVisible(visible);
        text.setInputType(concat);
    }

    public static void showViewTextToast(TextView textView, StringBuilder stringBuilder, TaxDeclarationRentActivity taxDeclarationRentActivity, int duration) {
        // The view's text is appended to the caller's builder, which keeps it afterwards.
        stringBuilder.append(textView.getText().toString());
        Toast.makeText(taxDeclarationRentActivity, stringBuilder.toString(), duration).show();
    }

    public static void configureTintedEditText(AppCompatEditText editText, boolean focusable, boolean visible, int color) {
        editText.setFocusable(focusable);
        editText.setCursorVisible(visible);
        // The tint is one color for every state.
        editText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static StringBuilder builderOf(String s, String suffix) {
        return new StringBuilder(s).append(suffix);
    }
}
