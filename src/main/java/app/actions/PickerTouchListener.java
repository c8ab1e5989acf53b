/*
 * Opens a single-choice dialog when a field is tapped, with the list source chosen by mode. Modes
 * 0, 1 and 2 show the items list, titled with the field's current text. They use the context of a
 * CorrectionApprovalAdapter, a leave ApprovalAdapter or an approval.ApprovalAdapter, and pass the
 * choice to DialogClickListener with codes 5, 7 and 10. Any other mode builds the choices from
 * FlexiBasketFragment.dropdownOptions at index and passes them to DialogChoiceListener. The fields
 * are public so those listeners can read them back, and what each field holds depends on the
 * constructor used.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.FlexiBasketFragment;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.DialogClickListener;
import app.employee.CodePair;
import app.insurance.response.DialogChoiceListener;
import app.leave.callbacks2.ApprovalAdapter;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class PickerTouchListener implements View.OnTouchListener {
    public final int mode, index;
    /**
     * target supplies the dialog's context and must match the mode. owner holds a status TextView
     * in the first constructor, a remarks TextView in the third, and the options string in the
     * FlexiBasketFragment one.
     */
    public final Object target, owner;
    public final TextView field;
    public final ArrayList items;
    /**
     * extraField and extra likewise change meaning per constructor, for example a label string and
     * an edit field in the FlexiBasketFragment form.
     */
    public final Object extraField;
    public final Object extra;

    /**
     * The caller picks the mode: 0 expects a CorrectionApprovalAdapter, 1 a leave ApprovalAdapter,
     * 2 an approval.ApprovalAdapter.
     */
    public PickerTouchListener(RecyclerView.Adapter owner, TextView textInputEditText8, ArrayList arrayList, TextInputEditText textInputEditText, int n, ArrayList array, TextView approvalStatus, int mode) {
        this.mode = mode;
        this.target = owner;
        this.field = textInputEditText8;
        this.items = arrayList;
        this.extraField = textInputEditText;
        this.index = n;
        this.extra = array;
        this.owner = approvalStatus;
    }

    /**
     * Always mode 3, which reaches the default branch of onTouch.
     */
    public PickerTouchListener(FlexiBasketFragment owner, int index, AppCompatEditText field, String options, ArrayList items, AppCompatEditText extra, String label) {
        this.mode = 3;
        this.target = owner;
        this.index = index;
        this.field = field;
        this.owner = options;
        this.items = items;
        this.extra = extra;
        this.extraField = label;
    }

    /**
     * Always mode 0. The remarks TextView goes into owner and the amount field into extraField.
     */
    public PickerTouchListener(CorrectionApprovalAdapter owner, TextView remarksEntry, ArrayList items, TextInputEditText amount, TextView remarks, ArrayList extra, int index) {
        this.mode = 0;
        this.target = owner;
        this.field = remarksEntry;
        this.items = items;
        this.extraField = amount;
        this.owner = remarks;
        this.extra = extra;
        this.index = index;
    }


    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // Only finger-up opens the dialog, so the down and move events of one tap do not
                // open extra dialogs.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(((CorrectionApprovalAdapter) target).context);
                    builder.setTitle(field.getText().toString());

                    // -1 leaves no item preselected.
                    int selectedIndex = -1;

                    // items must hold only Strings; toArray into a String[] throws
                    // ArrayStoreException otherwise.
                    builder.setSingleChoiceItems((CharSequence[]) items.toArray(new String[items.size()]), selectedIndex, new DialogClickListener(5, this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

                break;

            case 1:
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(((ApprovalAdapter) target).context);
                    builder.setTitle(field.getText().toString());

                    int selectedIndex = -1;

                    builder.setSingleChoiceItems((CharSequence[]) items.toArray(new String[items.size()]), selectedIndex, new DialogClickListener(7, this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                break;

            case 2:
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(((approval.ApprovalAdapter) target).context);
                    builder.setTitle(field.getText().toString());

                    int selectedIndex = -1;

                    builder.setSingleChoiceItems((CharSequence[]) items.toArray(new String[items.size()]), selectedIndex, new DialogClickListener(10, this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                break;

            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // The option list for this field is the CodePair list stored at index in the
                    // fragment.
                    ArrayList<CodePair> dropdownOptions = (ArrayList<CodePair>) ((FlexiBasketFragment) target).dropdownOptions.get(index);
                    String[] array = new String[dropdownOptions.size()];

                    for (int i = 0; i < dropdownOptions.size(); ++i) {
                        // Only the keys are shown; the full CodePair list goes to
                        // DialogChoiceListener so it can map the chosen position back to a pair.
                        array[i] = dropdownOptions.get(i).key;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(((FlexiBasketFragment) target).getActivity() );
                    builder.setTitle("Pick Types");

                    int selectedIndex = -1;

                    builder.setSingleChoiceItems(array, selectedIndex, new DialogChoiceListener(7, this, dropdownOptions));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling after the dialog opens.
        return false;
    }


}
