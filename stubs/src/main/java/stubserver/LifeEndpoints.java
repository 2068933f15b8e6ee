// Stand-in for the program's backend: the order and payment service (:8082/ioms) behind the host's pay screens, order list, reminders and refunds; the CMS lists, articles and column directories (:17076 sh_restJson).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.wificity.utils.ResultDecryptor;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Orders come from stubs/data/life/orders.json and the services that make them; payments, codes and quick-pay enrolments live in memory. */
public final class LifeEndpoints {

    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Boolean> CHECKED = new HashMap<>();
    private static final Map<String, Integer> QUICK_PAY = new HashMap<>();
    /** The phone that each user's quick-pay application came from (whose SMS the service takes). */
    private static final Map<String, String> QUICK_PAY_PHONES = new HashMap<>();
    private static final Map<String, String> PAY_PASSWORDS = new HashMap<>();
    private static final Map<String, Integer> PAY_FAILURES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String alipayKey;

    private LifeEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (LifeEndpoints.class) {
            ORDERS.clear();
            CODES.clear();
            CHECKED.clear();
            QUICK_PAY.clear();
            PAY_PASSWORDS.clear();
            PAY_FAILURES.clear();
            QUICK_PAY_PHONES.clear();
        }
        StubServer.route(8082, "/ioms/common/proxy", LifeEndpoints::ioms);
        StubServer.route(8082, "/ioms/common/rpc", LifeEndpoints::ioms);
        // the car services answer their own views and methods on these two paths
        StubServer.route(8080, "/cqflyingCityHTTPServer/searchAction!search.action", r -> {
            String answer = areaSearch(r);
            return answer != null ? answer : CarEndpoints.search(r);
        });
        StubServer.route(8080, "/cqflyingCityHTTPServer/externalAction!external.action", r -> {
            String answer = postcode(r);
            return answer != null ? answer : CarEndpoints.external(r);
        });
        StubServer.route(17076, "/sh_restJson/services/jsonsupport/searchCateNews/*", LifeEndpoints::cmsList);
        StubServer.route(17076, "/sh_restJson/services/jsonsupport/searchSimpleNews/*", LifeEndpoints::cmsNews);
        StubServer.route(17076, "/sh_restJson/services/jsonsupport/resDirChild/*", LifeEndpoints::cmsDirectory);
        HouseEndpoints.register();
        MerchantEndpoints.register();
    }

    /** The SMS code last sent to a phone (what the user reads from the message). */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    private static synchronized void load() throws Exception {
        if (!ORDERS.isEmpty()) {
            return;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray list = JSON.parseObject(StubServer.data("life/orders.json")).getJSONArray("orders");
        for (int i = 0; i < list.size(); i++) {
            JSONObject order = list.getJSONObject(i);
            order.putIfAbsent("create_date", now);
            order.putIfAbsent("invalid_time", now);
            ORDERS.put(order.getString("order_id"), order);
        }
    }

    /** An order that another service of the same backend made (the movie plug-in's seats and vouchers, tour tickets, bets, coupons, bills). */
    static synchronized void addOrder(JSONObject order) throws Exception {
        load();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.putIfAbsent("create_date", now);
        order.putIfAbsent("invalid_time", now);
        ORDERS.put(order.getString("order_id"), order);
    }

    /** An unpaid order of another service: its goods (desc a JSON object of their details), unit price and count, list price and total. */
    static void addOrder(String orderId, String appName, String prodName, String desc, double price, int number, double money,
            double total, String buyer) throws Exception {
        addOrder(new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("order_id", orderId).fluentPut("app_name", appName)
                .fluentPut("prod_name", prodName).fluentPut("prod_desc", desc).fluentPut("price", price).fluentPut("number", number)
                .fluentPut("order_money", String.format(java.util.Locale.ROOT, "%.2f", money)).fluentPut("total_fee", total)
                .fluentPut("pref_msg", "").fluentPut("flow_status", "1").fluentPut("buyer_id", buyer)
                .fluentPut("pay_types", "1,2,3,5,6,8,9,11"));
    }

    static synchronized String ioms(StubServer.Request request) throws Exception {
        load();
        Map<String, String> p = new HashMap<>(request.params);
        String body = request.bodyText().trim();
        if (body.startsWith("{")) {
            JSONObject json = JSON.parseObject(body);
            if (json.containsKey("param")) {
                // the order list sends its fields encrypted
                json = JSON.parseObject(ResultDecryptor.decrypt(json.getString("param")));
            }
            for (String key : json.keySet()) {
                p.put(key, json.getString(key));
            }
        }
        String service = p.getOrDefault("service_name", "");
        JSONObject order = ORDERS.get(p.get("order_id"));
        switch (service) {
        case "order_view_req":
            if (order == null) {
                return answer("100001", "订单不存在");
            }
            JSONObject view = new JSONObject(new LinkedHashMap<String, Object>(order));
            view.remove("pay_types");
            view.put("result", "000000");
            view.put("resultdesc", "成功");
            return view.toJSONString();
        case "order_list_req":
            return orderList(p);
        case "order_query_remind_req": {
            // the buyer's orders waiting for payment, sent plain
            JSONArray unpaid = new JSONArray();
            for (JSONObject o : ORDERS.values()) {
                if (p.getOrDefault("user_id", "").equals(o.getString("buyer_id")) && "1".equals(o.getString("flow_status"))) {
                    unpaid.add(o);
                }
            }
            JSONObject remind = answerObject("000000", "成功");
            remind.put("obj", unpaid);
            return remind.toJSONString();
        }
        case "order_apply_refund_req":
            // a paid order marked refundable, not applied for yet
            if (order == null) {
                return answer("100001", "订单不存在");
            }
            if (!"1".equals(order.getString("refundable")) || order.getIntValue("flow_status") < 5
                    || order.getString("apply_status") != null) {
                return answer("100002", "该订单不能退款");
            }
            order.put("apply_status", "1");
            return answer("000000", "退款申请已受理");
        case "order_pay_type_req":
            if (order == null) {
                return answer("100001", "订单不存在");
            }
            JSONObject types = answerObject("000000", "成功");
            types.put("obj", order.getString("pay_types"));
            return types.toJSONString();
        case "get_verification_code_req":
            return sendCode(order, p.get("phone_number"));
        case "order_check_sms_code_req":
            return checkCode(p.get("phone_number"), p.get("sms_code"));
        case "order_payment_req":
            return pay(order, p);
        case "quickpay_register_query_req": {
            JSONObject status = answerObject("000000", "成功");
            status.put("status", QUICK_PAY.getOrDefault(p.get("user_id"), 0));
            status.put("upphone", QUICK_PAY_PHONES.get(p.get("user_id")));
            return status.toJSONString();
        }
        case "quickpay_register_req":
            if (p.getOrDefault("user_id", "").isEmpty()) {
                return answer("200001", "请先登录");
            }
            QUICK_PAY.put(p.get("user_id"), p.getOrDefault("password", "").isEmpty() ? 1 : 2);
            PAY_PASSWORDS.put(p.get("user_id"), p.getOrDefault("password", ""));
            QUICK_PAY_PHONES.put(p.get("user_id"), p.get("phone"));
            PAY_FAILURES.remove(p.get("user_id"));
            return answer("000000", "快捷支付申请已受理");
        default:
            return answer("999999", "未知服务");
        }
    }

    /** The searchable views and the data file of each. */
    private static final Map<String, String> VIEWS = Map.of("VIEW_CMS_AREAQUERY", "life/areacodes.json",
            "VIEW_CMS_phone_num_query", "life/phones.json");

    /**
     * A search view: condition "where[]FIELD[]like[]'%text%'" or "where[]FIELD=value" (empty: all),
     * paged by startNum/countNum.
     */
    static String areaSearch(StubServer.Request request) throws Exception {
        String file = VIEWS.get(request.param("viewName"));
        if (file == null) {
            return null;
        }
        String condition = request.param("condition").replace("where[]", "");
        Matcher like = Pattern.compile("(\\w+)\\[\\]like\\[\\]'(.*)'").matcher(condition);
        Matcher equal = Pattern.compile("(\\w+)=(.*)").matcher(condition);
        JSONArray all = JSON.parseObject(StubServer.data(file)).getJSONArray("result");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject row = all.getJSONObject(i);
            boolean match;
            if (like.matches()) {
                String text = like.group(2).replace("%", "");
                match = !text.isEmpty() && String.valueOf(row.getString(like.group(1))).contains(text);
            } else if (equal.matches()) {
                match = equal.group(2).equals(row.getString(equal.group(1)));
            } else {
                match = condition.isEmpty();
            }
            if (match) {
                found.add(row);
            }
        }
        int start = Math.max(1, parseInt(request.param("startNum"), 1));
        int count = parseInt(request.param("countNum"), found.size());
        JSONArray page = new JSONArray();
        for (int i = start - 1; i < found.size() && page.size() < count; i++) {
            page.add(found.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("result", page);
        answer.put("total", found.size());
        answer.put("count", found.size());
        return answer.toJSONString();
    }

    /** The postcode service: getPostCode finds by place (q, a leading "%" for "anywhere"), getAddressByPostCode by code (pcd). */
    static String postcode(StubServer.Request request) throws Exception {
        if (!"stzPostCode".equals(request.param("serverName"))) {
            return null;
        }
        String method = request.param("methodName");
        String place = request.param("q").replace("%", "");
        JSONArray all = JSON.parseObject(StubServer.data("life/postcodes.json")).getJSONArray("List");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject row = all.getJSONObject(i);
            String name = row.getString("cityName") + row.getString("areaName") + row.getString("address");
            if ("getPostCode".equals(method) ? !place.isEmpty() && name.contains(place)
                    : "getAddressByPostCode".equals(method) && row.getString("postcode").equals(request.param("pcd"))) {
                found.add(row);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("List", found);
        return answer.toJSONString();
    }

    /** searchCateNews/{category}/client/{page}/{size}/{keyword or "null"}/0: a page of the category's articles. */
    static String cmsList(StubServer.Request request) throws Exception {
        String[] parts = request.path.substring(request.path.indexOf("searchCateNews/") + "searchCateNews/".length()).split("/");
        if (parts.length < 5) {
            return null;
        }
        JSONArray all = JSON.parseObject(StubServer.data("life/cms_news.json")).getJSONObject("categories").getJSONArray(parts[0]);
        JSONArray found = new JSONArray();
        String keyword = "null".equals(parts[4]) ? "" : parts[4];
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (keyword.isEmpty() || item.getString("progname").contains(keyword)) {
                found.add(item);
            }
        }
        int page = Math.max(1, parseInt(parts[2], 1));
        int size = Math.max(1, parseInt(parts[3], 20));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && items.size() < size; i++) {
            items.add(found.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("count", found.size());
        answer.put("hasnext", page * size < found.size());
        answer.put("items", items);
        return answer.toJSONString();
    }

    /** resDirChild/{id}: the columns under a directory, as [{"PKID", "NAME"}]. */
    static String cmsDirectory(StubServer.Request request) throws Exception {
        String id = request.path.substring(request.path.indexOf("resDirChild/") + "resDirChild/".length()).split("/")[0];
        JSONArray children = JSON.parseObject(StubServer.data("life/cms_news.json")).getJSONObject("directories").getJSONArray(id);
        return children == null ? "[]" : children.toJSONString();
    }

    /** searchSimpleNews/{id}/client: one article, under "items". */
    static String cmsNews(StubServer.Request request) throws Exception {
        String rest = request.path.substring(request.path.indexOf("searchSimpleNews/") + "searchSimpleNews/".length());
        String id = rest.split("/")[0];
        JSONObject categories = JSON.parseObject(StubServer.data("life/cms_news.json")).getJSONObject("categories");
        for (String key : categories.keySet()) {
            JSONArray list = categories.getJSONArray(key);
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.getJSONObject(i).getString("id"))) {
                    JSONObject answer = new JSONObject();
                    answer.put("items", list.getJSONObject(i));
                    return answer.toJSONString();
                }
            }
        }
        return null;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String sendCode(JSONObject order, String phone) {
        if (order == null) {
            return answer("100001", "订单不存在");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return answer("100005", "手机号码不正确");
        }
        CODES.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        CHECKED.remove(phone);
        return answer("000000", "验证码已发送至" + phone);
    }

    private static String checkCode(String phone, String code) {
        String sent = phone == null ? null : CODES.get(phone);
        if (sent == null) {
            return answer("100006", "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return answer("100007", "验证码错误");
        }
        CHECKED.put(phone, true);
        return answer("000000", "验证码正确");
    }

    /** Payable states are 1, 3 and 4 (as the pay screen reads them); the method must be one the order offers. */
    private static String pay(JSONObject order, Map<String, String> p) throws Exception {
        if (order == null) {
            return answer("100001", "订单不存在");
        }
        if (!Arrays.asList("1", "3", "4").contains(order.getString("flow_status"))) {
            return answer("100002", "订单状态不可支付");
        }
        String type = p.getOrDefault("pay_type", "");
        if (!Arrays.asList(order.getString("pay_types").split(",")).contains(type)) {
            return answer("100003", "该订单不支持此支付方式");
        }
        String mobile = p.getOrDefault("mobile", "");
        switch (type) {
        case "5":
            order.put("flow_status", "3");
            return answer("000000", "话费支付请求已受理，请按短信提示回复确认");
        case "6":
            if (!Boolean.TRUE.equals(CHECKED.remove(mobile))) {
                return answer("100004", "请先校验短信验证码");
            }
            order.put("flow_status", "2");
            return answer("000000", "积分支付成功");
        case "8":
        case "9":
            return quickPay(order, type, p.getOrDefault("user_id", ""), p.getOrDefault("password", ""));
        case "10":
            return answer("000000", order.getString("order_id") + "|stub-partner|" + token(order.getString("order_id")));
        case "11":
            return answer("000000", "stub-partner|merchant@pay.example|" + "http://127.0.0.1:8082/ioms/notify|" + alipayKey());
        default:
            return answer("100003", "该支付方式请在网页中完成");
        }
    }

    /** Quick pay with the enrolled password: five wrong ones in a row lock it (status 3). */
    private static String quickPay(JSONObject order, String type, String user, String password) throws Exception {
        if (QUICK_PAY.getOrDefault(user, 0) != 2) {
            return answer("500010", QUICK_PAY.getOrDefault(user, 0) == 3 ? "快捷支付已锁定" : "未开通快捷支付");
        }
        if (!PAY_PASSWORDS.get(user).equals(password)) {
            int failures = PAY_FAILURES.merge(user, 1, Integer::sum);
            if (failures >= 5) {
                QUICK_PAY.put(user, 3);
            }
            return answer("50002" + Math.min(failures, 5), "支付密码错误");
        }
        PAY_FAILURES.remove(user);
        if ("8".equals(type)) {
            // the phone-bill SDK confirms the payment with this code
            return answer("000000", token(order.getString("order_id")));
        }
        order.put("flow_status", "2");
        return answer("000000", "快捷支付成功");
    }

    private static String token(String orderId) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((orderId + System.nanoTime()).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(String.format("%02x", hash[i] & 0xff));
        }
        return sb.toString();
    }

    /** The merchant's signing key, made once per run (PKCS#8, Base64). */
    private static String alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            alipayKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        }
        return alipayKey;
    }

    /** The buyer's orders, all or of one flow status, a page of page_size from page_num; sent encrypted as {"obj": [...]}. */
    private static String orderList(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (JSONObject order : ORDERS.values()) {
            if (order.getString("buyer_id") != null && order.getString("buyer_id").equals(p.get("user_id"))
                    && (!p.containsKey("status") || p.get("status").equals(order.getString("flow_status")))) {
                list.add(order);
            }
        }
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        int from = Math.min(list.size(), (Integer.parseInt(p.getOrDefault("page_num", "1")) - 1) * size);
        JSONObject result = new JSONObject();
        result.put("obj", new JSONArray(list.subList(from, Math.min(list.size(), from + size))));
        JSONObject answer = answerObject("000000", "成功");
        answer.put("result", ResultDecryptor.encrypt(result.toJSONString()));
        return answer.toJSONString();
    }

    private static JSONObject answerObject(String result, String desc) {
        JSONObject json = new JSONObject();
        json.put("result", result);
        json.put("resultdesc", desc);
        return json;
    }

    private static String answer(String result, String desc) {
        return answerObject(result, desc).toJSONString();
    }
}
