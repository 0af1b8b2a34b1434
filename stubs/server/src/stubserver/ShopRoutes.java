// Stand-in server for the app's back ends: the shop area (catalogue, categories, search, product details, comments, cart, settlement), on shop-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * The shop: data from {@code stubs/server/shop-seed.json} (or the file the system property
 * {@code stubserver.shopSeed} names), {@code ${server}} standing for the server's base URL:
 * <pre>
 * "categoryRoot":  the parent of the level-one categories
 * "categories":    [ {categoryUuid, categoryName, showType, parentUuid} ]            level one
 * "subCategories": { level-one uuid: [ {pageType, categoryName, categoryUuid, imgUrl, subCategoryList: [level three]} ] }
 * "banners":       { level-one uuid: [ {imgUrl, url} ] }
 * "stores":        [ {id, name, icon, flag ("1" store), type (storeType, "300" = a store's own shop)} ]
 * "priceSections": [ {minPrice, maxPrice} ]       "hotKeywords": [ keyword ]
 * "products":      [ {productUuid, productName, productNo, description, productImg, images, price, retailPrice,
 *                     categories: [uuid], brand, sales, storeUuid, stock, state, stateInfo, detailType, serviceDesc,
 *                     story: {..}, options: {division, accessory}, promotions: [..], comments: [..], news: [..], rank} ]
 * </pre>
 * Success is code "200". Kept per customer (its session, else the customerUuid it sends, else
 * "guest") for the life of the server: the cart (groups of products with quantity and check
 * state), the quick-buy line, collections, browsing and search history, comment thumbs-up.
 * Checkout: the order area asks the service {@link OrderRoutes#CHECKOUT_SERVICE} for the lines;
 * this area answers the checked cart lines of the store being settled (or the quick-buy line when
 * the request has isQuick=true); after a submit ({@link OrderRoutes#ORDERED_SERVICE}) those lines leave.
 */
public final class ShopRoutes implements Routes {

    static final String OK = "200";
    static final String FAIL = "1";
    static final String NOT_SOLD_HERE = "800";
    private static final String GUEST = "guest";

    private JsonObject seed;
    private String server;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** customer -> cart groups {id, type, productUuid, quantity, checked, specs, accessory, promotions, extras: [id]} */
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, JsonObject> quickLines = new HashMap<>();
    private final Map<String, Set<String>> collections = new HashMap<>();
    private final Map<String, List<String>> searchHistory = new HashMap<>();
    private final Map<String, List<String>> browsed = new HashMap<>();
    private final Map<String, Set<String>> thumbs = new HashMap<>();
    /** customer/product/promotion -> the add-on items last chosen (getPromotionsBySelProducts) */
    private final Map<String, List<String>> picks = new HashMap<>();
    private int nextGroup = 1;

    @Override
    public void register(Router router, State state) {
        seed = State.areaSeed(state.server(), "stubserver.shopSeed", "shop-seed.json", true);
        server = state.server();
        for (JsonObject p : objects(seed.getAsJsonArray("products"))) {
            products.put(str(p, "productUuid"), p);
        }
        state.offer(OrderRoutes.CHECKOUT_SERVICE, (BiFunction<String, Request, JsonArray>) this::checkoutLines);
        state.offer(OrderRoutes.ORDERED_SERVICE, (BiConsumer<String, Request>) this::ordered);

        // categories and search
        router.on("products/categorys/v0/getLevelOneCategorys/app", (req, s) -> levelOne(req));
        // the category browser asks through the news modules' base address (…/api/)
        router.on("api/products/categorys/v0/getLevelOneCategorys/app", (req, s) -> levelOne(req));
        router.on("products/categorys/v0/getBanners/app", (req, s) -> Reply.ok(OK, section("banners", req.param("productCategoryUuid", ""))));
        router.on("products/categorys/v0/getSubCategorys/app", (req, s) -> Reply.ok(OK, section("subCategories", req.param("parentCategoryUuid", ""))));
        router.on("products/categorys/v0/getRecommendProducts/app", this::recommendProducts);
        router.on("products/categorys/v0/getProducts/app", this::searchProducts);
        router.on("products/categorys/v0/getCategoryTags/app", this::categoryTags);
        router.on("products/categorys/v0/priceSections/app", (req, s) -> Reply.ok(OK, arr(seed, "priceSections")));
        router.on("products/categorys/v0/getCategoryBrands/app", this::brands);
        router.on("products/categorys/v0/getHistoryKeywords/app", this::history);
        router.on("products/categorys/v0/getHotTags/app", (req, s) -> Reply.ok(OK, keywords(strings(arr(seed, "hotKeywords")), req)));
        router.on("products/categorys/v0/removeHistoryKeywords/app", (req, s) -> {
            searchHistory.remove(customer(req, s));
            return Reply.ok(OK, true);
        });

        // product details
        router.on("interface/front/productData/details/getProductData", this::productData);
        router.on("products/categorys/v0/getProductPreviewImages/app", this::previewImages);
        router.on("products/categorys/v0/getBaseProductInfo/app", this::baseInfo);
        router.on("products/categorys/v0/getProductIntroduce/app", (req, s) -> withProduct(req, p -> Reply.ok(OK, str(p, "description"))));
        router.on("products/categorys/v0/productIsCollect/app", (req, s) -> withProduct(req, p -> {
            JsonObject o = new JsonObject();
            o.addProperty("isCollection", collected(customer(req, s)).contains(str(p, "productUuid")) ? "1" : "0");
            return Reply.ok(OK, o);
        }));
        router.on("interface/front/productData/details/sveCollection", (req, s) -> collect(req, s, true));
        router.on("interface/front/productData/details/cancelCollection", (req, s) -> collect(req, s, false));
        router.on("products/categorys/v0/saveHistoryProduct/app", (req, s) -> withProduct(req, p -> {
            List<String> list = browsed.computeIfAbsent(customer(req, s), k -> new ArrayList<>());
            list.remove(str(p, "productUuid"));
            list.add(0, str(p, "productUuid"));
            return Reply.ok(OK, true);
        }));
        router.on("interface/front/productData/H5/details/getPromotions/app", this::promotions);
        router.on("interface/front/productData/H5/details/getPromotionsBySelProducts/app", this::promotionForSelection);
        router.on("interface/front/productData/H5/details/getBuyOptions/app", this::buyOptions);
        router.on("interface/front/productData/details/getProductNews", this::news);
        router.on("interface/front/productData/details/productRank", (req, s) -> withProduct(req, p ->
                Reply.ok(OK, p.has("rank") ? p.get("rank") : new JsonObject())));
        router.on("interface/front/productData/details/getProductRecommendList", this::recommendList);
        router.on("interface/front/productData/details/getRollingMessage", this::rolling);
        router.on("interface/front/productData/details/getMessageAllCount", (req, s) -> Reply.ok(OK, count(0)));
        router.on("interface/front/product/details/getShopQuantity", (req, s) -> {
            int n = 0;
            for (JsonObject g : cart(customer(req, s))) {
                n += num(g, "quantity");
            }
            return Reply.ok(OK, count(n));
        });
        router.on("user/account/v0/position/app", (req, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("hasPosition", true);
            return Reply.ok(OK, o);
        });
        router.on("visit/v0/createVisitHistory/app", (req, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId("visit-"));
            return Reply.ok(OK, o);
        });
        router.on("visit/v0/updVisitHistoryHeartbeat/app", (req, s) -> Reply.ok(OK, true));
        router.on("interface/front/productData/details/toProductShare", (req, s) -> withProduct(req, p -> Reply.ok(OK, share(p))));
        // The appinteface back end answers "0" (its callers check "0"); a link share gets no poster.
        router.on("appinteface/appshare/doAppShare", (req, s) -> withProduct(req, p -> {
            JsonObject o = new JsonObject();
            o.addProperty("productUrl", req.param("productUrl", share(p).get("toUrl").getAsString()));
            if (!"productShare".equals(req.param("shareType", ""))) {
                o.addProperty("posterImgPath", server + "/files/poster-" + str(p, "productUuid") + ".png");
            }
            return Reply.ok("0", o);
        }));
        router.on("xiaoNengApi/getProductInfo", (req, s) -> {
            JsonObject p = products.get(req.param("itemid", ""));
            if (p == null) {
                return Reply.fail(FAIL, "商品不存在");
            }
            JsonObject card = new JsonObject();
            card.addProperty("itemid", str(p, "productUuid"));
            card.addProperty("itemname", str(p, "productName"));
            card.addProperty("itemimage", str(p, "productImg"));
            card.addProperty("itemprice", str(p, "price"));
            return Reply.ok(OK, card);
        });

        // comments
        router.on("evaluation/v0/evaluationsForProduct/app", this::evaluations);
        router.on("interface/front/productData/details/getProductCommentDetails", this::commentDetails);
        router.on("interface/front/productData/details/getProductCommentProfile", this::commentProfile);
        router.on("interface/front/productData/details/addCommentGoodNumber", this::thumbUp);

        // cart
        router.on("interface/front/product/details/addOrBuyProduct", this::addOrBuy);
        router.on("interface/front/productData/H5/details/addOrBuyProducts/app", this::addOrBuy);
        router.on("products/shop/v0/getProducts/app", this::cartList);
        router.on("products/shop/v0/checkedDetails/app", this::checkGroups);
        router.on("products/shop/v0/detailQuantity/app", this::groupQuantity);
        router.on("products/shop/v0/updQuantity/app", this::setQuantity);
        router.on("products/shop/v0/deleteProducts/app", this::deleteGroups);
        router.on("products/shop/v0/moveToCollection/app", this::moveToCollection);
        router.on("products/shop/v0/saveUserPromotionRel/app", (req, s) -> extras(req, s, true));
        router.on("products/shop/v0/delUserPromotionRel/app", (req, s) -> extras(req, s, false));
        router.on("products/shop/v0/getSettlementUrl/app", this::settlementUrl);
        router.on("products/shop/v0/getRecommendedsForYou/app", (req, s) -> {
            List<JsonObject> all = new ArrayList<>(products.values());
            all.sort(Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject p : all.subList(0, Math.min(6, all.size()))) {
                out.add(card(p));
            }
            return Reply.ok(OK, out);
        });

        // nearby stores
        router.on("appinterface/appsuppliercontroller/searchSupplierProductList", this::nearby);
    }

    // ------------------------------------------------------------------ categories and search

    private Reply levelOne(Request req) {
        String parent = req.param("parentUuid", "");
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(arr(seed, "categories"))) {
            if (parent.isEmpty() || parent.equals(str(c, "parentUuid"))) {
                out.add(c);
            }
        }
        return Reply.ok(OK, out);
    }

    private JsonArray section(String name, String key) {
        JsonObject o = seed.has(name) ? seed.getAsJsonObject(name) : new JsonObject();
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private Reply recommendProducts(Request req, State s) {
        List<JsonObject> found = new ArrayList<>();
        String category = req.param("levelOneCategoryUuid", "");
        for (JsonObject p : products.values()) {
            if (inCategories(p, category)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed());
        return Reply.ok(OK, page(found, req));
    }

    /**
     * The search: products in any of categoryUuids (comma separated), whose name, description or
     * brand holds the keyword, of the brand, within minPrice..maxPrice (either may be blank);
     * sorted by price (sortByPrice asc|desc), sales (sortBySales), comment count (sortByComment)
     * or else the catalogue's own order (综合). A keyword goes into the customer's search history.
     */
    private Reply searchProducts(Request req, State s) {
        String keyword = req.param("keyword", "").trim();
        if (!keyword.isEmpty()) {
            List<String> history = searchHistory.computeIfAbsent(customer(req, s), k -> new ArrayList<>());
            history.remove(keyword);
            history.add(0, keyword);
        }
        List<JsonObject> found = matching(req.param("categoryUuids", ""), keyword);
        String brand = req.param("brand", "");
        BigDecimal min = decimal(req.param("minPrice", ""));
        BigDecimal max = decimal(req.param("maxPrice", ""));
        List<JsonObject> filtered = new ArrayList<>();
        for (JsonObject p : found) {
            BigDecimal price = decimal(str(p, "price"));
            if (!brand.isEmpty() && !brand.equals(str(p, "brand"))) {
                continue;
            }
            if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) {
                continue;
            }
            filtered.add(p);
        }
        String byPrice = req.param("sortByPrice", "");
        if ("asc".equals(byPrice)) {
            filtered.sort(Comparator.comparing((JsonObject p) -> decimal(str(p, "price"))));
        } else if ("desc".equals(byPrice)) {
            filtered.sort(Comparator.comparing((JsonObject p) -> decimal(str(p, "price"))).reversed());
        } else if (!req.param("sortBySales", "").isEmpty()) {
            filtered.sort(Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed());
        } else if (!req.param("sortByComment", "").isEmpty()) {
            filtered.sort(Comparator.comparingInt((JsonObject p) -> objects(arr(p, "comments")).size()).reversed());
        }
        return Reply.ok(OK, page(filtered, req));
    }

    private List<JsonObject> matching(String categoryUuids, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        String kw = keyword.toLowerCase(Locale.ROOT);
        for (JsonObject p : products.values()) {
            if (!categoryUuids.isEmpty() && !inCategories(p, categoryUuids)) {
                continue;
            }
            if (!kw.isEmpty()) {
                String text = (str(p, "productName") + " " + str(p, "description") + " " + str(p, "brand")).toLowerCase(Locale.ROOT);
                if (!text.contains(kw)) {
                    continue;
                }
            }
            out.add(p);
        }
        return out;
    }

    private static boolean inCategories(JsonObject p, String categoryUuids) {
        Set<String> wanted = new HashSet<>(Arrays.asList(categoryUuids.split(",")));
        for (String c : strings(arr(p, "categories"))) {
            if (wanted.contains(c)) {
                return true;
            }
        }
        return false;
    }

    /** {list, total}: the page pageNum (from 1) of pageSize products, as search result cards. */
    private JsonObject page(List<JsonObject> found, Request req) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            list.add(card(found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", found.size());
        return o;
    }

    /** A product as the lists show it (search, categories, recommendations). */
    private JsonObject card(JsonObject p) {
        JsonObject c = new JsonObject();
        c.addProperty("productUuid", str(p, "productUuid"));
        c.addProperty("productName", str(p, "productName"));
        c.addProperty("description", str(p, "description"));
        c.addProperty("productImg", str(p, "productImg"));
        c.addProperty("unityPrice", str(p, "price"));
        c.addProperty("unityPriceMark", "统一价");
        c.addProperty("unityPriceState", "1");
        c.addProperty("priceType", "0");
        c.addProperty("detailType", str(p, "detailType"));
        c.addProperty("liveStatus", "0");
        c.addProperty("haveVideoFlag", "0");
        c.addProperty("productBuyCount", String.valueOf(num(p, "sales")));
        JsonArray promotions = new JsonArray();
        for (JsonObject pr : objects(arr(p, "promotions"))) {
            JsonObject g = new JsonObject();
            g.addProperty("typeName", str(pr, "typeName"));
            g.addProperty("groupTitle", str(pr, "groupTitle"));
            promotions.add(g);
        }
        c.add("promotions", promotions);
        return c;
    }

    /** The level-three categories of the matching products, under their section's name. */
    private Reply categoryTags(Request req, State s) {
        Set<String> present = new HashSet<>();
        for (JsonObject p : matching(req.param("categoryUuids", ""), req.param("keyword", "").trim())) {
            present.addAll(strings(arr(p, "categories")));
        }
        JsonArray out = new JsonArray();
        JsonObject all = seed.has("subCategories") ? seed.getAsJsonObject("subCategories") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            for (JsonObject sectionBean : objects(e.getValue().getAsJsonArray())) {
                JsonArray three = new JsonArray();
                for (JsonObject c : objects(arr(sectionBean, "subCategoryList"))) {
                    if (present.contains(str(c, "categoryUuid"))) {
                        JsonObject t = new JsonObject();
                        t.addProperty("categoryName", str(c, "categoryName"));
                        t.addProperty("categoryUuid", str(c, "categoryUuid"));
                        three.add(t);
                    }
                }
                if (three.size() > 0) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("categoryName", str(sectionBean, "categoryName"));
                    tag.add("levelThreeCategoryList", three);
                    out.add(tag);
                }
            }
        }
        return Reply.ok(OK, out);
    }

    private Reply brands(Request req, State s) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject p : matching(req.param("categoryUuids", ""), req.param("keyword", "").trim())) {
            if (!str(p, "brand").isEmpty()) {
                names.add(str(p, "brand"));
            }
        }
        JsonArray out = new JsonArray();
        for (String n : names) {
            JsonObject b = new JsonObject();
            b.addProperty("brandName", n);
            b.addProperty("brandUuid", "brand-" + Integer.toHexString(n.hashCode()));
            out.add(b);
        }
        return Reply.ok(OK, out);
    }

    private Reply history(Request req, State s) {
        return Reply.ok(OK, keywords(searchHistory.getOrDefault(customer(req, s), new ArrayList<>()), req));
    }

    private static JsonArray keywords(List<String> words, Request req) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 8));
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(words.size(), pageNum * pageSize); i++) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", words.get(i));
            out.add(k);
        }
        return out;
    }

    // ------------------------------------------------------------------ product details

    private interface ProductReply {
        Reply with(JsonObject product) throws Exception;
    }

    private Reply withProduct(Request req, ProductReply reply) throws Exception {
        JsonObject p = products.get(req.anyOf("productUuid", "product"));
        if (p == null) {
            return Reply.fail(FAIL, "商品已下架");
        }
        return reply.with(p);
    }

    /** Name, number, state, tab titles, prices, promotions and the story modules of a product. */
    private Reply productData(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            JsonObject o = new JsonObject();
            o.addProperty("productName", str(p, "productName"));
            o.addProperty("productNo", str(p, "productNo"));
            o.addProperty("serviceDesc", str(p, "serviceDesc"));
            o.addProperty("commentTag", "comment");
            o.addProperty("state", str(p, "state").isEmpty() ? "1" : str(p, "state"));
            o.addProperty("stateInfo", str(p, "stateInfo"));
            JsonArray titles = new JsonArray();
            titles.add(title("商品评价", "comment"));
            JsonObject story = p.has("story") ? p.getAsJsonObject("story") : new JsonObject();
            String[][] modules = {{"detail", "商品简介"}, {"research", "设计故事"}, {"technology", "技术故事"}, {"brand", "品牌故事"}};
            for (String[] m : modules) {
                if (story.has(m[0])) {
                    JsonObject mod = new JsonObject();
                    mod.addProperty("tag", m[0]);
                    mod.addProperty("title", m[1]);
                    mod.add("list", story.get(m[0]));
                    o.add(m[0], mod);
                    titles.add(title(m[1], m[0]));
                }
            }
            titles.add(title("为你推荐", "recommended"));
            o.add("titleBar", titles);
            JsonObject price = new JsonObject();
            price.addProperty("type", 1);
            price.add("retailPrice", priceItem("零售价", str(p, "retailPrice")));
            price.add("memberPrice", priceItem("会员价", str(p, "price")));
            o.add("price", price);
            JsonObject promotions = new JsonObject();
            if (p.has("domesticPurchase")) {
                promotions.add("domesticPurchase", p.get("domesticPurchase"));
            }
            o.add("promotions", promotions);
            return Reply.ok(OK, o);
        });
    }

    private static JsonObject title(String label, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("label", label);
        t.addProperty("name", name);
        return t;
    }

    private static JsonObject priceItem(String name, String price) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("price", price);
        return t;
    }

    private Reply previewImages(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            JsonArray images = new JsonArray();
            List<String> urls = strings(arr(p, "images"));
            if (urls.isEmpty()) {
                urls = Arrays.asList(str(p, "productImg"));
            }
            for (String u : urls) {
                JsonObject i = new JsonObject();
                i.addProperty("bigImageUrl", u);
                images.add(i);
            }
            JsonObject o = new JsonObject();
            o.add("images", images);
            if (!str(p, "videoUrl").isEmpty()) {
                o.addProperty("videoUrl", str(p, "videoUrl"));
                o.addProperty("videoCover", str(p, "videoCover"));
            }
            return Reply.ok(OK, o);
        });
    }

    private Reply baseInfo(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            JsonObject o = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("detailType", str(p, "detailType"));
            data.addProperty("issueNo", str(p, "issueNo"));
            data.addProperty("publicationType", str(p, "publicationType"));
            o.add("productData", data);
            o.addProperty("buyCount", String.valueOf(num(p, "sales")));
            o.addProperty("liveStatus", "0");
            o.addProperty("haveVideoFlag", "0");
            return Reply.ok(OK, o);
        });
    }

    private Reply collect(Request req, State s, boolean add) throws Exception {
        return withProduct(req, p -> {
            Set<String> set = collected(customer(req, s));
            if (add) {
                set.add(str(p, "productUuid"));
            } else {
                set.remove(str(p, "productUuid"));
            }
            return Reply.envelope(OK, add ? "收藏成功" : "已取消收藏", true);
        });
    }

    /**
     * The product's promotions for a quantity. A 满减 (PMJ) promotion's subtitle says whether the
     * quantity reaches its threshold ("minCount"). The add-on items the customer last chose for a
     * promotion are answered checked ("1"), the others it could choose unchecked ("0").
     */
    private Reply promotions(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            int count = Math.max(1, req.intParam("buyCount", 1));
            JsonArray list = new JsonArray();
            for (JsonObject pr : objects(arr(p, "promotions"))) {
                JsonObject copy = pr.deepCopy();
                List<String> chosen = picks.get(customer(req, s) + "/" + str(p, "productUuid") + "/" + str(pr, "pid"));
                for (String side : new String[]{"p", "c"}) {
                    for (JsonObject item : objects(chosen == null ? null : arr(copy.getAsJsonObject("itemGroup"), side))) {
                        if ("0".equals(str(item, "check")) || "1".equals(str(item, "check"))) {
                            item.addProperty("check", chosen.contains(str(item, "id")) ? "1" : "0");
                        }
                    }
                }
                copy.remove("minCount");
                copy.remove("discount");
                copy.remove("addOnPrice");
                if ("PMJ".equals(str(pr, "type"))) {
                    int min = num(pr, "minCount");
                    copy.addProperty("groupSubTitle", count >= min
                            ? "已满" + min + "件，立减" + str(pr, "discount") + "元"
                            : "再买" + (min - count) + "件，立减" + str(pr, "discount") + "元");
                }
                list.add(copy);
            }
            JsonObject o = new JsonObject();
            o.add("promotions", list);
            return Reply.ok(OK, o);
        });
    }

    /** A promotion's titles for the chosen add-on items: how many are chosen and what they add. */
    private Reply promotionForSelection(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            JsonObject promotion = null;
            for (JsonObject pr : objects(arr(p, "promotions"))) {
                if (str(pr, "pid").equals(req.param("promotionId", ""))) {
                    promotion = pr;
                }
            }
            if (promotion == null) {
                return Reply.fail(FAIL, "活动已结束");
            }
            List<String> chosen = new ArrayList<>();
            for (String id : req.param("selProductUuids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    chosen.add(id.trim());
                }
            }
            picks.put(customer(req, s) + "/" + str(p, "productUuid") + "/" + str(promotion, "pid"), chosen);
            JsonObject info = new JsonObject();
            JsonObject pr = new JsonObject();
            pr.addProperty("groupTitle", str(promotion, "groupTitle"));
            pr.addProperty("groupSubTitle", chosen.isEmpty() ? str(promotion, "groupSubTitle") : "已选" + chosen.size() + "件");
            info.add("promotion", pr);
            return Reply.ok(OK, info);
        });
    }

    private Reply buyOptions(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            JsonObject options = p.has("options") ? p.getAsJsonObject("options").deepCopy() : new JsonObject();
            if (!options.has("division")) {
                options.addProperty("division", str(p, "storeUuid"));
            }
            // the choices already made for a cart group are shown checked
            JsonObject group = group(customer(req, s), req.param("groupId", ""));
            if (group != null && options.has("accessory")) {
                Set<String> chosen = new HashSet<>();
                for (JsonObject a : objects(arr(group, "accessory"))) {
                    chosen.add(str(a, "id"));
                }
                for (JsonObject acc : objects(options.getAsJsonArray("accessory"))) {
                    for (JsonObject item : objects(arr(acc, "items"))) {
                        item.addProperty("isChecked", chosen.contains(str(item, "productId")) ? "true" : "false");
                    }
                }
            }
            return Reply.ok(OK, options);
        });
    }

    private Reply news(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            List<JsonObject> all = objects(arr(p, "news"));
            int size = Math.max(1, req.intParam("size", 5));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("hasMore", page * size < all.size());
            return Reply.ok(OK, o);
        });
    }

    private Reply recommendList(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            int size = Math.max(1, req.intParam("size", 6));
            List<String> cats = strings(arr(p, "categories"));
            JsonArray list = new JsonArray();
            for (JsonObject other : products.values()) {
                if (list.size() >= size) {
                    break;
                }
                if (other == p || cats.isEmpty() || !inCategories(other, cats.get(0))) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("productUuid", str(other, "productUuid"));
                r.addProperty("imgUrl", str(other, "productImg"));
                r.addProperty("name", str(other, "productName"));
                r.addProperty("price", str(other, "price"));
                r.addProperty("detailType", str(other, "detailType"));
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tag", "recommended");
            o.addProperty("title", "为你推荐");
            o.add("list", list);
            return Reply.ok(OK, o);
        });
    }

    private Reply rolling(Request req, State s) {
        JsonObject o = new JsonObject();
        for (JsonObject p : products.values()) {
            if (str(p, "productNo").equals(req.param("skuNo", "")) && num(p, "sales") > 0) {
                o.addProperty("avatar", "");
                o.addProperty("title", "已有" + num(p, "sales") + "人购买");
                o.addProperty("mode", "2");
            }
        }
        return Reply.ok(OK, o);
    }

    private JsonObject share(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("toUrl", server + "/h5/product/" + str(p, "productUuid"));
        o.addProperty("titleText", str(p, "productName"));
        o.addProperty("titleCon", str(p, "description"));
        o.addProperty("imgUrl", str(p, "productImg"));
        return o;
    }

    // ------------------------------------------------------------------ comments

    /** The product's reviews, by time (sort asc|desc), pageNum from 0. */
    private Reply evaluations(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            List<JsonObject> all = objects(arr(p, "comments"));
            all.sort(Comparator.comparing((JsonObject c) -> str(c, "time")));
            if ("desc".equals(req.param("sort", "asc"))) {
                java.util.Collections.reverse(all);
            }
            int pageNum = Math.max(0, req.intParam("pageNum", 0));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            JsonArray comments = new JsonArray();
            for (int i = pageNum * pageSize; i < Math.min(all.size(), (pageNum + 1) * pageSize); i++) {
                JsonObject c = all.get(i);
                JsonObject out = new JsonObject();
                out.addProperty("imageUrl", str(c, "avatar"));
                out.addProperty("nickName", str(c, "customerName"));
                out.addProperty("productScore", str(c, "score"));
                out.addProperty("content", str(c, "textContent"));
                comments.add(out);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("comments", comments);
            return Reply.ok(OK, o);
        });
    }

    /** The reviews under a tag ("" = all), page from 1, with the thumbs-up counts. */
    private Reply commentDetails(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            String tag = req.param("classification", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : objects(arr(p, "comments"))) {
                if (tag.isEmpty() || strings(arr(c, "tags")).contains(tag)) {
                    all.add(c);
                }
            }
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            Set<String> mine = thumbs.getOrDefault(customer(req, s), new HashSet<>());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject c = all.get(i).deepCopy();
                c.remove("tags");
                c.remove("avatar");
                c.remove("score");
                c.addProperty("goodState", mine.contains(str(c, "id")) ? "1" : "0");
                list.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("comment", list);
            o.addProperty("total", all.size());
            return Reply.ok(OK, o);
        });
    }

    private Reply commentProfile(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            Map<String, Integer> byTag = new LinkedHashMap<>();
            List<JsonObject> all = objects(arr(p, "comments"));
            for (JsonObject c : all) {
                for (String t : strings(arr(c, "tags"))) {
                    byTag.merge(t, 1, Integer::sum);
                }
            }
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, Integer> e : byTag.entrySet()) {
                JsonObject t = new JsonObject();
                t.addProperty("name", e.getKey());
                t.addProperty("total", String.valueOf(e.getValue()));
                tags.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(all.size()));
            o.add("classifications", tags);
            return Reply.ok(OK, o);
        });
    }

    private Reply thumbUp(Request req, State s) throws Exception {
        return withProduct(req, p -> {
            String id = req.param("id", "");
            for (JsonObject c : objects(arr(p, "comments"))) {
                if (str(c, "id").equals(id)) {
                    Set<String> mine = thumbs.computeIfAbsent(customer(req, s), k -> new HashSet<>());
                    if (!mine.add(id)) {
                        return Reply.fail(FAIL, "已经点过赞了");
                    }
                    c.addProperty("goodNumber", num(c, "goodNumber") + 1);
                    return Reply.ok(OK, true);
                }
            }
            return Reply.fail(FAIL, "评论不存在");
        });
    }

    // ------------------------------------------------------------------ cart

    private List<JsonObject> cart(String customer) {
        return carts.computeIfAbsent(customer, k -> new ArrayList<>());
    }

    private JsonObject group(String customer, String id) {
        for (JsonObject g : cart(customer)) {
            if (str(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Adds to the cart (isQuick false) or makes the quick-buy line (isQuick true). With a groupId
     * and type SHOP_CART the chosen options replace those of that cart group. A product that is
     * not sold in the customer's area answers "800".
     */
    private Reply addOrBuy(Request req, State s) {
        String customer = customer(req, s);
        JsonObject p = products.get(req.anyOf("product", "productUuid"));
        if (p == null) {
            return Reply.fail(FAIL, "商品不存在");
        }
        if ("2".equals(str(p, "state"))) {
            return Reply.fail(NOT_SOLD_HERE, "该商品在此区域不可售");
        }
        if ("3".equals(str(p, "state")) || "0".equals(str(p, "stock"))) {
            return Reply.fail(FAIL, "暂时无法购买该商品");
        }
        int count = Math.max(1, req.intParam("buyCount", 1));
        JsonElement accessory = req.json != null && req.json.isJsonObject() && req.json.getAsJsonObject().has("accessory")
                ? req.json.getAsJsonObject().get("accessory") : new JsonArray();
        JsonElement promotions = req.json != null && req.json.isJsonObject() && req.json.getAsJsonObject().has("promotions")
                ? req.json.getAsJsonObject().get("promotions") : new JsonArray();
        if ("true".equals(req.param("isQuick", "false"))) {
            JsonObject line = new JsonObject();
            line.addProperty("productUuid", str(p, "productUuid"));
            line.addProperty("productNum", count);
            line.addProperty("storeUuid", str(p, "storeUuid"));
            line.addProperty("specName", specs(p, accessory));
            quickLines.put(customer, line);
            return Reply.ok(OK, true);
        }
        String groupId = req.param("groupId", "");
        JsonObject existing = group(customer, groupId);
        if (existing != null && "SHOP_CART".equals(req.param("type", ""))) {
            existing.add("accessory", accessory);
            existing.add("promotions", promotions);
            existing.addProperty("specs", specs(p, accessory));
            return Reply.ok(OK, true);
        }
        String type = setPromotion(p) != null ? "PTC" : "DEFAULT";
        for (JsonObject g : cart(customer)) {
            if (str(g, "productUuid").equals(str(p, "productUuid")) && g.get("accessory").equals(accessory)) {
                g.addProperty("quantity", num(g, "quantity") + count);
                return Reply.ok(OK, true);
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", "g" + (nextGroup++));
        g.addProperty("type", type);
        g.addProperty("productUuid", str(p, "productUuid"));
        g.addProperty("quantity", count);
        g.addProperty("checked", true);
        g.add("accessory", accessory);
        g.add("promotions", promotions);
        g.addProperty("specs", specs(p, accessory));
        g.add("extras", new JsonArray());
        cart(customer).add(g);
        return Reply.ok(OK, true);
    }

    private static JsonObject setPromotion(JsonObject p) {
        for (JsonObject pr : objects(arr(p, "promotions"))) {
            if ("PTC".equals(str(pr, "type"))) {
                return pr;
            }
        }
        return null;
    }

    private static String specs(JsonObject p, JsonElement accessory) {
        List<String> names = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        if (accessory != null && accessory.isJsonArray()) {
            for (JsonObject a : objects(accessory.getAsJsonArray())) {
                ids.add(str(a, "id"));
            }
        }
        JsonObject options = p.has("options") ? p.getAsJsonObject("options") : new JsonObject();
        for (JsonObject acc : objects(arr(options, "accessory"))) {
            for (JsonObject item : objects(arr(acc, "items"))) {
                if (ids.contains(str(item, "productId"))) {
                    names.add(str(item, "name"));
                }
            }
        }
        return String.join("，", names);
    }

    /**
     * The cart, one entry per seller: its groups with products, quantities and check state, and
     * the amounts of the checked products: totalAmt = Σ price × quantity − discounts, discountAmt =
     * the 满减 discounts reached, voucherAmt = 0.
     */
    private Reply cartList(Request req, State s) {
        String customer = customer(req, s);
        Map<String, JsonObject> bySeller = new LinkedHashMap<>();
        Map<String, BigDecimal[]> amounts = new HashMap<>();
        for (JsonObject g : cart(customer)) {
            JsonObject p = products.get(str(g, "productUuid"));
            if (p == null) {
                continue;
            }
            JsonObject store = store(str(p, "storeUuid"));
            String sellerId = str(store, "id");
            JsonObject seller = bySeller.get(sellerId);
            if (seller == null) {
                seller = new JsonObject();
                seller.addProperty("id", sellerId);
                seller.addProperty("flag", str(store, "flag"));
                seller.addProperty("icon", str(store, "icon"));
                seller.addProperty("name", str(store, "name"));
                seller.addProperty("type", str(store, "type"));
                seller.add("groups", new JsonArray());
                bySeller.put(sellerId, seller);
                amounts.put(sellerId, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            }
            seller.getAsJsonArray("groups").add(item(g, p, amounts.get(sellerId)));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : bySeller.entrySet()) {
            BigDecimal[] a = amounts.get(e.getKey());
            e.getValue().addProperty("totalAmt", money(a[0].subtract(a[1])));
            e.getValue().addProperty("discountAmt", money(a[1]));
            e.getValue().addProperty("voucherAmt", "0.00");
            out.add(e.getValue());
        }
        return Reply.ok(OK, out);
    }

    /** One cart group as the app reads it; adds its checked goods and discount to amounts. */
    private JsonObject item(JsonObject g, JsonObject p, BigDecimal[] amounts) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(g, "id"));
        item.addProperty("type", str(g, "type"));
        boolean checked = g.get("checked").getAsBoolean();
        int quantity = num(g, "quantity");
        BigDecimal price = decimal(str(p, "price"));
        JsonArray productsOut = new JsonArray();
        productsOut.add(cartProduct(g, p, quantity, checked));
        BigDecimal goods = checked ? price.multiply(BigDecimal.valueOf(quantity)) : BigDecimal.ZERO;
        JsonObject set = "PTC".equals(str(g, "type")) ? setPromotion(p) : null;
        if (set != null) {
            item.addProperty("typeName", str(set, "typeName"));
            item.addProperty("groupTitle", str(set, "groupTitle"));
            item.addProperty("groupBuyCount", String.valueOf(quantity));
            for (JsonObject member : objects(arr(set.getAsJsonObject("itemGroup"), "c"))) {
                JsonObject mp = products.get(str(member, "id"));
                if (mp != null) {
                    productsOut.add(cartProduct(g, mp, quantity, checked));
                    if (checked) {
                        goods = goods.add(decimal(str(member, "price")).multiply(BigDecimal.valueOf(quantity)));
                    }
                }
            }
        }
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject pr : objects(arr(p, "promotions"))) {
            if ("PMJ".equals(str(pr, "type"))) {
                item.addProperty("type", "PMJ");
                item.addProperty("typeName", str(pr, "typeName"));
                item.addProperty("groupTitle", str(pr, "groupTitle"));
                int min = num(pr, "minCount");
                boolean reached = checked && quantity >= min;
                item.addProperty("groupSubTitle", reached ? "已满" + min + "件，已减" + str(pr, "discount") + "元"
                        : "满" + min + "件减" + str(pr, "discount") + "元");
                if (reached) {
                    discount = discount.add(decimal(str(pr, "discount")));
                }
            }
            if ("PJJG".equals(str(pr, "type"))) {
                JsonArray extras = new JsonArray();
                Set<String> chosen = new HashSet<>(strings(arr(g, "extras")));
                for (JsonObject c : objects(arr(pr.getAsJsonObject("itemGroup"), "c"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("id", str(c, "id"));
                    e.addProperty("parentId", str(g, "id"));
                    e.addProperty("name", str(c, "name"));
                    e.addProperty("image", str(c, "image"));
                    e.addProperty("type", "PJJG");
                    e.addProperty("price", "￥" + str(c, "price"));
                    e.addProperty("check", chosen.contains(str(c, "id")) ? "1" : "0");
                    extras.add(e);
                    if (checked && chosen.contains(str(c, "id"))) {
                        goods = goods.add(decimal(str(c, "price")));
                    }
                }
                item.add("itemList", extras);
            }
        }
        item.add("products", productsOut);
        item.addProperty("isCheck", checked);
        amounts[0] = amounts[0].add(goods);
        amounts[1] = amounts[1].add(discount);
        return item;
    }

    private static JsonObject cartProduct(JsonObject g, JsonObject p, int quantity, boolean checked) {
        JsonObject line = new JsonObject();
        line.addProperty("groupId", str(g, "id"));
        line.addProperty("productId", str(p, "productUuid"));
        line.addProperty("productName", str(p, "productName"));
        line.addProperty("productImg", str(p, "productImg"));
        line.addProperty("specs", str(g, "specs"));
        line.addProperty("price", "￥" + thousands(decimal(str(p, "price"))));
        line.addProperty("quantity", String.valueOf(quantity));
        line.addProperty("checked", checked);
        return line;
    }

    /** The checked groups become exactly groupIds (comma separated; "" = none). */
    private Reply checkGroups(Request req, State s) {
        Set<String> ids = new HashSet<>(Arrays.asList(req.param("groupIds", "").split(",")));
        for (JsonObject g : cart(customer(req, s))) {
            g.addProperty("checked", ids.contains(str(g, "id")));
        }
        return Reply.ok(OK, true);
    }

    private Reply groupQuantity(Request req, State s) {
        JsonObject g = group(customer(req, s), req.param("groupId", ""));
        if (g == null) {
            return Reply.fail(FAIL, "购物车中没有该商品");
        }
        return changeQuantity(g, req.intParam("quantity", 0));
    }

    private Reply setQuantity(Request req, State s) {
        JsonObject g = group(customer(req, s), req.param("id", ""));
        if (g == null) {
            return Reply.fail(FAIL, "购物车中没有该套餐");
        }
        return changeQuantity(g, req.intParam("groupBuyCount", 0));
    }

    private Reply changeQuantity(JsonObject g, int quantity) {
        if (quantity < 1) {
            return Reply.fail(FAIL, "数量不能少于1件");
        }
        JsonObject p = products.get(str(g, "productUuid"));
        int stock = p == null || str(p, "stock").isEmpty() ? Integer.MAX_VALUE : num(p, "stock");
        if (quantity > stock) {
            return Reply.fail(FAIL, "库存不足");
        }
        g.addProperty("quantity", quantity);
        return Reply.ok(OK, true);
    }

    private Reply deleteGroups(Request req, State s) {
        Set<String> ids = new HashSet<>(Arrays.asList(req.param("groupIds", "").split(",")));
        cart(customer(req, s)).removeIf(g -> ids.contains(str(g, "id")));
        return Reply.ok(OK, true);
    }

    /** The products (ids) move from the cart (their groups, orgUuids) into the collection. */
    private Reply moveToCollection(Request req, State s) {
        String customer = customer(req, s);
        Set<String> productIds = new HashSet<>(Arrays.asList(req.param("ids", "").split(",")));
        Set<String> groupIds = new HashSet<>(Arrays.asList(req.param("orgUuids", "").split(",")));
        collected(customer).addAll(productIds);
        cart(customer).removeIf(g -> groupIds.contains(str(g, "id")) && productIds.contains(str(g, "productUuid")));
        return Reply.ok(OK, true);
    }

    private Reply extras(Request req, State s, boolean add) {
        JsonObject g = group(customer(req, s), req.param("id", ""));
        if (g == null) {
            return Reply.fail(FAIL, "购物车中没有该商品");
        }
        Set<String> chosen = new LinkedHashSet<>(strings(arr(g, "extras")));
        for (String id : req.param("productIds", "").split(",")) {
            if (add) {
                chosen.add(id);
            } else {
                chosen.remove(id);
            }
        }
        JsonArray out = new JsonArray();
        chosen.forEach(out::add);
        g.add("extras", out);
        return Reply.ok(OK, true);
    }

    /**
     * Where the checked goods of a seller are settled: the order confirmation ("toBuyForSelfUrl");
     * a store's own shop (storeType "300") may also order for a customer ("toBuyForCustomerUrl").
     */
    private Reply settlementUrl(Request req, State s) {
        String storeId = req.param("storeId", "");
        boolean any = false;
        for (JsonObject g : cart(customer(req, s))) {
            JsonObject p = products.get(str(g, "productUuid"));
            if (p != null && g.get("checked").getAsBoolean() && storeId.equals(str(store(str(p, "storeUuid")), "id"))) {
                any = true;
            }
        }
        JsonObject o = new JsonObject();
        if (!any) {
            // nothing of this seller is checked: nowhere to settle (the app reads both as empty)
            o.addProperty("toBuyForSelfUrl", "");
            o.addProperty("toBuyForCustomerUrl", "");
            return Reply.envelope(OK, "请选择您要购买的商品", o);
        }
        o.addProperty("toBuyForSelfUrl", "order/check?from=shopcart&store=" + storeId);
        o.addProperty("toBuyForCustomerUrl", "300".equals(req.param("storeType", "")) ? "order/customer?store=" + storeId : "");
        return Reply.ok(OK, o);
    }

    /** For the order area's checkout: the quick-buy line, or the checked cart lines of a store. */
    private JsonArray checkoutLines(String customer, Request req) {
        String who = customer == null || customer.isEmpty() ? GUEST : customer;
        JsonArray out = new JsonArray();
        if ("true".equals(req.param("isQuick", ""))) {
            JsonObject quick = quickLines.get(who);
            if (quick != null) {
                out.add(quick);
            }
            return out;
        }
        for (JsonObject g : cart(who)) {
            JsonObject p = products.get(str(g, "productUuid"));
            if (!settled(g, req)) {
                continue;
            }
            JsonObject line = new JsonObject();
            line.addProperty("productUuid", str(p, "productUuid"));
            line.addProperty("productNum", num(g, "quantity"));
            line.addProperty("storeUuid", str(p, "storeUuid"));
            line.addProperty("specName", str(g, "specs"));
            out.add(line);
        }
        return out;
    }

    /** Whether the cart group is settled by the request: checked, and of the store it names (any when none). */
    private boolean settled(JsonObject g, Request req) {
        JsonObject p = products.get(str(g, "productUuid"));
        String store = req.param("store", req.param("platform", ""));
        return p != null && g.get("checked").getAsBoolean()
                && (store.isEmpty() || store.equals(str(store(str(p, "storeUuid")), "id")));
    }

    /** The order area made orders of the submit: its quick-buy line, or the cart groups it settled, leave. */
    private void ordered(String customer, Request req) {
        String who = customer == null || customer.isEmpty() ? GUEST : customer;
        if ("true".equals(req.param("isQuick", ""))) {
            quickLines.remove(who);
        } else {
            cart(who).removeIf(g -> settled(g, req));
        }
    }

    private JsonObject store(String uuid) {
        for (JsonObject st : objects(arr(seed, "stores"))) {
            if (str(st, "id").equals(uuid)) {
                return st;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("id", uuid);
        none.addProperty("name", uuid);
        none.addProperty("flag", "0");
        none.addProperty("type", "100");
        return none;
    }

    // ------------------------------------------------------------------ nearby stores

    private Reply nearby(Request req, State s) {
        Set<String> brands = new LinkedHashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject p : products.values()) {
            if (!"1".equals(str(store(str(p, "storeUuid")), "flag"))) {
                continue;
            }
            JsonObject product = new JsonObject();
            product.addProperty("productUuid", str(p, "productUuid"));
            product.addProperty("imgUrl", str(p, "productImg"));
            product.addProperty("name", str(p, "productName"));
            product.addProperty("efficacy", str(p, "description"));
            product.addProperty("brandName", str(p, "brand"));
            JsonObject rel = new JsonObject();
            rel.addProperty("price", str(p, "price"));
            JsonObject m = new JsonObject();
            m.add("product", product);
            m.add("productStoreRel", rel);
            list.add(m);
            if (!str(p, "brand").isEmpty()) {
                brands.add(str(p, "brand"));
            }
        }
        JsonObject o = new JsonObject();
        JsonArray b = new JsonArray();
        brands.forEach(b::add);
        o.add("brands", b);
        o.add("products", list);
        return Reply.ok(OK, o);
    }

    // ------------------------------------------------------------------ helpers

    private String customer(Request req, State s) {
        String c = s.customerOf(req);
        return c == null || c.isEmpty() ? GUEST : c;
    }

    private Set<String> collected(String customer) {
        return collections.computeIfAbsent(customer, k -> new LinkedHashSet<>());
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    static BigDecimal decimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text.trim().replace("￥", "").replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String thousands(BigDecimal v) {
        return String.format(Locale.ROOT, "%,.2f", v == null ? BigDecimal.ZERO : v);
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonPrimitive()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String name) {
        try {
            return (int) Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
