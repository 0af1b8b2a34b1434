// Stand-in server for the app's back ends: the message centre's counts, newest messages, message lists and read state (innerMessageNew), from one in-memory inbox.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed section {@code "messages"}:
 * <pre>
 * "messages": {
 *   "types":   { "1": "name", "2": ..., "5": ..., "6": ... },      // the message centre's categories
 *   "inbox":   [ { "uuid", "messageType", "title", "content", "createTime" "yyyy-MM-dd HH:mm:ss",
 *                  "readState" "0" unread | "1" read, "customerUuid" ("*" = everybody) } ],
 *   "notices": [ { "uuid", "title", "content", "createTime", "readState", "customerUuid" } ]
 * }
 * </pre>
 * A caller sees the messages addressed to "*" and to its own customer (its session's, else the
 * customerUuid it sends). The messages of one category are listed page by page and marked read one by
 * one or all together; a message addressed to everybody is read per customer. Inbox entries may
 * also carry "appModule" and "headImageUrl".
 */
public final class MessageRoutes implements Routes {

    private JsonObject types;
    private final List<JsonObject> inbox = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();

    @Override
    public void register(Router router, State state) {
        JsonObject seed = state.seed("messages");
        types = seed.has("types") && seed.get("types").isJsonObject() ? seed.getAsJsonObject("types") : new JsonObject();
        addAll(seed, "inbox", inbox);
        addAll(seed, "notices", notices);

        router.on("appinteface/innerMessageNew/getMessageAllCount", this::allCount);
        router.on("appinteface/innerMessageNew/getMessageAllNewest", this::allNewest);
        router.on("appinteface/innerMessageNew/getNoticeCountForPageByIdCard", this::noticeCount);
        router.on("appinteface/innerMessageNew/getMessageList", this::messageList);
        router.on("appinteface/innerMessageNew/readMessage", this::readMessage);
        router.on("appinteface/innerMessageNew/readAllMessage", this::readAllMessage);
    }

