package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of a forum's topics, and the forum's own id, name and description as a
 * CategoryBean.
 */
public final class ForumTopicParser
  extends RequestHelper
{
  public ForumTopicParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static TopicBean parseForumTopics(String paramString)
  {
    TopicBean localTopicBean;
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // "result" and "forum" are both read as text and parsed again. If either is missing, ""
      // fails to parse and the method returns null.
      JSONObject localJSONObject1 = new JSONObject(localJSONObject.optString("result"));
      JSONObject localJSONObject2 = new JSONObject(localJSONObject.optString("forum"));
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
          JSONObject localJSONObject3 = localJSONArray.optJSONObject(i);
          localPostBean.setTopicId(localJSONObject3.optString("topicId"));
          localPostBean.setTopicTitle(localJSONObject3.optString("topicTitle"));
          localPostBean.setNickname(localJSONObject3.optString("nickname"));
          localPostBean.setTopicViews(localJSONObject3.optString("topicViews"));
          localPostBean.setTopicReplies(localJSONObject3.optString("topicReplies"));
          localPostBean.setPostTime(localJSONObject3.optString("postTime"));
          localPostBean.setTopicIsEssence(localJSONObject3.optString("topicIsEssence"));
          localPostBean.setTopicIsHighlight(localJSONObject3.optString("isHighlight"));
          localPostBean.setTopicIsTop(localJSONObject3.optString("isTop"));
          localPostBean.setTopicCategoryId(localJSONObject3.optString("topicCategoryId"));
          localPostBean.setTopicIsNew(localJSONObject3.optString("isNew"));
          String str1 = localJSONObject3.optString("topicColor");
          String str2 = "null";
          Object localObject;
          // optString reads a JSON null color as the text "null". It is stored as "" so the word
          // is never used as a color value.
          if (str1.equals(str2)) {
            localObject = "";
          } else {
            localObject = localJSONObject3.optString("topicColor");
          }
          localPostBean.setTopicColor((String) localObject);
          // bpostTime is read only by this parser, not by the other topic lists.
          localPostBean.setBpostTime(localJSONObject3.optString("bpostTime"));
          localPostBean.setAdmin_level(localJSONObject3.optString("adminLevel"));
          // isImg is 0 when absent.
          localPostBean.setIsImg(localJSONObject3.optInt("isImg"));
          localArrayList.add(localPostBean);
          i += 1;
        }
        localTopicBean.setPostlist(localArrayList);
      }
      
      // The category is filled even when the topic page is empty.
      CategoryBean localCategoryBean = new CategoryBean();
      localCategoryBean.setId(localJSONObject2.optString("forumId"));
      localCategoryBean.setName(localJSONObject2.optString("forumName"));
      localCategoryBean.setIconurl(localJSONObject2.optString(""));
      localCategoryBean.setDesc(localJSONObject2.optString("forumDesc"));
      localTopicBean.setCategory(localCategoryBean);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // Any JSON syntax error returns null for the whole page, including the forum info.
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
