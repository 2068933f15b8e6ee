// Stand-in for the program's backend: the bus plug-in's rider community on the forum service (:8787/bbs_cms).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The community's topics (stubs/data/bus/community.json and those posted to its forum on the forum service) in one
 * forum: "topicView" 0 lists the latest first, 1 the most viewed first; pages count from 0. A topic's detail is served
 * here with the replies posted to it, others go to the forum's. A rider's topics, the topics a rider replied to, and a
 * rider's private messages (by the person they are with, and one conversation) are kept by the forum service.
 */
final class BusCommunityEndpoints {

    private BusCommunityEndpoints() {
    }

    static void register() {
        StubServer.route(8787, "/bbs_cms/client/topic/findPageInfoForBusMaster.action", BusCommunityEndpoints::topics);
        StubServer.route(8787, "/bbs_cms/client/post/findPageInfo.action", r -> {
            JSONObject t = topic(r.param("topicId"));
            return t == null ? ForumEndpoints.detail(r) : detail(t, r);
        });
        StubServer.route(8787, "/bbs_cms/client/user/userTopicListForBusMaster.action", r -> userTopics(r, false));
        StubServer.route(8787, "/bbs_cms/client/user/userReplyListForBusMaster.action", r -> userTopics(r, true));
        StubServer.route(8787, "/bbs_cms/client/user/privmsgsGroupListForBusMaster.action", BusCommunityEndpoints::conversations);
        StubServer.route(8787, "/bbs_cms/client/user/privmsgsListForBusMaster.action", BusCommunityEndpoints::conversation);
        StubServer.route(8787, "/bbs_cms/client/user/information.action", ForumEndpoints::information);
        StubServer.route(8787, "/bbs_cms/client/post/insertPost.action", BusCommunityEndpoints::reply);
        StubServer.route(8787, "/bbs_cms/front/user/getUserInfoByID.action", BusCommunityEndpoints::rider);
    }

    /** A rider who posted in the community: name, topics, replies and unread messages; others are the forum's users. */
    private static String rider(StubServer.Request r) throws Exception {
        String id = r.param("userId");
        JSONObject found = null;
        int topics = 0, replies = 0;
        for (JSONObject t : all()) {
            if (id.equals(t.getString("userId"))) {
                found = t;
                topics++;
            }
            for (JSONObject floor : ForumEndpoints.floors(t.getString("topicId"), "")) {
                replies += id.equals(floor.getString("userId")) ? 1 : 0;
            }
        }
        if (found == null) {
            return ForumEndpoints.userInfo(r);
        }
        int unread = 0;
        for (JSONObject m : ForumEndpoints.messagesOf(id)) {
            unread += id.equals(m.getString("privmsgsToUserid")) && "0".equals(m.getString("isRead")) ? 1 : 0;
        }
        return new JSONObject().fluentPut("USER_ID", id).fluentPut("NICKNAME", found.getString("nickname")).fluentPut("HEADIMAGE", "")
                .fluentPut("GRADENAME", "").fluentPut("admin_level", "").fluentPut("POST_NUMBER", String.valueOf(topics))
                .fluentPut("REPLY_NUMBER", String.valueOf(replies)).fluentPut("PRIVMSG_NUMBER", String.valueOf(unread))
                .fluentPut("NEW_PRIVMSG_NUMBER", unread).fluentPut("DYNAMIC_FLAG", 0).fluentPut("PRIVMSG_FLAG", "0")
                .fluentPut("SIGNATURE", "").toJSONString();
    }

    /** A reply in the community's forum is kept by the forum service and answered "000" with the new floor; others go on. */
    private static String reply(StubServer.Request r) throws Exception {
        java.util.Map<String, String> f = ForumEndpoints.form(r);
        if (!data().getString("forumId").equals(f.get("forumId"))) {
            return ForumEndpoints.insertPost(r);
        }
        JSONObject answer = JSON.parseObject(ForumEndpoints.insertPost(r));
        String id = answer.getJSONArray("result").getString(0);
        JSONObject out = new JSONObject().fluentPut("retcode", "000");
        for (JSONObject floor : ForumEndpoints.floors(String.valueOf(f.get("topicId")), "")) {
            if (id.equals(floor.getString("postId"))) {
                out.put("post", floor);
            }
        }
        return out.toJSONString();
    }

    /** The community's topics: its own and those posted to its forum, as its lists show them. */
    private static List<JSONObject> all() throws java.io.IOException {
        JSONObject data = data();
        List<JSONObject> all = new ArrayList<>();
        for (Object o : data.getJSONArray("topics")) {
            all.add((JSONObject) o);
        }
        for (JSONObject t : ForumEndpoints.newTopics(data.getString("forumId"))) {
            JSONObject row = (JSONObject) t.clone();
            row.remove("comments");
            row.put("postTime", t.getString("topicTime"));
            row.put("praiseCount", 0);
            all.add(row);
        }
        return all;
    }

