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
        // every start begins from the data files alone
        synchronized (LotteryEndpoints.class) {
            ORDERS.clear();
            ACCOUNTS.clear();
            MONEY_LOG.clear();
        }
        StubServer.route(8090, LOTTERY + "lotteryindexShow.action", LotteryEndpoints::hall);
        StubServer.route(8090, PHY + "phyLotteryCommon.action", LotteryEndpoints::common);
        StubServer.route(8090, LOTTERY + "createOrderAction.action", LotteryEndpoints::createOrder);
        StubServer.route(8090, PHY + "basketball.action", LotteryEndpoints::basketball);
        StubServer.route(8090, "/app/phylottery/basketball.action", LotteryEndpoints::basketball);
        StubServer.route(8090, PHY + "kuailepuke.action", LotteryEndpoints::poker);
        for (String football : new String[] {"phyLotteryTakingOn", "phyLotteryTakingOnByLeague", "phyLotteryLeague"}) {
            StubServer.route(8090, PHY + football + ".action", LotteryEndpoints::football);
        }
        StubServer.route(8090, PHY + "phyLotterySingle.action", LotteryEndpoints::footballSingle);
        StubServer.route(8090, PHY + "football.action", LotteryEndpoints::footballSingle);
        StubServer.route(8090, PHY + "phyLotteryCreateOrder.action", r -> {
            String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
            JSONObject req = plain == null ? new JSONObject() : JSON.parseObject(plain);
            return "dlt".equals(req.getString("lotteryType")) ? bigLottoOrder(req) : parlayOrder(req);
        });
        StubServer.route(9001, "/app_adManage/ad/in!ads.action", LotteryEndpoints::ads);
        StubServer.route(8090, LOTTERY + "lotteryAction.action", LotteryEndpoints::action);
        StubServer.route(8090, LOTTERY + "lotterypicLotter.action", LotteryEndpoints::trend);
        StubServer.route(8090, LOTTERY + "getCurIssueno.action", LotteryEndpoints::curIssues);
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
        } else if ("getBoolMoney".equals(req.getString("service_name"))) {
            // The jackpot of the game lotno (none for a game without one).
            JSONObject game = data().getJSONObject("games").getJSONObject(String.valueOf(req.getString("lotno")));
            com.alibaba.fastjson.JSONArray result = new com.alibaba.fastjson.JSONArray();
            if (game != null && game.containsKey("pool")) {
                result.add(new JSONObject().fluentPut("BOOL_MONEY", game.getString("pool")));
            }
            out.put("result", result);
        } else if ("getLotteryPraiseList".equals(req.getString("service_name"))) {
            return draws(req);
        } else if ("getBetList".equals(req.getString("service_name"))) {
            return bets(req.getString("phone"), req.getString("lotteryType"), req.getString("page"));
        } else if ("getAccount".equals(req.getString("service_name"))) {
            return account(req.getString("phone"));
        } else if ("payPal".equals(req.getString("service_name"))) {
            return payPal(req);
        }
        return out.toJSONString();
    }

    /** The accounts as they stand since the server started: phone -> {tc, fc}, first read from accounts.json. */
    static final Map<String, JSONObject> ACCOUNTS = new LinkedHashMap<>();

    /** The money moves of each phone since the server started, newest last, after those of moneylog.json. */
    static final Map<String, com.alibaba.fastjson.JSONArray> MONEY_LOG = new LinkedHashMap<>();

    /** The sports (tc, in fen) and welfare (fc, in yuan) accounts of phone; a phone without one has nothing in them. */
    static String account(String phone) throws Exception {
        return accountOf(phone).toJSONString();
    }

    static synchronized JSONObject accountOf(String phone) throws Exception {
        JSONObject account = ACCOUNTS.get(phone);
        if (account == null) {
            account = JSON.parseObject(StubServer.data("lottery/accounts.json")).getJSONObject(phone);
            if (account == null) {
                account = JSON.parseObject("{\"tc\":{\"money\":\"0\"},\"fc\":{\"BonusAccount\":\"0.00\",\"PayAccount\":\"0.00\"}}");
                account.getJSONObject("fc").put("MobileNumber", phone);
            }
            ACCOUNTS.put(phone, account);
        }
        return account;
    }

    static synchronized com.alibaba.fastjson.JSONArray logOf(String phone) throws Exception {
        com.alibaba.fastjson.JSONArray log = MONEY_LOG.get(phone);
        if (log == null) {
            log = JSON.parseObject(StubServer.data("lottery/moneylog.json")).getJSONArray(phone);
            MONEY_LOG.put(phone, log = log == null ? new com.alibaba.fastjson.JSONArray() : log);
        }
        return log;
    }

    /**
     * Takes amount (yuan) from the welfare prize account of phone and logs it as type;
     * false when the amount is not positive or more than the account holds.
     */
    static synchronized boolean takeBonus(String phone, String amount, String type) throws Exception {
        JSONObject fc = accountOf(phone).getJSONObject("fc");
        java.math.BigDecimal pre = new java.math.BigDecimal(fc.getString("BonusAccount"));
        java.math.BigDecimal trade;
        try {
            trade = new java.math.BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (trade.signum() <= 0 || trade.compareTo(pre) > 0) {
            return false;
        }
        java.math.BigDecimal cur = pre.subtract(trade).setScale(2, java.math.RoundingMode.HALF_UP);
        fc.put("BonusAccount", cur.toPlainString());
        log(phone, type, pre.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                trade.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), cur.toPlainString());
        return true;
    }

    private static void log(String phone, String type, String pre, String trade, String cur) throws Exception {
        com.alibaba.fastjson.JSONArray log = logOf(phone);
        JSONObject move = new JSONObject(true);
        move.put("type", type);
        move.put("pre", pre);
        move.put("trade", trade);
        move.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        move.put("cur", cur);
        move.put("id", "T" + phone + "-" + (log.size() + 1));
        log.add(move);
    }

    /**
     * Withdraw of the sports account to a bank card: balance in fen (a decimal), bank, card and
     * name given; "result" "0", or another with the reason in "msg".
     */
    static synchronized String payPal(JSONObject req) throws Exception {
        JSONObject out = new JSONObject();
        String phone = String.valueOf(req.getString("phone"));
        JSONObject tc = accountOf(phone).getJSONObject("tc");
        long pre = parse(tc.getString("money"));
        long fen;
        try {
            fen = new java.math.BigDecimal(String.valueOf(req.getString("balance"))).longValue();
        } catch (NumberFormatException e) {
            fen = -1;
        }
        if (phone.isEmpty() || "null".equals(phone)) {
            out.put("result", "100001");
            out.put("msg", "请先绑定手机号");
        } else if (isBlank(req.getString("bankAccount")) || isBlank(req.getString("name")) || isBlank(req.getString("bankName"))) {
            out.put("result", "100002");
            out.put("msg", "请填写完整的银行卡信息");
        } else if (fen <= 0 || fen > pre) {
            out.put("result", "100003");
            out.put("msg", "提现金额超出账户余额");
        } else {
            tc.put("money", String.valueOf(pre - fen));
            log(phone, "体彩提现", yuan(pre), yuan(fen), yuan(pre - fen));
            out.put("result", "0");
            out.put("msg", "");
        }
        return out.toJSONString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String yuan(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * The lottery's account and draw service: the client posts {"Phone", "Method", "MessageBody"};
     * answers are {"Result", "Data"} with Data as each method's text.
     */
    static String action(StubServer.Request r) throws Exception {
        JSONObject req = r.bodyText().trim().startsWith("{") ? JSON.parseObject(r.bodyText()) : new JSONObject();
        String method = String.valueOf(req.getString("Method"));
        String body = req.getString("MessageBody") == null ? "" : req.getString("MessageBody");
        JSONObject out = new JSONObject(true);
        out.put("Result", true);
        if ("MoneyLogSearch".equals(method)) {
            out.put("Data", moneyLog(body.split("\\|", -1)));
        } else if ("GetBonusList".equals(method)) {
            out.put("Data", bonuses(body.split(":")));
        } else if ("ServerAccountToPoneAccount".equals(method) || "ServerAccountToCash".equals(method)) {
            JSONObject move = body.startsWith("{") ? JSON.parseObject(body) : new JSONObject();
            boolean cash = "ServerAccountToCash".equals(method);
            boolean complete = !cash || !isBlank(move.getString("TrueName")) && !isBlank(move.getString("BankAccount"));
            String phone = String.valueOf(move.getString("MobileNumber"));
            out.put("Result", complete && phone.equals(req.getString("Phone"))
                    && takeBonus(phone, String.valueOf(move.getString("Money")), cash ? "福彩提现" : "转话费"));
        } else if ("LastestBonusNumber".equals(method)) {
            JSONObject games = data().getJSONObject("games");
            out.put("Data", "双色球|" + latest(games.getJSONObject("ssq")) + ";福彩3D|" + latest(games.getJSONObject("fc3d"))
                    + ";七乐彩|" + latest(games.getJSONObject("qlc")));
        } else if ("GetBetTime".equals(method)) {
            out.put("Data", betTime().toJSONString());
        } else if ("BonusNumberSearch".equals(method)) {
            out.put("Data", bonusNumbers(body.split("\\|")));
        } else {
            out.put("Result", false);
            out.put("Data", "");
        }
        return out.toJSONString();
    }

    /** "issue|reds#blue" (3D: "issue|a,b,c") of a game's last draw, as the hall's kaijiang lists its balls. */
    private static String latest(JSONObject game) {
        String[] balls = game.getString("kaijiang").split(",");
        int reds = balls.length == 3 ? 3 : balls.length - 1;
        StringBuilder text = new StringBuilder(game.getString("kj_qihao")).append('|');
        for (int i = 0; i < balls.length; i++) {
            text.append(i == 0 ? "" : i == reds ? "#" : ",").append(balls[i]);
        }
        return text.toString();
    }

    /** When each welfare game's current issue sells: from now to its close (drawHours), with the server's time. */
    private static JSONObject betTime() throws Exception {
        JSONObject games = data().getJSONObject("games");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JSONObject out = new JSONObject(true);
        String[][] names = {{"FC3D", "fc3d"}, {"QLC", "qlc"}, {"SSQ", "ssq"}};
        for (String[] name : names) {
            long close = now + games.getJSONObject(name[1]).getLongValue("drawHours") * 3600_000L;
            out.put(name[0] + "CanBet", close > now);
            out.put(name[0] + "StartTime", format.format(new Date(now - 3600_000L)));
            out.put(name[0] + "EndTime", format.format(new Date(close)));
        }
        out.put("ServerTime", format.format(new Date(now)));
        return out;
    }

    /** {"issueno": "201|issue;203|issue;204|issue"}: the issue on sale of the double colour, 7-of-30 and 3D (gameNum "all"). */
    static String curIssues(StubServer.Request r) throws Exception {
        if (!"all".equals(r.param("gameNum"))) {
            return "";
        }
        JSONObject games = data().getJSONObject("games");
        JSONObject out = new JSONObject(true);
        out.put("issueno", "201|" + games.getJSONObject("ssq").getString("curqihao") + ";203|" + games.getJSONObject("qlc").getString("curqihao")
                + ";204|" + games.getJSONObject("fc3d").getString("curqihao"));
        return out.toJSONString();
    }

    /** "type|page|count" (type 1 double colour, 3 7-of-30, 4 big lotto, else 3D): the draws, "name|issue|balls;..." newest first. */
    private static String bonusNumbers(String[] query) throws Exception {
        String type = query[0];
        String lotno = "1".equals(type) ? "ssq" : "3".equals(type) ? "qlc" : "4".equals(type) ? "dlt" : "fc3d";
        String name = "1".equals(type) ? "双色球" : "3".equals(type) ? "七乐彩" : "4".equals(type) ? "大乐透" : "福彩3D";
        int count = query.length > 2 ? (int) parse(query[2]) : 40;
        com.alibaba.fastjson.JSONArray draws = data().getJSONObject("draws").getJSONArray(lotno);
        StringBuilder text = new StringBuilder();
        for (int i = 0; draws != null && i < draws.size() && i < count; i++) {
            JSONObject draw = draws.getJSONObject(i);
            String balls = draw.getString("BALL_ONE").replace('/', ',');
            if ("dlt".equals(lotno)) {
                // The big lotto's list shows its seven numbers in a row.
                balls += "," + draw.getString("BALL_TWO").replace('/', ',') + "#";
            } else if (!draw.getString("BALL_TWO").isEmpty()) {
                balls += "#" + draw.getString("BALL_TWO").replace('/', ',');
            }
            text.append(text.length() == 0 ? "" : ";").append(name).append('|').append(draw.getString("ISSUE")).append('|').append(balls);
        }
        return text.toString();
    }

    /**
     * "phone|from|to|pageSize|page" (page 0 or 1 the first): the account moves of phone between the
     * two times, newest first, as "type|before|amount|date|after|id;...".
     */
    private static String moneyLog(String[] query) throws Exception {
        if (query.length < 5) {
            return "";
        }
        com.alibaba.fastjson.JSONArray log = logOf(query[0]);
        int size = (int) parse(query[3]);
        int page = Math.max(1, (int) parse(query[4]));
        StringBuilder text = new StringBuilder();
        int shown = 0;
        for (int i = log.size() - 1; i >= 0 && size > 0; i--) {
            JSONObject move = log.getJSONObject(i);
            String date = move.getString("date");
            if (date.compareTo(query[1]) < 0 || date.compareTo(query[2]) > 0 || shown++ < (page - 1) * size || shown > page * size) {
                continue;
            }
            text.append(text.length() == 0 ? "" : ";").append(move.getString("type")).append('|').append(move.getString("pre"))
                    .append('|').append(move.getString("trade")).append('|').append(date).append('|')
                    .append(move.getString("cur")).append('|').append(move.getString("id"));
        }
        return text.toString();
    }

    /** "phone:count": the prizes won by phone's bets (prizes.json), at most count, as a JSON array text. */
    private static String bonuses(String[] query) throws Exception {
        JSONObject prizes = JSON.parseObject(StubServer.data("lottery/prizes.json")).getJSONObject(query[0]);
        int count = query.length > 1 ? (int) parse(query[1]) : 30;
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (String game : prizes == null ? java.util.Collections.<String>emptySet() : prizes.keySet()) {
            JSONObject prize = prizes.getJSONObject(game);
            if (parse(prize.getString("money")) > 0 && list.size() < count) {
                JSONObject item = new JSONObject(true);
                item.put("BonusMoney", parse(prize.getString("money")));
                item.put("LotteryType", prize.getString("lotteryType"));
                item.put("MobileNumber", query[0]);
                list.add(item);
            }
        }
        return list.toJSONString();
    }

    /**
     * The double-colour trend of the last count draws, oldest first: "hong" (33 reds) and "lang"
     * (16 blues) give each draw's "struts", per ball -1 when drawn else the draws since it last was;
     * "hongData"/"langData" the times drawn, average and longest gap and longest run of each ball.
     */
    static String trend(StubServer.Request r) throws Exception {
        com.alibaba.fastjson.JSONArray all = data().getJSONObject("draws").getJSONArray("ssq");
        int count = (int) Math.min(Math.max(parse(r.param("count")), 0), all.size());
        java.util.List<JSONObject> draws = new java.util.ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            draws.add(all.getJSONObject(i));
        }
        JSONObject out = new JSONObject(true);
        trend(out, draws, "BALL_ONE", 33, "hong");
        trend(out, draws, "BALL_TWO", 16, "lang");
        return out.toJSONString();
    }

    private static void trend(JSONObject out, java.util.List<JSONObject> draws, String field, int balls, String key) {
        int[] gap = new int[balls], times = new int[balls], maxGap = new int[balls], run = new int[balls], maxRun = new int[balls];
        com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
        for (JSONObject draw : draws) {
            java.util.List<String> drawn = java.util.Arrays.asList(draw.getString(field).split("/"));
            StringBuilder struts = new StringBuilder();
            for (int b = 0; b < balls; b++) {
                if (drawn.contains(String.format("%02d", b + 1))) {
                    gap[b] = 0;
                    times[b]++;
                    maxRun[b] = Math.max(maxRun[b], ++run[b]);
                } else {
                    maxGap[b] = Math.max(maxGap[b], ++gap[b]);
                    run[b] = 0;
                }
                struts.append(b == 0 ? "" : ",").append(gap[b] == 0 ? -1 : gap[b]);
            }
            JSONObject row = new JSONObject(true);
            row.put("qihao", draw.getString("ISSUE"));
            row.put("struts", struts.toString());
            rows.add(row);
        }
        com.alibaba.fastjson.JSONArray zongshu = new com.alibaba.fastjson.JSONArray(), sumyilou = new com.alibaba.fastjson.JSONArray(),
                maxyilou = new com.alibaba.fastjson.JSONArray(), maxlianc = new com.alibaba.fastjson.JSONArray();
        for (int b = 0; b < balls; b++) {
            zongshu.add(String.valueOf(times[b]));
            sumyilou.add(String.valueOf((draws.size() - times[b]) / (times[b] + 1)));
            maxyilou.add(String.valueOf(maxGap[b]));
            maxlianc.add(String.valueOf(maxRun[b]));
        }
        JSONObject stats = new JSONObject(true);
        stats.put("zongshu", zongshu);
        stats.put("sumyilou", sumyilou);
        stats.put("maxyilou", maxyilou);
        stats.put("maxlianc", maxlianc);
        out.put(key, rows);
        out.put(key + "Data", stats);
    }

    /**
     * A welfare bet order: the phone comes DES-encrypted, the content is a play code (double colour
     * "221" single bets, "222" one multiple bet; 3D "321" direct, "324" group; 7-of-30 "721"/"722")
     * + "#" balls + "#" times "#" issues, and total_fee must be Price x Number.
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
        } else if (!content.matches("(22[12]|32[14]|72[12])#[0-9,]+#\\d+#\\d+") || number <= 0) {
            out.put("result", "100002");
            out.put("resultdesc", "投注内容有误");
        } else if (parse(r.param("total_fee")) != price * number) {
            out.put("result", "100003");
            out.put("resultdesc", "订单金额不符");
        } else {
            Map<String, String> order = new LinkedHashMap<>(r.params);
            order.put("phone", phone);
            // Bets are for the issue on sale now of the game the content's play names.
            String game = content.startsWith("3") ? "fc3d" : content.startsWith("7") ? "qlc" : "ssq";
            order.put("issueno", data().getJSONObject("games").getJSONObject(game).getString("curqihao"));
            keep(order, parse(r.param("total_fee")), out);
        }
        return out.toJSONString();
    }

    /** The names of the sports games' plays, by their lotteryType or service_name. */
    private static final Map<String, String> PLAYS = Map.of("sfp", "竞彩足球胜平负", "goal_order", "竞彩足球总进球数",
            "vs_order", "竞彩篮球胜负", "letVs_order", "竞彩篮球让分胜负", "diff_order", "竞彩篮球胜分差", "dlt", "大乐透", "create_order", "快乐扑克");

    /** Keeps an order of the request's fields (money in fen), named by its play. */
    private static void keep(JSONObject req, JSONObject out) throws Exception {
        Map<String, String> order = new LinkedHashMap<>();
        for (String key : req.keySet()) {
            order.put(key, req.getString(key));
        }
        order.put("lottery_type", PLAYS.getOrDefault(String.valueOf(req.getString("lotteryType")), PLAYS.get(String.valueOf(req.getString("service_name")))));
        keep(order, parse(req.getString("total_fee")) / 100.0, out);
    }

    /** Keeps the order under the next id, with the order service for the host's pay screen, and answers it. */
    private static void keep(Map<String, String> order, double yuan, JSONObject out) throws Exception {
        String id = "CP" + (20261217000L + ORDERS.size() + 1);
        order.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ORDERS.put(id, order);
        String issue = order.getOrDefault("issueno", order.get("issue"));
        LifeEndpoints.addOrder(id, "彩票", order.get("lottery_type"), new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("彩种", order.get("lottery_type")).fluentPut("期号", issue).toJSONString(), yuan, 1, yuan, yuan, order.get("buyer_id"));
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
     * The bets ordered from phone, newest first, of lotteryType (all when empty; "竞彩足球" every
     * football play), 8 a page (page from 1: the bet list asks for its count / 8 + 1), with the matches that football and basketball bets name.
     */
    static String bets(String phone, String lotteryType, String page) throws Exception {
        com.alibaba.fastjson.JSONArray info = new com.alibaba.fastjson.JSONArray();
        for (Map<String, String> order : ORDERS.values()) {
            String name = String.valueOf(order.get("lottery_type"));
            String[] content = String.valueOf(order.get("betcontent")).split("#");
            if (!String.valueOf(order.get("phone")).equals(phone) || lotteryType != null && !name.startsWith(lotteryType)) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("date", order.get("date"));
            item.put("betcontent", shown(name, content, order.get("betcontent")));
            item.put("issueno", order.getOrDefault("issueno", order.get("issue")));
            item.put("lotteryName", name);
            item.put("amount", order.get("total_fee"));
            item.put("lotMulti", content.length > 2 ? content[2] : order.get("mult_num"));
            item.put("winAmount", "");
            if (name.startsWith("竞彩")) {
                item.put("matchers", matchers(name, order.get("betcontent")));
            }
            info.add(0, item);
        }
        int from = (int) Math.max(0, (parse(page) - 1) * 8);
        JSONObject out = new JSONObject();
        out.put("info", new com.alibaba.fastjson.JSONArray(info.subList(Math.min(from, info.size()), Math.min(from + 8, info.size()))));
        return out.toJSONString();
    }

    /**
     * A bet's numbers as the list shows them: welfare content "play#balls#..." one bet a line
     * ("221" 14 digits a bet, shown "r1,...,r6#b"; 3D "d,d,d"), 7-of-30 bets joined by "#", a multiple
     * double colour "r,...#b,..."; other games' content as it came, big-lotto tickets ("_") a line ("!").
     */
    private static String shown(String name, String[] content, String raw) {
        String play = content[0];
        if (!play.matches("[237]2\\d") || content.length < 2) {
            return "大乐透".equals(name) ? raw.replace('_', '!') : raw;
        }
        if ("222".equals(play)) {
            String[] balls = content[1].split(",");
            return pairs(balls[0], 2) + "#" + pairs(balls[1], 2);
        }
        java.util.StringJoiner shown = new java.util.StringJoiner(play.startsWith("7") ? "#" : "\n");
        for (String bet : content[1].split(",")) {
            shown.add("221".equals(play) ? pairs(bet.substring(0, 12), 2) + "#" + bet.substring(12) : pairs(bet, play.startsWith("3") ? 1 : 2));
        }
        return shown.toString();
    }

    /** digits cut every width characters, joined by ",". */
    private static String pairs(String digits, int width) {
        java.util.StringJoiner balls = new java.util.StringJoiner(",");
        for (int i = 0; i + width <= digits.length(); i += width) {
            balls.add(digits.substring(i, i + width));
        }
        return balls.toString();
    }

    /** The matches that football or basketball content ("50N@" + day|weekId|teamId|picks "^" ..., ways joined by "_") names, once each. */
    private static com.alibaba.fastjson.JSONArray matchers(String name, String content) throws Exception {
        com.alibaba.fastjson.JSONArray games = JSON.parseObject(StubServer.data(name.startsWith("竞彩篮球") ? "lottery/basketball.json"
                : "lottery/football.json")).getJSONArray("matches");
        Map<String, JSONObject> named = new LinkedHashMap<>();
        for (String pick : content.replaceAll("50\\d@|_", "").split("\\^")) {
            String[] p = pick.split("\\|");
            for (Object g : games) {
                JSONObject game = (JSONObject) g;
                if (p.length > 2 && game.getString("teamId").equals(p[2])) {
                    named.putIfAbsent(p[0] + p[2], new JSONObject().fluentPut("teamid", p[2]).fluentPut("weekid", p[1]).fluentPut("day", p[0])
                            .fluentPut("team", game.getString("team")).fluentPut("league", game.getString("league")).fluentPut("result", "").fluentPut("cancel", "0"));
                }
            }
        }
        return new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<Object>(named.values()));
    }

    /**
     * Basketball: "{play}_takingOn[ByLeague][_single]" lists the matches of that play (vs, letVs, diff, bs),
     * grouped by day, closing endHours from now; "{play}_league" names their leagues;
     * "vs_order"/"letVs_order"/"diff_order" take a bet.
     */
    static String basketball(StubServer.Request r) throws Exception {
        String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
        JSONObject req = plain == null ? new JSONObject() : JSON.parseObject(plain);
        String service = String.valueOf(req.getString("service_name"));
        if (service.endsWith("_order")) {
            return parlayOrder(req);
        }
        if (service.contains("_takingOnResult")) {
            return results("lottery/basketball.json", req.getString("queryDay"), service.endsWith("_single"));
        }
        return matches("lottery/basketball.json", service.split("_")[0], req.getString("league"), service.contains("_league"));
    }

    /** Football (win/draw/lose parlay): the matches, by league when the plain JSON body names some, and their leagues. */
    static String football(StubServer.Request r) throws Exception {
        JSONObject req = r.bodyText().trim().startsWith("{") ? JSON.parseObject(r.bodyText()) : new JSONObject();
        return matches("lottery/football.json", null, req.getString("league"), r.path.endsWith("phyLotteryLeague.action"));
    }

    /**
     * Football's DES services of single-match sale and scores: "selectTakingOnResult_single" and
     * "score_takingOnResult" the results; "selectTakingOn[ByLeague]_single" the matches (of the
     * leagues asked) and "selectLeague_single" their leagues, as the parlay's. Others get "{}".
     */
    static String footballSingle(StubServer.Request r) throws Exception {
        String plain = NewsEndpoints.decrypt("Des", r.bodyText().trim());
        JSONObject req = plain == null ? new JSONObject() : JSON.parseObject(plain);
        String service = String.valueOf(req.getString("service_name"));
        if (service.toLowerCase().contains("takingonresult")) {
            return results("lottery/football.json", req.getString("queryDay"), service.endsWith("_single"));
        } else if (service.startsWith("selectTakingOn") || "selectLeague_single".equals(service)) {
            return matches("lottery/football.json", null, req.getString("league"), "selectLeague_single".equals(service));
        }
        return "{}";
    }

    /**
     * The results of the finished matches of file ("results", each dayOffset days from today; only
     * those sold single when single): of the day queryDay names ("yyyyMMdd,yyyyMMdd", the day and
     * the next) or, when empty, of every day; newest day first, {"matchs": [{"date", "info": [...]}]}.
     */
    static String results(String file, String queryDay, boolean single) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String wanted = queryDay == null || queryDay.trim().isEmpty() ? null : queryDay.split(",")[0].trim();
        Map<String, com.alibaba.fastjson.JSONArray> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Object o : JSON.parseObject(StubServer.data(file)).getJSONArray("results")) {
            JSONObject m = (JSONObject) o;
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, m.getIntValue("dayOffset"));
            String date = day.format(c.getTime());
            if (single && !m.getBooleanValue("single") || wanted != null && !wanted.equals(date.replace("-", ""))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[] {"league", "leagueshort", "team", "teamid", "result", "cancel", "letpoint"}) {
                if (m.containsKey(key)) {
                    item.put(key, m.getString(key));
                }
            }
            days.computeIfAbsent(date, d -> new com.alibaba.fastjson.JSONArray()).add(item);
        }
        com.alibaba.fastjson.JSONArray matchs = new com.alibaba.fastjson.JSONArray();
        for (Map.Entry<String, com.alibaba.fastjson.JSONArray> d : days.entrySet()) {
            matchs.add(new JSONObject(true).fluentPut("date", d.getKey()).fluentPut("info", d.getValue()));
        }
        return new JSONObject().fluentPut("matchs", matchs).toJSONString();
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
     * 0 home loss; the point spread's diff_order two digits a pick, 01-06 home and 11-16 away wins by a margin) per
     * match, "^" after each, one part per N-in-1 way joined by "_" (N 0: single matches, each pick a bet); number must be its bets
     * and total_fee 200 fen a bet a multiple.
     */
    static synchronized String parlayOrder(JSONObject req) throws Exception {
        JSONObject out = new JSONObject();
        out.put("service_name", req.getString("service_name"));
        String content = String.valueOf(req.getString("betcontent"));
        long bets = 0;
        int width = "diff_order".equals(req.getString("service_name")) ? 2 : 1;
        for (String part : content.split("_")) {
            java.util.regex.Matcher way = java.util.regex.Pattern.compile("50(\\d)@((?:[-0-9]+\\|\\d\\|\\d+\\|"
                    + (width == 2 ? "(?:[01][1-6])+" : "[013]+") + "\\^)+)").matcher(part);
            if (!way.matches()) {
                bets = -1;
                break;
            }
            String[] matches = way.group(2).split("\\^");
            bets += combinations(matches, 0, Math.max(1, Integer.parseInt(way.group(1))), width);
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

    /**
     * A big-lotto order: betcontent "r r r r r-b b" per ticket joined by "_" (5 to 35 fronts of 01-35,
     * 2 to 12 backs of 01-12), amt each ticket's fen (oneMoney a bet), and total_fee their sum times
     * mult_num and addissue; bets only for the issue on sale while it sells.
     */
    static synchronized String bigLottoOrder(JSONObject req) throws Exception {
        JSONObject out = new JSONObject();
        out.put("service_name", req.getString("service_name"));
        JSONObject dlt = data().getJSONObject("games").getJSONObject("dlt");
        String[] tickets = String.valueOf(req.getString("betcontent")).split("_");
        String[] amts = String.valueOf(req.getString("amt")).split("_");
        long one = parse(req.getString("oneMoney")), sum = 0;
        boolean valid = tickets.length == amts.length && (one == 200 || one == 300);
        for (int i = 0; valid && i < tickets.length; i++) {
            String[] parts = tickets[i].split("-");
            long bets = parts.length != 2 ? -1 : choose(balls(parts[0], 35), 5) * choose(balls(parts[1], 12), 2);
            valid = bets > 0 && parse(amts[i]) == one * bets;
            sum += bets * one;
        }
        if (String.valueOf(req.getString("phone")).isEmpty() || "null".equals(req.getString("phone"))) {
            out.put("result", "100001");
            out.put("resultdesc", "请先绑定手机号");
        } else if (dlt.getLongValue("drawHours") <= 0 || !dlt.getString("curqihao").equals(req.getString("issue"))) {
            out.put("result", "100004");
            out.put("resultdesc", "该期已截止");
        } else if (!valid || parse(req.getString("mult_num")) <= 0 || parse(req.getString("addissue")) <= 0) {
            out.put("result", "100002");
            out.put("resultdesc", "投注内容有误");
        } else if (parse(req.getString("total_fee")) != sum * parse(req.getString("mult_num")) * parse(req.getString("addissue"))) {
            out.put("result", "100003");
            out.put("resultdesc", "订单金额不符");
        } else {
            keep(req, out);
        }
        return out.toJSONString();
    }

    /** The count of distinct balls "01 02 ..." of 01..max in text, or -1 when one is out of range or repeated. */
    private static int balls(String text, int max) {
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (String ball : text.trim().split(" ")) {
            long n = ball.matches("\\d{2}") ? parse(ball) : -1;
            if (n < 1 || n > max || !seen.add(n)) {
                return -1;
            }
        }
        return seen.size();
    }

    private static long choose(int n, int k) {
        if (n < k) {
            return 0;
        }
        long c = 1;
        for (int i = 1; i <= k; i++) {
            c = c * (n - k + i) / i;
        }
        return c;
    }

    /** The bets of every choice of n matches from matches[from..]: the product of their pick counts (width digits a pick). */
    private static long combinations(String[] matches, int from, int n, int width) {
        if (n == 0) {
            return 1;
        }
        long sum = 0;
        for (int i = from; i <= matches.length - n; i++) {
            sum += matches[i].substring(matches[i].lastIndexOf('|') + 1).length() / width * combinations(matches, i + 1, n - 1, width);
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
