// Stand-in server for the app's back ends: the live and video endpoints (rooms, replays, videos, likes, coupons, shares, the live sign-in) and the home media tabs, on the data of live-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Live rooms, their replays, videos, anchors, and the home media tabs. Data from
 * {@code stubs/server/live-seed.json} (or the file the system property {@code stubserver.liveSeed}
 * names), {@code ${server}} standing for the server's base URL:
 * <pre>
 * "authors":  [ {id, authorId, name, nickName, imageUrl, introduce, fansAmount, favoriteAmount, ...,
 *                customerUuid (the account that is this anchor)} ]
 * "rooms":    [ {id, liveId (stream and chat group), authorId, title, coverUrl, pushUrl, rtmppullUrl,
 *                status (5 not started, 6 offline, 7 live, 8 ended), beginTime, audienceAmount, likeAmount,
 *                recommended, longitude, latitude, explaining (product on show), products: [productUuid],
 *                coupons: [{cashCouponNo, money, couponName, useCondition, endTime}],
 *                playbackId, fileId, playAmount (the replay)} ]
 * "products": [ {productUuid, productName, productImg, unityPrice} ]
 * "videos":   [ {id, authorId, fileId, title, titleName, coverUrl, duration, playAmount, commentsAmount,
 *                forwardingAmount, praiseAmount, recommended} ]
 * "headlines": [ {uuid, showType (19 headlines, 20 exhibitions), title, ...} ]
 * "trainings": [ {uuid, title, imgUrl, fileId, introduce, price} ]
 * </pre>
 * Follows, likes and collected coupons are kept per caller (its session's customer, else the
 * customerUuid it sends, else "guest") for the life of the server; counts add them to the seed's.
 * Going live, ending (which keeps the replay), deleting a replay, visits and room likes change the
 * rooms. Lists are paged with pageNum from 0.
 */
public final class LiveVideoRoutes implements Routes {

    static final int NOT_STARTED = 5;
    static final int OFFLINE = 6;
    static final int LIVE = 7;
    static final int ENDED = 8;
    private static final String OK = "0";
    private static final String NOT_FOUND = "1";
    private static final int UNIT_TIME = 10;

    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final List<JsonObject> headlines = new ArrayList<>();
    private final List<JsonObject> trainings = new ArrayList<>();
    /** Author id -> callers following; video id -> callers who like it; room id -> caller -> collected coupons. */
    private final Map<String, Set<String>> followers = new HashMap<>();
    private final Map<String, Set<String>> videoLikes = new HashMap<>();
    private final Map<String, Map<String, Set<String>>> collected = new HashMap<>();
    /** Room id -> likes sent in the room; visit uuid -> {liveId, caller, beats}. */
    private final Map<String, Long> roomLikes = new HashMap<>();
    private final Map<String, JsonObject> visits = new LinkedHashMap<>();
    /** Coupons shared out of the app (cashCouponNo -> callers). */
    private final Map<String, Set<String>> sharedCoupons = new HashMap<>();
    private long sdkAppId;
    private int nextVisit = 1;

