package app.data.model.entity.travel.legacy.hoteldesk;

import java.util.ArrayList;

/**
 * One sector of a travel request on the hotel desk's pending list: TRF number, employee, sector,
 * dates and lodging eligibility, the hotel, occupancy and tariff booked so far, and the hotels
 * that can be booked.
 */
public class TravelPendingDetail {
    public String trfNo;
    public String employeeCode;
    public String employeeName;
    public String designation;
    public String sectorFromTo;
    public String travelFromToDate;
    public String lodgingEligibility;
    public String hotelName;
    public String occupancy;
    public String tariff;
    public ArrayList<HotelOption> hotelOptions;
}
