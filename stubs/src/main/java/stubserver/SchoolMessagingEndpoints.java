// Stand-in for the program's backend: the school-messaging servers (api.school-messaging.example
// /api/*.htm and the open api www.school-messaging.example/apps/openapi/api.php), answering from
// the data in stubs/data/xxt and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SchoolMessagingEndpoints {

    private SchoolMessagingEndpoints() {
    }

    static void register() {
        StubServer.route(80, "/apps/openapi/api.php", SchoolMessagingEndpoints::openApi);
        StubServer.route(80, "/api/getUserInfo.htm", SchoolMessagingEndpoints::userInfo);
        StubServer.route(80, "/api/getMessageList.htm", SchoolMessagingEndpoints::messageList);
    }

    /** The open api: news of a category, one news text, or (no Operate) the accounts of a phone. */
    static String openApi(StubServer.Request request) throws Exception {
        String operate = request.params.get("Operate");
        if (operate == null) {
            return accounts(request.params.get("mobile"));
        }
        switch (operate) {
        case "News.getNewsList":
            return newsList(request);
        case "Blog.getContent":
            return newsText(request.params.get("bid"));
        default:
            return fail("unknown Operate " + operate);
        }
    }

    /** One account gives its uid and ticket, several the list; a number without one answers status 0. */
    private static String accounts(String mobile) throws Exception {
        JSONArray found = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("xxt/accounts.json"))) {
            if (((JSONObject) o).getString("mobile").equals(mobile)) {
                found.add(o);
            }
        }
        if (found.isEmpty()) {
            return fail("该号码未开通校讯通");
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        if (found.size() > 1) {
            answer.put("userList", found);
        } else {
            JSONObject account = found.getJSONObject(0);
            answer.put("uid", account.getString("id"));
            answer.put("xxtUserId", account.getString("xxtUserId"));
            answer.put("ticket", account.getString("ticket"));
            answer.put("isTeacher", account.getString("isTeacher"));
            answer.put("isPayedUser", account.getString("isPayedUser"));
            answer.put("isCode", "0");
            answer.put("isXxt", account.getString("isXxt"));
        }
        return answer.toJSONString();
    }

    /** A category's news, newest first, numberPerPage a page (pageNumber from 1). */
    private static String newsList(StubServer.Request request) throws Exception {
        int category = Integer.parseInt(request.params.get("categoryId"));
        int perPage = Integer.parseInt(request.params.getOrDefault("numberPerPage", "20"));
        int page = Integer.parseInt(request.params.getOrDefault("pageNumber", "1"));
        JSONArray matching = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("xxt/news.json"))) {
            if (((JSONObject) o).getIntValue("categoryId") == category) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> ((JSONObject) b).getString("cTime").compareTo(((JSONObject) a).getString("cTime")));
        JSONArray news = new JSONArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < matching.size() && i < page * perPage; i++) {
            news.add(matching.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("News", news);
        return answer.toJSONString();
    }

    private static String newsText(String bid) throws Exception {
        JSONArray answer = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("xxt/news.json"))) {
            if (((JSONObject) o).getString("bid").equals(bid)) {
                JSONObject text = new JSONObject();
                text.put("title", ((JSONObject) o).getString("title"));
                text.put("content", ((JSONObject) o).getString("content"));
                answer.add(text);
            }
        }
        return answer.toJSONString();
    }

    /** The user of an account's ticket: id, name, school and role (1 parent, 2 teacher). */
    static String userInfo(StubServer.Request request) throws Exception {
        String userId = request.params.get("userId");
        for (Object o : JSON.parseArray(StubServer.data("xxt/accounts.json"))) {
            JSONObject account = (JSONObject) o;
            if (account.getString("xxtUserId").equals(userId)) {
                if (!account.getString("ticket").equals(request.params.get("ticket"))) {
                    return fail("TIME_OVERDUE");
                }
                JSONObject data = new JSONObject();
                data.put("userId", userId);
                data.put("userName", account.getString("name"));
                data.put("roleId", account.getIntValue("user_role_id"));
                data.put("schoolName", account.getString("school_name"));
                JSONObject answer = new JSONObject();
                answer.put("status", "1");
                answer.put("data", data);
                return answer.toJSONString();
            }
        }
        return fail("用户不存在");
    }

    /** The messages a user received (sendrecv 1), newest first, one page (pageIndex from 1); a wrong ticket fails. */
    static String messageList(StubServer.Request request) throws Exception {
        String userId = request.params.get("userId");
        JSONObject account = null;
        for (Object o : JSON.parseArray(StubServer.data("xxt/accounts.json"))) {
            if (((JSONObject) o).getString("xxtUserId").equals(userId)) {
                account = (JSONObject) o;
            }
        }
        if (account == null || !account.getString("ticket").equals(request.params.get("ticket"))) {
            return fail("TIME_OVERDUE");
        }
        JSONArray mine = new JSONArray();
        if ("1".equals(request.params.get("sendrecv"))) {
            for (Object o : JSON.parseArray(StubServer.data("xxt/messages.json"))) {
                if (userId.equals(((JSONObject) o).getString("userId"))) {
                    mine.add(o);
                }
            }
        }
        mine.sort((a, b) -> ((JSONObject) b).getString("recTime").compareTo(((JSONObject) a).getString("recTime")));
        int pageSize = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
        int pageIndex = Integer.parseInt(request.params.getOrDefault("pageIndex", "1"));
        JSONArray page = new JSONArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < mine.size() && i < pageIndex * pageSize; i++) {
            page.add(mine.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("pageIndex", pageIndex);
        answer.put("pageSize", pageSize);
        answer.put("maxRowCount", mine.size());
        answer.put("maxPageSize", (mine.size() + pageSize - 1) / pageSize);
        answer.put("data", page);
        return answer.toJSONString();
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", "0");
        answer.put("errorMsg", message);
        return answer.toJSONString();
    }
}