    @Override
    public void register(Router router, State state) {
        JsonObject seed = State.areaSeed(state.server(), "stubserver.liveSeed", "live-seed.json", true);
        sdkAppId = seed.has("sdkAppId") ? seed.get("sdkAppId").getAsLong() : 0;
        for (JsonObject a : objects(seed, "authors")) {
            authors.put(str(a, "authorId"), a);
        }
        for (JsonObject r : objects(seed, "rooms")) {
            rooms.put(str(r, "id"), r);
        }
        for (JsonObject p : objects(seed, "products")) {
            products.put(str(p, "productUuid"), p);
        }
        for (JsonObject v : objects(seed, "videos")) {
            videos.put(str(v, "id"), v);
        }
        headlines.addAll(objects(seed, "headlines"));
        trainings.addAll(objects(seed, "trainings"));

        // anchors and the live sign-in
        router.on("author/v0/authorDetails/app", this::authorDetails);
        router.on("author/v0/isfocusOperation/app", this::follow);
        router.on("media/v0/getUserSig/app", this::userSig);
        // the anchor's stream
        router.on("media/v0/liveStatus/app", this::liveStatus);
        router.on("media/v0/createLiveStream/app", this::createLiveStream);
        router.on("media/v0/endLiveStream/app", this::endLiveStream);
        router.on("media/v0/deleteReplay/app", this::deleteReplay);
        router.on("CTerminalStudio/v0/uploadLocation/app", this::uploadLocation);
        router.on("CTerminalStudio/v0/initSetting/app", (req, st) -> room(req, "liveRoomId") == null
                ? Reply.fail(NOT_FOUND, "直播间不存在") : Reply.ok(OK, null));
        // lists and details
        router.on("CTerminalStudio/v0/liveRelatedEntrance/app", this::liveList);
        router.on("CTerminalStudio/v0/getLiveDataById/app", this::liveData);
        router.on("CTerminalStudio/v0/videos/app", this::videoList);
        router.on("CTerminalStudio/v0/getVideoDataById/app", this::videoData);
        router.on("CTerminalStudio/v0/amountOperation/app", this::amount);
        router.on("homePage/v0/identityOperation/app", this::likeVideo);
        router.on("index/v0/liveNavigate/app", this::liveNavigate);
        // a room's products and coupons
        router.on("CTerminalStudio/v0/popupWindow/app", this::productList);
        router.on("CTerminalStudio/v0/popupWindowDetails/app", this::productDetail);
        router.on("CTerminalStudio/v0/couponList/app", this::couponList);
        router.on("CTerminalStudio/v0/couponRedemption/app", this::collectCoupon);
        router.on("appcustomer/updateCashCoupon", this::shareCoupon);
        // watching
        router.on("visit/v0/createLiveVisitHistory/app", this::visit);
        router.on("visit/v0/updLiveVisitHistoryHeartbeat/app", this::heartbeat);
        ApiProxy.on(router, "/public/mediaLike/like", this::roomLike);
        ApiProxy.on(router, "/public/mediaLike/likeCount", this::roomLikeCount);
        // shares
        router.on("CTerminalStudio/v0/toVideoShare/app", (req, st) -> share(req, st, "video"));
        // the full-screen player shares the video it took over (its type 2) on the activities' path, by uuid:
        // an event's video by the event's uuid, shared as the event (State service of the activities' area)
        router.on("topicAndActive/v0/activityShare/app", (req, st) -> {
            Object events = st.service(EventAuthorTopicRoutes.SHARE_SERVICE);
            Reply event = events == null ? null : ((Handler) events).handle(req, st);
            return event != null ? event : share(req, st, "video");
        });
        router.on("CTerminalStudio/v0/doAppVideoShare/app", (req, st) -> poster(req, st, "video"));
        router.on("CTerminalStudio/v0/toLiveShare/app", (req, st) -> share(req, st, "live"));
        router.on("CTerminalStudio/v0/doAppLiveShare/app", (req, st) -> poster(req, st, "live"));
        router.on("CTerminalStudio/v0/toAppointmentShare/app", (req, st) -> share(req, st, "appointment"));
        router.on("CTerminalStudio/v0/doAppAppointmentShare/app", (req, st) -> poster(req, st, "appointment"));
        // the home media tabs
        router.on("interface/front/health/getHealthHeadlinesByResourceKey", this::headlines);
        router.on("interface/front/health/getTrain", this::trainings);
        // the anchor's links on the Mine tab's settings page
        router.on("setting/index", this::settingsPage);
    }

