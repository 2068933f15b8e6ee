// Stand-in for the program's backend: the shopping plug-in's orders, cart, addresses and coupons (:8082 ModernTaoPlugIn), answered from stubs/data/shop.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ShopOrderEndpoints {

    private static final String BASE = ShopEndpoints.BASE;

    /** Order states changed in this run (cancelled "0", received "5"), by order number. */
    private static final Map<String, String> STATES = new ConcurrentHashMap<>();

    /** The received orders commented on, and the comments posted by goods id, since the server started. */
    private static final Set<String> COMMENTED = ConcurrentHashMap.newKeySet();
    static final Map<String, JSONArray> COMMENTS = new ConcurrentHashMap<>();

    /** Addresses deleted in this run. */
    private static final Set<String> DELETED = ConcurrentHashMap.newKeySet();

    private ShopOrderEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (ShopOrderEndpoints.class) {
            STATES.clear();
            COMMENTED.clear();
            COMMENTS.clear();
            DELETED.clear();
            ORDERS.set(2000);
        }
        StubServer.route(8082, BASE + "/mtReceiveAddress/getMtReceiveAddressByUser", ShopOrderEndpoints::addresses);
        StubServer.route(8082, BASE + "/mtReceiveAddress/delMtReceiveAddressById", ShopOrderEndpoints::deleteAddress);
        StubServer.route(8082, BASE + "/newcoupon/getCouponByUser", ShopOrderEndpoints::coupons);
        StubServer.route(8082, BASE + "/newcoupon/getInstructions", ShopOrderEndpoints::instructions);
        StubServer.route(8082, BASE + "/logistics/findLogisticsById", ShopOrderEndpoints::logistics);
        StubServer.route(8082, BASE + "/order/getOrderInfo", ShopOrderEndpoints::orderInfo);
        StubServer.route(8082, BASE + "/order/orderList", ShopOrderEndpoints::orderList);
        StubServer.route(8082, BASE + "/order/cancleOrder", ShopOrderEndpoints::cancelOrder);
        StubServer.route(8082, BASE + "/order/receiveGoods", ShopOrderEndpoints::receiveGoods);
        StubServer.route(8082, BASE + "/store/refund", ShopOrderEndpoints::refundRules);
        StubServer.route(8082, BASE + "/area/all", r -> answer("200", "ok", checkout().getJSONArray("areas")));
        StubServer.route(8082, BASE + "/temp/activity", r -> answer("200", "ok", checkout().getJSONArray("activities")));
        StubServer.route(8082, BASE + "/store/postageNote", ShopOrderEndpoints::postage);
        StubServer.route(8082, BASE + "/store/getStoreId", ShopOrderEndpoints::store);
        StubServer.route(8082, BASE + "/newcoupon/getConponFiltered", ShopOrderEndpoints::orderCoupons);
        StubServer.route(8082, BASE + "/newcoupon/validateCoupon", ShopOrderEndpoints::validateCoupon);
        StubServer.route(8082, BASE + "/order/create", ShopOrderEndpoints::createOrder);
        StubServer.route(8082, BASE + "/goods_comment/create.do", ShopOrderEndpoints::comment);
    }

    static String answer(String status, String msg, Object data) {
        JSONObject out = new JSONObject();
        out.put("status", status);
        out.put("msg", msg);
        out.put("data", data);
        return out.toJSONString();
    }

    /** The user's addresses that were not deleted. */
    static String addresses(StubServer.Request r) throws Exception {
        JSONArray all = JSON.parseObject(StubServer.data("shop/addresses.json")).getJSONArray(r.param("userId"));
        JSONArray out = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            if (!DELETED.contains(all.getJSONObject(i).getString("receiveaddressid"))) {
                out.add(all.getJSONObject(i));
            }
        }
        return answer("200", "ok", out);
    }

    static String deleteAddress(StubServer.Request r) throws Exception {
        for (Object list : JSON.parseObject(StubServer.data("shop/addresses.json")).values()) {
            for (Object address : (JSONArray) list) {
                if (r.param("id").equals(((JSONObject) address).getString("receiveaddressid")) && DELETED.add(r.param("id"))) {
                    return answer("200", "删除成功", null);
                }
            }
        }
        return answer("500", "地址不存在", null);
    }

    /** A page of the user's coupons, unused (isused=0) or used (isused=1). */
    static String coupons(StubServer.Request r) throws Exception {
        JSONArray all = JSON.parseObject(StubServer.data("shop/coupons.json")).getJSONArray(r.param("userid"));
        boolean used = "1".equals(r.param("isused"));
        JSONArray chosen = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (c.getBooleanValue("used") == used) {
                JSONObject item = new JSONObject(c);
                item.remove("used");
                item.put("status", used ? "1" : "0");
                chosen.add(item);
            }
        }
        int size = Math.max(1, parse(r.param("pagesize"), 20)), page = Math.max(1, parse(r.param("pageno"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
            items.add(chosen.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("currentPage", page);
        data.put("pageSize", size);
        data.put("totalPage", Math.max(1, (chosen.size() + size - 1) / size));
        data.put("totalRecord", chosen.size());
        data.put("couponList", items);
        return answer("200", "ok", data);
    }

    static String instructions(StubServer.Request r) throws Exception {
        JSONObject data = new JSONObject();
        data.put("instructions", JSON.parseObject(StubServer.data("shop/coupons.json")).getString("instructions"));
        return answer("200", "ok", data);
    }

    /** An order of any user by its number, or null. */
    static JSONObject order(String soid) throws Exception {
        for (Object list : JSON.parseObject(StubServer.data("shop/orders.json")).values()) {
            for (Object order : (JSONArray) list) {
                if (soid.equals(((JSONObject) order).getString("SOID"))) {
                    return (JSONObject) order;
                }
            }
        }
        return null;
    }

    /** An order with the state it has now. */
    static JSONObject current(JSONObject order) {
        JSONObject out = new JSONObject(order);
        String state = STATES.get(order.getString("SOID"));
        if (state != null) {
            out.put("state", state);
            out.put("stateText", "0".equals(state) ? "订单已取消" : "交易成功");
            // a cancelled or received order's button opens its parcel
            out.put("btnText", "查看物流");
        }
        if (COMMENTED.contains(order.getString("SOID"))) {
            out.put("hascomment", "1");
        }
        return out;
    }

    static String orderInfo(StubServer.Request r) throws Exception {
        JSONObject order = order(r.param("SOID"));
        return order == null ? answer("500", "订单不存在", null) : answer("200", "ok", current(order));
    }

    /** The user's orders of a state ("1" all of them), newest first, a page of them. */
    static String orderList(StubServer.Request r) throws Exception {
        JSONArray all = JSON.parseObject(StubServer.data("shop/orders.json")).getJSONArray(r.param("customerId"));
        JSONArray chosen = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject order = current(all.getJSONObject(i));
            if ("1".equals(r.param("state")) || r.param("state").equals(order.getString("state"))) {
                chosen.add(order);
            }
        }
        chosen.sort((a, b) -> ((JSONObject) b).getString("ordertime").compareTo(((JSONObject) a).getString("ordertime")));
        int size = Math.max(1, parse(r.param("pageSize"), 20)), page = Math.max(1, parse(r.param("page"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
            items.add(chosen.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("total", chosen.size());
        data.put("orders", items);
        return code(0, "ok", data);
    }

    /** Only an unpaid order can be cancelled. */
    static String cancelOrder(StubServer.Request r) throws Exception {
        JSONObject order = order(r.param("SOID"));
        if (order == null || !"1".equals(current(order).getString("state"))) {
            return code(1, "订单不能取消", null);
        }
        STATES.put(r.param("SOID"), "0");
        return code(0, "ok", null);
    }

    /** Only a shipped order can be received. */
    static String receiveGoods(StubServer.Request r) throws Exception {
        String soid = JSON.parseObject(r.bodyText()).getString("SOID");
        JSONObject order = soid == null ? null : order(soid);
        if (order == null || !"4".equals(current(order).getString("state"))) {
            return code(1, "订单不能确认收货", null);
        }
        STATES.put(soid, "5");
        return code(0, "ok", null);
    }

    /** A comment on a received order's goods (score, text), once an order; kept with the goods' comments. */
    static String comment(StubServer.Request r) throws Exception {
        JSONObject c = JSON.parseObject(r.bodyText());
        JSONObject order = c == null || c.getString("order_info_id") == null ? null : order(c.getString("order_info_id"));
        if (order == null || !"5".equals(current(order).getString("state")) || c.getString("comment_text") == null
                || c.getString("comment_text").trim().isEmpty() || !COMMENTED.add(order.getString("SOID"))) {
            return code(1, "不能评价", null);
        }
        COMMENTS.computeIfAbsent(String.valueOf(c.getString("goods_id")), k -> new JSONArray()).add(new JSONObject()
                .fluentPut("user_name", c.getString("user_name")).fluentPut("user_img", c.getString("user_img"))
                .fluentPut("comment_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .fluentPut("comment_score", c.getString("comment_score")).fluentPut("comment_text", c.getString("comment_text"))
                .fluentPut("gmreply", ""));
        return code(0, "ok", null);
    }

    static String refundRules(StubServer.Request r) throws Exception {
        JSONObject data = new JSONObject();
        data.put("phone", "023-60000" + r.param("storeId"));
        data.put("returnReport", "签收七日内可申请退换货，商品须完好。");
        return answer("200", "ok", data);
    }

    static JSONObject checkout() throws Exception {
        return JSON.parseObject(StubServer.data("shop/checkout.json"));
    }

    static String postage(StubServer.Request r) throws Exception {
        JSONObject store = checkout().getJSONObject("stores").getJSONObject(r.param("storeId"));
        if (store == null) {
            return answer("500", "店铺不存在", null);
        }
        JSONObject data = new JSONObject();
        data.put("postageBase", store.get("postageBase"));
        data.put("postageFee", store.get("postageFee"));
        data.put("postageNote", store.get("postageNote"));
        return answer("200", "ok", data);
    }

    /** The store with its ways to pay. */
    static String store(StubServer.Request r) throws Exception {
        JSONObject store = checkout().getJSONObject("stores").getJSONObject(r.param("storeId"));
        JSONArray data = new JSONArray();
        if (r.param("storeId").isEmpty()) {
            data.addAll(checkout().getJSONObject("stores").values());
        } else if (store != null) {
            data.add(store);
        }
        return answer("200", "ok", data);
    }

    /** The user's unused coupons, which the order may use. */
    static String orderCoupons(StubServer.Request r) throws Exception {
        JSONObject request = JSON.parseObject(r.bodyText());
        JSONArray all = JSON.parseObject(StubServer.data("shop/coupons.json")).getJSONArray(request.getString("userid"));
        JSONArray out = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            if (!all.getJSONObject(i).getBooleanValue("used")) {
                out.add(all.getJSONObject(i));
            }
        }
        return answer("200", "ok", out);
    }

    /** A coupon code is good when it is one of some user's unused coupons; it takes its discount off. */
    static String validateCoupon(StubServer.Request r) throws Exception {
        String code = JSON.parseObject(r.bodyText()).getString("couponcode");
        JSONObject data = new JSONObject();
        data.put("result", "0");
        data.put("discount", 0);
        for (Object list : JSON.parseObject(StubServer.data("shop/coupons.json")).values()) {
            if (list instanceof JSONArray) {
                for (Object c : (JSONArray) list) {
                    JSONObject coupon = (JSONObject) c;
                    if (coupon.getString("couponcode").equals(code) && !coupon.getBooleanValue("used")) {
                        data.put("result", "1");
                        data.put("discount", coupon.getDoubleValue("discount"));
                        return answer("200", "ok", data);
                    }
                }
            }
        }
        return answer("500", "优惠券不可用", data);
    }

    private static final java.util.concurrent.atomic.AtomicInteger ORDERS = new java.util.concurrent.atomic.AtomicInteger(2000);

    /** An order with goods, a receiver and a mobile number gets a number and its payment page. */
    static String createOrder(StubServer.Request r) throws Exception {
        JSONObject order = JSON.parseObject(r.bodyText());
        JSONArray items = order.getJSONArray("items");
        String phone = order.getString("receiveCellPhone");
        if (items == null || items.isEmpty() || order.getString("receiveContact") == null
                || order.getString("receiveContact").isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
            return answer("500", "订单信息不完整", null);
        }
        String soid = "S" + ORDERS.incrementAndGet();
        JSONObject data = new JSONObject();
        data.put("SOID", soid);
        data.put("payUrl", "http://pay.example/cashier?SOID=" + soid);
        return answer("200", "", data);
    }

    static String code(int code, String msg, Object data) {
        JSONObject out = new JSONObject();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out.toJSONString();
    }

    /** The tracking entries of an order's parcel, oldest first, with the server's time. */
    static String logistics(StubServer.Request r) throws Exception {
        JSONObject order = order(r.param("SOID"));
        if (order == null || !order.getString("storeId").equals(r.param("storeCode"))) {
            return answer("500", "订单不存在", null);
        }
        JSONObject data = new JSONObject();
        data.put("SOID", order.getString("SOID"));
        data.put("ErrCode", 0);
        data.put("ErrMsg", "");
        data.put("now", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        data.put("Msg", order.getJSONArray("logistics"));
        return answer("200", "ok", data);
    }

    static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