    /** One page (from 0) of rows as {"result": {...}}. */
    private static String page(List<JSONObject> all, StubServer.Request r) {
        int size = Integer.parseInt(r.param("pageSize"));
        int page = Integer.parseInt(r.param("page"));
        JSONArray rows = new JSONArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            rows.add(all.get(i));
        }
        JSONObject result = new JSONObject();
        result.put("page", String.valueOf(page));
        result.put("pageSize", String.valueOf(size));
        result.put("totalRecord", String.valueOf(all.size()));
        result.put("totalPage", String.valueOf((all.size() + size - 1) / size));
        result.put("data", rows);
        return new JSONObject().fluentPut("result", result).toJSONString();
    }

    /** The topics a rider (userId) posted or, with replied, replied to; latest first. */
    private static String userTopics(StubServer.Request r, boolean replied) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : all()) {
            boolean mine = !replied && r.param("userId").equals(t.getString("userId"));
            for (JSONObject floor : replied ? ForumEndpoints.floors(t.getString("topicId"), "") : new ArrayList<JSONObject>()) {
                mine |= r.param("userId").equals(floor.getString("userId"));
            }
            if (mine) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JSONObject t) -> t.getString("postTime")).reversed());
        return page(rows, r);
    }

    /** A rider's messages, one row a person (the latest message, how many from them are unread), latest first. */
    private static String conversations(StubServer.Request r) {
        String me = r.param("userId");
        java.util.Map<String, JSONObject> rows = new java.util.LinkedHashMap<>();
        int unread = 0;
        List<JSONObject> mine = ForumEndpoints.messagesOf(me);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject m = mine.get(i);
            boolean toMe = me.equals(m.getString("privmsgsToUserid"));
            String other = toMe ? m.getString("privmsgsFromUserid") : m.getString("privmsgsToUserid");
            JSONObject row = rows.computeIfAbsent(other, k -> {
                JSONObject n = (JSONObject) m.clone();
                n.put("userId", k);
                n.put("nickname", "用户" + k);
                n.put("headimage", "");
                n.put("notRead", 0);
                return n;
            });
            if (toMe && "0".equals(m.getString("isRead"))) {
                row.put("notRead", row.getIntValue("notRead") + 1);
                unread++;
            }
        }
        JSONObject answer = JSON.parseObject(page(new ArrayList<>(rows.values()), r));
        answer.put("user", new JSONObject().fluentPut("userId", me).fluentPut("newPrivmsgNumber", unread));
        return answer.toJSONString();
    }

    /** The messages between the rider (userId) and another (userId2), oldest first. */
    private static String conversation(StubServer.Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : ForumEndpoints.messagesOf(r.param("userId"))) {
            if (r.param("userId2").equals(m.getString("privmsgsFromUserid")) || r.param("userId2").equals(m.getString("privmsgsToUserid"))) {
                rows.add(m);
            }
        }
        return page(rows, r);
    }

    private static JSONObject data() throws java.io.IOException {
        return JSON.parseObject(StubServer.data("bus/community.json"));
    }

    private static JSONObject topic(String id) throws java.io.IOException {
        for (Object o : data().getJSONArray("topics")) {
            if (((JSONObject) o).getString("topicId").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static String topics(StubServer.Request r) throws Exception {
        List<JSONObject> all = data().getString("forumId").equals(r.param("forumId")) ? all() : new ArrayList<>();
        if ("1".equals(r.param("topicView"))) {
            all.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("topicViews")).reversed());
        } else {
            all.sort(Comparator.comparing((JSONObject t) -> t.getString("postTime")).reversed());
        }
        return page(all, r);
    }

    /** The topic's first post and the page of replies posted to it. */
    private static String detail(JSONObject t, StubServer.Request r) throws Exception {
        JSONObject topic = new JSONObject();
        topic.put("topicId", t.getString("topicId"));
        topic.put("forumId", "170617");
        topic.put("topicViews", t.getString("topicViews"));
        List<JSONObject> floors = ForumEndpoints.floors(t.getString("topicId"), r.param("loginUserId"));
        topic.put("topicReplies", String.valueOf(floors.size()));
        JSONObject post = new JSONObject();
        post.put("postId", t.getString("topicId"));
        post.put("postSubject", t.getString("topicTitle"));
        post.put("postText", t.getString("postText"));
        post.put("nickname", t.getString("nickname"));
        post.put("userId", t.getString("userId"));
        post.put("postTime", t.getString("postTime"));
        post.put("praiseCount", t.getString("praiseCount"));
        JSONObject result = new JSONObject();
        result.put("page", r.param("page").isEmpty() ? "1" : r.param("page"));
        result.put("pageSize", r.param("pageSize"));
        result.put("totalPage", "1");
        result.put("totalRecord", String.valueOf(floors.size()));
        result.put("data", new JSONArray(new ArrayList<Object>(floors)));
        return new JSONObject().fluentPut("topic", topic).fluentPut("topicPost", post).fluentPut("result", result).toJSONString();
    }
}
