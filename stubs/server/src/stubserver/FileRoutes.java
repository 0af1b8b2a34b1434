// Stand-in server for the app's back ends: the pictures and files behind the links it hands out (files/<name>).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * {@code files/<name>}: a file an area stored ({@link State#putFile}), else, for a picture name
 * (.png .jpg .jpeg .gif .webp), a one-colour PNG. Seed section {@code "files"} gives a picture its
 * size and colour: {@code {"splash_ad.png": {"width": 720, "height": 1280, "color": "#2E7DDB"}}};
 * other pictures are 240x240 in a colour taken from their name. Seed links point here as
 * {@code ${server}/files/<name>}.
 * <p>{@code pages/<name>}: a web page from seed section {@code "pages"}:
 * {@code {"welcome.html": {"title": "...", "body": "<p>...</p>"}}} (links in the seed that open
 * in the app's browser point here as {@code ${server}/pages/<name>}).
 */
public final class FileRoutes implements Routes {

    private JsonObject pictures;
    private JsonObject pages;

    @Override
    public void register(Router router, State state) {
        pictures = state.seed("files");
        pages = state.seed("pages");
        router.on("files/*", this::file);
        router.on("pages/*", this::page);
    }

    private Reply page(Request req, State state) {
        String name = req.key.substring("pages/".length());
        JsonElement e = pages.get(name);
        if (e == null || !e.isJsonObject()) {
            return Reply.notFound(req);
        }
        JsonObject o = e.getAsJsonObject();
        String title = o.has("title") ? o.get("title").getAsString() : name;
        String body = o.has("body") ? o.get("body").getAsString() : "";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Reply file(Request req, State state) {
        String name = req.key.substring("files/".length());
        byte[] stored = state.file(name);
        if (stored != null) {
            return Reply.bytes(state.fileType(name), stored);
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (!(lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".gif") || lower.endsWith(".webp"))) {
            return Reply.notFound(req);
        }
        int width = 240;
        int height = 240;
        int color = 0x808080 ^ (name.hashCode() & 0x3f3f3f);
        JsonElement e = pictures.get(name);
        if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("width")) {
                width = o.get("width").getAsInt();
            }
            if (o.has("height")) {
                height = o.get("height").getAsInt();
            }
            if (o.has("color")) {
                color = Integer.parseInt(o.get("color").getAsString().replace("#", ""), 16);
            }
        }
        return Reply.bytes("image/png", Png.solid(width, height, color));
    }
}
