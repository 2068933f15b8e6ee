/*
 * Applies a vote post detail response from the normal open, refresh or load-more request on
 * BBSVoteDetailActivity. onStart shows either the blocking dialog or the inline loading row.
 * onSuccess writes the title, author, vote options, status button, related links and one comment
 * page into the activity's fields, and onFailure and onFinish close the dialog. currentPage is
 * read but never assigned here; only totalPage is taken from the response. Comment pages are
 * appended in loadMode 0 and inserted at the front in loadMode 1.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.OptionBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新或者加载更多回调处理实现。
 *
 */
final class VoteDetailLoadCallback implements RequestHelper.RequestCallback {

	/**
	 * 所属Activity实例对象。 
	 */
	final BBSVoteDetailActivity activity;
	
	/**
	 * 默认构造函数。
	 * 
	 * @param _activity 所属Activity实例对象。
	 */
	VoteDetailLoadCallback(BBSVoteDetailActivity _activity) {
		
		this.activity = _activity;
		
	}

	@Override
	public final void onStart() {
		
		// Page 1 always shows the blocking dialog. In loadMode 1, the page equal to targetFloor
		// also shows it, and every other page shows the inline loadingView row.
		if(activity.currentPage == 1) {
			LoadingDialogHelper.showLoading(activity);
		}
		if(activity.loadMode == 1) {
			if(activity.currentPage == activity.targetFloor) {
				LoadingDialogHelper.showLoading(activity);
			} else{
				activity.loadingView.showLoading();
			}
		}
		
	}

	@Override
	public final void onSuccess(Object result) {
		
		// The request must deliver a PostBean; when it is null, only the dialog, the loading row
		// and the load-more state are reset.
		PostBean post = (PostBean)result;
		LoadingDialogHelper.dismissLoading();
		if(activity.loadMode == 1) {
			activity.loadingView.reset();
		}
		activity.commentListView.stopLoadMore();
		if(post != null) {
			//更新界面数据
			activity.titleView.setText(post.getFormname());
			activity.post = post;
			activity.showPostContent();
			
			//用户id
			activity.postKey = post.getUserid();
			//是否赞过此帖
			activity.isPraisedByUser = post.isPraiseFlag();
			if(activity.isPraisedByUser) {
				Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_zan_checked);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				activity.praiseView.setCompoundDrawables(d, null, null, null);
			}else {
				Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_zan);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				activity.praiseView.setCompoundDrawables(d, null, null, null);
			}
			if(activity.postKey.equals(LoginSession.getInstance(activity).getUserId())) {
				activity.deleteView.setVisibility(View.VISIBLE);
			}
			
			//更新作者信息
			activity.headImage.setURLAsync(post.getHeadimage());
			// The avatar listener reads postKey and post from the activity at click time, so it
			// follows the latest response.
			activity.headImage.setOnClickListener(new VoteAuthorClickListener(this));
			activity.nameView.setText(post.getNickname());
			String level = post.getAdmin_level();
			if("2".equals(level)) {
				activity.levelImage.setBackgroundResource(R.drawable.icon_banzhu);
			} else if ("3".equals(level)) {
				activity.levelImage.setBackgroundResource(R.drawable.icon_banzhu);
			} else if ("4".equals(level)) {
				activity.levelImage.setBackgroundResource(R.drawable.icon_bbs_zuoze);
			}
			activity.levelView.setText(post.getGradename());
			activity.timeView.setText(post.getPostTime());
			
			//帖子详情
			activity.readNumView.setText(post.getTopicViews());
			activity.commentNumView.setText(post.getTopicReplies());
			activity.postNameView.setText(post.getTopicTitle());
			
			//投票数据
			activity.vote = post.getVote();
			// Option rows, the vote label, the header and loading rows, and initVoteView(true) are
			// set up only while serviceActive is false.
			if(!activity.serviceActive) {
				
				List<OptionBean> options = post.getOptionlist();
				
				if(options != null) {
					activity.showVoteOptions(options);
				}
				
				if(activity.vote != null) {
					
					String endTime = activity.vote.getVoteEnd();
					String multi = activity.vote.getVoteMultiSelect();
					
					activity.voteDescEdit.setText(activity.vote.getVotedesc());
					
					if("0".equals(multi)) {
						activity.lastSelectedIndex = 0;
						activity.labelView.setText("截止时间|"+endTime+"|单选");
					} else if("1".equals(multi)) {
						activity.lastSelectedIndex = 1;
						// The multiple-choice limit is parsed from text, so a non-numeric
						// getVoteMax throws NumberFormatException.
						activity.currentOption = Integer.parseInt(activity.vote.getVoteMax());
						activity.labelView.setText("截止时间|"+endTime+"|多选|最多"+activity.currentOption+"项");
					}
					
				}
				
				activity.commentListView.addHeaderView(activity.headerView);
				activity.commentListView.addHeaderView(activity.loadingView);
				
				activity.initVoteView(true);
				
			}
			
