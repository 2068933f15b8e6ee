// Stand-in for the program's backend: the bus plug-in's line and station service (:1080 index.php?m=...).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lines run both ways: FBackSign "0" is the stations in data order, "1" the reverse. Every request but the error list
 * carries key = hex(Base64(DES(device info))) with the key the client names; one that does not decrypt is refused.
 */
public final class BusEndpoints {

    private BusEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (BusEndpoints.class) {
            ADVICE.clear();
            ERRORS.clear();
        }
        StubServer.route(1080, "/index.php", BusEndpoints::dispatch);
        StubServer.route(1080, "/", BusEndpoints::dispatch);
    }

    private static Object dispatch(StubServer.Request r) throws Exception {
        // the error list is asked for without a key
        if (!"pageErrorList".equals(r.param("m")) && !validKey(r.param("key"))) {
            return answer("2").toJSONString();
        }
        switch (r.param("m")) {
            case "getLinesByLineNumber":
                return linesByNumber(r.param("lineNumber"));
            case "getLineStation":
                return lineStation(r.param("lineNumber"), r.param("FBackSign"));
            case "StationSearch":
                return stationSearch(r);
            case "userFeedBack":
                return feedback(r);
            case "getArrivalTimeOne":
                return arrivalOne(r.param("lineNumber"), r.param("FBackSign"), r.param("LNodeId"));
            // bus2: riding a bus (K3)
            case "arrivleRemind":
                return arrivleRemind(r.param("lineNumber"), r.param("FBackSign"), r.param("DeviceID"));
            case "transferTime":
                return transferTime(JSON.parseArray(r.bodyText()));
            // the whole line with its buses, seen from one stop
            case "arrivleTime":
                return arrivleTime(r.param("lineNumber"), r.param("FBackSign"), r.param("LNodeId"));
            case "getNearByStation":
                return nearBy(r);
            // a stop's lines, each with its next bus
            case "LineSelect":
                return lineSelect(r);
            case "pageErrorList":
                return answer("0").fluentPut("content", JSON.parseObject(StubServer.data("bus/lines.json")).getJSONObject("errors")).toJSONString();
            case "pageErrorFeedBack":
                return errorFeedback(r);
            default:
                return null;
        }
    }

    /** The client's key: the text "Android,<time>,<device>,..." under DES/ECB with the key it names. */
    static boolean validKey(String key) {
        try {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i + 1 < key.length(); i += 2) {
                text.append((char) Integer.parseInt(key.substring(i, i + 2), 16));
            }
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_KEY".getBytes(StandardCharsets.UTF_8), "DES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(text.toString())), StandardCharsets.UTF_8);
            return plain.startsWith("Android,");
        } catch (Exception e) {
            return false;
        }
    }

    private static JSONObject answer(String error) {
        return new JSONObject().fluentPut("error", error);
    }

    private static JSONArray lines() throws java.io.IOException {
        return JSON.parseObject(StubServer.data("bus/lines.json")).getJSONArray("lines");
    }

    private static JSONObject line(String number) throws java.io.IOException {
        for (Object o : lines()) {
            if (((JSONObject) o).getString("LineNumber").equals(number)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static List<JSONObject> stations(JSONObject line, String back) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : line.getJSONArray("stations")) {
            list.add((JSONObject) o);
        }
        if ("1".equals(back)) {
            java.util.Collections.reverse(list);
        }
        return list;
    }

    private static JSONObject direction(JSONObject line, String back) {
        List<JSONObject> st = stations(line, back);
        return new JSONObject().fluentPut("LineID", line.getString("LineID")).fluentPut("LineNumber", line.getString("LineNumber"))
                .fluentPut("LineName", line.getString("LineNumber") + "路").fluentPut("LineStationNumber", String.valueOf(st.size()))
                .fluentPut("StartingStation", st.get(0).getString("StationName"))
                .fluentPut("EndStation", st.get(st.size() - 1).getString("StationName")).fluentPut("FBackSign", back)
                .fluentPut("startTime", line.getString("startTime")).fluentPut("endTime", line.getString("endTime"))
                .fluentPut("price", line.getString("price"));
    }

    /** Both directions of the line with that number; error "1" when there is none. */
    private static Object linesByNumber(String number) throws Exception {
        JSONObject line = line(number);
        if (line == null) {
            return answer("1").toJSONString();
        }
        return answer("0").fluentPut("isValid", "1")
                .fluentPut("content", new JSONArray().fluentAdd(direction(line, "0")).fluentAdd(direction(line, "1"))).toJSONString();
    }

    /** The stations of one direction, in riding order. */
    private static Object lineStation(String number, String back) throws Exception {
        JSONObject line = line(number);
        if (line == null) {
            return answer("1").toJSONString();
        }
        JSONArray content = new JSONArray();
        int seq = 1;
        for (JSONObject s : stations(line, back)) {
            content.add(new JSONObject().fluentPut("LNodeId", s.getString("LNodeId")).fluentPut("LNodeSequential", String.valueOf(seq))
                    .fluentPut("seq", String.valueOf(seq++)).fluentPut("StationName", s.getString("StationName"))
                    .fluentPut("Minlongitude", s.getString("lng")).fluentPut("Minlatitude", s.getString("lat"))
                    .fluentPut("LineNumber", number).fluentPut("FBackSign", back));
        }
        return answer("0").fluentPut("content", content).toJSONString();
    }

    /** Riders' advice as received: content, phone number, user. */
    static final List<JSONObject> ADVICE = new ArrayList<>();

    /** Keeps a rider's advice; one without content or contact is refused with the reason. */
    private static Object feedback(StubServer.Request r) {
        if (r.param("content").trim().isEmpty() || r.param("phoneNumber").trim().isEmpty()) {
            return answer("1").fluentPut("message", "意见内容和联系方式不能为空").toJSONString();
        }
        synchronized (ADVICE) {
            ADVICE.add(new JSONObject().fluentPut("content", r.param("content")).fluentPut("phoneNumber", r.param("phoneNumber"))
                    .fluentPut("userID", r.param("userID")));
        }
        return answer("0").toJSONString();
    }

    /**
     * The buses of one direction coming to a stop, nearest first (at most three): stops away from where each
     * bus stands now ("at", an index in riding order) and minutes at the line's minutes per stop.
     */
    private static Object arrivalOne(String number, String back, String node) throws Exception {
        JSONObject line = line(number);
        if (line == null) {
            return answer("1").toJSONString();
        }
        List<JSONObject> st = stations(line, back);
        int target = -1;
        for (int i = 0; i < st.size(); i++) {
            if (st.get(i).getString("LNodeId").equals(node)) {
                target = i;
            }
        }
        List<JSONObject> coming = new ArrayList<>();
        JSONArray buses = line.getJSONObject("buses").getJSONArray("1".equals(back) ? "1" : "0");
        for (Object o : buses) {
            JSONObject bus = (JSONObject) o;
            int away = target - bus.getIntValue("at");
            if (target >= 0 && away >= 0) {
                JSONObject at = st.get(bus.getIntValue("at"));
                coming.add(new JSONObject().fluentPut("DeviceID", bus.getString("DeviceID")).fluentPut("VeNumber", bus.getString("VeNumber"))
                        .fluentPut("PN_Name", at.getString("StationName")).fluentPut("LNodeId", node).fluentPut("station_num", away)
                        .fluentPut("arrivle_num", bus.getString("DeviceID"))
                        .fluentPut("arrivle_minute", away * line.getIntValue("minutesPerStop")));
            }
        }
        coming.sort((a, b) -> a.getIntValue("station_num") - b.getIntValue("station_num"));
        return answer("0").fluentPut("content", new JSONArray(new ArrayList<Object>(coming.subList(0, Math.min(3, coming.size()))))).toJSONString();
    }

    /**
     * The whole of one direction: its times and price, each bus where it stands (a bus stands at a station: start and
     * end are that station) with the stops and hours (arrivle_time) it still has to the stop LNodeId, and the stations.
     */
    private static Object arrivleTime(String number, String back, String node) throws Exception {
        JSONObject line = line(number);
        if (line == null) {
            return answer("1").toJSONString();
        }
        List<JSONObject> st = stations(line, back);
        int target = -1;
        JSONArray times = new JSONArray();
        for (int i = 0; i < st.size(); i++) {
            JSONObject s = st.get(i);
            target = s.getString("LNodeId").equals(node) ? i : target;
            times.add(new JSONObject().fluentPut("StationName", s.getString("StationName")).fluentPut("LNodeId", s.getString("LNodeId"))
                    .fluentPut("Minlongitude", s.getString("lng")).fluentPut("Minlatitude", s.getString("lat")));
        }
        List<JSONObject> buses = new ArrayList<>();
        for (Object o : line.getJSONObject("buses").getJSONArray("1".equals(back) ? "1" : "0")) {
            JSONObject bus = (JSONObject) o;
            JSONObject at = st.get(bus.getIntValue("at"));
            int away = target - bus.getIntValue("at");
            buses.add(new JSONObject().fluentPut("startStation", at.getString("StationName")).fluentPut("endStation", at.getString("StationName"))
                    .fluentPut("arrivle_num", bus.getString("DeviceID")).fluentPut("busNumber", bus.getString("VeNumber"))
                    .fluentPut("DeviceID", bus.getString("DeviceID")).fluentPut("Minlongitude", at.getDoubleValue("lng"))
                    .fluentPut("Minlatitude", at.getDoubleValue("lat")).fluentPut("station_num", target < 0 || away < 0 ? "" : String.valueOf(away))
                    .fluentPut("arrivle_time", target < 0 || away < 0 ? "" : String.valueOf(away * line.getIntValue("minutesPerStop") / 60.0)));
        }
        // the buses still coming to the stop first, nearest first
        buses.sort((a, b) -> rank(a) - rank(b));
        JSONObject content = new JSONObject().fluentPut("lineInfo", new JSONObject().fluentPut("startTime", line.getString("startTime"))
                .fluentPut("endTime", line.getString("endTime")).fluentPut("price", line.getString("price")))
                .fluentPut("busStation", new JSONArray(new ArrayList<Object>(buses))).fluentPut("arrivleTime", times);
        return answer("0").fluentPut("content", content).toJSONString();
    }

    private static int rank(JSONObject bus) {
        return bus.getString("station_num").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(bus.getString("station_num"));
    }

    /**
     * The lines that call at the stop named stationName at (stationLng, stationLat): each direction that goes on from
     * it, with its nearest bus not yet past it (stops, minutes, hours; none: -1 minutes).
     */
    private static Object lineSelect(StubServer.Request r) throws Exception {
        String name = r.param("stationName");
        double lng = parse(r.param("stationLng")), lat = parse(r.param("stationLat"));
        JSONArray content = new JSONArray();
        for (Object o : lines()) {
            JSONObject line = (JSONObject) o;
            for (String back : new String[] {"0", "1"}) {
                List<JSONObject> st = stations(line, back);
                for (int i = 0; i < st.size() - 1; i++) {
                    JSONObject s = st.get(i);
                    if (!s.getString("StationName").equals(name) || meters(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng")) > 500) {
                        continue;
                    }
                    int away = -1;
                    String device = "";
                    for (Object b : line.getJSONObject("buses").getJSONArray(back)) {
                        int d = i - ((JSONObject) b).getIntValue("at");
                        if (d >= 0 && (away < 0 || d < away)) {
                            away = d;
                            device = ((JSONObject) b).getString("DeviceID");
                        }
                    }
                    int minutes = away < 0 ? -1 : away * line.getIntValue("minutesPerStop");
                    content.add(new JSONObject().fluentPut("isValid", "1").fluentPut("lineNumber", line.getString("LineNumber"))
                            .fluentPut("StartingStation", st.get(0).getString("StationName")).fluentPut("EndStation", st.get(st.size() - 1).getString("StationName"))
                            .fluentPut("LNodeId", s.getString("LNodeId")).fluentPut("Minlongitude", s.getString("lng")).fluentPut("Minlatitude", s.getString("lat"))
                            .fluentPut("FBackSign", back).fluentPut("StationName", name).fluentPut("arrivle_num", device)
                            .fluentPut("station_num", Math.max(away, 0)).fluentPut("arrivle_minute", minutes)
                            .fluentPut("arrivle_time", away < 0 ? -1 : minutes / 60.0));
                }
            }
        }
        return answer("0").fluentPut("content", content).toJSONString();
    }

    /** Error reports as received: page, text, user. */
    public static final List<JSONObject> ERRORS = new ArrayList<>();

    /** Keeps an error report of a page the error list names; an empty or unknown one is refused. */
    private static Object errorFeedback(StubServer.Request r) throws Exception {
        JSONObject pages = JSON.parseObject(StubServer.data("bus/lines.json")).getJSONObject("errors");
        if (r.param("content").trim().isEmpty() || !pages.containsKey(r.param("pageCode"))) {
            return answer("1").fluentPut("message", "反馈内容不能为空").toJSONString();
        }
        synchronized (ERRORS) {
            ERRORS.add(new JSONObject().fluentPut("pageCode", r.param("pageCode")).fluentPut("content", r.param("content"))
                    .fluentPut("userID", r.param("userID")));
        }
        return answer("0").toJSONString();
    }

    /**
     * Riding one bus (DeviceID) of a direction: the line's times and price, where the bus stands, and every station
     * in riding order with the stops and minutes left from the bus to it (none for stations it has passed).
     */
    private static Object arrivleRemind(String number, String back, String device) throws Exception {
        JSONObject line = line(number);
        if (line == null) {
            return answer("1").toJSONString();
        }
        List<JSONObject> st = stations(line, back);
        JSONObject content = new JSONObject().fluentPut("lineInfo", new JSONObject().fluentPut("startTime", line.getString("startTime"))
                .fluentPut("endTime", line.getString("endTime")).fluentPut("price", line.getString("price")));
        int at = -1;
        for (Object o : line.getJSONObject("buses").getJSONArray("1".equals(back) ? "1" : "0")) {
            JSONObject bus = (JSONObject) o;
            if (bus.getString("DeviceID").equals(device)) {
                at = bus.getIntValue("at");
                String here = st.get(at).getString("StationName");
                content.put("busStation", new JSONObject().fluentPut("startStation", here).fluentPut("endStation", here)
                        .fluentPut("arrivle_num", "0").fluentPut("busNumber", bus.getString("VeNumber")).fluentPut("DeviceID", device));
            }
        }
        JSONArray times = new JSONArray();
        for (int i = 0; i < st.size(); i++) {
            JSONObject s = st.get(i);
            JSONObject row = new JSONObject().fluentPut("StationName", s.getString("StationName")).fluentPut("LNodeId", s.getString("LNodeId"))
                    .fluentPut("Minlongitude", s.getString("lng")).fluentPut("Minlatitude", s.getString("lat"));
            if (at >= 0 && i >= at) {
                row.fluentPut("station_num", i - at).fluentPut("arrivle_minute", (i - at) * line.getIntValue("minutesPerStop"));
            }
            times.add(row);
        }
        return answer("0").fluentPut("content", content.fluentPut("arrivleTime", times)).toJSONString();
    }

    /**
     * For each leg of a transfer (id, lineName "465路", getOnStation, getOffStation): the direction that rides from
     * one to the other and its nearest bus not yet past the boarding stop ("-1" minutes when none); error "1" for a
     * leg no line rides.
     */
    private static Object transferTime(JSONArray legs) throws Exception {
        JSONArray content = new JSONArray();
        for (Object o : legs) {
            JSONObject leg = (JSONObject) o;
            JSONObject out = new JSONObject().fluentPut("id", leg.getIntValue("id")).fluentPut("lineName", leg.getString("lineName"))
                    .fluentPut("getOnStation", leg.getString("getOnStation")).fluentPut("getOffStation", leg.getString("getOffStation"))
                    .fluentPut("error", "1").fluentPut("message", "暂无该线路");
            JSONObject line = line(leg.getString("lineName").replace("路", ""));
            for (String back : new String[] {"0", "1"}) {
                List<JSONObject> st = line == null ? new ArrayList<JSONObject>() : stations(line, back);
                int on = -1, off = -1;
                for (int i = 0; i < st.size(); i++) {
                    on = st.get(i).getString("StationName").equals(leg.getString("getOnStation")) ? i : on;
                    off = st.get(i).getString("StationName").equals(leg.getString("getOffStation")) ? i : off;
                }
                if (on >= 0 && off > on) {
                    int away = -1;
                    String device = "";
                    for (Object b : line.getJSONObject("buses").getJSONArray(back)) {
                        int d = on - ((JSONObject) b).getIntValue("at");
                        if (d >= 0 && (away < 0 || d < away)) {
                            away = d;
                            device = ((JSONObject) b).getString("DeviceID");
                        }
                    }
                    JSONObject stop = st.get(on);
                    out.fluentPut("error", "0").fluentPut("content", new JSONObject().fluentPut("lineNumber", line.getString("LineNumber"))
                            .fluentPut("startStation", st.get(0).getString("StationName")).fluentPut("endStation", st.get(st.size() - 1).getString("StationName"))
                            .fluentPut("FBackSign", back).fluentPut("LNodeId", stop.getString("LNodeId")).fluentPut("stationLng", stop.getString("lng"))
                            .fluentPut("stationLat", stop.getString("lat")).fluentPut("DeviceID", device).fluentPut("StationName", stop.getString("StationName"))
                            .fluentPut("arrivle_minute", String.valueOf(away < 0 ? -1 : away * line.getIntValue("minutesPerStop")))
                            .fluentPut("station_num", String.valueOf(away)));
                    out.remove("message");
                }
            }
            content.add(out);
        }
        return answer("0").fluentPut("content", content).toJSONString();
    }

    /** Stops within 1 km of the user, nearest first, a page of pageSize from page. */
    private static Object nearBy(StubServer.Request r) throws Exception {
        double lng = parse(r.param("userLng")), lat = parse(r.param("userLat"));
        List<JSONObject> near = new ArrayList<>();
        for (Object o : JSON.parseObject(stops(r, "")).getJSONArray("content")) {
            if (((JSONObject) o).getDoubleValue("userDistance") <= 1 && (lng != 0 || lat != 0)) {
                near.add((JSONObject) o);
            }
        }
        near.sort((a, b) -> Double.compare(a.getDoubleValue("userDistance"), b.getDoubleValue("userDistance")));
        int size = Math.max(1, (int) parse(r.param("pageSize"))), page = Math.max(1, (int) parse(r.param("page")));
        int from = Math.min(near.size(), (page - 1) * size);
        return answer("0").fluentPut("content", new JSONArray(new ArrayList<Object>(near.subList(from, Math.min(near.size(), from + size))))).toJSONString();
    }

    /** Stops whose name holds stationName, each with the lines that call there and its distance from the user. */
    private static Object stationSearch(StubServer.Request r) throws Exception {
        if (r.param("stationName").isEmpty()) {
            return answer("0").fluentPut("content", new JSONArray()).toJSONString();
        }
        return stops(r, r.param("stationName"));
    }

    /** Every stop whose name holds name (all for ""), once each; userDistance is in kilometres, as the adapters read it. */
    private static String stops(StubServer.Request r, String name) throws Exception {
        double lng = parse(r.param("userLng")), lat = parse(r.param("userLat"));
        JSONArray content = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Object o : lines()) {
            for (Object p : ((JSONObject) o).getJSONArray("stations")) {
                JSONObject s = (JSONObject) p;
                String station = s.getString("StationName");
                if (!station.contains(name) || seen.contains(station)) {
                    continue;
                }
                seen.add(station);
                JSONArray through = new JSONArray();
                for (Object q : lines()) {
                    JSONObject line = (JSONObject) q;
                    for (Object t : line.getJSONArray("stations")) {
                        if (station.equals(((JSONObject) t).getString("StationName"))) {
                            JSONObject go = direction(line, "0");
                            through.add(new JSONObject().fluentPut("lineNumber", line.getString("LineNumber"))
                                    .fluentPut("StartingStation", go.getString("StartingStation")).fluentPut("EndStation", go.getString("EndStation")));
                        }
                    }
                }
                content.add(new JSONObject().fluentPut("LNodeId", s.getString("LNodeId")).fluentPut("StationName", station)
                        .fluentPut("FBackSign", "0").fluentPut("Minlongitude", s.getDoubleValue("lng")).fluentPut("Minlatitude", s.getDoubleValue("lat"))
                        .fluentPut("userDistance", lng == 0 && lat == 0 ? 0 : meters(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng")) / 1000)
                        .fluentPut("lines", through));
            }
        }
        return answer("0").fluentPut("content", content).toJSONString();
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
