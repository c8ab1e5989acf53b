/*
 * Handles a tap on a row of the searchable picker lists that the pick touch listeners open. The
 * mode tells which listener opened the list: 0 is a TravelPickTouchListener, 1 and 2 are a
 * CategoryPickTouchListener, and 3 or any other value is a TravelPickTypesTouchListener. That
 * listener is cast back to reach its fragment, slot and FormField. Each branch maps the tapped
 * name to an option, shows its label in the anchor's EditText, and records the choice in
 * codeValues and the FormField. It then closes the dialog and, when the page item asks for it,
 * calls submitData on the hosting TravelViewActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import model.FormField;

public final class TravelItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * If the mode does not match the concrete type of touchListener, the cast in onItemClick
     * throws ClassCastException.
     */
    public final int mode;
    /**
     * Dismissed after every selection, before any submit happens.
     */
    public final AlertDialog dialog;
    /**
     * The adapter the ListView shows. getItem(position) reads from it, not from extraValues.
     */
    public final ArrayAdapter adapter;
    /**
     * The touched view. Only its id is used, to find the EditText in the fragment's rootView that
     * will show the chosen label.
     */
    public final View anchor;
    /**
     * Held as the interface type and cast per mode to reach the fragment, the slot indices and the
     * FormField.
     */
    public final View.OnTouchListener touchListener;

    /**
     * Only stores references; nothing is read until a row is tapped.
     */
    public TravelItemClickListener(View.OnTouchListener touchListener, ArrayAdapter adapter, View anchor, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.touchListener = touchListener;
        this.adapter = adapter;
        this.anchor = anchor;
        this.dialog = dialog;
    }

    /**
     * Every branch ends with return, so a single tap runs the writes of exactly one branch.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int selectedIndex;
        // position counts rows as the adapter currently holds them, which can differ from the full
        // list once the search has filtered it. The name is therefore taken here and mapped back
        // to a full-list index. Example: options A, B, C filtered down to C give C at position 0,
        // and indexOf then yields 2.
        String selected = (String) this.adapter.getItem(position);
        // Overwritten in every branch before it is used.
        String text = "";

        switch (this.mode) {
            case 0: {
                // Its group and child name the slot that was shown in the dialog.
                TravelPickTouchListener listener = (TravelPickTouchListener) this.touchListener;

                // extraValues, optionsByRow and codeValues are all indexed by the same section key,
                // group and child, so they must stay parallel. The name at selectedIndex has to
                // belong to the item at selectedIndex.
                selectedIndex = listener.fragment.extraValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).indexOf(selected);
                // indexOf returns the first match, so among duplicate names the first option wins.
                // If the name is absent it returns -1 and this get throws
                // IndexOutOfBoundsException.
                text = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).label;
                // label is the text shown to the user; value is what gets stored as the field's
                // input.
                String value = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).value;
                ((EditText) listener.fragment.rootView.findViewById(this.anchor.getId())).setText(text);
                // The touch listeners read this index to preselect a row the next time the picker
                // opens.
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).index = selectedIndex;
                // The codeValues label slot receives the option's value, and its detail slot
                // receives the option's label.
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).label = value;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).detail = text;
                // The FormField gets the value as its input and the label as its display text.
                listener.detail.userInputValue = value;
                listener.detail.userInputDisplayText = text;
                // pages is indexed by group and child only, not by section key. A null
                // refreshFlag or dependency throws on the equals calls below.
                String refreshFlag = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).autoPostBack;
                String dependency = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).tabModeImpact;
                // The dialog closes whether or not a submit follows.
                this.dialog.dismiss();
                // Example: autoPostBack "0" with an empty tabModeImpact skips the submit, while
                // autoPostBack "1" or any non-empty tabModeImpact triggers it. The hosting
                // activity must be a TravelViewActivity, or the cast throws.
                if (refreshFlag.equals("1") || !dependency.equals("")) {
                    ((TravelViewActivity) listener.fragment.getActivity()).submitData(listener.fragment.sectionIndex);
                }
                return;
            }

            case 1: {
                // Same steps as mode 0, using the group and child of the CategoryPickTouchListener
                // that opened the dialog.
                CategoryPickTouchListener listener = (CategoryPickTouchListener) this.touchListener;

                // The slot matches the one CategoryPickTouchListener filled the adapter from, so
                // the name is found in the same list.
                selectedIndex = listener.fragment.extraValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).indexOf(selected);
                text = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).label;
                String value = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).value;
                ((EditText) listener.fragment.rootView.findViewById(this.anchor.getId())).setText(text);
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).index = selectedIndex;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).label = value;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).detail = text;
                listener.detail.userInputValue = value;
                listener.detail.userInputDisplayText = text;
                // The refresh settings come from the page item at the same group and child, not
                // from listener.detail.
                String refreshFlag = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).autoPostBack;
                String dependency = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).tabModeImpact;
                this.dialog.dismiss();
                if (refreshFlag.equals("1") || !dependency.equals("")) {
                    ((TravelViewActivity) listener.fragment.getActivity()).submitData(listener.fragment.sectionIndex);
                }
                return;
            }

            case 2: {
                // Identical to mode 1.
                CategoryPickTouchListener listener = (CategoryPickTouchListener) this.touchListener;

                selectedIndex = listener.fragment.extraValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).indexOf(selected);
                text = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).label;
                String value = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).get(selectedIndex).value;
                ((EditText) listener.fragment.rootView.findViewById(this.anchor.getId())).setText(text);
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).index = selectedIndex;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).label = value;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.group).get(listener.child).detail = text;
                listener.detail.userInputValue = value;
                listener.detail.userInputDisplayText = text;
                String refreshFlag = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).autoPostBack;
                String dependency = ((FormField) listener.fragment.pages.get(listener.group).items.get(listener.child)).tabModeImpact;
                this.dialog.dismiss();
                if (refreshFlag.equals("1") || !dependency.equals("")) {
                    ((TravelViewActivity) listener.fragment.getActivity()).submitData(listener.fragment.sectionIndex);
                }
                return;
            }

            // For this listener the group index is the size of answersBySection for the current
            // category, which is the slot right after the regular field groups. With 3 field
            // groups the index is 3. listener.optionIndex selects the field inside that slot.
            case 3: {
                // Here listener.field is the FormField that gets updated, in place of a detail
                // field.
                TravelPickTypesTouchListener listener = (TravelPickTypesTouchListener) this.touchListener;

                // The slot index is recomputed on every lookup from the size of answersBySection.
                // That size must stay the same while the dialog is open, or later lookups hit a
                // different slot.
                selectedIndex = listener.fragment.extraValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).indexOf(selected);
                text = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).get(selectedIndex).label;
                String value = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).get(selectedIndex).value;
                ((EditText) listener.fragment.rootView.findViewById(this.anchor.getId())).setText(text);
                // The FormField is written before codeValues here. The order has no effect because
                // neither write reads the other.
                listener.field.userInputValue = value;
                listener.field.userInputDisplayText = text;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).index = selectedIndex;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).label = value;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).detail = text;
                // The refresh settings come from the same extra slot in pages, so pages must
                // hold one more entry than answersBySection for this category.
                String refreshFlag = ((FormField) listener.fragment.pages.get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).items.get(listener.optionIndex)).autoPostBack;
                String dependency = ((FormField) listener.fragment.pages.get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).items.get(listener.optionIndex)).tabModeImpact;
                // Dismissed before the refresh check, as in the other modes.
                this.dialog.dismiss();
                if (refreshFlag.equals("1") || !dependency.equals("")) {
                    ((TravelViewActivity) listener.fragment.getActivity()).submitData(listener.fragment.sectionIndex);
                }
                return;
            }

            default: {
                // Any mode above 3, or a negative one, falls here and behaves exactly like mode 3.
                TravelPickTypesTouchListener listener = (TravelPickTypesTouchListener) this.touchListener;

                // Same lookup as mode 3, including the slot taken from the size of
                // answersBySection.
                selectedIndex = listener.fragment.extraValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).indexOf(selected);
                text = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).get(selectedIndex).label;
                String value = listener.fragment.optionsByRow.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).get(selectedIndex).value;
                ((EditText) listener.fragment.rootView.findViewById(this.anchor.getId())).setText(text);
                listener.field.userInputValue = value;
                listener.field.userInputDisplayText = text;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).index = selectedIndex;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).label = value;
                listener.fragment.codeValues.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).get(listener.optionIndex).detail = text;
                String refreshFlag = ((FormField) listener.fragment.pages.get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).items.get(listener.optionIndex)).autoPostBack;
                String dependency = ((FormField) listener.fragment.pages.get(listener.fragment.answersBySection.get(listener.fragment.sections.get(listener.fragment.sectionIndex).key).size()).items.get(listener.optionIndex)).tabModeImpact;
                this.dialog.dismiss();
                if (refreshFlag.equals("1") || !dependency.equals("")) {
                    ((TravelViewActivity) listener.fragment.getActivity()).submitData(listener.fragment.sectionIndex);
                }
                return;
            }

        }
    }
}
