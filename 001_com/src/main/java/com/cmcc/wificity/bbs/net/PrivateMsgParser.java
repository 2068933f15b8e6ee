/*
 * Parses a private-message page into a PrivateMsg. Paging counters and the message list come from
 * "result", and the unread count from "user". Both sections are fetched with optString and parsed
 * again, so a missing section makes new JSONObject("") throw and the whole response maps to null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PrivateMsg;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrivateMsgParser
  extends RequestHelper
{
  public PrivateMsgParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static PrivateMsg parsePrivateMsgs(String paramString)
  {
    PrivateMsg localPrivateMsg;
    try
    {
      JSONObject rootJson = new JSONObject(paramString);
      JSONObject resultJson = new JSONObject(rootJson.optString("result"));
      JSONObject userJson = new JSONObject(rootJson.optString("user"));
      localPrivateMsg = new PrivateMsg();
      localPrivateMsg.setPage(resultJson.optString("page"));
      localPrivateMsg.setPageSize(resultJson.optString("pageSize"));
      localPrivateMsg.setTotalPage(resultJson.optString("totalPage"));
      localPrivateMsg.setTotalRecord(resultJson.optString("totalRecord"));
      JSONArray messageArray = resultJson.optJSONArray("data");
      // privatelist is set only when data holds at least one message.
      if ((messageArray != null) && (messageArray.length() > 0))
      {
        ArrayList localArrayList = new ArrayList();
        int i = 0;
        while (i < messageArray.length())
        {
          PrivateMsgBean localPrivateMsgBean = new PrivateMsgBean();
          JSONObject messageJson = messageArray.optJSONObject(i);
          localPrivateMsgBean.setPrivmsgsDate(messageJson.optString("privmsgsDate"));
          localPrivateMsgBean.setPrivmsgsFromUserid(messageJson.optString("privmsgsFromUserid"));
          localPrivateMsgBean.setPrivmsgsFromUserNickname(messageJson.optString("privmsgsFromUserNickname"));
          localPrivateMsgBean.setPrivmsgsId(messageJson.optString("privmsgsId"));
          localPrivateMsgBean.setPrivmsgsText(messageJson.optString("privmsgsText"));
          localPrivateMsgBean.setPrivmsgsTitle(messageJson.optString("privmsgsTitle"));
          localPrivateMsgBean.setPrivmsgsToUserid(messageJson.optString("privmsgsToUserid"));
          localPrivateMsgBean.setPrivmsgsType(messageJson.optString("privmsgsType"));
          // isRead is kept as the received string, not converted to a boolean.
          localPrivateMsgBean.setIsread(messageJson.optString("isRead"));
          localArrayList.add(localPrivateMsgBean);
          i += 1;
        }
        localPrivateMsg.setPrivatelist(localArrayList);
      }
      // The default of 0 covers a missing or non-numeric newPrivmsgNumber, so the count is set
      // whenever parsing gets this far.
      int newMsgCount = userJson.optInt("newPrivmsgNumber", 0);
      localPrivateMsg.setNew_privmsg_number(newMsgCount);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      localPrivateMsg = null;
    }
    return localPrivateMsg;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parsePrivateMsgs(paramString);
  }
}
