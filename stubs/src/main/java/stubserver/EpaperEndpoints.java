// Stand-in for the program's backend: the e-paper servers (the delivery query
// api.paper-service.example/req/mncp/npdis/dl_inq.do, the issues' XEB files, the subscriber id
// accounts.paperhost.example/accountif/account/gid.do and the delivery report
// mobile.paperhost.example/dss/mncp/dss/stat_rep.do), answering from stubs/data/epaper.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class EpaperEndpoints {

    private static final Charset GBK = Charset.forName("GBK");

    /** The delivery reports received, in order: "msgId result". */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private static int uids;

    private EpaperEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (EpaperEndpoints.class) {
            REPORTS.clear();
            uids = 0;
        }
        StubServer.route(80, "/req/mncp/npdis/dl_inq.do", EpaperEndpoints::query);
        StubServer.route(80, "/xeb/*", EpaperEndpoints::xeb);
        StubServer.route(80, "/accountif/account/gid.do", request -> "<response result=\"0\" user_id=\"u" + (++uids) + "\"/>");
        StubServer.route(80, "/dss/mncp/dss/stat_rep.do", EpaperEndpoints::report);
    }

    /** The issues whose delivery type is one of the request's pt list, newest first; re-ask in 600 s. */
    static String query(StubServer.Request request) throws IOException {
        List<String> pts = Arrays.asList(request.param("pt").split(","));
        StringBuilder xml = new StringBuilder("<response result=\"0\"><time value=\"600\"/>");
        for (Object o : JSON.parseArray(StubServer.data("epaper/issues.json"))) {
            JSONObject issue = (JSONObject) o;
            if (!pts.contains(issue.getString("pt"))) {
                continue;
            }
            xml.append("<item msgId=\"").append(issue.getString("msgId"))
                    .append("\" name=\"").append(issue.getString("name"))
                    .append("\" href=\"http://dl.paper-service.example/xeb/").append(issue.getString("msgId")).append(".zip")
                    .append("\" productId=\"").append(issue.getString("productId"))
                    .append("\" productName=\"").append(issue.getString("productName"))
                    .append("\" time=\"").append(issue.getString("time"))
                    .append("\" filesize=\"").append(build(issue).length)
                    .append("\" pt=\"").append(issue.getString("pt"))
                    .append("\" repeat=\"").append(issue.getString("repeat")).append("\"/>");
        }
        return xml.append("</response>").toString();
    }

    /** The XEB file of an issue (the stand-in's ZIP container), or 404. */
    static Object xeb(StubServer.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replaceFirst("\\.zip$", "");
        for (Object o : JSON.parseArray(StubServer.data("epaper/issues.json"))) {
            if (((JSONObject) o).getString("msgId").equals(name)) {
                return build((JSONObject) o);
            }
        }
        return null;
    }

    static String report(StubServer.Request request) {
        if (request.param("msgId").isEmpty()) {
            return "<response result=\"1\"/>";
        }
        REPORTS.add(request.param("msgId") + " " + request.param("result"));
        return "<response result=\"0\"/>";
    }

    /**
     * Block 1 the cover (image, type 5), block 2 the content table (type 6: a category per h2,
     * an article per link to its page), then a page (type 0, in reading order) per article.
     */
    static byte[] build(JSONObject issue) throws IOException {
        JSONArray articles = issue.getJSONArray("articles");
        Map<String, StringBuilder> categories = new LinkedHashMap<>();
        for (int i = 0; i < articles.size(); i++) {
            JSONObject a = articles.getJSONObject(i);
            categories.computeIfAbsent(a.getString("category"), c -> new StringBuilder("<h2>" + c + "</h2>"))
                    .append("<a href=\"").append(3 + i).append("\" title=\"").append(a.getString("summary"))
                    .append("\">").append(a.getString("title")).append("</a>");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "1_5", cover(issue.getString("skin")));
            entry(zip, "2_6", ("<html><body>" + String.join("", categories.values()) + "</body></html>").getBytes(GBK));
            for (int i = 0; i < articles.size(); i++) {
                JSONObject a = articles.getJSONObject(i);
                entry(zip, (3 + i) + "_0_p", ("<html><head><title>" + a.getString("title") + "</title></head><body><h1>"
                        + a.getString("title") + "</h1><p>" + a.getString("text") + "</p></body></html>").getBytes(GBK));
            }
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(0);
        zip.putNextEntry(e);
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] cover(String color) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
