// Stand-in server for the app's back ends: the account endpoints (register, activate, password / third-party / fingerprint login, bind mobile, SMS and picture codes, reset password, log-out, login checks, push-binding logs, cash coupons), on the data of accounts-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

/**
 * Accounts from {@code stubs/server/accounts-seed.json} (or {@code -Dstubserver.accountsSeed}):
 * <pre>
 * { "accounts": [ { "customerUuid", "mobile", "pwd", "realName", "nickName", "idCard", "city", "active": bool,
 *                   "unionid" (WeChat), "qqUnionid" } ],
 *   "coupons": { "&lt;macKey&gt;": { "couponUrl" } },
 *   "version": "1.0.0" }
 * </pre>
 * Codes: picture codes are kept per purpose and phone (or uuid), and SMS codes per purpose and phone; neither is
 * readable by the app: the server "delivers" them as text files, {@code <server>/files/captcha-<purpose>-<key>.txt}
 * and {@code <server>/files/sms-<purpose>-<phone>.txt} ({@code state.file(...)} in tests). A code is checked
 * against the last one issued and is used up by the step it unlocks. A login answers the account's data with a
 * fresh session and an IM token ({@code yxtokenId}) registered with the IM stand-in, so the IM login succeeds.
 * Three wrong passwords in a row make the login ask for the picture code (code "501").
 */
public final class AccountRoutes implements Routes {

    /** State service this area offers the others: a {@code Function<String customerUuid, JsonObject account>} (null for none). */
    public static final String ACCOUNT_SERVICE = "account.of";

    private static final String OK = "0";
    private static final String OK_THIRD = "0000";
    static final int WRONG_PASSWORDS_BEFORE_CAPTCHA = 3;
    static final int SMS_PER_PHONE = 10;

    private final List<JsonObject> accounts = new ArrayList<>();
    private JsonObject coupons;
    private String version;
    private final Map<String, String> pictureCodes = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, Integer> smsCounts = new LinkedHashMap<>();
    private final Map<String, Integer> wrongPasswords = new LinkedHashMap<>();
    /** Phones whose third-party bind code was checked, waiting for the bind. */
    private final List<String> verifiedPhones = new ArrayList<>();
    /** Reset tickets (recoverPassWord2 -> recoverPassWord3) to the customer. */
    private final Map<String, String> resetTickets = new LinkedHashMap<>();
    /** Coupon key -> customers that took it. */
    private final Map<String, List<String>> couponTakers = new LinkedHashMap<>();
    /** Push bindings and location reports, newest last (for tests and logs). */
    final List<JsonObject> pushLog = new ArrayList<>();
    private final Random random = new Random();
    private State state;

