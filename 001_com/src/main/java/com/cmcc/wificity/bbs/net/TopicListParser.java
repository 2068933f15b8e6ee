package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a paged topic list. Each PostBean carries only the fields a list row shows.
 */
public final class TopicListParser
  extends RequestHelper
{
  public TopicListParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static TopicBean parseTopicList(String paramString)
  {
    TopicBean localTopicBean;
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // "result" is read as text and parsed again. When it is missing, optString gives "", that
      // parse throws JSONException, and the method returns null.
      JSONObject localJSONObject1 = new JSONObject(localJSONObject.optString("result"));
      localTopicBean = new TopicBean();
      localTopicBean.setPage(localJSONObject1.optString("page"));
      localTopicBean.setPageSize(localJSONObject1.optString("pageSize"));
      localTopicBean.setTotalPage(localJSONObject1.optString("totalPage"));
      localTopicBean.setTotalRecord(localJSONObject1.optString("totalRecord"));
      JSONArray localJSONArray = localJSONObject1.optJSONArray("data");
      // The post list stays unset, not empty, when "data" is missing or empty.
      if ((localJSONArray != null) && (localJSONArray.length() > 0))
      {
        ArrayList localArrayList = new ArrayList();
        int i = 0;
        while (i < localJSONArray.length())
        {
          PostBean localPostBean = new PostBean();
          JSONObject localJSONObject2 = localJSONArray.optJSONObject(i);
          localPostBean.setTopicId(localJSONObject2.optString("topicId"));
          localPostBean.setTopicTitle(localJSONObject2.optString("topicTitle"));
          localPostBean.setNickname(localJSONObject2.optString("nickname"));
          localPostBean.setTopicViews(localJSONObject2.optString("topicViews"));
          localPostBean.setTopicReplies(localJSONObject2.optString("topicReplies"));
          localPostBean.setPostTime(localJSONObject2.optString("postTime"));
          localPostBean.setTopicIsEssence(localJSONObject2.optString("topicIsEssence"));
          // Highlight, top and new flags are read from the unprefixed keys "isHighlight", "isTop"
          // and "isNew".
          localPostBean.setTopicIsHighlight(localJSONObject2.optString("isHighlight"));
          localPostBean.setTopicIsTop(localJSONObject2.optString("isTop"));
          localPostBean.setTopicCategoryId(localJSONObject2.optString("topicCategoryId"));
          localPostBean.setTopicIsNew(localJSONObject2.optString("isNew"));
          localPostBean.setTopicColor(localJSONObject2.optString("topicColor"));
          localPostBean.setAdmin_level(localJSONObject2.optString("adminLevel"));
          // isImg is read as a number and is 0 when absent.
          localPostBean.setIsImg(localJSONObject2.optInt("isImg"));
          localArrayList.add(localPostBean);
          i += 1;
        }
        localTopicBean.setPostlist(localArrayList);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      localTopicBean = null;
    }
    return localTopicBean;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parseTopicList(paramString);
  }
}
