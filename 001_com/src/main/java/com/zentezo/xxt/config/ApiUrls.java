/*
 * Holds the server endpoints as public static strings: four standalone URLs, and a set of request
 * URLs built by appending a page name to baseUrl.
 */
package com.zentezo.xxt.config;

public final class ApiUrls {
    public static String baseUrl = "http://api.school-messaging.example/api/";
    
    public static String portalUrl = "http://www.portal.example/";
    
    public static String openApiUrl = "http://www.school-messaging.example/apps/openapi/api.php";
    
    public static String smListUrl = "http://www.school-messaging.example/cqjzkt/apps/openapi/index.php?s=/JzktApi/getSmList";

    /**
     * These concatenations run once, when the class is initialized, so assigning a new baseUrl
     * later leaves this and the other derived URLs pointing at the old base.
     */
    public static String unreadCountUrl = baseUrl + "getUnreadMsgCount.htm";

    public static String unreadMsgUrl = baseUrl + "getUnreadMsg.htm";

    public static String modifyMsgStateUrl = baseUrl + "modifyMsgState.htm";

    public static String modifyMsgsStateUrl = baseUrl + "modifyMsgsState.htm";

    public static String messageListUrl = baseUrl + "getMessageList.htm";

    public static String historyMessageUrl = baseUrl + "getHistoryMessage.htm";

    public static String contactListUrl = baseUrl + "getContactList.htm";

    public static String groupListUrl = baseUrl + "getGroupList.htm";

    public static String userInfoUrl = baseUrl + "getUserInfo.htm";

    public static String sendMessageUrl = baseUrl + "sendMessage.htm";


}
