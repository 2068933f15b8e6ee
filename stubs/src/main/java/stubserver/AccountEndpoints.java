// Stand-in for the program's backend: the user centre's RPC (account.login, people.getUserInfo,
// account.logout, account.tokenValidate, account.loginRecord, activeCode.phone/email, the SMS-code login (activeCode.dynamicCode), account.checkAccount, account.createCustmer, account.bind, account.setpwd and the
// binds account.updateEmail/updatePhone/updateAccount; grade.query and
// award.getCompRule from stubs/data/account/rules.json; account.checkNickname; the sign-in's methods in AwardEndpoints), the user detail (coins), the avatar upload and the picture it keeps (imgupload), the home's phone-account card (userInfoQueryAction) and the push server's account binding, with the users of
// stubs/data/account and the ones a run registers kept in memory; the settings' push switch; the favourites (:9797).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.utils.ResultDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountEndpoints {

    /** Users by account (phone, e-mail or name). */
    static final Map<String, JSONObject> USERS = new HashMap<>();
    /** userId of each open session, by tokenId. */
    static final Map<String, String> SESSIONS = new HashMap<>();
    /** Account bound to each device for push messages. */
    static final Map<String, String> DEVICES = new HashMap<>();
    /** Push messages of each device: "1" on, "0" off (on when never switched). */
    static final Map<String, String> PUSH = new HashMap<>();
    /** Verification code last sent to each phone number or e-mail address and not used yet. */
    static final Map<String, String> CODES = new HashMap<>();
    private static final java.util.Random RANDOM = new java.util.Random();

    private AccountEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (AccountEndpoints.class) {
            USERS.clear();
            SESSIONS.clear();
            DEVICES.clear();
            PUSH.clear();
            CODES.clear();
            AVATARS.clear();
        }
        StubServer.route(7079, "/aam/rpc", AccountEndpoints::rpc);
        StubServer.route(17079, "/apimgt/service/api/bindAndoridMobile", AccountEndpoints::bindDevice);
        StubServer.route(17079, "/apimgt/service/api/unBindMobile", AccountEndpoints::unbindDevice);
        StubServer.route(17079, "/apimgt/service/api/switchStatus", AccountEndpoints::switchPush);
        StubServer.route(9797, "/MyAppCollect/app/queryAppsAction.action", AccountEndpoints::collects);
        StubServer.route(8080, "/cqCityAppFM/userInfo/userDetailAction.action", AccountEndpoints::userDetail);
        StubServer.route(8090, "/cqCityAppFM/userInfoQuery/userInfoQueryAction.action", AccountEndpoints::phoneAccount);
        StubServer.route(8080, "/flyCityClient/services/fileEntityUpload", AccountEndpoints::uploadAvatar);
        StubServer.route(8080, "/flycityclient/imgupload/*", AccountEndpoints::avatar);
        AVATARS.clear();
        MessageEndpoints.register();
        AwardEndpoints.register();
    }

    /** Adds a user with this password, given as its MD5 hex (which the client sends); used by registration. */
    static synchronized JSONObject addUser(String account, String passwordMd5) {
        JSONObject user = new JSONObject();
        user.put("account", account);
        user.put("passwordMd5", passwordMd5);
        user.put("userId", String.valueOf(20000 + USERS.size()));
        user.put("nickname", account);
        user.put("phone", account.contains("@") ? "" : account);
        user.put("email", account.contains("@") ? account : "");
        user.put("usertype", "1");
        // a new user: gender not given yet, first level, no tokens
        user.put("gender", "0");
        user.put("levelName", "Lv1");
        user.put("currentLevelValue", "0");
        user.put("tokenCount", "0");
        USERS.put(account, user);
        return user;
    }

    private static synchronized void load() throws Exception {
        if (USERS.isEmpty()) {
            for (Object o : JSON.parseArray(StubServer.data("account/users.json"))) {
                JSONObject user = (JSONObject) o;
                USERS.put(user.getString("account"), user);
            }
        }
    }

    static String rpc(StubServer.Request r) throws Exception {
        load();
        JSONObject req = JSON.parseObject(r.bodyText());
        JSONObject params = req.getJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        switch (String.valueOf(req.getString("method"))) {
            case "account.login":
                // the SMS-code login sends its fields plain, with the code instead of a password
                return params.containsKey("code") ? codeLogin(params)
                        : login(JSON.parseObject(ResultDecryptor.decrypt(params.getString("param"))));
            case "activeCode.dynamicCode":
                return dynamicCode(AuthCodec.getMain().decode(params.getString("phone"), AuthCodec.secretKey));
            case "people.getUserInfo":
                // the login sends {"param": the encrypted {"userId"}}, the user-centre screens a plain userId
                return params.containsKey("param")
                        ? userInfo(JSON.parseObject(ResultDecryptor.decrypt(params.getString("param"))).getString("userId"), false)
                        : userInfo(params.getString("userId"), true);
            case "account.logout":
                return logout(params.getString("tokenId"));
            case "account.tokenValidate":
                return answer(SESSIONS.containsKey(params.getString("tokenId")) ? "000000" : "203007", null);
            case "account.updatepwd":
                return updatePassword(params);
            case "activeCode.phone":
                return sendCode(AuthCodec.getMain().decode(params.getString("phone"), AuthCodec.secretKey), params.getString("type"));
            case "activeCode.email":
                return sendCode(AuthCodec.getMain().decode(params.getString("email"), AuthCodec.secretKey), "4");
            case "account.bind":
                return bindThird(params);
            case "account.checkAccount":
                return checkAccount(AuthCodec.getMain().decode(params.getString("phoneoremail"), AuthCodec.secretKey));
            case "account.createCustmer":
                return createCustomer(params);
            case "account.setpwd":
                return setPassword(params);
            case "account.updateEmail":
            case "account.updatePhone":
            case "account.updateAccount":
                return bind(req.getString("method"), params);
            case "account.checkNickname":
                return answer(byField("nickname", params.getString("nickname")) == null ? "000000" : "203004", null);
            case "grade.query":
                return plainList("grades");
            case "award.getCompRule":
                return plainList("rules");
            case "account.updatepeople":
                return updatePeople(params);
            case "account.removeBind":
                return removeBind(params);
            case "account.loginRecord":
                return answer(byId(params.getString("userId")) == null ? "200001" : "000000", null);
            default:
                String award = AwardEndpoints.rpc(String.valueOf(req.getString("method")), params);
                return award != null ? award : answer("100099", null);
        }
    }

    /** account and password come AuthCodec-encoded, the password as its MD5 hex. */
    private static synchronized String login(JSONObject param) {
        String account = AuthCodec.getMain().decode(param.getString("account"), AuthCodec.secretKey);
        String password = AuthCodec.getMain().decode(param.getString("password"), AuthCodec.secretKey);
        JSONObject user = USERS.get(account);
        if (user == null) {
            return answer("200001", null);
        }
        if (!user.getString("passwordMd5").equalsIgnoreCase(password)) {
            return answer("203101", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user.getString("userId"));
        JSONObject result = new JSONObject();
        result.put("userId", user.getString("userId"));
        result.put("tokenId", token);
        result.put("nickname", user.getString("nickname"));
        result.put("usertype", user.getString("usertype"));
        result.put("phone", AuthCodec.getMain().encode(user.getString("phone"), AuthCodec.secretKey));
        result.put("email", AuthCodec.getMain().encode(user.getString("email"), AuthCodec.secretKey));
        result.put("loginTimes", "1");
        result.put("city", user.getString("city"));
        return answer("000000", result);
    }

    /** A login code for the phone number of an account; a new one replaces one still unused. */
    private static synchronized String dynamicCode(String phone) {
        if (byField("phone", phone) == null) {
            return answer("200001", null);
        }
        CODES.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return answer("000000", null);
    }

    /** The SMS-code login: the code last sent to the account's phone opens a session, answered plain. */
    private static synchronized String codeLogin(JSONObject params) {
        String phone = AuthCodec.getMain().decode(params.getString("account"), AuthCodec.secretKey);
        JSONObject user = byField("phone", phone);
        if (user == null) {
            return answer("200001", null);
        }
        if (!String.valueOf(CODES.get(phone)).equals(params.getString("code"))) {
            return answer("100094", null);
        }
        CODES.remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user.getString("userId"));
        JSONObject result = new JSONObject();
        result.put("userId", user.getString("userId"));
        result.put("tokenId", token);
        result.put("nickname", user.getString("nickname"));
        result.put("usertype", user.getString("usertype"));
        result.put("phone", AuthCodec.getMain().encode(phone, AuthCodec.secretKey));
        JSONObject answer = JSON.parseObject(answer("000000", null));
        answer.put("result", result);
        return answer.toJSONString();
    }

    /** plain: the user-centre screens' request, whose answer also carries the level fields at its top (the "me" tab reads those). */
    private static synchronized String userInfo(String userId, boolean plain) {
        JSONObject user = byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        JSONObject vo = new JSONObject();
        for (String key : new String[] {"userId", "account", "nickname", "phone", "email", "usertype", "gender", "city",
                "birthday", "avatar"}) {
            vo.put(key, user.getString(key));
        }
        JSONObject result = new JSONObject();
        for (String key : new String[] {"levelName", "currentLevelValue", "nextlevelName", "nextLevelValue", "tokenCount"}) {
            result.put(key, user.getString(key));
        }
        try {
            int[] tasks = AwardEndpoints.taskCounts(userId);
            result.put("unfinishTaskCount", String.valueOf(tasks[0]));
            result.put("unclaimedTask", String.valueOf(tasks[1]));
            result.put("finishTaskCount", String.valueOf(tasks[2]));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the phone number and e-mail address go encoded, as the login sends them: the login and the user centre decode them
        for (String key : new String[] {"phone", "email"}) {
            vo.put(key, AuthCodec.getMain().encode(user.getString(key), AuthCodec.secretKey));
        }
        result.put("userVO", vo);
        if (user.containsKey("thirdUid")) {
            result.put("thirdUid", user.getString("thirdUid"));
        }
        if (!plain) {
            return answer("000000", result);
        }
        JSONObject both = JSON.parseObject(answer("000000", result));
        both.getJSONObject("result").putAll(result);
        return both.toJSONString();
    }

    /** The user's coin balance (his tokenCount), sent plain. */
    static synchronized String userDetail(StubServer.Request r) throws Exception {
        load();
        JSONObject user = byId(r.param("userId"));
        if (user == null) {
            return "{\"retCode\":\"200001\"}";
        }
        JSONObject result = new JSONObject();
        result.put("coins", user.getString("tokenCount"));
        JSONObject answer = new JSONObject();
        answer.put("retCode", "000000");
        answer.put("result", result);
        return answer.toJSONString();
    }

    /**
     * The home's phone-account card: balance, points and data left (KB) of the DES-encrypted phone
     * number, from the phone accounts of stubs/data/bills/home.json; an unknown number gets rspType 1.
     */
    static String phoneAccount(StubServer.Request r) throws Exception {
        String phone = com.cmcc.wificity.plus.core.utils.des.Des.decrypt(r.param("phone"), com.cmcc.wificity.plus.core.utils.des.Base64.DES_KEY);
        JSONObject account = phone == null ? null
                : JSON.parseObject(StubServer.data("bills/home.json")).getJSONObject("phones").getJSONObject(phone);
        JSONObject answer = new JSONObject();
        if (account == null) {
            answer.put("rspType", "1");
            return answer.toJSONString();
        }
        JSONObject info = account.getJSONObject("userInfo");
        answer.put("rspType", "0");
        answer.put("balance", info.getString("AccountBalance"));
        answer.put("score", info.getString("ScoreBalance"));
        com.alibaba.fastjson.JSONArray flows = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray packages = new com.alibaba.fastjson.JSONArray();
        for (Object o : info.getJSONArray("GPRS_WLAN")) {
            JSONObject plan = (JSONObject) o;
            JSONObject flow = new JSONObject();
            flow.put("type", plan.getString("privtype"));
            flow.put("amount", plan.getString("Remain"));
            flows.add(flow);
            JSONObject pack = new JSONObject();
            pack.put("name", plan.getString("Privname"));
            packages.add(pack);
        }
        answer.put("flowList", flows);
        answer.put("packageList", packages);
        return answer.toJSONString();
    }

    private static synchronized String logout(String token) {
        if (token == null || SESSIONS.remove(token) == null) {
            return answer("203007", null);
        }
        return answer("000000", null);
    }

    /** The user of the session changes the password: the old one must match. */
    private static synchronized String updatePassword(JSONObject params) {
        String userId = SESSIONS.get(params.getString("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        String old = AuthCodec.getMain().decode(params.getString("oldpassword"), AuthCodec.secretKey);
        if (!user.getString("passwordMd5").equalsIgnoreCase(old)) {
            return answer("203002", null);
        }
        user.put("passwordMd5", AuthCodec.getMain().decode(params.getString("newpassword"), AuthCodec.secretKey));
        return answer("000000", null);
    }

    /**
     * Sends a 6-digit code to a phone or mailbox (here: keeps it for {@link #sentCode}). Type 4
     * (password reset) needs an account with that number or address; the other types a free one.
     * A code still unused is not sent again.
     */
    private static synchronized String sendCode(String to, String type) {
        boolean known = byPhoneOrEmail(to) != null;
        if ("4".equals(type) && !known) {
            return answer(to.contains("@") ? "203010" : "203108", null);
        }
        if (!"4".equals(type) && known) {
            return answer("203008", null);
        }
        if (CODES.containsKey(to)) {
            return answer("203015", null);
        }
        CODES.put(to, String.format("%06d", RANDOM.nextInt(1000000)));
        return answer("000000", null);
    }

    /** The code the server sent to this phone number or e-mail address and that is still unused, or null. */
    public static synchronized String sentCode(String to) {
        return CODES.get(to);
    }

    /** The user of the session takes a QQ account (thirdUid) for its sign-in. */
    private static synchronized String bindThird(JSONObject params) {
        String userId = SESSIONS.get(params.getString("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        user.put("thirdUid", params.getString("thirdUid"));
        return answer("000000", null);
    }

    /** The profile fields of the user of tokenId that the request carries (the nickname only when changed). */
    private static synchronized String updatePeople(JSONObject params) {
        String userId = SESSIONS.get(params.getString("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        for (String key : new String[] {"gender", "birthday", "bloodtype", "maritalstatus", "signName", "interests",
                "profession", "nickname"}) {
            if (params.containsKey(key)) {
                user.put(key, params.getString(key));
            }
        }
        return answer("000000", null);
    }

    /** Unbinds the social account thirdUid from the user of tokenId; only the one bound can be. */
    private static synchronized String removeBind(JSONObject params) {
        String userId = SESSIONS.get(params.getString("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        String bound = user.getString("thirdUid");
        if (bound == null || bound.isEmpty() || !bound.equals(params.getString("thirdUid"))) {
            return answer("203010", null);
        }
        user.remove("thirdUid");
        return answer("000000", null);
    }

    /** An avatar upload (fileEntityUpload?userId&tokenId, the picture as the body): kept as the user's picture. */
    static synchronized String uploadAvatar(StubServer.Request r) throws Exception {
        load();
        String userId = SESSIONS.get(r.param("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        JSONObject answer = new JSONObject();
        if (user == null || !userId.equals(r.param("userId")) || r.body == null || r.body.length == 0) {
            answer.put("retCode", user == null ? "200001" : "100001");
            answer.put("message", user == null ? "请先登录" : "没有图片");
            return answer.toJSONString();
        }
        AVATARS.put(userId, r.body);
        user.put("avatar", "/flycityclient/imgupload/" + userId);
        answer.put("retCode", "000000");
        answer.put("message", "上传成功");
        return answer.toJSONString();
    }

    /** Adds coins to the user's tokenCount (a task's reward received). */
    static void addCoins(String userId, int coins) {
        JSONObject user = byId(userId);
        if (user != null) {
            user.put("tokenCount", String.valueOf(user.getIntValue("tokenCount") + coins));
        }
    }

    /** A user's picture (imgupload/<userId>.jpg) as the upload posted it; none uploaded: 404. */
    static synchronized byte[] avatar(StubServer.Request r) {
        return AVATARS.get(r.path.substring(r.path.lastIndexOf('/') + 1).replace(".jpg", ""));
    }

    /** The pictures uploaded, by userId. */
    static final Map<String, byte[]> AVATARS = new HashMap<>();

    /** Free when no user has this phone number, e-mail address or account name. */
    private static synchronized String checkAccount(String account) {
        if (byPhoneOrEmail(account) != null || USERS.containsKey(account)) {
            return answer(account.contains("@") ? "203009" : "203008", null);
        }
        return answer("000000", null);
    }

    /**
     * Registers a phone number with the code sent to it, or an e-mail address (usable at once:
     * no activation mail here); the account is the number or address, the password comes MD5-hexed. The answer
     * opens a session, its tokenId and userId sent plain.
     */
    private static synchronized String createCustomer(JSONObject params) {
        boolean mail = params.containsKey("email");
        String phone = AuthCodec.getMain().decode(params.getString(mail ? "email" : "phone"), AuthCodec.secretKey);
        if (byPhoneOrEmail(phone) != null || USERS.containsKey(phone)) {
            return answer(mail ? "203009" : "203008", null);
        }
        if (!mail) {
            String code = CODES.get(phone);
            if (code == null || !code.equals(params.getString("code"))) {
                return answer("100094", null);
            }
            CODES.remove(phone);
        }
        JSONObject user = addUser(phone, AuthCodec.getMain().decode(params.getString("password"), AuthCodec.secretKey));
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user.getString("userId"));
        JSONObject answer = JSON.parseObject(answer("000000", null));
        JSONObject result = new JSONObject();
        result.put("tokenId", token);
        result.put("userId", user.getString("userId"));
        answer.put("result", result);
        return answer.toJSONString();
    }

    /** A new password for the account of phoneoremail, with the code sent to it. */
    private static synchronized String setPassword(JSONObject params) throws Exception {
        load();
        String to = AuthCodec.getMain().decode(params.getString("phoneoremail"), AuthCodec.secretKey);
        JSONObject user = byPhoneOrEmail(to);
        if (user == null) {
            return answer("200001", null);
        }
        String code = CODES.get(to);
        if (code == null || !code.equals(params.getString("code"))) {
            return answer("100094", null);
        }
        CODES.remove(to);
        user.put("passwordMd5", AuthCodec.getMain().decode(params.getString("newpassword"), AuthCodec.secretKey));
        return answer("000000", null);
    }

    /**
     * The user of the session takes a new e-mail address, phone number (with the code sent to it)
     * or account name; one another user has is refused.
     */
    private static synchronized String bind(String method, JSONObject params) {
        String userId = SESSIONS.get(params.getString("tokenId"));
        JSONObject user = userId == null ? null : byId(userId);
        if (user == null) {
            return answer("200001", null);
        }
        String field = method.equals("account.updateEmail") ? "email" : method.equals("account.updatePhone") ? "phone" : "account";
        String value = AuthCodec.getMain().decode(params.getString(field), AuthCodec.secretKey);
        if (field.equals("phone") && !String.valueOf(CODES.get(value)).equals(params.getString("code"))) {
            return answer("100094", null);
        }
        for (JSONObject other : USERS.values()) {
            if (other != user && value.equals(other.getString(field))) {
                return answer(field.equals("email") ? "203009" : field.equals("phone") ? "203008" : "203001", null);
            }
        }
        CODES.remove(value);
        if (field.equals("account")) {
            USERS.remove(user.getString("account"));
            USERS.put(value, user);
        }
        user.put(field, value);
        return answer("000000", null);
    }

    private static synchronized JSONObject byField(String field, String value) {
        for (JSONObject user : USERS.values()) {
            if (value != null && value.equals(user.getString(field))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject byPhoneOrEmail(String to) {
        for (JSONObject user : USERS.values()) {
            if (to.equals(user.getString("phone")) || to.equals(user.getString("email"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject byId(String userId) {
        for (JSONObject user : USERS.values()) {
            if (user.getString("userId").equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The levels or the task rules of stubs/data/account/rules.json, sent plain as {"result":{"list":[...]}}. */
    private static String plainList(String which) throws Exception {
        JSONObject result = new JSONObject();
        result.put("list", JSON.parseObject(StubServer.data("account/rules.json")).getJSONArray(which));
        JSONObject answer = new JSONObject();
        answer.put("retCode", "000000");
        answer.put("result", result);
        return answer.toJSONString();
    }

    /** retCode and message; a result is sent as {"result": its encrypted JSON}. */
    private static String answer(String code, JSONObject result) {
        JSONObject answer = new JSONObject();
        answer.put("retCode", code);
        answer.put("message", "000000".equals(code) ? "成功" : code);
        if (result != null) {
            JSONObject wrapped = new JSONObject();
            wrapped.put("result", ResultDecryptor.encrypt(result.toJSONString()));
            answer.put("result", wrapped);
        }
        return answer.toJSONString();
    }

    static synchronized String bindDevice(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        DEVICES.put(body.getString("deviceid"), body.getString("mobile"));
        return "{\"retCode\":\"0\",\"message\":\"bound\"}";
    }

    static synchronized String unbindDevice(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        boolean bound = DEVICES.remove(body.getString("deviceid")) != null;
        return "{\"retCode\":\"" + (bound ? "0" : "1") + "\",\"message\":\"" + (bound ? "unbound" : "not bound") + "\"}";
    }

    /** The settings' push switch: flag is the state the device shows, which the server turns over. */
    static synchronized String switchPush(StubServer.Request r) {
        JSONObject body = JSON.parseObject(r.bodyText()).getJSONObject("body");
        String device = body.getString("deviceid");
        if (device == null || device.isEmpty()) {
            return "{\"retCode\":\"1\",\"message\":\"no device\"}";
        }
        PUSH.put(device, "1".equals(body.getString("flag")) ? "0" : "1");
        return "{\"retCode\":\"0\",\"message\":\"push " + ("1".equals(PUSH.get(device)) ? "on" : "off") + "\"}";
    }

    /** The app ids the user keeps as favourites (stubs/data/account/collects.json), comma-separated. */
    static String collects(StubServer.Request r) throws Exception {
        com.alibaba.fastjson.JSONArray apps = JSON.parseObject(StubServer.data("account/collects.json")).getJSONArray(r.param("userId"));
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "0");
        answer.put("resultMsg", "成功");
        answer.put("appId", apps == null ? "" : String.join(",", apps.toJavaList(String.class)));
        return answer.toJSONString();
    }
}
