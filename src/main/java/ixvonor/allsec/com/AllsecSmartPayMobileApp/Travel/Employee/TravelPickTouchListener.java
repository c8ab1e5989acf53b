/*
 * Opens the option picker for a dropdown field when a tap on it ends. It works like
 * CategoryPickTouchListener but sets no dialog title and uses one fixed set of helper codes. The
 * option names come from the fragment's extraValues at the current section key, group and child.
 * Fewer than ten options give a plain single-choice list whose clicks go to DialogClickHandler.
 * Ten or more give a searchable list whose row taps reach TravelItemClickListener in mode 0, which
 * casts back to this class to update codeValues and detail.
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

public final class TravelPickTouchListener implements View.OnTouchListener {
    public final FormField detail;
    public final CustomTravelFragment fragment;
    public final int child;
    /**
     * Read only in the searchable-list branch, as the position within the group whose codeValues
     * index marks the checked row.
     */
    public final int index;
    public final int group;

    public TravelPickTouchListener(CustomTravelFragment fragment, int group, int child, FormField detail, int index) {
        this.fragment = fragment;
        this.group = group;
        this.child = child;
        this.detail = detail;
        this.index = index;
    }

    /**
     * Always returns false, leaving the event unconsumed, and acts only when the finger lifts.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        Dialog dialog;
        View listViewLayout;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int size = this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            // Example: 9 names use the plain list, and 10 or more use the search box.
            if (size < 10) {
                // Hands code 9, this listener and the touched view to DialogClickHandler. A
                // codeValues index of -1 leaves no row checked.
                builder.setSingleChoiceItems(
                        (String[]) this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).toArray(
                                new String[this.fragment.extraValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).size()]),
                        this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(this.group).get(this.child).index,
                        new DialogClickHandler(9, this, view)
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
                searchView.setOnQueryTextListener(new SearchQueryListener(listView, adapter, 4));
                listView.setAdapter(adapter);
                // Mode 1 is ListView.CHOICE_MODE_SINGLE, which setItemChecked needs before it can
                // mark a row.
                listView.setChoiceMode(1);
                listView.setItemChecked(this.fragment.codeValues.get(this.fragment.sections.get(this.fragment.sectionIndex).key).get(
                        this.group).get(this.index).index, true);
                builder.setView(listViewLayout);
                // Created before the item listener is attached, since that listener dismisses this
                // dialog instance.
                dialog = builder.create();
                // Mode 0 makes TravelItemClickListener cast back to this class and use its group,
                // child and detail for the update.
                listView.setOnItemClickListener(new TravelItemClickListener(this,
                        adapter, view,
                        (AlertDialog) dialog, 0));
            }
            dialog.show();
        }
        return false;
    }
}
