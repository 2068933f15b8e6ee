// Stand-in for the program's backend: the endpoints of the host's start (update check, ads,
// columns per class and city, weather and air quality), answered from stubs/data/start.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class StartEndpoints {

    /** ad_code → clicks reported by ad_syn_req. */
    private static final Map<String, Integer> CLICKS = new HashMap<>();

    private StartEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (StartEndpoints.class) {
            CLICKS.clear();
        }
        StubServer.route(8081, "/cqCityAppFM/androidedit/androidEditAction!upgradeNew.action", StartEndpoints::update);
        StubServer.route(7091, "/ads/api", StartEndpoints::ads);
        StubServer.route(17071, "/sme/toclient/selectChannelInfo.action", StartEndpoints::columns);
        StubServer.route(8080, "/Weather/baseWeatherInfoAction.action", StartEndpoints::weather);
        StubServer.route(17071, "/sme/icon/*", StartEndpoints::icon);
    }

    /** The latest client when it is newer than cur_ver; "{}" (no update) otherwise. */
    static String update(StubServer.Request r) throws Exception {
        JSONObject latest = JSON.parseObject(StubServer.data("start/update.json"));
        int current = r.param("cur_ver").isEmpty() ? 0 : Integer.parseInt(r.param("cur_ver"));
        if (!latest.getString("model").equals(r.param("model")) || latest.getIntValue("CLIENTVER") <= current) {
            return "{}";
        }
        return latest.toJSONString();
    }

    /** ad_list_req: the ads of location_no shown in area_code, one page of them; ad_syn_req: a click on ad_code, counted. */
    static String ads(StubServer.Request r) throws Exception {
        JSONObject req = JSON.parseObject(r.bodyText());
        JSONObject answer = new JSONObject();
        answer.put("service_name", req.getString("service_name"));
        if ("ad_syn_req".equals(req.getString("service_name")) && req.getString("ad_code") != null) {
            synchronized (CLICKS) {
                CLICKS.merge(req.getString("ad_code"), 1, Integer::sum);
            }
            answer.put("result", "000000");
            answer.put("resultdesc", "");
            return answer.toJSONString();
        }
        if (!"ad_list_req".equals(req.getString("service_name"))) {
            answer.put("result", "1");
            answer.put("resultdesc", "unknown service");
            return answer.toJSONString();
        }
        JSONArray found = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("start/ads.json"))) {
            JSONObject ad = (JSONObject) o;
            boolean inArea = req.getString("area_code") == null
                    || ("," + ad.getString("area_list") + ",").contains("," + req.getString("area_code") + ",");
            if (ad.getString("location_no").equals(req.getString("location_no")) && inArea) {
                found.add(ad);
            }
        }
        int size = parse(req.getString("page_size"), 10);
        int page = parse(req.getString("page_num"), 1);
        JSONArray shown = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            shown.add(found.get(i));
        }
        answer.put("result", "000000");
        answer.put("resultdesc", "");
        answer.put("total_num", String.valueOf(found.size()));
        answer.put("adList", shown);
        return answer.toJSONString();
    }

    /** How many clicks ad_syn_req reported on the ad adCode. */
    public static int clicks(String adCode) {
        synchronized (CLICKS) {
            return CLICKS.getOrDefault(adCode, 0);
        }
    }

    /**
     * The channel tree of class cls in cityCode (stubs/data/start/columns/CITY_CLS.json); null (404)
     * for a city or class without data.
     */
    static String columns(StubServer.Request r) throws Exception {
        String city = r.param("cityCode");
        String cls = r.param("cls");
        if (!city.matches("\\d+") || !cls.matches("\\w+")) {
            return null;
        }
        String name = "start/columns/" + city + "_" + cls + ".json";
        File dir = new File(System.getProperty("wicity.stubs", "stubs/data"));
        if (!new File(dir, name).exists()) {
            return null;
        }
        // the server serves each tile's icon: a column without one gets its own
        return StubServer.data(name).replaceAll("(\"channelid\": \"([^\"]*)\",[^{}]*?\"clienticon\": )\"\"",
                "$1\"http://" + System.getProperty("wicity.server", "127.0.0.1") + ":17071/sme/icon/$2.png\"");
    }

    /** The weather and air quality of citycode (the default city without one). */
    static String weather(StubServer.Request r) throws Exception {
        JSONObject all = JSON.parseObject(StubServer.data("start/weather.json"));
        JSONObject city = all.getJSONObject(r.param("citycode").isEmpty() ? "500000" : r.param("citycode"));
        return city == null ? "{}" : city.toJSONString();
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    /** A column's icon (sme/icon/CHANNELID.png): a plain square in a colour of the column's own. */
    static byte[] icon(StubServer.Request r) throws Exception {
        float hue = (float) ((r.path.hashCode() * 0.6180339887) % 1);
        return StubServer.picture(java.awt.Color.HSBtoRGB(hue, 0.65f, 0.85f) & 0xFFFFFF);
    }
}
