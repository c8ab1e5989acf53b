/*
 * Touch listener for exit form fields that opens a chooser when the finger lifts. The constructor
 * used sets mode: the String constructor gives mode 0, which starts
 * Separation_DropDownDBChooserActivity for a result, and the EditText[] constructor gives mode 1,
 * which shows a single-choice dialog built from form.filteredLabels. In both modes, sectionIndex
 * and itemIndex select the field within form's nested lists. onTouch always returns false, so the
 * touch is not consumed and the view still gets it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.insurance.response.DialogChoiceListener;
import app.leave.models.SerializableRecord;

import java.io.Serializable;
import java.util.ArrayList;

public final class ExitFormTouchListener implements View.OnTouchListener{
    public final int mode;
    public final FormExitEntry form;
    /**
     * Holds a String in mode 0 and an EditText[] in mode 1; the String cast in mode 0 holds
     * because only the String constructor sets mode 0.
     */
    public final Serializable extra;
    public final int itemIndex;
    public final int sectionIndex;
    public final String description;
    public final String labelText;
    public ExitFormTouchListener(FormExitEntry form, int sectionIndex, int itemIndex, EditText[] extra, String labelText, String description) {
        mode = 1;
        this.form = form;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.extra = extra;
        this.labelText = labelText;
        this.description = description;
    }

    public ExitFormTouchListener(FormExitEntry form, String labelText, String description, String extra, int sectionIndex, int itemIndex) {
        mode = 0;
        this.form = form;
        this.labelText = labelText;
        this.description = description;
        this.extra = extra;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int it = itemIndex;
        int se = sectionIndex;
        FormExitEntry form = this.form;

        switch (mode) {
            case 0: {
                // Acting only on ACTION_UP means one press launches once, not again for each down
                // or move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent_dropdown = new Intent(form, Separation_DropDownDBChooserActivity.class);
                    SerializableRecord infoStore = new SerializableRecord();
                    String stageId = form.stageId;
                    // The stage id travels in infoStore.first under "infoStore_ddo"; the chooser
                    // sends its server request only when that extra is present.
                    infoStore.first = stageId;
                    intent_dropdown.putExtra("infoStore_ddo", infoStore);
                    intent_dropdown.putExtra("label_text", labelText);
                    intent_dropdown.putExtra("description", description);
                    intent_dropdown.putExtra("name", (String) extra);
                    // The preselected value is form.fieldValues[sectionIndex][itemIndex]; both
                    // indexes must be in range.
                    intent_dropdown.putExtra("selected_value", (String) ((ArrayList) form.fieldValues.get(se)).get(it));
                    SharedPreferences prefs = FormExitEntry.prefs;
                    // Request code 235 marks the result that the chooser returns to form.
                    form.startActivityForResult(intent_dropdown, 235);
                }
                return false;
            }

            default: {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(form);
                        builder.setTitle("Pick Types");
                        // Choices are form.filteredLabels[sectionIndex][itemIndex] as strings; -1
                        // means nothing is preselected.
                        builder.setSingleChoiceItems((CharSequence[]) ((ArrayList) ((ArrayList) form.filteredLabels.get(se)).get(it)).toArray(new String[((ArrayList) ((ArrayList) form.filteredLabels.get(se)).get(it)).size()]), -1,
                                new DialogChoiceListener(21, this, v));
                        // The dialog is built and shown on each lift. The choice listener set
                        // above gets this object, whose public fields hold form and both indexes,
                        // plus the touched view v.
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    return false;
                }
            }
        }
    }
