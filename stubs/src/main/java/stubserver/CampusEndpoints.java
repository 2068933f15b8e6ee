// Stand-in for the program's backend: the campus community's dispatcher (:8010/campus/dispatch.rpc),
// answering each rpc method from the data in stubs/data/campus and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class CampusEndpoints {

    /** Supports given per union during this run, on top of the data's floorboard. */
    private static final Map<String, Integer> SUPPORTED = new HashMap<>();
    /** Floorboards thrown per college during this run, on top of the data's count. */
    private static final Map<String, Integer> THROWN = new HashMap<>();
    /** Topics and replies published during this run, newest last. */
    static final JSONArray POSTED = new JSONArray();
    /** Site letters sent during this run, newest last. */
    static final JSONArray LETTERS = new JSONArray();
    /** Access logs received, newest last. */
    public static final JSONArray ACCESS_LOG = new JSONArray();

    private CampusEndpoints() {
    }

    static void register() {
        StubServer.route(8010, "/campus/dispatch.rpc", CampusEndpoints::dispatch);
    }

    static String dispatch(StubServer.Request request) throws Exception {
        String bean = request.params.get("mobileBean");
        if (bean == null) {
            bean = multipartField(request, "mobileBean");
        }
        if (bean == null) {
            return fail("缺少参数mobileBean");
        }
        JSONObject mobileBean = JSON.parseObject(bean);
        if (!"CAMPUS".equals(mobileBean.getString("appCode"))) {
            return fail("appCode错误");
        }
        JSONObject param = mobileBean.getJSONObject("param");
        if (param == null) {
            param = new JSONObject();
        }
        String method = String.valueOf(mobileBean.getString("method"));
        switch (method) {
        case "queryCollegeList":
            return ok(colleges());
        case "throwFloorboard":
            return throwFloorboard(param);
        case "forums":
            return ok(StubServer.data("campus/forums.json"));
        case "loadisBoard":
            return loadIsBoard(param);
        case "queryNoReadMessage":
            return noReadMessage(param);
        case "loadUserInfoById":
        case "syncUserInfoById":
            return userInfo(param.getString("userId"));
        case "saveAccessLog":
            ACCESS_LOG.add(param);
            return ok(null);
        case "topicList":
            return topicList(param);
        case "topicInfo":
            return topicInfo(param);
        case "queryCampusNews":
            return byField("campus/news.json", "collegeId", param.getString("collegeId"));
        case "queryDepListById":
            return byField("campus/departments.json", "parentId", param.getString("parentId"));
        case "showPhotoInfo":
            return one("campus/photos.json", "photoId", param.getString("photoId"), "照片不存在");
        case "postSave":
            return postSave(param, request);
        case "stuAndComm":
            return unions(param);
        case "supportStuAndComm":
            return supportUnion(param);
        case "queryPostInfo":
            return jobs(param);
        case "allShowPhoto":
        case "searchShowPhoto":
            return photos(param);
        case "showPhotoTag":
            return ok(JSON.parseArray(StubServer.data("campus/tags.json")));
        case "loadbiyelist":
            return trades(param);
        case "loadtoplist":
            return freshman("collegeId", param.getString("collegeId"));
        case "loadbottomlist":
            return freshman("phonetype", param.getString("phonetype"));
        case "loadhuodlist":
            return notices(param);
        case "checkUser":
            return checkUser(param);
        case "queryIndexImage":
            return indexImages();
        case "serStationletts":
            return letters(param);
        case "stationSave":
            return saveLetter(param);
        default:
            return fail("未知的方法" + method);
        }
    }

    private static JSONArray colleges() throws Exception {
        JSONArray colleges = JSON.parseArray(StubServer.data("campus/colleges.json"));
        for (Object o : colleges) {
            JSONObject college = (JSONObject) o;
            int thrown = THROWN.getOrDefault(college.getString("collegeId"), 0);
            college.put("floorboard", String.valueOf(Integer.parseInt(college.getString("floorboard")) + thrown));
        }
        return colleges;
    }

    private static String throwFloorboard(JSONObject param) throws Exception {
        String collegeId = param.getString("collegeId");
        for (Object o : colleges()) {
            JSONObject college = (JSONObject) o;
            if (college.getString("collegeId").equals(collegeId)) {
                synchronized (THROWN) {
                    THROWN.merge(collegeId, 1, Integer::sum);
                }
                JSONObject data = new JSONObject();
                data.put("floorboard", String.valueOf(Integer.parseInt(college.getString("floorboard")) + 1));
                return ok(data);
            }
        }
        return fail("学校不存在");
    }

    /** With a userId: the forums that user manages; without: the freshman zone's switch (on). */
    private static String loadIsBoard(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        if (userId == null) {
            JSONObject data = new JSONObject();
            data.put("totalSize", "1");
            return ok(data);
        }
        JSONArray boards = new JSONArray();
        JSONObject user = user(userId);
        if (user != null && user.getJSONArray("boards") != null) {
            for (Object forumId : user.getJSONArray("boards")) {
                JSONObject board = new JSONObject();
                board.put("forumId", forumId);
                boards.add(board);
            }
        }
        return ok(boards);
    }

    private static String noReadMessage(JSONObject param) throws Exception {
        JSONObject user = user(param.getString("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject data = new JSONObject();
        data.put("messageCount", String.valueOf(user.getIntValue("messages")));
        JSONArray letters = JSON.parseArray(StubServer.data("campus/letters.json"));
        synchronized (LETTERS) {
            letters.addAll(LETTERS);
        }
        int unread = 0;
        for (Object o : letters) {
            JSONObject letter = (JSONObject) o;
            if (user.getString("userId").equals(letter.getString("consigneeid")) && "0".equals(letter.getString("status"))) {
                unread++;
            }
        }
        data.put("letterCount", String.valueOf(unread));
        return ok(data);
    }

    private static String userInfo(String userId) throws Exception {
        JSONObject user = user(userId);
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject data = new JSONObject(user);
        data.remove("boards");
        data.remove("messages");
        return ok(data);
    }

    /**
     * Stores a new topic (no topicId) or a reply (topicId) with its pictures (multipart image1..5);
     * a title is needed for a topic, a text for both.
     */
    private static String postSave(JSONObject param, StubServer.Request request) throws Exception {
        String text = param.getString("postText");
        if (text == null || text.trim().isEmpty()) {
            return fail("内容不能为空");
        }
        String topicId = param.getString("topicId");
        if (topicId == null && (param.getString("postTitle") == null || param.getString("postTitle").trim().isEmpty())) {
            return fail("标题不能为空");
        }
        if (param.getString("forumId") == null) {
            return fail("请选择版块");
        }
        JSONObject post = new JSONObject(param);
        int pictures = 0;
        for (int i = 1; i <= 5; i++) {
            if (new String(request.body, StandardCharsets.ISO_8859_1).contains("name=\"image" + i + "\"")) {
                pictures++;
            }
        }
        post.put("pictures", pictures);
        post.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        synchronized (POSTED) {
            post.put("postId", "new" + (POSTED.size() + 1));
            POSTED.add(post);
        }
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "200");
        answer.put("errorMsg", topicId == null ? "发帖成功" : "回复成功");
        JSONObject data = new JSONObject();
        data.put("postId", post.getString("postId"));
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** The unions of collegeId, a page (pageIndex, pageSize) of them, with this run's supports. */
    private static String unions(JSONObject param) throws Exception {
        String collegeId = param.getString("collegeId");
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/unions.json"))) {
            JSONObject union = (JSONObject) o;
            if (collegeId == null || collegeId.equals(union.getString("collegeId"))) {
                int supported = SUPPORTED.getOrDefault(union.getString("userId"), 0);
                union.put("floorboard", String.valueOf(union.getIntValue("floorboard") + supported));
                matching.add(union);
            }
        }
        int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : 20;
        int from = param.getIntValue("pageIndex") * pageSize;
        JSONArray page = new JSONArray();
        for (int i = from; i < matching.size() && i < from + pageSize; i++) {
            page.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(matching.size()));
        data.put("resultList", page);
        return ok(data);
    }

    private static String supportUnion(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        for (Object o : JSON.parseArray(StubServer.data("campus/unions.json"))) {
            JSONObject union = (JSONObject) o;
            if (union.getString("userId").equals(userId)) {
                int supported;
                synchronized (SUPPORTED) {
                    supported = SUPPORTED.merge(userId, 1, Integer::sum);
                }
                JSONObject data = new JSONObject();
                data.put("floorboard", String.valueOf(union.getIntValue("floorboard") + supported));
                return ok(data);
            }
        }
        return fail("社团不存在");
    }

    /**
     * Jobs whose name or company holds postKeyWord, of workType, in areaId (each only when given),
     * a page (pageIndex, pageSize) of them, newest first.
     */
    private static String jobs(JSONObject param) throws Exception {
        String keyword = param.getString("postKeyWord");
        String workType = param.getString("workType");
        String areaId = param.getString("areaId");
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/jobs.json"))) {
            JSONObject job = (JSONObject) o;
            boolean hit = (keyword == null || keyword.isEmpty() || job.getString("jobName").contains(keyword)
                    || job.getString("entName").contains(keyword))
                    && (workType == null || workType.isEmpty() || workType.equals(job.getString("workType")))
                    && (areaId == null || areaId.isEmpty() || areaId.equals(job.getString("areaId")));
            if (hit) {
                matching.add(job);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("latestUpdateTime").compareTo(((JSONObject) a).getString("latestUpdateTime")));
        return ok(page(matching, param, 20, "postList"));
    }

    /** The page (pageIndex, pageSize or size) of matching under key, with the count of all. */
    private static JSONObject page(JSONArray matching, JSONObject param, int size, String key) {
        int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : size;
        int from = param.getIntValue("pageIndex");
        JSONArray page = new JSONArray();
        for (int i = from; i < matching.size() && i < from + pageSize; i++) {
            page.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(matching.size()));
        data.put(key, page);
        return data;
    }

    /**
     * Campus-style photos, newest first: all of them, or those whose title (type 1) or author's
     * nickname (type 2) holds searchWords, of tag when one is given; a page (pageIndex, pageSize).
     */
    private static String photos(JSONObject param) throws Exception {
        String words = param.getString("searchWords");
        String tag = param.getString("tag");
        int type = param.getIntValue("type");
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/photos.json"))) {
            JSONObject photo = (JSONObject) o;
            String author = photo.getJSONObject("photoUser").getString("nickName");
            boolean hit = (type == 1 ? words == null || photo.getString("title").contains(words)
                    : type == 2 ? words == null || author.contains(words) : true)
                    && (tag == null || tag.isEmpty() || tag.equals(photo.getString("tagId")));
            if (hit) {
                matching.add(photo);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("crttime").compareTo(((JSONObject) a).getString("crttime")));
        return ok(page(matching, param, 8, "resultList"));
    }

    /** The notices and activities of collegeId, newest start first, a page (pageIndex, pageSize). */
    private static String notices(JSONObject param) throws Exception {
        String collegeId = param.getString("collegeId");
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/notices.json"))) {
            if (collegeId == null || collegeId.equals(((JSONObject) o).getString("collegeId"))) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("activitystart").compareTo(((JSONObject) a).getString("activitystart")));
        int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : 15;
        int from = param.getIntValue("pageIndex") * pageSize;
        JSONArray page = new JSONArray();
        for (int i = from; i < matching.size() && i < from + pageSize; i++) {
            page.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(matching.size()));
        data.put("resultList", page);
        return ok(data);
    }

    /**
     * A user's site letters, newest first: type "1" those received, "2" those sent; pageIndex is the
     * number of letters the client already shows.
     */
    private static String letters(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        if (userId == null || user(userId) == null) {
            return fail("请先登录");
        }
        String side = "2".equals(param.getString("type")) ? "creatorid" : "consigneeid";
        JSONArray all = JSON.parseArray(StubServer.data("campus/letters.json"));
        synchronized (LETTERS) {
            all.addAll(LETTERS);
        }
        JSONArray matching = new JSONArray();
        for (Object o : all) {
            if (userId.equals(((JSONObject) o).getString(side))) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        return ok(page(matching, param, 15, "resultList"));
    }

    /** The freshman zone's posters of a college (collegeId) or its promotions for a screen width (phonetype). */
    private static String freshman(String field, String value) throws Exception {
        JSONArray items = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/freshman.json"))) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                items.add(o);
            }
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(items.size()));
        data.put("resultList", items);
        return ok(data);
    }

    /** The graduation-trade topics of collegeId, newest first, a page (pageIndex, pageSize). */
    private static String trades(JSONObject param) throws Exception {
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/trades.json"))) {
            if (((JSONObject) o).getString("collegeId").equals(param.getString("collegeId"))) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        return ok(page(matching, param, 15, "resultList"));
    }

    /** Sends a site letter (type "1": a reply) from a known user; the text is needed. */
    private static String saveLetter(JSONObject param) throws Exception {
        JSONObject creator = user(param.getString("userId"));
        if (creator == null) {
            return fail("请先登录");
        }
        String content = param.getString("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("内容不能为空");
        }
        if (param.getString("consigneeid") == null) {
            return fail("收信人不存在");
        }
        JSONObject consignee = user(param.getString("consigneeid"));
        JSONObject letter = new JSONObject();
        letter.put("creatorid", creator.getString("userId"));
        letter.put("creatorname", creator.getString("nickName"));
        letter.put("consigneeid", param.getString("consigneeid"));
        letter.put("consigneename", consignee == null ? "" : consignee.getString("nickName"));
        letter.put("content", content);
        letter.put("status", "0");
        letter.put("tag", "1".equals(param.getString("type")) ? "1" : "0");
        letter.put("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        synchronized (LETTERS) {
            letter.put("lettersid", "new" + (LETTERS.size() + 1));
            LETTERS.add(letter);
        }
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "200");
        answer.put("errorMsg", "发送成功");
        return answer.toJSONString();
    }

    /** Whether the user may post, and whether the user manages a forum. */
    private static String checkUser(JSONObject param) throws Exception {
        JSONObject user = user(param.getString("userId"));
        JSONObject data = new JSONObject(true);
        data.put("authority", String.valueOf(user != null));
        data.put("error", "false");
        data.put("manager", String.valueOf(user != null && user.getJSONArray("boards") != null
                && !user.getJSONArray("boards").isEmpty()));
        return ok(data);
    }

    /** The index pager's pictures: the hot topics, each with its title as caption. */
    private static String indexImages() throws Exception {
        JSONArray images = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/topics.json"))) {
            JSONObject topic = (JSONObject) o;
            if ("1".equals(topic.getString("hot"))) {
                JSONObject image = new JSONObject(true);
                image.put("path", "/images/topic/" + topic.getString("topicId") + ".jpg");
                image.put("content", topic.getString("topicTitle"));
                image.put("topicId", topic.getString("topicId"));
                image.put("forumId", topic.getString("forumId"));
                for (Object f : JSON.parseArray(StubServer.data("campus/forums.json"))) {
                    if (((JSONObject) f).getString("forumId").equals(topic.getString("forumId"))) {
                        image.put("forumName", ((JSONObject) f).getString("forumName"));
                    }
                }
                images.add(image);
            }
        }
        JSONObject data = new JSONObject();
        data.put("indexImages", images);
        return ok(data);
    }

    /**
     * topicType "1" hot topics, otherwise the topics of forumId; status "3" only the recommended
     * (hot) ones; pageIndex/pageSize page the newest first.
     */
    private static String topicList(JSONObject param) throws Exception {
        String type = param.getString("topicType");
        boolean recommended = "3".equals(param.getString("status"));
        String forumId = param.getString("forumId");
        JSONArray all = JSON.parseArray(StubServer.data("campus/topics.json"));
        synchronized (POSTED) {
            for (Object o : POSTED) {
                JSONObject post = (JSONObject) o;
                if (post.getString("topicId") == null) {
                    JSONObject topic = new JSONObject();
                    topic.put("topicId", post.getString("postId"));
                    topic.put("forumId", post.getString("forumId"));
                    topic.put("topicTitle", post.getString("postTitle"));
                    topic.put("topicText", post.getString("postText"));
                    topic.put("userId", post.getString("userId"));
                    topic.put("createTime", post.getString("createTime"));
                    topic.put("topicViews", "0");
                    topic.put("topicReplies", "0");
                    topic.put("hot", "0");
                    all.add(topic);
                }
            }
        }
        all.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        JSONArray forums = JSON.parseArray(StubServer.data("campus/forums.json"));
        for (Object o : all) {
            JSONObject topic = (JSONObject) o;
            JSONObject forum = new JSONObject();
            forum.put("forumId", topic.getString("forumId"));
            for (Object f : forums) {
                if (((JSONObject) f).getString("forumId").equals(topic.getString("forumId"))) {
                    forum.put("forumName", ((JSONObject) f).getString("forumName"));
                }
            }
            topic.put("forum", forum);
            JSONObject author = user(topic.getString("userId"));
            JSONObject user = new JSONObject();
            user.put("userId", topic.getString("userId"));
            user.put("nickName", author == null ? "" : author.getString("nickName"));
            topic.put("user", user);
        }
        JSONArray matching = new JSONArray();
        for (Object o : all) {
            JSONObject topic = (JSONObject) o;
            boolean hot = "1".equals(topic.getString("hot"));
            boolean hit = "1".equals(type) ? hot
                    : (forumId == null || forumId.equals(topic.getString("forumId"))) && (hot || !recommended);
            if (hit) {
                matching.add(topic);
            }
        }
        int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : 20;
        int pageIndex = param.getIntValue("pageIndex");
        JSONArray page = new JSONArray();
        for (int i = pageIndex * pageSize; i < matching.size() && i < (pageIndex + 1) * pageSize; i++) {
            page.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(matching.size()));
        data.put("resultList", page);
        data.put("topicList", new JSONArray(new java.util.ArrayList<Object>(page)));
        return ok(data);
    }

    /** The items of a data file whose field equals value (all of them for a null value). */
    private static String byField(String file, String field, String value) throws Exception {
        JSONArray items = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data(file))) {
            if (value == null || value.equals(((JSONObject) o).getString(field))) {
                items.add(o);
            }
        }
        return ok(items);
    }

    private static String one(String file, String field, String value, String missing) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data(file))) {
            if (((JSONObject) o).getString(field).equals(value)) {
                return ok(o);
            }
        }
        return fail(missing);
    }

    /** The topic itself, with its posts (the topic first) as resultList. */
    private static String topicInfo(JSONObject param) throws Exception {
        String topicId = param.getString("topicId");
        for (Object o : JSON.parseArray(StubServer.data("campus/topics.json"))) {
            JSONObject topic = (JSONObject) o;
            if (topic.getString("topicId").equals(topicId)) {
                JSONObject author = user(topic.getString("userId"));
                JSONObject user = new JSONObject();
                user.put("userId", topic.getString("userId"));
                user.put("nickName", author == null ? "" : author.getString("nickName"));
                topic.put("user", user);
                JSONArray list = new JSONArray();
                list.add(topic);
                JSONObject data = JSON.parseObject(topic.toJSONString());
                data.put("totalSize", "1");
                data.put("topicViews", topic.getString("topicViews"));
                data.put("topicReplies", topic.getString("topicReplies"));
                data.put("resultList", list);
                return ok(data);
            }
        }
        return fail("帖子不存在");
    }

    private static JSONObject user(String userId) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("campus/users.json"))) {
            JSONObject user = (JSONObject) o;
            if (user.getString("userId").equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private static String ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "200");
        if (data != null) {
            answer.put("data", data instanceof String ? JSON.parse((String) data) : data);
        }
        return JSON.toJSONString(answer, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "500");
        answer.put("errorMsg", message);
        return answer.toJSONString();
    }

    /** The text of one field of a multipart/form-data body (UTF-8), or null. */
    static String multipartField(StubServer.Request request, String name) {
        String body = new String(request.body, StandardCharsets.UTF_8);
        String marker = "name=\"" + name + "\"";
        int at = body.indexOf(marker);
        if (at < 0) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) {
            return null;
        }
        start += 4;
        int end = body.indexOf("\r\n--", start);
        return end < 0 ? body.substring(start) : body.substring(start, end);
    }
}
