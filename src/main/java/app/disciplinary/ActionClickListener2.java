package app.disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;

import android.view.View;

/**
 * The two footer buttons of the disciplinary form: 0 (left) leaves the screen the way Back does,
 * any other value (right) saves the form.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int side;
    public final DisciplinaryActivity activity;

    public ActionClickListener2(DisciplinaryActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onClick(View view) {
        if (side == 0) {
            activity.onBackPressed();
        } else {
            activity.saveDatatoServer();
        }
    }
}
