// Stand-in server for the app's back ends: the activity (活动), author and topic (专题) endpoints of the news modules, on the data of news2-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Activities, authors and topics. The app's news modules send these to their base address
 * ({@code .../api/}), so the keys start with {@code api/}. Data from
 * {@code stubs/server/news2-seed.json} (or the file the system property
 * {@code stubserver.news2Seed} names), {@code ${server}} standing for the server's base URL:
 * <pre>
 * "activities": [ {uuid, name, visualImg, liveCount, videoCount, theme, introduce, orgCom, borderColor,
 *                  fontColor, fontColor1, backgroundVal, videoList, guestList, groupAgendaList,
 *                  sponsorList ... areaSupportList, articles: [..], reports: [..], reviews: [activity uuid]} ]
 * "authors":    [ {id, authorId, NAME, imageUrl, introduce, fansAmount, isLive, types: [queryType],
 *                  tags: [tagId], recommended, works: {live, vdo, article, recommended}} ]
 * "topics":     [ {uuid, name, visualImg, theme, articles: [..]} ]
 * </pre>
 * Follows are kept per caller (its session's customer, else the customerUuid it sends, else
 * "guest") for the life of the server; an author's fansAmount counts them. Lists are paged with
 * pageNum from 0; a page past the end is an empty list.
 */
public final class EventAuthorTopicRoutes implements Routes {

    private static final String OK = "0";
    private static final String NOT_FOUND = "1";
    /** State service: a known activity's share (a {@link Handler} on {uuid, action}), else null. */
    static final String SHARE_SERVICE = "activity.share";

    private final Map<String, JsonObject> activities = new LinkedHashMap<>();
    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    /** Author id -> callers who follow the author. */
    private final Map<String, Set<String>> followers = new HashMap<>();

    @Override
    public void register(Router router, State state) {
        JsonObject seed = State.areaSeed(state.server(), "stubserver.news2Seed", "news2-seed.json", true);
        for (JsonObject a : objects(seed, "activities")) {
            activities.put(str(a, "uuid", ""), a);
        }
        for (JsonObject a : objects(seed, "authors")) {
            authors.put(str(a, "authorId", ""), a);
        }
        for (JsonObject t : objects(seed, "topics")) {
            topics.put(str(t, "uuid", ""), t);
        }

        router.on("api/topicAndActive/v0/activityList/app", this::activityList);
        router.on("api/topicAndActive/v0/activityDetail/app", this::activityDetail);
        router.on("api/topicAndActive/v0/activityArticle/app", (req, st) -> activityPart(req, "articles"));
        router.on("api/topicAndActive/v0/activityReport/app", (req, st) -> activityPart(req, "reports"));
        router.on("api/topicAndActive/v0/activityReview/app", this::activityReview);
        router.on("api/topicAndActive/v0/activityShare/app", this::activityShare);
        state.offer(SHARE_SERVICE, (Handler) (req, st) -> activities.containsKey(req.param("uuid", "")) ? activityShare(req, st) : null);
        router.on("api/topicAndActive/v0/activityQR/app", this::activityQr);

        router.on("api/author/v0/authorList/app", this::authorList);
        router.on("api/author/v0/isfocusOperation/app", this::follow);
        router.on("api/author/v0/authorDetails/app", this::authorDetails);
        router.on("api/author/v0/authorRelated/app", this::authorRelated);

        router.on("api/topicAndActive/v0/topicList/app", this::topicList);
        router.on("api/topicAndActive/v0/topicDetail/app", this::topicDetail);
        router.on("api/topicAndActive/v0/topicArticle/app", this::topicArticles);
        router.on("api/topicAndActive/v0/topicShare/app", this::topicShare);

        router.on("share/activity/*", (req, st) -> sharePage(req, "share/activity/", activities));
        router.on("share/topic/*", (req, st) -> sharePage(req, "share/topic/", topics));
    }

    // ---- activities ----

