/*
 * Mutable holder of six public text fields, all initially null.
 */
package app.reimbursement.model;

public final class ClaimTypeItem {

    public String code;
    public String name;
    public String description;
    public String type;
    public String category;
    public String status;


}
