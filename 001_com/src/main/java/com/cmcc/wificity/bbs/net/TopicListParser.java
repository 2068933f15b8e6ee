/*
 * Parses a topic-list page into a TopicBean, with paging counters from "result" and one PostBean
 * per data entry. It reads the same topic fields as ForumTopicParser except bpostTime, and it
 * attaches no category. A missing "result" or text that is not JSON makes the result null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
      // result is fetched as a string and parsed again, so a missing key becomes new
      // JSONObject(""), which throws.
      JSONObject resultJson = new JSONObject(localJSONObject.optString("result"));
      localTopicBean = new TopicBean();
      localTopicBean.setPage(resultJson.optString("page"));
      localTopicBean.setPageSize(resultJson.optString("pageSize"));
      localTopicBean.setTotalPage(resultJson.optString("totalPage"));
      localTopicBean.setTotalRecord(resultJson.optString("totalRecord"));
      JSONArray localJSONArray = resultJson.optJSONArray("data");
      // postlist is set only when data holds at least one entry.
      if ((localJSONArray != null) && (localJSONArray.length() > 0))
      {
        ArrayList localArrayList = new ArrayList();
        int i = 0;
        while (i < localJSONArray.length())
        {
          PostBean localPostBean = new PostBean();
          JSONObject topicJson = localJSONArray.optJSONObject(i);
          localPostBean.setTopicId(topicJson.optString("topicId"));
          localPostBean.setTopicTitle(topicJson.optString("topicTitle"));
          localPostBean.setNickname(topicJson.optString("nickname"));
          localPostBean.setTopicViews(topicJson.optString("topicViews"));
          localPostBean.setTopicReplies(topicJson.optString("topicReplies"));
          localPostBean.setPostTime(topicJson.optString("postTime"));
          localPostBean.setTopicIsEssence(topicJson.optString("topicIsEssence"));
          localPostBean.setTopicIsHighlight(topicJson.optString("isHighlight"));
          localPostBean.setTopicIsTop(topicJson.optString("isTop"));
          localPostBean.setTopicCategoryId(topicJson.optString("topicCategoryId"));
          localPostBean.setTopicIsNew(topicJson.optString("isNew"));
          // topicColor is stored as received, so a JSON null arrives as the text "null".
          localPostBean.setTopicColor(topicJson.optString("topicColor"));
          localPostBean.setAdmin_level(topicJson.optString("adminLevel"));
          // optInt gives 0 when isImg is missing or not numeric.
          localPostBean.setIsImg(topicJson.optInt("isImg"));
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
