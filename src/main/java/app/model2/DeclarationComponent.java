/*
 * Holds one declaration row's server values as fixed strings and never parses, checks or defaults
 * them, so numbers, flags and dates stay in the server's text form. Values that other code reads
 * often are public fields, and the rest are private and reached through same-named getters. The
 * constructor is the only place values enter, so an instance cannot change once built. Rent values
 * (city and landlords) sit beside the general ones, so one type serves the generic rows and the
 * rent rows alike.
 */
package app.model2;

/**
 * One row of a tax declaration form, as the server describes it (the sub-component details of
 * TaxDeclarationResponseHandler and TaxDeclarationRentResponseListener); the constructor takes the
 * server's values in the order those read them. A row has a control (D dropdown, T text, L, D:DB
 * lookup), optional age and date parts, up to four option fields (DATE, DDL or TEXT) and its
 * limits, formula and links to other rows. A rent row also holds its city and up to four
 * landlords, which the rent screen's month picker copies into the form.
 */
public final class DeclarationComponent {
    /** n_COMP_ID */
    public final String component;
    /** n_SUBCOMP_ID */
    public final String subComponent;
    /** s_COMP_SHORT_CODE */
    public final String referenceKey;
    /** s_SUBCOMP_DESCRIPTION */
    public final String description;
    /** n_LIMIT */
    public final String totalLimit;
    /** n_SUBCOMP_LIMIT */
    public final String limit;
    /** s_ALLOW_LIMIT */
    public final String showLimit;
    /** s_AGE_FLAG */
    public final String ageFlag;
    /** s_CONTROL_TYPE */
    public final String controlType;
    /** s_DDL_VALUE */
    private final String lookupCode;
    /** s_DATE_FLAG */
    public final String dateFlag;
    /** s_MIN_DATE */
    private final String dateFrom;
    /** s_MAX_DATE */
    private final String dateTo;
    /** s_POSTBACK */
    private final String hasDependents;
    /** n_DEPENDANT */
    private final String hiddenFlag;
    /** s_EXCEPTION_LIST */
    private final String optionSource;
    /** s_SAVED_VALUE */
    public final String savedValue;
    /** i_AGE */
    private final String age;
    /** s_VALUE_TYPE */
    private final String loadFlag;
    /** s_DEFAULT_VALUE */
    private final String totalValue;
    /** s_DATA_TYPE */
    public final String valueFormat;
    /** s_DATE_VALUE */
    private final String dateValue;
    /** s_VALUE */
    private final String value;
    /** s_VALUE_TWO */
    private final String valueTwo;
    /** s_VALUE_THREE */
    private final String valueThree;
    /** s_VALUE__FOUR */
    private final String valueFour;
    /** s_OPTION1_DISPLAY_TEXT */
    private final String fieldOneLabel;
    /** s_OPTION1_CONTROL_TYPE */
    public final String fieldOneType;
    /** s_OPTION1_DATATYPE */
    private final String valueType;
    /** s_OPTION1_MIN_DATE */
    private final String fieldOneDateFrom;
    /** s_OPTION1_MAX_DATE */
    private final String fieldOneDateTo;
    /** s_OPTION1_ATTRIBUTE */
    public final String fieldOneRefer;
    /** s_OPTION1_LIMIT_VALUE */
    public final String fieldOneLimits;
    /** s_OPTION1_DECLARATION_VALUE */
    private final String fieldOneChange;
    /** s_OPTION1_DECLARATION_READONLY */
    private final String fieldOneMapping;
    /** s_OPTION2_DISPLAY_TEXT */
    private final String fieldTwoLabel;
    /** s_OPTION2_CONTROL_TYPE */
    public final String fieldTwoType;
    /** s_OPTION2_MIN_DATE */
    private final String fieldTwoDateFrom;
    /** s_OPTION2_MAX_DATE */
    private final String fieldTwoDateTo;
    /** s_OPTION2_ATTRIBUTE */
    public final String fieldTwoRefer;
    /** s_OPTION2_LIMIT_VALUE */
    public final String fieldTwoLimits;
    /** s_OPTION2_DECLARATION_VALUE */
    private final String fieldTwoChange;
    /** s_OPTION2_DECLARATION_READONLY */
    private final String fieldTwoMapping;
    /** s_OPTION3_DISPLAY_TEXT */
    private final String fieldThreeLabel;
    /** s_OPTION3_CONTROL_TYPE */
    public final String fieldThreeType;
    /** s_OPTION3_MIN_DATE */
    private final String fieldThreeDateFrom;
    /** s_OPTION3_MAX_DATE */
    private final String fieldThreeDateTo;
    /** s_OPTION3_ATTRIBUTE */
    public final String fieldThreeRefer;
    /** s_OPTION3_LIMIT_VALUE */
    public final String fieldThreeLimits;
    /** s_OPTION3_DECLARATION_VALUE */
    private final String fieldThreeChange;
    /** s_OPTION3_DECLARATION_READONLY */
    private final String fieldThreeMapping;
    /** s_OPTION4_DISPLAY_TEXT */
    private final String fieldFourLabel;
    /** s_OPTION4_CONTROL_TYPE */
    public final String fieldFourType;
    /** s_OPTION4_MIN_DATE */
    private final String fieldFourDateFrom;
    /** s_OPTION4_MAX_DATE */
    private final String fieldFourDateTo;
    /** s_OPTION4_ATTRIBUTE */
    public final String fieldFourRefer;
    /** s_OPTION4_LIMIT_VALUE */
    public final String fieldFourLimits;
    /** s_OPTION4_DECLARATION_VALUE */
    private final String fieldFourChange;
    /** s_OPTION4_DECLARATION_READONLY */
    private final String fieldFourMapping;
    /** s_SUBCOMP_IMPACT */
    public final String controlCode;
    /** s_LIMIT_CHECKING */
    public final String limitCheck;
    /** s_CALC_VALUE */
    public final String formula;
    /** s_CALC_VALUE_DEPENDANT_CONTROL */
    public final String formulaFields;
    /** s_REFRESH_CHILD */
    private final String dependentFields;
    /** s_ZERO_ON_NEGATIVE */
    public final String nonNegative;
    /** n_80EE_CONFIRM */
    public final String checkedFlag;
    /** c_OPTION */
    public final String refField;
    /** s_OPTION1_DISPLAY_HIDE */
    public final String fieldOneHidden;
    /** s_CITY_VALUE */
    public final String cityCode;
    /** s_NAME, s_PAN, s_ADDRESS; 2, 3 and 4 likewise */
    public final String landlord1Name, landlord1Pan, landlord1Address, landlord2Name, landlord2Pan,
            landlord2Address, landlord3Name, landlord3Pan, landlord3Address, landlord4Name, landlord4Pan,
            landlord4Address;

