/*
 * Handles a loaded topic post and one page of its comments for the topic detail screen. Each
 * success refreshes the header (author, like icon, counts, content), adds the header rows once and
 * updates paging. It then creates the comment adapter from the first non-empty page or merges the
 * page into the activity's list. loadmode picks where a merged page goes: 0 appends it, other
 * values insert it at the front. OnStart and OnError keep the dialog, the load-more header and the
 * page counter in line with that mode.
 */
package com.cmcc.wificity.busplusnew;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcComment;
import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BBSLoadMoreView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class TopicDetailPostListener implements OnWebLoadListener<CygcPostBean> {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailPostListener(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public void OnPaserComplete(CygcPostBean result) {
        // Indicators are stopped before the null check so they also end for a null result.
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
            // The like icon follows the post's praise flag, and setBounds is needed because
            // setCompoundDrawables draws nothing without bounds.
            if (this.activity.isPraise) {
                drawable = this.activity.getResources().getDrawable(R.drawable.ic_topic_effect_click);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.activity.zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                drawable = this.activity.getResources().getDrawable(R.drawable.ic_topic_effect);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.activity.zan.setCompoundDrawables(drawable, null, null, null);
            }
            // The delete button is only made visible for the post's author and is not hidden here
            // for anyone else.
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
            // isAddHead keeps the image grid and both header rows from being added again on later
            // pages.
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
                // Only the total is read from the response; page keeps the value the activity
                // requested, so e.g. page 3 of 3 turns pull-up off.
                this.activity.totalpage = Integer.parseInt(cygcComment.getTotalPage());
                if (this.activity.page < this.activity.totalpage) {
                    this.activity.commentlistview.setPullLoadEnable(true);
                    this.activity.hasnextpage = true;
                } else {
                    this.activity.commentlistview.setPullLoadEnable(false);
                    this.activity.hasnextpage = false;
                }
                List<CygcCommentBean> comments = cygcComment.getCommentlist();
                // parseInt throws NumberFormatException when the page string is not numeric.
                int pagenum = Integer.parseInt(cygcComment.getPage());
                // An empty page gives a fresh empty adapter when none is shown yet and disables
                // pull-up, and the return skips every later list update.
                if (comments == null || comments.size() <= 0) {
                    if (this.activity.comadapter == null) {
                        this.activity.commentlist = new ArrayList();
                        this.activity.comadapter = new CommentAdapter(this.activity, this.activity.getActivity(), this.activity.commentlist);
                        this.activity.commentlistview.setAdapter(this.activity.comadapter);
                    }
                    this.activity.commentlistview.setPullLoadEnable(false);
                    return;
                }
                if (this.activity.comadapter == null) {
                    // In mode 1 a first page after 1 shows the load-more header so earlier pages
                    // can be loaded; page 1 hides it.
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
                    // In mode 1 a landing page after 1 selects position header count minus 1, the
                    // last header row, while page 1 selects the first comment row.
                    if (this.activity.loadmode == 1) {
                        if (pagenum > 1) {
                            this.activity.commentlistview.setSelection(this.activity.commentlistview.getHeaderViewsCount() - 1);
                        } else {
                            this.activity.commentlistview.setSelection(this.activity.commentlistview.getHeaderViewsCount());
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
                        // instead of jumping to the top.
                        this.activity.commentlistview.setSelection(this.activity.commentlistview.getHeaderViewsCount() + 14);
                    }
                }
            }
        }
    }

    /**
     * Besides stopping the indicators, a failed append in mode 0 undoes the page step of the
     * pull-up, e.g. 3 back to 2, so the next pull-up requests the same page again.
     */
    public void OnError(String error) {
        this.activity.dismissDialog();
        if (this.activity.loadmode == 1) {
            this.activity.loadmoreview.errorLoad();
        }
        this.activity.commentlistview.stopLoadMore();
        if (this.activity.loadmode == 0 && this.activity.comadapter != null) {
            this.activity.page--;
        }
        if (error != null) {
            this.activity.showToast(error);
        }
    }

    public void OnCancel() {
        this.activity.dismissDialog();
    }

    /**
     * Page 1 shows the dialog; in mode 1 it also shows when the page equals pagejump_page,
     * otherwise the load-more header shows its loading state.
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
