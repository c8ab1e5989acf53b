package app.mobile.shared.lib.model.travel;

/**
 * One sector line of a pending travel claim, as the travel summary lists it: ids of the employee,
 * expense, claim, ERS entry and sector, TRF number, entry type, description and tooltip, expense
 * head, places, dates and times, other city, purpose, entry properties and total.
 */
public class PendingSectorItem {
    public String employeeId, expenseId, claimId, trfNo, ersEntryId, entryType, description, tooltipText;
    public String sectorId, expenseHead, fromPlace, toPlace, fromDate, fromTime, toDate, toTime;
    public String otherCity, purpose, entryProperties, total;

    public PendingSectorItem(String employeeId, String expenseId, String claimId, String trfNo,
                             String ersEntryId, String entryType, String description, String tooltipText,
                             String sectorId, String expenseHead, String fromPlace, String toPlace,
                             String fromDate, String fromTime, String toDate, String toTime,
                             String otherCity, String purpose, String entryProperties, String total) {
        this.employeeId = employeeId;
        this.expenseId = expenseId;
        this.claimId = claimId;
        this.trfNo = trfNo;
        this.ersEntryId = ersEntryId;
        this.entryType = entryType;
        this.description = description;
        this.tooltipText = tooltipText;
        this.sectorId = sectorId;
        this.expenseHead = expenseHead;
        this.fromPlace = fromPlace;
        this.toPlace = toPlace;
        this.fromDate = fromDate;
        this.fromTime = fromTime;
        this.toDate = toDate;
        this.toTime = toTime;
        this.otherCity = otherCity;
        this.purpose = purpose;
        this.entryProperties = entryProperties;
        this.total = total;
    }
}
