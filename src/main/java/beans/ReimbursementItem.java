package beans;

/**
 * One reimbursement row as the reimbursement screens fill it from the server: a component with its
 * eligibilities, a travel claim (travel id, period, entitlement year), a journey (origin,
 * destination, distance, mode, amount spent) or a dependent (name, age, relation). All values are
 * kept as text.
 */
public class ReimbursementItem {
    public String age;
    public String annualEligibility;
    public String applicable;
    public String checked;
    public String claimId;
    public String claimTravelId;
    public String componentId;
    public String componentType;
    public String department;
    public String description;
    public String destination;
    public String destinationPlace;
    public String distance;
    public String empName;
    public String employeeName;
    public String fromDate;
    public String icon;
    public String journey;
    public String journeyId;
    public String location;
    public String name;
    public String nid;
    public String openStatus;
    public String originPlace;
    public String payDateFrom;
    public String payDateTo;
    public String payElement;
    public String periodFrom;
    public String periodTo;
    public String proratedEligibility;
    public String relation;
    public String relationId;
    public String relationText;
    public String relationship;
    public String shortCode;
    public String shortName;
    public String status;
    public String tillDateEligibility;
    public String toDate;
    public String totalSpent;
    public String travelId;
    public String travelMode;
    public String yearOfEntitlement;
}
