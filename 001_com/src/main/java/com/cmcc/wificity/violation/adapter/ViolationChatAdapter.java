/*
 * Fills an expandable list in which each group is a post and its children are the replies in that
 * post's replyGroup.replies. getGroupView binds the avatar, author, time, emoji-parsed text and
 * image thumbnails. getChildView binds each reply and picks its background from the reply count
 * and its position, so the replies read as one block under the post. Every bind creates fresh
 * click listeners that read context, topicId and groups back from this adapter's package-private
 * fields. getChild and getGroup return null, so row data comes only from the groups list.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.violation.bean.ViolationPostBean;
import com.cmcc.wificity.violation.bean.ViolationReplyBean;
import com.cmcc.wificity.views.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ViolationChatAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    // 帖子组
    List<ViolationPostBean> groups;
    //回复按钮点击的回调
    ReplyCallback replyCallback;
    //回复内容点击的回调
    ChildItemCallback childCallback;
    // 跳转需要的元素
    String topicId;
    Context context;
    private String extraId;

    /**
     * groups is kept by reference, so callers that change the list must call notifyDataSetChanged
     * before rows update; reply counts are read from it on demand.
     */
    public ViolationChatAdapter(Context context, String topicId, String extraId,
                                List<ViolationPostBean> groups, ReplyCallback replyCallback, ChildItemCallback childCallback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.replyCallback = replyCallback;
        this.childCallback = childCallback;
        this.topicId = topicId;
        this.extraId = extraId;
    }

    /**
     * 解析emoji表情
     */
    private void setEmojiText(TextView textView, String value) {
        // The pattern matches "[f00" through "[f85" with no closing bracket, "[em:1:]" through
        // "[em:30:]", and "[ke:N:]" where N has one or two digits or runs from 100 to 199. For
        // example, "[f86" and "[em:31:]" stay plain text. If parsing throws, the stack trace is
        // printed and the TextView is left unchanged.
        try {
            SpannableString span = EmojiParser.parse(context, value,
                    "(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])");
            textView.setText(span);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChatChildViewHolder holder;
        View view = convertView;
        if (null == view) {
            holder = new ChatChildViewHolder();
            view = inflater.inflate(R.layout.violation_chat_child_list_item, null);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.content);
            holder.detailLayout = (LinearLayout) view.findViewById(R.id.content_detail);
            holder.moreText = (TextView) view.findViewById(R.id.more_text);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.timeText = (TextView) view.findViewById(R.id.time);
            holder.contentText = (TextView) view.findViewById(R.id.content_tv);
            holder.arrow = (ImageView) view.findViewById(R.id.trangle);
            holder.underView = view.findViewById(R.id.underview);
            view.setTag(holder);
        } else {
            holder = (ChatChildViewHolder) view.getTag();
        }

        // This assumes the post's replyGroup and replies are non-null, as getChildrenCount does
        // too; a post without a replyGroup throws NullPointerException here.
        ViolationReplyBean reply = groups.get(groupPosition).replyGroup.replies
                .get(childPosition);
        holder.nameText.setText(reply.userName);
        holder.timeText.setText(reply.time);
        setEmojiText(holder.contentText, reply.content);

        //只有一条评论
        if (getChildrenCount(groupPosition) == 1) {
            // With one reply the row gets the single bubble and the arrow. With two, the first
            // takes the arrow and the top background and the second takes the bottom one. With
            // three, the first and last do the same and the middle row is plain white. Only counts
            // of one, two and three are styled in this chain.
            holder.arrow.setVisibility(View.VISIBLE);
            holder.contentLayout
                    .setBackgroundResource(R.drawable.violation_chat_child_bg);
            holder.moreText.setVisibility(View.GONE);
        } else if (getChildrenCount(groupPosition) == 2) {
            if (childPosition == 0) {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.contentLayout
                        .setBackgroundResource(R.drawable.violation_chat_child_top_bg);
                holder.moreText.setVisibility(View.GONE);
            } else {
                holder.arrow.setVisibility(View.GONE);
                holder.contentLayout
                        .setBackgroundResource(R.drawable.violation_chat_child_bottom_bg);
                holder.moreText.setVisibility(View.GONE);
            }
        } else if (getChildrenCount(groupPosition) == 3) {
            if (childPosition == 0) {
                // 第一个评论
                holder.arrow.setVisibility(View.VISIBLE);
                holder.contentLayout
                        .setBackgroundResource(R.drawable.violation_chat_child_top_bg);
                holder.moreText.setVisibility(View.GONE);
            } else if (childPosition == (getChildrenCount(groupPosition) - 1)) {
                // 最后一个评论
                holder.arrow.setVisibility(View.GONE);
                holder.contentLayout
                        .setBackgroundResource(R.drawable.violation_chat_child_bottom_bg);
                // The more link shows only on the last of exactly three replies, e.g.
                // childPosition 2 of 3; its tap opens the detail screen through
                // CommentClickListener.
                holder.moreText.setVisibility(View.VISIBLE);
            } else {
                // 中间的评论
                holder.arrow.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundColor(Color.WHITE);
                holder.moreText.setVisibility(View.GONE);
            }
        }

        // The divider under the last child is made INVISIBLE rather than GONE, so the row keeps
        // its space and only the line disappears.
        if (isLastChild) {
            holder.underView.setVisibility(View.INVISIBLE);
        } else {
            holder.underView.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on every bind because a recycled view must point at the reply it
        // now shows, not the one it was first made for. The row listener gets the group index so
        // it can look up the post id.
        holder.moreText.setOnClickListener(new CommentClickListener(this, reply));
        view.setOnClickListener(new ChildItemClickListener(this, reply, groupPosition));
        return view;
    }

    /**
     * An empty replies list gives zero children, and getGroupView uses that to show moreUnderView.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).replyGroup.replies.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ChatGroupViewHolder holder;
        View view = convertView;
        if (null == view) {
            holder = new ChatGroupViewHolder();
            view = inflater.inflate(R.layout.violation_chat_group_list_item, null);
            holder.moreUnderView = view.findViewById(R.id.more_under_view);
            holder.logo = (RoundImageView) view.findViewById(R.id.logo);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.timeText = (TextView) view.findViewById(R.id.time);
            holder.contentText = (TextView) view.findViewById(R.id.content);
            holder.imageContainer = (LinearLayout) view.findViewById(R.id.img_container);
            holder.reportButton = (Button) view.findViewById(R.id.report_bt);
            view.setTag(holder);
        } else {
            holder = (ChatGroupViewHolder) view.getTag();
        }

        int length = getChildrenCount(groupPosition);
        ViolationPostBean post = groups.get(groupPosition);
        ImageLoader.getInstance().displayImage(post.avatarUrl, holder.logo);
        holder.nameText.setText(post.userName);
        holder.timeText.setText(post.time);
        setEmojiText(holder.contentText, post.content);

        // Thumbnails from whatever post this recycled view last showed are removed first; without
        // this step they would pile up alongside the new post's images.
        holder.imageContainer.removeAllViews();
        if (post.imageUrls != null && post.imageUrls.size() > 0) {
            LinearLayout imageView = holder.imageContainer;
            ArrayList<String> urls = post.imageUrls;
            // Each URL gets its own inflated frame and a listener carrying its index, so with
            // three URLs the taps pass 0, 1 and 2 along with the same list.
            for (int in = 0; in < urls.size(); in++) {
                String url = urls.get(in);
                View frame = this.inflater.inflate(R.layout.bbs_comment_img_item, null);
                WebImageView image = (WebImageView) frame.findViewById(R.id.comment_img);
                image.setURLAsync(url);
                // 设置图片点击事件监听
                image.setOnClickListener(new ImageClickListener(this, urls, in));
                imageView.addView(frame);
            }
        }

        // moreUnderView shows only when the post has no replies (length 0); any reply hides it.
        if (length > 0) {
            holder.moreUnderView.setVisibility(View.GONE);
        } else {
            holder.moreUnderView.setVisibility(View.VISIBLE);
        }
        // Report and row listeners are recreated on each bind so a recycled row acts on the post
        // it now shows.
        holder.reportButton.setOnClickListener(new ReportClickListener(this, post));
        view.setOnClickListener(new PostClickListener(this, post));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children are reported as not selectable; reply taps are handled by the OnClickListener each
     * child view gets in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * One holder per reply row caches its views so a rebind skips findViewById.
     */
    final class ChatChildViewHolder {
        LinearLayout contentLayout;
        LinearLayout detailLayout;
        TextView moreText;
        // 用户名
        TextView nameText;
        TextView timeText;
        // 内容
        TextView contentText;
        // 上箭头
        ImageView arrow;
        // 底部线条
        View underView;

    }

    final class ChatGroupViewHolder {
        // LOGO
        RoundImageView logo;
        View moreUnderView;
        // 发帖人
        TextView nameText;
        // 时间
        TextView timeText;
        // 评论内容
        TextView contentText;
        //评论图片容器
        LinearLayout imageContainer;
        //举报按钮
        Button reportButton;
    }

    /**
     * 回复按钮点击的回调
     */
    public interface ReplyCallback {
        /**
         * 回复相关逻辑
         *
         * @param userName 被回复人
         * @param postId   回复id
         */
        void onReplyClicked(String userName, String postId);
    }

    /**
     * 评论item点击的回调
     */
    public interface ChildItemCallback {
        /**
         * 点击item后的逻辑
         *
         * @param userName 点击后被评论人
         * @param replyId  所属帖子id
         */
        void onChildClicked(String userName, String replyId);
    }
}
