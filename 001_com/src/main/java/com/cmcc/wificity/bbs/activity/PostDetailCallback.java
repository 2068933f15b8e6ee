/*
 * Receives the post detail response and fills the activity's header and comment list from it.
 * onPreLoad chooses between the full-screen loading dialog and the footer spinner. onLoadSuccess
 * copies the PostBean's fields into the activity's shared fields and views, while onLoadError and
 * onLoadEnd close the dialog. Comments replace the list on first load, are appended in loadMode 0,
 * or are put in front in loadMode 1 when earlier pages arrive. AndroidUrlClickListener and
 * PosterHeadClickListener, created here, read the activity fields set by this code when clicked.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情请求的回调
 * 
 * 
 */
final class PostDetailCallback implements RequestHelper.RequestCallback
{
    final BBSCommonDetailActivity activity;
    
    PostDetailCallback(BBSCommonDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onPreLoad()
    {
        // Page 1 always gets the dialog. In loadMode 1 the dialog is also used when the requested
        // page equals pageNo; otherwise the footer shows its own spinner.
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
        // The dialog, footer spinner and pull-up load are all ended before the null check, so a
        // null response still clears the loading state.
        LoadingDialogHelper.dismissLoading();
        if (activity.loadMode == 1)
        {
            activity.footerView.hideLoading();
        }
        // end pullup to refresh
        activity.commentListView.stopLoadMore();
        if (mPostBean != null)
        {
            
            // androidUrl is cleared and then taken from the bean. Null, empty or the literal text
            // "null" all hide the jump button.
            activity.androidUrl = "";
            
            activity.postBean = mPostBean;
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
                // Each successful load installs a new listener, replacing any earlier one on the
                // button.
                activity.androidUrlView
                        .setOnClickListener(new AndroidUrlClickListener(this));
            }
            
            activity.refreshPostState();
            
            activity.formNameText.setText(mPostBean.getFormname());
            activity.userId = mPostBean.getUserid();
            
            // praised is taken from the server on every load and picks the praise icon.
            // BBSDetailHandler flips the same flag when the user praises or un-praises.
            activity.praised = mPostBean.isPraiseFlag();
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
            
            // The delete button is shown only when the poster's userId equals the logged-in user's
            // id. There is no else branch, so for other users the button keeps the visibility it
            // already had.
            if (activity.userId.equals(LoginSession.getInstance(activity)
                    .getUserId()))
            {
                activity.deleteBtn.setVisibility(View.VISIBLE);
            }
            
            // 设置头像
            activity.headView.setURLAsync(mPostBean.getHeadimage());
            // 发帖人头像点击监听
            activity.headView
                    .setOnClickListener(new PosterHeadClickListener(this));
            // 设置昵称
            activity.nicknameText.setText(mPostBean.getNickname());
            // 设置图标和等级
            String adminLevel = mPostBean.getAdmin_level();
            activity.gradeText.setText(mPostBean.getGradename());
            // Levels "2" and "3" share icon_banzhu and "4" gets icon_bbs_zuoze. The "1" test adds
            // nothing once "4" matches, and any other level leaves roleIcon unchanged.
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
            
            activity.timeText.setText(mPostBean.getPostTime());
            activity.readNumText.setText(mPostBean.getTopicViews());
            activity.commentNumText.setText(mPostBean.getTopicReplies());
            
            // 设置主题标题
            activity.titleText.setText(mPostBean.getTopicTitle());
            // 设置主题内容
            activity.setDrawable(activity.contentText, mPostBean.getContent());
            
            // Images and the two header rows are added only while headerAdded is false, so reloads
            // do not stack them. They are added before setAdapter further down, which is the order
            // ListView required on older platform versions.
            if (!activity.headerAdded)
            {
                ArrayList<String> imgUrls = (ArrayList<String>) mPostBean
                        .getImgurls();
                
                if (imgUrls != null && imgUrls.size() > 0)
                {
                    activity.addImages(imgUrls);
                }
                activity.commentListView.addHeaderView(activity.headerView);
                // footerView is added after headerView, so it is the last header row; the
                // selections below rely on that order.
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
                // parseInt throws NumberFormatException if totalPage is not numeric. Pull-up
                // loading stays on while the activity's current commentPage is below totalPage:
                // page 2 of 5 enables it, page 5 of 5 disables it.
                activity.totalPage = Integer.parseInt(comment.getTotalPage());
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
                // page is the page number the server says it returned. In loadMode 1 it tells
                // whether earlier pages remain.
                int page = Integer.parseInt(comment.getPage());
                if (commentlist != null && commentlist.size() > 0)
                {
                    if (!activity.isFinishing())
                    {
                        activity.detailHandler.sendEmptyMessage(1);
                    }
                    
                    // No adapter yet means the first load. The received list itself becomes
                    // commentList and is handed to a new adapter.
                    if (activity.commentAdapter == null)
                    {
                        if (activity.loadMode == 1)
                        {
                            // In loadMode 1, a page above 1 means earlier pages exist, so the
                            // footer is switched to state 1 once, guarded by footerLoading. Page 1
                            // sets state 0 and clears the guard.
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
                        
                        if (activity.loadMode == 1)
                        {
                            if (page > 1)
                            {
                                // With earlier pages, the view lands on the last header row, the
                                // footer bar, so it stays visible. Otherwise it lands on the first
                                // comment at getHeaderViewsCount(); with 2 headers that is row 1
                                // versus row 2.
                                activity.commentListView
                                        .setSelection(activity.commentListView
                                                .getHeaderViewsCount() - 1);
                            }
                            else
                            {
                                activity.commentListView
                                        .setSelection(activity.commentListView
                                                .getHeaderViewsCount());
                            }
                        }
                    }
                    else
                    {
                        // Later loads merge into the same list the adapter holds. loadMode 0
                        // appends the following page, and loadMode 1 inserts an earlier page at
                        // the front; reaching page 1 turns the footer to state 0.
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
                            // After a front insert, the selection moves to the header count plus
                            // 14; with 2 headers that is row 16.
                            activity.commentListView
                                    .setSelection(activity.commentListView
                                            .getHeaderViewsCount() + 14);
                        }
                    }
                }
                else
                {
                    // A missing or empty comment list gets a fresh empty adapter, so any earlier
                    // list is dropped, and pull-up loading is turned off.
                    activity.commentList = new ArrayList<CommentBean>();
                    activity.commentAdapter = activity.new CommentAdapter(
                            activity, activity.commentList);
                    activity.commentListView
                            .setAdapter(activity.commentAdapter);
                    activity.commentListView.setPullLoadEnable(false);
                    if (!activity.isFinishing())
                    {
                        activity.detailHandler.sendEmptyMessage(2);
                    }
                }
                
            }
        }
    }
    
    @Override
    public final void onLoadError(String msg)
    {
        LoadingDialogHelper.dismissLoading();
        // In loadMode 1 the footer switches to its error state. msg is shown as a toast only when
        // it is not null.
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
        // Closes the loading dialog once more when the request ends, in addition to the dismissals
        // in onLoadSuccess and onLoadError.
        LoadingDialogHelper.dismissLoading();
    }
};
