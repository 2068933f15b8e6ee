/*
 * Turns a forum's topic-list JSON response into a TopicBean. Paging counters come from the
 * "result" object, one PostBean is built per entry of its "data" array, and a CategoryBean is
 * built from the "forum" object. parse, the override of RequestHelper's hook, hands the raw text
 * to the static parser. That parser returns null when the text, or either nested object, cannot be
 * parsed as JSON.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ForumTopicParser
  extends RequestHelper
{
  public ForumTopicParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  /**
   * "result" and "forum" are read with optString and then parsed again. A missing key therefore
   * gives "", new JSONObject("") throws, and the whole response maps to null rather than to a
   * half-filled bean.
   */
  private static TopicBean parseForumTopics(String paramString)
  {
    TopicBean localTopicBean;
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONObject resultJson = new JSONObject(localJSONObject.optString("result"));
      JSONObject forumJson = new JSONObject(localJSONObject.optString("forum"));
      localTopicBean = new TopicBean();
      localTopicBean.setPage(resultJson.optString("page"));
      localTopicBean.setPageSize(resultJson.optString("pageSize"));
      localTopicBean.setTotalPage(resultJson.optString("totalPage"));
      localTopicBean.setTotalRecord(resultJson.optString("totalRecord"));
      JSONArray localJSONArray = resultJson.optJSONArray("data");
      // postlist is set only when data holds at least one entry, so an empty page leaves it at
      // whatever TopicBean starts with.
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
          // optString turns a JSON null into the four-character text "null". That text is mapped
          // to "" below, so the color setter gets an empty value instead of the word.
          String topicColor = topicJson.optString("topicColor");
          String nullText = "null";
          String color;
          if (topicColor.equals(nullText)) {
            color = "";
          } else {
            color = topicJson.optString("topicColor");
          }
          localPostBean.setTopicColor(color);
          localPostBean.setBpostTime(topicJson.optString("bpostTime"));
          localPostBean.setAdmin_level(topicJson.optString("adminLevel"));
          // optInt gives 0 when isImg is missing or not numeric.
          localPostBean.setIsImg(topicJson.optInt("isImg"));
          localArrayList.add(localPostBean);
          i += 1;
        }
        localTopicBean.setPostlist(localArrayList);
      }
      
      // The category is built after the topic loop and attached whenever parsing gets this far,
      // even if data was empty.
      CategoryBean localCategoryBean = new CategoryBean();
      localCategoryBean.setId(forumJson.optString("forumId"));
      localCategoryBean.setName(forumJson.optString("forumName"));
      localCategoryBean.setIconurl(forumJson.optString(""));
      localCategoryBean.setDesc(forumJson.optString("forumDesc"));
      localTopicBean.setCategory(localCategoryBean);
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
    return parseForumTopics(paramString);
  }
}
