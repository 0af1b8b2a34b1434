// Stand-in server for the app's back ends: the start-up endpoints (version check, switches, adverts, visitor login, fingerprint-login flag).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the launcher asks for before the main screen. Seed section {@code "startup"}:
 * <pre>
 * "startup": {
 *   "versions":    { "appandroid.version": { "versionNumber", "versionCode", "forceUpdate" "0"|"1",
 *                                            "downloadUrl", "updateContent" } },
 *   "switches":    { "&lt;switch key&gt;": { "switchName", "functionSwitch" "0"|"1", "switchDesc" } },
 *   "resourceAds": { "&lt;resourceKey&gt;": [ { "id", "title", "imgUrl", "linkUrl" } ] },
 *   "compAds":     { "&lt;compId&gt;": [ { "id", "title", "imageUrl", "linkUrl" } ] }
 * }
 * </pre>
 */
public final class StartupRoutes implements Routes {

    private JsonObject versions;
    private JsonObject switches;
    private JsonObject resourceAds;
    private JsonObject compAds;
    /** Device (mac, else deviceId) to its visitor customerUuid: one visitor per device. */
    private final Map<String, String> visitors = new LinkedHashMap<>();
    /** Customer to the login methods enabled. */
    private final Map<String, JsonArray> loginMethods = new LinkedHashMap<>();

    @Override
    public void register(Router router, State state) {
        JsonObject seed = state.seed("startup");
        versions = obj(seed, "versions");
        switches = obj(seed, "switches");
        resourceAds = obj(seed, "resourceAds");
        compAds = obj(seed, "compAds");

        router.on("appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey", this::version);
        router.on("router/ucenter/rest.do?api=getSwitchs", this::switches);
        router.on("interface/front/advertisement/content/getAdContentsByResourceKey", this::resourceAdverts);
        router.on("ad/v0/getAd/app", this::componentAdverts);
        router.on("user/account/v0/tourists/submit/app", this::visitorLogin);
        router.on("api/loginmethod/checkLoginMethod", this::checkLoginMethod);
        router.on("api/loginmethod/saveLoginMethod", this::saveLoginMethod);
        router.on("api/loginmethod/deleteLoginMethod", this::deleteLoginMethod);
    }

    /**
     * {appversionkey, nowversion} -> "0000", the key's newest version (versionNumber, updateContent, ...) plus
     * {@code needUpdate} "1" when it is newer than nowversion (dotted numbers compared part by part), else "0".
     * An unknown key: code "1001".
     */
    private Reply version(Request req, State state) {
        String key = req.param("appversionkey", "appandroid.version");
        JsonElement v = versions.get(key);
        if (v == null || !v.isJsonObject()) {
            return Reply.fail("1001", "no version for " + key);
        }
        JsonObject out = v.getAsJsonObject().deepCopy();
        out.addProperty("appVersionKey", key);
        String now = req.param("nowversion", "");
        out.addProperty("nowVersion", now);
        String latest = out.has("versionNumber") ? out.get("versionNumber").getAsString() : "";
        out.addProperty("needUpdate", compareVersions(latest, now) > 0 ? "1" : "0");
        return Reply.ok("0000", out);
    }

