package app.model6;

import java.util.ArrayList;

/**
 * One row of a travel request's tab: its row number, its icon name ("IcnAir", "IcnTrain",
 * "IcnBus" ...) and its controls.
 */
public final class ClaimBatch {

    public String rowNo;

    public String icon;

    public ArrayList<RequestDetails> details;
}
