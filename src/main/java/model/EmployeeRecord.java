package model;

/**
 * A travel request in the employee's list: its id, description, places, the short text shown, its
 * status and date, the form block it belongs to and whether a return journey may be added.
 */
public class EmployeeRecord {
    public String Id;
    public String description;
    public String travelFrom;
    public String travelTo;
    public String shortText;
    public String status;
    public String date;
    public String BlockId;
    public String returnFlag;

    public EmployeeRecord(String id, String description, String travelFrom, String travelTo, String shortText,
                          String status, String date, String blockId, String returnFlag) {
        this.Id = id;
        this.description = description;
        this.travelFrom = travelFrom;
        this.travelTo = travelTo;
        this.shortText = shortText;
        this.status = status;
        this.date = date;
        this.BlockId = blockId;
        this.returnFlag = returnFlag;
    }
}
