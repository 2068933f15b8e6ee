// Stand-in for the program's backend: the endpoints of the host's home jobs (city list, app downloads,
// push messages, usage statistics, saved collects), answered from stubs/data/home.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

final class HomeEndpoints {

    static final String APPS = "/cqCityAppFM/appdownload/";

    static final String PUSH = "/apimgt/service/api";

    /** msgId + "/" + device of the messages a device has acknowledged. */
    private static final Set<String> ACKNOWLEDGED = new HashSet<>();

    private HomeEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (HomeEndpoints.class) {
            ACKNOWLEDGED.clear();
            COUNTS.clear();
        }
        StubServer.route(8081, APPS + "*", HomeEndpoints::app);
        StubServer.route(17071, "/sme/toportal/selectCurArea.action", HomeEndpoints::areas);
        StubServer.route(17071, "/sme/toportal/selectCitycode.action", HomeEndpoints::cityByName);
        StubServer.route(17079, PUSH + "/android/pullByDeviceId", HomeEndpoints::pull);
        StubServer.route(17079, PUSH + "/android/pullByLoginName", HomeEndpoints::pull);
        StubServer.route(17079, PUSH + "/acceptResultNotification", HomeEndpoints::acknowledge);
        StubServer.route(17079, PUSH + "/bindAndoridMobile", HomeEndpoints::command);
        StubServer.route(17079, PUSH + "/unBindMobile", HomeEndpoints::command);
        StubServer.route(18801, "/bids/service/proxy", HomeEndpoints::count);
        StubServer.route(8082, "/ModernTaoPlugIn/hotSales", HomeEndpoints::hotSales);
        StubServer.route(9797, "/MyAppCollect/app/bindMyAppsAction.action", HomeEndpoints::bindApps);
    }

    /** Saving a user's collected app ids ("3,7"): "000000" when a user and at least one id are given. */
    static String bindApps(StubServer.Request r) throws Exception {
        String user = r.param("userId");
        String ids = r.param("appId");
        boolean ok = "add".equals(r.param("act")) && user != null && !user.isEmpty() && ids != null && !ids.isEmpty();
        JSONObject answer = new JSONObject();
        answer.put("resultCode", ok ? "000000" : "000001");
        answer.put("resultMsg", ok ? "成功" : "缺少用户或应用");
        return answer.toJSONString();
    }

    /** The hot-sales goods whose sale has not ended, each with the server's time (yyyyMMddHHmmss digits). */
    static String hotSales(StubServer.Request r) throws Exception {
        long now = Long.parseLong(new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        JSONArray running = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("home/hot_sales.json"))) {
            JSONObject goods = (JSONObject) o;
            if (goods.getLongValue("endTime") > now) {
                goods.put("now", now);
                running.add(goods);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "0");
        answer.put("msg", "");
        answer.put("data", running);
        return answer.toJSONString();
    }

    /** The package stubs/data/home/apps/NAME of an app download; anything else is not found. */
    static Object app(StubServer.Request r) throws Exception {
        String name = r.path.substring(APPS.length());
        File dir = new File(System.getProperty("wicity.stubs", "stubs/data"), "home/apps");
        if (!name.matches("[\\w.-]+") || !new File(dir, name).isFile()) {
            return null;
        }
        return java.nio.file.Files.readAllBytes(new File(dir, name).toPath());
    }

    /** The areas under areaCode (the parent itself included), from areas.json. */
    static String areas(StubServer.Request r) throws Exception {
        JSONArray found = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("home/areas.json"))) {
            if (((JSONObject) o).getString("parent").equals(r.param("areaCode"))) {
                found.add(o);
            }
        }
        return found.toJSONString();
    }

    /** The areas whose name contains areaName; an empty name finds none. */
    static String cityByName(StubServer.Request r) throws Exception {
        String name = r.param("areaName").trim();
        JSONArray found = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("home/areas.json"))) {
            if (!name.isEmpty() && ((JSONObject) o).getString("areaName").contains(name)) {
                found.add(o);
            }
        }
        return found.toJSONString();
    }

    /**
     * The messages for everyone ("*") or for loginName, that the device has not acknowledged;
     * without a deviceId the pull is refused.
     */
    static String pull(StubServer.Request r) throws Exception {
        String device = r.param("deviceId");
        JSONObject answer = new JSONObject();
        if (device.isEmpty()) {
            answer.put("retCode", "1");
            answer.put("message", new JSONArray());
            return answer.toJSONString();
        }
        String login = r.param("loginName");
        JSONArray messages = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("home/push.json"))) {
            JSONObject m = (JSONObject) o;
            boolean forMe = "*".equals(m.getString("to")) || (!login.isEmpty() && login.equals(m.getString("to")));
            synchronized (ACKNOWLEDGED) {
                if (forMe && !ACKNOWLEDGED.contains(m.getString("msgId") + "/" + device)) {
                    messages.add(m);
                }
            }
        }
        answer.put("retCode", "0");
        answer.put("message", messages);
        return answer.toJSONString();
    }

    /** acceptResultNotification: the device has read msgId; it is not pulled again. */
    static String acknowledge(StubServer.Request r) throws Exception {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        if (body == null || body.getString("msgId") == null || body.getString("deviceid") == null) {
            return result("1", "missing msgId or deviceid");
        }
        synchronized (ACKNOWLEDGED) {
            ACKNOWLEDGED.add(body.getString("msgId") + "/" + body.getString("deviceid"));
        }
        return result("0", "ok");
    }

    /** bind / unbind a device and a phone number: both must be given. */
    static String command(StubServer.Request r) throws Exception {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        if (body == null || body.getString("deviceid") == null || body.getString("mobile") == null
                || body.getString("mobile").isEmpty()) {
            return result("1", "missing deviceid or mobile");
        }
        return result("0", "ok");
    }

    /** The statistics records received, one "~"-separated record each. */
    static final java.util.List<String> COUNTS = new java.util.ArrayList<>();

    /**
     * Usage statistics (serviceName ..._req, params.data a JSON array of "~"-separated records):
     * kept as sent (the home's own pages have no app id); "100001" refuses a batch without records.
     */
    static String count(StubServer.Request r) throws Exception {
        JSONObject req = JSON.parseObject(r.bodyText());
        JSONObject answer = new JSONObject();
        answer.put("serverName", req.getString("serviceName"));
        JSONArray records;
        try {
            records = JSON.parseArray(req.getJSONObject("params").getString("data"));
        } catch (Exception e) {
            records = null;
        }
        boolean ok = records != null && !records.isEmpty();
        if (ok) {
            synchronized (COUNTS) {
                for (int i = 0; i < records.size(); i++) {
                    COUNTS.add(records.getString(i));
                }
            }
        }
        answer.put("returnCode", ok ? "000000" : "100001");
        return answer.toJSONString();
    }

    private static String result(String code, String message) {
        JSONObject o = new JSONObject();
        o.put("retCode", code);
        o.put("message", message);
        return o.toJSONString();
    }
}
