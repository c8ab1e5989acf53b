package mobile.app.core.shared.model.travel;

/**
 * A sector of a travel request as its list shows it: from place and to place.
 */
public class TravelDetail {
    public String fromPlace;
    public String toPlace;
}
