package app.model2;

/**
 * One field of the house grid form, from a row of the server's Configuration table; the
 * constructor takes the row's values in the order the response handler reads them. Only what the
 * form uses is kept.
 */
public final class ConfigItem {
    /** N_ID */
    public final String id;
    /** N_COMP_ID, the component whose lookups fill this field */
    public final String sourceControl;
    public final String description;
    /** S text, N or I number */
    public final String dataType;
    /** D:DB (lookup), MT (multi-line), T (text), D (dropdown) */
    public final String controlType;
    public final String dataSource;
    /** the key of this field's value in a saved row */
    public final String columnName;
    public final String minDate;
    public final String maxDate;

    public ConfigItem(String N_ID, String N_COMP_ID, String S_SHORT_NAME, String S_DESCRIPTION, String S_DATA_TYPE,
            String S_CONTROL_TYPE, String S_DATASOURCE, String S_ACTIVE, String S_COLUMN_NAME, String S_MANDATORY,
            String S_INCLUDE_IN_TOTAL, String N_SIZE, String S_ALLOW_DUPLICATE, String S_COMPOSITE_KEY,
            String VC_MINDATE, String VC_MAXDATE, String VC_UPDATED_BY, String DT_UPDATED_DATE, String N_ORDERBY,
            String N_SELF_LIMIT, String N_LET_LIMIT, String N_DEFAULT_ROWS) {
        this.id = N_ID;
        this.sourceControl = N_COMP_ID;
        this.description = S_DESCRIPTION;
        this.dataType = S_DATA_TYPE;
        this.controlType = S_CONTROL_TYPE;
        this.dataSource = S_DATASOURCE;
        this.columnName = S_COLUMN_NAME;
        this.minDate = VC_MINDATE;
        this.maxDate = VC_MAXDATE;
    }
}
