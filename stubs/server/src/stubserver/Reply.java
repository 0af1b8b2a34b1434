// Stand-in server for the app's back ends: a response (status, type, body) and the JSON envelopes the app's HTTP layer reads.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A response. Most endpoints answer with the envelope {@code {"code", "msg", "message", "data"}}:
 * the app's HTTP layer hands {@code data} (as JSON text), the message and the code to the
 * caller's callback. The success code is the endpoint's own ("0", "0000", "200": each caller
 * compares with its own), so handlers pass it in.
 */
public final class Reply {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The envelope with the given business code, message and data (any Gson-serialisable value or JsonElement). */
    public static Reply envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", toJson(data));
        return json(o);
    }

    /** Success: the endpoint's success code, message "success", and the data. */
    public static Reply ok(String code, Object data) {
        return envelope(code, "success", data);
    }

    /** A business failure (HTTP 200, the given code and message, no data). */
    public static Reply fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    /** Any JSON value as the whole body. */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(toJson(value)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** No route for the path: HTTP 404 with an envelope saying so. */
    public static Reply notFound(Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "404");
        o.addProperty("msg", "stand-in server has no endpoint " + req.rawPath);
        o.addProperty("message", "stand-in server has no endpoint " + req.rawPath);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(404, "application/json; charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
