// Stand-in for the program's backend: the shopping plug-in's orders, cart, addresses and coupons (:8082 ModernTaoPlugIn), answered from stubs/data/shop.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ShopOrderEndpoints {

    private static final String BASE = ShopEndpoints.BASE;

    /** Addresses deleted in this run. */
    private static final Set<String> DELETED = ConcurrentHashMap.newKeySet();

    private ShopOrderEndpoints() {
    }

    static void register() {
        StubServer.route(8082, BASE + "/mtReceiveAddress/getMtReceiveAddressByUser", ShopOrderEndpoints::addresses);
        StubServer.route(8082, BASE + "/mtReceiveAddress/delMtReceiveAddressById", ShopOrderEndpoints::deleteAddress);
        StubServer.route(8082, BASE + "/newcoupon/getCouponByUser", ShopOrderEndpoints::coupons);
        StubServer.route(8082, BASE + "/newcoupon/getInstructions", ShopOrderEndpoints::instructions);
        StubServer.route(8082, BASE + "/logistics/findLogisticsById", ShopOrderEndpoints::logistics);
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
