package com.google.android.material.datepicker;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Short steps that many screens repeat: the login redirect check and logout, reading a field's
 * text, the hash and text of the data models, an open-document intent, a dialog with a custom
 * title.
 */
public final class m_2 {
    private m_2() {
    }

    /** Shows the server's message; true when the reply redirects to the given screen. */
    public static boolean A(Context context, String message, int duration, String redirectScreen, String screen) {
        Toast.makeText(context, message, duration).show();
        return redirectScreen.equals(screen);
    }

    /** Logs the user out, as the drawer's logout does. */
    public static void w(Context context) {
        new SlidingDrawer().userLogout(context);
    }

    public static String l(TextView view) {
        return view.getText().toString();
    }

    public static String m(TextView view) {
        return view.getText().toString();
    }

    public static String n(TextView view) {
        return view.getText().toString();
    }

    /** One step of a data model's hashCode: (value's hash + hash so far) * multiplier. */
    public static int c(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int d(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** The last field and the closing character of a data model's toString. */
    public static String o(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Shows the refresh indicator and starts the request URL. */
    public static StringBuilder p(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
        return new StringBuilder();
    }

    public static void x(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static Intent f(String action, String category) {
        Intent intent = new Intent(action);
        intent.addCategory(category);
        return intent;
    }

    /** Titles the dialog, sets its custom title and content, and shows it. */
    public static AlertDialog e(TextView title, String text, AlertDialog.Builder builder, View titleView,
            View contentView) {
        title.setText(text);
        builder.setCustomTitle(titleView);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** The close button of a shown dialog dismisses it. */
    public static void z(Dialog dialog, int kind, View closeButton) {
        closeButton.setOnClickListener(view -> dialog.dismiss());
    }
}
