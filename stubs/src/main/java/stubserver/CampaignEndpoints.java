// Stand-in for the program's backend: the activity area's service proxy (:18085/ams/service/proxy).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One proxy path; the posted {serviceName, callType, params} picks the service. Lists are filtered and
 * paged from stubs/data/life/campaigns.json; follows, votes and comments are kept while the server runs; a
 * user's own activities are the data's "joined" lists.
 */
final class CampaignEndpoints {

    private static final Map<String, Integer> FOLLOWS = new HashMap<>();
    /** Votes cast while the server runs: voteId -> voters. */
    private static final Map<String, Set<String>> VOTES = new HashMap<>();
    /** Comments posted while the server runs. */
    private static final JSONArray POSTED = new JSONArray();

    private CampaignEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (CampaignEndpoints.class) {
            FOLLOWS.clear();
            VOTES.clear();
            POSTED.clear();
        }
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

    private static JSONObject act(JSONArray acts, String actId) {
        for (int i = 0; i < acts.size(); i++) {
            if (acts.getJSONObject(i).getString("actId").equals(actId)) {
                return acts.getJSONObject(i);
            }
        }
        return null;
    }

    private static String error(String code, String msg) {
        return new JSONObject().fluentPut("returnCode", code).fluentPut("errorMsg", msg).toJSONString();
    }

