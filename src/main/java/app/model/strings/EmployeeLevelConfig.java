package app.model.strings;

/**
 * The employee's plan settings: the plan type ("M" for a monthly plan) and the message shown when
 * the plan can no longer be updated.
 */
public final class EmployeeLevelConfig {
    public final String type;
    public final String message;

    public EmployeeLevelConfig(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