			//关联网址
			List<BbsRelatedLinksBean> linkData = post.getRelatedlinks();
			
			if(linkData != null && linkData.size() > 0) {
				activity.showRelatedLinks(linkData);
			} else{
				activity.relatedLinkParent.setVisibility(View.GONE);
			}
			
			//判断是否已结束
			String isEnd = post.getIsEnd();
			// Status "2" delegates to showVoteInProgress. "1" and "0" disable the submit button
			// with different text and colors and hide voteActionView.
			if("2".equals(isEnd)) {//进行中
				activity.showVoteInProgress();
			} else if("1".equals(isEnd)) {
				activity.submitButton.setText("已结束");
				activity.submitButton.setTextColor(0xff888888);
				activity.submitButton.setBackgroundResource(R.drawable.icon_bbs_searchbtn);
				activity.submitButton.setEnabled(false);
				activity.voteActionView.setVisibility(View.GONE);
				if(activity.options != null) {
					activity.refreshOptionList();
				}
			} else if("0".equals(isEnd)) {
				activity.submitButton.setText("未开始");
				activity.submitButton.setTextColor(0xffff0000);
				activity.submitButton.setBackgroundResource(R.drawable.bbs_vote_bt1_bg);
				activity.submitButton.setEnabled(false);
				activity.voteActionView.setVisibility(View.GONE);
			}
			
			//更新评论列表
			Comment comment = post.getComment();
			if(comment != null) {
				//总页数
				activity.totalPage = Integer.parseInt(comment.getTotalPage());
				// Pull-load stays on while currentPage is below totalPage. Example: currentPage 1
				// with totalPage 3 keeps it on, and totalPage 1 turns it off.
				if(activity.currentPage < activity.totalPage) {
					activity.commentListView.setPullLoadEnable(true);
					activity.isLoading = true;
				} else{
					activity.commentListView.setPullLoadEnable(false);
					activity.isLoading = false;
				}
				List<CommentBean> commentList = comment.getCommentlist();
				// The returned page number only drives the loadingView state and the scroll
				// position below.
				int page = Integer.parseInt(comment.getPage());
				if(commentList != null&&commentList.size()>0) {
					
					if(!activity.isFinishing()) activity.commentHandler.sendEmptyMessage(1);
					
					// A null adapter marks the first page shown: the list becomes
					// activity.comments, and the adapter is built on it.
					if(activity.commentAdapter == null) {
						if(activity.loadMode == 1) {
							if(page > 1) {
								if(!activity.isReplying) {
									activity.loadingView.setViewState(1);
									activity.isReplying = true;
								}
							} else{
								activity.loadingView.setViewState(0);
								activity.isReplying = false;
							}
						}
						activity.comments = commentList;
						activity.commentAdapter = activity.new CommentAdapter(activity, activity.comments);
						activity.commentListView.setAdapter(activity.commentAdapter);
						
						// In loadMode 1 the first scroll lands on the last header row when earlier
						// pages remain (page above 1), and on the first comment when page is 1.
						if(activity.loadMode == 1) {
							if(page > 1) {
								activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount() - 1);
							} else{
								activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount());
							}
						}
						
					} else{
						
						// Later pages are appended in loadMode 0, or inserted at the front in
						// loadMode 1, where page 1 resets the loading row and isReplying.
						if(activity.loadMode == 0) {
							activity.comments.addAll(commentList);
						} else{
							activity.comments.addAll(0, commentList);
							if(page == 1) {//加载完成
								activity.loadingView.setViewState(0);
								activity.isReplying = false;
								
							}
						}
						activity.commentAdapter.notifyDataSetChanged();
						
						if(activity.loadMode == 1) {
							// After a front insert, the selection moves to header count + 14; for
							// example, with three headers it moves to position 17.
							activity.commentListView.setSelection(activity.commentListView.getHeaderViewsCount() + 14);
						}
					}
				} else{
					// With no comments, the list gets an empty adapter, pull-load is switched off
					// and commentHandler gets message 2, unless the activity is finishing.
					activity.comments = new ArrayList<CommentBean>();
					activity.commentAdapter = activity.new CommentAdapter(activity, activity.comments);
					activity.commentListView.setAdapter(activity.commentAdapter);
					activity.commentListView.setPullLoadEnable(false);
					if(!activity.isFinishing()) activity.commentHandler.sendEmptyMessage(2);
				}
			}
			
		}
		
	}

	/**
	 * The loading row shows its error state only in loadMode 1, and a null message shows no toast
	 * (duration 0 is Toast.LENGTH_SHORT).
	 */
	@Override
	public final void onFailure(String message) {
		
		LoadingDialogHelper.dismissLoading();
		if(activity.loadMode == 1) {
			activity.loadingView.showError();
		}
		
		if (message != null) {
			Toast.makeText(activity, message,0).show();
		}
		
	}

	/**
	 * Dismissing here as well covers both the success and the failure path.
	 */
	@Override
	public final void onFinish() {
		
		LoadingDialogHelper.dismissLoading();

	}

}
