// Stand-in for the program's backend: the shopping plug-in's service (:8082 ModernTaoPlugIn), answered from stubs/data/shop.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import javax.imageio.ImageIO;

final class ShopEndpoints {

    static final String BASE = "/ModernTaoPlugIn";

    private ShopEndpoints() {
    }

    static void register() {
        StubServer.route(8082, BASE + "/welcome", ShopEndpoints::welcome);
        StubServer.route(8082, BASE + "/category/version", ShopEndpoints::categoryVersion);
        StubServer.route(8082, BASE + "/billboard/getbillboard", ShopEndpoints::billboard);
        StubServer.route(8082, BASE + "/category/all", ShopEndpoints::categories);
        StubServer.route(8082, BASE + "/goods/searchList", ShopEndpoints::searchList);
        StubServer.route(8082, BASE + "/goods", ShopEndpoints::goods);
        StubServer.route(8082, BASE + "/goods/search", ShopEndpoints::goodsSearch);
        StubServer.route(8082, BASE + "/goods_comment", ShopEndpoints::goodsComments);
        StubServer.route(8082, BASE + "/tips/getTips", ShopEndpoints::tips);
        StubServer.route(8082, BASE + "/store/all", ShopEndpoints::stores);
        StubServer.route(8082, BASE + "/hotMarket/hotClassList", r -> answer(home().getJSONArray("hotClasses")));
        StubServer.route(8082, BASE + "/vbrand/all", r -> answer(home().getJSONArray("brands")));
        StubServer.route(8082, BASE + "/active/all", ShopEndpoints::activities);
        StubServer.route(8082, BASE + "/hotSales", ShopEndpoints::hotSales);
        StubServer.route(8082, BASE + "/randomGoods", ShopEndpoints::randomGoods);
        StubServer.route(8082, BASE + "/recommendNew/getRecommend", r -> answer(home().getJSONArray("recommend")));
        StubServer.route(8082, BASE + "/tag/getIsimportant", ShopEndpoints::importantTags);
        StubServer.route(8082, BASE + "/newcoupon/getCountByUser", ShopEndpoints::couponCount);
        StubServer.route(8082, BASE + "/getBasket", ShopEndpoints::basket);
        StubServer.route(8082, BASE + "/active/activeDetailById", ShopEndpoints::activityGoods);
        StubServer.route(8082, BASE + "/recommend/tags", ShopEndpoints::tagGoods);
        StubServer.route(8082, BASE + "/recommend/store2", ShopEndpoints::indexGoods);
        StubServer.route(8082, BASE + "/recommend/haitao2", ShopEndpoints::indexGoods);
        // the pictures the shop's data names (http://127.0.0.1/shop/...): port 80's "/" is the parcel service's
        StubServer.route(80, "/shop/*", r -> r.path.endsWith(".png") ? picture(r) : null);
    }

