/*
 * Mutable holder of the five config strings, all null until assigned.
 */
package app.leave;

public final class LeaveDashboardConfigBuilder {
    public String description;
    public String disclaimer;
    public String mandatory;
    public String attributeName;
    public String visible;
}
