// Stand-in for the program's backend: the phone account service (:8011/bills/dispatch_android_new.rpc): recharge
// amounts, recharge orders (left unpaid), the recharge history, the account centre (phone bill, utility accounts,
// car violations, activities, orders), utility agencies, data usage ranks, answered from stubs/data/bills and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class BillEndpoints {

    /** The key the account screens' UcConnect gives CryptoUtil.encryptDes for "param" (DES takes its first 8 bytes). */
    private static final String KEY = "YOUR_DES_KEY";

    /** Recharge orders made here, newest last (each with userId, phone, statu 0 = not paid yet). */
    static final JSONArray ORDERS = new JSONArray();

    /** Utility accounts added with newHomeBillsSave. */
    static final JSONArray HOME_BILLS = new JSONArray();

    /** Ids of the utility accounts deleted with deleteHomeBills. */
    static final java.util.Set<String> DELETED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private BillEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (BillEndpoints.class) {
            ORDERS.clear();
            HOME_BILLS.clear();
            DELETED.clear();
        }
        StubServer.route(8011, "/bills/dispatch_android_new.rpc", BillEndpoints::dispatch);
    }

    static String dispatch(StubServer.Request request) throws Exception {
        String bean = request.params.get("mobileBean");
        if (bean == null) {
            bean = CampusEndpoints.multipartField(request, "mobileBean");
        }
        if (bean == null) {
            return fail("缺少参数mobileBean");
        }
        JSONObject mobileBean = JSON.parseObject(bean);
        JSONObject param = mobileBean.getJSONObject("param");
        if (mobileBean.getString("ps") != null) {
            param = JSON.parseObject(decrypt(mobileBean.getString("ps")));
        }
        if (param == null) {
            param = new JSONObject();
        }
        if (param.getString("tokenId") == null || param.getString("tokenId").isEmpty()) {
            return fail("请先登录");
        }
        JSONObject data = JSON.parseObject(StubServer.data("bills/recharge.json"));
        switch (String.valueOf(mobileBean.getString("method"))) {
        case "queryPhoneRechargeBusiness":
            JSONObject business = new JSONObject();
            business.put("listFee", data.getJSONArray("listFee"));
            business.put("listPay", data.getJSONArray("listPay"));
            return ok(business);
        case "phoneRecharge":
            return recharge(param, data);
        case "historyRecharge":
            return history(param, data);
        case "queryAgencyList":
            JSONObject agencies = new JSONObject();
            agencies.put("obj", home().getJSONObject("agencies").getJSONArray(param.getString("type")));
            return ok(agencies);
        case "newHomeBillsSave":
            return saveHomeBill(param);
        case "queryPhoneAccount":
            JSONObject phone = home().getJSONObject("phones").getJSONObject(param.getString("phone"));
            return phone == null ? fail("该号码不是本网用户") : ok(phone);
        case "queryHomeBills":
            return homeBills(param);
        case "deleteHomeBills":
            return DELETED.add(param.getString("account")) ? ok(null) : fail("账户不存在");
        case "queryCarViolation":
            JSONObject cars = home().getJSONObject("cars").getJSONObject(param.getString("userId"));
            return ok(cars == null ? JSON.parseObject("{\"COUNT\":0,\"INFO\":[]}") : cars);
        case "queryActivityInfo":
            return ok(home().getJSONObject("activities"));
        case "queryOrderInfo":
            JSONObject orders = new JSONObject();
            orders.put("list", home().getJSONObject("orders").getJSONArray(param.getString("userId")));
            return ok(orders);
        case "createOrder":
            JSONObject order = new JSONObject();
            order.put("orderId", "P" + param.getString("type") + param.getString("accountNo"));
            // the host's pay screen asks the order service for it: the bill's amount to the company
            LifeEndpoints.addOrder(order.getString("orderId"), "水电气缴费", param.getString("company") + "缴费",
                    new JSONObject(new java.util.LinkedHashMap<String, Object>()).fluentPut("收费单位", param.getString("company"))
                            .fluentPut("用户号", param.getString("accountNo")).toJSONString(),
                    param.getDoubleValue("amount"), 1, param.getDoubleValue("amount"), param.getDoubleValue("amount"), param.getString("userId"));
            JSONObject created = new JSONObject();
            created.put("obj", order.toJSONString());
            return ok(created);
        case "queryPhoneFlows":
            JSONArray flows = home().getJSONObject("flows").getJSONArray(param.getString("phone"));
            return ok(flows == null ? new JSONArray() : flows);
        default:
            return fail("未知方法");
        }
    }

    /** A new unpaid order for a known amount and an 11-digit phone; data is its pay page. */
    private static String recharge(JSONObject param, JSONObject data) {
        String phone = param.getString("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail("手机号码错误");
        }
        for (Object o : data.getJSONArray("listFee")) {
            JSONObject fee = (JSONObject) o;
            if (fee.getString("level").equals(param.getString("pay_amt"))) {
                JSONObject order = new JSONObject();
                order.put("orderNo", "R" + (1000 + ORDERS.size()));
                order.put("userId", param.getString("userId"));
                order.put("phone", phone);
                order.put("statu", 0);
                order.put("pay_amt", fee.getIntValue("level"));
                order.put("arriveMoney", (int) Double.parseDouble(fee.getString("value")));
                order.put("createTime", System.currentTimeMillis());
                order.put("bank", param.getString("bank"));
                ORDERS.add(order);
                return ok("http://bills.service.example:8011/bills/pay.jsp?orderNo=" + order.getString("orderNo"));
            }
        }
        return fail("充值金额错误");
    }

    private static JSONObject home() throws Exception {
        return JSON.parseObject(StubServer.data("bills/home.json"));
    }

    /** The user's utility accounts not deleted, by kind, with the amount due the agency reports. */
    private static String homeBills(JSONObject param) throws Exception {
        JSONObject home = home();
        JSONArray all = new JSONArray();
        all.addAll(home.getJSONArray("homeBills"));
        all.addAll(HOME_BILLS);
        JSONObject bills = new JSONObject();
        String[] kinds = {"water", "electricity", "gas"};
        for (String kind : kinds) {
            bills.put(kind, new JSONArray());
        }
        for (Object o : all) {
            JSONObject bill = (JSONObject) o;
            if (!String.valueOf(bill.getString("userId")).equals(param.getString("userId")) || DELETED.contains(bill.getString("id"))) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("account", bill.getString("id"));
            item.put("accountNo", bill.getString("userCode"));
            item.put("caption", bill.getString("caption"));
            for (Object a : home.getJSONArray("accounts")) {
                JSONObject account = (JSONObject) a;
                if (account.getString("userCode").equals(bill.getString("userCode"))) {
                    item.put("amount", account.getString("amount"));
                }
            }
            for (Object t : home.getJSONObject("agencies").getJSONArray(bill.getString("type"))) {
                if (((JSONObject) t).getString("code").equals(bill.getString("agencyCode"))) {
                    item.put("company", ((JSONObject) t).getString("name"));
                }
            }
            bills.getJSONArray(kinds[Integer.parseInt(bill.getString("type")) - 1]).add(item);
        }
        return ok(bills);
    }

    /** Saves a utility account that the agency knows (success false with msg otherwise). */
    private static String saveHomeBill(JSONObject param) throws Exception {
        JSONObject result = new JSONObject();
        for (Object o : home().getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            if (account.getString("agencyCode").equals(param.getString("agencyCode"))
                    && account.getString("userCode").equals(param.getString("userCode"))) {
                JSONObject bill = new JSONObject();
                bill.put("id", "HB" + (100 + HOME_BILLS.size()));
                bill.put("userId", param.getString("userId"));
                bill.put("type", param.getString("type"));
                bill.put("agencyCode", param.getString("agencyCode"));
                bill.put("userCode", param.getString("userCode"));
                bill.put("caption", param.getString("caption"));
                HOME_BILLS.add(bill);
                result.put("success", true);
                return ok(result);
            }
        }
        result.put("success", false);
        result.put("msg", "用户号不存在");
        return ok(result);
    }

    /** The user's records (accessType 1: paid ones only), newest first, pageSize of them from offset pageIndex. */
    private static String history(JSONObject param, JSONObject data) {
        JSONArray all = new JSONArray();
        for (JSONArray list : new JSONArray[] {data.getJSONArray("history"), ORDERS}) {
            for (Object o : list) {
                JSONObject r = (JSONObject) o;
                if (String.valueOf(r.getString("userId")).equals(param.getString("userId"))
                        && (param.getIntValue("accessType") != 1 || r.getIntValue("statu") == 1)) {
                    all.add(r);
                }
            }
        }
        all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("createTime"), ((JSONObject) a).getLongValue("createTime")));
        int size = param.getIntValue("pageSize") <= 0 ? 20 : param.getIntValue("pageSize");
        int from = Math.min(all.size(), param.getIntValue("pageIndex"));
        JSONObject page = new JSONObject();
        page.put("totalSize", all.size());
        page.put("resultList", new JSONArray(all.subList(from, Math.min(all.size(), from + size))));
        return ok(page);
    }

    /** ps is the hex of the Base64 text of DES/ECB(param), as CryptoUtil.encryptDes makes it. */
    private static String decrypt(String ps) throws Exception {
        StringBuilder base64 = new StringBuilder();
        for (int i = 0; i + 1 < ps.length(); i += 2) {
            base64.append((char) Integer.parseInt(ps.substring(i, i + 2), 16));
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), 0, 8, "DES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.toString())), StandardCharsets.UTF_8);
    }

    private static String ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "200");
        answer.put("data", data);
        return answer.toJSONString();
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "500");
        answer.put("errorMsg", message);
        return answer.toJSONString();
    }
}
