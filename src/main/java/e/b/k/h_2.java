package e.b.k;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/**
 * androidx's AlertDialog under its shrunk name; h_2.a is its builder, whose params a are handed on
 * to the dialog when f() makes and shows it.
 */
public class h_2 extends AlertDialog {

    protected h_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            this.a = new AlertController.b_2(context);
        }

        /**
         * Makes the dialog from the params and shows it.
         */
        public h_2 f() {
            h_2 dialog = new h_2(a.a);
            if (a.g != null) {
                dialog.setCustomTitle(a.g);
            }
            if (a.w != null) {
                dialog.setView(a.w);
            } else if (a.v != 0) {
                dialog.setView(LayoutInflater.from(a.a).inflate(a.v, null));
            }
            dialog.show();
            return dialog;
        }
    }
}
