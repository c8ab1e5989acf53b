package pdf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Shown when the user refuses a permission that a download, upload or photo needs: it says so and
 * offers the app's settings page, where the permission can still be granted.
 */
public class PermissionDialog {
    public final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_denied_title)
                .setMessage(R.string.permission_denied_message)
                .setPositiveButton(R.string.permission_settings, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // The screens open it under these names too.
    public void showDialog() { show(); }
    public void showPermissionDialog() { show(); }
    public void showPermissionDenied() { show(); }
    public void d() { show(); }
}
