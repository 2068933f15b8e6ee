// Stand-in for the program's backend: the bus plug-in's rider community on the forum service (:8787/bbs_cms).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The community's topics (stubs/data/bus/community.json) in one forum: "topicView" 0 lists the latest first,
 * 1 the most viewed first; pages count from 0. A topic's detail is served here, others go to the forum's.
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
        JSONObject data = data();
        List<JSONObject> all = new ArrayList<>();
        if (data.getString("forumId").equals(r.param("forumId"))) {
            for (Object o : data.getJSONArray("topics")) {
                all.add((JSONObject) o);
            }
        }
        if ("1".equals(r.param("topicView"))) {
            all.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("topicViews")).reversed());
        } else {
            all.sort(Comparator.comparing((JSONObject t) -> t.getString("postTime")).reversed());
        }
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

    /** The topic's first post and its (empty) page of comments. */
    private static String detail(JSONObject t, StubServer.Request r) {
        JSONObject topic = new JSONObject();
        topic.put("topicId", t.getString("topicId"));
        topic.put("forumId", "170617");
        topic.put("topicViews", t.getString("topicViews"));
        topic.put("topicReplies", "0");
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
        result.put("totalRecord", "0");
        result.put("data", new JSONArray());
        return new JSONObject().fluentPut("topic", topic).fluentPut("topicPost", post).fluentPut("result", result).toJSONString();
    }
}
