package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.SearchBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a page of search results. Each PostBean carries the forum name and the post text as its
 * description.
 */
public final class SearchParser
  extends RequestHelper
{
  public SearchParser(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  private static SearchBean parseSearchResult(String paramString)
  {
    SearchBean localSearchBean1 = null;
    try
    {
      // Returns null when the text is not valid JSON or has no "result" object. pageSize is not
      // read here.
      JSONObject localJSONObject1 = new JSONObject(paramString).optJSONObject("result");
      if (localJSONObject1 != null)
      {
        SearchBean localSearchBean2 = new SearchBean();
        localSearchBean2.setPage(localJSONObject1.optString("page"));
        localSearchBean2.setTotalPage(localJSONObject1.optString("totalPage"));
        localSearchBean2.setTotalRecord(localJSONObject1.optString("totalRecord"));
        JSONArray localJSONArray = localJSONObject1.optJSONArray("data");
        if ((localJSONArray != null) && (localJSONArray.length() > 0))
        {
          ArrayList localArrayList = new ArrayList();
          int i = 0;
          while (i < localJSONArray.length())
          {
            JSONObject localJSONObject2 = localJSONArray.optJSONObject(i);
            PostBean localPostBean = new PostBean();
            localPostBean.setTopicId(localJSONObject2.optString("topicId"));
            // The title comes from "postSubject" here, while the topic lists use "topicTitle".
            localPostBean.setTopicTitle(localJSONObject2.optString("postSubject"));
            localPostBean.setNickname(localJSONObject2.optString("nickname"));
            localPostBean.setTopicViews(localJSONObject2.optString("topicViews"));
            localPostBean.setTopicReplies(localJSONObject2.optString("topicReplies"));
            localPostBean.setPostTime(localJSONObject2.optString("postTime"));
            localPostBean.setDesc(localJSONObject2.optString("postText"));
            localPostBean.setFormname(localJSONObject2.optString("forumName"));
            localPostBean.setTopicCategoryId(localJSONObject2.optString("topicCategoryId"));
            localArrayList.add(localPostBean);
            i += 1;
          }
          localSearchBean2.setPostlist(localArrayList);
        }
        // The bean is returned only after its list has been filled. Otherwise the method returns
        // null.
        localSearchBean1 = localSearchBean2;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localSearchBean1;
  }
  
  @Override
  protected final Object parse(String paramString)
  {
    return parseSearchResult(paramString);
  }
}