    /**
     * Every parameter is a String and is matched by position, so a swapped pair still compiles and
     * lands in the wrong field; callers must keep exactly this order. The order does not follow
     * the field order: the first two landlords' name, PAN and address come right after
     * s_DATA_TYPE, while the third and fourth landlords come last, after s_OPTION1_DISPLAY_HIDE.
     * For example, passing s_PAN before s_NAME would put the PAN into landlord1Name and the name
     * into landlord1Pan.
     */
    public DeclarationComponent(String n_COMP_ID, String n_SUBCOMP_ID, String s_COMP_SHORT_CODE,
            String s_SUBCOMP_DESCRIPTION, String n_LIMIT, String s_LIMIT_APPLICABLE, String n_SUBCOMP_LIMIT,
            String s_ALLOW_LIMIT, String s_AGE_FLAG, String s_CONTROL_TYPE, String s_DDL_VALUE,
            String s_DATE_FLAG, String s_MIN_DATE, String s_MAX_DATE, String s_POSTBACK, String n_DEPENDANT,
            String s_EXCEPTION_LIST, String s_SAVED_VALUE, String i_AGE, String s_VALUE_TYPE,
            String s_DEFAULT_VALUE, String s_DATA_TYPE, String s_NAME, String s_PAN, String s_ADDRESS,
            String s_NAME2, String s_PAN2, String s_ADDRESS2, String s_DATE_VALUE, String s_VALUE,
            String s_VALUE_TWO, String s_VALUE_THREE, String s_VALUE__FOUR, String s_OPTION1_DISPLAY_TEXT,
            String s_OPTION1_CONTROL_TYPE, String s_OPTION1_DATATYPE, String s_OPTION1_MIN_DATE,
            String s_OPTION1_MAX_DATE, String s_OPTION1_ATTRIBUTE, String s_OPTION1_LIMIT_VALUE,
            String s_OPTION1_DECLARATION_VALUE, String s_OPTION1_DECLARATION_READONLY,
            String s_OPTION2_DISPLAY_TEXT, String s_OPTION2_CONTROL_TYPE, String s_OPTION2_MIN_DATE,
            String s_OPTION2_MAX_DATE, String s_OPTION2_ATTRIBUTE, String s_OPTION2_LIMIT_VALUE,
            String s_OPTION2_DECLARATION_VALUE, String s_OPTION2_DECLARATION_READONLY,
            String s_OPTION3_DISPLAY_TEXT, String s_OPTION3_CONTROL_TYPE, String s_OPTION3_MIN_DATE,
            String s_OPTION3_MAX_DATE, String s_OPTION3_ATTRIBUTE, String s_OPTION3_LIMIT_VALUE,
            String s_OPTION3_DECLARATION_VALUE, String s_OPTION3_DECLARATION_READONLY,
            String s_OPTION4_DISPLAY_TEXT, String s_OPTION4_CONTROL_TYPE, String s_OPTION4_MIN_DATE,
            String s_OPTION4_MAX_DATE, String s_OPTION4_ATTRIBUTE, String s_OPTION4_LIMIT_VALUE,
            String s_OPTION4_DECLARATION_VALUE, String s_OPTION4_DECLARATION_READONLY, String s_CITY_VALUE,
            String s_SUBCOMP_IMPACT, String s_LIMIT_CHECKING, String s_CALC_VALUE,
            String s_CALC_VALUE_DEPENDANT_CONTROL, String s_REFRESH_CHILD, String s_ZERO_ON_NEGATIVE,
            String n_80EE_CONFIRM, String c_OPTION, String s_OPTION1_DISPLAY_HIDE, String s_NAME3,
            String s_PAN3, String s_ADDRESS3, String s_NAME4, String s_PAN4, String s_ADDRESS4) {
        // Each field takes the column named in its field comment. Several field names differ from
        // their columns (hiddenFlag holds n_DEPENDANT, loadFlag holds s_VALUE_TYPE, totalValue
        // holds s_DEFAULT_VALUE, hasDependents holds s_POSTBACK), so trace a value by its column
        // rather than by the field name.
        this.component = n_COMP_ID;
        this.subComponent = n_SUBCOMP_ID;
        this.referenceKey = s_COMP_SHORT_CODE;
        this.description = s_SUBCOMP_DESCRIPTION;
        // Both limits stay text. Any comparison needs the reader to parse them and to handle an
        // empty or null string, because nothing here converts or defaults them.
        this.totalLimit = n_LIMIT;
        this.limit = n_SUBCOMP_LIMIT;
        this.showLimit = s_ALLOW_LIMIT;
        this.ageFlag = s_AGE_FLAG;
        this.controlType = s_CONTROL_TYPE;
        // The dropdown value, the date bounds and the postback, dependant and exception-list
        // columns are private, so other code reads them through the getters below.
        this.lookupCode = s_DDL_VALUE;
        this.dateFlag = s_DATE_FLAG;
        this.dateFrom = s_MIN_DATE;
        this.dateTo = s_MAX_DATE;
        this.hasDependents = s_POSTBACK;
        this.hiddenFlag = n_DEPENDANT;
        this.optionSource = s_EXCEPTION_LIST;
        // savedValue is public and is copied unchanged, so a row with nothing saved keeps whatever
        // the caller passed, empty or null.
        this.savedValue = s_SAVED_VALUE;
        this.age = i_AGE;
        this.loadFlag = s_VALUE_TYPE;
        this.totalValue = s_DEFAULT_VALUE;
        // valueFormat holds the row's own data type. Only option one has a data type column
        // (valueType); options two to four take none.
        this.valueFormat = s_DATA_TYPE;
        this.dateValue = s_DATE_VALUE;
        // The four value columns are kept in order as value, valueTwo, valueThree and valueFour.
        // The last parameter keeps the column's double underscore, s_VALUE__FOUR, so it must be
        // spelt that way when the argument list is edited.
        this.value = s_VALUE;
        this.valueTwo = s_VALUE_TWO;
        this.valueThree = s_VALUE_THREE;
        this.valueFour = s_VALUE__FOUR;
        // Each option block is assigned in the same order: label, control type, min date, max
        // date, attribute, limit value, declaration value (the Change field) and declaration
        // readonly (the Mapping field). Option one alone also has its data type, placed between
        // the control type and the min date.
        this.fieldOneLabel = s_OPTION1_DISPLAY_TEXT;
        this.fieldOneType = s_OPTION1_CONTROL_TYPE;
        this.valueType = s_OPTION1_DATATYPE;
        this.fieldOneDateFrom = s_OPTION1_MIN_DATE;
        this.fieldOneDateTo = s_OPTION1_MAX_DATE;
        this.fieldOneRefer = s_OPTION1_ATTRIBUTE;
        this.fieldOneLimits = s_OPTION1_LIMIT_VALUE;
        this.fieldOneChange = s_OPTION1_DECLARATION_VALUE;
        this.fieldOneMapping = s_OPTION1_DECLARATION_READONLY;
        // Option two follows option one's pattern but has no data type, so its parameter list is
        // one shorter than option one's.
        this.fieldTwoLabel = s_OPTION2_DISPLAY_TEXT;
        this.fieldTwoType = s_OPTION2_CONTROL_TYPE;
        this.fieldTwoDateFrom = s_OPTION2_MIN_DATE;
        this.fieldTwoDateTo = s_OPTION2_MAX_DATE;
        this.fieldTwoRefer = s_OPTION2_ATTRIBUTE;
        this.fieldTwoLimits = s_OPTION2_LIMIT_VALUE;
        this.fieldTwoChange = s_OPTION2_DECLARATION_VALUE;
        this.fieldTwoMapping = s_OPTION2_DECLARATION_READONLY;
        // The option three block matches option two's in layout and field roles.
        this.fieldThreeLabel = s_OPTION3_DISPLAY_TEXT;
        this.fieldThreeType = s_OPTION3_CONTROL_TYPE;
        this.fieldThreeDateFrom = s_OPTION3_MIN_DATE;
        this.fieldThreeDateTo = s_OPTION3_MAX_DATE;
        this.fieldThreeRefer = s_OPTION3_ATTRIBUTE;
        this.fieldThreeLimits = s_OPTION3_LIMIT_VALUE;
        this.fieldThreeChange = s_OPTION3_DECLARATION_VALUE;
        this.fieldThreeMapping = s_OPTION3_DECLARATION_READONLY;
        // The option four block completes the option fields. Its type, attribute and limit fields
        // are public, while its label, dates and declaration values are reached through getters.
        this.fieldFourLabel = s_OPTION4_DISPLAY_TEXT;
        this.fieldFourType = s_OPTION4_CONTROL_TYPE;
        this.fieldFourDateFrom = s_OPTION4_MIN_DATE;
        this.fieldFourDateTo = s_OPTION4_MAX_DATE;
        this.fieldFourRefer = s_OPTION4_ATTRIBUTE;
        this.fieldFourLimits = s_OPTION4_LIMIT_VALUE;
        this.fieldFourChange = s_OPTION4_DECLARATION_VALUE;
        this.fieldFourMapping = s_OPTION4_DECLARATION_READONLY;
        // The impact, limit-checking, formula and zero-on-negative columns are kept as given.
        // formulaFields is public, but dependentFields, from s_REFRESH_CHILD, is private and read
        // through getDependentFields.
        this.controlCode = s_SUBCOMP_IMPACT;
        this.limitCheck = s_LIMIT_CHECKING;
        this.formula = s_CALC_VALUE;
        this.formulaFields = s_CALC_VALUE_DEPENDANT_CONTROL;
        this.dependentFields = s_REFRESH_CHILD;
        this.nonNegative = s_ZERO_ON_NEGATIVE;
        this.checkedFlag = n_80EE_CONFIRM;
        this.refField = c_OPTION;
        this.fieldOneHidden = s_OPTION1_DISPLAY_HIDE;
        // cityCode comes from s_CITY_VALUE, which arrives among the option-four and impact
        // parameters rather than beside the landlords.
        this.cityCode = s_CITY_VALUE;
        // The landlord slots are filled one to four in order, even though the constructor receives
        // slots one and two early and slots three and four at the end. A slot that holds no
        // landlord keeps whatever argument was passed.
        this.landlord1Name = s_NAME;
        this.landlord1Pan = s_PAN;
        this.landlord1Address = s_ADDRESS;
        this.landlord2Name = s_NAME2;
        this.landlord2Pan = s_PAN2;
        this.landlord2Address = s_ADDRESS2;
        this.landlord3Name = s_NAME3;
        this.landlord3Pan = s_PAN3;
        this.landlord3Address = s_ADDRESS3;
        this.landlord4Name = s_NAME4;
        this.landlord4Pan = s_PAN4;
        this.landlord4Address = s_ADDRESS4;
    }

