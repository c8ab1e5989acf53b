package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the pay slip
 * screen (path MenuTitle). The months whose pay slips the user may see (module 3), and for a
 * month's period the employee's details (5) and the pay slip itself, its earnings and deductions
 * with their components and the net pay (4). Each user has a monthly salary and the months that
 * payroll has run, with the days of loss of pay, kept in memory; a month's amounts are computed
 * from them: each earning for the days paid, provident fund on the earned basic, a fixed
 * professional tax. The periods whose pay slip was sent are kept per user. The same services
 * answer the pay slip lists V1 and V2 (path Payroll: months 1, details 5, pay slip 4 and 11), and
 * a month's pay slip PDF (module 6, under MenuTitle and Payslip) is made from the same amounts;
 * the stored pay slip files list the months by year (Payslip 2) and hand out the PDF itself (3).
 * Off-cycle runs (a bonus or arrears paid on a date of its own) are kept per user; the off-cycle
 * pay slip screen (path Payslip) lists them (4) and shows one run (5), with its tax deducted at
 * source. The salary statement, a server-defined download (TaxForm 1 with a page name: the
 * years and the year's statement; DownloadStatement 1: its PDF). The comp plan (path Api): the flexible components and the amounts chosen, a submit
 * within the eligibility and the special allowance, and its cancel. The flexi basket, comp plan V1 (path FlexiBasket):
 * its components, each a row of settings with the formulas that the server evaluates, and the
 * amounts the user chose (4), the formulas evaluated with the user's basic and flexible pay (5),
 * and a submit of the year's amounts (6), refused when a rule's formula holds, else kept per user.
 * The NPS form V1 (path Nps, a server-defined form): what to load (0), the employee's details and
 * the form's fields with their formulas, the percentage chosen kept per user (1), the details'
 * headers (2), a formula evaluated with EvalEx (3) and the form's values submitted (4). The In-Edge pay slips (Payslip 1): the pay dates, and a pay date's pay slip PDF.
 * Voluntary PF (paths VpfDetails and VpfUpdate): the employee's basic and provident
 * fund, the election kept per user and its history (1), the detail headers (2), and an opt in or
 * out (3), refused when provident fund and VPF together would pass the basic. The NPS form (path
 * Nps): the employee's NPS election and its options, with the special allowance that the
 * contribution comes out of (1), the salary whose basic the amount is figured on (2), and the
 * election (3): a percentage of the basic, its amount a month (500 to 10% of the basic) and the
 * PRAN, kept per user. The reimbursement slip (path Reimbursement): the pay dates on which
 * reimbursements were paid (1), and for a pay date (2, a request that names one) each component
 * claimed and paid, with the total; other Reimbursement 2 requests go on to ReimbursementServices.
 * The provident fund statement (path CommonService, module PF_STATEMENT): the financial years of
 * the user's payroll (1), the employee's details and the page (2), their headings (3), and the
 * year's months with the employee's and the employer's shares and the balance (4), from the basic
 * earned each month.
 * E100, M200, E300 and P400 start with three months of payroll, and E100 with an off-cycle run (payrolls,
 * offCycles), so that their pay slips and statements show from the start.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class PayServices {

    /** The dates of a period, as the app sends them back. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);

    /** The salary of every employee: earning component, amount a month. */
    private static final String[][] SALARY = {{"Basic", "30000"}, {"HRA", "12000"}, {"Special Allowance", "8000"}};

    /** Provident fund, as a share of the earned basic, and professional tax a month. */
    private static final double PF_RATE = 0.12;
    private static final double PROFESSIONAL_TAX = 200;

    /**
     * Each user's months that payroll has run: month (yyyy-MM), days of loss of pay. E100, M200,
     * E300 and P400 start with the three months before this one, the middle one with 2 days of loss of pay.
     */
    public static final Map<String, List<String[]>> payrolls = new HashMap<>();

    static {
        YearMonth month = YearMonth.now();
        for (String userId : new String[]{"E100", "M200", "E300", "P400"}) {
            payrolls.put(userId, new ArrayList<>(List.of(new String[]{month.minusMonths(3).toString(), "0"},
                    new String[]{month.minusMonths(2).toString(), "2"}, new String[]{month.minusMonths(1).toString(), "0"})));
        }
    }

    /** Tax deducted at source from an off-cycle payment. */
    private static final double OFF_CYCLE_TDS_RATE = 0.10;

    /** Each user's off-cycle runs: pay date (yyyy-MM-dd), component paid, amount. E100 starts with a bonus paid last month. */
    public static final Map<String, List<String[]>> offCycles = new HashMap<>(Map.of("E100", new ArrayList<>(List.<String[]>of(
            new String[]{YearMonth.now().minusMonths(1).atDay(15).toString(), "Bonus", "20000"}))));

    /**
     * Each user's voluntary PF elections, oldest first: date, option (Y in, N out), per option
     * ("VPF in PER" or "VPF in INR"), percentage, amount a month; the last is in force.
     */
    public static final Map<String, List<String[]>> vpf = new HashMap<>();

    /** Each user's NPS election: percentage of the basic, amount a month, PRAN. */
    public static final Map<String, String[]> nps = new HashMap<>();

    /** The employer's share of the provident fund (the rest of its 12% goes to the pension fund). */
    private static final double EMPLOYER_PF_RATE = 0.0367;

    /**
     * Each user's reimbursements paid: pay date (yyyy-MM-dd), component, amount claimed, amount paid.
     * E100 starts with claims paid on the two pay dates before the open period.
     */
    public static final Map<String, List<String[]>> reimbursed = new HashMap<>(Map.of("E100", new ArrayList<>(List.of(
            new String[]{"2026-11-30", "Telephone Reimbursement", "2000", "2000"}, new String[]{"2026-12-31", "Fuel Reimbursement", "3000", "2800"},
            new String[]{"2026-12-31", "Telephone Reimbursement", "2000", "1500"}))));

    /** The employee details that the VPF screen lists: column, heading. */
    private static final String[][] VPF_COLUMNS = {{"EMPLOYEE_ID", "Employee Id"}, {"BASIC", "Basic"}, {"PF", "Provident Fund"}};

    /** Each user's periods ("from|to") whose pay slip was sent, in order. */
    public static final Map<String, List<String>> viewed = new HashMap<>();

    /** The comp plan's flexible components: id, short name, component, eligibility a year. */
    private static final String[][] COMPLAN = {{"1", "FUEL", "Fuel Reimbursement", "30000"}, {"2", "MEAL", "Meal Coupons", "26400"},
            {"3", "PHONE", "Telephone", "12000"}};

    /** Each user's comp plan submitted: short name, amount a year (none while it is open). */
    public static final Map<String, Map<String, String>> complans = new HashMap<>();

    /**
     * The flexi basket's components: id, short name, type (T an amount, V a rule), the formula of
     * its amount (F), whether it may be edited (E), its eligibility (A), the rule's message, shown
     * at nought, its name. [BASIC] and [FLEXI] stand for the monthly basic and the flexible pay of a year.
     */
    private static final String[][] FLEXI = {
            {"1", "LTA", "T", "", "1", "ROUND([BASIC]*12*0.1,0)", "", "Y", "Leave Travel Allowance"},
            {"2", "FUEL", "T", "", "1", "21600", "", "Y", "Fuel Reimbursement"},
            {"3", "SPL", "T", "[FLEXI]-[LTA]-[FUEL]", "0", "", "", "Y", "Special Allowance"},
            {"4", "LTA_RULE", "V", "[LTA]>ROUND([BASIC]*12*0.1,0)", "", "", "Leave travel allowance may not pass its eligibility", "N", ""},
            {"5", "FUEL_RULE", "V", "[FUEL]>21600", "", "", "Fuel reimbursement may not pass its eligibility", "N", ""},
            {"6", "SPL_RULE", "V", "[SPL]<0", "", "", "The flexible components may not pass the flexible pay", "N", ""},
    };

    /**
     * The NPS form V1's fields: short name, control (T text, DL a list, S shown, V a rule), the
     * list, the formula, the rule's message, whether it is edited, its description.
     */
    private static final String[][] NPS_FORM = {
            {"BASIC", "T", "", "", "", "0", "Basic (monthly)"},
            {"NPS_PER", "DL", "5:5%,10:10%,14:14%", "", "", "1", "Contribution (% of basic)"},
            {"NPS_AMT", "S", "", "ROUND([BASIC]*[NPS_PER]/100,0)", "", "0", "Contribution (monthly)"},
            {"NPS_RULE", "V", "", "[NPS_PER]>10", "The contribution may not pass 10% of the basic", "0", ""},
    };

    /** Each user's NPS form V1: the percentage of the basic chosen. */
    public static final Map<String, String> npsForms = new HashMap<>();

    /** Each user's flexi basket: short name, amount of a year. */
    public static final Map<String, Map<String, String>> flexiBaskets = new HashMap<>();

    private PayServices() {
    }

    /**
     * The comp plan (path Api, a request that carries complanDetails: load 1, cancel 2, submit 3),
     * registered before the leave services that answer the other Api requests.
     */
    static void registerComplan() {
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Comp Plan", "Complan", "ICN_PAY_SLIP");
        StandInServer.register("Api#1", (request, token) -> request.has("complanDetails") ? complan(request, token, "") : null);
        StandInServer.register("Api#2", (request, token) -> request.has("complanDetails") ? complanCancel(request, token) : null);
        StandInServer.register("Api#3", (request, token) -> request.has("complanDetails") ? complanSubmit(request, token) : null);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Flexi Basket", "Complan_V1", "ICN_PAY_SLIP");
        StandInServer.register("FlexiBasket#4", PayServices::flexiBasket);
        StandInServer.register("FlexiBasket#5", PayServices::flexiFormulas);
        StandInServer.register("FlexiBasket#6", PayServices::flexiSubmit);
        // the NPS form V1 shares Nps 1-3 with the NPS form (register): its load names LOAD_DATA, its headers a
        // FORMATID without a subModuleId, its formula a Formula
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "NPS Contribution", "NPS_V1", "ICN_NPS");
        StandInServer.register("Nps#0", (request, token) -> npsForm(request, token, 0));
        StandInServer.register("Nps#1", (request, token) -> request.has("LOAD_DATA") ? npsForm(request, token, 1) : null);
        StandInServer.register("Nps#2", (request, token) -> request.has("FORMATID") && !request.has("subModuleId") ? npsForm(request, token, 2) : null);
        StandInServer.register("Nps#3", (request, token) -> request.has("Formula") ? npsForm(request, token, 3) : null);
        StandInServer.register("Nps#4", (request, token) -> npsForm(request, token, 4));
    }

    static void register() {
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Pay Slips", "Pay_Slip_V1", "ICN_PAY_SLIP");
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Monthly Pay Slip", "Pay_Slip_V2", "ICN_PAY_SLIP");
        StandInServer.register("MenuTitle#3", PayServices::months);
        StandInServer.register("MenuTitle#4", PayServices::paySlip);
        StandInServer.register("MenuTitle#5", PayServices::employeeDetails);
        StandInServer.register("MenuTitle#6", PayServices::paySlipFile);
        StandInServer.register("Payroll#1", PayServices::months);
        StandInServer.register("Payroll#4", PayServices::paySlip);
        StandInServer.register("Payroll#5", PayServices::employeeDetails);
        StandInServer.register("Payroll#11", PayServices::paySlip);
        StandInServer.register("Payslip#6", PayServices::paySlipFile);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Pay Slip Files", "Pay_Slip_ViewFile", "ICN_PAY_SLIP");
        StandInServer.register("Payslip#2", PayServices::paySlipYears);
        StandInServer.register("Payslip#3", PayServices::storedPaySlip);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Off-cycle Pay Slip", "offcycle_Pay_Slip", "ICN_PAY_SLIP");
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Voluntary PF", "VPF", "ICN_VPF");
        StandInServer.register("VpfDetails#1", PayServices::vpfDetails);
        StandInServer.register("VpfDetails#2", PayServices::vpfHeaders);
        StandInServer.register("VpfUpdate#3", PayServices::vpfUpdate);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "National Pension Scheme", "NPS", "ICN_NPS");
        StandInServer.register("Nps#1", PayServices::npsDetails);
        StandInServer.register("Nps#2", PayServices::npsSalary);
        StandInServer.register("Nps#3", PayServices::npsSubmit);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Reimbursement Slip", "Reimbursement_Slip", "ICN_PAY_SLIP");
        StandInServer.register("Reimbursement#1", PayServices::reimbursementPayDates);
        // registered after ReimbursementServices: its pay period request names no pay date
        StandInServer.register("Reimbursement#2", (request, token) -> request.has("payDate")
                ? reimbursementSlip(request, token) : ReimbursementServices.period(request, token));
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "PF Statement", "CommonDetails?Module=PF_STATEMENT", "ICN_PF_STATEMENT");
        StandInServer.register("CommonService#1", PayServices::statementYears);
        StandInServer.register("CommonService#2", PayServices::statementEmployee);
        StandInServer.register("CommonService#3", PayServices::statementHeaders);
        StandInServer.register("CommonService#4", PayServices::statement);
        StandInServer.register("Payslip#4", PayServices::offCycleRuns);
        StandInServer.register("Payslip#5", PayServices::offCycleSlip);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "In-Edge Pay Slip", "INEDGEPAYSLIP", "ICN_PAY_SLIP");
        StandInServer.register("Payslip#1", PayServices::inEdgePaySlip);
        HomeServices.page("E100 M200", "Pay", "ICN_PAY_L2", "Salary Statement", "DYNAMIC_FILE_DOWNLOAD?Module=SALARY_STATEMENT", "ICN_PAY_SLIP");
        // registered before TaxServices, whose Form 16 requests name no page
        StandInServer.register("TaxForm#1", (request, token) -> request.has("pageName") ? statementPeriods(request, token) : null);
        StandInServer.register("DownloadStatement#1", PayServices::salaryStatement);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** The period of a month: its first and last day. */
    private static String[] period(YearMonth month) {
        return new String[]{month.atDay(1).format(DATE), month.atEndOfMonth().format(DATE)};
    }

    /** The user's month (month, days of loss of pay) whose period the request names, or null. */
    private static String[] payroll(String userId, JSONObject request) {
        synchronized (payrolls) {
            for (String[] run : payrolls.getOrDefault(userId, List.of())) {
                String[] period = period(YearMonth.parse(run[0]));
                if (period[0].equals(request.optString("fromDate")) && period[1].equals(request.optString("toDate"))) {
                    return run;
                }
            }
        }
        return null;
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The months with a pay slip, newest first: label, "from|to", its download (module 6). */
    static Object months(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> runs;
        synchronized (payrolls) {
            runs = new ArrayList<>(payrolls.getOrDefault(userId, List.of()));
        }
        runs.sort((a, b) -> b[0].compareTo(a[0]));
        JSONArray months = new JSONArray();
        for (int i = 0; i < runs.size(); i++) {
            YearMonth month = YearMonth.parse(runs.get(i)[0]);
            String[] period = period(month);
            months.put(new JSONObject().put("n_PAYSLIP_FORMAT", "1").put("displaY_ORDER", String.valueOf(i + 1))
                    .put("displaY_TEXT", month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)))
                    .put("valuE_TEXT", period[0] + "|" + period[1]).put("s_ALLOW_DOWNLOAD", "Y").put("s_DOWNLOAD_MODULE", "6"));
        }
        return reply(userId).put("requestDetails", months);
    }

    private static JSONObject component(String name, double value, String type, int order) throws Exception {
        return new JSONObject().put("s_COMPONENT", name).put("n_AMOUNT", amount(value)).put("s_TYPE", type)
                .put("n_DIS_ORD", String.valueOf(order)).put("s_BOLD", "N");
    }

    /**
     * The pay slip of the user's month: earnings and deductions, each with its components, and
     * the net pay. Earnings are paid for the days without loss of pay.
     */
    private static JSONArray slip(String[] run) throws Exception {
        YearMonth month = YearMonth.parse(run[0]);
        double paid = (double) (month.lengthOfMonth() - Integer.parseInt(run[1])) / month.lengthOfMonth();
        JSONArray earnings = new JSONArray();
        double earned = 0;
        double basic = 0;
        for (String[] part : SALARY) {
            double value = Math.round(Double.parseDouble(part[1]) * paid * 100) / 100.0;
            basic = part[0].equals("Basic") ? value : basic;
            earned += value;
            earnings.put(component(part[0], value, "E", earnings.length() + 1));
        }
        double pf = Math.round(basic * PF_RATE * 100) / 100.0;
        JSONArray deductions = new JSONArray().put(component("Provident Fund", pf, "D", 1))
                .put(component("Professional Tax", PROFESSIONAL_TAX, "D", 2));
        double deducted = pf + PROFESSIONAL_TAX;
        return new JSONArray().put(component("Earnings", earned, "E", 1).put("sub_Component", earnings))
                .put(component("Deductions", deducted, "D", 2).put("sub_Component", deductions))
                .put(component("Net Pay", earned - deducted, "N", 3).put("sub_Component", new JSONArray()));
    }

    /** The pay slip of the period (the lists V1 and V2 read the net pay on its own too). */
    static Object paySlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray slip = new JSONArray();
        String[] run = payroll(userId, request);
        if (run != null) {
            slip = slip(run);
            synchronized (payrolls) {
                viewed.computeIfAbsent(userId, id -> new ArrayList<>()).add(request.optString("fromDate") + "|" + request.optString("toDate"));
            }
        }
        JSONObject reply = reply(userId).put("requestDetails", slip);
        return run == null ? reply : reply.put("netPay", slip.getJSONObject(2).getString("n_AMOUNT"));
    }

    /** The lines of the month's pay slip PDF: the employee, the month, each component and the net pay. */
    private static String[] slipLines(String userId, JSONObject token, String[] run) throws Exception {
        List<String> lines = new ArrayList<>(List.of("Pay Slip " + YearMonth.parse(run[0]).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)),
                "Employee Id: " + token.optString("employeeId", userId), "Loss of Pay Days: " + run[1]));
        JSONArray slip = slip(run);
        for (int i = 0; i < slip.length(); i++) {
            JSONObject group = slip.getJSONObject(i);
            lines.add(group.getString("s_COMPONENT") + ": " + group.getString("n_AMOUNT"));
            JSONArray parts = group.getJSONArray("sub_Component");
            for (int j = 0; j < parts.length(); j++) {
                lines.add("  " + parts.getJSONObject(j).getString("s_COMPONENT") + ": " + parts.getJSONObject(j).getString("n_AMOUNT"));
            }
        }
        return lines.toArray(new String[0]);
    }

    /** A failure reply (lower-case keys) with its message. */
    private static JSONObject refused(String message) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", "404").put("responseMessage", message).put("redirectScreen", ""));
    }

    /**
     * The pay slip of the period as a PDF, in Base64; its file name names the user and the month.
     * A period without a payroll gets the message that there is none.
     */
    static Object paySlipFile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] run = userId == null ? null : payroll(userId, request);
        if (run == null) {
            return userId == null ? reply(null) : refused("No pay slip for this period");
        }
        return reply(userId).put("requestDetails", new JSONObject().put("file", Pdf.base64(slipLines(userId, token, run)))
                .put("downloadFileName", "Payslip_" + userId + "_" + run[0]));
    }

    /**
     * The In-Edge pay slips: without a pay date, the pay dates (each month's last day) of the
     * user's payroll, newest first; with one, that month's pay slip PDF, in Base64.
     */
    static Object inEdgePaySlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        List<String[]> runs = runsOf(userId, null);
        JSONArray table = new JSONArray();
        JSONArray files = new JSONArray();
        for (int i = runs.size() - 1; i >= 0; i--) {
            String[] run = runs.get(i);
            String payDate = period(YearMonth.parse(run[0]))[1];
            table.put(new JSONObject().put("DisplayTest", YearMonth.parse(run[0]).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)))
                    .put("DisplayValue", payDate));
            if (payDate.equals(request.optString("payDate"))) {
                files.put(new JSONObject().put("File", Pdf.base64(slipLines(userId, token, run)))
                        .put("DownloadFileName", "Payslip_" + userId + "_" + run[0] + ".pdf"));
            }
        }
        JSONObject details = request.has("payDate") ? new JSONObject().put("ServiceConfiguration", new JSONObject().put("FileData", files))
                : new JSONObject().put("PayPeriod", new JSONObject().put("Table", table));
        return capitalised(userId).put("RequestDetails", details);
    }

    /**
     * The stored pay slip files by year (the Indian financial year as its partition), oldest
     * first: the month, its period.
     */
    static Object paySlipYears(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> runs;
        synchronized (payrolls) {
            runs = new ArrayList<>(payrolls.getOrDefault(userId, List.of()));
        }
        runs.sort((a, b) -> a[0].compareTo(b[0]));
        JSONArray table = new JSONArray();
        for (String[] run : runs) {
            YearMonth month = YearMonth.parse(run[0]);
            int financialYear = month.getMonthValue() < 4 ? month.getYear() - 1 : month.getYear();
            String[] period = period(month);
            table.put(new JSONObject().put("n_PAYSLIP_FORMAT", "1").put("displaY_ORDER", String.valueOf(table.length() + 1))
                    .put("displaY_TEXT", month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)))
                    .put("valuE_TEXT", period[0] + "|" + period[1]).put("n_YEAR", String.valueOf(month.getYear()))
                    .put("n_YEAR_PARTITION", financialYear + "-" + (financialYear + 1)));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", table));
    }

    /** The stored pay slip file of the period, as the PDF itself. */
    static Object storedPaySlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] run = userId == null ? null : payroll(userId, request);
        if (run == null) {
            return userId == null ? reply(null) : refused("No pay slip for this period");
        }
        return Pdf.of(slipLines(userId, token, run));
    }

    /** The employee's details for the period: employee id, the period, the days paid. */
    static Object employeeDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray details = new JSONArray();
        String[] run = payroll(userId, request);
        if (run != null) {
            YearMonth month = YearMonth.parse(run[0]);
            String[][] rows = {{"Employee Id", token.optString("employeeId", userId)},
                    {"Pay Period", request.optString("fromDate") + " - " + request.optString("toDate")},
                    {"Days Paid", String.valueOf(month.lengthOfMonth() - Integer.parseInt(run[1]))},
                    {"Loss of Pay Days", run[1]}};
            for (int i = 0; i < rows.length; i++) {
                details.put(new JSONObject().put("s_DESCRIPTION", rows[i][0]).put("value", rows[i][1]).put("n_ORDER", String.valueOf(i + 1)));
            }
        }
        return reply(userId).put("requestDetails", details);
    }

    /** The reply's authentication part as the off-cycle screen reads it (capitalised keys). */
    private static JSONObject capitalised(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The user's off-cycle runs, newest first. */
    private static List<String[]> offCyclesOf(String userId) {
        List<String[]> runs;
        synchronized (offCycles) {
            runs = new ArrayList<>(offCycles.getOrDefault(userId, List.of()));
        }
        runs.sort((a, b) -> b[0].compareTo(a[0]));
        return runs;
    }

    /** The user's off-cycle runs, newest first: label (component and date), "date|date". */
    static Object offCycleRuns(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONArray table = new JSONArray();
        for (String[] run : offCyclesOf(userId)) {
            String date = java.time.LocalDate.parse(run[0]).format(DATE);
            table.put(new JSONObject().put("N_PAYSLIP_FORMAT", "2").put("DISPLAY_ORDER", String.valueOf(table.length() + 1))
                    .put("DISPLAY_TEXT", run[1] + " " + date).put("VALUE_TEXT", date + "|" + date));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Table", table));
    }

    private static JSONObject offCycleRow(String component, double value, String groupCode, String parent, int order) throws Exception {
        return new JSONObject().put("Component", component).put("Value", amount(value)).put("GroupOrder", String.valueOf(order))
                .put("DisplayOrder", String.valueOf(order)).put("groupCode", groupCode).put("ParentGroup", parent)
                .put("Bold", groupCode.isEmpty() ? "N" : "Y");
    }

    /**
     * The off-cycle run paid on the request's date: the employee's details, and the payment, the
     * tax deducted from it and the net pay, each group with its components.
     */
    static Object offCycleSlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONObject details = new JSONObject();
        for (String[] run : offCyclesOf(userId)) {
            String date = java.time.LocalDate.parse(run[0]).format(DATE);
            if (!date.equals(request.optString("fromDate"))) {
                continue;
            }
            double paid = Double.parseDouble(run[2]);
            double tds = Math.round(paid * OFF_CYCLE_TDS_RATE * 100) / 100.0;
            String[][] rows = {{"Employee Id", token.optString("employeeId", userId)}, {"Pay Date", date}, {"Payment", run[1]}};
            JSONArray employee = new JSONArray();
            for (String[] row : rows) {
                employee.put(new JSONObject().put("S_DESCRIPTION", row[0]).put("Value", row[1]).put("N_ORDER", String.valueOf(employee.length() + 1)));
            }
            JSONArray slip = new JSONArray().put(offCycleRow("Earnings", paid, "E", "", 1)).put(offCycleRow(run[1], paid, "", "E", 1))
                    .put(offCycleRow("Deductions", tds, "D", "", 2)).put(offCycleRow("Income Tax (TDS)", tds, "", "D", 1))
                    .put(offCycleRow("Net Pay", paid - tds, "N", "", 3));
            details.put("EmployeeDetails", new JSONObject().put("Table", employee)).put("PayslipData", new JSONObject().put("Table", slip));
        }
        return capitalised(userId).put("RequestDetails", details);
    }

    /**
     * The comp plan form: each flexible component with its eligibility and the amount chosen, a
     * year and a month; open (its amounts to enter) until submitted. The ticker says what the
     * flexible components may take in all: the special allowance of a year.
     */
    static Object complan(JSONObject request, JSONObject token, String message) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> chosen;
        synchronized (complans) {
            chosen = complans.get(userId);
        }
        JSONObject configuration = new JSONObject().put("complanStatus", chosen == null ? "OPEN" : "SUBMITTED")
                .put("enanblePayElement", "Y").put("enableEligibility", "Y").put("enableAnnual", "Y").put("enableMonthly", "Y")
                .put("complanOption", "N").put("payElementText", "Component").put("eligibilityText", "Eligibility")
                .put("annualText", "Annual").put("monthlyText", "Monthly").put("optionsText", "").put("errorMessage", message)
                .put("tickerMessage", "Flexible components up to " + amount(component("Special Allowance") * 12) + " a year");
        JSONArray rows = new JSONArray();
        for (String[] part : COMPLAN) {
            double annual = chosen == null ? 0 : Double.parseDouble(chosen.getOrDefault(part[1], "0"));
            rows.put(new JSONObject().put("componetId", part[0]).put("shortCode", part[1]).put("componetDescription", part[2])
                    .put("category", "").put("controlType", chosen == null ? "T" : "L").put("dataType", "N").put("maximumLength", "6")
                    .put("dataSource", "").put("allowEdit", "Y").put("allowUpdate", "Y").put("oneTimeSubmission", "N").put("annualEntry", "Y")
                    .put("annualValue", chosen == null ? "" : String.valueOf(Math.round(annual))).put("monthlyValue", amount(annual / 12))
                    .put("eligibility", part[3]).put("orderSequence", part[0]).put("optionsControlType", "L").put("optionsDataType", "")
                    .put("optionsValue", "").put("optionsDataSource", "").put("errorMessage", ""));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("configuration", configuration).put("componentDetail", rows));
    }

    /**
     * Keeps the amounts chosen, each within its eligibility and all within the special allowance
     * of a year; the form comes back with the reason when they are not.
     */
    static Object complanSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> chosen = new java.util.LinkedHashMap<>();
        double total = 0;
        String message = "";
        JSONArray details = request.getJSONArray("complanDetails");
        for (int i = 0; i < details.length(); i++) {
            String name = details.getJSONObject(i).optString("S_SHORT_NAME");
            double value = details.getJSONObject(i).optDouble("N_VALUE", 0);
            for (String[] part : COMPLAN) {
                if (part[1].equals(name) && value > Double.parseDouble(part[3])) {
                    message = part[2] + " may not pass " + part[3];
                }
            }
            total += value;
            chosen.put(name, String.valueOf(Math.round(value)));
        }
        if (message.isEmpty() && total > component("Special Allowance") * 12) {
            message = "The flexible components may not pass " + amount(component("Special Allowance") * 12) + " a year";
        }
        if (message.isEmpty()) {
            synchronized (complans) {
                complans.put(userId, chosen);
            }
        }
        return complan(request, token, message);
    }

    /**
     * The flexi basket: the column titles, the plan (a year's amounts), the update window and each
     * component's settings ("|" separated, as the screen reads them) with the amount chosen.
     */
    static Object flexiBasket(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> chosen;
        synchronized (flexiBaskets) {
            chosen = flexiBaskets.getOrDefault(userId, Map.of());
        }
        JSONArray config = new JSONArray();
        for (String[] part : FLEXI) {
            String properties = String.join("|", part[0], part[1], part[2], "N", "7", "", part[3], chosen.getOrDefault(part[1], "0"),
                    part[6], part[4], "", "", part[5], "", "", "", "", "", part[7]);
            config.put(new JSONObject().put("properties", properties).put("compensatioN_STRUCTURE", "FLEXI").put("maximuM_ELIGIBILIT", "")
                    .put("options", "").put("annuaL_ELIGIBILITY", "").put("monthlY_ELIGIBILITY", "").put("displaY_TEXT", part[8]));
        }
        return reply(userId).put("requestDetails", new JSONObject()
                .put("headerConfig", new JSONArray().put(new JSONObject().put("displayText", "Flexible pay").put("displayValue",
                        String.valueOf(Math.round(component("Special Allowance") * 12)))))
                .put("employeeLevelConfig", new JSONArray().put(new JSONObject().put("complaN_TYPE", "A").put("childeducatioN_FLAG", "N")
                        .put("submiT_WITH_VALIDATE", "Y").put("msG_TEXT", "").put("timelinE_ALERT", "").put("complaN_HISTORY", "N")
                        .put("enablE_DOWNLOAD", "N").put("enablE_RPT_DOWNLOAD", "N")))
                .put("config", config)
                .put("updateSettings", new JSONArray().put(new JSONObject().put("alloW_UPDATE", "Y").put("currenT_MONTH", "Apr").put("nexT_MONTH", "Mar")))
                .put("settings", new JSONArray().put(new JSONObject().put("timePeriod", "Apr - Mar").put("lastUpdate", "")
                        .put("title", "Component\u2020Eligibility\u2020\u2020Annual\u2020Monthly"))));
    }

    /** A formula's value: its [BASIC] and [FLEXI] the user's, a comparison 1 or 0, an amount in whole rupees. */
    private static String evaluate(String formula) throws Exception {
        Object value = new com.ezylang.evalex.Expression(formula.replace("[BASIC]", String.valueOf(Math.round(component("Basic"))))
                .replace("[FLEXI]", String.valueOf(Math.round(component("Special Allowance") * 12)))).evaluate().getValue();
        return value instanceof Boolean b ? (b ? "1" : "0")
                : value instanceof java.math.BigDecimal d ? d.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString() : String.valueOf(value);
    }

    /** The formulas sent, each with its value. */
    static Object flexiFormulas(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray formulas = request.optJSONArray("FlexiBasketFormula");
        JSONArray results = new JSONArray();
        for (int i = 0; formulas != null && i < formulas.length(); i++) {
            JSONObject formula = formulas.getJSONObject(i);
            results.put(new JSONObject().put("n_ROW_NUM", formula.optString("N_ROW_NUM")).put("n_COMPONENT_ID", formula.optString("N_COMPONENT_ID"))
                    .put("c_FORMULA_REF", formula.optString("C_FORMULA_REF")).put("vC_FORMULA", formula.optString("VC_FORMULA"))
                    .put("vC_FORMULA_RESULT", evaluate(formula.optString("VC_FORMULA"))));
        }
        return reply(userId).put("requestDetails", results);
    }

    /** Keeps the year's amounts unless a rule's formula holds (then its message is the reply's). */
    static Object flexiSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String message = "";
        JSONArray rules = request.optJSONArray("ValidateFlexiBasket");
        for (int i = 0; rules != null && i < rules.length() && message.isEmpty(); i++) {
            message = evaluate(rules.getJSONObject(i).optString("S_FORMULA")).equals("1") ? rules.getJSONObject(i).optString("S_MESSAGE") : "";
        }
        if (message.isEmpty()) {
            Map<String, String> chosen = new java.util.LinkedHashMap<>();
            JSONArray amounts = request.getJSONArray("UpdateFlexiBasket");
            for (int i = 0; i < amounts.length(); i++) {
                chosen.put(amounts.getJSONObject(i).optString("S_SHORT_NAME"), amounts.getJSONObject(i).optString("N_VALUE"));
            }
            synchronized (flexiBaskets) {
                flexiBaskets.put(userId, chosen);
            }
            message = "Flexi basket updated";
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "")
                .put("responseMessage", message).put("redirectScreen", "")));
    }

    /**
     * The NPS form V1, by module: what to load (0); the employee's details with the form's fields,
     * the percentage chosen and its amount (1); the details' headers (2); a formula's value (3);
     * the percentage submitted, kept (4).
     */
    static Object npsForm(JSONObject request, JSONObject token, int module) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        String percent;
        synchronized (npsForms) {
            percent = npsForms.getOrDefault(userId, "5");
        }
        String basic = String.valueOf(Math.round(basic()));
        JSONObject details = new JSONObject();
        if (module == 0) {
            details.put("Table", new JSONArray().put(new JSONObject().put("S_VALUE", "NPS")));
        } else if (module == 1) {
            JSONArray fields = new JSONArray();
            for (String[] field : NPS_FORM) {
                String value = field[0].equals("BASIC") ? basic : field[0].equals("NPS_PER") ? percent
                        : field[0].equals("NPS_AMT") ? evaluate("ROUND(" + basic + "*" + percent + "/100,0)") : "";
                String display = field[1].equals("V") ? "0" : "1";
                fields.put(new JSONObject().put("S_PROPERTIES", String.join("|", String.valueOf(fields.length() + 1), field[0], field[1], "N",
                                "7", field[2], field[3], value, field[4], field[5], "", "Y", "", display, "", ""))
                        .put("Component Description", field[6]).put("Amount in INR (Monthly)", value));
            }
            details.put("EmployeeDetails", new JSONObject()
                            .put("Table", new JSONArray().put(new JSONObject().put("NPS_TYPE", "Corporate NPS|Y|Up to 10% of the basic goes to your PRAN.")))
                            .put("Table1", new JSONArray().put(new JSONObject().put("S_ALLOW_UPDATE", "Y"))))
                    .put("GetNPSHistory", new JSONObject()
                            .put("Table", new JSONArray().put(new JSONObject().put("N_FORMAT_ID", "3").put("EMPLOYEE_CODE", userId)
                                    .put("EMPLOYEE_NAME", StartServices.user(userId)[1]).put("SCHEME", "Corporate NPS")))
                            .put("Table1", fields)
                            .put("Table2", new JSONArray().put(new JSONObject().put("S_ALLOW_UPDATE", "Y"))));
        } else if (module == 2) {
            JSONArray headers = new JSONArray();
            for (String[] header : new String[][]{{"EMPLOYEE_CODE", "Employee Code"}, {"EMPLOYEE_NAME", "Name"}, {"SCHEME", "Scheme"}}) {
                headers.put(new JSONObject().put("N_ID", String.valueOf(headers.length() + 1)).put("N_FORMAT_ID", request.optString("FORMATID"))
                        .put("S_COLUMN_NAME", header[0]).put("S_DESCRIPTION", header[1]).put("S_STATUS", "A")
                        .put("N_ORDER_BY", String.valueOf(headers.length() + 1)).put("VC_UPDATED_BY", "").put("DT_UPDATED_ON", ""));
            }
            details.put("Table", headers);
        } else if (module == 3) {
            details.put("Table", new JSONArray().put(new JSONObject().put("S_VALUE", evaluate(request.getString("Formula")))));
        } else {
            JSONArray data = request.getJSONArray("DATA");
            for (int i = 0; i < data.length(); i++) {
                if (data.getJSONObject(i).optString("S_SHORT_NAME").equals("NPS_PER")) {
                    synchronized (npsForms) {
                        npsForms.put(userId, data.getJSONObject(i).optString("N_VALUE"));
                    }
                }
            }
            details.put("ActionStatus", new JSONArray().put(new JSONObject().put("Code", "200").put("Message", "Submit was Successful")));
        }
        return capitalised(userId).put("RequestDetails", details);
    }

    /** Cancels the comp plan submitted: the form is open again. */
    static Object complanCancel(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (complans) {
            complans.remove(userId);
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("redirectScreen", "Dashboard")
                .put("responseMessage", "Comp plan cancelled")));
    }

    /**
     * The salary statement (a server-defined download): the financial years of the user's
     * payroll (subModuleId -1), and a year's statement to download (0), by path DownloadStatement.
     */
    static Object statementPeriods(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (String[] run : runsOf(userId, null)) {
            years.add(financialYear(YearMonth.parse(run[0])));
        }
        JSONArray table = new JSONArray();
        if (request.optString("subModuleId").equals("-1")) {
            for (String year : years) {
                table.put(new JSONObject().put("DISPLAY_TEXT", "FY " + year).put("DISPLAY_VALUE", year));
            }
            return capitalised(userId).put("RequestDetails", new JSONObject().put("Configuration", new JSONObject().put("Table", table)));
        }
        if (years.contains(request.optString("year"))) {
            table.put(new JSONObject().put("Description", "Salary Statement FY " + request.optString("year")).put("Value", request.optString("year")));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Period", new JSONObject().put("Table", table))
                .put("downloadModuleID", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("DownloadModuleID", "1").put("DownloadMethod", "Statement")))));
    }

    /** The year's salary statement as a PDF: each payroll month's earnings and net pay, and the totals. */
    static Object salaryStatement(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        List<String> lines = new ArrayList<>(List.of("Salary Statement FY " + request.optString("year"),
                "Employee Id: " + token.optString("employeeId", userId)));
        double earned = 0;
        double net = 0;
        for (String[] run : runsOf(userId, request.optString("year"))) {
            JSONArray slip = slip(run);
            earned += slip.getJSONObject(0).getDouble("n_AMOUNT");
            net += slip.getJSONObject(2).getDouble("n_AMOUNT");
            lines.add(YearMonth.parse(run[0]).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)) + ": Earnings "
                    + slip.getJSONObject(0).getString("n_AMOUNT") + ", Net Pay " + slip.getJSONObject(2).getString("n_AMOUNT"));
        }
        lines.add("Total: Earnings " + amount(earned) + ", Net Pay " + amount(net));
        return Pdf.of(lines.toArray(new String[0]));
    }

    /** A component's monthly amount in the salary. */
    private static double component(String name) {
        for (String[] part : SALARY) {
            if (part[0].equals(name)) {
                return Double.parseDouble(part[1]);
            }
        }
        return 0;
    }

    /** The monthly basic of the salary. */
    private static double basic() {
        return component("Basic");
    }

    private static List<String[]> vpfOf(String userId) {
        synchronized (vpf) {
            return new ArrayList<>(vpf.getOrDefault(userId, List.of()));
        }
    }

    /**
     * The VPF screen's load: the notes and limits (a percentage of the basic, up to what leaves
     * provident fund and VPF within the basic), the employee's basic and provident fund, the
     * election in force (its percentage the one that its amount makes of the basic), and the
     * history of elections.
     */
    static Object vpfDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        double basic = basic();
        double pf = basic * PF_RATE;
        List<String[]> elections = vpfOf(userId);
        JSONObject limits = new JSONObject().put("UPDATEDATE", "").put("MESSAGE", "Opt in or out of voluntary PF").put("STATUS", "Y")
                .put("ONETIME_SUBMISSION", "N").put("PERCENTAGE_AMOUNT_ENABLE", "Y").put("MIN_VPF_PERCENTAGE", "1")
                .put("MAX_VPF_PERCENTAGE", amount((basic - pf) / basic * 100)).put("ENABLE_ROUND_OFF_FOR_VPF_AMT", "N")
                .put("C_ENABLE_OUTPUT_PARAMETER", "N");
        JSONObject notes = new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("NOTEHEADER", "Voluntary PF")
                .put("NOTES", "VPF is deducted from your basic each month, over the provident fund."))).put("Table1", new JSONArray().put(limits));
        JSONObject employee = new JSONObject().put("N_FORMAT_ID", "1").put("EMPLOYEE_ID", token.optString("employeeId", userId))
                .put("BASIC", amount(basic)).put("PF", amount(pf));
        JSONObject employeeDetails = new JSONObject().put("Table", new JSONArray().put(employee))
                .put("Table1", new JSONArray().put(new JSONObject().put("ROW_COUNT", "0")))
                .put("Table2", new JSONArray().put(new JSONObject().put("NEWJIONEE", "N").put("TIMELINES", "Y")));
        JSONArray history = new JSONArray();
        for (String[] election : elections) {
            history.put(new JSONObject().put("VPF_DATE", election[0]).put("OPTION", election[1].equals("Y") ? "In" : "Out")
                    .put("VPF_PERCENTAGE", election[3]).put("VPF_VALUE", election[4]));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "VPF_DATE|OPTION|VPF_PERCENTAGE|VPF_VALUE"));
        JSONObject details = new JSONObject().put("VPFNotes", notes).put("EmployeeDetails", employeeDetails)
                .put("GetVPFHistory", new JSONObject().put("Table", history).put("TBLDisplayOrder", order));
        if (!elections.isEmpty()) {
            String[] last = elections.get(elections.size() - 1);
            details.put("GetVPFDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                    .put("N_EMP_ID", token.optString("employeeId", userId)).put("VPF_DATE", last[0]).put("C_OPTION", last[1])
                    .put("VPF_PERCENTAGE", String.valueOf(Double.parseDouble(last[4]) * 100 / basic)).put("VPF_VALUE", last[4]).put("UPDATED_BY", userId).put("DT_LAST_UPDATE", last[0])
                    .put("ALLOW_UPDATE", "Y").put("VC_PEROPTION", last[2]))));
        }
        return capitalised(userId).put("RequestDetails", details);
    }

    /** The headings of the employee details that the VPF screen lists. */
    static Object vpfHeaders(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONArray table = new JSONArray();
        for (String[] column : VPF_COLUMNS) {
            table.put(new JSONObject().put("N_ID", String.valueOf(table.length() + 1)).put("N_FORMAT_ID", request.optString("FORMATID"))
                    .put("S_COLUMN_NAME", column[0]).put("S_DESCRIPTION", column[1]).put("S_STATUS", "A")
                    .put("N_ORDER_BY", String.valueOf(table.length() + 1)));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /**
     * Opts in (with a percentage of the basic and its amount) or out of VPF; an opt in whose VPF
     * and the provident fund would pass the basic is refused with the reason.
     */
    static Object vpfUpdate(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        boolean in = request.optString("C_OPTION").equals("Y");
        double percentage = in ? request.optDouble("VPF_PERCENTAGE", 0) : 0;
        double value = !in ? 0 : request.optString("VC_PEROPTION").equals("VPF in INR") ? request.optDouble("VPF_VALUE", 0)
                : Math.round(basic() * percentage) / 100.0;
        String message = "";
        if (in && basic() * PF_RATE + value > basic()) {
            message = "Provident fund and VPF together may not pass the basic";
        } else {
            synchronized (vpf) {
                vpf.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{java.time.LocalDate.now().format(DATE),
                        in ? "Y" : "N", request.optString("VC_PEROPTION"), amount(percentage), amount(value)});
            }
        }
        return capitalised(userId).put("RequestDetails", new JSONObject()
                .put("SavedData", new JSONArray().put(new JSONObject().put("validationMsg", message))));
    }

    /**
     * The NPS form's load: the basic, the election in force (percentage, amount, PRAN; none
     * before the first), percentage options and a mandatory PRAN, and the window open.
     */
    static Object npsDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        String[] election;
        synchronized (nps) {
            election = nps.getOrDefault(userId, new String[]{"", "0", ""});
        }
        JSONObject employee = new JSONObject().put("N_NPS_FORMAT", "1").put("S_AMOUNT", amount(basic())).put("S_DESCRIPTION", "Basic")
                .put("N_NPS_VALUE", election[1]).put("VC_PRAN_NO", election[2]).put("S_ALLOW_UPDATE", "Y").put("VC_PER_OPTION", election[0])
                .put("ENABLE_OPTION", "Y").put("ENABLE_OPTION_WITH_AMOUNT", "N").put("ENABLE_NPS_TEXT_INPUT", "N")
                .put("PRAN_MAN_OPTION", "Y").put("C_ENABLE_PRAN", "Y").put("C_ENABLE_OUTPUT_PARAMETER", "N");
        JSONObject details = new JSONObject()
                .put("EmployeeDetails", new JSONObject().put("Table", new JSONArray().put(employee)).put("Table2", new JSONArray()
                        .put(new JSONObject().put("ENABLE_DISABLE_FLAG", "Y").put("NOTES_FLAG", "N").put("COMPLAN_VALUES", amount(component("Special Allowance")))))
                        .put("Table3", new JSONArray().put(new JSONObject().put("LBL_BASIC", "Basic (monthly)")
                                .put("LBL_NPS_PERCENTAGE", "NPS contribution (% of basic)").put("LBL_NPS_AMOUNT", "NPS amount (monthly)")
                                .put("LBL_NPS_AMOUNT_ANNUAL", "NPS amount (monthly / 12)").put("LBL_PRAN_NO", "PRAN number"))))
                .put("GetNPSDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("TIMELINES", "Y")))
                        .put("Table1", new JSONArray().put(new JSONObject().put("APPLIED_DATE_FLAG", "N"))))
                .put("GetNPSHistory", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("S_OPTION_DATA_SOURCE", "").put("C_CALCULATE_NPS", "N"))));
        return capitalised(userId).put("RequestDetails", details);
    }

    /** The monthly salary of the NPS format: the gross, then the basic. */
    static Object npsSalary(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        double gross = 0;
        for (String[] part : SALARY) {
            gross += Double.parseDouble(part[1]);
        }
        JSONArray salary = new JSONArray().put(new JSONObject().put("S_COMPONENT", "Gross").put("N_AMOUNT", amount(gross)))
                .put(new JSONObject().put("S_COMPONENT", "Basic").put("N_AMOUNT", amount(basic())));
        return capitalised(userId).put("RequestDetails", new JSONObject().put("employeeSalary_Info_table", salary));
    }

    /**
     * Keeps the NPS election: the percentage, the amount (500 to 10% of the basic) and the PRAN
     * (12 digits); otherwise the reason it is refused.
     */
    static Object npsSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        double value = request.optDouble("NPS_VALUE", 0);
        String pran = request.optString("PRAN_NO");
        JSONObject response = new JSONObject().put("Status", "success");
        if (value < 500 || value > basic() * 0.1) {
            response.put("Status", "failed").put("ErrorMessage", "NPS amount should be 500 to " + amount(basic() * 0.1));
        } else if (!pran.matches("\\d{12}")) {
            response.put("Status", "failed").put("ErrorMessage", "Invalid PRAN Number");
        } else {
            synchronized (nps) {
                nps.put(userId, new String[]{request.optString("VC_PEROPTION"), String.valueOf(Math.round(value)), pran});
            }
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Response", response));
    }

    private static List<String[]> reimbursedOf(String userId) {
        synchronized (reimbursed) {
            return new ArrayList<>(reimbursed.getOrDefault(userId, List.of()));
        }
    }

    /** The pay dates on which the user's reimbursements were paid, newest first. */
    static Object reimbursementPayDates(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        java.util.TreeSet<String> dates = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (String[] paid : reimbursedOf(userId)) {
            dates.add(paid[0]);
        }
        JSONArray payDates = new JSONArray();
        for (String date : dates) {
            java.time.LocalDate day = java.time.LocalDate.parse(date);
            payDates.put(new JSONObject().put("vC_TEXT_FIELD", day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)))
                    .put("vC_VALUE_FIELD", day.format(DATE)));
        }
        return reply(userId).put("requestDetails", payDates);
    }

    /** The reimbursement slip of the pay date: each component claimed and paid, then the totals. */
    static Object reimbursementSlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray slip = new JSONArray();
        double claimed = 0;
        double paid = 0;
        for (String[] row : reimbursedOf(userId)) {
            if (java.time.LocalDate.parse(row[0]).format(DATE).equals(request.optString("payDate"))) {
                claimed += Double.parseDouble(row[2]);
                paid += Double.parseDouble(row[3]);
                slip.put(reimbursementGroup(row[1], Double.parseDouble(row[2]), Double.parseDouble(row[3]), slip.length() + 1));
            }
        }
        if (slip.length() > 0) {
            slip.put(reimbursementGroup("Total", claimed, paid, slip.length() + 1));
        }
        return reply(userId).put("requestDetails", slip);
    }

    private static JSONObject reimbursementGroup(String element, double claimed, double paid, int sequence) throws Exception {
        return new JSONObject().put("s_ELEMENT", element).put("s_EXPAND", "Y").put("n_SEQUENCE", String.valueOf(sequence))
                .put("reimb_Details", new JSONArray().put(new JSONObject().put("s_DESCRIPTION", "Claimed").put("s_DATA", amount(claimed)))
                        .put(new JSONObject().put("s_DESCRIPTION", "Paid").put("s_DATA", amount(paid))));
    }

    /** The financial year (April to March) of a month, as "2026-27". */
    private static String financialYear(YearMonth month) {
        int start = month.getMonthValue() < 4 ? month.getYear() - 1 : month.getYear();
        return start + "-" + String.format("%02d", (start + 1) % 100);
    }

    /** The user's payroll months of the financial year, oldest first (all of them for null). */
    private static List<String[]> runsOf(String userId, String year) {
        List<String[]> runs = new ArrayList<>();
        synchronized (payrolls) {
            for (String[] run : payrolls.getOrDefault(userId, List.of())) {
                if (year == null || financialYear(YearMonth.parse(run[0])).equals(year)) {
                    runs.add(run);
                }
            }
        }
        runs.sort((a, b) -> a[0].compareTo(b[0]));
        return runs;
    }

    /** The financial years of the statement, newest first. */
    static Object statementYears(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (String[] run : runsOf(userId, null)) {
            years.add(financialYear(YearMonth.parse(run[0])));
        }
        JSONArray table = new JSONArray();
        for (String year : years) {
            table.put(new JSONObject().put("VC_VALUE_FIELD", year).put("VC_TEXT_FIELD", "FY " + year));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /** The employee's details on the statement and the page's settings. */
    static Object statementEmployee(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONObject employee = new JSONObject().put("N_FORMAT_ID", "1").put("EMPLOYEE_ID", token.optString("employeeId", userId))
                .put("PF_NUMBER", "TN/MAS/0012345/000/" + userId.substring(1)).put("PERIOD", "FY " + request.optString("Period"));
        JSONObject page = new JSONObject().put("PAGE_NAME", "Provident Fund Statement").put("C_ENABLE_DOWNLOAD", "N")
                .put("C_ENABLE_EXPORT_TO_EXCEL", "N").put("C_HIDE_DROPDOWN", "N").put("C_ENABLE_NOTES", "N");
        return capitalised(userId).put("RequestDetails", new JSONObject().put("EmployeeDetails", new JSONObject()
                .put("Table", new JSONArray().put(employee)).put("Table1", new JSONArray().put(page))));
    }

    /** The headings of the employee's details on the statement. */
    static Object statementHeaders(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONArray table = new JSONArray();
        for (String[] column : new String[][]{{"EMPLOYEE_ID", "Employee Id"}, {"PF_NUMBER", "PF Number"}, {"PERIOD", "Period"}}) {
            table.put(new JSONObject().put("N_ID", String.valueOf(table.length() + 1)).put("N_FORMAT_ID", request.optString("FORMATID"))
                    .put("S_COLUMN_NAME", column[0]).put("S_DESCRIPTION", column[1]).put("S_STATUS", "A")
                    .put("N_ORDER_BY", String.valueOf(table.length() + 1)).put("VC_UPDATED_BY", "").put("DT_UPDATED_ON", ""));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /**
     * The year's statement: each payroll month with the employee's share (12% of the basic earned),
     * the employer's share and the balance of both so far in the year.
     */
    static Object statement(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONArray table = new JSONArray();
        double balance = 0;
        for (String[] run : runsOf(userId, request.optString("Period"))) {
            double basic = slip(run).getJSONObject(0).getJSONArray("sub_Component").getJSONObject(0).getDouble("n_AMOUNT");
            double employee = Math.round(basic * PF_RATE * 100) / 100.0;
            double employer = Math.round(basic * EMPLOYER_PF_RATE * 100) / 100.0;
            balance += employee + employer;
            table.put(new JSONObject().put("Month", YearMonth.parse(run[0]).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)))
                    .put("Employee Share", amount(employee)).put("Employer Share", amount(employer)).put("Balance", amount(balance)));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "Month|Employee Share|Employer Share|Balance"));
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Table", table).put("TBLDisplayOrder", order));
    }
}
