// Stand-in for the program's backend: the carrier zone's business service (:8080 prefectureFM), form posts by action.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class ZoneEndpoints {

    static final String BUSINESS = "/prefectureFM/client/business";

    /** The phones each user keeps (by user id), since the server started. */
    private static final Map<String, Set<String>> FAVOURITES = new HashMap<>();

    /** Orders made since the server started. */
    private static final AtomicInteger ORDERS = new AtomicInteger();

    /** The addresses each user added (by user id), since the server started. */
    private static final Map<String, JSONArray> ADDED = new HashMap<>();

    /** The orders each user made (by user id), newest first, since the server started. */
    private static final Map<String, JSONArray> ORDERED = new HashMap<>();

    private ZoneEndpoints() {
    }

    /** The users (by user id) who shook for their gift, since the server started. */
    private static final Set<String> SHAKEN = new HashSet<>();

    /** The web chat's sessions (id → user id), since the server started. */
    private static final Map<String, String> CHATS = new HashMap<>();

    static void register() {
        // every start begins from the data files alone
        synchronized (ZoneEndpoints.class) {
            FAVOURITES.clear();
            ORDERS.set(0);
            ADDED.clear();
            ORDERED.clear();
            SHAKEN.clear();
            CHATS.clear();
        }
        StubServer.route(8080, BUSINESS, ZoneEndpoints::business);
        StubServer.route(7091, "/webchat/advisory", ZoneEndpoints::webchat);
        StubServer.route(7091, "/webchat/closeSession", ZoneEndpoints::closeChat);
    }

    /** The web chat's page for the user of the token's login: a new session, greeting the user by number. */
    static String webchat(StubServer.Request request) throws Exception {
        String userId = userId(request);
        JSONObject user = userId == null ? null : JSON.parseObject(StubServer.data("zone/zone.json")).getJSONObject("users").getJSONObject(userId);
        if (user == null) {
            return "<html><body><p>请先登录后再咨询</p></body></html>";
        }
        String session;
        synchronized (CHATS) {
            session = "s" + (CHATS.size() + 1);
            CHATS.put(session, userId);
        }
        return "<html><body><p>尊敬的" + user.getString("PHONE") + "用户，在线客服为您服务（会话" + session + "）</p></body></html>";
    }

    /** The user whose login (AccountEndpoints) gave the request's token, or null. */
    private static String userId(StubServer.Request request) {
        synchronized (AccountEndpoints.class) {
            return AccountEndpoints.SESSIONS.get(request.param("tokenId"));
        }
    }

    /** Ends a web chat session: "0", or "1" for a session that is not open. */
    static String closeChat(StubServer.Request request) {
        synchronized (CHATS) {
            return CHATS.remove(request.param("jssessionID")) != null ? "0" : "1";
        }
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

    private static JSONArray one(Object item) {
        JSONArray list = new JSONArray();
        list.add(item);
        return list;
    }

    /** The phones, best-selling first. */
    private static JSONArray bySales(JSONObject data) {
        JSONArray phones = new JSONArray(data.getJSONArray("phones"));
        phones.sort((a, b) -> ((JSONObject) b).getIntValue("SALE_NUM") - ((JSONObject) a).getIntValue("SALE_NUM"));
        return phones;
    }

    /** The user's account (number, balance), a table of offers with the user's current tariff in it, the 4G tips found by keyword, the phones on sale and what the zone recommends. */
    static String business(StubServer.Request request) throws Exception {
        JSONObject data = JSON.parseObject(StubServer.data("zone/zone.json"));
        String action = request.param("action");
        String userId = userId(request);
        JSONObject user = userId == null ? null : data.getJSONObject("users").getJSONObject(userId);
        if ("userInfoAction".equals(action)) {
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            JSONObject info = new JSONObject();
            info.put("PHONE", user.getString("PHONE"));
            info.put("BALANCE", user.getBigDecimal("BALANCE"));
            return answer("0", "成功", one(info));
        }
        if ("addCollectAction".equals(action) || "delCollectAction".equals(action) || "myCollectionAction".equals(action)) {
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            Set<String> kept;
            synchronized (FAVOURITES) {
                kept = FAVOURITES.computeIfAbsent(userId, k -> new LinkedHashSet<>());
                if ("addCollectAction".equals(action)) {
                    return kept.add(request.param("phoneId")) ? answer("0", "收藏成功", "") : answer("2", "已收藏过该机型", null);
                }
                if ("delCollectAction".equals(action)) {
                    return kept.remove(request.param("phoneId")) ? answer("0", "已取消收藏", "") : answer("2", "未收藏该机型", null);
                }
                kept = new LinkedHashSet<>(kept);
            }
            JSONArray phones = new JSONArray();
            for (Object o : data.getJSONArray("phones")) {
                if (kept.contains(((JSONObject) o).getString("ID"))) {
                    phones.add(o);
                }
            }
            return answer("0", "成功", phones);
        }
        if ("buyPhoneAction".equals(action)) {
            // Booking a phone from the list: by its stock (a phone without detail has none known).
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            JSONObject detail = data.getJSONObject("details").getJSONObject(request.param("phoneId"));
            return detail != null && detail.getIntValue("STOCK") > 0 ? answer("0", "预约成功，客服将与您联系", "") : answer("7", "该机型暂时缺货", null);
        }
        if ("commentListAction".equals(action)) {
            // One page of the phone's comments, newest first.
            JSONArray all = data.getJSONObject("comments").getJSONArray(request.param("phoneId"));
            JSONArray comments = new JSONArray(all == null ? new JSONArray() : all);
            comments.sort((a, b) -> ((JSONObject) b).getString("CREATE_DATE").compareTo(((JSONObject) a).getString("CREATE_DATE")));
            int size = Integer.parseInt(request.param("pageSize"));
            int from = Math.min(comments.size(), (Integer.parseInt(request.param("pageNum")) - 1) * size);
            return answer("0", "成功", new JSONArray(comments.subList(from, Math.min(comments.size(), from + size))));
        }
        if ("businessTypeAction".equals(action)) {
            return answer("0", "成功", data.getJSONArray("businessTypes"));
        }
        if ("businessAction".equals(action)) {
            // The offers of the type (none for a type without any).
            JSONArray offers = data.getJSONObject("businesses").getJSONArray(request.param("busiType"));
            return answer("0", "成功", offers == null ? new JSONArray() : offers);
        }
        if ("shakeGiftAction".equals(action)) {
            // One gift a user, the one for the user's tariff.
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            synchronized (SHAKEN) {
                if (!SHAKEN.add(userId)) {
                    return answer("2", "您已经摇过了，请明天再来", null);
                }
            }
            return answer("0", "成功", "恭喜您获得" + data.getJSONObject("gifts").getString(user.getString("TARIFF")));
        }
        if ("addressListAction".equals(action) || "addressSubmitAction".equals(action)) {
            // The user's addresses: those of the data, then those added; a new one (no id) is added, a known one changed.
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            synchronized (ADDED) {
                JSONArray added = ADDED.computeIfAbsent(userId, k -> new JSONArray());
                JSONArray all = new JSONArray(user.getJSONArray("ADDRESSES"));
                all.addAll(added);
                if ("addressListAction".equals(action)) {
                    return answer("0", "成功", all);
                }
                if (request.param("name").isEmpty() || request.param("recPhone").isEmpty() || request.param("street").isEmpty()) {
                    return answer("6", "地址信息不完整", null);
                }
                JSONObject address = null;
                for (Object o : added) {
                    if (((JSONObject) o).getString("ID").equals(request.param("id"))) {
                        address = (JSONObject) o;
                    }
                }
                if (address == null) {
                    address = new JSONObject();
                    address.put("ID", "a" + (all.size() + 1));
                    added.add(address);
                }
                address.put("NAME", request.param("name"));
                address.put("REC_PHONE", request.param("recPhone"));
                address.put("FIX_TELPHONE", request.param("fixTelphone"));
                address.put("CITY_NAME", request.param("cityName"));
                address.put("AREA_NAME", request.param("areaName"));
                address.put("STREET", request.param("street"));
                address.put("IS_DEFAULT", Integer.parseInt(request.param("isDefault")));
                return answer("0", "保存成功", address.getString("ID"));
            }
        }
        if ("requestCreateOrderAction".equals(action)) {
            // The order of the chosen package at its price times the number, to one of the user's addresses.
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            JSONObject detail = data.getJSONObject("details").getJSONObject(request.param("phoneId"));
            JSONObject chosen = null;
            for (Object o : detail == null ? new JSONArray() : detail.getJSONArray("package")) {
                if (((JSONObject) o).getString("ID").equals(request.param("packageId"))) {
                    chosen = ((JSONObject) o).getJSONArray("preList").getJSONObject(0);
                }
            }
            JSONObject address = null;
            for (Object o : user.getJSONArray("ADDRESSES")) {
                if (((JSONObject) o).getString("ID").equals(request.param("addressId"))) {
                    address = (JSONObject) o;
                }
            }
            int num = Integer.parseInt(request.param("num"));
            if (chosen == null || address == null || num < 1) {
                return answer("4", "订单信息不完整", null);
            }
            JSONObject order = new JSONObject();
            order.put("ORDER_ID", "O" + ORDERS.incrementAndGet());
            order.put("ID", request.param("phoneId"));
            order.put("NUM", num);
            order.put("TOTAL_FEE", chosen.getIntValue("TRANS_PRICE") * num);
            order.put("NAME", request.param("contactName"));
            order.put("REC_PHONE", request.param("contactPhone"));
            order.put("ADDRESS", address.getString("CITY_NAME") + address.getString("AREA_NAME") + address.getString("STREET"));
            order.put("STATUS", 1);
            order.put("STATUS_NAME", "待发货");
            order.put("EVA_FLAG", 0);
            order.put("CREATE_DATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            order.put("ACCEPT_NAME", "已受理");
            for (Object o : data.getJSONArray("phones")) {
                if (((JSONObject) o).getString("ID").equals(request.param("phoneId"))) {
                    for (String key : new String[] {"MODEL", "IMG_URL", "DESCRIPTION", "PRICE"}) {
                        order.put(key, ((JSONObject) o).get(key));
                    }
                }
            }
            synchronized (ORDERED) {
                ORDERED.computeIfAbsent(userId, k -> new JSONArray()).add(0, order);
            }
            return answer("0", "下单成功", one(order));
        }
        if ("buyedModelAction".equals(action) || "orderDetailAction".equals(action)) {
            // The phones the user ordered (each with its order), or the one order asked for.
            if (user == null) {
                return answer("1", "请先登录", null);
            }
            JSONArray orders;
            synchronized (ORDERED) {
                orders = new JSONArray(ORDERED.getOrDefault(userId, new JSONArray()));
            }
            if ("buyedModelAction".equals(action)) {
                return answer("0", "成功", orders);
            }
            for (Object o : orders) {
                if (((JSONObject) o).getString("ORDER_ID").equals(request.param("orderId"))) {
                    return answer("0", "成功", one(o));
                }
            }
            return answer("5", "订单不存在", null);
        }
        if ("requestPhoneDetailAction".equals(action)) {
            // The phone with its detail (colours, packages, comments); other phones have none yet.
            for (Object o : data.getJSONArray("phones")) {
                JSONObject phone = (JSONObject) o;
                if (phone.getString("ID").equals(request.param("phoneId"))) {
                    JSONObject detail = new JSONObject(phone);
                    JSONObject more = data.getJSONObject("details").getJSONObject(phone.getString("ID"));
                    detail.putAll(more == null ? new JSONObject() : more);
                    detail.putIfAbsent("comment", new JSONObject());
                    return answer("0", "成功", one(detail));
                }
            }
            return answer("3", "该机型已下架", null);
        }
        if ("hotSaleAction".equals(action)) {
            return answer("0", "成功", bySales(data));
        }
        if ("recommendAction".equals(action)) {
            // The combos, the two best-selling phones and the packages.
            JSONObject recommend = new JSONObject();
            recommend.put("combos", data.getJSONArray("combos"));
            JSONArray phones = bySales(data);
            recommend.put("phones", new JSONArray(phones.subList(0, Math.min(2, phones.size()))));
            recommend.put("packages", data.getJSONArray("packages"));
            return answer("0", "成功", one(recommend));
        }
        if ("tipDetailAction".equals(action)) {
            JSONArray tips = new JSONArray();
            for (Object o : data.getJSONArray("tips")) {
                if (((JSONObject) o).getString("ID").equals(request.param("id"))) {
                    tips.add(o);
                }
            }
            return answer("0", "成功", tips);
        }
        if ("tipSearchAction".equals(action)) {
            // Tips whose title or text holds the keyword (all tips for none).
            String keyword = request.param("keyword");
            JSONArray tips = new JSONArray();
            for (Object o : data.getJSONArray("tips")) {
                JSONObject tip = (JSONObject) o;
                if (tip.getString("TITLE").contains(keyword) || tip.getString("CONTENT").contains(keyword)) {
                    tips.add(tip);
                }
            }
            return answer("0", "成功", tips);
        }
        JSONObject table = data.getJSONObject("tables").getJSONObject(action);
        if (table != null) {
            JSONObject detail = new JSONObject(table);
            if (user != null) {
                detail.put("tariff", data.getJSONObject("tariffs").getJSONObject(user.getString("TARIFF")));
            }
            return answer("0", "成功", one(detail));
        }
        return answer("9", "未知业务", null);
    }
}
