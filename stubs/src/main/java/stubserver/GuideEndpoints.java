// Stand-in for the program's backend: the government guide plug-in's service (:8080 goverInfoAction, DES-encrypted requests).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class GuideEndpoints {

    static final String PATH = "/cqCityAppFM/goverInfo/goverInfoAction.action";

    /** The keys the guide's screens encrypt with (Des.encrypt's callers); DES takes the first 8 bytes. */
    static final String[] KEYS = {"YOUR_ENCRYPTION_KEY", "SRV_KEY_CODE_PLACEHOLDER"};

    private GuideEndpoints() {
    }

    static void register() {
        StubServer.route(8080, PATH, GuideEndpoints::serve);
    }

    /** The ciphers a client may use: DES on the key's first 8 bytes, or Blowfish on the whole key (the tests' choice). */
    static final String[] CIPHERS = {"DES", "Blowfish"};

    /** The body is hex text of Base64 of the cipher in ECB mode: undo each step with each key until JSON comes out. */
    static JSONObject decrypt(String hex) {
        byte[] b64 = new byte[hex.length() / 2];
        for (int i = 0; i < b64.length; i++) {
            b64[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        for (String cipher : CIPHERS) {
            for (String key : KEYS) {
                try {
                    byte[] k = key.getBytes(StandardCharsets.UTF_8);
                    Cipher c = Cipher.getInstance(cipher + "/ECB/PKCS5Padding");
                    c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, "DES".equals(cipher) ? 8 : k.length, cipher));
                    String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
                    if (plain.startsWith("{")) {
                        return JSON.parseObject(plain);
                    }
                } catch (Exception e) {
                    // the next key
                }
            }
        }
        return null;
    }

    private static JSONObject category(JSONObject c) {
        JSONObject out = (JSONObject) c.clone();
        out.remove("hot");
        return out;
    }

    private static JSONArray children(JSONObject data, String parent) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("categories")) {
            if (parent.equals(((JSONObject) o).getString("PARENT_ID"))) {
                out.add(category((JSONObject) o));
            }
        }
        return out;
    }

    private static JSONArray hot(JSONObject data) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("categories")) {
            if (((JSONObject) o).getBooleanValue("hot")) {
                out.add(category((JSONObject) o));
            }
        }
        return out;
    }

    /** The category itself and its sub-categories, each with its steps, if it has any. */
    private static JSONArray steps(JSONObject data, String id) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            if (!id.equals(c.getString("CATEGORY_ID")) && !id.equals(c.getString("PARENT_ID"))) {
                continue;
            }
            JSONArray stepList = new JSONArray();
            for (Object s : data.getJSONArray("steps")) {
                if (c.getString("CATEGORY_ID").equals(((JSONObject) s).getString("CATEGORY_ID"))) {
                    stepList.add(s);
                }
            }
            if (!stepList.isEmpty()) {
                JSONObject item = category(c);
                item.put("stepList", stepList);
                out.add(item);
            }
        }
        return out;
    }

    private static JSONObject note(JSONObject n) {
        JSONObject out = (JSONObject) n.clone();
        out.remove("category");
        out.remove("time");
        JSONObject date = new JSONObject();
        date.put("time", n.getLong("time"));
        out.put("FLDRECD_DATE", date);
        return out;
    }

    static String serve(StubServer.Request request) throws Exception {
        JSONObject body = decrypt(request.bodyText().trim());
        JSONObject data = JSON.parseObject(StubServer.data("guide/guide.json"));
        JSONObject out = new JSONObject();
        if (body == null) {
            return out.toJSONString();
        }
        switch (String.valueOf(body.getString("service_name"))) {
        case "getGoverIndex":
            out.put("maxCategorys", children(data, "0"));
            out.put("list", hot(data));
            break;
        case "getGoverCategoryToHot":
            JSONArray leaves = new JSONArray();
            for (Object o : data.getJSONArray("categories")) {
                if (!"0".equals(((JSONObject) o).getString("PARENT_ID"))) {
                    leaves.add(category((JSONObject) o));
                }
            }
            out.put("list", leaves);
            break;
        case "getGoverCategory":
            out.put("list", children(data, String.valueOf(body.getString("category_id"))));
            break;
        case "getGoverCategoryStep":
            out.put("list", steps(data, String.valueOf(body.getString("category_id"))));
            break;
        case "findGoverCategory":
            JSONArray found = new JSONArray();
            String content = body.getString("content");
            for (Object o : data.getJSONArray("categories")) {
                JSONObject c = (JSONObject) o;
                if (content != null && !content.isEmpty() && !"0".equals(c.getString("PARENT_ID"))
                        && c.getString("CATEGORY_NAME").contains(content)) {
                    found.add(category(c));
                }
            }
            out.put("list", found);
            break;
        case "getGoverNoteContent":
            JSONArray notes = new JSONArray();
            for (Object o : data.getJSONArray("notes")) {
                if (((JSONObject) o).getString("category").equals(body.getString("category_id"))) {
                    notes.add(note((JSONObject) o));
                }
            }
            int page = Math.max(1, body.getIntValue("pageNum")), size = Math.max(1, body.getIntValue("pageCount"));
            JSONArray pageList = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(notes.size(), page * size); i++) {
                pageList.add(notes.get(i));
            }
            out.put("pageNum", page);
            out.put("totalPages", (notes.size() + size - 1) / size);
            out.put("list", pageList);
            break;
        case "getGoverNoteDetil":
            for (Object o : data.getJSONArray("notes")) {
                if (((JSONObject) o).getString("NEWS_ID").equals(body.getString("news_id"))) {
                    out.put("into", note((JSONObject) o).toJSONString());
                }
            }
            break;
        case "getGoverArticleContent":
            for (Object s : data.getJSONArray("steps")) {
                for (Object a : ((JSONObject) s).getJSONArray("articleList")) {
                    if (((JSONObject) a).getString("ARTICLE_ID").equals(body.getString("article_id"))) {
                        JSONObject article = (JSONObject) ((JSONObject) a).clone();
                        article.put("STEP_ID", ((JSONObject) s).getString("STEP_ID"));
                        out.put("into", article);
                    }
                }
            }
            break;
        default:
            break;
        }
        return out.toJSONString();
    }
}