    /**
     * The Mine tab's settings page (its settings button opens userButton.settringUrl): for an
     * anchor account, a gotoStartLive link per room of its own, going live in a room not ended
     * and managing the replay of an ended one; the app's browser opens the anchor's screens from them.
     * Every caller gets a 联系客服 link to the customer service's chat (the order area's session).
     */
    private Reply settingsPage(Request req, State state) {
        String caller = state.customerOf(req);
        State.Session session = state.session(req);
        StringBuilder links = new StringBuilder();
        for (JsonObject r : rooms.values()) {
            boolean ended = num(r, "status") == ENDED;
            if (caller == null || !caller.equals(str(authors.get(str(r, "authorId")), "customerUuid")) || ended && !r.has("playbackId")) {
                continue;
            }
            links.append("<p><a href=\"").append(state.server()).append("/live/gotoStartLive?type=").append(ended ? "replay" : "live")
                    .append("&userType=1&pushType=0&groupId=").append(enc(str(r, "liveId"))).append("&pushUrl=").append(enc(str(r, "pushUrl")))
                    .append("&rtmppullUrl=").append(enc(str(r, "rtmppullUrl"))).append("&id=").append(enc(str(r, "id")))
                    .append("&liveId=").append(enc(str(r, "id"))).append("&playbackId=").append(enc(str(r, "playbackId")))
                    .append("&authorId=").append(enc(str(r, "authorId"))).append("&thumbnailUrl=").append(enc(str(r, "coverUrl")))
                    .append("&title=").append(enc(str(r, "title"))).append("&token=").append(enc(session == null ? "" : session.tokenId))
                    .append("&fileId=").append(enc(str(r, "fileId"))).append("&haveProduct=").append(productsOf(r).isEmpty() ? 0 : 1)
                    .append("\">").append(ended ? "回放管理：" : "开始直播：").append(str(r, "title")).append("</a></p>");
        }
        Object kefu = state.service(OrderRoutes.KEFU_SERVICE);
        if (kefu != null) {
            // the browser reads no parameter right after "?" (NIMUtils.getUrlParams), so sessionId is not first
            links.append("<p><a href=\"").append(state.server()).append("/h5/#/chat?from=setting&sessionId=")
                    .append(enc(((java.util.function.Supplier<?>) kefu).get().toString())).append("\">联系客服</a></p>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>设置</title></head><body><h1>设置</h1>"
                + links + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- anchors ----

    /** {authorId} -> "0", the anchor with the caller's isFocusOn and fansAmount counting follows; unknown: "1". */
    private Reply authorDetails(Request req, State state) {
        JsonObject a = authors.get(req.param("authorId", ""));
        if (a == null) {
            return Reply.fail(NOT_FOUND, "主播不存在");
        }
        return Reply.ok(OK, author(a, caller(req, state)));
    }

    private JsonObject author(JsonObject a, String caller) {
        JsonObject out = a.deepCopy();
        Set<String> f = set(followers, str(a, "authorId"));
        out.addProperty("fansAmount", num(a, "fansAmount") + f.size());
        out.addProperty("isFocusOn", f.contains(caller) ? 1 : 0);
        out.addProperty("isLive", liveRoomOf(str(a, "authorId")) != null ? 1 : 0);
        return out;
    }

    /** {authorId, id, type (1 follow, 0 unfollow)} -> "0"; unknown anchor: "1". */
    private Reply follow(Request req, State state) {
        String authorId = req.param("authorId", "");
        if (!authors.containsKey(authorId)) {
            return Reply.fail(NOT_FOUND, "主播不存在");
        }
        if ("1".equals(req.param("type", "0"))) {
            set(followers, authorId).add(caller(req, state));
        } else {
            set(followers, authorId).remove(caller(req, state));
        }
        return Reply.ok(OK, null);
    }

    /** {userId} -> "0", {userId, userSig, sdkAppId}: the live sign-in of that user; no user: "1". */
    private Reply userSig(Request req, State state) {
        String userId = req.param("userId", "");
        if (userId.isEmpty()) {
            return Reply.fail(NOT_FOUND, "用户未登录");
        }
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("userSig", sha256(sdkAppId + ":" + userId));
        out.addProperty("sdkAppId", sdkAppId);
        return Reply.ok(OK, out);
    }

    // ---- the anchor's stream ----

    /** {streamName} -> "0", {status}; unknown stream: "1". */
    private Reply liveStatus(Request req, State state) {
        JsonObject r = roomByStream(req.param("streamName", ""));
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播流不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", (int) num(r, "status"));
        return Reply.ok(OK, out);
    }

    /** {liveId} -> "0", {pushUrl, streamName, mediaStatus} and the room is live; ended room: "2". */
    private Reply createLiveStream(Request req, State state) {
        JsonObject r = room(req, "liveId");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        if (num(r, "status") == ENDED) {
            return Reply.fail("2", "直播已结束");
        }
        r.addProperty("status", LIVE);
        JsonObject out = new JsonObject();
        out.addProperty("pushUrl", str(r, "pushUrl"));
        out.addProperty("streamName", str(r, "liveId"));
        out.addProperty("mediaStatus", String.valueOf(LIVE));
        return Reply.ok(OK, out);
    }

    /** {liveId} -> "0"; the room ends and its replay is kept (playbackId, fileId). */
    private Reply endLiveStream(Request req, State state) {
        JsonObject r = room(req, "liveId");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        r.addProperty("status", ENDED);
        if (str(r, "fileId").isEmpty()) {
            r.addProperty("fileId", "replay-" + str(r, "id"));
            r.addProperty("playbackId", "pb-" + str(r, "id"));
            r.addProperty("playAmount", 0);
        }
        return Reply.ok(OK, null);
    }

    /** {liveReplayId} -> "0" and the replay is gone; unknown replay: "1". */
    private Reply deleteReplay(Request req, State state) {
        String id = req.param("liveReplayId", "");
        for (JsonObject r : rooms.values()) {
            if (!id.isEmpty() && id.equals(str(r, "playbackId"))) {
                r.remove("playbackId");
                r.remove("fileId");
                return Reply.ok(OK, null);
            }
        }
        return Reply.fail(NOT_FOUND, "回放不存在");
    }

    /** {id, longitude, latitude} -> "0" and the room is placed there. */
    private Reply uploadLocation(Request req, State state) {
        JsonObject r = room(req, "id");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        try {
            r.addProperty("longitude", Double.parseDouble(req.param("longitude", "")));
            r.addProperty("latitude", Double.parseDouble(req.param("latitude", "")));
        } catch (NumberFormatException e) {
            return Reply.fail("2", "经纬度异常");
        }
        return Reply.ok(OK, null);
    }

    // ---- lists and details ----

    /**
     * {queryType live|appointment|replay|near, pageNum, pageSize, [longitude, latitude]} -> "0",
     * {liveList: the page, recommendedList: recommended live rooms}. "near" lists live rooms within
     * 50 km of the caller, nearest first.
     */
    private Reply liveList(Request req, State state) {
        String type = req.param("queryType", "live");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rooms.values()) {
            int status = (int) num(r, "status");
            if (("live".equals(type) || "near".equals(type)) && status == LIVE
                    || "appointment".equals(type) && status == NOT_STARTED
                    || "replay".equals(type) && status == ENDED && !str(r, "fileId").isEmpty()) {
                found.add(r);
            }
        }
        if ("near".equals(type)) {
            final double lng;
            final double lat;
            try {
                lng = Double.parseDouble(req.param("longitude", ""));
                lat = Double.parseDouble(req.param("latitude", ""));
            } catch (NumberFormatException e) {
                return Reply.fail("2", "经纬度异常");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject r : found) {
                if (r.has("longitude") && r.has("latitude") && km(lng, lat, r) <= 50) {
                    near.add(r);
                }
            }
            near.sort(Comparator.comparingDouble(r -> km(lng, lat, r)));
            found = near;
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : page(found, req, 20)) {
            list.add(roomInfo(r));
        }
        JsonArray recommended = new JsonArray();
        for (JsonObject r : rooms.values()) {
            if (r.has("recommended") && r.get("recommended").getAsBoolean() && num(r, "status") == LIVE) {
                recommended.add(roomInfo(r));
            }
        }
        JsonObject out = new JsonObject();
        out.add("liveList", list);
        out.add("recommendedList", recommended);
        return Reply.ok(OK, out);
    }

    /** {id} -> "0", the room as the lists give it; unknown: "1". */
    private Reply liveData(Request req, State state) {
        JsonObject r = room(req, "id");
        return r == null ? Reply.fail(NOT_FOUND, "直播间不存在") : Reply.ok(OK, roomInfo(r));
    }

    /** A room as the live lists give it (liveType 0 live, 1 not started, -1 replay). */
    JsonObject roomInfo(JsonObject r) {
        int status = (int) num(r, "status");
        JsonObject a = authors.get(str(r, "authorId"));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(r, "id"));
        out.addProperty("authorId", str(r, "authorId"));
        out.addProperty("liveId", str(r, "liveId"));
        out.addProperty("liveType", status == ENDED ? -1 : status == NOT_STARTED ? 1 : 0);
        out.addProperty("audienceAmount", String.valueOf(num(r, "audienceAmount") + visitorsOf(str(r, "id"))));
        out.addProperty("rtmppullUrl", str(r, "rtmppullUrl"));
        if (status == NOT_STARTED && r.has("beginTime")) {
            out.addProperty("beginTime", str(r, "beginTime"));
        }
        out.addProperty("fileId", str(r, "fileId"));
        out.addProperty("title", str(r, "title"));
        out.addProperty("playAmount", String.valueOf(num(r, "playAmount")));
        out.addProperty("imageUrl", a == null ? "" : str(a, "imageUrl"));
        out.addProperty("nickName", a == null ? "" : str(a, "nickName"));
        out.addProperty("coverUrl", str(r, "coverUrl"));
        return out;
    }

    /**
     * {queryType recommended|all|focusOn, pageNum, pageSize} -> "0", the page of videos, each
     * with the caller's praiseState and isFocusOn. focusOn lists the videos of followed anchors.
     */
    private Reply videoList(Request req, State state) {
        String type = req.param("queryType", "all");
        String caller = caller(req, state);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            boolean recommended = v.has("recommended") && v.get("recommended").getAsBoolean();
            if ("recommended".equals(type) && recommended || "all".equals(type)
                    || "focusOn".equals(type) && set(followers, str(v, "authorId")).contains(caller)) {
                found.add(v);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : page(found, req, 10)) {
            out.add(video(v, caller));
        }
        return Reply.ok(OK, out);
    }

    /** {id} -> "0", the video with the caller's states; unknown: "1". */
    private Reply videoData(Request req, State state) {
        JsonObject v = videos.get(req.param("id", ""));
        return v == null ? Reply.fail(NOT_FOUND, "视频不存在") : Reply.ok(OK, video(v, caller(req, state)));
    }

    private JsonObject video(JsonObject v, String caller) {
        JsonObject out = v.deepCopy();
        out.remove("recommended");
        JsonObject a = authors.get(str(v, "authorId"));
        Set<String> likes = set(videoLikes, str(v, "id"));
        out.addProperty("authorDataId", a == null ? "" : str(a, "id"));
        out.addProperty("headPortrait", a == null ? "" : str(a, "imageUrl"));
        out.addProperty("nickName", a == null ? "" : str(a, "nickName"));
        out.addProperty("isFocusOn", set(followers, str(v, "authorId")).contains(caller) ? 1 : 0);
        out.addProperty("praiseState", likes.contains(caller) ? 1 : 0);
        out.addProperty("praiseAmount", num(v, "praiseAmount") + likes.size());
        return out;
    }

    /** {id, count, fileId, type play|forwarding} -> "0"; the video's (or replay's) count grows. */
    private Reply amount(Request req, State state) {
        String id = req.param("id", "");
        long count = Math.max(0, req.intParam("count", 1));
        String field = "forwarding".equals(req.param("type", "play")) ? "forwardingAmount" : "playAmount";
        JsonObject target = videos.get(id);
        if (target == null) {
            target = room(req, "id");
        }
        if (target == null) {
            return Reply.fail(NOT_FOUND, "视频不存在");
        }
        target.addProperty(field, num(target, field) + count);
        return Reply.ok(OK, null);
    }

    /** {id, type (1 like, 0 take back)} -> "0"; a video's like by the caller. Unknown video: "1". */
    private Reply likeVideo(Request req, State state) {
        String id = req.param("id", "");
        if (!videos.containsKey(id)) {
            return Reply.fail(NOT_FOUND, "视频不存在");
        }
        if ("1".equals(req.param("type", "0"))) {
            set(videoLikes, id).add(caller(req, state));
        } else {
            set(videoLikes, id).remove(caller(req, state));
        }
        return Reply.ok(OK, null);
    }

    /** {size} -> "0", {liveImage, productImages}: the first live room's cover and its first products' pictures. */
    private Reply liveNavigate(Request req, State state) {
        int size = Math.max(0, req.intParam("size", 2));
        JsonObject out = new JsonObject();
        JsonArray images = new JsonArray();
        for (JsonObject r : rooms.values()) {
            if (num(r, "status") == LIVE) {
                out.addProperty("liveImage", str(r, "coverUrl"));
                for (JsonObject p : productsOf(r)) {
                    if (images.size() < size) {
                        images.add(str(p, "productImg"));
                    }
                }
                break;
            }
        }
        out.add("productImages", images);
        return Reply.ok(OK, out);
    }

    // ---- a room's products and coupons ----

    /** {id, pageNum, pageSize} -> "0", the room's products [{sortNo, product}]; unknown room: "1". */
    private Reply productList(Request req, State state) {
        JsonObject r = room(req, "id");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> ps = productsOf(r);
        for (int i = 0; i < ps.size(); i++) {
            all.add(popup(ps.get(i), i + 1));
        }
        return Reply.ok(OK, array(page(all, req, 5000)));
    }

    /**
     * {id, productUuid} -> "0", that product of the room {sortNo, product}; an empty productUuid
     * asks for the product on show, null when none is. Unknown room or product: "1".
     */
    private Reply productDetail(Request req, State state) {
        JsonObject r = room(req, "id");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        String uuid = req.param("productUuid", "");
        if (uuid.isEmpty()) {
            uuid = str(r, "explaining");
            if (uuid.isEmpty()) {
                return Reply.ok(OK, JsonNull.INSTANCE);
            }
        }
        List<JsonObject> ps = productsOf(r);
        for (int i = 0; i < ps.size(); i++) {
            if (uuid.equals(str(ps.get(i), "productUuid"))) {
                return Reply.ok(OK, popup(ps.get(i), i + 1));
            }
        }
        return Reply.fail(NOT_FOUND, "商品不在该直播间");
    }

    private static JsonObject popup(JsonObject product, int sortNo) {
        JsonObject out = new JsonObject();
        out.addProperty("sortNo", String.valueOf(sortNo));
        out.add("product", product.deepCopy());
        return out;
    }

    /** {id, pageNum, pageSize} -> "0", the room's coupons with receiveState 1 for those the caller holds. */
    private Reply couponList(Request req, State state) {
        JsonObject r = room(req, "id");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        Set<String> mine = collectedBy(str(r, "id"), caller(req, state));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : objects(r, "coupons")) {
            JsonObject out = c.deepCopy();
            out.addProperty("receiveState", mine.contains(str(c, "cashCouponNo")) ? 1 : 0);
            all.add(out);
        }
        return Reply.ok(OK, array(page(all, req, 5000)));
    }

