package common;

import android.app.ProgressDialog;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    /** Shows the screen's "Loading..." spinner, or dismisses it. */
    public void setProgressDialogVisibility(boolean visible) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        if (visible) progressDialog.show(); else progressDialog.dismiss();
    }

    /**
     * A result dialog. The negative button shows only with a text, icon names a drawable ("" for
     * none), and finishOnOk 1 closes the screen when the positive button is pressed.
     */
    public void showDialog(Context context, String title, String message, String positive, String negative,
            boolean cancelable, String icon, int finishOnOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable).setIcon(getResources().getIdentifier(icon, "drawable", getPackageName()))
                .setPositiveButton(positive, (dialog, which) -> { if (finishOnOk == 1) finish(); });
        if (!negative.isEmpty()) builder.setNegativeButton(negative, null);
        builder.show();
    }

    /** A rejected session: shows the message, and OK logs out back to the login screen. */
    public void appLogin(String title, String message, String icon) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setIcon(getResources().getIdentifier(icon, "drawable", getPackageName()))
                .setPositiveButton(R.string.ok, (dialog, which) -> new SlidingDrawer().userLogout(this)).show();
    }
}
