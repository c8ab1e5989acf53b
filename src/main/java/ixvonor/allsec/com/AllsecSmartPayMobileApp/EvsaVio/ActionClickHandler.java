/*
 * Routes one click to one of two static handlers, chosen by kind: the edit activity's dynamic-form
 * click or the upload activity's attachment clearing. The constructor keeps untyped arguments, and
 * onClick casts them back, so a kind paired with the wrong arguments throws ClassCastException on
 * the tap.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionClickHandler implements View.OnClickListener {
    // 0: edit screen action, otherwise upload screen attachment removal.
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object first;
    public final Object view2;
    public final int view;
    public final Object view3;

    /**
     * kind is the last parameter, while the int i is stored in the field named view.
     */
    public ActionClickHandler(KeyEvent.Callback callback, Object obj, Object obj2, int i, Object obj3, int i2) {
        this.kind = i2;
        this.target = callback;
        this.first = obj;
        this.view2 = obj2;
        this.view = i;
        this.view3 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.view3;
        Object obj2 = this.view2;
        Object obj3 = this.first;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                // Here first, view2 and view3 must be Strings and target must be the edit
                // activity.
                EvsaVio_EditActivity.onDynamicFormClick((EvsaVio_EditActivity) callback, (String) obj3, (String) obj2, this.view, (String) obj, view);
                return;
            default:
                // Here target must be a TextView, first a LinearLayout, view2 the upload activity
                // and view3 an ImageView.
                EvsaVio_UploadFile_Activity.clearAttachment((TextView) callback, (LinearLayout) obj3, (EvsaVio_UploadFile_Activity) obj2, this.view, (ImageView) obj, view);
                return;
        }
    }
}
