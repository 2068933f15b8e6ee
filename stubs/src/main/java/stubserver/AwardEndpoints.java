// Stand-in for the program's backend: the daily sign-in (account.querySignInLog, award.queryAttInfo,
// award.compNoti, award.supplySignIn on the user centre's RPC) and the marketing proxy (:18083/mkt: sign-in cards,
// prize list, prize draw and its history, sign-in rewards, the apps' floating draws and their pictures), from
// stubs/data/account/award.json, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

public final class AwardEndpoints {

    private static JSONObject data;

    private AwardEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (AwardEndpoints.class) {
            data = null;
        }
        StubServer.route(18083, "/mkt/service/proxy", AwardEndpoints::proxy);
        StubServer.route(18083, "/mkt/service/proxy/", AwardEndpoints::proxy);
        StubServer.route(18083, "/mkt/upload/*", AwardEndpoints::drawImage);
    }

    private static synchronized JSONObject data() throws Exception {
        if (data == null) {
            data = JSON.parseObject(StubServer.data("account/award.json"));
        }
        return data;
    }

    /** The sign-in and draw state of a user; one not in the data starts with nothing. */
    private static JSONObject user(String userId) throws Exception {
        JSONObject users = data().getJSONObject("users");
        JSONObject user = users.getJSONObject(String.valueOf(userId));
        if (user == null) {
            user = new JSONObject();
            user.put("signed", new JSONArray());
            users.put(String.valueOf(userId), user);
        }
        return user;
    }

    /** The picture of a floating draw (its ltyImg under stubs/data); null for any other path. */
    static synchronized Object drawImage(StubServer.Request r) throws Exception {
        String name = r.path.substring("/mkt/upload/".length());
        for (Object o : data().getJSONArray("draws")) {
            if (name.equals(((JSONObject) o).getString("ltyImg"))) {
                File dir = new File(System.getProperty("wicity.stubs", "stubs/data"));
                return Files.readAllBytes(new File(dir, name).toPath());
            }
        }
        return null;
    }

    /** The floating draw of ltyId; null when there is none. */
    private static JSONObject draw(String ltyId) throws Exception {
        for (Object o : data().getJSONArray("draws")) {
            if (((JSONObject) o).getString("ltyId").equals(ltyId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The user's phone with its middle hidden, as the winners' list shows it; the userId when the user is unknown. */
    private static String shownName(String userId) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("account/users.json"))) {
            String phone = ((JSONObject) o).getString("phone");
            if (userId.equals(((JSONObject) o).getString("userId")) && phone.length() == 11) {
                return phone.substring(0, 3) + "****" + phone.substring(7);
            }
        }
        return userId;
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(JSONArray signed) {
        LocalDate day = LocalDate.now();
        if (!signed.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (signed.contains(day.toString())) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    /** The methods of the user centre's RPC that this class answers; null for the others. */
    static synchronized String rpc(String method, JSONObject params) throws Exception {
        switch (method) {
            case "account.querySignInLog": {
                JSONArray signed = user(params.getString("userId")).getJSONArray("signed");
                JSONArray list = new JSONArray();
                for (Object day : signed) {
                    if (day.toString().compareTo(params.getString("startDate")) >= 0
                            && day.toString().compareTo(params.getString("endDate")) <= 0) {
                        list.add(day + " 08:00:00");
                    }
                }
                JSONObject result = new JSONObject();
                result.put("totalResults", list.size());
                result.put("attDay", streak(signed));
                result.put("list", list);
                return answer("000000", "成功", result);
            }
            case "award.queryAttInfo": {
                JSONArray signed = user(params.getString("userId")).getJSONArray("signed");
                JSONObject result = new JSONObject();
                result.put("attToday", signed.contains(LocalDate.now().toString()));
                result.put("attDays", String.valueOf(streak(signed)));
                return answer("000000", "成功", result);
            }
            case "award.compNoti": {
                String userId = AccountEndpoints.SESSIONS.get(params.getString("tokenId"));
                if (userId == null) {
                    return answer("200001", "请先登录", null);
                }
                JSONObject user = user(userId);
                if (!"000018".equals(params.getString("ruleId"))) {
                    // another task's rule (the profile's 000002 ...): done, its reward waits to be received
                    JSONArray done = list(user, "completed");
                    if (done.contains(params.getString("ruleId"))) {
                        return answer("203304", "任务已完成", null);
                    }
                    done.add(params.getString("ruleId"));
                    return answer("000000", "任务完成，请到任务中领取奖励", null);
                }
                String today = LocalDate.now().toString();
                if (user.getJSONArray("signed").contains(today)) {
                    return answer("203301", "今天已经签到过了", null);
                }
                user.getJSONArray("signed").add(today);
                // each sign-in earns one draw
                user.put("ltyLeftCnt", user.getIntValue("ltyLeftCnt") + 1);
                return answer("000000", "签到成功，已连续签到" + streak(user.getJSONArray("signed")) + "天", null);
            }
            case "award.supplySignIn": {
                JSONObject user = user(params.getString("userId"));
                String day = params.getString("supplyDate");
                if (user.getIntValue("signinCardLeftCnt") <= 0) {
                    return answer("203302", "补签卡已用完", null);
                }
                if (user.getJSONArray("signed").contains(day) || day.compareTo(LocalDate.now().toString()) >= 0) {
                    return answer("203303", "该日不能补签", null);
                }
                user.getJSONArray("signed").add(day);
                user.put("signinCardLeftCnt", user.getIntValue("signinCardLeftCnt") - 1);
                JSONObject result = new JSONObject();
                result.put("attDay", streak(user.getJSONArray("signed")));
                return answer("000000", "补签成功", result);
            }
            case "award.getUserRule": {
                // type 2: the tasks not done; 3: done, reward not received; 4: received
                String userId = AccountEndpoints.SESSIONS.get(params.getString("tokenId"));
                if (userId == null) {
                    return answer("200001", "请先登录", null);
                }
                JSONObject user = user(userId);
                String type = params.getString("type");
                JSONArray rules = new JSONArray();
                for (Object o : JSON.parseObject(StubServer.data("account/rules.json")).getJSONArray("rules")) {
                    String id = ((JSONObject) o).getString("ruleId");
                    boolean done = list(user, "completed").contains(id);
                    boolean received = list(user, "received").contains(id);
                    if ("2".equals(type) ? !done : "3".equals(type) ? done && !received : "4".equals(type) && received) {
                        rules.add(o);
                    }
                }
                JSONObject result = new JSONObject();
                result.put("list", rules);
                return answer("000000", "成功", result);
            }
            case "award.receive": {
                // the rewards of the done tasks ruleIds ("a,b"): added to the user's coins
                String userId = AccountEndpoints.SESSIONS.get(params.getString("tokenId"));
                if (userId == null) {
                    return answer("200001", "请先登录", null);
                }
                JSONObject user = user(userId);
                int coins = 0;
                for (Object o : JSON.parseObject(StubServer.data("account/rules.json")).getJSONArray("rules")) {
                    JSONObject rule = (JSONObject) o;
                    String id = rule.getString("ruleId");
                    if (java.util.Arrays.asList(String.valueOf(params.getString("ruleIds")).split(",")).contains(id)
                            && list(user, "completed").contains(id) && !list(user, "received").contains(id)) {
                        list(user, "received").add(id);
                        coins += rule.getJSONArray("awardList").getJSONObject(0).getIntValue("awardValue");
                    }
                }
                if (coins == 0) {
                    return answer("203305", "没有可领取的奖励", null);
                }
                AccountEndpoints.addCoins(userId, coins);
                return answer("000000", "success", null);
            }
            case "award.getUserToken": {
                String userId = AccountEndpoints.SESSIONS.get(params.getString("tokenId"));
                if (userId == null) {
                    return answer("200001", "请先登录", null);
                }
                JSONObject result = new JSONObject();
                result.put("list", list(user(userId), "tokens"));
                return answer("000000", "成功", result);
            }
            case "grade.getList": {
                JSONObject result = new JSONObject();
                result.put("list", list(user(params.getString("userId")), "promoted"));
                return answer("000000", "成功", result);
            }
            default:
                return null;
        }
    }

    /** The user's tasks (rules of a type other than "0"): not done, done and not received, received. */
    static synchronized int[] taskCounts(String userId) throws Exception {
        JSONObject user = user(userId);
        int[] counts = new int[3];
        for (Object o : JSON.parseObject(StubServer.data("account/rules.json")).getJSONArray("rules")) {
            String id = ((JSONObject) o).getString("ruleId");
            if (!"0".equals(((JSONObject) o).getString("ruleType"))) {
                counts[!list(user, "completed").contains(id) ? 0 : list(user, "received").contains(id) ? 2 : 1]++;
            }
        }
        return counts;
    }

    /** The user's list under key, made empty when the data has none. */
    private static JSONArray list(JSONObject user, String key) {
        if (!user.containsKey(key)) {
            user.put(key, new JSONArray());
        }
        return user.getJSONArray(key);
    }

    static synchronized String proxy(StubServer.Request r) throws Exception {
        JSONObject req = JSON.parseObject(r.bodyText());
        JSONObject params = req.getJSONObject("params");
        String service = req.getString("serviceName");
        JSONObject user = user(params.getString("userId"));
        JSONObject result = new JSONObject();
        String code = "000000";
        switch (String.valueOf(service)) {
            case "mkt_myltysign_info_req":
                for (String key : new String[] {"ltyHitCnt", "ltyLeftCnt", "signinCardCnt", "signinCardLeftCnt"}) {
                    result.put(key, user.getIntValue(key));
                }
                break;
            case "mkt_lty_prize_list_req":
                result.put("list", data().getJSONArray("prizes"));
                break;
            case "mkt_lty_myJoin_req":
                if (user.getIntValue("ltyLeftCnt") <= 0) {
                    code = "300001";
                    result.put("errorMsg", "您的抽奖机会已用完");
                    break;
                }
                user.put("ltyLeftCnt", user.getIntValue("ltyLeftCnt") - 1);
                // the draw gives the first prize still in stock (hit flag 0); none left: no hit (1)
                JSONObject prize = null;
                for (Object o : data().getJSONArray("prizes")) {
                    if (((JSONObject) o).getIntValue("prizeLeftNum") > 0) {
                        prize = (JSONObject) o;
                        break;
                    }
                }
                if (prize != null) {
                    prize.put("prizeLeftNum", String.valueOf(prize.getIntValue("prizeLeftNum") - 1));
                    user.put("ltyHitCnt", user.getIntValue("ltyHitCnt") + 1);
                }
                JSONObject join = new JSONObject();
                join.put("userId", params.getString("userId"));
                join.put("isHit", prize != null ? "1" : "0");
                join.put("ltyDt", LocalDate.now().toString());
                join.put("prizeId", prize != null ? prize.getString("prizeId") : "");
                join.put("prizeName", prize != null ? prize.getString("prizeName") : "未中奖");
                join.put("prizeDesc", prize != null ? prize.getString("prizeDesc") : "");
                join.put("prizeUrl", "");
                if (!user.containsKey("joins")) {
                    user.put("joins", new JSONArray());
                }
                user.getJSONArray("joins").add(join);
                result.put("ltyHitFlag", prize != null ? 0 : 1);
                result.put("ltyJoinDetail", prize != null ? prize.getString("prizeName") : "");
                result.put("ltyHitCnt", user.getIntValue("ltyHitCnt"));
                result.put("ltyLeftCnt", user.getIntValue("ltyLeftCnt"));
                break;
            case "mkt_applty_list_req": {
                // the draws shown on this app's page, their picture served here
                JSONArray list = new JSONArray();
                for (Object o : data().getJSONArray("draws")) {
                    JSONObject draw = (JSONObject) o;
                    if (draw.getString("appId").equals(params.getString("appId")) && draw.getString("appPage").equals(params.getString("appPage"))) {
                        JSONObject shown = (JSONObject) draw.clone();
                        shown.remove("prizes");
                        shown.put("ltyImgUrl", "http://" + System.getProperty("wicity.server", "127.0.0.1") + ":18083/mkt/upload/" + draw.getString("ltyImg"));
                        list.add(shown);
                    }
                }
                result.put("list", list);
                break;
            }
            case "mkt_applty_myJoin_req": {
                JSONObject draw = draw(params.getString("ltyId"));
                String today = LocalDate.now().toString();
                boolean drawn = false;
                int hits = 0;
                for (Object j : user.containsKey("joins") ? user.getJSONArray("joins") : new JSONArray()) {
                    boolean here = draw != null && draw.getString("ltyId").equals(((JSONObject) j).getString("ltyId"));
                    drawn |= here && today.equals(((JSONObject) j).getString("ltyDt"));
                    hits += here && "1".equals(((JSONObject) j).getString("isHit")) ? 1 : 0;
                }
                if (draw == null || String.valueOf(params.getString("userId")).isEmpty() || drawn) {
                    // no such draw, no user, or already drawn today: one draw a day
                    code = "300001";
                    result.put("errorMsg", drawn ? "今天已经抽过奖了" : "抽奖活动不存在");
                    break;
                }
                JSONObject won = null;
                for (Object o : draw.getJSONArray("prizes")) {
                    if (((JSONObject) o).getIntValue("prizeLeftNum") > 0) {
                        won = (JSONObject) o;
                        break;
                    }
                }
                JSONObject entry = new JSONObject();
                entry.put("userId", params.getString("userId"));
                entry.put("userName", shownName(params.getString("userId")));
                entry.put("ltyId", draw.getString("ltyId"));
                entry.put("isHit", won != null ? "1" : "0");
                entry.put("ltyDt", today);
                entry.put("prizeId", won != null ? won.getString("prizeId") : "");
                entry.put("prizeName", won != null ? won.getString("prizeName") : "未中奖");
                entry.put("prizeDesc", won != null ? won.getString("prizeDesc") : "");
                entry.put("prizeUrl", "");
                if (!user.containsKey("joins")) {
                    user.put("joins", new JSONArray());
                }
                user.getJSONArray("joins").add(entry);
                if (won != null) {
                    won.put("prizeLeftNum", String.valueOf(won.getIntValue("prizeLeftNum") - 1));
                    hits++;
                }
                // hit flag 0 with the prize in braces; none left: no hit (2)
                result.put("ltyHitFlag", won != null ? "0" : "2");
                result.put("prizeId", won != null ? won.getString("prizeId") : "");
                result.put("prizeHitTip", won != null ? "恭喜您获得{" + won.getString("prizeName") + "}" : "很遗憾，没有中奖");
                result.put("prizeGetTip", won != null ? won.getString("prizeDesc") : "");
                result.put("shareMsg", won != null ? "我在" + draw.getString("ltyName") + "中了" + won.getString("prizeName") : "");
                result.put("hitLink", "");
                // the counts of this draw (the sign-in draws keep theirs)
                result.put("ltyHitCnt", String.valueOf(hits));
                result.put("ltyLeftCnt", "0");
                break;
            }
            case "mkt_lty_myJoinHis_list_req":
                if (String.valueOf(params.getString("userId")).isEmpty() && params.getString("ltyId") != null) {
                    // no user: the draw's recent winners, every user's hits
                    JSONArray hits = new JSONArray();
                    for (Object u : data().getJSONObject("users").values()) {
                        JSONArray joins = ((JSONObject) u).getJSONArray("joins");
                        for (int i = 0; joins != null && i < joins.size(); i++) {
                            if ("1".equals(joins.getJSONObject(i).getString("isHit"))) {
                                hits.add(joins.get(i));
                            }
                        }
                    }
                    result.put("list", hits);
                    break;
                }
                result.put("list", user.containsKey("joins") ? user.getJSONArray("joins") : new JSONArray());
                break;
            case "mkt_cpn_list_req": {
                // the user's coupons of the campaigns mktId ("a,b")
                JSONArray coupons = new JSONArray();
                for (Object o : list(user, "coupons")) {
                    if (java.util.Arrays.asList(String.valueOf(params.getString("mktId")).split(","))
                            .contains(((JSONObject) o).getString("mktId"))) {
                        JSONObject c = new JSONObject((JSONObject) o);
                        c.put("userId", params.getString("userId"));
                        coupons.add(c);
                    }
                }
                result.put("totalResults", String.valueOf(coupons.size()));
                result.put("list", coupons);
                break;
            }
            case "mkt_cpn_prize_list_req": {
                // the prizes that a coupon of campaign mktId exchanges for
                JSONArray prizes = data().getJSONObject("couponPrizes").getJSONArray(params.getString("mktId"));
                if (prizes == null) {
                    prizes = new JSONArray();
                }
                result.put("totalResults", String.valueOf(prizes.size()));
                result.put("list", prizes);
                break;
            }
            case "mkt_cpn_exch_mgr_req": {
                // exchContent "prizeId∮1": the user's coupon couponId, not exchanged yet, for a prize with stock
                JSONObject exchCoupon = null;
                for (Object o : list(user, "coupons")) {
                    if (((JSONObject) o).getString("couponId").equals(params.getString("couponId"))) {
                        exchCoupon = (JSONObject) o;
                    }
                }
                String prizeId = String.valueOf(params.getString("exchContent")).split("∮")[0];
                JSONObject exchPrize = null;
                JSONArray campaign = exchCoupon == null ? null
                        : data().getJSONObject("couponPrizes").getJSONArray(exchCoupon.getString("mktId"));
                for (Object o : campaign == null ? new JSONArray() : campaign) {
                    if (((JSONObject) o).getString("prizeId").equals(prizeId)) {
                        exchPrize = (JSONObject) o;
                    }
                }
                if (exchCoupon == null || "1".equals(exchCoupon.getString("isExch"))) {
                    code = "300011";
                    result.put("errorMsg", "兑换券不存在或已兑换");
                } else if (exchPrize == null || exchPrize.getIntValue("prizeLeftNum") <= 0) {
                    code = "300012";
                    result.put("errorMsg", "奖品已兑完");
                } else {
                    exchPrize.put("prizeLeftNum", String.valueOf(exchPrize.getIntValue("prizeLeftNum") - 1));
                    exchCoupon.put("isExch", "1");
                    exchCoupon.put("exchDt", LocalDate.now().toString());
                    exchCoupon.put("prizeId", prizeId);
                    exchCoupon.put("prizeName", exchPrize.getString("prizeName"));
                    result.put("otherTip", "兑换成功：" + exchPrize.getString("prizeName"));
                }
                break;
            }
            case "mkt_qqjnzj_sts_req": {
                // the month's full attendance: every day of this month up to today signed
                LocalDate day = LocalDate.now();
                boolean full = true;
                for (LocalDate d = day.withDayOfMonth(1); !d.isAfter(day); d = d.plusDays(1)) {
                    full &= user.getJSONArray("signed").contains(d.toString());
                }
                result.put("firstFlag", full ? "1" : "0");
                result.put("firstName", full ? "月全勤奖" : "");
                result.put("firstDetail", full ? "本月全勤，可领取全勤奖" : "");
                result.put("secondFlag", "0");
                result.put("secondName", "");
                result.put("secondDetail", "");
                result.put("thirdFlag", "0");
                result.put("thirdName", "");
                result.put("thirdDetail", "");
                break;
            }
            default:
                code = "100099";
        }
        JSONObject answer = new JSONObject();
        answer.put("returnCode", code);
        answer.put("serviceName", service);
        answer.put("result", result);
        return answer.toJSONString();
    }

    /** retCode and message, the result sent plain. */
    private static String answer(String code, String message, JSONObject result) {
        JSONObject answer = new JSONObject();
        answer.put("retCode", code);
        answer.put("message", message);
        if (result != null) {
            answer.put("result", result);
        }
        return answer.toJSONString();
    }
}
