// Stand-in server for the app's back ends: the smaller news modules (share posters, print orders, e-paper prices, issues and subscriptions, newspaper grids, characters, depth reports, news flashes, search), on small-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * The data comes from {@code stubs/server/small-seed.json} (or the file the system property
 * {@code stubserver.smallSeed} names); search and the e-paper issue lists also read the articles,
 * authors and newsletters of {@code news-seed.json} (the news area's data), read-only:
 * <pre>
 * "dealerUuid":      the dealer selling the print editions
 * "printProducts":   [ {productUuid, productImg, publishedDate, issueNo, unityPrice, memberPrice, publicationType (周刊...),
 *                       categoryUuid, prices: [ {uuid (the cart product), numberPeriods, publicationName, retailPrice} ]} ]
 * "epaperProducts":  [ {productUuid, productImg, publishedDate, issueNo (= electronicPeriods), unityPrice, memberPrice, categoryUuid} ]
 * "categoryBanners": { categoryUuid: [ {imageUrl, imageName, url} ] }
 * "epaperPrices":    [ {newPrice, oldPrice, dateType, dateTypeName, recommend} ]     entry 0 = one issue
 * "epaperArticles":  [ {id, electronicPeriods, groupName, title, authorName, imgList, opeTime, content} ]
 * "epaperGroups":    { news-seed newsletter id: groupName }
 * "characters", "depthReports": [ {id, title, image, articleAbstract, author, publishedDate, content, publishChannels} ]
 * "depthBanners":    [ {id, image, title} ]
 * "flashes":         [ {articleUuid, articleTitle, content, publishTimeStr, publishChannels} ]
 * "hotKeywords":     [ keyword ]       "videos": [ short videos ]       "images": [ {imgUrl, title} ]
 * "lives":           [ {id, liveId (the stream), authorId, audienceAmount, rtmppullUrl, status} ]   rooms behind inline live rows
 * </pre>
 * Kept per customer (the session of the token the app sends; else "guest") for the life of the
 * server: the print cart and orders, the e-paper subscriptions, the search history. The article ids
 * of this seed (characters, depth reports, flashes, e-paper articles) are answered by the article
 * details endpoints here, by condition on the id, beside the news area's own.
 */
public final class SmallRoutes implements Routes {

    private static final String OK = "0";
    private static final String PROXY_OK = "200";
    private static final String GUEST = "guest";
    private static final String[] PUBLICATION_TYPES = {"日刊", "周刊", "月刊", "季刊", "半月刊", "双月刊", "半年刊"};

    private JsonObject seed;
    private JsonObject news;
    /** Everything with an article id here: characters, depth reports, flashes (as articles). */
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> epaperArticles = new LinkedHashMap<>();
    /** Customer -> cart lines {productUuid (the price option), dealerUuid, numberPeriods, product}. */
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    /** Customer -> print orders, oldest first. */
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Customer -> e-paper subscriptions, oldest first. */
    private final Map<String, List<JsonObject>> subscriptions = new HashMap<>();
    /** Customer -> keywords searched, newest first. */
    private final Map<String, List<String>> history = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private int nextOrder = 1;
    private State state;

    @Override
    public void register(Router router, State state) {
        this.state = state;
        seed = State.areaSeed(state.server(), "stubserver.smallSeed", "small-seed.json", true);
        news = State.areaSeed(state.server(), "stubserver.newsSeed", "news-seed.json", false);
        for (String section : new String[]{"characters", "depthReports"}) {
            for (JsonObject a : objects(seed, section)) {
                articles.put(str(a, "id", ""), a);
            }
        }
        for (JsonObject f : objects(seed, "flashes")) {
            JsonObject a = new JsonObject();
            a.addProperty("id", str(f, "articleUuid", ""));
            a.addProperty("title", str(f, "articleTitle", ""));
            a.addProperty("content", str(f, "content", ""));
            a.addProperty("publishedDate", str(f, "publishTimeStr", ""));
            a.add("publishChannels", f.get("publishChannels"));
            articles.put(str(a, "id", ""), a);
        }
        for (JsonObject a : objects(seed, "epaperArticles")) {
            epaperArticles.put(str(a, "id", ""), a);
        }

        // share posters
        on(router, "homePage/v0/doAppArticleShare/app", (req, st) -> poster(req, st, "article"));
        on(router, "topicAndActive/v0/activityPoster/app", (req, st) -> poster(req, st, "activity"));
        on(router, "topicAndActive/v0/topicPoster/app", (req, st) -> poster(req, st, "topic"));
        // print-edition orders
        ApiProxy.on(router, "/NewspaperonSetting/findNewspaperonList", this::printPrices);
        ApiProxy.on(router, "ProductMainDescription/findShoppingCartList", this::cartLines);
        on(router, "products/shop/v0/batchAddOrBuyProducts/app?division=" + str(seed, "dealerUuid", ""), this::buyNow);
        // e-paper
        on(router, "charge/getEpaperPrice", (req, st) -> Reply.ok(PROXY_OK, array(seed, "epaperPrices")));
        ApiProxy.on(router, "/xnOrderMain/automaticStrategy", this::subscribe);
        state.offer(NewsRoutes.SUBSCRIBED_SERVICE, (BiPredicate<String, String>) this::subscribedTo);
        on(router, "products/categorys/v0/getArticleElectronicList/app", this::epaperIssue);
        for (String id : epaperArticles.keySet()) {
            on(router, "products/categorys/v0/getArticleElectronicInfo/app?articleElectronicUuid=" + id, this::epaperArticle);
        }
        // newspaper category grids
        Set<String> categories = new LinkedHashSet<>();
        for (JsonObject p : products()) {
            categories.add(str(p, "categoryUuid", ""));
        }
        for (String c : categories) {
            on(router, "products/categorys/v0/getProducts/app?categoryUuids=" + c, this::categoryProducts);
            on(router, "interface/front/advertisement/content/getAdContents?categoryUuid=" + c, this::categoryBanner);
        }
        // characters, depth reports, news flashes
        on(router, "homePage/v0/thisFigure/app", (req, st) -> articlePage(req, "characters"));
        on(router, "homePage/v0/reportsShufflingFigure/app", (req, st) -> Reply.ok(OK, array(seed, "depthBanners")));
        on(router, "homePage/v0/reportsList/app", (req, st) -> articlePage(req, "depthReports"));
        on(router, "homePage/v0/alertsList/app", this::flashes);
        for (String id : articles.keySet()) {
            on(router, "homePage/v0/newsDetails/app?id=" + id, this::details);
        }
        // the live rooms behind inline live rows; registered as fallbacks (path prefixes), so the live area's
        // own endpoints, when registered, answer instead
        on(router, "CTerminalStudio/v0/getLiveDataById/app*", this::liveRoom);
        on(router, "media/v0/liveStatus/app*", this::liveStatus);
        // search
        on(router, "homePage/v0/searchListData/app", this::search);
        on(router, "homePage/v0/searchHistory/app", this::searchHistory);
        on(router, "homePage/v0/delSearchHistory/app", this::deleteHistory);
        on(router, "homePage/v0/searchListOfHot/app", this::hotKeywords);
    }

    /** Registers the key as the app sends it from an address with or without the "api/" path prefix. */
    private static void on(Router router, String key, Handler handler) {
        router.on(key, handler);
        router.on("api/" + key, handler);
    }

    // ---- share posters ----

    /**
     * {id (or uuid), toUrl, shareType, publishChannels} -> "0", SharedInfo {id, toUrl, titleText, titleCon, imgUrl,
     * action, posterImgPath}: a poster picture made for the item and stored on this server. No id: "1".
     */
    private Reply poster(Request req, State state, String kind) {
        String id = req.anyOf("id", "uuid");
        if (id == null) {
            return Reply.fail("1", "缺少分享内容");
        }
        JsonObject a = findArticle(id);
        String title = a == null ? "" : str(a, "title", "");
        int rgb = 0x800000 | (id.hashCode() & 0x7F7F7F);
        String file = "poster_" + kind + "_" + id.replaceAll("[^A-Za-z0-9_-]", "_") + ".png";
        String path = state.putFile(file, "image/png", Png.solid(540, 960, rgb));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("toUrl", req.param("toUrl", ""));
        out.addProperty("titleText", title);
        out.addProperty("titleCon", a == null ? "" : str(a, "articleAbstract", str(a, "abstract", "")));
        out.addProperty("imgUrl", a == null ? "" : str(a, "image", ""));
        out.addProperty("action", req.param("action", ""));
        out.addProperty("posterImgPath", path);
        return Reply.ok(OK, out);
    }

    // ---- print-edition orders (through the api-proxy gateway, code "200") ----

    /**
     * GET {publicationType (code 0-6), productUuid} -> the product's price options [{retailPrice, numberPeriods,
     * publicationName, uuid}]. Unknown product: "404"; a type code that is not the product's: "400".
     */
    private Reply printPrices(Request req, State state) {
        JsonObject p = printProduct(req.param("productUuid", ""));
        if (p == null) {
            return Reply.fail("404", "没有这份报刊");
        }
        if (!typeCode(str(p, "publicationType", "")).equals(req.param("publicationType", ""))) {
            return Reply.fail("400", "刊物类型不符");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("prices")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("retailPrice", o.get("retailPrice"));
            r.add("numberPeriods", o.get("numberPeriods"));
            r.addProperty("publicationName", str(o, "publicationName", ""));
            r.addProperty("uuid", str(o, "uuid", ""));
            out.add(r);
        }
        return Reply.ok(PROXY_OK, out);
    }

    /**
     * GET {productUuid, numberPeriods} with the caller's token: puts the product's price option for that
     * many issues in the caller's cart and answers the cart lines to buy [{productUuid, dealerUuid}].
     * Not signed in: "401"; no such product or option: "404".
     */
    private Reply cartLines(Request req, State state) {
        State.Session s = state.session(req);
        if (s == null) {
            return Reply.fail("401", "请先登录");
        }
        JsonObject p = printProduct(req.param("productUuid", ""));
        JsonObject option = null;
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("prices")) {
                if (str(e.getAsJsonObject(), "numberPeriods", "").equals(req.param("numberPeriods", ""))) {
                    option = e.getAsJsonObject();
                }
            }
        }
        if (option == null) {
            return Reply.fail("404", "没有这个订购选项");
        }
        JsonObject line = new JsonObject();
        line.addProperty("productUuid", str(option, "uuid", ""));
        line.addProperty("dealerUuid", str(seed, "dealerUuid", ""));
        line.addProperty("product", str(p, "productUuid", ""));
        line.add("numberPeriods", option.get("numberPeriods"));
        line.add("retailPrice", option.get("retailPrice"));
        List<JsonObject> cart = carts.computeIfAbsent(s.customerUuid, k -> new ArrayList<>());
        cart.removeIf(l -> str(l, "product", "").equals(str(line, "product", "")));
        cart.add(line);
        JsonArray out = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("productUuid", str(line, "productUuid", ""));
        r.addProperty("dealerUuid", str(line, "dealerUuid", ""));
        out.add(r);
        return Reply.ok(PROXY_OK, out);
    }

    /**
     * Form {products (comma list of cart products), buyCounts, division, isQuick, channelType, channelId[, store,
     * storeType]} -> "200", the order {orderUuid, customerUuid, products, totalPrice, ...}. The order belongs to
     * the customer whose cart holds the products (the lines leave the cart). A product in no cart: "404";
     * buyCounts below 1: "400".
     */
    private Reply buyNow(Request req, State state) {
        int count = req.intParam("buyCounts", 0);
        if (count < 1) {
            return Reply.fail("400", "购买数量有误");
        }
        String[] wanted = req.param("products", "").split(",");
        String customer = null;
        List<JsonObject> lines = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> cart : carts.entrySet()) {
            List<JsonObject> found = new ArrayList<>();
            for (String w : wanted) {
                for (JsonObject l : cart.getValue()) {
                    if (str(l, "productUuid", "").equals(w.trim())) {
                        found.add(l);
                    }
                }
            }
            if (!found.isEmpty() && found.size() == wanted.length) {
                customer = cart.getKey();
                lines = found;
            }
        }
        if (customer == null) {
            return Reply.fail("404", "购物车中没有这些商品");
        }
        carts.get(customer).removeAll(lines);
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            total += l.get("retailPrice").getAsDouble() * count;
            items.add(l.deepCopy());
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderUuid", "print_" + (nextOrder++));
        order.addProperty("customerUuid", customer);
        order.add("products", items);
        order.addProperty("buyCounts", count);
        order.addProperty("totalPrice", String.format(Locale.ROOT, "%.2f", total));
        order.addProperty("division", req.param("division", ""));
        order.addProperty("isQuick", req.param("isQuick", "false"));
        order.addProperty("channelType", req.param("channelType", "DEFAULT"));
        order.addProperty("channelId", req.param("channelId", ""));
        order.addProperty("store", req.param("store", ""));
        order.addProperty("storeType", req.param("storeType", ""));
        order.addProperty("createTime", now());
        orders.computeIfAbsent(customer, k -> new ArrayList<>()).add(order);
        return Reply.ok(PROXY_OK, order);
    }

    // ---- e-paper ----

    /**
     * Form {data: OrderInfo JSON {orderType "xndd", templateId, orderCategory, orderMoney, orderAmount,
     * XnorderDetailVo: [{goodsId (the issue), durationType}]}} with the caller's token -> "200", the
     * subscription. Not signed in: "401"; an unknown duration or a money that is not its price: "400"; the
     * same issue and duration subscribed before: "409". The subscription is not paid (it unlocks nothing)
     * until a test marks its orderNo paid ({@link State#markPaid(String)}).
     */
    private Reply subscribe(Request req, State state) {
        State.Session s = state.session(req);
        if (s == null) {
            return Reply.fail("401", "请先登录");
        }
        JsonObject order;
        try {
            order = JsonParser.parseString(req.param("data", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("400", "订单数据有误");
        }
        JsonArray details = order.has("XnorderDetailVo") && order.get("XnorderDetailVo").isJsonArray()
                ? order.getAsJsonArray("XnorderDetailVo") : new JsonArray();
        if (!"xndd".equals(str(order, "orderType", "")) || details.size() == 0) {
            return Reply.fail("400", "订单数据有误");
        }
        JsonObject detail = details.get(0).getAsJsonObject();
        String issue = str(detail, "goodsId", "");
        String duration = str(detail, "durationType", "");
        JsonObject price = null;
        for (JsonObject p : objects(seed, "epaperPrices")) {
            if (str(p, "dateType", "").equals(duration)) {
                price = p;
            }
        }
        if (price == null || issue.isEmpty() || !sameMoney(str(price, "newPrice", ""), str(order, "orderMoney", ""))) {
            return Reply.fail("400", "订阅价格不符");
        }
        List<JsonObject> mine = subscriptions.computeIfAbsent(s.customerUuid, k -> new ArrayList<>());
        for (JsonObject old : mine) {
            if (str(old, "goodsId", "").equals(issue) && str(old, "durationType", "").equals(duration)) {
                return Reply.fail("409", "已订阅");
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("orderNo", "epaper_" + (nextOrder++));
        sub.addProperty("customerUuid", s.customerUuid);
        sub.addProperty("goodsId", issue);
        sub.addProperty("durationType", duration);
        sub.addProperty("dateTypeName", str(price, "dateTypeName", ""));
        sub.addProperty("orderMoney", str(order, "orderMoney", ""));
        sub.addProperty("orderAmount", str(order, "orderAmount", "1"));
        sub.addProperty("templateId", str(order, "templateId", ""));
        sub.addProperty("createTime", now());
        mine.add(sub);
        return Reply.ok(PROXY_OK, sub);
    }

    /**
     * {electronicPeriods} -> "0", the issue's sections [{groupName, articleList: [{id, title, authorName, imgList,
     * electronicPeriods}]}] in page order: this seed's e-paper articles and the news area's newsletters of the
     * issue. An issue without articles: "0" with [].
     */
    private Reply epaperIssue(Request req, State state) {
        String issue = req.param("electronicPeriods", "");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonObject names = seed.has("epaperGroups") ? seed.getAsJsonObject("epaperGroups") : new JsonObject();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : objects(news, "newsletters")) {
            JsonObject a = n.deepCopy();
            a.addProperty("groupName", str(names, str(n, "id", ""), "要闻"));
            all.add(a);
        }
        all.addAll(epaperArticles.values());
        all.sort(Comparator.comparing(a -> str(a, "groupName", "")));
        for (JsonObject a : all) {
            if (!issue.equals(str(a, "electronicPeriods", null))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "title", "authorName", "electronicPeriods"}) {
                row.addProperty(k, str(a, k, ""));
            }
            row.add("imgList", a.has("imgList") ? a.get("imgList").deepCopy() : new JsonArray());
            groups.computeIfAbsent(str(a, "groupName", "要闻"), k -> new JsonArray()).add(row);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("groupName", g.getKey());
            o.add("articleList", g.getValue());
            out.add(o);
        }
        return Reply.ok(OK, out);
    }

    /**
     * {articleElectronicUuid} -> "0", the e-paper article, with subscriptionAlreadyFlag "1" when the caller's
     * subscription to its issue is paid; else "0" and only its opening ({@link NewsRoutes#opening(String)}).
     */
    private Reply epaperArticle(Request req, State state) {
        JsonObject a = epaperArticles.get(req.param("articleElectronicUuid", ""));
        JsonObject out = a.deepCopy();
        boolean subscribed = subscribedTo(caller(req, state), str(a, "electronicPeriods", ""));
        if (!subscribed) {
            out.addProperty("content", NewsRoutes.opening(str(a, "content", "")));
        }
        out.addProperty("subscriptionAlreadyFlag", subscribed ? "1" : "0");
        return Reply.ok(OK, out);
    }

    // ---- newspaper category grids ----

    /**
     * Form {categoryUuids, pageNum (from 1), pageSize} -> "0", {list, total}: the category's products, each with
     * productUuid, productImg, publishedDate, issueNo, unityPrice, memberPrice, publicationType, and the caller's
     * orderAlreadyFlag / subscriptionAlreadyFlag ("1" when it ordered the print edition / paid a subscription to the issue).
     */
    private Reply categoryProducts(Request req, State state) {
        String category = req.param("categoryUuids", "");
        String customer = caller(req, state);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products()) {
            if (!category.equals(str(p, "categoryUuid", ""))) {
                continue;
            }
            JsonObject o = p.deepCopy();
            o.remove("prices");
            o.addProperty("orderAlreadyFlag", ordered(customer, str(p, "productUuid", "")) ? "1" : "0");
            o.addProperty("subscriptionAlreadyFlag", subscribedTo(customer, str(p, "issueNo", "")) ? "1" : "0");
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", page(list, req.intParam("pageNum", 1) - 1, req.intParam("pageSize", 20)));
        out.addProperty("total", list.size());
        return Reply.ok(OK, out);
    }

    /** Form {categoryUuid} -> "0", the category's banner [{imageUrl, imageName, url}]. */
    private Reply categoryBanner(Request req, State state) {
        JsonObject banners = seed.has("categoryBanners") ? seed.getAsJsonObject("categoryBanners") : new JsonObject();
        JsonElement list = banners.get(req.param("categoryUuid", ""));
        return Reply.ok(OK, list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
    }

    // ---- characters, depth reports, news flashes ----

    /**
     * {pageNum (from 0), pageSize, publishChannels} -> "0", a page of the section newest first
     * [{id, title, image, articleAbstract, author, publishedDate}] ([] past the end).
     */
    private Reply articlePage(Request req, String section) {
        List<JsonObject> list = inChannel(objects(seed, section), req.param("publishChannels", ""));
        list.sort((a, b) -> str(b, "publishedDate", "").compareTo(str(a, "publishedDate", "")));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list, req.intParam("pageNum", 0), req.intParam("pageSize", 20))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "title", "image", "articleAbstract", "author", "publishedDate"}) {
                r.addProperty(k, str(a, k, ""));
            }
            out.add(r);
        }
        return Reply.ok(OK, out);
    }

    /**
     * {pageNum (from 0), pageSize, publishChannels} -> "0", a page of flashes newest first [{articleTitle,
     * articleUuid, content, publishTimeStr}] ([] past the end).
     */
    private Reply flashes(Request req, State state) {
        List<JsonObject> list = inChannel(objects(seed, "flashes"), req.param("publishChannels", ""));
        list.sort((a, b) -> str(b, "publishTimeStr", "").compareTo(str(a, "publishTimeStr", "")));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list, req.intParam("pageNum", 0), req.intParam("pageSize", 20))) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.remove("publishChannels");
            out.add(f);
        }
        return Reply.ok(OK, out);
    }

    /** {id, publishChannels} -> "0", the article in the form of the article details (content is HTML). */
    private Reply details(Request req, State state) {
        JsonObject a = articles.get(req.param("id", ""));
        String channel = req.param("publishChannels", "");
        if (!channel.isEmpty() && !contains(a.getAsJsonArray("publishChannels"), channel)) {
            return Reply.fail("1", "no such article");
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "title", "author", "image", "content"}) {
            out.addProperty(k, str(a, k, ""));
        }
        out.addProperty("abstract", str(a, "articleAbstract", ""));
        out.addProperty("releaseTime", str(a, "publishedDate", ""));
        out.addProperty("uuid", str(a, "id", ""));
        out.addProperty("authorId", "");
        out.addProperty("originalType", "1");
        out.addProperty("classification", "");
        out.addProperty("msg", "");
        out.addProperty("fileId", "");
        out.addProperty("type", "article");
        out.addProperty("status", 1);
        out.addProperty("praiseState", 0);
        out.addProperty("praiseAmount", 0);
        out.addProperty("collectionState", 0);
        return Reply.ok(OK, out);
    }

    // ---- live rooms ----

    /** {id} -> "0", the room {id, liveId, authorId, audienceAmount, rtmppullUrl}; unknown id: "1". */
    private Reply liveRoom(Request req, State state) {
        for (JsonObject l : objects(seed, "lives")) {
            if (str(l, "id", "").equals(req.param("id", ""))) {
                JsonObject out = l.deepCopy();
                out.remove("status");
                return Reply.ok(OK, out);
            }
        }
        return Reply.fail("1", "没有这个直播间");
    }

    /** {streamName} -> "0", {status} of the stream (7 paused, 6/8 over); unknown stream: "1". */
    private Reply liveStatus(Request req, State state) {
        for (JsonObject l : objects(seed, "lives")) {
            if (str(l, "liveId", "").equals(req.param("streamName", ""))) {
                JsonObject out = new JsonObject();
                out.add("status", l.get("status"));
                return Reply.ok(OK, out);
            }
        }
        return Reply.fail("1", "没有这路直播");
    }

    // ---- search ----

    /**
     * {type all|zx|sp|tp, keyWord, pageNum (from 0), pageSize, publishChannels} -> "0", {articleList, imageList,
     * videoList}: articles whose title, abstract or author (or the author's name) holds the keyword; images whose
     * title holds it, and the pictures of those articles; short videos whose title or author holds it, and the
     * articles with a video among the articles. A type leaves the other lists empty. The keyword joins the
     * caller's history and counts for the hot list. No keyword: "1".
     */
    private Reply search(Request req, State state) {
        String keyword = req.param("keyWord", "").trim();
        if (keyword.isEmpty()) {
            return Reply.fail("1", "请输入搜索内容");
        }
        String type = req.param("type", "all");
        String channel = req.param("publishChannels", "");
        remember(caller(req, state), keyword);

        JsonObject authors = news.has("authors") ? news.getAsJsonObject("authors") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> pool = new ArrayList<>(objects(news, "articles"));
        pool.addAll(articles.values());
        for (JsonObject a : inChannel(pool, channel)) {
            if (!"1".equals(str(a, "mediaType", "1"))) {
                continue;
            }
            JsonElement author = authors.get(str(a, "authorId", ""));
            String authorName = author != null && author.isJsonObject() ? str(author.getAsJsonObject(), "name", "") : "";
            if (holds(keyword, str(a, "title", ""), str(a, "abstract", ""), str(a, "articleAbstract", ""),
                    str(a, "author", ""), authorName)) {
                found.add(a);
            }
        }
        found.sort((a, b) -> str(b, "publishedDate", "").compareTo(str(a, "publishedDate", "")));

        List<JsonObject> articleHits = new ArrayList<>();
        List<JsonObject> imageHits = new ArrayList<>();
        List<JsonObject> videoHits = new ArrayList<>();
        for (JsonObject a : found) {
            JsonObject hit = new JsonObject();
            hit.addProperty("id", str(a, "id", ""));
            hit.addProperty("title", str(a, "title", ""));
            hit.addProperty("image", str(a, "image", ""));
            hit.addProperty("author", str(a, "author", ""));
            hit.addProperty("publishedDate", date(str(a, "publishedDate", "")));
            articleHits.add(hit);
            if (!str(a, "fileId", "").isEmpty() || "video".equals(str(a, "type", ""))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(a, "id", ""));
                v.addProperty("coverUrl", str(a, "image", ""));
                v.addProperty("vodTitle", str(a, "title", ""));
                v.addProperty("author", str(a, "author", ""));
                v.addProperty("publishedDate", date(str(a, "publishedDate", "")));
                JsonObject r = new JsonObject();
                r.addProperty("showType", "1");
                r.add("articleVideoObj", v);
                videoHits.add(r);
            }
        }
        for (JsonObject i : objects(seed, "images")) {
            if (holds(keyword, str(i, "title", ""))) {
                JsonObject r = new JsonObject();
                r.addProperty("imgUrl", str(i, "imgUrl", ""));
                imageHits.add(r);
            }
        }
        for (JsonObject a : found) {
            if (!str(a, "image", "").isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("imgUrl", str(a, "image", ""));
                imageHits.add(r);
            }
        }
        for (JsonObject v : inChannel(objects(seed, "videos"), channel)) {
            if (holds(keyword, str(v, "titleName", ""), str(v, "nickName", ""))) {
                JsonObject s = v.deepCopy();
                s.remove("publishChannels");
                s.addProperty("showType", "2");
                JsonObject r = new JsonObject();
                r.addProperty("showType", "2");
                r.add("shortVideoObj", s);
                videoHits.add(r);
            }
        }

        int pageNum = req.intParam("pageNum", 0);
        int size = req.intParam("pageSize", 20);
        JsonObject out = new JsonObject();
        out.add("articleList", "all".equals(type) || "zx".equals(type) ? page(articleHits, pageNum, size) : new JsonArray());
        out.add("imageList", "all".equals(type) || "tp".equals(type) ? page(imageHits, pageNum, size) : new JsonArray());
        out.add("videoList", "all".equals(type) || "sp".equals(type) ? page(videoHits, pageNum, size) : new JsonArray());
        return Reply.ok(OK, out);
    }

    /** {pagesize} -> "0", the caller's keywords newest first [{keyword}], at most pagesize. */
    private Reply searchHistory(Request req, State state) {
        List<String> mine = history.getOrDefault(caller(req, state), new ArrayList<>());
        int size = Math.max(0, req.intParam("pagesize", 20));
        JsonArray out = new JsonArray();
        for (String k : mine.subList(0, Math.min(size, mine.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", k);
            out.add(o);
        }
        return Reply.ok(OK, out);
    }

    /** {} -> "0": forgets the caller's keywords. */
    private Reply deleteHistory(Request req, State state) {
        history.remove(caller(req, state));
        return Reply.ok(OK, null);
    }

    /** {} -> "0", the hot keywords [{keyWord}]: the seeded ones and any searched, most searched first (seed order between equals). */
    private Reply hotKeywords(Request req, State state) {
        List<String> words = new ArrayList<>();
        for (JsonElement e : array(seed, "hotKeywords")) {
            words.add(e.getAsString());
        }
        for (String k : searchCounts.keySet()) {
            if (!words.contains(k)) {
                words.add(k);
            }
        }
        final List<String> order = new ArrayList<>(words);
        words.sort((a, b) -> {
            int c = searchCounts.getOrDefault(b, 0) - searchCounts.getOrDefault(a, 0);
            return c != 0 ? c : order.indexOf(a) - order.indexOf(b);
        });
        JsonArray out = new JsonArray();
        for (String w : words.subList(0, Math.min(10, words.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("keyWord", w);
            out.add(o);
        }
        return Reply.ok(OK, out);
    }

    private void remember(String customer, String keyword) {
        List<String> mine = history.computeIfAbsent(customer, k -> new ArrayList<>());
        mine.remove(keyword);
        mine.add(0, keyword);
        searchCounts.merge(keyword, 1, Integer::sum);
    }

    // ---- helpers ----

    private List<JsonObject> products() {
        List<JsonObject> all = new ArrayList<>(objects(seed, "printProducts"));
        all.addAll(objects(seed, "epaperProducts"));
        return all;
    }

    private JsonObject printProduct(String uuid) {
        for (JsonObject p : objects(seed, "printProducts")) {
            if (uuid.equals(str(p, "productUuid", null))) {
                return p;
            }
        }
        return null;
    }

    private boolean ordered(String customer, String productUuid) {
        for (JsonObject o : orders.getOrDefault(customer, new ArrayList<>())) {
            for (JsonElement l : o.getAsJsonArray("products")) {
                if (productUuid.equals(str(l.getAsJsonObject(), "product", ""))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the customer holds a paid subscription to the issue. */
    private boolean subscribedTo(String customer, String issue) {
        for (JsonObject s : subscriptions.getOrDefault(customer, new ArrayList<>())) {
            if (issue.equals(str(s, "goodsId", "")) && state.paid(str(s, "orderNo", ""))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findArticle(String id) {
        if (articles.containsKey(id)) {
            return articles.get(id);
        }
        if (epaperArticles.containsKey(id)) {
            return epaperArticles.get(id);
        }
        for (JsonObject a : objects(news, "articles")) {
            if (id.equals(str(a, "id", null))) {
                return a;
            }
        }
        return null;
    }

    /** The code (0-6) of a publication type's name, as the grid sends it; "0" for an unknown name. */
    static String typeCode(String name) {
        for (int i = 0; i < PUBLICATION_TYPES.length; i++) {
            if (PUBLICATION_TYPES[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    private static boolean sameMoney(String a, String b) {
        try {
            return Math.abs(Double.parseDouble(a) - Double.parseDouble(b)) < 0.005;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String caller(Request req, State state) {
        String c = state.customerOf(req);
        return c == null || c.isEmpty() ? GUEST : c;
    }

    private static boolean holds(String keyword, String... texts) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && !t.isEmpty() && t.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> inChannel(List<JsonObject> list, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            if (channel.isEmpty() || !a.has("publishChannels") || contains(a.getAsJsonArray("publishChannels"), channel)) {
                out.add(a);
            }
        }
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray page(List<JsonObject> list, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageNum < 0 || pageSize <= 0) {
            return out;
        }
        for (int i = pageNum * pageSize; i < Math.min(list.size(), (pageNum + 1) * pageSize); i++) {
            out.add(list.get(i).deepCopy());
        }
        return out;
    }

    private static String date(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(o, key)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
