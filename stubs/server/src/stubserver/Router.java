// Stand-in server for the app's back ends: maps a request's path key to the handler an area registered for it.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys are matched against {@link Request#key}, the path after the host with {@code /prdapi/}
 * taken off (hosts are ignored: every back end the code names lands here). A key is one of:
 * <ul>
 *   <li>{@code appinteface/innerMessageNew/getMessageAllCount}: that exact path;</li>
 *   <li>{@code router/ucenter/rest.do?api=getSwitchs}: that path when the request carries
 *       every given {@code name=value} (these win over the bare path);</li>
 *   <li>{@code files/*}: every path under {@code files/} (the longest prefix wins).</li>
 * </ul>
 * Registering one key twice fails at start, so two areas can't silently claim the same endpoint.
 */
public final class Router {

    private static final class Entry {
        final String key;
        final String path;
        final Map<String, String> conditions;
        final boolean prefix;
        final Handler handler;
        final String owner;

        Entry(String key, Handler handler, String owner) {
            this.key = key;
            this.handler = handler;
            this.owner = owner;
            String p = key;
            Map<String, String> cond = new LinkedHashMap<>();
            int q = p.indexOf('?');
            if (q >= 0) {
                for (String pair : p.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cond.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                p = p.substring(0, q);
            }
            this.prefix = p.endsWith("*");
            if (prefix) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = Request.keyOf("/" + p) + (prefix && p.endsWith("/") ? "/" : "");
            this.conditions = cond;
        }

        boolean matches(Request req) {
            if (prefix ? !req.key.startsWith(path) : !req.key.equals(path)) {
                return false;
            }
            for (Map.Entry<String, String> c : conditions.entrySet()) {
                if (!c.getValue().equals(req.param(c.getKey()))) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private String owner = "?";

    void setOwner(String owner) {
        this.owner = owner;
    }

    /** Registers a handler for a key (see the class comment for the key forms). */
    public Router on(String key, Handler handler) {
        Entry e = new Entry(key, handler, owner);
        for (Entry old : entries) {
            if (old.path.equals(e.path) && old.prefix == e.prefix && old.conditions.equals(e.conditions)) {
                throw new IllegalStateException("endpoint " + key + " registered twice: by "
                        + old.owner + " and " + owner);
            }
        }
        entries.add(e);
        return this;
    }

    /** The handler for the request, or null. */
    Handler find(Request req) {
        Entry best = null;
        for (Entry e : entries) {
            if (e.matches(req) && better(e, best)) {
                best = e;
            }
        }
        return best == null ? null : best.handler;
    }

    private static boolean better(Entry e, Entry best) {
        if (best == null) {
            return true;
        }
        if (e.prefix != best.prefix) {
            return !e.prefix;
        }
        if (e.prefix && e.path.length() != best.path.length()) {
            return e.path.length() > best.path.length();
        }
        return e.conditions.size() > best.conditions.size();
    }

    /** Every registered key, for the start-up listing. */
    public List<String> keys() {
        List<String> k = new ArrayList<>();
        for (Entry e : entries) {
            k.add(e.key + "  (" + e.owner + ")");
        }
        Collections.sort(k);
        return k;
    }
}