    /** A plain placeholder image, its colour from its path, for each picture that a file of stubs/data/shop names. */
    static Object picture(StubServer.Request r) throws Exception {
        File[] files = new File(System.getProperty("wicity.stubs", "stubs/data"), "shop").listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (java.util.regex.Pattern.compile(java.util.regex.Pattern.quote("http://127.0.0.1" + r.path) + "[\",]")
                    .matcher(StubServer.data("shop/" + f.getName())).find()) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = r.path.hashCode() & 0xffffff;
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 64; x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    private static String answer(Object data) {
        JSONObject out = new JSONObject();
        out.put("status", "200");
        out.put("msg", "ok");
        out.put("data", data);
        return out.toJSONString();
    }

    /** The splash ad of the asked type; an unknown type has none. */
    static String welcome(StubServer.Request r) throws Exception {
        JSONObject ad = JSON.parseObject(StubServer.data("shop/welcome.json")).getJSONObject(r.param("type"));
        return answer(ad == null ? new JSONObject() : ad);
    }

    /** Whether the client's category version is the server's. */
    static String categoryVersion(StubServer.Request r) throws Exception {
        String version = JSON.parseObject(StubServer.data("shop/categories.json")).getString("version");
        JSONObject data = new JSONObject();
        data.put("isLatest", version.equals(r.param("clientVersion")));
        data.put("version", version);
        return answer(data);
    }

    /** A page of the ranking: type 1 the best sellers (most sold first), type 0 the newest (last ordered first). */
    static String billboard(StubServer.Request r) throws Exception {
        boolean hot = "1".equals(r.param("type"));
        List<JSONObject> goods = JSON.parseArray(StubServer.data("shop/goods.json"), JSONObject.class);
        goods.sort(hot ? Comparator.comparingLong((JSONObject g) -> -g.getLongValue("sold_numb"))
                : Comparator.comparing((JSONObject g) -> g.getString("ordertime")).reversed());
        int size = Math.max(1, parse(r.param("pagesize"), 20)), page = Math.max(1, parse(r.param("page"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) {
            items.add(goods.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("currentPage", page);
        data.put("pageNum", (goods.size() + size - 1) / size);
        data.put("totleNum", goods.size());
        data.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.put("data", items);
        return answer(data);
    }

    /** The whole category tree with its version. */
    static String categories(StubServer.Request r) throws Exception {
        return answer(JSON.parseObject(StubServer.data("shop/categories.json")));
    }

    /** Suggestions for the typed goods name: the goods whose names hold it and the categories named like it. */
    static String searchList(StubServer.Request r) throws Exception {
        String name = r.param("goodsName").trim();
        JSONArray related = new JSONArray();
        if (!name.isEmpty()) {
            for (JSONObject g : catalogue()) {
                if (g.getString("goodsName").contains(name)) {
                    JSONObject item = new JSONObject();
                    item.put("GOODS_ID", g.getString("goodsId"));
                    item.put("GOODS_EXTID", g.getString("goodsExtid"));
                    item.put("GOODS_NAME", g.getString("goodsName"));
                    related.add(item);
                }
            }
        }
        JSONArray cates = new JSONArray();
        if (!name.isEmpty()) {
            collectCategories(JSON.parseObject(StubServer.data("shop/categories.json")).getJSONArray("categories"), name, related.size(), cates);
        }
        JSONObject keyword = new JSONObject();
        keyword.put("KEYWORD", name);
        keyword.put("NUMS", String.valueOf(related.size()));
        JSONObject data = new JSONObject();
        data.put("goods", keyword);
        data.put("tags", new JSONArray());
        data.put("brands", new JSONArray());
        data.put("cates", cates);
        data.put("relationSearch", related);
        return answer(data);
    }

    private static void collectCategories(JSONArray tree, String name, int count, JSONArray into) {
        for (int i = 0; tree != null && i < tree.size(); i++) {
            JSONObject cate = tree.getJSONObject(i);
            if (name.contains(cate.getString("cateName")) || cate.getString("cateName").contains(name)) {
                JSONObject item = new JSONObject();
                item.put("CATE_ID", cate.getString("cateId"));
                item.put("CATE_NAME", cate.getString("cateName"));
                item.put("NUMS", String.valueOf(count));
                into.add(item);
            }
            collectCategories(cate.getJSONArray("subCategories"), name, count, into);
        }
    }

    private static List<JSONObject> catalogue() throws Exception {
        JSONObject all = JSON.parseObject(StubServer.data("shop/details.json"));
        List<JSONObject> goods = new java.util.ArrayList<>();
        for (String id : all.keySet()) {
            goods.add(all.getJSONObject(id));
        }
        return goods;
    }

    /** A page of goods of a category, store or name, sorted by sales, time on sale or price. */
    static String goodsSearch(StubServer.Request r) throws Exception {
        List<JSONObject> goods = new java.util.ArrayList<>();
        for (JSONObject g : catalogue()) {
            if ((r.param("cateId").isEmpty() || r.param("cateId").equals(g.getString("cateId")))
                    && (r.param("storeId").isEmpty() || r.param("storeId").equals(g.getString("storeId")))
                    && g.getString("goodsName").contains(r.param("goodsName"))) {
                goods.add(g);
            }
        }
        Comparator<JSONObject> order = "price".equals(r.param("orderby")) ? Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("goodsVipPrice"))
                : "time".equals(r.param("orderby")) ? Comparator.comparing((JSONObject g) -> g.getString("onTime"))
                : Comparator.comparingLong((JSONObject g) -> g.getLongValue("purchased"));
        goods.sort("asc".equals(r.param("direction")) ? order : order.reversed());
        int size = Math.max(1, parse(r.param("pageSize"), 20)), page = Math.max(1, parse(r.param("page"), 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) {
            items.add(goods.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("page", page);
        data.put("pageSize", size);
        data.put("pageCount", (goods.size() + size - 1) / size);
        data.put("rowCount", goods.size());
        data.put("data", items);
        return answer(data);
    }

    /** One goods' details by id; an unknown id has no data. */
    static String goods(StubServer.Request r) throws Exception {
        JSONObject detail = JSON.parseObject(StubServer.data("shop/details.json")).getJSONObject(String.valueOf(r.param("goodsId")));
        if (detail == null) {
            JSONObject out = new JSONObject();
            out.put("status", "404");
            out.put("msg", "商品不存在");
            return out.toJSONString();
        }
        return answer(detail);
    }

    /** The comments of a goods, from its details. */
    static String goodsComments(StubServer.Request r) throws Exception {
        JSONObject detail = JSON.parseObject(StubServer.data("shop/details.json")).getJSONObject(String.valueOf(r.param("goods_id")));
        JSONArray comments = new JSONArray();
        if (detail != null && detail.getJSONArray("comments") != null) {
            comments.addAll(detail.getJSONArray("comments"));
        }
        comments.addAll(ShopOrderEndpoints.COMMENTS.getOrDefault(String.valueOf(r.param("goods_id")), new JSONArray()));
        JSONArray items = new JSONArray();
        for (int i = 0; comments != null && i < comments.size(); i++) {
            JSONObject c = comments.getJSONObject(i);
            JSONObject item = new JSONObject();
            item.put("GOODS_ID", r.param("goods_id"));
            item.put("GOODS_NAME", detail == null ? "" : detail.getString("goodsName"));
            item.put("USER_NAME", c.getString("user_name"));
            item.put("USER_IMG", c.getString("user_img"));
            item.put("COMMENT_DATE", c.getString("comment_date"));
            item.put("COMMENT_SCORE", c.getString("comment_score"));
            item.put("COMMENT_TEXT", c.getString("comment_text"));
            item.put("GMREPLY", c.getString("gmreply"));
            items.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("data", items);
        return answer(data);
    }

    /** The notice of a kind (confId), the store's own where it has one. */
    static String tips(StubServer.Request r) throws Exception {
        JSONObject kind = JSON.parseObject(StubServer.data("shop/tips.json")).getJSONObject(String.valueOf(r.param("confId")));
        JSONObject data = new JSONObject();
        if (kind != null) {
            String store = r.param("storeId");
            data.put("tips", kind.containsKey(store) ? kind.getString(store) : kind.getString(""));
        }
        return answer(data);
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject home() throws Exception {
        return JSON.parseObject(StubServer.data("shop/home.json"));
    }

    /** The stores of the asked type, with the park's page. */
    static String stores(StubServer.Request r) throws Exception {
        JSONArray stores = new JSONArray();
        for (Object o : home().getJSONArray("stores")) {
            if (((JSONObject) o).getString("type").equals(r.param("type"))) {
                stores.add(o);
            }
        }
        JSONObject data = new JSONObject();
        data.put("parkUrl", home().getString("parkUrl"));
        data.put("stores", stores);
        return answer(data);
    }

    /** The first activity of each kind as act1 and act2. */
    static String activities(StubServer.Request r) throws Exception {
        JSONObject data = new JSONObject();
        for (Object o : home().getJSONArray("activities")) {
            data.putIfAbsent("act" + ((JSONObject) o).getString("type"), o);
        }
        return answer(data);
    }

    /** The goods in a sale that has not ended, with the server's time. */
    static String hotSales(StubServer.Request r) throws Exception {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JSONArray sales = new JSONArray();
        for (JSONObject g : catalogue()) {
            if (g.getIntValue("joinActivity") == 1 && g.getString("endTime").compareTo(now) > 0) {
                g.put("now", now);
                sales.add(g);
            }
        }
        return answer(sales);
    }

    /** A page of the catalogue in a random order. */
    static String randomGoods(StubServer.Request r) throws Exception {
        List<JSONObject> goods = catalogue();
        java.util.Collections.shuffle(goods);
        return answer(page(goods, r));
    }

    /** A page (page, pageSize from the request) of goods, with its counts. */
    private static JSONObject page(List<JSONObject> goods, StubServer.Request r) {
        int size = Math.max(1, parse(r.param("pageSize"), 20)), page = Math.max(1, parse(r.param("page"), 1));
        JSONObject data = new JSONObject();
        data.put("page", page);
        data.put("pageSize", size);
        data.put("pageCount", (goods.size() + size - 1) / size);
        data.put("rowCount", goods.size());
        data.put("data", new JSONArray(new java.util.ArrayList<Object>(goods.subList(Math.min(goods.size(), (page - 1) * size), Math.min(goods.size(), page * size)))));
        return data;
    }

    /** A page of the goods in the activity actId, its picture, each goods with the server's time. */
    static String activityGoods(StubServer.Request r) throws Exception {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        List<JSONObject> goods = new java.util.ArrayList<>();
        for (JSONObject g : catalogue()) {
            if (r.param("actId").equals(g.getString("actId"))) {
                g.put("now", now);
                goods.add(g);
            }
        }
        String picture = "";
        for (Object o : home().getJSONArray("activities")) {
            if (r.param("actId").equals(((JSONObject) o).getString("actId"))) {
                picture = ((JSONObject) o).getString("actPic");
            }
        }
        JSONObject one = page(goods, r);
        JSONObject data = new JSONObject();
        data.put("pageInfo", new JSONObject().fluentPut("currentPage", one.get("page")).fluentPut("pageNum", one.get("pageCount"))
                .fluentPut("totleNum", one.get("rowCount")));
        data.put("actPic", picture);
        data.put("goods", one.get("data"));
        return answer(data);
    }

    /** A page of the goods that carry the tag tagId, best sellers first, with the tag's picture. */
    static String tagGoods(StubServer.Request r) throws Exception {
        List<JSONObject> goods = new java.util.ArrayList<>();
        for (JSONObject g : catalogue()) {
            if (java.util.Arrays.asList(String.valueOf(g.getString("tags")).split(",")).contains(r.param("tagId"))) {
                goods.add(g);
            }
        }
        goods.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("purchased")).reversed());
        String picture = "";
        for (Object o : home().getJSONArray("tags")) {
            if (r.param("tagId").equals(((JSONObject) o).getString("tagId"))) {
                picture = ((JSONObject) o).getString("tagImg");
            }
        }
        return answer(new JSONObject().fluentPut("image", picture).fluentPut("pagination", page(goods, r)));
    }

    /**
     * The goods index of a store (store2, storeId) or of the imported goods (haitao2): a page of its best sellers,
     * and its newest (haitao2) or its goods in a sale (store2).
     */
    static String indexGoods(StubServer.Request r) throws Exception {
        boolean imported = r.path.endsWith("haitao2");
        List<JSONObject> goods = new java.util.ArrayList<>();
        for (JSONObject g : catalogue()) {
            if (imported ? g.getIntValue("imports") == 1 : r.param("storeId").equals(g.getString("storeId"))) {
                goods.add(g);
            }
        }
        String picture = "";
        for (Object o : home().getJSONArray("stores")) {
            if (!imported && r.param("storeId").equals(((JSONObject) o).getString("storeId"))) {
                picture = ((JSONObject) o).getString("storeImage");
            }
        }
        List<JSONObject> best = new java.util.ArrayList<>(goods), second = new java.util.ArrayList<>();
        best.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("purchased")).reversed());
        for (JSONObject g : goods) {
            if (imported || g.getIntValue("joinActivity") == 1) {
                second.add(g);
            }
        }
        if (imported) {
            second.sort(Comparator.comparing((JSONObject g) -> g.getString("onTime")).reversed());
        }
        JSONObject list = new JSONObject().fluentPut("data", new JSONArray(new java.util.ArrayList<Object>(second)));
        return answer(new JSONObject().fluentPut("image", picture).fluentPut("hotsales", page(best, r))
                .fluentPut(imported ? "latest" : "recommeded", list));
    }

    /** The tags marked important. */
    static String importantTags(StubServer.Request r) throws Exception {
        JSONArray tags = new JSONArray();
        for (Object o : home().getJSONArray("tags")) {
            if (((JSONObject) o).getBooleanValue("important")) {
                tags.add(o);
            }
        }
        return answer(tags);
    }

    /** How many unused coupons the user holds. */
    static String couponCount(StubServer.Request r) throws Exception {
        JSONArray all = JSON.parseObject(StubServer.data("shop/coupons.json")).getJSONArray(r.param("userid"));
        int count = 0;
        for (int i = 0; all != null && i < all.size(); i++) {
            count += all.getJSONObject(i).getBooleanValue("used") ? 0 : 1;
        }
        return answer(count);
    }

    /** The user's basket: each goods of the catalogue with the count put in. */
    static String basket(StubServer.Request r) throws Exception {
        JSONArray kept = JSON.parseObject(StubServer.data("shop/baskets.json")).getJSONArray(r.param("userId"));
        JSONObject all = JSON.parseObject(StubServer.data("shop/details.json"));
        JSONArray goods = new JSONArray();
        for (int i = 0; kept != null && i < kept.size(); i++) {
            JSONObject item = all.getJSONObject(kept.getJSONObject(i).getString("goodsId"));
            item.put("quantity", kept.getJSONObject(i).getLongValue("quantity"));
            goods.add(item);
        }
        return answer(goods);
    }
}
