/*
 * Shows a campus screen that lists notices and activities in one paged list, and opens a detail
 * screen for whichever entry is tapped. onCreate sets up the XListView with a NoticeAdapter, shows
 * a progress dialog and fetches the first page through ActivityListRequest. onRefresh and
 * onLoadMore reuse the same request with a new page index. Every reply arrives in
 * onResponseComplete, which replaces or extends the shared notices list and sets the footer state.
 * The adapter then draws either those entries or a single message row. A publish button owned by
 * the parent tab screen is routed through login and profile completion before the publish-type
 * dialog appears.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ActivityListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.AccessLogReporter;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的校园 - 通告活动
 */
public class MyCampusNoticeAndActivityActivity extends UcActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		XListView.OnRefreshListener, ResponseListener {

	/** 日志标签 */
	private final String TAG = "MyCampusNoticeActivity";
	/** 请求一页多少条数据 */
	private final int PAGE_SIZE = 15;

	// 界面控件
	private XListView listView;
	/**
	 * Renders the notices field below; it also holds the message shown when there is nothing to
	 * list.
	 */
	private NoticeAdapter adapter;
	/**
	 * Shown in onCreate and dismissed by the first onResponseComplete call.
	 */
	private ProgressDialog progressDialog;

	// 数据源
	/** 所有的通告列表数据 */
	private List<CampusNoticeAndActivityObject> notices = new ArrayList<CampusNoticeAndActivityObject>();

	// 网络请求
	private ActivityListRequest request;

	/**
	 * Passed with the login intent so that onActivityResult can tell a return from login apart
	 * from other results.
	 */
	private final int LOGIN_REQUEST_CODE = 0;
	private final int PERFECT_DATA_REQUEST_CODE = 1;
	

