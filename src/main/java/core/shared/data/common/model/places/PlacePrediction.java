package core.shared.data.common.model.places;

/**
 * One suggestion of the places autocomplete: the place's description and its place id.
 */
public class PlacePrediction {
    public String description;
    public String placeId;

    public PlacePrediction(String description, String placeId) {
        this.description = description;
        this.placeId = placeId;
    }
}