    /** Rows of one data list that belong to the activity, newest comments first. */
    private static JSONArray of(JSONArray rows, String actId) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (actId.equals(rows.getJSONObject(i).getString("actId"))) {
                found.add(rows.getJSONObject(i));
            }
        }
        return found;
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
        case "ams_act_detail_req": {
            JSONObject a = act(acts, p.getString("actId"));
            if (a == null) {
                return error("100002", "活动不存在");
            }
            int flag = a.getIntValue("signupFlag");
            String item = "";
            // the request with the user's profile asks whether this user may sign up now
            if (p.containsKey("phone") && flag != 0) {
                if (p.getString("userId") == null || p.getString("userId").isEmpty()) {
                    return error("100001", "用户未登录");
                }
                boolean noContact = p.getString("phone").isEmpty() && p.getString("email").isEmpty();
                flag = noContact ? 2 : 3;
                item = noContact ? "联系电话" : "";
            }
            return answer(new JSONObject().fluentPut("attentionNum", a.getIntValue("attentionNum") + FOLLOWS.getOrDefault(a.getString("actId"), 0))
                    .fluentPut("approverNum", a.getIntValue("approverNum")).fluentPut("signupFlag", flag)
                    .fluentPut("bannerPic", a.getString("pic")).fluentPut("signupItem", item));
        }
        case "ams_act_desc_req": {
            JSONObject a = act(acts, p.getString("actId"));
            if (a == null) {
                return error("100002", "活动不存在");
            }
            return answer(new JSONObject().fluentPut("actDesc", a.getString("content")).fluentPut("actDtl", a.getString("content"))
                    .fluentPut("startTime", a.getString("startTime")).fluentPut("endTime", a.getString("endTime"))
                    .fluentPut("actRule", "").fluentPut("actSts", a.getString("actStatus")).fluentPut("isFirst", "1"));
        }
        case "ams_pref_act_detail_req": {
            JSONObject a = act(acts, p.getString("actId"));
            return a == null ? error("100002", "活动不存在") : answer(new JSONObject().fluentPut("androidLink", a.getString("requestUrl"))
                    .fluentPut("webLink", a.getString("requestUrl")).fluentPut("wapLink", a.getString("requestUrl")).fluentPut("iosLink", ""));
        }
        case "ams_myvote_list_req": {
            JSONArray found = new JSONArray();
            String search = p.getString("searchText") == null ? "" : p.getString("searchText");
            JSONArray votes = of(data.getJSONArray("votes"), p.getString("actId"));
            JSONObject a = act(acts, p.getString("actId"));
            for (int i = 0; i < votes.size(); i++) {
                JSONObject v = votes.getJSONObject(i);
                if (v.getString("voteName").contains(search) || v.getString("voteNumber").equals(search)) {
                    v.put("voteNum", v.getIntValue("voteNum") + VOTES.getOrDefault(v.getString("voteId"), Collections.emptySet()).size());
                    v.put("actSts", a.getString("actStatus"));
                    found.add(v);
                }
            }
            return page(found, p);
        }
        case "ams_vote_item_detail_req": {
            JSONObject a = act(acts, p.getString("actId"));
            JSONArray votes = of(data.getJSONArray("votes"), p.getString("actId"));
            for (int i = 0; i < votes.size(); i++) {
                JSONObject v = votes.getJSONObject(i);
                if (v.getString("voteId").equals(p.getString("voteId"))) {
                    // the labelled lines the entry page shows: first its title, then the rest
                    JSONArray view = new JSONArray();
                    view.add(new JSONObject().fluentPut("lbl", "作品").fluentPut("value", v.getString("voteName")));
                    view.add(new JSONObject().fluentPut("lbl", "地区").fluentPut("value", v.getString("voteSchool")).fluentPut("isRcm", true));
                    view.add(new JSONObject().fluentPut("lbl", "编号").fluentPut("value", v.getString("voteNumber")));
                    int count = v.getIntValue("voteNum") + VOTES.getOrDefault(v.getString("voteId"), Collections.emptySet()).size();
                    return answer(new JSONObject().fluentPut("voteId", v.getString("voteId")).fluentPut("voteNumber", v.getString("voteNumber"))
                            .fluentPut("voteName", v.getString("voteName")).fluentPut("school", v.getString("voteSchool"))
                            .fluentPut("pics", v.getString("votePic")).fluentPut("voteNum", String.valueOf(count))
                            .fluentPut("actSts", a.getString("actStatus")).fluentPut("voteCreateUser", v.getString("voteCreateUser"))
                            .fluentPut("dnyView", view.toJSONString()));
                }
            }
            return error("100002", "作品不存在");
        }
        case "ams_vote_add_req": {
            if (p.getString("userId") == null || p.getString("userId").isEmpty()) {
                return error("100001", "用户未登录");
            }
            JSONArray votes = of(data.getJSONArray("votes"), p.getString("actId"));
            for (int i = 0; i < votes.size(); i++) {
                JSONObject v = votes.getJSONObject(i);
                if (v.getString("voteId").equals(p.getString("voteId"))) {
                    Set<String> voters = VOTES.computeIfAbsent(v.getString("voteId"), k -> new HashSet<>());
                    if (!voters.add(p.getString("userId"))) {
                        return error("100001", "您已经投过票了");
                    }
                    return answer(new JSONObject().fluentPut("voteCount", v.getIntValue("voteNum") + voters.size()));
                }
            }
            return error("100002", "作品不存在");
        }
        case "ams_pref_info_list_req": {
            JSONObject a = act(acts, p.getString("actId"));
            JSONArray found = of(data.getJSONArray("products"), p.getString("actId"));
            for (int i = 0; i < found.size(); i++) {
                found.getJSONObject(i).put("actSts", a == null ? "" : a.getString("actStatus"));
            }
            return page(found, p);
        }
        case "ams_pref_prod_detail_req": {
            JSONObject a = act(acts, p.getString("actId"));
            JSONArray products = of(data.getJSONArray("products"), p.getString("actId"));
            for (int i = 0; i < products.size(); i++) {
                JSONObject d = products.getJSONObject(i);
                if (d.getString("productId").equals(p.getString("prodId"))) {
                    return answer(new JSONObject().fluentPut("prodId", d.getString("productId")).fluentPut("prodName", d.getString("productName"))
                            .fluentPut("cinema", d.getString("cinema")).fluentPut("number", d.getString("number")).fluentPut("time", d.getString("time"))
                            .fluentPut("prodDesc", d.getString("prodDesc")).fluentPut("prodImg", d.getString("productPic"))
                            .fluentPut("prodPrice", d.getString("price")).fluentPut("androidBuyLink", d.getString("androidBuyLink"))
                            .fluentPut("curTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                            .fluentPut("prodEndTime", d.getString("prodEndTime")).fluentPut("actSts", a.getString("actStatus")));
                }
            }
            return error("100002", "商品不存在");
        }
        case "ams_cmt_list_req": {
            JSONArray all = of(data.getJSONArray("comments"), p.getString("actId"));
            all.addAll(of(POSTED, p.getString("actId")));
            // activity comments have the target ACT_ID_0, a product's its product id
            String target = p.getString("cmtTarget") == null ? "ACT_ID_0" : p.getString("cmtTarget");
            JSONArray found = new JSONArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject c = all.getJSONObject(i);
                if (target.equals(c.getString("cmtTarget") == null ? "ACT_ID_0" : c.getString("cmtTarget"))) {
                    found.add(c);
                }
            }
            return page(found, p);
        }
        case "ams_cmt_manager_req": {
            if (p.getString("userId") == null || p.getString("userId").isEmpty()) {
                return error("100001", "用户未登录");
            }
            if (p.getString("cmtContent") == null || p.getString("cmtContent").trim().isEmpty()) {
                return error("100003", "评论内容不能为空");
            }
            POSTED.add(new JSONObject().fluentPut("actId", p.getString("actId")).fluentPut("cmtId", "6" + POSTED.size())
                    .fluentPut("cmtTarget", p.getString("cmtTarget"))
                    .fluentPut("cmtUserId", p.getString("userId")).fluentPut("cmtUserName", p.getString("userName"))
                    .fluentPut("replyCmtId", p.getString("replyCmtId")).fluentPut("cmtContent", p.getString("cmtContent"))
                    .fluentPut("cmtDt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return answer(new JSONObject());
        }
        default:
            return new JSONObject().fluentPut("returnCode", "999999").fluentPut("errorMsg", "unknown service").toJSONString();
        }
    }
}
