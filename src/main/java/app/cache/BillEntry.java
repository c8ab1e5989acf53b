package app.cache;

/**
 * A bill of a reimbursement claim as the server lists it: its ids, component, period and dates,
 * status and the free attribute columns (attribute1 to attribute10) of the dynamic bill form. All
 * values are kept as text.
 */
public class BillEntry {
    public String action;
    public String attribute1;
    public String attribute2;
    public String attribute3;
    public String attribute4;
    public String attribute5;
    public String attribute6;
    public String attribute7;
    public String attribute8;
    public String attribute9;
    public String attribute10;
    public String billCount;
    public String claimId;
    public String componentId;
    public String componentType;
    public String d_bill_date;
    public String d_to_date;
    public String description;
    public String displayAttribute;
    public String employeeId;
    public String fromDate;
    public String id;
    public String leaveFrom;
    public String n_Id;
    public String n_city_transaction_id;
    public String n_componentId;
    public String n_from_date;
    public String n_from_destination;
    public String n_latter_destination;
    public String n_mode_travel;
    public String n_night_stay;
    public String n_to_date;
    public String payDate;
    public String payElement;
    public String s_date_entered;
    public String s_submit_for_approval;
    public String s_updated_by;
    public String shortCode;
    public String status;
    public String toDate;
    public String travelId;
    public String type;
    public String updatedBy;
    public String vc_Claimid;
    public String vc_ComponentType;
    public String vc_Display_Attributes;
    public String vc_payelement;
    public String vc_short_code;
    public String viewEdit;
}