    /** Compares dotted version names numerically ("1.10.0" > "1.9"); a missing part counts 0, a non-number part compares as text. */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x.isEmpty() ? "0" : x), Long.parseLong(y.isEmpty() ? "0" : y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * getSwitchs -> "0000", data = {switch key: {switchKey, switchName, functionSwitch, switchDesc}}
     * (the app keeps it as SWITCH_DATA key -> model and SWITCH_MAP key -> functionSwitch).
     */
    private Reply switches(Request req, State state) {
        JsonObject out = new JsonObject();
        for (String key : switches.keySet()) {
            JsonElement e = switches.get(key);
            JsonObject sw = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
            sw.addProperty("switchKey", key);
            out.add(key, sw);
        }
        return Reply.ok("0000", out);
    }

    /** {resourceKey} -> "0", data = [the adverts of that place: {id, title, imgUrl, linkUrl}] (empty for an unknown key). */
    private Reply resourceAdverts(Request req, State state) {
        JsonElement list = resourceAds.get(req.param("resourceKey", ""));
        return Reply.ok("0", list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
    }

    /** {compId} -> "0", data = {compId, adList: [the component's adverts {id, title, imageUrl, linkUrl}]} (empty for an unknown component). */
    private Reply componentAdverts(Request req, State state) {
        String compId = req.param("compId", "");
        JsonElement list = compAds.get(compId);
        JsonObject out = new JsonObject();
        out.addProperty("compId", compId);
        out.add("adList", list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
        return Reply.ok("0", out);
    }

    /**
     * {latitude, longitude, mac} -> "200", data = {customerUuid "tourists_N", tokenId, sessionId}.
     * The same device gets the same visitor account back, with a fresh session.
     */
    private Reply visitorLogin(Request req, State state) {
        String device = req.param("mac", req.param("deviceId", ""));
        String uuid = device.isEmpty() ? null : visitors.get(device);
        if (uuid == null) {
            uuid = state.nextId("tourists_");
            if (!device.isEmpty()) {
                visitors.put(device, uuid);
            }
        }
        State.Session s = state.newSession(uuid, true);
        JsonObject out = new JsonObject();
        out.addProperty("customerUuid", s.customerUuid);
        out.addProperty("tokenId", s.tokenId);
        out.addProperty("sessionId", s.sessionId);
        return Reply.ok("200", out);
    }

    /** The customer (its session's, else the customerUuid it sends) a login method is kept under. */
    private static String ownerOf(Request req, State state) {
        String customer = state.customerOf(req);
        return customer == null || customer.isEmpty() ? null : customer;
    }

    /**
     * {customerUuid, [loginMethod]} -> "0", data = true when that method (any, when none is named)
     * is enabled for the customer, else false.
     */
    private Reply checkLoginMethod(Request req, State state) {
        String owner = ownerOf(req, state);
        JsonArray methods = owner == null ? null : loginMethods.get(owner);
        String wanted = req.param("loginMethod", "");
        boolean has = false;
        if (methods != null) {
            for (JsonElement m : methods) {
                if (wanted.isEmpty() || wanted.equals(m.getAsString())) {
                    has = true;
                }
            }
        }
        return Reply.ok("0", has);
    }

    /** {customerUuid, loginMethod (default "fingerprint")} -> "0": enables it; no customer: "1". */
    private Reply saveLoginMethod(Request req, State state) {
        String owner = ownerOf(req, state);
        if (owner == null) {
            return Reply.fail("1", "no customer");
        }
        String method = req.param("loginMethod", "fingerprint");
        JsonArray methods = loginMethods.computeIfAbsent(owner, k -> new JsonArray());
        boolean present = false;
        for (JsonElement m : methods) {
            present |= method.equals(m.getAsString());
        }
        if (!present) {
            methods.add(method);
        }
        return Reply.ok("0", null);
    }

    /** {customerUuid, [loginMethod]} -> "0": disables it (all, when none is named); no customer: "1". */
    private Reply deleteLoginMethod(Request req, State state) {
        String owner = ownerOf(req, state);
        if (owner == null) {
            return Reply.fail("1", "no customer");
        }
        String method = req.param("loginMethod", "");
        JsonArray methods = loginMethods.get(owner);
        if (methods != null) {
            if (method.isEmpty()) {
                loginMethods.remove(owner);
            } else {
                JsonArray kept = new JsonArray();
                for (JsonElement m : methods) {
                    if (!method.equals(m.getAsString())) {
                        kept.add(m);
                    }
                }
                loginMethods.put(owner, kept);
            }
        }
        return Reply.ok("0", null);
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
