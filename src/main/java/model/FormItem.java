package model;

/**
 * One line of the new-regime tax calculator, from a row of the server's form table; the
 * constructor takes the row's values in the order the dashboard reads them. Only what the
 * calculator uses is kept.
 */
public final class FormItem {
    /** N_ID */
    public final String id;
    /** VC_SHORT_CODE, the name the calculator's replies give the line under */
    public final String shortCode;
    /** VC_HEADER_TYPE: G group, H heading, I item ... */
    public final String headerType;
    /** C_ALLOW_EDIT: "N" makes the line read-only */
    public final String allowEdit;
    /** N_PARENT_ID, the group the line belongs to */
    public final String parentId;
    public final String displayName;
    /** VC_TAXCOMP_CODE */
    public final String taxCompCode;
    /** N_VALUE */
    public final String value;

    public FormItem(String VC_UPDATED_BY, String DT_UPDATED_DATE, String N_ID, String VC_SHORT_CODE,
            String VC_DESCRIPTION, String C_DISPLAY_TYPE, String VC_HEADER_TYPE, String C_COMPONENT_TYPE,
            String C_ALLOW_EDIT, String C_ALLOW_NEG, String C_ACTIVE, String N_PARENT_ID, String VC_DISPLAY_NAME,
            String N_DISPLAY_ORDER, String VC_FORMULA, String VC_NEWRATE_FORMULA, String VC_FORMULA_ONBLUR,
            String VC_VAL_FORMULA, String VC_TAXCOMP_CODE, String VC_COMPLAN_CODE, String VC_SALARYFIXED_CODE,
            String VC_TAXDECLARATION_CODE, String VC_FINYEAR, String N_VALUE) {
        this.id = N_ID;
        this.shortCode = VC_SHORT_CODE;
        this.headerType = VC_HEADER_TYPE;
        this.allowEdit = C_ALLOW_EDIT;
        this.parentId = N_PARENT_ID;
        this.displayName = VC_DISPLAY_NAME;
        this.taxCompCode = VC_TAXCOMP_CODE;
        this.value = N_VALUE;
    }
}