    /** {id, cashCouponNo} -> "0" and the caller holds it; held already: "2"; unknown: "1". */
    private Reply collectCoupon(Request req, State state) {
        JsonObject r = room(req, "id");
        String no = req.param("cashCouponNo", "");
        boolean known = false;
        if (r != null) {
            for (JsonObject c : objects(r, "coupons")) {
                known |= no.equals(str(c, "cashCouponNo"));
            }
        }
        if (!known) {
            return Reply.fail(NOT_FOUND, "优惠券不存在");
        }
        if (!collectedBy(str(r, "id"), caller(req, state)).add(no)) {
            return Reply.fail("2", "您已领取过该优惠券");
        }
        return Reply.ok(OK, null);
    }

    /** {cashCouponNo, source, device} -> "0"; the caller shared the coupon. No coupon number: "1". */
    private Reply shareCoupon(Request req, State state) {
        String no = req.param("cashCouponNo", "");
        if (no.isEmpty()) {
            return Reply.fail(NOT_FOUND, "优惠券不存在");
        }
        set(sharedCoupons, no).add(caller(req, state));
        return Reply.ok(OK, null);
    }

    // ---- watching ----

    /** {liveId (the room), source, device} -> "0", {uuid, unitTime}: a visit the heartbeats keep up. */
    private Reply visit(Request req, State state) {
        JsonObject r = room(req, "liveId");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        JsonObject v = new JsonObject();
        String uuid = "visit-" + (nextVisit++);
        v.addProperty("uuid", uuid);
        v.addProperty("liveId", str(r, "id"));
        v.addProperty("caller", caller(req, state));
        v.addProperty("source", req.param("source", ""));
        v.addProperty("beats", 0);
        visits.put(uuid, v);
        JsonObject out = new JsonObject();
        out.addProperty("uuid", uuid);
        out.addProperty("unitTime", UNIT_TIME);
        return Reply.ok(OK, out);
    }

