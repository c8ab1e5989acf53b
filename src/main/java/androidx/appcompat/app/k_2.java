package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What n_2's callers set before the dialog is made, under the short names they use: a the
 * builder's context, d the title, e a custom title view, f the message, g and h the positive
 * button's text and listener, i and j the negative button's, k whether the dialog can be
 * cancelled, m the dismiss listener, n the list items and q their click listener, r the content
 * view, s whether the list is single-choice. n_2 hands them to AlertDialog.Builder when it creates
 * the dialog.
 */
public class k_2 {
    public final Context a;
    public CharSequence d;
    public View e;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public DialogInterface.OnDismissListener m;
    public CharSequence[] n;
    public DialogInterface.OnClickListener q;
    public View r;
    public boolean s;

    public k_2(Context context) {
        this.a = context;
    }
}
