/*
 * Opens DropDownChooserActivity for one form field when its view is tapped inside a
 * CustomTravelFragment. The field's controlId is packed into a Triple, the field's display name
 * goes along as the label, and the chooser is started through the fragment with request code 235,
 * so the fragment that owns the field receives the pick. The position given at construction only
 * decides which switch branch runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import model.FormField;
import model.Triple;

import android.content.Intent;
import android.view.View;

public final class DropDownClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int position;
    /**
     * Used both as the context for the Intent and as the component that starts the chooser, so the
     * result returns to this fragment.
     */
    public final CustomTravelFragment fragment;
    public final FormField field;

    public DropDownClickListener(CustomTravelFragment fragment, FormField field, int position) {
        this.position = position;
        this.fragment = fragment;
        this.field = field;
    }

    // Every mode opens the dropdown chooser for the field.
    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(this.fragment.getActivity(), DropDownChooserActivity.class);
                // The Triple carries the field's controlId first, the string "-1" second and an
                // empty string third, and goes into the intent under the "ddrco_data" key.
                Triple triple = new Triple();
                triple.first = this.field.controlId;
                triple.second = "-1";
                triple.third = "";
                intent.putExtra("ddrco_data", triple);
                intent.putExtra("label_text", this.field.displayName);
                // Starting through the fragment rather than its activity sends the result, tagged
                // 235, to the fragment's own onActivityResult.
                this.fragment.startActivityForResult(intent, 235);
                break;
            case 1:
                intent = new Intent(this.fragment.getActivity(), DropDownChooserActivity.class);
                triple = new Triple();
                triple.first = this.field.controlId;
                triple.second = "-1";
                triple.third = "";
                intent.putExtra("ddrco_data", triple);
                intent.putExtra("label_text", this.field.displayName);
                this.fragment.startActivityForResult(intent, 235);
                break;
            case 2:
                intent = new Intent(this.fragment.getActivity(), DropDownChooserActivity.class);
                triple = new Triple();
                triple.first = this.field.controlId;
                triple.second = "-1";
                triple.third = "";
                intent.putExtra("ddrco_data", triple);
                intent.putExtra("label_text", this.field.displayName);
                this.fragment.startActivityForResult(intent, 235);
                break;
            default:
                intent = new Intent(this.fragment.getActivity(), DropDownChooserActivity.class);
                triple = new Triple();
                triple.first = this.field.controlId;
                triple.second = "-1";
                triple.third = "";
                intent.putExtra("ddrco_data", triple);
                intent.putExtra("label_text", this.field.displayName);
                this.fragment.startActivityForResult(intent, 235);
        }
    }
}
