package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.ArticleContentBean;
import com.cmcc.wificity.guide.util.StringUtil2;

import org.json.JSONObject;

/**
 * getGoverArticleContent: the article held in the response's "into" object.
 */
public final class ArticleContentParser extends com.cylalix.afinal.a.a
{
    public ArticleContentParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for an empty response or a missing "into"; malformed JSON gives null too.
     */
    private static ArticleContentBean parseArticle(String responseResult)
    {
        if (StringUtil2.isEmpty(responseResult))
        {
            return null;
        }
        try
        {
            JSONObject obj = new JSONObject(responseResult).optJSONObject("into");
            if (obj == null)
            {
                return null;
            }
            ArticleContentBean bean = new ArticleContentBean();
            bean.setARTICLE_ID(obj.optString("ARTICLE_ID"));
            bean.setARTICLE_TITLE(obj.optString("ARTICLE_TITLE"));
            bean.setARTICLE_SMALL_TITLE(obj.optString("ARTICLE_SMALL_TITLE"));
            bean.setARTICLE_CONTENT(obj.optString("ARTICLE_CONTENT"));
            bean.setSTEP_ID(obj.optString("STEP_ID"));
            return bean;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseArticle(responseResult);
    }
}
