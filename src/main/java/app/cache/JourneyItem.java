package app.cache;

/**
 * A row of a travel or dependent claim as the reimbursement screens fill it from the server: a
 * claim (travel id, period, component, entitlement year), a journey (origin, destination,
 * distance, mode, amount spent) or a dependent (name, age, relation). All values are kept as text.
 */
public class JourneyItem {
    public String age;
    public String amountSpent;
    public String checked;
    public String claimId;
    public String componentId;
    public String componentType;
    public String dependent_age;
    public String dependent_name;
    public String description;
    public String destination;
    public String destinations;
    public String distance;
    public String distances;
    public String displayAttribute;
    public String displayText;
    public String expenseId;
    public String journey;
    public String journeyId;
    public String minDate;
    public String name;
    public String origin;
    public String originPlace;
    public String payelement;
    public String periodFrom;
    public String periodTo;
    public String period_from;
    public String period_to;
    public String realation_ship;
    public String relation;
    public String relationId;
    public String relationText;
    public String relation_id;
    public String relation_text;
    public String shortCode;
    public String shortname;
    public String spentAmount;
    public String spentAmounts;
    public String title;
    public String travelId;
    public String travelMode;
    public String travelRequestId;
    public String travel_id;
    public String yearOfEntitlement;
    public String year_of_entitlement;
}
