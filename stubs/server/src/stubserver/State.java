// Stand-in server for the app's back ends: the in-memory state, seeded at start from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server knows, kept in memory for the life of one server. seed.json is one JSON
 * object with a section per area ({@code "startup"}, {@code "messages"}, ...); every text
 * {@code ${server}} in it is replaced by the server's own base URL (e.g. {@code http://127.0.0.1:40123}),
 * so picture and page links in the seed come back here. Each area reads its section with
 * {@link #seed(String)} (a private deep copy: changing it changes this server only) and keeps the
 * rest of its state in its Routes object. Sessions are shared by all areas.
 */
public final class State {

    /** A signed-in (or visitor) session. Areas read who is calling through {@link State#session(Request)}. */
    public static final class Session {
        public final String customerUuid;
        public final String tokenId;
        public final String sessionId;
        public final boolean tourist;
        /** Free space for the areas (e.g. the account area keeps the user's record here). */
        public final JsonObject data = new JsonObject();

        Session(String customerUuid, String tokenId, String sessionId, boolean tourist) {
            this.customerUuid = customerUuid;
            this.tokenId = tokenId;
            this.sessionId = sessionId;
            this.tourist = tourist;
        }
    }

    private final JsonObject seed;
    private final String server;
    private final Map<String, Session> sessionsByToken = new LinkedHashMap<>();
    private final Map<String, Session> sessionsById = new LinkedHashMap<>();
    private final Map<String, Session> sessionsByCustomer = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new LinkedHashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private long nextId = 1;

    State(JsonObject seed, String server) {
        this.seed = seed;
        this.server = server;
    }

    private final Map<String, Object> services = new LinkedHashMap<>();

    /** Offers a service to the other areas under a name (e.g. the shop's cart lines for the order area's checkout). */
    public synchronized void offer(String name, Object service) {
        services.put(name, service);
    }

    /** The service another area offered under the name, or null. */
    public synchronized Object service(String name) {
        return services.get(name);
    }

    /** The server's base URL, without a trailing slash. */
    public String server() {
        return server;
    }

    /** A deep copy of the area's seed section, or an empty object when the seed has none. */
    public JsonObject seed(String area) {
        JsonElement e = seed.get(area);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** A fresh id: the prefix and a counter, e.g. {@code tourists_3}. */
    public synchronized String nextId(String prefix) {
        return prefix + (nextId++);
    }

    /** Opens a session for the customer and returns it (a later one for the same customer replaces it). */
    public synchronized Session newSession(String customerUuid, boolean tourist) {
        Session old = sessionsByCustomer.get(customerUuid);
        if (old != null) {
            sessionsByToken.remove(old.tokenId);
            sessionsById.remove(old.sessionId);
        }
        Session s = new Session(customerUuid, UUID.randomUUID().toString().replace("-", ""),
                UUID.randomUUID().toString().replace("-", ""), tourist);
        sessionsByToken.put(s.tokenId, s);
        sessionsById.put(s.sessionId, s);
        sessionsByCustomer.put(customerUuid, s);
        return s;
    }

    /** Ends the customer's session (log-out). */
    public synchronized void endSession(Session s) {
        if (s != null) {
            sessionsByToken.remove(s.tokenId);
            sessionsById.remove(s.sessionId);
            sessionsByCustomer.remove(s.customerUuid);
        }
    }

    /**
     * The caller's session, found by the token or session id it sends (parameter, header or
     * cookie: tokenId/token, sessionId/JSESSIONID), else null.
     */
    public synchronized Session session(Request req) {
        String token = req.anyOf("tokenId", "token", "tokenid", "accessToken");
        if (token != null && sessionsByToken.containsKey(token)) {
            return sessionsByToken.get(token);
        }
        String sid = req.anyOf("sessionId", "sessionid", "JSESSIONID");
        if (sid != null && sessionsById.containsKey(sid)) {
            return sessionsById.get(sid);
        }
        return null;
    }

    /** The customer the request speaks for: its session's, else the customerUuid it sends, else null. */
    public synchronized String customerOf(Request req) {
        Session s = session(req);
        if (s != null) {
            return s.customerUuid;
        }
        return req.anyOf("customerUuid", "customeruuid");
    }

    /**
     * Stores a file the server will hand out at {@code <server>/files/<name>} (areas that take
     * uploads put them here) and returns that URL.
     */
    public synchronized String putFile(String name, String contentType, byte[] bytes) {
        files.put(name, bytes);
        fileTypes.put(name, contentType == null ? "application/octet-stream" : contentType);
        return server + "/files/" + name;
    }

    /** A stored file's bytes, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** A stored file's content type, or null. */
    public synchronized String fileType(String name) {
        return fileTypes.get(name);
    }

    /**
     * Marks the order paid, as the cashier outside the app would. Only tests call this: no route, seed,
     * setting or start does, so every order the server takes stays unpaid.
     */
    public synchronized void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    /** Whether a test marked the order paid ({@link #markPaid(String)}). */
    public synchronized boolean paid(String orderNo) {
        return paidOrders.contains(orderNo);
    }

    // ---- loading ----

    /** Reads the seed file: system property {@code stubserver.seed}, else stubs/server/seed.json found from the working directory or the class files upward. */
    static JsonObject loadSeed(String server) throws IOException {
        File f = seedFile();
        if (f == null) {
            throw new IOException("stand-in server: seed.json not found (set -Dstubserver.seed=/path/seed.json)");
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        text = text.replace("${server}", server);
        JsonElement el = JsonParser.parseString(text);
        if (!el.isJsonObject()) {
            throw new IOException("stand-in server: " + f + " is not a JSON object");
        }
        return el.getAsJsonObject();
    }

    static File seedFile() {
        return seedFile("stubserver.seed", "seed.json");
    }

    /**
     * An area's seed file: the one system property {@code property} names, else stubs/server/{@code name}
     * found from the working directory or the class files upward; null when there is none.
     */
    static File seedFile(String property, String name) {
        String prop = System.getProperty(property);
        if (prop != null && !prop.isEmpty()) {
            File f = new File(prop);
            return f.isFile() ? f : null;
        }
        File f = findUp(new File(System.getProperty("user.dir")).getAbsoluteFile(), name);
        if (f != null) {
            return f;
        }
        try {
            File classes = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return findUp(classes.getAbsoluteFile(), name);
        } catch (URISyntaxException | RuntimeException e) {
            return null;
        }
    }

    /**
     * An area's seed (see {@link #seedFile(String, String)}) with ${server} replaced; a missing file
     * gives an empty object unless it is required.
     */
    static JsonObject areaSeed(String server, String property, String name, boolean required) {
        File f = seedFile(property, name);
        if (f == null) {
            if (required) {
                throw new IllegalStateException("stand-in server: " + name + " not found (set -D" + property + "=/path/" + name + ")");
            }
            return new JsonObject();
        }
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${server}", server);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stand-in server: " + f + " unreadable", e);
        }
    }

    private static File findUp(File dir, String name) {
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/" + name);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }
}
