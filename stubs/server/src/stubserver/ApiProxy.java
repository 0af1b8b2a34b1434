// Stand-in server for the app's back ends: the api-proxy gateway (api-proxy/call/app), which hands a call to the endpoint named by its "real-path" header.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app reaches several back-end modules through one gateway path, naming the module in the
 * header {@code module} and the endpoint in the header {@code real-path} (e.g.
 * {@code /NewspaperonSetting/findNewspaperonList}). Areas register their real paths here instead of
 * on the router:
 * <pre>
 *   ApiProxy.on(router, "/NewspaperonSetting/findNewspaperonList", this::priceList);
 * </pre>
 * The first registration on a router claims {@code api-proxy/call/app} for the gateway. Real paths
 * are matched without their leading slash; one registered twice fails at start. A call whose
 * real path nobody registered is answered code "404".
 */
public final class ApiProxy {

    private static final String GATEWAY = "api-proxy/call/app";
    private static final Map<Router, Map<String, Handler>> TABLES = new WeakHashMap<>();

    private ApiProxy() {
    }

    public static synchronized void on(Router router, String realPath, Handler handler) {
        Map<String, Handler> table = TABLES.get(router);
        if (table == null) {
            final Map<String, Handler> t = new LinkedHashMap<>();
            table = t;
            TABLES.put(router, t);
            Handler gateway = (req, state) -> {
                String path = norm(req.header("real-path"));
                Handler h = t.get(path);
                return h == null ? Reply.fail("404", "no endpoint behind the gateway for real-path " + path) : h.handle(req, state);
            };
            router.on(GATEWAY, gateway);
            // The app's base address may carry an "api/" path prefix.
            router.on("api/" + GATEWAY, gateway);
        }
        String key = norm(realPath);
        if (table.containsKey(key)) {
            throw new IllegalStateException("api-proxy real-path " + realPath + " registered twice");
        }
        table.put(key, handler);
    }

    private static String norm(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }
}
