package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

/**
 * Short steps that many screens repeat: the login redirect check, starting a refresh and its
 * request URL, a dialog with a custom title, and its close button; permission results, two-string
 * bundles, divider views.
 */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** Shows the server's message; true when the reply redirects to the given screen. */
    public static boolean showMessageAndCheckRedirect(Context context, String message, int duration, String redirectScreen, String screen) {
        Toast.makeText(context, message, duration).show();
        return redirectScreen.equals(screen);
    }

    /** Shows the refresh indicator and starts the request URL. */
    public static StringBuilder startRefreshAndUrl(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
        return new StringBuilder();
    }

    /** Titles the dialog, sets its custom title and content, and shows it. */
    public static AlertDialog showTitledDialog(TextView title, String text, AlertDialog.Builder builder, View titleView,
            View contentView) {
        title.setText(text);
        builder.setCustomTitle(titleView);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** The close button of a shown dialog dismisses it. */
    public static void dismissOnClick(Dialog dialog, int kind, View closeButton) {
        closeButton.setOnClickListener(view -> dialog.dismiss());
    }

    /** Records one permission result; returns the next index. */
    public static int recordPermissionResult(int grantResult, HashMap results, String permission, int index,
            int step) {
        results.put(permission, Integer.valueOf(grantResult));
        return index + step;
    }

    public static Bundle bundleOfStrings(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    /** A divider view: width and height as LinearLayout parameters, filled with color. */
    public static void styleDivider(int width, int height, View view, int color) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setBackgroundColor(color);
    }
}
