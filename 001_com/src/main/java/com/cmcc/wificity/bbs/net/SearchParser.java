/*
 * Converts a search response into a SearchBean of paging counters and matching posts. Each hit
 * becomes a PostBean whose title comes from postSubject and whose desc holds the post text. The
 * forum name and category are stored with it. Null is returned when the text is not JSON or
 * "result" is absent.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.SearchBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchParser
  extends RequestHelper
{
  public SearchParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static SearchBean parseSearchResult(String paramString)
  {
    // result stays null unless the result object is found and fully read, so both failure paths
    // return null without their own assignments.
    SearchBean result = null;
    try
    {
      JSONObject resultJson = new JSONObject(paramString).optJSONObject("result");
      if (resultJson != null)
      {
        SearchBean searchBean = new SearchBean();
        // Only page, totalPage and totalRecord are read here; this parser sets no pageSize.
        searchBean.setPage(resultJson.optString("page"));
        searchBean.setTotalPage(resultJson.optString("totalPage"));
        searchBean.setTotalRecord(resultJson.optString("totalRecord"));
        JSONArray localJSONArray = resultJson.optJSONArray("data");
        // postlist is set only when at least one hit is present.
        if ((localJSONArray != null) && (localJSONArray.length() > 0))
        {
          ArrayList localArrayList = new ArrayList();
          int i = 0;
          while (i < localJSONArray.length())
          {
            JSONObject postJson = localJSONArray.optJSONObject(i);
            PostBean localPostBean = new PostBean();
            localPostBean.setTopicId(postJson.optString("topicId"));
            localPostBean.setTopicTitle(postJson.optString("postSubject"));
            localPostBean.setNickname(postJson.optString("nickname"));
            localPostBean.setTopicViews(postJson.optString("topicViews"));
            localPostBean.setTopicReplies(postJson.optString("topicReplies"));
            localPostBean.setPostTime(postJson.optString("postTime"));
            localPostBean.setDesc(postJson.optString("postText"));
            localPostBean.setFormname(postJson.optString("forumName"));
            localPostBean.setTopicCategoryId(postJson.optString("topicCategoryId"));
            localArrayList.add(localPostBean);
            i += 1;
          }
          searchBean.setPostlist(localArrayList);
        }
        result = searchBean;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return result;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parseSearchResult(paramString);
  }
}
