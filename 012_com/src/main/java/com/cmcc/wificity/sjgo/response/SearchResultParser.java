/*
 * Parses a search-suggestion response into a ResultBean whose result is a SearchResultBean. The
 * goods object supplies the keyword and count. The tags, brands, cates and relationSearch arrays
 * are flattened into one list of SearchItemBean. Each array has its own helper, and each helper
 * stamps its items with a type number: 1 for tags, 2 for brands, 3 for categories and 4 for
 * related goods, so one list can hold all four kinds. parseSearch is package-visible and is also
 * called from paserJSON.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.SearchItemBean;
import com.cmcc.wificity.sjgo.bean.SearchResultBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索结果解析
 */
public final class SearchResultParser extends com.cylalix.afinal.a.a {

    public SearchResultParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseSearch(result);
    }

    /**
     * 解析获取到的数据
     */
    static ResultBean parseSearch(String result) {
        ResultBean resultBean = new ResultBean();
        // Null comes back only when Validator.isNullLiteralOrEmpty accepts the text. Every
        // exception below is caught, and the bean is returned as far as it was filled.
        if (Validator.isNullLiteralOrEmpty(result)) {
            resultBean = null;
        } else {
            try {
                JSONObject resultObject = new JSONObject(result);
                resultBean.setResult_code(resultObject.optString("status"));
                resultBean.setResult_msg(resultObject.optString("msg"));
                JSONObject dataObject = resultObject.optJSONObject("data");
                if (dataObject != null) {

                    SearchResultBean searchResult = new SearchResultBean();
                    JSONObject goodsObject = dataObject.optJSONObject("goods");
                    // Without a goods object, keyword and nums stay at their SearchResultBean
                    // defaults, while the arrays are still parsed.
                    if (goodsObject != null) {
                        searchResult.keyword = goodsObject.optString("KEYWORD");
                        searchResult.nums = goodsObject.optString("NUMS");
                    }
                    List<SearchItemBean> list = new ArrayList<>();
                    // The order of these calls sets the list order: all tags first, then brands,
                    // then categories, then related searches. For example, two tags and one brand
                    // give the types 1, 1, 2.
                    list.addAll(parseTags(dataObject.optJSONArray("tags")));
                    list.addAll(parseBrands(dataObject.optJSONArray("brands")));
                    list.addAll(parseCates(dataObject.optJSONArray("cates")));
                    list.addAll(parseRelatedSearch(dataObject.optJSONArray("relationSearch")));
                    searchResult.list = list;
                    resultBean.setResult(searchResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultBean;
    }

    /**
     * 解析标签模块
     */
    private static List<SearchItemBean> parseTags(JSONArray tagArray) {
        // Each helper returns a new list, empty for a null or empty array, so addAll above never
        // receives null.
        List<SearchItemBean> list = new ArrayList<SearchItemBean>();
        if (tagArray != null && tagArray.length() > 0) {
            for (int j = 0; j < tagArray.length(); j++) {
                JSONObject tagObject = tagArray.optJSONObject(j);
                SearchItemBean item = new SearchItemBean();
                // Type 1 marks a tag. The brand and category helpers fill the same tagId, tagName
                // and nums fields from their own keys.
                item.tag = 1;
                item.tagId = tagObject.optString("TAG_ID");
                item.tagName = tagObject.optString("TAG_NAME");
                item.nums = tagObject.optString("NUMS");
                list.add(item);

            }

        }
        return list;
    }

    /**
     * 解析品牌模块
     */
    private static List<SearchItemBean> parseBrands(JSONArray brandArray) {
        List<SearchItemBean> list = new ArrayList<SearchItemBean>();
        if (brandArray != null && brandArray.length() > 0) {
            for (int j = 0; j < brandArray.length(); j++) {
                JSONObject brandObject = brandArray.optJSONObject(j);
                SearchItemBean item = new SearchItemBean();
                // Type 2 marks a brand, whose BRAND_ID and BRAND_NAME reuse the tagId and tagName
                // fields.
                item.tag = 2;
                item.tagId = brandObject.optString("BRAND_ID");
                item.tagName = brandObject.optString("BRAND_NAME");
                item.nums = brandObject.optString("NUMS");
                list.add(item);
            }

        }
        return list;
    }

    /**
     * 解析分类模块
     */
    private static List<SearchItemBean> parseCates(JSONArray cateArray) {
        List<SearchItemBean> list = new ArrayList<SearchItemBean>();
        if (cateArray != null && cateArray.length() > 0) {
            for (int j = 0; j < cateArray.length(); j++) {
                JSONObject cateObject = cateArray.optJSONObject(j);
                SearchItemBean item = new SearchItemBean();
                // Type 3 marks a category, again stored in the shared tagId and tagName fields.
                item.tag = 3;
                item.tagId = cateObject.optString("CATE_ID");
                item.tagName = cateObject.optString("CATE_NAME");
                item.nums = cateObject.optString("NUMS");
                list.add(item);
            }

        }
        return list;
    }

    /**
     * 解析相关搜索模块
     */
    private static List<SearchItemBean> parseRelatedSearch(JSONArray relatedSearchArray) {
        List<SearchItemBean> list = new ArrayList<SearchItemBean>();
        if (relatedSearchArray != null && relatedSearchArray.length() > 0) {
            for (int j = 0; j < relatedSearchArray.length(); j++) {
                JSONObject relatedSearchObject = relatedSearchArray.optJSONObject(j);
                SearchItemBean item = new SearchItemBean();
                // Type 4 marks a related goods entry. Its tagId holds GOODS_ID, and unlike the
                // other three kinds it sets goodsExtId and leaves nums unset.
                item.tag = 4;
                item.tagId = relatedSearchObject.optString("GOODS_ID");
                item.goodsExtId = relatedSearchObject.optString("GOODS_EXTID");
                item.tagName = relatedSearchObject.optString("GOODS_NAME");
                list.add(item);
            }

        }
        return list;
    }

}
