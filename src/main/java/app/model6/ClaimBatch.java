package app.model6;

import java.util.ArrayList;

public final class ClaimBatch {

    public String title;

    public String message;

    /**
     * Raw list; anyone reading an element must cast it.
     */
    public ArrayList items;
}
