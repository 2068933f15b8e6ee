// Stand-in for the program's backend: the movie ticket plug-in's business service (:8081 cqCityFilmFM).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class MovieEndpoints {

    static final String BUSINESS = "/cqCityFilmFM/client/business";

    /** The keys the plug-in's screens encrypt their requests with (DesUtil.encrypt's callers); DES takes the first 8 bytes. */
    static final String[] KEYS = {"YOUR_DES_KEY", "YOUR_KEY", "<DES_KEY>"};

    /** Comments written and orders made since the server started. */
    private static final List<JSONObject> COMMENTS = new ArrayList<>();
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();

    private MovieEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (MovieEndpoints.class) {
            COMMENTS.clear();
            ORDERS.clear();
        }
        StubServer.route(8081, BUSINESS, MovieEndpoints::business);
    }

    /** The request is hex text of Base64 of DES/ECB: undo each step. */
    static String decrypt(String hex) throws Exception {
        byte[] b64 = new byte[hex.length() / 2];
        for (int i = 0; i < b64.length; i++) {
            b64[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Exception failure = null;
        for (String key : KEYS) {
            try {
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), 0, 8, "DES"));
                String plain = new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
                if (plain.startsWith("{")) {
                    return plain;
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new IllegalArgumentException("not a request");
    }

    private static String answer(String code, String message, Object result) {
        JSONObject out = new JSONObject();
        out.put("code", code);
        out.put("message", message);
        out.put("result", result);
        return out.toJSONString();
    }

    private static double distance(JSONObject cinema, JSONObject body) {
        double lat = body.getDoubleValue("latitude"), lng = body.getDoubleValue("longitude");
        double dy = (cinema.getDoubleValue("LATITUDE") - lat) * 111000, dx = (cinema.getDoubleValue("LONGITUDE") - lng) * 97000;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** Cinemas by distance from the client, only those showing the film if one is named. */
    private static List<JSONObject> cinemas(JSONObject data, JSONObject body) {
        String filmId = null;
        for (Object f : data.getJSONArray("films")) {
            if (((JSONObject) f).getString("FILM_NAME").equals(body.getString("filmName"))) {
                filmId = ((JSONObject) f).getString("FILM_ID");
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : data.getJSONArray("cinemas")) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            if (body.getString("filmName") != null && !c.getJSONArray("films").contains(filmId)) {
                continue;
            }
            c.remove("films");
            // the screens add "km" to the distance
            c.put("DISTANCE", String.format(java.util.Locale.ROOT, "%.1f", distance(c, body) / 1000));
            out.add(c);
        }
        out.sort((a, b) -> Double.compare(a.getDoubleValue("DISTANCE"), b.getDoubleValue("DISTANCE")));
        return out;
    }

    private static JSONArray byCounty(List<JSONObject> cinemas) {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject c : cinemas) {
            groups.computeIfAbsent(c.getString("COUNTY_NAME"), k -> new JSONArray()).add(c);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject g = new JSONObject();
            g.put("COUNTY_NAME", e.getKey());
            g.put("cinemaList", e.getValue());
            out.add(g);
        }
        return out;
    }

    private static JSONObject film(JSONObject data, String id) {
        for (Object f : data.getJSONArray("films")) {
            if (((JSONObject) f).getString("FILM_ID").equals(id)) {
                return (JSONObject) f;
            }
        }
        return null;
    }

    private static JSONObject cinemaDetail(JSONObject data, JSONObject body) {
        JSONObject result = new JSONObject();
        // the two days' dates, which the day tabs show beside 今天 and 明天
        java.time.LocalDate today = java.time.LocalDate.now();
        result.put("today", today.getMonthValue() + "月" + today.getDayOfMonth() + "日");
        result.put("tomorrow", today.plusDays(1).getMonthValue() + "月" + today.plusDays(1).getDayOfMonth() + "日");
        Map<String, JSONObject> shows = new LinkedHashMap<>();
        for (Object o : data.getJSONArray("sessions")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("cinema").equals(body.getString("firmCinemaId"))) {
                continue;
            }
            JSONObject f = film(data, s.getString("FILM_ID"));
            JSONObject show = shows.computeIfAbsent(f.getString("FILM_ID"), k -> {
                JSONObject n = new JSONObject();
                n.put("FILM_ID", f.getString("FILM_ID"));
                n.put("FILM_NAME", f.getString("FILM_NAME"));
                n.put("LOGO_IMAGE_URL", f.getString("LOGO_IMAGE_URL"));
                n.put("AVER_SCORE", f.getString("SCORE"));
                n.put("todayList", new JSONArray());
                n.put("tomorrowList", new JSONArray());
                return n;
            });
            JSONObject item = (JSONObject) s.clone();
            item.put("FIRM_ID", body.getString("firmId"));
            item.put("ONLINE_SEAT_FLAG", body.getString("onlineSeatFlag"));
            show.getJSONArray(s.getString("day") + "List").add(item);
        }
        result.put("seatInfo", new JSONArray(new ArrayList<>(shows.values())));
        if ("1".equals(body.getString("tTicketFlag"))) {
            JSONObject t = new JSONObject();
            t.put("LOWEST_PRICE", data.getJSONArray("tickets").getJSONObject(0).getString("ticketPrice"));
            result.put("tTicketInfo", t);
        }
        return result;
    }

    private static JSONArray seats(JSONObject data, String seqNo) {
        JSONObject hall = data.getJSONObject("hall");
        JSONArray sold = hall.getJSONArray("sold");
        JSONArray out = new JSONArray();
        for (int r = 1; r <= hall.getIntValue("rows"); r++) {
            for (int c = 1; c <= hall.getIntValue("cols"); c++) {
                JSONObject seat = new JSONObject();
                seat.put("hallId", hall.getString("hallId"));
                seat.put("sectionId", hall.getString("sectionId"));
                seat.put("seatId", seqNo + "-" + r + "-" + c);
                seat.put("seatRow", String.valueOf(r));
                seat.put("seatCol", String.valueOf(c));
                seat.put("seatName", r + "排" + c + "座");
                // a love seat's two halves are "1" and "2", as the hall's pairs name them
                String loveInd = "0";
                for (Object pair : hall.getJSONArray("love")) {
                    int half = ((JSONArray) pair).indexOf(r + "-" + c);
                    loveInd = half >= 0 ? String.valueOf(half + 1) : loveInd;
                }
                seat.put("loveInd", loveInd);
                seat.put("status", sold.contains(r + "-" + c) || ORDERS.containsKey(seqNo + "-" + r + "-" + c) ? "1" : "-1");
                out.add(seat);
            }
        }
        return out;
    }

    /** The order as the order service (:8082/ioms) holds it for the host's pay screen: a seat order or vouchers. */
    private static JSONObject payOrder(JSONObject data, String orderId, JSONObject body) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        double price, money;
        int number;
        JSONObject desc = new JSONObject(new LinkedHashMap<String, Object>());
        if (body.getString("seatId") != null) {
            JSONObject session = null;
            for (Object s : data.getJSONArray("sessions")) {
                if (((JSONObject) s).getString("SEQNO").equals(body.getString("seqNo"))) {
                    session = (JSONObject) s;
                }
            }
            number = body.getString("seatId").split("\\|").length;
            price = session.getDoubleValue("DISCOUNT_PRICE");
            money = session.getDoubleValue("PRICE") * number;
            String cinema = session.getString("cinema");
            for (Object c : data.getJSONArray("cinemas")) {
                if (((JSONObject) c).getString("FIRM_CINEMA_ID").equals(cinema)) {
                    cinema = ((JSONObject) c).getString("FIRM_CINEMA_NAME");
                }
            }
            desc.put("影片", film(data, session.getString("FILM_ID")).getString("FILM_NAME"));
            desc.put("影院", cinema);
            desc.put("场次", session.getString("SCHEDULE_TIME") + " " + session.getString("HALL_NAME"));
            desc.put("座位", body.getString("seatName"));
            o.put("prod_id", body.getString("seqNo"));
            o.put("prod_name", "电影票 " + number + "张");
            o.put("merchant_name", cinema);
        } else {
            number = Integer.parseInt(body.getString("num"));
            price = Double.parseDouble(body.getString("price"));
            money = price * number;
            desc.put("影院", body.getString("cinemaName"));
            desc.put("有效期", body.getString("periodDate"));
            o.put("prod_id", body.getString("id"));
            o.put("prod_name", body.getString("type") + " " + number + "张");
            o.put("merchant_name", body.getString("cinemaName"));
        }
        o.put("order_id", orderId);
        o.put("appId", "AP500000000000010316");
        o.put("app_name", "电影票");
        o.put("prod_desc", desc.toJSONString());
        o.put("order_money", String.format(java.util.Locale.ROOT, "%.2f", money));
        o.put("total_fee", price * number);
        o.put("price", price);
        o.put("number", number);
        o.put("pref_msg", money > price * number ? "在线选座优惠" : "");
        o.put("flow_status", "1");
        o.put("buyer_id", body.getString("buyerId"));
        o.put("contact_mobile", body.getString("phone"));
        o.put("pay_types", "1,2,3,5,6,8,9,11");
        return o;
    }

    static String business(StubServer.Request request) throws Exception {
        JSONObject json = JSON.parseObject(decrypt(request.bodyText().trim()));
        JSONObject head = json.getJSONObject("head"), body = json.getJSONObject("body");
        if (head == null || body == null) {
            return answer("100001", "请求格式错误", null);
        }
        JSONObject data = JSON.parseObject(StubServer.data("movie/movie.json"));
        String action = head.getString("action");
        switch (action) {
            case "welcomeAction":
                return answer("000000", "成功", data.getJSONArray("ads"));
            case "filmListAction": {
                JSONArray films = new JSONArray();
                for (Object f : data.getJSONArray("films")) {
                    if (((JSONObject) f).getString("TYPE").equals(body.getString("type"))) {
                        JSONObject film = (JSONObject) ((JSONObject) f).clone();
                        // the cinemas showing it and today's sessions
                        int cinemas = 0, sessions = 0;
                        for (Object c : data.getJSONArray("cinemas")) {
                            cinemas += ((JSONObject) c).getJSONArray("films").contains(film.getString("FILM_ID")) ? 1 : 0;
                        }
                        for (Object o : data.getJSONArray("sessions")) {
                            JSONObject session = (JSONObject) o;
                            sessions += session.getString("FILM_ID").equals(film.getString("FILM_ID")) && "today".equals(session.getString("day")) ? 1 : 0;
                        }
                        film.put("TOTAL_CINEMA_NUM", String.valueOf(cinemas));
                        film.put("TOTAL_SEQNO_NUM", String.valueOf(sessions));
                        films.add(film);
                    }
                }
                return answer("000000", "成功", films);
            }
            case "nearbyCinemaAction":
            case "filmNearbyCinemaAction":
                return answer("000000", "成功", cinemas(data, body));
            case "nearbyAreaCinemaAction":
            case "filmNearbyAreaCinemaAction":
                return answer("000000", "成功", byCounty(cinemas(data, body)));
            case "filmDetailAction": {
                JSONObject f = film(data, body.getString("filmId"));
                if (f == null) {
                    return answer("100002", "影片不存在", null);
                }
                JSONObject item = (JSONObject) f.clone();
                JSONArray comments = new JSONArray();
                for (Object c : data.getJSONArray("comments")) {
                    if (((JSONObject) c).getString("FILM_ID").equals(f.getString("FILM_ID"))) {
                        comments.add(c);
                    }
                }
                for (JSONObject c : COMMENTS) {
                    if (c.getString("FILM_ID").equals(f.getString("FILM_ID"))) {
                        comments.add(c);
                    }
                }
                item.put("commentList", comments);
                return answer("000000", "成功", new JSONArray(List.of(item)));
            }
            case "addFilmCommentAction": {
                if (body.getString("userId") == null || body.getString("userId").isEmpty() || film(data, body.getString("filmId")) == null) {
                    return answer("100003", "请先登录", null);
                }
                if (!String.valueOf(body.getString("score")).matches("\\d+(\\.\\d+)?")) {
                    return answer("100004", "请先评分", null);
                }
                JSONObject c = new JSONObject();
                c.put("FILM_ID", body.getString("filmId"));
                c.put("USER_ID", body.getString("userId"));
                c.put("USER_NAME", body.getString("userName"));
                c.put("USER_IMG", body.getString("userImg"));
                c.put("CREATE_TIME", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                c.put("SCORE", body.getString("score"));
                c.put("CONTENT", body.getString("content"));
                COMMENTS.add(c);
                return answer("000000", "评论成功", "");
            }
            case "myFilmCommentAction": {
                JSONArray mine = new JSONArray();
                for (JSONObject c : COMMENTS) {
                    if (c.getString("USER_ID").equals(body.getString("userId"))) {
                        JSONObject f = film(data, c.getString("FILM_ID"));
                        JSONObject m = (JSONObject) c.clone();
                        m.put("FILM_NAME", f.getString("FILM_NAME"));
                        m.put("LOGO_IMAGE_URL", f.getString("LOGO_IMAGE_URL"));
                        m.put("AVER_SCORE", f.getString("SCORE"));
                        mine.add(m);
                    }
                }
                return answer("000000", "成功", mine);
            }
            case "cinemaDetailAction":
                return answer("000000", "成功", cinemaDetail(data, body));
            case "seatInfoAction":
                return answer("000000", "成功", seats(data, body.getString("seqNo")));
            case "validateMobileAction": {
                String mobile = body.getString("phone");
                JSONObject flag = new JSONObject();
                flag.put("flag", mobile != null && mobile.matches("1\\d{10}") ? "1" : "0");
                return answer("000000", "成功", flag);
            }
            case "createOrderAction":
            case "createTTicketOrderAction": {
                JSONObject order = new JSONObject();
                order.put("orderId", "M" + (100000 + ORDERS.size() + 1));
                order.put("backUrl", "");
                String seats = body.getString("seatId");
                if (seats != null) {
                    for (String s : seats.split("\\|")) {
                        ORDERS.put(s, body);
                    }
                } else {
                    ORDERS.put(order.getString("orderId"), body);
                }
                LifeEndpoints.addOrder(payOrder(data, order.getString("orderId"), body));
                return answer("000000", "成功", order);
            }
            case "tTicketListAction":
                return answer("000000", "成功", data.getJSONArray("tickets"));
            case "tipsAction": {
                JSONArray tips = new JSONArray();
                for (Object t : data.getJSONArray("tips")) {
                    JSONObject o = new JSONObject();
                    o.put("CONTENT", t);
                    tips.add(o);
                }
                return answer("000000", "成功", tips);
            }
            default:
                return answer("100000", "未知请求: " + action, null);
        }
    }
}
