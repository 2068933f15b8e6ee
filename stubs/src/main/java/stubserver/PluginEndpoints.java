// Stand-in for the program's backend: the plug-in version query and the plug-in downloads (:8081 cqCityAppFM).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

final class PluginEndpoints {

    static final String QUERY = "/cqCityAppFM/plugEdition/plugAction!queryPlug.action";

    static final String DOWNLOAD = "/cqCityAppFM/plugEdition/download/";

    private PluginEndpoints() {
    }

    static void register() {
        StubServer.route(8081, QUERY, PluginEndpoints::query);
        StubServer.route(8081, DOWNLOAD + "*", PluginEndpoints::download);
    }

    /** The APKs the build made (target/res, or the folder named by "wicity.res"). */
    static File apk(String name) {
        return new File(System.getProperty("wicity.res", "target/res"), name);
    }

    /**
     * The plug-ins of plugins.json whose APK was built, each with that APK's size, MD5 (hex of the
     * digest as a number, as the client computes it) and download address; "app" narrows to one.
     */
    static String query(StubServer.Request request) throws Exception {
        String app = request.param("app");
        JSONArray list = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("plugins.json"))) {
            JSONObject plug = (JSONObject) o;
            File apk = apk("app_" + plug.getString("app") + ".apk");
            if (!apk.isFile() || (!app.isEmpty() && !app.equals(plug.getString("app")))) {
                continue;
            }
            JSONObject item = new JSONObject(plug);
            item.put("size", String.valueOf(apk.length()));
            item.put("md5", md5(apk));
            item.put("downloadUrl", "http://203.0.113.1:8081" + DOWNLOAD + apk.getName());
            list.add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("code", "0");
        answer.put("list", list);
        return answer.toJSONString();
    }

    /** The bytes of a built plug-in APK (app_<appId>.apk); anything else is not found. */
    static Object download(StubServer.Request request) throws Exception {
        String name = request.path.substring(DOWNLOAD.length());
        File apk = apk(name);
        return name.matches("app_\\w+\\.apk") && apk.isFile() ? Files.readAllBytes(apk.toPath()) : null;
    }

    static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        return new BigInteger(1, digest.digest(Files.readAllBytes(file.toPath()))).toString(16);
    }
}
