package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the tax computation screen's
 * table (TaxComputation, module 2; module 4 without a pay date: the table as a PDF in Base64) and the investment declarations (TaxComponents, module 1: the
 * components; BaseServer, modules 2 and 5: a component's form and its notes, module 3: its
 * submit; Api, module 7: the saved declarations), and the computation by pay date (TaxComputation, modules 3, 4 and 5: the pay dates
 * that payroll has run, the computation at a pay date, split into what was paid up to it and what
 * is projected for the rest of the year, and that as a PDF; TaxComputationMonth, modules 3, 6, 4
 * and 5 likewise: the pay dates with the employee's details and their titles, and the month's
 * computation by section, with this month's share, the year to date and the year's total), and
 * Form 16 (TaxForm, module 1: the years, then a year's quarters that payroll has run through;
 * DownloadForm16, module 3: a quarter's certificate of the tax deducted, as a PDF), and the tax
 * documents (TaxDownloads, module 1: a computation a pay date that payroll has run; 2: one of
 * them, as a PDF in Base64), the rent by month with its landlords (Api, module 2: the form,
 * 5: its notes, 3: a month's or the year's rent), the house properties declared on a grid (Service, module 12: the
 * grid with its totals, 5: its notes, 11: a delete; Tax, module 8: the form, 10: a property's save), and the regime calculator (Tax, module 11: the
 * form from the user's year, 12: both regimes worked out, 13: the option chosen). Each employee
 * has the year's pay components, declared amounts, rent and chosen regime, kept in memory; the
 * computation is worked out from them under the chosen regime (the new one where none is chosen):
 * gross salary, deductions (the standard deduction, and under the old regime the declared ones,
 * each within its limits, and the rent's exemption), taxable income, the tax of each slab, the
 * rebate, the cess and the tax payable.
 * It answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class TaxServices {

    /** The financial year computed. */
    private static final String YEAR = "2026-27";

    /** The structure an employee starts with: kind (I income, D deduction), description, yearly amount. */
    private static final String[][] SALARY = {
            {"I", "Basic", "720000"},
            {"I", "House Rent Allowance", "360000"},
            {"I", "Special Allowance", "420000"},
            {"D", "Employer NPS u/s 80CCD(2)", "72000"},
    };

    /** The standard deduction from salary. */
    private static final long STANDARD_DEDUCTION = 75000;

    /** The slabs: upper limit of taxable income (0 for no limit), rate in percent. */
    private static final long[][] SLABS = {
            {400000, 0}, {800000, 5}, {1200000, 10}, {1600000, 15}, {2000000, 20}, {2400000, 25}, {0, 30},
    };

    /** Taxable income up to which the rebate (u/s 87A, at most REBATE) takes the slab tax away. */
    private static final long REBATE_LIMIT = 1200000;
    private static final long REBATE = 60000;

    /** The old regime (which allows the declared deductions): its slabs, standard deduction and rebate. */
    private static final long[][] OLD_SLABS = {{250000, 0}, {500000, 5}, {1000000, 20}, {0, 30}};
    private static final long OLD_STANDARD_DEDUCTION = 50000;
    private static final long OLD_REBATE_LIMIT = 500000;
    private static final long OLD_REBATE = 12500;

    /** Each user's option in the regime calculator: "Y" the new regime (where none is chosen), "N" the old one. */
    public static final Map<String, String> regimes = new HashMap<>();

    /** The health and education cess, in percent of the tax after rebate. */
    private static final long CESS = 4;

    /** Each user's components for the year: kind, description, amount (a user without any gets SALARY). */
    public static final Map<String, List<String[]>> components = new HashMap<>();

    /**
     * The components an employee declares: id, short code, description, the component's limit
     * (0 for none), house grid flag; then its sub-components: id, description, limit (0 for none).
     */
    static final String[][][] DECLARATIONS = {
            {{"1", "80C", "Section 80C", "150000", "N"}, {"1", "Life Insurance Premium", "0"},
                    {"2", "Public Provident Fund", "0"}, {"3", "Equity Linked Savings Scheme", "0"}},
            {{"2", "80D", "Section 80D", "0", "N"}, {"1", "Medical Insurance - Self and Family", "25000"},
                    {"2", "Medical Insurance - Parents", "50000"}},
    };

    /** The keys of a form row that the app reads; those a row doesn't set are empty. */
    private static final String[] ROW_KEYS = ("n_COMP_ID n_SUBCOMP_ID s_COMP_SHORT_CODE s_SUBCOMP_DESCRIPTION n_LIMIT "
            + "s_LIMIT_APPLICABLE n_SUBCOMP_LIMIT s_ALLOW_LIMIT s_AGE_FLAG s_AGEVALUE s_CONTROL_TYPE s_DDL_VALUE "
            + "s_DATE_FLAG s_MIN_DATE s_MAX_DATE s_POSTBACK n_DEPENDANT s_EXCEPTION_LIST s_FORMULA s_FORMULA_DESC "
            + "s_SAVED_VALUE i_AGE s_VALUE_TYPE s_DEFAULT_VALUE s_DATA_TYPE s_NAME s_PAN s_ADDRESS s_NAME2 s_PAN2 "
            + "s_ADDRESS2 s_DATE_DESCRIPTION s_AGE_DESCRIPTION s_DATE_VALUE s_VALUE s_VALUE_TWO s_VALUE_THREE "
            + "s_VALUE__FOUR s_CITY_VALUE s_SUBCOMP_IMPACT s_LIMIT_CHECKING s_CALC_VALUE "
            + "s_CALC_VALUE_DEPENDANT_CONTROL s_REFRESH_CHILD s_ZERO_ON_NEGATIVE").split(" ");

    /** The option fields' keys (s_OPTION1_... to s_OPTION4_...), empty: the rows have no option fields. */
    private static final String[] OPTION_KEYS = ("DISPLAY_TEXT CONTROL_TYPE DATATYPE DATASOURCE MIN_DATE MAX_DATE "
            + "ATTRIBUTE LIMIT_VALUE DECLARATION_VALUE DECLARATION_READONLY").split(" ");

    /** The rent component: id, short code, description; its sub-components are the year's months. */
    private static final String[] RENT = {"6", "HRA", "House Rent Allowance"};

    /** The rent submit's fields that are stored, and the keys of the form row that show them. */
    private static final String[] RENT_FIELDS = ("value city landlordOneName landlordOneAddress landlordOnePan "
            + "landlordTwoName landlordTwoAddress landlordTwoPan").split(" ");
    private static final String[] RENT_KEYS = "s_SAVED_VALUE s_CITY_VALUE s_NAME s_ADDRESS s_PAN s_NAME2 s_ADDRESS2 s_PAN2".split(" ");

    /** The house property component (its rows are declared on a grid): id, short code, description. */
    private static final String[] HOUSE = {"4", "HP", "Income from House Property"};

    /** The house property form's fields: id, description, data type (S text, N number), column. */
    private static final String[][] HOUSE_FIELDS = {
            {"1", "Address of the Property", "S", "VC_ADDRESS"}, {"2", "Annual Rent Received", "N", "N_RENT"},
            {"3", "Interest on Housing Loan", "N", "N_INTEREST"},
    };

    /** Each user's house properties: the HOUSE_FIELDS' columns and N_ID, by N_ID. */
    public static final Map<String, Map<String, JSONObject>> houses = new HashMap<>();

    /** The last N_ID given to a house property. */
    private static int houseIds;

    /** Each user's rent by month (0 for April): the RENT_FIELDS' values. */
    public static final Map<String, Map<Integer, String[]>> rents = new HashMap<>();

    /** Each user's declared amounts, by component and sub-component ("1#2"). */
    public static final Map<String, Map<String, String>> declared = new HashMap<>();

    /** A form row's keys set over its own (a date flag, say), by component#sub-component. */
    public static final Map<String, JSONObject> rowKeys = new HashMap<>();

    /** Each user's declared dates (S_Date) that are not empty, by component#sub-component. */
    public static final Map<String, Map<String, String>> dates = new HashMap<>();

    /** The pay dates that payroll has run: the last day of each month from April 2026, this many. */
    private static final int MONTHS_RUN = 8;

    /** The computations asked for: user, the request's employee id and company id. */
    public static final List<String[]> asked = new ArrayList<>();

    private TaxServices() {
    }

    static void register() {
        StandInServer.register("TaxComputation#2", TaxServices::computation);
        StandInServer.register("TaxComputation#3", TaxServices::payDates);
        StandInServer.register("TaxComputation#4", (request, token) -> request.has("payDate")
                ? payDateComputation(request, token) : computationPdf(request, token));
        StandInServer.register("TaxComputation#5", TaxServices::payDateComputationPdf);
        StandInServer.register("TaxComputationMonth#3", TaxServices::monthPayDates);
        StandInServer.register("TaxComputationMonth#6", TaxServices::employeeTitles);
        StandInServer.register("TaxComputationMonth#4", TaxServices::monthComputation);
        StandInServer.register("TaxComputationMonth#5", TaxServices::monthComputationPdf);
        StandInServer.register("TaxForm#1", TaxServices::form16Periods);
        StandInServer.register("DownloadForm16#3", TaxServices::form16);
        StandInServer.register("TaxDownloads#1", TaxServices::documents);
        StandInServer.register("TaxDownloads#2", TaxServices::document);
        StandInServer.register("TaxComponents#1", TaxServices::declarationComponents);
        StandInServer.register("BaseServer#2", TaxServices::declarationForm);
        StandInServer.register("BaseServer#5", TaxServices::declarationNotes);
        StandInServer.register("BaseServer#3", TaxServices::declare);
        StandInServer.register("Api#7", TaxServices::savedDeclarations);
        StandInServer.register("Tax#11", TaxServices::calculator);
        StandInServer.register("Tax#12", TaxServices::recalculate);
        StandInServer.register("Tax#13", TaxServices::chooseRegime);
        StandInServer.register("Api#2", TaxServices::rentForm);
        StandInServer.register("Api#5", TaxServices::rentNotes);
        StandInServer.register("Api#3", TaxServices::declareRent);
        StandInServer.register("Service#12", TaxServices::houseGrid);
        StandInServer.register("Service#5", TaxServices::houseNotes);
        StandInServer.register("Tax#8", TaxServices::houseForm);
        StandInServer.register("Tax#10", TaxServices::declareHouse);
        HomeServices.page("E100 M200 E300", "Tax", "ICN_TAX_L2", "Tax Declaration", "Tax_Declaration", "ICN_TAX_DECLARATION");
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Tax Computation by Period", "Tax_Computation_V1", "ICN_TAX_COMPUTATION");
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Monthly Tax Computation", "Tax_Computation_V1_Month", "ICN_TAX_COMPUTATION");
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Form 16", "INEDGE_FORM16", "ICN_FORM16");
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Tax Regime Calculator", "Ne_Rate_Tax_Calculator", "ICN_TAX_COMPUTATION");
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Tax Documents", "INEDGE_TAX_COMPUTATION", "ICN_TAX_COMPUTATION");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** A line of the table: description, total, bold, hide the total, its sub-components. */
    private static JSONObject line(String description, long total, boolean bold, JSONArray parts) throws Exception {
        return new JSONObject().put("description", description).put("total", String.valueOf(total))
                .put("bold", bold ? "Y" : "N").put("templatE_ID", "").put("s_HIDE_VALUE", "N").put("sub_Component", parts);
    }

    private static JSONObject part(String description, long total) throws Exception {
        return new JSONObject().put("description", description).put("total", String.valueOf(total));
    }

    /** The computation of the user's year; no components give an empty table. */
    static Object computation(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> rows;
        synchronized (components) {
            asked.add(new String[]{userId, request.optString("empId"), request.optString("companyId")});
            rows = new ArrayList<>(components.computeIfAbsent(userId, id -> new ArrayList<>(List.of(SALARY))));
        }
        boolean old = oldRegime(userId);
        if (!rows.isEmpty() && old) {
            rows.addAll(declaredDeductions(userId));
        }
        JSONArray data = new JSONArray();
        if (!rows.isEmpty()) {
            long gross = 0;
            long deductions = old ? OLD_STANDARD_DEDUCTION : STANDARD_DEDUCTION;
            JSONArray income = new JSONArray();
            JSONArray deducted = new JSONArray().put(part("Standard Deduction", deductions));
            for (String[] row : rows) {
                long amount = Long.parseLong(row[2]);
                if (row[0].equals("I")) {
                    gross += amount;
                    income.put(part(row[1], amount));
                } else {
                    deductions += amount;
                    deducted.put(part(row[1], amount));
                }
            }
            long taxable = Math.max(0, gross - deductions);
            JSONArray slabs = new JSONArray();
            long tax = slabTax(taxable, old, slabs);
            long rebate = rebate(taxable, tax, old);
            long cess = Math.round((tax - rebate) * CESS / 100.0);
            data.put(line("Gross Salary", gross, false, income))
                    .put(line("Less: Deductions", deductions, false, deducted))
                    .put(line("Taxable Income", taxable, true, new JSONArray()))
                    .put(line("Tax on Taxable Income", tax, false, slabs))
                    .put(line("Less: Rebate u/s 87A", rebate, false, new JSONArray()))
                    .put(line("Health and Education Cess @ " + CESS + "%", cess, false, new JSONArray()))
                    .put(line("Total Tax Payable", tax - rebate + cess, true, new JSONArray()));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("heading", "Tax Computation for FY " + YEAR)
                .put("enableDownload", data.length() > 0 ? "Y" : "N").put("data", data));
    }

    /** Whether the user chose the old regime in the calculator. */
    private static boolean oldRegime(String userId) {
        synchronized (regimes) {
            return regimes.getOrDefault(userId, "Y").equals("N");
        }
    }

    /** The tax of the regime's slabs on the taxable income, with a part a slab. */
    private static long slabTax(long taxable, boolean old, JSONArray parts) throws Exception {
        long tax = 0;
        long from = 0;
        for (long[] slab : old ? OLD_SLABS : SLABS) {
            long upTo = slab[0] == 0 || taxable < slab[0] ? taxable : slab[0];
            if (upTo > from) {
                long slabTax = (upTo - from) * slab[1] / 100;
                tax += slabTax;
                parts.put(part((from + 1) + " - " + upTo + " @ " + slab[1] + "%", slabTax));
            }
            from = slab[0];
            if (slab[0] == 0 || taxable <= slab[0]) {
                break;
            }
        }
        return tax;
    }

    /** The regime's rebate u/s 87A of the slab tax. */
    private static long rebate(long taxable, long tax, boolean old) {
        return taxable <= (old ? OLD_REBATE_LIMIT : REBATE_LIMIT) ? Math.min(tax, old ? OLD_REBATE : REBATE) : 0;
    }

    /** The tax payable under the regime: slab tax, less the rebate, with the cess. */
    private static long payable(long taxable, boolean old) throws Exception {
        long tax = slabTax(taxable, old, new JSONArray());
        long rebate = rebate(taxable, tax, old);
        return tax - rebate + Math.round((tax - rebate) * CESS / 100.0);
    }

    /** The component of that id, or null. */
    private static String[][] declaration(String componentId) {
        for (String[][] component : DECLARATIONS) {
            if (component[0][0].equals(componentId)) {
                return component;
            }
        }
        return null;
    }

    /** The user's declared amounts of each component, each within its limits, as deduction rows. */
    private static List<String[]> declaredDeductions(String userId) {
        List<String[]> rows = new ArrayList<>();
        synchronized (declared) {
            Map<String, String> amounts = declared.getOrDefault(userId, Map.of());
            for (String[][] component : DECLARATIONS) {
                long total = 0;
                for (int i = 1; i < component.length; i++) {
                    long amount = Long.parseLong(amounts.getOrDefault(component[0][0] + "#" + component[i][0], "0"));
                    long limit = Long.parseLong(component[i][2]);
                    total += limit == 0 ? amount : Math.min(amount, limit);
                }
                long limit = Long.parseLong(component[0][3]);
                if (total > 0) {
                    rows.add(new String[]{"D", component[0][2], String.valueOf(limit == 0 ? total : Math.min(total, limit))});
                }
            }
        }
        long exemption = hraExemption(userId);
        if (exemption > 0) {
            rows.add(new String[]{"D", "HRA Exemption u/s 10(13A)", String.valueOf(exemption)});
        }
        return rows;
    }

    /**
     * The exemption of the rent paid, month by month: the least of the month's house rent
     * allowance, the rent less a tenth of the month's basic pay, and half (Metro) or 40% of it.
     */
    private static long hraExemption(String userId) {
        long basic = 0;
        long hra = 0;
        synchronized (components) {
            for (String[] row : components.getOrDefault(userId, List.of(SALARY))) {
                basic += row[1].equals("Basic") ? Long.parseLong(row[2]) : 0;
                hra += row[1].equals("House Rent Allowance") ? Long.parseLong(row[2]) : 0;
            }
        }
        long exemption = 0;
        synchronized (rents) {
            for (String[] rent : rents.getOrDefault(userId, Map.of()).values()) {
                long paid = rent[0].isEmpty() ? 0 : (long) Double.parseDouble(rent[0]);
                long share = basic / 12 * (rent[1].equals("Metro") ? 50 : 40) / 100;
                exemption += Math.max(0, Math.min(hra / 12, Math.min(paid - basic / 120, share)));
            }
        }
        return exemption;
    }

    /** A row of the regime calculator's form: id, short code, name, header type, parent id, its group's code, value. */
    private static JSONObject calculatorRow(int id, String code, String name, String type, int parent, String group, long value)
            throws Exception {
        JSONObject row = new JSONObject();
        for (String key : ("VC_UPDATED_BY DT_UPDATED_DATE VC_DESCRIPTION C_DISPLAY_TYPE C_COMPONENT_TYPE C_ALLOW_NEG VC_FORMULA "
                + "VC_NEWRATE_FORMULA VC_FORMULA_ONBLUR VC_VAL_FORMULA VC_COMPLAN_CODE VC_SALARYFIXED_CODE VC_TAXDECLARATION_CODE").split(" ")) {
            row.put(key, "");
        }
        return row.put("N_ID", String.valueOf(id)).put("VC_SHORT_CODE", code).put("VC_DISPLAY_NAME", name).put("VC_HEADER_TYPE", type)
                .put("N_PARENT_ID", String.valueOf(parent)).put("VC_TAXCOMP_CODE", group).put("C_ALLOW_EDIT", "N").put("C_ACTIVE", "Y")
                .put("N_DISPLAY_ORDER", String.valueOf(id)).put("VC_FINYEAR", YEAR).put("N_VALUE", value < 0 ? "" : String.valueOf(value));
    }

    /** The lines that the calculator compares under both regimes: short code, name. */
    private static final String[][] COMPARED = {{"GROSS", "Gross Salary"}, {"DEDUCTIONS", "Deductions"},
            {"TAXABLE", "Taxable Income"}, {"TAX", "Tax Payable"}};

    /**
     * The regime calculator's form from the user's year: the compared lines (filled by module 12),
     * the income (INC...) and the deductions that both regimes allow (ALL...) or only the old one
     * (OLD...); the option chosen, and what choosing one means.
     */
    static Object calculator(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < COMPARED.length; i++) {
            rows.put(calculatorRow(i + 1, COMPARED[i][0], COMPARED[i][1], "G", 0, COMPARED[i][0], -1));
        }
        rows.put(calculatorRow(10, "INCOME", "Salary", "H", 0, "", -1)).put(calculatorRow(20, "DECLARED", "Exemptions and Deductions", "H", 0, "", -1));
        List<String[]> lines;
        synchronized (components) {
            lines = new ArrayList<>(components.computeIfAbsent(userId, id -> new ArrayList<>(List.of(SALARY))));
        }
        int salaryLines = lines.size();
        lines.addAll(declaredDeductions(userId));
        for (int i = 0; i < lines.size(); i++) {
            String[] line = lines.get(i);
            String code = line[0].equals("I") ? "INC" : i < salaryLines ? "ALL" : "OLD";
            rows.put(calculatorRow(100 + i, code + i, line[1], "D", line[0].equals("I") ? 10 : 20, "", Long.parseLong(line[2])));
        }
        JSONObject option;
        synchronized (regimes) {
            option = new JSONObject().put("ENABLE_SUBMIT", "Y").put("RATE_OPTION", regimes.getOrDefault(userId, "Y")).put("SHOW_OPTION", "Y")
                    .put("TAX_OPTION_TEXT", "Old regime ~ new regime for FY " + YEAR + ": choose one");
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject()
                .put("TaxComponent", new JSONObject().put("Table", rows))
                .put("TaxConfiguration", new JSONObject().put("Table", new JSONArray().put(option)))
                .put("ConfirmationMessage", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_MESSAGE", "The option chosen applies to the tax of FY " + YEAR)))));
    }

    /** Both regimes worked out from the form's values: each compared line as "old~new". */
    static Object recalculate(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        long gross = 0;
        long both = 0;
        long oldOnly = 0;
        JSONArray values = request.getJSONArray("TY_TAX_CALCULATOR");
        for (int i = 0; i < values.length(); i++) {
            String code = values.getJSONObject(i).getString("VC_SHORT_CODE");
            String value = values.getJSONObject(i).getString("N_VALUE");
            long amount = value.isEmpty() ? 0 : Long.parseLong(value);
            gross += code.startsWith("INC") ? amount : 0;
            both += code.startsWith("ALL") ? amount : 0;
            oldOnly += code.startsWith("OLD") ? amount : 0;
        }
        long[] deductions = {OLD_STANDARD_DEDUCTION + both + oldOnly, STANDARD_DEDUCTION + both};
        long[] taxable = {Math.max(0, gross - deductions[0]), Math.max(0, gross - deductions[1])};
        long[][] lines = {{gross, gross}, deductions, taxable, {payable(taxable[0], true), payable(taxable[1], false)}};
        JSONArray table = new JSONArray();
        for (int i = 0; i < COMPARED.length; i++) {
            table.put(new JSONObject().put("VC_SHORT_CODE", COMPARED[i][0]).put("Column1", lines[i][0] + "~" + lines[i][1]));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /** The option chosen ("Y" the new regime, "N" the old one) is stored; the computation follows it. */
    static Object chooseRegime(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String option = request.optString("RATE_OPTION");
        if (userId == null || !option.matches("[YN]")) {
            return capitalReply(userId, "Choose the new or the old regime");
        }
        synchronized (regimes) {
            regimes.put(userId, option);
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Message", new JSONArray().put(new JSONObject()
                .put("AlertMsg", (option.equals("Y") ? "New" : "Old") + " regime chosen for FY " + YEAR))));
    }

    /** The components to declare (TaxItemClickListener opens each with these values). */
    static Object declarationComponents(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray list = new JSONArray();
        for (String[][] component : DECLARATIONS) {
            list.put(new JSONObject().put("n_COMP_ID", component[0][0]).put("s_CODE", component[0][1])
                    .put("s_DESCRIPTION", component[0][2]).put("s_COMP_DESCRIPTION", component[0][2])
                    .put("s_ALLOW_LIMIT", component[0][3].equals("0") ? "N" : "Y").put("n_LIMIT", component[0][3])
                    .put("taxType", "I").put("s_HOUSE_GRID_FLAG", component[0][4])
                    .put("acknowledgementNotes", "").put("acknowledgementCheckBoxText", ""));
        }
        list.put(new JSONObject().put("n_COMP_ID", HOUSE[0]).put("s_CODE", HOUSE[1]).put("s_DESCRIPTION", HOUSE[2])
                .put("s_COMP_DESCRIPTION", HOUSE[2]).put("s_ALLOW_LIMIT", "N").put("n_LIMIT", "0").put("taxType", "I")
                .put("s_HOUSE_GRID_FLAG", "Y").put("acknowledgementNotes", "").put("acknowledgementCheckBoxText", ""));
        list.put(new JSONObject().put("n_COMP_ID", RENT[0]).put("s_CODE", RENT[1]).put("s_DESCRIPTION", RENT[2])
                .put("s_COMP_DESCRIPTION", RENT[2]).put("s_ALLOW_LIMIT", "N").put("n_LIMIT", "0").put("taxType", "TYPE 2")
                .put("s_HOUSE_GRID_FLAG", "N").put("acknowledgementNotes", "").put("acknowledgementCheckBoxText", ""));
        return reply(userId).put("requestDetails", list);
    }

    /** A component's form: one numeric amount a sub-component, showing what the user declared. */
    static Object declarationForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[][] component = declaration(request.optString("componentId"));
        if (userId == null || component == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (declared) {
            Map<String, String> amounts = declared.getOrDefault(userId, Map.of());
            for (int i = 1; i < component.length; i++) {
                rows.put(blankRow().put("n_COMP_ID", component[0][0]).put("n_SUBCOMP_ID", component[i][0])
                        .put("s_COMP_SHORT_CODE", component[0][1]).put("s_SUBCOMP_DESCRIPTION", component[i][1])
                        .put("n_LIMIT", component[0][3]).put("n_SUBCOMP_LIMIT", component[i][2])
                        .put("s_ALLOW_LIMIT", component[i][2].equals("0") ? "N" : "Y").put("s_AGE_FLAG", "N")
                        .put("s_CONTROL_TYPE", "T").put("s_DATE_FLAG", "N").put("n_DEPENDANT", "0").put("s_POSTBACK", "N")
                        .put("s_VALUE_TYPE", "D").put("s_DATA_TYPE", "Numeric").put("s_LIMIT_CHECKING", "Y")
                        .put("s_SAVED_VALUE", amounts.getOrDefault(component[0][0] + "#" + component[i][0], "")));
                JSONObject keys = rowKeys.getOrDefault(component[0][0] + "#" + component[i][0], new JSONObject());
                for (String key : keys.keySet()) {
                    rows.getJSONObject(i - 1).put(key, keys.get(key));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("ageConfig", new JSONArray()).put("subComponentDetails", rows));
    }

    /** A form row with each key that the app reads, empty. */
    private static JSONObject blankRow() throws Exception {
        JSONObject row = new JSONObject();
        for (String key : ROW_KEYS) {
            row.put(key, "");
        }
        for (int option = 1; option <= 4; option++) {
            for (String key : OPTION_KEYS) {
                row.put("s_OPTION" + option + "_" + key, "");
            }
        }
        return row;
    }

    /** The rent month's description (0 for April 2026). */
    static String rentMonth(int month) {
        return YearMonth.of(2026, 4).plusMonths(month).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
    }

    /**
     * The rent form (its months are the component's sub-components, each showing what the user
     * declared for it), and the titles of its fields with the cities to pick from.
     */
    static Object rentForm(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("componentId").equals(RENT[0]) || !request.has("taxType")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (rents) {
            Map<Integer, String[]> months = rents.getOrDefault(userId, Map.of());
            for (int month = 0; month < 12; month++) {
                JSONObject row = blankRow().put("n_COMP_ID", RENT[0]).put("n_SUBCOMP_ID", String.valueOf(month + 1))
                        .put("s_COMP_SHORT_CODE", RENT[1]).put("s_SUBCOMP_DESCRIPTION", rentMonth(month)).put("n_LIMIT", "0")
                        .put("n_SUBCOMP_LIMIT", "0").put("s_ALLOW_LIMIT", "N").put("s_DATA_TYPE", "Numeric");
                String[] rent = months.getOrDefault(month, new String[RENT_FIELDS.length]);
                for (int i = 0; i < RENT_FIELDS.length; i++) {
                    row.put(RENT_KEYS[i], rent[i] == null ? "" : rent[i]);
                }
                rows.put(row);
            }
        }
        JSONObject titles = new JSONObject().put("s_CITY_FLAG", "Y").put("s_CITY_LIST", "Metro|Metro,Non-Metro|Non-Metro")
                .put("s_LANDLORD1_APPLICABLE", "Y").put("s_LANDLORD2_APPLICABLE", "Y");
        String[] texts = {"CITY City", "MONTH Month", "DECLARATION Rent Paid", "LANDLORD1 Landlord 1 Name", "LANDLORD1_ADDRESS Landlord 1 Address",
                "LANDLORD1_PAN Landlord 1 PAN", "LANDLORD2 Landlord 2 Name", "LANDLORD2_ADDRESS Landlord 2 Address", "LANDLORD2_PAN Landlord 2 PAN",
                "LANDLORD4 Landlord 4 Name", "LANDLORD4_PAN Landlord 4 PAN"};
        for (String text : texts) {
            titles.put("s_" + text.substring(0, text.indexOf(' ')) + "_DISPLAY_TEXT", text.substring(text.indexOf(' ') + 1));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("subComponentDetails", rows)
                .put("taxRentTitleConfig", new JSONArray().put(titles)));
    }

    /** The rent's notes: the share of basic pay that the exemption may reach, by city. */
    static Object rentNotes(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("componentId").equals(RENT[0])) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONObject().put("header", RENT[2])
                .put("details", new JSONArray().put(new JSONObject().put("s_TOOLTIP", "Metro: up to 50% of basic pay"))
                        .put(new JSONObject().put("s_TOOLTIP", "Non-Metro: up to 40% of basic pay"))));
    }

    /** A month's rent and landlords are stored; with BulkCopy "Y", for every month of the year. */
    static Object declareRent(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("landlordOneName")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] rent = new String[RENT_FIELDS.length];
        for (int i = 0; i < RENT_FIELDS.length; i++) {
            rent[i] = request.optString(RENT_FIELDS[i]);
        }
        int month = Integer.parseInt(request.getString("subComponentId")) - 1;
        synchronized (rents) {
            Map<Integer, String[]> months = rents.computeIfAbsent(userId, id -> new HashMap<>());
            for (int m = 0; m < 12; m++) {
                if (m == month || request.optString("BulkCopy").equals("Y")) {
                    months.put(m, rent);
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject()
                .put("responseMessage", "Rent declaration saved").put("redirectScreen", "Dashboard"));
    }

    /**
     * The user's house properties as the grid's rows (a card a property with its fields), and the
     * totals: the rent, the interest, and the income from house property (the rent less its
     * standard deduction of 30%, less the interest).
     */
    static Object houseGrid(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("role") || request.has("refNo")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONArray grids = new JSONArray();
        JSONArray fields = new JSONArray();
        long rent = 0;
        long interest = 0;
        synchronized (houses) {
            for (JSONObject house : houses.getOrDefault(userId, Map.of()).values()) {
                grids.put(new JSONObject().put("N_ID", house.getString("N_ID")));
                for (String[] field : HOUSE_FIELDS) {
                    fields.put(new JSONObject().put("N_ID", house.getString("N_ID")).put("S_DESCRIPTION", field[1])
                            .put("Value", house.optString(field[3])).put("N_ORDER", field[0]));
                }
                rent += Long.parseLong(house.optString("N_RENT", "0"));
                interest += Long.parseLong(house.optString("N_INTEREST", "0"));
            }
        }
        JSONArray totals = new JSONArray()
                .put(new JSONObject().put("Description", "Total Rent Received").put("Value", String.valueOf(rent)))
                .put(new JSONObject().put("Description", "Total Interest on Housing Loan").put("Value", String.valueOf(interest)))
                .put(new JSONObject().put("Description", "Net Income").put("Value", String.valueOf(rent * 7 / 10 - interest)));
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Table", grids).put("Table1", fields).put("Table2", totals));
    }

    /** The house property component's notes. */
    static Object houseNotes(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("componentId").equals(HOUSE[0])) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONObject().put("header", HOUSE[2])
                .put("details", new JSONArray().put(new JSONObject().put("s_TOOLTIP", "Let out: the rent less 30% and the interest"))));
    }

    /** A house property is deleted (house grid, Service module 11 {refNo}). */
    static Object deleteHouse(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("refNo")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        synchronized (houses) {
            houses.getOrDefault(userId, new HashMap<>()).remove(request.getString("refNo"));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("ResponseMessage", "House property deleted").put("RedirectScreen", "Dashboard"))));
    }

    /** The house property form's fields, and the user's properties (the form shows the one it edits). */
    static Object houseForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONArray fields = new JSONArray();
        for (String[] field : HOUSE_FIELDS) {
            JSONObject row = new JSONObject();
            for (String key : ("N_COMP_ID S_SHORT_NAME S_DATASOURCE S_ACTIVE S_MANDATORY S_INCLUDE_IN_TOTAL N_SIZE S_ALLOW_DUPLICATE "
                    + "S_COMPOSITE_KEY VC_MINDATE VC_MAXDATE VC_UPDATED_BY DT_UPDATED_DATE N_ORDERBY N_SELF_LIMIT N_LET_LIMIT N_DEFAULT_ROWS").split(" ")) {
                row.put(key, "");
            }
            fields.put(row.put("N_ID", field[0]).put("N_COMP_ID", HOUSE[0]).put("S_DESCRIPTION", field[1]).put("S_DATA_TYPE", field[2])
                    .put("S_CONTROL_TYPE", "T").put("S_COLUMN_NAME", field[3]).put("S_ACTIVE", "Y").put("S_MANDATORY", "Y"));
        }
        JSONArray saved = new JSONArray();
        synchronized (houses) {
            houses.getOrDefault(userId, Map.of()).values().forEach(saved::put);
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject()
                .put("Configuration", new JSONObject().put("Table", fields).put("Table1", saved))
                .put("CustomConfiguration", new JSONObject()));
    }

    /** A house property is stored: a new one (N_ID "0") gets the next N_ID, an edited one replaces its row. */
    static Object declareHouse(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TY_TAX_DECLARATION_LETOUT")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONObject house = request.getJSONArray("TY_TAX_DECLARATION_LETOUT").getJSONObject(0);
        synchronized (houses) {
            if (house.getString("N_ID").equals("0")) {
                house.put("N_ID", String.valueOf(++houseIds));
            }
            houses.computeIfAbsent(userId, id -> new java.util.TreeMap<>()).put(house.getString("N_ID"), house);
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("ResponseMessage", "House property saved").put("RedirectScreen", "Dashboard"))));
    }

    /** A component's notes: a header, and a line a sub-component with its limit. */
    static Object declarationNotes(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[][] component = declaration(request.optString("componentId"));
        if (userId == null || component == null) {
            return reply(null);
        }
        JSONArray details = new JSONArray();
        for (int i = 1; i < component.length; i++) {
            details.put(new JSONObject().put("s_TOOLTIP", component[i][1] + (component[i][2].equals("0") ? "" : ": up to " + component[i][2])));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("header", component[0][2]
                + (component[0][3].equals("0") ? "" : ", up to " + component[0][3] + " in all")).put("details", details));
    }

    /** A component's declaration: each sub-component's amount is stored (replacing the one before). */
    static Object declare(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray details = request.getJSONArray("taxDeclarationDetails");
        synchronized (declared) {
            Map<String, String> amounts = declared.computeIfAbsent(userId, id -> new HashMap<>());
            for (int i = 0; i < details.length(); i++) {
                JSONObject detail = details.getJSONObject(i);
                amounts.put(detail.getString("N_COMPONENT") + "#" + detail.getString("N_SUB_COMPONENT"), detail.getString("S_VALUE"));
                if (!detail.optString("S_Date").isEmpty()) {
                    dates.computeIfAbsent(userId, id -> new HashMap<>()).put(detail.getString("N_COMPONENT") + "#" + detail.getString("N_SUB_COMPONENT"), detail.getString("S_Date"));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject()
                .put("responseMessage", "Declaration saved").put("redirectScreen", "Dashboard"));
    }

    /** The reply envelope of the services that spell it with capitals. */
    private static JSONObject capitalReply(String userId, String refusal) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null || refusal != null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : refusal != null ? refusal : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The pay date of the year's month (0 for April). */
    private static String payDate(int month) {
        return YearMonth.of(2026, 4).plusMonths(month).atEndOfMonth().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
    }

    /** The pay dates that payroll has run, the newest first; the PDF can be downloaded. */
    static Object payDates(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONArray dates = new JSONArray();
        for (int month = MONTHS_RUN - 1; month >= 0; month--) {
            dates.put(new JSONObject().put("D_PAY_DATE", payDate(month)));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject()
                .put("Configuration", new JSONObject().put("Table2", dates))
                .put("DownloadFlag", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("PDF_Download_Flag", "Y")))));
    }

    /**
     * The year's computation at the request's pay date, as rows of description, paid up to it,
     * projected for the rest of the year, and the year's total: the salary lines are split by the
     * months run, the others have their total; then the tax deducted up to the pay date (its share
     * of the year's tax) and the balance. Null for a pay date that payroll hasn't run.
     */
    private static List<String[]> payDateRows(JSONObject request, JSONObject token) throws Exception {
        int months = 0;
        while (months < MONTHS_RUN && !payDate(months).equals(request.optString("payDate"))) {
            months++;
        }
        if (months == MONTHS_RUN) {
            return null;
        }
        months++;
        JSONArray lines = ((JSONObject) computation(request, token)).getJSONObject("requestDetails").getJSONArray("data");
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            boolean salary = line.getString("description").equals("Gross Salary");
            JSONArray parts = line.getJSONArray("sub_Component");
            for (int j = 0; salary && j < parts.length(); j++) {
                long total = Long.parseLong(parts.getJSONObject(j).getString("total"));
                rows.add(new String[]{parts.getJSONObject(j).getString("description"), String.valueOf(total * months / 12),
                        String.valueOf(total - total * months / 12), String.valueOf(total)});
            }
            long total = Long.parseLong(line.getString("total"));
            rows.add(new String[]{line.getString("description"), salary ? String.valueOf(total * months / 12) : "",
                    salary ? String.valueOf(total - total * months / 12) : "", String.valueOf(total)});
        }
        if (!rows.isEmpty()) {
            long tax = Long.parseLong(rows.get(rows.size() - 1)[3]);
            rows.add(new String[]{"Tax Deducted till " + request.getString("payDate"), String.valueOf(tax * months / 12), "", ""});
            rows.add(new String[]{"Balance Tax", "", String.valueOf(tax - tax * months / 12), ""});
        }
        return rows;
    }

    /** The computation at a pay date (payDateRows), with its column titles. */
    static Object payDateComputation(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        List<String[]> rows = userId == null ? null : payDateRows(request, token);
        if (rows == null) {
            return capitalReply(userId, "No payroll for that pay date");
        }
        JSONArray table = new JSONArray();
        for (String[] row : rows) {
            table.put(new JSONObject().put("DECRIPTION", row[0]).put("ACTUAL", row[1]).put("PROJECTED", row[2]).put("TAXABLE", row[3])
                    .put("VC_TYPE", "").put("SHOW", "Y").put("N_HEADER_ID", "").put("VC_BOLD", "N").put("VC_BEFORELINE", "N")
                    .put("VC_AFTERLINE", "N").put("VC_HIGHLIGHTS", "N").put("VC_DISPLAYZERO", "Y"));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject()
                .put("Configuration", new JSONObject().put("Table", new JSONArray()).put("Table1", table))
                .put("Headers", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("Header", "Description†Actual†Projected†Total")))
                        .put("Table1", new JSONArray().put(new JSONObject().put("Currency_Notes", "All amounts in INR")))));
    }

    /** The computation at a pay date as a PDF: a line a row. */
    static Object payDateComputationPdf(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        List<String[]> rows = userId == null ? null : payDateRows(request, token);
        if (rows == null) {
            return capitalReply(userId, "No payroll for that pay date");
        }
        List<String> lines = new ArrayList<>(List.of("Tax Computation for FY " + YEAR, "Employee " + userId + ", pay date " + request.getString("payDate"),
                "Description: Actual / Projected / Total"));
        for (String[] row : rows) {
            lines.add(row[0] + ": " + row[1] + " / " + row[2] + " / " + row[3]);
        }
        return Pdf.of(lines.toArray(new String[0]));
    }

    /** The employee's details that the monthly computation shows: column, title. */
    private static final String[][] EMPLOYEE_TITLES = {{"EMP_CODE", "Employee Code"}, {"EMP_NAME", "Employee Name"}, {"FIN_YEAR", "Financial Year"}};

    /** The pay dates that payroll has run (payDates), with the employee's details and the format of their titles. */
    static Object monthPayDates(JSONObject request, JSONObject token) throws Exception {
        Object reply = payDates(request, token);
        String userId = HomeServices.user(token);
        if (userId != null) {
            ((JSONObject) reply).getJSONObject("RequestDetails").getJSONObject("Configuration")
                    .put("Table", new JSONArray().put(new JSONObject().put("Column1", "1")))
                    .put("Table1", new JSONArray().put(new JSONObject().put("EMP_CODE", userId)
                            .put("EMP_NAME", StartServices.user(userId)[1]).put("FIN_YEAR", YEAR)));
        }
        return reply;
    }

    /** The titles of the employee's details (format 1). */
    static Object employeeTitles(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        JSONArray titles = new JSONArray();
        for (int i = 0; i < EMPLOYEE_TITLES.length; i++) {
            titles.put(new JSONObject().put("N_ID", String.valueOf(i + 1)).put("N_FORMAT_ID", request.optString("FORMATID"))
                    .put("S_COLUMN_NAME", EMPLOYEE_TITLES[i][0]).put("S_DESCRIPTION", EMPLOYEE_TITLES[i][1]).put("S_STATUS", "A")
                    .put("N_ORDER_BY", String.valueOf(i + 1)).put("VC_UPDATED_BY", "HR").put("DT_UPDATED_ON", "01 Apr 2026"));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("EmployeeHeaders", new JSONObject().put("Table", titles)));
    }

    /**
     * The month's computation at the request's pay date, by section (1 income, 2 deductions, 3
     * tax): description, this month's share, the year to date, the year's total. The salary lines
     * and the tax deducted have all three, the others the year's total. Null for a pay date that
     * payroll hasn't run.
     */
    private static List<String[]> monthRows(JSONObject request, JSONObject token) throws Exception {
        List<String[]> byPayDate = payDateRows(request, token);
        if (byPayDate == null) {
            return null;
        }
        int months = 1;
        while (!payDate(months - 1).equals(request.getString("payDate"))) {
            months++;
        }
        List<String[]> rows = new ArrayList<>();
        String section = "1";
        for (String[] row : byPayDate) {
            if (row[0].equals("Less: Deductions") || row[0].equals("Taxable Income")) {
                section = row[0].equals("Taxable Income") ? "3" : "2";
            }
            long total = row[3].isEmpty() ? 0 : Long.parseLong(row[3]);
            if (!row[1].isEmpty() && !row[3].isEmpty()) {
                rows.add(new String[]{section, row[0], String.valueOf(total / 12), row[1], row[3]});
            } else if (row[0].startsWith("Tax Deducted")) {
                long tax = Long.parseLong(byPayDate.get(byPayDate.size() - 3)[3]);
                rows.add(new String[]{section, "Tax Deducted", String.valueOf(tax * months / 12 - tax * (months - 1) / 12), row[1], ""});
            } else {
                rows.add(new String[]{section, row[0], "", "", row[0].equals("Balance Tax") ? row[2] : row[3]});
            }
        }
        return rows;
    }

    /** The month's computation (monthRows) in its sections, with the order of its columns. */
    static Object monthComputation(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        List<String[]> rows = userId == null ? null : monthRows(request, token);
        if (rows == null) {
            return capitalReply(userId, "No payroll for that pay date");
        }
        JSONArray table = new JSONArray();
        for (String[] row : rows) {
            table.put(new JSONObject().put("N_HEADER_ID", row[0]).put("DESCRIPTION", row[1]).put("Month", row[2])
                    .put("Year To Date", row[3]).put("Annual", row[4]).put("VC_BOLD", "N"));
        }
        JSONArray sections = new JSONArray();
        String[] titles = {"Income", "Deductions", "Tax"};
        for (int i = 0; i < titles.length; i++) {
            sections.put(new JSONObject().put("N_ID", String.valueOf(i + 1)).put("VC_DESCRIPTION", titles[i])
                    .put("NOTSHOWCOLUMNS", "").put("SHOW", "Y"));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject()
                .put("Configuration", new JSONObject().put("Table", sections).put("Table1", table).put("TBLDisplayOrder",
                        new JSONArray().put(new JSONObject().put("TableName", "Table1").put("DisplaySequence", "DESCRIPTION|Month|Year To Date|Annual|VC_BOLD"))))
                .put("Headers", new JSONObject().put("Table1", new JSONArray().put(new JSONObject().put("Currency_Notes", "All amounts in INR")))));
    }

    /** The month's computation as a PDF: a line a row. */
    static Object monthComputationPdf(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        List<String[]> rows = userId == null ? null : monthRows(request, token);
        if (rows == null) {
            return capitalReply(userId, "No payroll for that pay date");
        }
        List<String> lines = new ArrayList<>(List.of("Monthly Tax Computation for FY " + YEAR, "Employee " + userId + ", pay date " + request.getString("payDate"),
                "Description: Month / Year To Date / Annual"));
        for (String[] row : rows) {
            lines.add(row[1] + ": " + row[2] + " / " + row[3] + " / " + row[4]);
        }
        return Pdf.of(lines.toArray(new String[0]));
    }

    /** The user's declared amounts (those not 0): component, sub-component, amount. */
    static Object savedDeclarations(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (declared) {
            Map<String, String> amounts = declared.getOrDefault(userId, Map.of());
            for (String[][] component : DECLARATIONS) {
                for (int i = 1; i < component.length; i++) {
                    String amount = amounts.getOrDefault(component[0][0] + "#" + component[i][0], "0");
                    if (Long.parseLong(amount) != 0) {
                        rows.put(new JSONObject().put("s_COMP_DESCRIPTION", component[0][2])
                                .put("s_SUBCOMP_DESCRIPTION", component[i][1]).put("s_VALUE", amount));
                    }
                }
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /**
     * Form 16's years (subModuleId -1: this one), or a year's periods (0): the quarters that
     * payroll has run through, each downloaded (DownloadForm16, module 3) by its value.
     */
    static Object form16Periods(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalReply(null, null);
        }
        if (request.optString("subModuleId").equals("-1")) {
            return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Configuration", new JSONObject()
                    .put("Table", new JSONArray().put(new JSONObject().put("DISPLAY_TEXT", "FY " + YEAR).put("DISPLAY_VALUE", YEAR)))));
        }
        JSONArray periods = new JSONArray();
        for (int quarter = 1; quarter * 3 <= MONTHS_RUN && request.optString("year").equals(YEAR); quarter++) {
            periods.put(new JSONObject().put("Description", "Quarter " + quarter).put("Value", YEAR + " Q" + quarter));
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Period", new JSONObject().put("Table", periods))
                .put("downloadModuleID", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("DownloadModuleID", "3").put("DownloadMethod", "Form16")))));
    }

    /** A quarter's Form 16 (its value: year and quarter): the year's computation and the tax deducted up to the quarter's end. */
    static Object form16(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String period = request.optString("year");
        if (userId == null || !period.matches(java.util.regex.Pattern.quote(YEAR) + " Q[1-4]")
                || (period.charAt(period.length() - 1) - '0') * 3 > MONTHS_RUN) {
            return capitalReply(userId, "No Form 16 for that period");
        }
        int months = (period.charAt(period.length() - 1) - '0') * 3;
        JSONArray lines = ((JSONObject) computation(request, token)).getJSONObject("requestDetails").getJSONArray("data");
        List<String> text = new ArrayList<>(List.of("Form 16 for FY " + YEAR + ", " + period.substring(YEAR.length() + 1),
                "Employee " + userId + " " + StartServices.user(userId)[1]));
        long payable = 0;
        for (int i = 0; i < lines.length(); i++) {
            text.add(lines.getJSONObject(i).getString("description") + ": " + lines.getJSONObject(i).getString("total"));
            payable = Long.parseLong(lines.getJSONObject(i).getString("total"));
        }
        text.add("Tax deducted till " + payDate(months - 1) + ": " + payable * months / 12);
        return Pdf.of(text.toArray(new String[0]));
    }

    /** The tax documents: the computation at each pay date that payroll has run, the newest first. */
    static Object documents(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray dates = new JSONArray();
        for (int month = MONTHS_RUN - 1; month >= 0; month--) {
            dates.put(new JSONObject().put("payDate", payDate(month)));
        }
        return reply(userId).put("requestDetails", dates);
    }

    /** The computation at the request's pay date (as payDateComputationPdf), in Base64. */
    static Object document(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        Object pdf = userId == null ? capitalReply(null, null) : payDateComputationPdf(request, token);
        if (!(pdf instanceof byte[])) {
            return pdf;
        }
        return capitalReply(userId, null).put("RequestDetails", new JSONObject().put("Configuration", new JSONObject()
                .put("ValidationInfo", new JSONArray().put(new JSONObject().put("errorMsg", "")))
                .put("FileData", new JSONArray().put(new JSONObject().put("File", Base64.getEncoder().encodeToString((byte[]) pdf))
                        .put("DownloadFileName", "TaxComputation " + request.getString("payDate") + ".pdf")))));
    }

    /** The year's computation (the table of module 2) as a PDF in Base64: a line a line of the table. */
    static Object computationPdf(JSONObject request, JSONObject token) throws Exception {
        JSONObject reply = (JSONObject) computation(request, token);
        if (!reply.has("requestDetails")) {
            return reply;
        }
        JSONArray data = reply.getJSONObject("requestDetails").getJSONArray("data");
        List<String> lines = new ArrayList<>(List.of("Tax Computation for FY " + YEAR, "Employee " + HomeServices.user(token)));
        for (int i = 0; i < data.length(); i++) {
            lines.add(data.getJSONObject(i).getString("description") + ": " + data.getJSONObject(i).getString("total"));
        }
        return reply(HomeServices.user(token)).put("requestDetails", new JSONObject()
                .put("file", Base64.getEncoder().encodeToString(Pdf.of(lines.toArray(new String[0])))).put("downloadFileName", "TaxComputation " + YEAR));
    }
}
