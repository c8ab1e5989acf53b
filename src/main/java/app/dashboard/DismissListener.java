/*
 * Dialog button handler whose only effect, in every mode, is to close the dialog. The three mode
 * constants name different uses, but no mode changes the behaviour.
 */
package app.dashboard;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case MODE_LATER:
                dialog.dismiss();
                break;
            case MODE_CAMERA:
                dialog.dismiss();
                break;
            case MODE_GALLERY:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    static final int MODE_LATER = 0;
    static final int MODE_CAMERA = 1;
    static final int MODE_GALLERY = 2;
}
