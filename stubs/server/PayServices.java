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
 * professional tax. The periods whose pay slip was sent are kept per user.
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

    /** Each user's months that payroll has run: month (yyyy-MM), days of loss of pay. */
    public static final Map<String, List<String[]>> payrolls = new HashMap<>();

    /** Each user's periods ("from|to") whose pay slip was sent, in order. */
    public static final Map<String, List<String>> viewed = new HashMap<>();

    private PayServices() {
    }

    static void register() {
        StandInServer.register("MenuTitle#3", PayServices::months);
        StandInServer.register("MenuTitle#4", PayServices::paySlip);
        StandInServer.register("MenuTitle#5", PayServices::employeeDetails);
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

    /** The months with a pay slip, newest first: label, "from|to", no download. */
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
                    .put("valuE_TEXT", period[0] + "|" + period[1]).put("s_ALLOW_DOWNLOAD", "N").put("s_DOWNLOAD_MODULE", ""));
        }
        return reply(userId).put("requestDetails", months);
    }

    private static JSONObject component(String name, double value, String type, int order) throws Exception {
        return new JSONObject().put("s_COMPONENT", name).put("n_AMOUNT", amount(value)).put("s_TYPE", type)
                .put("n_DIS_ORD", String.valueOf(order)).put("s_BOLD", "N");
    }

    /**
     * The pay slip of the period: earnings and deductions, each with its components, and the net
     * pay. Earnings are paid for the days without loss of pay.
     */
    static Object paySlip(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray slip = new JSONArray();
        String[] run = payroll(userId, request);
        if (run != null) {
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
            synchronized (payrolls) {
                viewed.computeIfAbsent(userId, id -> new ArrayList<>()).add(request.optString("fromDate") + "|" + request.optString("toDate"));
            }
            slip.put(component("Earnings", earned, "E", 1).put("sub_Component", earnings))
                    .put(component("Deductions", deducted, "D", 2).put("sub_Component", deductions))
                    .put(component("Net Pay", earned - deducted, "N", 3).put("sub_Component", new JSONArray()));
        }
        return reply(userId).put("requestDetails", slip);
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
}
