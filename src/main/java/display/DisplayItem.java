package display;

import java.util.ArrayList;

import app.employee.JsonResponse;

/**
 * One block of the certificate list: columns is a comma-separated list of "Label|jsonKey" pairs
 * naming the rows each item shows, and items are the certificates shown with them.
 */
public final class DisplayItem {
    public final String columns;
    public final ArrayList<JsonResponse> items;

    public DisplayItem(String columns, ArrayList<JsonResponse> items) {
        this.columns = columns;
        this.items = items;
    }
}
