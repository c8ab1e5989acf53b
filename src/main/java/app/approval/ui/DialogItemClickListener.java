/*
 * Handles a tap in the searchable list that PickerTouchListener shows for ten or more options. It
 * maps the tapped row back to its lookup item, writes that item into the target field and closes
 * the dialog. Every mode runs the same steps; mode 3 reaches the default branch.
 */
package app.approval.ui;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public final  class DialogItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Always a PickerTouchListener in the code shown; its options, lookupItems and targetField are
     * read on each tap.
     */
    public final Object owner;
    public final Object adapter;
    /**
     * The AlertDialog to close after a pick, so it must already be created when this listener is
     * built.
     */
    public final Object dialog;
    public final int mode;


    public DialogItemClickListener(Object owner, ArrayAdapter adapter, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode){
            case 0:
                // The position refers to the filtered adapter, so the row text is looked up in the
                // unfiltered options to recover the original index. For example, with options
                // ["Air","Bus","Car"] and query "b", position 0 is "Bus", indexOf gives 1, and
                // lookupItems.get(1) is used. Duplicate texts resolve to their first occurrence.
                String string1 = (String) ((ArrayAdapter)adapter).getItem(position);
                int index1 = ((PickerTouchListener)owner).options.indexOf(string1);
                // Html.fromHtml turns any markup or entities in the label into plain text before
                // it is shown, and the value code is stored as the field's tag.
                String sLabel1 = Html.fromHtml(((PickerTouchListener)owner).lookupItems.get(index1).label).toString();
                String code1 = ((PickerTouchListener)owner).lookupItems.get(index1).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel1);
                ((PickerTouchListener)owner).targetField.setTag(code1);
                ((AlertDialog)dialog).dismiss();
                break;
            case 1:
                String string2 = (String) ((ArrayAdapter)adapter).getItem(position);
                int index2 = ((PickerTouchListener)owner).options.indexOf(string2);
                String sLabel2 = Html.fromHtml(((PickerTouchListener)owner).lookupItems.get(index2).label).toString();
                String code2 = ((PickerTouchListener)owner).lookupItems.get(index2).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel2);
                ((PickerTouchListener)owner).targetField.setTag(code2);
                ((AlertDialog)dialog).dismiss();
                break;
            case 2:
                String string3 = (String) ((ArrayAdapter)adapter).getItem(position);
                int index3 = ((PickerTouchListener)owner).options.indexOf(string3);
                String sLabel3 = Html.fromHtml(((PickerTouchListener)owner).lookupItems.get(index3).label).toString();
                String code3 = ((PickerTouchListener)owner).lookupItems.get(index3).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel3);
                ((PickerTouchListener)owner).targetField.setTag(code3);
                ((AlertDialog)dialog).dismiss();
                break;
            default:
                String string4 = (String) ((ArrayAdapter)adapter).getItem(position);
                int index4 = ((PickerTouchListener)owner).options.indexOf(string4);
                String sLabel4 = Html.fromHtml(((PickerTouchListener)owner).lookupItems.get(index4).label).toString();
                String code4 = ((PickerTouchListener)owner).lookupItems.get(index4).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel4);
                ((PickerTouchListener)owner).targetField.setTag(code4);
                ((AlertDialog)dialog).dismiss();
                break;
        }
    }
}
