// Stand-in server for the app's back ends: the news modules' endpoints (channels, feeds, ESG, article details, comments, likes and collections), on the data of news-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * The news home, the channel feeds, the ESG tab and the article details. The data comes from
 * {@code stubs/server/news-seed.json} (or the file the system property {@code stubserver.newsSeed}
 * names), where {@code ${server}} stands for the server's base URL:
 * <pre>
 * "channels":      [ {id, NAME} ]                  every channel
 * "subscribed":    [ channel id ]                  the home tabs, in order
 * "channelGroups": [ {name, child: [channel id]} ] the channel picker's groups
 * "banners":       { channel id: [ {id, title, image} ] }
 * "modules":       [ {icon, title} ]               the home module grid
 * "flashes":       [ {id, title, publishChannels: [..]} ]
 * "articles":      [ {id, channelId, title, author, authorId, originalType, publishedDate, image,
 *                     showVideo, mediaType ("0" = advert row, with adInfo), classification, abstract,
 *                     content, msg, fileId, type, status, publishChannels: [..], praiseAmount} ]
 * "authors":       { authorId: {name, unit, introduce, image} }
 * "esgRecords":    [ ESG score rows ]            "esgCarousel": {firstImages, topImages, middleImages, bottomImages}
 * "comments":      [ {id, newsId, aid, nickName, content, publishedTime, praiseAmount, replies: [..]} ]
 * "products":      { article id: [ recommended products ] }
 * "newsletters":   [ {id, title, authorName, opeTime, content, imgList, electronicPeriods} ]
 * "adverts":       { compId: [ {id, title, imageUrl} ] } the writers rows' adverts
 * </pre>
 * The paths are answered under api/ (the news modules' base address).
 * Likes, collections and posted comments are kept per caller (its session's customer, else the
 * customerUuid it sends, else "guest") for the life of the server, so a screen opened again reads
 * them back; a posted comment or reply is listed under its account's nickname (a visitor's under
 * "游客"). Lists are newest first.
 */
public final class NewsRoutes implements Routes {

    /** State service the e-paper area may offer: a {@code BiPredicate<String customer, String issue>}, a paid subscription or not. */
    public static final String SUBSCRIBED_SERVICE = "epaper.subscribed";

    private static final String OK = "0";
    private static final String ESG_OK = "200";
    private static final String API = "api/";

    private JsonObject seed;
    private JsonObject adverts;
    private final List<JsonObject> articles = new ArrayList<>();
    private final Map<String, JsonObject> articleById = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /** Article id -> callers who liked it / collected it. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> collections = new HashMap<>();
    private int nextComment = 1;

    @Override
    public void register(Router router, State state) {
        seed = State.areaSeed(state.server(), "stubserver.newsSeed", "news-seed.json", true);
        for (JsonObject a : objects(seed, "articles")) {
            articles.add(a);
            articleById.put(str(a, "id", ""), a);
        }
        comments.addAll(objects(seed, "comments"));

        on(router, "homePage/v0/channelSubscription/app", this::channels);
        on(router, "homePage/v0/ShufflingFigure/app", this::banner);
        on(router, "homePage/v0/showMoudle/app", this::modules);
        on(router, "homePage/v0/alerts/app", this::flashes);
        on(router, "homePage/v0/newsList/app", this::newsList);
        on(router, "newapi/v1/ehome/esg/list", this::esgList);
        on(router, "index/v0/getEsgCaraouselImage/app", this::esgCarousel);
        on(router, "homePage/v0/newsDetails/app", this::details);
        on(router, "homePage/v0/newsRecommend/app", this::related);
        on(router, "article/v0/product/app", this::products);
        on(router, "homePage/v0/comments/app", this::comments);
        on(router, "homePage/v0/commentsForSelf/app", this::replies);
        on(router, "homePage/v0/commentSubmit/app", this::postComment);
        on(router, "homePage/v0/identityOperation/app", this::like);
        on(router, "homePage/v0/collectionOperation/app", this::collect);
        on(router, "homePage/v0/toArticleShare/app", this::share);
        on(router, "products/categorys/v0/getArticleElectronicInfo/app", this::newsletter);
        adverts = seed.has("adverts") ? seed.getAsJsonObject("adverts") : new JsonObject();
        on(router, "ad/v0/getAd/app", this::advert);
    }

    /** The news modules' base address (AppValueService.getBaseUrl) ends in "/api/": their paths arrive as api/.... */
    private static void on(Router router, String key, Handler handler) {
        router.on(API + key, handler);
    }

