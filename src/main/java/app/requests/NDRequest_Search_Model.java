package app.requests;

/**
 * One employee of the night-duty approver's search list, read from the search response with Gson.
 * first is the employee code: the rows are matched and checked by it, and it is what the search
 * screen hands back.
 */
public final class NDRequest_Search_Model {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public String getEmployeeCode() {
        return first;
    }

    /** What the search filter matches the query against: the four texts, space-separated. */
    @Override
    public String toString() {
        return first + " " + second + " " + third + " " + fourth;
    }
}
