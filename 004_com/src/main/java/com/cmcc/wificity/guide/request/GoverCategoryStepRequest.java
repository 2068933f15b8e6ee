package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.ArticleItemBean;
import com.cmcc.wificity.guide.bean.GoverCategoryBean;
import com.cmcc.wificity.guide.bean.OrganItemBean;
import com.cmcc.wificity.guide.bean.StepItemBean;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getGoverCategoryStep: each category of "list" with its "stepList"; each step with its
 * "articleList" and "organList".
 */
public final class GoverCategoryStepRequest extends com.cylalix.afinal.a.a
{
    public GoverCategoryStepRequest(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for an empty response or a missing or empty "list". An error partway through
     * returns the categories parsed before it.
     */
    private static List<GoverCategoryBean> parseSteps(String responseResult)
    {
        List<GoverCategoryBean> list = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            list = new ArrayList<GoverCategoryBean>();
            try
            {
                JSONArray array = new JSONObject(responseResult).optJSONArray("list");
                if ((array == null) || (array.length() == 0))
                {
                    return null;
                }
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject obj = array.optJSONObject(i);
                    GoverCategoryBean bean = new GoverCategoryBean();
                    bean.setAREA_ID(obj.optString("AREA_ID"));
                    bean.setCATEGORY_ID(obj.optString("CATEGORY_ID"));
                    bean.setCATEGORY_NAME(obj.optString("CATEGORY_NAME"));
                    bean.setIMG_URL(obj.optString("IMG_URL"));
                    bean.setPARENT_ID(obj.optString("PARENT_ID"));
                    bean.setStepList(parseStepList(obj.optJSONArray("stepList")));
                    list.add(bean);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    private static List<StepItemBean> parseStepList(JSONArray array)
    {
        List<StepItemBean> steps = new ArrayList<StepItemBean>();
        for (int i = 0; array != null && i < array.length(); i++)
        {
            JSONObject obj = array.optJSONObject(i);
            StepItemBean step = new StepItemBean();
            step.setCATEGORY_ID(obj.optString("CATEGORY_ID"));
            step.setSTEP_ID(obj.optString("STEP_ID"));
            step.setSTEP_NAME(obj.optString("STEP_NAME"));
            step.setDESCT(obj.optString("DESCT"));
            List<ArticleItemBean> articles = new ArrayList<ArticleItemBean>();
            JSONArray articleArray = obj.optJSONArray("articleList");
            for (int j = 0; articleArray != null && j < articleArray.length(); j++)
            {
                JSONObject a = articleArray.optJSONObject(j);
                ArticleItemBean article = new ArticleItemBean();
                article.setARTICLE_ID(a.optString("ARTICLE_ID"));
                article.setARTICLE_TITLE(a.optString("ARTICLE_TITLE"));
                article.setARTICLE_SMALL_TITLE(a.optString("ARTICLE_SMALL_TITLE"));
                article.setARTICLE_CONTENT(a.optString("ARTICLE_CONTENT"));
                article.setSTEP_ID(a.optString("STEP_ID"));
                articles.add(article);
            }
            step.setArticleList(articles);
            List<OrganItemBean> organs = new ArrayList<OrganItemBean>();
            JSONArray organArray = obj.optJSONArray("organList");
            for (int j = 0; organArray != null && j < organArray.length(); j++)
            {
                JSONObject o = organArray.optJSONObject(j);
                OrganItemBean organ = new OrganItemBean();
                organ.setORGAN_ID(o.optString("ORGAN_ID"));
                organ.setoRGAN_NAME(o.optString("ORGAN_NAME"));
                organ.setORGAN_ADDRESS(o.optString("ORGAN_ADDRESS"));
                organ.setTEL(o.optString("TEL"));
                organ.setLATITUDE(o.optString("LATITUDE"));
                organ.setLONGITUDE(o.optString("LONGITUDE"));
                organ.setSTEP_ID(o.optString("STEP_ID"));
                organs.add(organ);
            }
            step.setOranItemList(organs);
            steps.add(step);
        }
        return steps;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseSteps(responseResult);
    }
}
