/*
 * List adapter that renders each FieldEntry as a form row, combining per-row data from items with
 * Y/N display switches read from the first FormSettings in infoRows. The constructor seeds eight
 * static maps, keyed by row index, with each entry's h and m values. getView reads and rewrites
 * these maps while binding, and ChoiceTouchListener reads the selected-index maps to pre-check its
 * dialog. A per-row checked flag, changed in bulk by setAllChecked, decides whether a row's inputs
 * are editable, tinted and able to open a choice dialog. Because the maps are static, every
 * adapter instance shares them.
 */
package ui.adapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HintFocusListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.actions.FieldTextWatcher;
import app.payslip.model.FieldEntry;
import app.payslip.model.FormSettings;

import java.util.ArrayList;
import java.util.HashMap;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class FormAdapter extends ArrayAdapter {
    /**
     * Label shown on the first drop-down, per row index; it starts as the entry's h and getView
     * replaces it with the matching option label.
     */
    public static final HashMap firstLabels = new HashMap();
    /**
     * Text put into the first editable field on each bind, per row index; it starts as the entry's
     * h.
     */
    public static final HashMap firstValues = new HashMap();
    /**
     * Current value of the first drop-down, per row index, which getView matches against option
     * values; it starts as the entry's h.
     */
    public static final HashMap firstSelections = new HashMap();
    /**
     * The three second-field maps mirror the three above but are seeded from the entry's m instead
     * of h.
     */
    public static final HashMap secondLabels = new HashMap();
    public static final HashMap secondValues = new HashMap();
    public static final HashMap secondSelections = new HashMap();
    /**
     * Position of the matched option in the first drop-down's list, per row index, or -1 when none
     * matches; ChoiceTouchListener uses it to pre-check the dialog.
     */
    public static final HashMap firstSelectedIndex = new HashMap();
    /**
     * Same role as firstSelectedIndex, for the second drop-down's option list.
     */
    public static final HashMap secondSelectedIndex = new HashMap();
    public final Context context;
    public final ArrayList items;
    public final ArrayList infoRows;
    public final int layoutResId;
    /**
     * Theme colour resolved once in the constructor and used to tint the input backgrounds of
     * checked rows.
     */
    public final int highlightColor;
    /**
     * One Boolean per item, all false at construction; true makes that row's fields focusable,
     * clickable and tinted.
     */
    public final ArrayList checkedStates;
    /** Text watcher currently attached to each second text field, so a rebind can detach it. */
    private final HashMap<View, TextWatcher> secondWatchers = new HashMap<>();

    public FormAdapter(FragmentActivity fragmentActivity, ArrayList infoRows, ArrayList items) {
        super(fragmentActivity, R.layout.fields_ux2, items);
        this.context = fragmentActivity;
        this.layoutResId = R.layout.fields_ux2;
        this.items = items;
        this.infoRows = infoRows;
        this.checkedStates = new ArrayList(items.size());
        // Overwrites keys 0 to size-1 in the shared maps, so a new adapter resets those rows'
        // state left by an earlier one; both selected indexes start at -1.
        for (int i = 0; i < items.size(); i++) {
            firstLabels.put(i, ((FieldEntry) items.get(i)).h);
            firstValues.put(i, ((FieldEntry) items.get(i)).h);
            firstSelections.put(i, ((FieldEntry) items.get(i)).h);
            secondLabels.put(i, ((FieldEntry) items.get(i)).m);
            secondValues.put(i, ((FieldEntry) items.get(i)).m);
            secondSelections.put(i, ((FieldEntry) items.get(i)).m);
            firstSelectedIndex.put(i, -1);
            secondSelectedIndex.put(i, -1);
        }
        for (int i = 0; i < items.size(); i++) {
            this.checkedStates.add(Boolean.FALSE);
        }
        this.highlightColor = ThemeUtils.resolveThemeColor(fragmentActivity, R.attr.harpColorHighlight);
    }

    /**
     * Sets every row's checked flag to the same value and redraws through notifyDataSetChanged, so
     * getView reapplies focusability, tint and touch listeners to all visible rows.
     */
    public final void setAllChecked(boolean checked) {
        for (int i = 0; i < this.checkedStates.size(); i++) {
            this.checkedStates.set(i, checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Binds one row. Views are inflated and cached in a RowHolder only when no recycled view is
     * passed. Every text, visibility and listener is then reapplied from the current item and
     * settings, because a recycled view still shows the last row bound to it. Some branches in the
     * second-field section return early; the others fall through to the final return.
     */
    @Override
    public final View getView(final int index, View view, ViewGroup viewGroup) {
        RowHolder viewHolder;
        View inflate;
        // A null view means no recycled row is available, so the layout is inflated and each child
        // is looked up once and cached in a new RowHolder stored as the view's tag.
        if (view == null) {
            inflate = ((Activity) context).getLayoutInflater().inflate(layoutResId, viewGroup, false);
            viewHolder = new RowHolder();

            viewHolder.p = inflate.findViewById(R.id.lyAmount);
            viewHolder.q = inflate.findViewById(R.id.lyGroupSettlement);
            viewHolder.r = inflate.findViewById(R.id.lyTax);
            viewHolder.s = inflate.findViewById(R.id.lySectionTitle);
            viewHolder.t = inflate.findViewById(R.id.lyFieldsTop);
            viewHolder.a = inflate.findViewById(R.id.SettleBase);
            viewHolder.b = inflate.findViewById(R.id.AmtCurrCode);
            viewHolder.c = inflate.findViewById(R.id.AmtProdCode);
            viewHolder.d = inflate.findViewById(R.id.TaxAmtLabel);
            viewHolder.i = inflate.findViewById(R.id.FieldTopLabel);
            viewHolder.e = inflate.findViewById(R.id.AmtCurrVal);
            viewHolder.f = inflate.findViewById(R.id.FieldTopValue);
            viewHolder.g = inflate.findViewById(R.id.SettleBaseCurrVal);
            viewHolder.h = inflate.findViewById(R.id.TaxVal);

            EditText amountInput = (EditText) inflate.findViewById(R.id.amountInput);
            viewHolder.j = inflate.findViewById(R.id.Field1plValue);
            EditText settlementInput = (EditText) inflate.findViewById(R.id.settlementInput);
            viewHolder.k = inflate.findViewById(R.id.TaxCurrVal);
            viewHolder.n = inflate.findViewById(R.id.Field1plDropDown);
            viewHolder.o = inflate.findViewById(R.id.TaxDropDown);

            viewHolder.l = inflate.findViewById(R.id.FieldTopLabelValue);
            viewHolder.m = inflate.findViewById(R.id.TaxLabelVal);
            viewHolder.u = inflate.findViewById(R.id.SSLabel);
            viewHolder.v = inflate.findViewById(R.id.Tax1ClrDropDownLabel);
            viewHolder.w = inflate.findViewById(R.id.CSLabel);
            viewHolder.x = inflate.findViewById(R.id.Tax1Label);

            viewHolder.j.setTag(((FieldEntry) items.get(index)).a);
            inflate.setTag(viewHolder);
        } else {
            // Reuses the holder cached on a recycled row instead of repeating findViewById.
            viewHolder = (RowHolder) view.getTag();
            inflate = view;
        }

        // On each bind, the first editable field gets the current row index as its view id.
        viewHolder.j.setId(index);

        viewHolder.a.setText(((FieldEntry) items.get(index)).c);

        // Shared captions come only from infoRows.get(0), so infoRows must hold at least one
        // FormSettings or get throws.
        viewHolder.b.setText(((FormSettings) infoRows.get(0)).f);
        viewHolder.c.setText(((FormSettings) infoRows.get(0)).h);
        viewHolder.w.setText(((FormSettings) infoRows.get(0)).f);
        viewHolder.x.setText(((FormSettings) infoRows.get(0)).i);
        viewHolder.e.setText(((FieldEntry) items.get(index)).j);
        viewHolder.u.setText(((FormSettings) infoRows.get(0)).g);
        viewHolder.v.setText(((FormSettings) infoRows.get(0)).h);

        // Rows whose e is "S" hide the amount, settlement, tax and top-field layouts and give s a
        // grey background, and setting a decides whether the SettleBase text shows. Any other e
        // binds a full input row.
        if (((FieldEntry) items.get(index)).e.equals("S")) {
            if (((FormSettings) infoRows.get(0)).a.equals("Y")) {
                viewHolder.a.setVisibility(View.VISIBLE);
            } else if (((FormSettings) infoRows.get(0)).a.equals("N")) {
                viewHolder.a.setVisibility(View.GONE);
            }
            viewHolder.p.setVisibility(View.GONE);
            viewHolder.q.setVisibility(View.GONE);
            viewHolder.r.setVisibility(View.GONE);
            viewHolder.t.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2, 1.0f);
            viewHolder.s.setBackgroundColor(Color.parseColor("#e4e5e6"));
        } else {
            // The main layouts are shown first; the Y/N settings below may hide them again, and a
            // setting holding neither value leaves them visible.
            viewHolder.a.setVisibility(View.VISIBLE);
            viewHolder.p.setVisibility(View.VISIBLE);
            viewHolder.q.setVisibility(View.VISIBLE);
            viewHolder.t.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2, 0.5f);
            // Every value view is cleared because a recycled row would otherwise keep text from
            // the item it showed before.
            viewHolder.f.setText("");
            viewHolder.g.setText("");
            viewHolder.n.setText("");
            viewHolder.o.setText("");
            viewHolder.l.setText("");
            viewHolder.m.setText("");
            viewHolder.s.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.a.setGravity(Gravity.CENTER_VERTICAL);
            // Editability of both input fields and both drop-downs follows this row's checked
            // flag.
            viewHolder.j.setFocusable((Boolean) checkedStates.get(index));
            viewHolder.j.setFocusableInTouchMode((Boolean) checkedStates.get(index));
            viewHolder.j.setClickable((Boolean) checkedStates.get(index));
            viewHolder.n.setClickable((Boolean) checkedStates.get(index));
            viewHolder.k.setFocusable((Boolean) checkedStates.get(index));
            viewHolder.k.setFocusableInTouchMode((Boolean) checkedStates.get(index));
            viewHolder.k.setClickable((Boolean) checkedStates.get(index));
            viewHolder.o.setClickable((Boolean) checkedStates.get(index));

            if (((FormSettings) infoRows.get(0)).a.equals("Y")) {
                viewHolder.a.setVisibility(View.VISIBLE);
            } else if (((FormSettings) infoRows.get(0)).a.equals("N")) {
                viewHolder.a.setVisibility(View.GONE);
            }
            // With setting b "Y", an empty j hides p as INVISIBLE, which keeps its space in the
            // layout, rather than GONE.
            if (((FormSettings) infoRows.get(0)).b.equals("Y")) {
                if (!((FieldEntry) items.get(index)).j.equals("")) {
                    viewHolder.p.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.p.setVisibility(View.INVISIBLE);
                }
            } else if (((FormSettings) infoRows.get(0)).b.equals("N")) {
                viewHolder.p.setVisibility(View.GONE);
            }
            InputFilter[] inputFilterArr;

            // Setting c controls the top field, whose d kind selects a plain label ("L"), an
            // editable text field ("T") or a drop-down ("DL"); only one of f, j and n is shown.
            // Any other kind leaves those views as the previous bind left them.
            if (((FormSettings) infoRows.get(0)).c.equals("Y")) {
                viewHolder.t.setVisibility(View.VISIBLE);
                viewHolder.i.setText(((FormSettings) infoRows.get(0)).g);
                if (((FieldEntry) items.get(index)).d.equals("L")) {
                    viewHolder.f.setText(((FieldEntry) items.get(index)).h);
                    viewHolder.f.setVisibility(View.VISIBLE);
                    viewHolder.j.setVisibility(View.GONE);
                    viewHolder.n.setVisibility(View.GONE);
                } else if (((FieldEntry) items.get(index)).d.equals("T")) {
                    viewHolder.f.setVisibility(View.GONE);
                    viewHolder.j.setVisibility(View.VISIBLE);
                    viewHolder.n.setVisibility(View.GONE);
                    viewHolder.j.setText((CharSequence) firstValues.get(index));
                    EditText editText = viewHolder.j;
                    // The maximum length comes from the entry's f parsed as an integer; a
                    // non-numeric f throws NumberFormatException.
                    inputFilterArr = new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((FieldEntry) items.get(index)).f))};
                    editText.setFilters(inputFilterArr);
                    // When the entry's e is "N", a checked row gets numeric input (type 2) and the
                    // highlight tint, while an unchecked row gets input type 0 and a transparent
                    // tint. Other e values keep whatever input type the view already had.
                    if ((Boolean) checkedStates.get(index)) {
                        if (((FieldEntry) items.get(index)).e.equals("N")) {
                            viewHolder.j.setInputType(2);
                            viewHolder.j.getBackground().setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
                        }
                    } else if (((FieldEntry) items.get(index)).e.equals("N")) {
                        viewHolder.j.setInputType(0);
                        viewHolder.j.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }

                    viewHolder.j.setOnFocusChangeListener(new HintFocusListener2(4, this));
                    viewHolder.j.setText((CharSequence) firstValues.get(index));
                } else if (((FieldEntry) items.get(index)).d.equals("DL")) {
                    viewHolder.f.setVisibility(View.GONE);
                    viewHolder.j.setVisibility(View.GONE);
                    viewHolder.n.setVisibility(View.VISIBLE);
                    viewHolder.n.setText((CharSequence) firstLabels.get(index));
                    viewHolder.l.setText((CharSequence) firstSelections.get(index));

                    // Resolves the stored selection against the options: each "label:value" pair
                    // whose value equals it sets the shown label, value and index, so the last
                    // match wins. With no match, the index stays -1 and the stored label is kept.
                    // For example, g "Monthly:M,Weekly:W" with selection "W" shows Weekly with
                    // index 1.
                    String selected = (String) firstSelections.get(index);
                    String[] options = ((FieldEntry) items.get(index)).g.split(",");
                    firstSelectedIndex.put(index, -1);
                    for (int i7 = 0; i7 < options.length; i7++) {
                        String[] parts = options[i7].split(":");
                        String label = parts[0];
                        String value = parts[1];
                        if (selected.equals(value)) {
                            viewHolder.n.setText(label);
                            viewHolder.l.setText(value);
                            firstLabels.put(index, label);
                            firstSelections.put(index, value);
                            firstSelectedIndex.put(index, i7);
                        }
                    }
                    viewHolder.l.setText((CharSequence) firstSelections.get(index));
                    // Only a checked row gets the arrow icon and a mode-0 ChoiceTouchListener; an
                    // unchecked row drops the listener, so a recycled view cannot still open a
                    // dialog for another row.
                    if ((Boolean) checkedStates.get(index)) {
                        viewHolder.n.getBackground().setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
                        viewHolder.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.baseline_keyboard_arrow_down_16, null), null);
                        viewHolder.n.setOnTouchListener(new ChoiceTouchListener(this, index, viewHolder, 0));
                    } else {
                        viewHolder.n.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        viewHolder.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        viewHolder.n.setOnTouchListener(null);
                    }
                }
            } else if (((FormSettings) infoRows.get(0)).c.equals("N")) {
                viewHolder.t.setVisibility(View.GONE);
                viewHolder.f.setVisibility(View.GONE);
                viewHolder.j.setVisibility(View.GONE);
                viewHolder.n.setVisibility(View.GONE);
            }
            // Setting d shows the settlement layout, filled with the entry's i.
            if (((FormSettings) infoRows.get(0)).d.equals("Y")) {
                viewHolder.q.setVisibility(View.VISIBLE);
                viewHolder.g.setText(((FieldEntry) items.get(index)).i);
            } else if (((FormSettings) infoRows.get(0)).d.equals("N")) {
                viewHolder.q.setVisibility(View.GONE);
            }
            // The second-field section appears only when setting e is "Y" and the entry's n is
            // non-empty; n also holds the second drop-down's options.
            if (((FormSettings) infoRows.get(0)).e.equals("Y")) {
                if (!((FieldEntry) items.get(index)).n.equals("")) {
                    viewHolder.r.setVisibility(View.VISIBLE);
                    viewHolder.d.setText(((FormSettings) infoRows.get(0)).i);
                    // The entry's k picks the second field's form, the same way d does for the top
                    // field.
                    if (((FieldEntry) items.get(index)).k.equals("L")) {
                        viewHolder.h.setText(((FieldEntry) items.get(index)).m);
                        viewHolder.h.setVisibility(View.VISIBLE);
                        viewHolder.k.setVisibility(View.GONE);
                        viewHolder.o.setVisibility(View.GONE);
                    } else {
                        if (((FieldEntry) items.get(index)).k.equals("T")) {
                            viewHolder.h.setVisibility(View.GONE);
                            viewHolder.k.setVisibility(View.VISIBLE);
                            viewHolder.o.setVisibility(View.GONE);
                            // The watcher added on an earlier bind is detached before the text is
                            // set, because TextWatcher callbacks fire on programmatic setText and
                            // that watcher was built for the row this view showed before.
                            TextWatcher previousWatcher = secondWatchers.remove(viewHolder.k);
                            if (previousWatcher != null) {
                                viewHolder.k.removeTextChangedListener(previousWatcher);
                            }
                            viewHolder.k.setText((CharSequence) secondValues.get(index));
                            if ((Boolean) checkedStates.get(index)) {
                                // The second field's numeric rule tests the entry's l, not e.
                                if (((FieldEntry) items.get(index)).l.equals("N")) {
                                    viewHolder.k.setInputType(2);
                                    viewHolder.k.getBackground().setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
                                }
                            } else if (((FieldEntry) items.get(index)).l.equals("N")) {
                                viewHolder.k.setInputType(0);
                                viewHolder.k.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            }
                            // A fresh watcher tied to this row index is recorded per view, so the
                            // next bind of the same view can remove it.
                            FieldTextWatcher watcher = new FieldTextWatcher(index, 2, this);
                            secondWatchers.put(viewHolder.k, watcher);
                            viewHolder.k.addTextChangedListener(watcher);
                            viewHolder.k.setText((CharSequence) secondValues.get(index));
                            return inflate;
                        } else if (((FieldEntry) items.get(index)).k.equals("DL")) {
                            viewHolder.h.setVisibility(View.GONE);
                            viewHolder.k.setVisibility(View.GONE);
                            viewHolder.o.setVisibility(View.VISIBLE);
                            viewHolder.o.setText((CharSequence) secondLabels.get(index));
                            viewHolder.m.setText((CharSequence) secondSelections.get(index));
                            // Same matching as the first drop-down, over the options in n and the
                            // second maps; the last matching value wins.
                            String selected = (String) secondSelections.get(index);
                            String[] options = ((FieldEntry) items.get(index)).n.split(",");
                            secondSelectedIndex.put(index, -1);
                            for (int i8 = 0; i8 < options.length; i8++) {
                                String[] parts = options[i8].split(":");
                                String label = parts[0];
                                String value = parts[1];
                                if (selected.equals(value)) {
                                    viewHolder.o.setText(label);
                                    viewHolder.m.setText(value);
                                    secondLabels.put(index, label);
                                    secondSelections.put(index, value);
                                    secondSelectedIndex.put(index, i8);
                                }
                            }
                            viewHolder.m.setText((CharSequence) secondSelections.get(index));
                            // A checked row opens the dialog in mode 1; an unchecked row removes
                            // the listener.
                            if ((Boolean) checkedStates.get(index)) {
                                viewHolder.o.getBackground().setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
                                viewHolder.o.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.baseline_keyboard_arrow_down_16, null), null);
                                viewHolder.o.setOnTouchListener(new ChoiceTouchListener(this, index, viewHolder, 1));
                                return inflate;
                            }
                            viewHolder.o.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            viewHolder.o.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            viewHolder.o.setOnTouchListener(null);
                            return inflate;
                        } else {
                            return inflate;
                        }
                    }
                } else {
                    viewHolder.r.setVisibility(View.GONE);
                }
            } else if (((FormSettings) infoRows.get(0)).e.equals("N")) {
                // With setting e "N", the tax layout is hidden and binding ends here.
                viewHolder.r.setVisibility(View.GONE);
                return inflate;
            }
        }
        return inflate;
    }

}
