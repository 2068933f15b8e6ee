package com.cmcc.wificity.guide.http;

import android.content.Context;

import com.cmcc.wificity.guide.activity.GongGaoDetailActivity;
import com.cmcc.wificity.guide.bean.CategoryListBean;
import com.cmcc.wificity.guide.bean.NewsBean;
import com.cmcc.wificity.guide.util.StringUtil2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getGoverNoteContent: one page of notices ("list"), with "pageNum" and "totalPages".
 */
public final class GuideHttpRequest extends com.cylalix.afinal.a.a
{
    public GuideHttpRequest(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for an empty response; malformed JSON gives the notices parsed before the
     * error. The date of a notice is its FLDRECD_DATE "time" shown as yyyy-MM-dd HH:mm.
     */
    private static CategoryListBean parseNotices(String responseResult)
    {
        if (StringUtil2.isEmpty(responseResult))
        {
            return null;
        }
        CategoryListBean bean = new CategoryListBean();
        try
        {
            JSONObject responseObj = new JSONObject(responseResult);
            bean.pageNum = responseObj.optInt("pageNum");
            bean.totalPages = responseObj.optInt("totalPages");
            JSONArray array = responseObj.optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                NewsBean news = new NewsBean();
                news.NEWS_ID = obj.optString("NEWS_ID");
                news.NEWS_TITLE = obj.optString("NEWS_TITLE");
                news.FLDSOURCE = obj.optString("FLDSOURCE");
                JSONObject date = obj.optJSONObject("FLDRECD_DATE");
                news.time = date == null ? "" : GongGaoDetailActivity.formatTime(date.optString("time"));
                bean.list.add(news);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseNotices(responseResult);
    }
}
