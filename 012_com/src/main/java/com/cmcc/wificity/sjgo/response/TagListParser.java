/*
 * Parses the goods-tag response into a ResultBean with status, msg and, when the data array has
 * entries, a list of TagBean. paserJSON forwards to the static parseTags. The bean is built before
 * the input check and is set to null only for blank text.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.TagBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品标签列表
 */
public final class TagListParser extends com.cylalix.afinal.a.a {

    public TagListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseTags(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ResultBean parseTags(String result) {
        ResultBean bean = new ResultBean();
        // Only text that Validator.isNullLiteralOrEmpty accepts gives null. Any exception is
        // caught, and the bean is returned as far as it was filled.
        if (Validator.isNullLiteralOrEmpty(result)) {
            bean = null;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                bean.setResult_code(jsonObject.optString("status"));
                bean.setResult_msg(jsonObject.optString("msg"));
                JSONArray infosArray = jsonObject.optJSONArray("data");
                // A missing or empty data array leaves the result unset, while status and msg are
                // kept.
                if (infosArray != null && infosArray.length() > 0) {
                    List<TagBean> tagBeanList = new ArrayList<TagBean>();
                    for (int i = 0; i < infosArray.length(); i++) {
                        JSONObject joTag = infosArray.optJSONObject(i);
                        // Non-object elements are skipped, so the tag list can be shorter than the
                        // array.
                        if (joTag != null) {
                            TagBean tagBean = new TagBean();
                            tagBean.tagId = joTag.optString("tagId");
                            tagBean.tagImg = joTag.optString("tagPic");
                            tagBean.tagName = joTag.optString("tagName");
                            tagBeanList.add(tagBean);
                        }
                    }
                    bean.setResult(tagBeanList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

}
