// Stand-in for the program's backend: the tour plug-in's ticket-deal service (:9400 cqtravelinterface).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.Map;

final class TourEndpoints {

    static final String TASK = "/cqtravelinterface/task/";

    /** Tickets sold per activity, and per activity and buyer, since the server started. */
    private static final Map<String, Integer> SOLD = new HashMap<>();
    private static final Map<String, Integer> BOUGHT = new HashMap<>();
    private static int orderSeq;

    private TourEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (TourEndpoints.class) {
            SOLD.clear();
            BOUGHT.clear();
            orderSeq = 0;
        }
        StubServer.route(9400, TASK + "activity!getDiscountActivityZoneList.action", TourEndpoints::zoneList);
        StubServer.route(9400, TASK + "activity!getLYIndexZoneList.action", r -> answer("000").fluentPut("zoneList", data().getJSONArray("zones")).toJSONString());
        StubServer.route(9400, TASK + "business!getNoticeList.action", TourEndpoints::notices);
        StubServer.route(9400, TASK + "activity!getActivityDetail.action", TourEndpoints::detail);
        StubServer.route(9400, TASK + "activity!getActivityNowTicket.action", TourEndpoints::nowTicket);
        StubServer.route(9400, TASK + "activity!checkActivityUserTimes.action", TourEndpoints::checkUser);
        StubServer.route(9400, TASK + "activity!checkCQMobilePhone.action",
                r -> answer(isCqMobile(r.param("contact_mobile")) ? "000" : "001").toJSONString());
        StubServer.route(9400, TASK + "activity!orderActivity.action", TourEndpoints::order);
    }

    private static JSONObject data() throws java.io.IOException {
        return JSON.parseObject(StubServer.data("tour/tour.json"));
    }

    private static JSONObject answer(String code) {
        return new JSONObject().fluentPut("result_code", code);
    }

    private static JSONObject activity(String id) throws java.io.IOException {
        for (Object o : data().getJSONArray("activities")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int left(JSONObject a) {
        return a.getIntValue("tickets") - SOLD.getOrDefault(a.getString("id"), 0);
    }

    /** 0 not started, 1 on sale, 2 ended, 3 sold out. */
    private static int state(JSONObject a) {
        long now = System.currentTimeMillis();
        return now < a.getLongValue("startDate") ? 0 : now >= a.getLongValue("expDate") ? 2 : left(a) <= 0 ? 3 : 1;
    }

    private static boolean isCqMobile(String phone) throws java.io.IOException {
        return phone.matches("1\\d{10}") && data().getJSONArray("cqMobilePrefixes").contains(phone.substring(0, 3));
    }

    /** The activities of one zone, a page of pagesize at currpage. */
    private static Object zoneList(StubServer.Request r) throws Exception {
        int size = Math.max(1, parse(r.param("pagesize"), 20));
        int page = Math.max(1, parse(r.param("currpage"), 1));
        JSONArray all = new JSONArray();
        for (Object o : data().getJSONArray("activities")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("zoneId").equals(r.param("zoneid"))) {
                int s = state(a);
                all.add(new JSONObject().fluentPut("id", a.getString("id")).fluentPut("name", a.getString("name"))
                        .fluentPut("icon", a.getString("icon")).fluentPut("state", String.valueOf(s == 3 ? 2 : s))
                        .fluentPut("price", a.get("price")).fluentPut("vipprice", a.get("vipprice")));
            }
        }
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return answer("000").fluentPut("hasNext", to < all.size()).fluentPut("activityList", new JSONArray(all.subList(from, to))).toJSONString();
    }

    private static Object notices(StubServer.Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (Object o : data().getJSONArray("notices")) {
            if (((JSONObject) o).getString("areaId").equals(r.param("areaId"))) {
                list.add(o);
            }
        }
        return answer("000").fluentPut("noticeList", list).toJSONString();
    }

    private static Object detail(StubServer.Request r) throws Exception {
        if (r.param("id").trim().isEmpty()) {
            return answer("001").toJSONString();
        }
        JSONObject a = activity(r.param("id"));
        if (a == null) {
            return answer("002").toJSONString();
        }
        return answer("000").fluentPut("activityId", a.getString("id")).fluentPut("activityName", a.getString("name"))
                .fluentPut("activityAddress", a.getString("address")).fluentPut("activityMobilePhone", a.getString("phone"))
                .fluentPut("activityAbout", a.getString("about")).fluentPut("activityIntroduce", a.getString("introduce"))
                .fluentPut("activityTicketingNotice", a.getString("notice")).fluentPut("activityTrafficRoute", a.getString("route"))
                .fluentPut("activityIsOrder", state(a)).fluentPut("activityNowTicket", Math.max(0, left(a)))
                .fluentPut("activityTicketPrice", a.getString("price")).fluentPut("activityVipPrice", a.getString("vipprice"))
                .fluentPut("activityNowDate", System.currentTimeMillis()).fluentPut("activityStartDate", a.getLongValue("startDate"))
                .fluentPut("activityExpDate", a.getLongValue("expDate")).fluentPut("isKd", a.getString("isKd"))
                .fluentPut("postage", a.get("postage")).fluentPut("photoList", a.getJSONArray("photos"))
                .fluentPut("priceList", a.getJSONArray("prices")).toJSONString();
    }

    private static Object nowTicket(StubServer.Request r) throws Exception {
        JSONObject a = activity(r.param("id"));
        return a == null ? answer("001").toJSONString() : answer("000").fluentPut("activityNowTicket", Math.max(0, left(a))).toJSONString();
    }

    private static Object checkUser(StubServer.Request r) throws Exception {
        if (r.param("userId").trim().isEmpty()) {
            return answer("002").toJSONString();
        }
        JSONObject a = r.param("id").trim().isEmpty() ? null : activity(r.param("id"));
        if (a == null) {
            return answer("003").toJSONString();
        }
        int bought = BOUGHT.getOrDefault(a.getString("id") + "/" + r.param("userId"), 0);
        return answer(bought >= a.getIntValue("limit") ? "001" : "000").fluentPut("orderticket", bought).toJSONString();
    }

    /** Places an order: checks the request and the activity's rules in the order the codes 006..020 tell. */
    private static synchronized Object order(StubServer.Request r) throws Exception {
        String buyer = r.param("buyer_id").trim();
        if (buyer.isEmpty()) {
            return answer("006").toJSONString();
        }
        JSONObject a = r.param("prod_id").trim().isEmpty() ? null : activity(r.param("prod_id"));
        if (a == null) {
            return answer("007").toJSONString();
        }
        int number = parse(r.param("number"), 0);
        if (number <= 0) {
            return answer("008").toJSONString();
        }
        if (!"1".equals(a.getString("isKd")) && !isCqMobile(r.param("contact_mobile"))) {
            return answer("009").toJSONString();
        }
        if (a.getIntValue("onceLimit") > 0 && number > a.getIntValue("onceLimit")) {
            return answer("020").toJSONString();
        }
        int state = state(a);
        if (state == 0 || state == 2) {
            return answer("005").toJSONString();
        }
        if (left(a) <= 0) {
            return answer("004").toJSONString();
        }
        String key = a.getString("id") + "/" + buyer;
        int bought = BOUGHT.getOrDefault(key, 0), limit = a.getIntValue("limit");
        if (bought + number > limit) {
            return answer("002").fluentPut("limitticket", limit).fluentPut("orderticket", bought).fluentPut("ticket", Math.max(0, limit - bought)).toJSONString();
        }
        if (number > left(a)) {
            return answer("003").fluentPut("ticket", left(a)).toJSONString();
        }
        JSONObject price = null;
        for (Object o : a.getJSONArray("prices")) {
            if (((JSONObject) o).getString("id").equals(r.param("price_id")) || r.param("price_id").isEmpty()) {
                price = (JSONObject) o;
                break;
            }
        }
        if (price == null) {
            return answer("001").fluentPut("result_desc", "票价不存在").toJSONString();
        }
        SOLD.merge(a.getString("id"), number, Integer::sum);
        BOUGHT.merge(key, number, Integer::sum);
        String orderId = String.format("LY%s%06d", a.getString("id"), ++orderSeq);
        // the host's pay screen asks the order service for it: the tickets at their sale price and the postage of a delivery
        double postage = "1".equals(a.getString("isKd")) ? a.getDoubleValue("postage") : 0;
        LifeEndpoints.addOrder(orderId, "旅游", a.getString("name") + " " + price.getString("name") + " " + number + "张", r.param("prod_desc"),
                price.getDoubleValue("vipprice"), number, price.getDoubleValue("ticketprice") * number + postage,
                price.getDoubleValue("vipprice") * number + postage, buyer);
        return answer("000").fluentPut("orderId", orderId).toJSONString();
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