    /**
     * Each getter returns its private field exactly as the constructor stored it, with no trimming
     * or defaulting, so a null or empty argument comes back unchanged.
     */
    public final String getLookupCode() {
        return lookupCode;
    }

    public final String getDateFrom() {
        return dateFrom;
    }

    public final String getDateTo() {
        return dateTo;
    }

    public final String getHasDependents() {
        return hasDependents;
    }

    /**
     * getHiddenFlag returns the n_DEPENDANT column's value.
     */
    public final String getHiddenFlag() {
        return hiddenFlag;
    }

    public final String getOptionSource() {
        return optionSource;
    }

    public final String getAge() {
        return age;
    }

    /**
     * getLoadFlag returns s_VALUE_TYPE and getTotalValue returns s_DEFAULT_VALUE, as their fields
     * were assigned.
     */
    public final String getLoadFlag() {
        return loadFlag;
    }

    public final String getTotalValue() {
        return totalValue;
    }

    public final String getDateValue() {
        return dateValue;
    }

    /**
     * These four getters return the saved values in the same order as the value columns.
     */
    public final String getValue() {
        return value;
    }

    public final String getValueTwo() {
        return valueTwo;
    }

    public final String getValueThree() {
        return valueThree;
    }

    public final String getValueFour() {
        return valueFour;
    }

