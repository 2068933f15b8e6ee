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
        StubServer.route(8787, BBS + "client/topic/findPageInfo.action", ForumEndpoints::topicPage);
        StubServer.route(8787, BBS + "client/post/postSearch.action", ForumEndpoints::search);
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
        topics.sort(Comparator.comparing((JSONObject t) -> t.getString("topicTime")).reversed());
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
}