	/**
	 * Sends an access-log upload once in onCreate and again on every onResume.
	 */
	private AccessLogReporter tracker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_notice_and_activity);
		
		tracker = AccessLogReporter.getInstance(this) ;
		tracker.uploadAccessLog("1") ;

		findViewById(R.id.titleArea_uc_simple_list1).setVisibility(View.GONE);

		listView = (XListView) findViewById(R.id.listView_uc_simple_list1);

		// ---------- 填充数据 ----------
		// 列表
		listView.setOnItemClickListener(this);
		adapter = new NoticeAdapter();
		listView.setAdapter(adapter);
		// 去除头部视图
		listView.removeHeaderView(listView.headerViewPager);
		// Pull-to-refresh calls onRefresh and the footer calls onLoadMore, and both send a new
		// fetch.
		listView.setXListViewListener(this);
		// 设置加载更多为不可用
		listView.setPullLoadEnable(false);
		// 设置加载更多为无更多数据状态
		listView.footer.setNoMoreState();

		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.uc_wait));

		// 读取数据
		String collegeId = getIntent().getStringExtra("collegeId");
		// Starts at offset 0, and each request asks for PAGE_SIZE (15) entries.
		request = new ActivityListRequest(collegeId, 0, PAGE_SIZE);
		request.fetch(this, this);
	}

	/** 从登陆界面回来，其他界面不用处理 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a return from login is handled: once logged in, user info is refreshed, and a user
		// without college info is sent to PerfectDataActivity.
		if (requestCode == LOGIN_REQUEST_CODE) {
			if (SessionManager.getInstance(this).isLoggedIn()) {
				UserInfoManager.refreshUserInfo(this, null);
				if (!UserInfoManager.hasCollegeInfo()) {
					// 进入完善资料界面
					startActivityForResult(new Intent(this,
							PerfectDataActivity.class),
							PERFECT_DATA_REQUEST_CODE);
				}
			}
		}
	}

	// =========================================================================================================
	// 处理UI事件
	// =========================================================================================================

	/** 点击每项启动内容详情界面 */
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// In the error state the only row is the message row, so there is no notice to open.
		if (this.adapter.isErrorState()) {
			return;
		}
		// The id comes from getItemId, which returns the adapter position, so it indexes notices
		// directly.
		CampusNoticeAndActivityObject object = this.adapter.getNotice((int) id);
		Intent intent;
		// An rtype of "1" opens the notice detail with the object itself. Any other value is
		// copied into a CampusActivityObject for the activity detail.
		if ("1".equals(object.rtype)) {            //通告
			intent = new Intent(this, MyCampusNoticeDetailActivity.class);
			intent.putExtra("data", object);
		} else {
			intent = new Intent(this, MyCampusActivityDetailActivity.class);
			CampusActivityObject data = new CampusActivityObject();
			data.activityid = object.activityid;
			data.activityname = object.activityname;
			// Parses and reformats with the same pattern to normalise the time text. If parsing
			// fails, the exception is printed and activitystart is left as it was.
			try {
				// 转换时间格式
				data.activitystart = DateFormatUtil.formatDate(DateFormatUtil
						.parseDate(object.activitystart,
								"yyyy-MM-dd HH:mm:ss").getTime(),
						"yyyy-MM-dd HH:mm:ss");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// 转换时间格式
				data.activityend = DateFormatUtil.formatDate(DateFormatUtil
						.parseDate(object.activityend,
								"yyyy-MM-dd HH:mm:ss").getTime(),
						"yyyy-MM-dd HH:mm:ss");
			} catch (Exception e) {
				e.printStackTrace();
			}
			data.status = object.activitystatus;
			intent.putExtra("data", data);
		}
		startActivity(intent);
	}

	// =========================================================================================================
	// 处理网络请求
	// =========================================================================================================

	/** 按BACK键退出当前界面 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		// Returns false even after finish(), so the key event is reported as not consumed.
		return false;
	}

	/** 点击“加载更多” */
	@Override
	public void onLoadMore() {
		DebugLogger.logInfo(TAG, "点击更多");
		// The page index acts as an offset equal to the number already loaded: with 15 entries
		// shown, the next request starts at 15.
		request.setPageIndex(notices.size());
		request.fetch(this, this);
	}

	/** 下拉刷新列表 */
	@Override
	public void onRefresh() {
		DebugLogger.logInfo(TAG, "下拉刷新");
		request.setPageIndex(0);
		request.fetch(this, this);
		// 更新刷新时间
		String dateFormat = getString(R.string.xlistview_header_refersh_date_format);
		// Shows the moment of this refresh in the header, formatted with the app's header date
		// pattern.
		listView.setRefreshTime(DateFormatUtil.formatDate(
				System.currentTimeMillis(), dateFormat));
	}

	/**
	 * 请求完成后更新列表数据和加载更多状态<br>
	 * 刷新、加载更多状态都会被停止<br>
	 * @param resultPage <br>
	 */
	@Override
	public void onResponseComplete(ResultPage resultPage) {
		// 取消等待界面
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// 停止刷新、加载更多
		listView.stopLoadMore();
		listView.stopRefresh();
		

		// Clears any earlier message first, so a successful reply does not keep an old error on
		// screen.
		adapter.setEmptyMessage(null);

		// A null page means the request failed, so the connection error text becomes the row
		// message.
		if (resultPage == null) {
			adapter.setEmptyMessage(getString(R.string.uc_connectError));
		} else if ("200".equals(resultPage.firstText)) {
			List<CampusNoticeAndActivityObject> notices = new ArrayList<CampusNoticeAndActivityObject>();

			// Every item in a successful reply is cast to the notice/activity model before it is
			// merged.
			for (ResponseData item : resultPage.items) {
				notices.add((CampusNoticeAndActivityObject) item);
			}
			//判断是不是第一页，如果是第一页，则清空原有数据
			if (request.pageIndex == 0) {
				// A reply for offset 0 replaces the list rather than appending to it. Because the
				// list was just cleared, the check below is true only when the first page itself
				// comes back empty, and then the connection error text is shown.
				this.notices.clear();
				if (this.notices.size() == 0 && notices.size() == 0) {
					adapter.setEmptyMessage(getString(R.string.uc_connectError));
				}
			}
			this.notices.addAll(notices);

			// resultPage.pageNo is compared with the number of entries loaded so far. For example,
			// with pageNo 20, 15 loaded leaves the footer normal, and the next 5 switch it to
			// no-more.
			if (this.notices.size() >= resultPage.pageNo) {
				listView.footer.setNoMoreState();
			} else {
				listView.footer.setNormalState();
			}
		}
		else {
			// Any other status shows the server's secondText. Without one the message stays null,
			// and an empty list shows no row.
			if(resultPage.secondText != null) {
				adapter.setEmptyMessage(resultPage.secondText);
			}
		}

		adapter.notifyDataSetChanged();
	}

	protected void onResume() {
		super.onResume();
		
		tracker.uploadAccessLog("1") ;
		
		// The publish button belongs to the tab screen and is static. Rebinding it on every resume
		// makes this screen handle its clicks while it is visible.
		if(MyCampusMainTabActivity.mTvPublishTop != null) {
			MyCampusMainTabActivity.mTvPublishTop.setOnClickListener(this);
		}
		
	}

	/** 点击发通告或发活动 */
	public void onClick(View view) {
		// Three outcomes: a logged-in user with college info gets the publish-type dialog, a
		// logged-in user without it goes to PerfectDataActivity, and everyone else goes to login.
		if (view.getId() == R.id.tvOpt2_uc_my_campus_main_tab) {
			if (SessionManager.getInstance(this).isLoggedIn()) {
				if (UserInfoManager.hasCollegeInfo()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setItems(R.array.uc_publish_type,
							new PublishDialogClickListener(this));
					builder.setNegativeButton(R.string.uc_btn_cancel, null);
					builder.create().show();
				} else {
					// 进入完善资料界面
					startActivityForResult(new Intent(this,
							PerfectDataActivity.class),
							PERFECT_DATA_REQUEST_CODE);
				}
			} else {
				// 跳转到登录界面
				startActivityForResult(SessionManager.getLoginIntent(),
						LOGIN_REQUEST_CODE);
			}
		}
	}

	// =========================================================================================================
	// 内部类
	// =========================================================================================================

	/**
	 * 通告活动列表适配器<br>
	 * 数据为空或者获取数据出错的时候显示一条提示信息<br>
	 */
	final class NoticeAdapter extends BaseAdapter {

		private ImageLoader imageLoader = ImageLoader.getInstance();
		/** 通告、活动列表的头像显示设置 */
		private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc().build();
		/** 没有数据提示信息,如果为null,则不显示提示 */
		private String emptyMessage;

		/** 获取指定位置数据，出错状态下返回null */
		public final CampusNoticeAndActivityObject getNotice(int position) {
			// Returns null while the message row is shown, because no notice backs that row.
			return isErrorState() ? null : notices.get(position);
		}

		/** 设置需要显示的提示信息 */
		public final void setEmptyMessage(String errorMessage) {
			this.emptyMessage = errorMessage;
		}

		/** 返回是否处于显示提示信息的状态<br> */
		private boolean isErrorState() {
			// A message is shown only when the list is empty; a message set while entries exist is
			// ignored.
			return notices.isEmpty() && emptyMessage != null;
		}

		/** 返回显示条目个数 */
		@Override
		public final int getCount() {
			// The message takes exactly one row.
			return isErrorState() ? 1 : notices.size();
		}

		/** 返回指定条目的通告 */
		@Override
		public final Object getItem(int position) {
			return getNotice(position);
		}

		/** 返回当前条目的id */
		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * 创建每个条目View对象
		 */
		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			View view;

			if (isErrorState()) {	
				//显示提示信息
				view = getLayoutInflater().inflate(R.layout.uc_response_error,
						null);
				TextView tvMsg = (TextView) view
						.findViewById(R.id.tvMsg_uc_response_error);
				tvMsg.setText(emptyMessage);
				// Leaving the message row without a tag lets getView recognise it and keep it from
				// being reused as an entry row.
				view.setTag(null);
			}
			else {
				ViewHolder holder;

				// A recycled view without a holder, such as an old message row, is replaced by a
				// freshly inflated entry layout.
				if (convertView == null || convertView.getTag() == null) {
					view = getLayoutInflater().inflate(
							R.layout.uc_campus_notice_listitem, null);
					holder = new ViewHolder();
					holder.avatar = (ImageView) view
							.findViewById(R.id.img_uc_campus_notice_listitem);
					holder.flagView = (ImageView) view
							.findViewById(R.id.imgFlag_uc_campus_notice_listitem);
					holder.titleView = (TextView) view
							.findViewById(R.id.tvTitle_uc_campus_notice_listitem);
					holder.labelPublisherView = (TextView) view
							.findViewById(R.id.tvLabelPublisherOrState_uc_campus_notice_listitem);
					holder.publisherView = (TextView) view
							.findViewById(R.id.tvPublisherOrState_uc_campus_notice_listitem);
					holder.labelTimeView = (TextView) view
							.findViewById(R.id.tvLabelTime_uc_campus_notice_listitem);
					holder.timeView = (TextView) view
							.findViewById(R.id.tvTime_uc_campus_notice_listitem);
					view.setTag(holder);
				}
				else {
					view = convertView;
					holder = (ViewHolder) convertView.getTag();
				}

				// 填充数据
				ImageView avatar = holder.avatar;
				CampusNoticeAndActivityObject object = getNotice(position);
				// Builds the head image URL from the entry's headimageurl; the loader caches the
				// image in memory and on disc.
				String headImageUrl = ImageUrlUtil.buildImageUrl(
						object.headimageurl, 1);
				imageLoader.displayImage(headImageUrl, avatar, displayOptions,
						new NoticeImageLoadingListener(this, object, avatar));

				holder.titleView.setText(object.activityname);
				holder.titleView.setCompoundDrawables(null, null, null, null);
				// A status of "2" puts the uc_top drawable to the right of the title. setBounds is
				// needed because setCompoundDrawables uses the drawable's existing bounds.
				if ("2".equals(getNotice(position).status)) {
					Drawable drawable = getResources().getDrawable(
							R.drawable.uc_top);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					holder.titleView.setCompoundDrawables(null, null, drawable,
							null);
				}
				else {
					holder.titleView.setCompoundDrawables(null, null, null,
							null);
				}

				// Notices show their publisher's userid and publish time. Activities show a
				// coloured state label and a date range.
				if ("1".equals(object.rtype)) {	            //通告
					holder.flagView
							.setImageResource(R.drawable.uc_notice_and_activity_notice_flag);
					holder.labelPublisherView.setText(R.string.uc_publisher);
					holder.publisherView.setTextColor(Color
							.parseColor("#555555"));
					holder.publisherView.setText(object.userid);
					holder.labelTimeView.setText(R.string.uc_publish_time);
					// Cuts the seconds from the time. If parsing fails, the raw server text is
					// shown.
					String timeStr = object.activitystart;
					try {
						// 转换时间格式
						timeStr = DateFormatUtil.formatDate(
								DateFormatUtil.parseDate(timeStr,
										"yyyy-MM-dd HH:mm:ss").getTime(),
								"yyyy-MM-dd HH:mm");
					} catch (Exception e) {
						e.printStackTrace();
					}
					holder.timeView.setText(timeStr);
				}
				else if ("2".equals(object.rtype)) {	   //活动
					holder.flagView
							.setImageResource(R.drawable.uc_notice_and_activity_activity_flag);
					holder.labelPublisherView.setText(R.string.uc_activity_state);
					TextView tv = holder.publisherView;
					// Each known activitystatus value maps to its own string resource and colour;
					// statuses 1 and 5 share grey, and 4 and 6 share orange.
					if ("1".equals(object.activitystatus)) {
						tv.setTextColor(Color.parseColor("#999999"));
						tv.setText(R.string.uc_activity_state_1);
					} else if ("2".equals(object.activitystatus)) {
						tv.setTextColor(Color.parseColor("#32A00C"));
						tv.setText(R.string.uc_activity_state_2);
					} else if ("4".equals(object.activitystatus)) {
						tv.setTextColor(Color.parseColor("#F77C45"));
						tv.setText(R.string.uc_activity_state_4);
					} else if ("5".equals(object.activitystatus)) {
						tv.setTextColor(Color.parseColor("#999999"));
						tv.setText(R.string.uc_activity_state_5);
					} else if ("6".equals(object.activitystatus)) {
						tv.setTextColor(Color.parseColor("#F77C45"));
						tv.setText(R.string.uc_activity_state_6);
					}
					holder.labelTimeView.setText(R.string.uc_activity_time);
					// Both ends are cut to yyyy-MM-dd. Either one falls back to its raw text if it
					// cannot be parsed.
					String startDateStr = object.activitystart;
					try {
						// 转换时间格式
						startDateStr = DateFormatUtil.formatDate(
								DateFormatUtil.parseDate(startDateStr,
										"yyyy-MM-dd HH:mm:ss").getTime(),
								"yyyy-MM-dd");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String endDateStr = object.activityend;
					try {
						// 转换时间格式
						endDateStr = DateFormatUtil.formatDate(
								DateFormatUtil.parseDate(endDateStr,
										"yyyy-MM-dd HH:mm:ss").getTime(),
								"yyyy-MM-dd");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The start text becomes part of the format string and the end text fills %s,
					// giving "start到end".
					holder.timeView.setText(String.format(startDateStr + "到%s",
							endDateStr));
				}
			}
			return view;
		}

		/** 重用类 */
		private final class ViewHolder {
			public ImageView avatar;
			public ImageView flagView;
			public TextView titleView;
			public TextView labelPublisherView;
			public TextView publisherView;
			public TextView labelTimeView;
			public TextView timeView;
		}
	}
}