    /** {uuid, unitTime} -> "0", one more beat of the visit; unknown visit: "1". */
    private Reply heartbeat(Request req, State state) {
        JsonObject v = visits.get(req.param("uuid", ""));
        if (v == null) {
            return Reply.fail(NOT_FOUND, "观看记录不存在");
        }
        v.addProperty("beats", num(v, "beats") + 1);
        return Reply.ok(OK, null);
    }

    /** Distinct callers who visited the room. */
    private long visitorsOf(String roomId) {
        Set<String> callers = new LinkedHashSet<>();
        for (JsonObject v : visits.values()) {
            if (roomId.equals(str(v, "liveId"))) {
                callers.add(str(v, "caller"));
            }
        }
        return callers.size();
    }

    /** {mediaType, mediaUuid, type, count}: one like plus the count of taps gathered -> "0", the room's likes. */
    private Reply roomLike(Request req, State state) {
        JsonObject r = room(req, "mediaUuid");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        long add = 1 + Math.max(0, req.intParam("count", 0));
        roomLikes.merge(str(r, "id"), add, Long::sum);
        return Reply.ok(OK, likesOf(r));
    }

    /** {mediaType, mediaUuid} -> "0", the room's likes. */
    private Reply roomLikeCount(Request req, State state) {
        JsonObject r = room(req, "mediaUuid");
        return r == null ? Reply.fail(NOT_FOUND, "直播间不存在") : Reply.ok(OK, likesOf(r));
    }

