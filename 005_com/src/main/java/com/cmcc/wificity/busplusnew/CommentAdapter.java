/*
 * Builds one list row per comment on a topic detail screen. getView fills author, date, avatar,
 * praise count and content, then sets visibility by the comment's status: "2" means the post was
 * deleted, "1" means the comment was deleted, and anything else is a normal comment. For normal
 * comments it adds an image grid through TopicGridAdater and a reply list through initReplyView.
 * The reply list shows the first three replies and hides the rest behind a footer toggle, which is
 * kept in the bean's showAllReply flag. Deletes, replies, praise and opening a profile are handed
 * to the owning SmartBusCygcTopicDetailActivity.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CommentAdapter extends ArrayAdapter<CygcCommentBean> {
	private LayoutInflater mInflater;
	/**
	 * Owning screen object. Its getActivity() supplies the context for dialogs and intents, and it
	 * also holds options, gridOptions, postbean and the delete, insert and praise calls.
	 */
	final SmartBusCygcTopicDetailActivity activity;

	public CommentAdapter(SmartBusCygcTopicDetailActivity activity,Context context,
			List<CygcCommentBean> mList) {
		// Resource id 0 is passed because getView is overridden and inflates its own layouts, so
		// ArrayAdapter's default view creation is never used.
		super(context, 0, mList);
		this.activity = activity;
		mInflater = LayoutInflater.from(context);
	}

	
	/**
	 * 初始化评论图片列表
	 * 
	 * @param imgurls
	 */
	private void initCommentImg(GridView gridView, final ArrayList<String> imgurls) {
		// The grid is only made visible here, so a row without images keeps the visibility its
		// layout gives the grid.
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(new TopicGridAdater(activity,activity.getActivity(), imgurls));
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(activity.getActivity(),
						SmartBusCygcShowImgActivity.class);
				// The tapped position and the full URL list are passed together so the viewer can
				// open at the tapped image.
				intent.putExtra("positon", position);
				intent.putStringArrayListExtra("urls", imgurls);
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * 初始化回复发表框
	 */
	private void initReplyPopView(View view, final String postid,
			final String postcotent, final String cotent) {
		// A new full-screen popup is built on every tap, and tapping anywhere on the inflated view
		// dismisses it.
		View replyPopView = LayoutInflater.from(activity.getActivity()).inflate(
				R.layout.common_commentview, null);
		final EditText editText = (EditText) replyPopView
				.findViewById(R.id.common_tvCommentContent);
		editText.setHint("回复给" + postcotent + ":");
		Button btn = (Button) replyPopView.findViewById(R.id.common_btnComment);
		final PopupWindow pop = new PopupWindow(replyPopView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		replyPopView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		// Focusable is needed so the EditText in the popup can take keyboard input.
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
		pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editText.setText("");
				pop.dismiss();
			}
		});
	}

	/**
	 * 初始化回复列表
	 */
	private void initReplyView(final LinearLayout parent,
			List<CygcReplyBean> replylist, final String postid, final CygcCommentBean comment) {
		// Each reply gets its own inflated row appended to parent. parent starts empty, because
		// getView inflates a fresh row layout on every call.
		for (int i = 0; i < replylist.size(); i++) {
			final CygcReplyBean replyBean = replylist.get(i);
			final String cotent = replyBean.getContent();
			View view = mInflater.inflate(
					R.layout.smartbus_cygc_list_review_item, null);
			TextView tvReviewContent = (TextView) view
					.findViewById(R.id.tvReviewContent);
			TextView tvDelete = (TextView) view
					.findViewById(R.id.tvDeletePostReply);
			// equals is called on getUserid(), so a reply's user id must not be null. The delete
			// link shows only on the current user's replies.
			if (replyBean.getUserid().equals(Tools.getUserId())) {// 是自己的回复
				tvDelete.setVisibility(View.VISIBLE);
			} else {
				tvDelete.setVisibility(View.GONE);
			}
			tvDelete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(activity.getActivity()).setMessage("是否确认删除？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Type 2 marks a reply delete, in contrast to type 1, which
									// getView uses for whole comments.
									activity.doDeletePost(replyBean.getReplyid(), 2);

								}
							}).setNegativeButton("取消", null).show();

				}
			});

			// Status "1" overrides the ownership check above. A deleted reply hides its delete
			// link, shows grey placeholder text and gets no tap listener on the text.
			if ("1".equals(replyBean.getStatus())) {// 评论已删除
				tvDelete.setVisibility(View.GONE);
				tvReviewContent.setTextColor(0xff999999);
				tvReviewContent.setText("评论已删除");
			} else {
				ExpressionUtil.showFace(activity.getActivity(), tvReviewContent, cotent);
				tvReviewContent.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the reply text opens the reply popup only when the user is
						// logged in. Here postid is the parent comment's id, whereas the
						// author-name tap below uses the reply's own getPostid().
						if (Tools.isLogin(activity.getActivity()))
							initReplyPopView(v, postid,
									replyBean.getUsername(), replyBean.getContent());
					}
				});
			}

			TextView tvReviewAuthor = (TextView) view
					.findViewById(R.id.tvPostReviewPName);
			TextView tvReviewDateTime = (TextView) view
					.findViewById(R.id.tvPostReviewDateTime);
			tvReviewAuthor.setText(replyBean.getUsername() + "：");
			tvReviewAuthor.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (Tools.isLogin(activity.getActivity())) {
						initReplyPopView(v, replyBean.getPostid(),
								replyBean.getUsername(), replyBean.getContent());
					}
				}
			});
			tvReviewDateTime.setText(replyBean.getDate());
			// Replies at index 3 and beyond are tagged "1" and follow the comment's showAllReply
			// flag, while the first three are tagged "0" and always show. For example, with five
			// replies, indices 0 to 2 are visible and 3 and 4 stay hidden until the list is
			// expanded.
			if (i > 2) {
				if (comment.isShowAllReply()) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.GONE);
				}
				view.setTag("1");
			} else {
				view.setTag("0");
			}
			parent.addView(view);
		}
		// The footer appears only when there are more than three replies. num is read before the
		// footer is added, so the toggle loops never reach the footer, and its "-1" tag would not
		// match "1" anyway.
		if (replylist.size() > 3) {
			final int num = parent.getChildCount();
			final TextView textView = (TextView) LayoutInflater.from(activity.getActivity())
					.inflate(R.layout.smartbus_cygc_review_footview, null);
			textView.setClickable(true);
			textView.setTag("-1");
			if (comment.isShowAllReply())
				textView.setText("收起回复");
			else
				textView.setText("查看更多回复");
			textView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The flag lives on the bean, so the expanded or collapsed state survives when
					// getView rebuilds the row later.
					if (!comment.isShowAllReply()) {
						comment.setShowAllReply(true);
						textView.setText("收起回复");
						for (int child = 0; child < num; child++) {
							View view = parent.getChildAt(child);
							if ("1".equals(view.getTag()))
								view.setVisibility(View.VISIBLE);
						}
					} else {
						comment.setShowAllReply(false);
						textView.setText("查看更多回复");
						for (int child = 0; child < num; child++) {
							View view = parent.getChildAt(child);
							if ("1".equals(view.getTag()))
								view.setVisibility(View.GONE);
						}
					}
				}
			});
			parent.addView(textView);
		}
	}

	/*
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated every time, so no listeners or reply
		// views carry over from a recycled row.
		final CygcCommentBean comment = this.getItem(position);
		List<CygcReplyBean> replylist = comment.getReplylist();
		// The cast needs getImgurls() to return an ArrayList or null, because the list is later
		// passed to putStringArrayListExtra.
		final ArrayList<String> imgurls = (ArrayList<String>) comment.getImgurls();
		View view = mInflater.inflate(R.layout.smartbus_cygc_list_item, null);
		GridView gridView = (GridView) view.findViewById(R.id.mGridView);
		RoundImageView icon = (RoundImageView) view.findViewById(R.id.ivTopicDetailImg);
		ImageButton delteImageButton = (ImageButton) view.findViewById(R.id.btnTopicDetailDelete);
		TextView tvDateTime = (TextView) view.findViewById(R.id.tvTopicDetailDateTime);
		final TextView btnDelete = (TextView) view.findViewById(R.id.tvTopicDetailDelete);
		final TextView btnZan2 = (TextView) view.findViewById(R.id.btnTopicDetailZan);
		tvDateTime.setText(comment.getDate());
		btnDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
				builder.setMessage("是否删除这条评论？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.doDeletePost(comment.getPostid(), 1);
					}
				});
				builder.setNegativeButton("取消", null);
				AlertDialog dialog = builder.create();
				dialog.show();

			}
		});
		btnZan2.setText(comment.getPraiseCount() + "");
		// The tag keeps the count as text so the praise click can read back the last count shown.
		btnZan2.setTag(comment.getPraiseCount() + "");
		if (comment.isPraised()) {// 已经点过赞
			Drawable topDrawable = activity.getResources().getDrawable(R.drawable.ic_praise_yes);
			topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(),
					topDrawable.getIntrinsicHeight());
			btnZan2.setCompoundDrawables(topDrawable, null, null, null);
		} else {
			Drawable topDrawable = activity.getResources().getDrawable(R.drawable.ic_praise_no);
			topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(),
					topDrawable.getIntrinsicHeight());
			btnZan2.setCompoundDrawables(topDrawable, null, null, null);
		}
		TextView tvContent = (TextView) view
				.findViewById(R.id.tvReviewContent);
		TextView tvShowMessage = (TextView) view.findViewById(R.id.tvDeletePostReview);
		/**
		 * 判断评论的状态。包括正常，评论已删除，帖子已删除
		 */
		String reviewStatus = comment.getStatus();
		// Status "2" leaves tvShowMessage with its layout text, while status "1" replaces it with
		// the deleted-comment text. Both statuses hide delete, praise and the delete image button,
		// and neither fills the image grid or the replies.
		if ("2".equals(reviewStatus)) {// 帖子已被删除
			tvContent.setVisibility(View.GONE);
			tvShowMessage.setVisibility(View.VISIBLE);
			btnDelete.setVisibility(View.GONE);
			btnZan2.setVisibility(View.GONE);
			delteImageButton.setVisibility(View.GONE);
		} else if ("1".equals(reviewStatus)) {// 评论已删除
			tvContent.setVisibility(View.GONE);
			tvShowMessage.setVisibility(View.VISIBLE);
			tvShowMessage.setText("评论已删除");
			btnDelete.setVisibility(View.GONE);
			btnZan2.setVisibility(View.GONE);
			delteImageButton.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
			tvShowMessage.setVisibility(View.GONE);
			btnZan2.setVisibility(View.VISIBLE);
			// Both delete controls appear only on the current user's own comments and open the
			// same confirm-then-delete dialog.
			delteImageButton.setVisibility(comment.getUserid().equals(Tools.getUserId()) ? View.VISIBLE : View.GONE);
			if (comment.getUserid().equals(Tools.getUserId())) {
				btnDelete.setVisibility(View.VISIBLE);
			} else {
				btnDelete.setVisibility(View.GONE);
			}
			if (imgurls != null && imgurls.size() > 0)
				initCommentImg( gridView, imgurls);
			if (replylist != null && replylist.size() > 0) {
				((LinearLayout) view.findViewById(R.id.llReplyList))
						.setVisibility(View.VISIBLE);
				initReplyView((LinearLayout) view.findViewById(R.id.llReplyList),
						replylist, comment.getPostid(), comment);
			} else {
				((LinearLayout) view.findViewById(R.id.llReplyList))
						.setVisibility(View.GONE);
			}
		}
		// The avatar loads for every status, deleted ones included, using the display options held
		// by the owning screen.
		ImageLoader.getInstance()
		.displayImage(comment.getHeadimg(), icon, activity.options);
		icon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Tools.isLogin(activity.getActivity())){
					Intent intent = new Intent(activity.getActivity(),SmartBusCygcUserInfoActivity.class);
							intent.putExtra("userId", comment.getUserid());
							activity.startActivity(intent);
				}	
			}
		});
		TextView author = (TextView) view
				.findViewById(R.id.tvTopicDetailPName);
		author.setText(comment.getUsername());
		ExpressionUtil.showFace(activity.getActivity(), tvContent, comment.getContent());
		final LinearLayout layReplyPopup = (LinearLayout) view
				.findViewById(R.id.replyPopup);
		final EditText etReplyContent = (EditText) view
				.findViewById(R.id.common_tvCommentContent);
		etReplyContent.setHint("回复" + comment.getUsername() + ":");
		Button btnReplySend = (Button) view
				.findViewById(R.id.common_btnComment);

		author.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Tools.isLogin(activity.getActivity())) {
					Intent intent = new Intent(activity.getActivity(),
							SmartBusCygcUserInfoActivity.class);
					intent.putExtra("fromMe", false);
					intent.putExtra("userId", comment.getUserid());
					activity.startActivity(intent);
				}
			}
		});
		btnReplySend.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 增加一条回复记录
				CygcReplyBean replyBean = new CygcReplyBean();
				replyBean.setDate(Tools.getTime(new Date(), "yyyy-MM-dd HH:mm"));
				replyBean.setUserid(Tools.getUserId());
				replyBean.setUsername(Tools.getUserName());
				replyBean.setContent(etReplyContent.getText().toString());
				replyBean.setPostid(comment.getPostid());
				// parseInt throws NumberFormatException if the post id is not a decimal integer.
				// The reply id is the post id plus one, so post "41" gives reply "42", but only
				// the bean's content is used in the call below.
				int postId = Integer.parseInt(comment.getPostid());
				replyBean.setReplyid(String.valueOf(postId + 1));
				// Login is checked only after the bean is built. The comment's post id is passed
				// twice, along with the topic title, topic id and form id from the screen's
				// postbean, and "0" between them.
				if (Tools.isLogin(activity.getActivity()))
					activity.doinsertPost(comment.getPostid(), activity.postbean.getTopicTitle(), replyBean.getContent(),
							activity.postbean.getTopicId1(), activity.postbean.getFormid(), "0", comment.getPostid());

			}
		});
		btnZan2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Tools.isLogin(activity.getActivity())) {
					// A comment that is already praised only gets a toast, and no request is sent.
					if (comment.isPraised()) {// 已经赞过
						Toast.makeText(activity.getActivity(),
								activity.getActivity().getResources().getString(R.string.has_praised),
								Toast.LENGTH_SHORT).show();
						return;
					}
					String num = btnZan2.getTag().toString();
					// A tag of "5" shows 6 and stores 6 on the bean.
					int count = Integer.parseInt(num) + 1;
					// The bean and the button are updated before doPraise is called, so the row
					// shows the new count and the filled icon at once.
					comment.setPraiseCount(count);
					comment.setPraised(true);
					btnZan2.setText(count + "");
					Drawable topDrawable = activity.getResources().getDrawable(
							R.drawable.ic_praise_yes);
					topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(),
							topDrawable.getIntrinsicHeight());
					btnZan2.setCompoundDrawables(topDrawable, null, null, null);
					// 给评论点赞
					activity.doPraise(0, comment.getPostid(), btnZan2);
				}
			}
		});
		delteImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
				builder.setMessage("是否删除这条评论？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This is the same delete as btnDelete: type 1 with the comment's post id.
						activity.doDeletePost(comment.getPostid(), 1);
					}
				});
				builder.setNegativeButton("取消", null);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
		return view;
	}
}
