package listeners;

import android.view.View;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning.QRCodeScanner;

/**
 * Clicks on the QR code scanner screen. Kind 0, the toolbar's navigation icon, closes the screen;
 * kind 1, a tap on the scanner view, starts the camera preview again.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final QRCodeScanner activity;
    public final int kind;

    public ActionClickListener2(QRCodeScanner activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.codeScanner.startPreview();
        }
    }
}
