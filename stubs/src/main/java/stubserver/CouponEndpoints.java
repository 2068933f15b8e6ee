// Stand-in for the program's backend: the coupon service (:8086/info/X/json) of com.obvalin.wifipre.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Every request is a JSON body with "method", paging ("start", "limit") and its own keys; answers
 * carry "success" and the method's data, from stubs/data/coupons/coupons.json.
 */
final class CouponEndpoints {

    private static final int PORT = 8086;

    private CouponEndpoints() {
    }

    static void register() {
        StubServer.route(PORT, "/info/advertis/json", r -> ok().fluentPut("result", true).fluentPut("entities", data().getJSONArray("ads")).toJSONString());
        StubServer.route(PORT, "/info/popcoupon/json", r -> {
            JSONArray hot = new JSONArray();
            for (Object c : data().getJSONArray("coupons")) {
                if (((JSONObject) c).getIntValue("popular") == 1) {
                    hot.add(coupon((JSONObject) c));
                }
            }
            return page(body(r), hot);
        });
        StubServer.route(PORT, "/info/rec/json", r -> {
            JSONArray rec = new JSONArray();
            for (Object s : data().getJSONArray("shops")) {
                if (((JSONObject) s).getIntValue("recommend") == 1) {
                    rec.add(s);
                }
            }
            return page(body(r), rec);
        });
        StubServer.route(PORT, "/info/couDetail/json", r -> {
            JSONObject c = find("coupons", body(r).getString("couponId"));
            if (c == null) {
                return ok().fluentPut("result", "false").fluentPut("message", "该优惠券不存在").toJSONString();
            }
            return ok().fluentPut("result", "true").fluentPut("model", coupon(c).fluentPut("jtype", 2)).toJSONString();
        });
        StubServer.route(PORT, "/info/comm/json", r -> {
            String shop = body(r).getString("id");
            JSONArray list = new JSONArray();
            for (Object m : data().getJSONArray("comments")) {
                if (shop != null && shop.equals(((JSONObject) m).getString("shop"))) {
                    list.add(m);
                }
            }
            return page(body(r), list);
        });
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("success", true);
    }

    private static JSONObject data() throws Exception {
        return JSON.parseObject(StubServer.data("coupons/coupons.json"));
    }

    private static JSONObject body(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.bodyText());
        return body == null ? new JSONObject() : body;
    }

    private static JSONObject find(String kind, String id) throws Exception {
        for (Object o : data().getJSONArray(kind)) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A coupon with its shop given in full under "vendor". */
    private static JSONObject coupon(JSONObject c) throws Exception {
        JSONObject out = new JSONObject(c);
        out.put("vendor", find("shops", c.getString("shop")));
        return out;
    }

    /** The items from "start", at most "limit" of them (no limit when absent or -1), with totalCount. */
    private static String page(JSONObject body, JSONArray all) {
        int start = body.getIntValue("start");
        int limit = body.containsKey("limit") ? body.getIntValue("limit") : -1;
        JSONArray out = new JSONArray();
        for (int i = start; i < all.size() && (limit < 0 || out.size() < limit); i++) {
            out.add(all.get(i));
        }
        return ok().fluentPut("totalCount", all.size()).fluentPut("entities", out).toJSONString();
    }
}
