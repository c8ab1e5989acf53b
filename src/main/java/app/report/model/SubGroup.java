package app.report.model;

import java.util.ArrayList;

/**
 * One travel sector of the hotel desk list: the employee, claim and sector, how and when they
 * travel, the lodging allowance, whether it was finally submitted, and the hotel chosen with the
 * hotels to choose from.
 */
public final class SubGroup {
    public String empCode;
    public String empName;
    public String designation;
    public String claimId;
    public String travelMode;
    public String travelDate;
    public String lodgingDa;
    public String finalSubmit;
    public String employeeId;
    public String sectorId;
    public String hotelName;
    public String hotelAddress;
    public ArrayList hotelList;
}
