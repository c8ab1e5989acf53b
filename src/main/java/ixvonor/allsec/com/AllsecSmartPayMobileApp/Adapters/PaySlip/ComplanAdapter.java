/*
 * Renders one list row per FieldEntry. Each row shows the pay element name, eligibility, monthly,
 * annual and complan sections, and the flags in the first FormSettings decide which sections are
 * visible. The annual and complan values each appear as a label, a text field or a dropdown whose
 * options are comma-separated "code:description" pairs. Row values live in static maps keyed by
 * position: the constructor and updateData seed them from each entry's h (annual) and m (complan),
 * and getView reads and writes them so entries survive view recycling. makeEditable flips every
 * row's flag and rebinds, which switches fields between tinted, touch-selectable inputs and
 * read-only displays.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PaySlip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payslip.model.FieldEntry;
import app.payslip.model.FormSettings;
import app.payslip.model.KeyValue;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplanAdapter extends ArrayAdapter<FieldEntry> {
    /**
     * Cast to Activity for the inflater in getView; also used to build selection dialogs and load
     * the dropdown icon.
     */
    public Context context;
    /**
     * Layout resource inflated for every new row.
     */
    public int complan_list_items;
    /**
     * Only element 0 is read, so the list must not be empty. Its a to e fields are "Y"/"N"
     * switches for the name, eligibility, annual, monthly and complan sections, and f, g, h, i
     * supply the section labels.
     */
    public ArrayList<FormSettings> complanconfiguration;
    public ArrayList<FieldEntry> complanitems;
    /**
     * One editable flag per row, all false at start and set together by makeEditable.
     */
    public ArrayList<Boolean> editableArray;
    /**
     * Annual dropdown code per position. Because the map is static, all adapter instances share
     * it, and a new adapter overwrites only keys 0 to size-1.
     */
    public static HashMap<Integer, String> myList = new HashMap<>();
    /**
     * Annual text-field value per position, replaced when that field loses focus.
     */
    public static HashMap<Integer, String> myListEdittext = new HashMap<>();
    /**
     * Annual dropdown description per position; getView matches it against option descriptions to
     * find the selected code.
     */
    public static HashMap<Integer, String> dropdownListvalue = new HashMap<>();

    /**
     * Complan counterparts of the three annual maps above, seeded from m instead of h.
     */
    public static HashMap<Integer, String> optionsmyList = new HashMap<>();
    /**
     * Complan text value per position, rewritten (trimmed) on every edit through the row's
     * TextWatcher.
     */
    public static HashMap<Integer, String> optionsmyListEdittext = new HashMap<>();
    public static HashMap<Integer, String> optionsdropdownListvalue = new HashMap<>();

    /**
     * Selected option index per position for the annual and complan dropdowns; -1 means no option
     * is checked when the dialog opens.
     */
    public static HashMap<Integer, Integer> annuallselectedindex = new HashMap<>();
    public static HashMap<Integer, Integer> complanselectedindex = new HashMap<>();

    /**
     * Underline tint for editable fields, resolved once from the theme attribute.
     */
    public int tintcolor;

    /**
     * context must be an Activity, because getView casts it to get the inflater. Every stored map
     * starts from the item's own annual value (h) or complan value (m), so a dropdown
     * first matches that value against option descriptions.
     */
    public ComplanAdapter(Context context, int resource, ArrayList<FormSettings> complanconfiguration, ArrayList<FieldEntry> objects) {
        super(context, resource, objects);

        this.context = context;
        this.complan_list_items = resource;
        this.complanitems = objects;
        this.complanconfiguration = complanconfiguration;
        // The capacity argument does not give the list a size, so the loop below must add one
        // false per item before editableArray.get(position) can be used.
        editableArray = new ArrayList<>(objects.size());

        for (int i=0; i < objects.size(); i++) {

            this.myList.put(i, objects.get(i).h);
            this.myListEdittext.put(i, objects.get(i).h);

            this.dropdownListvalue.put(i, objects.get(i).h);


            this.optionsmyList.put(i, objects.get(i).m);
            this.optionsmyListEdittext.put(i, objects.get(i).m);

            this.optionsdropdownListvalue.put(i, objects.get(i).m);

            // Selection starts at -1 and is recomputed in getView by matching the stored
            // description against the options.
            this.annuallselectedindex.put(i, -1);
            this.complanselectedindex.put(i, -1);
        }

        for (int i = 0 ; i < objects.size();i++){
            editableArray.add(false);
        }
        tintcolor = ThemeUtils.resolveColor(context, R.attr.edittext_line_tintcolor);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ComplanAdapter.ComplanViewHolder holder;

        View row = convertView;

        // A row is inflated only when no recycled view is passed in; its views are looked up once
        // and cached in a holder stored as the row's tag.
        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(complan_list_items, parent, false);

            holder = new ComplanAdapter.ComplanViewHolder();

            holder.eligibilityLayout = (LinearLayout)row.findViewById(R.id.eligilibilityrlv);
            holder.monthlyLayout = (LinearLayout)row.findViewById(R.id.monthlylv);
            holder.complanValueLayout = (LinearLayout)row.findViewById(R.id.complanvaluelv);
            holder.subItemsLayout = (LinearLayout)row.findViewById(R.id.sub_items_ll);
            holder.annualLayout = (LinearLayout)row.findViewById(R.id.annual_ll);


            holder.payElementName = (TextView)row.findViewById(R.id.pay_element_name);
            holder.eligibilityLabel = (TextView)row.findViewById(R.id.eligilibility_tv);
            holder.monthlyLabel = (TextView)row.findViewById(R.id.monthlyl_tv);
            holder.complanValueLabel = (TextView)row.findViewById(R.id.complanvalue_tv);
            holder.annualLabel = (TextView)row.findViewById(R.id.annual_tv);

            holder.eligibilityValue = (TextView)row.findViewById(R.id.eligilibility_tv_value);
            holder.annualValue = (TextView)row.findViewById(R.id.annual_tv_value);
            holder.monthlyValue = (TextView)row.findViewById(R.id.monthlyl_tv_value);
            holder.complanValue = (TextView)row.findViewById(R.id.complanvalue_tv_value);



            EditText eligilibilityet = (EditText)row.findViewById(R.id.eligilibility_et);
            holder.annualEdit = (EditText)row.findViewById(R.id.annual_et);
            EditText monthlyet = (EditText)row.findViewById(R.id.monthly_et);
            holder.complanValueEdit = (EditText)row.findViewById(R.id.complanvalue_et);

            holder.annualDropdown = (EditText)row.findViewById(R.id.annual_dropdown);
            holder.complanValueDropdown = (EditText)row.findViewById(R.id.complanvalue_dropdown);


            holder.annualDropdownValue = (TextView)row.findViewById(R.id.annual_dropdown_value);
            holder.complanDropdownValue = (TextView)row.findViewById(R.id.complan_dropdown_value);


            // Set only at inflation, so a recycled row keeps the item code of the position it was
            // first created for. The focus listener stores text only when this tag equals some
            // item's code.
            holder.annualEdit.setTag(complanitems.get(position).a);
            row.setTag(holder);
        }else{
            holder = (ComplanAdapter.ComplanViewHolder)row.getTag();
        }

        // The annual field's id carries the position so the focus listener can read back which map
        // slot to write.
        holder.annualEdit.setId(position);
        holder.payElementName.setText(complanitems.get(position).c);

        // Every row uses the same label texts from configuration entry 0.
        holder.eligibilityLabel.setText(complanconfiguration.get(0).f);
        holder.monthlyLabel.setText(complanconfiguration.get(0).h);
        holder.eligibilityValue.setText(complanitems.get(position).j);

        // Rows of type "S" are section headers: only the element name is shown
        if(complanitems.get(position).e.equals("S")) {

            // A pay element flag (a) other than Y or N leaves the visibility as the recycled row
            // had it.
            if (complanconfiguration.get(0).a.equals("Y")) {
                holder.payElementName.setVisibility(View.VISIBLE);
            } else if (complanconfiguration.get(0).a.equals("N")) {
                holder.payElementName.setVisibility(View.GONE);
            }

            holder.eligibilityLayout.setVisibility(View.GONE);
            holder.monthlyLayout.setVisibility(View.GONE);
            holder.complanValueLayout.setVisibility(View.GONE);
            holder.annualLayout.setVisibility(View.GONE);



            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // Header rows get a fixed grey background; the else branch resets it to transparent
            // for recycled rows.
            holder.subItemsLayout.setBackgroundColor(Color.parseColor("#e4e5e6"));




        }
        else{


            // A recycled row may have been a header with these sections hidden, so they are shown
            // again before the configuration flags hide any of them.
            holder.payElementName.setVisibility(View.VISIBLE);
            holder.eligibilityLayout.setVisibility(View.VISIBLE);
            holder.monthlyLayout.setVisibility(View.VISIBLE);
            holder.annualLayout.setVisibility(View.VISIBLE);



            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);

            // Cleared so a recycled row shows none of the previous position's text before the
            // branches below fill in what applies.
            holder.annualValue.setText("");
            holder.monthlyValue.setText("");
            holder.annualDropdown.setText("");
            holder.complanValueDropdown.setText("");

            holder.annualDropdownValue.setText("");
            holder.complanDropdownValue.setText("");

            holder.subItemsLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.payElementName.setGravity(Gravity.CENTER_VERTICAL);

            // When the row is not editable the fields cannot take focus or clicks, so the focus
            // listener and typing do not run for it.
            holder.annualEdit.setFocusable(editableArray.get(position));
            holder.annualEdit.setFocusableInTouchMode(editableArray.get(position));
            holder.annualEdit.setClickable(editableArray.get(position));

            holder.annualDropdown.setClickable(editableArray.get(position));
            holder.complanValueEdit.setFocusable(editableArray.get(position));
            holder.complanValueEdit.setFocusableInTouchMode(editableArray.get(position));

            holder.complanValueEdit.setClickable(editableArray.get(position));
            holder.complanValueDropdown.setClickable(editableArray.get(position));

            if (complanconfiguration.get(0).a.equals("Y")) {
                holder.payElementName.setVisibility(View.VISIBLE);
            } else if (complanconfiguration.get(0).a.equals("N")) {
                holder.payElementName.setVisibility(View.GONE);
            }

            // With flag "Y", an empty eligibility value j hides the section as INVISIBLE, which
            // keeps its space in the row; flag "N" removes the section with GONE.
            if (complanconfiguration.get(0).b.equals("Y")) {
                if (complanitems.get(position).j.equals("")) {
                    holder.eligibilityLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.eligibilityLayout.setVisibility(View.VISIBLE);
                }
            } else if (complanconfiguration.get(0).b.equals("N")) {
                holder.eligibilityLayout.setVisibility(View.GONE);
            }

            if (complanconfiguration.get(0).c.equals("Y")) {
                holder.annualLayout.setVisibility(View.VISIBLE);

                holder.annualLabel.setText(complanconfiguration.get(0).g);

                // The item's d picks the annual widget: "L" shows h as plain text, "T" an edit
                // field, "DL" a dropdown. Any other value leaves the three widgets as the recycled
                // row had them.
                if (complanitems.get(position).d.equals("L")) {
                    holder.annualValue.setText(complanitems.get(position).h);

                    holder.annualValue.setVisibility(View.VISIBLE);
                    holder.annualEdit.setVisibility(View.GONE);
                    holder.annualDropdown.setVisibility(View.GONE);
                } else if (complanitems.get(position).d.equals("T")) {
                    holder.annualValue.setVisibility(View.GONE);
                    holder.annualEdit.setVisibility(View.VISIBLE);
                    holder.annualDropdown.setVisibility(View.GONE);


                    holder.annualEdit.setText(myListEdittext.get(position));


                    // Maximum length comes from the item's f parsed as an int; a non-numeric or
                    // null f throws here.
                    holder.annualEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(complanitems.get(position).f))});
                    // Input type and tint change only for numeric items (e equal to "N"). Editable
                    // rows get a number keypad and tinted underline; read-only rows get TYPE_NULL
                    // and a transparent underline.
                    if (editableArray.get(position)){
                        if (complanitems.get(position).e.equals("N")) {
                            holder.annualEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            holder.annualEdit.getBackground().setColorFilter(tintcolor, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    else
                    {
                        if (complanitems.get(position).e.equals("N")) {
                            holder.annualEdit.setInputType(InputType.TYPE_NULL);
                            holder.annualEdit.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        }
                    }

                    // Store the entered value when the field loses focus
                    holder.annualEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v,boolean hasFocus){
                            if (!hasFocus) {
                                // The row index is read from the view id set in getView, not from
                                // the bound position.
                                int position = v.getId();

                                EditText Caption = (EditText) v;
                                String editTextValue = Caption.getText().toString();
                                String currenteditTextTag="";
                                if( Caption.getTag() !=null){
                                    currenteditTextTag =  Caption.getTag().toString();
                                }

                                // The value is written to the position's slot when the field's tag
                                // equals any item's code, ignoring case. Several matches write the
                                // same value again.
                                for(int i=0;i<complanitems.size();i++){
                                    if( currenteditTextTag.compareToIgnoreCase (complanitems.get(i).a)==0){
                                        myListEdittext.put(position, editTextValue);
                                    }
                                }




                            }
                        }
                    });

                    holder.annualEdit.setText(myListEdittext.get(position));
                } else if (complanitems.get(position).d.equals("DL")) {
                    holder.annualValue.setVisibility(View.GONE);
                    holder.annualEdit.setVisibility(View.GONE);
                    holder.annualDropdown.setVisibility(View.VISIBLE);




                    // On the first bind this shows h, because myList is seeded with the raw value;
                    // the matching loop below replaces it with the option code.
                    holder.annualDropdown.setText(myList.get(position));


                    // Options are comma-separated "code:description" pairs; preselect the one matching the stored value
                    holder.annualDropdownValue.setText(dropdownListvalue.get(position));
                    String currentvalue = dropdownListvalue.get(position);
                    // For example, with g = "01:Yes,02:No" and a stored description "No", the loop
                    // shows code "02" with "No" and records index 1. When nothing matches, the
                    // index stays -1 and the stored texts are shown as they are. Every option
                    // needs a colon, or item[1] throws.
                    String items[] = complanitems.get(position).g.split(",");
                    annuallselectedindex.put(position, -1);
                    for (int n = 0; n < items.length; n++) {
                        String item[] = items[n].split(":");
                        String Code = item[0];
                        String Desc = item[1];
                        if (currentvalue.equals(Desc)){
                            holder.annualDropdown.setText(Code);
                            holder.annualDropdownValue.setText(Desc);
                            myList.put(position, Code);
                            dropdownListvalue.put(position, Desc);
                            annuallselectedindex.put(position, n);
                        }
                    }
                    holder.annualDropdownValue.setText(dropdownListvalue.get(position));

                    if (editableArray.get(position)){
                        holder.annualDropdown.getBackground().setColorFilter(tintcolor, PorterDuff.Mode.SRC_IN);

                        holder.annualDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                context.getResources().getDrawable(R.drawable.icon_dropdown), null);


                        // A final copy of the holder, so the touch listener and dialog callback
                        // can update this row's views.
                        final ComplanAdapter.ComplanViewHolder holderCopy=holder;
                        holder.annualDropdown.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // The dialog opens only on ACTION_UP. Returning true consumes
                                // every touch event, so the field's own touch handling does not
                                // run.
                                if (event.getAction() == MotionEvent.ACTION_UP) {


                                    // Options are parsed again at touch time. The dialog lists
                                    // codes only, while the KeyValue list keeps each code with its
                                    // description.
                                    String items[] = complanitems.get(position).g.split(",");
                                    final List<KeyValue> list = new ArrayList<KeyValue>();
                                    final ArrayList<String> listItem = new ArrayList<String>();
                                    for (int n = 0; n < items.length; n++) {
                                        String item[] = items[n].split(":");
                                        String Code = item[0];
                                        String Desc = item[1];

                                        list.add(new KeyValue(Code,Desc));

                                        listItem.add(Code);
                                    }

                                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
                                    builderSingle.setTitle("Select");

                                    // The checked item comes from the stored index, so -1 opens
                                    // the dialog with nothing selected.
                                    builderSingle.setSingleChoiceItems(listItem.toArray(new String[listItem.size()]), annuallselectedindex.get(position), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A choice updates both visible texts and all three
                                            // annual maps for this position before closing the
                                            // dialog.
                                            holderCopy.annualDropdown.setText(list.get(which).key);
                                            holderCopy.annualDropdownValue.setText(list.get(which).value);
                                            myList.put(position, list.get(which).key);
                                            dropdownListvalue.put(position, list.get(which).value);
                                            annuallselectedindex.put(position, which);

                                            dialog.dismiss();
                                        }
                                    });
                                    builderSingle.create().show();


                                }
                                return true;
                            }
                        });
                    }
                    else
                    {
                        // In read-only mode the icon and tint are removed and the touch listener
                        // is cleared, so touching no longer opens a dialog.
                        holder.annualDropdown.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);

                        holder.annualDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                null, null);
                        holder.annualDropdown.setOnTouchListener(null);
                    }
                }
            } else if (complanconfiguration.get(0).c.equals("N")) {
                // Flag "N" hides the whole annual section and its three widgets.
                holder.annualLayout.setVisibility(View.GONE);
                holder.annualValue.setVisibility(View.GONE);
                holder.annualEdit.setVisibility(View.GONE);
                holder.annualDropdown.setVisibility(View.GONE);
            }

            if (complanconfiguration.get(0).d.equals("Y")) {
                holder.monthlyLayout.setVisibility(View.VISIBLE);
                // The monthly value i is always shown as plain text.
                holder.monthlyValue.setText(complanitems.get(position).i);

            } else if (complanconfiguration.get(0).d.equals("N")) {
                holder.monthlyLayout.setVisibility(View.GONE);
            }

            if (complanconfiguration.get(0).e.equals("Y")) {

                // The complan section appears only when the options string n is non-empty, even
                // when k selects a label or text field.
                if (complanitems.get(position).n.equals("")) {
                    holder.complanValueLayout.setVisibility(View.GONE);
                } else {
                    holder.complanValueLayout.setVisibility(View.VISIBLE);
                    holder.complanValueLabel.setText(complanconfiguration.get(0).i);
                    // The item's k picks the complan widget in the same way d does for annual:
                    // "L", "T" or "DL".
                    if (complanitems.get(position).k.equals("L")) {
                        holder.complanValue.setText(complanitems.get(position).m);
                        holder.complanValue.setVisibility(View.VISIBLE);
                        holder.complanValueEdit.setVisibility(View.GONE);
                        holder.complanValueDropdown.setVisibility(View.GONE);

                    } else if (complanitems.get(position).k.equals("T")) {
                        holder.complanValue.setVisibility(View.GONE);
                        holder.complanValueEdit.setVisibility(View.VISIBLE);
                        holder.complanValueDropdown.setVisibility(View.GONE);

                        // The previous watcher captured the position this row was last bound to.
                        // Removing it before setText keeps the restored text from being written
                        // into that older position's slot.
                        if (holder.complanWatcher != null) {
                            holder.complanValueEdit.removeTextChangedListener(holder.complanWatcher);
                        }
                        holder.complanValueEdit.setText(optionsmyListEdittext.get(position));
                        if (editableArray.get(position)){

                            // As for annual, only numeric items (l equal to "N") switch between a
                            // number keypad with tint and TYPE_NULL with a transparent underline.
                            if (complanitems.get(position).l.equals("N")) {
                                holder.complanValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                holder.complanValueEdit.getBackground().setColorFilter(tintcolor, PorterDuff.Mode.SRC_IN);
                            }
                        }
                        else
                        {
                            if (complanitems.get(position).l.equals("N")) {
                                holder.complanValueEdit.setInputType(InputType.TYPE_NULL);
                                holder.complanValueEdit.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            }
                        }
                        // A new watcher captures the current position and stores the trimmed text
                        // after every change. The holder keeps it so the next bind can detach it.
                        holder.complanWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                optionsmyListEdittext.put(position, s.toString().trim());
                            }
                        };
                        holder.complanValueEdit.addTextChangedListener(holder.complanWatcher);

                        // Setting the text with the watcher attached stores its trimmed form in
                        // the map right away.
                        holder.complanValueEdit.setText(optionsmyListEdittext.get(position));


                    } else if (complanitems.get(position).k.equals("DL")) {
                        holder.complanValue.setVisibility(View.GONE);
                        holder.complanValueEdit.setVisibility(View.GONE);
                        holder.complanValueDropdown.setVisibility(View.VISIBLE);


                        // As on the annual side, this first shows the seeded m value until the
                        // option match below replaces it with a code.
                        holder.complanValueDropdown.setText(optionsmyList.get(position));

                        holder.complanDropdownValue.setText(optionsdropdownListvalue.get(position));
                        String complancurrentvalue = optionsdropdownListvalue.get(position);
                        // Same matching as the annual dropdown, on the complan options n against
                        // the stored complan description.
                        String complanitems1[] = complanitems.get(position).n.split(",");
                        complanselectedindex.put(position, -1);
                        for (int n = 0; n < complanitems1.length; n++) {
                            String item[] = complanitems1[n].split(":");
                            String Code = item[0];
                            String Desc = item[1];
                            if (complancurrentvalue.equals(Desc)) {
                                holder.complanValueDropdown.setText(Code);
                                holder.complanDropdownValue.setText(Desc);
                                optionsmyList.put(position, Code);
                                optionsdropdownListvalue.put(position, Desc);
                                complanselectedindex.put(position, n);
                            }
                        }
                        holder.complanDropdownValue.setText(optionsdropdownListvalue.get(position));


                        if (editableArray.get(position)) {
                            holder.complanValueDropdown.getBackground().setColorFilter(tintcolor, PorterDuff.Mode.SRC_IN);

                            holder.complanValueDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                    context.getResources().getDrawable(R.drawable.icon_dropdown), null);
                            final ComplanAdapter.ComplanViewHolder holderCopy = holder;
                            // Same ACTION_UP dialog behaviour as the annual dropdown, built from
                            // the complan options and index.
                            holder.complanValueDropdown.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP) {


                                        String complanitems1[] = complanitems.get(position).n.split(",");
                                        final List<KeyValue> list = new ArrayList<KeyValue>();
                                        final ArrayList<String> listItem = new ArrayList<String>();
                                        for (int n = 0; n < complanitems1.length; n++) {
                                            String item[] = complanitems1[n].split(":");
                                            String Code = item[0];
                                            String Desc = item[1];

                                            list.add(new KeyValue(Code, Desc));

                                            listItem.add(Code);
                                        }

                                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
                                        builderSingle.setTitle("Select");

                                        builderSingle.setSingleChoiceItems(listItem.toArray(new String[listItem.size()]), complanselectedindex.get(position), new DialogInterface.OnClickListener() {
                                            @Override

                                            public void onClick(DialogInterface dialog, int which) {


                                                // key holds the code and value the
                                                // description, as built from the option string
                                                // above.
                                                String AIposition = list.get(which).key;

                                                String complancode = list.get(which).value;
                                                holderCopy.complanValueDropdown.setText(AIposition);

                                                holderCopy.complanDropdownValue.setText(complancode);

                                                optionsmyList.put(position, AIposition);
                                                optionsdropdownListvalue.put(position, complancode);
                                                complanselectedindex.put(position, which);

                                                optionsdropdownListvalue.put(position, list.get(which).value);

                                                dialog.dismiss();
                                            }
                                        });

                                        builderSingle.create().show();


                                    }
                                    return true;
                                }
                            });
                        } else {
                            holder.complanValueDropdown.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);

                            holder.complanValueDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                    null, null);
                            // Read-only complan dropdowns lose their icon, tint and touch
                            // listener.
                            holder.complanValueDropdown.setOnTouchListener(null);
                        }

                    }
                }
            } else if (complanconfiguration.get(0).e.equals("N")) {
                // Flag "N" removes the complan section regardless of the item's options.
                holder.complanValueLayout.setVisibility(View.GONE);
            }
        }
        return row;
    }
    /**
     * Reseeds the six value maps from the given entries' h and m. The adapter's item list,
     * editable flags and selected indexes stay as they were, and no redraw is requested, so
     * visible rows change only when the list next rebinds.
     */
    public void updateData(ArrayList<FieldEntry> objects)
    {
        for (int i=0; i < objects.size(); i++) {

            this.myList.put(i, objects.get(i).h);
            this.myListEdittext.put(i, objects.get(i).h);

            this.dropdownListvalue.put(i, objects.get(i).h);


            this.optionsmyList.put(i, objects.get(i).m);
            this.optionsmyListEdittext.put(i, objects.get(i).m);

            this.optionsdropdownListvalue.put(i, objects.get(i).m);
        }
    }
    /**
     * Applies one flag to every row, then notifyDataSetChanged rebinds the visible rows so getView
     * can switch their fields between editable and read-only.
     */
    public void makeEditable(boolean editable)
    {
        for (int i = 0 ; i < editableArray.size();i++){
            editableArray.set(i,editable);
        }
        notifyDataSetChanged();
    }


    /**
     * Caches the row's views, found once per inflation. complanWatcher records the watcher
     * currently attached to the complan field so a later bind can remove it.
     */
    public class ComplanViewHolder {

        public TextView payElementName;
        public TextView eligibilityLabel;
        public TextView monthlyLabel;
        public TextView complanValueLabel;
        public TextView eligibilityValue;
        public TextView annualValue;
        public TextView monthlyValue;
        public TextView complanValue;

        public TextView annualLabel;
        public EditText annualEdit;
        public EditText complanValueEdit;
        public TextWatcher complanWatcher;
        public TextView annualDropdownValue;
        public TextView complanDropdownValue;
        public EditText annualDropdown;
        public EditText complanValueDropdown;




        public LinearLayout eligibilityLayout;
        public LinearLayout monthlyLayout;
        public LinearLayout complanValueLayout;
        public LinearLayout subItemsLayout;
        public LinearLayout annualLayout;


    }
}
