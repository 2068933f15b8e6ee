package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PrivateMsg;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of private messages together with the user's count of new messages.
 */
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
      JSONObject localJSONObject1 = new JSONObject(paramString);
      // Both "result" and "user" are read as text and parsed again. If either is missing, "" fails
      // to parse and the method returns null.
      JSONObject localJSONObject2 = new JSONObject(localJSONObject1.optString("result"));
      JSONObject localJSONObject6 = new JSONObject(localJSONObject1.optString("user"));
      localPrivateMsg = new PrivateMsg();
      localPrivateMsg.setPage(localJSONObject2.optString("page"));
      localPrivateMsg.setPageSize(localJSONObject2.optString("pageSize"));
      localPrivateMsg.setTotalPage(localJSONObject2.optString("totalPage"));
      localPrivateMsg.setTotalRecord(localJSONObject2.optString("totalRecord"));
      JSONArray localJSONArray1 = localJSONObject2.optJSONArray("data");
      // The message list stays unset, not empty, when "data" is missing or empty.
      if ((localJSONArray1 != null) && (localJSONArray1.length() > 0))
      {
        ArrayList localArrayList = new ArrayList();
        int i = 0;
        while (i < localJSONArray1.length())
        {
          PrivateMsgBean localPrivateMsgBean = new PrivateMsgBean();
          JSONObject localJSONObject7 = localJSONArray1.optJSONObject(i);
          localPrivateMsgBean.setPrivmsgsDate(localJSONObject7.optString("privmsgsDate"));
          localPrivateMsgBean.setPrivmsgsFromUserid(localJSONObject7.optString("privmsgsFromUserid"));
          localPrivateMsgBean.setPrivmsgsFromUserNickname(localJSONObject7.optString("privmsgsFromUserNickname"));
          localPrivateMsgBean.setPrivmsgsId(localJSONObject7.optString("privmsgsId"));
          localPrivateMsgBean.setPrivmsgsText(localJSONObject7.optString("privmsgsText"));
          localPrivateMsgBean.setPrivmsgsTitle(localJSONObject7.optString("privmsgsTitle"));
          localPrivateMsgBean.setPrivmsgsToUserid(localJSONObject7.optString("privmsgsToUserid"));
          localPrivateMsgBean.setPrivmsgsType(localJSONObject7.optString("privmsgsType"));
          // isRead is kept as the string sent.
          localPrivateMsgBean.setIsread(localJSONObject7.optString("isRead"));
          localArrayList.add(localPrivateMsgBean);
          i += 1;
        }
        localPrivateMsg.setPrivatelist(localArrayList);
      }
      // The count is 0 when the key is missing or not numeric.
      int j = localJSONObject6.optInt("newPrivmsgNumber", 0);
      localPrivateMsg.setNew_privmsg_number(j);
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
