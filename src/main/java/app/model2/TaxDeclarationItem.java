package app.model2;

/**
 * One tax component of the employee's declaration list, with what its screen is opened with.
 * houseGridFlag "Y" opens the house grid instead of the generic form.
 */
public final class TaxDeclarationItem {
    public String code;
    public String description;
    public String compDescription;
    public String allowLimit;
    public String limit;
    public String taxType;
    public String houseGridFlag;
    public String acknowledgementNotes;
    public String acknowledgementCheckBoxText;
}
