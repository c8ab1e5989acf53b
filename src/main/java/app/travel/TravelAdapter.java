/*
 * Binds each SubGroup row of a travel list to text views and editable fields. Per-row edit state
 * lives in static maps keyed by position. getView reads and rewrites these maps, CellTextWatcher
 * writes typed text into them, and CellTouchListener reads the current selections when it opens
 * its pickers. Every map must already hold an entry for each position before the row is shown,
 * because entries are read and compared without null checks.
 */
package app.travel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.report.model.SubGroup;
import app.report.model.TripleStringModel;
import app.report.model.ValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TravelAdapter extends ArrayAdapter {

  /**
   * Static, so every TravelAdapter instance and both helper listeners share the same per-position
   * state.
   */
  public final static HashMap selectedIndexes = new HashMap();
  public final static HashMap nameTexts = new HashMap();
  public final static HashMap codeTexts = new HashMap();
  public final static HashMap valueTexts = new HashMap();
  public final static HashMap occupancySelections = new HashMap();
  public final static HashMap occupancyTexts = new HashMap();
  public final static HashMap extraTexts = new HashMap();

  public int layoutId;
  public ArrayList occupancyLabels;
  public ArrayList occupancyOptions;
  /**
   * Static and read by position in getView; each element is cast to SubGroup.
   */
  public static ArrayList items;
  public Context context;
  public ArrayList typeLists;
  public boolean editable;

  /**
   * Tracks the watcher currently attached to each recycled EditText so it can be detached before
   * the field is rebound to another row.
   */
  private final HashMap watchers = new HashMap();

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    ApproverResponseListener holder;
    // Inflates only when there is no recycled view, then keeps the looked-up children in the tag
    // so reuse skips findViewById.
    if (view == null) {
      view = ((Activity)context).getLayoutInflater().inflate(layoutId, parent, false);
      holder = new ApproverResponseListener();
      holder.titleView = (TextView)view.findViewById(R.id.title);
      holder.codeView = (TextView)view.findViewById(R.id.code);
      holder.nameView = (TextView)view.findViewById(R.id.name);
      holder.regionView = (TextView)view.findViewById(R.id.region);
      holder.amountView = (TextView)view.findViewById(R.id.net_amount);
      holder.statusView = (TextView)view.findViewById(R.id.status);
      holder.remarksView = (TextView)view.findViewById(R.id.remarks);
      holder.nameField = (EditText)view.findViewById(R.id.name_edit);
      holder.valueField = (EditText)view.findViewById(R.id.value_edit);
      holder.occupancyField = (EditText)view.findViewById(R.id.occupancy_edit);
      holder.extraField = (EditText)view.findViewById(R.id.expense_edit);
      view.setTag(holder);
    } else {
      holder = (ApproverResponseListener)view.getTag();
    }
    holder.titleView.setText(((SubGroup)items.get(position)).empName);
    holder.codeView.setText(((SubGroup)items.get(position)).empCode);
    holder.nameView.setText(((SubGroup)items.get(position)).hotelName);
    holder.regionView.setText(((SubGroup)items.get(position)).travelMode);
    holder.amountView.setText(((SubGroup)items.get(position)).lodgingDa);
    holder.statusView.setText(((SubGroup)items.get(position)).travelDate);
    holder.remarksView.setText(((SubGroup)items.get(position)).designation);
    int i;
    // An empty stored name means no hotel is chosen yet, so the first hotelList entry becomes the
    // default. The name comes from second, the code from first and the value from third, which
    // requires a non-empty hotelList.
    if (nameTexts.get(position).equals("")) {
      selectedIndexes.put(position, 0);
      nameTexts.put(position, ((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(0)).second);
      codeTexts.put(position, ((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(0)).first);
      valueTexts.put(position, ((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(0)).third);
    } else {
      // Otherwise the stored code is matched against each hotel. For example, a match at index 2
      // sets selectedIndexes to 2 and refreshes name and value from entry 2. If nothing matches,
      // the stored values stay as they are.
      i = 0;
      while (i < ((SubGroup)items.get(position)).hotelList.size()) {
        if (codeTexts.get(position).equals(((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(i)).first)) {
          selectedIndexes.put(position, i);
          nameTexts.put(position, ((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(i)).second);
          valueTexts.put(position, ((TripleStringModel)((SubGroup)items.get(position)).hotelList.get(i)).third);
        }
        i++;
      }
    }
    // Detached before setText; otherwise a recycled field would fire its previous row's watcher
    // and write this row's text under that other position.
    holder.valueField.removeTextChangedListener((TextWatcher)watchers.get(holder.valueField));
    holder.extraField.removeTextChangedListener((TextWatcher)watchers.get(holder.extraField));
    holder.nameField.setText((CharSequence)nameTexts.get(position));
    holder.valueField.setText((CharSequence)valueTexts.get(position));
    // Finds the option whose value equals the stored occupancy text and records its index, which
    // the occupancy picker pre-checks.
    for (i = 0; i < occupancyOptions.size(); i++) {
      if (occupancyTexts.get(position).equals(((ValueItem)occupancyOptions.get(i)).value)) {
        occupancySelections.put(position, i);
        occupancyTexts.put(position, ((ValueItem)occupancyOptions.get(i)).value);
      }
    }
    holder.occupancyField.setText((CharSequence)occupancyTexts.get(position));
    // Watchers are attached only after setText, so loading the stored text does not trigger them.
    CellTextWatcher valueWatcher = new CellTextWatcher(position, 0);
    holder.valueField.addTextChangedListener(valueWatcher);
    watchers.put(holder.valueField, valueWatcher);
    holder.extraField.setText((CharSequence)extraTexts.get(position));
    CellTextWatcher extraWatcher = new CellTextWatcher(position, 1);
    holder.extraField.addTextChangedListener(extraWatcher);
    watchers.put(holder.extraField, extraWatcher);
    // 0x3002 is number class with signed and decimal flags, and 0x0001 is plain text. Occupancy
    // and name fields get touch listeners that open pickers instead of taking typed input.
    if (this.editable) {
      holder.nameField.setFocusable(true);
      holder.valueField.setFocusable(true);
      holder.occupancyField.setFocusable(true);
      holder.extraField.setFocusable(true);
      holder.extraField.setInputType(0x3002);
      holder.valueField.setInputType(0x0001);
      holder.occupancyField.setText((CharSequence)occupancyTexts.get(position));
      holder.occupancyField.setOnTouchListener(new CellTouchListener(this, position, holder, 0));
      holder.occupancyField.setText((CharSequence)occupancyTexts.get(position));
      holder.nameField.setOnTouchListener(new CellTouchListener(this, position, holder, 1));
      holder.nameField.setText((CharSequence)nameTexts.get(position));
    } else {
      // Input type 0 (TYPE_NULL) together with no focus blocks the keyboard in read-only mode.
      holder.nameField.setFocusable(false);
      holder.valueField.setFocusable(false);
      holder.occupancyField.setFocusable(false);
      holder.extraField.setFocusable(false);
      holder.extraField.setInputType(0x0000);
      holder.valueField.setInputType(0x0000);
    }
    return view;
  }

  /**
   * Only the list is passed to ArrayAdapter. layoutId, context, occupancyLabels, occupancyOptions,
   * typeLists, editable and the static items must be assigned by the caller before getView runs.
   */
  public TravelAdapter(Context context, int textViewResourceId, List objects) {
    super(context, textViewResourceId, objects);
  }
}
