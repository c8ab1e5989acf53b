package payroll.mobile.core.shared.expense.model.config;

import org.json.JSONObject;

/**
 * A saved expense entry as the server sent it.
 */
public class ExpenseJsonItem {
    public JSONObject jsonObject;
}
