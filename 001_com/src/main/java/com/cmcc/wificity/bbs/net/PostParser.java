/*
 * Parses the server's answer to a submitted post into a CommentEntry. The "retcode" text is always
 * stored, and a CommentBean is added when the response carries a "post" object. That bean has the
 * same fields PostDetailParser fills for a comment, except that its reply list is a new empty list
 * and no page or floor is assigned. Text that is not JSON yields null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.CommentEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostParser
  extends RequestHelper
{
  public PostParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  /**
   * Keeps the non-empty imageurl values of a picture array in order. A null or empty array gives
   * an empty list.
   */
  private static List<String> parseImageUrls(JSONArray paramJSONArray)
  {
    ArrayList localArrayList = new ArrayList();
    if ((paramJSONArray != null) && (paramJSONArray.length() > 0))
    {
      int j = 0;
      while (j < paramJSONArray.length())
      {
        JSONObject localJSONObject = paramJSONArray.optJSONObject(j);
        if (!TextUtils.isEmpty(localJSONObject.optString("imageurl"))) {
          localArrayList.add(localJSONObject.optString("imageurl"));
        }
        j += 1;
      }
    }
    return localArrayList;
  }
  
  private CommentEntry parsePost(String paramString)
  {
    CommentEntry localCommentEntry;
    System.out.println("json = " + paramString);
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localCommentEntry = new CommentEntry();
      // retcode is stored before the post object is looked up, so it is set even when no post
      // follows; a missing key gives "".
      localCommentEntry.text = localJSONObject.optString("retcode");
      JSONObject postJson = localJSONObject.optJSONObject("post");
      // Without a post object, the comment field is left at CommentEntry's default.
      if (postJson != null)
      {
        CommentBean localCommentBean = new CommentBean();
        localCommentBean.setContent(postJson.optString("postText"));
        localCommentBean.setDate(postJson.optString("postTime"));
        localCommentBean.setLevel(postJson.optString("gradename"));
        localCommentBean.setPraiseCount(postJson.optInt("praiseCount"));
        localCommentBean.setUserid(postJson.optString("userId"));
        localCommentBean.setUsername(postJson.optString("nickname"));
        localCommentBean.setHeadimg(postJson.optString("headimage"));
        localCommentBean.setPostid(postJson.optString("postId"));
        localCommentBean.setImgurls(parseImageUrls(postJson.optJSONArray("piclist")));
        localCommentBean.setAdminlevel(postJson.optString("adminLevel"));
        // Any nonzero praiseFlag counts as praised, and a missing flag reads as 0.
        if (postJson.optInt("praiseFlag") == 0) {
          localCommentBean.setPraised(false);
        } else {
          localCommentBean.setPraised(true);
        }
        localCommentBean.setStatus(postJson.optString("status"));
        // A just-created post has no replies, so it gets an empty list rather than null.
        localCommentBean.setReplylist(new ArrayList());
        localCommentEntry.comment = localCommentBean;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      localCommentEntry = null;
    }
    return localCommentEntry;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parsePost(paramString);
  }
}
