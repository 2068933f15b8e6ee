// Stand-in for the program's backend: the forum's endpoints (:8787/bbs_cms, the ticker on :8899/cos),
// answered from stubs/data/forum/forum.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ForumEndpoints {

    private static final String BBS = "/bbs_cms/";

    private ForumEndpoints() {
    }

    static void register() {
        StubServer.route(8787, BBS + "client/top/top.action", r -> top().toJSONString());
        StubServer.route(8787, BBS + "client/top/focus.action", r -> focus());
        StubServer.route(8787, BBS + "client/forum/queryForumList.action", r -> forumList());
        StubServer.route(8787, BBS + "front/topic/postRule.action", r -> {
            JSONObject answer = new JSONObject();
            answer.put("postRule", data().getString("postRule"));
            return answer.toJSONString();
        });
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
        o.remove("forumId");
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
        topics.sort(Comparator.comparing((JSONObject t) -> t.getString("topicTime")).reversed());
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
}
