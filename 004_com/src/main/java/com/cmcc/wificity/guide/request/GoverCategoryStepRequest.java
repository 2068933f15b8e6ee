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
                    JSONObject categoryJson = array.optJSONObject(i);
                    GoverCategoryBean bean = new GoverCategoryBean();
                    bean.setAREA_ID(categoryJson.optString("AREA_ID"));
                    bean.setCATEGORY_ID(categoryJson.optString("CATEGORY_ID"));
                    bean.setCATEGORY_NAME(categoryJson.optString("CATEGORY_NAME"));
                    bean.setIMG_URL(categoryJson.optString("IMG_URL"));
                    bean.setPARENT_ID(categoryJson.optString("PARENT_ID"));
                    bean.setStepList(parseStepList(categoryJson.optJSONArray("stepList")));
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
            JSONObject stepJson = array.optJSONObject(i);
            StepItemBean step = new StepItemBean();
            step.setCATEGORY_ID(stepJson.optString("CATEGORY_ID"));
            step.setSTEP_ID(stepJson.optString("STEP_ID"));
            step.setSTEP_NAME(stepJson.optString("STEP_NAME"));
            step.setDESCT(stepJson.optString("DESCT"));
            List<ArticleItemBean> articles = new ArrayList<ArticleItemBean>();
            JSONArray articleArray = stepJson.optJSONArray("articleList");
            for (int j = 0; articleArray != null && j < articleArray.length(); j++)
            {
                JSONObject articleJson = articleArray.optJSONObject(j);
                ArticleItemBean article = new ArticleItemBean();
                article.setARTICLE_ID(articleJson.optString("ARTICLE_ID"));
                article.setARTICLE_TITLE(articleJson.optString("ARTICLE_TITLE"));
                article.setARTICLE_SMALL_TITLE(articleJson.optString("ARTICLE_SMALL_TITLE"));
                article.setARTICLE_CONTENT(articleJson.optString("ARTICLE_CONTENT"));
                article.setSTEP_ID(articleJson.optString("STEP_ID"));
                articles.add(article);
            }
            step.setArticleList(articles);
            List<OrganItemBean> organs = new ArrayList<OrganItemBean>();
            JSONArray organArray = stepJson.optJSONArray("organList");
            for (int j = 0; organArray != null && j < organArray.length(); j++)
            {
                JSONObject organJson = organArray.optJSONObject(j);
                OrganItemBean organ = new OrganItemBean();
                organ.setORGAN_ID(organJson.optString("ORGAN_ID"));
                organ.setoRGAN_NAME(organJson.optString("ORGAN_NAME"));
                organ.setORGAN_ADDRESS(organJson.optString("ORGAN_ADDRESS"));
                organ.setTEL(organJson.optString("TEL"));
                organ.setLATITUDE(organJson.optString("LATITUDE"));
                organ.setLONGITUDE(organJson.optString("LONGITUDE"));
                organ.setSTEP_ID(organJson.optString("STEP_ID"));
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
