/*
 * Callback taking an action type string and the affected employee id.
 */
package app.leave.callbacks2;

public interface ActionListener {
        void onAction(String actionType, String employeeId);
    }
