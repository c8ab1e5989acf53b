/*
 * Binds form rows in an ArrayAdapter and keeps per-row state in static maps keyed by row position,
 * which InputTextWatcher and PickerTouchListener also read and write. getView reuses a
 * RowViewHolder and fills three labels from the static records. It records the option whose code
 * equals the row's rowCodes entry, then rewires the two text fields' watchers so typed text lands
 * in that row's map entries. The editable flag decides whether the fields take input and whether
 * the middle field opens the option picker. Being static, the maps are shared by all adapter
 * instances.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.adapters2.MultiActionClickListener;
import model.FormOption;
import model.FormRecord;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FormAdapter
        extends ArrayAdapter {

    /**
     * A value is written only when a row's code matches an option, so a row without a match keeps
     * whatever was stored before; PickerTouchListener reads selectedIndices as the preselected
     * choice.
     */
    public static final HashMap selectedIndices;
    public static final HashMap selectedLabels;
    public static final HashMap selectedCodes;
    public static final HashMap rowCodes;
    public static final HashMap firstColumnTexts;
    public static final HashMap secondColumnTexts;
    public int layoutResId;
    public Context context;
    public ArrayList choices;
    public ArrayList options;
    /**
     * Row text comes from this static list, while the row count comes from the list given to the
     * constructor, so records must hold an entry for each of those rows.
     */
    public static ArrayList records;
    public boolean editable;

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        RowViewHolder rowViewHolder;
        if (view == null) {
            // context is cast to Activity to reach its inflater, so the adapter must be built with
            // an Activity.
            view = ((Activity) context).getLayoutInflater().inflate(layoutResId, viewGroup, false);
            rowViewHolder = new RowViewHolder();
            rowViewHolder.primaryText = view.findViewById(R.id.head);
            rowViewHolder.secondaryText = view.findViewById(R.id.code_id);
            rowViewHolder.tertiaryText = view.findViewById(R.id.sub);
            rowViewHolder.firstEdit = view.findViewById(R.id.trans_id);
            rowViewHolder.secondEdit = view.findViewById(R.id.tran_desc);
            rowViewHolder.thirdEdit = view.findViewById(R.id.value);
            rowViewHolder.icon = view.findViewById(R.id.typeImage);
            view.setTag(rowViewHolder);
        } else {
            rowViewHolder = (RowViewHolder) view.getTag();
        }
        rowViewHolder.primaryText.setText((CharSequence) ((FormRecord) records.get(n)).primaryText);
        rowViewHolder.secondaryText.setText((CharSequence) ((FormRecord) records.get(n)).secondaryText);
        rowViewHolder.tertiaryText.setText((CharSequence) ((FormRecord) records.get(n)).tertiaryText);
        // select the option whose code matches this row
        for (int i = 0; i < options.size(); ++i) {
            // If several options share the code, the last one wins, since later matches overwrite
            // the map entries.
            if (((String) rowCodes.get(n)).equals(((FormOption) options.get(i)).code)) {
                FormAdapter.selectedIndices.put(n, i);
                FormAdapter.selectedLabels.put(n, ((FormOption) options.get(i)).label);
                FormAdapter.selectedCodes.put(n, ((FormOption) options.get(i)).code);
            }
        }
        // The watchers of the row this view showed before are removed first, so setting this
        // row's text does not store it under that row.
        Object oldFirstWatcher = rowViewHolder.firstEdit.getTag(R.id.trans_id);
        if (oldFirstWatcher != null) {
            rowViewHolder.firstEdit.removeTextChangedListener((TextWatcher) oldFirstWatcher);
        }
        Object oldThirdWatcher = rowViewHolder.thirdEdit.getTag(R.id.value);
        if (oldThirdWatcher != null) {
            rowViewHolder.thirdEdit.removeTextChangedListener((TextWatcher) oldThirdWatcher);
        }
        // This first setText runs with no watcher attached, so it cannot write into either map.
        rowViewHolder.firstEdit.setText((CharSequence) FormAdapter.firstColumnTexts.get(n));
        TextWatcher firstWatcher = (TextWatcher) new InputTextWatcher(n, 0);
        rowViewHolder.firstEdit.addTextChangedListener(firstWatcher);
        rowViewHolder.firstEdit.setTag(R.id.trans_id, firstWatcher);
        // Repeated with the new watcher in place, so row n's entry is rewritten in trimmed form; a
        // row with no entry ends up storing an empty string.
        rowViewHolder.firstEdit.setText((CharSequence) FormAdapter.firstColumnTexts.get(n));
        rowViewHolder.thirdEdit.setText((CharSequence) FormAdapter.secondColumnTexts.get(n));
        rowViewHolder.secondEdit.setText((CharSequence) FormAdapter.selectedLabels.get(n));
        TextWatcher thirdWatcher = (TextWatcher) new InputTextWatcher(n, 1);
        rowViewHolder.thirdEdit.addTextChangedListener(thirdWatcher);
        rowViewHolder.thirdEdit.setTag(R.id.value, thirdWatcher);
        rowViewHolder.thirdEdit.setText((CharSequence) FormAdapter.secondColumnTexts.get(n));
        if (editable) {
            rowViewHolder.firstEdit.setFocusable(true);
            rowViewHolder.secondEdit.setFocusable(true);
            rowViewHolder.thirdEdit.setFocusable(true);
            rowViewHolder.firstEdit.setInputType(12290);
            rowViewHolder.thirdEdit.setInputType(1);
            rowViewHolder.thirdEdit.setSingleLine(false);
            rowViewHolder.thirdEdit.setLines(4);
            rowViewHolder.secondEdit.setText((CharSequence) FormAdapter.selectedLabels.get(n));
            // The picker gets this adapter, the row position and the holder, and opens the choices
            // list with the row's selected index checked.
            rowViewHolder.secondEdit.setOnTouchListener((View.OnTouchListener) new PickerTouchListener(this, n, rowViewHolder, 0));
            rowViewHolder.secondEdit.setText((CharSequence) FormAdapter.selectedLabels.get(n));
        } else {
            rowViewHolder.firstEdit.setFocusable(false);
            rowViewHolder.secondEdit.setFocusable(false);
            rowViewHolder.thirdEdit.setFocusable(false);
            rowViewHolder.firstEdit.setInputType(0);
            rowViewHolder.thirdEdit.setInputType(0);
            rowViewHolder.thirdEdit.setLines(4);
            rowViewHolder.secondEdit.setText((CharSequence) FormAdapter.selectedLabels.get(n));
            // Clearing the listener matters for recycled views, which would otherwise keep a
            // picker bound to the row they showed before.
            rowViewHolder.secondEdit.setOnTouchListener((View.OnTouchListener) null);
            rowViewHolder.thirdEdit.setSingleLine(false);
        }
        // Rebuilt on every bind so the listener carries the current row position.
        rowViewHolder.icon.setOnClickListener((View.OnClickListener) new MultiActionClickListener(n, 5, this));
        return view;
    }

    /**
     * n is the row layout resource id, passed to ArrayAdapter and kept for inflation in getView.
     */
    public FormAdapter(Context context, int n, List list) {
        super(context, n, list);
        this.context = context;
        this.layoutResId = n;
    }

    static {
        // The maps are created once per class load and are not cleared in this class, so entries
        // from earlier rows remain.
        selectedIndices = new HashMap();
        selectedLabels = new HashMap();
        selectedCodes = new HashMap();
        rowCodes = new HashMap();
        firstColumnTexts = new HashMap();
        secondColumnTexts = new HashMap();
    }
}
