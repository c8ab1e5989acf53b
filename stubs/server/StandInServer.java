package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's HR server, which can't be had here: an HTTPS server on this machine
 * (ports 443 and 444, as the app's base URLs name them, at the loopback address that the run's
 * hosts file gives its host names), reached through that hosts file (target/hosts) and trusted through target/standin/trust.p12 (build/prepare.py makes both).
 * Each request is a POST to a base URL followed by a service path, its body JSON, form fields or a
 * multipart form (read into one JSON object, with the URL's query fields; a file part becomes an
 * object of its fileName, contentType and Base64 data); the reply is a JSON object. Services are
 * registered by path, or by path and the body's moduleId.
 */
public final class StandInServer {

    /**
     * What a service does with a request's body and its access token (the AccessToken header
     * decrypted with the server's key, or an empty object); its return value (a JSON object or
     * array, or a file's bytes (a PDF, or a sheet for an .xls or .xlsx name), sent under the request's downloadFileName (or DownloadfileName) or else the path's name) is the reply. A service
     * returns null for a request that is not its own (modules share paths and module ids): the
     * next service registered for the key answers it.
     */
    public interface Service {
        Object answer(JSONObject request, JSONObject token) throws Exception;
    }

    /** The server's RSA key pair: the app encrypts its access token with the public half (authKey). */
    static final KeyPair keys = newKeys();

    private static final Map<String, java.util.List<Service>> services = new HashMap<>();

    /** The request that this thread answers, for its headers (requestHeader). */
    private static final ThreadLocal<HttpExchange> current = new ThreadLocal<>();

    /** How many requests the server is answering now. */
    private static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    private StandInServer() {
    }

    /**
     * Registers a service for a path (the last part of the URL), or for "path#moduleId"; services
     * of one key are asked in the order they were registered.
     */
    public static synchronized void register(String key, Service service) {
        services.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(service);
    }

    /**
     * Starts the server once per process (the flag is a system property, so that every class loader
     * of the tests sees it). The key store is target/standin/server.p12 unless standin.keystore says
     * otherwise.
     */
    public static synchronized void start() throws Exception {
        allowExampleDomain();
        if (System.getProperty("standin.started") != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "standin".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        StartServices.register(keyStore.getCertificate(keyStore.aliases().nextElement()));
        DirectoryServices.register();
        for (int port : new int[]{443, 444}) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("mobile.payroll-service.example"), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        System.setProperty("standin.started", "true");
    }

    /**
     * TrustKit accepts only host names under a public top-level domain; the app's server names end
     * in .example, so the run adds that domain to its list (once per class loader, before the
     * app's first request).
     */
    private static void allowExampleDomain() throws Exception {
        Class<?> validator = Class.forName("com.datatheorem.android.trustkit.config.DomainValidator");
        Class<?> arrayType = Class.forName("com.datatheorem.android.trustkit.config.DomainValidator$ArrayType");
        Object genericPlus = arrayType.getField("GENERIC_PLUS").get(null);
        java.lang.reflect.Method entries = validator.getMethod("getTLDEntries", arrayType);
        entries.setAccessible(true);
        if (!java.util.Arrays.asList((String[]) entries.invoke(null, genericPlus)).contains("example")) {
            java.lang.reflect.Method update = validator.getMethod("updateTLDOverride", arrayType, String[].class);
            update.setAccessible(true);
            update.invoke(null, genericPlus, new String[]{"example"});
        }
    }

    /** Whether the server is answering a request now. */
    public static boolean busy() {
        return busy.get() > 0;
    }

    private static void handle(HttpExchange exchange) {
        busy.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.endsWith("/post") ? path.substring(0, path.length() - 5) : path;
            String name = path.substring(path.lastIndexOf('/') + 1);
            current.set(exchange);
            JSONObject request = body(exchange);
            java.util.List<Service> candidates = new java.util.ArrayList<>();
            synchronized (StandInServer.class) {
                candidates.addAll(services.getOrDefault(name + "#" + request.optString("moduleId"), java.util.List.of()));
                candidates.addAll(services.getOrDefault(name, java.util.List.of()));
            }
            String token = exchange.getRequestHeaders().getFirst("AccessToken");
            JSONObject access = token == null ? new JSONObject() : new JSONObject(decrypt(token));
            Object reply = null;
            for (int i = 0; reply == null && i < candidates.size(); i++) {
                reply = candidates.get(i).answer(request, access);
            }
            int status = reply == null ? 404 : 200;
            reply = reply == null ? new JSONObject().put("error", "no service " + name) : reply;
            byte[] out = reply instanceof byte[] file ? file : reply.toString().getBytes(StandardCharsets.UTF_8);
            String fileName = request.optString("downloadFileName", request.optString("DownloadfileName", name + ".pdf"));
            header(exchange, "Content-Type", !(reply instanceof byte[]) ? "application/json; charset=utf-8"
                    : fileName.endsWith(".pdf") ? "application/pdf" : fileName.matches(".*\\.xlsx?") ? "application/vnd.ms-excel" : "application/octet-stream");
            if (reply instanceof byte[]) {
                header(exchange, "Content-Disposition", "attachment; filename=\"" + fileName + "\"");
            }
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            current.remove();
            exchange.close();
            busy.decrementAndGet();
        }
    }

    /**
     * Sets a reply header under its name as written: the server's own set() changes the name's
     * case ("Content-type"), and the app compares the names as written (surefire's argLine opens
     * the server's package for this).
     */
    @SuppressWarnings("unchecked")
    private static void header(HttpExchange exchange, String name, String value) throws Exception {
        java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
        map.setAccessible(true);
        ((Map<String, java.util.List<String>>) map.get(exchange.getResponseHeaders())).put(name, new java.util.ArrayList<>(java.util.List.of(value)));
    }

    /** A header of the request that the calling service answers, or null. */
    public static String requestHeader(String name) {
        return current.get() == null ? null : current.get().getRequestHeaders().getFirst(name);
    }

    /** The request's fields: its JSON, form or multipart body and its URL's query. */
    private static JSONObject body(HttpExchange exchange) throws Exception {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JSONObject request = new JSONObject();
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
                if (!name.find()) {
                    continue;
                }
                String head = part.substring(0, end);
                String data = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher content = java.util.regex.Pattern.compile("(?i)Content-Type: *(\\S+)").matcher(head);
                request.put(name.group(1), file.find()
                        ? new JSONObject().put("fileName", file.group(1)).put("contentType", content.find() ? content.group(1) : "")
                                .put("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)))
                        : new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (body.trim().startsWith("{")) {
            request = new JSONObject(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        } else {
            fields(request, body.trim());
        }
        fields(request, exchange.getRequestURI().getRawQuery());
        return request;
    }

    /** Adds the URL-encoded fields of a form or query to the request. */
    private static void fields(JSONObject request, String form) throws Exception {
        for (String field : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            String[] pair = field.split("=", 2);
            request.put(java.net.URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length < 2 ? "" : java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
    }

    /** The server's public key as the app stores it: Base64 of its X.509 encoding. */
    static String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    private static String decrypt(String token) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(token)), StandardCharsets.UTF_8);
    }

    private static KeyPair newKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
