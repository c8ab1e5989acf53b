package payroll.mobile.core.shared.expense.model.config;

/**
 * A configured column of the saved expense list: its label and the JSON field it shows.
 */
public class HeaderConfigItem {
    public String label;
    public String fieldName;
}