    /** The account area's record of the customer (State service {@value #ACCOUNT_SERVICE}), or null (a visitor, or no account area). */
    @SuppressWarnings("unchecked")
    static JsonObject account(State state, String customer) {
        Object service = state.service(ACCOUNT_SERVICE);
        return service == null ? null : ((Function<String, JsonObject>) service).apply(customer);
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        JsonObject seed = State.areaSeed(state.server(), "stubserver.accountsSeed", "accounts-seed.json", true);
        for (JsonElement e : seed.has("accounts") ? seed.getAsJsonArray("accounts") : new JsonArray()) {
            accounts.add(e.getAsJsonObject());
        }
        coupons = seed.has("coupons") ? seed.getAsJsonObject("coupons") : new JsonObject();
        version = seed.has("version") ? seed.get("version").getAsString() : "1.0.0";
        state.offer(ACCOUNT_SERVICE, (Function<String, JsonObject>) uuid -> find("customerUuid", uuid));

        router.on("getAppLoginCode", (req, s) -> picture("login", req.param("loginName", "")));
        router.on("appcustomer/login", this::login);
        router.on("appcustomer/logout", this::logout);
        router.on("appcustomer/loginCheckForApp", this::loginCheck);
        router.on("appcustomer/loginCheck", this::loginCheck);
        router.on("api/loginmethod/getCustomerInfo", this::fingerprintLogin);

        router.on("appinterface/thirdLoginRegApi/weixinLoginRegCallback", (req, s) -> thirdLogin(req, "unionid"));
        router.on("appinterface/thirdLoginRegApi/qqLoginCallback", (req, s) -> thirdLogin(req, "qqUnionid"));
        router.on("appinterface/thirdLoginRegApi/sendMobileCode", this::bindSendCode);
        router.on("appinterface/appqqwenxinlandcontroller/checkCode", this::bindCheckCode);
        router.on("appinterface/thirdLoginRegApi/bindAccountByMobile", this::bind);

        router.on("appCustomerRegisterApi/getPictureCode", (req, s) -> picture("register", req.param("mobile", "")));
        router.on("appCustomerRegisterApi/sendMobileCode", (req, s) -> sendCode(req, "register", req.param("mobile", ""), false));
        router.on("appCustomerRegisterApi/register", this::registerAccount);

        router.on("appCustomerActiveApi/getPictureCode", (req, s) -> picture("activate", req.param("uuid", "")));
        router.on("appCustomerActiveApi/toCustomerActive", this::toActivate);
        router.on("appCustomerActiveApi/sendMobileCode", this::activateSendCode);
        router.on("appCustomerActiveApi/customerActive", this::activate);

        router.on("getRecoverPassWordCode", (req, s) -> picture("reset", req.param("mobile", "")));
        router.on("appRetrievePassword/sendMobileCode", (req, s) -> sendCode(req, "reset", req.param("mobile", ""), true));
        router.on("appRetrievePassword/recoverPassWord2", this::resetCheckCode);
        router.on("appRetrievePassword/recoverPassWord3", this::resetPassword);

        router.on("youmengBindLog/appendLog", (req, s) -> log(req, "bind"));
        router.on("youmengBindLog/youmengLogout", (req, s) -> log(req, "unbind"));
        router.on("addressMatch/match", (req, s) -> log(req, "address"));
        router.on("appcustomer/isCashCoupon", this::isCashCoupon);
        router.on("appcustomer/bangdingCashCoupon", this::takeCashCoupon);
    }

    // ---- login ----

    /**
     * {loginName, pwd, [validateCode]} -> "0" + the login data; unknown account or wrong password "1";
     * picture code needed or wrong "501"; not activated "5004" with data = the customerUuid to activate.
     */
    private Reply login(Request req, State s) {
        String name = req.param("loginName", "").trim();
        JsonObject account = find("mobile", name);
        if (account == null) {
            account = find("idCard", name);
        }
        if (account == null) {
            return Reply.fail("1", "账号不存在");
        }
        String key = str(account, "customerUuid");
        int wrong = wrongPasswords.getOrDefault(key, 0);
        if (wrong >= WRONG_PASSWORDS_BEFORE_CAPTCHA) {
            String code = req.param("validateCode", "");
            if (code.isEmpty()) {
                return Reply.fail("501", "请输入图片验证码");
            }
            if (!code.equalsIgnoreCase(pictureCodes.remove("login:" + name))) {
                return Reply.fail("501", "图片验证码错误");
            }
        }
        if (!str(account, "pwd").equals(req.param("pwd", ""))) {
            wrongPasswords.put(key, wrong + 1);
            return wrong + 1 >= WRONG_PASSWORDS_BEFORE_CAPTCHA
                    ? Reply.fail("501", "密码错误，请输入图片验证码") : Reply.fail("1", "账号或密码错误");
        }
        wrongPasswords.remove(key);
        if (!account.get("active").getAsBoolean()) {
            return Reply.envelope("5004", "账号未激活", key);
        }
        return Reply.ok(OK, loginData(account));
    }

    /** {customerUuid} of a device whose fingerprint login is on -> "0" + the login data; unknown or inactive "1". */
    private Reply fingerprintLogin(Request req, State s) {
        JsonObject account = find("customerUuid", req.param("customerUuid", ""));
        if (account == null || !account.get("active").getAsBoolean()) {
            return Reply.fail("1", "账号不存在");
        }
        return Reply.ok(OK, loginData(account));
    }

    /**
     * {unionid, openid, nickname, ...} -> "0" + the login data of the account bound to that unionid;
     * none bound "20000" (the app asks for a mobile to bind); no unionid "1".
     */
    private Reply thirdLogin(Request req, String field) {
        String unionid = req.param("unionid", "");
        if (unionid.isEmpty()) {
            return Reply.fail("1", "授权信息不完整");
        }
        JsonObject account = find(field, unionid);
        if (account == null) {
            return Reply.fail("20000", "请绑定手机号");
        }
        return Reply.ok(OK, loginData(account));
    }

