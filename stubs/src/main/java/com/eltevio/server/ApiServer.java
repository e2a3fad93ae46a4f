// Stand-in written for this project for the app's API server, which can't be had. It answers the
// app's endpoints from seed data (src/main/resources/seed/*.json) and does the work for real in memory.
package com.eltevio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The API server stand-in: an HTTP server on localhost with one context, {@code /xingchenjiaoliu},
 * that dispatches on the {@code action} query parameter ("area/name") to the actions the areas
 * register. Parameters are the query string merged with the form body (x-www-form-urlencoded, or
 * the fields of a multipart/form-data upload). Every answer is a JSON object with "ret" and "msg",
 * except that of a bytes action (an image), which is the bytes themselves.
 * Actions run one at a time on the server's thread, so the areas' in-memory state needs no locks.
 * Port: the first program argument, else {@code -Dserver.port}, else 8089.
 */
public final class ApiServer {

    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Function<Request, byte[]>> bytesActions = new HashMap<>();
    private HttpServer http;

    /** The areas this server answers, one line each; each area loads its own seed/<area>.json. */
    private static Area[] areas() {
        return new Area[] {
                new UserActions(),
                new CommunityActions(),
                new MemberActions(),
                new WalletActions(),
                new ChannelActions(),
                new PostViewActions(),
        };
    }

    private ApiServer() {
    }

    /** Starts a server with freshly loaded seed data on localhost:port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        for (Area area : areas()) {
            area.register(server);
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/xingchenjiaoliu", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes the action answer calls with {@code action=<name>}; an area calls it once per action. */
    public void register(String name, Action action) {
        if (actions.put(name, action) != null) {
            throw new IllegalStateException("action registered twice: " + name);
        }
    }

    /**
     * Makes the action answer calls with {@code action=<name>} with the bytes it gives, typed by
     * their first bytes (image/png, image/jpeg, ...); null answers 404 not found.
     */
    public void registerBytes(String name, Function<Request, byte[]> action) {
        if (actions.containsKey(name) || bytesActions.put(name, action) != null) {
            throw new IllegalStateException("action registered twice: " + name);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        start(port);
        System.out.println("ApiServer listening on http://localhost:" + port + "/xingchenjiaoliu");
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            }
            String name = params.get("action");
            Action action = name == null ? null : actions.get(name);
            if (bytesActions.containsKey(name)) {
                byte[] bytes = bytesActions.get(name).apply(new Request(name, params, files));
                if (bytes != null) {
                    String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
                    send(ex, 200, guessed == null ? "application/octet-stream" : guessed, bytes);
                    return;
                }
                status = 404;
                answer = Answer.fail("not found");
            } else if (action == null) {
                answer = Answer.fail("unknown action: " + name);
            } else {
                answer = action.handle(new Request(name, params, files));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Answer.fail("server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    /** Adds the pairs of a query string or x-www-form-urlencoded body (UTF-8) to params. */
    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart body without boundary");
        }
        return m.group(1);
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to params. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return;
        }
        pos += first.length;
        // After each delimiter comes either "--" (the end) or CRLF and the next part.
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = indexOf(body, delimiter, dataStart);
            if (dataEnd < 0) {
                return;
            }
            byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
            String name = headerAttr(headers, "name");
            if (headerAttr(headers, "filename") != null) {
                files.put(name == null ? "file" : name, data);
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = dataEnd + delimiter.length;
        }
    }

    /** The value of attribute key="..." in a part's Content-Disposition header, or null. */
    private static String headerAttr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