    /** {compId} -> "0", data = {adList: [the component's adverts]} (empty for an unknown component). */
    private Reply advert(Request req, State state) {
        String compId = req.param("compId", "");
        JsonElement list = adverts.get(compId);
        JsonObject out = new JsonObject();
        out.addProperty("compId", compId);
        out.add("adList", list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
        return Reply.ok(OK, out);
    }

    // ---- home ----

    /**
     * {} -> "0", the home tabs [{id, NAME}]; {type: "channel"} -> "0", the picker's groups
     * [{name, child: [{id, NAME}]}].
     */
    private Reply channels(Request req, State state) {
        if ("channel".equals(req.param("type"))) {
            JsonArray groups = new JsonArray();
            for (JsonObject g : objects(seed, "channelGroups")) {
                JsonObject out = new JsonObject();
                out.addProperty("name", str(g, "name", ""));
                out.add("child", channelList(g.getAsJsonArray("child")));
                groups.add(out);
            }
            return Reply.ok(OK, groups);
        }
        return Reply.ok(OK, channelList(seed.getAsJsonArray("subscribed")));
    }

    private JsonArray channelList(JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids == null) {
            return out;
        }
        for (JsonElement id : ids) {
            for (JsonObject c : objects(seed, "channels")) {
                if (id.getAsString().equals(str(c, "id", null))) {
                    out.add(c.deepCopy());
                }
            }
        }
        return out;
    }

    /** {categoryUuid} -> "0", the channel's banner [{id, title, image}] (empty for another channel). */
    private Reply banner(Request req, State state) {
        JsonObject banners = seed.has("banners") ? seed.getAsJsonObject("banners") : new JsonObject();
        JsonElement list = banners.get(req.param("categoryUuid", ""));
        return Reply.ok(OK, list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
    }

    /** {key} -> "0", the module grid [{icon, title}] for the home navigation key (empty for another key). */
    private Reply modules(Request req, State state) {
        if (!"wap.mall.brief.navigation.root.uuid".equals(req.param("key"))) {
            return Reply.ok(OK, new JsonArray());
        }
        return Reply.ok(OK, array(seed, "modules"));
    }

    /** {publishChannels} -> "0", the news flashes [{id, title}] published to that channel. */
    private Reply flashes(Request req, State state) {
        String channel = req.param("publishChannels", "");
        JsonArray out = new JsonArray();
        for (JsonObject f : objects(seed, "flashes")) {
            if (channel.isEmpty() || contains(f.getAsJsonArray("publishChannels"), channel)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(f, "id", ""));
                o.addProperty("title", str(f, "title", ""));
                out.add(o);
            }
        }
        return Reply.ok(OK, out);
    }

