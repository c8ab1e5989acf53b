/*
 * Holds one claim expense line as 19 final strings fixed at construction, so any changed value
 * needs a new instance.
 */
package model;

/**
 * One expense line of a travel claim, as the claim details reply gives it.
 */
public final class TravelExpenseEntry {
    public final String expenseId, claimId, trfNo, ersEntryId, entryType, description, tooltipText, sectorId,
            expenseHead, fromPlace, toPlace, fromDate, fromTime, toDate, toTime, otherCity, purpose,
            entryProperties, total;

    /**
     * Arguments are stored in declaration order with no parsing: dates, times and the total stay
     * as the text given, and nulls are kept.
     */
    public TravelExpenseEntry(String expenseId, String claimId, String trfNo, String ersEntryId, String entryType,
                              String description, String tooltipText, String sectorId, String expenseHead,
                              String fromPlace, String toPlace, String fromDate, String fromTime, String toDate,
                              String toTime, String otherCity, String purpose, String entryProperties, String total) {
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
