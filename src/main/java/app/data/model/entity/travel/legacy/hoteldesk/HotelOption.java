package app.data.model.entity.travel.legacy.hoteldesk;

/**
 * A hotel the hotel desk can book for a travel sector: its id, name and address.
 */
public class HotelOption {
    public String hotelId;
    public String hotelName;
    public String hotelAddress;
}