    /** Ends the caller's session -> "0". */
    private Reply logout(Request req, State s) {
        s.endSession(s.session(req));
        return Reply.ok(OK, null);
    }

    /** "0" for a signed-in (not visitor) session; else "1001". */
    private Reply loginCheck(Request req, State s) {
        State.Session session = s.session(req);
        if (session == null || session.tourist) {
            return Reply.fail("1001", "登录已失效，请重新登录");
        }
        return Reply.ok(OK, session.customerUuid);
    }

    /** A new session and IM token for the account, and the account's data as the login answers it. */
    private JsonObject loginData(JsonObject account) {
        String uuid = str(account, "customerUuid");
        State.Session session = state.newSession(uuid, false);
        String yxToken = UUID.randomUUID().toString().replace("-", "");
        registerIm(uuid, yxToken);

        JsonObject info = new JsonObject();
        for (String k : new String[]{"customerUuid", "realName", "nickName", "idCard", "mobile", "city"}) {
            info.addProperty(k, str(account, k));
        }
        JsonObject out = new JsonObject();
        out.addProperty("customerUuid", uuid);
        out.addProperty("sessionId", session.sessionId);
        out.addProperty("tokenId", session.tokenId);
        out.addProperty("yxtokenId", yxToken);
        out.addProperty("idCard", str(account, "idCard"));
        out.addProperty("mobile", str(account, "mobile"));
        out.addProperty("realName", str(account, "realName"));
        out.addProperty("nickName", str(account, "nickName"));
        out.addProperty("version", version);
        JsonObject detail = new JsonObject();
        detail.addProperty("loginName", str(account, "mobile"));
        out.add("detail", detail);
        out.add("customerInfo", info);
        return out;
    }

    /** Lets the account sign in to the IM stand-in with the token handed out (when the IM stand-in is on the class path). */
    private static void registerIm(String account, String token) {
        try {
            com.netease.nimlib.sdk.standin.ImServer.registerAccount(account, token);
        } catch (LinkageError noImStandIn) {
            // the server runs without the app's classes: nobody signs in to IM then
        }
    }

    // ---- codes ----

