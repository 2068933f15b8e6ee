/*
 * Handles the post detail response when the screen was opened to show one comment or reply,
 * identified by postId. It fills the same activity fields and header views as PostDetailCallback,
 * but also takes commentPage and pageNo from the returned page. On the first load it looks up the
 * target and posts a delayed scroll to it. jumpType "4" targets a comment by its own post id, and
 * "5" targets the comment that holds a reply with that id. ReplyHeadClickListener and
 * ActionUrlClickListener, created here, reach the activity through this object.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情请求的回调，加载后定位到指定的评论或回复
 * 
 * 
 */
final class PostDetailScrollCallback implements RequestHelper.RequestCallback
{
    final BBSCommonDetailActivity activity;

    private final String postId;

    /**
     * postId is the id to locate after loading. It must not be null, because it is the receiver of
     * equals in both searches.
     */
    PostDetailScrollCallback(BBSCommonDetailActivity activity, String postId)
    {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final void onPreLoad()
    {
        // The first page always shows the dialog. In loadMode 1, a request for pageNo uses the
        // dialog and any other page uses the footer spinner.
        if (activity.commentPage == 1)
        {
            LoadingDialogHelper.showLoading(activity);
        }
        if (activity.loadMode == 1)
        {
            if (activity.commentPage == activity.pageNo)
            {
                LoadingDialogHelper.showLoading(activity);
            }
            else
            {
                activity.footerView.showLoading();
            }
        }
    }

    @Override
    public final void onLoadSuccess(Object o)
    {
        PostBean mPostBean = (PostBean) o;
        // Loading indicators and the pull-up state are ended before the null check, so a null
        // response still clears them.
        LoadingDialogHelper.dismissLoading();
        if (activity.loadMode == 1)
        {
            activity.footerView.hideLoading();
        }
        // end pullup to refresh
        activity.commentListView.stopLoadMore();
        if (mPostBean != null)
        {
            // androidUrl is cleared here and refilled from the bean below. Null, empty or the
            // literal "null" hide the jump button.
            activity.androidUrl = "";

            activity.postBean = mPostBean;
            activity.refreshPostState();
            activity.formNameText.setText(mPostBean.getFormname());
            activity.userId = mPostBean.getUserid();

            activity.praised = mPostBean.isPraiseFlag();
            // 设置跳转链接
            activity.androidUrl = activity.postBean.getAndroidUrl();
            if (activity.androidUrl == null
                    || "".equals(activity.androidUrl)
                    || "null".equals(activity.androidUrl))
            {
                activity.androidUrlView.setVisibility(View.GONE);
            }
            else
            {
                activity.androidUrlView.setVisibility(View.VISIBLE);
                // Each successful load installs a fresh listener on the jump button, replacing the
                // previous one.
                activity.androidUrlView
                        .setOnClickListener(new ActionUrlClickListener(this));
            }
            // The praise icon follows the server's praise flag on every load: checked when
            // praised, plain otherwise.
            if (activity.praised)
            {
                Drawable dr = activity.getResources().getDrawable(
                        R.drawable.icon_bbs_zan_checked);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                        dr.getIntrinsicHeight());
                activity.praiseBtn.setCompoundDrawables(dr, null, null, null);
            }
            else
            {
                Drawable dr = activity.getResources().getDrawable(
                        R.drawable.icon_bbs_zan);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                        dr.getIntrinsicHeight());
                activity.praiseBtn.setCompoundDrawables(dr, null, null, null);
            }

            // The delete button is made visible only for the logged-in user's own post. Nothing
            // here hides it for other posts.
            if (activity.userId.equals(LoginSession.getInstance(activity)
                    .getUserId()))
            {
                activity.deleteBtn.setVisibility(View.VISIBLE);
            }

            // 设置头像
            activity.headView.setURLAsync(mPostBean.getHeadimage());
            // 发帖人头像点击监听
            activity.headView
                    .setOnClickListener(new ReplyHeadClickListener(this));
            // 设置昵称
            activity.nicknameText.setText(mPostBean.getNickname());
            // 设置图标和等级
            String adminLevel = mPostBean.getAdmin_level();
            // "2" and "3" both map to icon_banzhu and "4" maps to icon_bbs_zuoze. Any other level
            // leaves the current background untouched.
            if ("2".equals(adminLevel))
            {
                activity.roleIcon
                        .setBackgroundResource(R.drawable.icon_banzhu);
            }
            else if ("3".equals(adminLevel))
            {
                activity.roleIcon
                        .setBackgroundResource(R.drawable.icon_banzhu);
            }
            else if (!"1".equals(adminLevel) && "4".equals(adminLevel))
            {
                activity.roleIcon
                        .setBackgroundResource(R.drawable.icon_bbs_zuoze);
            }
            activity.gradeText.setText(mPostBean.getGradename());

            activity.timeText.setText(mPostBean.getPostTime());
            activity.readNumText.setText(mPostBean.getTopicViews());
            activity.commentNumText.setText(mPostBean.getTopicReplies());

            // 设置主题标题
            activity.titleText.setText(mPostBean.getTopicTitle());
            // 设置主题内容
            activity.setDrawable(activity.contentText, mPostBean.getContent());

            // Images and the header and footer rows are added only while headerAdded is false, and
            // before setAdapter below. footerView goes last, so it is the final header row.
            if (!activity.headerAdded)
            {
                ArrayList<String> imgUrls = (ArrayList<String>) mPostBean
                        .getImgurls();

                if (imgUrls != null && imgUrls.size() > 0)
                {
                    activity.addImages(imgUrls);
                }
                activity.commentListView.addHeaderView(activity.headerView);
                activity.commentListView.addHeaderView(activity.footerView);
                activity.initToolBtn(true);
            }

            // 设置相关链接
            List<BbsRelatedLinksBean> relatedlinks = mPostBean
                    .getRelatedlinks();
            if (relatedlinks != null && relatedlinks.size() > 0)
            {
                activity.addLinks(relatedlinks);
            }
            else
            {
                activity.relatedLinksView.setVisibility(View.GONE);
            }

            // 设置评论
            Comment comment = mPostBean.getComment();
            if (comment != null)
            {
                // Unlike PostDetailCallback, both commentPage and pageNo are overwritten with the
                // page the server returned, so later previous-page clicks count down from it. For
                // example, a target on page 3 of 5 sets both to 3 and keeps pull-up loading on.
                activity.totalPage = Integer.parseInt(comment.getTotalPage());
                activity.commentPage = Integer.parseInt(comment.getPage());
                activity.pageNo = Integer.parseInt(comment.getPage());
                if (activity.commentPage < activity.totalPage)
                {
                    activity.commentListView.setPullLoadEnable(true);
                    activity.hasMore = true;
                }
                else
                {
                    activity.commentListView.setPullLoadEnable(false);
                    activity.hasMore = false;
                }

                List<CommentBean> commentlist = comment.getCommentlist();
                int page = Integer.parseInt(comment.getPage());
                // A non-empty page also sends message 1 to detailHandler while the activity is not
                // finishing.
                if (commentlist != null && commentlist.size() > 0)
                {
                    if (!activity.isFinishing())
                    {
                        activity.detailHandler.sendEmptyMessage(1);
                    }

                    // First load: the returned list becomes commentList and a new adapter is set.
                    // The jump search runs only in this branch, so later pages never trigger a
                    // scroll.
                    if (activity.commentAdapter == null)
                    {
                        if (activity.loadMode == 1)
                        {
                            // In loadMode 1, a page above 1 puts the footer into state 1 once,
                            // guarded by footerLoading. Page 1 puts it into state 0.
                            if (page > 1)
                            { // 还有更多
                                if (!activity.footerLoading)
                                {
                                    activity.footerView.setViewState(1);
                                    activity.footerLoading = true;
                                }
                            }
                            else
                            { // 没有更多
                                activity.footerView.setViewState(0);
                                activity.footerLoading = false;
                            }
                        }
                        activity.commentList = commentlist;
                        activity.commentAdapter = activity.new CommentAdapter(
                                activity, activity.commentList);
                        activity.commentListView
                                .setAdapter(activity.commentAdapter);

                        // 定位到指定的评论
                        if ("4".equals(activity.jumpType))
                        {
                            for (int i = 0; i < activity.commentList.size(); i++)
                            {
                                String posId = activity.commentList.get(i)
                                        .getPostid();

                                if (postId.equals(posId))
                                {
                                    // new Handler() binds to the calling thread's looper. The
                                    // scroll runs 500 ms later, after the new adapter is in place,
                                    // and ScrollToCommentRunnable adds the header count to index
                                    // i.
                                    new Handler().postDelayed(
                                            new ScrollToCommentRunnable(this, i), 500);
                                    break;
                                }
                            }
                        }
                        // 定位到包含指定回复的评论
                        else if ("5".equals(activity.jumpType))
                        {
                            // For "5", each comment's replylist is scanned. The break ends only
                            // the reply loop, so the outer loop keeps scanning the remaining
                            // comments.
                            for (int i = 0; i < activity.commentList.size(); i++)
                            {
                                List<ReplyBean> replyBeans = activity.commentList
                                        .get(i).getReplylist();

                                for (int j = 0; j < replyBeans.size(); j++)
                                {
                                    if (postId.equals(replyBeans.get(j)
                                            .getPostid()))
                                    {
                                        // ListSelectRunnable receives the index of the comment
                                        // holding the reply, not the reply's own index.
                                        new Handler().postDelayed(
                                                new ListSelectRunnable(this, i),
                                                500);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Later pages join the adapter's list: loadMode 0 appends a following
                        // page, and loadMode 1 inserts an earlier page at index 0. Page 1 marks
                        // the footer as having no more.
                        if (activity.loadMode == 0)
                        {
                            activity.commentList.addAll(commentlist);
                        }
                        else
                        {
                            activity.commentList.addAll(0, commentlist);
                            if (page == 1)
                            { // 没有更多
                                activity.footerView.setViewState(0);
                                activity.footerLoading = false;
                            }
                        }
                        activity.commentAdapter.notifyDataSetChanged();
                        if (activity.loadMode == 1)
                        {
                            // After a front insert, the selection goes to the header count plus
                            // 14; with 2 headers that is row 16.
                            activity.commentListView
                                    .setSelection(activity.commentListView
                                            .getHeaderViewsCount() + 14);
                        }
                    }
                }
                else
                {
                    // An empty comment page replaces the list with an empty adapter and turns
                    // pull-up loading off. Unlike PostDetailCallback, no message goes to
                    // detailHandler.
                    activity.commentList = new ArrayList<CommentBean>();
                    activity.commentAdapter = activity.new CommentAdapter(
                            activity, activity.commentList);
                    activity.commentListView
                            .setAdapter(activity.commentAdapter);
                    activity.commentListView.setPullLoadEnable(false);
                }

            }
        }
    }

    @Override
    public final void onLoadError(String msg)
    {
        // In loadMode 1 the footer shows its error state, and a non-null message is toasted.
        LoadingDialogHelper.dismissLoading();
        if (activity.loadMode == 1)
        {
            activity.footerView.showError();
        }
        if (msg != null)
        {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadEnd()
    {
        // Closes the loading dialog at the end of the request, in addition to the dismissals in
        // the success and error paths.
        LoadingDialogHelper.dismissLoading();
    }

};
