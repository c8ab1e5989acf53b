package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the tax proof submission
 * (EvsaVioSubmissionActivity; Api, module 6 with the page flag: sub-module 0 whether the employee
 * is active, 6 the dashboard: a row a declared investment (TaxServices' declarations) with the
 * amount declared and the proofs given, the year and the steps, 7 the proofs' submit for verification, 8 an uploaded
 * file's delete; without the page flag, sub-module
 * 4: the notes (FAQ) on what each section allows, 2: the document library, the proof files the
 * employee uploaded, each downloaded by its path from FileDownload or Download), and Form 12BB (Api, module 9: the employee's
 * declarations with the proofs given, as a PDF), an investment's proof lines (Service, module 2:
 * the line form and its save; Api, module 4: the lines, module 7: their statuses) and their files
 * (TaxProof, module 19: the upload form; UploadAttachment: the files), and the rent receipts of the
 * months whose rent TaxServices keeps (the dashboard's form button; TaxProof, module 19: the months,
 * 21: their save; FormDownload, module 20: the receipts as HTML to preview or as a PDF). Each
 * employee's proofs, files and receipts are kept in memory. It answers for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class EvsaVioServices {

    /** The steps of the proof submission, as the chart shows them. */
    private static final String STEPS = "Declare|Submit Proofs|Verification|Cleared";

    /** Each user's proofs, by component and sub-component ("1#2"): the proof lines' amounts. */
    public static final Map<String, Map<String, List<Long>>> proofs = new HashMap<>();

    /** Each user's rent receipts, by month: the rent and the amounts paid to the first and second landlord. */
    public static final Map<String, Map<String, String[]>> receipts = new HashMap<>();

    /** Each user's uploaded proof files, by component and sub-component: name and content. */
    public static final Map<String, Map<String, Map<String, byte[]>>> files = new HashMap<>();

    /** The users who submitted their proofs for verification. */
    public static final Set<String> submitted = new java.util.HashSet<>();

    /** The command of the rent receipt form. */
    private static final String RENT_RECEIPT = "RENT_RECEIPT";

    private EvsaVioServices() {
    }

    static void register() {
        StandInServer.register("Api#6", EvsaVioServices::submission);
        StandInServer.register("Api#6", EvsaVioServices::notes);
        StandInServer.register("Api#6", EvsaVioServices::documents);
        StandInServer.register("Api#6", EvsaVioServices::drawerTables);
        StandInServer.register("FileDownload", EvsaVioServices::document);
        StandInServer.register("Download", EvsaVioServices::document);
        StandInServer.register("Api#9", EvsaVioServices::form12bb);
        StandInServer.register("Service#2", EvsaVioServices::proofLines);
        StandInServer.register("Api#7", EvsaVioServices::statuses);
        StandInServer.register("Api#4", EvsaVioServices::lineList);
        StandInServer.register("TaxProof#19", EvsaVioServices::uploadForm);
        StandInServer.register("UploadAttachment", EvsaVioServices::upload);
        StandInServer.register("TaxProof#19", EvsaVioServices::receiptForm);
        StandInServer.register("TaxProof#21", EvsaVioServices::saveReceipts);
        StandInServer.register("FormDownload#20", EvsaVioServices::receiptsForm);
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Tax Proofs", "../Tax/TaxVouchingHome.aspx", "ICN_TAX_DECLARATION");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The submission's requests (they carry the page flag): the employee's state, then the dashboard. */
    static Object submission(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("PAGEFLAG")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject details = new JSONObject();
        if (request.optString("subModuleId").equals("0")) {
            details.put("Table1", new JSONArray().put(new JSONObject().put("INACTIVE_EMPLOYEE", "N")));
        } else if (request.optString("subModuleId").equals("6")) {
            details = dashboard(userId);
        } else if (request.optString("subModuleId").equals("7")) {
            // the proofs submitted for verification
            synchronized (submitted) {
                submitted.add(userId);
            }
            details.put("Submit", new JSONObject().put("Submit", new JSONArray().put(new JSONObject()
                    .put("Value", "Proofs submitted for verification"))));
        } else if (request.optString("subModuleId").equals("8")) {
            // an uploaded file's delete, by its path (element/name)
            String path = request.optString("fileName");
            byte[] removed = null;
            if (path.matches("\\d+/.+")) {
                synchronized (files) {
                    Map<String, byte[]> investment = files.getOrDefault(userId, Map.of()).get(key(path.substring(0, path.indexOf('/'))));
                    removed = investment == null ? null : investment.remove(path.substring(path.indexOf('/') + 1));
                }
            }
            details.put("AlertMsg", new JSONArray().put(new JSONObject().put("msg", removed == null ? "No such file"
                    : path.substring(path.indexOf('/') + 1) + " deleted")));
        }
        return reply(userId).put("RequestDetails", details);
    }

    /** A row a declared investment: its section, the amount declared and the proofs' total; the year and steps. */
    private static JSONObject dashboard(String userId) throws Exception {
        String[] person = AccountServices.person(userId);
        String name = StartServices.user(userId)[1];
        JSONArray rows = new JSONArray();
        Map<String, String> amounts;
        synchronized (TaxServices.declared) {
            amounts = new HashMap<>(TaxServices.declared.getOrDefault(userId, Map.of()));
        }
        boolean done;
        synchronized (submitted) {
            done = submitted.contains(userId);
        }
        // the employee's files and proof lines, of all investments (the drawer's Form 12BB and the submit read one count for the employee)
        int fileCount = 0;
        synchronized (files) {
            for (Map<String, byte[]> investment : files.getOrDefault(userId, Map.of()).values()) {
                fileCount += investment.size();
            }
        }
        int lineCount = 0;
        synchronized (proofs) {
            for (List<Long> investment : proofs.getOrDefault(userId, Map.of()).values()) {
                lineCount += investment.size();
            }
        }
        for (String[][] component : TaxServices.DECLARATIONS) {
            for (int i = 1; i < component.length; i++) {
                String key = component[0][0] + "#" + component[i][0];
                if (Long.parseLong(amounts.getOrDefault(key, "0")) == 0) {
                    continue;
                }
                List<Long> lines;
                synchronized (proofs) {
                    lines = List.copyOf(proofs.getOrDefault(userId, Map.of()).getOrDefault(key, List.of()));
                }
                long proved = lines.stream().mapToLong(Long::longValue).sum();
                String element = String.valueOf(Integer.parseInt(component[0][0]) * 100 + Integer.parseInt(component[i][0]));
                // taxElementId|compId|subCompId|phases 1-3|cancel|year||taxId||proofs|limit|lines|submitted|files|
                // submit count|name|file upload|department|PAN|location|father's name|form 12BB by element|uploaded|...|12BB mandatory
                String properties = String.join("|", element, component[0][0], component[i][0], "Y", "N", "N", "N",
                        "2026-27", "", "T" + userId, "", String.valueOf(lines.size()), "3", String.valueOf(lines.size()), done ? "Y" : "N",
                        String.valueOf(fileCount), String.valueOf(lineCount), name, "Y", "Engineering", person[7], person[2], "", "N", "N", "", "", "", "", "", "", "N");
                rows.put(new JSONObject().put("N_COMP_ID", component[0][0]).put("N_SUBCOMP_ID", component[i][0])
                        .put("N_TAX_ELEMENT_ID", element).put("S_SUBCOMP_DESCRIPTION", component[i][1])
                        .put("IT_SECTION", component[0][1]).put("N_DECLARED", amounts.get(key)).put("N_PROOF", String.valueOf(proved))
                        .put("COMPONETPROPER", properties));
            }
        }
        JSONArray buttons = new JSONArray();
        synchronized (TaxServices.rents) {
            if (!TaxServices.rents.getOrDefault(userId, Map.of()).isEmpty()) {
                buttons.put(new JSONObject().put("VC_FORM_NAME", "Rent Receipt").put("VC_FORM_ICON", "").put("VC_COMMAND_ARGUMENT", RENT_RECEIPT));
            }
        }
        return new JSONObject().put("DashBoardDeatils", new JSONObject().put("Table", rows)).put("FromButton", new JSONObject().put("Table", buttons))
                .put("EvsaVioSteps", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("Column1", STEPS))))
                .put("TaxElement", new JSONObject().put("Table1", new JSONArray().put(new JSONObject()
                        .put("VC_FINYEAR", "2026-27").put("VC_FINYEAR_1", "2026"))));
    }

    /** The drawer's notes (FAQ, sub-module 4): a line a section, with the investments and the limit it allows. */
    static Object notes(JSONObject request, JSONObject token) throws Exception {
        if (!java.util.Set.of("moduleId", "subModuleId", "companyId", "SessionKey", "employeeId").equals(request.keySet())
                || !request.getString("subModuleId").equals("4")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray faq = new JSONArray();
        for (String[][] component : TaxServices.DECLARATIONS) {
            StringBuilder line = new StringBuilder("Section " + component[0][1] + ":");
            for (int i = 1; i < component.length; i++) {
                line.append(i == 1 ? " " : ", ").append(component[i][1]).append(component[i][2].equals("0") ? "" : " (up to " + component[i][2] + ")");
            }
            faq.put(new JSONObject().put("S_FAQ", line + (component[0][3].equals("0") ? "" : "; up to " + component[0][3] + " in all")));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", faq));
    }

    /**
     * The drawer's document library (sub-module 2) and its uploaded files (5, with the year and
     * phase): a row a proof file the employee uploaded, with its path (element/name).
     */
    static Object documents(JSONObject request, JSONObject token) throws Exception {
        Set<String> keys = new java.util.HashSet<>(request.keySet());
        keys.removeAll(request.optString("subModuleId").equals("5") ? Set.of("FinYear", "Phase") : Set.of());
        if (!Set.of("moduleId", "subModuleId", "companyId", "SessionKey", "employeeId").equals(keys)
                || !Set.of("2", "5").contains(request.getString("subModuleId"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (files) {
            for (Map.Entry<String, Map<String, byte[]>> element : new java.util.TreeMap<>(files.getOrDefault(userId, Map.of())).entrySet()) {
                String[] key = element.getKey().split("#");
                for (String name : element.getValue().keySet()) {
                    rows.put(new JSONObject().put("ROWNUM", String.valueOf(rows.length() + 1)).put("DISPLAY_NAME", description(element.getKey()) + ": " + name)
                            .put("FILEPATH", (Integer.parseInt(key[0]) * 100 + Integer.parseInt(key[1])) + "/" + name));
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /**
     * The drawer's other tables: the proofs given (sub-module 1), a table a row of the dashboard
     * (Table, Table1, ...) with its lines; the rejection codes that verification gives (3).
     */
    static Object drawerTables(JSONObject request, JSONObject token) throws Exception {
        String sub = request.optString("subModuleId");
        if (!Set.of("moduleId", "subModuleId", "companyId", "SessionKey", "employeeId").equals(request.keySet()) || !Set.of("1", "3").contains(sub)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject details = new JSONObject();
        if (sub.equals("3")) {
            String[][] codes = {{"R01", "The proof is not legible"}, {"R02", "The proof is not in the employee's or dependant's name"},
                    {"R03", "The proof's date is outside the financial year"}, {"R04", "The amount differs from the proof"}};
            JSONArray rows = new JSONArray();
            for (String[] code : codes) {
                rows.put(new JSONObject().put("ROWNUM", String.valueOf(rows.length() + 1)).put("S_SHORT_CODE", code[0]).put("S_REMARKS", code[1]));
            }
            return reply(userId).put("RequestDetails", details.put("Table", rows));
        }
        Map<String, String> amounts;
        synchronized (TaxServices.declared) {
            amounts = new HashMap<>(TaxServices.declared.getOrDefault(userId, Map.of()));
        }
        int row = 0;
        for (String[][] component : TaxServices.DECLARATIONS) {
            for (int i = 1; i < component.length; i++) {
                String key = component[0][0] + "#" + component[i][0];
                if (Long.parseLong(amounts.getOrDefault(key, "0")) == 0) {
                    continue;
                }
                String element = String.valueOf(Integer.parseInt(component[0][0]) * 100 + Integer.parseInt(component[i][0]));
                JSONArray lines = new JSONArray();
                synchronized (proofs) {
                    for (Long amount : proofs.getOrDefault(userId, Map.of()).getOrDefault(key, List.of())) {
                        lines.put(new JSONObject().put("N_TAX_ELEMENT_ID", element).put("INVESTMENT", component[i][1])
                                .put("LINE_ITEM", String.valueOf(lines.length() + 1)).put("AMOUNT", String.valueOf(amount)));
                    }
                }
                details.put(row == 0 ? "Table" : "Table" + row, lines);
                row++;
            }
        }
        return reply(userId).put("RequestDetails", details);
    }

    /** A document of the library (its path, element/name, as the fileName): the file's content, under its name. */
    static Object document(JSONObject request, JSONObject token) throws Exception {
        String path = request.optString("fileName");
        String userId = HomeServices.user(token);
        if (!path.matches("\\d+/.+") || userId == null) {
            return null;
        }
        String name = path.substring(path.indexOf('/') + 1);
        byte[] content;
        synchronized (files) {
            content = files.getOrDefault(userId, Map.of()).getOrDefault(key(path.substring(0, path.indexOf('/'))), Map.of()).get(name);
        }
        if (content != null) {
            request.put("downloadFileName", name);
        }
        return content;
    }

    /** Form 12BB of the employee's year: each declared investment with the proofs given, as a PDF. */
    static Object form12bb(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TaxId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String> lines = new java.util.ArrayList<>(List.of("Form 12BB - FY 2026-27",
                "Employee: " + request.optString("EmpName") + " (" + userId + "), PAN " + request.optString("PANNO")));
        JSONArray rows = dashboard(userId).getJSONObject("DashBoardDeatils").getJSONArray("Table");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            lines.add(row.getString("IT_SECTION") + " " + row.getString("S_SUBCOMP_DESCRIPTION") + ": declared "
                    + row.getString("N_DECLARED") + ", proofs " + row.getString("N_PROOF"));
        }
        return Pdf.of(lines.toArray(new String[0]));
    }

    /** The investment (sub-component) of a key ("1#2"), or null. */
    private static String description(String key) {
        for (String[][] component : TaxServices.DECLARATIONS) {
            for (int i = 1; i < component.length; i++) {
                if (key.equals(component[0][0] + "#" + component[i][0])) {
                    return component[i][1];
                }
            }
        }
        return null;
    }

    /** The key ("1#2") of a tax element id (component * 100 + sub-component). */
    private static String key(String element) {
        int id = Integer.parseInt(element);
        return id / 100 + "#" + id % 100;
    }

    /**
     * An element's proof lines (Service, module 2 with the tax element): sub-module 0 the form, an
     * amount field, with the values of the lines asked for (TRANSACTIONID: line numbers from 1, 0 a
     * new line); sub-module 1 stores the checked lines (a new line is added, a numbered one changed).
     */
    static Object proofLines(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TAXELEMENTID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String key = key(request.getString("TAXELEMENTID"));
        synchronized (proofs) {
            List<Long> lines = proofs.computeIfAbsent(userId, u -> new HashMap<>()).computeIfAbsent(key, k -> new java.util.ArrayList<>());
            if (request.optString("subModuleId").equals("1")) {
                JSONArray rows = request.getJSONArray("TY_TAX_PROOF_DATA");
                lines = new java.util.ArrayList<>(lines);
                for (int i = 0; i < rows.length(); i++) {
                    int line = rows.getJSONObject(i).getInt("N_TRAN_ID");
                    long amount = Long.parseLong(rows.getJSONObject(i).getString("S_INPUT1"));
                    if (amount <= 0) {
                        return reply(userId).put("RequestDetails", new JSONObject().put("SaveData", new JSONObject()
                                .put("SavedData", new JSONArray().put(new JSONObject().put("Value", "The amount must be above 0")))));
                    }
                    if (line == 0) {
                        lines.add(amount);
                    } else {
                        lines.set(line - 1, amount);
                    }
                }
                proofs.get(userId).put(key, lines);
                return reply(userId).put("RequestDetails", new JSONObject().put("SaveData", new JSONObject()
                        .put("SavedData", new JSONArray().put(new JSONObject().put("Value", "")))));
            }
            JSONArray saved = new JSONArray();
            for (String line : request.getString("TRANSACTIONID").split(",")) {
                if (!line.equals("0")) {
                    saved.put(new JSONObject().put("S_INPUT1", String.valueOf(lines.get(Integer.parseInt(line) - 1))).put("C_DOWNLOAD_FLAG", "P"));
                }
            }
            // id|element|control|data type|options|required|read-only|length|formula|column|map|real|title|caption|visible
            String field = String.join("|", "AMOUNT", request.getString("TAXELEMENTID"), "TEXTBOX", "NUMERIC", "", "1", "N", "10", "",
                    "S_INPUT1", "", "", "Amount [S_INPUT1]", "Amount", "Y");
            return reply(userId).put("RequestDetails", new JSONObject().put("DashBoardHeaderDetails", new JSONObject()
                    .put("Table", new JSONArray().put(new JSONObject().put("Propeties", field).put("ROW_NUM", "1").put("S_DESCRIPTION", "Amount")))
                    .put("Table1", saved)));
        }
    }

    /** The proof list's status filter (Api, module 7 with only the employee's keys): all the lines, or those of one status. */
    static Object statuses(JSONObject request, JSONObject token) throws Exception {
        if (!java.util.Set.of("moduleId", "subModuleId", "companyId", "SessionKey", "employeeId").equals(request.keySet())) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DropDownDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("TEXTFIELD", "All").put("VALUEFIELD", "All"))
                .put(new JSONObject().put("TEXTFIELD", "Pending").put("VALUEFIELD", "P")))));
    }

    /** An element's proof lines (Api, module 4 with the tax element): line number with status, amount; those of the status asked for. */
    static Object lineList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TAXELEMENTID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<Long> lines;
        synchronized (proofs) {
            lines = List.copyOf(proofs.getOrDefault(userId, Map.of()).getOrDefault(key(request.getString("TAXELEMENTID")), List.of()));
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < lines.size(); i++) {
            if (Set.of("All", "P").contains(request.optString("VC_DDL_STATUS"))) {
                rows.put(new JSONObject().put("N_TRANSACTION_ID", (i + 1) + "|P").put("AMOUNT", String.valueOf(lines.get(i))).put("STATUS", "Pending"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("GridDeatils", new JSONObject().put("Table", rows)
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "N_TRANSACTION_ID|AMOUNT|STATUS")))));
    }

    /** The upload screen's form (TaxProof, module 19): the file types, the declaration to accept, the row title. */
    static Object uploadForm(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TAX_ELEMENT_ID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String key = key(request.getString("TAX_ELEMENT_ID"));
        JSONObject details = new JSONObject();
        switch (request.getString("VCDefault")) {
            case "FILE_TYPES" -> details.put("FileTypes", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("FILETYPES", "pdf,jpg,png"))));
            case "CHECKBOX_DETAILS" -> details.put("Checkboxdetatils", new JSONObject().put("Table1", new JSONArray()
                    .put(new JSONObject().put("TEXTFIELD", "The files are true copies of my proofs").put("VALUEFIELD", "1"))));
            default -> {
                String investment = description(key);
                if (investment != null) {
                    details.put("Table", new JSONArray().put(new JSONObject().put("Column1", "Proof of " + investment)));
                }
            }
        }
        return reply(userId).put("RequestDetails", details);
    }

    /** Stores the chosen files (UploadAttachment) under the element; a name already stored is refused. */
    static Object upload(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TAXELEMENTID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray saved = new JSONArray();
        synchronized (files) {
            Map<String, byte[]> stored = files.computeIfAbsent(userId, u -> new HashMap<>())
                    .computeIfAbsent(key(request.getString("TAXELEMENTID")), k -> new java.util.LinkedHashMap<>());
            for (String part : new java.util.TreeSet<>(request.keySet())) {
                if (part.startsWith("Attachment")) {
                    String name = request.getJSONObject(part).getString("fileName");
                    boolean known = stored.containsKey(name);
                    stored.putIfAbsent(name, java.util.Base64.getDecoder().decode(request.getJSONObject(part).getString("data")));
                    saved.put(new JSONObject().put("FileStatus", known ? "0" : "1").put("FileName", name).put("smessag", ""));
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("resultObj", new JSONObject().put("SavedData", saved)));
    }

    /** A month of the declared rent (TaxServices' rent declaration) with its receipt: month, rent, landlords and their amounts. */
    private static String[] receipt(String userId, int month, String[] rent) {
        String[] paid;
        synchronized (receipts) {
            paid = receipts.getOrDefault(userId, Map.of()).get(TaxServices.rentMonth(month));
        }
        String landlord2 = rent[5] == null ? "" : rent[5];
        return new String[]{TaxServices.rentMonth(month), rent[0], rent[2], paid != null ? paid[1] : landlord2.isEmpty() ? rent[0] : "",
                landlord2, paid != null ? paid[2] : ""};
    }

    /** The declared months' receipts (TaxProof, module 19, the rent receipt form's command). */
    static Object receiptForm(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("VCDefault").equals(RENT_RECEIPT)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] month : months(userId)) {
            rows.put(new JSONObject().put("RENTMONTH", month[0]).put("AMOUNT", month[1]).put("LANDLORD_NAME1", month[2])
                    .put("LANDLORD_AMOUNT1", month[3]).put("LANDLORD_NAME2", month[4]).put("LANDLORD_AMOUNT2", month[5]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** The user's declared rent months, in order, with their receipts. */
    private static List<String[]> months(String userId) {
        List<String[]> months = new java.util.ArrayList<>();
        synchronized (TaxServices.rents) {
            new java.util.TreeMap<>(TaxServices.rents.getOrDefault(userId, Map.of())).forEach((month, rent) -> months.add(receipt(userId, month, rent)));
        }
        return months;
    }

    /** Stores the receipts (TaxProof, module 21): the landlords' amounts of a month may not exceed its rent. */
    static Object saveReceipts(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TB_TAX_RENTRECEIPT_DATA")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = request.getJSONArray("TB_TAX_RENTRECEIPT_DATA");
        Map<String, String[]> months = new HashMap<>();
        String message = "";
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            String[] paid = {row.getString("VC_COLUMN_2"), row.getString("VC_COLUMN_3"), row.getString("VC_COLUMN_4")};
            if (Double.parseDouble(paid[1]) + Double.parseDouble(paid[2]) > Double.parseDouble(paid[0])) {
                message = "The landlords' amounts for " + row.getString("VC_COLUMN_1") + " exceed its rent";
            }
            months.put(row.getString("VC_COLUMN_1"), paid);
        }
        if (message.isEmpty()) {
            synchronized (receipts) {
                receipts.computeIfAbsent(userId, u -> new HashMap<>()).putAll(months);
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Result", new JSONArray().put(new JSONObject().put("Value", message))));
    }

    /** The rent receipts (FormDownload, module 20): sub-module 1 as HTML to preview, 0 as a PDF. */
    static Object receiptsForm(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("VC_COMMAND_ARGUMENT").equals(RENT_RECEIPT)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String> lines = new java.util.ArrayList<>(List.of("Rent receipts of " + StartServices.user(userId)[1] + " (" + userId + ")"));
        for (String[] month : months(userId)) {
            lines.add(month[0] + ": rent " + month[1] + ", paid to " + month[2] + " " + month[3]
                    + (month[4].isEmpty() ? "" : ", to " + month[4] + " " + month[5]));
        }
        if (request.optString("subModuleId").equals("0")) {
            return Pdf.of(lines.toArray(new String[0]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("FileHTML", "<p>" + String.join("</p><p>", lines) + "</p>"));
    }
}
