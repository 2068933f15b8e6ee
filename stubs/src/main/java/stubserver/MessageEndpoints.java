// Stand-in for the program's backend: the message centre (push server's system messages by device,
// the portal's per-user application messages: list, unread count, delete, mark all read), from
// stubs/data/account/messages.json; deletions and read marks are kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class MessageEndpoints {

    private static JSONArray system;
    private static JSONArray user;
    /** msgIds of system messages deleted, and devices that marked all of them read. */
    private static final Set<String> DELETED = new HashSet<>();
    private static final Set<String> READ_DEVICES = new HashSet<>();

    private MessageEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (MessageEndpoints.class) {
            system = null;
            user = null;
            DELETED.clear();
            READ_DEVICES.clear();
        }
        String api = "/apimgt/service/api/";
        StubServer.route(17079, api + "client/android/getDeviceMessageList", MessageEndpoints::systemList);
        StubServer.route(17079, api + "client/android/getUserMessageList", MessageEndpoints::systemList);
        StubServer.route(17079, api + "deleteMsg", MessageEndpoints::deleteSystem);
        StubServer.route(17079, api + "setAllReadFlag", MessageEndpoints::readAllSystem);
        StubServer.route(8080, "/cqCityAppFM/news/getNewsAction.action", MessageEndpoints::userList);
        StubServer.route(8080, "/cqCityAppFM/news/updateDelNewsStatusByIdAction.action", MessageEndpoints::deleteUser);
        StubServer.route(8080, "/cqCityAppFM/news/updateReadNewsStatusAllAction.action", MessageEndpoints::readAllUser);
        StubServer.route(8080, "/cqCityAppFM/news/createNewsAction.action", MessageEndpoints::unreadCount);
    }

    private static synchronized void load() throws Exception {
        if (system == null) {
            JSONObject all = JSON.parseObject(StubServer.data("account/messages.json"));
            system = all.getJSONArray("system");
            user = all.getJSONArray("user");
        }
    }

    /** flag "0" is read; deleted ones are left out. */
    static synchronized String systemList(StubServer.Request r) throws Exception {
        load();
        JSONArray out = new JSONArray();
        for (Object o : system) {
            JSONObject m = (JSONObject) o;
            if (!DELETED.contains(m.getString("msgId"))) {
                JSONObject copy = new JSONObject(m);
                if (READ_DEVICES.contains(r.param("deviceId"))) {
                    copy.put("flag", "0");
                }
                out.add(copy);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("message", out);
        return answer.toJSONString();
    }

    /** body.msgId: one id or several joined by ";". */
    static synchronized String deleteSystem(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        DELETED.addAll(Arrays.asList(body.getString("msgId").split(";")));
        return "{\"retCode\":\"0\"}";
    }

    static synchronized String readAllSystem(StubServer.Request r) {
        READ_DEVICES.add(JSON.parseObject(r.bodyText()).getJSONObject("body").getString("deviceId"));
        return "{\"retCode\":\"0\"}";
    }

    /** The user's messages not deleted; news_is_read "" all, "0" unread, "1" read; pageCount a page. */
    static synchronized String userList(StubServer.Request r) throws Exception {
        load();
        String read = r.param("news_is_read") == null ? "" : r.param("news_is_read");
        int size = Integer.parseInt(r.param("pageCount") == null ? "20" : r.param("pageCount"));
        int skip = (Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")) - 1) * size;
        JSONArray out = new JSONArray();
        for (Object o : user) {
            JSONObject m = (JSONObject) o;
            if (m.getString("user_id").equals(r.param("user_id")) && "0".equals(m.getString("is_del"))
                    && (read.isEmpty() || read.equals(m.getString("news_is_read"))) && skip-- <= 0 && out.size() < size) {
                out.add(m);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("list", out);
        return answer.toJSONString();
    }

    /** news_id: ids joined by ","; flag "1" when at least one was deleted. */
    static synchronized String deleteUser(StubServer.Request r) throws Exception {
        load();
        Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(r.param("news_id")).split(",")));
        int n = 0;
        for (Object o : user) {
            JSONObject m = (JSONObject) o;
            if (ids.contains(m.getString("news_id")) && "0".equals(m.getString("is_del"))) {
                m.put("is_del", "1");
                n++;
            }
        }
        return n > 0 ? "{\"flag\":\"1\",\"message\":\"删除成功\"}" : "{\"flag\":\"0\",\"message\":\"消息不存在\"}";
    }

    /** Number of the user's unread messages not deleted, as {"newsNum": n}; with the recommend banner for accessType "01". */
    static synchronized String unreadCount(StubServer.Request r) throws Exception {
        load();
        int n = 0;
        for (Object o : user) {
            JSONObject m = (JSONObject) o;
            if (m.getString("user_id").equals(r.param("user_id")) && "0".equals(m.getString("is_del"))
                    && "0".equals(m.getString("news_is_read"))) {
                n++;
            }
        }
        // the same address answers the home's recommend banner (accessType "01"): its time and items
        JSONObject answer = new JSONObject();
        answer.put("newsNum", String.valueOf(n));
        if ("01".equals(r.param("accessType"))) {
            answer.put("returnCode", "000000");
            answer.put("result", JSON.parseObject(StubServer.data("home/recommend.json")));
        }
        return answer.toJSONString();
    }

    static synchronized String readAllUser(StubServer.Request r) throws Exception {
        load();
        if (r.param("user_id") == null || r.param("user_id").isEmpty()) {
            return "{\"flag\":\"0\",\"message\":\"用户为空\"}";
        }
        for (Object o : user) {
            JSONObject m = (JSONObject) o;
            if (m.getString("user_id").equals(r.param("user_id"))) {
                m.put("news_is_read", r.param("news_is_read"));
            }
        }
        return "{\"flag\":\"1\",\"message\":\"成功\"}";
    }
}
