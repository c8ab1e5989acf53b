/*
 * Forwards a click to one of two static edit-screen handlers along with a LinearLayout and an
 * ImageView captured at construction, so the handler can work on those views and not only on the
 * one that was tapped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class EditLayoutClickHandler implements View.OnClickListener {
    // Selects which click handler of the edit screen runs.
    public final int kind;
    public final LinearLayout layout;
    public final ImageView first;
    public final EvsaVio_EditActivity target;

    public EditLayoutClickHandler(LinearLayout linearLayout, ImageView imageView, EvsaVio_EditActivity evsaVio_EditActivity, int i) {
        this.kind = i;
        this.layout = linearLayout;
        this.first = imageView;
        this.target = evsaVio_EditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is the final constructor argument: 0 runs onLineItemImageClick, and any other value
        // runs onDynamicFormExpandClick.
        switch (this.kind) {
            case 0:
                EvsaVio_EditActivity.onLineItemImageClick(this.layout, this.first, this.target, view);
                return;
            default:
                EvsaVio_EditActivity.onDynamicFormExpandClick(this.layout, this.first, this.target, view);
                return;
        }
    }
}
