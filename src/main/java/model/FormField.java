/*
 * Carries one dynamic-form control across Android parcels as 41 strings. writeToParcel writes the
 * fields one string each in constructor order, and CREATOR reads them back into a 41-slot array
 * whose indices feed the constructor in that same order. The constructor, the write list and the
 * read indices must therefore stay aligned: a setting added or moved in one but not the others
 * shifts every later value into the wrong field.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One control of a dynamic travel form, with the 41 settings of the form's control table in its
 * column order: block, display name, description, reference, data type, decimals, length, list
 * value, mandatory flag, control type ("TXT", "DDL", "CHK", "REE" ...), list table status,
 * control id, formula, link and relation settings, styles, auto post back, the user's input and
 * its display text, the auto-fill value and text, the stored value and the searchable combo.
 */
public final class FormField implements Parcelable {
    /**
     * The fields are public and mutable, so values set after construction (userInputValue,
     * autofillValue and the like) go into the parcel as they stand when writeToParcel runs.
     */
    public String blockId, displayName, description, reference, dataType, decimal, length, listValue;
    public String mandatory, ctrlType, listTableStatus, controlId, formula, formulaFixed, link, linkRefer;
    public String refferField, primaryKey, readOnly, proceedNext, relation, cellCss, ctrlCss, labelBold;
    public String ctrlBold, linkRefeerErel, entityLink, colspan, autoPostBack, replaceContent, procListValue;
    public String tabModeImpact, active, userInputValue, userInputDisplayText, autofillValue;
    public String autofillDisplayValue, dbValue, derivedDropdown, searchableCombo, searchableComboText;

    /**
     * Each argument is stored as given with no checks, so null stays null and the order here is
     * the order both parcel paths depend on.
     */
    public FormField(String blockId, String displayName, String description, String reference,
                     String dataType, String decimal, String length, String listValue, String mandatory,
                     String ctrlType, String listTableStatus, String controlId, String formula,
                     String formulaFixed, String link, String linkRefer, String refferField,
                     String primaryKey, String readOnly, String proceedNext, String relation, String cellCss,
                     String ctrlCss, String labelBold, String ctrlBold, String linkRefeerErel,
                     String entityLink, String colspan, String autoPostBack, String replaceContent,
                     String procListValue, String tabModeImpact, String active, String userInputValue,
                     String userInputDisplayText, String autofillValue, String autofillDisplayValue,
                     String dbValue, String derivedDropdown, String searchableCombo,
                     String searchableComboText) {
        this.blockId = blockId;
        this.displayName = displayName;
        this.description = description;
        this.reference = reference;
        this.dataType = dataType;
        this.decimal = decimal;
        this.length = length;
        this.listValue = listValue;
        this.mandatory = mandatory;
        this.ctrlType = ctrlType;
        this.listTableStatus = listTableStatus;
        this.controlId = controlId;
        this.formula = formula;
        this.formulaFixed = formulaFixed;
        this.link = link;
        this.linkRefer = linkRefer;
        this.refferField = refferField;
        this.primaryKey = primaryKey;
        this.readOnly = readOnly;
        this.proceedNext = proceedNext;
        this.relation = relation;
        this.cellCss = cellCss;
        this.ctrlCss = ctrlCss;
        this.labelBold = labelBold;
        this.ctrlBold = ctrlBold;
        this.linkRefeerErel = linkRefeerErel;
        this.entityLink = entityLink;
        this.colspan = colspan;
        this.autoPostBack = autoPostBack;
        this.replaceContent = replaceContent;
        this.procListValue = procListValue;
        this.tabModeImpact = tabModeImpact;
        this.active = active;
        this.userInputValue = userInputValue;
        this.userInputDisplayText = userInputDisplayText;
        this.autofillValue = autofillValue;
        this.autofillDisplayValue = autofillDisplayValue;
        this.dbValue = dbValue;
        this.derivedDropdown = derivedDropdown;
        this.searchableCombo = searchableCombo;
        this.searchableComboText = searchableComboText;
    }

    /**
     * Parcelable needs this public static field under exactly this name for the platform to
     * rebuild a FormField from a parcel.
     */
    public static final Creator<FormField> CREATOR = new Creator<FormField>() {
        @Override
        public FormField createFromParcel(Parcel in) {
            // 41 matches both the constructor's parameter count and the number of strings
            // writeToParcel writes. Reading fewer would leave strings for whatever is read next
            // from the parcel, and reading more would take strings that belong to something else.
            String[] v = new String[41];
            for (int i = 0; i < v.length; i++) {
                // readString gives back null for a string written as null, so unset settings
                // return as null rather than empty.
                v[i] = in.readString();
            }
            // Slot i becomes the i-th constructor argument, so v[9] lands in ctrlType and v[33] in
            // userInputValue.
            return new FormField(
                    v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                    v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                    v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33],
                    v[34], v[35], v[36], v[37], v[38], v[39], v[40]);
        }

        @Override
        public FormField[] newArray(int size) {
            // Used when an array of FormField is read from a parcel; the slots start null.
            return new FormField[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes the 41 settings in constructor order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array literal fixes the write order; flags is not consulted, and writeString accepts
        // null entries.
        for (String value : new String[]{
                blockId, displayName, description, reference, dataType, decimal, length, listValue,
                mandatory, ctrlType, listTableStatus, controlId, formula, formulaFixed, link,
                linkRefer, refferField, primaryKey, readOnly, proceedNext, relation, cellCss,
                ctrlCss, labelBold, ctrlBold, linkRefeerErel, entityLink, colspan, autoPostBack,
                replaceContent, procListValue, tabModeImpact, active, userInputValue,
                userInputDisplayText, autofillValue, autofillDisplayValue, dbValue,
                derivedDropdown, searchableCombo, searchableComboText
        }) {
            dest.writeString(value);
        }
    }
}
