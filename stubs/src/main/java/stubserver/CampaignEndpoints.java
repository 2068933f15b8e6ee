// Stand-in for the program's backend: the activity area's service proxy (:18085/ams/service/proxy).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One proxy path; the posted {serviceName, callType, params} picks the service. Lists are filtered and
 * paged from stubs/data/life/campaigns.json; follows are counted per activity while the server runs; a
 * user's own activities are the data's "joined" lists.
 */
final class CampaignEndpoints {

    private static final Map<String, Integer> FOLLOWS = new HashMap<>();

    private CampaignEndpoints() {
    }

    static void register() {
        StubServer.route(18085, "/ams/service/proxy/", CampaignEndpoints::proxy);
        StubServer.route(18085, "/ams/service/proxy", CampaignEndpoints::proxy);
    }

    private static String answer(Object result) {
        return new JSONObject().fluentPut("returnCode", "000000").fluentPut("errorMsg", "")
                .fluentPut("serverName", "ams").fluentPut("result", result).toJSONString();
    }

    private static String page(JSONArray found, JSONObject p) {
        int size = Math.max(1, p.getIntValue("pageSize"));
        int from = (Math.max(1, p.getIntValue("currentPage")) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(found.get(i));
        }
        return answer(new JSONObject().fluentPut("totalResults", found.size()).fluentPut("list", list));
    }

    private static boolean any(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(value);
    }

    private static synchronized String proxy(StubServer.Request r) throws Exception {
        JSONObject req = JSON.parseObject(r.bodyText());
        Object raw = req.get("params");
        // params comes as a JSON object or as a JSON string, depending on the caller
        JSONObject p = raw instanceof String ? JSON.parseObject((String) raw) : (JSONObject) raw;
        JSONObject data = JSON.parseObject(StubServer.data("life/campaigns.json"));
        JSONArray acts = data.getJSONArray("activities");
        switch (req.getString("serviceName")) {
        case "ams_act_list_req": {
            JSONArray found = new JSONArray();
            for (int i = 0; i < acts.size(); i++) {
                JSONObject a = acts.getJSONObject(i);
                if (any(p.getString("actStateId"), a.getString("actStatus"))
                        && any(p.getString("actCategoryId"), a.getString("actTypeId"))
                        && any(p.getString("actAppId"), a.getString("appId"))
                        && any(p.getString("areaId"), a.getString("areaId"))) {
                    a.put("attentionNum", a.getIntValue("attentionNum") + FOLLOWS.getOrDefault(a.getString("actId"), 0));
                    found.add(a);
                }
            }
            return page(found, p);
        }
        case "ams_my_act_list_req": {
            // the activities the user joined (the "joined" lists of the data), as operateType 1
            JSONArray mine = new JSONArray();
            JSONArray joined = data.getJSONObject("joined").getJSONArray(p.getString("userId"));
            for (int i = 0; joined != null && i < acts.size(); i++) {
                if (joined.contains(acts.getJSONObject(i).getString("actId"))) {
                    mine.add(acts.getJSONObject(i).fluentPut("operateType", "1"));
                }
            }
            return answer(new JSONObject().fluentPut("totalResults", mine.size()).fluentPut("list", mine));
        }
        case "ams_app_list_req":
            return page(data.getJSONArray("apps"), p);
        case "ams_bhv_add_req": {
            for (int i = 0; i < acts.size(); i++) {
                JSONObject a = acts.getJSONObject(i);
                if (a.getString("actId").equals(p.getString("actId"))) {
                    if (p.getString("userId") == null || p.getString("userId").isEmpty()) {
                        return new JSONObject().fluentPut("returnCode", "100001").fluentPut("errorMsg", "用户未登录").toJSONString();
                    }
                    int added = "1".equals(p.getString("bhvType")) ? 1 : 0;
                    FOLLOWS.merge(a.getString("actId"), added, Integer::sum);
                    return answer(new JSONObject().fluentPut("bhvCount", a.getIntValue("attentionNum") + FOLLOWS.get(a.getString("actId"))));
                }
            }
            return new JSONObject().fluentPut("returnCode", "100002").fluentPut("errorMsg", "活动不存在").toJSONString();
        }
        case "ams_share_detail_req":
            for (int i = 0; i < acts.size(); i++) {
                JSONObject a = acts.getJSONObject(i);
                if (a.getString("actId").equals(p.getString("actId"))) {
                    return answer(new JSONObject().fluentPut("title", a.getString("actName")).fluentPut("content", a.getString("content"))
                            .fluentPut("image", a.getString("pic")).fluentPut("url", "http://d1.example/act/" + a.getString("actId")));
                }
            }
            return new JSONObject().fluentPut("returnCode", "100002").fluentPut("errorMsg", "活动不存在").toJSONString();
        default:
            return new JSONObject().fluentPut("returnCode", "999999").fluentPut("errorMsg", "unknown service").toJSONString();
        }
    }
}
