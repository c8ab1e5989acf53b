/*
 * Reacts to a row checkbox toggle in several selection lists, with kind choosing which adapter or
 * fragment the owner is cast to and which screen's static views are touched. Kinds 0, 1, 2, 3, 4
 * and 7 store the row's state in the owner's list, uncheck that screen's static select-all box
 * when a row is cleared, then write the number of checked rows to a static text view. Kinds 5 and
 * 8 translate a filtered row to its place in the full list and store the state there. Kind 6 keeps
 * at most one row checked, and any other kind records a choice in CustomTravelFragment's answer
 * structures. An owner of the wrong type for its kind throws ClassCastException on the first cast.
 */
package app.adapters;

import app.leave2.PendingLeaveFragment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.CustomTravelFragment;

import app.leave2.PendingCancellationFragment;
import app.adapters2.SelectableArrayAdapter;
import app.adapters2.CheckableListAdapter;
import app.adapters2.EntryAdapter;
import app.trf.attachment.CheckRowAdapter;
import app.leave.LabelParts;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{

    public final int kind;        // selects which owner type and screen this listener serves
    public final Object owner;    // the adapter or fragment that owns the row
    public final int index;       // the row index this listener binds to

    /**
     * Arguments come as index, kind, owner; SelectionAdapter builds one per bound row with the row
     * position, so index stays fixed for the listener's life.
     */
    public CheckChangeListener(int index, int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        int kind = this.kind;
        Object owner = this.owner;
        int index = this.index;

        boolean checked = isChecked;

        switch (kind)
        {
            // Kind 0 comes from SelectionAdapter kind 0 rows. Checking a row only records true and
            // leaves the select-all box alone, so ticking every row by hand does not tick it.
            case 0:
            {
                // set throws IndexOutOfBoundsException unless index is below the list size, which
                // SelectionAdapter keeps equal to its item count.
                if (checked)
                {
                    ((SelectionAdapter) owner).checkedStates.set(index, true);
                }
                else
                {
                    // clear the "select all" box without triggering its listener
                    PendingCancellationFragment.checkBox.setOnCheckedChangeListener(null);
                    PendingCancellationFragment.checkBox.setChecked(false);
                    // After the programmatic uncheck, a fresh CheckedChangeHandler built with kind
                    // 0 and this listener goes back on the box, so later user taps on it are
                    // handled again.
                    PendingCancellationFragment.checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(0, this));
                    ((SelectionAdapter) owner).checkedStates.set(index, false);
                }

                // The count is rebuilt from the whole list on every toggle rather than adjusted by
                // one, so it matches the states even after selectAll: states true, false, true
                // give "2".
                int count = 0;
                for (int i = 0; i < ((SelectionAdapter) owner).checkedStates.size(); i++)
                {
                    if (((SelectionAdapter) owner).checkedStates.get(i)) ++count;
                }

                PendingCancellationFragment.statusText.setText(Integer.toString(count));
                return;
            }
            // Kind 1 comes from SelectionAdapter's non-zero kind and repeats kind 0 against
            // PendingLeaveFragment2's select-all box and status text.
            case 1:
            {
                if (checked)
                {
                    ((SelectionAdapter) owner).checkedStates.set(index, true);
                }
                else
                {
                    PendingLeaveFragment2.selectAllCheckBox.setOnCheckedChangeListener(null);
                    PendingLeaveFragment2.selectAllCheckBox.setChecked(false);
                    PendingLeaveFragment2.selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
                    ((SelectionAdapter) owner).checkedStates.set(index, false);
                }

                int count = 0;
                for (int i = 0; i < ((SelectionAdapter) owner).checkedStates.size(); i++)
                {
                    if (((SelectionAdapter) owner).checkedStates.get(i)) ++count;
                }

                PendingLeaveFragment2.statusText.setText(Integer.toString(count));
                return;
            }
            // Kind 2 keeps its states in SelectableArrayAdapter.items and reports through
            // AttendanceListFragment.footerText. Each entry is cast to Boolean and unboxed while
            // counting, so a null entry throws NullPointerException.
            case 2:
            {
                if (checked)
                {
                    ((SelectableArrayAdapter) owner).items.set(index, true);
                }
                else
                {
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(null);
                    AttendanceListFragment.selectAllCheckBox.setChecked(false);
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(2, this));
                    ((SelectableArrayAdapter) owner).items.set(index, false);
                }

                int count = 0;
                for (int i = 0; i < ((SelectableArrayAdapter) owner).items.size(); i++)
                {
                    if ((Boolean) ((SelectableArrayAdapter) owner).items.get(i)) ++count;
                }

                AttendanceListFragment.footerText.setText(Integer.toString(count));
                return;
            }
            // Kind 3 stores into CheckableListAdapter.checkStates but shares the select-all box
            // and status text of PendingCancellationFragment with kind 0.
            case 3:
            {
                if (checked)
                {
                    ((CheckableListAdapter) owner).checkStates.set(index, true);
                }
                else
                {
                    PendingCancellationFragment.checkBox.setOnCheckedChangeListener(null);
                    PendingCancellationFragment.checkBox.setChecked(false);
                    PendingCancellationFragment.checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(3, this));
                    ((CheckableListAdapter) owner).checkStates.set(index, false);
                }

                int count = 0;
                for (int i = 0; i < ((CheckableListAdapter) owner).checkStates.size(); i++)
                {
                    if ((Boolean) ((CheckableListAdapter) owner).checkStates.get(i)) ++count;
                }

                PendingCancellationFragment.statusText.setText(Integer.toString(count));
                return;
            }
            // Kind 4 stores into EntryAdapter.checkedStates and shows the count in
            // PendingAttendanceFragment.headerText.
            case 4:
            {
                if (checked)
                {
                    ((EntryAdapter) owner).checkedStates.set(index, true);
                }
                else
                {
                    PendingAttendanceFragment.selectAllCheckBox.setOnCheckedChangeListener(null);
                    PendingAttendanceFragment.selectAllCheckBox.setChecked(false);
                    PendingAttendanceFragment.selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(4, this));
                    ((EntryAdapter) owner).checkedStates.set(index, false);
                }

                int count = 0;
                for (int i = 0; i < ((EntryAdapter) owner).checkedStates.size(); i++)
                {
                    if ((Boolean) ((EntryAdapter) owner).checkedStates.get(i)) ++count;
                }

                PendingAttendanceFragment.headerText.setText(Integer.toString(count));
                return;
            }
            // Kind 5 neither unchecks a select-all box nor counts; it only records the state
            // against the unfiltered list.
            case 5:
            {
                CheckableListAdapter adapter = (CheckableListAdapter) owner;

                // map the filtered row back to its position in the full list
                String target = ((LabelParts) adapter.items.get(index)).first;
                // idx stays 0 when no itemsCopy entry has the same first value, so the state then
                // lands on row 0. With duplicate first values the earliest match is used. Example:
                // items holding B at row 0 while itemsCopy is A, B maps row 0 to idx 1.
                int idx = 0;

                for (int i = 0; i < adapter.itemsCopy.size(); i++)
                {
                    if (((LabelParts) adapter.itemsCopy.get(i)).first.equals(target))
                    {
                        idx = i;
                        break;
                    }
                }

                // selectedStates is indexed by itemsCopy position and takes the new value whether
                // it is true or false.
                adapter.selectedStates.set(idx, checked);
                return;
            }
            // Kind 6 is single-choice: every state is cleared and CheckRowAdapter.uncheckAll runs
            // on the listView, then only a checked toggle marks its own row. Checking row 2 while
            // row 0 was set leaves only row 2 true; unchecking leaves no row set.
            case 6:
            {
                if (checked)
                {
                    int i = 0;
                    while (i < ((CheckRowAdapter) owner).checkedStates.size())
                    {
                        ((CheckRowAdapter) owner).checkedStates.set(i, false);
                        i++;
                    }

                    // The clicked row is marked only after uncheckAll returns, and the
                    // notifyDataSetChanged after both branches rebinds the rows from the updated
                    // states.
                    CheckRowAdapter.uncheckAll(((CheckRowAdapter) owner), ((CheckRowAdapter) owner).listView);
                    ((CheckRowAdapter) owner).checkedStates.set(index, true);
                }
                else
                {
                    int i = 0;
                    while (i < ((CheckRowAdapter) owner).checkedStates.size())
                    {
                        ((CheckRowAdapter) owner).checkedStates.set(i, false);
                        i++;
                    }

                    CheckRowAdapter.uncheckAll(((CheckRowAdapter) owner), ((CheckRowAdapter) owner).listView);
                }

                ((CheckRowAdapter) owner).notifyDataSetChanged();
                return;
            }
            // Kind 7 runs kind 3's CheckableListAdapter steps against PendingLeaveFragment2's
            // select-all box and status text; the handler put back on the box is built with kind
            // 5.
            case 7:
            {
                if (checked)
                {
                    ((CheckableListAdapter) owner).checkStates.set(index, true);
                }
                else
                {
                    PendingLeaveFragment2.selectAllCheckBox.setOnCheckedChangeListener(null);
                    PendingLeaveFragment2.selectAllCheckBox.setChecked(false);
                    PendingLeaveFragment2.selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(5, this));
                    ((CheckableListAdapter) owner).checkStates.set(index, false);
                }

                int count = 0;
                for (int i = 0; i < ((CheckableListAdapter) owner).checkStates.size(); i++)
                {
                    if ((Boolean) ((CheckableListAdapter) owner).checkStates.get(i)) ++count;
                }

                PendingLeaveFragment2.statusText.setText(Integer.toString(count));
                return;
            }
            // Kind 8 repeats kind 5's lookup: it takes the first itemsCopy entry whose first
            // equals the row's, or row 0 when none does, then stores the state there.
            case 8:
            {
                CheckableListAdapter adapter = (CheckableListAdapter) owner;

                String cat = ((LabelParts) adapter.items.get(index)).first;
                int idx = 0;

                for (int i = 0; i < adapter.itemsCopy.size(); i++)
                {
                    if (((LabelParts) adapter.itemsCopy.get(i)).first.equals(cat))
                    {
                        idx = i;
                        break;
                    }
                }

                adapter.selectedStates.set(idx, checked);
                return;
            }
            // Any other kind treats owner as CustomTravelFragment. The current section's key
            // selects the entries, and the number of answers already saved for that section
            // selects the question. So with two answers saved, box 1 reads entry 0 of
            // optionsByRow's question 2, option 1, and writes selectionValues' question 2, option
            // 1. Every list on the path must already hold those positions, or get throws.
            default:
            {
                CustomTravelFragment self = (CustomTravelFragment) owner;

                if (checked)
                {
                    // Checking copies that first option's value into detail and its label into
                    // label, and sets index to 0.
                    String idString = self.optionsByRow.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).get(0).value;
                    String idInfo = self.optionsByRow.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).get(0).label;
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).index = 0;
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).label = idInfo;
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).detail = idString;
                }
                else
                {
                    // Unchecking also sets index 0, but stores the string "-1" as label and an
                    // empty detail, keeping the entry in the list.
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).index = 0;
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).label = "-1";
                    self.selectionValues.get(self.sections.get(self.sectionIndex).key).get(self.answersBySection.get(self.sections.get(self.sectionIndex).key).size()).get(index).detail = "";
                }
                return;
            }
        }
    }
}
