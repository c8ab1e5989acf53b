/*
 * Opens a single-choice picker for one dropdown form field when a tap on it ends. The picker lists
 * the option names the fragment keeps in extraValues at the current section key, group and child,
 * and preselects the row given by the matching codeValues entry. A field with fewer than ten
 * options gets a plain choice list whose clicks go to DialogClickHandler. A field with ten or more
 * gets an inflated search_list_box, a SearchView over a ListView, whose row taps go to
 * TravelItemClickListener; that listener writes the choice back into codeValues and detail. Both
 * mode branches build the same dialog and differ only in the codes they pass to these helpers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;
import model.FormField;
import app.approval.ui.SearchQueryListener;

public final class CategoryPickTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch. 0 passes codes 10 and 5 and item-click mode 1 to the helpers;
     * any other value passes 11 and 6 and item-click mode 2.
     */
    public final int mode;
    /**
     * The form field whose userInputValue and userInputDisplayText TravelItemClickListener
     * overwrites with the chosen option.
     */
    public final FormField detail;
    /**
     * Owns the sections, sectionIndex, extraValues, codeValues and optionsByRow collections that
     * every lookup here walks through.
     */
    public final CustomTravelFragment fragment;
    /**
     * group and child locate this field's slot in the current section's lists.
     * TravelItemClickListener reads them back from this object to update that same slot.
     */
    public final int child;
    public final int group;


    public CategoryPickTouchListener(CustomTravelFragment fragment, int group, int child, FormField detail, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.group = group;
        this.child = child;
        this.detail = detail;
    }

    /**
     * Returns false in every case, so the touch is not consumed and the view still gets its normal
     * handling of the event.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        View listViewLayout;
        Dialog dialog;

        switch (this.mode) {
            case 0:
                // Acting only on ACTION_UP means one tap opens one dialog, not one per down or
                // move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Throws if the section key has no entry or if group or child is out of range.
                    // The count chooses the dialog style below.
                    int size = this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
                    builder.setTitle("Pick Types");
                    // Example: a field with 9 options gets the plain list, and a field with 10 or
                    // more gets the searchable one.
                    if (size < 10) {
                        // The checked row comes from the codeValues index; an index of -1 leaves
                        // no row checked.
                        builder.setSingleChoiceItems(
                                (String[]) this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).toArray(
                                        new String[this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size()]),
                                this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).index,
                                new DialogClickHandler(10, this, view)
                        );
                        dialog = builder.create();
                    } else {
                        // Inflated with no parent because the builder attaches it to the dialog
                        // through setView.
                        listViewLayout = this.fragment.getLayoutInflater().inflate(R.layout.search_list_box, null);
                        ListView listView = listViewLayout.findViewById(R.id.listview);
                        SearchView searchView = listViewLayout.findViewById(R.id.maxSearch);
                        // The adapter wraps a fresh array made by toArray, so filtering it through
                        // the SearchView does not change the extraValues list itself.
                        ArrayAdapter adapter = new ArrayAdapter(
                                this.fragment.getActivity(), R.layout.dropdown_item,
                                this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).toArray(new String[
                                        this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, adapter, 5));
                        listView.setAdapter(adapter);
                        // Mode 1 is ListView.CHOICE_MODE_SINGLE, which setItemChecked needs before
                        // it can mark a row.
                        listView.setChoiceMode(1);
                        // The preselected row is read from this field's own slot, by group and child.
                        listView.setItemChecked(this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(
                                this.group).get(this.child).index, true);
                        builder.setView(listViewLayout);
                        // The dialog is created before the item listener is attached because that
                        // listener needs the dialog instance in order to dismiss it.
                        dialog = builder.create();
                        // Mode 1 makes TravelItemClickListener cast this object back to
                        // CategoryPickTouchListener. A mode meant for another listener type would
                        // throw ClassCastException there.
                        listView.setOnItemClickListener(new TravelItemClickListener(this,
                                adapter, view,
                                (AlertDialog) dialog, 1));
                    }
                    dialog.show();
                }
                return false;

            default:
                // Every mode except 0 lands here, so 1, 2 and -1 all build the same dialog.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int size = this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
                    builder.setTitle("Pick Types");
                    if (size < 10) {
                        builder.setSingleChoiceItems(
                                (String[]) this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).toArray(
                                        new String[this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size()]),
                                this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).index,
                                new DialogClickHandler(11, this, view)
                        );
                        dialog = builder.create();
                    } else {
                        listViewLayout = this.fragment.getLayoutInflater().inflate(R.layout.search_list_box, null);
                        ListView listView = listViewLayout.findViewById(R.id.listview);
                        SearchView searchView = listViewLayout.findViewById(R.id.maxSearch);
                        ArrayAdapter adapter = new ArrayAdapter(
                                this.fragment.getActivity(), R.layout.dropdown_item,
                                this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).toArray(new String[
                                        this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, adapter, 6));
                        listView.setAdapter(adapter);
                        listView.setChoiceMode(1);
                        listView.setItemChecked(this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(
                                this.group).get(this.child).index, true);
                        builder.setView(listViewLayout);
                        dialog = builder.create();
                        // Mode 2 is handled by TravelItemClickListener with the same steps as mode
                        // 1.
                        listView.setOnItemClickListener(new TravelItemClickListener(this,
                                adapter, view,
                                (AlertDialog) dialog, 2));
                    }
                    dialog.show();
                }
                return false;
        }

    }
}
