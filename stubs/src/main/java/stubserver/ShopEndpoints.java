// Stand-in for the program's backend: the shopping plug-in's service (:8082 ModernTaoPlugIn), answered from stubs/data/shop.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class ShopEndpoints {

    static final String BASE = "/ModernTaoPlugIn";

    private ShopEndpoints() {
    }

    static void register() {
        StubServer.route(8082, BASE + "/welcome", ShopEndpoints::welcome);
        StubServer.route(8082, BASE + "/category/version", ShopEndpoints::categoryVersion);
        StubServer.route(8082, BASE + "/billboard/getbillboard", ShopEndpoints::billboard);
    }

    private static String answer(Object data) {
        JSONObject out = new JSONObject();
        out.put("status", "200");
        out.put("msg", "ok");
        out.put("data", data);
        return out.toJSONString();
    }

    /** The splash ad of the asked type; an unknown type has none. */
    static String welcome(StubServer.Request r) throws Exception {
        JSONObject ad = JSON.parseObject(StubServer.data("shop/welcome.json")).getJSONObject(r.param("type"));
        return answer(ad == null ? new JSONObject() : ad);
    }

    /** Whether the client's category version is the server's. */
    static String categoryVersion(StubServer.Request r) throws Exception {
        String version = JSON.parseObject(StubServer.data("shop/categories.json")).getString("version");
        JSONObject data = new JSONObject();
        data.put("isLatest", version.equals(r.param("clientVersion")));
        data.put("version", version);
        return answer(data);
    }

    /** A page of the ranking: type 1 the best sellers (most sold first), type 0 the newest (last ordered first). */
    static String billboard(StubServer.Request r) throws Exception {
        boolean hot = "1".equals(r.param("type"));
        List<JSONObject> goods = JSON.parseArray(StubServer.data("shop/goods.json"), JSONObject.class);
        goods.sort(hot ? Comparator.comparingLong((JSONObject g) -> -g.getLongValue("sold_numb"))
                : Comparator.comparing((JSONObject g) -> g.getString("ordertime")).reversed());
        int size = Math.max(1, parse(r.param("pagesize"), 20)), page = Math.max(1, parse(r.param("page"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) {
            items.add(goods.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("currentPage", page);
        data.put("pageNum", (goods.size() + size - 1) / size);
        data.put("totleNum", goods.size());
        data.put("time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        data.put("data", items);
        return answer(data);
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
