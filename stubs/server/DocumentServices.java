package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the documents and certificates.
 * The employment certificate screen (path Certificate): the certificate types that the user may
 * download and the reasons to give (1), and a certificate of the type for the reason given (2),
 * a PDF made from the user's name and service, handed out as the file itself. Each certificate
 * given is kept per user. The company documents (path Document): the folders and their files,
 * each marked for acknowledgement until the user has acknowledged it (1), a file, handed out as
 * the PDF itself (2), and a signed acknowledgement of a file, kept per user (3). The abscond
 * warning letter (path Attachment) and abscond letter (path Request, module 2), kept per user (E100
 * holds both, and two HR letters, the first acknowledged, from the start):
 * what the latest says (subModuleId 1) and the letter as a PDF (2). The HR letters (path Api,
 * registered before the leave services): the user's letters with the ones acknowledged (1),
 * and a letter acknowledged, as the PDF itself (2); a signature image uploaded (path Signature), kept
 * per user under the name the reply gives, and a letter's acknowledgement with that name (Api 3).
 * Form 11 (path Form): the form's format (1), a part of the form saved (2: its fields given
 * are kept per user), and Form 11 (3) and Form 2 (4) as PDFs made from the employee's provident
 * fund account and nominee, kept per user, and the EPF passbook (5); a file of the previous employment
 * uploaded (path Upload), kept per user under the name the reply gives; the form of that format
 * (path Form11Format): the employee's details, the parts as saved, the company's Form 11
 * settings and the nominees.
 * Each answers for the session that sign-in opened (HomeServices.user);
 * any other gets redirect screen "Login".
 */