    private static void addAll(JsonObject seed, String name, List<JsonObject> into) {
        JsonElement e = seed.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement m : e.getAsJsonArray()) {
                if (m.isJsonObject()) {
                    into.add(m.getAsJsonObject());
                }
            }
        }
    }

    /** The messages of {@code list} the caller may see. */
    private static List<JsonObject> visible(List<JsonObject> list, Request req, State state) {
        String customer = state.customerOf(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list) {
            String to = str(m, "customerUuid", "*");
            if ("*".equals(to) || to.equals(customer)) {
                out.add(m);
            }
        }
        return out;
    }

    private static boolean unread(JsonObject m) {
        return !"1".equals(str(m, "readState", "0"));
    }

    /** Customer -> uuids of the messages addressed to everybody ("*") that this customer has read. */
    private final Map<String, java.util.Set<String>> readBy = new java.util.HashMap<>();

    /** Unread for this caller: a message to everybody is read per customer, one to the caller by its own state. */
    private boolean unread(JsonObject m, Request req, State state) {
        if (!unread(m)) {
            return false;
        }
        java.util.Set<String> read = readBy.get(String.valueOf(state.customerOf(req)));
        return read == null || !read.contains(str(m, "uuid", ""));
    }

    private void markRead(JsonObject m, Request req, State state) {
        if ("*".equals(str(m, "customerUuid", "*"))) {
            readBy.computeIfAbsent(String.valueOf(state.customerOf(req)), k -> new java.util.HashSet<>()).add(str(m, "uuid", ""));
        } else {
            m.addProperty("readState", "1");
        }
    }

    /**
     * -> "0000", data = {list: [{uuid, title, content, headImageUrl, sendTime, messageType, appModule,
     * readState}], total}: page pageNo (from 1) of pageShow messages of messageType, newest first.
     */
    private Reply messageList(Request req, State state) {
        String type = req.param("messageType", "");
        int page = Math.max(1, req.intParam("pageNo", 1));
        int size = Math.max(1, req.intParam("pageShow", 10));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : visible(inbox, req, state)) {
            if (type.equals(str(m, "messageType", ""))) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> str(b, "createTime", "").compareTo(str(a, "createTime", "")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JsonObject m = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("uuid", str(m, "uuid", ""));
            item.addProperty("title", str(m, "title", ""));
            item.addProperty("content", str(m, "content", ""));
            item.addProperty("headImageUrl", str(m, "headImageUrl", ""));
            item.addProperty("sendTime", str(m, "createTime", ""));
            item.addProperty("messageType", str(m, "messageType", ""));
            item.addProperty("appModule", str(m, "appModule", ""));
            item.addProperty("readState", unread(m, req, state) ? "0" : "1");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", mine.size());
        return Reply.ok("0000", out);
    }

    /** Marks the caller's message uuid read -> "0000"; an unknown uuid -> "1001". */
    private Reply readMessage(Request req, State state) {
        String uuid = req.param("uuid", "");
        for (JsonObject m : visible(inbox, req, state)) {
            if (uuid.equals(str(m, "uuid", ""))) {
                markRead(m, req, state);
                return Reply.ok("0000", "success");
            }
        }
        return Reply.fail("1001", "消息不存在");
    }

    /** Marks every message of messageType the caller sees read -> "0000", data = how many were unread. */
    private Reply readAllMessage(Request req, State state) {
        String type = req.param("messageType", "");
        int n = 0;
        for (JsonObject m : visible(inbox, req, state)) {
            if (type.equals(str(m, "messageType", "")) && unread(m, req, state)) {
                markRead(m, req, state);
                n++;
            }
        }
        return Reply.ok("0000", n);
    }

    /** -> "0000", data = {allMessageCount: {"1": n, "2": n, "5": n, "6": n, "all": n}}: unread messages per category. */
    private Reply allCount(Request req, State state) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String t : types.keySet()) {
            counts.put(t, 0);
        }
        int all = 0;
        for (JsonObject m : visible(inbox, req, state)) {
            if (unread(m, req, state)) {
                String t = str(m, "messageType", "");
                counts.put(t, counts.getOrDefault(t, 0) + 1);
                all++;
            }
        }
        JsonObject count = new JsonObject();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            count.addProperty(e.getKey(), e.getValue());
        }
        count.addProperty("all", all);
        JsonObject out = new JsonObject();
        out.add("allMessageCount", count);
        return Reply.ok("0000", out);
    }

    /**
     * -> "0000", data = {AllNewMessage: [per category that has messages, its newest:
     * {messageType, typeName, uuid, title, content, createTime, unreadCount}]}.
     */
    private Reply allNewest(Request req, State state) {
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonObject m : visible(inbox, req, state)) {
            String t = str(m, "messageType", "");
            JsonObject cur = newest.get(t);
            if (cur == null || str(m, "createTime", "").compareTo(str(cur, "createTime", "")) > 0) {
                newest.put(t, m);
            }
            if (unread(m, req, state)) {
                unread.put(t, unread.getOrDefault(t, 0) + 1);
            }
        }
        JsonArray list = new JsonArray();
        for (String t : types.keySet()) {
            JsonObject m = newest.get(t);
            if (m == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("messageType", t);
            item.addProperty("typeName", str(types, t, ""));
            item.addProperty("uuid", str(m, "uuid", ""));
            item.addProperty("title", str(m, "title", ""));
            item.addProperty("content", str(m, "content", ""));
            item.addProperty("createTime", str(m, "createTime", ""));
            item.addProperty("unreadCount", unread.getOrDefault(t, 0));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("AllNewMessage", list);
        return Reply.ok("0000", out);
    }

    /** -> "0000", data = {allcount: "n"}: the caller's unread notices. */
    private Reply noticeCount(Request req, State state) {
        int n = 0;
        for (JsonObject m : visible(notices, req, state)) {
            if (unread(m)) {
                n++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("allcount", String.valueOf(n));
        return Reply.ok("0000", out);
    }

    static String str(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }
}
