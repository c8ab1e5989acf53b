/*
 * Click handler with two uses, chosen by which constructor built it. From TaxCompanyListFragment
 * (mode 0) it opens the rent, house grid or plain declaration screen for one tax component,
 * copying that row's TaxDeclarationItem fields into Intent extras. From CustomTravelFragment it
 * saves the clicked row's inputs into the current section's answers, copies text-field input back
 * into the page definitions, then shows either the next group of fields or the next button. host,
 * target and value hold different types per mode and are cast back in onClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.CustomTravelFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.model2.TaxDeclarationItem;
import model.CategorySelection;
import model.ExpandState;
import model.FieldValuePair;
import model.FormField;
import model.NamedList;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TaxItemClickListener implements View.OnClickListener {
    /**
     * 0 for the tax component list; the travel constructor sets 1, and any value other than 0
     * takes the travel branch.
     */
    public final int mode;
    public final Fragment host;
    /**
     * Mode 0: the item list shared with TaxCompanyListFragment; otherwise the expand icon whose
     * drawable is reset after saving.
     */
    public final Object target;
    /**
     * Mode 0: the trimmed component id; otherwise the row's LinearLayout, hidden after saving.
     */
    public final Object value;
    /**
     * Mode 0: index into the item list; otherwise the row index in the current section's views and
     * answers.
     */
    public final int position;

    public TaxItemClickListener(
            TaxCompanyListFragment taxCompanyListFragment,
            String compId,
            ArrayList items,
            int position) {
        this.mode = 0;
        this.host = taxCompanyListFragment;
        this.value = compId;
        this.target = items;
        this.position = position;
    }

    public TaxItemClickListener(
            CustomTravelFragment customTravelFragment,
            int position,
            LinearLayout linearLayout,
            AppCompatImageView appCompatImageView) {
        this.mode = 1;
        this.host = customTravelFragment;
        this.position = position;
        this.value = linearLayout;
        this.target = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object value = this.value;
        int position = this.position;
        Fragment host = this.host;
        switch (mode) {
            case 0:
                {
                    String compId = (String) value;
                    // Component "6" goes to the rent screen before houseGridFlag is read; the
                    // compare is exact, so the caller's trim matters, since " 6" would not match.
                    boolean equals = compId.equals("6");
                    TaxCompanyListFragment fragment = (TaxCompanyListFragment) host;
                    Intent intent;
                    Bundle bundle;
                    TaxDeclarationItem item;
                    if (equals) {
                        // A detached fragment has no activity, so the click does nothing instead
                        // of building an Intent without a context.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        intent = new Intent(fragment.getActivity(), TaxDeclarationRentActivity.class);
                        bundle = new Bundle();
                        bundle.putString("N_COMP_ID", compId);
                        ArrayList items = (ArrayList) target;
                        // The rent screen gets seven extras and no acknowledgement texts.
                        bundle.putString("S_COMP_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).compDescription);
                        bundle.putString("S_ALLOW_LIMIT", ((TaxDeclarationItem) items.get(position)).allowLimit);
                        bundle.putString("N_LIMIT", ((TaxDeclarationItem) items.get(position)).limit);
                        bundle.putString("s_CODE", ((TaxDeclarationItem) items.get(position)).code);
                        bundle.putString("s_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).description);
                        item = (TaxDeclarationItem) items.get(position);
                        bundle.putString("taxType", item.taxType);
                    } else {
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        ArrayList items = (ArrayList) target;
                        // Only the exact flag "Y" selects the house grid; "y", "N" or an empty
                        // flag open the plain form.
                        if (!((TaxDeclarationItem) items.get(position)).houseGridFlag.equals("Y")) {
                            // Only this form screen also receives acknowledgementNotes and
                            // acknowledgementCheckBoxText, nine extras in all.
                            intent = new Intent(fragment.getActivity(), TaxDeclarationFormActivity.class);
                            bundle = new Bundle();
                            bundle.putString("N_COMP_ID", compId);
                            bundle.putString("S_COMP_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).compDescription);
                            bundle.putString("S_ALLOW_LIMIT", ((TaxDeclarationItem) items.get(position)).allowLimit);
                            bundle.putString("N_LIMIT", ((TaxDeclarationItem) items.get(position)).limit);
                            bundle.putString("s_CODE", ((TaxDeclarationItem) items.get(position)).code);
                            bundle.putString("s_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).description);
                            bundle.putString("taxType", ((TaxDeclarationItem) items.get(position)).taxType);
                            bundle.putString("acknowledgementNotes", ((TaxDeclarationItem) items.get(position)).acknowledgementNotes);
                            bundle.putString("acknowledgementCheckBoxText", ((TaxDeclarationItem) items.get(position)).acknowledgementCheckBoxText);
                        } else {
                            // These seven keys match the ones TaxHouseGridResponseHandler puts
                            // back when it reopens this activity.
                            intent = new Intent(fragment.getActivity(), TaxDeclarationHouseGridActivity.class);
                            bundle = new Bundle();
                            bundle.putString("N_COMP_ID", compId);
                            bundle.putString("S_COMP_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).compDescription);
                            bundle.putString("S_ALLOW_LIMIT", ((TaxDeclarationItem) items.get(position)).allowLimit);
                            bundle.putString("N_LIMIT", ((TaxDeclarationItem) items.get(position)).limit);
                            bundle.putString("s_CODE", ((TaxDeclarationItem) items.get(position)).code);
                            bundle.putString("s_DESCRIPTION", ((TaxDeclarationItem) items.get(position)).description);
                            item = (TaxDeclarationItem) items.get(position);
                            bundle.putString("taxType", item.taxType);
                        }
                    }
                    // Shared tail of all three branches, each of which has already returned if the
                    // activity was gone.
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                    // The transition override follows startActivity so the new screen slides in
                    // from the right as the list slides out left.
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
            default:
                {
                    // This mode is set only by the CustomTravelFragment constructor, so host is
                    // that fragment here.
                    CustomTravelFragment fragment = (CustomTravelFragment) host;
                    // Every lookup goes through the selected section's key. viewsByRow
                    // maps it to one list of EditTexts per row, read here as inputs 0, 1 and 2.
                    String firstText = ((EditText) ((ArrayList) ((ArrayList) fragment.viewsByRow.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                            .get(position)).get(0)).getText().toString();
                    String secondText = ((EditText) ((ArrayList) ((ArrayList) fragment.viewsByRow.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                            .get(position)).get(1)).getText().toString();
                    // An empty second input falls back to the third; inputs "Fuel", "" and "250"
                    // store the pair ("Fuel", "250"), while "Fuel", "Taxi", "250" store ("Fuel",
                    // "Taxi").
                    String resolvedValue = secondText.equals("")
                            ? ((EditText) ((ArrayList) ((ArrayList) fragment.viewsByRow.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                            .get(position)).get(2)).getText().toString() : secondText;
                    ((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).set(position, new FieldValuePair(firstText, resolvedValue));
                    // The section's answer list must already hold an entry at position, or set
                    // throws; the section's state then becomes this row with status "C", which the
                    // branch below checks.
                    fragment.visibilityStates.set(fragment.sectionIndex, new ExpandState(position, "C"));
                    // Row i of views is paired with pages entry i for every saved answer, so pages
                    // needs at least as many entries as answers.
                    for (int i = 0; i < ((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).size(); i++) {
                        ArrayList row = (ArrayList) ((ArrayList) fragment.viewsByRow.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                                .get(i);
                        // row and fields share index j, so a row with more inputs than its page
                        // has fields throws here.
                        ArrayList fields = ((NamedList) fragment.pages.get(i)).items;
                        for (int j = 0; j < row.size(); j++) {
                            // Only fields marked "A" with ctrlType "TXT" take the typed text;
                            // other fields keep their userInputValue.
                            if (((FormField) fields.get(j)).active.equals("A")) {
                                String enteredText = ((EditText) row.get(j)).getText().toString();
                                if (((FormField) fields.get(j)).ctrlType.equals("TXT")) {
                                    ((FormField) fields.get(j)).userInputValue = enteredText;
                                }
                            }
                        }
                    }
                    // With more answers than pages, neither branch below runs and only the steps
                    // after them apply.
                    View visibleView;
                    // When the value list is as long as pages, the input rows are cleared
                    // and the submit view is shown. When it is shorter, the group at index size
                    // comes next; for example, size 2 of 4 shows group 2.
                    if (((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).size()
                            == fragment.pages.size()) {
                        fragment.renderSection();
                        fragment.fieldsLayout.removeAllViews();
                        fragment.addButton.setVisibility(View.GONE);
                        visibleView = fragment.nextButton;
                        visibleView.setVisibility(View.VISIBLE);
                    } else if (((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).size()
                            < fragment.pages.size()) {
                        // The next group is the pages entry at the current answer count, in range
                        // because this branch requires the count to be below pages.size().
                        fragment.renderSection();
                        ArrayList fields = ((NamedList) fragment.pages.get(((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                                .size())).items;
                        // Fields for that group are built and addButton shown only when the
                        // section's status is "C"; other statuses hide addButton.
                        if (!((ExpandState) fragment.visibilityStates.get(fragment.sectionIndex)).status.equals("C")) {
                            fragment.addButton.setVisibility(View.GONE);
                        } else {
                            fragment.buildFields(fields);
                            visibleView = fragment.addButton;
                            visibleView.setVisibility(View.VISIBLE);
                        }
                    }
                    ((LinearLayout) value).setVisibility(View.GONE);
                    ((AppCompatImageView) target)
                            .setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_expand_more, null));
                    // These run after either branch, so fieldsLayout, addButton and nextButton all
                    // end up visible whatever the branch above set.
                    fragment.fieldsLayout.setVisibility(View.VISIBLE);
                    fragment.addButton.setVisibility(View.VISIBLE);
                    fragment.nextButton.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