    private long likesOf(JsonObject r) {
        return num(r, "likeAmount") + roomLikes.getOrDefault(str(r, "id"), 0L);
    }

    // ---- shares ----

    /**
     * {id (or uuid)} -> "0", {id, toUrl, titleText, titleCon, imgUrl, action}. A video share takes a video id
     * or a replay's playbackId or room id; a live share needs the room live (else the reply carries no share,
     * as the room has not started), an appointment share a room not started yet.
     */
    private Reply share(Request req, State state, String kind) {
        String id = req.param("id", req.param("uuid", ""));
        JsonObject out = new JsonObject();
        if ("video".equals(kind)) {
            JsonObject v = videos.get(id);
            JsonObject replay = v == null ? replay(id) : null;
            if (v == null && replay == null) {
                return Reply.fail(NOT_FOUND, "视频不存在");
            }
            out.addProperty("id", id);
            out.addProperty("toUrl", state.server() + "/pages/video/" + id);
            out.addProperty("titleText", v != null ? str(v, "title") : str(replay, "title"));
            out.addProperty("titleCon", "来看看这个视频");
            out.addProperty("imgUrl", v != null ? str(v, "coverUrl") : str(replay, "coverUrl"));
            out.addProperty("action", "VIDEO");
            return Reply.ok(OK, out);
        }
        JsonObject r = room(req, "id");
        if (r == null) {
            return Reply.fail(NOT_FOUND, "直播间不存在");
        }
        int wanted = "live".equals(kind) ? LIVE : NOT_STARTED;
        if (num(r, "status") != wanted) {
            return Reply.ok(OK, JsonNull.INSTANCE);
        }
        out.addProperty("id", str(r, "id"));
        out.addProperty("toUrl", state.server() + "/pages/live/" + str(r, "id"));
        out.addProperty("titleText", str(r, "title"));
        out.addProperty("titleCon", "live".equals(kind) ? "正在直播，快来看看" : str(r, "beginTime") + " 开播");
        out.addProperty("imgUrl", str(r, "coverUrl"));
        out.addProperty("action", "live".equals(kind) ? "LIVE" : "APPOINTMENT");
        return Reply.ok(OK, out);
    }

