/*
 * Converts between the app's data and the server's wire format. Query builders put request fields
 * into a HashMap and join them into URL-encoded key=value pairs. Parsers read a response body as
 * UTF-8 text through readStreamToString and map the JSON fields onto model objects. The pair order
 * in a query follows HashMap iteration, not the order the fields were put in.
 */
package com.zentezo.xxt.core;

import com.zentezo.xxt.json.JsonArrayWrapper;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.module.GroupItem;
import com.zentezo.xxt.module.LoginResult;
import com.zentezo.xxt.module.MessageItem;
import com.zentezo.xxt.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResponseParser {

    /**
     * Only status "1", compared ignoring case, fills in data. If the response has a userList, one
     * GroupItem is built per entry. Otherwise the single account's fields are copied onto
     * loginResult directly.
     */
    public static LoginResult parseLoginResult(String in) throws Exception {
        JsonObjectWrapper obj = new JsonObjectWrapper(in);
        LoginResult loginResult = new LoginResult();

        String status = obj.getString("status");
        if ("1".equalsIgnoreCase(status)) {
            if (obj.has("userList")) {
                List<GroupItem> list = new ArrayList<GroupItem>();
                JsonArrayWrapper userList = obj.getArray("userList");
                for (int i = 0; i < userList.values.size(); i++) {
                    GroupItem user = new GroupItem();
                    JsonObjectWrapper record = userList.getObject(i);
                    user.id = record.getString("id");
                    user.xxtUserId = record.getString("xxtUserId");
                    user.mobile = record.getString("mobile");
                    user.name = record.getString("name");
                    user.loginName = record.getString("xxt_loginname");
                    user.roleId = record.getString("user_role_id");
                    user.roleName = record.getString("user_role_name");
                    user.schoolName = record.getString("school_name");
                    user.isTeacher = record.getString("isTeacher");
                    // isCode and ticket are read with optString, while every other field in this
                    // loop uses getString.
                    user.isCode = record.optString("isCode");
                    user.ticket = record.optString("ticket");
                    user.isXxt = record.getString("isXxt");
                    user.isPayedUser = record.getString("isPayedUser");
                    list.add(user);
                }
                loginResult.userList = list;
            } else {
                loginResult.uid = obj.getString("uid");
                loginResult.isTeacher = obj.getFlag("isTeacher");
                loginResult.isPayedUser = obj.getFlag("isPayedUser");
                loginResult.ticket = obj.optString("ticket");
                loginResult.isCode = obj.getFlag("isCode");
                loginResult.xxtUserId = obj.optString("xxtUserId");
                loginResult.isXxt = obj.getFlag("isXxt");
            }
        }
        // status is assigned after the branch, so callers can test it on every path. For any value
        // other than "1", only status is set.
        loginResult.status = status;

        return loginResult;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. It
     * logs the full body before returning it.
     */
    public static String readStreamToString(InputStream inputStream) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.close();
        inputStream.close();

        byte[] result = baos.toByteArray();
        // All bytes are decoded together, after reading ends, so a multi-byte UTF-8 character that
        // straddles a 1024-byte chunk boundary still decodes correctly.
        String out = new String(result, "UTF-8");
        Logger.logInfo("Protocol", "result body:\n" + out);

        return out;
    }

    /**
     * The int arguments become decimal strings. For example, pageSize 20 and pageIndex 1 produce
     * the pairs pageSize=20 and pageIndex=1, in HashMap order.
     */
    public static String buildHistoryQuery(String fromUserId, String toUserId, int pageSize,
            int pageIndex, String ticket) {
        Map<String, String> paras = new HashMap<String, String>();
        
        paras.put("userId", fromUserId);
        paras.put("targetUserId", toUserId);
        paras.put("pageSize", pageSize +"");
        paras.put("pageIndex", pageIndex + "");
        paras.put("ticket", ticket);
        return joinParams(paras);
    }
    
    /**
     * The map keeps one entry per key, so the second put of ticket leaves a single ticket pair in
     * the query.
     */
    public static String buildMessageListQuery(String userId, String pageindex, String pagesize, String sendrecv, String ticket){
    	Map<String, String> paras = new HashMap<String, String>();
    	
    	paras.put("userId", userId);
    	paras.put("ticket", ticket);
    	paras.put("pageIndex", pageindex);
    	paras.put("pageSize", pagesize);
        paras.put("sendrecv", sendrecv);
    	paras.put("ticket", ticket);
    	return joinParams(paras);
    }
    
    /**
     * sendSms is always set to "1", whatever the caller passes.
     */
    public static String buildSendMessageQuery(String fromUserId, String msgType,String receivers, String message, String timingFlat, String sendTime, String ticket){
    	Map<String, String> paras = new HashMap<String, String>();
    	paras.put("userId", fromUserId);
    	paras.put("ticket", ticket);
    	paras.put("type", msgType);
    	paras.put("receivers", receivers);
    	paras.put("messageConent", message);
    	paras.put("isTiming", timingFlat);
        paras.put("sendSms", "1");
    	paras.put("sendTime", sendTime);
    	
    	return joinParams(paras);
    }
    
    /**
     * Unlike joinParams, this passes each value straight to URLEncoder.encode, which throws
     * NullPointerException for a null value. It also logs the encoded string.
     */
    public static String encodeParams(Map<String, String> paras) throws UnsupportedEncodingException{
    	StringBuffer sb = new StringBuffer();
    	if (paras != null) {
            int index = 0;
            for (String key : paras.keySet()) {
                if (index > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(URLEncoder.encode(paras.get(key), "UTF-8"));
                index++;
            }
        }
    	
    	String ret = sb.toString();
    	Logger.logInfo("Protocol", "paras:\n" + ret);
    	return ret;
    }
    
    /**
     * Keys are appended as they are, and only values are encoded. For example, a value "a b"
     * becomes "a+b".
     */
    private static String joinParams(Map<String, String> paras) {
        StringBuffer sb = new StringBuffer();
        if (paras != null) {
            int index = 0;
            for (String key : paras.keySet()) {
                if (index > 0) {
                    sb.append("&");
                }
                String value = paras.get(key);
                try {
                    // A null value is appended as the four letters "null". For example, a null
                    // ticket yields ticket=null.
                    sb.append(key).append("=").append(value == null ? value : URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this wrap only turns
                    // the checked exception into an unchecked one.
                    throw new RuntimeException(e);
                }
                index++;
            }
        }
       return sb.toString();
    }

    /**
     * Builds one EduInformation per element of the News array, in the order the server sent them.
     * An empty array gives an empty list.
     */
    public static ArrayList<EduInformation> parseEduInformation(String result) throws Exception {
        ArrayList<EduInformation> list = new ArrayList<EduInformation>();

        String status="";
        JsonObjectWrapper obj = new JsonObjectWrapper(result);
        status = obj.getString("status");
        JsonArrayWrapper arrayObject = obj.getArray("News");
        JsonObjectWrapper news;
        for (int i = 0;i < arrayObject.values.size(); i++) {
            // The element is fetched with get(i) and cast, rather than with getObject(i).
            news = (JsonObjectWrapper) arrayObject.get(i);
            EduInformation info = new EduInformation();
            info.setId(news.getInt("bid"));
            info.setTitle(news.getString("title"));
            info.setContent(news.getString("content"));
            info.setTime(news.getString("cTime"));
            info.setReadCount(news.getInt("readCount"));
            list.add(info);
        }
        return list;
    }
    
    /**
     * Returns a two-element array, with status at index 0 and Error_Msg at index 1.
     */
    public static String[] parseSendResult(InputStream in) throws Exception {
        String result = readStreamToString(in);
        Logger.logInfo("json", "sendMsgResult:" + result);

        String[] resultArray = new String[2];
        JsonObjectWrapper obj = new JsonObjectWrapper(result);
        resultArray[0] = obj.getString("status");
        resultArray[1] = obj.getString("Error_Msg");
        return resultArray;
    }
    
    public static List<MessageItem> parseHistoryMessages(InputStream inputStream)throws Exception{
        String result = readStreamToString(inputStream);
        Logger.logInfo("json", "parseHistoryMessage:" + result);
        
        List<MessageItem> messageItems = new ArrayList<MessageItem>();
        
        JsonObjectWrapper obj = new JsonObjectWrapper(result);
        // The history array is read as a string under "data" and parsed again below. A null or
        // empty string ends the method with an empty list.
        String historyData = obj.getString("data");
        if(historyData == null || historyData.isEmpty()){
            return messageItems;
        }
        JsonArrayWrapper messages = new JsonArrayWrapper(historyData);
        for(int i = 0;i < messages.values.size(); i++){
            JsonObjectWrapper message = messages.getObject(i);
            String messageContent = message.getString("messageContent");
            String sendTime = message.getString("sendTime");
            int isSend = message.getInt("isSend");
            messageItems.add(new MessageItem(sendTime, isSend, messageContent));
        }
        // The final order is the reverse of the server's order. For example, server order A, B, C
        // comes out as C, B, A.
        Collections.reverse(messageItems);
        return messageItems;
    }

}
