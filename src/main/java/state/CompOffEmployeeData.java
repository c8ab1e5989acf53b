package state;

import java.util.ArrayList;

import app.employee.JsonResponse;
import app.employee.LabelPair;

/**
 * One page of the employee's comp-off requests as the list screen receives it: the display order
 * of the columns, the rows, and whether the last page has been reached.
 */
public final class CompOffEmployeeData {
    public final ArrayList<LabelPair> displayOrder;
    public final ArrayList<JsonResponse> rows;
    public final boolean reachedLastPosition;

    public CompOffEmployeeData(ArrayList<LabelPair> displayOrder, ArrayList<JsonResponse> rows, boolean reachedLastPosition) {
        this.displayOrder = displayOrder;
        this.rows = rows;
        this.reachedLastPosition = reachedLastPosition;
    }
}
