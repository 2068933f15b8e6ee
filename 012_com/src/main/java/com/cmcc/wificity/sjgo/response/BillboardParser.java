/*
 * Parses a paged billboard response into a ResultBean: status and msg from the top level, then
 * paging counters and a list of BillboardBean from the data object. Each billboard item may also
 * carry a list of CommentBean. paserJSON calls the static parseBillboard. It returns null only for
 * an empty body. A JSON error returns the partly filled bean instead of null. Fields missing from
 * an item become empty strings through optString, and missing counters become 0 through optInt.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillboardParser extends com.cylalix.afinal.a.a
{

    public BillboardParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseBillboard(httpReponse);
    }

    private static ResultBean parseBillboard(final String body)
    {
        // The bean is created before the empty check and swapped for null only in that branch.
        // Every other path returns this same instance, whatever parsing managed to fill.
        ResultBean bean = new ResultBean();
        if (TextUtils.isEmpty(body))
        {

            bean = null;
        }
        else if (!TextUtils.isEmpty(body))
        {
            try
            {
                JSONObject content = new JSONObject(body);

                bean.setResult_code(content.optString("status"));
                bean.setResult_msg(content.optString("msg"));

                // Without a data object the bean carries only status and msg, with no paging
                // values and no list.
                JSONObject dataObj = content.optJSONObject("data");
                if (null != dataObj)
                {
                    bean.setCurrentPage(dataObj
                            .optInt("currentPage"));

                    // The total page count comes from the key "pageNum" and the total size from
                    // "totleNum". optInt gives 0 for a missing key, so {"currentPage":2} yields
                    // current page 2, total pages 0 and total size 0.
                    bean.setTotalPage(dataObj
                            .optInt("pageNum"));

                    bean.setTotalSize(dataObj
                            .optInt("totleNum"));

                    JSONArray array = dataObj.optJSONArray("data");
                    // The list is set only for a non-empty array. An empty or missing array leaves
                    // the result unset, while the paging values read above are kept.
                    if (null != array && array.length() > 0)
                    {
                        List<BillboardBean> list = new ArrayList<BillboardBean>();
                        JSONObject item = null;

                        // These holders are reused across iterations and reassigned before each
                        // use, so nothing carries over from one item to the next.
                        JSONArray commentArray = null;
                        JSONObject commentItem = null;
                        CommentBean commentBean = null;

                        for (int i = 0; i < array.length(); i++)
                        {
                            item = array.optJSONObject(i);
                            BillboardBean billboard = new BillboardBean();

                            billboard.setAnony(item
                                    .optString("anony"));
                            billboard
                                    .setComment_count(item
                                            .optString("comment_count"));
                            billboard
                                    .setComment_score(item
                                            .optString("comment_score"));
                            billboard
                                    .setGoods_extid(item
                                            .optString("goods_extid"));
                            billboard
                                    .setGoods_id(item
                                            .optString("goods_id"));
                            billboard
                                    .setGoods_name(item
                                            .optString("goods_name"));
                            billboard
                                    .setImports(item
                                            .optString("imports"));
                            billboard
                                    .setSold_numb(item
                                            .optString("sold_numb"));
                            billboard
                                    .setSpec_id(item
                                            .optString("spec_id"));
                            billboard
                                    .setStore_name(item
                                            .optString("store_name"));
                            billboard
                                    .setUser_icon(item
                                            .optString("user_icon"));
                            billboard
                                    .setUser_name(item
                                            .optString("user_name"));
                            // The image URL is read from the key "goods_image" and not
                            // "goods_img".
                            billboard
                                    .setGoods_img(item
                                            .optString("goods_image"));
                            // The current time comes from the enclosing data object's "time", not
                            // from the item, so every billboard on one page gets the same value.
                            billboard
                                    .setCurrentTime(dataObj.optString("time"));
                            billboard
                            .setOrderTime(item.optString("ordertime"));
                            
                            // The "commentMap" key is read as an array. Items without it, or with
                            // an empty one, get no comment list set at all, so consumers must
                            // handle a missing list.
                            commentArray = item.optJSONArray("commentMap");
                            if(null != commentArray && commentArray.length() > 0)
                            {
                                List<CommentBean> commentList = new ArrayList<CommentBean>();
                                for(int j=0; j<commentArray.length(); j++)
                                {
                                    
                                    commentItem = commentArray.optJSONObject(j);
                                    commentBean = new CommentBean();
                                    commentBean.userName = commentItem.optString("user_name");
                                    commentBean.userImg = commentItem.optString("user_img");
                                    commentBean.commentDate = commentItem.optString("comment_date");
                                    commentBean.commentScore = commentItem.optString("comment_score");
                                    commentBean.commentText = commentItem.optString("comment_text");
                                    // The reply text is read from the key "gmreply".
                                    commentBean.reply = commentItem.optString("gmreply");
                                    // The names the comment list (CommentListAdapter) reads.
                                    commentBean.rating = commentBean.commentScore;
                                    // Each alias receives the same String reference as its source
                                    // field, so both names show the same text right after parsing.
                                    // Reassigning one field later does not change its alias.
                                    commentBean.nickname = commentBean.userName;
                                    commentBean.avatarUrl = commentBean.userImg;
                                    commentBean.date = commentBean.commentDate;
                                    commentBean.content = commentBean.commentText;
                                    commentBean.service = commentBean.reply;
                                    
                                    commentList.add(commentBean);
                                }
                                // A fresh list is built for each billboard, so comments never mix
                                // between items.
                                billboard.setCommitList(commentList);
                            }
                            
                            list.add(billboard);
                        }
                        // Items are added in array order, so list index i matches array index i.
                        bean.setResult(list);
                    }
                }
            }
            catch (JSONException e)
            {
                // The exception is only logged, and the bean falls through to the return below
                // still holding whatever was set, for example status and msg but no list.
                e.printStackTrace();
            }
        }

        return bean;
    }
}
