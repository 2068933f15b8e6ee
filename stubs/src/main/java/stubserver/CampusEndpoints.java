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
    /** Topics and replies deleted, topic statuses set (closed trades, approvals) during this run. */
    static final java.util.Set<String> DELETED = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    static final Map<String, String> STATUS = new java.util.concurrent.ConcurrentHashMap<>();
    /** Messages and letters a user deleted ("userId:id"), letters read, during this run. */
    static final java.util.Set<String> REMOVED = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    static final java.util.Set<String> READ = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** Comments, photos, activity photos and applications posted during this run, newest last. */
    static final JSONArray COMMENTS = new JSONArray();
    static final JSONArray PHOTOS = new JSONArray();
    static final JSONArray ACTIVITY_PHOTOS = new JSONArray();
    static final JSONArray APPLIES = new JSONArray();
    /** Marks per image ("imageId" -> userId -> markType), profile edits per user, guide views. */
    static final Map<String, Map<String, String>> MARKS = new java.util.concurrent.ConcurrentHashMap<>();
    static final Map<String, JSONObject> PROFILES = new java.util.concurrent.ConcurrentHashMap<>();
    static final Map<String, Integer> VIEWS = new java.util.concurrent.ConcurrentHashMap<>();
    /** Access logs received, newest last. */
    public static final JSONArray ACCESS_LOG = new JSONArray();

    private CampusEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (CampusEndpoints.class) {
            SUPPORTED.clear();
            THROWN.clear();
            POSTED.clear();
            LETTERS.clear();
            DELETED.clear();
            STATUS.clear();
            REMOVED.clear();
            READ.clear();
            COMMENTS.clear();
            PHOTOS.clear();
            ACTIVITY_PHOTOS.clear();
            APPLIES.clear();
            MARKS.clear();
            PROFILES.clear();
            VIEWS.clear();
            ACCESS_LOG.clear();
        }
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
            synchronized (PHOTOS) {
                for (Object o : PHOTOS) {
                    if (((JSONObject) o).getString("photoId").equals(param.getString("photoId"))) {
                        return ok(o);
                    }
                }
            }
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
        case "queryTopicByKeyWords":
            return searchTopics(param);
        case "loadbbslistBysearchWord":
            return searchTrades(param);
        case "loadbbslist":
            return trades(param);
        case "queryUserMListById":
            return messages(param);
        case "deleteUserMessage":
            return deleteMessage(param);
        case "queryUserMessage":
            return readMessage(param);
        case "userInfoByName":
            return userByName(param.getString("userName"));
        case "loadstationlettersById":
            return readLetter(param);
        case "deleteSletters":
            return deleteLetter(param);
        case "commentList":
        case "huodcommentList":
            return comments(param);
        case "savecomment":
            return saveComment(param);
        case "saveShowmark":
            return saveMark(param);
        case "saveShowPhoto":
            return savePhoto(param, request);
        case "loadhdetail":
            return activityDetail(param);
        case "loadconfig":
            return applyConfig(param);
        case "addapply":
            return addApply(param);
        case "loadhdimagelist":
            return activityPhotos(param);
        case "saveActivityPhoto":
            return saveActivityPhoto(param);
        case "queryPostDetail":
            return one("campus/jobs.json", "id", param.getString("jobId"), "职位不存在");
        case "queryAreaList":
            return areasGrouped();
        case "queryAreaListById":
            return byField("campus/areas.json", "parentId", param.getString("parentId"));
        case "loadOthersInfoById":
            return othersInfo(param);
        case "deleteTopic":
            return deleteTopic(param);
        case "updateTopic":
            // a trade opened or closed (MyTradeActivity): the request names the state the trade leaves, "6" open or "7" closed
            String leaves = String.valueOf(param.getString("status"));
            param.put("status", "6".equals(leaves) ? "7" : "7".equals(leaves) ? "6" : null);
            return updateTopic(param);
        case "updateTopicApproval":
            return updateTopic(param);
        case "loadtopoiclist":
            return recentTrends(param);
        case "updatePUserInfoById":
        case "updateEUserInfoById":
            return updateUser(param);
        case "loadfoodlist":
            return byFieldPage("campus/foods.json", "collegeId", param.getString("collegeId"), param, 20);
        case "guideList":
            return guides(param);
        case "updateView":
            return updateView(param);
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
            if (user.getString("userId").equals(letter.getString("consigneeid")) && "0".equals(letter.getString("status"))
                    && !READ.contains(letter.getString("lettersid")) && !REMOVED.contains(user.getString("userId") + ":" + letter.getString("lettersid"))) {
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
     * a title is needed for a topic, a text for both, and a poster (userId: the server takes no post from no one).
     */
    private static String postSave(JSONObject param, StubServer.Request request) throws Exception {
        if (param.getString("userId") == null || param.getString("userId").isEmpty()) {
            return fail("请先登录");
        }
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
        JSONArray all = JSON.parseArray(StubServer.data("campus/photos.json"));
        synchronized (PHOTOS) {
            all.addAll(JSON.parseArray(PHOTOS.toJSONString()));
        }
        for (Object o : all) {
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
            JSONObject letter = (JSONObject) o;
            if (userId.equals(letter.getString(side)) && !REMOVED.contains(userId + ":" + letter.getString("lettersid"))) {
                if (READ.contains(letter.getString("lettersid"))) {
                    letter.put("status", "1");
                }
                matching.add(letter);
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
     * The forum's topics: the data's and those published during this run, less the deleted, with
     * the statuses set during this run, each with its forum and author; newest first.
     */
    private static JSONArray allTopics() throws Exception {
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
                    topic.put("status", "0");
                    all.add(topic);
                }
            }
        }
        all.removeIf(o -> DELETED.contains(((JSONObject) o).getString("topicId")));
        all.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        JSONArray forums = JSON.parseArray(StubServer.data("campus/forums.json"));
        for (Object o : all) {
            JSONObject topic = (JSONObject) o;
            if (STATUS.containsKey(topic.getString("topicId"))) {
                topic.put("status", STATUS.get(topic.getString("topicId")));
            }
            topic.put("topicReplies", String.valueOf(topic.getIntValue("topicReplies") + replies(topic.getString("topicId")).size()));
            JSONObject forum = new JSONObject();
            forum.put("forumId", topic.getString("forumId"));
            for (Object f : forums) {
                if (((JSONObject) f).getString("forumId").equals(topic.getString("forumId"))) {
                    forum.put("forumName", ((JSONObject) f).getString("forumName"));
                }
            }
            topic.put("forum", forum);
            topic.put("user", author(topic.getString("userId")));
        }
        return all;
    }

    private static JSONObject author(String userId) throws Exception {
        JSONObject author = user(userId);
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("nickName", author == null ? "" : author.getString("nickName"));
        return user;
    }

    /** The replies posted to topicId during this run (less the deleted), oldest first, as posts of the topic. */
    private static JSONArray replies(String topicId) throws Exception {
        JSONArray replies = new JSONArray();
        synchronized (POSTED) {
            for (Object o : POSTED) {
                JSONObject post = (JSONObject) o;
                if (topicId != null && topicId.equals(post.getString("topicId")) && !DELETED.contains(post.getString("postId"))) {
                    JSONObject reply = new JSONObject();
                    reply.put("id", post.getString("postId"));
                    reply.put("topicId", topicId);
                    reply.put("topicText", post.getString("postText"));
                    reply.put("createTime", post.getString("createTime"));
                    reply.put("user", author(post.getString("userId")));
                    replies.add(reply);
                }
            }
        }
        return replies;
    }

    /** Whether userId replied to topicId during this run. */
    private static boolean repliedBy(String topicId, String userId) throws Exception {
        for (Object r : replies(topicId)) {
            if (((JSONObject) r).getJSONObject("user").getString("userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * topicType "1" hot topics, "3" the topics of userId, "4" those userId replied to, "6" the
     * trades of userId (trades.json and forum 2's new topics), otherwise the topics of forumId; status "3" only the recommended (hot) ones; pageIndex/pageSize
     * page the newest first.
     */
    private static String topicList(JSONObject param) throws Exception {
        String type = param.getString("topicType");
        if ("6".equals(type)) {
            return myTrades(param);
        }
        boolean recommended = "3".equals(param.getString("status"));
        String forumId = param.getString("forumId");
        JSONArray matching = new JSONArray();
        for (Object o : allTopics()) {
            JSONObject topic = (JSONObject) o;
            boolean hot = "1".equals(topic.getString("hot"));
            boolean hit = "1".equals(type) ? hot
                    : "3".equals(type) ? topic.getString("userId").equals(param.getString("userId"))
                    : "4".equals(type) ? repliedBy(topic.getString("topicId"), param.getString("userId"))
                    : (forumId == null || forumId.equals(topic.getString("forumId"))) && (hot || !recommended);
            if (hit) {
                matching.add(topic);
            }
        }
        return ok(pageOf(matching, param, 20));
    }

    /** A page (pageIndex counts pages of pageSize) of matching, as resultList and topicList with the count of all. */
    private static JSONObject pageOf(JSONArray matching, JSONObject param, int size) {
        int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : size;
        int pageIndex = param.getIntValue("pageIndex");
        JSONArray page = new JSONArray();
        for (int i = pageIndex * pageSize; i < matching.size() && i < (pageIndex + 1) * pageSize; i++) {
            page.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalSize", String.valueOf(matching.size()));
        data.put("resultList", page);
        data.put("topicList", new JSONArray(new java.util.ArrayList<Object>(page)));
        return data;
    }

    /** A trade of trades.json under the forum's names (topicId, topicTitle, ...), with this run's status. */
    private static JSONObject tradeAsTopic(JSONObject trade) {
        JSONObject topic = new JSONObject(true);
        topic.put("topicId", trade.getString("topicid"));
        topic.put("topicTitle", trade.getString("topictitle"));
        topic.put("topicText", trade.getString("topictext"));
        topic.put("createTime2", trade.getString("createtime"));
        topic.put("topicViews", trade.getString("read"));
        topic.put("topicReplies", trade.getString("topicreplies"));
        topic.put("status", STATUS.getOrDefault(trade.getString("topicid"), trade.getString("status")));
        topic.put("tagImage", trade.getString("tagImage"));
        topic.put("userId", trade.getString("userid"));
        JSONObject forum = new JSONObject();
        forum.put("forumId", trade.getString("forumId"));
        forum.put("forumName", trade.getString("forumName"));
        topic.put("forum", forum);
        JSONObject user = new JSONObject();
        user.put("userId", trade.getString("userid"));
        user.put("nickName", trade.getString("nickname"));
        topic.put("user", user);
        return topic;
    }

    /** My trades: userId's trades, newest first, and the topics userId published in the trade forum (2); pageIndex is an offset. */
    private static String myTrades(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        JSONArray trades = JSON.parseArray(StubServer.data("campus/trades.json"));
        trades.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        JSONArray matching = new JSONArray();
        for (Object o : allTopics()) {
            JSONObject topic = (JSONObject) o;
            if ("2".equals(topic.getString("forumId")) && topic.getString("userId").equals(userId)) {
                topic.put("createTime2", topic.getString("createTime"));
                matching.add(topic);
            }
        }
        for (Object o : trades) {
            JSONObject trade = (JSONObject) o;
            if (trade.getString("userid").equals(userId) && !DELETED.contains(trade.getString("topicid"))) {
                matching.add(tradeAsTopic(trade));
            }
        }
        return ok(page(matching, param, 15, "resultList"));
    }

    /**
     * Topics whose title or text (topicType "1") or author's nickname ("2") holds topicKeyWord,
     * newest first, a page (pageIndex, pageSize).
     */
    private static String searchTopics(JSONObject param) throws Exception {
        String words = param.getString("topicKeyWord");
        boolean byAuthor = "2".equals(param.getString("topicType"));
        JSONArray matching = new JSONArray();
        for (Object o : allTopics()) {
            JSONObject topic = (JSONObject) o;
            boolean hit = byAuthor ? topic.getJSONObject("user").getString("nickName").contains(String.valueOf(words))
                    : words == null || topic.getString("topicTitle").contains(words) || topic.getString("topicText").contains(words);
            if (hit) {
                matching.add(topic);
            }
        }
        return ok(pageOf(matching, param, 15));
    }

    /**
     * The trades of collegeId whose title or text (type "1") or author's nickname ("2") holds
     * searchWords, under the forum's names, a page (pageIndex, pageSize).
     */
    private static String searchTrades(JSONObject param) throws Exception {
        String words = param.getString("searchWords");
        JSONArray trades = JSON.parseArray(StubServer.data("campus/trades.json"));
        trades.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        JSONArray matching = new JSONArray();
        for (Object o : trades) {
            JSONObject trade = (JSONObject) o;
            boolean hit = "2".equals(param.getString("type")) ? trade.getString("nickname").contains(String.valueOf(words))
                    : words == null || trade.getString("topictitle").contains(words) || trade.getString("topictext").contains(words);
            if (trade.getString("collegeId").equals(param.getString("collegeId")) && !DELETED.contains(trade.getString("topicid")) && hit) {
                matching.add(tradeAsTopic(trade));
            }
        }
        return ok(pageOf(matching, param, 15));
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

    /**
     * The topic (of the forum, a trade or a notice) itself with its posts as resultList: the topic
     * first, then the replies posted during this run; topicType "1" only the author's posts; pageIndex is an offset, pageSize 10.
     * With postsId, count is the page (from 1) that holds that post.
     */
    private static String topicInfo(JSONObject param) throws Exception {
        String topicId = param.getString("topicId");
        JSONArray all = allTopics();
        for (Object o : JSON.parseArray(StubServer.data("campus/trades.json"))) {
            JSONObject trade = tradeAsTopic((JSONObject) o);
            trade.put("createTime", trade.getString("createTime2"));
            all.add(trade);
        }
        for (Object o : JSON.parseArray(StubServer.data("campus/notices.json"))) {
            JSONObject notice = (JSONObject) o;
            JSONObject topic = new JSONObject();
            topic.put("topicId", notice.getString("activityid"));
            topic.put("topicTitle", notice.getString("activityname"));
            topic.put("topicText", notice.getString("topictext"));
            topic.put("createTime", notice.getString("activitystart"));
            topic.put("topicViews", "0");
            topic.put("topicReplies", String.valueOf(notice.getIntValue("topicreplies") + replies(notice.getString("activityid")).size()));
            topic.put("userId", notice.getString("userid"));
            topic.put("user", author(notice.getString("userid")));
            all.add(topic);
        }
        all.removeIf(o -> DELETED.contains(((JSONObject) o).getString("topicId")));
        for (Object o : all) {
            JSONObject topic = (JSONObject) o;
            if (topic.getString("topicId").equals(topicId)) {
                JSONArray posts = new JSONArray();
                posts.add(topic);
                for (Object r : replies(topicId)) {
                    JSONObject reply = (JSONObject) r;
                    if (!"1".equals(param.getString("topicType"))
                            || reply.getJSONObject("user").getString("userId").equals(topic.getString("userId"))) {
                        posts.add(reply);
                    }
                }
                int pageSize = param.containsKey("pageSize") ? param.getIntValue("pageSize") : 10;
                int from = param.getIntValue("pageIndex");
                JSONArray list = new JSONArray();
                for (int i = from; i < posts.size() && i < from + pageSize; i++) {
                    list.add(posts.get(i));
                }
                JSONObject data = JSON.parseObject(topic.toJSONString());
                data.put("totalSize", String.valueOf(posts.size()));
                for (int i = 0; i < posts.size(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    if (param.getString("postsId") != null && param.getString("postsId").equals(post.getString("id"))) {
                        data.put("count", String.valueOf(i / pageSize + 1));
                    }
                }
                data.put("topicViews", topic.getString("topicViews"));
                data.put("topicReplies", topic.getString("topicReplies"));
                data.put("resultList", list);
                return ok(data);
            }
        }
        return fail("帖子不存在");
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static String done(String message) {
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "200");
        answer.put("errorMsg", message);
        return answer.toJSONString();
    }

    /** The items of a data file whose field equals value, a page (pageIndex an offset, pageSize) as resultList. */
    private static String byFieldPage(String file, String field, String value, JSONObject param, int size) throws Exception {
        JSONArray items = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data(file))) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                items.add(o);
            }
        }
        return ok(page(items, param, size, "resultList"));
    }

    /** A user's messages (userId), newest first, less those deleted; pageIndex an offset. */
    private static String messages(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        if (userId == null || user(userId) == null) {
            return fail("请先登录");
        }
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/messages.json"))) {
            JSONObject message = (JSONObject) o;
            if (userId.equals(message.getString("userId")) && !REMOVED.contains(userId + ":" + message.getString("messageId"))) {
                if (READ.contains(message.getString("messageId"))) {
                    message.put("status", "1");
                }
                matching.add(message);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createTimeStr").compareTo(((JSONObject) a).getString("createTimeStr")));
        return ok(page(matching, param, 15, "resultList"));
    }

    /**
     * Reads a message (messageId): it is read from then on; answers what it is about (topicId, by
     * topicType): "1" a topic or trade, "2" a photo, "3" a letter (nothing), "4" a union or user.
     */
    private static String readMessage(JSONObject param) throws Exception {
        String about = param.getString("topicId");
        READ.add(String.valueOf(param.getString("messageId")));
        switch (String.valueOf(param.getString("topicType"))) {
        case "1":
            for (Object o : allTopics()) {
                JSONObject topic = (JSONObject) o;
                if (topic.getString("topicId").equals(about)) {
                    topic.put("forumName", topic.getJSONObject("forum").getString("forumName"));
                    return ok(topic);
                }
            }
            for (Object o : JSON.parseArray(StubServer.data("campus/trades.json"))) {
                JSONObject trade = (JSONObject) o;
                if (trade.getString("topicid").equals(about)) {
                    JSONObject topic = tradeAsTopic(trade);
                    topic.put("forumId", trade.getString("forumId"));
                    topic.put("forumName", trade.getString("forumName"));
                    topic.put("createTime", trade.getString("createtime"));
                    return ok(topic);
                }
            }
            return fail("帖子不存在");
        case "2":
            for (Object o : JSON.parseArray(StubServer.data("campus/photos.json"))) {
                if (((JSONObject) o).getString("photoId").equals(about)) {
                    return ok(o);
                }
            }
            return fail("照片不存在");
        case "4":
            for (Object o : JSON.parseArray(StubServer.data("campus/unions.json"))) {
                if (((JSONObject) o).getString("userId").equals(about)) {
                    return ok(o);
                }
            }
            return userInfo(about);
        default:
            return ok(new JSONObject());
        }
    }

    /** Deletes one message (type "1", messageId) or all of a user's messages (type "2", messageId the userId). */
    private static String deleteMessage(JSONObject param) throws Exception {
        if ("2".equals(param.getString("type"))) {
            if (user(param.getString("messageId")) == null) {
                return fail("用户不存在");
            }
            for (Object o : JSON.parseArray(StubServer.data("campus/messages.json"))) {
                JSONObject message = (JSONObject) o;
                if (message.getString("userId").equals(param.getString("messageId"))) {
                    REMOVED.add(message.getString("userId") + ":" + message.getString("messageId"));
                }
            }
            return done("删除成功");
        }
        for (Object o : JSON.parseArray(StubServer.data("campus/messages.json"))) {
            JSONObject message = (JSONObject) o;
            if (message.getString("messageId").equals(param.getString("messageId"))) {
                REMOVED.add(message.getString("userId") + ":" + message.getString("messageId"));
                return done("删除成功");
            }
        }
        return fail("消息不存在");
    }

    /** The user whose nickname is userName. */
    private static String userByName(String name) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("campus/users.json"))) {
            JSONObject user = (JSONObject) o;
            if (user.getString("nickName").equals(name)) {
                return userInfo(user.getString("userId"));
            }
        }
        return fail("用户不存在");
    }

    private static JSONArray allLetters() throws Exception {
        JSONArray all = JSON.parseArray(StubServer.data("campus/letters.json"));
        synchronized (LETTERS) {
            all.addAll(LETTERS);
        }
        return all;
    }

    /** One letter (lettersid), which is read from then on. */
    private static String readLetter(JSONObject param) throws Exception {
        String id = param.getString("lettersid");
        for (Object o : allLetters()) {
            JSONObject letter = (JSONObject) o;
            if (letter.getString("lettersid").equals(id)) {
                READ.add(id);
                return ok(letter);
            }
        }
        return fail("站内信不存在");
    }

    /**
     * Removes letters from userId's letters of one side (tag "1" received, "2" sent): one
     * (type "1", lettersid) or all of them (type "2"); the other side keeps them.
     */
    private static String deleteLetter(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        if (userId == null || user(userId) == null) {
            return fail("请先登录");
        }
        String side = "2".equals(param.getString("tag")) ? "creatorid" : "consigneeid";
        boolean all = "2".equals(param.getString("type"));
        int removed = 0;
        for (Object o : allLetters()) {
            JSONObject letter = (JSONObject) o;
            if (userId.equals(letter.getString(side)) && (all || letter.getString("lettersid").equals(param.getString("lettersid")))) {
                REMOVED.add(userId + ":" + letter.getString("lettersid"));
                removed++;
            }
        }
        return removed == 0 && !all ? fail("站内信不存在") : done("删除成功");
    }

    /** The comments on showphotoId of commenttype, the data's and this run's, newest first; pageIndex an offset. */
    private static String comments(JSONObject param) throws Exception {
        JSONArray all = JSON.parseArray(StubServer.data("campus/comments.json"));
        synchronized (COMMENTS) {
            all.addAll(COMMENTS);
        }
        JSONArray matching = new JSONArray();
        for (Object o : all) {
            JSONObject comment = (JSONObject) o;
            if (comment.getString("objectId").equals(param.getString("showphotoId"))
                    && (param.getString("commenttype") == null || param.getString("commenttype").equals(comment.getString("commentType")))) {
                matching.add(comment);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("publishDate").compareTo(((JSONObject) a).getString("publishDate")));
        return ok(page(matching, param, 15, "resultList"));
    }

    /** Stores a comment (comment) by a known user on showphotoId of commenttype. */
    private static String saveComment(JSONObject param) throws Exception {
        JSONObject user = user(param.getString("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        String text = param.getString("comment");
        if (text == null || text.trim().isEmpty()) {
            return fail("内容不能为空");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("objectId", param.getString("showphotoId"));
        comment.put("commentType", param.getString("commenttype"));
        comment.put("userId", user.getString("userId"));
        comment.put("userName", user.getString("nickName"));
        comment.put("commentText", text);
        comment.put("publishDate", String.valueOf(System.currentTimeMillis())); // milliseconds, as the comment lists read it
        synchronized (COMMENTS) {
            comment.put("commentId", "new" + (COMMENTS.size() + 1));
            COMMENTS.add(comment);
        }
        return done("评论成功");
    }

    /** Sets userId's mark (markType 1 support, 2 against; 0 only asks) on imageId; answers the user's mark with both counts. */
    private static String saveMark(JSONObject param) throws Exception {
        if (user(param.getString("userId")) == null) {
            return fail("请先登录");
        }
        Map<String, String> marks = MARKS.computeIfAbsent(String.valueOf(param.getString("imageId")), k -> new java.util.concurrent.ConcurrentHashMap<>());
        if (!"0".equals(param.getString("markType"))) {
            marks.put(param.getString("userId"), param.getString("markType"));
        }
        JSONObject data = new JSONObject();
        data.put("status", marks.getOrDefault(param.getString("userId"), "0"));
        data.put("zanc", String.valueOf(marks.values().stream().filter("1"::equals).count()));
        data.put("caii", String.valueOf(marks.values().stream().filter("2"::equals).count()));
        return ok(data);
    }

    /** Stores an uploaded campus-style photo (title, photoDesc, tag, pictures image1File..5) of a known user. */
    private static String savePhoto(JSONObject param, StubServer.Request request) throws Exception {
        JSONObject user = user(param.getString("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        String title = param.getString("title");
        if (title == null || title.isEmpty()) {
            return fail("标题不能为空");
        }
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        JSONObject photo = new JSONObject(true);
        JSONObject photoUser = new JSONObject();
        photoUser.put("nickName", user.getString("nickName"));
        photoUser.put("userId", user.getString("userId"));
        photo.put("photoUser", photoUser);
        photo.put("userid", user.getString("userId"));
        photo.put("collegeshowId", param.getString("collegeshowId"));
        photo.put("title", title);
        photo.put("photoDesc", param.getString("photoDesc"));
        photo.put("tagId", param.getString("tag"));
        int pictures = 0;
        synchronized (PHOTOS) {
            String id = "newp" + (PHOTOS.size() + 1);
            photo.put("photoId", id);
            for (int i = 1; i <= 5; i++) {
                if (body.contains("name=\"image" + i + "File\"")) {
                    pictures++;
                    photo.put("image" + pictures + "id", id + "_" + pictures);
                    photo.put("image" + pictures + "Path", "/images/show/" + id + "_" + pictures + ".jpg");
                }
            }
            photo.put("photoNum", String.valueOf(pictures));
            photo.put("publishDate", now().substring(0, 10));
            photo.put("photoViews", "0");
            photo.put("commentNumber", "0");
            photo.put("crttime", now().substring(0, 16));
            PHOTOS.add(photo);
        }
        return done("上传成功");
    }

    private static JSONObject notice(String activityId) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("campus/notices.json"))) {
            if (((JSONObject) o).getString("activityid").equals(activityId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean applied(String activityId, String userId) {
        synchronized (APPLIES) {
            for (Object o : APPLIES) {
                JSONObject apply = (JSONObject) o;
                if (apply.getString("activityid").equals(activityId) && apply.getString("userId").equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int applyCount(String activityId) {
        int count = 0;
        synchronized (APPLIES) {
            for (Object o : APPLIES) {
                if (((JSONObject) o).getString("activityid").equals(activityId)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** An activity (activityid): its state for userId ("3" once applied, else its activitystatus) and the number applied. */
    private static String activityDetail(JSONObject param) throws Exception {
        JSONObject activity = notice(param.getString("activityid"));
        if (activity == null) {
            return fail("活动不存在");
        }
        JSONObject data = new JSONObject(activity);
        data.remove("applyconfig");
        boolean applied = param.getString("userId") != null && applied(activity.getString("activityid"), param.getString("userId"));
        data.put("status", applied ? "3" : activity.getString("activitystatus"));
        data.put("bmrs", String.valueOf(activity.getIntValue("bmrs") + applyCount(activity.getString("activityid"))));
        return ok(data);
    }

    /** Which fields an activity's application needs ("1") or may leave empty ("0"). */
    private static String applyConfig(JSONObject param) throws Exception {
        JSONObject activity = notice(param.getString("activityid"));
        if (activity == null || activity.getJSONObject("applyconfig") == null) {
            return fail("该活动不需要报名");
        }
        return ok(activity.getJSONObject("applyconfig"));
    }

    /** Applies userId to an open activity once, with the fields its config needs. */
    private static String addApply(JSONObject param) throws Exception {
        JSONObject activity = notice(param.getString("activityid"));
        if (activity == null || activity.getJSONObject("applyconfig") == null) {
            return fail("活动不存在");
        }
        if (user(param.getString("userId")) == null) {
            return fail("请先登录");
        }
        if (!"2".equals(activity.getString("activitystatus"))) {
            return fail("活动不在报名时间内");
        }
        if (applied(activity.getString("activityid"), param.getString("userId"))) {
            return fail("你已报名");
        }
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("trueName", "trueName");
        fields.put("gender", "gender");
        fields.put("phone", "phone");
        fields.put("email", "email");
        fields.put("college", "collegeId");
        fields.put("department", "departmentId");
        fields.put("major", "majorId");
        fields.put("entertime", "enterDate");
        fields.put("province", "hometown");
        for (Map.Entry<String, Object> need : activity.getJSONObject("applyconfig").entrySet()) {
            String value = param.getString(fields.get(need.getKey()));
            if ("1".equals(need.getValue()) && (value == null || value.trim().isEmpty())) {
                return fail("请填写完整的报名信息");
            }
        }
        synchronized (APPLIES) {
            APPLIES.add(new JSONObject(param));
        }
        return done("报名成功");
    }

    /** An activity's photos, the data's and this run's, newest first; pageIndex an offset. */
    private static String activityPhotos(JSONObject param) throws Exception {
        JSONArray all = JSON.parseArray(StubServer.data("campus/activityphotos.json"));
        synchronized (ACTIVITY_PHOTOS) {
            all.addAll(ACTIVITY_PHOTOS);
        }
        JSONArray matching = new JSONArray();
        for (Object o : all) {
            if (((JSONObject) o).getString("activityid").equals(param.getString("activityid"))) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        return ok(page(matching, param, 6, "resultList"));
    }

    private static String saveActivityPhoto(JSONObject param) throws Exception {
        if (notice(param.getString("activityid")) == null) {
            return fail("活动不存在");
        }
        JSONObject photo = new JSONObject(true);
        photo.put("activityid", param.getString("activityid"));
        photo.put("photoname", param.getString("photoName"));
        photo.put("author", param.getString("userName"));
        photo.put("createtime", now().substring(0, 16));
        photo.put("zcount", "0");
        photo.put("ccount", "0");
        synchronized (ACTIVITY_PHOTOS) {
            photo.put("activityphotoid", "newap" + (ACTIVITY_PHOTOS.size() + 1));
            photo.put("imageurl", "/images/activity/" + photo.getString("activityphotoid") + ".jpg");
            ACTIVITY_PHOTOS.add(photo);
        }
        return done("上传成功");
    }

    /** The areas grouped as the address picker shows them: hot, municipalities, the four regions' provinces, all cities. */
    private static String areasGrouped() throws Exception {
        JSONObject data = new JSONObject(true);
        for (String group : new String[] {"hot", "municipality", "hbdb", "hd", "hnhz", "xbxn", "allCity"}) {
            data.put(group, new JSONArray());
        }
        for (Object o : JSON.parseArray(StubServer.data("campus/areas.json"))) {
            JSONObject area = (JSONObject) o;
            if ("1".equals(area.getString("hot"))) {
                data.getJSONArray("hot").add(area);
            }
            if ("2".equals(area.getString("areaType"))) {
                data.getJSONArray("allCity").add(area);
            } else {
                data.getJSONArray(area.getString("region")).add(area);
            }
        }
        return ok(data);
    }

    /** Another user's data with a page of that user's topics (mobilePageBean; pageIndex an offset). */
    private static String othersInfo(JSONObject param) throws Exception {
        JSONObject user = user(param.getString("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JSONObject data = new JSONObject(user);
        data.remove("boards");
        data.remove("messages");
        JSONArray topics = new JSONArray();
        for (Object o : allTopics()) {
            JSONObject topic = (JSONObject) o;
            if (topic.getString("userId").equals(user.getString("userId"))) {
                topic.put("forumName", topic.getJSONObject("forum").getString("forumName"));
                topics.add(topic);
            }
        }
        data.put("mobilePageBean", page(topics, param, 15, "resultList"));
        return ok(data);
    }

    /** Deletes a topic (topicType 1) or a reply (2) by its id. */
    private static String deleteTopic(JSONObject param) throws Exception {
        String id = param.getString("topicId");
        boolean known = false;
        if ("2".equals(param.getString("topicType"))) {
            synchronized (POSTED) {
                for (Object o : POSTED) {
                    known |= id != null && id.equals(((JSONObject) o).getString("postId"));
                }
            }
        } else {
            for (Object o : allTopics()) {
                known |= ((JSONObject) o).getString("topicId").equals(id);
            }
        }
        if (!known) {
            return fail("帖子不存在");
        }
        DELETED.add(id);
        return done("删除成功");
    }

    /** Sets a topic's or trade's status (closing a trade, approving a topic). */
    private static String updateTopic(JSONObject param) throws Exception {
        String id = param.getString("topicId");
        boolean known = false;
        for (Object o : allTopics()) {
            known |= ((JSONObject) o).getString("topicId").equals(id);
        }
        for (Object o : JSON.parseArray(StubServer.data("campus/trades.json"))) {
            known |= ((JSONObject) o).getString("topicid").equals(id);
        }
        if (!known || param.getString("status") == null) {
            return fail("帖子不存在");
        }
        STATUS.put(id, param.getString("status"));
        JSONObject data = new JSONObject();
        data.put("status", param.getString("status"));
        return ok(data);
    }

    /** The notices and activities that a union (userId) published, as its recent news, newest first; pageIndex an offset. */
    private static String recentTrends(JSONObject param) throws Exception {
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/notices.json"))) {
            JSONObject notice = (JSONObject) o;
            if (notice.getString("userid").equals(param.getString("userId"))) {
                JSONObject trend = new JSONObject(true);
                trend.put("topicid", notice.getString("activityid"));
                trend.put("topictitle", notice.getString("activityname"));
                trend.put("topictext", notice.getString("topictext"));
                trend.put("createtime", notice.getString("activitystart"));
                trend.put("topicreplies", notice.getString("topicreplies"));
                trend.put("topicviews", "0");
                trend.put("status", notice.getString("status"));
                trend.put("rtype", notice.getString("rtype"));
                trend.put("topicimageurl", notice.getString("topicimageurl"));
                trend.put("userid", notice.getString("userid"));
                matching.add(trend);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        return ok(page(matching, param, 15, "resultList"));
    }

    /** Saves a user's profile edits: true name and its visibility, school, department, entry year, hometown. */
    private static String updateUser(JSONObject param) throws Exception {
        String userId = param.getString("userId");
        if (userId == null || user(userId) == null) {
            return fail("用户不存在");
        }
        JSONObject edit = new JSONObject();
        edit.put("trueName", param.getString("trueName"));
        edit.put("nameVisible", param.getString("nameVisible"));
        edit.put("enterDateStr", param.getString("enterDate"));
        edit.put("hometownId", param.getString("provine"));
        for (Object o : JSON.parseArray(StubServer.data("campus/areas.json"))) {
            if (((JSONObject) o).getString("areaId").equals(param.getString("provine"))) {
                edit.put("hometownName", ((JSONObject) o).getString("fullName"));
            }
        }
        String collegeId = param.getString("collegeId");
        if (collegeId != null && !collegeId.isEmpty()) {
            for (Object o : JSON.parseArray(StubServer.data("campus/colleges.json"))) {
                if (((JSONObject) o).getString("collegeId").equals(collegeId)) {
                    edit.put("collegeId", collegeId);
                    edit.put("collegeName", ((JSONObject) o).getString("fullName"));
                }
            }
            if (!edit.containsKey("collegeId")) {
                return fail("学校不存在");
            }
        }
        edit.put("departmentId", param.getString("departmentId"));
        edit.put("departmentName", "");
        for (Object o : JSON.parseArray(StubServer.data("campus/departments.json"))) {
            if (((JSONObject) o).getString("departmentId").equals(param.getString("departmentId"))) {
                edit.put("departmentName", ((JSONObject) o).getString("departmentName"));
            }
        }
        PROFILES.merge(userId, edit, (a, b) -> {
            a.putAll(b);
            return a;
        });
        return done("保存成功");
    }

    /** The freshman guides of collegeId of a type (1 my campus, 2 reporting, 3 map, 4 traffic, 6 travel), newest first, with this run's views. */
    private static String guides(JSONObject param) throws Exception {
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("campus/guides.json"))) {
            JSONObject guide = (JSONObject) o;
            if (guide.getString("collegeId").equals(param.getString("collegeId")) && guide.getString("type").equals(param.getString("type"))) {
                guide.put("pageview", String.valueOf(guide.getIntValue("pageview") + VIEWS.getOrDefault(guide.getString("guideid"), 0)));
                matching.add(guide);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime")));
        return ok(page(matching, param, 20, "resultList"));
    }

    private static String updateView(JSONObject param) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("campus/guides.json"))) {
            JSONObject guide = (JSONObject) o;
            if (guide.getString("guideid").equals(param.getString("guideId"))) {
                int views = VIEWS.merge(guide.getString("guideid"), 1, Integer::sum);
                JSONObject data = new JSONObject();
                data.put("pageview", String.valueOf(guide.getIntValue("pageview") + views));
                return ok(data);
            }
        }
        return fail("内容不存在");
    }

    private static JSONObject user(String userId) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("campus/users.json"))) {
            JSONObject user = (JSONObject) o;
            if (user.getString("userId").equals(userId)) {
                if (PROFILES.containsKey(userId)) {
                    user.putAll(PROFILES.get(userId));
                }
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
