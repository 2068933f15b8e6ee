/*
 * Binds a list of CommentBean to list_store_item rows in one of two modes, chosen once in the
 * constructor. In rating mode the avatar, nickname and date are hidden, and the rating drives both
 * the star bar and a score label. In comment mode the round avatar, nickname and date are shown
 * and the star bar is hidden. Both modes show the content, and they show a service line only when
 * the bean has a service value.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.CommentBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class CommentListAdapter extends BaseAdapter {
    private Context context;
    private List<CommentBean> comments;
    /**
     * True for rating mode and false for comment mode; it is fixed for the life of the adapter.
     */
    private boolean showRating = false;

    public CommentListAdapter(Context context, List<CommentBean> comments, boolean showRating) {
        this.context = context;
        this.comments = comments;
        this.showRating = showRating;
    }

    private CommentBean getBean(int position) {
        return comments.get(position);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view passed in is not reused, so no
        // visibility set by an earlier bind can carry over.
        view = LayoutInflater.from(context).inflate(R.layout.list_store_item, parent, false);

        // 头像
        RelativeLayout avatarArea = ViewFinder.findView(view, R.id.avatar_area);
        WebImageView avatarImage = ViewFinder.findView(view, R.id.avatar_image);

        TextView nickname = ViewFinder.findView(view, R.id.nickname);

        // 评分
        RatingBar ratingBar = ViewFinder.findView(view, R.id.rating_bar);
        TextView ratingText = ViewFinder.findView(view, R.id.rating_text);

        TextView date = ViewFinder.findView(view, R.id.date);

        TextView content = ViewFinder.findView(view, R.id.content);

        TextView service = ViewFinder.findView(view, R.id.serviceName);

        CommentBean bean = getBean(position);

        if (showRating) {
            // 显示评分
            avatarArea.setVisibility(View.GONE);
            nickname.setVisibility(View.GONE);
            // The rating must parse as a float. For "4.5" the bar gets 4.5 and the label reads
            // "4.5分", while null or non-numeric text makes parseFloat throw.
            ratingBar.setRating(Float.parseFloat(bean.rating));

            ratingText.setText(bean.rating + "分");
            ratingText.setTextColor(context.getResources().getColor(R.color.default_font_config));

            date.setVisibility(View.GONE);
            content.setText(bean.content);

            // The service line is hidden for null, empty or the null literal; otherwise it reads
            // "客服：" followed by the value.
            if (Validator.isNullLiteralOrEmpty(bean.service)) {
                service.setVisibility(View.GONE);
            } else {
                service.setVisibility(View.VISIBLE);
                service.setText(("客服：" + bean.service));
            }

        } else {
            // 显示评论
            avatarImage.setDefautDrawable(context.getResources().getDrawable(R.drawable.avatar));
            avatarImage.setCircle(true);
            avatarImage.setURLAsync(bean.avatarUrl);

            nickname.setText(bean.nickname);
            ratingBar.setVisibility(View.GONE);

            ratingText.setText(bean.rating + "分");
            date.setText(bean.date);
            content.setText(bean.content);

            if (Validator.isNullLiteralOrEmpty(bean.service)) {
                service.setVisibility(View.GONE);
            } else {
                service.setVisibility(View.VISIBLE);
                service.setText(("客服：" + bean.service));
            }
        }

        return view;
    }

}
