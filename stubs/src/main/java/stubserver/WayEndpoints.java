// Stand-in for the program's backend: the road-camera service (:8899/interfaces/message_json.action,
// appCode STATION) of com.obvalin.wifitraffic.way, answered from stubs/data/way and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/**
 * The body is {"appCode","param","method"}; answers are {"code":"0","data":...} or a "code" "1"
 * with "msg". Photo addresses point back at this server, named by the crossing.
 */
final class WayEndpoints {

    private WayEndpoints() {
    }

    static void register() {
        StubServer.route(8899, "/interfaces/message_json.action", WayEndpoints::message);
        // a crossing's picture: a small image whose colour comes from the crossing id
        StubServer.route(8899, "/way/*", r -> {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = r.path.hashCode() & 0xffffff;
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
    }

    private static Object message(StubServer.Request r) throws Exception {
        JSONObject body = JSON.parseObject(r.bodyText());
        JSONObject param = body.getJSONObject("param");
        String method = body.getString("method");
        if (!"STATION".equals(body.getString("appCode")) || param == null) {
            return error("参数错误");
        }
        JSONArray areas = JSON.parseObject(StubServer.data("way/areas.json")).getJSONArray("areas");
        if ("queryAreaList".equals(method)) {
            JSONArray list = new JSONArray();
            for (Object a : areas) {
                JSONObject area = (JSONObject) a;
                list.add(new JSONObject().fluentPut("id", area.get("id")).fluentPut("name", area.get("name"))
                        .fluentPut("count", area.getJSONArray("crossings").size()));
            }
            return ok(list);
        }
        if ("queryCrossList".equals(method)) {
            for (Object a : areas) {
                if (((JSONObject) a).getString("id").equals(param.getString("areaId"))) {
                    JSONArray list = new JSONArray();
                    for (Object c : ((JSONObject) a).getJSONArray("crossings")) {
                        list.add(new JSONObject().fluentPut("crossingId", ((JSONObject) c).get("crossingId"))
                                .fluentPut("crossingName", ((JSONObject) c).get("crossingName")));
                    }
                    return ok(list);
                }
            }
            return error("该区域不存在");
        }
        if ("queryImgUrl".equals(method)) {
            String id = param.getString("crosId");
            for (Object a : areas) {
                for (Object c : ((JSONObject) a).getJSONArray("crossings")) {
                    JSONObject crossing = (JSONObject) c;
                    if (crossing.getString("crossingId").equals(id)) {
                        if (!crossing.getBooleanValue("photo")) {
                            return error("该路口暂无图片");
                        }
                        String base = "http://" + System.getProperty("wicity.server", "127.0.0.1") + ":8899/way/";
                        return ok(new JSONObject().fluentPut("imageUrl", base + "img/" + id + ".png")
                                .fluentPut("thumbUrl", base + "thumb/" + id + ".png"));
                    }
                }
            }
            return error("该路口不存在");
        }
        return error("未知的方法");
    }

    private static String ok(Object data) {
        return new JSONObject().fluentPut("code", "0").fluentPut("data", data).toJSONString();
    }

    private static String error(String msg) {
        return new JSONObject().fluentPut("code", "1").fluentPut("msg", msg).toJSONString();
    }
}