    /**
     * The option-one getters cover only the private parts of the block; its type, attribute, limit
     * and hide flag are public fields.
     */
    public final String getFieldOneLabel() {
        return fieldOneLabel;
    }

    public final String getValueType() {
        return valueType;
    }

    public final String getFieldOneDateFrom() {
        return fieldOneDateFrom;
    }

    public final String getFieldOneDateTo() {
        return fieldOneDateTo;
    }

    /**
     * getFieldOneChange returns the declaration value and getFieldOneMapping returns the
     * declaration-readonly flag. The later options use the same pairing.
     */
    public final String getFieldOneChange() {
        return fieldOneChange;
    }

    public final String getFieldOneMapping() {
        return fieldOneMapping;
    }

    public final String getFieldTwoLabel() {
        return fieldTwoLabel;
    }

    public final String getFieldTwoDateFrom() {
        return fieldTwoDateFrom;
    }

    public final String getFieldTwoDateTo() {
        return fieldTwoDateTo;
    }

    public final String getFieldTwoChange() {
        return fieldTwoChange;
    }

    public final String getFieldTwoMapping() {
        return fieldTwoMapping;
    }

    public final String getFieldThreeLabel() {
        return fieldThreeLabel;
    }

    public final String getFieldThreeDateFrom() {
        return fieldThreeDateFrom;
    }

    public final String getFieldThreeDateTo() {
        return fieldThreeDateTo;
    }

    public final String getFieldThreeChange() {
        return fieldThreeChange;
    }

    public final String getFieldThreeMapping() {
        return fieldThreeMapping;
    }

    public final String getFieldFourLabel() {
        return fieldFourLabel;
    }

    public final String getFieldFourDateFrom() {
        return fieldFourDateFrom;
    }

    public final String getFieldFourDateTo() {
        return fieldFourDateTo;
    }

    public final String getFieldFourChange() {
        return fieldFourChange;
    }

    public final String getFieldFourMapping() {
        return fieldFourMapping;
    }

    /**
     * getDependentFields returns the s_REFRESH_CHILD text unsplit, so any list inside it must be
     * parsed by the caller.
     */
    public final String getDependentFields() {
        return dependentFields;
    }
}