    /** {id, toUrl} -> "0", {id, toUrl, posterImgPath}: a poster picture for the shared page. */
    private Reply poster(Request req, State state, String kind) {
        String id = req.param("id", "");
        boolean known = "video".equals(kind) ? videos.containsKey(id) || replay(id) != null : room(req, "id") != null;
        if (!known) {
            return Reply.fail(NOT_FOUND, "分享内容不存在");
        }
        String name = "poster_" + kind + "_" + id + ".png";
        String path = state.putFile(name, "image/png", Png.solid(540, 960, 0xD6000F));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("toUrl", req.param("toUrl", ""));
        out.addProperty("posterImgPath", path);
        return Reply.ok(OK, out);
    }

    // ---- home media tabs ----

    /** {showType, terminal} -> "0", the headlines (19) or exhibitions (20). */
    private Reply headlines(Request req, State state) {
        String showType = req.param("showType", "19");
        JsonArray out = new JsonArray();
        for (JsonObject h : headlines) {
            if (showType.equals(str(h, "showType"))) {
                JsonObject o = h.deepCopy();
                o.remove("showType");
                out.add(o);
            }
        }
        return Reply.ok(OK, out);
    }

    /** {} -> "0", the trainings with buyState "false" for paid ones (nothing is bought here), "" for free ones. */
    private Reply trainings(Request req, State state) {
        JsonArray out = new JsonArray();
        for (JsonObject t : trainings) {
            JsonObject o = t.deepCopy();
            o.addProperty("buyState", num(t, "price") > 0 || dbl(t, "price") > 0 ? "false" : "");
            out.add(o);
        }
        return Reply.ok(OK, out);
    }

