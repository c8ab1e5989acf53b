package rentmodel;

/**
 * One saved rent declaration: its ids, the rented address and city, and up to four landlords with
 * their name, PAN and address.
 */
public final class RentDetail {
    public String rentId;
    public String periodId;
    public String rentAddress;
    public String cityCode;
    public String landlord1Name;
    public String landlord1Pan;
    public String landlord1Address;
    public String landlord2Name;
    public String landlord2Pan;
    public String landlord2Address;
    public String landlord3Name;
    public String landlord3Pan;
    public String landlord3Address;
    public String landlord4Name;
    public String landlord4Pan;
    public String landlord4Address;
}
