package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the info store's employee
 * profile (InfoStore, module 7: the employee's details from AccountServices' records, how many of
 * the info store's stages the employee has updated, and whether a photo is stored; module 8: the
 * stages the menu link names, as tiles), and the profile photo (UploadImgCnt: the uploaded file is
 * stored; ProfilePicShow: the stored one, as a data URL), and the requests by stage for HR and the
 * approvers (Dashboard, module 1: the tabs, a status each, with their counts; with a page number,
 * the requests of a tab), and a request's form for its approver (Form, module 3: the form, FormData
 * 3: its field with the requested value and the approver's buttons, Form 5: the stage's
 * validation rules (none), Form 4: the decision, which sets the request's status and value, and puts
 * the approved value in force in the employee's form, or the one before a rejected request), a request's
 * approval status, tapped on the dashboard (Rectification, module 2 with the module name and the
 * request id: pending with the employee's approver, approved or rejected), and the
 * employee's declarations of a stage (InfoStore 9: the stage's form; 10: its fields, with what the
 * employee declared last, and its submit button; a grid form's rows, with its add and submit
 * buttons; 14: the stage's server-side formulas (none); 18: a grid row's values, to edit; 19: a
 * grid row deleted; 15: the submit, which needs each named document uploaded by the employee and
 * stores the values as a pending request of the stage; Upload: a document, kept under a name of
 * its own; Download: the document of that name, as uploaded). Each employee's updated stages,
 * declarations, grid rows, documents, requests and photo are kept in memory.
 * It answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class InfoStoreServices {

    /** The info store's stages: id, caption, icon code, colours of the tile. */
    private static final String[][] STAGES = {
            {"1", "Personal Details", "ICN_INFO_PED", "#1565c0|#0d47a1"},
            {"2", "Bank Details", "ICN_INFO_BI", "#2e7d32|#1b5e20"},
            {"3", "Contact Details", "ICN_INFO_CI", "#6a1b9a|#4a148c"},
    };

    /** The stages each user has updated (by stage id). */
    public static final Map<String, Set<String>> updated = new HashMap<>();

    /** The requests to change a stage's data: request id, employee id, stage id, status (P, A, R), the new value. */
    public static final List<String[]> requests = new ArrayList<>();

    /** The statuses of a request, by code, as the dashboard's tabs name them. */
    private static final String[][] STATUSES = {{"P", "Pending"}, {"A", "Approved"}, {"R", "Rejected"}};

    /**
     * The fields of each stage's form: stage id, form id, form name, column, caption, control,
     * extensions, whether the form is a grid of rows.
     */
    private static final String[][] FIELDS = {
            {"1", "11", "Personal Details", "VC_NAME", "Name as in records", "TEXTBOX", "", "N"},
            {"2", "21", "Bank Account", "VC_IFSC", "IFSC Code", "TEXTBOX", "", "N"},
            {"2", "21", "Bank Account", "VC_CHEQUE", "Cancelled Cheque", "FILEUPLOAD", ".pdf", "N"},
            {"3", "31", "Contact Numbers", "VC_TYPE", "Number Type", "TEXTBOX", "", "Y"},
            {"3", "31", "Contact Numbers", "VC_MOBILE", "Mobile Number", "TEXTBOX", "", "Y"},
    };

    /** What each user declared last, by stage id: column to value. */
    public static final Map<String, Map<String, JSONObject>> declared = new HashMap<>();

    /** The declaration of its stage that each request (by id) replaced (null: none), in force again if it is rejected. */
    public static final Map<String, JSONObject> replaced = new HashMap<>();

    /** Each user's rows of a grid form, by form id: a row's values by caption, and its reference (VC_REF). */
    public static final Map<String, Map<String, JSONArray>> grids = new HashMap<>();

    /** Each user's uploaded documents: the stored name to the file part (fileName, contentType, data). */
    public static final Map<String, Map<String, JSONObject>> documents = new HashMap<>();

    /** Each user's profile photo, as uploaded. */
    public static final Map<String, byte[]> photos = new HashMap<>();

    private InfoStoreServices() {
    }

    static void register() {
        StandInServer.register("InfoStore#7", InfoStoreServices::profile);
        StandInServer.register("InfoStore#8", InfoStoreServices::stages);
        StandInServer.register("UploadImgCnt", InfoStoreServices::uploadPhoto);
        StandInServer.register("ProfilePicShow", InfoStoreServices::photo);
        StandInServer.register("Dashboard#1", InfoStoreServices::dashboard);
        // the dashboard's next pages (PaginationScrollListener) come by EndpointSuffix
        StandInServer.register("EndpointSuffix#1", InfoStoreServices::dashboard);
        StandInServer.register("Form#3", InfoStoreServices::form);
        StandInServer.register("FormData#3", InfoStoreServices::formFields);
        StandInServer.register("Form#5", InfoStoreServices::stageRules);
        StandInServer.register("Form#4", InfoStoreServices::decide);
        StandInServer.register("Rectification#2", InfoStoreServices::status);
        StandInServer.register("InfoStore#9", InfoStoreServices::forms);
        StandInServer.register("InfoStore#10", InfoStoreServices::formFieldsOfStage);
        StandInServer.register("InfoStore#14", InfoStoreServices::formulas);
        StandInServer.register("InfoStore#15", InfoStoreServices::declare);
        StandInServer.register("InfoStore#19", InfoStoreServices::deleteRow);
        StandInServer.register("InfoStore#18", InfoStoreServices::row);
        StandInServer.register("Upload", InfoStoreServices::uploadDocument);
        StandInServer.register("Download", InfoStoreServices::document);
        HomeServices.page("E100 M200", "Info Store", "ICN_INFO_L2", "My Profile", "../Infostore/EmployeeProfile.aspx?mn=Infostore&si=1,2,3",
                "ICN_INFO_PED");
        HomeServices.page("M200", "Info Store", "ICN_INFO_L2", "Info Store Requests", "../Infostore/FormDataDashboard.aspx?mn=Infostore&si=2&ft=A&fm=E",
                "ICN_INFO_PED");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The employee's details, the share of the stages updated, and whether a photo is stored. */
    static Object profile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] person = userId == null ? null : AccountServices.person(userId);
        if (person == null) {
            return reply(null);
        }
        String name = StartServices.user(userId)[1];
        Period service = Period.between(LocalDate.parse(person[4], DateTimeFormatter.ofPattern("dd-MM-yyyy")), LocalDate.now());
        int done;
        boolean photo;
        synchronized (updated) {
            done = updated.getOrDefault(userId, Set.of()).size();
            photo = photos.containsKey(userId);
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("EmployeeProfile", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                                .put("EMPLOYEE_CODE", userId).put("EMPLOYEE_NAME", name).put("S_FIRST_NAME", name.split(" ")[0])
                                .put("S_ACTIVE", "Y").put("DESIGNATION", person[1]).put("VC_EMAIL_ID", person[6]).put("VC_PHONE_NO", person[5])
                                .put("VC_CURRENT_EXPERICENE", service.getYears() + " Years " + service.getMonths() + " Months")
                                .put("VC_CURRENT_EXPERICENE_TEXT", "Experience in the company")))
                        .put("Table1", new JSONArray().put(new JSONObject().put("EMP_PROFILE_ENABLE", "Y"))))
                .put("ProgressBar", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("I_TOT_TAB_COUNT", String.valueOf(STAGES.length)).put("I_UPDATE_COUNT", String.valueOf(done))
                        .put("I_TOT_PERCENT", 100 * done / STAGES.length))))
                .put("ProfileImageStatus", new JSONObject().put("ProfileFileStatus", new JSONArray()
                        .put(new JSONObject().put("PofileImageExist", photo ? "Y" : "N")))));
    }

    /** The stages that the request names (all where it names none), as tiles. */
    static Object stages(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String named = request.optString("stageIds");
        Set<String> ids = new HashSet<>(Arrays.asList(named.split(",")));
        JSONArray tiles = new JSONArray();
        for (String[] stage : STAGES) {
            if (named.isEmpty() || ids.contains(stage[0])) {
                tiles.put(new JSONObject().put("VC_COMMAND_ARGUMENT", stage[0]).put("VC_BUTTON_CAPTION", stage[1])
                        .put("VC_BUTTON_ICON", "").put("VC_IMG_URL", "").put("VC_MOB_ICON", stage[2]).put("VC_MOB_BGCOLOUR", stage[3]));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", tiles));
    }

    /** The uploaded photo (its file part, Attachment) is stored as the user's. */
    static Object uploadPhoto(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject file = request.getJSONObject("Attachment");
        synchronized (updated) {
            photos.put(userId, java.util.Base64.getDecoder().decode(file.getString("data")));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("FileName", file.getString("fileName")));
    }

    /** The user's stored photo, as a data URL, or "No Image". */
    static Object photo(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        byte[] photo;
        synchronized (updated) {
            photo = userId == null ? null : photos.get(userId);
        }
        return new JSONArray().put(new JSONObject().put("S_FILE_NAME", userId + ".png").put("ErrorMsg", photo == null ? "No Image" : "")
                .put("PublicUrl", photo == null ? "" : "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(photo)));
    }

    /**
     * The requests of the stage by status: without a page number, a tab a status with its count;
     * with one, the requests of the status asked for on that page (noRecord a page), a row each (its
     * employee, stage and status, and the reference its action opens).
     */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("moduleName").equalsIgnoreCase("INFOSTORE") || !request.has("stageId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String stage = request.optString("stageId");
        int size = request.optInt("noRecord", 10);
        int from = (request.optInt("pageNo", 1) - 1) * size;
        String caption = "";
        for (String[] s : STAGES) {
            caption = s[0].equals(stage) ? s[1] : caption;
        }
        JSONArray tabs = new JSONArray();
        JSONArray rows = new JSONArray();
        synchronized (updated) {
            for (String[] status : STATUSES) {
                int count = 0;
                for (String[] asked : requests) {
                    if (asked[2].equals(stage) && asked[3].equals(status[0])) {
                        count++;
                        if (request.has("pageNo") && request.optString("status").equals(status[0]) && count > from && count <= from + size) {
                            rows.put(new JSONObject().put("Employee", StartServices.user(asked[1])[1] + " (" + asked[1] + ")")
                                    .put("Request", caption + ": " + asked[4]).put("Status", status[1])
                                    .put("VC_REF", asked[0] + "|1|" + stage + "|" + request.optString("flowType")));
                        }
                    }
                }
                tabs.put(new JSONObject().put("VC_DASHBOARD_CAPTION", status[1]).put("C_STATUS", status[0])
                        .put("VC_BUTTON_ICON", "").put("I_COUNT", String.valueOf(count)).put("CSS", ""));
            }
        }
        JSONObject redirection = new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("Description", caption + " Requests").put("Page", "").put("Action", "LOAD")));
        JSONObject details = new JSONObject().put("DashboardRedirection", redirection);
        if (request.has("pageNo")) {
            details.put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                    .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Employee|Request|Status|VC_REF"))));
        } else {
            details.put("DashboardCount", new JSONObject().put("Table", tabs)).put("DashboardDetails", new JSONObject());
        }
        return reply(userId).put("RequestDetails", details);
    }

    /** The stored request of that id, or null. */
    private static String[] request(String id) {
        synchronized (updated) {
            for (String[] asked : requests) {
                if (asked[0].equals(id)) {
                    return asked;
                }
            }
        }
        return null;
    }

    /** The form of an info store request: one form, named after its stage. */
    static Object form(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("moduleName").equals("INFOSTORE")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String caption = "";
        for (String[] s : STAGES) {
            caption = s[0].equals(request.optString("stageId")) ? s[1] : caption;
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("I_FORM_ID", request.optString("stageId")).put("VC_FORM_NAME", caption).put("VC_FORM_CSS", "")
                .put("I_GRID_ROW", "").put("VC_FORM_ICON", "").put("C_MULTILINE_FORM", "N"))));
    }

    /**
     * The request's field (read-only, with the value asked for), and the approver's buttons while
     * it is pending.
     */
    static Object formFields(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("moduleName").equals("INFOSTORE")) {
            return null;
        }
        String userId = HomeServices.user(token);
        String[] asked = request(request.optString("requestId"));
        if (userId == null || asked == null) {
            return reply(null);
        }
        // the field's 27 attributes: id, column, caption, control, data type, size, mandatory, ..., access (20)
        String[] attributes = new String[27];
        java.util.Arrays.fill(attributes, "");
        attributes[0] = "1";
        attributes[1] = "VC_VALUE";
        attributes[2] = "New value";
        attributes[3] = "TEXTBOX";
        attributes[4] = "VARCHAR";
        attributes[6] = "0";
        attributes[17] = "1";
        attributes[20] = "R";
        JSONArray buttons = new JSONArray();
        if (asked[3].equals("P")) {
            buttons.put(new JSONObject().put("VC_BUTTON_CAPTION", "Approve").put("VC_BUTTON_ICON", "")
                    .put("VC_COMMAND_ARGUMENT", "A|Approval|0|").put("C_BUTTON_ACTION", ""))
                    .put(new JSONObject().put("VC_BUTTON_CAPTION", "Reject").put("VC_BUTTON_ICON", "")
                            .put("VC_COMMAND_ARGUMENT", "R|Rejection|0|").put("C_BUTTON_ACTION", ""));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("FormControl", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_PROPERTY", String.join("\u00a5", attributes)).put("VC_ATTRIBUTE_DESC", "").put("VC_ATTRIBUTE_CSS", "")
                        .put("VC_NOTES", "").put("VC_CONTROL_NAME", "TEXTBOX").put("VC_ATTRIBUTE_NAME", "VC_VALUE")
                        .put("VC_DATA_SOURCE", "").put("VC_SIZE", "50"))))
                .put("FormControlData", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("VC_VALUE", asked[4]))))
                .put("ButtonConfiguration", new JSONObject().put("Table", buttons)));
    }

    /** The stage's validation rules: none. */
    static Object stageRules(JSONObject request, JSONObject token) throws Exception {
        if (!java.util.Set.of("moduleId", "employeeId", "companyId", "SessionKey", "role", "stageId").equals(request.keySet())) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
    }

    /**
     * The approver's decision (A or R) becomes the request's status, and the form's value, as the approver left it, its value;
     * the employee's form shows the approved value (a form's first field), or after a rejection what the request replaced.
     */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("moduleName").equals("INFOSTORE") || !request.has("TY_INFO_FORM_DATA")) {
            return null;
        }
        String userId = HomeServices.user(token);
        String[] asked = request(request.optString("requestId"));
        if (userId == null || asked == null) {
            return reply(null);
        }
        JSONArray fields = request.getJSONArray("TY_INFO_FORM_DATA");
        synchronized (updated) {
            asked[3] = request.getString("status");
            for (int i = 0; i < fields.length(); i++) {
                if (fields.getJSONObject(i).optString("VC_ATTRIBUTE_NAME").equals("VC_VALUE")) {
                    asked[4] = fields.getJSONObject(i).getString("VC_ATTRIBUTE_VALUE");
                }
            }
            Map<String, JSONObject> mine = declared.computeIfAbsent(asked[1], id -> new HashMap<>());
            if (asked[3].equals("R") && replaced.containsKey(asked[0])) {
                mine.put(asked[2], replaced.get(asked[0]));
            }
            for (String[] field : FIELDS) {
                if (asked[3].equals("A") && field[0].equals(asked[2]) && field[7].equals("N")) {
                    mine.computeIfAbsent(asked[2], stage -> new JSONObject()).put(field[3], asked[4]);
                    break;
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                .put("errorMsg", "").put("RedirectToDashboard", "1").put("RedirectToHome", "0").put("RedirectNextTab", "0")
                .put("EmailTemplateNames", ""))));
    }

    /** The request's approval status, as the reply's message: pending with the employee's approver, approved or rejected. */
    static Object status(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("moduleName").equalsIgnoreCase("INFOSTORE") || !request.has("requestId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        String[] asked = request(request.optString("requestId"));
        if (userId == null || asked == null) {
            return HomeServices.reply(null, false);
        }
        String status = "";
        for (String[] s : STATUSES) {
            status = s[0].equals(asked[3]) ? s[1] : status;
        }
        String[] approver = StartServices.user(StartServices.user(asked[1])[3]);
        if (asked[3].equals("P") && approver != null) {
            status += " with " + approver[1] + " (" + approver[0] + ")";
        }
        JSONObject reply = HomeServices.reply(userId, false);
        reply.getJSONObject("authenticationResponse").put("responseMessage", status);
        return reply;
    }

    /** The forms of the stage asked for, one a form id. */
    static Object forms(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray forms = new JSONArray();
        Set<String> listed = new HashSet<>();
        for (String[] field : FIELDS) {
            if (field[0].equals(request.optString("stageId")) && listed.add(field[1])) {
                forms.put(new JSONObject().put("I_FORM_ID", field[1]).put("VC_FORM_NAME", field[2]).put("VC_FORM_CSS", "")
                        .put("I_GRID_ROW", "").put("VC_FORM_ICON", "").put("C_MULTILINE_FORM", field[7]).put("C_APPROVAL_REQUIRE", "Y"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("FormList", new JSONObject().put("Table", forms))
                .put("NotesAndDisclaimer", new JSONObject()).put("DateFormat", new JSONObject()));
    }

    /**
     * The form's fields (a required text field, or a required document of at most 2048 KB of the
     * extensions named), the values the user declared last (a grid form: its rows, with the add
     * button), the submit button, and that the stage's changes need approval.
     */
    static Object formFieldsOfStage(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray config = new JSONArray();
        String columns = "";
        boolean grid = false;
        for (String[] field : FIELDS) {
            if (field[1].equals(request.optString("formId"))) {
                columns += (columns.isEmpty() ? "" : "|") + field[4];
                grid = field[7].equals("Y");
                // the field's 33 attributes: id, column, caption, control, data type, size, mandatory, ...,
                // the document's size in KB (18) and extensions (19), access (20), ..., hidden (31)
                String[] attributes = new String[33];
                Arrays.fill(attributes, "");
                attributes[0] = String.valueOf(config.length() + 1);
                attributes[1] = field[3];
                attributes[2] = field[4];
                attributes[3] = field[5];
                attributes[4] = "VARCHAR";
                attributes[5] = "50";
                attributes[6] = "1";
                attributes[18] = field[6].isEmpty() ? "" : "2048";
                attributes[19] = field[6];
                attributes[20] = "W";
                attributes[31] = "0";
                config.put(new JSONObject().put("VC_PROPERTY", String.join("\u00a5", attributes)).put("VC_ATTRIBUTE_DESC", "")
                        .put("VC_ATTRIBUTE_CSS", "").put("VC_NOTES", "").put("VC_CONTROL_NAME", field[5]).put("VC_ATTRIBUTE_NAME", field[3])
                        .put("VC_DATA_SOURCE", "").put("VC_SIZE", ""));
            }
        }
        JSONObject data = new JSONObject();
        JSONObject saved = new JSONObject();
        synchronized (updated) {
            JSONObject last = declared.getOrDefault(userId, Map.of()).get(request.optString("stageId"));
            if (last != null) {
                data.put("Table", new JSONArray().put(last));
            }
            JSONArray rows = grids.getOrDefault(userId, Map.of()).get(request.optString("formId"));
            if (grid) {
                // a row's VC_REF, as the list, its edit and its delete read it: the reference and whether
                // its changes need approval (Y, as ApprovalFlow says; R or P would lock the row)
                JSONArray shown = rows == null ? new JSONArray() : new JSONArray(rows.toString());
                for (int i = 0; i < shown.length(); i++) {
                    shown.getJSONObject(i).put("VC_REF", shown.getJSONObject(i).getString("VC_REF") + "|Y");
                }
                saved.put("Table", shown).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", columns)));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("ButtonList", new JSONObject().put("Table1", new JSONArray().put(new JSONObject().put("C_ACCESS", "W")))
                        .put("Table", new JSONArray().put(button("Submit", "P|Submit|0|"))))
                .put("MultipleEntryButtonList", new JSONObject().put("Table", new JSONArray().put(button("Add", "P|Add|0|"))))
                .put("FormData", data).put("MultipleEntrySavedData", saved)
                .put("ApprovalFlow", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("C_APPROVAL_REQUIRE", "Y"))))
                .put("FormConfig", new JSONObject().put("Table", config)));
    }

    /** A button of the form: its caption, and its action (status|description|confirm|message). */
    private static JSONObject button(String caption, String action) throws Exception {
        return new JSONObject().put("VC_BUTTON_CAPTION", caption).put("VC_BUTTON_ICON", "").put("VC_COMMAND_ARGUMENT", action)
                .put("C_BUTTON_ACTION", action);
    }

    /** The stage's server-side validation formulas: none. */
    static Object formulas(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
    }

    /**
     * The declared values of a form (sub-module 1), a row added to a grid form or edited (2), or a grid's
     * rows submitted (3): each document named must be one the user uploaded; a row is kept in the
     * user's grid; a form's values (or a grid's rows) are kept as the user's declaration and as a
     * pending request of the stage (its value: the first field's, or each row's values), and the
     * stage counts as updated.
     */
    static Object declare(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = request.getJSONArray("TY_MASTER_DATA");
        JSONObject values = new JSONObject();
        String message = "";
        String stage = request.getString("stageId");
        String sub = request.getString("subModuleId");
        synchronized (updated) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String column = row.getString("VC_COLUMNDESC");
                for (String[] field : FIELDS) {
                    if (field[3].equals(column) && field[5].equals("FILEUPLOAD")
                            && !documents.getOrDefault(userId, Map.of()).containsKey(row.getString("VC_VALUE"))) {
                        message = "Please upload " + field[4];
                    }
                }
                values.put(column, row.getString("VC_VALUE"));
            }
            JSONArray grid = grids.computeIfAbsent(userId, id -> new HashMap<>()).computeIfAbsent(request.getString("formId"), id -> new JSONArray());
            String value = rows.length() > 0 ? rows.getJSONObject(0).getString("VC_VALUE") : "";
            if (sub.equals("2") && message.isEmpty()) {
                // the row being edited (runningValue, its reference), or a new one
                JSONObject row = null;
                int last = 0;
                for (int i = 0; i < grid.length(); i++) {
                    row = grid.getJSONObject(i).getString("VC_REF").equals(request.getString("runningValue")) ? grid.getJSONObject(i) : row;
                    last = Math.max(last, grid.getJSONObject(i).getInt("VC_REF"));
                }
                if (row == null) {
                    row = new JSONObject().put("VC_REF", String.valueOf(last + 1));
                    grid.put(row);
                }
                for (String[] field : FIELDS) {
                    if (field[1].equals(request.getString("formId"))) {
                        row.put(field[4], values.optString(field[3]));
                    }
                }
            } else if (sub.equals("3")) {
                // the rows of the grid, each its values in the form's order
                for (int i = 0; i < grid.length(); i++) {
                    List<String> cells = new ArrayList<>();
                    for (String[] field : FIELDS) {
                        if (field[1].equals(request.getString("formId"))) {
                            cells.add(grid.getJSONObject(i).getString(field[4]));
                        }
                    }
                    value += (value.isEmpty() ? "" : ", ") + String.join(" ", cells);
                }
                message = grid.length() == 0 ? "Please add a row first" : "";
            }
            if (message.isEmpty() && !sub.equals("2")) {
                JSONObject before = declared.computeIfAbsent(userId, id -> new HashMap<>()).put(stage, values);
                int id = 0;
                for (String[] asked : requests) {
                    id = Math.max(id, Integer.parseInt(asked[0]));
                }
                requests.add(new String[]{String.valueOf(id + 1), userId, stage, request.getString("status"), value});
                replaced.put(String.valueOf(id + 1), before);
                updated.computeIfAbsent(userId, id2 -> new HashSet<>()).add(stage);
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Output", new JSONArray()
                .put(new JSONObject().put("ResponseMessage", message).put("ControlName", ""))));
    }

    /** The values of the user's grid row of that reference (runningValue), by column. */
    static Object row(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray values = new JSONArray();
        synchronized (updated) {
            JSONArray grid = grids.getOrDefault(userId, Map.of()).getOrDefault(request.getString("formId"), new JSONArray());
            for (int i = 0; i < grid.length(); i++) {
                if (grid.getJSONObject(i).getString("VC_REF").equals(request.getString("runningValue"))) {
                    JSONObject row = new JSONObject();
                    for (String[] field : FIELDS) {
                        if (field[1].equals(request.getString("formId"))) {
                            row.put(field[3], grid.getJSONObject(i).getString(field[4]));
                        }
                    }
                    values.put(row);
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", values));
    }

    /** The grid row of that reference (runningValue) leaves the user's grid of the form. */
    static Object deleteRow(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (updated) {
            JSONArray grid = grids.getOrDefault(userId, Map.of()).getOrDefault(request.getString("formId"), new JSONArray());
            for (int i = grid.length() - 1; i >= 0; i--) {
                if (grid.getJSONObject(i).getString("VC_REF").equals(request.getString("runningValue"))) {
                    grid.remove(i);
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Output", new JSONArray().put(new JSONObject()
                .put("ResponseMessage", "").put("redirectToDashboard", "0").put("redirectToHome", "0"))));
    }

    /** A declaration's document (its file part, Attachment, with the employee's code): kept under a name of its own. */
    static Object uploadDocument(JSONObject request, JSONObject token) throws Exception {
        if (!(request.opt("Attachment") instanceof JSONObject) || !request.has("employeeCode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject file = request.getJSONObject("Attachment");
        String stored;
        synchronized (updated) {
            Map<String, JSONObject> mine = documents.computeIfAbsent(userId, id -> new HashMap<>());
            stored = userId + "_" + (mine.size() + 1) + "_" + file.getString("fileName");
            mine.put(stored, file);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("FileName", stored));
    }

    /** The user's uploaded document of that name (DocumentName), as uploaded, under that name. */
    static Object document(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject file;
        synchronized (updated) {
            file = userId == null ? null : documents.getOrDefault(userId, Map.of()).get(request.optString("DocumentName"));
        }
        if (file == null) {
            return null;
        }
        request.put("downloadFileName", request.getString("DocumentName"));
        return java.util.Base64.getDecoder().decode(file.getString("data"));
    }
}
