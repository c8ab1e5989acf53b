/*
 * Holds one journey's identifier, origin, destination, distance and amount as strings, each set
 * once by the constructor and never changed; nothing is validated or formatted.
 */
package model2;

public final class JourneyDetails {
    public final String origin;
    public final String destination;
    public final String distance;
    public final String amount;
    public final String journeyId;

    public JourneyDetails(final String journeyId, final String origin, final String destination, final String distance, final String amount) {
        this.journeyId = journeyId;
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
        this.amount = amount;
    }
}
