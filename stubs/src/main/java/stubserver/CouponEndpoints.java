// Stand-in for the program's backend: the coupon service (:8086/info/X/json) of com.obvalin.wifipre.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request is a JSON body with "method", paging ("start", "limit") and its own keys; answers
 * carry "success" and the method's data, from stubs/data/coupons/coupons.json.
 */
final class CouponEndpoints {

    private static final int PORT = 8086;

    /** Coupons the users got ("user", "id", "redeem_code", "coupon", "remindType", "create_date"). */
    private static final List<JSONObject> RESERVED = new ArrayList<>();
    /** Reviews posted since start, ahead of the data file's. */
    private static final List<JSONObject> POSTED = new ArrayList<>();
    private static int serial = 1000;

    private CouponEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (CouponEndpoints.class) {
            RESERVED.clear();
            POSTED.clear();
            serial = 1000;
        }
        registerMine();
        registerSearch();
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
            List<Object> all = new ArrayList<>(POSTED);
            all.addAll(data().getJSONArray("comments"));
            for (Object m : all) {
                if (shop != null && shop.equals(((JSONObject) m).getString("shop"))) {
                    list.add(m);
                }
            }
            return page(body(r), list);
        });
    }

    private static void registerSearch() {
        StubServer.route(PORT, "/info/kwh/json", r -> {
            JSONArray words = new JSONArray();
            for (Object w : data().getJSONArray("keywords")) {
                words.add(new JSONObject().fluentPut("keyword", w));
            }
            return page(body(r), words);
        });
        // shops of the keyword (name, tags, address), district and type ("全部" or none: any), within
        // "range" metres of lng/lat when all are given, sorted by "property"
        StubServer.route(PORT, "/info/search/json", r -> {
            JSONObject b = body(r);
            String key = b.getString("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : data().getJSONArray("shops")) {
                JSONObject shop = (JSONObject) o;
                if ((key == null || (shop.getString("name") + shop.getString("tags") + shop.getString("address")).contains(key))
                        && any(b.getString("zone"), shop.getString("zone")) && any(b.getString("vtype"), shop.getString("vtype"))
                        && (b.getIntValue("range") <= 0 || !b.containsKey("lat") || !b.containsKey("lng") || metres(b, shop) <= b.getIntValue("range"))) {
                    found.add(new JSONObject(shop).fluentPut("jtype", 1));
                }
            }
            String sort = String.valueOf(b.getString("property"));
            if (sort.equals("star")) {
                found.sort((x, y) -> Double.compare(y.getDoubleValue("star"), x.getDoubleValue("star")));
            } else if (sort.startsWith("cost_")) {
                found.sort((x, y) -> Double.compare(x.getDoubleValue("cost"), y.getDoubleValue("cost")) * (sort.equals("cost_desc") ? -1 : 1));
            } else if (b.containsKey("lat") && b.containsKey("lng")) {
                found.sort((x, y) -> Double.compare(metres(b, x), metres(b, y)));
            }
            return page(b, new JSONArray(new ArrayList<Object>(found)));
        });
    }

    /** Whether a chosen option ("全部", empty or none: any) lets the value through. */
    private static boolean any(String chosen, String value) {
        return chosen == null || chosen.isEmpty() || chosen.equals("全部") || chosen.equals(value);
    }

    /** Metres from the request's lng/lat to the shop's (flat-earth, good for a city). */
    private static double metres(JSONObject from, JSONObject shop) {
        double dy = (from.getDoubleValue("lat") - shop.getDoubleValue("lat")) * 110540;
        double dx = (from.getDoubleValue("lng") - shop.getDoubleValue("lng")) * 111320 * Math.cos(Math.toRadians(shop.getDoubleValue("lat")));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static void registerMine() {
        StubServer.route(PORT, "/info/reserveCoupon/json", r -> {
            JSONObject b = body(r);
            String user = b.getString("opUserId");
            JSONObject c = find("coupons", b.getString("couponId"));
            String refused = user == null ? "请先登录" : c == null ? "该优惠券不存在" : null;
            synchronized (RESERVED) {
                for (JSONObject got : RESERVED) {
                    if (refused == null && got.getString("user").equals(user) && got.getJSONObject("coupon").getString("id").equals(c.getString("id"))) {
                        refused = "您已领取过该优惠券";
                    }
                }
                if (refused != null) {
                    return ok().fluentPut("result", false).fluentPut("message", refused).toJSONString();
                }
                int n = ++serial;
                RESERVED.add(new JSONObject().fluentPut("id", "R" + n).fluentPut("user", user)
                        .fluentPut("redeem_code", String.format("%08d", (n * 7919L) % 100000000L))
                        .fluentPut("coupon", coupon(c)).fluentPut("remindType", 0).fluentPut("create_date", "2026-12-17"));
            }
            return ok().fluentPut("result", true).toJSONString();
        });
        StubServer.route(PORT, "/info/mycoupon/json", r -> {
            String user = body(r).getString("opUserId");
            JSONArray mine = new JSONArray();
            synchronized (RESERVED) {
                for (JSONObject got : RESERVED) {
                    if (got.getString("user").equals(user)) {
                        mine.add(got);
                    }
                }
            }
            return page(body(r), mine);
        });
        // status 0 / 1: reminder off / on; 2: delete
        StubServer.route(PORT, "/info/couponStatus/json", r -> {
            JSONObject b = body(r);
            synchronized (RESERVED) {
                for (JSONObject got : RESERVED) {
                    if (got.getString("id").equals(b.getString("id")) && got.getString("user").equals(b.getString("opUserId"))) {
                        if (b.getIntValue("status") == 2) {
                            RESERVED.remove(got);
                        } else {
                            got.put("remindType", b.getIntValue("status"));
                        }
                        return ok().fluentPut("result", true).toJSONString();
                    }
                }
            }
            return ok().fluentPut("result", false).fluentPut("message", "没有这张优惠券").toJSONString();
        });
        // a paid coupon: an unpaid order the host's payment screen takes by its id
        StubServer.route(PORT, "/info/order/json", r -> {
            JSONObject b = body(r);
            JSONObject c = find("coupons", b.getString("couponId"));
            if (c == null || b.getString("userid") == null || b.getString("userid").isEmpty()) {
                return ok().fluentPut("result", "false").fluentPut("message", c == null ? "该优惠券不存在" : "请先登录").toJSONString();
            }
            String orderId = "WP" + (++serial);
            LifeEndpoints.addOrder(orderId, "优惠券", c.getString("name"), new JSONObject(new java.util.LinkedHashMap<String, Object>())
                    .fluentPut("内容", c.getString("content")).fluentPut("使用说明", c.getString("usage")).toJSONString(),
                    c.getDoubleValue("cost"), 1, c.getDoubleValue("cost"), c.getDoubleValue("cost"), b.getString("userid"));
            return ok().fluentPut("result", "000000").fluentPut("orderId", orderId).fluentPut("message", "订单已生成").toJSONString();
        });
        StubServer.route(PORT, "/info/collect/json", r -> ok().fluentPut("result", find("shops", body(r).getString("id")) != null).toJSONString());
        StubServer.route(PORT, "/info/wcomm/json", r -> {
            JSONObject b = body(r);
            if (b.getString("content") == null || b.getString("content").trim().isEmpty()) {
                return new JSONObject().fluentPut("success", false).fluentPut("errors", new JSONObject().fluentPut("blackword", "点评内容不能为空")).toJSONString();
            }
            synchronized (POSTED) {
                POSTED.add(0, new JSONObject().fluentPut("id", "P" + (++serial)).fluentPut("shop", b.getString("id"))
                        .fluentPut("username", b.getString("username")).fluentPut("star", b.getDoubleValue("star"))
                        .fluentPut("taste", b.getDoubleValue("taste")).fluentPut("environment", b.getDoubleValue("environment"))
                        .fluentPut("service", b.getDoubleValue("service")).fluentPut("cost", b.getDoubleValue("cost"))
                        .fluentPut("content", b.getString("content"))
                        .fluentPut("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            }
            return ok().fluentPut("errors", new JSONObject().fluentPut("message", "点评成功")).toJSONString();
        });
        StubServer.route(PORT, "/info/image/json", r -> {
            JSONArray list = new JSONArray();
            for (Object i : data().getJSONArray("images")) {
                if (((JSONObject) i).getString("shop").equals(body(r).getString("id"))) {
                    list.add(i);
                }
            }
            return page(body(r), list);
        });
        StubServer.route(PORT, "/info/activity/json", r -> page(body(r), data().getJSONArray("activities")));
        StubServer.route(PORT, "/info/activityInfo/json", r -> {
            JSONObject a = find("activities", body(r).getString("id"));
            if (a == null) {
                return new JSONObject().fluentPut("success", false).fluentPut("errors", new JSONObject().fluentPut("blackword", "该活动不存在")).toJSONString();
            }
            return ok().fluentPut("entities", new JSONArray().fluentAdd(a)).toJSONString();
        });
        // the other coupons of a shop
        StubServer.route(PORT, "/info/coupon/json", r -> {
            JSONArray list = new JSONArray();
            for (Object c : data().getJSONArray("coupons")) {
                if (((JSONObject) c).getString("shop").equals(body(r).getString("id"))) {
                    list.add(coupon((JSONObject) c));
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
