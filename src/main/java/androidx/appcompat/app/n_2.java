package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog.Builder under the short names its callers use. They set the title, message, view
 * and cancelable flag on a (k_2); b forces the inverse background, c and d set the negative and
 * positive buttons, e the list items; a() creates the dialog from those params and f() creates
 * and shows it.
 */
public class n_2 {
    public final k_2 a;
    private final AlertDialog.Builder builder;

    public n_2(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.a = new k_2(this.builder.getContext());
    }

    public n_2(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
        this.a = new k_2(this.builder.getContext());
    }

    public n_2 b() {
        this.builder.setInverseBackgroundForced(true);
        return this;
    }

    public n_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        this.a.i = text;
        this.a.j = listener;
        return this;
    }

    public n_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
        this.a.g = text;
        this.a.h = listener;
        return this;
    }

    public n_2 e(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.a.n = items;
        this.a.q = listener;
        return this;
    }

    public AlertDialog a() {
        k_2 params = this.a;
        this.builder.setTitle(params.d)
                .setCustomTitle(params.e)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .setCancelable(params.k)
                .setOnDismissListener(params.m)
                .setItems(params.n, params.q)
                .setView(params.r);
        return this.builder.create();
    }

    public AlertDialog f() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}