    /**
     * {keyWord, pageSize, pageNum} -> "0", the page of activities whose name holds the keyword (all
     * for none): [{uuid, name, visualImg, liveCount, videoCount, theme}].
     */
    private Reply activityList(Request req, State state) {
        String keyWord = req.param("keyWord", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : activities.values()) {
            if (contains(str(a, "name", ""), keyWord)) {
                found.add(a);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : page(found, req)) {
            out.add(pick(a, "uuid", "name", "visualImg", "liveCount", "videoCount", "theme"));
        }
        return Reply.ok(OK, out);
    }

    /**
     * {activityUuid} -> "0", the activity's details (without its article, report and review lists);
     * an unknown activity: "1".
     */
    private Reply activityDetail(Request req, State state) {
        JsonObject a = activities.get(req.param("activityUuid", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "活动不存在");
        }
        JsonObject out = a.deepCopy();
        out.remove("articles");
        out.remove("reports");
        out.remove("reviews");
        return Reply.ok(OK, out);
    }

    /**
     * {activityUuid} -> "0", {list: the activity's speech articles or press reports, count};
     * an unknown activity: "1".
     */
    private Reply activityPart(Request req, String part) {
        JsonObject a = activities.get(req.param("activityUuid", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "活动不存在");
        }
        JsonArray list = a.has(part) && a.get(part).isJsonArray() ? a.getAsJsonArray(part).deepCopy() : new JsonArray();
        return Reply.ok(OK, result(list));
    }

    /**
     * {activityUuid} -> "0", {list: the past editions [{uuid, name, visualImg}], count}; an unknown
     * activity: "1".
     */
    private Reply activityReview(Request req, State state) {
        JsonObject a = activities.get(req.param("activityUuid", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "活动不存在");
        }
        JsonArray list = new JsonArray();
        for (String uuid : strings(a, "reviews")) {
            JsonObject past = activities.get(uuid);
            if (past != null) {
                list.add(pick(past, "uuid", "name", "visualImg"));
            }
        }
        return Reply.ok(OK, result(list));
    }

    /**
     * {uuid, action} -> "0", {toUrl, titleText, titleCon, imgUrl, action}; an unknown activity:
     * "0" with no data and a message (the app then shows the message).
     */
    private Reply activityShare(Request req, State state) {
        String uuid = req.param("uuid", "");
        JsonObject a = activities.get(uuid);
        if (a == null) {
            return Reply.envelope(OK, "该活动暂不支持分享", null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("toUrl", state.server() + "/share/activity/" + uuid);
        out.addProperty("titleText", str(a, "name", ""));
        out.addProperty("titleCon", str(a, "introduce", ""));
        out.addProperty("imgUrl", str(a, "visualImg", ""));
        out.addProperty("action", req.param("action", "2"));
        return Reply.ok(OK, out);
    }

    /**
     * {uuid, action} -> "0", the address of the activity's QR code picture; an unknown activity:
     * "0" with no data and a message.
     */
    private Reply activityQr(Request req, State state) {
        String uuid = req.param("uuid", "");
        if (!activities.containsKey(uuid)) {
            return Reply.envelope(OK, "暂无活动二维码", null);
        }
        return Reply.ok(OK, state.server() + "/files/qr_" + uuid + ".png");
    }

    // ---- authors ----

    /**
     * {keyWord, searchType: recommended|all|focusOn, pageSize, pageNum, queryType or dataType,
     * tagId} -> "0", the page of authors of that type (queryType), tag (tagId "" for any) and
     * search type whose name or introduction holds the keyword, each with the caller's isFocusOn.
     */
    private Reply authorList(Request req, State state) {
        String caller = caller(req, state);
        String keyWord = req.param("keyWord", "");
        String searchType = req.param("searchType", "all");
        String queryType = req.param("queryType", "");
        String tagId = req.param("tagId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : authors.values()) {
            String id = str(a, "authorId", "");
            if (!queryType.isEmpty() && !strings(a, "types").contains(queryType)) {
                continue;
            }
            if (!tagId.isEmpty() && !strings(a, "tags").contains(tagId)) {
                continue;
            }
            if ("recommended".equals(searchType) && !(a.has("recommended") && a.get("recommended").getAsBoolean())) {
                continue;
            }
            if ("focusOn".equals(searchType) && !followersOf(id).contains(caller)) {
                continue;
            }
            if (!contains(str(a, "NAME", ""), keyWord) && !contains(str(a, "introduce", ""), keyWord)) {
                continue;
            }
            found.add(a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : page(found, req)) {
            out.add(author(a, caller));
        }
        return Reply.ok(OK, out);
    }

    /**
     * {id, authorId, type: 1 follow | 0 unfollow, idolType} -> "0" with no data; the caller now
     * follows the author or not. An unknown author: "1".
     */
    private Reply follow(Request req, State state) {
        JsonObject a = authors.get(req.param("authorId", ""));
        if (a == null) {
            for (JsonObject candidate : authors.values()) {
                if (str(candidate, "id", "").equals(req.param("id", ""))) {
                    a = candidate;
                }
            }
        }
        if (a == null) {
            return Reply.fail(NOT_FOUND, "作者不存在");
        }
        Set<String> set = followersOf(str(a, "authorId", ""));
        String caller = caller(req, state);
        if (req.intParam("type", 1) == 1) {
            set.add(caller);
            return Reply.envelope(OK, "关注成功", null);
        }
        set.remove(caller);
        return Reply.envelope(OK, "已取消关注", null);
    }

    /**
     * {authorId} -> "0", the author with the caller's isFocusOn; an unknown author: "1".
     */
    private Reply authorDetails(Request req, State state) {
        JsonObject a = authors.get(req.param("authorId", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "作者不存在");
        }
        return Reply.ok(OK, author(a, caller(req, state)));
    }

    /**
     * {authorId, pageSize, pageNum, queryType: live|vdo|article|recommended, publishChannels} ->
     * "0", {liveArr, vdoArr, articleArr, recommendedArr}: the page of the asked kind of works, the
     * other kinds empty. An unknown author: "1".
     */
    private Reply authorRelated(Request req, State state) {
        JsonObject a = authors.get(req.param("authorId", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "作者不存在");
        }
        String kind = req.param("queryType", "");
        JsonObject works = a.has("works") ? a.getAsJsonObject("works") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String k : new String[]{"live", "vdo", "article", "recommended"}) {
            JsonArray arr = new JsonArray();
            if (k.equals(kind)) {
                for (JsonObject w : page(objects(works, k), req)) {
                    arr.add(w.deepCopy());
                }
            }
            out.add(k + "Arr", arr);
        }
        return Reply.ok(OK, out);
    }

    private JsonObject author(JsonObject a, String caller) {
        String id = str(a, "authorId", "");
        JsonObject out = pick(a, "id", "authorId", "NAME", "image", "imageUrl", "introduce", "favoriteAmount", "isLive");
        out.addProperty("fansAmount", (a.has("fansAmount") ? a.get("fansAmount").getAsInt() : 0) + followersOf(id).size());
        out.addProperty("isFocusOn", followersOf(id).contains(caller) ? 1 : 0);
        out.addProperty("isFavoriteOn", 0);
        return out;
    }

    private Set<String> followersOf(String authorId) {
        return followers.computeIfAbsent(authorId, k -> new LinkedHashSet<>());
    }

    // ---- topics ----

    /**
     * {keyWord, pageSize, pageNum} -> "0", the page of topics whose name holds the keyword:
     * [{uuid, name, visualImg}].
     */
    private Reply topicList(Request req, State state) {
        String keyWord = req.param("keyWord", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            if (contains(str(t, "name", ""), keyWord)) {
                found.add(t);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : page(found, req)) {
            out.add(pick(t, "uuid", "name", "visualImg"));
        }
        return Reply.ok(OK, out);
    }

    /**
     * {topicUuid} -> "0", {visualImg, theme}; an unknown topic: "1".
     */
    private Reply topicDetail(Request req, State state) {
        JsonObject t = topics.get(req.param("topicUuid", ""));
        if (t == null) {
            return Reply.fail(NOT_FOUND, "专题不存在");
        }
        return Reply.ok(OK, pick(t, "uuid", "name", "visualImg", "theme"));
    }

    /**
     * {topicUuid, pageNum, pageSize} -> "0", the page of the topic's articles
     * [{uuid, title, author, publishedDate, articleCount, thumbnailUrl}]; an unknown topic: "1".
     */
    private Reply topicArticles(Request req, State state) {
        JsonObject t = topics.get(req.param("topicUuid", ""));
        if (t == null) {
            return Reply.fail(NOT_FOUND, "专题不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject article : page(objects(t, "articles"), req)) {
            out.add(article.deepCopy());
        }
        return Reply.ok(OK, out);
    }

    /**
     * {action, publishChannels, uuid} -> "0", {id, toUrl, titleText, titleCon, imgUrl, action}; an
     * unknown topic: "1".
     */
    private Reply topicShare(Request req, State state) {
        String uuid = req.param("uuid", "");
        JsonObject t = topics.get(uuid);
        if (t == null) {
            return Reply.fail(NOT_FOUND, "专题不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", uuid);
        out.addProperty("toUrl", state.server() + "/share/topic/" + uuid);
        out.addProperty("titleText", plain(str(t, "name", "")));
        out.addProperty("titleCon", plain(str(t, "theme", "")));
        out.addProperty("imgUrl", str(t, "visualImg", ""));
        out.addProperty("action", req.param("action", "2"));
        return Reply.ok(OK, out);
    }

    /** The shared page of an activity or topic: its name and introduction. */
    private Reply sharePage(Request req, String prefix, Map<String, JsonObject> items) {
        JsonObject item = items.get(req.key.substring(prefix.length()));
        if (item == null) {
            return Reply.notFound(req);
        }
        String title = plain(str(item, "name", ""));
        String body = str(item, "theme", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private static String caller(Request req, State state) {
        String c = state.customerOf(req);
        return c == null || c.isEmpty() ? "guest" : c;
    }

    /** {list, count} of a whole list. */
    private static JsonObject result(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("count", list.size());
        return out;
    }

    /** The page pageNum (from 0) of pageSize items (default 20). */
    private static List<JsonObject> page(List<JsonObject> all, Request req) {
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = Math.max(0, req.intParam("pageNum", 0)) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean contains(String text, String keyWord) {
        return keyWord == null || keyWord.isEmpty()
                || plain(text).toLowerCase(Locale.ROOT).contains(keyWord.toLowerCase(Locale.ROOT));
    }

    /** The text of an HTML fragment. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) {
            if (from.has(n)) {
                out.add(n, from.get(n).deepCopy());
            }
        }
        return out;
    }

    private static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        if (o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }
}
