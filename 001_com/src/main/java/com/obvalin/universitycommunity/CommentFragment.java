/*
 * Shows one topic's comments in an XListView and lets the user add a comment. onCreate resolves
 * the user id, shows a progress dialog and requests the first 15 comments. Replies go to a
 * CommentListListener and pull gestures go to a TopicListListener. Tapping the input runs a chain
 * of login, then profile completion, then publish through startActivityForResult. A finished
 * publish reloads the first page.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AutoHideScrollListener;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CommentInfoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ActivityCommentsRequest;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;

public final class CommentFragment extends Fragment implements View.OnClickListener {

	private Activity activity;
	String topicId;
	String userId;
	int commentCount = 0;
	boolean refreshing = false;
	boolean loading = false;

	/**
	 * These request codes identify the three screens started for a result, and onActivityResult
	 * branches on them.
	 */
	private final int REQUEST_LOGIN = 0;
	private final int REQUEST_PERFECT_DATA = 1;
	private final int REQUEST_PUBLISH = 2;

	TextView commentCountView;
	XListView listView;
	CommentAdapter adapter;
	ProgressDialog progressDialog;
	ActivityCommentsRequest commentLoader;
	/**
	 * The callback is built with the fragment, so the loader created in onCreate reports to this
	 * one listener.
	 */
	private UcConnect.ResponseCallback callback = new CommentListListener(this);

	public static CommentFragment newInstance(String topicId) {
		CommentFragment f = new CommentFragment();
		Bundle args = new Bundle();
		// This key must match the one onCreate uses to read the topic id back.
		args.putString("", topicId);
		f.setArguments(args);
		return f;
	}

	private void startPublishActivity() {
		Intent i = new Intent(activity, PublishCommentActivity.class);
		i.putExtra("title", getString(R.string.uc_publish_comment));
		i.putExtra("hint", getString(R.string.uc_publish_hint_1));
		i.putExtra("id", topicId); 
		// The publish screen gets the topic id and a request code string of "1"; its result
		// returns under REQUEST_PUBLISH.
		i.putExtra("requestCode", "1");
		startActivityForResult(i, REQUEST_PUBLISH);
	}

	// always clears the loading flag, whatever value is passed
	static void resetLoading(CommentFragment fragment, boolean value) {
		fragment.loading = false;
	}

	static void dismissProgress(CommentFragment fragment) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
	}

	@Override
	public final void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// The login result code is not checked. Only the session's logged-in state decides whether
		// to go to publish or to the profile screen first.
		if (arg0 == REQUEST_LOGIN) {
			
			if (SessionManager.getInstance(getActivity()).isLoggedIn()) {
				UserInfoManager.refreshUserInfo(getActivity(), null);
				if (UserInfoManager.hasCollegeInfo()) {
					startPublishActivity();
				} else {
					startActivityForResult(new Intent(this.getActivity(), PerfectDataActivity.class), REQUEST_PERFECT_DATA);
				}
			}
		} else if (arg0 == REQUEST_PERFECT_DATA) {
			// Publishing follows a profile update only when that screen returned RESULT_OK.
			if (arg1 == Activity.RESULT_OK) {
				startPublishActivity();
			}
		} else if (arg0 == REQUEST_PUBLISH) { 

			// Any publish result, including a cancel, reloads comments from offset 0 with a limit
			// of 15.
			refreshing = false;
			commentLoader.fetchComments(this.getActivity(), topicId,
					"1", userId, 0, 15);
			loading = true;
		}
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.etIsay_uc_common_to_publish:
			// The checks run in the same order as in onActivityResult: login, then college info,
			// then the publish screen.
			if (!SessionManager.getInstance(this.getActivity()).isLoggedIn()) {
				startActivityForResult(SessionManager.getLoginIntent(),
						REQUEST_LOGIN);
			} else if (!UserInfoManager.hasCollegeInfo()) {
				startActivityForResult(new Intent(this.getActivity(), PerfectDataActivity.class), REQUEST_PERFECT_DATA);
			} else {
				startPublishActivity();
			}
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		commentLoader = new ActivityCommentsRequest(callback);
		topicId = this.getArguments().getString("");

		// In debug mode the user id comes from stored user info; otherwise it comes from the
		// session, and only when logged in. If neither applies, userId stays null and is still
		// passed to the fetch.
		if (UserInfoManager.debugMode) {
			UserInfoObject userObj = UserInfoManager.getUserInfo(this
					.getActivity());
			if (userObj != null)
				userId = userObj.userId;
		} else {
			SessionManager sm = SessionManager.getInstance(activity);
			if (sm.isLoggedIn())
				userId = sm.getUserId("user_userId");
		}

		adapter = new CommentAdapter();
		String waitText = this.getString(R.string.uc_wait);
		// The dialog can be cancelled with back but not by touching outside it. dismissProgress
		// closes it only while it is still showing.
		progressDialog = ProgressDialog.show(activity, null, waitText);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);

		// These are the same fetch arguments onActivityResult uses after a publish.
		commentLoader.fetchComments(this.getActivity(), topicId,
				"1", userId, 0, 15);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.uc_activity_comment, null);
		listView = (XListView) view.findViewById(R.id.lvComment_uc_activity_comment);
		listView.setAdapter(adapter);
		// The pager header is removed, and the load-more footer is disabled and hidden.
		listView.removeHeaderView(listView.headerViewPager);
		listView.setPullLoadEnable(false);
		listView.footer.hide();

		commentCountView = (TextView) view.findViewById(R.id.tvCommentCount_uc_activity_comment);
		// The text is formatted from commentCount as it stands when the view is created, then
		// hidden and handed to the scroll listener.
		commentCountView.setText(String.format(
				getString(R.string.uc_comment_count_format), commentCount));
	
		commentCountView.setVisibility(View.GONE);
		listView.setOnScrollListener(new AutoHideScrollListener(commentCountView));

		view.findViewById(R.id.etIsay_uc_common_to_publish).setOnClickListener(this);
		listView.setXListViewListener(new TopicListListener(this));
		return view;
	}

	final class CommentAdapter extends BaseAdapter {
		private ArrayList<ResponseData> items = new ArrayList<ResponseData>();

		private String errorMessage;

		/**
		 * Error state needs both an empty list and a non-null message, so a message set while rows
		 * exist has no effect until the list empties.
		 */
		final boolean isErrorState() {
			return items.isEmpty() && errorMessage != null;
		}

		public final void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		/**
		 * New rows are added after the existing ones, while setItems replaces all rows; both
		 * refresh the view.
		 */
		public final void appendItems(ArrayList<ResponseData> items) {
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}

		public final void setItems(ArrayList<ResponseData> items) {
			this.items.clear();
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}

		@Override
		public final int getCount() {
			// In error state the count is 1 so the single error row is drawn. For example, no
			// items plus a message gives 1, and three items give 3.
			return isErrorState() ? 1 : items.size();
		}

		@Override
		public final Object getItem(int position) {
			return getItemAt(position);
		}

		private ResponseData getItemAt(int position) {
			// Returns null for the error row, which getView never reads as a comment.
			return isErrorState() ? null : items.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if (isErrorState()) {
				// The error row is inflated fresh and has no tag, so the holder check below never
				// reuses it for a comment.
				convertView = LayoutInflater.from(activity).inflate(R.layout.uc_response_error, null);
				((TextView) convertView.findViewById(R.id.tvMsg_uc_response_error)).setText(errorMessage);
			} else {
				CommentViewHolder holder;
				if (convertView == null || convertView.getTag() == null) {
					convertView = LayoutInflater.from(activity).inflate(
							R.layout.uc_comment_item, null);
					holder = new CommentViewHolder();
					holder.nameView = (TextView) convertView.findViewById(R.id.tvName_uc_comment_item);
					holder.timeView = (TextView) convertView.findViewById(R.id.tvTime_uc_comment_item);
					holder.contentView = (TextView) convertView.findViewById(R.id.tvContent_uc_comment_item);
					convertView.setTag(holder);
				} else {
					holder = (CommentViewHolder) convertView.getTag();
				}

				CommentInfoObject obj = (CommentInfoObject) this.getItemAt(position);
				holder.nameView.setText(Html.fromHtml("<font color='#51A2DC'>" + obj.userName + "</font>"));
				// publishDate is parsed as a long timestamp; a non-numeric value throws
				// NumberFormatException.
				holder.timeView.setText(DateFormatUtil.formatDate(Long
						.valueOf(obj.publishDate).longValue(), ""));
				holder.contentView.setText(EmoticonUtil.buildEmoticonText(
						activity, obj.comment));
			}

			return convertView;
		}

		private final class CommentViewHolder {
			TextView nameView;
			TextView timeView;
			TextView contentView;
		}

	}

}
