package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.CategorySectionBean;
import com.cmcc.wificity.sjgo.bean.SearchItemBean;
import com.cmcc.wificity.sjgo.bean.SearchResultBean;
import com.cmcc.wificity.sjgo.bean.SubCategoryBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;

/**
 * The search suggestions of {@link SearchResultParser} as the search screen lists them: a section
 * (keyword, count) of rows whose sortOrder is the item's kind (1 tag, 2 brand, 3 category, 4 goods).
 */
public final class GoodsSearchManager extends com.cylalix.afinal.a.a {

    public GoodsSearchManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        ResultBean resultBean = SearchResultParser.parseSearch(result);
        if (resultBean != null && resultBean.getResult() instanceof SearchResultBean) {
            SearchResultBean found = (SearchResultBean) resultBean.getResult();
            CategorySectionBean section = new CategorySectionBean();
            section.sectionId = found.keyword;
            section.sectionName = found.nums;
            section.items = new ArrayList<SubCategoryBean>();
            for (SearchItemBean item : found.list) {
                SubCategoryBean row = new SubCategoryBean();
                row.sortOrder = item.tag;
                row.subId = item.tagId;
                row.subImg = item.tagName;
                row.subName = item.goodsExtId;
                row.parentId = item.nums;
                section.items.add(row);
            }
            resultBean.setResult(section);
        }
        return resultBean;
    }
}
