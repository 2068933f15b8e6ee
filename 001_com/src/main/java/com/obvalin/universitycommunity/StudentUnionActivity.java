/*
 * Shows a student union's profile, taken from the "data" intent extra, above two lists that a
 * radio group switches between: the union's recent trends and its left notes. onCreate binds the
 * header fields, gives each XListView an inner UnionListAdapter and requests the first page of
 * recent trends. The note list is requested only the first time its tab is shown. Writing a note
 * goes through login and college-data screens via startActivityForResult, and onActivityResult
 * resumes that chain and reloads the first page of notes after a successful publish. Loader
 * results arrive through the StudentUnion* helper objects, which each receive this activity.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AutoHideScrollListener;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.obvalin.universitycommunity.model.CommentInfoObject;
import com.obvalin.universitycommunity.model.RecentTrendObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.StudentUnionObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.CommentListLoader;
import com.obvalin.universitycommunity.request.RecentTrendListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the back and publish clicks, the clicks on trend rows and the tab switches for both
 * lists.
 */
public class StudentUnionActivity extends UcActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Read from the "data" extra and dereferenced straight away in onCreate, so the activity
	 * expects that extra to be present.
	 */
	StudentUnionObject unionInfo;
	/**
	 * Created on the first switch to the note tab or after a publish. While it is null,
	 * onCheckedChanged treats the notes as not yet requested.
	 */
	CommentListLoader commentLoader;
	/**
	 * Shown only for the first note load from the tab switch. onDestroy dismisses it through
	 * dismissProgressDialog.
	 */
	private ProgressDialog progressDialog;

	// 被回复留言的位置，-1 表示不是回复
	int replyPosition = -1;

	private TextView titleView;
	private ImageView logoView;
	private TextView nameView;
	private TextView createTimeView;
	private TextView presidentLabelView;
	private TextView presidentView;
	private TextView peopleCountView;
	private TextView interestView;

	XListView recentTrendList; // 最新动态列表
	XListView leaveNoteList; // 留言列表
	TextView leaveNoteCountView; // 留言数
	/**
	 * Child 0 holds the recent-trend list and child 1 holds the note list.
	 */
	private ViewSwitcher viewSwitcher;
	View publishView;

	UnionListAdapter recentTrendAdapter;
	UnionListAdapter leaveNoteAdapter;

	RecentTrendListRequest recentTrendLoader;

	ProgressDialog loadingDialog;

	private final String logTag = "StudentUnionActivity";
	/**
	 * Both lists request pages of this size, starting at offset 0.
	 */
	private final int pageSize = 15;
	/**
	 * The three request codes tell onActivityResult which step of the publish chain has returned.
	 */
	private final int requestLogin = 1;
	private final int requestPerfectData = 2;
	private final int requestPublish = 3;

	/**
	 * The trend-mode adapter counts and reads rows from this list, not from its own items field.
	 * onItemClick indexes it by the row id.
	 */
	List<RecentTrendObject> recentTrends = new ArrayList<RecentTrendObject>();
	/**
	 * After a publish, onActivityResult sets the trend flag false and the note flag true before it
	 * reloads the notes.
	 */
	boolean recentTrendRefreshing = false;
	boolean leaveNoteRefreshing = false;

	/**
	 * True only when the signed-in user's manager value equals the union's userId. It decides
	 * whether note rows show their reply view.
	 */
	private boolean isManager = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_student_union);

		unionInfo = (StudentUnionObject) getIntent().getSerializableExtra(
				"data");

		// check user id
		UserInfoObject uio = UserInfoManager.getUserInfo(this);
		// A signed-in user with an empty manager value, or no user info at all, leaves isManager
		// false.
		if (uio != null && !TextUtils.isEmpty(uio.manager)) {
			if (uio.manager.equals(unionInfo.userId)) {
				// it is the owner
				isManager = true;
			}
		}

		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
		logoView = (ImageView) findViewById(R.id.imgView_uc_student_union);
		nameView = (TextView) findViewById(R.id.tvName_uc_student_union);
		createTimeView = (TextView) findViewById(R.id.tvCreateTime_uc_student_union);
		presidentLabelView = (TextView) findViewById(R.id.tvPresidentLabel_uc_student_union);
		presidentView = (TextView) findViewById(R.id.tvPresident_uc_student_union);
		peopleCountView = (TextView) findViewById(R.id.tvPeopleCount_uc_student_union);
		interestView = (TextView) findViewById(R.id.tvInterest_uc_student_union);

		// 最新动态列表构建
		recentTrendList = (XListView) findViewById(R.id.lvRecentTrend_uc_student_union);
		recentTrendList.setOnItemClickListener(this);

		// 留言列表构建
		leaveNoteList = (XListView) findViewById(R.id.lvLeaveNote_uc_student_union);
		leaveNoteCountView = (TextView) findViewById(R.id.tvLeaveNoteCount_uc_student_union);
		leaveNoteCountView.setText(String.format(
				getString(R.string.uc_comment_count_format), 0));
		leaveNoteCountView.setVisibility(View.GONE);
		leaveNoteList.setOnScrollListener(new AutoHideScrollListener(
				leaveNoteCountView));

		// 事件监听
		((RadioGroup) findViewById(R.id.rgChange_uc_student_union))
				.setOnCheckedChangeListener(this);

		viewSwitcher = (ViewSwitcher) findViewById(R.id.vs_uc_student_union);

		publishView = findViewById(R.id.etIsay_uc_common_to_publish);
		publishView.setOnClickListener(this);

		// 数据绑定
		String nickName = unionInfo.nickName;
		// Names longer than 8 characters are cut to fit the title, so a 10-character name shows
		// its first 8 characters followed by "...".
		if (nickName != null && nickName.length() > 8) {
			nickName = nickName.substring(0, 8) + "...";
		}
		titleView.setText(nickName);

		String headImageUrl = ImageUrlUtil.getImageUrl(
				unionInfo.headImageUrl, 2);
		// The stub, empty-URI and failure cases all show uc_image_bg, and loaded images are cached
		// in memory and on disc.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc()
				.showStubImage(R.drawable.uc_image_bg)
				.showImageForEmptyUri(R.drawable.uc_image_bg)
				.showImageOnFail(R.drawable.uc_image_bg).build();
		ImageLoader.getInstance()
				.displayImage(headImageUrl, logoView, options);

		// Only an isv value of "1" reveals the imgIsV view; any other value leaves it as the
		// layout set it.
		if ("1".equals(unionInfo.isv)) {
			findViewById(R.id.imgIsV_uc_student_union).setVisibility(
					View.VISIBLE);
		}

		nameView.setText(unionInfo.collegeName);

		String createTime = unionInfo.buildtime;
		// buildtime is parsed as a long timestamp. If it is not numeric, the exception is caught
		// and the raw string is shown unchanged.
		try {
			createTime = DateFormatUtil.formatDate(
					Long.parseLong(createTime), "yyyy-MM-dd");
		} catch (Exception e) {
			e.printStackTrace();
		}
		createTimeView.setText(createTime);

		// A userType of "2" labels the person uc_president; any other value, including null,
		// labels them uc_proprieter.
		if ("2".equals(unionInfo.userType)) {
			presidentLabelView.setText(R.string.uc_president);
		} else {
			presidentLabelView.setText(R.string.uc_proprieter);
		}

		String president = unionInfo.president;
		if (TextUtils.isEmpty(president)) {
			president = "—";
		}
		presidentView.setText(president);

		String peopleCount = unionInfo.numpeople;
		// An empty count or "0" is shown as a dash instead of a number.
		if (TextUtils.isEmpty(peopleCount) || "0".equals(peopleCount)) {
			peopleCount = "—";
		}
		peopleCountView.setText(peopleCount);
		// append keeps any text the layout already gives this view and adds the interest after it,
		// or nothing when it is null.
		interestView.append(unionInfo.interest == null ? "" : unionInfo.interest);

		// true selects trend mode, so this adapter reads from recentTrends rather than its items.
		recentTrendAdapter = new UnionListAdapter(this, true);
		recentTrendList.setAdapter(recentTrendAdapter);
		// The picture header is removed and load-more starts disabled, so only the footer
		// remains at first.
		recentTrendList.removeHeaderView(recentTrendList.headerViewPager);
		recentTrendList.setPullLoadEnable(false);
		// Ends any refresh state the list starts in, before the pull-to-refresh listener is
		// attached.
		recentTrendList.stopRefresh();
		recentTrendList.setXListViewListener(new StudentUnionRefreshListener(
				this));

		leaveNoteAdapter = new UnionListAdapter(this, false);
		leaveNoteList.setAdapter(leaveNoteAdapter);
		// The note list gets the same setup as the trend list, but with a paging listener in place
		// of the refresh listener.
		leaveNoteList.removeHeaderView(leaveNoteList.headerViewPager);
		leaveNoteList.setPullLoadEnable(false);
		leaveNoteList.stopRefresh();
		leaveNoteList.setXListViewListener(new StudentUnionPagingListener(this));

		// 开始加载
		recentTrendLoader = new RecentTrendListRequest(unionInfo.userId, 0,
				pageSize);
		// Only the trend list loads at start; the note list waits until its tab is first chosen.
		recentTrendLoader.execute(this, recentTrendCallback);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity goes away, because a dialog still showing at
		// that point leaks its window.
		dismissProgressDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Two separate checks: the back view finishes the activity, and the publish view starts
		// the publish chain.
		if (v.getId() == R.id.imgBack_uc_commontitle) {
			finish();
		}
		if (v.getId() == R.id.etIsay_uc_common_to_publish) {

			// The chain runs login first, then college data, then the composer. Each screen that
			// is started continues in onActivityResult.
			if (!SessionManager.getInstance(this).isLoggedIn()) { // 没有登录
				Intent intent = SessionManager.getLoginIntent();
				startActivityForResult(intent, requestLogin);
			} else if (!UserInfoManager.hasCollegeInfo()) {
				// 没有完美数据
				startActivityForResult(new Intent(this,
						PerfectDataActivity.class), requestPerfectData);
			} else if (unionInfo != null) {
				openPublishComment();
			}
		}
	}

	/**
	 * Opens the composer with a title, a hint, the union id and the "2" type that the note loads
	 * also use. It may add reply extras from replyPosition.
	 */
	void openPublishComment() {
		Intent intent = new Intent(this, PublishCommentActivity.class);

		intent.putExtra("title", getString(R.string.uc_give_ta_the_msg));
		intent.putExtra("hint", getString(R.string.uc_publish_hint_1));
		intent.putExtra("id", unionInfo.userId);
		intent.putExtra("requestCode", "2");

		// 如果是回复某个人，显示回复内容
		if (replyPosition != -1) {
			UserInfoObject obj = UserInfoManager.getUserInfo(this);
			// Reply extras are added only when the current user has a manager value and belongs to
			// the same college as the union.
			if (obj != null && !TextUtils.isEmpty(obj.manager) && unionInfo.collegeId != null
					&& unionInfo.collegeId.equals(obj.collegeId)) {
				String userName = "";
				// When the list is empty the name stays blank. Otherwise replyPosition must be a
				// valid index into the note items.
				if (leaveNoteAdapter.items.size() != 0) {
					userName = ((CommentInfoObject) leaveNoteAdapter.items
							.get(replyPosition)).userName;
				}
				intent.putExtra("replyName", "回复" + userName + "：");
				intent.putExtra("userId", obj.manager);
			}

			// 置空
			replyPosition = -1;
		}

		startActivityForResult(intent, requestPublish);
	}

	// 返回结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == requestLogin) {
			// resultCode is ignored here; the session itself is checked, so backing out of login
			// without signing in does nothing.
			if (SessionManager.getInstance(this).isLoggedIn()) {
				// 登录成功之后刷新用户信息
				UserInfoManager.refreshUserInfo(this, null);
				if (UserInfoManager.hasCollegeInfo()) {
					openPublishComment();
				} else {
					startActivityForResult(new Intent(this,
							PerfectDataActivity.class), requestPerfectData);
				}
			}
		} else if (requestCode == requestPerfectData) {
			// 完美了校园信息之后
			if (resultCode == RESULT_OK) {
				openPublishComment();
			}
		} else if (requestCode == requestPublish) {
			// 发表成功之后，刷新显示数据
			if (resultCode == RESULT_OK) {
				DebugLogger.logInfo(logTag, "留言-刷新数据");
				recentTrendRefreshing = false;
				leaveNoteRefreshing = true;
				// If the note tab was never opened, the loader is created here so the new note's
				// page can still be fetched.
				if (commentLoader == null) {
					commentLoader = new CommentListLoader(leaveNoteCallback);
				}
				// Reloads page 0 of notes, so the fresh list includes the note just published.
				commentLoader.loadComments(this, unionInfo.userId, "2",
						0, pageSize);
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getId() == R.id.rgChange_uc_student_union) {
			if (checkedId == R.id.rBtnRecentTrend_uc_student_union) {
				// showNext flips between the two children, so it is called only when the wanted
				// child is hidden. Calling it otherwise would show the wrong list.
				if (!viewSwitcher.getChildAt(0).isShown()) {
					viewSwitcher.showNext();
				}
			} else if (checkedId == R.id.rBtnLeaveNote_uc_student_union) {
				if (!viewSwitcher.getChildAt(1).isShown()) {
					viewSwitcher.showNext();

					// Notes are fetched only on the first visit to this tab; later visits keep the
					// list already loaded.
					if (commentLoader == null) {
						commentLoader = new CommentListLoader(leaveNoteCallback);
						if (unionInfo != null) {
							progressDialog = ProgressDialog
									.show(this, null, getString(R.string.uc_wait));
							progressDialog.setCancelable(true);
							progressDialog.setCanceledOnTouchOutside(false);
							commentLoader
									.loadComments(
											this,
											unionInfo.userId,
											"2",
											0, pageSize);
						} else {
							// Without union info, the note list shows a single error row instead
							// of being loaded.
							leaveNoteAdapter.setErrorMsg("暂无数据！");
							leaveNoteAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getId() == R.id.lvRecentTrend_uc_student_union) {
			// Clicks are ignored while the single error row is shown, since there is no trend
			// behind it.
			if (!recentTrendAdapter.shouldShowError()) {
				// id comes from getItemId, which returns the adapter position, so it indexes
				// recentTrends directly.
				RecentTrendObject rto = recentTrends.get((int) id);

				// An rtype of "1" opens the notice detail with the trend's fields copied over, and
				// "2" opens the activity detail. Any other value does nothing.
				if ("1".equals(rto.rtype)) {
					Intent intent = new Intent(this,
							MyCampusNoticeDetailActivity.class);
					CampusNoticeAndActivityObject data = new CampusNoticeAndActivityObject();
					data.activityid = rto.topicid;
					data.status = rto.status;
					data.activityname = rto.topictitle;
					data.activitystart = rto.createtime;
					data.userid = rto.userid;
					data.topicreplies = rto.topicreplies;
					data.topictext = rto.topictext;
					data.topicimageurl = rto.topicimageurl;
					intent.putExtra("data", data);
					startActivity(intent);
				} else if ("2".equals(rto.rtype)) {
					// The activity detail gets only the topic id, with blank start and end times.
					CampusActivityObject data = new CampusActivityObject();
					data.activityid = rto.topicid;
					data.activitystart = "";
					data.activityend = "";
					Intent intent = new Intent(this,
							MyCampusActivityDetailActivity.class);
					intent.putExtra("data", data);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Backs both lists. In trend mode its rows come from the activity's recentTrends; in note mode
	 * they come from items.
	 */
	final class UnionListAdapter extends BaseAdapter {
		final StudentUnionActivity activity = StudentUnionActivity.this;
		public ArrayList<ResponseData> items = new ArrayList<ResponseData>();
		private Context context;
		private String errorMsg;

		private boolean recentTrendMode;

		/**
		 * The error row replaces the list only when a message is set and the current data source
		 * is empty. If trends load after an error, the data rows show.
		 */
		private boolean shouldShowError() {
			return errorMsg == null ? false
					: (recentTrendMode ? recentTrends.isEmpty() : items
							.isEmpty());
		}

		public UnionListAdapter(Context context, boolean recentTrendMode) {
			this.context = context;
			this.recentTrendMode = recentTrendMode;
		}

		public final void addItems(ArrayList<ResponseData> newItems) {
			items.addAll(newItems);
			notifyDataSetChanged();
		}

		public final void replaceItems(ArrayList<ResponseData> newItems) {
			items.clear();
			items.addAll(newItems);
			notifyDataSetChanged();
		}

		public final void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}

		@Override
		public final int getCount() {
			// In the error state the count is 1, for the single message row.
			return shouldShowError() ? 1 : (recentTrendMode ? recentTrends
					.size() : items.size());
		}

		@Override
		public final Object getItem(int position) {
			// Returns null in the error state, so callers must check shouldShowError first, as
			// getView and onItemClick do.
			return shouldShowError() ? null
					: (recentTrendMode ? recentTrends.get(position) : items
							.get(position));
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			View newConvertView = convertView;
			// Error rows are inflated fresh each time and carry no tag, so the tag checks below
			// never reuse them as data rows.
			if (shouldShowError()) {
				newConvertView = getLayoutInflater().inflate(
						R.layout.uc_response_error, null);
				TextView tv = (TextView) newConvertView
						.findViewById(R.id.tvMsg_uc_response_error);
				tv.setText(errorMsg);
			} else {
				if (recentTrendMode) {
					// Trend rows are tagged "not null" only to tell them apart from untagged error
					// views. Their child views are looked up again on every bind.
					if (newConvertView == null
							|| newConvertView.getTag() == null) {
						newConvertView = LayoutInflater
								.from(context)
								.inflate(
										R.layout.uc_student_union_recent_trend_listtem,
										null);
						newConvertView.setTag("not null");
					}

					// fill in data
					RecentTrendObject rto = (RecentTrendObject) getItem(position);

					TextView publisherView = (TextView) newConvertView
							.findViewById(R.id.tvPublisher_uc_student_union_recent_trend_listitem);
					// The publisher id is wrapped in a colored font tag and then put into the
					// notice or activity format string, which Html.fromHtml renders.
					String publisher = "<font color='#3895D7'>" + rto.userid
							+ "</font>";

					String publishNotice = getString(R.string.uc_initiate_notice_format);
					if ("2".equals(rto.rtype)) {
						publishNotice = getString(R.string.uc_initiate_activities_format);
					}
					publishNotice = String.format(publishNotice, publisher);
					publisherView.setText(Html.fromHtml(publishNotice));

					ImageView shareView = (ImageView) newConvertView
							.findViewById(R.id.imgShare_uc_student_union_recent_trend_listitem);
					// The share view's tag carries the topic title for its click listener.
					shareView.setTag(rto.topictitle);
					shareView
							.setOnClickListener(new StudentUnionTagClickListener(
									this));

					TextView tvText = (TextView) newConvertView
							.findViewById(R.id.tvTitle_uc_student_union_recent_trend_listitem);
					tvText.setText(rto.topictitle);

					TextView tvTextDetail = (TextView) newConvertView
							.findViewById(R.id.tvContent_uc_student_union_recent_trend_listitem);
					tvTextDetail.setText(EmoticonUtil.buildEmoticonText(
							context, rto.topictext));

					TextView tvTime = (TextView) newConvertView
							.findViewById(R.id.tvTime_uc_student_union_recent_trend_listitem);
					tvTime.setText(rto.createtime);

					TextView tvReadCount = (TextView) newConvertView
							.findViewById(R.id.tvReadCount_uc_student_union_recent_trend_listitem);
					tvReadCount.setText(rto.topicviews);

					TextView tvLeaveNoteCount = (TextView) newConvertView
							.findViewById(R.id.tvCommentCount_uc_student_union_recent_trend_listitem);
					tvLeaveNoteCount.setText(rto.topicreplies);
				} else {
					CommentViewHolder holder;

					// A recycled note row keeps its CommentViewHolder as the tag. A null tag means
					// an error view or no view, so a new row is inflated.
					if (newConvertView != null
							&& newConvertView.getTag() != null) {
						holder = (CommentViewHolder) newConvertView.getTag();
					} else {
						newConvertView = LayoutInflater.from(context).inflate(
								R.layout.uc_stuunion_comment_item, null);

						holder = new CommentViewHolder();
						holder.nameView = (TextView) newConvertView
								.findViewById(R.id.tvName_uc_stuunion_comment_item);
						holder.timeView = (TextView) newConvertView
								.findViewById(R.id.tvTime_uc_stuunion_comment_item);
						holder.contentView = (TextView) newConvertView
								.findViewById(R.id.tvContent_uc_stuunion_comment_item);
						holder.replyView = (TextView) newConvertView
								.findViewById(R.id.tvReply_uc_stuunion_comment_item);
						// The reply view's visibility is set only when the row is inflated.
						// isManager is fixed in onCreate, so recycled rows stay consistent.
						if (isManager) {
							holder.replyView.setVisibility(View.VISIBLE);
						} else {
							holder.replyView.setVisibility(View.GONE);
						}

						newConvertView.setTag(holder);
					}

					// bind data
					CommentInfoObject comment = (CommentInfoObject) getItem(position);

					// An empty name becomes "" on the comment object itself, so the HTML never
					// contains the text "null".
					if (TextUtils.isEmpty(comment.userName)) {
						comment.userName = "";
					}
					holder.nameView.setText(Html.fromHtml("<font color='#51A2DC'>"
							+ comment.userName + "</font>"));
					// publishDate is parsed as a long timestamp and shown as month, day, hour and
					// minute.
					holder.timeView.setText(DateFormatUtil.formatDate(Long
							.valueOf(comment.publishDate), "MM-dd HH:mm"));
					holder.contentView.setText(EmoticonUtil.buildEmoticonText(context,
							comment.comment));
					// A new listener is set on every bind, because a recycled row may now show a
					// different position.
					holder.replyView.setOnClickListener(new StudentUnionDeleteClickListener(this, position));
				}
			}

			return newConvertView;
		}

		private final class CommentViewHolder {
			TextView nameView; // 名称
			TextView timeView; // 发帖时间
			TextView contentView; // 内容
			TextView replyView; // 回复
		}
	}

	/**
	 * Both callbacks are field initialisers, so they exist before onCreate builds the loaders that
	 * use them.
	 */
	private UcConnect.ResponseCallback leaveNoteCallback = new StudentUnionDataCallback(this);

	ResponseListener recentTrendCallback = new StudentUnionResponseListener(this);
	
	/**
	 * Does nothing when the dialog was never created or is no longer showing.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

};
