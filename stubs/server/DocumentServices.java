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
 * the PDF itself (2), and a signed acknowledgement of a file, kept per user (3). Each answers for the session that sign-in opened (HomeServices.user);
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

    private DocumentServices() {
    }

    static void register() {
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Employment Certificate", "EmploymentCertificate", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Certificate#1", DocumentServices::certificateTypes);
        StandInServer.register("Certificate#2", DocumentServices::certificate);
        HomeServices.page("E100 M200", "Documents", "ICN_DOCUMENTS_L2", "Company Documents", "Document_Management", "ICN_DOCUMENT_MANAGEMENT");
        StandInServer.register("Document#1", DocumentServices::folders);
        StandInServer.register("Document#2", DocumentServices::document);
        StandInServer.register("Document#3", DocumentServices::acknowledge);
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
