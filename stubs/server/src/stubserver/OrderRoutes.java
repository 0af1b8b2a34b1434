// Stand-in server for the app's back ends: the Mine tab, orders (checkout, lists, cancel, receipt, refunds, returns, exchanges, invoices, logistics) and delivery addresses, on the data of orders-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The order area's endpoints. The seed is stubs/server/orders-seed.json (or the file the system
 * property {@code stubserver.ordersSeed} names): the shared catalogue (stores, products, the area
 * tree, cities, companies) and a template of one customer's data (addresses, invoice heads, orders,
 * after-sale orders, history, collections, settings). Every customer starts from a copy of that
 * template the first time it calls, and its changes stay its own; a customer with an account (State
 * service {@value AccountRoutes#ACCOUNT_SERVICE}) gets its own name and phone in place of the template's
 * contact.
 *
 * <p>Orders move through WAIT_PAY -> WAIT_DELIVERY (paid; the cashier page is outside the app) ->
 * WAIT_RECEIVE (shipped: deliveries) -> FINISHED (every shipped line received), or to CANCELLED.
 * The actions an order offers follow its state (see {@link #buttons}). Checkout builds orders from
 * the caller's checkout lines: the shop area's cart when it offers one (State service
 * {@value #CHECKOUT_SERVICE}, a {@code BiFunction<String customer, Request, JsonArray lines>}),
 * else the seed's "cart"; after a submit it tells the shop (State service {@value #ORDERED_SERVICE}).
 * The shop area's catalogue (shop-seed.json) joins this one. Success code "0".
 */
public final class OrderRoutes implements Routes {

    /** State service the shop area may offer: (customer, confirm/submit request) -> the lines to order. */
    public static final String CHECKOUT_SERVICE = "checkout.lines";
    /**
     * State service the shop area may offer: a {@code BiConsumer<String customer, Request>} told
     * that the lines of that submit request (the same ones CHECKOUT_SERVICE gave) became orders, so
     * they can leave the cart.
     */
    public static final String ORDERED_SERVICE = "checkout.ordered";
    /** State service this area offers: a {@code Supplier<String>} of the customer service's chat session id. */
    public static final String KEFU_SERVICE = "kefu.session";

    static final String OK = "0";
    private static final String SUCCESS_MESSAGE = "请求成功";

    private JsonObject seed;
    private State state;
    private final Map<String, JsonObject> customers = new HashMap<>();
    private int counter = 1000;

    @Override
    public void register(Router router, State state) {
        this.state = state;
        seed = State.areaSeed(state.server(), "stubserver.ordersSeed", "orders-seed.json", true);
        addShopCatalogue(state.server());
        state.offer(KEFU_SERVICE, (Supplier<String>) this::kefuSession);
        // Mine tab
        router.on("user/center/v0/components/app", (r, s) -> ok(copy(seed, "components")));
        router.on("user/center/v0/getPersonInfo/app", this::personInfo);
        router.on("user/center/v0/jgCountCollectBrowse/app", this::collectBrowseCount);
        router.on("user/center/v0/getLogisticsInfo/app", this::logisticsInfo);
        router.on("user/center/v0/recommondProducts/app", this::recommendProducts);
        router.on("notice/v0/getModelNotice/app", this::modelNotice);
        router.on("user/center/v0/refreshMyWalletList/app", (r, s) -> ok(copy(seed, "components").getAsJsonObject("myWallet").get("childOrders")));
        router.on("user/center/v0/toAccountSetting/app", (r, s) -> ok(me(r).get("settings")));
        router.on("user/center/v0/saveAccountSetting/app", this::saveSetting);
        router.on("user/center/v0/historyList/app", (r, s) -> ok(me(r).get("history")));
        router.on("user/center/v0/collectionList/app", (r, s) -> ok(me(r).get("collections")));
        router.on("user/center/v0/deleteProduct/app", (r, s) -> removeBy(me(r).getAsJsonArray("history"), "productUuid", r.param("productUuid")));
        router.on("user/center/v0/cancelCollection/app", (r, s) -> removeBy(me(r).getAsJsonArray("collections"), "productUuid", r.param("productUuid")));
        router.on("user/center/v0/jghistoryData/app", (r, s) -> ok(me(r).get("articleHistory")));
        router.on("user/center/v0/jgcollectionData/app", (r, s) -> ok(me(r).get("articleCollections")));
        router.on("user/center/v0/jgDelHistoryData/app", (r, s) -> removeBy(me(r).getAsJsonArray(
                "collection".equals(r.param("type")) ? "articleCollections" : "articleHistory"), "articleUuid", r.param("articleUuid")));
        // order lists and details
        router.on("user/center/v0/moduleOrderTitle/app", (r, s) -> ok(seed.get("orderTitles")));
        router.on("notice/v0/getOrderNotice/app", this::orderNotice);
        router.on("user/center/v0/queryMallOrderList/app", this::orderList);
        router.on("user/center/v0/queryMallOrderDetails/app", this::orderDetails);
        router.on("user/center/v0/queryAfterOrderDetails/app", this::afterSaleDetails);
        router.on("user/center/v0/listCheckAfterSale/app", this::afterSalesOfOrder);
        router.on("evaluation/v0/evaluationsWithOrder/app", this::evaluationOrders);
        router.on("user/center/v0/cancelOrder/app", this::cancelOrder);
        router.on("yunxin/kefu/v0/getToKefuPageInfo/app", this::kefuPage);
        router.on("yunxin/kefu/v0/getOrderInfo/app", this::orderCard);
        router.on("user/center/v0/addressReturnData/app", this::orderAddress);
        router.on("user/center/v0/addressSubmit/app", this::changeOrderAddress);
        // cancel, refund, deliveries, returns, exchanges, outbound records
        router.on("user/center/v0/cancelReturnData/app", this::cancelLines);
        router.on("user/center/v0/cancelDataSubmit/app", this::cancelSubmit);
        router.on("user/center/v0/listRefund/app", this::refundLines);
        router.on("user/center/v0/listRefundSubmit/app", this::refundSubmit);
        router.on("user/center/v0/received/app", this::deliveries);
        router.on("user/center/v0/receivedDetails/app", this::receiptLine);
        router.on("user/center/v0/receivedSubmit/app", this::receiptSubmit);
        router.on("user/center/v0/deliveryDataReturn/app", this::returnLines);
        router.on("user/center/v0/deliveryDataSubmit/app", this::returnSubmit);
        router.on("user/center/v0/change/app", this::exchangeLines);
        router.on("user/center/v0/changeSubmit/app", this::exchangeSubmit);
        router.on("user/center/v0/customerOrder/app", this::outboundRecords);
        router.on("user/center/v0/outbound/app", this::outboundRecord);
        // logistics
        router.on("user/center/v0/checkLogistics/app", this::shipments);
        router.on("user/center/v0/checkLogisticDetails/app", this::shipmentTrack);
        // invoices
        router.on("user/center/v0/vatDataShow/app", this::vatData);
        router.on("user/order/v0/getInvoiceMode/app", this::invoiceModes);
        router.on("user/center/v0/applyInvoice/app", this::applyInvoice);
        router.on("user/center/v0/getAllCompany/app", this::companies);
        router.on("user/order/v0/getInvoiceHistory/app", this::invoiceHeads);
        router.on("user/order/v0/saveInvoiceInfo/app", this::saveInvoiceHead);
        // checkout
        router.on("user/order/v0/confirmOrderList/app", this::confirmOrder);
        router.on("user/order/v0/getOrderPayMode/app", (r, s) -> ok(seed.get("payModes")));
        router.on("user/order/v0/getDeliveryMode/app", (r, s) -> ok(seed.get("deliveryModes")));
        router.on("user/order/v0/doSubmitOrder/app", this::submitOrder);
        // addresses and places
        router.on("user/center/v0/getDeliveryAddress/app", this::defaultAddress);
        router.on("user/center/v0/getDeliveryAddressList/app", (r, s) -> ok(addresses(r)));
        router.on("user/center/v0/saveDeliveryAddress/app", this::saveAddress);
        router.on("user/center/v0/removeDeliveryAddress/app", this::removeAddress);
        router.on("user/center/v0/getPCRSList/app", this::areaChildren);
        router.on("user/center/v0/parseDeliveryInfo/app", this::parseAddressText);
        router.on("user/center/v0/transToLocalAddressInfo/app", this::placeCodes);
        router.on("user/center/v0/getHotCityList/app", (r, s) -> ok(seed.get("hotCities")));
        router.on("user/center/v0/getAllCityList/app", (r, s) -> ok(seed.get("allCities")));
    }

    // ---------------------------------------------------------------- the caller's data

    /** The caller's data, made from the seed's customer template on its first call. */
    private JsonObject me(Request req) {
        String customer = state.customerOf(req);
        if (customer == null || customer.isEmpty()) {
            customer = "anonymous";
        }
        JsonObject data = customers.get(customer);
        if (data == null) {
            data = copy(seed, "customer");
            for (String list : new String[]{"addresses", "invoiceHeads", "orders", "afterSales", "history",
                    "collections", "articleHistory", "articleCollections", "settings", "cart"}) {
                if (!data.has(list)) {
                    data.add(list, "settings".equals(list) ? new JsonObject() : new JsonArray());
                }
            }
            JsonObject account = AccountRoutes.account(state, customer);
            JsonObject own = find(data.getAsJsonArray("addresses"), "isDefault", "1");
            if (account != null && own != null) {
                // the template's own contact (its default address's) is this customer's
                String tel = str(own, "receiverTel");
                for (JsonObject o : objects(data.getAsJsonArray("addresses"))) {
                    giveContact(o, "receiverName", "receiverTel", tel, account);
                }
                for (JsonObject o : objects(data.getAsJsonArray("orders"))) {
                    giveContact(o, "receiverName", "receiverTel", tel, account);
                    giveContact(o.has("invoiceTicket") && o.get("invoiceTicket").isJsonObject()
                            ? o.getAsJsonObject("invoiceTicket") : null, "headerName", "phone", tel, account);
                }
            }
            customers.put(customer, data);
        }
        return data;
    }

    private static void giveContact(JsonObject o, String nameField, String telField, String tel, JsonObject account) {
        if (o != null && tel.equals(str(o, telField))) {
            o.addProperty(nameField, str(account, "realName"));
            o.addProperty(telField, str(account, "mobile"));
        }
    }

    /** The caller's profile: its account's name, certified with an id card; a visitor's without an account. */
    private Reply personInfo(Request req, State s) {
        JsonObject info = copy(seed, "personInfo");
        JsonObject account = AccountRoutes.account(state, state.customerOf(req));
        info.addProperty("realName", account == null ? "游客" : str(account, "realName"));
        info.addProperty("isCertification", String.valueOf(account != null && !str(account, "idCard").isEmpty()));
        return ok(info);
    }

    private JsonArray addresses(Request req) {
        return me(req).getAsJsonArray("addresses");
    }

    private String nextId(String prefix) {
        return prefix + (++counter);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---------------------------------------------------------------- orders: states and views

    static final Map<String, String> STATUS_LABELS = new LinkedHashMap<>();

    static {
        STATUS_LABELS.put("WAIT_PAY", "待付款");
        STATUS_LABELS.put("WAIT_DELIVERY", "待发货");
        STATUS_LABELS.put("WAIT_RECEIVE", "待收货");
        STATUS_LABELS.put("FINISHED", "已完成");
        STATUS_LABELS.put("CANCELLED", "已取消");
    }

    /** The actions an order offers in its state. */
    static JsonArray buttons(JsonObject order, boolean hasAfterSales) {
        JsonArray b = new JsonArray();
        String status = str(order, "status");
        boolean invoiced = order.has("invoiceTicket") && !order.get("invoiceTicket").isJsonNull();
        switch (status) {
            case "WAIT_PAY":
                b.add(button("payment", "去支付", "modules/trading/finance/payment?ids=" + str(order, "id")));
                b.add(button("cancel", "取消订单", ""));
                b.add(button("modifyAddress", "修改地址", ""));
                break;
            case "WAIT_DELIVERY":
                b.add(button("cancel", "取消订单", ""));
                b.add(button("refund", "申请退款", ""));
                b.add(button("modifyAddress", "修改地址", ""));
                break;
            case "WAIT_RECEIVE":
                b.add(button("checkLogistics", "查看物流", ""));
                b.add(button("received", "确认收货", ""));
                break;
            case "FINISHED":
                b.add(button("checkLogistics", "查看物流", ""));
                b.add(button("returnGoods", "退换货", ""));
                b.add(button("goEvaluation", "评价", ""));
                break;
            default:
                b.add(button("checkDetails", "查看详情", ""));
                break;
        }
        if (!invoiced && ("WAIT_DELIVERY".equals(status) || "WAIT_RECEIVE".equals(status) || "FINISHED".equals(status))) {
            b.add(button("applyInvoice", "申请发票", ""));
        }
        if (hasAfterSales) {
            b.add(button("checkAfterSale", "查看售后", ""));
        }
        return b;
    }

    private static JsonObject button(String code, String name, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("url", url);
        return o;
    }

    private JsonObject orderById(Request req, String id) {
        return find(me(req).getAsJsonArray("orders"), "id", id);
    }

    private JsonObject afterSaleById(Request req, String id) {
        return find(me(req).getAsJsonArray("afterSales"), "id", id);
    }

    /** The first object of the list whose field is value (none for a null value). */
    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonObject o : objects(list)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> afterSalesOf(Request req, String orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(me(req).getAsJsonArray("afterSales"))) {
            if (orderId.equals(str(a, "orderId"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** Quantity of a line still to be shipped: ordered less cancelled, refunded and shipped. */
    static int unshipped(JsonObject line) {
        return num(line, "qty") - num(line, "cancelled") - num(line, "refunded") - num(line, "shipped");
    }

    /** productInfo of each of the holder's (order, after-sale or outbound) lines, with its quantity. */
    private static JsonArray products(JsonObject holder) {
        JsonArray products = new JsonArray();
        for (JsonObject line : objects(holder.getAsJsonArray("lines"))) {
            products.add(productInfo(line, num(line, "qty")));
        }
        return products;
    }

    private static String totalQty(JsonObject holder) {
        int total = 0;
        for (JsonObject line : objects(holder.getAsJsonArray("lines"))) {
            total += num(line, "qty");
        }
        return String.valueOf(total);
    }

    private static JsonObject productInfo(JsonObject line, int qty) {
        JsonObject p = new JsonObject();
        p.addProperty("productName", str(line, "productName"));
        p.addProperty("productIntro", str(line, "productIntro"));
        p.addProperty("productPrice", str(line, "price"));
        p.addProperty("productDealQty", String.valueOf(qty));
        p.addProperty("productImage", str(line, "productImage"));
        p.add("tag", new JsonArray());
        return p;
    }

    private JsonObject orderItem(Request req, JsonObject order) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(order, "id"));
        item.addProperty("code", str(order, "code"));
        item.addProperty("storeUuid", str(order, "storeUuid"));
        item.addProperty("storeName", str(order, "storeName"));
        item.addProperty("status", str(order, "status"));
        item.addProperty("statusLabel", STATUS_LABELS.getOrDefault(str(order, "status"), str(order, "status")));
        item.addProperty("createTime", str(order, "createTime"));
        item.addProperty("totalNum", totalQty(order));
        item.addProperty("payAmt", str(order, "payAmt"));
        item.add("productInfo", products(order));
        item.add("buttons", buttons(order, !afterSalesOf(req, str(order, "id")).isEmpty()));
        return item;
    }

    private JsonObject afterSaleItem(JsonObject a) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(a, "id"));
        item.addProperty("code", str(a, "code"));
        item.addProperty("storeName", str(a, "storeName"));
        item.addProperty("status", str(a, "status"));
        item.addProperty("statusLabel", str(a, "statusLabel"));
        item.addProperty("typeLabel", str(a, "typeLabel"));
        item.addProperty("createTime", str(a, "createTime"));
        item.addProperty("totalNum", totalQty(a));
        item.addProperty("payAmt", str(a, "amount"));
        item.add("productInfo", products(a));
        JsonArray b = new JsonArray();
        if ("WAIT_AUDIT".equals(str(a, "status"))) {
            b.add(button("cancel", "取消申请", ""));
        }
        if (a.has("outbounds") && a.getAsJsonArray("outbounds").size() > 0) {
            b.add(button("delivery", "客服处理", ""));
        }
        item.add("buttons", b);
        return item;
    }

    // ---------------------------------------------------------------- Mine tab

    private Reply collectBrowseCount(Request req, State s) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("collectCount", me.getAsJsonArray("collections").size() + me.getAsJsonArray("articleCollections").size());
        o.addProperty("browseCount", me.getAsJsonArray("history").size() + me.getAsJsonArray("articleHistory").size());
        return ok(o);
    }

    /** Deliveries of the caller's orders still on their way, newest track step first. */
    private Reply logisticsInfo(Request req, State s) {
        JsonArray out = new JsonArray();
        for (JsonObject order : objects(me(req).getAsJsonArray("orders"))) {
            for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
                if (!deliveryReceived(d)) {
                    JsonObject m = shipment(order, d);
                    m.addProperty("orderId", str(order, "id"));
                    out.add(m);
                }
            }
        }
        return ok(out);
    }

    private Reply recommendProducts(Request req, State s) {
        JsonArray list = new JsonArray();
        for (JsonObject p : objects(seed.getAsJsonArray("products"))) {
            JsonObject b = new JsonObject();
            b.addProperty("productUuid", str(p, "productUuid"));
            b.addProperty("productName", str(p, "productName"));
            b.addProperty("description", str(p, "productIntro"));
            b.addProperty("productImg", str(p, "productImg"));
            b.addProperty("unityPrice", str(p, "price"));
            b.addProperty("unityPriceMark", "¥");
            b.addProperty("haveVideoFlag", "0");
            b.addProperty("liveStatus", "0");
            list.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** {order status: count of the caller's orders in it, AFTER_SALE: open after-sale orders, workNotice: 0}. */
    private Reply modelNotice(Request req, State s) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Integer> e : statusCounts(req).entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("workNotice", 0);
        return ok(o);
    }

    private Map<String, Integer> statusCounts(Request req) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String st : new String[]{"WAIT_PAY", "WAIT_DELIVERY", "WAIT_RECEIVE"}) {
            counts.put(st, 0);
        }
        for (JsonObject order : objects(me(req).getAsJsonArray("orders"))) {
            String st = str(order, "status");
            if (counts.containsKey(st)) {
                counts.put(st, counts.get(st) + 1);
            }
        }
        int open = 0;
        for (JsonObject a : objects(me(req).getAsJsonArray("afterSales"))) {
            if ("WAIT_AUDIT".equals(str(a, "status"))) {
                open++;
            }
        }
        counts.put("AFTER_SALE", open);
        return counts;
    }

    private Reply saveSetting(Request req, State s) {
        JsonObject settings = me(req).getAsJsonObject("settings");
        JsonArray list = settings.getAsJsonArray("list");
        int changed = 0;
        for (JsonObject item : objects(list)) {
            String key = str(item, "key");
            if (req.has(key)) {
                String v = req.param(key);
                if (!"0".equals(v) && !"1".equals(v)) {
                    return Reply.fail("1", "设置值无效");
                }
                item.addProperty("value", v);
                changed++;
            }
        }
        return changed == 0 ? Reply.fail("1", "没有要保存的设置") : ok("success");
    }

    private static Reply removeBy(JsonArray list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                list.remove(i);
                return ok("success");
            }
        }
        return Reply.fail("1", "记录不存在");
    }

    // ---------------------------------------------------------------- order lists

    private Reply orderNotice(Request req, State s) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : statusCounts(req).entrySet()) {
            JsonObject n = new JsonObject();
            n.addProperty("code", e.getKey());
            n.addProperty("value", e.getValue());
            out.add(n);
        }
        return ok(out);
    }

    /**
     * One page (pageNum from 0) of the caller's orders, newest first: queryType "1" orders with the
     * status (ALL: any), "2"/"3" after-sale orders; search matches order codes and product names.
     */
    private Reply orderList(Request req, State s) {
        int page = req.intParam("pageNum", 0);
        int size = Math.max(1, req.intParam("pageSize", 20));
        String status = req.param("status", "ALL");
        String search = req.param("search", "").trim();
        boolean afterSale = "2".equals(req.param("queryType")) || "3".equals(req.param("queryType"));
        List<JsonObject> all = new ArrayList<>();
        if (afterSale) {
            for (JsonObject a : objects(me(req).getAsJsonArray("afterSales"))) {
                if (matches(a, search)) {
                    all.add(0, afterSaleItem(a));
                }
            }
        } else {
            for (JsonObject o : objects(me(req).getAsJsonArray("orders"))) {
                if (("ALL".equals(status) || status.equals(str(o, "status"))) && matches(o, search)) {
                    all.add(0, orderItem(req, o));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        return ok(out);
    }

    private static boolean matches(JsonObject order, String search) {
        if (search == null || search.isEmpty()) {
            return true;
        }
        if (str(order, "code").contains(search)) {
            return true;
        }
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            if (str(line, "productName").contains(search)) {
                return true;
            }
        }
        return false;
    }

    private Reply orderDetails(Request req, State s) {
        JsonObject order = orderById(req, req.param("id"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "id"));
        data.addProperty("contactPerson", str(order, "receiverName") + "," + str(order, "receiverTel"));
        data.addProperty("address", str(order, "address"));
        data.addProperty("storeName", str(order, "storeName"));
        data.addProperty("statusLabel", STATUS_LABELS.getOrDefault(str(order, "status"), ""));
        for (String f : new String[]{"code", "createTime", "payTime", "payMethod", "freight", "amount", "payAmt", "vchAmt", "disAmt", "remark"}) {
            data.addProperty(f, str(order, f));
        }
        JsonObject ticket = order.has("invoiceTicket") && order.get("invoiceTicket").isJsonObject() ? order.getAsJsonObject("invoiceTicket") : null;
        data.addProperty("invoiceStatus", ticket == null ? "UNBILLED" : str(ticket, "status"));
        JsonObject detail = new JsonObject();
        detail.add("orderData", data);
        detail.add("productInfo", products(order));
        detail.add("buttons", buttons(order, !afterSalesOf(req, str(order, "id")).isEmpty()));
        JsonObject invoices = new JsonObject();
        if (ticket != null) {
            invoices.add("VAT".equals(str(ticket, "type")) ? "specialTicket" : "generalTicket", ticket);
        }
        detail.add("invoiceObject", invoices);
        if ("SELF".equals(str(order, "shipMethod"))) {
            detail.add("selfList", store(str(order, "storeUuid")).get("selfList"));
        }
        return ok(detail);
    }

    private Reply afterSaleDetails(Request req, State s) {
        JsonObject a = afterSaleById(req, req.param("id"));
        if (a == null) {
            return Reply.fail("1", "售后单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(a, "id"));
        for (String f : new String[]{"typeCode", "typeLabel", "statusLabel", "code", "oldCode", "createTime", "reason", "description", "amount", "payFreight", "vchAmt", "disAmt", "payAmt"}) {
            data.addProperty(f, str(a, f));
        }
        JsonObject detail = new JsonObject();
        detail.add("orderData", data);
        JsonObject item = afterSaleItem(a);
        detail.add("productInfo", item.get("productInfo"));
        detail.add("buttons", item.get("buttons"));
        return ok(detail);
    }

    private Reply afterSalesOfOrder(Request req, State s) {
        JsonArray out = new JsonArray();
        for (JsonObject a : afterSalesOf(req, req.param("orderMain", ""))) {
            out.add(afterSaleItem(a));
        }
        return ok(out);
    }

    private Reply evaluationOrders(Request req, State s) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(me(req).getAsJsonArray("orders"))) {
            if ("FINISHED".equals(str(o, "status"))) {
                out.add(orderItem(req, o));
            }
        }
        return ok(out);
    }

    /** Cancels an unpaid order, or withdraws an after-sale request still waiting for review. */
    private Reply cancelOrder(Request req, State s) {
        String id = req.param("id");
        JsonObject order = orderById(req, id);
        if (order != null) {
            if (!"WAIT_PAY".equals(str(order, "status"))) {
                return Reply.fail("1", "订单已支付，请申请取消商品");
            }
            order.addProperty("status", "CANCELLED");
            return ok("success");
        }
        JsonObject a = afterSaleById(req, id);
        if (a != null && "WAIT_AUDIT".equals(str(a, "status"))) {
            setAfterSaleStatus(a, "CANCELLED", "已取消");
            restoreAfterSale(req, a);
            return ok("success");
        }
        return Reply.fail("1", "无法取消");
    }

    private Reply kefuPage(Request req, State s) {
        if ("product".equals(req.param("type"))) {
            if (product(req.param("productUuid")) == null) {
                return Reply.fail("1", "商品不存在");
            }
        } else if (orderById(req, req.param("orderUuid")) == null && afterSaleById(req, req.param("orderUuid")) == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", kefuSession());
        return ok(o);
    }

    /** The customer service's chat session id. */
    private String kefuSession() {
        return "p2p-" + str(seed, "kefuAccount");
    }

    private Reply orderCard(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject first = objects(order.getAsJsonArray("lines")).get(0);
        JsonObject product = new JsonObject();
        product.addProperty("image", str(first, "productImage"));
        product.addProperty("name", str(first, "productName"));
        JsonObject card = new JsonObject();
        card.add("product", product);
        card.addProperty("detailNum", String.valueOf(order.getAsJsonArray("lines").size()));
        card.addProperty("orderPrice", str(order, "payAmt"));
        card.addProperty("time", str(order, "createTime"));
        card.addProperty("orderCode", str(order, "code"));
        card.addProperty("type", 1);
        return ok(card);
    }

    private Reply orderAddress(Request req, State s) {
        JsonObject order = orderById(req, req.param("id"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("addressUuid", str(order, "addressUuid"));
        o.addProperty("receiverName", str(order, "receiverName"));
        o.addProperty("receiverTel", str(order, "receiverTel"));
        o.addProperty("address", str(order, "address"));
        return ok(o);
    }

    private Reply changeOrderAddress(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderMain"));
        JsonObject address = addressById(req, req.param("addressUuid"));
        if (order == null || address == null) {
            return Reply.fail("1", "订单或地址不存在");
        }
        String st = str(order, "status");
        if (!"WAIT_PAY".equals(st) && !"WAIT_DELIVERY".equals(st)) {
            return Reply.fail("1", "订单已发货，不能修改地址");
        }
        setOrderAddress(order, address);
        return ok("success");
    }

    private static void setOrderAddress(JsonObject order, JsonObject address) {
        order.addProperty("addressUuid", str(address, "uuid"));
        order.addProperty("receiverName", str(address, "receiverName"));
        order.addProperty("receiverTel", str(address, "receiverTel"));
        order.addProperty("address", str(address, "fullAddress"));
    }

    // ---------------------------------------------------------------- cancel items, refunds

    private Reply cancelLines(Request req, State s) {
        JsonArray lines = unshippedRows(req, "orderDetail", (c, left) -> {
            c.addProperty("aCancelQty", left);
            c.addProperty("maxQty", left);
        });
        if (lines == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject o = new JsonObject();
        o.add("productInfo", lines);
        return ok(o);
    }

    /** Order "id"'s lines with goods still to ship (lineRow under idKey, then fill(row, quantity)); null without the order. */
    private JsonArray unshippedRows(Request req, String idKey, BiConsumer<JsonObject, Integer> fill) {
        JsonObject order = orderById(req, req.param("id"));
        if (order == null) {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            int left = unshipped(line);
            if (left > 0) {
                JsonObject r = lineRow(line, idKey, str(line, "orderDetail"));
                fill.accept(r, left);
                rows.add(r);
            }
        }
        return rows;
    }

    /** Cancels the chosen quantities of unshipped lines; an order with nothing left becomes CANCELLED. */
    private Reply cancelSubmit(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderMain"));
        if (order == null || !"WAIT_DELIVERY".equals(str(order, "status")) && !"WAIT_PAY".equals(str(order, "status"))) {
            return Reply.fail("1", "订单不能取消");
        }
        List<int[]> picks = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        Reply bad = pick(order, req, "orderDetail", OrderRoutes::unshipped, "cancelled", picked, picks);
        if (bad != null) {
            return bad;
        }
        newAfterSale(req, order, "CANCEL", "取消", "FINISHED", "已取消", picked, picks);
        settle(order);
        return messageOk();
    }

    private Reply refundLines(Request req, State s) {
        JsonArray rows = unshippedRows(req, "detailId", (r, left) -> r.addProperty("aRefQty", left));
        return rows == null ? Reply.fail("1", "订单不存在") : ok(rows);
    }

    private Reply refundSubmit(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderMain"));
        if (order == null || !"WAIT_DELIVERY".equals(str(order, "status"))) {
            return Reply.fail("1", "订单不能退款");
        }
        List<int[]> picks = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        Reply bad = pick(order, req, "orderDetail", OrderRoutes::unshipped, "refunded", picked, picks);
        if (bad != null) {
            return bad;
        }
        newAfterSale(req, order, "RED", "退款", "WAIT_AUDIT", "待审核", picked, picks);
        settle(order);
        return ok("success");
    }

    private static JsonObject lineRow(JsonObject line, String idKey, String id) {
        JsonObject r = new JsonObject();
        r.addProperty(idKey, id);
        r.addProperty("productName", str(line, "productName"));
        r.addProperty("productIntro", str(line, "productIntro"));
        r.addProperty("productPrice", str(line, "price"));
        r.addProperty("productImage", str(line, "productImage"));
        return r;
    }

    /**
     * Reads the request's details = [{key, quantity}] against the order's lines (or delivery lines
     * found through them), checking each quantity against what the line allows; when all are
     * valid, adds each quantity to the line's field. Answers the refusal, or null.
     */
    private Reply pick(JsonObject order, Request req, String key, ToIntFunction<JsonObject> allowed, String field,
                       List<JsonObject> picked, List<int[]> picks) {
        JsonArray array;
        try {
            array = JsonParser.parseString(req.param("details", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("1", "details无效");
        }
        for (JsonObject d : objects(array)) {
            int qty = num(d, "quantity");
            if (qty <= 0) {
                continue;
            }
            JsonObject line = findLine(order, str(d, key));
            if (line == null) {
                return Reply.fail("1", "商品不存在");
            }
            if (qty > allowed.applyAsInt(line)) {
                return Reply.fail("1", "数量超出可操作数量");
            }
            picked.add(line);
            picks.add(new int[]{qty});
        }
        if (picked.isEmpty()) {
            return Reply.fail("1", "请选择商品数量");
        }
        for (int i = 0; i < picked.size(); i++) {
            picked.get(i).addProperty(field, num(picked.get(i), field) + picks.get(i)[0]);
        }
        return null;
    }

    private static JsonObject findLine(JsonObject order, String id) {
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            if (id.equals(str(line, "orderDetail"))) {
                return line;
            }
        }
        for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
            for (JsonObject dl : objects(d.getAsJsonArray("lines"))) {
                if (id.equals(str(dl, "deliveryDetail"))) {
                    return dl;
                }
            }
        }
        return null;
    }

    /** Moves an order on once its lines allow: nothing left to ship or receive. */
    static void settle(JsonObject order) {
        int toShip = 0;
        int ordered = 0;
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            toShip += unshipped(line);
            ordered += num(line, "qty") - num(line, "cancelled") - num(line, "refunded");
        }
        boolean allReceived = true;
        boolean anyDelivery = false;
        for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
            anyDelivery = true;
            allReceived &= deliveryReceived(d);
        }
        String st = str(order, "status");
        if (ordered <= 0) {
            order.addProperty("status", "CANCELLED");
        } else if (toShip == 0 && anyDelivery && allReceived && ("WAIT_RECEIVE".equals(st) || "WAIT_DELIVERY".equals(st))) {
            order.addProperty("status", "FINISHED");
        }
    }

    private JsonObject newAfterSale(Request req, JsonObject order, String type, String typeLabel, String status,
                                    String statusLabel, List<JsonObject> lines, List<int[]> qtys) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("as"));
        a.addProperty("code", "AS" + counter);
        a.addProperty("orderId", str(order, "id"));
        a.addProperty("oldCode", str(order, "code"));
        a.addProperty("storeName", str(order, "storeName"));
        a.addProperty("typeCode", type);
        a.addProperty("typeLabel", typeLabel);
        a.addProperty("status", status);
        a.addProperty("statusLabel", statusLabel);
        a.addProperty("createTime", now());
        a.addProperty("reason", req.param("reason", ""));
        a.addProperty("description", req.param("description", ""));
        JsonArray al = new JsonArray();
        double amount = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject src = lines.get(i);
            JsonObject orderLine = src.has("orderDetail") && !src.has("deliveryDetail") ? src : findLine(order, str(src, "orderDetail"));
            JsonObject l = orderLine == null ? new JsonObject() : orderLine.deepCopy();
            l.addProperty("qty", qtys.get(i)[0]);
            l.addProperty("lineRef", src.has("deliveryDetail") ? str(src, "deliveryDetail") : str(src, "orderDetail"));
            al.add(l);
            amount += qtys.get(i)[0] * dbl(l, "price");
        }
        a.add("lines", al);
        a.addProperty("amount", money(amount));
        a.addProperty("payAmt", type.startsWith("XCHG") ? "" : money(amount));
        a.add("outbounds", new JsonArray());
        me(req).getAsJsonArray("afterSales").add(a);
        return a;
    }

    private static void setAfterSaleStatus(JsonObject a, String status, String label) {
        a.addProperty("status", status);
        a.addProperty("statusLabel", label);
    }

    /** A withdrawn after-sale request gives its quantities back to the lines it took them from. */
    private void restoreAfterSale(Request req, JsonObject a) {
        JsonObject order = orderById(req, str(a, "orderId"));
        if (order == null) {
            return;
        }
        String field = "RED".equals(str(a, "typeCode")) ? ("returned") : "XCHG_DELIVERY".equals(str(a, "typeCode")) ? "exchanged" : null;
        for (JsonObject l : objects(a.getAsJsonArray("lines"))) {
            JsonObject line = findLine(order, str(l, "lineRef"));
            if (line == null) {
                continue;
            }
            String f = line.has("deliveryDetail") ? field : "refunded";
            if (f != null) {
                line.addProperty(f, Math.max(0, num(line, f) - num(l, "qty")));
            }
        }
    }

    // ---------------------------------------------------------------- deliveries, receipt, returns, exchanges

    static boolean deliveryReceived(JsonObject d) {
        for (JsonObject dl : objects(d.getAsJsonArray("lines"))) {
            if (num(dl, "received") < num(dl, "qty")) {
                return false;
            }
        }
        return true;
    }

    private JsonObject deliveryById(Request req, String id) {
        for (JsonObject order : objects(me(req).getAsJsonArray("orders"))) {
            for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
                if (id != null && id.equals(str(d, "id"))) {
                    d.addProperty("_order", str(order, "id"));
                    return d;
                }
            }
        }
        return null;
    }

    private JsonObject orderOfDeliveryLine(Request req, String deliveryDetail) {
        for (JsonObject order : objects(me(req).getAsJsonArray("orders"))) {
            if (findLine(order, deliveryDetail) != null && findLine(order, deliveryDetail).has("deliveryDetail")) {
                return order;
            }
        }
        return null;
    }

    private Reply deliveries(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderMain"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
            JsonObject dd = new JsonObject();
            dd.addProperty("id", str(d, "id"));
            dd.addProperty("code", str(d, "logisCode"));
            dd.addProperty("time", str(d, "time"));
            dd.addProperty("statusLabel", deliveryReceived(d) ? "已收货" : "待收货");
            JsonArray products = new JsonArray();
            for (JsonObject dl : objects(d.getAsJsonArray("lines"))) {
                JsonObject line = findLine(order, str(dl, "orderDetail"));
                JsonObject p = productInfo(line == null ? dl : line, num(dl, "qty"));
                p.addProperty("deliveryMain", str(dl, "deliveryDetail"));
                products.add(p);
            }
            dd.add("productInfo", products);
            out.add(dd);
        }
        return ok(out);
    }

    private Reply receiptLine(Request req, State s) {
        String id = req.param("deliveryMain");
        JsonObject order = orderOfDeliveryLine(req, id);
        if (order == null) {
            return Reply.fail("1", "发货单不存在");
        }
        JsonObject dl = findLine(order, id);
        JsonObject line = findLine(order, str(dl, "orderDetail"));
        JsonObject o = new JsonObject();
        o.addProperty("productName", str(line, "productName"));
        o.addProperty("productIntro", str(line, "productIntro"));
        o.addProperty("productImage", str(line, "productImage"));
        o.addProperty("awrQty", String.valueOf(num(dl, "qty") - num(dl, "received")));
        return ok(o);
    }

    /** Confirms the receipt of a quantity of a delivery line; the order finishes when all is received. */
    private Reply receiptSubmit(Request req, State s) {
        String id = req.param("deliveryDetail");
        JsonObject order = orderOfDeliveryLine(req, id);
        if (order == null) {
            return Reply.fail("1", "发货单不存在");
        }
        JsonObject dl = findLine(order, id);
        int qty = req.intParam("quantity", 0);
        int waiting = num(dl, "qty") - num(dl, "received");
        if (qty <= 0 || qty > waiting) {
            return ok(message("收货数量无效"));
        }
        dl.addProperty("received", num(dl, "received") + qty);
        settle(order);
        return messageOk();
    }

    private static int returnable(JsonObject dl) {
        return num(dl, "received") - num(dl, "returned") - num(dl, "exchanged");
    }

    private Reply returnLines(Request req, State s) {
        return returnableRows(req, (r, left) -> {
            r.addProperty("maxQuantity", left);
            r.addProperty("orderState", "RECVED");
        });
    }

    private Reply exchangeLines(Request req, State s) {
        return returnableRows(req, (r, left) -> {
            r.addProperty("aXchgQty", left);
            r.addProperty("quantity", 0);
        });
    }

    /** The lines of delivery "id" that can still be returned or exchanged, each completed by fill(row, quantity). */
    private Reply returnableRows(Request req, BiConsumer<JsonObject, Integer> fill) {
        JsonObject d = deliveryById(req, req.param("id"));
        if (d == null) {
            return Reply.fail("1", "发货单不存在");
        }
        JsonObject order = orderById(req, str(d, "_order"));
        JsonArray out = new JsonArray();
        for (JsonObject dl : objects(d.getAsJsonArray("lines"))) {
            if (returnable(dl) > 0) {
                JsonObject r = lineRow(findLine(order, str(dl, "orderDetail")), "detailId", str(dl, "deliveryDetail"));
                fill.accept(r, returnable(dl));
                out.add(r);
            }
        }
        return ok(out);
    }

    private Reply returnSubmit(Request req, State s) {
        return takeBack(req, "returned", "RED", "退货", bad -> bad, (order, a) -> ok("success"));
    }

    /** Takes back delivered goods to exchange them; the exchange makes an outbound record of the new goods. */
    private Reply exchangeSubmit(Request req, State s) {
        return takeBack(req, "exchanged", "XCHG_DELIVERY", "换货", bad -> ok(message(str(bad, "msg"))), this::outbound);
    }

    /**
     * Takes back the details (see pick) of delivery deliveryMain into the lines' field as an after-sale
     * order waiting for review, then answers then(order, after-sale order); pick's refusal goes through refused.
     */
    private Reply takeBack(Request req, String field, String type, String typeLabel, UnaryOperator<Reply> refused,
                           BiFunction<JsonObject, JsonObject, Reply> then) {
        JsonObject d = deliveryById(req, req.param("deliveryMain"));
        if (d == null) {
            return Reply.fail("1", "发货单不存在");
        }
        JsonObject order = orderById(req, str(d, "_order"));
        List<int[]> picks = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        Reply bad = pick(order, req, "deliveryDetail", OrderRoutes::returnable, field, picked, picks);
        if (bad != null) {
            return refused.apply(bad);
        }
        return then.apply(order, newAfterSale(req, order, type, typeLabel, "WAIT_AUDIT", "待审核", picked, picks));
    }

    private Reply outbound(JsonObject order, JsonObject a) {
        JsonObject out = new JsonObject();
        out.addProperty("id", nextId("ob"));
        out.addProperty("code", "OB" + counter);
        out.addProperty("typeLabel", "换货出库");
        out.addProperty("statusLabel", "待出库");
        out.addProperty("time", now());
        out.addProperty("receiverName", str(order, "receiverName"));
        out.addProperty("receiverTel", str(order, "receiverTel"));
        out.addProperty("address", str(order, "address"));
        out.add("lines", a.get("lines"));
        a.getAsJsonArray("outbounds").add(out);
        return messageOk();
    }

    private static String str(Reply reply, String field) {
        try {
            return JsonParser.parseString(reply.bodyText()).getAsJsonObject().get(field).getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private Reply outboundRecords(Request req, State s) {
        JsonObject a = afterSaleById(req, req.param("orderMain"));
        JsonArray out = new JsonArray();
        if (a != null) {
            for (JsonObject ob : objects(a.getAsJsonArray("outbounds"))) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"id", "code", "typeLabel", "statusLabel", "time"}) {
                    r.addProperty(f, str(ob, f));
                }
                r.add("productInfo", products(ob));
                out.add(r);
            }
        }
        int page = req.intParam("pageNum", 0);
        return ok(page == 0 ? out : new JsonArray());
    }

    private Reply outboundRecord(Request req, State s) {
        for (JsonObject a : objects(me(req).getAsJsonArray("afterSales"))) {
            for (JsonObject ob : objects(a.getAsJsonArray("outbounds"))) {
                if (str(ob, "id").equals(req.param("id"))) {
                    JsonObject store = objects(seed.getAsJsonArray("stores")).get(0);
                    JsonObject o = new JsonObject();
                    o.add("productInfo", products(ob));
                    o.add("from", contact(str(store, "storeName"), str(store, "address")));
                    o.add("to", contact(str(ob, "receiverName") + " " + str(ob, "receiverTel"), str(ob, "address")));
                    o.addProperty("code", str(ob, "code"));
                    o.addProperty("type", str(ob, "typeLabel"));
                    o.add("fromWarehouse", warehouse("发货仓库", str(store, "storeName"), "仓库地址", str(store, "address")));
                    o.add("toWarehouse", warehouse("收货人", str(ob, "receiverName"), "收货地址", str(ob, "address")));
                    o.addProperty("time", str(ob, "time"));
                    o.addProperty("productState", str(ob, "statusLabel"));
                    o.addProperty("dealQty", totalQty(ob));
                    return ok(o);
                }
            }
        }
        return Reply.fail("1", "出库单不存在");
    }

    private static JsonObject contact(String person, String address) {
        JsonObject c = new JsonObject();
        c.addProperty("contactPerson", person);
        c.addProperty("address", address);
        return c;
    }

    private static JsonObject warehouse(String personTitle, String person, String addressTitle, String address) {
        JsonObject w = new JsonObject();
        w.addProperty("titleContactPerson", personTitle);
        w.addProperty("contactPerson", person);
        w.addProperty("titleAddress", addressTitle);
        w.addProperty("address", address);
        return w;
    }

    // ---------------------------------------------------------------- logistics

    private JsonObject shipment(JsonObject order, JsonObject d) {
        JsonObject m = new JsonObject();
        m.addProperty("deliveryMain", str(d, "id"));
        m.addProperty("logisCompanyName", str(d, "logisCompanyName"));
        m.addProperty("logisCompanyCode", str(d, "logisCompanyCode"));
        m.addProperty("logisCode", str(d, "logisCode"));
        JsonObject firstLine = objects(d.getAsJsonArray("lines")).isEmpty() ? null : findLine(order, str(objects(d.getAsJsonArray("lines")).get(0), "orderDetail"));
        m.addProperty("productImage", firstLine == null ? "" : str(firstLine, "productImage"));
        m.addProperty("statusLabel", deliveryReceived(d) ? "已签收" : "运输中");
        List<JsonObject> track = objects(d.getAsJsonArray("track"));
        m.addProperty("content", track.isEmpty() ? "" : str(track.get(0), "content"));
        m.addProperty("time", track.isEmpty() ? str(d, "time") : str(track.get(0), "time"));
        return m;
    }

    private Reply shipments(Request req, State s) {
        JsonObject order = orderById(req, req.param("orderMain"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonArray out = new JsonArray();
        if (req.intParam("pageNum", 0) <= 1) {
            for (JsonObject d : objects(order.getAsJsonArray("deliveries"))) {
                out.add(shipment(order, d));
            }
        }
        return ok(out);
    }

    private Reply shipmentTrack(Request req, State s) {
        JsonObject d = deliveryById(req, req.param("deliveryMain"));
        if (d == null) {
            return Reply.fail("1", "物流信息不存在");
        }
        JsonObject order = orderById(req, str(d, "_order"));
        JsonObject o = new JsonObject();
        o.addProperty("logisCompanyName", str(d, "logisCompanyName"));
        o.addProperty("logisCode", str(d, "logisCode"));
        o.addProperty("logisCompanyCode", str(d, "logisCompanyCode"));
        o.addProperty("orderMainCode", str(order, "code"));
        o.addProperty("address", str(order, "address"));
        o.add("info", d.has("track") ? d.get("track") : new JsonArray());
        return ok(o);
    }

    // ---------------------------------------------------------------- invoices

    private Reply vatData(Request req, State s) {
        JsonObject o = copy(me(req), "vatQualification");
        return ok(o);
    }

    private Reply invoiceModes(Request req, State s) {
        JsonArray out = new JsonArray();
        for (JsonElement m : store(req.param("id", "")).getAsJsonArray("invoiceModes")) {
            JsonObject v = new JsonObject();
            v.addProperty("value", m.getAsString());
            out.add(v);
        }
        return ok(out);
    }

    /** Applies for the order's invoice once: the ticket is kept on the order, waiting to be issued. */
    private Reply applyInvoice(Request req, State s) {
        JsonObject model;
        try {
            model = JsonParser.parseString(req.param("invoiceApplyModel", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return ok(result("fail"));
        }
        JsonObject order = orderById(req, str(model, "orderMain"));
        if (order == null || order.has("invoiceTicket") && order.get("invoiceTicket").isJsonObject()) {
            return ok(result("fail"));
        }
        JsonObject t = new JsonObject();
        t.addProperty("issuingMethod", str(model, "issuingMethod"));
        t.addProperty("type", str(model, "type"));
        t.addProperty("header", str(model, "header"));
        String name = str(model, "realName");
        for (String k : new String[]{"companyName", "zyCompanyName"}) {
            if (!str(model, k).isEmpty()) {
                name = str(model, k);
            }
        }
        t.addProperty("headerName", name);
        t.addProperty("taxCode", !str(model, "zyTaxCode").isEmpty() ? str(model, "zyTaxCode") : str(model, "taxCode"));
        for (String k : new String[]{"phone", "email", "receiverName", "receiverTel"}) {
            t.addProperty(k, str(model, k));
        }
        t.addProperty("receiverAddress", str(model, "address"));
        t.addProperty("status", "APPLYING");
        t.addProperty("applyTime", now());
        order.add("invoiceTicket", t);
        return ok(result("success"));
    }

    private static JsonObject result(String r) {
        JsonObject o = new JsonObject();
        o.addProperty("result", r);
        return o;
    }

    private Reply companies(Request req, State s) {
        String key = req.param("keyWord", "").trim();
        JsonArray out = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject c : objects(seed.getAsJsonArray("companies"))) {
                if (str(c, "name").contains(key)) {
                    out.add(c);
                }
            }
        }
        return ok(out);
    }

    private Reply invoiceHeads(Request req, State s) {
        JsonObject o = new JsonObject();
        o.add("company", me(req).getAsJsonArray("invoiceHeads"));
        return ok(o);
    }

    /** Saves a company invoice head; the name and tax code are required, a default one unsets the others. */
    private Reply saveInvoiceHead(Request req, State s) {
        String name = req.param("companyName", "").trim();
        String code = req.param("taxCode", "").trim();
        if (name.isEmpty() || code.isEmpty()) {
            return Reply.fail("1", "请填写单位名称和纳税人识别号");
        }
        JsonArray heads = me(req).getAsJsonArray("invoiceHeads");
        boolean isDefault = "1".equals(req.param("isDefault")) || "true".equals(req.param("isDefault")) || heads.size() == 0;
        if (isDefault) {
            for (JsonObject h : objects(heads)) {
                h.addProperty("flag", "0");
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", nextId("ih"));
        h.addProperty("name", name);
        h.addProperty("code", code);
        h.addProperty("flag", isDefault ? "1" : "0");
        h.addProperty("address", req.param("companyAddress", ""));
        h.addProperty("bankName", req.param("companyBank", ""));
        h.addProperty("bankCode", req.param("companyBankCode", ""));
        h.addProperty("telNumber", req.param("companyTel", ""));
        heads.add(h);
        return ok(h);
    }

    // ---------------------------------------------------------------- checkout

    /** The lines the caller is checking out: the shop's cart service when offered, else the seed's cart. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> checkoutLines(Request req) {
        Object service = state.service(CHECKOUT_SERVICE);
        if (service instanceof BiFunction) {
            JsonArray lines = ((BiFunction<String, Request, JsonArray>) service).apply(state.customerOf(req), req);
            return objects(lines);
        }
        List<JsonObject> out = new ArrayList<>();
        String store = req.param("store", req.param("platform", ""));
        for (JsonObject line : objects(me(req).getAsJsonArray("cart"))) {
            if (store.isEmpty() || store.equals(str(line, "storeUuid"))) {
                out.add(line);
            }
        }
        return out;
    }

    private JsonObject product(String uuid) {
        return find(seed.getAsJsonArray("products"), "productUuid", uuid);
    }

    private JsonObject store(String uuid) {
        JsonObject st = find(seed.getAsJsonArray("stores"), "storeUuid", uuid);
        if (st != null) {
            return st;
        }
        JsonObject none = new JsonObject();
        none.add("invoiceModes", new JsonArray());
        none.add("selfList", new JsonArray());
        return none;
    }

    /** Freight of one store's lines: the store's freight unless the goods reach its free-freight amount. */
    static double freight(JsonObject store, double goods) {
        double free = dbl(store, "freeFreightOver");
        return free > 0 && goods >= free ? 0 : dbl(store, "freight");
    }

    private Reply confirmOrder(Request req, State s) {
        JsonObject address = addressById(req, req.param("addressUuid"));
        if (address == null) {
            return Reply.fail("1", "请选择收货地址");
        }
        Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
        JsonArray failed = new JsonArray();
        for (JsonObject line : checkoutLines(req)) {
            JsonObject p = product(str(line, "productUuid"));
            if (p == null || "0".equals(str(p, "stock"))) {
                JsonObject f = new JsonObject();
                f.addProperty("productUuid", str(line, "productUuid"));
                f.addProperty("productImg", p == null ? "" : str(p, "productImg"));
                f.addProperty("productName", p == null ? str(line, "productName") : str(p, "productName"));
                f.addProperty("price", p == null ? "" : str(p, "price"));
                f.addProperty("productNum", String.valueOf(Math.max(1, num(line, "productNum"))));
                f.addProperty("status", p == null ? "OFF_SHELF" : "NO_STOCK");
                f.addProperty("errorMsg", p == null ? "商品已下架" : "商品库存不足");
                failed.add(f);
                continue;
            }
            byStore.computeIfAbsent(str(p, "storeUuid"), k -> new ArrayList<>()).add(line);
        }
        double goods = 0;
        double freightAll = 0;
        int count = 0;
        JsonArray stores = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet()) {
            JsonObject st = store(e.getKey());
            JsonArray products = new JsonArray();
            double storeGoods = 0;
            for (JsonObject line : e.getValue()) {
                JsonObject p = product(str(line, "productUuid"));
                int n = Math.max(1, num(line, "productNum"));
                JsonObject pr = new JsonObject();
                pr.addProperty("productUuid", str(p, "productUuid"));
                pr.addProperty("productImg", str(p, "productImg"));
                pr.addProperty("productName", str(p, "productName"));
                pr.addProperty("price", str(p, "price"));
                pr.addProperty("productNum", String.valueOf(n));
                pr.addProperty("description", str(line, "specName"));
                pr.add("tags", new JsonArray());
                JsonObject server = new JsonObject();
                server.addProperty("id", "");
                server.addProperty("name", "");
                pr.add("serverItem", server);
                pr.add("specifications", line.has("specifications") ? line.get("specifications") : new JsonArray());
                products.add(pr);
                storeGoods += n * dbl(p, "price");
                count += n;
            }
            double storeFreight = freight(st, storeGoods);
            JsonObject info = new JsonObject();
            info.addProperty("freight", money(storeFreight));
            info.add("productList", products);
            JsonObject method = new JsonObject();
            method.addProperty("label", "快递");
            method.addProperty("value", "EXPRESS");
            info.add("deliveryMethod", method);
            info.add("selfList", st.has("selfList") ? st.get("selfList") : new JsonArray());
            info.addProperty("remark", "");
            info.add("invoiceInfo", invoiceInfo(req, st));
            info.add("subjoinList", new JsonArray());
            JsonObject so = new JsonObject();
            so.addProperty("storeUuid", e.getKey());
            so.addProperty("storeIcon", str(st, "storeIcon"));
            so.addProperty("storeName", str(st, "storeName"));
            so.add("productInfo", info);
            stores.add(so);
            goods += storeGoods;
            freightAll += storeFreight;
        }
        JsonObject price = new JsonObject();
        price.addProperty("productPrice", money(goods));
        price.addProperty("freight", money(freightAll));
        price.addProperty("cutPrice", "");
        price.addProperty("coupon", "");
        price.addProperty("voucher", "");
        JsonObject confirm = new JsonObject();
        confirm.addProperty("payAmt", money(goods + freightAll));
        confirm.addProperty("totalNum", String.valueOf(count));
        JsonObject out = new JsonObject();
        out.add("priceInfo", price);
        out.add("confirmInfo", confirm);
        out.add("defaultPaymode", objects(seed.getAsJsonArray("payModes")).get(0));
        out.add("failedOrders", failed);
        out.add("storeList", stores);
        return ok(out);
    }

    private JsonObject invoiceInfo(Request req, JsonObject store) {
        JsonObject info = new JsonObject();
        info.addProperty("defaultLabel", "不开具");
        info.addProperty("defaultValue", "NONE");
        JsonArray types = new JsonArray();
        types.add(invoiceType("不开具", "NONE", true, "true"));
        for (JsonElement m : store.getAsJsonArray("invoiceModes")) {
            if ("GENERAL".equals(m.getAsString())) {
                types.add(invoiceType("普通发票", "GENERAL", false, "true"));
            } else if ("VAT".equals(m.getAsString())) {
                JsonObject vat = copy(me(req), "vatQualification");
                JsonObject t = invoiceType("增值税发票", "VAT", false, "3".equals(str(vat, "checkState")) ? "true" : "false");
                JsonArray headers = new JsonArray();
                if (!str(vat, "companyName").isEmpty()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", "vat-" + str(vat, "taxCode"));
                    for (String k : new String[]{"companyName", "taxCode", "companyAddress", "companyTel", "companyBank", "companyBankCode"}) {
                        d.addProperty(k, str(vat, k));
                    }
                    JsonObject h = new JsonObject();
                    h.addProperty("label", "单位");
                    h.addProperty("value", "COMPANY");
                    h.add("detailInfo", d);
                    headers.add(h);
                }
                t.add("headers", headers);
                types.add(t);
            }
        }
        info.add("invoiceTypes", types);
        return info;
    }

    private static JsonObject invoiceType(String label, String value, boolean selected, String hasVat) {
        JsonObject t = new JsonObject();
        t.addProperty("label", label);
        t.addProperty("value", value);
        t.addProperty("hasVat", hasVat);
        t.addProperty("isSelect", selected);
        t.add("headers", new JsonArray());
        t.add("issuingMethods", new JsonArray());
        return t;
    }

    /**
     * Creates one WAIT_PAY order per store from storeInfo (URL-encoded Base64 of
     * [{storeUuid, shipMethod, remark, products[{uuid, specificationId, serverId}], invoice}]) with
     * the quantities of the checkout lines; answers {ids}. The ordered lines leave the cart.
     */
    @SuppressWarnings("unchecked")
    private Reply submitOrder(Request req, State s) {
        JsonObject address = addressById(req, req.param("addressUuid"));
        if (address == null) {
            return Reply.fail("1", "请选择收货地址");
        }
        JsonArray storesInfo;
        try {
            String raw = req.param("storeInfo", "");
            if (raw.contains("%")) {
                raw = URLDecoder.decode(raw, "UTF-8");
            }
            storesInfo = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            return Reply.fail("1", "storeInfo无效");
        }
        Map<String, Integer> quantities = new HashMap<>();
        for (JsonObject line : checkoutLines(req)) {
            quantities.merge(str(line, "productUuid"), Math.max(1, num(line, "productNum")), Integer::sum);
        }
        List<String> ids = new ArrayList<>();
        JsonArray orders = me(req).getAsJsonArray("orders");
        for (JsonObject si : objects(storesInfo)) {
            JsonObject st = store(str(si, "storeUuid"));
            JsonObject order = new JsonObject();
            String id = nextId("o");
            order.addProperty("id", id);
            order.addProperty("code", "DD" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + counter);
            order.addProperty("storeUuid", str(si, "storeUuid"));
            order.addProperty("storeName", str(st, "storeName"));
            order.addProperty("status", "WAIT_PAY");
            order.addProperty("createTime", now());
            order.addProperty("payMethod", req.param("payMethod", ""));
            order.addProperty("shipMethod", str(si, "shipMethod"));
            order.addProperty("remark", str(si, "remark"));
            setOrderAddress(order, address);
            JsonArray lines = new JsonArray();
            double goods = 0;
            for (JsonObject pr : objects(si.getAsJsonArray("products"))) {
                JsonObject p = product(str(pr, "uuid"));
                if (p == null) {
                    return Reply.fail("1", "商品已下架");
                }
                int n = quantities.getOrDefault(str(p, "productUuid"), 1);
                JsonObject line = new JsonObject();
                line.addProperty("orderDetail", nextId("od"));
                line.addProperty("productUuid", str(p, "productUuid"));
                line.addProperty("productName", str(p, "productName"));
                line.addProperty("productIntro", str(p, "productIntro"));
                line.addProperty("productImage", str(p, "productImg"));
                line.addProperty("price", str(p, "price"));
                line.addProperty("qty", n);
                lines.add(line);
                goods += n * dbl(p, "price");
            }
            double fr = "EXPRESS".equals(str(si, "shipMethod")) ? freight(st, goods) : 0;
            order.add("lines", lines);
            order.add("deliveries", new JsonArray());
            order.addProperty("amount", money(goods));
            order.addProperty("freight", money(fr));
            order.addProperty("vchAmt", "0");
            order.addProperty("disAmt", "0");
            order.addProperty("payAmt", money(goods + fr));
            if (si.has("invoice") && si.get("invoice").isJsonObject()
                    && !"NONE".equals(str(si.getAsJsonObject("invoice"), "type"))) {
                JsonObject inv = si.getAsJsonObject("invoice");
                JsonObject t = new JsonObject();
                t.addProperty("type", str(inv, "type"));
                t.addProperty("header", str(inv, "header"));
                t.addProperty("issuingMethod", str(inv, "issuingMethod"));
                t.addProperty("headerName", "PERSONAL".equals(str(inv, "header")) ? str(inv, "realName") : str(inv, "companyName"));
                for (String k : new String[]{"taxCode", "companyAddress", "companyTel", "companyBank", "companyBankCode", "phone", "email"}) {
                    t.addProperty(k, str(inv, k));
                }
                t.addProperty("status", "UNBILLED");
                order.add("invoiceTicket", t);
            }
            orders.add(order);
            ids.add(id);
        }
        Object ordered = state.service(ORDERED_SERVICE);
        if (ordered instanceof BiConsumer) {
            ((BiConsumer<String, Request>) ordered).accept(state.customerOf(req), req);
        }
        JsonArray cart = me(req).getAsJsonArray("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (quantities.containsKey(str(cart.get(i).getAsJsonObject(), "productUuid"))) {
                cart.remove(i);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ids", String.join(",", ids));
        return ok(out);
    }

    // ---------------------------------------------------------------- addresses and places

    private JsonObject addressById(Request req, String uuid) {
        return find(addresses(req), "uuid", uuid);
    }

    /** The default address (the first one when none is marked), or no data when there is none. */
    private Reply defaultAddress(Request req, State s) {
        List<JsonObject> list = objects(addresses(req));
        for (JsonObject a : list) {
            if ("1".equals(str(a, "isDefault"))) {
                return ok(a);
            }
        }
        return ok(list.isEmpty() ? null : list.get(0));
    }

    /**
     * Adds (no uuid) or edits an address. Name, phone, the four area codes and the street address
     * are required. The first address, and one saved with isDefault "1", becomes the only default.
     */
    private Reply saveAddress(Request req, State s) {
        for (String f : new String[]{"receiverName", "receiverTel", "provinceCode", "cityCode", "regionCode", "streetCode", "address"}) {
            if (req.param(f, "").trim().isEmpty()) {
                return Reply.fail("1", "缺少" + f);
            }
        }
        JsonArray list = addresses(req);
        JsonObject a = req.has("uuid") ? addressById(req, req.param("uuid")) : null;
        if (req.has("uuid") && a == null) {
            return Reply.fail("1", "地址不存在");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("uuid", nextId("addr"));
            list.add(a);
        }
        a.addProperty("receiverName", req.param("receiverName"));
        a.addProperty("receiverTel", req.param("receiverTel"));
        a.addProperty("label", req.param("label", ""));
        a.addProperty("proviceCode", req.param("provinceCode"));
        a.addProperty("cityCode", req.param("cityCode"));
        a.addProperty("regionCode", req.param("regionCode"));
        a.addProperty("streetCode", req.param("streetCode"));
        a.addProperty("address", req.param("address"));
        String area = req.param("area", "");
        a.addProperty("area", area);
        a.addProperty("fullAddress", area + req.param("address"));
        a.addProperty("longitude", req.param("longitude", ""));
        a.addProperty("latitude", req.param("latitude", ""));
        boolean makeDefault = "1".equals(req.param("isDefault")) || list.size() == 1;
        if (makeDefault) {
            for (JsonObject other : objects(list)) {
                other.addProperty("isDefault", "0");
            }
        }
        a.addProperty("isDefault", makeDefault ? "1" : "0".equals(req.param("isDefault")) ? "0" : str(a, "isDefault"));
        ensureDefault(list);
        return ok(a);
    }

    private Reply removeAddress(Request req, State s) {
        JsonArray list = addresses(req);
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), "uuid").equals(req.param("uuid"))) {
                list.remove(i);
                ensureDefault(list);
                return ok("success");
            }
        }
        return Reply.fail("1", "地址不存在");
    }

    /** A customer with addresses always has exactly one default: the first one when none is marked. */
    static void ensureDefault(JsonArray list) {
        boolean any = false;
        for (JsonObject a : objects(list)) {
            any |= "1".equals(str(a, "isDefault"));
        }
        if (!any && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("isDefault", "1");
        }
    }

    /** The places under code ("" = the provinces) of the area tree, as [{name, code}]. */
    private Reply areaChildren(Request req, State s) {
        JsonArray level = seed.getAsJsonArray("areas");
        String code = req.param("code", "");
        if (!code.isEmpty()) {
            JsonObject node = findArea(level, code);
            level = node == null || !node.has("children") ? new JsonArray() : node.getAsJsonArray("children");
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : objects(level)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(a, "name"));
            o.addProperty("code", str(a, "code"));
            out.add(o);
        }
        return ok(out);
    }

    private static JsonObject findArea(JsonArray level, String code) {
        for (JsonObject a : objects(level)) {
            if (code.equals(str(a, "code"))) {
                return a;
            }
            if (a.has("children") && code.startsWith(str(a, "code"))) {
                JsonObject found = findArea(a.getAsJsonArray("children"), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The deepest path of the area tree whose names all occur in the text, top level first. */
    private List<JsonObject> areaPath(String text) {
        List<JsonObject> path = new ArrayList<>();
        JsonArray level = seed.getAsJsonArray("areas");
        while (level != null) {
            JsonObject hit = null;
            for (JsonObject a : objects(level)) {
                if (text.contains(str(a, "name")) || text.contains(str(a, "shortName")) && !str(a, "shortName").isEmpty()) {
                    hit = a;
                    break;
                }
            }
            if (hit == null) {
                break;
            }
            path.add(hit);
            level = hit.has("children") ? hit.getAsJsonArray("children") : null;
        }
        return path;
    }

    private static final Pattern MOBILE = Pattern.compile("1[0-9]{10}");

    /** Reads a pasted "name mobile address" text: the mobile, the name before it, the area path and the rest. */
    private Reply parseAddressText(Request req, State s) {
        String text = req.param("deliveryInfo", "").trim();
        JsonObject o = new JsonObject();
        String rest = text;
        Matcher m = MOBILE.matcher(text);
        if (m.find()) {
            o.addProperty("mobile", m.group());
            rest = (text.substring(0, m.start()) + " " + text.substring(m.end())).trim();
        }
        List<JsonObject> path = areaPath(rest);
        StringBuilder area = new StringBuilder();
        String[] keys = {"provinceCode", "cityCode", "countryCode", "streetCode"};
        for (int i = 0; i < path.size() && i < 4; i++) {
            area.append(str(path.get(i), "name"));
            o.addProperty(keys[i], str(path.get(i), "code"));
            rest = rest.replace(str(path.get(i), "name"), " ");
        }
        if (area.length() > 0) {
            o.addProperty("area", area.toString());
        }
        String[] parts = rest.trim().split("[\\s,，]+");
        if (parts.length > 0 && !parts[0].isEmpty() && parts[0].length() <= 4 && m.find(0)) {
            o.addProperty("name", parts[0]);
            rest = rest.trim().substring(parts[0].length());
        }
        String address = rest.replaceAll("[\\s,，]+", "");
        if (!address.isEmpty()) {
            o.addProperty("address", address);
        }
        return ok(o);
    }

    /**
     * The area codes of a place picked on the map (its province, city and district names, and the
     * street of the place of that name the place area holds, State service {@value PlaceRoutes#PLACE_SERVICE}).
     */
    @SuppressWarnings("unchecked")
    private Reply placeCodes(Request req, State s) {
        Object places = state.service(PlaceRoutes.PLACE_SERVICE);
        JsonObject place = places == null ? null : ((Function<String, JsonObject>) places).apply(req.param("name", ""));
        List<JsonObject> path = areaPath(req.param("pname", "") + "|" + req.param("cityname", "") + "|"
                + req.param("adname", "") + "|" + req.param("address", "") + "|" + str(place, "township"));
        JsonObject o = new JsonObject();
        String[] keys = {"provinceCode", "cityCode", "regionCode", "streetCode"};
        StringBuilder area = new StringBuilder();
        for (int i = 0; i < path.size() && i < 4; i++) {
            o.addProperty(keys[i], str(path.get(i), "code"));
            area.append(str(path.get(i), "name"));
        }
        o.addProperty("area", area.toString());
        return ok(o);
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(Object data) {
        return Reply.ok(OK, data);
    }

    private static JsonObject message(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("message", m);
        return o;
    }

    private static Reply messageOk() {
        return ok(message(SUCCESS_MESSAGE));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String str(JsonObject o, String name) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String name) {
        try {
            return (int) Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static JsonObject copy(JsonObject from, String name) {
        JsonElement e = from.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /**
     * The shop area's catalogue (shop-seed.json, when present) is what its cart holds: its products
     * and stores that this seed lacks join the catalogue checkout reads.
     */
    private void addShopCatalogue(String server) {
        JsonObject shop = State.areaSeed(server, "stubserver.shopSeed", "shop-seed.json", false);
        if (shop.size() == 0) {
            return;
        }
        for (JsonObject st : objects(shop.getAsJsonArray("stores"))) {
            if (str(store(str(st, "id")), "storeUuid").isEmpty()) {
                JsonObject s = new JsonObject();
                s.addProperty("storeUuid", str(st, "id"));
                s.addProperty("storeName", str(st, "name"));
                s.addProperty("storeIcon", str(st, "icon"));
                s.addProperty("address", "");
                s.addProperty("freight", "10.00");
                s.addProperty("freeFreightOver", "99");
                JsonArray modes = new JsonArray();
                modes.add("GENERAL");
                s.add("invoiceModes", modes);
                s.add("selfList", new JsonArray());
                seed.getAsJsonArray("stores").add(s);
            }
        }
        for (JsonObject sp : objects(shop.getAsJsonArray("products"))) {
            if (product(str(sp, "productUuid")) == null) {
                JsonObject p = new JsonObject();
                for (String k : new String[]{"productUuid", "storeUuid", "productName", "productImg", "price", "stock"}) {
                    p.addProperty(k, str(sp, k));
                }
                p.addProperty("productIntro", str(sp, "description"));
                seed.getAsJsonArray("products").add(p);
            }
        }
    }
}
