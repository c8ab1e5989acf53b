package app.data.model.entity.travel.legacy.hoteldesk;

/**
 * An occupancy the hotel desk can choose for a room, by the text shown.
 */
public class OccupancyOption {
    public String text;
}
