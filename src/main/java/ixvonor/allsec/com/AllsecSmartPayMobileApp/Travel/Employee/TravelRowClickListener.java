/*
 * Click handler for the add and back controls of a repeating travel form. Kind 0 asks the fragment
 * to run its "addbtn" action; any other kind steps back one entry in the current category and
 * redraws the section.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.View;

import java.util.ArrayList;

import model.CategorySelection;
import model.NamedList;

public final class TravelRowClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomTravelFragment fragment;

    public TravelRowClickListener(CustomTravelFragment customTravelFragment, int i) {
        this.kind = i;
        this.fragment = customTravelFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomTravelFragment customTravelFragment = this.fragment;
        switch (i) {
            case 0:
                customTravelFragment.handleAction("addbtn");
                return;
            // answersBySection for the category needs at least one entry, because remove(size() - 1)
            // on an empty list throws.
            default:
                // Drops the last step of the current category (the row "addbtn" appended) and shows
                // the form of the previous one
                ((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).remove(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size() - 1);
                // After a step is removed, the add button is shown again, whatever its earlier
                // state.
                customTravelFragment.addButton.setVisibility(View.VISIBLE);
                customTravelFragment.renderSection();
                // 0 and 8 are View.VISIBLE and View.GONE: the next button stays only while more
                // than one step remains. Removing from three steps keeps it, and removing from two
                // hides it.
                customTravelFragment.nextButton.setVisibility(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size() > 1 ? 0 : 8);
                // The form is rebuilt from the page whose index equals the remaining step count:
                // two remaining steps load pages.get(2).items, and with more steps than pages
                // nothing is rebuilt.
                if (((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size() <= customTravelFragment.pages.size()) {
                    customTravelFragment.buildFields(((NamedList) customTravelFragment.pages.get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).items);
                    return;
                }
                return;
        }
    }
}
