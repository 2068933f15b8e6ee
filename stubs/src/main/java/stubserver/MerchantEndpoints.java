// Stand-in for the program's backend: the merchant directory, the food prices and the telecom business listings of the CMS (:17076/sh_restJson).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Directory pages, a field search and one merchant, from stubs/data/life/merchants.json. */
final class MerchantEndpoints {

    private static final String BASE = "/sh_restJson/services/jsonsupport/";

    private MerchantEndpoints() {
    }

    static void register() {
        StubServer.route(17076, BASE + "searchBusinessList/*", r -> list(rest(r, "searchBusinessList/"), null));
        StubServer.route(17076, BASE + "searchBusinessConditionList/*", r -> {
            // {dir}/{page}/{size}/{field}={value}=1/and/no
            String[] parts = rest(r, "searchBusinessConditionList/");
            String[] condition = parts.length > 3 ? parts[3].split("=") : new String[0];
            return condition.length < 2 ? null : list(parts, condition);
        });
        StubServer.route(17076, BASE + "searchBusinessDetail/*", r -> {
            String id = rest(r, "searchBusinessDetail/")[0];
            JSONObject dirs = JSON.parseObject(StubServer.data("life/merchants.json")).getJSONObject("directories");
            for (String dir : dirs.keySet()) {
                JSONArray all = dirs.getJSONArray(dir);
                for (int i = 0; i < all.size(); i++) {
                    if (id.equals(all.getJSONObject(i).getString("id"))) {
                        return new JSONObject().fluentPut("status", "SUCCESS").fluentPut("items", all.getJSONObject(i)).toJSONString();
                    }
                }
            }
            return new JSONObject().fluentPut("status", "NOTFOUND").toJSONString();
        });
    }

    private static String[] rest(StubServer.Request r, String after) {
        String[] parts = r.path.substring(r.path.indexOf(after) + after.length()).split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        }
        return parts;
    }

    private static String list(String[] parts, String[] condition) throws Exception {
        if (parts.length < 3) {
            return null;
        }
        JSONArray all = JSON.parseObject(StubServer.data("life/merchants.json")).getJSONObject("directories").getJSONArray(parts[0]);
        JSONArray found = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (condition == null || String.valueOf(m.getString(condition[0])).contains(condition[1])) {
                found.add(m);
            }
        }
        int page = Math.max(1, parse(parts[1]));
        int size = Math.max(1, parse(parts[2]));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && items.size() < size; i++) {
            items.add(found.get(i));
        }
        return new JSONObject().fluentPut("count", found.size()).fluentPut("hasnext", page * size < found.size())
                .fluentPut("items", items).toJSONString();
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
