package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.ReplyListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one further page of replies to a single comment.
 */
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
      // A bean is returned even when "replyList" is absent. Its paging values and list then stay
      // unset.
      localReplyListBean = new ReplyListBean();
      JSONObject localJSONObject1 = localJSONObject.optJSONObject("replyList");
      if (localJSONObject1 != null)
      {
        localReplyListBean.setReplylist_page(localJSONObject1.optInt("page"));
        localReplyListBean.setReplylist_totalPage(localJSONObject1.optInt("totalPage"));
        JSONArray localJSONArray1 = localJSONObject1.optJSONArray("data");
        
        if ((localJSONArray1 != null) && (localJSONArray1.length() > 0))
        {
          ArrayList localArrayList = new ArrayList();
          int i = 0;
          while (i < localJSONArray1.length())
          {
            // getJSONObject throws when an entry is not an object, and that discards the whole
            // page as null.
            JSONObject localJSONObject2 = localJSONArray1.getJSONObject(i);
            ReplyBean localReplyBean = new ReplyBean();
            localReplyBean.setUsername(localJSONObject2.optString("nickname"));
            localReplyBean.setContent(localJSONObject2.optString("postText"));
            localReplyBean.setDate(localJSONObject2.optString("postTime"));
            localReplyBean.setPostid(localJSONObject2.optString("postId"));
            localReplyBean.setUserid(localJSONObject2.optString("userId"));
            localReplyBean.setStatus(localJSONObject2.optString("status"));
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
