package app.reimbursement.model;

/**
 * One amount row of a saved ERS claim's summary (expense amount, advance recovered, payable ...).
 * editable is "Y" for a row the employee fills in, procFormula "Y" when editing it recalculates
 * the others, formula computes the row from the other rows' short codes, and maxEntryValue is
 * "short code|message": the row whose balance caps this one, and the alert shown past it.
 */
public final class ClaimInfoItem {
    public String displayText;
    public String displayValue;
    public String expIcon;
    public String editable;
    public String shortCode;
    public String formula;
    public String procFormula;
    public String maxEntryValue;
}
