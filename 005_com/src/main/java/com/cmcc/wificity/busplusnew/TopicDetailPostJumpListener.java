/*
 * Handles a loaded topic post when the screen was opened to jump to one comment or reply, whose
 * post id is given at construction. On success it fills the header views from the post, adds the
 * header and load-more rows once, and takes paging from the comment block. It then either builds
 * the comment adapter or merges the page into the activity's comment list. On the first build it
 * searches for the target id and schedules a delayed jump. loadmode and page on the activity
 * decide which progress indicator is shown.
 */
package com.cmcc.wificity.busplusnew;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcComment;
import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BBSLoadMoreView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class TopicDetailPostJumpListener implements OnWebLoadListener<CygcPostBean> {
    final SmartBusCygcTopicDetailActivity activity;
    private final String postid;

    TopicDetailPostJumpListener(SmartBusCygcTopicDetailActivity activity, String str) {
        this.activity = activity;
        this.postid = str;
    }

    public void OnPaserComplete(CygcPostBean result) {
        int i = 0;
        // The dialog and both load indicators are stopped before the null check, so they end even
        // when the result is null.
        this.activity.dismissDialog();
        if (this.activity.loadmode == 1) {
            this.activity.loadmoreview.endLoad();
        }
        this.activity.commentlistview.stopLoadMore();
        if (result != null) {
            Drawable drawable;
            this.activity.postbean = result;
            this.activity.postuserid = this.activity.postbean.getUserid();
            this.activity.isPraise = this.activity.postbean.isPraiseFlag();
            // setBounds is needed because setCompoundDrawables draws nothing for a drawable whose
            // bounds are unset.
            if (this.activity.isPraise) {
                drawable = this.activity.getResources().getDrawable(R.drawable.ic_topic_effect_click);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.activity.zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                drawable = this.activity.getResources().getDrawable(R.drawable.ic_topic_effect);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.activity.zan.setCompoundDrawables(drawable, null, null, null);
            }
            // The delete button is only made visible for the post's author; it is not hidden here
            // for other users.
            if (this.activity.postuserid.equals(Tools.getUserId())) {
                this.activity.del_btn.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().displayImage(result.getHeadimage(), this.activity.user_icon, this.activity.options);
            this.activity.user_icon.setOnClickListener(this.activity);
            this.activity.user_nickname.setText(result.getNickname());
            this.activity.time.setText(result.getPostTime());
            this.activity.discuss.setText(result.getTopicReplies());
            this.activity.count.setText(result.getTopicViews());
            ExpressionUtil.showFace(this.activity.getActivity(), this.activity.content, result.getContent());
            // isAddHead makes the image grid and both header rows get added once, although this
            // callback runs for every page.
            if (!this.activity.isAddHead) {
                ArrayList<String> list = (ArrayList) result.getImgurls();
                if (list != null && list.size() > 0) {
                    this.activity.initImgList(list);
                }
                this.activity.commentlistview.addHeaderView(this.activity.headview);
                this.activity.commentlistview.addHeaderView(this.activity.loadmoreview);
                this.activity.isAddHead = true;
            }
            CygcComment cygcComment = result.getComment();
            if (cygcComment != null) {
                // Page values arrive as strings, and parseInt throws NumberFormatException on a
                // non-numeric one; pagejump_page keeps the landing page, which OnStart compares
                // against.
                this.activity.totalpage = Integer.parseInt(cygcComment.getTotalPage());
                this.activity.page = Integer.parseInt(cygcComment.getPage());
                this.activity.pagejump_page = Integer.parseInt(cygcComment.getPage());
                // Pull-up stays on while pages remain, e.g. page 2 of 5 enables it and page 5 of 5
                // disables it.
                if (this.activity.page < this.activity.totalpage) {
                    this.activity.commentlistview.setPullLoadEnable(true);
                    this.activity.hasnextpage = true;
                } else {
                    this.activity.commentlistview.setPullLoadEnable(false);
                    this.activity.hasnextpage = false;
                }
                List<CygcCommentBean> comments = cygcComment.getCommentlist();
                int pagenum = Integer.parseInt(cygcComment.getPage());
                // An empty page always replaces the adapter with a new empty one and turns pull-up
                // off, even when it was enabled just above.
                if (comments == null || comments.size() <= 0) {
                    this.activity.commentlist = new ArrayList();
                    this.activity.comadapter = new CommentAdapter(this.activity, this.activity.getActivity(), this.activity.commentlist);
                    this.activity.commentlistview.setAdapter(this.activity.comadapter);
                    this.activity.commentlistview.setPullLoadEnable(false);
                } else if (this.activity.comadapter == null) {
                    if (this.activity.loadmode == 1) {
                        if (pagenum > 1) {
                            if (!this.activity.hasaddLoadmoreview) {
                                this.activity.loadmoreview.setViewState(BBSLoadMoreView.VIEW_VISIABLE);
                                this.activity.hasaddLoadmoreview = true;
                            }
                        } else {
                            this.activity.loadmoreview.setViewState(BBSLoadMoreView.VIEW_GONE);
                            this.activity.hasaddLoadmoreview = false;
                        }
                    }
                    this.activity.commentlist = comments;
                    this.activity.comadapter = new CommentAdapter(this.activity, this.activity.getActivity(), this.activity.commentlist);
                    this.activity.commentlistview.setAdapter(this.activity.comadapter);
                    // Operation 4 targets a comment: the first comment with the matching post id
                    // gets a scroll task posted after 500 ms, and the method returns there.
                    if ("4".equals(this.activity.operateid)) {
                        int commentIndex = 0;
                        while (commentIndex < this.activity.commentlist.size()) {
                            if (this.postid.equals(this.activity.commentlist.get(commentIndex).getPostid())) {
                                new Handler().postDelayed(new TopicDetailCommentScrollTask(this, commentIndex), 500);
                                return;
                            }
                            commentIndex++;
                        }
                    } else if ("5".equals(this.activity.operateid)) {
                        for (i = 0; i < this.activity.commentlist.size(); i++) {
                            List<CygcReplyBean> replylist = this.activity.commentlist.get(i).getReplylist();
                            for (int j = 0; j < replylist.size(); j++) {
                                if (this.postid.equals(replylist.get(j).getPostid())) {
                                    new Handler().postDelayed(new TopicDetailReplyJumpTask(this, i), 500);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // Mode 0 appends the page at the end, other modes insert it at the front, and
                    // a front insert of page 1 hides the load-more header.
                    if (this.activity.loadmode == 0) {
                        this.activity.commentlist.addAll(comments);
                    } else {
                        this.activity.commentlist.addAll(0, comments);
                        if (pagenum == 1) {
                            this.activity.loadmoreview.setViewState(BBSLoadMoreView.VIEW_GONE);
                            this.activity.hasaddLoadmoreview = false;
                        }
                    }
                    this.activity.comadapter.notifyDataSetChanged();
                    if (this.activity.loadmode == 1) {
                        // After a front insert the list selects the row 14 past the headers
                        // instead of staying at the top.
                        this.activity.commentlistview.setSelection(this.activity.commentlistview.getHeaderViewsCount() + 14);
                    }
                }
            }
        }
    }

    /**
     * Closes the dialog, marks the load-more header as failed in mode 1, and shows the message
     * when one is given.
     */
    public void OnError(String error) {
        this.activity.dismissDialog();
        if (this.activity.loadmode == 1) {
            this.activity.loadmoreview.errorLoad();
        }
        if (error != null) {
            this.activity.showToast(error);
        }
    }

    public void OnCancel() {
        this.activity.dismissDialog();
    }

    /**
     * Page 1 shows the dialog; in mode 1 the dialog also shows when the requested page equals the
     * jump page, otherwise the load-more header shows its loading state.
     */
    public void OnStart() {
        if (this.activity.page == 1) {
            this.activity.showDialog();
        }
        if (this.activity.loadmode == 1) {
            if (this.activity.page == this.activity.pagejump_page) {
                this.activity.showDialog();
            } else {
                this.activity.loadmoreview.LoadIng();
            }
        }
    }
}
