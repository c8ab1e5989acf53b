package app.model6;

import java.util.ArrayList;

/**
 * One control of a travel request's tab row: its label, control type ("DDL" for a dropdown) and
 * saved value. A dropdown's choices come from optionList when useOptionList is "Y", otherwise
 * from options, a "|"-separated string of name|code pairs.
 */
public final class RequestDetails {

    public String label;

    public String fieldType;

    public String selectedValue;

    public String useOptionList;

    public ArrayList<NamePair> optionList;

    public String options;
}