    /** A picture code for purpose and key (phone or uuid): a PNG, the code delivered as files/captcha-purpose-key.txt. */
    private Reply picture(String purpose, String key) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        pictureCodes.put(purpose + ":" + key, code);
        state.putFile("captcha-" + purpose + "-" + key + ".txt", "text/plain", code.getBytes(StandardCharsets.UTF_8));
        return Reply.bytes("image/png", Png.solid(80, 30, 0xDDDDDD));
    }

    /** Checks and uses up the picture code of purpose and key. */
    private boolean pictureOk(String purpose, String key, String code) {
        String expected = pictureCodes.get(purpose + ":" + key);
        if (expected == null || !expected.equalsIgnoreCase(code)) {
            return false;
        }
        pictureCodes.remove(purpose + ":" + key);
        return true;
    }

    /** Issues an SMS code (files/sms-purpose-phone.txt); false once the phone had SMS_PER_PHONE of them. */
    private boolean issueSms(String purpose, String phone) {
        int sent = smsCounts.getOrDefault(phone, 0);
        if (sent >= SMS_PER_PHONE) {
            return false;
        }
        smsCounts.put(phone, sent + 1);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        state.putFile("sms-" + purpose + "-" + phone + ".txt", "text/plain", code.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** Checks and uses up the SMS code of purpose and phone. */
    private boolean smsOk(String purpose, String phone, String code) {
        String expected = smsCodes.get(purpose + ":" + phone);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(purpose + ":" + phone);
        return true;
    }

    /**
     * {mobile, pictureCode} -> "0" and an SMS code; wrong picture code "1002"; registering a registered mobile
     * (mustExist false) or resetting an unknown one (mustExist true) "1003"; too many "1004".
     */
    private Reply sendCode(Request req, String purpose, String phone, boolean mustExist) {
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("1001", "请输入正确的手机号");
        }
        if (!pictureOk(purpose, phone, req.param("pictureCode", ""))) {
            return Reply.fail("1002", "图片验证码错误");
        }
        if ((find("mobile", phone) != null) != mustExist) {
            return Reply.fail("1003", mustExist ? "该手机号未注册" : "该手机号已注册");
        }
        return issueSms(purpose, phone) ? Reply.ok(OK, null) : Reply.fail("1004", "发送次数过多");
    }

    // ---- third-party bind ----

    /** {sendMobile} -> "0000", data.flag "01" sent, "02" too many, "03" no account with that mobile. */
    private Reply bindSendCode(Request req, State s) {
        String phone = req.param("sendMobile", "");
        JsonObject out = new JsonObject();
        if (find("mobile", phone) == null) {
            out.addProperty("flag", "03");
        } else {
            out.addProperty("flag", issueSms("bind", phone) ? "01" : "02");
        }
        return Reply.ok(OK_THIRD, out);
    }

    /** {sendMobile, code} -> "0000" and the phone is verified for a bind; wrong code "1". */
    private Reply bindCheckCode(Request req, State s) {
        String phone = req.param("sendMobile", "");
        if (!smsOk("bind", phone, req.param("code", ""))) {
            return Reply.fail("1", "验证码错误");
        }
        verifiedPhones.add(phone);
        return Reply.ok(OK_THIRD, null);
    }

    /** {sendMobile, unionid, type "WEIXIN"|"QQ"} after checkCode -> "0": the account of that mobile is bound; else "1". */
    private Reply bind(Request req, State s) {
        String phone = req.param("sendMobile", "");
        String unionid = req.param("unionid", "");
        JsonObject account = find("mobile", phone);
        if (account == null || unionid.isEmpty() || !verifiedPhones.remove(phone)) {
            return Reply.fail("1", "请先验证手机号");
        }
        account.addProperty("QQ".equals(req.param("type", "")) ? "qqUnionid" : "unionid", unionid);
        return Reply.ok(OK, null);
    }

    // ---- register ----

    /** {mobile, mobileCode, pwd, realName, idCard} -> "0", data = the new (active) account's {customerUuid, realName, idCard, mobile}. */
    private Reply registerAccount(Request req, State s) {
        String phone = req.param("mobile", "");
        if (find("mobile", phone) != null) {
            return Reply.fail("1003", "该手机号已注册");
        }
        if (!smsOk("register", phone, req.param("mobileCode", ""))) {
            return Reply.fail("1005", "短信验证码错误");
        }
        String pwd = req.param("pwd", "");
        if (pwd.length() < 8) {
            return Reply.fail("1006", "密码格式不正确");
        }
        JsonObject account = new JsonObject();
        account.addProperty("customerUuid", s.nextId("cust_"));
        account.addProperty("mobile", phone);
        account.addProperty("pwd", pwd);
        account.addProperty("realName", req.param("realName", ""));
        account.addProperty("nickName", req.param("realName", ""));
        account.addProperty("idCard", req.param("idCard", ""));
        account.addProperty("city", "");
        account.addProperty("active", true);
        accounts.add(account);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"customerUuid", "realName", "idCard", "mobile"}) {
            out.addProperty(k, str(account, k));
        }
        return Reply.ok(OK, out);
    }

    // ---- activate ----

    /** {uuid} of an account not yet activated -> "0", {uuid, mobile}; else "1". */
    private Reply toActivate(Request req, State s) {
        JsonObject account = inactive(req.param("uuid", ""));
        if (account == null) {
            return Reply.fail("1", "账号无需激活");
        }
        JsonObject out = new JsonObject();
        out.addProperty("uuid", str(account, "customerUuid"));
        out.addProperty("mobile", str(account, "mobile"));
        return Reply.ok(OK, out);
    }

    /** {uuid, mobile, pictureCode} -> "0" and an SMS code; wrong picture code "1002"; mobile not the account's "1". */
    private Reply activateSendCode(Request req, State s) {
        String uuid = req.param("uuid", "");
        JsonObject account = inactive(uuid);
        String phone = req.param("mobile", "");
        if (account == null || !str(account, "mobile").equals(phone)) {
            return Reply.fail("1", "手机号与账号不符");
        }
        if (!pictureOk("activate", uuid, req.param("pictureCode", ""))) {
            return Reply.fail("1002", "图片验证码错误");
        }
        return issueSms("activate", phone) ? Reply.ok(OK, null) : Reply.fail("1004", "发送次数过多");
    }

    /** {uuid, mobile, mobileCode} -> "0", the account is active; wrong code "1005". */
    private Reply activate(Request req, State s) {
        JsonObject account = inactive(req.param("uuid", ""));
        if (account == null) {
            return Reply.fail("1", "账号无需激活");
        }
        if (!smsOk("activate", str(account, "mobile"), req.param("mobileCode", ""))) {
            return Reply.fail("1005", "短信验证码错误");
        }
        account.addProperty("active", true);
        return Reply.ok(OK, null);
    }

    private JsonObject inactive(String uuid) {
        JsonObject account = find("customerUuid", uuid);
        return account != null && !account.get("active").getAsBoolean() ? account : null;
    }

    // ---- reset password ----

    /** {mobile, mobileCode} -> "0", data {uuid: a one-time reset ticket}; wrong code "1005". */
    private Reply resetCheckCode(Request req, State s) {
        String phone = req.param("mobile", "");
        JsonObject account = find("mobile", phone);
        if (account == null || !smsOk("reset", phone, req.param("mobileCode", ""))) {
            return Reply.fail("1005", "短信验证码错误");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        resetTickets.put(ticket, str(account, "customerUuid"));
        JsonObject out = new JsonObject();
        out.addProperty("uuid", ticket);
        return Reply.ok(OK, out);
    }

    /** {uuid: the ticket, newPwd} -> "0", the password is changed; unknown or used ticket "1"; short password "1006". */
    private Reply resetPassword(Request req, State s) {
        String pwd = req.param("newPwd", "");
        if (pwd.length() < 8) {
            return Reply.fail("1006", "密码格式不正确");
        }
        String customer = resetTickets.remove(req.param("uuid", ""));
        JsonObject account = customer == null ? null : find("customerUuid", customer);
        if (account == null) {
            return Reply.fail("1", "请重新验证手机号");
        }
        account.addProperty("pwd", pwd);
        wrongPasswords.remove(customer);
        return Reply.ok(OK, null);
    }

    // ---- logs and coupons ----

    /** Push alias/tag bindings, their removal and location reports: kept in pushLog -> "0". */
    private Reply log(Request req, String kind) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("customer", state.customerOf(req));
        for (Map.Entry<String, String> e : req.paramMap().entrySet()) {
            entry.addProperty(e.getKey(), e.getValue());
        }
        pushLog.add(entry);
        return Reply.ok(OK, "success");
    }

    /** {macKey} -> "0", {iscashCoupon "true" while the caller has not taken that coupon, couponUrl}. */
    private Reply isCashCoupon(Request req, State s) {
        String key = req.param("macKey", "");
        JsonObject coupon = coupons.has(key) ? coupons.getAsJsonObject(key) : null;
        boolean open = coupon != null && !couponTakers.getOrDefault(key, new ArrayList<>()).contains(s.customerOf(req));
        JsonObject out = new JsonObject();
        out.addProperty("iscashCoupon", String.valueOf(open));
        out.addProperty("couponUrl", coupon == null ? null : str(coupon, "couponUrl"));
        return Reply.ok(OK, out);
    }

    /** {macKey} by a signed-in customer -> "0", {state "true" the first time (and couponUrl), else "false"}. */
    private Reply takeCashCoupon(Request req, State s) {
        String key = req.param("macKey", "");
        State.Session session = s.session(req);
        JsonObject out = new JsonObject();
        if (!coupons.has(key) || session == null || session.tourist
                || couponTakers.getOrDefault(key, new ArrayList<>()).contains(session.customerUuid)) {
            out.addProperty("state", "false");
            return Reply.ok(OK, out);
        }
        couponTakers.computeIfAbsent(key, k -> new ArrayList<>()).add(session.customerUuid);
        out.addProperty("state", "true");
        out.addProperty("couponUrl", str(coupons.getAsJsonObject(key), "couponUrl"));
        return Reply.ok(OK, out);
    }

    // ---- helpers ----

    private JsonObject find(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject a : accounts) {
            if (value.equals(str(a, field))) {
                return a;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
