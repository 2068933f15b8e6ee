/*
 * Fills the goods-detail comment list from a parsed comment request. Cancel, error, a code other
 * than "200", or a null or empty list all install the standard android.R.id.empty view. Otherwise
 * it sets an adapter over the comments and inflates a summary header. The header shows the average
 * score, as a rating and as text, along with the comment count.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.CommentListAdapter;
import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cylalix.afinal.a.d;

import java.util.List;

//获取商品评论详情
final class GoodsCommentsCallback implements d {

    final GoodsDetailActivity activity;

    GoodsCommentsCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        // Cancel and error both fall back to the empty view, so the list never stays blank without
        // it.
        activity.commentListView.setEmptyView(activity.findViewById(android.R.id.empty));
    }

    @Override
    public void OnError(String error) {
        activity.commentListView.setEmptyView(activity.findViewById(android.R.id.empty));
    }

    @Override
    public void OnPaserComplete(Object baseResult) {

        ResultBean bean = null;

        bean = (ResultBean) baseResult;

        // The checks run in order, so each one guards the next: the bean is tested for null before
        // its code is read, and the result for null before its size. Reaching the else branch
        // means there is at least one comment, so the averages below never divide by zero.
        if (bean == null || !"200".equals(bean.getResult_code())
                || (List<CommentBean>) bean.getResult() == null
                || ((List<CommentBean>) bean.getResult()).size() <= 0) {
            activity.commentListView.setEmptyView(activity.findViewById(android.R.id.empty));
        } else {
            CommentListAdapter commentListAdapter = new CommentListAdapter(
                    activity.getActivity(),
                    (List<CommentBean>) bean.getResult(), false);

            View headerView = LayoutInflater.from(
                    activity.getActivity()).inflate(
                    R.layout.goods_detail_comment_header_item, null);
            // The header is added before setAdapter, because ListView on older Android releases
            // refuses addHeaderView once an adapter is set.
            activity.commentListView.addHeaderView(headerView);
            activity.commentListView.setAdapter(commentListAdapter);
            RatingBar ratingBar = (RatingBar) headerView
                    .findViewById(R.id.goods_comment_head_rating);
            TextView averageScoreText = (TextView) headerView
                    .findViewById(R.id.goods_comment_content_comment);
            TextView commentNum = (TextView) headerView
                    .findViewById(R.id.goods_comment_num);

            // Each comment's score is a string parsed as a double and summed. For example, scores
            // "4", "5" and "5" give a sum of 14.
            double score = 0;
            for (CommentBean comment : (List<CommentBean>) bean.getResult()) {
                score = DoubleUtil.add(score,
                        Double.parseDouble(comment.score));
            }
            // The sum is divided by the comment count through DoubleUtil.div with the argument 1,
            // and the result's string form is parsed into a float for the rating bar. In the
            // example above, 14 is divided by 3.
            ratingBar.setRating(Float.parseFloat(DoubleUtil.div(Double.valueOf(score),
                    Double.valueOf(((List<CommentBean>) bean.getResult()).size()), Integer.valueOf(1)) + ""));
            // The same quotient is shown as text next to the rating.
            averageScoreText.setText(DoubleUtil.div(Double.valueOf(score),
                    Double.valueOf(((List<CommentBean>) bean.getResult()).size()), Integer.valueOf(1)) + "");
            // For example, three comments produce "共3人评论".
            commentNum.setText("共"
                    + ((List<CommentBean>) bean.getResult()).size() + "人评论");
        }
    }

    @Override
    public void OnStart() {
    }

}
