/*
 * Immutable code and name pair, set once in the constructor with no null check.
 */
package app.payslip.model;

public final class CodeNameModel {

    public final String code;
    public final String name;

    public CodeNameModel(String code2, String name2, String uniqueId) {
        this.code = code2;
        this.name = name2;

    }

}
