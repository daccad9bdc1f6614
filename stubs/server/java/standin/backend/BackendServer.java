/*
 * Stand-in for the app's backend (the driver API, the PHP wallet endpoints and the S3 bucket), which cannot be had
 * here. A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers every path the app
 * calls, whatever host the app names: the app's stored base URL points its requests here. Its data is an in-memory
 * store seeded from seed.json beside it; it does the real work on that store. What a real server would send by SMS
 * (an OTP) is printed on its console.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request as a route sees it: path parts, and the fields of a JSON body, a form body and the query. */
    public static class Request {
        public final String method;
        public final String path;
        public final String[] parts;
        public final JsonObject fields = new JsonObject();
        public final byte[] body;
        /** The scheme, host and port the request was sent to, for links the answer hands back. */
        public String base = "";

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.parts = path.substring(1).split("/");
            this.body = body;
        }

        public String str(String key) {
            JsonElement e = fields.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long num(String key) {
            try {
                return (long) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The last part of the path, for paths such as /api/driver/getDriverDetails/{id}. */
        public String last() {
            return parts[parts.length - 1];
        }
    }

    /** An answer: status, content type and body. */
    public static class Response {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> prefixes = new ArrayList<>();
    private final PrintStream console;
    public final Store store;
    private HttpServer http;

    public BackendServer(PrintStream console) {
        this.console = console;
        this.store = Store.seeded();
        Routes.register(this);
    }

    /** Registers a route for an exact path, or for every path under it when the path ends with "/*". */
    public void on(String path, Route route) {
        if (path.endsWith("/*")) {
            prefixes.add(path.substring(0, path.length() - 1));
        }
        routes.put(path.endsWith("/*") ? path.substring(0, path.length() - 1) : path, route);
    }

    public void log(String line) {
        console.println("[server] " + line);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::exchange);
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        log("listening on " + url);
        return url;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        String best = null;
        for (String prefix : prefixes) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Response response;
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
        try {
            byte[] body = readAll(ex.getRequestBody());
            Request request = new Request(ex.getRequestMethod(), path, body);
            parseFields(request, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"));
            request.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            log(request.method + " " + path + " " + request.fields);
            Route route = find(path);
            if (route == null) {
                response = new Response(404, "text/plain", ("No such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    // one request at a time changes the store
                    response = route.handle(request);
                }
            }
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", response.type);
        // no kept-alive connections: each test starts the stand-in anew, often on a port an earlier one used
        ex.getResponseHeaders().set("Connection", "close");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(response.status, head ? -1 : response.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(response.body);
            }
        }
        ex.close();
    }

    private static void parseFields(Request request, String query, String contentType) {
        addForm(request.fields, query);
        String text = new String(request.body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || contentType != null && !contentType.contains("json") && !contentType.contains("form")
                && !contentType.startsWith("text")) {
            return;
        }
        if (text.startsWith("{")) {
            // a JSON body; the PHP endpoints also take one in place of form fields
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    request.fields.add(e.getKey(), e.getValue());
                }
                return;
            } catch (RuntimeException notJson) {
                // fall through to form fields
            }
        }
        addForm(request.fields, text);
    }

    private static void addForm(JsonObject fields, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.addProperty(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers -------------------------------------------------------------------------------------------

    /** The driver API's envelope, as the app's ResponseClass reads it. */
    public static Response rc(boolean success, String message, Object packet) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("responsePacket", packet instanceof JsonElement ? (JsonElement) packet : GSON.toJsonTree(packet));
        return json(200, o);
    }

    /** The PHP endpoints' envelope: {code, message, data}. */
    public static Response php(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return json(200, o);
    }

    public static Response json(int status, JsonElement body) {
        return new Response(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in on its own: java standin.backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        new BackendServer(System.out).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
