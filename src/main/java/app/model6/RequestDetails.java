package app.model6;

import java.util.ArrayList;

public final class RequestDetails {

    public String status;

    /**
     * Raw list, so element types are not checked at compile time.
     */
    public ArrayList items;

    public String name;
    public String id;

    public String date;
    public String amount;
}
