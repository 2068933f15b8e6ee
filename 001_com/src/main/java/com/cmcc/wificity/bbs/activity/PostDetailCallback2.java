/*
 * Receives the lifecycle of a post detail request and pushes the loaded post into the fields and
 * views of the detail activity. onLoadStart chooses between a blocking dialog and an in-list
 * loading header, onLoadSuccess fills the header views, the join button and the comment list, and
 * onLoadError and onLoadFinish tear the loading UI down. The activity's currentPage, pageMode and
 * selectedIndex decide which loading UI is used, and pageMode also decides whether a new page of
 * comments is appended (0) or prepended (1). State such as postBean, pendingText, praised and the
 * comment adapter is written back onto the activity, where AvatarClickListener reads it.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.RequestHelper.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the result of loading a post detail page.
 */
final class PostDetailCallback2 implements RequestCallback
{
    final BBSActionDetailActivity activity;

    PostDetailCallback2(BBSActionDetailActivity bbsActionDetailActivity)
    {
        activity = bbsActionDetailActivity;
    }

    @Override
    public final void onLoadStart()
    {
        // The first page always gets the blocking dialog, whatever the page mode.
        if (activity.currentPage == 1)
        {
            LoadingDialogHelper.showLoading(activity);
        }

        if (activity.pageMode == 1)
        {
            // In pageMode 1, requesting the page given by selectedIndex shows the dialog; any
            // other page shows the inline loading header instead.
            if (activity.currentPage == activity.selectedIndex)
            {
                LoadingDialogHelper.showLoading(activity);
                return;
            } else
            {
                activity.loadingView.showLoading();
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public final void onLoadSuccess(Object obj)
    {
        PostBean postbean = (PostBean)obj;
        // Loading UI is cleared before the null check, so it is torn down even when no post came
        // back.
        LoadingDialogHelper.dismissLoading();
        activity.commentListView.stopLoadMore();
        if (activity.pageMode == 1)
        {
            activity.loadingView.reset();
        }
        if (postbean == null)
        {
            return;
        }
        activity.postBean = postbean;
        activity.showShareButton();
        activity.pendingText = postbean.getUserid();
        activity.praised = postbean.isPraiseFlag();
        Object obj1;
        obj = postbean.getAdmin_level();
        // setCompoundDrawables draws nothing without bounds, so each icon is first sized to its
        // intrinsic width and height.
        if (activity.praised)
        {
            obj1 = activity.getResources().getDrawable(R.drawable.icon_bbs_zan_checked);
            ((Drawable) (obj1)).setBounds(0, 0, ((Drawable) (obj1)).getIntrinsicWidth(), ((Drawable) (obj1)).getIntrinsicHeight());
            activity.praiseBtn.setCompoundDrawables(((Drawable) (obj1)), null, null, null);
        } else
        {
            obj1 = activity.getResources().getDrawable(R.drawable.icon_bbs_zan);
            ((Drawable) (obj1)).setBounds(0, 0, ((Drawable) (obj1)).getIntrinsicWidth(), ((Drawable) (obj1)).getIntrinsicHeight());
            activity.praiseBtn.setCompoundDrawables(((Drawable) (obj1)), null, null, null);
        }
        // Only the author of the post gets the delete button made visible (0 is View.VISIBLE).
        if (activity.pendingText.equals(LoginSession.getInstance(activity).getUserId()))
        {
            activity.deleteBtn.setVisibility(0);
        }
        activity.titleText.setText(postbean.getFormname());
        activity.headImg.setURLAsync(postbean.getHeadimage());
        // A new listener is attached on every successful load; it reads the author data from the
        // activity at click time.
        activity.headImg.setOnClickListener(new AvatarClickListener(this));
        activity.nameText.setText(postbean.getNickname());
        activity.levelText.setText(postbean.getGradename());
        // Admin levels 2 and 3 share one badge and 4 gets another; 1 or any other value leaves the
        // badge as it was.
        if ("2".equals(obj))
        {
            activity.levelImage.setBackgroundResource(R.drawable.icon_banzhu);
        } else
        if ("3".equals(obj))
        {
            activity.levelImage.setBackgroundResource(R.drawable.icon_banzhu);
        } else
        if (!"1".equals(obj) && "4".equals(obj))
        {
            activity.levelImage.setBackgroundResource(R.drawable.icon_bbs_zuoze);
        }
        activity.timeText.setText(postbean.getPostTime());
        activity.readNumText.setText(postbean.getTopicViews());
        activity.commentNumText.setText(postbean.getTopicReplies());
        activity.postNameText.setText(postbean.getTopicTitle());
        activity.formatLongString(activity.postContentEdit, postbean.getContent());
        activity.activityBean = postbean.getActivity();
        if (activity.activityBean != null)
        {
            // The join count replaces the "***" placeholder in joinHint and the result is parsed
            // as HTML, so joinHint may carry markup; for 12 participants "***" becomes "12".
            activity.joinNumText.setText(Html.fromHtml(activity.joinHint.replace("***", (new StringBuilder()).append(activity.activityBean.getJoinnum()).toString())));
        }
        // Header views are added inside this block, which a ListView on older platform versions
        // only accepts before setAdapter is called.
        if (!activity.needRefresh)
        {
            if (activity.activityBean != null)
            {
                obj = activity.activityBean.getActivityPic();
                if (!TextUtils.isEmpty(((CharSequence) (obj))))
                {
                    obj1 = new ArrayList();
                    ((List) (obj1)).add(obj);
                    activity.initTopImage(((List) (obj1)));
                }
            }
            activity.commentListView.addHeaderView(activity.headView);
            activity.commentListView.addHeaderView(activity.loadingView);
            activity.initCommentImage(true);
        }
        obj = postbean.getRelatedlinks();
        // With no related links the whole related section is hidden (8 is View.GONE).
        if (obj != null && ((List) (obj)).size() > 0)
        {
            activity.initRelatedPost(((List) (obj)));
        } else
        {
            activity.relatedParentLayout.setVisibility(8);
        }
        String isEnd = postbean.getIsEnd();
        // isEnd picks the join button state: 2 shows the join button, 0 and 1 disable it with
        // fixed text, colours and backgrounds, and any other value, including null, hides it.
        if ("2".equals(isEnd))
        {
            activity.showJoinButton();
        } else
        if ("0".equals(isEnd))
        {
            activity.joinBtn.setText("\u5373\u5C06\u5F00\u59CB");
            activity.joinBtn.setBackgroundResource(R.drawable.bbs_vote_bt1_bg);
            activity.joinBtn.setTextColor(Color.parseColor("#FF0000"));
            activity.joinBtn.setEnabled(false);
        } else
        if ("1".equals(isEnd))
        {
            activity.joinBtn.setText("\u5DF2\u7ED3\u675F");
            activity.joinBtn.setBackgroundResource(R.drawable.icon_bbs_searchbtn);
            activity.joinBtn.setTextColor(-7829368);
            activity.joinBtn.setEnabled(false);
        } else
        {
            activity.joinBtn.setVisibility(8);
        }
        Comment comment = postbean.getComment();
        if (comment != null)
        {
            // parseInt throws NumberFormatException if the page count is not numeric.
            activity.totalPage = Integer.parseInt(comment.getTotalPage());
            // Pull-to-load stays on while pages remain: currentPage 1 of totalPage 3 enables it
            // and sets hasLoaded, while page 3 of 3 turns both off.
            if (activity.currentPage < activity.totalPage)
            {
                activity.commentListView.setPullLoadEnable(true);
                activity.hasLoaded = true;
            } else
            {
                activity.commentListView.setPullLoadEnable(false);
                activity.hasLoaded = false;
            }
            obj = comment.getCommentlist();
            // j is the page number this response carries; it places the loading header and the
            // selection below.
            int j = Integer.parseInt(comment.getPage());
            if (obj != null && ((List) (obj)).size() > 0)
            {
                boolean flag1 = activity.isFinishing();
                if (!flag1)
                {
                    activity.detailHandler.sendEmptyMessage(1);
                }
                if (activity.commentAdapter == null)
                {
                    if (activity.pageMode == 1)
                    {
                        // In pageMode 1 a page after the first puts the loading header in state 1
                        // only once, guarded by loadMoreHeaderShown; page 1 resets it to state 0.
                        if (j > 1)
                        {
                            if (!activity.loadMoreHeaderShown)
                            {
                                activity.loadingView.setViewState(1);
                                activity.loadMoreHeaderShown = true;
                            }
                        } else
                        {
                            activity.loadingView.setViewState(0);
                            activity.loadMoreHeaderShown = false;
                        }
                    }
                    activity.commentList = ((List) (obj));
                    activity.commentAdapter = activity. new CommentAdapter(activity, activity.commentList);
                    activity.commentListView.setAdapter(activity.commentAdapter);
                    if (activity.pageMode == 1)
                    {
                        // Page 1 selects the first comment row just past the headers, while a
                        // later page selects the last header, the loading view; with 2 headers
                        // that is position 2 versus position 1.
                        if (j > 1)
                        {
                            activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount() - 1);
                        } else
                        {
                            activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount());
                        }
                    }
                } else
                {
                    // pageMode 0 appends the new page at the end; pageMode 1 inserts it at index
                    // 0, ahead of the comments already shown.
                    if (activity.pageMode == 0)
                    {
                        activity.commentList.addAll(((java.util.Collection) (obj)));
                    } else
                    {
                        activity.commentList.addAll(0, ((java.util.Collection) (obj)));
                        if (j == 1)
                        {
                            activity.loadingView.setViewState(0);
                            activity.loadMoreHeaderShown = false;
                        }
                    }
                    activity.commentAdapter.notifyDataSetChanged();
                    if (activity.pageMode == 1)
                    {
                        // After a prepend the selection moves to a fixed offset of 14 rows past
                        // the headers, whatever the size of the page just inserted.
                        activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount() + 14);
                    }
                }
            } else
            {
                // With no comments, an empty list and adapter replace any existing ones,
                // pull-to-load is switched off, and message 2 is sent unless the activity is
                // finishing.
                activity.commentList = new ArrayList();
                activity.commentAdapter = activity. new CommentAdapter(activity, activity.commentList);
                activity.commentListView.setAdapter(activity.commentAdapter);
                activity.commentListView.setPullLoadEnable(false);
                if (!activity.isFinishing())
                {
                    activity.detailHandler.sendEmptyMessage(2);
                    return;
                }
            }
        }
    }

    @Override
    public final void onLoadError(String s)
    {
        // Errors clear both the dialog and the footer load state; in pageMode 1 the inline header
        // switches to its error view.
        LoadingDialogHelper.dismissLoading();
        activity.commentListView.stopLoadMore();
        if (activity.pageMode == 1)
        {
            activity.loadingView.showError();
        }
        if (s != null)
        {
            // A null message skips the toast; 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, s, 0).show();
        }
    }

    @Override
    public final void onLoadFinish()
    {
        LoadingDialogHelper.dismissLoading();
    }
}
