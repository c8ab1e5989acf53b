/*
 * Touch handler that lets the user pick one value for an option field of the current travel form
 * step. On finger release it finds the option strings in extraValues and the current choice in
 * codeValues. Both are keyed by the current section's key, then indexed by step and by
 * optionIndex. Fewer than ten options show as a single-choice dialog, and ten or more show a
 * searchable list in a custom layout. The touched view goes to the selection handler, whose code
 * depends on kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;
import app.approval.ui.SearchQueryListener;
import model.CategorySelection;
import model.FormField;
import model.Item;

public final class TravelPickTypesTouchListener implements View.OnTouchListener {
    /**
     * A value of 0 wires handler codes 12, 7 and 3; any other value wires 13, 8 and 4, and the
     * rest of the flow is the same.
     */
    public final int kind;
    public final CustomTravelFragment fragment;
    /**
     * Position of this field's option list inside the step's lists in extraValues and codeValues.
     */
    public final int optionIndex;
    public final FormField field;

    /**
     * The argument order differs from the field order: the option index comes second and kind
     * comes last.
     */
    public TravelPickTypesTouchListener(CustomTravelFragment customTravelFragment, int i, FormField formField, int i2) {
        this.kind = i2;
        this.fragment = customTravelFragment;
        this.optionIndex = i;
        this.field = formField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        int i2 = this.optionIndex;
        CustomTravelFragment customTravelFragment = this.fragment;
        Dialog dialog = null;
        // Short option lists use a single-choice dialog, longer ones a searchable list
        switch (i) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP; down and move events fall through and open
                // nothing.
                if (motionEvent.getAction() == 1) {
                    // The step index is the count of answers stored for the section key: with
                    // three stored answers and optionIndex 1, size is the length of
                    // extraValues[key][3][1]. The key must be present in both maps, or get returns
                    // null and the chain throws NullPointerException.
                    int size = ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size();
                    // Both dialog forms share this builder and its "Pick Types" title.
                    AlertDialog.Builder builder = new AlertDialog.Builder(customTravelFragment.getActivity());
                    builder.setTitle("Pick Types");
                    // The threshold is exclusive: nine options give a plain radio list, and ten
                    // give the searchable list.
                    if (size < 10) {
                        // toArray with an array sized to the list yields a String[] that can be
                        // used as a CharSequence[]; a non-String element would throw
                        // ArrayStoreException. The checked row is the stored Item's index, so the
                        // current choice starts selected.
                        builder.setSingleChoiceItems((CharSequence[]) ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).toArray(new String[((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size()]), ((Item) ((ArrayList) ((ArrayList) customTravelFragment.codeValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).index, new DialogClickHandler(12, this, view));
                        dialog = builder.create();
                    } else {
                        // Inflated without a parent because the builder attaches it through
                        // setView.
                        View inflate = customTravelFragment.getLayoutInflater().inflate(R.layout.layout_searchview_list, null);
                        ListView listView = (ListView) inflate.findViewById(R.id.Lv_options);
                        SearchView searchView = (SearchView) inflate.findViewById(R.id.Sv_options);
                        // The adapter gets the same option array as the short-list branch, built
                        // with the same toArray call.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(customTravelFragment.getActivity(), R.layout.support_simple_spinner_dropdown_item, (String[]) ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).toArray(new String[((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size()]));
                        // Typed queries go to SearchQueryListener with code 7, which also holds
                        // the list and the adapter.
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, arrayAdapter, 7));
                        listView.setAdapter(arrayAdapter);
                        // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, so at most one row shows
                        // as checked.
                        listView.setChoiceMode(1);
                        // Pre-checks the row at the stored Item index, so the current choice is
                        // marked when the list opens.
                        listView.setItemChecked(((Item) ((ArrayList) ((ArrayList) customTravelFragment.codeValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).index, true);
                        builder.setView(inflate);
                        AlertDialog alertDialog = builder.create();
                        // The item listener is given the adapter, the touched view and the dialog,
                        // so it is attached only after create has produced that dialog.
                        listView.setOnItemClickListener(new TravelItemClickListener(this, arrayAdapter, view, alertDialog, 3));
                        dialog = alertDialog;
                    }
                    // Reached only on ACTION_UP, after one of the two branches has set dialog.
                    dialog.show();
                    break;
                }
                break;
            default:
                // Same flow as kind 0, differing only in the handler codes 13, 8 and 4.
                if (motionEvent.getAction() == 1) {
                    int size2 = ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size();
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(customTravelFragment.getActivity());
                    builder2.setTitle("Pick Types");
                    // Same ten-option threshold as above.
                    if (size2 < 10) {
                        builder2.setSingleChoiceItems((CharSequence[]) ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).toArray(new String[((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size()]), ((Item) ((ArrayList) ((ArrayList) customTravelFragment.codeValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).index, new DialogClickHandler(13, this, view));
                        dialog = builder2.create();
                    } else {
                        View inflate2 = customTravelFragment.getLayoutInflater().inflate(R.layout.layout_searchview_list, null);
                        ListView listView2 = (ListView) inflate2.findViewById(R.id.Lv_options);
                        SearchView searchView2 = (SearchView) inflate2.findViewById(R.id.Sv_options);
                        ArrayAdapter arrayAdapter2 = new ArrayAdapter(customTravelFragment.getActivity(), R.layout.support_simple_spinner_dropdown_item, (String[]) ((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).toArray(new String[((ArrayList) ((ArrayList) ((ArrayList) customTravelFragment.extraValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).size()]));
                        // Search queries use code 8 in this branch.
                        searchView2.setOnQueryTextListener(new SearchQueryListener(listView2, arrayAdapter2, 8));
                        listView2.setAdapter(arrayAdapter2);
                        listView2.setChoiceMode(1);
                        listView2.setItemChecked(((Item) ((ArrayList) ((ArrayList) customTravelFragment.codeValues.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).get(i2)).index, true);
                        builder2.setView(inflate2);
                        AlertDialog alertDialog2 = builder2.create();
                        // Item taps use TravelItemClickListener with code 4 here.
                        listView2.setOnItemClickListener(new TravelItemClickListener(this, arrayAdapter2, view, alertDialog2, 4));
                        dialog = alertDialog2;
                    }
                    dialog.show();
                    break;
                }
                break;
        }
        // Returning false leaves the touch unconsumed for the view's own handling.
        return false;
    }
}
