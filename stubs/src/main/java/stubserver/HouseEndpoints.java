// Stand-in for the program's backend: the rental and second-hand home listings (:8080/cqCityAppFM/soufang).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Lists are filtered, sorted and paged from stubs/data/life/houses.json as the request's parameters say. */
final class HouseEndpoints {

    private static final String BASE = "/cqCityAppFM/soufang/";

    private HouseEndpoints() {
    }

    static void register() {
        StubServer.route(8080, BASE + "queryRentAction.action", r -> list(r, "rent"));
        StubServer.route(8080, BASE + "queryErShouAction.action", r -> list(r, "ershou"));
        StubServer.route(8080, BASE + "queryRentDetailAction.action", r -> {
            JSONObject house = find(r, "rent");
            // the rent detail comes as an array, the second-hand one as {"house": ...}
            return house == null ? "[]" : new JSONArray(List.of(house)).toJSONString();
        });
        StubServer.route(8080, BASE + "queryErShouDetailAction.action", r -> {
            JSONObject house = find(r, "ershou");
            return house == null ? "{}" : new JSONObject().fluentPut("house", house).toJSONString();
        });
    }

    private static JSONArray houses(String kind) throws Exception {
        return JSON.parseObject(StubServer.data("life/houses.json")).getJSONArray(kind);
    }

    private static JSONObject find(StubServer.Request r, String kind) throws Exception {
        JSONArray all = houses(kind);
        for (int i = 0; i < all.size(); i++) {
            JSONObject house = all.getJSONObject(i);
            if (house.getString("houseid").equals(r.param("houseid")) && house.getString("housetype").equals(r.param("housetype"))) {
                return house;
            }
        }
        return null;
    }

    private static boolean within(JSONObject house, String field, String min, String max) {
        double value = house.getDoubleValue(field);
        return (min.isEmpty() || value >= Double.parseDouble(min)) && (max.isEmpty() || value <= Double.parseDouble(max));
    }

    private static String list(StubServer.Request r, String kind) throws Exception {
        JSONArray all = houses(kind);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject h = all.getJSONObject(i);
            if ((r.param("purpose").isEmpty() || r.param("purpose").equals(h.getString("purpose")))
                    && (r.param("district").isEmpty() || r.param("district").equals(h.getString("district")))
                    && (r.param("housetype").isEmpty() || r.param("housetype").equals(h.getString("housetype")))
                    && (r.param("room").isEmpty() || (r.param("room").equals("6") ? h.getIntValue("room") >= 6
                            : r.param("room").equals(h.getString("room"))))
                    && within(h, "price", r.param("pricemin"), r.param("pricemax"))
                    && within(h, "allacreage", r.param("areamin"), r.param("areamax"))
                    && within(h, "hage", r.param("hagemin"), r.param("hagemax"))) {
                found.add(h);
            }
        }
        switch (r.param("sortby")) {
        case "16":
        case "1":
            found.sort(Comparator.comparing((JSONObject h) -> h.getString("posttime")).reversed());
            break;
        case "3":
            found.sort(Comparator.comparingDouble((JSONObject h) -> h.getDoubleValue("price")).reversed());
            break;
        case "4":
            found.sort(Comparator.comparingDouble(h -> h.getDoubleValue("price")));
            break;
        case "7":
            found.sort(Comparator.comparingDouble((JSONObject h) -> h.getDoubleValue("allacreage")).reversed());
            break;
        case "8":
            found.sort(Comparator.comparingDouble(h -> h.getDoubleValue("allacreage")));
            break;
        default:
            break;
        }
        int size = Math.max(1, parse(r.param("pagesize"), 20));
        int page = Math.max(1, parse(r.param("main_page"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && items.size() < size; i++) {
            items.add(found.get(i));
        }
        return new JSONObject().fluentPut("houseinfo", items).fluentPut("total", found.size()).toJSONString();
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