    // ---- helpers ----

    /** The room the parameter names, by its id or its stream. */
    private JsonObject room(Request req, String param) {
        String id = req.param(param, "");
        JsonObject r = rooms.get(id);
        return r != null ? r : roomByStream(id);
    }

    private JsonObject roomByStream(String stream) {
        for (JsonObject r : rooms.values()) {
            if (!stream.isEmpty() && stream.equals(str(r, "liveId"))) {
                return r;
            }
        }
        return null;
    }

    /** The room with a replay, by the replay's playbackId or the room's id (as the replay list gives it). */
    private JsonObject replay(String playbackId) {
        JsonObject room = rooms.get(playbackId);
        if (room != null && !str(room, "playbackId").isEmpty()) {
            return room;
        }
        for (JsonObject r : rooms.values()) {
            if (!playbackId.isEmpty() && playbackId.equals(str(r, "playbackId"))) {
                return r;
            }
        }
        return null;
    }

    private JsonObject liveRoomOf(String authorId) {
        for (JsonObject r : rooms.values()) {
            if (authorId.equals(str(r, "authorId")) && num(r, "status") == LIVE) {
                return r;
            }
        }
        return null;
    }

    private List<JsonObject> productsOf(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.has("products") && r.get("products").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("products")) {
                JsonObject p = products.get(e.getAsString());
                if (p != null) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    private Set<String> collectedBy(String roomId, String caller) {
        return collected.computeIfAbsent(roomId, k -> new HashMap<>()).computeIfAbsent(caller, k -> new LinkedHashSet<>());
    }

    private static double km(double lng, double lat, JsonObject r) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(r.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(r.get("longitude").getAsDouble() - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String caller(Request req, State state) {
        String c = state.customerOf(req);
        return c == null || c.isEmpty() ? "guest" : c;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<JsonObject> page(List<JsonObject> all, Request req, int defSize) {
        int size = Math.max(1, req.intParam("pageSize", defSize));
        int from = Math.max(0, req.intParam("pageNum", 0)) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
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

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) dbl(o, name);
        }
    }

    private static double dbl(JsonObject o, String name) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
