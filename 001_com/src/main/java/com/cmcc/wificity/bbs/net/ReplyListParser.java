/*
 * Parses one page of replies to a comment into a ReplyListBean holding page counters and
 * ReplyBeans. A response without "replyList" still gives an empty bean. Only text that is not
 * JSON, or a data element that is not an object, gives null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.ReplyListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyListParser
  extends RequestHelper
{
  public ReplyListParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static ReplyListBean parseReplyList(String paramString)
  {
    ReplyListBean localReplyListBean = null;
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localReplyListBean = new ReplyListBean();
      JSONObject replyListJson = localJSONObject.optJSONObject("replyList");
      // A missing replyList leaves the counters and list at ReplyListBean's defaults.
      if (replyListJson != null)
      {
        localReplyListBean.setReplylist_page(replyListJson.optInt("page"));
        localReplyListBean.setReplylist_totalPage(replyListJson.optInt("totalPage"));
        JSONArray replyArray = replyListJson.optJSONArray("data");
        
        if ((replyArray != null) && (replyArray.length() > 0))
        {
          ArrayList localArrayList = new ArrayList();
          int i = 0;
          while (i < replyArray.length())
          {
            // getJSONObject, unlike optJSONObject, throws JSONException when an element is not an
            // object. That drops the whole page through the handler below.
            JSONObject replyJson = replyArray.getJSONObject(i);
            ReplyBean localReplyBean = new ReplyBean();
            localReplyBean.setUsername(replyJson.optString("nickname"));
            localReplyBean.setContent(replyJson.optString("postText"));
            localReplyBean.setDate(replyJson.optString("postTime"));
            localReplyBean.setPostid(replyJson.optString("postId"));
            localReplyBean.setUserid(replyJson.optString("userId"));
            localReplyBean.setStatus(replyJson.optString("status"));
            localArrayList.add(localReplyBean);
            i += 1;
          }
          localReplyListBean.setReplylist(localArrayList);
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      localReplyListBean = null;
    }
    return localReplyListBean;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parseReplyList(paramString);
  }
}
