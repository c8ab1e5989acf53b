/*
 * Turns a click on a drop-down field into a launch of the matching chooser screen, for one of
 * three host screens picked by kind: 0 for DisciplinaryActivity, 1 for
 * InfoStoreGridItemDeclarationActivity, and any other value for InsuranceActivity. The constructor
 * captures the field's label, name, description and its group and item position. On click, the
 * listener casts the stored screen to the host type and copies these values, plus the field's
 * current value, into Intent extras. It then starts the chooser for a result under the host's own
 * request code, so the host receives the pick.
 */
package app.disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceDropDownDBChooserActivity;

import android.content.Intent;
import android.view.View;

import app.model.StringQuad;
import common.BaseActivity;

import java.util.ArrayList;

public final class DropDownClickListener implements View.OnClickListener {
    public final String description;
    /**
     * group and item index the host's two-level value list, the outer list by group and the inner
     * by item, to find the value passed as already selected.
     */
    public final int group;
    public final int item;
    public final String label;
    public final String name;
    public final BaseActivity screen;
    /**
     * Selects the host branch in onClick. It must match the real class of screen, or the cast
     * there throws ClassCastException.
     */
    public final int kind;

    public DropDownClickListener(BaseActivity screen, String label, String name, String description, int group, int item, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.label = label;
        this.name = name;
        this.description = description;
        this.group = group;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final DisciplinaryActivity activity2 = (DisciplinaryActivity) screen;
                Intent intent2 = new Intent(activity2, DisciplinaryDropDownDBChooserActivity.class);
                intent2.putExtra("label_text", label);
                intent2.putExtra("name", name);
                intent2.putExtra("description", description);
                intent2.putExtra("moduleName", activity2.moduleName);
                intent2.putExtra("requestId", activity2.refNo);
                // Both group and item must be in range for the host's valueList, or get throws
                // IndexOutOfBoundsException before the chooser starts.
                intent2.putExtra("selected_value", activity2.valueList.get(group).get(item));
                activity2.startActivityForResult(intent2, activity2.requestCode);
            }
            break;
            case 1: {
                final InfoStoreGridItemDeclarationActivity activity = (InfoStoreGridItemDeclarationActivity) screen;
                Intent intent = new Intent(activity, InfoStore_DropDownDBChooserActivity.class);
                // For kind 1 the module name travels inside a StringQuad under infoStore_ddo
                // instead of a moduleName extra, and no requestId extra is sent.
                StringQuad infoStore_ddo = new StringQuad();
                infoStore_ddo.primary = activity.moduleName;
                intent.putExtra("infoStore_ddo", infoStore_ddo);
                intent.putExtra("label_text", label);
                intent.putExtra("name", name);
                intent.putExtra("description", description);
                intent.putExtra("selected_value", activity.cellValues.get(group).get(item));
                // This branch uses pickFileRequest as its request code, while the other two
                // branches use requestCode.
                activity.startActivityForResult(intent, activity.pickFileRequest);
            }
            break;
            default: {
                final InsuranceActivity activity3 = (InsuranceActivity) screen;
                Intent intent3 = new Intent(activity3, InsuranceDropDownDBChooserActivity.class);
                intent3.putExtra("label_text", label);
                intent3.putExtra("name", name);
                intent3.putExtra("description", description);
                intent3.putExtra("moduleName", activity3.moduleName);
                intent3.putExtra("requestId", activity3.requestId);
                intent3.putExtra("selected_value", activity3.valueList.get(group).get(item));
                activity3.startActivityForResult(intent3, activity3.requestCode);
            }
            break;
        }
    }
}
