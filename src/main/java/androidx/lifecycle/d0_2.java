package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.employee.LabelPair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Short steps that many screens repeat: reading trimmed fields of a reply row, the login
 * redirect check, display-order rows, path and file-name strings, permission results.
 */
public final class d0_2 {
    private d0_2() {
    }

    /** Records one permission result; returns the next index. */
    public static int f(int grantResult, HashMap results, String permission, int index, int step) {
        results.put(permission, Integer.valueOf(grantResult));
        return index + step;
    }

    public static boolean x(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static Bundle i(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    public static FragmentTransaction j(FragmentManager fragmentManager, FragmentManager manager) {
        fragmentManager.getClass();
        return manager.beginTransaction();
    }

    /** A divider view: width and height as LinearLayout parameters, filled with color. */
    public static void t(int width, int height, View view, int color) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setBackgroundColor(color);
    }

    public static Intent h(String action, int flags) {
        Intent intent = new Intent(action);
        intent.addFlags(flags);
        return intent;
    }

    /** The current time in the given format, for file names. */
    public static String q(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String first, Object second, String third) {
        return first + second + third;
    }

    public static String l(Object directory, String separator) {
        return directory + separator;
    }

    public static String m(Object directory, String separator, String name) {
        return directory + separator + name;
    }

    public static String n(Object directory, StringBuilder builder, String separator, String name) {
        builder.append(directory);
        builder.append(separator);
        builder.append(name);
        return builder.toString();
    }
}
