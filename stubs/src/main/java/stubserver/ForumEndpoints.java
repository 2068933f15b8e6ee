// Stand-in for the program's backend: the forum's endpoints (:8787/bbs_cms, the ticker on :8899/cos),
// answered from stubs/data/forum/forum.json; pictures uploaded with a topic or reply are kept and served back
// under /bbs_cms/upload/ (the data's own under stubs/data/forum/upload/).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ForumEndpoints {

    private static final String BBS = "/bbs_cms/";

    private ForumEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (ForumEndpoints.class) {
            PRAISED.clear();
            COLLECTED.clear();
            VOTERS.clear();
            JOINED.clear();
            VOTES.clear();
            POSTED.clear();
            MESSAGES.clear();
            SEEN.clear();
            CLOSED.clear();
            DELETED.clear();
            UPLOADS.clear();
            try {
                JSONArray given = data().getJSONArray("messages");
                for (int i = 0; i < given.size(); i++) {
                    MESSAGES.add((JSONObject) given.getJSONObject(i).clone());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        synchronized (NEW_TOPICS) {
            NEW_TOPICS.clear();
            LAST_TOPIC.clear();
        }
        StubServer.route(8787, BBS + "client/top/top.action", r -> top().toJSONString());
        StubServer.route(8787, BBS + "client/top/focus.action", r -> focus());
        StubServer.route(8787, BBS + "client/forum/queryForumList.action", r -> forumList());
        StubServer.route(8787, BBS + "front/topic/postRule.action", r -> {
            JSONObject answer = new JSONObject();
            answer.put("postRule", data().getString("postRule"));
            return answer.toJSONString();
        });
        StubServer.route(8787, BBS + "client/topic/findPageInfo.action", ForumEndpoints::topicPage);
        StubServer.route(8787, BBS + "client/post/postSearch.action", ForumEndpoints::search);
        StubServer.route(8787, BBS + "client/post/findPageInfo.action", ForumEndpoints::detail);
        StubServer.route(8787, BBS + "client/post/insertPost.action", ForumEndpoints::insertPost);
        StubServer.route(8787, BBS + "client/post/findReplyPageInfo.action", ForumEndpoints::replyPage);
        for (String path : new String[] {BBS + "client/topic/shareByTopicId.action", "/bbs_cms//client/topic/shareByTopicId.action"}) {
            StubServer.route(8787, path, ForumEndpoints::share);
        }
        StubServer.route(8787, BBS + "front/topic/deleteTopic.action", r -> state(delete(r, r.param("topicId"), true) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/post/deletePost.action", r -> state(delete(r, r.param("postId"), false) ? "1" : "0"));
        StubServer.route(8787, BBS + "upload/*", ForumEndpoints::picture);
        StubServer.route(8787, BBS + "front/user/praise.action", r -> state(toggle(PRAISED, r, true) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/user/cancelPraise.action", r -> state(toggle(PRAISED, r, false) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/user/collect.action", r -> state(toggle(COLLECTED, r, true) ? "1" : "2"));
        StubServer.route(8787, BBS + "client/user/cancelCollect.action", r -> state(toggle(COLLECTED, r, false) ? "1" : "0"));
        StubServer.route(8787, BBS + "client/user/checkCollect.action",
                r -> state(COLLECTED.contains(r.param("userId") + ":" + r.param("postId")) ? "1" : "0"));
        for (String path : new String[] {BBS + "front/post/doVote.action", "/bbs_cms//front/post/doVote.action"}) {
            StubServer.route(8787, path, ForumEndpoints::vote);
        }
        StubServer.route(8787, BBS + "front/post/queryVoteStat.action",
                r -> state(VOTERS.contains(r.param("voteId") + ":" + r.param("userId")) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/post/doActivity.action",
                r -> state(JOINED.add(r.param("activityId") + ":" + r.param("userId")) ? "0" : "2"));
        StubServer.route(8787, BBS + "front/post/queryActivityOption.action", ForumEndpoints::activityOptions);
        StubServer.route(8787, BBS + "front/post/checkIsApply.action",
                r -> state(JOINED.contains(r.param("activityId") + ":" + r.param("userId")) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/user/sendPrivmsg.action", ForumEndpoints::sendMessage);
        StubServer.route(8787, BBS + "front/user/findPrivmsgPageInfo.action", ForumEndpoints::messages);
        StubServer.route(8787, BBS + "front/user/changePrivmsg.action", r -> state(markRead(r) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/user/deletePrivmsg.action", r -> state(deleteMessages(r) ? "1" : "0"));
        StubServer.route(8787, BBS + "client/user/deletePrivmsgs.action", r -> state(deleteMessages(r) ? "1" : "0"));
        StubServer.route(8787, BBS + "front/user/openPrivmsg.action", r -> {
            synchronized (ForumEndpoints.class) {
                return state(CLOSED.remove(r.param("userId")) ? "1" : "0");
            }
        });
        StubServer.route(8787, BBS + "front/user/closePrivmsg.action", r -> {
            synchronized (ForumEndpoints.class) {
                return state(CLOSED.add(r.param("userId")) ? "1" : "0");
            }
        });
        StubServer.route(8787, BBS + "front/ad/clientAdInfo.action", ForumEndpoints::forumAds);
        StubServer.route(8787, BBS + "front/user/getUserInfoByID.action", ForumEndpoints::userInfo);
        StubServer.route(8787, BBS + "front/user/information.action", ForumEndpoints::information);
        StubServer.route(8787, BBS + "front/user/changeInformation.action", r -> {
            synchronized (ForumEndpoints.class) {
                SEEN.add(r.param("userId") + ":" + r.param("topicId") + ":" + r.param("operateId"));
            }
            return state("1");
        });
        StubServer.route(8787, BBS + "front/user/userTopicList.action", ForumEndpoints::topicPage);
        StubServer.route(8787, BBS + "front/user/userReplyList.action", r -> userTopics(r, false));
        StubServer.route(8787, BBS + "front/user/userCollectList.action", r -> userTopics(r, true));
        StubServer.route(8787, BBS + "client/topic/insertNormalTopic.action", r -> newTopic(r, "1"));
        StubServer.route(8787, BBS + "client/topic/insertVoteTopic.action", r -> newTopic(r, "2"));
        StubServer.route(8899, "/cos/service/getTopList2", r -> {
            JSONObject result = top();
            result.put("status", 0);
            JSONObject answer = new JSONObject();
            answer.put("result", result);
            return answer.toJSONString();
        });
    }

    private static JSONObject data() throws Exception {
        return JSON.parseObject(StubServer.data("forum/forum.json"));
    }

    private static List<JSONObject> topics(JSONObject data) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = data.getJSONArray("topics");
        for (int i = 0; i < all.size(); i++) {
            list.add(all.getJSONObject(i));
        }
        synchronized (NEW_TOPICS) {
            list.addAll(NEW_TOPICS);
        }
        synchronized (ForumEndpoints.class) {
            list.removeIf(t -> DELETED.contains(t.getString("topicId")));
        }
        return list;
    }

    private static JSONObject forum(JSONObject f) {
        JSONObject o = new JSONObject();
        for (String k : new String[] {"forumId", "forumName", "forumDesc", "forumIcon"}) {
            o.put(k, f.getString(k));
        }
        return o;
    }

    private static JSONObject topic(JSONObject t) {
        JSONObject o = (JSONObject) t.clone();
        for (String k : new String[] {"forumId", "comments", "vote", "voteOptions", "activity", "joinPeoples", "images"}) {
            o.remove(k);
        }
        return o;
    }

    /** Home: list1 the topics with a picture, list2 the newest topics with text, list3 the forums. */
    static JSONObject top() throws Exception {
        JSONObject data = data();
        List<JSONObject> topics = topics(data);
        JSONArray list1 = new JSONArray();
        JSONArray list2 = new JSONArray();
        for (JSONObject t : topics) {
            if (!t.getString("filenameDisplay").isEmpty()) {
                list1.add(topic(t));
            }
        }
        newestFirst(topics);
        for (JSONObject t : topics) {
            if (!t.getString("postText").isEmpty()) {
                list2.add(topic(t));
            }
        }
        JSONArray list3 = new JSONArray();
        JSONArray forums = data.getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            list3.add(forum(forums.getJSONObject(i)));
        }
        JSONObject answer = new JSONObject();
        answer.put("list1", list1);
        answer.put("list2", list2);
        answer.put("list3", list3);
        return answer;
    }

    /** Hot topics: each forum with its topics, most viewed first. */
    static String focus() throws Exception {
        JSONObject data = data();
        List<JSONObject> topics = topics(data);
        topics.sort(Comparator.comparing((JSONObject t) -> t.getIntValue("topicViews")).reversed());
        JSONArray list = new JSONArray();
        JSONArray forums = data.getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            JSONObject f = forum(forums.getJSONObject(i));
            JSONArray topicList = new JSONArray();
            for (JSONObject t : topics) {
                if (t.getString("forumId").equals(f.getString("forumId"))) {
                    topicList.add(topic(t));
                }
            }
            f.put("topicList", topicList);
            list.add(f);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer.toJSONString();
    }

    static String forumList() throws Exception {
        JSONArray list = new JSONArray();
        JSONArray forums = data().getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            list.add(forum(forums.getJSONObject(i)));
        }
        JSONObject answer = new JSONObject();
        answer.put("forumList", list);
        return answer.toJSONString();
    }

    /** One page of a list: page, pageSize, totalPage, totalRecord and the page's rows in "data". */
    private static JSONObject page(List<JSONObject> rows, StubServer.Request r) {
        int size = r.param("pageSize").isEmpty() ? 15 : Integer.parseInt(r.param("pageSize"));
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JSONObject result = new JSONObject();
        result.put("page", String.valueOf(page));
        result.put("pageSize", String.valueOf(size));
        result.put("totalPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        result.put("totalRecord", String.valueOf(rows.size()));
        result.put("data", data);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        return answer;
    }

    /** Topics of a forum (or of a user), newest first, narrowed by the flags the list's tabs send. */
    static String topicPage(StubServer.Request r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> topics = topics(data());
        newestFirst(topics);
        for (JSONObject t : topics) {
            if (!r.param("forumId").isEmpty() && !r.param("forumId").equals(t.getString("forumId"))
                    || !r.param("userId").isEmpty() && !r.param("userId").equals(t.getString("userId"))
                    || "1".equals(r.param("topicIsHighlight")) && !"1".equals(t.getString("isHighlight"))
                    || "1".equals(r.param("topicIsEssence")) && !"1".equals(t.getString("topicIsEssence"))
                    || "1".equals(r.param("topicIsNew")) && !"1".equals(t.getString("isNew"))
                    || !r.param("topicCategoryId").isEmpty() && !r.param("topicCategoryId").equals(t.getString("topicCategoryId"))) {
                continue;
            }
            JSONObject row = topic(t);
            row.put("postTime", t.getString("topicTime"));
            rows.add(row);
        }
        return page(rows, r).toJSONString();
    }

    /** Posts whose title or text holds the words asked for, in one forum when forumId is given. */
    static String search(StubServer.Request r) throws Exception {
        String words = r.param("param");
        JSONObject data = data();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : topics(data)) {
            if (!r.param("forumId").isEmpty() && !r.param("forumId").equals(t.getString("forumId"))) {
                continue;
            }
            if (words.isEmpty() || !(t.getString("topicTitle").contains(words) || t.getString("postText").contains(words))) {
                continue;
            }
            JSONObject row = topic(t);
            row.put("postSubject", t.getString("topicTitle"));
            row.put("postTime", t.getString("topicTime"));
            JSONArray forums = data.getJSONArray("forums");
            for (int i = 0; i < forums.size(); i++) {
                if (forums.getJSONObject(i).getString("forumId").equals(t.getString("forumId"))) {
                    row.put("forumName", forums.getJSONObject(i).getString("forumName"));
                }
            }
            rows.add(row);
        }
        return page(rows, r).toJSONString();
    }

    /** What users did while the server runs: "user:post" praises and collections, votes, sign-ups, replies. */
    private static final Set<String> PRAISED = new HashSet<>();
    private static final Set<String> COLLECTED = new HashSet<>();
    private static final Set<String> VOTERS = new HashSet<>();
    private static final Set<String> JOINED = new HashSet<>();
    private static final Map<String, Integer> VOTES = new HashMap<>();
    private static final List<JSONObject> POSTED = new ArrayList<>();

    private static String state(String value) {
        JSONObject answer = new JSONObject();
        answer.put("state", value);
        return answer.toJSONString();
    }

    /** Adds (or removes) "user:post"; true when that changed something. */
    private static synchronized boolean toggle(Set<String> set, StubServer.Request r, boolean add) {
        String key = r.param("userId") + ":" + r.param("postId");
        return add ? set.add(key) : set.remove(key);
    }

    /**
     * The fields of a multipart form, with the query's parameters; each file part is kept as an upload and
     * its address is given under the part's name (a repeated field keeps every value, one a line).
     */
    static Map<String, String> form(StubServer.Request r) {
        Map<String, String> fields = new HashMap<>(r.params);
        // bytes as ISO-8859-1 chars, one for one, so that file parts keep their bytes
        String text = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (text.startsWith("--") && text.indexOf("\r\n") > 0) {
            String boundary = text.substring(0, text.indexOf("\r\n"));
            for (String part : text.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String header = part.substring(0, head);
                Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(header);
                if (name.find()) {
                    String raw = part.substring(head + 4);
                    raw = raw.endsWith("\r\n") ? raw.substring(0, raw.length() - 2) : raw;
                    byte[] bytes = raw.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(header);
                    String value = file.find() ? keep(file.group(1), bytes) : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                    fields.merge(name.group(1), value, (a, b) -> a + "\n" + b);
                }
            }
        }
        return fields;
    }

    /** Uploaded pictures by file name, kept while the server runs. */
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();

    /** Keeps an uploaded file; its address on the forum's server. */
    private static synchronized String keep(String fileName, byte[] bytes) {
        String ext = fileName.lastIndexOf('.') < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf('.'));
        String name = "f" + (UPLOADS.size() + 1) + ext;
        UPLOADS.put(name, bytes);
        return "http://203.0.113.10:8787" + BBS + "upload/" + name;
    }

    /** A picture uploaded while the server runs, or one of the data's (stubs/data/forum/upload/). */
    static Object picture(StubServer.Request r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        synchronized (ForumEndpoints.class) {
            if (UPLOADS.containsKey(name)) {
                return UPLOADS.get(name);
            }
        }
        java.io.File file = new java.io.File(System.getProperty("wicity.stubs", "stubs/data"), "forum/upload/" + name);
        return name.isEmpty() || !file.isFile() ? null : java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** The addresses of a topic's or post's pictures ("images": data names or kept addresses), as "imageurl" rows. */
    private static JSONArray pictures(JSONObject t) {
        JSONArray list = new JSONArray();
        JSONArray images = t.getJSONArray("images");
        for (int i = 0; images != null && i < images.size(); i++) {
            String url = images.getString(i);
            JSONObject o = new JSONObject();
            o.put("imageurl", url.startsWith("http") ? url : "http://203.0.113.10:8787" + BBS + "upload/" + url);
            list.add(o);
        }
        return list;
    }

    /** The uploads of a form as a topic's or post's "images". */
    private static JSONArray uploads(Map<String, String> f) {
        JSONArray images = new JSONArray();
        if (f.containsKey("upload")) {
            images.addAll(java.util.Arrays.asList(f.get("upload").split("\n")));
        }
        return images;
    }

    /** A user's forum profile: the forum's users, else the user centre's account of that id; null for no such user. */
    private static JSONObject poster(JSONObject data, String userId) {
        JSONObject u = user(data, userId);
        if (u != null) {
            return u;
        }
        synchronized (AccountEndpoints.class) {
            for (JSONObject account : AccountEndpoints.USERS.values()) {
                if (userId.equals(account.getString("userId"))) {
                    JSONObject o = new JSONObject();
                    o.put("userId", userId);
                    o.put("nickname", account.getString("nickname"));
                    o.put("gradename", account.getString("levelName"));
                    o.put("adminLevel", "1");
                    o.put("headimage", account.getString("avatar"));
                    return o;
                }
            }
        }
        return null;
    }

    private static String nickname(String userId) {
        try {
            JSONObject u = poster(data(), userId);
            return u == null ? "用户" + userId : u.getString("nickname");
        } catch (Exception e) {
            return "用户" + userId;
        }
    }

    /** A reply: to the topic's post (a new floor) or, with another parentPostId, under a floor. */
    static synchronized String insertPost(StubServer.Request r) {
        Map<String, String> f = form(r);
        JSONObject post = new JSONObject();
        post.put("postId", "p" + (POSTED.size() + 1));
        post.put("topicId", f.get("topicId"));
        post.put("parentPostId", f.get("parentPostId"));
        post.put("userId", f.get("userId"));
        post.put("nickname", nickname(f.get("userId")));
        post.put("postText", f.get("postText"));
        post.put("postTime", "2026-12-17 08:00");
        post.put("images", uploads(f));
        POSTED.add(post);
        JSONObject answer = new JSONObject();
        answer.put("resultCode", "0");
        JSONArray ids = new JSONArray();
        ids.add(post.getString("postId"));
        answer.put("result", ids);
        return answer.toJSONString();
    }

    /** What users deleted while the server runs: ids of topics and posts. */
    private static final Set<String> DELETED = new HashSet<>();

    /** Deletes a topic (or a reply or floor) of the user whose session tokenId names; false for another's or none. */
    static boolean delete(StubServer.Request r, String id, boolean topic) throws Exception {
        String user;
        synchronized (AccountEndpoints.class) {
            user = AccountEndpoints.SESSIONS.get(r.param("tokenId"));
        }
        if (user == null || id.isEmpty()) {
            return false;
        }
        for (JSONObject t : topics(data())) {
            if (topic && t.getString("topicId").equals(id)) {
                synchronized (ForumEndpoints.class) {
                    return user.equals(t.getString("userId")) && DELETED.add(id);
                }
            }
            JSONArray comments = t.getJSONArray("comments");
            for (int i = 0; !topic && i < comments.size(); i++) {
                if (comments.getJSONObject(i).getString("postId").equals(id)) {
                    synchronized (ForumEndpoints.class) {
                        return user.equals(comments.getJSONObject(i).getString("userId")) && DELETED.add(id);
                    }
                }
            }
        }
        synchronized (ForumEndpoints.class) {
            for (JSONObject p : POSTED) {
                if (!topic && p.getString("postId").equals(id)) {
                    return user.equals(p.getString("userId")) && DELETED.add(id);
                }
            }
        }
        return false;
    }

    /** The share text of a topic ("content": title, text and forum); empty for an unknown topic. */
    static String share(StubServer.Request r) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("errCode", "0");
        answer.put("content", "");
        JSONObject data = data();
        for (JSONObject t : topics(data)) {
            if (t.getString("topicId").equals(r.param("topicId"))) {
                String forum = "";
                JSONArray forums = data.getJSONArray("forums");
                for (int i = 0; i < forums.size(); i++) {
                    if (forums.getJSONObject(i).getString("forumId").equals(t.getString("forumId"))) {
                        forum = forums.getJSONObject(i).getString("forumName");
                    }
                }
                answer.put("content", "【" + forum + "】" + t.getString("topicTitle")
                        + (t.getString("postText").isEmpty() ? "" : "：" + t.getString("postText")));
            }
        }
        return answer.toJSONString();
    }

    static synchronized String vote(StubServer.Request r) {
        if (!VOTERS.add(r.param("voteId") + ":" + r.param("userId"))) {
            return state("2");
        }
        for (String option : r.param("voteOptionIds").split(",")) {
            VOTES.merge(option, 1, Integer::sum);
        }
        return state("1");
    }

    /** How many users praise the post (or topic) with this id. */
    private static int praises(String postId) {
        int n = 0;
        for (String key : PRAISED) {
            n += key.endsWith(":" + postId) ? 1 : 0;
        }
        return n;
    }

    /** The poster's grade, avatar and admin level on a post, where the post does not give them. */
    private static void posterFields(JSONObject data, JSONObject o) {
        JSONObject u = poster(data, o.getString("userId"));
        for (String k : new String[] {"gradename", "headimage", "adminLevel"}) {
            if (!o.containsKey(k)) {
                o.put(k, u == null ? "" : u.getString(k));
            }
        }
    }

    /** One page of the replies under a floor ("replyList": page, totalPage, data), deleted ones left out. */
    private static JSONObject replies(JSONObject data, String postId, int page, int size) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject t : topics(data)) {
            JSONArray comments = t.getJSONArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                JSONArray given = comments.getJSONObject(i).getJSONArray("replies");
                for (int j = 0; postId.equals(comments.getJSONObject(i).getString("postId")) && given != null && j < given.size(); j++) {
                    if (!DELETED.contains(given.getJSONObject(j).getString("postId"))) {
                        JSONObject o = (JSONObject) given.getJSONObject(j).clone();
                        o.put("status", "0");
                        all.add(o);
                    }
                }
            }
        }
        for (JSONObject p : POSTED) {
            if (postId.equals(p.getString("parentPostId")) && !DELETED.contains(p.getString("postId"))) {
                JSONObject o = (JSONObject) p.clone();
                o.put("status", "0");
                all.add(o);
            }
        }
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JSONObject replyList = new JSONObject();
        replyList.put("page", page);
        replyList.put("totalPage", Math.max(1, (all.size() + size - 1) / size));
        replyList.put("data", rows);
        return replyList;
    }

    private static int number(StubServer.Request r, String name, int given) {
        return r == null || r.param(name).isEmpty() ? given : Integer.parseInt(r.param(name));
    }

    private static JSONObject floor(JSONObject data, JSONObject c, String loginUser, StubServer.Request r) {
        JSONObject o = (JSONObject) c.clone();
        o.remove("topicId");
        o.remove("parentPostId");
        o.remove("images");
        o.remove("replies");
        posterFields(data, o);
        o.put("praiseFlag", PRAISED.contains(loginUser + ":" + c.getString("postId")) ? 1 : 0);
        o.put("praiseCount", praises(c.getString("postId")));
        // a deleted floor keeps its place ("2")
        o.put("status", DELETED.contains(c.getString("postId")) ? "2" : "0");
        o.put("piclist", pictures(c));
        o.put("replyList", replies(data, c.getString("postId"), 1, number(r, "replyPageSize", 3)));
        return o;
    }

    /** A further page of a floor's replies (postId, replyPage, replyPageSize). */
    static synchronized String replyPage(StubServer.Request r) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("replyList", replies(data(), r.param("postId"), number(r, "replyPage", 1), number(r, "replyPageSize", 3)));
        return answer.toJSONString();
    }

    /** A topic with its first post, its forum, vote or activity, and one page of its floors. */
    static synchronized String detail(StubServer.Request r) throws Exception {
        JSONObject data = data();
        JSONObject t = null;
        for (JSONObject each : topics(data)) {
            if (each.getString("topicId").equals(r.param("topicId"))) {
                t = each;
            }
        }
        if (t == null) {
            return "{}";
        }
        String login = r.param("loginUserId");
        List<JSONObject> floors = new ArrayList<>();
        JSONArray comments = t.getJSONArray("comments");
        for (int i = 0; i < comments.size(); i++) {
            floors.add(comments.getJSONObject(i));
        }
        for (JSONObject p : POSTED) {
            if (t.getString("topicId").equals(p.getString("topicId")) && t.getString("topicId").equals(p.getString("parentPostId"))) {
                floors.add(p);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : floors) {
            if (r.param("userId").isEmpty() || r.param("userId").equals(c.getString("userId"))) {
                rows.add(floor(data, c, login, r));
            }
        }
        JSONObject answer = page(rows, r);
        JSONObject topic = new JSONObject();
        topic.put("topicId", t.getString("topicId"));
        topic.put("forumId", t.getString("forumId"));
        topic.put("topicViews", t.getString("topicViews"));
        topic.put("topicReplies", String.valueOf(floors.size()));
        answer.put("topic", topic);
        JSONObject first = new JSONObject();
        first.put("postId", t.getString("topicId"));
        first.put("postSubject", t.getString("topicTitle"));
        first.put("postText", t.getString("postText"));
        first.put("nickname", t.getString("nickname"));
        first.put("userId", t.getString("userId"));
        first.put("postTime", t.getString("topicTime"));
        first.put("praiseFlag", PRAISED.contains(login + ":" + t.getString("topicId")) ? 1 : 0);
        first.put("praiseCount", String.valueOf(praises(t.getString("topicId"))));
        int collects = 0;
        for (String key : COLLECTED) {
            collects += key.endsWith(":" + t.getString("topicId")) ? 1 : 0;
        }
        first.put("collectCount", String.valueOf(collects));
        posterFields(data, first);
        answer.put("topicPost", first);
        answer.put("imageList", pictures(t));
        JSONArray forums = data.getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            if (forums.getJSONObject(i).getString("forumId").equals(t.getString("forumId"))) {
                answer.put("forum", forum(forums.getJSONObject(i)));
            }
        }
        if (t.containsKey("vote")) {
            answer.put("vote", t.getJSONObject("vote"));
            JSONArray options = new JSONArray();
            JSONArray given = t.getJSONArray("voteOptions");
            for (int i = 0; i < given.size(); i++) {
                JSONObject o = (JSONObject) given.getJSONObject(i).clone();
                o.put("voteResult", o.getIntValue("voteResult") + VOTES.getOrDefault(o.getString("voteOptionId"), 0));
                options.add(o);
            }
            answer.put("voteOptionList", options);
        }
        if (t.containsKey("activity")) {
            JSONObject activity = new JSONObject();
            activity.put("result", t.getJSONObject("activity"));
            int joined = 0;
            for (String key : JOINED) {
                if (key.startsWith(t.getJSONObject("activity").getString("activityId") + ":")) {
                    joined++;
                }
            }
            activity.put("joinPeoples", t.getIntValue("joinPeoples") + joined);
            answer.put("activity", activity);
        }
        answer.put("isEnd", "0");
        return answer.toJSONString();
    }

    /** The fields an event asks of who joins it ("activityOptionList"), empty for an unknown event. */
    static String activityOptions(StubServer.Request r) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("activityOptionList", new JSONArray());
        for (JSONObject t : topics(data())) {
            if (t.containsKey("activity") && t.getJSONObject("activity").getString("activityId").equals(r.param("activityId"))) {
                answer.put("activityOptionList", t.getJSONArray("activityOptions"));
            }
        }
        return answer.toJSONString();
    }

    private static final List<JSONObject> MESSAGES = new ArrayList<>();

    /** Stores a private message for its addressee; "0" when sent. */
    static synchronized String sendMessage(StubServer.Request r) {
        JSONObject m = new JSONObject();
        m.put("privmsgsId", "m" + (MESSAGES.size() + 1));
        for (String k : new String[] {"privmsgsDate", "privmsgsFromUserid", "privmsgsToUserid", "privmsgsType", "privmsgsText"}) {
            m.put(k, r.param(k));
        }
        m.put("privmsgsFromUserNickname", nickname(r.param("privmsgsFromUserid")));
        m.put("isRead", "0");
        MESSAGES.add(m);
        return state("0");
    }

    /** A user's messages, newest first, all or only read ("isRead=1") or unread ("isRead=0"). */
    static synchronized String messages(StubServer.Request r) {
        List<JSONObject> rows = new ArrayList<>();
        int unread = 0;
        for (int i = MESSAGES.size() - 1; i >= 0; i--) {
            JSONObject m = MESSAGES.get(i);
            if (!m.getString("privmsgsToUserid").equals(r.param("userId"))) {
                continue;
            }
            if ("0".equals(m.getString("isRead"))) {
                unread++;
            }
            if (r.param("isRead").isEmpty() || r.param("isRead").equals(m.getString("isRead"))) {
                rows.add(m);
            }
        }
        JSONObject answer = page(rows, r);
        JSONObject user = new JSONObject();
        user.put("newPrivmsgNumber", unread);
        answer.put("user", user);
        return answer.toJSONString();
    }

    private static final List<JSONObject> NEW_TOPICS = new ArrayList<>();
    private static final Map<String, Long> LAST_TOPIC = new HashMap<>();

    /** A new topic (category 1 text, 2 vote); resultCode "2" when its author posted one under 15 s ago. */
    static String newTopic(StubServer.Request r, String category) {
        Map<String, String> f = form(r);
        String user = f.getOrDefault("userId", "");
        long now = System.currentTimeMillis();
        JSONObject answer = new JSONObject();
        synchronized (NEW_TOPICS) {
            Long last = LAST_TOPIC.get(user);
            if (last != null && now - last < 15000L) {
                answer.put("resultCode", "2");
                return answer.toJSONString();
            }
            LAST_TOPIC.put(user, now);
            JSONObject t = new JSONObject();
            t.put("topicId", String.valueOf(1000 + NEW_TOPICS.size()));
            t.put("forumId", f.getOrDefault("forumId", ""));
            t.put("topicCategoryId", category);
            t.put("topicTitle", f.getOrDefault("topicTitle", ""));
            t.put("postText", f.getOrDefault("postText", f.getOrDefault("voteDesc", "")));
            t.put("description", "");
            JSONArray images = uploads(f);
            // the first picture is the topic's picture in lists
            t.put("filenameDisplay", images.isEmpty() || "2".equals(category) ? "" : images.getString(0));
            t.put("images", "2".equals(category) ? new JSONArray() : images);
            t.put("nickname", nickname(user));
            t.put("userId", user);
            t.put("topicViews", 0);
            t.put("topicReplies", 0);
            t.put("topicTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
            for (String k : new String[] {"isHighlight", "isTop", "topicIsEssence"}) {
                t.put(k, "0");
            }
            t.put("isNew", "1");
            t.put("topicColor", "");
            t.put("comments", new JSONArray());
            if ("2".equals(category)) {
                JSONObject vote = new JSONObject();
                vote.put("voteId", "v" + t.getString("topicId"));
                for (String k : new String[] {"voteDesc", "voteMultiSelect", "voteMax", "voteStart", "voteEnd"}) {
                    vote.put(k, f.getOrDefault(k, ""));
                }
                t.put("vote", vote);
                JSONArray options = new JSONArray();
                String[] texts = f.getOrDefault("voteOptionText", "").split("\n");
                for (int i = 0; i < texts.length; i++) {
                    JSONObject o = new JSONObject();
                    o.put("voteOptionId", t.getString("topicId") + "o" + i);
                    o.put("voteOptionText", texts[i]);
                    o.put("voteResult", 0);
                    // in picture mode each option is followed by its picture
                    o.put("imageurl", images.size() == texts.length ? images.getString(i) : "");
                    options.add(o);
                }
                t.put("voteOptions", options);
            }
            NEW_TOPICS.add(t);
            answer.put("resultCode", "0");
            JSONArray ids = new JSONArray();
            ids.add(t.getString("topicId"));
            answer.put("result", ids);
        }
        return answer.toJSONString();
    }

    /** Newest first; of two posted in the same second, the later one first. */
    private static void newestFirst(List<JSONObject> topics) {
        java.util.Collections.reverse(topics);
        topics.sort(Comparator.comparing((JSONObject t) -> t.getString("topicTime")).reversed());
    }

    /** "user:topic:operateId" of the notices a user has opened. */
    private static final Set<String> SEEN = new HashSet<>();

    private static JSONObject user(JSONObject data, String userId) {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("userId").equals(userId)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** A user's profile with the counts of topics, replies, unread notices and messages; "{}" for no such user. */
    static String userInfo(StubServer.Request r) throws Exception {
        JSONObject data = data();
        String id = r.param("userId");
        JSONObject u = poster(data, id);
        if (u == null) {
            return "{}";
        }
        int topics = 0;
        int replies = 0;
        for (JSONObject t : topics(data)) {
            topics += id.equals(t.getString("userId")) ? 1 : 0;
            JSONArray comments = t.getJSONArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                replies += id.equals(comments.getJSONObject(i).getString("userId")) ? 1 : 0;
            }
        }
        int unreadNotices = 0;
        for (JSONObject n : notices(data, id)) {
            unreadNotices += "0".equals(n.getString("isRead")) ? 1 : 0;
        }
        int unread = 0;
        synchronized (ForumEndpoints.class) {
            for (JSONObject m : MESSAGES) {
                if (m.getString("privmsgsToUserid").equals(id)) {
                    unread += "0".equals(m.getString("isRead")) ? 1 : 0;
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("USER_ID", id);
        answer.put("NICKNAME", u.getString("nickname"));
        answer.put("HEADIMAGE", u.getString("headimage"));
        answer.put("GRADENAME", u.getString("gradename"));
        answer.put("admin_level", u.getString("adminLevel"));
        answer.put("POST_NUMBER", String.valueOf(topics));
        answer.put("REPLY_NUMBER", String.valueOf(replies));
        answer.put("PRIVMSG_NUMBER", String.valueOf(unread));
        answer.put("NEW_PRIVMSG_NUMBER", unread);
        answer.put("DYNAMIC_FLAG", unreadNotices);
        synchronized (ForumEndpoints.class) {
            answer.put("PRIVMSG_FLAG", CLOSED.contains(id) ? "1" : "0");
        }
        answer.put("SIGNATURE", "");
        return answer.toJSONString();
    }

    /** What happened to a user's topics: replies (5), made essence (6), highlighted (8). */
    private static List<JSONObject> notices(JSONObject data, String userId) {
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> topics = topics(data);
        newestFirst(topics);
        for (JSONObject t : topics) {
            if (!userId.equals(t.getString("userId"))) {
                continue;
            }
            JSONArray comments = t.getJSONArray("comments");
            if (!comments.isEmpty()) {
                JSONObject last = comments.getJSONObject(comments.size() - 1);
                list.add(notice(data, t, userId, "5", last.getString("nickname"), comments.size(), last.getString("postTime")));
            }
            if ("1".equals(t.getString("topicIsEssence"))) {
                list.add(notice(data, t, userId, "6", "", 1, t.getString("topicTime")));
            }
            if ("1".equals(t.getString("isHighlight"))) {
                list.add(notice(data, t, userId, "8", "", 1, t.getString("topicTime")));
            }
        }
        return list;
    }

    private static JSONObject notice(JSONObject data, JSONObject t, String userId, String operateId, String nickname, int num, String time) {
        JSONObject n = new JSONObject();
        n.put("topicId", t.getString("topicId"));
        n.put("topicTitle", t.getString("topicTitle"));
        n.put("topicCategoryId", t.getString("topicCategoryId"));
        n.put("postId", t.getString("topicId"));
        n.put("userId", userId);
        n.put("operateId", operateId);
        n.put("nickname", nickname);
        n.put("num", String.valueOf(num));
        n.put("operateTime", time);
        synchronized (ForumEndpoints.class) {
            n.put("isRead", SEEN.contains(userId + ":" + t.getString("topicId") + ":" + operateId) ? "1" : "0");
        }
        JSONArray forums = data.getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            if (forums.getJSONObject(i).getString("forumId").equals(t.getString("forumId"))) {
                n.put("forumName", forums.getJSONObject(i).getString("forumName"));
            }
        }
        return n;
    }

    /** One page of a user's notices, all or only read ("isRead=1") or unread ("isRead=0"). */
    static String information(StubServer.Request r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : notices(data(), r.param("userId"))) {
            if (r.param("isRead").isEmpty() || r.param("isRead").equals(n.getString("isRead"))) {
                rows.add(n);
            }
        }
        return page(rows, r).toJSONString();
    }

    /** Topics a user replied to, or (collected) the ones the user keeps, newest first. */
    static String userTopics(StubServer.Request r, boolean collected) throws Exception {
        String id = r.param("userId");
        List<JSONObject> topics = topics(data());
        newestFirst(topics);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : topics) {
            boolean mine = false;
            if (collected) {
                synchronized (ForumEndpoints.class) {
                    mine = COLLECTED.contains(id + ":" + t.getString("topicId"));
                }
            } else {
                JSONArray comments = t.getJSONArray("comments");
                for (int i = 0; i < comments.size(); i++) {
                    mine |= id.equals(comments.getJSONObject(i).getString("userId"));
                }
            }
            if (mine) {
                JSONObject row = topic(t);
                row.put("postTime", t.getString("topicTime"));
                rows.add(row);
            }
        }
        return page(rows, r).toJSONString();
    }

    /** The banner ads of a forum ("list"), none for a forum without any. */
    static String forumAds(StubServer.Request r) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray forums = data().getJSONArray("forums");
        for (int i = 0; i < forums.size(); i++) {
            JSONObject f = forums.getJSONObject(i);
            if (f.getString("forumId").equals(r.param("forumId")) && f.containsKey("ads")) {
                list = f.getJSONArray("ads");
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer.toJSONString();
    }

    /** Users who closed their private messages. */
    private static final Set<String> CLOSED = new HashSet<>();

    /** The topics posted in a forum since the server started (the bus community lists them with its own). */
    static List<JSONObject> newTopics(String forumId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (NEW_TOPICS) {
            for (JSONObject t : NEW_TOPICS) {
                if (forumId.equals(t.getString("forumId"))) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** The floors replied to a topic since the server started, as a topic's page shows them. */
    static synchronized List<JSONObject> floors(String topicId, String loginUser) throws Exception {
        JSONObject data = data();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : POSTED) {
            if (topicId.equals(p.getString("topicId")) && topicId.equals(p.getString("parentPostId"))) {
                out.add(floor(data, p, loginUser, null));
            }
        }
        return out;
    }

    /** The private messages a user sent or received, oldest first. */
    static synchronized List<JSONObject> messagesOf(String user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : MESSAGES) {
            if (user.equals(m.getString("privmsgsToUserid")) || user.equals(m.getString("privmsgsFromUserid"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Marks a message to the user read; false when the user has no such unread message. */
    static synchronized boolean markRead(StubServer.Request r) {
        for (JSONObject m : MESSAGES) {
            if (m.getString("privmsgsId").equals(r.param("privmsgId")) && m.getString("privmsgsToUserid").equals(r.param("userId"))
                    && "0".equals(m.getString("isRead"))) {
                m.put("isRead", "1");
                return true;
            }
        }
        return false;
    }

    /** Deletes the user's messages named in privmsgId (one id, or several joined by commas); false when none was the user's. */
    static synchronized boolean deleteMessages(StubServer.Request r) {
        Set<String> ids = new HashSet<>(java.util.Arrays.asList(r.param("privmsgId").split(",")));
        return MESSAGES.removeIf(m -> ids.contains(m.getString("privmsgsId")) && m.getString("privmsgsToUserid").equals(r.param("userId")));
    }
}
