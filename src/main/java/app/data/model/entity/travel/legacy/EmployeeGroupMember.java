package app.data.model.entity.travel.legacy;

/**
 * An employee of a travel group: id, code and name.
 */
public class EmployeeGroupMember {
    public String id;
    public String code;
    public String name;

    public EmployeeGroupMember(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }
}
