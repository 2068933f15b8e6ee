// Stand-in for the program's backend: the car services' endpoints (parcel tracking, city parking,
// the violation business's base view, its DES service proxy on :8899), answered from stubs/data/car and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CarEndpoints {

    /** Each phone's collected lots, "areaid:name" joined by commas, as setCollectCarport stored them. */
    static final Map<String, String> COLLECTS = new ConcurrentHashMap<>();

    private static final String TCW = "/Cqtcwjk/tcw/";

    /** The key the violation screens' code gives DesBase64Tool for the :8899 proxy. */
    private static final String COS_KEY = "YOUR_KEY";

    /** The key the violation history manager gives DesBase64Tool. */
    private static final String HISTORY_KEY = "DES_KEY_PLACEHOLDER";

    /** The year the violation bills cover (the bill screen's title names it). */
    private static final String BILL_YEAR = "2014";

    /** The key the handling-window managers give DesBase64Tool. */
    private static final String WINDOW_KEY = "YOUR_DES_KEY";

    private CarEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (CarEndpoints.class) {
            COLLECTS.clear();
            ORDERS.clear();
            ordersRead = false;
            KEPT.clear();
            SEQ.set(0);
        }
        StubServer.route(80, "/", CarEndpoints::express);
        StubServer.route(9000, TCW + "getRegionAction.action", r -> ok(parking().getJSONArray("regions")));
        StubServer.route(9000, TCW + "getCarportByAreaAction.action", CarEndpoints::lotsByArea);
        StubServer.route(9000, TCW + "getCarportByNameAction.action", CarEndpoints::lotsByName);
        StubServer.route(9000, TCW + "searchCarportsByAreaAndNamesAction.action", CarEndpoints::lotsByAreaAndNames);
        StubServer.route(9000, TCW + "getCarportByDistanceAction.action", CarEndpoints::lotsNearby);
        StubServer.route(9000, TCW + "getCollectCarport.action", CarEndpoints::collected);
        StubServer.route(9000, TCW + "setCollectCarport.action", CarEndpoints::setCollected);
        // These two addresses serve the life services too: what the car services do not answer goes to them.
        StubServer.route(8080, "/cqflyingCityHTTPServer/searchAction!search.action", r -> {
            String answer = search(r);
            return answer != null ? answer : LifeEndpoints.areaSearch(r);
        });
        StubServer.route(8899, "/cos/service/proxy", CarEndpoints::cosProxy);
        StubServer.route(8080, "/cqflyingCityHTTPServer/externalAction!external.action", r -> {
            String answer = external(r);
            return answer != null ? answer : LifeEndpoints.postcode(r);
        });
        StubServer.route(8080, "/cityHTTPServer/externalAction!external.action", CarEndpoints::external);
        StubServer.route(8080, "/server/externalAction!external.action", CarEndpoints::external);
        StubServer.route(8080, "/appserver/externalAction!external.action", CarEndpoints::external);
    }

    /** The track of parcel nu of company com; errCode 7 for an unknown company, 1 for an unknown number. */
    static String express(StubServer.Request r) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("mailNo", r.param("nu"));
        answer.put("expSpellName", r.param("com"));
        boolean knownCompany = false;
        for (Object o : JSON.parseArray(StubServer.data("car/express.json"))) {
            JSONObject parcel = (JSONObject) o;
            if (!parcel.getString("com").equals(r.param("com"))) {
                continue;
            }
            knownCompany = true;
            if (parcel.getString("nu").equals(r.param("nu"))) {
                answer.put("status", 1);
                answer.put("errCode", 0);
                answer.put("message", "");
                answer.put("expTextName", parcel.getString("expTextName"));
                answer.put("data", parcel.getJSONArray("data"));
                return answer.toJSONString();
            }
        }
        answer.put("status", 0);
        answer.put("errCode", knownCompany ? 1 : 7);
        answer.put("message", knownCompany ? "单号不存在" : "快递公司错误");
        answer.put("data", new JSONArray());
        return answer.toJSONString();
    }

    static String lotsByArea(StubServer.Request r) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject lot : lots()) {
            if (lot.getString("area").equals(r.param("areaId"))) {
                found.add(lot);
            }
        }
        return ok(found);
    }

    static String lotsByName(StubServer.Request r) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject lot : lots()) {
            if (!r.param("name").isEmpty() && lot.getString("name").contains(r.param("name"))) {
                found.add(lot);
            }
        }
        return ok(found);
    }

    /** The lots named by "areaid:name" pairs, in the order asked. */
    static String lotsByAreaAndNames(StubServer.Request r) throws Exception {
        JSONArray found = new JSONArray();
        for (String pair : r.param("areaAndNames").split(",")) {
            for (JSONObject lot : lots()) {
                if (pair.equals(lot.getString("area") + ":" + lot.getString("name"))) {
                    found.add(lot);
                }
            }
        }
        return ok(found);
    }

    /** The lots with a position within distance metres of lng/lat, each with its distance ("distatce"). */
    static String lotsNearby(StubServer.Request r) throws Exception {
        double lng = Double.parseDouble(r.param("lng"));
        double lat = Double.parseDouble(r.param("lat"));
        int max = Integer.parseInt(r.param("distance"));
        JSONArray found = new JSONArray();
        for (JSONObject lot : lots()) {
            String[] gps = lot.getString("gps").split(",");
            if (gps.length < 2) {
                continue;
            }
            int d = (int) metres(lat, lng, Double.parseDouble(gps[1]), Double.parseDouble(gps[0]));
            if (d <= max) {
                lot.put("distatce", d);
                found.add(lot);
            }
        }
        return ok(found);
    }

    static String collected(StubServer.Request r) throws Exception {
        return lotsByAreaAndNames(new StubServer.Request(r.port, r.method, r.path,
                Map.of("areaAndNames", COLLECTS.getOrDefault(r.param("phone"), "")), r.body));
    }

    static String setCollected(StubServer.Request r) {
        JSONObject answer = new JSONObject();
        if (r.param("phone").isEmpty()) {
            answer.put("status", "0");
            answer.put("message", "请先登录");
        } else {
            COLLECTS.put(r.param("phone"), r.param("carports"));
            answer.put("status", "1");
            answer.put("message", "");
        }
        return answer.toJSONString();
    }

    /** searchAction: the rows of the view named viewName (here the violation business's base view). */
    static String search(StubServer.Request r) throws Exception {
        if ("keep_violation_base".equals(r.param("viewName"))) {
            return StubServer.data("car/violation_base.json");
        }
        return null;
    }

    /**
     * The violation business's external actions, by methodName: the handling-window categories under a
     * parent, the windows of a category, the windows within distance metres of longitude/latitude
     * (nearest first). Answers are {"result": {"list": ...}} encrypted with the windows' key.
     */
    static String external(StubServer.Request r) throws Exception {
        Map<String, String> p = new java.util.HashMap<>(r.params);
        for (String pair : r.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.putIfAbsent(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject data = JSON.parseObject(StubServer.data("car/windows.json"));
        JSONArray list = new JSONArray();
        String method = p.getOrDefault("methodName", "");
        if ("getHisWeizhang".equals(method) || "getBill".equals(method) || "getBillAll".equals(method)) {
            return carRecords(method, p);
        }
        if ("getCarInfo_des".equals(method)) {
            return carInfo(p);
        }
        if ("isDataCorrect".equals(method) || "keepViolationInfo".equals(method)) {
            return keep(method, p);
        }
        if ("wzOrderForZGD".equals(method) && "02".equals(p.get("ReqType"))) {
            return zgdCancel(p);
        }
        if ("wzOrderForActive".equals(method) || "wzOrderToBoss".equals(method) || "wzOrderForZGD".equals(method)) {
            return order(p);
        }
        if ("getWzList".equals(method) || "getViolationInfoInTime".equals(method)) {
            return keptList(p, "getViolationInfoInTime".equals(method));
        }
        if ("modyViolationInfo".equals(method) || "delViolationInfo".equals(method) || "wzSortOrder".equals(method)) {
            return manage(method, p);
        }
        if ("getWeiZhangList_des".equals(method)) {
            return licenceCheck(p);
        }
        if ("wzIsOrder".equals(method)) {
            return orderAnswer(orders().contains(p.getOrDefault("phone", "")), "");
        }
        if ("getActive".equals(method)) {
            return StubServer.data("car/book_status.json");
        }
        if ("queryCateory".equals(method)) {
            for (JSONObject c : data.getJSONArray("categories").toJavaList(JSONObject.class)) {
                if (c.getString("parentId").equals(p.get("parentId"))) {
                    list.add(c);
                }
            }
        } else if ("queryContent".equals(method)) {
            for (JSONObject c : data.getJSONArray("contents").toJavaList(JSONObject.class)) {
                if (c.getString("categoryId").equals(p.get("categoryId"))) {
                    list.add(c);
                }
            }
        } else if ("getContentNear".equals(method)) {
            double lng = Double.parseDouble(p.get("longitude")), lat = Double.parseDouble(p.get("latitude"));
            for (JSONObject c : data.getJSONArray("contents").toJavaList(JSONObject.class)) {
                int d = (int) metres(lat, lng, c.getDoubleValue("latitude"), c.getDoubleValue("longitude"));
                if (d <= Integer.parseInt(p.get("distance"))) {
                    c.put("distance", String.valueOf(d));
                    list.add(c);
                }
            }
            list.sort((a, b) -> Integer.parseInt(((JSONObject) a).getString("distance"))
                    - Integer.parseInt(((JSONObject) b).getString("distance")));
        } else {
            return null;
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /** The phones with an SMS reminder or free trial, from car/orders.json and the orders made since. */
    static final java.util.Set<String> ORDERS = ConcurrentHashMap.newKeySet();
    private static boolean ordersRead;

    /**
     * The SMS reminder orders: request type 01 orders, 02 cancels. "suc" is 0 when done, 1 when there
     * is no order to cancel (the answer read by ResultHeadManager, encrypted with the windows' key).
     */
    static String order(Map<String, String> p) throws Exception {
        String type = p.getOrDefault("ReqType", p.getOrDefault("reqType", ""));
        String phone = p.containsKey("MobNum") ? com.cmcc.wificity.plus.core.utils.des.Des.decrypt(p.get("MobNum").replace(' ', '+'),
                com.cmcc.wificity.plus.core.utils.des.Base64.key) : p.getOrDefault("phone", "");
        boolean done = "02".equals(type) ? orders().remove(phone) : "01".equals(type) && !phone.isEmpty() && (orders().add(phone) || true);
        return orderAnswer(!done, done ? "" : "没有可取消的订购");
    }

    static synchronized java.util.Set<String> orders() throws Exception {
        if (!ordersRead) {
            ordersRead = true;
            ORDERS.addAll(JSON.parseObject(StubServer.data("car/orders.json")).getJSONArray("ordered").toJavaList(String.class));
        }
        return ORDERS;
    }

    /** {"result": {"object": {"suc", "msg"}}}, encrypted with the windows' key. */
    static String orderAnswer(boolean one, String msg) {
        JSONObject object = new JSONObject();
        object.put("suc", one ? "1" : "0");
        object.put("msg", msg);
        JSONObject result = new JSONObject();
        result.put("object", object);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /**
     * A car's violations by year (getHisWeizhang, encrypted with the history key), its bill of the
     * bill year (getBill: counts, points and fines summed, each ranked as the share of cars with less,
     * the kinds with their shares, the places with the car's count there and the cars caught there) or the bills of all a user's cars (getBillAll).
     * Plate numbers and user ids arrive encrypted with the client's key.
     */
    static String carRecords(String method, Map<String, String> p) throws Exception {
        JSONArray cars = JSON.parseObject(StubServer.data("car/violations.json")).getJSONArray("cars");
        JSONObject answer = new JSONObject();
        if ("getHisWeizhang".equals(method)) {
            java.util.TreeMap<String, JSONObject> years = new java.util.TreeMap<>();
            for (JSONObject car : cars.toJavaList(JSONObject.class)) {
                if (!car.getString("platenumber").equals(p.get("platenumber")) || !car.getString("code").equals(p.get("code"))) {
                    continue;
                }
                for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
                    JSONObject year = years.computeIfAbsent(v.getString("wfsj").substring(0, 4), y -> {
                        JSONObject o = new JSONObject();
                        o.put("year", y);
                        o.put("wzList", new JSONArray());
                        return o;
                    });
                    year.getJSONArray("wzList").add(v);
                }
            }
            JSONObject result = new JSONObject();
            result.put("list", new JSONArray(new java.util.ArrayList<Object>(years.values())));
            answer.put("result", result);
            return DesBase64Tool.encryptWithKey(answer.toJSONString(), HISTORY_KEY);
        }
        String key = com.cmcc.wificity.plus.core.utils.des.Base64.key;
        JSONArray info = new JSONArray();
        for (JSONObject car : cars.toJavaList(JSONObject.class)) {
            if ("getBill".equals(method) ? car.getString("platenumber").equals(DesBase64Tool.decrypt(p.get("platenumber"), key))
                    : car.getString("userId").equals(DesBase64Tool.decrypt(p.get("userId"), key))) {
                info.add(bill(car, cars));
            }
        }
        answer.put("isdisplay", info.isEmpty() ? "0" : "1");
        answer.put("info", info);
        return answer.toJSONString();
    }

    /** Sums of one car's violations in the bill year: count, points (jfz), fines (fkje). */
    /**
     * getCarInfo_des: the car of plate hphm (encrypted with the client's key) and type hpzl: its violations,
     * the unpaid points and fines, the car's own record (object: brand clpp1, first registration ccdjrq, inspection
     * valid until yxqz, insurance end bxzzrq, compulsory scrapping qzbfqz, with its plate and type), the bill year's
     * count, points and fines with the share of cars with fewer
     * (wzper), and the days of that year after its last violation with the share of cars with fewer such
     * days (per); hdstatus "1", its hdname and android (the forum topic its link opens: "∮∮"-separated, package,
     * class and the topic's JSON in the 4th to 6th parts) when one of its violation spots is discussed (discussions). Encrypted
     * with the windows' key; returnCode "0", or the message the car list shows when no car matches plate, type and
     * identification code (clsbdh).
     */
    static String carInfo(Map<String, String> p) throws Exception {
        JSONObject all = JSON.parseObject(StubServer.data("car/violations.json"));
        JSONArray cars = all.getJSONArray("cars");
        String plate = DesBase64Tool.decrypt(p.get("hphm"), com.cmcc.wificity.plus.core.utils.des.Base64.key);
        JSONObject answer = new JSONObject();
        answer.put("returnCode", "未查询到该车辆的信息，请核对后再查询");
        for (JSONObject car : cars.toJavaList(JSONObject.class)) {
            if (!car.getString("platenumber").equals(plate) || !car.getString("carType").equals(p.get("hpzl"))
                    || !car.getString("code").equals(p.get("clsbdh"))) {
                continue;
            }
            int[] own = sums(car);
            int days = clearDays(car);
            double fewer = 0, shorter = 0;
            int kf = 0, fk = 0;
            for (JSONObject other : cars.toJavaList(JSONObject.class)) {
                fewer += sums(other)[0] < own[0] ? 1.0 / cars.size() : 0;
                shorter += clearDays(other) < days ? 1.0 / cars.size() : 0;
            }
            for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
                if ("0".equals(v.getString("jkbz"))) {
                    kf += v.getIntValue("jfz");
                    fk += v.getIntValue("fkje");
                }
            }
            JSONObject result = new JSONObject();
            result.put("totalResults", String.valueOf(car.getJSONArray("violations").size()));
            result.put("dealStat", new JSONObject().fluentPut("kf", String.valueOf(kf)).fluentPut("fk", String.valueOf(fk)));
            result.put("viostat", new JSONObject().fluentPut("wzCount", String.valueOf(own[0])).fluentPut("wzDegree", String.valueOf(own[1]))
                    .fluentPut("wzMoney", String.valueOf(own[2])).fluentPut("wzper", String.format("%.4f", fewer)));
            result.put("datestat", new JSONObject().fluentPut("curYear", BILL_YEAR).fluentPut("dateCount", String.valueOf(days))
                    .fluentPut("per", String.format("%.4f", shorter)));
            result.put("list", car.getJSONArray("violations"));
            result.put("object", new JSONObject().fluentPut("hphm", plate).fluentPut("hpzl", car.getString("carType")).fluentPut("clpp1", car.getString("clpp1"))
                    .fluentPut("ccdjrq", car.getString("ccdjrq")).fluentPut("yxqz", car.getString("yxqz")).fluentPut("bxzzrq", car.getString("bxzzrq"))
                    .fluentPut("qzbfqz", car.getString("qzbfqz")));
            result.put("hdstatus", "0");
            for (JSONObject spot : all.getJSONArray("discussions").toJavaList(JSONObject.class)) {
                for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
                    if (spot.getString("wfdd").equals(v.getString("wfdd"))) {
                        result.put("hdstatus", "1");
                        result.put("hdname", spot.getString("hdname"));
                        result.put("android", spot.getString("android"));
                    }
                }
            }
            answer.put("returnCode", "0");
            answer.put("result", result);
        }
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /**
     * isDataCorrect: "0" when a car (type 1: carType, plate, code) or a driver's licence (type 2: file
     * number, licence number's end) of the data matches, "-2" when not. keepViolationInfo (plate encrypted
     * with the client's key): adds it to the user's, "1" when it is there already, "2" past five, "-2" when it
     * matches nothing, else "0". Answers as the status screens read them, encrypted with the windows' key.
     */
    static String keep(String method, Map<String, String> p) throws Exception {
        String plate = p.getOrDefault("plateNumber", "");
        if ("keepViolationInfo".equals(method)) {
            plate = com.cmcc.wificity.plus.core.utils.des.Des.decrypt(plate, com.cmcc.wificity.plus.core.utils.des.Base64.key);
        }
        boolean known = false;
        if ("1".equals(p.get("type"))) {
            for (JSONObject car : JSON.parseObject(StubServer.data("car/violations.json")).getJSONArray("cars").toJavaList(JSONObject.class)) {
                known |= car.getString("platenumber").equals(plate) && car.getString("carType").equals(p.get("carType"))
                        && car.getString("code").equals(p.get("code"));
            }
        } else {
            for (JSONObject driver : JSON.parseArray(StubServer.data("car/drivers.json")).toJavaList(JSONObject.class)) {
                known |= plate != null && plate.equals(driver.getString("dabh")) && driver.getString("jszh").endsWith(p.getOrDefault("code", "-"));
            }
        }
        String result = known ? "0" : "-2";
        if ("keepViolationInfo".equals(method) && known) {
            java.util.List<JSONObject> mine = kept(p.get("userId"), p.get("type"));
            result = find(mine, "plateNumber", plate) != null ? "1" : mine.size() >= 5 ? "2" : "0";
            if ("0".equals(result)) {
                KEPT.get(p.get("userId")).add(new JSONObject().fluentPut("type", p.get("type")).fluentPut("plateNumber", plate)
                        .fluentPut("carType", p.get("carType")).fluentPut("code", p.get("code")).fluentPut("anotherName", p.get("anotherName"))
                        .fluentPut("seq", String.valueOf(SEQ.incrementAndGet())).fluentPut("status", "2"));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("returnCode", "000000");
        answer.put("result", new JSONObject().fluentPut("result", result).fluentPut("suc", "0".equals(result) ? "1" : "0"));
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /**
     * getWzList: the user's kept cars (type 1, with their violations counted) or licences (type 2, with
     * the points of the bill year and the driver's name and ID card), in the user's order.
     * getViolationInfoInTime queries them now: the same list, each stamped with the time of the query.
     */
    static String keptList(Map<String, String> p, boolean now) throws Exception {
        JSONArray list = new JSONArray();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (JSONObject kept : kept(p.getOrDefault("userId", ""), p.get("type"))) {
            if (now) {
                kept.put("queryTime", time);
            }
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(kept)).fluentPut("counts", "0");
            for (JSONObject car : JSON.parseObject(StubServer.data("car/violations.json")).getJSONArray("cars").toJavaList(JSONObject.class)) {
                if ("1".equals(kept.getString("type")) && car.getString("platenumber").equals(kept.getString("plateNumber"))) {
                    row.put("counts", String.valueOf(car.getJSONArray("violations").size()));
                }
            }
            for (JSONObject driver : JSON.parseArray(StubServer.data("car/drivers.json")).toJavaList(JSONObject.class)) {
                if ("2".equals(kept.getString("type")) && driver.getString("dabh").equals(kept.getString("plateNumber"))) {
                    int points = 0;
                    for (JSONObject rec : driver.getJSONArray("records").toJavaList(JSONObject.class)) {
                        points += rec.getString("wfsj").startsWith(BILL_YEAR) ? rec.getIntValue("jfz") : 0;
                    }
                    row.fluentPut("counts", String.valueOf(points)).fluentPut("xm", driver.getString("xm")).fluentPut("idcard", driver.getString("idcard"));
                }
            }
            list.add(row);
        }
        JSONObject answer = new JSONObject();
        answer.put("returnCode", "000000");
        answer.put("result", new JSONObject().fluentPut("list", list));
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /**
     * The user's kept cars or licences: modyViolationInfo changes the one of seq (plate encrypted with the
     * client's key), delViolationInfo removes it, wzSortOrder puts them in the order of sortId
     * ("seq@place,..."). "result" 0 when done, -1 when the user keeps no such seq.
     */
    static String manage(String method, Map<String, String> p) throws Exception {
        java.util.List<JSONObject> mine = kept(p.getOrDefault("userId", ""), p.get("type"));
        boolean done;
        if ("wzSortOrder".equals(method)) {
            Map<String, Integer> place = new java.util.HashMap<>();
            for (String pair : p.getOrDefault("sortId", "").split(",")) {
                String[] seqAt = pair.split("@");
                place.put(seqAt[0], seqAt.length > 1 ? Integer.parseInt(seqAt[1]) : Integer.MAX_VALUE);
            }
            done = place.keySet().containsAll(seqs(mine)) && seqs(mine).size() == place.size();
            if (done) {
                java.util.List<JSONObject> sorted = new java.util.ArrayList<>(mine);
                sorted.sort(java.util.Comparator.comparing(o -> place.get(o.getString("seq"))));
                KEPT.get(p.getOrDefault("userId", "")).removeAll(mine);
                KEPT.get(p.getOrDefault("userId", "")).addAll(sorted);
            }
        } else {
            JSONObject row = find(mine, "seq", p.get("seq"));
            done = row != null;
            if (row != null && "delViolationInfo".equals(method)) {
                KEPT.get(p.getOrDefault("userId", "")).remove(row);
            } else if (row != null) {
                row.fluentPut("plateNumber", com.cmcc.wificity.plus.core.utils.des.Des.decrypt(p.get("plateNumber"), com.cmcc.wificity.plus.core.utils.des.Base64.key))
                        .fluentPut("carType", p.get("carType")).fluentPut("code", p.get("code")).fluentPut("anotherName", p.get("anotherName"));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("returnCode", "000000");
        answer.put("result", new JSONObject().fluentPut("result", done ? "0" : "-1").fluentPut("suc", done ? "1" : "0"));
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /**
     * getWeiZhangList_des: whether a driver's licence of file number dabh (encrypted with the client's
     * key) ends in sfyz: "result" 1 when it does, 0 when not.
     */
    static String licenceCheck(Map<String, String> p) throws Exception {
        String dabh = DesBase64Tool.decrypt(p.getOrDefault("dabh", "").replace(' ', '+'), com.cmcc.wificity.plus.core.utils.des.Base64.key);
        boolean known = false;
        for (JSONObject driver : JSON.parseArray(StubServer.data("car/drivers.json")).toJavaList(JSONObject.class)) {
            known |= driver.getString("dabh").equals(dabh) && !p.getOrDefault("sfyz", "").isEmpty()
                    && driver.getString("jszh").toUpperCase().endsWith(p.get("sfyz"));
        }
        JSONObject answer = new JSONObject();
        answer.put("returnCode", "000000");
        answer.put("result", new JSONObject().fluentPut("result", known ? "1" : "0"));
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), WINDOW_KEY);
    }

    /** wzOrderForZGD with request type 02 (cancel): {"RESULT": "0"} when the phone had an order, else "1", plain JSON. */
    static String zgdCancel(Map<String, String> p) throws Exception {
        String phone = com.cmcc.wificity.plus.core.utils.des.Des.decrypt(p.getOrDefault("MobNum", "").replace(' ', '+'),
                com.cmcc.wificity.plus.core.utils.des.Base64.key);
        boolean done = phone != null && orders().remove(phone);
        return new JSONObject().fluentPut("RESULT", done ? "0" : "1").fluentPut("RESDESC", done ? "" : "没有可取消的订购").toJSONString();
    }

    /** The user's kept rows of type, in the user's order (a copy; KEPT holds the rows themselves). */
    static java.util.List<JSONObject> kept(String userId, String type) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject row : KEPT.computeIfAbsent(userId, u -> new java.util.concurrent.CopyOnWriteArrayList<>())) {
            if (row.getString("type").equals(type)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JSONObject find(java.util.List<JSONObject> rows, String field, String value) {
        for (JSONObject row : rows) {
            if (row.getString(field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static java.util.Set<String> seqs(java.util.List<JSONObject> rows) {
        java.util.Set<String> out = new java.util.HashSet<>();
        for (JSONObject row : rows) {
            out.add(row.getString("seq"));
        }
        return out;
    }

    /** Each user's kept cars and licences, as keepViolationInfo stored them, in the user's order. */
    static final Map<String, java.util.List<JSONObject>> KEPT = new ConcurrentHashMap<>();

    private static final java.util.concurrent.atomic.AtomicInteger SEQ = new java.util.concurrent.atomic.AtomicInteger();

    /** The days of the bill year after the car's last violation in it (the whole year without one). */
    private static int clearDays(JSONObject car) {
        java.time.LocalDate end = java.time.LocalDate.of(Integer.parseInt(BILL_YEAR), 12, 31), last = null;
        for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
            java.time.LocalDate day = java.time.LocalDate.parse(v.getString("wfsj").substring(0, 10));
            if (day.getYear() == end.getYear() && (last == null || day.isAfter(last))) {
                last = day;
            }
        }
        return last == null ? end.getDayOfYear() : (int) java.time.temporal.ChronoUnit.DAYS.between(last, end);
    }

    private static int[] sums(JSONObject car) {
        int[] s = new int[3];
        for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
            if (v.getString("wfsj").startsWith(BILL_YEAR)) {
                s[0]++;
                s[1] += v.getIntValue("jfz");
                s[2] += v.getIntValue("fkje");
            }
        }
        return s;
    }

    private static JSONObject bill(JSONObject car, JSONArray cars) {
        int[] own = sums(car);
        double[] less = new double[3];
        for (JSONObject other : cars.toJavaList(JSONObject.class)) {
            int[] s = sums(other);
            for (int i = 0; i < 3; i++) {
                less[i] += s[i] < own[i] ? 1.0 / cars.size() : 0;
            }
        }
        JSONObject bs = new JSONObject();
        String[] names = {"cs", "jf", "fk"};
        for (int i = 0; i < 3; i++) {
            bs.put(names[i], String.valueOf(own[i]));
            bs.put(names[i] + "pm", String.valueOf(less[i]));
        }
        Map<String, Integer> kinds = new java.util.LinkedHashMap<>(), places = new java.util.LinkedHashMap<>();
        for (JSONObject v : car.getJSONArray("violations").toJavaList(JSONObject.class)) {
            if (v.getString("wfsj").startsWith(BILL_YEAR)) {
                kinds.merge(v.getString("wfxwmc"), 1, Integer::sum);
                places.merge(v.getString("wfdd"), 1, Integer::sum);
            }
        }
        JSONObject b = new JSONObject();
        b.put("platenumber", car.getString("platenumber"));
        b.put("carType", car.getString("carType"));
        b.put("code", car.getString("code"));
        b.put("hasAction", own[0] > 0 ? "Y" : "N");
        b.put("wzbs", bs);
        b.put("wzac", shares(kinds, own[0]));
        b.put("wzacDesc", new JSONArray(new java.util.ArrayList<Object>(kinds.keySet())));
        JSONArray wzld = new JSONArray();
        for (Map.Entry<String, Integer> e : places.entrySet()) {
            int owners = 0;
            for (JSONObject other : cars.toJavaList(JSONObject.class)) {
                for (JSONObject v : other.getJSONArray("violations").toJavaList(JSONObject.class)) {
                    if (v.getString("wfsj").startsWith(BILL_YEAR) && v.getString("wfdd").equals(e.getKey())) {
                        owners++;
                        break;
                    }
                }
            }
            wzld.add(e.getKey() + "####" + e.getValue() + "####" + owners);
        }
        b.put("wzld", wzld);
        b.put("wzldDesc", new JSONArray(new java.util.ArrayList<Object>(places.keySet())));
        return b;
    }

    /** "name####share" for each name, share = its count / total. */
    private static JSONArray shares(Map<String, Integer> counts, int total) {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            out.add(e.getKey() + "####" + ((double) e.getValue() / total));
        }
        return out;
    }

    /**
     * The DES-wrapped service proxy of the violation screens: {serviceName, params} in, {result} out, same key;
     * the licence manager's list (cos_query_list) and delete (cos_del_veh) of the user's kept licences.
     */
    static String cosProxy(StubServer.Request r) throws Exception {
        String key = COS_KEY;
        JSONObject call = call(r.bodyText(), key);
        if (call == null) {
            // the licence screens sign with the windows' key
            key = WINDOW_KEY;
            call = call(r.bodyText(), key);
        }
        if (call == null) {
            // the licence manager signs with the history key and reads the answers with the windows' key
            call = call(r.bodyText(), HISTORY_KEY);
            Map<String, String> params = new java.util.HashMap<>();
            if (call != null && call.getJSONObject("params") != null) {
                call.getJSONObject("params").forEach((k, v) -> params.put(k, String.valueOf(v)));
            }
            if (call != null && "cos_query_list".equals(call.getString("serviceName"))) {
                return keptList(params, false);
            }
            if (call != null && "cos_del_veh".equals(call.getString("serviceName"))) {
                return manage("delViolationInfo", params);
            }
        }
        JSONObject result;
        JSONObject answer = new JSONObject();
        if (call == null) {
            return null;
        } else if ("cos_get_section_stat".equals(call.getString("serviceName"))) {
            result = sectionStat(call.getJSONObject("params"));
        } else if ("cos_drv_info".equals(call.getString("serviceName"))) {
            result = driverInfo(call.getJSONObject("params"));
            answer.put("returnCode", result != null ? "000000" : "100001");
        } else {
            return null;
        }
        answer.put("result", result);
        return DesBase64Tool.encryptWithKey(answer.toJSONString(), key);
    }

    /** The call in body when it is JSON under key, else null. */
    private static JSONObject call(String body, String key) {
        try {
            return JSON.parseObject(DesBase64Tool.decrypt(body, key));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * cos_drv_info: the violations of the driver of name xm and ID card clsbdh, the count still to be
     * handled (dealCnt) and the points of the bill year (yearKf); null for an unknown driver.
     */
    static JSONObject driverInfo(JSONObject params) throws Exception {
        for (JSONObject driver : JSON.parseArray(StubServer.data("car/drivers.json")).toJavaList(JSONObject.class)) {
            if (!driver.getString("xm").equals(params.getString("xm")) || !driver.getString("idcard").equalsIgnoreCase(params.getString("clsbdh"))) {
                continue;
            }
            int open = 0, points = 0;
            JSONArray records = new JSONArray();
            for (JSONObject rec : driver.getJSONArray("records").toJavaList(JSONObject.class)) {
                open += "未处理".equals(rec.getString("cljg")) ? 1 : 0;
                points += rec.getString("wfsj").startsWith(BILL_YEAR) ? rec.getIntValue("jfz") : 0;
                JSONObject row = (JSONObject) rec.clone();
                row.put("dabh", rec.getString("jdsbh"));
                records.add(row);
            }
            JSONObject result = new JSONObject();
            result.put("dealCnt", String.valueOf(open));
            result.put("yearKf", String.valueOf(points));
            result.put("drvInfo", records);
            return result;
        }
        return null;
    }

    /**
     * The road sections ranked by their violations in the last dateCount days (to the newest record),
     * each with the share of each kind of violation; paged by pageNum/pageCount.
     */
    static JSONObject sectionStat(JSONObject params) throws Exception {
        JSONArray records = JSON.parseArray(StubServer.data("car/sections.json"));
        java.time.LocalDate newest = java.time.LocalDate.MIN;
        for (int i = 0; i < records.size(); i++) {
            java.time.LocalDate d = java.time.LocalDate.parse(records.getJSONObject(i).getString("date"));
            newest = d.isAfter(newest) ? d : newest;
        }
        java.time.LocalDate from = newest.minusDays(params.getIntValue("dateCount") - 1);
        Map<String, JSONObject> sections = new java.util.LinkedHashMap<>();
        Map<String, Map<String, Integer>> actions = new java.util.HashMap<>();
        for (int i = 0; i < records.size(); i++) {
            JSONObject rec = records.getJSONObject(i);
            if (java.time.LocalDate.parse(rec.getString("date")).isBefore(from)) {
                continue;
            }
            JSONObject row = sections.computeIfAbsent(rec.getString("section"), k -> {
                JSONObject o = new JSONObject();
                o.put("section", k);
                o.put("counts", 0);
                o.put("LATITUDE", rec.get("LATITUDE"));
                o.put("LONGITUDE", rec.get("LONGITUDE"));
                return o;
            });
            row.put("counts", row.getIntValue("counts") + 1);
            actions.computeIfAbsent(rec.getString("section"), k -> new java.util.LinkedHashMap<>())
                    .merge(rec.getString("action"), 1, Integer::sum);
        }
        java.util.List<JSONObject> rows = new java.util.ArrayList<>(sections.values());
        rows.sort((a, b) -> b.getIntValue("counts") - a.getIntValue("counts"));
        int size = params.getIntValue("pageCount"), page = Math.max(1, params.getIntValue("pageNum"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JSONObject row = rows.get(i);
            row.put("rownum", i + 1);
            JSONArray percent = new JSONArray();
            for (Map.Entry<String, Integer> e : actions.get(row.getString("section")).entrySet()) {
                JSONObject p = new JSONObject();
                p.put("action", e.getKey());
                p.put("per", String.valueOf(Math.round(1000.0 * e.getValue() / row.getIntValue("counts")) / 10.0));
                percent.add(p);
            }
            row.put("percent", percent);
            list.add(row);
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    private static JSONObject parking() throws Exception {
        return JSON.parseObject(StubServer.data("car/parking.json"));
    }

    private static java.util.List<JSONObject> lots() throws Exception {
        return parking().getJSONArray("lots").toJavaList(JSONObject.class);
    }

    private static String ok(JSONArray rows) {
        JSONObject answer = new JSONObject();
        answer.put("status", rows.isEmpty() ? "0" : "1");
        answer.put("message", "");
        answer.put("returnData", rows);
        return answer.toJSONString();
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
