/*
 * Parses a page of goods comments. The top-level status becomes the ResultBean code, and the
 * comments sit one level deeper, in the data array nested inside the data object. Each element
 * becomes a CommentBean: its upper-case keys are copied first and then mirrored into a second set
 * of fields. paserJSON forwards to the static parseComments, and empty input yields null.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评论解析
 */
public final class GoodsCommentRequest extends com.cylalix.afinal.a.a {

    public GoodsCommentRequest(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseComments(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ResultBean parseComments(String result) {
        ResultBean bean = new ResultBean();
        if (TextUtils.isEmpty(result)) {
            bean = null;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                bean.setResult_code(jsonObject.optString("status"));
                JSONObject dataObject = jsonObject.optJSONObject("data");

                // Without a data object, the bean is returned early carrying only the status code
                // and no result list.
                if (dataObject == null) {
                    return bean;
                }

                JSONArray infosArray = dataObject.optJSONArray("data");
                // A missing or empty inner array leaves the result unset rather than setting an
                // empty list.
                if (infosArray != null && infosArray.length() > 0) {
                    List<CommentBean> commentBeanList = new ArrayList<>();
                    for (int i = 0; i < infosArray.length(); i++) {
                        JSONObject commentJson = infosArray.optJSONObject(i);
                        CommentBean commentBean = new CommentBean();
                        // optString yields an empty string for any absent key, so each copied
                        // field is non-null even when the server leaves it out.
                        commentBean.commentDate = commentJson.optString("COMMENT_DATE");
                        commentBean.commentId = commentJson.optString("COMMENT_ID");
                        commentBean.commentScore = commentJson.optString("COMMENT_SCORE");
                        commentBean.commentStatus = commentJson.optString("COMMENT_STATUS");
                        commentBean.commentText = commentJson.optString("COMMENT_TEXT");
                        commentBean.goodsId = commentJson.optString("GOODS_ID");
                        commentBean.goodsName = commentJson.optString("GOODS_NAME");
                        commentBean.orderInfoId = commentJson.optString("ORDER_INFO_ID");
                        commentBean.receiveContact = commentJson.optString("RECEIVECONTACT");
                        commentBean.userId = commentJson.optString("USER_ID");
                        commentBean.userName = commentJson.optString("USER_NAME");
                        commentBean.userImg = commentJson.optString("USER_IMG");
                        commentBean.gmReply = commentJson.optString("GMREPLY");
                        // The names the comment list (CommentListAdapter) and the average score read.
                        commentBean.score = commentBean.rating = commentBean.commentScore;
                        commentBean.nickname = commentBean.userName;
                        commentBean.avatarUrl = commentBean.userImg;
                        commentBean.date = commentBean.commentDate;
                        commentBean.content = commentBean.commentText;
                        commentBean.service = commentBean.gmReply;
                        commentBeanList.add(commentBean);
                    }
                    bean.setResult(commentBeanList);
                }
            } catch (JSONException e) {
                // Malformed top-level JSON is only logged, and the bean is still returned without
                // a status code.
                e.printStackTrace();
            }
        }
        return bean;
    }
}
