// Stand-in server for the app's back ends: the health area (reports, bindings, codes, doctor advice, family doctors, courseware, video cloud, examinations, product reports, work accounts, detection clients), on health-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The data comes from {@code stubs/server/health-seed.json} (or the file the system property
 * {@code stubserver.healthSeed} names). The caller is the customer of the session or the
 * customerUuid the request carries. Kept for the life of the server: bindings (applied, bound,
 * refused; unbound ones are removed), picture and SMS codes (an SMS is "delivered" as the file
 * {@code sms-<mobile>.txt}, a picture code as {@code piccode-<customer>.txt}), people registered for
 * others, reports and their uploaded pictures, read advice, family-doctor contracts, courseware
 * edits and deletions, video-cloud users and videos, detection clients, work-account sessions.
 * Success codes: "0000" (reports, bindings, family doctor, courseware, detection), "0" (the report
 * grid, product reports, account switch), 200 (video cloud).
 */
public final class HealthRoutes implements Routes {

    private static final String OK = "0000";
    private static final String[] RELATIONS = {"myself", "mate", "child", "parent", "relative", "friend", "colleague", "others"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private JsonObject seed;
    private String server;
    private final Map<String, JsonObject> people = new LinkedHashMap<>();
    private final List<JsonObject> bindings = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Set<String> uploads = new LinkedHashSet<>();
    private final List<JsonObject> advice = new ArrayList<>();
    private final Map<String, String> contracts = new HashMap<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> vodTokens = new HashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, List<String>> clients = new HashMap<>();
    private int next = 1;

    @Override
    public void register(Router router, State state) {
        server = state.server();
        seed = State.areaSeed(server, "stubserver.healthSeed", "health-seed.json", true);
        for (JsonObject p : objects(seed, "people")) {
            people.put(str(p, "uuid"), p);
        }
        bindings.addAll(objects(seed, "bindings"));
        reports.addAll(objects(seed, "reports"));
        advice.addAll(objects(seed, "advice"));
        courses.addAll(objects(seed, "courses"));
        JsonObject c = obj(seed, "contracts");
        for (String k : c.keySet()) {
            contracts.put(k, c.get(k).getAsString());
        }
        JsonObject cl = obj(seed, "clients");
        for (String k : cl.keySet()) {
            List<String> list = new ArrayList<>();
            for (JsonElement e : cl.getAsJsonArray(k)) {
                list.add(e.getAsString());
            }
            clients.put(k, list);
        }

        router.on("appinteface/apphomePage/toIndexThree", this::reportGrid);
        String hr = "appinteface/appHealthReport/";
        router.on(hr + "getFirstHealthCates", this::firstCates);
        router.on(hr + "getSecondHealthCates", this::secondCates);
        router.on(hr + "getAllYearsAllReportbyList", (req, st) -> years(req, st, null));
        router.on(hr + "getOneTypeReport", (req, st) -> years(req, st, req.param("jsonType")));
        router.on(hr + "getHealthReportList", this::reportsOfYear);
        router.on(hr + "getBindList", this::bindList);
        router.on(hr + "toAddPhotoReport", this::templateItems);
        router.on(hr + "addPhotoReport", this::addPhotoReport);
        router.on(hr + "healthRemind", this::healthRemind);
        router.on(hr + "findDoctorAdviceList", this::adviceList);
        router.on(hr + "findDoctorAdviceDetail", this::adviceDetail);
        router.on("appuploadfile/appHealthReport/uploadFilePhone", this::upload);
        String hb = "appinteface/appHealthBind/";
        router.on(hb + "findBindPeopleInfo", this::findPerson);
        router.on(hb + "applyBind", this::applyBind);
        router.on(hb + "handleBindApply", this::handleBindApply);
        router.on(hb + "unbind", this::unbind);
        router.on(hb + "editBindNickName", this::editNickName);
        router.on(hb + "getPictureCode", this::pictureCode);
        router.on(hb + "getInsteadPictureCode", this::pictureCode);
        router.on("appinteface/appHealthBindNew/sendMobileCode", this::sendMobileCode);
        router.on("appinteface/appHealthBindNew/insteadRegister", this::insteadRegister);
        router.on("appinteface/appHealthBindNew/toInsteadRegister",
                (req, st) -> Reply.ok(OK, o("activeType", "1")));

        String fd = "appinteface/appFamilyDoctor/";
        router.on(fd + "getFamilyDoctors", this::familyDoctors);
        router.on(fd + "toFamilyDoctorProduct", (req, st) -> doctorReply(req, d -> d));
        router.on(fd + "doctorBasicServiceList", (req, st) -> doctorReply(req, d -> o("serviceList", d.get("services"))));
        router.on(fd + "doctorProductServiceList1", (req, st) -> doctorReply(req,
                d -> o("liveList", new JsonArray(), "coursewareList", coursesOf(str(d, "doctorId"), "family"))));
        router.on(fd + "doctorProductServiceList2", (req, st) -> doctorReply(req,
                d -> o("recommendServiceList", d.get("services"), "goodsList", array(seed, "hotGoodsList"))));
        router.on(fd + "signFamilyDoctor", this::signDoctor);
        router.on(fd + "removeContractFamilyDoctor", this::removeDoctor);
        router.on(fd + "toContractFamilyDoctor", this::contractInfo);
        router.on(fd + "toBuyServiceTime", this::serviceTime);
        router.on(fd + "toDetails", (req, st) -> courseVideo(req, "family", "serviceSetModel"));
        router.on("appinteface/appExpertDr/toTrainServiceDetail", (req, st) -> courseVideo(req, "expert", "serviceDetail"));

        router.on("appinteface/familydoctor/train/toMyCourse", this::myCourses);
        router.on("appinteface/familydoctor/train/deleteFamilyService", (req, st) -> deleteCourse(req, "family"));
        router.on("appinteface/appexpertdoctortraincontroller/deleteHospitalService", (req, st) -> deleteCourse(req, "expert"));
        router.on("appinteface/familydoctor/train/toDetails", (req, st) -> course(req, "family", "serviceSetModel"));
        router.on("appinteface/familydoctor/train/toUpdate", (req, st) -> course(req, "family", "serviceSetModel"));
        router.on("appinteface/appexpertdoctortraincontroller/toDetails", (req, st) -> course(req, "expert", "detailModel"));
        router.on("appinteface/appexpertdoctortraincontroller/toUpdate", (req, st) -> course(req, "expert", "detailModel"));
        router.on("appinteface/familydoctor/train/update", (req, st) -> updateCourse(req, "family", "serviceSet"));
        router.on("appinteface/appexpertdoctortraincontroller/updatezhibo", (req, st) -> updateCourse(req, "expert", "detailModel"));

        router.on("app/vod/thirdpart/user/create", this::vodUser);
        router.on("app/vod/upload/init", this::vodUploadInit);
        router.on("app/vod/video/get", this::vodVideo);
        router.on("app/vod/snapshot/create", this::vodSnapshot);
        router.on("app/vod/preset/create", (req, st) -> vod(o("presetId", String.valueOf(next++), "presetName", req.param("presetName"))));

        router.on("appinteface/apphealthexamination/healthExaminationIndex/*", this::examinationIndex);
        router.on("appinteface/apphealthexamination/getExaminationList", this::examinationList);
        router.on("appinteface/appHospitalDoctor/hospitalindex", this::hospitalIndex);

        router.on("appinterface/appreportcontroller/getPlatFormReport", this::platformReports);
        router.on("appinterface/appreportcontroller/getReportPurchaseHistory", this::purchaseHistory);
        router.on("front/platFormReportController/*", this::productPage);

        router.on("appinteface/appPersonalAccount/getWorkAccountList", this::workAccounts);
        router.on("appinteface/appPersonalAccount/appChangeAccountNew", this::changeAccount);

        String wr = "appinterface/appworkercheckuserreport/";
        router.on(wr + "searchMyUsersTest", this::searchClients);
        router.on(wr + "queryCustomerAndInfoByIdCardNew", this::findClient);
        router.on(wr + "bindNewCustomerApplyNew", this::bindClient);
    }

    // ---- report home and a member's reports ----

    private Reply reportGrid(Request req, State st) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement name : array(seed, "dayCategoryList")) {
            list.add(o("categoryName", name.getAsString(), "imgUrl", server + "/files/report_cate_" + i + ".png",
                    "categoryUrl", server + "/pages/welcome.html"));
            i++;
        }
        return Reply.ok("0", o("dayCategoryList", list));
    }

    /** The caller may see their own reports and those of the members bound to them. */
    private boolean maySee(String caller, String member) {
        return member != null && (member.equals(caller) || binding(caller, member, "bound") != null);
    }

    private Reply firstCates(Request req, State st) {
        String caller = caller(req, st);
        String member = req.param("showUuid");
        if (!maySee(caller, member)) {
            return Reply.fail("3001", "无权查看该成员的报告");
        }
        JsonArray callDoctor = new JsonArray();
        JsonObject doctor = doctor(contracts.get(member));
        if (doctor != null) {
            String id = str(doctor, "doctorId");
            callDoctor.add(o("title", str(doctor, "name") + " " + str(doctor, "title"), "imgUrl", server + "/files/doctor_" + id + ".png",
                    "returnUrl", server + "/pages/welcome.html?doctorId=" + id));
            callDoctor.add(o("title", "在线咨询", "imgUrl", server + "/files/consult.png",
                    "returnUrl", server + "/pages/welcome.html?consult=" + id));
        }
        return Reply.ok(OK, o("callDoctor", callDoctor, "contentList", array(seed, "healthTops"),
                "firstCates", array(seed, "firstCates"), "healthManageList", array(seed, "healthManageList"),
                "hotGoodsList", array(seed, "hotGoodsList")));
    }

    private Reply secondCates(Request req, State st) {
        String menu = req.param("parentMenuName");
        JsonArray list = new JsonArray();
        for (JsonObject t : objects(seed, "templates")) {
            if (str(t, "parentMenuName").equals(menu)) {
                list.add(o("id", str(t, "id"), "name", str(t, "name"), "categoryName", str(t, "name"), "basicTemp", str(t, "basicTemp")));
            }
        }
        if (list.size() == 0) {
            return Reply.fail("4004", "该分类下暂无报告类型");
        }
        return Reply.ok(OK, o("secondCates", list));
    }

    private List<JsonObject> reportsOf(String member, String templateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reports) {
            if (str(r, "owner").equals(member) && str(r, "templateId").equals(templateId)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> str(b, "physicTime").compareTo(str(a, "physicTime")));
        return out;
    }

    private Reply years(Request req, State st, String reportName) {
        String member = req.param("showUuid");
        if (!maySee(caller(req, st), member)) {
            return Reply.fail("3001", "无权查看该成员的报告");
        }
        JsonObject template = template(req.param("templateId"));
        if (template == null) {
            return Reply.fail("4004", "报告类型不存在");
        }
        TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
        for (JsonObject r : reportsOf(member, str(template, "id"))) {
            if (reportName == null || reportName.equals(str(r, "name"))) {
                years.add(str(r, "physicTime").substring(0, 4));
            }
        }
        JsonArray list = new JsonArray();
        for (String y : years) {
            list.add(y);
        }
        return Reply.ok(OK, o("id", str(template, "id"), "name", str(template, "name"), "basicTemp", str(template, "basicTemp"), "years", list));
    }

    private Reply reportsOfYear(Request req, State st) {
        String member = req.param("showUuid");
        if (!maySee(caller(req, st), member)) {
            return Reply.fail("3001", "无权查看该成员的报告");
        }
        String year = req.param("chooseYear", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : reportsOf(member, req.param("templateId", ""))) {
            if (str(r, "physicTime").startsWith(year)) {
                list.add(r);
            }
        }
        return Reply.ok(OK, o("reportList", list));
    }

    private Reply templateItems(Request req, State st) {
        JsonObject template = template(req.param("templateId"));
        if (template == null) {
            return Reply.fail("4004", "报告类型不存在");
        }
        JsonArray items = new JsonArray();
        int i = 1;
        for (JsonElement name : template.getAsJsonArray("items")) {
            items.add(o("id", str(template, "id") + "-" + i++, "name", name.getAsString()));
        }
        return Reply.ok(OK, o("templateDetailList", items));
    }

    private Reply upload(Request req, State st) {
        JsonArray pictures = new JsonArray();
        for (Request.FilePart f : req.files()) {
            if (!"myfiles".equals(f.field)) {
                continue;
            }
            String name = "report_" + next++ + "_" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String url = st.putFile(name, f.contentType, f.bytes);
            uploads.add(name);
            pictures.add(o("imgName", name, "imgUrl", url));
        }
        if (pictures.size() == 0) {
            return Reply.fail("4001", "请选择图片");
        }
        return Reply.ok(OK, o("pictureModel", pictures));
    }

    private Reply addPhotoReport(Request req, State st) {
        JsonObject template = template(req.param("templateId"));
        String time = req.param("physicTime", "");
        String address = req.param("physicAddress", "");
        String images = req.param("imgNames", "");
        if (template == null) {
            return Reply.fail("4004", "报告类型不存在");
        }
        if (!time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.fail("4002", "体检时间格式不正确");
        }
        if (address.isEmpty() || images.isEmpty()) {
            return Reply.fail("4003", "请填写体检机构并上传报告照片");
        }
        for (String name : images.split(",")) {
            if (!uploads.contains(name)) {
                return Reply.fail("4003", "报告照片未上传: " + name);
            }
        }
        String uuid = "r-" + next++;
        reports.add(o("uuid", uuid, "owner", caller(req, st), "templateId", str(template, "id"), "name", str(template, "name"),
                "physicTime", time, "physicAddress", address, "imgUrl", server + "/files/" + images.split(",")[0], "imgNames", images));
        return Reply.ok(OK, o("reportUuid", uuid));
    }

    // ---- doctor advice ----

    private List<JsonObject> adviceOf(String caller, String doctorUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : advice) {
            if (str(a, "owner").equals(caller) && (doctorUuid == null || doctorUuid.isEmpty() || doctorUuid.equals(str(a, "doctorUuid")))) {
                out.add(a);
            }
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    private Reply healthRemind(Request req, State st) {
        JsonArray list = new JsonArray();
        for (JsonObject a : adviceOf(caller(req, st), null)) {
            if (!a.has("read")) {
                list.add(a);
            }
        }
        return Reply.ok(OK, o("newHealthyMessageList", list));
    }

    private Reply adviceList(Request req, State st) {
        JsonArray list = new JsonArray();
        for (JsonObject a : adviceOf(caller(req, st), req.param("doctorUuid"))) {
            list.add(a);
        }
        return Reply.ok(OK, o("doctorMessageList", list));
    }

    private Reply adviceDetail(Request req, State st) {
        for (JsonObject a : adviceOf(caller(req, st), null)) {
            if (str(a, "uuid").equals(req.param("messageUuid"))) {
                a.addProperty("read", true);
                return Reply.ok(OK, o("doctorMessage", a));
            }
        }
        return Reply.fail("4004", "该建议不存在");
    }

    // ---- bindings ----

    private JsonObject binding(String master, String sub, String state) {
        for (JsonObject b : bindings) {
            if (str(b, "master").equals(master) && str(b, "sub").equals(sub) && (state == null || str(b, "state").equals(state))) {
                return b;
            }
        }
        return null;
    }

    private JsonObject personInfo(String uuid) {
        JsonObject p = people.get(uuid);
        return p == null ? o("uuid", uuid) : p.deepCopy();
    }

    private Reply bindList(Request req, State st) {
        String caller = caller(req, st);
        String relation = req.param("showType", "");
        JsonArray bound = new JsonArray();
        JsonArray toMe = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject b : bindings) {
            boolean sameRelation = str(b, "relation").equals(relation);
            if (str(b, "master").equals(caller) && sameRelation && str(b, "state").equals("bound")) {
                JsonObject p = personInfo(str(b, "sub"));
                p.addProperty("nickName", str(b, "nickName"));
                bound.add(p);
            } else if (str(b, "master").equals(caller) && sameRelation && str(b, "state").equals("applied")) {
                mine.add(personInfo(str(b, "sub")));
            } else if (str(b, "sub").equals(caller) && str(b, "state").equals("applied")) {
                JsonObject p = personInfo(str(b, "master"));
                p.addProperty("masterUser", str(b, "master"));
                p.addProperty("messUuid", str(b, "uuid"));
                toMe.add(p);
            }
        }
        return Reply.ok(OK, o("customerInfos", bound, "masterCustomerInfos", toMe, "subCustomerInfos", mine));
    }

    private JsonObject personByIdCard(String idCard) {
        for (JsonObject p : people.values()) {
            if (str(p, "idCard").equalsIgnoreCase(idCard == null ? "" : idCard)) {
                return p;
            }
        }
        return null;
    }

    private Reply findPerson(Request req, State st) {
        String caller = caller(req, st);
        JsonObject p = personByIdCard(req.param("idCard"));
        if (p == null) {
            return Reply.fail("5001", "该身份证尚未注册");
        }
        if (str(p, "uuid").equals(caller)) {
            return Reply.fail("5003", "不能绑定自己");
        }
        JsonObject b = binding(caller, str(p, "uuid"), null);
        if (b != null && !str(b, "state").equals("refused")) {
            return Reply.fail("5002", "已绑定或已申请绑定该成员");
        }
        return Reply.ok(OK, p);
    }

    private Reply applyBind(Request req, State st) {
        String caller = caller(req, st);
        JsonObject p = people.get(req.param("subUserUuid", ""));
        if (p == null || !str(p, "idCard").equalsIgnoreCase(req.param("idCard", ""))) {
            return Reply.fail("5001", "该身份证尚未注册");
        }
        int type = req.intParam("bindType", -1);
        if (type < 1 || type >= RELATIONS.length) {
            return Reply.fail("5005", "请选择绑定关系");
        }
        JsonObject old = binding(caller, str(p, "uuid"), null);
        if (old != null && !str(old, "state").equals("refused")) {
            return Reply.fail("5002", "已绑定或已申请绑定该成员");
        }
        bindings.remove(old);
        String uuid = "b-" + next++;
        bindings.add(o("uuid", uuid, "master", caller, "sub", str(p, "uuid"), "relation", RELATIONS[type],
                "nickName", req.param("nickName", ""), "state", "applied"));
        return Reply.ok(OK, o("messUuid", uuid));
    }

    private Reply handleBindApply(Request req, State st) {
        String caller = caller(req, st);
        for (JsonObject b : bindings) {
            if (str(b, "uuid").equals(req.param("messUuid")) && str(b, "sub").equals(caller)
                    && str(b, "master").equals(req.param("masterUser")) && str(b, "state").equals("applied")) {
                b.addProperty("state", "1".equals(req.param("type")) ? "bound" : "refused");
                return Reply.ok(OK, o("state", str(b, "state")));
            }
        }
        return Reply.fail("4004", "该绑定申请不存在");
    }

    private Reply unbind(Request req, State st) {
        JsonObject b = binding(caller(req, st), req.param("subUserUuid", ""), "bound");
        if (b == null) {
            return Reply.fail("4004", "未绑定该成员");
        }
        bindings.remove(b);
        return Reply.ok(OK, o("subUserUuid", str(b, "sub")));
    }

    private Reply editNickName(Request req, State st) {
        JsonObject b = binding(caller(req, st), req.param("subUserUuid", ""), "bound");
        String name = req.param("editNickName", "");
        if (b == null) {
            return Reply.fail("4004", "未绑定该成员");
        }
        if (name.isEmpty() || name.length() > 9) {
            return Reply.fail("4005", "昵称长度不正确");
        }
        b.addProperty("nickName", name);
        return Reply.ok(OK, o("subUserUuid", str(b, "sub"), "nickName", name));
    }

    // ---- codes and registering another person ----

    private Reply pictureCode(Request req, State st) {
        String owner = req.param("customerUuid", "guest");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        pictureCodes.put(owner, code);
        st.putFile("piccode-" + owner + ".txt", "text/plain; charset=utf-8", code.getBytes(StandardCharsets.UTF_8));
        // The returned picture is a plain 120 by 48 grey image with no digits on it, unlike a real
        // picture-code service, whose image shows the code. Here the four digits can be read only
        // from the piccode file written just above, and sendMobileCode checks them against the
        // code stored in pictureCodes for the same customer, or for "guest".
        return Reply.bytes("image/png", Png.solid(120, 48, 0xE8E8E8));
    }

    private Reply sendMobileCode(Request req, State st) {
        String owner = caller(req, st);
        String expected = pictureCodes.get(owner == null ? "guest" : owner);
        if (expected == null || !expected.equals(req.param("pictureCode"))) {
            return Reply.fail("1001", "图形验证码错误");
        }
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("1002", "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        st.putFile("sms-" + mobile + ".txt", "text/plain; charset=utf-8", code.getBytes(StandardCharsets.UTF_8));
        return Reply.ok(OK, o("mobile", mobile));
    }

    private Reply insteadRegister(Request req, State st) {
        String mobile = req.param("mobile", "");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(req.param("mobileCode"))) {
            return Reply.fail("1003", "短信验证码错误");
        }
        String idCard = req.param("idCard", "");
        String name = req.param("realName", "");
        if (name.isEmpty() || !idCard.matches("[1-9]\\d{16}[0-9Xx]")) {
            return Reply.envelope("5004", "注册信息不完整", "请填写正确的姓名和身份证号");
        }
        if (personByIdCard(idCard) != null) {
            return Reply.envelope("5004", "该身份证已注册", "该身份证已注册，请直接申请绑定");
        }
        for (JsonObject p : people.values()) {
            if (str(p, "mobile").equals(mobile)) {
                return Reply.envelope("5004", "该手机号已注册", "该手机号已注册");
            }
        }
        String relation = req.param("showType", "");
        if (!java.util.Arrays.asList(RELATIONS).contains(relation) || "myself".equals(relation)) {
            return Reply.fail("5005", "请选择绑定关系");
        }
        smsCodes.remove(mobile);
        String uuid = "c-" + next++;
        people.put(uuid, o("uuid", uuid, "realName", name, "idCard", idCard, "mobile", mobile));
        bindings.add(o("uuid", "b-" + next++, "master", caller(req, st), "sub", uuid, "relation", relation, "nickName", "", "state", "bound"));
        return Reply.ok(OK, o("customerUuid", uuid));
    }

    // ---- family doctor ----

    private interface DoctorData {
        JsonElement of(JsonObject doctor);
    }

    private JsonObject doctor(String id) {
        for (JsonObject d : objects(seed, "doctors")) {
            if (str(d, "doctorId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    private Reply doctorReply(Request req, DoctorData data) {
        JsonObject d = doctor(req.param("doctorId"));
        return d == null ? Reply.fail("4004", "医生不存在") : Reply.ok(OK, data.of(d));
    }

    private Reply familyDoctors(Request req, State st) {
        String doctorId = contracts.get(caller(req, st));
        if (doctorId != null) {
            return Reply.envelope("1011", "已签约家庭医生", o("doctorId", doctorId));
        }
        return Reply.ok(OK, o("doctorList", array(seed, "doctors")));
    }

    private Reply signDoctor(Request req, State st) {
        String caller = caller(req, st);
        if (doctor(req.param("doctorId")) == null) {
            return Reply.fail("4004", "医生不存在");
        }
        if (contracts.containsKey(caller)) {
            return Reply.fail("2001", "您已签约家庭医生");
        }
        contracts.put(caller, req.param("doctorId"));
        return Reply.ok(OK, o("doctorId", req.param("doctorId")));
    }

    private Reply removeDoctor(Request req, State st) {
        String caller = caller(req, st);
        String member = req.param("showCustomerUuid", caller);
        if (!maySee(caller, member)) {
            return Reply.fail("3001", "无权操作该成员");
        }
        String doctorId = req.param("doctorId", "");
        if (!doctorId.equals(contracts.get(member))) {
            return Reply.fail("4004", "未签约该医生");
        }
        contracts.remove(member);
        return Reply.ok(OK, o("doctorId", doctorId));
    }

    private Reply contractInfo(Request req, State st) {
        JsonObject d = doctor(req.param("docUuid"));
        if (d == null) {
            return Reply.fail("4004", "医生不存在");
        }
        return Reply.ok(OK, o("doctor", d, "signed", str(d, "doctorId").equals(contracts.get(caller(req, st)))));
    }

    private Reply serviceTime(Request req, State st) {
        JsonObject d = doctor(req.param("doctorId"));
        for (JsonObject s : d == null ? new ArrayList<JsonObject>() : objects(d, "services")) {
            if (str(s, "serviceId").equals(req.param("serviceId"))) {
                return Reply.ok(OK, o("service", s, "times", s.get("times")));
            }
        }
        return Reply.fail("4004", "服务不存在");
    }

    private Reply courseVideo(Request req, String kind, String key) {
        JsonObject c = courseOf(req.param("serviceUuid"), kind);
        if (c == null || (req.has("doctorId") && !str(c, "doctorId").equals(req.param("doctorId")))) {
            return Reply.fail("4004", "课件不存在");
        }
        return Reply.ok(OK, o(key, o("url", str(c, "url"), "date", str(c, "date"), "title", str(c, "title"))));
    }

    // ---- courseware ----

    private JsonObject courseOf(String uuid, String kind) {
        for (JsonObject c : courses) {
            if (str(c, "uuid").equals(uuid) && str(c, "kind").equals(kind)) {
                return c;
            }
        }
        return null;
    }

    private JsonArray coursesOf(String doctorId, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject c : courses) {
            if (str(c, "doctorId").equals(doctorId) && str(c, "kind").equals(kind)) {
                list.add(c);
            }
        }
        return list;
    }

    /** userType "1": the family-doctor courses, else the expert ones. */
    private Reply myCourses(Request req, State st) {
        JsonArray list = coursesOf(req.param("doctorId", ""), "1".equals(req.param("userType")) ? "family" : "expert");
        return Reply.ok(OK, list.size() == 0 ? new JsonObject() : o("courseList", list));
    }

    private Reply deleteCourse(Request req, String kind) {
        JsonObject c = courseOf(req.param("serviceId"), kind);
        if (c == null) {
            return Reply.fail("4004", "课件不存在");
        }
        if (c.get("sold").getAsBoolean()) {
            return Reply.envelope("2020", "课件已被购买", o("ret", "fail", "msg", "该课件已被购买，不能删除"));
        }
        courses.remove(c);
        return Reply.ok(OK, o("ret", "success"));
    }

    private Reply course(Request req, String kind, String key) {
        JsonObject c = courseOf(req.param("serviceUuid"), kind);
        return c == null ? Reply.fail("4004", "课件不存在") : Reply.ok(OK, o(key, c));
    }

    private Reply updateCourse(Request req, String kind, String key) {
        JsonElement e = req.jsonObject().get(key);
        JsonObject edit = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        JsonObject c = courseOf(str(edit, "uuid"), kind);
        if (c == null || (req.has("doctorId") && !str(c, "doctorId").equals(req.param("doctorId")))) {
            return Reply.fail("4004", "课件不存在");
        }
        if (str(edit, "title").isEmpty()) {
            return Reply.fail("4005", "请填写课件标题");
        }
        c.addProperty("title", str(edit, "title"));
        c.addProperty("introduce", str(edit, "introduce"));
        String url = req.param("url", "");
        if (!url.isEmpty()) {
            c.addProperty("url", url);
            c.addProperty("date", java.time.LocalDate.now().toString());
        }
        return Reply.ok(OK, o("uuid", str(c, "uuid")));
    }

    // ---- video cloud ----

    private static Reply vod(JsonObject ret) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("ret", ret);
        return Reply.json(reply);
    }

    private static Reply vodFail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return Reply.json(reply);
    }

    private Reply vodUser(Request req, State st) {
        String accid = req.param("accid", "");
        if (accid.isEmpty()) {
            return vodFail(414, "accid is empty");
        }
        String token = vodTokens.computeIfAbsent(accid, k -> Long.toHexString(RANDOM.nextLong()));
        return vod(o("accid", accid, "token", token));
    }

    private Reply vodUploadInit(Request req, State st) {
        String name = req.param("originFileName", "");
        if (name.isEmpty()) {
            return vodFail(414, "originFileName is empty");
        }
        String vid = String.valueOf(100000 + next++);
        String object = vid + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject video = o("vid", vid, "object", object, "origUrl", server + "/files/vod_" + object.replace('/', '_'),
                "presetId", req.param("presetId", ""));
        videos.put(vid, video);
        return vod(o("xNosToken", Long.toHexString(RANDOM.nextLong()), "bucket", "vod", "object", object, "vid", vid));
    }

    private Reply vodVideo(Request req, State st) {
        JsonObject v = videos.get(req.param("vid", ""));
        return v == null ? vodFail(404, "video not found") : vod(v);
    }

    private Reply vodSnapshot(Request req, State st) {
        JsonObject v = videos.get(req.param("vid", ""));
        if (v == null) {
            return vodFail(404, "video not found");
        }
        String url = server + "/files/snapshot_" + str(v, "vid") + ".png";
        v.addProperty("snapshotUrl", url);
        return vod(o("vid", str(v, "vid"), "snapshotUrl", url));
    }

    // ---- health examination, hospitals and doctors ----

    private Reply examinationIndex(Request req, State st) {
        JsonObject exam = obj(seed, "examination");
        JsonArray banner = new JsonArray();
        for (JsonElement url : exam.getAsJsonArray("banner")) {
            banner.add(o("imageUrl", url.getAsString()));
        }
        JsonArray parents = new JsonArray();
        for (JsonObject c : objects(exam, "categories")) {
            JsonArray children = new JsonArray();
            for (JsonObject child : objects(c, "childList")) {
                child.addProperty("parentUuid", str(c, "uuid"));
                children.add(child);
            }
            parents.add(o("categoryName", str(c, "categoryName"), "uuid", str(c, "uuid"), "parentUuid", "", "childList", children));
        }
        return Reply.ok(OK, o("healthExaminationBanner", banner, "parentCategory", parents));
    }

    private Reply examinationList(Request req, State st) {
        List<JsonObject> all = objects(obj(obj(seed, "examination"), "products"), req.param("categoryUuid", ""));
        int page = Math.max(req.intParam("nowPage", 1), 1);
        int size = Math.max(req.intParam("pageShow", 10), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return Reply.ok(OK, o("productList", list, "nowPage", page, "total", all.size()));
    }

    private Reply hospitalIndex(Request req, State st) {
        JsonObject exam = obj(seed, "examination");
        JsonArray banner = new JsonArray();
        for (JsonElement url : exam.getAsJsonArray("hospitalBanner")) {
            banner.add(o("imageUrl", url.getAsString()));
        }
        JsonArray doctors = new JsonArray();
        for (JsonObject d : objects(seed, "doctors")) {
            doctors.add(o("uuid", str(d, "doctorId"), "name", str(d, "name"), "title", str(d, "title"),
                    "hospitalName", str(d, "hospital"), "department", "全科"));
        }
        return Reply.ok(OK, o("banner", banner, "hospitalList", exam.get("hospitals"), "doctorList", doctors));
    }

    // ---- product reports ----

    /** The categories, each with the caller's own products. */
    private Reply platformReports(Request req, State st) {
        JsonObject body = o("code", "0", "msg", "success", "showHealthReport", true, "healthReportTitle", "家人健康报告");
        String caller = caller(req, st);
        JsonArray data = new JsonArray();
        for (JsonObject c : objects(seed, "platformReports")) {
            c.add("list", owned(objects(c, "list"), caller));
            data.add(c);
        }
        body.add("data", data);
        return Reply.json(body);
    }

    private Reply purchaseHistory(Request req, State st) {
        JsonArray list = owned(objects(obj(seed, "purchases"), req.param("uuid", "")), caller(req, st));
        if (list.size() == 0) {
            return Reply.fail("1", "暂无购买信息");
        }
        return Reply.ok("0", o("purchaseList", list));
    }

    private Reply productPage(Request req, State st) {
        String[] parts = req.key.split("/");
        String action = parts.length > 2 ? parts[2] : "";
        String uuid = parts.length > 3 ? parts[3] : "";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + action + "</title></head><body><h1>"
                + action + "</h1><p>" + uuid + " " + req.param("belongsPlatform", "") + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- work accounts ----

    private Reply workAccounts(Request req, State st) {
        return Reply.ok("0", owned(objects(seed, "workAccounts"), caller(req, st)));
    }

    private Reply changeAccount(Request req, State st) {
        String caller = caller(req, st);
        for (JsonObject a : objects(seed, "workAccounts")) {
            if (str(a, "owner").equals(caller) && str(a, "customerUuid").equals(req.param("changeCustomerUuid"))) {
                State.Session s = st.newSession(str(a, "customerUuid"), false);
                return Reply.ok("0", o("nowUserType", str(a, "userType"), "nowCustomerUuid", s.customerUuid,
                        "customerUuid", caller, "sessionId", s.sessionId, "tokenId", s.tokenId));
            }
        }
        return Reply.fail("4004", "无此身份");
    }

    // ---- detection clients ----

    private String worker(Request req, State st) {
        return req.param("workDoctorId", caller(req, st));
    }

    private JsonObject personByNumber(String number) {
        for (JsonObject p : people.values()) {
            if (str(p, "idCard").equalsIgnoreCase(number) || str(p, "mobile").equals(number)) {
                return p;
            }
        }
        return null;
    }

    private Reply searchClients(Request req, State st) {
        String key = req.param("searchKey", "");
        JsonArray list = new JsonArray();
        for (String uuid : clients.getOrDefault(worker(req, st), new ArrayList<String>())) {
            JsonObject p = personInfo(uuid);
            if (key.isEmpty() || str(p, "realName").contains(key) || str(p, "mobile").contains(key) || str(p, "idCard").equalsIgnoreCase(key)) {
                list.add(p);
            }
        }
        return list.size() == 0 ? Reply.fail("0001", "暂无客户") : Reply.ok(OK, list);
    }

    private Reply findClient(Request req, State st) {
        JsonObject p = personByNumber(req.param("idCard", ""));
        return p == null ? Reply.fail("0001", "该身份证或手机号未注册") : Reply.ok(OK, p);
    }

    private Reply bindClient(Request req, State st) {
        JsonObject p = personByNumber(req.param("idCard", ""));
        if (p == null) {
            return Reply.fail("0001", "该身份证或手机号未注册");
        }
        List<String> list = clients.computeIfAbsent(worker(req, st), k -> new ArrayList<>());
        if (list.contains(str(p, "uuid"))) {
            return Reply.fail("0002", "该客户已绑定");
        }
        list.add(str(p, "uuid"));
        return Reply.ok(OK, o("uuid", str(p, "uuid")));
    }

    // ---- helpers ----

    private static String caller(Request req, State st) {
        String c = st.customerOf(req);
        return c == null ? "guest" : c;
    }

    private JsonObject template(String id) {
        for (JsonObject t : objects(seed, "templates")) {
            if (str(t, "id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** A JSON object of name/value pairs (values: strings, numbers, booleans or JSON). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], Reply.toJson(kv[i + 1]));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** The items whose "owner" is the caller. */
    private static JsonArray owned(List<JsonObject> items, String caller) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            if (str(i, "owner").equals(caller)) {
                out.add(i);
            }
        }
        return out;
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
