// Stand-in for the program's backend: the news plug-in's headlines service (:8010 HeadLines) and mobile newspaper (:8090 mmsMobileNews).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NewsEndpoints {

    static final String HEADLINES = "/HeadLines/client/business";

    static final String MMS = "/cqCityAppFM/mmsMobileNews/mmsNews!";

    static final int PAGE_SIZE = 10;

    /** Likes and dislikes given since the server started, by news id. */
    private static final Map<String, int[]> VOTES = new HashMap<>();

    private NewsEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (NewsEndpoints.class) {
            VOTES.clear();
        }
        StubServer.route(8010, HEADLINES, NewsEndpoints::headlines);
        StubServer.route(8090, MMS + "userOrder.action", NewsEndpoints::userOrder);
        StubServer.route(8090, MMS + "mmslist.action", NewsEndpoints::issues);
    }

    /**
     * Decrypts with the program's own des class and the key it holds (the same native key the
     * client used), found by name so that the server builds without the program's classes.
     */
    static String decrypt(String desClass, String data) throws Exception {
        String key = (String) Class.forName("com.cmcc.wificity.plus.core.utils.des.Base64").getField("KEY").get(null);
        return (String) Class.forName("com.cmcc.wificity.plus.core.utils.des." + desClass)
                .getMethod("decrypt", String.class, String.class).invoke(null, data, key);
    }

    private static JSONObject data() throws Exception {
        return JSON.parseObject(StubServer.data("news/headlines.json"));
    }

    private static String answer(String code, String message, Object result) {
        JSONObject out = new JSONObject();
        out.put("code", code);
        out.put("message", message);
        if (result != null) {
            out.put("result", result);
        }
        return out.toJSONString();
    }

    /** The client posts its request encrypted with the key both sides share; the answer is plain JSON. */
    static String headlines(StubServer.Request request) throws Exception {
        String plain = decrypt("DesBase64Tool", request.bodyText().trim());
        JSONObject json = plain == null ? null : JSON.parseObject(plain);
        if (json == null || json.getJSONObject("head") == null) {
            return answer("999999", "请求格式错误", null);
        }
        JSONObject body = json.getJSONObject("body") == null ? new JSONObject() : json.getJSONObject("body");
        String action = json.getJSONObject("head").getString("action");
        if ("queryNewsListAction".equals(action)) {
            return list(body);
        } else if ("queryNewsDetailsAction".equals(action)) {
            return detail(body.getString("newsId"));
        } else if ("userOperationAction".equals(action)) {
            return vote(body.getString("newsId"), body.getString("flag"));
        }
        return answer("999998", "未知操作", null);
    }

    /** News of the category, newest first: "backward" pages on from date, "forward" only what is newer than date. */
    static String list(JSONObject body) throws Exception {
        String category = body.getString("category");
        String flag = body.getString("flag");
        String date = body.getString("date") == null ? "" : body.getString("date");
        JSONObject data = data();
        List<JSONObject> news = new ArrayList<>();
        for (Object o : data.getJSONArray("news")) {
            JSONObject item = (JSONObject) o;
            if (!item.getString("CATEGORY").equals(category)) {
                continue;
            }
            int cmp = item.getString("DISPLAY_TIME").compareTo(date);
            if (!date.isEmpty() && ("backward".equals(flag) ? cmp >= 0 : cmp <= 0)) {
                continue;
            }
            news.add(withVotes(item));
        }
        news.sort((a, b) -> b.getString("DISPLAY_TIME").compareTo(a.getString("DISPLAY_TIME")));
        if (news.isEmpty() && !"backward".equals(flag) && date.isEmpty()) {
            return answer("000001", "该栏目暂无新闻", null);
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < news.size() && i < PAGE_SIZE; i++) {
            JSONObject item = (JSONObject) news.get(i).clone();
            item.remove("CONTENT");
            result.add(item);
        }
        JSONObject out = JSON.parseObject(answer("000000", "成功", result));
        JSONArray ads = new JSONArray();
        if (!"backward".equals(flag)) {
            for (Object o : data.getJSONArray("ads")) {
                if (category.equals(((JSONObject) o).getString("CATEGORY"))) {
                    ads.add(o);
                }
            }
        }
        out.put("advResult", ads);
        return out.toJSONString();
    }

    static String detail(String newsId) throws Exception {
        for (Object o : data().getJSONArray("news")) {
            JSONObject item = (JSONObject) o;
            if (item.getString("ID").equals(newsId)) {
                return answer("000000", "成功", withVotes(item));
            }
        }
        return answer("000002", "新闻不存在", null);
    }

    /** "digg" likes, "bury" dislikes; the answer holds the new count of that flag. */
    static synchronized String vote(String newsId, String flag) throws Exception {
        if (!"digg".equals(flag) && !"bury".equals(flag)) {
            return answer("000003", "操作类型错误", null);
        }
        JSONObject item = JSON.parseObject(detail(newsId)).getJSONObject("result");
        if (item == null) {
            return answer("000002", "新闻不存在", null);
        }
        String key = "digg".equals(flag) ? "DIGG_COUNT" : "BURY_COUNT";
        VOTES.computeIfAbsent(newsId, k -> new int[2])["digg".equals(flag) ? 0 : 1]++;
        JSONObject result = new JSONObject();
        result.put("flag", flag);
        result.put("count", item.getIntValue(key) + 1);
        return answer("000000", "成功", result);
    }

    private static synchronized JSONObject withVotes(JSONObject item) {
        JSONObject copy = (JSONObject) item.clone();
        int[] votes = VOTES.get(item.getString("ID"));
        if (votes != null) {
            copy.put("DIGG_COUNT", item.getIntValue("DIGG_COUNT") + votes[0]);
            copy.put("BURY_COUNT", item.getIntValue("BURY_COUNT") + votes[1]);
        }
        return copy;
    }

    /** Whether the number (encrypted by the client) subscribes to the mobile newspaper. */
    static String userOrder(StubServer.Request request) throws Exception {
        String tel = decrypt("Des", request.param("tel"));
        JSONObject out = new JSONObject();
        out.put("code", "000000");
        out.put("isbook", "0");
        out.put("message", "您还未订购手机报");
        for (Object o : data().getJSONArray("subscribers")) {
            if (((JSONObject) o).getString("tel").equals(tel)) {
                out.put("isbook", "1");
                out.put("message", "");
                out.put("cityName", ((JSONObject) o).getString("cityName"));
            }
        }
        return out.toJSONString();
    }

    /** The issues, for subscribers only. */
    static String issues(StubServer.Request request) throws Exception {
        String tel = decrypt("Des", request.param("telen"));
        JSONObject data = data();
        for (Object o : data.getJSONArray("subscribers")) {
            if (((JSONObject) o).getString("tel").equals(tel)) {
                return answer("000000", "成功", data.getJSONArray("issues"));
            }
        }
        return answer("000004", "未订购", new JSONArray());
    }
}
