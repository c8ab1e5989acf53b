package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the tax computation screen's
 * table (TaxComputation, module 2). Each employee has the year's pay components and declared
 * deductions, kept in memory; the reply is the computation worked out from them under the new
 * regime: gross salary, deductions (the standard deduction and the declared ones), taxable
 * income, the tax of each slab, the rebate, the cess and the tax payable.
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

    /** The health and education cess, in percent of the tax after rebate. */
    private static final long CESS = 4;

    /** Each user's components for the year: kind, description, amount (a user without any gets SALARY). */
    public static final Map<String, List<String[]>> components = new HashMap<>();

    /** The computations asked for: user, the request's employee id and company id. */
    public static final List<String[]> asked = new ArrayList<>();

    private TaxServices() {
    }

    static void register() {
        StandInServer.register("TaxComputation#2", TaxServices::computation);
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
        JSONArray data = new JSONArray();
        if (!rows.isEmpty()) {
            long gross = 0;
            long deductions = STANDARD_DEDUCTION;
            JSONArray income = new JSONArray();
            JSONArray deducted = new JSONArray().put(part("Standard Deduction", STANDARD_DEDUCTION));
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
            long tax = 0;
            long from = 0;
            JSONArray slabs = new JSONArray();
            for (long[] slab : SLABS) {
                long upTo = slab[0] == 0 || taxable < slab[0] ? taxable : slab[0];
                if (upTo > from) {
                    long slabTax = (upTo - from) * slab[1] / 100;
                    tax += slabTax;
                    slabs.put(part((from + 1) + " - " + upTo + " @ " + slab[1] + "%", slabTax));
                }
                from = slab[0];
                if (slab[0] == 0 || taxable <= slab[0]) {
                    break;
                }
            }
            long rebate = taxable <= REBATE_LIMIT ? Math.min(tax, REBATE) : 0;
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
                .put("enableDownload", "N").put("data", data));
    }
}
