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
 *   "versions": { "appandroid.version": { "versionName", "versionCode", "forceUpdate" "0"|"1",
 *                                         "downloadUrl", "updateContent" } },
 *   "switches": [ { "switchKey", "switchName", "functionSwitch" "0"|"1", "switchDesc" } ],
 *   "adverts":  { "&lt;compId&gt;": [ { "id", "title", "imageUrl", "linkUrl", "showTime" (seconds) } ] }
 * }
 * </pre>
 */
public final class StartupRoutes implements Routes {

    private JsonObject versions;
    private JsonArray switches;
    private JsonObject adverts;
    /** Device (mac, else deviceId) to its visitor customerUuid: one visitor per device. */
    private final Map<String, String> visitors = new LinkedHashMap<>();
    /** Device or customer to the set of enabled login methods. */
    private final Map<String, JsonArray> loginMethods = new LinkedHashMap<>();

    @Override
    public void register(Router router, State state) {
        JsonObject seed = state.seed("startup");
        versions = obj(seed, "versions");
        switches = seed.has("switches") && seed.get("switches").isJsonArray()
                ? seed.getAsJsonArray("switches") : new JsonArray();
        adverts = obj(seed, "adverts");

        router.on("appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey", this::version);
        router.on("router/ucenter/rest.do?api=getSwitchs", this::switches);
        router.on("ad/v0/getAd/app", this::advert);
        router.on("user/account/v0/tourists/submit/app", this::visitorLogin);
        router.on("api/loginmethod/checkLoginMethod", this::checkLoginMethod);
        router.on("api/loginmethod/saveLoginMethod", this::saveLoginMethod);
        router.on("api/loginmethod/deleteLoginMethod", this::deleteLoginMethod);
    }

    /**
     * {appversionkey, nowversion} -> "0000", the key's newest version plus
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
        String latest = out.has("versionName") ? out.get("versionName").getAsString() : "";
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
     * getSwitchs -> "0000", data = the switch list [{switchKey, switchName, functionSwitch, switchDesc}]
     * (the app keeps them as SWITCH_DATA key -> model and SWITCH_MAP key -> functionSwitch).
     */
    private Reply switches(Request req, State state) {
        return Reply.ok("0000", switches.deepCopy());
    }

    /** {compId} -> "0", data = {adList: [the component's adverts]} (empty for an unknown component). */
    private Reply advert(Request req, State state) {
        String compId = req.param("compId", "");
        JsonElement list = adverts.get(compId);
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

    /** The device (deviceId, mac) or else the caller's customer a login method is kept under. */
    private static String ownerOf(Request req, State state) {
        String device = req.param("deviceId", req.param("mac", ""));
        if (!device.isEmpty()) {
            return "device:" + device;
        }
        String customer = state.customerOf(req);
        return customer == null ? null : "customer:" + customer;
    }

    /**
     * {deviceId|mac, [loginMethod]} -> "0", data = {hasLoginMethod: true when that method (any,
     * when none is named) is enabled for the device, loginMethods: [...]}.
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
        JsonObject out = new JsonObject();
        out.addProperty("hasLoginMethod", has);
        out.add("loginMethods", methods == null ? new JsonArray() : methods.deepCopy());
        return Reply.ok("0", out);
    }

    /** {deviceId|mac, loginMethod (default "fingerprint")} -> "0": enables it; no device and no session: "1". */
    private Reply saveLoginMethod(Request req, State state) {
        String owner = ownerOf(req, state);
        if (owner == null) {
            return Reply.fail("1", "no device or session");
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

    /** {deviceId|mac, [loginMethod]} -> "0": disables it (all, when none is named). */
    private Reply deleteLoginMethod(Request req, State state) {
        String owner = ownerOf(req, state);
        if (owner == null) {
            return Reply.fail("1", "no device or session");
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