    /**
     * {channelId ("" = every channel), pageNum (from 0), pageSize, keyWord, authorId,
     * publishChannels} -> "0", that page of the matching rows, newest first:
     * [{id, title, originalType, author, publishedDate, showVideo, image, mediaType, adInfo}].
     * keyWord matches inside titles; an empty filter matches everything.
     */
    private Reply newsList(Request req, State state) {
        String channelId = req.param("channelId", "");
        String keyWord = req.param("keyWord", "");
        String authorId = req.param("authorId", "");
        String publish = req.param("publishChannels", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles) {
            if (!channelId.isEmpty() && !channelId.equals(str(a, "channelId", ""))) {
                continue;
            }
            if (!keyWord.isEmpty() && !str(a, "title", "").contains(keyWord)) {
                continue;
            }
            if (!authorId.isEmpty() && !authorId.equals(str(a, "authorId", ""))) {
                continue;
            }
            if (!publish.isEmpty() && !contains(a.getAsJsonArray("publishChannels"), publish)) {
                continue;
            }
            found.add(a);
        }
        found.sort(NEWEST_FIRST);
        JsonArray out = new JsonArray();
        for (JsonObject a : page(found, req.intParam("pageNum", 0), req.intParam("pageSize", 20))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "originalType", "author", "publishedDate", "showVideo", "image", "mediaType"}) {
                o.addProperty(k, str(a, k, "mediaType".equals(k) ? "1" : "showVideo".equals(k) ? "0" : ""));
            }
            if (a.has("adInfo")) {
                o.add("adInfo", a.get("adInfo").deepCopy());
            }
            out.add(o);
        }
        return Reply.ok(OK, out);
    }

    // ---- ESG ----

    /**
     * GET {keyword (company name or stock code, optional), page (from 1), size} -> "200",
     * {recordList: that page of the matching rows, total}.
     */
    private Reply esgList(Request req, State state) {
        String keyword = req.param("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : objects(seed, "esgRecords")) {
            if (keyword.isEmpty() || str(r, "company_name", "").contains(keyword) || str(r, "stock_code", "").contains(keyword)) {
                found.add(r);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : page(found, req.intParam("page", 1) - 1, req.intParam("size", 10))) {
            list.add(r.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("recordList", list);
        out.addProperty("total", found.size());
        return Reply.ok(ESG_OK, out);
    }

    /** {} -> "200", {firstImages, topImages, middleImages, bottomImages: [{categoryUrl, remotePaths}]}. */
    private Reply esgCarousel(Request req, State state) {
        JsonElement c = seed.get("esgCarousel");
        return Reply.ok(ESG_OK, c != null ? c.deepCopy() : new JsonObject());
    }

    // ---- details ----

    /**
     * {id, publishChannels} -> "0", the article with the caller's praiseState and collectionState
     * (1 = liked / collected), praiseAmount and the author card (authorObject); an unknown id or one
     * not published to that channel: code "1".
     */
    private Reply details(Request req, State state) {
        JsonObject a = articleById.get(req.param("id", ""));
        String publish = req.param("publishChannels", "");
        if (a == null || (!publish.isEmpty() && !contains(a.getAsJsonArray("publishChannels"), publish))) {
            return Reply.fail("1", "no such article");
        }
        String id = str(a, "id", "");
        String caller = caller(req, state);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "authorId", "title", "originalType", "classification", "author", "abstract",
                "content", "msg", "image", "fileId", "vidUrl", "beginTime"}) {
            out.addProperty(k, str(a, k, ""));
        }
        out.addProperty("releaseTime", str(a, "publishedDate", ""));
        out.addProperty("uuid", str(a, "uuid", id));
        out.addProperty("type", str(a, "type", "video"));
        out.addProperty("status", a.has("status") ? a.get("status").getAsInt() : 1);
        out.addProperty("praiseState", set(likes, id).contains(caller) ? 1 : 0);
        out.addProperty("praiseAmount", (a.has("praiseAmount") ? a.get("praiseAmount").getAsInt() : 0) + set(likes, id).size());
        out.addProperty("collectionState", set(collections, id).contains(caller) ? 1 : 0);
        JsonObject authors = seed.has("authors") ? seed.getAsJsonObject("authors") : new JsonObject();
        JsonElement author = authors.get(str(a, "authorId", ""));
        if (author != null) {
            out.add("authorObject", author.deepCopy());
        }
        return Reply.ok(OK, out);
    }

    /**
     * {id, publishChannels} -> "0", up to three other articles of its channel published to that
     * channel, newest first [{id, title, image}]; a missing or unknown id: the newest articles
     * published to that channel.
     */
    private Reply related(Request req, State state) {
        JsonObject a = articleById.get(req.param("id", ""));
        String publish = req.param("publishChannels", "");
        JsonArray out = new JsonArray();
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : articles) {
            if (o != a && "1".equals(str(o, "mediaType", "1")) && (a == null || str(o, "channelId", "").equals(str(a, "channelId", "")))
                    && (publish.isEmpty() || contains(o.getAsJsonArray("publishChannels"), publish))) {
                same.add(o);
            }
        }
        same.sort(NEWEST_FIRST);
        for (JsonObject o : same.subList(0, Math.min(3, same.size()))) {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(o, "id", ""));
            r.addProperty("title", str(o, "title", ""));
            r.addProperty("image", str(o, "image", ""));
            out.add(r);
        }
        return Reply.ok(OK, out);
    }

    /** {article} -> "0", the products recommended with the article (empty when none). */
    private Reply products(Request req, State state) {
        JsonObject products = seed.has("products") ? seed.getAsJsonObject("products") : new JsonObject();
        JsonElement list = products.get(req.param("article", ""));
        return Reply.ok(OK, list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
    }

    /**
     * {id, pageNum (from 0), pageSize} -> "0", {commentsArray, total}: the article's comments,
     * newest first, from the first up to the end of page pageNum (the screens add the rows they do
     * not show yet), each with all its replies (sonComments, newest first) and the caller's
     * praiseState.
     */
    private Reply comments(Request req, State state) {
        String newsId = req.param("id", "");
        List<JsonObject> mine = commentsOf(newsId);
        int size = Math.max(1, req.intParam("pageSize", 20));
        int upTo = Math.min(mine.size(), (req.intParam("pageNum", 0) + 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject c : mine.subList(0, upTo)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "newsId", "nickName", "content", "publishedTime"}) {
                o.addProperty(k, str(c, k, ""));
            }
            o.addProperty("praiseAmount", c.has("praiseAmount") ? c.get("praiseAmount").getAsInt() : 0);
            o.addProperty("praiseState", 0);
            o.add("sonComments", replyArray(c, 0, Integer.MAX_VALUE));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("commentsArray", list);
        out.addProperty("total", mine.size());
        return Reply.ok(OK, out);
    }

    /** {id, commentsId, pageNum (from 0), pageSize} -> "0", {replyArray: that page of the comment's replies, newest first}. */
    private Reply replies(Request req, State state) {
        JsonObject c = findComment(req.param("commentsId", ""));
        JsonObject out = new JsonObject();
        out.add("replyArray", c == null ? new JsonArray()
                : replyArray(c, req.intParam("pageNum", 0), Math.max(1, req.intParam("pageSize", 10))));
        return Reply.ok(OK, out);
    }

    /**
     * {id (article), content, commentsId (absent: a new comment; a comment's id: a reply to it at
     * level "0"; a reply's id: a reply to that reply at level "1")} -> "0", {publishedTime, newId}.
     * Empty content, an unknown article or an unknown commentsId: code "1".
     */
    private Reply postComment(Request req, State state) {
        String newsId = req.param("id", "");
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail("1", "empty comment");
        }
        if (!articleById.containsKey(newsId)) {
            return Reply.fail("1", "no such article");
        }
        String caller = caller(req, state);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String target = req.param("commentsId", "");
        String newId;
        if (target.isEmpty()) {
            newId = "cm_new_" + (nextComment++);
            JsonObject c = new JsonObject();
            c.addProperty("id", newId);
            c.addProperty("newsId", newsId);
            c.addProperty("aid", caller);
            c.addProperty("nickName", req.param("nickName", nameOf(caller, state)));
            c.addProperty("content", content);
            c.addProperty("publishedTime", now);
            c.addProperty("praiseAmount", 0);
            c.add("replies", new JsonArray());
            comments.add(c);
        } else {
            JsonObject parent = findComment(target);
            JsonObject answered = null;
            if (parent == null) {
                parent = parentOfReply(target);
                answered = parent == null ? null : reply(parent, target);
            }
            if (parent == null || !newsId.equals(str(parent, "newsId", ""))) {
                return Reply.fail("1", "no such comment");
            }
            newId = "rp_new_" + (nextComment++);
            JsonObject r = new JsonObject();
            r.addProperty("id", newId);
            r.addProperty("newsId", newsId);
            r.addProperty("aid", caller);
            r.addProperty("aname", req.param("nickName", nameOf(caller, state)));
            r.addProperty("bid", answered == null ? str(parent, "aid", "") : str(answered, "aid", ""));
            r.addProperty("bname", answered == null ? str(parent, "nickName", "") : str(answered, "aname", ""));
            r.addProperty("content", content);
            r.addProperty("level", answered == null ? "0" : "1");
            r.addProperty("publishedTime", now);
            if (!parent.has("replies") || !parent.get("replies").isJsonArray()) {
                parent.add("replies", new JsonArray());
            }
            parent.getAsJsonArray("replies").add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("publishedTime", now);
        out.addProperty("newId", newId);
        return Reply.ok(OK, out);
    }

    /** {id, type (1 like, 0 take back), commendsId} -> "0"; the caller's like is kept with the article. */
    private Reply like(Request req, State state) {
        return toggle(likes, req, state);
    }

    /** {id, type (1 collect, 0 take back)} -> "0"; the caller's collection is kept with the article. */
    private Reply collect(Request req, State state) {
        return toggle(collections, req, state);
    }

    private Reply toggle(Map<String, Set<String>> states, Request req, State state) {
        String id = req.param("id", "");
        if (!articleById.containsKey(id)) {
            return Reply.fail("1", "no such article");
        }
        if (req.intParam("type", 0) == 1) {
            set(states, id).add(caller(req, state));
        } else {
            set(states, id).remove(caller(req, state));
        }
        return Reply.ok(OK, null);
    }

    /** {id, action, publishChannels, channelUuid} -> "0", {toUrl, titleText, titleCon, imgUrl, action}; unknown id: code "1". */
    private Reply share(Request req, State state) {
        JsonObject a = articleById.get(req.param("id", ""));
        if (a == null) {
            return Reply.fail("1", "no such article");
        }
        JsonObject out = new JsonObject();
        String channel = req.param("channelUuid", "");
        out.addProperty("toUrl", state.server() + "/pages/article/" + str(a, "id", "") + (channel.isEmpty() ? "" : "?channelUuid=" + channel));
        out.addProperty("titleText", str(a, "title", ""));
        out.addProperty("titleCon", str(a, "abstract", ""));
        out.addProperty("imgUrl", str(a, "image", ""));
        out.addProperty("action", req.param("action", ""));
        return Reply.ok(OK, out);
    }

    /**
     * {articleElectronicUuid} -> "0", the e-newspaper article with subscriptionAlreadyFlag "1" when
     * the caller's subscription to its issue is paid (State service {@value #SUBSCRIBED_SERVICE}), else
     * "0" and only its opening ({@link #opening(String)}); unknown id: code "1".
     */
    @SuppressWarnings("unchecked")
    private Reply newsletter(Request req, State state) {
        String id = req.param("articleElectronicUuid", "");
        Object subscribed = state.service(SUBSCRIBED_SERVICE);
        for (JsonObject n : objects(seed, "newsletters")) {
            if (id.equals(str(n, "id", null))) {
                JsonObject out = n.deepCopy();
                boolean paid = subscribed instanceof BiPredicate
                        && ((BiPredicate<String, String>) subscribed).test(caller(req, state), str(n, "electronicPeriods", ""));
                if (!paid) {
                    out.addProperty("content", opening(str(n, "content", "")));
                }
                out.addProperty("subscriptionAlreadyFlag", paid ? "1" : "0");
                return Reply.ok(OK, out);
            }
        }
        return Reply.fail("1", "no such article");
    }

    /** An e-paper article's opening for a reader who has not paid: its HTML content up to the end of the first paragraph. */
    static String opening(String content) {
        int end = content.indexOf("</p>");
        return end < 0 ? content : content.substring(0, end + "</p>".length());
    }

    // ---- helpers ----

    private static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> str(b, "publishedDate", "").compareTo(str(a, "publishedDate", ""));

    private static final Comparator<JsonObject> NEWEST_POST_FIRST =
            (a, b) -> str(b, "publishedTime", "").compareTo(str(a, "publishedTime", ""));

    private List<JsonObject> commentsOf(String newsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (newsId.equals(str(c, "newsId", ""))) {
                out.add(c);
            }
        }
        out.sort(NEWEST_POST_FIRST);
        return out;
    }

    private JsonObject findComment(String id) {
        for (JsonObject c : comments) {
            if (id.equals(str(c, "id", null))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject parentOfReply(String replyId) {
        for (JsonObject c : comments) {
            if (reply(c, replyId) != null) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject reply(JsonObject comment, String replyId) {
        for (JsonObject r : objects(comment, "replies")) {
            if (replyId.equals(str(r, "id", null))) {
                return r;
            }
        }
        return null;
    }

    private static JsonArray replyArray(JsonObject comment, int pageNum, int pageSize) {
        List<JsonObject> all = objects(comment, "replies");
        all.sort(NEWEST_POST_FIRST);
        JsonArray out = new JsonArray();
        for (JsonObject r : page(all, pageNum, pageSize)) {
            JsonObject o = r.deepCopy();
            if (!o.has("newsId")) {
                o.addProperty("newsId", str(comment, "newsId", ""));
            }
            out.add(o);
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        if (pageNum < 0 || pageSize <= 0) {
            return new ArrayList<>();
        }
        long from = (long) pageNum * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + pageSize)));
    }

    private static String caller(Request req, State state) {
        String c = state.customerOf(req);
        return c == null || c.isEmpty() ? "guest" : c;
    }

    /** The name a caller's comments are listed under: its account's nickname (the account area's), a visitor's "游客". */
    private static String nameOf(String caller, State state) {
        JsonObject account = AccountRoutes.account(state, caller);
        return account == null ? "游客" : str(account, "nickName", caller);
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.isJsonPrimitive() && value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static String str(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- seed ----
}
