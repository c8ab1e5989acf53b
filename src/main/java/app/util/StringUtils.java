package app.util;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.employee.CodePair;
import app.employee.JsonResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The small string, list and JSON steps the screens share: request header maps, reading a JSON
 * row, adding a row or a text/value pair to a list while a loop walks an array, zero padding and
 * the date a picker reports.
 */
public final class StringUtils {

    // Names of the expression value types, by their number (1 to 9).
    private static final String[] TYPE_NAMES = {"STRING", "NUMBER", "BOOLEAN", "DATE_TIME", "DURATION",
            "ARRAY", "STRUCTURE", "EXPRESSION_NODE", "NULL"};

    private StringUtils() {
    }

    /**
     * A map of the two key/value pairs, e.g. the first two request headers.
     */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static HashMap<String, String> hashMapOf(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> buildHeaders(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, String> createHeaderMap(String key1, String value1, String key2, String value2) {
        return mapOf(key1, value1, key2, value2);
    }

    /**
     * The string at key1. The three other keys must be in the row too: reading a missing one
     * throws, as for key1.
     */
    public static String getFirstString(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        String value = row.getString(key1);
        row.getString(key2);
        row.getString(key3);
        row.getString(key4);
        return value;
    }

    public static String readFields(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        return getFirstString(row, key1, key2, key3, key4);
    }

    public static String readTabName(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        return getFirstString(row, key1, key2, key3, key4);
    }

    public static String buildLetterName(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        return getFirstString(row, key1, key2, key3, key4);
    }

    public static String joinValues(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        return getFirstString(row, key1, key2, key3, key4);
    }

    public static String getOutputValue(JSONObject row, String key1, String key2, String key3, String key4)
            throws JSONException {
        return getFirstString(row, key1, key2, key3, key4);
    }

    /**
     * Adds the row, wrapped, to list; returns index + step, the loop's next index.
     */
    public static int addJsonRow(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        list.add(new JsonResponse(row));
        return index + step;
    }

    public static int addAndAdvance(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addAndNext(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addJsonItem(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addJsonAndAdvance(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addDashboardRow(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addRecord(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addRecordAndAdvance(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int addRow(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int appendRow(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    public static int appendRows(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return addJsonRow(row, list, index, step);
    }

    /**
     * Adds the text/value pair to list; returns index + step, the loop's next index.
     */
    public static int addPair(String text, String value, List<? super CodePair> list, int index, int step) {
        list.add(new CodePair(text, value));
        return index + step;
    }

    public static int addAndAdvance(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    public static int addCodePair(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    public static int addItemAndAdvance(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    public static int addPairAndAdvance(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    public static int addPairAndIncrement(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    public static int appendPair(String text, String value, List<? super CodePair> list, int index, int step) {
        return addPair(text, value, list, index, step);
    }

    /**
     * prefix followed by the number: ("0", 5) gives "05", ("Attachment", 2) gives "Attachment2".
     */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    public static String leftPad(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String padLeft(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String padWith(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String prefixWith(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String prefixedInt(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String indexedKey(String prefix, int number) {
        return concat(prefix, number);
    }

    public static String appendIndex(String prefix, int number) {
        return concat(prefix, number);
    }

    /**
     * A builder holding text and then c, for more to be appended.
     */
    public static StringBuilder appendChar(String text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    public static StringBuilder startBuilder(String text, char c) {
        return appendChar(text, c);
    }

    /**
     * text from start to end + offset (exclusive), the part a trim loop has kept.
     */
    public static String substringAt(int end, int offset, String text, int start) {
        return text.substring(start, end + offset);
    }

    public static String substringOf(int end, int offset, String text, int start) {
        return substringAt(end, offset, text, start);
    }

    /**
     * text split around the regex, keeping empty parts; limit 0 means no limit. checked must not
     * be null.
     */
    public static List<String> splitNotNull(String text, String regex, Object checked, int limit) {
        Intrinsics.checkNotNull(checked);
        return new ArrayList<>(Arrays.asList(Pattern.compile(regex).split(text, limit == 0 ? -1 : limit)));
    }

    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }

    /**
     * Whether the view's text is text; a missing view reads as "null".
     */
    public static boolean isEmptyText(TextView view, String text) {
        return String.valueOf(view != null ? view.getText() : null).equals(text);
    }

    /**
     * The date a picker reported, at the current time of day.
     */
    public static Calendar calendarOf(DatePicker view, String name, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(view, name);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    public static Calendar createCalendar(DatePicker view, String name, int year, int month, int day) {
        return calendarOf(view, name, year, month, day);
    }

    public static Calendar toCalendar(DatePicker view, String name, int year, int month, int day) {
        return calendarOf(view, name, year, month, day);
    }

    public static Calendar pickerCalendar(DatePicker view, String name, int year, int month, int day) {
        return calendarOf(view, name, year, month, day);
    }

    public static Calendar calendarFromPicker(DatePicker view, String name, int year, int month, int day) {
        return calendarOf(view, name, year, month, day);
    }

    /**
     * The string extra key of the result intent, or fallback; the intent must carry extras.
     */
    public static String getExtraString(Intent data, String key, String fallback) {
        return data.getExtras().getString(key, fallback);
    }

    public static String extraOrDefault(Intent data, String key, String fallback) {
        return getExtraString(data, key, fallback);
    }

    public static String getExtraOrDefault(Intent data, String key, String fallback) {
        return getExtraString(data, key, fallback);
    }

    public static String getStringExtra(Intent data, String key, String fallback) {
        return getExtraString(data, key, fallback);
    }

    public static String getStringFromIntent(Intent data, String key, String fallback) {
        return getExtraString(data, key, fallback);
    }

    /**
     * The name of an expression value type: 4 gives "DATE_TIME".
     */
    public static String typeName(int type) {
        return TYPE_NAMES[type - 1];
    }

    public static IllegalArgumentException unsupportedValue(Object value) {
        return new IllegalArgumentException("Unsupported data type '" + value.getClass().getName() + "'");
    }
}
