// Stand-in for the program's backend: the school-messaging servers (api.school-messaging.example
// /api/*.htm and the open api www.school-messaging.example/apps/openapi/api.php), answering from
// the data in stubs/data/xxt and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class SchoolMessagingEndpoints {

    /** The messages sent through this server, oldest first. */
    private static final List<JSONObject> SENT = new ArrayList<>();
    /** The received messages ("userId:messageId") read during this run. */
    private static final java.util.Set<String> READ = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    private SchoolMessagingEndpoints() {
    }

    static void register() {
        // every start begins from the data files alone
        synchronized (SchoolMessagingEndpoints.class) {
            SENT.clear();
            READ.clear();
        }
        StubServer.route(80, "/apps/openapi/api.php", SchoolMessagingEndpoints::openApi);
        StubServer.route(80, "/api/getUserInfo.htm", SchoolMessagingEndpoints::userInfo);
        StubServer.route(80, "/api/getMessageList.htm", SchoolMessagingEndpoints::messageList);
        StubServer.route(80, "/api/getContactList.htm", request -> groups(request, "contact"));
        StubServer.route(80, "/api/getGroupList.htm", request -> groups(request, "group"));
        StubServer.route(80, "/api/sendMessage.htm", SchoolMessagingEndpoints::sendMessage);
        StubServer.route(80, "/api/getHistoryMessage.htm", SchoolMessagingEndpoints::history);
        StubServer.route(80, "/api/getUnreadMsgCount.htm", SchoolMessagingEndpoints::unreadCount);
        StubServer.route(80, "/api/modifyMsgState.htm", SchoolMessagingEndpoints::markRead);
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
                    mine.add(withReadState((JSONObject) o));
                }
            }
            mine.sort((a, b) -> ((JSONObject) b).getString("recTime").compareTo(((JSONObject) a).getString("recTime")));
        } else {
            synchronized (SENT) {
                for (int i = SENT.size() - 1; i >= 0; i--) {
                    if (userId.equals(SENT.get(i).getString("userId"))) {
                        mine.add(SENT.get(i));
                    }
                }
            }
        }
        int pageSize = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
        int pageIndex = Integer.parseInt(request.params.getOrDefault("pageIndex", "1"));
        JSONArray page = new JSONArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < mine.size() && i < pageIndex * pageSize; i++) {
            page.add(mine.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("pageIndex", pageIndex);
        answer.put("pageSize", pageSize);
        answer.put("maxRowCount", mine.size());
        answer.put("maxPageSize", (mine.size() + pageSize - 1) / pageSize);
        answer.put("data", page);
        return answer.toJSONString();
    }

    /** How many of a user's received messages are unread (messageStatus 0); a wrong ticket fails. */
    static String unreadCount(StubServer.Request request) throws Exception {
        if (account(request) == null) {
            return fail("TIME_OVERDUE");
        }
        int unread = 0;
        for (Object o : JSON.parseArray(StubServer.data("xxt/messages.json"))) {
            JSONObject message = (JSONObject) o;
            if (message.getString("userId").equals(request.params.get("userId")) && withReadState(message).getIntValue("messageStatus") == 0) {
                unread++;
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("data", unread);
        return answer.toJSONString();
    }

    /** A received message with messageStatus 1 once read during this run. */
    private static JSONObject withReadState(JSONObject message) {
        if (READ.contains(message.getString("userId") + ":" + message.getString("messageId"))) {
            message.put("messageStatus", 1);
        }
        return message;
    }

    /** Marks one of the user's received messages read (messageId); a wrong ticket or another's message fails. */
    static String markRead(StubServer.Request request) throws Exception {
        if (account(request) == null) {
            return fail("TIME_OVERDUE");
        }
        for (Object o : JSON.parseArray(StubServer.data("xxt/messages.json"))) {
            JSONObject message = (JSONObject) o;
            if (message.getString("userId").equals(request.params.get("userId"))
                    && message.getString("messageId").equals(request.params.get("messageId"))) {
                READ.add(message.getString("userId") + ":" + message.getString("messageId"));
                JSONObject answer = new JSONObject();
                answer.put("status", "1");
                return answer.toJSONString();
            }
        }
        return fail("消息不存在");
    }

    /** The account of a request's userId when its ticket is right, else null. */
    private static JSONObject account(StubServer.Request request) throws Exception {
        for (Object o : JSON.parseArray(StubServer.data("xxt/accounts.json"))) {
            JSONObject account = (JSONObject) o;
            if (account.getString("xxtUserId").equals(request.params.get("userId"))) {
                return account.getString("ticket").equals(request.params.get("ticket")) ? account : null;
            }
        }
        return null;
    }

    /** A user's contacts (members by group) or message groups, as contacts.json holds them. */
    static String groups(StubServer.Request request, String kind) throws Exception {
        if (account(request) == null) {
            return fail("TIME_OVERDUE");
        }
        JSONArray data = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("xxt/contacts.json"))) {
            JSONObject group = (JSONObject) o;
            if (group.getString("owner").equals(request.params.get("userId")) && kind.equals(group.getString("kind"))) {
                group.put("userCount", String.valueOf(group.getJSONArray("users").size()));
                data.add(group);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** Sends a text to receivers (user ids, or groupId@groupType), kept for the outbox and the chats. */
    static String sendMessage(StubServer.Request request) throws Exception {
        JSONObject account = account(request);
        String text = request.params.getOrDefault("messageConent", "");
        List<String> receivers = Arrays.asList(request.params.getOrDefault("receivers", "").split(","));
        JSONArray users = new JSONArray();
        for (Object o : JSON.parseArray(StubServer.data("xxt/contacts.json"))) {
            JSONObject group = (JSONObject) o;
            if (account == null || !group.getString("owner").equals(account.getString("xxtUserId"))) {
                continue;
            }
            for (Object u : group.getJSONArray("users")) {
                JSONObject user = (JSONObject) u;
                if ((receivers.contains(user.getString("userId"))
                        || receivers.contains(group.getString("groupId") + "@" + group.getString("groupType")))
                        && !users.contains(user)) {
                    users.add(user);
                }
            }
        }
        JSONObject answer = new JSONObject();
        if (account == null || text.trim().isEmpty() || users.isEmpty()) {
            answer.put("status", "0");
            answer.put("Error_Msg", account == null ? "TIME_OVERDUE" : "没有内容或接收人");
            return answer.toJSONString();
        }
        JSONObject sent = new JSONObject();
        synchronized (SENT) {
            sent.put("messageId", "s" + (SENT.size() + 1));
            sent.put("userId", account.getString("xxtUserId"));
            sent.put("messageTitle", text.length() > 10 ? text.substring(0, 10) : text);
            sent.put("messageContent", text);
            sent.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            sent.put("recCount", users.size());
            sent.put("reception", "0");
            sent.put("recUsers", users);
            SENT.add(sent);
        }
        answer.put("status", "1");
        answer.put("Error_Msg", "");
        return answer.toJSONString();
    }

    /** What a user and one contact wrote each other (isSend 2: the user's own), newest first, paged. */
    static String history(StubServer.Request request) throws Exception {
        if (account(request) == null) {
            return fail("TIME_OVERDUE");
        }
        String userId = request.params.get("userId");
        String target = request.params.get("targetUserId");
        List<JSONObject> talk = new ArrayList<>();
        for (Object o : JSON.parseArray(StubServer.data("xxt/messages.json"))) {
            JSONObject message = (JSONObject) o;
            if (userId.equals(message.getString("userId")) && target.equals(message.getString("sendUserId"))) {
                talk.add(line(message.getString("messageContent"), message.getString("recTime"), 1));
            }
        }
        synchronized (SENT) {
            for (JSONObject sent : SENT) {
                for (Object u : sent.getJSONArray("recUsers")) {
                    if (userId.equals(sent.getString("userId")) && target.equals(((JSONObject) u).getString("userId"))) {
                        talk.add(line(sent.getString("messageContent"), sent.getString("sendTime"), 2));
                    }
                }
            }
        }
        // stable: of two lines in the same second the later one stays later
        talk.sort((a, b) -> a.getString("sendTime").compareTo(b.getString("sendTime")));
        int pageSize = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
        int pageIndex = Integer.parseInt(request.params.getOrDefault("pageIndex", "1"));
        JSONArray page = new JSONArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < talk.size() && i < pageIndex * pageSize; i++) {
            page.add(talk.get(talk.size() - 1 - i));
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("data", page);
        return answer.toJSONString();
    }

    private static JSONObject line(String text, String time, int isSend) {
        JSONObject line = new JSONObject();
        line.put("messageContent", text);
        line.put("sendTime", time);
        line.put("isSend", isSend);
        return line;
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", "0");
        answer.put("errorMsg", message);
        return answer.toJSONString();
    }
}