public final class DocumentServices {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);

    /** The certificates an employee may download: code, type, the text that follows the name. */
    private static final String[][] CERTIFICATES = {
            {"COE", "Employment Certificate", "is employed with the company"},
            {"SAL", "Salary Certificate", "draws a monthly basic of 30000.00 with the company"},
    };

    /** The reasons a certificate may be asked for. */
    private static final String[] REASONS = {"Visa application", "Bank loan", "Address proof"};

    /** The day each user joined. */
    private static final Map<String, String> JOINED = Map.of("E100", "2021-06-01", "M200", "2015-01-12", "E300", "2019-09-16");

    /** The company's documents: folder, file, whether the file is to be acknowledged, its text. */
    private static final String[][] DOCUMENTS = {
            {"HR Policies", "Code of Conduct.pdf", "N", "Treat colleagues with respect; declare conflicts of interest."},
            {"HR Policies", "Leave Policy.pdf", "Y", "Leave is applied for through the app and approved by the manager."},
            {"Forms", "Address Change Form.pdf", "N", "Give the new address with a proof of address."},
    };

    /** Each user's acknowledgements: folder path, file, the signature image sent (Base64). */
    public static final Map<String, List<String[]>> acknowledged = new HashMap<>();

    /** Each user's certificates given: code, reason, date. */
    public static final Map<String, List<String[]>> certificates = new HashMap<>();

    /** Each user's abscond letters: kind (W a warning, A the abscond letter), first day absent, day issued (yyyy-MM-dd). */
    public static final Map<String, List<String[]>> absconds = new HashMap<>(Map.of("E100", List.of(
            new String[]{"W", "2026-11-02", "2026-11-09"}, new String[]{"A", "2026-11-02", "2026-11-23"})));

    /** Each user's HR letters: reference, letter, day issued (yyyy-MM-dd), what it says. */
    public static final Map<String, List<String[]>> letters = new HashMap<>(Map.of("E100", List.of(
            new String[]{"R1", "Appointment Letter", "2021-06-01", "You are appointed as Analyst."},
            new String[]{"R2", "Increment Letter", "2026-04-01", "Your basic is 30000.00 a month from April 2026."})));

    /** Each user's HR letters acknowledged with a signature: reference, day. */
    public static final Map<String, List<String[]>> letterAcknowledgements = new HashMap<>(Map.of("E100",
            new ArrayList<>(List.<String[]>of(new String[]{"R1", "2021-06-02"}))));

    /** Each user's uploaded signature images: the name given, the image (Base64). */
    public static final Map<String, Map<String, String>> signatures = new HashMap<>();

    /** Each user's provident fund details: UAN, previous employer, nominee, relation, share (%), nominee's address and birth day. */
    public static final Map<String, String[]> providentFunds = new HashMap<>(Map.of(
            "E100", new String[]{"100123456789", "", "Ravi Rao", "Spouse", "100", "12 MG Road, Pune", "1993-03-10"},
            "M200", new String[]{"100987654321", "Northwind Traders", "Meera Iyer", "Mother", "100", "4 Lake View, Chennai", "1960-08-21"}));

    /** Form 11's settings: the nominee part shown (C_ENABLE_NOMINEE), the overseas worker option shown and open to all. */
    private static final String[][] FORM11_SETTINGS = {{"C_ENABLE_NOMINEE", "Y"}, {"C_OVERSEAS_OPTION_DISPLAY", "Y"},
            {"C_OVERSEAS_OPTION_ENABLE_ALL", "Y"}};

    /** Form 11's fields as the form shows them and as a part saves them. */
    private static final String[][] FORM11_FIELDS = {{"VC_NAME", "NAME"}, {"VC_FATHER_SPOUSE_NAME", "FATHER_SPOUSE_NAME"},
            {"VC_AADHAR", "AADHAR"}, {"VC_GENDER", "GENDER"}, {"VC_MARITAL_STATUS", "MARITAL_STATUS"}, {"VC_MOBILE_NO", "MOBILE_NO"},
            {"VC_PAN", "PAN"}, {"VC_NAME_AS_PAN", "NAME_AS_PAN"}, {"VC_BANK_AC_NO", "BANK_AC_NO"}, {"VC_IFSC", "IFSC"},
            {"VC_UAN", "UAN"}, {"C_OVERSEAS_WORKER", "InterNational_Worker"}, {"VC_NAME_AS_PER_PASSPORT", "NAME_AS_PER_PASSPORT"},
            {"VC_PASSPORT_NO", "PASSPORT_NO"}, {"DT_PASSPORT_FROM_DATE", "PASSPORT_FROM_DATE"},
            {"DT_PASSPORT_TO_DATE", "PASSPORT_TO_DATE"}, {"VC_COUNTRY_OF_ORIGIN", "COUNTRY_OF_PASSPORT"}, {"MOTHER_NAME", "MOTHER_NAME"},
            {"DT_DOB", "DOB"}, {"VC_SPOUSE_NAME", "SPOUSE_NAME"}, {"VC_RELATION", "RELATION"}, {"C_PHYSICALLY_CHALLENGED", "PHYSICALLY_CHALLENGED"},
            {"PERMANENT_ADDRESS", "PERMANENT_ADDRESS"}, {"VC_PERMANENT_PINCODE", "PERMANENT_PINCODE"}, {"CURRENT_ADDRESS", "CURRENT_ADDRESS"},
            {"VC_CURRENT_PINCODE", "CURRENT_PINCODE"}, {"C_PREVIOUS_PF_STATUS", "PREVIOUS_PF_STATUS"}, {"VC_PREVISOUS_PF_NO", "PREVISOUS_PF_NO"},
            {"DT_PREVIOUS_EMPLOYMENT_DOJ", "PREVIOUS_EMPLOYMENT_DOJ"}, {"C_PREV_PF_SCHEME", "PREV_PF_SCHEME"}, {"C_RPFC_STATUS", "RPFC_STATUS"},
            {"C_EPF_EARLIER_TOTAST", "EPF_EARLIER_TOTAST"}, {"C_BEFORE_SEP_2014", "BEFORE_SEP_2014"}, {"VC_NCP_DAYS", "NCP_DAYS"},
            {"VC_PENSION_PAY_NO", "PENSION_PAY_NO"}, {"C_FIRST_EMPLOYMENT", "FIRST_EMPLOYMENT"}};

    /** Each user's Form 11 as saved: field, value (the fields each part sends filled). */
    public static final Map<String, Map<String, String>> form11s = new HashMap<>();

    /** Each user's files uploaded with Form 11's previous employment: stored name, the file part (fileName, contentType, data). */
    public static final Map<String, Map<String, JSONObject>> form11Files = new HashMap<>();

    private DocumentServices() {
    }

    /**
     * The HR letters (path Api: list 1, a letter 2; requests that name the letters' fields),
     * registered before the leave services that answer the other Api requests.
     */
    static void registerLetters() {
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "HR Letters", "../FlexibleForm/EmployeeLetter.aspx?Module=HR_LETTER",
                "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Api#1", (request, token) -> request.has("moduleName") && request.has("employeeCode")
                && !request.has("role") && request.optString("subModuleId").equals("0") ? letterList(request, token) : null);
        StandInServer.register("Api#2", (request, token) -> request.has("masterId") && request.has("referanceId") ? letter(request, token) : null);
        StandInServer.register("Signature", DocumentServices::signature);
        StandInServer.register("Api#3", (request, token) -> request.has("acknowledgementFile") && request.has("referanceId")
                ? acknowledgeLetter(request, token) : null);
    }

    static void register() {
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Employment Certificate", "EmploymentCertificate", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Certificate#1", DocumentServices::certificateTypes);
        StandInServer.register("Certificate#2", DocumentServices::certificate);
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Company Documents", "Document_Management", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Document#1", DocumentServices::folders);
        StandInServer.register("Document#2", DocumentServices::document);
        StandInServer.register("Document#3", DocumentServices::acknowledge);
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Abscond Warning Letter", "Abscond_Warning_letter", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Attachment#1", (request, token) -> abscondLetter(request, token, "W"));
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Abscond Letter", "Abscond_letter", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Request#2", (request, token) -> abscondLetter(request, token, "A"));
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Form 11", "INEDGE_FORM11", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Form#1", (request, token) -> form11(request, token, 1));
        StandInServer.register("Form#2", (request, token) -> form11(request, token, 2));
        StandInServer.register("Form#3", (request, token) -> form11(request, token, 3));
        StandInServer.register("Form#4", (request, token) -> form11(request, token, 4));
        StandInServer.register("Form#5", (request, token) -> form11(request, token, 5));
        StandInServer.register("Form11Format#1", DocumentServices::form11Format);
        StandInServer.register("Upload", DocumentServices::form11Upload);
    }

    /**
     * Form 11: the employee's details (1); a part saved, its filled fields kept (2); Form 11, the declaration of the provident fund account
     * (3), and Form 2, the nomination (4), as PDFs made from the user's provident fund details.
     */
    static Object form11(JSONObject request, JSONObject token, int module) throws Exception {
        if (request.has("moduleName") || request.has("stageId")) {
            return null; // the info store's stage forms post to the same paths
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] user = StartServices.user(userId);
        String[] fund;
        synchronized (providentFunds) {
            fund = providentFunds.get(userId);
        }
        String joined = LocalDate.parse(JOINED.get(userId)).format(DATE);
        Map<String, String> saved;
        synchronized (form11s) {
            saved = new HashMap<>(form11s.getOrDefault(userId, Map.of()));
        }
        String uan = saved.getOrDefault("UAN", fund[0]);
        if (module == 3) {
            String previous = saved.containsKey("PREVIOUS_PF_STATUS") ? (saved.get("PREVIOUS_PF_STATUS").equals("Y")
                    ? "Previous PF account: " + saved.getOrDefault("PREVISOUS_PF_NO", "") + ", joined " + saved.getOrDefault("PREVIOUS_EMPLOYMENT_DOJ", "")
                    : "No previous employment") : fund[1].isEmpty() ? "No previous employment" : "Previous employer: " + fund[1];
            return Pdf.of("Form 11 (Revised)", "Declaration by " + user[1] + " (" + userId + "), joined " + joined, "UAN: " + uan, previous);
        }
        if (module == 5) {
            return Pdf.of("EPF Passbook", "Member: " + user[1] + " (" + userId + "), UAN " + uan, "Member since " + joined);
        }
        if (module == 4) {
            List<String> lines = new ArrayList<>(List.of("Form 2 (Revised)", "Nomination by " + user[1] + " (" + userId + ")"));
            if (saved.containsKey("TY_FORM2_EPF_DETAILS")) {
                JSONArray nominees = new JSONArray(saved.get("TY_FORM2_EPF_DETAILS"));
                for (int i = 0; i < nominees.length(); i++) {
                    JSONObject nominee = nominees.getJSONObject(i);
                    lines.add("Nominee: " + nominee.optString("VC_NAME") + " (" + nominee.optString("VC_RELATIONSHIP") + "), share "
                            + nominee.optString("N_AMOUNT_IN_SHARE") + "%");
                }
            } else {
                lines.add("Nominee: " + fund[2] + " (" + fund[3] + "), share " + fund[4] + "%");
            }
            return Pdf.of(lines.toArray(new String[0]));
        }
        if (module == 2) {
            synchronized (form11s) {
                Map<String, String> form = form11s.computeIfAbsent(userId, id -> new java.util.LinkedHashMap<>());
                for (java.util.Iterator<String> fields = request.keys(); fields.hasNext(); ) {
                    String field = fields.next();
                    if ((field.equals(field.toUpperCase(Locale.US)) || field.equals("InterNational_Worker") || field.equals("UniqueFileName")) && !request.optString(field).isEmpty()) {
                        form.put(field, request.optString(field));
                    }
                }
            }
            return reply(userId).put("RequestDetails", new JSONObject().put("SavedData", new JSONArray()
                    .put(new JSONObject().put("message", "Form 11 saved"))));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("Column1", "11"))));
    }

    /**
     * A file of Form 11's previous employment (part Attachment, sent with Empcode and FileType), kept
     * per user under a name of its own, which the reply gives (none for an empty file).
     */
    static Object form11Upload(JSONObject request, JSONObject token) throws Exception {
        JSONObject file = request.optJSONObject("Attachment");
        if (file == null || !request.has("Empcode") || !request.has("FileType")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String name = "";
        if (!file.optString("data").isEmpty()) {
            synchronized (form11Files) {
                Map<String, JSONObject> files = form11Files.computeIfAbsent(userId, id -> new HashMap<>());
                name = userId + "_PF_" + (files.size() + 1) + "_" + file.optString("fileName");
                files.put(name, file);
            }
        }
        return reply(userId).put("RequestDetails", new JSONArray().put(new JSONObject().put("FileName", name)));
    }

    /**
     * Form 11 of the format asked for: the employee's details as saved (the name and UAN from the
     * employee's records until saved), the settings, the provident fund nominees (the ones saved,
     * else the one on record) with the one chosen, the family members saved, the employee's header and the date format.
     */
    static Object form11Format(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] user = StartServices.user(userId);
        String[] fund;
        Map<String, String> form;
        synchronized (providentFunds) {
            fund = providentFunds.get(userId);
        }
        synchronized (form11s) {
            form = new HashMap<>(form11s.getOrDefault(userId, Map.of()));
        }
        JSONObject row = new JSONObject().put("VC_UAN_EXIST", "Y");
        for (String[] field : FORM11_FIELDS) {
            row.put(field[0], form.getOrDefault(field[1], field[1].equals("NAME") ? user[1] : field[1].equals("UAN") ? fund[0] : ""));
        }
        JSONObject settings = new JSONObject();
        for (String[] setting : FORM11_SETTINGS) {
            settings.put(setting[0], setting[1]);
        }
        JSONArray nominees = form.containsKey("TY_FORM2_EPF_DETAILS") ? new JSONArray(form.get("TY_FORM2_EPF_DETAILS"))
                : new JSONArray().put(new JSONObject().put("N_ROW_NO", "1").put("VC_NAME", fund[2]).put("VC_ADDRESS", fund[5])
                .put("VC_RELATIONSHIP", fund[3]).put("D_DOB", fund[6] + "T00:00:00").put("N_AMOUNT_IN_SHARE", fund[4]));
        JSONObject chosen = nominees.getJSONObject(0);
        for (int i = 0; i < nominees.length(); i++) {
            if (nominees.getJSONObject(i).getString("VC_NAME").equals(form.get("NOMINEE_NAME"))) {
                chosen = nominees.getJSONObject(i);
            }
        }
        return reply(userId)
                .put("RequestDetails", new JSONObject().put("PERSONALDETAILS", new JSONObject().put("Table", new JSONArray().put(row))
                        .put("Table1", new JSONArray().put(settings)).put("Table6", nominees).put("Table8", new JSONArray().put(chosen))
                        .put("Table7", new JSONArray(form.getOrDefault("TY_FORM2_EPS_DETAILS", "[]")))))
                .put("EmployeHeaders", new JSONObject().put("Table", new JSONArray()
                        .put(header("1", "EMPLOYEE_CODE", "Employee Code")).put(header("2", "EMPLOYEE_NAME", "Employee Name"))))
                .put("EmployeeDetails", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("Employee_Code", userId).put("Employee_Name", user[1]))))
                .put("DateFormat", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("Format", "dd/MM/yyyy")))
                        .put("Table1", new JSONArray().put(new JSONObject().put("New_Design", "Y"))));
    }

    /** A line of the employee's header on Form 11: the column shown and its label. */
    private static JSONObject header(String order, String column, String label) throws Exception {
        return new JSONObject().put("N_ID", order).put("N_FORMAT_ID", "11").put("S_COLUMN_NAME", column).put("S_DESCRIPTION", label)
                .put("S_STATUS", "A").put("N_ORDER_BY", order).put("VC_UPDATED_BY", "HR").put("DT_UPDATED_ON", "2026-01-01");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /**
     * The certificate types (shown as the columns name, "label|key" pairs) and the reasons to
     * choose from.
     */
    static Object certificateTypes(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray items = new JSONArray();
        for (String[] certificate : CERTIFICATES) {
            items.put(new JSONObject().put("VC_CERT_CODE", certificate[0]).put("VC_CERT_TYPE", certificate[1]));
        }
        JSONArray reasons = new JSONArray();
        for (String reason : REASONS) {
            reasons.put(new JSONObject().put("Desc", reason));
        }
        JSONArray display = new JSONArray().put(new JSONObject().put("columns", "Certificate|VC_CERT_TYPE").put("items", items));
        return reply(userId).put("RequestDetails", new JSONObject().put("Response", "S").put("grid_2", reasons).put("grid_3", display));
    }

    /** The certificate of the type asked for: a PDF naming the user, the service and the reason. */
    static Object certificate(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        for (String[] type : CERTIFICATES) {
            if (type[0].equals(request.optString("certificateCode"))) {
                String[] user = StartServices.user(userId);
                LocalDate today = LocalDate.now();
                synchronized (certificates) {
                    certificates.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{type[0], request.optString("Reason"),
                            today.toString()});
                }
                return Pdf.of(type[1], "This is to certify that " + user[1] + " (" + userId + ") " + type[2],
                        "since " + LocalDate.parse(JOINED.get(userId)).format(DATE) + ".",
                        "Issued on " + today.format(DATE) + " for: " + request.optString("Reason"));
            }
        }
        return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", "404")
                .put("ResponseMessage", "No such certificate").put("RedirectScreen", ""));
    }

    /**
     * The user's HR letters, each with its reference, and the module's acknowledgement setting
     * (a letter is acknowledged with a signature before its download) with the letters
     * acknowledged; the employee's id and name head the list.
     */
    static Object letterList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray files = new JSONArray();
        synchronized (letters) {
            for (String[] letter : letters.getOrDefault(userId, List.of())) {
                files.put(new JSONObject().put("MASTER_ID", "1").put("EMPLOYEE_ID", token.optString("employeeId", userId))
                        .put("TEMPLATE_TYPE", "PDF").put("REF_ID", letter[0]).put("SL No", String.valueOf(files.length() + 1))
                        .put("LETTERNAME", letter[1]).put("ISVISIBLEDOWNLOAD", "Y").put("ISVISIBLEDOWNLOADWORD", "N").put("ISVISIBLEMAIL", "N"));
            }
        }
        JSONArray given = new JSONArray();
        synchronized (letterAcknowledgements) {
            for (String[] acknowledgement : letterAcknowledgements.getOrDefault(userId, List.of())) {
                given.put(new JSONObject().put("VC_MODULE", request.optString("moduleName")).put("VC_REFERANCE", acknowledgement[0])
                        .put("DT_ACTION", acknowledgement[1]).put("VC_USER_CODE", userId));
            }
        }
        JSONArray headers = new JSONArray().put(new JSONObject().put("Description", "Employee Id").put("Value", token.optString("employeeId", userId)))
                .put(new JSONObject().put("Description", "Name").put("Value", StartServices.user(userId)[1]));
        return reply(userId).put("RequestDetails", new JSONObject().put("ListFiles", new JSONObject().put("Table", files))
                .put("Headers", new JSONObject().put("Table", headers).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Description|Value"))))
                .put("AcknowledgementConfig", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("ModuleName", "HR_LETTER").put("EnableAcknowledgement", "A"))))
                .put("AcknowledgementData", new JSONObject().put("Table", given)));
    }

    /** Keeps the uploaded signature image (file part Attachment) under a name of its own, which the reply gives. */
    static Object signature(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject file = request.optJSONObject("Attachment");
        String message = file == null || file.optString("data").isEmpty() ? "No signature was sent" : "";
        String name = "";
        if (message.isEmpty()) {
            synchronized (signatures) {
                Map<String, String> given = signatures.computeIfAbsent(userId, id -> new HashMap<>());
                name = userId + "_" + (given.size() + 1) + "_" + file.optString("fileName");
                given.put(name, file.getString("data"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Message", message).put("FileName", name));
    }

    /** Acknowledges the letter of the reference with an uploaded signature of the user's; the download may then go ahead. */
    static Object acknowledgeLetter(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean signed;
        synchronized (signatures) {
            signed = signatures.getOrDefault(userId, Map.of()).containsKey(request.optString("acknowledgementFile"));
        }
        if (signed) {
            synchronized (letterAcknowledgements) {
                letterAcknowledgements.computeIfAbsent(userId, id -> new ArrayList<>())
                        .add(new String[]{request.optString("referanceId"), LocalDate.now().toString()});
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("AcknowledgementValidation", signed ? "" : "Sign the letter first"));
    }

    /** The HR letter of the reference, as the PDF itself; one to acknowledge first is refused until it is. */
    static Object letter(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean acknowledged = false;
        synchronized (letterAcknowledgements) {
            for (String[] acknowledgement : letterAcknowledgements.getOrDefault(userId, List.of())) {
                acknowledged |= acknowledgement[0].equals(request.optString("referanceId"));
            }
        }
        synchronized (letters) {
            for (String[] letter : letters.getOrDefault(userId, List.of())) {
                if (letter[0].equals(request.optString("referanceId")) && acknowledged) {
                    return Pdf.of(letter[1], "To " + StartServices.user(userId)[1] + " (" + userId + "), "
                            + LocalDate.parse(letter[2]).format(DATE), letter[3]);
                }
            }
        }
        return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", "404")
                .put("ResponseMessage", acknowledged ? "No such letter" : "Acknowledge the letter first").put("RedirectScreen", ""));
    }

    /**
     * The user's latest abscond letter of the kind (W the warning, path Attachment; A the abscond
     * letter, path Request): what it says (subModuleId 1), or the letter itself as a PDF (2), from
     * the first day absent and the day it was issued.
     */
    static Object abscondLetter(JSONObject request, JSONObject token, String kind) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return new JSONObject().put("authenticationResponse", new JSONObject().put("responseCode", "401")
                    .put("responseMessage", "Session expired").put("redirectScreen", "Login"));
        }
        String[] letter = null;
        synchronized (absconds) {
            for (String[] given : absconds.getOrDefault(userId, List.of())) {
                letter = given[0].equals(kind) ? given : letter;
            }
        }
        String title = kind.equals("W") ? "Abscond Warning Letter" : "Abscond Letter";
        String message = "No " + title.toLowerCase(Locale.US) + " has been issued";
        String[] text = null;
        if (letter != null) {
            LocalDate absent = LocalDate.parse(letter[1]);
            LocalDate issued = LocalDate.parse(letter[2]);
            long days = java.time.temporal.ChronoUnit.DAYS.between(absent, issued);
            message = title + " of " + issued.format(DATE) + ": absent " + days + " days since " + absent.format(DATE);
            text = new String[]{title, "To " + StartServices.user(userId)[1] + " (" + userId + "), " + issued.format(DATE),
                    "You have been absent from work without leave for " + days + " days, since " + absent.format(DATE) + ".",
                    kind.equals("W") ? "Report to work by " + issued.plusDays(3).format(DATE) + " or explain your absence."
                            : "You are held to have left the company's service of your own accord."};
        }
        if (request.optString("subModuleId").equals("2") && text != null) {
            return Pdf.of(text);
        }
        return new JSONObject().put("authenticationResponse", new JSONObject().put("responseCode", "200")
                .put("responseMessage", message).put("redirectScreen", ""));
    }

    /** Whether the user has acknowledged the file. */
    private static boolean acknowledgedBy(String userId, String file) {
        synchronized (acknowledged) {
            for (String[] given : acknowledged.getOrDefault(userId, List.of())) {
                if (given[1].equals(file)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The folders with their files; a file to acknowledge asks for it until the user has. */
    static Object folders(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, JSONObject> folders = new java.util.LinkedHashMap<>();
        for (String[] document : DOCUMENTS) {
            JSONObject folder = folders.computeIfAbsent(document[0], name -> new JSONObject());
            if (!folder.has("Object")) {
                folder.put("Object", document[0]).put("ObjectType", "Folder").put("EnableAcknowledgement", "N")
                        .put("ChildObject", new JSONArray());
            }
            boolean ask = document[2].equals("Y") && !acknowledgedBy(userId, document[1]);
            folder.getJSONArray("ChildObject").put(new JSONObject().put("Object", document[1]).put("ObjectType", "File")
                    .put("EnableAcknowledgement", ask ? "Y" : "N").put("DisableDownload", "N").put("ChildObject", new JSONArray()));
        }
        return reply(userId).put("RequestDetails", new JSONArray(folders.values()));
    }

    /** The file asked for, in its folder ("/folder"), as the PDF itself. */
    static Object document(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        for (String[] document : DOCUMENTS) {
            if (("/" + document[0]).equals(request.optString("FolderName")) && document[1].equals(request.optString("fileName"))) {
                return Pdf.of(document[1].replace(".pdf", ""), document[0], document[3]);
            }
        }
        return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", "404")
                .put("ResponseMessage", "No such document").put("RedirectScreen", ""));
    }

    /** Keeps the user's signed acknowledgement of a file. */
    static Object acknowledge(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String message = "Acknowledgement requires a signature";
        if (!request.optString("acknowledgementFile").isEmpty()) {
            synchronized (acknowledged) {
                acknowledged.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{request.optString("FolderName"),
                        request.optString("fileName"), request.optString("acknowledgementFile")});
            }
            message = "Acknowledged";
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Data", new JSONArray().put(new JSONObject()
                .put("Code", message.equals("Acknowledged") ? "100" : "101").put("Message", message))));
    }
}
