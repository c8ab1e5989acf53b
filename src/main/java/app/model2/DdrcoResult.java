package app.model2;

import java.io.Serializable;

/**
 * The entry picked in a tax lookup chooser, returned under "ddrco_data_return": its code, name and
 * description, and the sub-component and component the chooser was opened for.
 */
public final class DdrcoResult implements Serializable {
    public String code;
    public String name;
    public String description;
    public String subComponentId;
    public String companyIdExtra;
}
