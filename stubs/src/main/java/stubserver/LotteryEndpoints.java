// Stand-in for the program's backend: the lottery plug-in's ticket hall and winning notices (:8090 cqCityAppFM/lottery)
// and its DES-wrapped services (:8090 cqCityAppFM/phylottery: common, football, basketball, happy poker), answered from stubs/data/lottery.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LotteryEndpoints {

    static final String LOTTERY = "/cqCityAppFM/lottery/";

    static final String PHY = "/cqCityAppFM/phylottery/";

    /** Orders created since the server started: order id -> the posted bet. */
    public static final Map<String, Map<String, String>> ORDERS = new LinkedHashMap<>();

    private LotteryEndpoints() {
    }

    static void register() {
        StubServer.route(8090, LOTTERY + "lotteryindexShow.action", LotteryEndpoints::hall);
        StubServer.route(8090, PHY + "phyLotteryCommon.action", LotteryEndpoints::common);
        StubServer.route(8090, LOTTERY + "createOrderAction.action", LotteryEndpoints::createOrder);
        StubServer.route(8090, PHY + "basketball.action", LotteryEndpoints::basketball);
        StubServer.route(8090, "/app/phylottery/basketball.action", LotteryEndpoints::basketball);
        StubServer.route(8090, PHY + "kuailepuke.action", LotteryEndpoints::poker);
        for (String football : new String[] {"phyLotteryTakingOn", "phyLotteryTakingOnByLeague", "phyLotteryLeague"}) {
            StubServer.route(8090, PHY + football + ".action", LotteryEndpoints::football);
        }
        StubServer.route(8090, PHY + "phyLotteryCreateOrder.action", r -> {
            String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
            return parlayOrder(plain == null ? new JSONObject() : JSON.parseObject(plain));
        });
        StubServer.route(9001, "/app_adManage/ad/in!ads.action", LotteryEndpoints::ads);
        StubServer.route(8090, LOTTERY + "lotteryprizeNotice.action", r -> {
            JSONObject prizes = JSON.parseObject(StubServer.data("lottery/prizes.json")).getJSONObject(r.param("phone"));
            return prizes == null ? "{}" : prizes.toJSONString();
        });
    }

    /** The ads of appid, those of one slot when code is given ("obj" empty for none). */
    static String ads(StubServer.Request r) throws Exception {
        com.alibaba.fastjson.JSONArray ads = JSON.parseObject(StubServer.data("lottery/ads.json")).getJSONArray(r.param("appid"));
        com.alibaba.fastjson.JSONArray obj = new com.alibaba.fastjson.JSONArray();
        for (Object o : ads == null ? new com.alibaba.fastjson.JSONArray() : ads) {
            if (r.param("code").isEmpty() || r.param("code").equals(((JSONObject) o).getString("code"))) {
                obj.add(o);
            }
        }
        return new JSONObject().fluentPut("code", "0000").fluentPut("obj", obj).toJSONString();
    }

    private static JSONObject data() throws Exception {
        return JSON.parseObject(StubServer.data("lottery/hall.json"));
    }

    /**
     * The games sold in areaCode: each with its last draw and its current issue, whose betting
     * closes drawHours from now (a past close means no betting now). Another area gets "{}".
     */
    static String hall(StubServer.Request r) throws Exception {
        JSONObject data = data();
        if (!data.getJSONArray("areas").contains(r.param("areaCode"))) {
            return "{}";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JSONObject games = data.getJSONObject("games");
        JSONObject out = new JSONObject();
        for (String type : games.keySet()) {
            JSONObject game = (JSONObject) games.getJSONObject(type).clone();
            long close = now + game.getLongValue("drawHours") * 3600_000L;
            game.remove("drawHours");
            game.put("istz", close > now);
            game.put("startTime", format.format(new Date(close)));
            game.put("endTime", format.format(new Date(close)));
            game.put("systemCurDate", format.format(new Date(now)));
            out.put(type, game);
        }
        return out.toJSONString();
    }

    /** The client posts {"service_name", ...} DES-encrypted with the shared key; answers are plain JSON. */
    static String common(StubServer.Request r) throws Exception {
        String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
        JSONObject req = plain == null ? null : JSON.parseObject(plain);
        JSONObject out = new JSONObject();
        if (req == null) {
            out.put("code", "999999");
            return out.toJSONString();
        }
        if ("getLatestWinningInfo".equals(req.getString("service_name"))) {
            out.put("info", data().getJSONArray("winning"));
        } else if ("getLotteryPraiseList".equals(req.getString("service_name"))) {
            return draws(req);
        } else if ("getBetList".equals(req.getString("service_name"))) {
            return bets(req.getString("phone"));
        } else if ("getAccount".equals(req.getString("service_name"))) {
            return account(req.getString("phone"));
        }
        return out.toJSONString();
    }

    /** The sports (tc, in fen) and welfare (fc, in yuan) accounts of phone; a phone without one has nothing in them. */
    static String account(String phone) throws Exception {
        JSONObject account = JSON.parseObject(StubServer.data("lottery/accounts.json")).getJSONObject(phone);
        if (account != null) {
            return account.toJSONString();
        }
        JSONObject empty = JSON.parseObject("{\"tc\":{\"money\":\"0\"},\"fc\":{\"BonusAccount\":\"0.00\",\"PayAccount\":\"0.00\"}}");
        empty.getJSONObject("fc").put("MobileNumber", phone);
        return empty.toJSONString();
    }

    /**
     * A bet order: the phone comes DES-encrypted, the content is "221#" (single bets) or "222#"
     * (one multiple bet) + balls + "#" times "#" issues, and total_fee must be Price x Number.
     */
    static synchronized String createOrder(StubServer.Request r) throws Exception {
        JSONObject out = new JSONObject();
        out.put("service_name", "order_create");
        String phone = r.param("phone").isEmpty() ? null : NewsEndpoints.decrypt("Des", r.param("phone"));
        String content = r.param("betcontent");
        long price = parse(r.param("Price")), number = parse(r.param("Number"));
        if (phone == null || phone.isEmpty()) {
            out.put("result", "100001");
            out.put("resultdesc", "请先绑定手机号");
        } else if (!content.matches("22[12]#[0-9,]+#\\d+#\\d+") || number <= 0) {
            out.put("result", "100002");
            out.put("resultdesc", "投注内容有误");
        } else if (parse(r.param("total_fee")) != price * number) {
            out.put("result", "100003");
            out.put("resultdesc", "订单金额不符");
        } else {
            Map<String, String> order = new LinkedHashMap<>(r.params);
            order.put("phone", phone);
            // Bets are for the issue on sale now.
            order.put("issueno", data().getJSONObject("games").getJSONObject("ssq").getString("curqihao"));
            order.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            keep(order, out);
        }
        return out.toJSONString();
    }

    /** Keeps the order under the next id and answers it. */
    /** Keeps an order of the request's fields. */
    private static void keep(JSONObject req, JSONObject out) {
        Map<String, String> order = new LinkedHashMap<>();
        for (String key : req.keySet()) {
            order.put(key, req.getString(key));
        }
        keep(order, out);
    }

    private static void keep(Map<String, String> order, JSONObject out) {
        String id = "CP" + (20261217000L + ORDERS.size() + 1);
        ORDERS.put(id, order);
        out.put("result", "000000");
        out.put("resultdesc", "");
        out.put("orderId", id);
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The past draws of lotno, newest first, one page (pageNum from 1, pageCount a page). */
    static String draws(JSONObject req) throws Exception {
        com.alibaba.fastjson.JSONArray all = data().getJSONObject("draws").getJSONArray(req.getString("lotno"));
        int size = (int) parse(req.getString("pageCount"));
        int page = (int) parse(req.getString("pageNum"));
        com.alibaba.fastjson.JSONArray shown = new com.alibaba.fastjson.JSONArray();
        for (int i = (page - 1) * size; all != null && page > 0 && i >= 0 && i < all.size() && i < page * size; i++) {
            shown.add(all.get(i));
        }
        JSONObject out = new JSONObject();
        out.put("PraiseList", shown);
        return out.toJSONString();
    }

    /**
     * The double-colour bets ordered from phone, newest first: "221#" content (14 digits a bet,
     * the last two the blue ball) is shown as "r1,...,r6#b", one bet a line.
     */
    static String bets(String phone) {
        com.alibaba.fastjson.JSONArray info = new com.alibaba.fastjson.JSONArray();
        for (Map<String, String> order : ORDERS.values()) {
            String[] content = order.get("betcontent").split("#");
            if (!order.get("phone").equals(phone) || !"221".equals(content[0])) {
                continue;
            }
            StringBuilder shown = new StringBuilder();
            for (String bet : content[1].split(",")) {
                for (int i = 0; i < 12; i += 2) {
                    shown.append(bet, i, i + 2).append(i < 10 ? "," : "#");
                }
                shown.append(bet.substring(12)).append('\n');
            }
            JSONObject item = new JSONObject();
            item.put("date", order.get("date"));
            item.put("betcontent", shown.toString().trim());
            item.put("issueno", order.get("issueno"));
            item.put("lotteryName", order.get("lottery_type"));
            item.put("amount", order.get("total_fee"));
            item.put("lotMulti", content[2]);
            item.put("winAmount", "");
            info.add(0, item);
        }
        JSONObject out = new JSONObject();
        out.put("info", info);
        return out.toJSONString();
    }

    /**
     * Basketball: "{play}_takingOn[ByLeague][_single]" lists the matches of that play (vs, letVs, bs),
     * grouped by day, closing endHours from now; "{play}_league" names their leagues;
     * "vs_order"/"letVs_order" take a bet.
     */
    static String basketball(StubServer.Request r) throws Exception {
        String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
        JSONObject req = plain == null ? new JSONObject() : JSON.parseObject(plain);
        String service = String.valueOf(req.getString("service_name"));
        if (service.endsWith("_order")) {
            return parlayOrder(req);
        }
        return matches("lottery/basketball.json", service.split("_")[0], req.getString("league"), service.contains("_league"));
    }

    /** Football (win/draw/lose parlay): the matches, by league when the plain JSON body names some, and their leagues. */
    static String football(StubServer.Request r) throws Exception {
        JSONObject req = r.bodyText().trim().startsWith("{") ? JSON.parseObject(r.bodyText()) : new JSONObject();
        return matches("lottery/football.json", null, req.getString("league"), r.path.endsWith("League.action"));
    }

    /**
     * The matches of file (only leagues, a comma list, when given), each with the odds of play (or its own
     * v0/v1/v3), its day and weekId (1 Monday) dayOffset days from today and betting closing endHours from
     * now; or, for leagues, {"leagues": every league in file}.
     */
    static String matches(String file, String play, String leagues, boolean leagueNames) throws Exception {
        JSONObject out = new JSONObject();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        java.util.List<String> names = new java.util.ArrayList<>();
        java.util.List<String> wanted = leagues == null ? null : java.util.Arrays.asList(leagues.split(","));
        com.alibaba.fastjson.JSONArray matchs = new com.alibaba.fastjson.JSONArray();
        for (Object o : JSON.parseObject(StubServer.data(file)).getJSONArray("matches")) {
            JSONObject m = (JSONObject) o;
            if (!names.contains(m.getString("league"))) {
                names.add(m.getString("league"));
            }
            if (wanted != null && !wanted.contains(m.getString("league"))) {
                continue;
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, m.getIntValue("dayOffset"));
            JSONObject item = new JSONObject();
            for (String key : new String[] {"teamId", "league", "leagueshort", "team", "saleFlag", "v0", "v1", "v3"}) {
                if (m.containsKey(key)) {
                    item.put(key, m.getString(key));
                }
            }
            item.put("day", day.format(c.getTime()));
            item.put("weekId", String.valueOf((c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
            item.put("endTime", time.format(new Date(now + m.getLongValue("endHours") * 3600_000L)));
            item.put("time", item.getString("endTime"));
            item.put("serviceTime", time.format(new Date(now)));
            if (play != null) {
                item.put(play, m.getJSONObject(play));
            }
            matchs.add(item);
        }
        if (leagueNames) {
            out.put("leagues", String.join(",", names));
        } else {
            out.put("matchs", matchs);
        }
        return out.toJSONString();
    }

    /**
     * A football or basketball parlay: content is "50N@" + day|weekId|teamId|picks (3 home win, 1 draw,
     * 0 home loss) per match, "^" after each, one part per N-in-1 way joined by "_"; number must be its
     * bets and total_fee 200 fen a bet a multiple.
     */
    static synchronized String parlayOrder(JSONObject req) {
        JSONObject out = new JSONObject();
        out.put("service_name", req.getString("service_name"));
        String content = String.valueOf(req.getString("betcontent"));
        long bets = 0;
        for (String part : content.split("_")) {
            java.util.regex.Matcher way = java.util.regex.Pattern.compile("50(\\d)@((?:[-0-9]+\\|\\d\\|\\d+\\|[013]+\\^)+)").matcher(part);
            if (!way.matches()) {
                bets = -1;
                break;
            }
            String[] matches = way.group(2).split("\\^");
            bets += combinations(matches, 0, Integer.parseInt(way.group(1)));
        }
        long multiple = parse(req.getString("mult_num"));
        if (String.valueOf(req.getString("phone")).isEmpty() || "null".equals(req.getString("phone"))) {
            out.put("result", "100001");
            out.put("resultdesc", "请先绑定手机号");
        } else if (bets <= 0 || bets != parse(req.getString("number")) || multiple <= 0) {
            out.put("result", "100002");
            out.put("resultdesc", "投注内容有误");
        } else if (parse(req.getString("total_fee")) != 200 * bets * multiple) {
            out.put("result", "100003");
            out.put("resultdesc", "订单金额不符");
        } else {
            keep(req, out);
        }
        return out.toJSONString();
    }

    /** The bets of every choice of n matches from matches[from..]: the product of their pick counts. */
    private static long combinations(String[] matches, int from, int n) {
        if (n == 0) {
            return 1;
        }
        long sum = 0;
        for (int i = from; i <= matches.length - n; i++) {
            sum += matches[i].substring(matches[i].lastIndexOf('|') + 1).length() * combinations(matches, i + 1, n - 1);
        }
        return sum;
    }

    /**
     * Happy poker: "current_issue" (the issue on sale, closing closesInSeconds from now),
     * "praise_list" (the draws before issue, or all of the day) and "create_order" for the issue on sale.
     */
    static synchronized String poker(StubServer.Request r) throws Exception {
        String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
        JSONObject req = plain == null ? new JSONObject() : JSON.parseObject(plain);
        JSONObject data = JSON.parseObject(StubServer.data("lottery/kuailepuke.json"));
        JSONObject current = data.getJSONObject("current");
        JSONObject out = new JSONObject();
        String service = String.valueOf(req.getString("service_name"));
        if ("current_issue".equals(service)) {
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            out.put("issue", current.getString("issue"));
            out.put("countDown", current.getLongValue("closesInSeconds"));
            out.put("serviceTime", time.format(new Date(now)));
            out.put("endTime", time.format(new Date(now + current.getLongValue("closesInSeconds") * 1000)));
        } else if ("praise_list".equals(service)) {
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (Object draw : data.getJSONArray("draws")) {
                String issue = ((JSONObject) draw).getString("issue");
                if (!req.containsKey("issue") || issue.compareTo(req.getString("issue")) < 0) {
                    list.add(draw);
                }
            }
            out.put("list", list);
        } else if ("create_order".equals(service)) {
            out.put("service_name", service);
            String content = String.valueOf(req.getString("betcontent"));
            long bets = 0;
            for (String bet : content.split("_")) {
                // "BX|07" one packaged bet; "R1|03,07" one bet a rank.
                if (bet.matches("BX\\|(0[7-9]|1[01])")) {
                    bets++;
                } else if (bet.matches("R1\\|(0[1-9]|1[0-3])(,(0[1-9]|1[0-3]))*")) {
                    bets += bet.split(",").length;
                } else {
                    bets = -1;
                    break;
                }
            }
            long multiple = parse(req.getString("mult_num"));
            if (String.valueOf(req.getString("phone")).isEmpty() || "null".equals(req.getString("phone"))) {
                out.put("result", "100001");
                out.put("resultdesc", "请先绑定手机号");
            } else if (!current.getString("issue").equals(req.getString("issue"))) {
                out.put("result", "100004");
                out.put("resultdesc", "该期已截止");
            } else if (bets <= 0 || multiple <= 0) {
                out.put("result", "100002");
                out.put("resultdesc", "投注内容有误");
            } else if (parse(req.getString("total_fee")) != 200 * bets * multiple) {
                out.put("result", "100003");
                out.put("resultdesc", "订单金额不符");
            } else {
                keep(req, out);
            }
        }
        return out.toJSONString();
    }
}
