/*
 * Shows the job-recruitment screen: a WebView loads a search page for the chosen area, and an
 * XListView backed by JobListAdapter lists jobs held in the static jobList. onCreate wires up the
 * title bar, WebView, search box, type radio group and list. It then restores cached filter values
 * and cached results into jobList. handleSearchResult takes a raw search response, parses it with
 * jobSearchRequest, then replaces or appends to jobList depending on loadingMore, updates the
 * count banner and empty hint, and toggles pull-to-load. A city returned to onActivityResult with
 * request code 1 reloads the WebView for the new area id and resets paging state.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.PostInfoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.PostListLoader;
import com.obvalin.universitycommunity.util.AccessLogReporter;
import com.obvalin.universitycommunity.util.CacheUtil;
import com.obvalin.universitycommunity.util.DateFormatUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitMentActivity extends UcActivity {
	/**
	 * 列表
	 */
	XListView listView;
	/**
	 * 列表适配器
	 */
	JobListAdapter adapter;
	/**
	 * Total number of matches reported by the last successful search; it is compared with
	 * adapter.getCount() to set pull-to-load, and it is zeroed when the area changes.
	 */
	int totalCount = 0;
	/**
	 * 列表为空的提示控件
	 */
	TextView emptyView;
	/**
	 * 职位列表
	 */
	private static final ArrayList<ResponseData> jobList = new ArrayList<ResponseData>();
	/**
	 * 计数
	 */
	TextView countView;

	/**
	 * 地区Id
	 */
	String areaId = "";
	/**
	 * 地区名字
	 */
	String areaName = "地区";
	/**
	 * 搜索关键字
	 */
	String keyword = "";
	/**
	 * 过滤种类
	 */
	private String workType = "1";
	/**
	 * 搜索类型
	 */
	RadioGroup typeGroup;
	/**
	 * Resource id of the radio button to check; -1 makes RadioGroup.check clear the selection. The
	 * value derived from the restored workType is assigned near the end of onCreate.
	 */
	int checkedTypeId = -1;
	/**
	 * 搜索框
	 */
	EditText searchInput;
	/**
	 * 地区标题
	 */
	private TextView provinceView;

	/**
	 * 职位搜索请求
	 */
	PostListLoader jobSearchRequest = null;

	/**
	 * 是否首次进入
	 */
	private boolean firstLoad = true;

	/**
	 * Created lazily by showProgress and closed by handleSearchResult and onDestroy.
	 */
	ProgressDialog progressDialog;
	/**
	 * Obtained in onCreate and used again in onResume, which relies on onCreate having set it.
	 */
	private AccessLogReporter reporter;
	/**
	 * Shows the area-filtered search page and receives the javascript: calls from touchLeft and
	 * touchRight as well as back navigation.
	 */
	WebView webView;
	/**
	 * 标题栏红点
	 */
	private ImageView redDot;
	/**
	 * 页面加载失败的提示控件
	 */
	TextView badUrlView;
	/**
	 * True while the pending request loads the next page; handleSearchResult then appends results
	 * and stops the load-more footer instead of replacing the list and stopping the refresh.
	 */
	boolean loadingMore = false;
	/**
	 * Title-bar option view whose background shows the user's avatar through updateHead.
	 */
	private View headView;

	/**
	 * 过滤种类取值，按单选按钮顺序
	 */
	String[] workTypeValues = { "0", "1", "2", "3" };

	/**
	 * 处理职位搜索结果
	 */
	static void handleSearchResult(RecruitMentActivity activity, String response) {
		// Must run first, because jobSearchRequest.response and totalCount read below hold the
		// result of this parse.
		activity.jobSearchRequest.parseResponse(response);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ResultPage result = activity.jobSearchRequest.response;
		// Stops whichever spinner the request started, so the list leaves its loading state even
		// when the request failed.
		if (activity.loadingMore) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
		// Hidden up front and shown again only when a first page is empty.
		activity.emptyView.setVisibility(View.GONE);
		if (result != null) {
			// Code "200" counts as success. Any other non-null code shows its secondText in a
			// toast. A null result or a null code falls through to the generic connection-error
			// toast.
			if (result.code != null && result.code.equals("200")) {
				activity.totalCount = activity.jobSearchRequest.totalCount;
				if (activity.totalCount > 0) {
					if (!activity.loadingMore) {
						// Only first pages with results are written to the cache, both the
						// response and the request JSON that produced it.
						CacheUtil.saveCache(activity, "", response);
						CacheUtil.saveCache(activity, "", activity.jobSearchRequest.requestJson);
						activity.countView.setText(activity.getString(
								R.string.uc_search_job_count,
								Integer.valueOf(activity.totalCount)));
						activity.countView.setVisibility(View.VISIBLE);
						// 计数提示上移并淡出
						AnimationSet set = new AnimationSet(true);
						set.setInterpolator(new AccelerateDecelerateInterpolator());
						TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, -5.0F, -50.0F);
						translate.setDuration(2000L);
						set.addAnimation(translate);
						AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
						alpha.setDuration(3000L);
						set.addAnimation(alpha);
						set.setFillAfter(true);
						activity.countView.startAnimation(set);
					}
				} else if (!activity.loadingMore) {
					activity.emptyView.setVisibility(View.VISIBLE);
				}
				// Load-more appends the page to jobList; a fresh search replaces the list and
				// stamps the refresh time.
				if (activity.loadingMore) {
					activity.adapter.appendItems(result.items);
				} else {
					activity.listView.setRefreshTime(DateFormatUtil.formatDate(
							System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
					activity.adapter.replaceItems(result.items);
				}
				// Pull-to-load is turned on only when the adapter already holds totalCount items.
				// For example, 20 shown of a total of 20 turns it on, while 10 shown of 20 turns
				// it off.
				if (activity.totalCount == activity.adapter.getCount()) {
					activity.listView.setPullLoadEnable(true);
					return;
				}
				activity.listView.setPullLoadEnable(false);
				return;
			}
			if (result.code != null) {
				Toast.makeText(activity, result.secondText, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示等待框
	 */
	static void showProgress(RecruitMentActivity activity, String title, String message) {
		// Keeps one dialog per activity. The first call creates it so that it can be cancelled by
		// the back key but not by an outside touch; later calls only change the message and show
		// it again.
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity, null, message);
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(false);
		} else {
			activity.progressDialog.setTitle(null);
			activity.progressDialog.setMessage(message);
			activity.progressDialog.show();
		}
	}

	/**
	 * Every URL, including the javascript: calls from touchLeft and touchRight, goes through here
	 * and is printed to the console before loading.
	 */
	final void loadUrl(String url) {
		System.out.println(url);
		webView.loadUrl(url);
	}

	/**
	 * 读取搜索框中的关键字
	 */
	static String getKeyword(RecruitMentActivity activity) {
		// Trims surrounding whitespace and stores the result in keyword as well as returning it;
		// with no search box, keyword becomes empty.
		String result;
		if (activity.searchInput == null) {
			activity.keyword = "";
			result = activity.keyword;
		} else {
			activity.keyword = activity.searchInput.getText().toString().trim();
			result = activity.keyword;
		}
		return result;
	}

	static void resetTotalCount(RecruitMentActivity activity, int count) {
		activity.totalCount = 0;
	}

	/**
	 * 当前选中的过滤种类
	 */
	static String getWorkType(RecruitMentActivity activity) {
		// Maps the checked button to workTypeValues by position: button 2 gives "2" and button 3
		// gives "3". Button 1, no selection or a missing group all give "1".
		if (activity.typeGroup != null) {
			switch (activity.typeGroup.getCheckedRadioButtonId()) {
			case R.id.rbType1_uc_recruitment:
				return activity.workTypeValues[1];
			case R.id.rbType2_uc_recruitment:
				return activity.workTypeValues[2];
			case R.id.rbType3_uc_recruitment:
				return activity.workTypeValues[3];
			default:
				break;
			}
		}
		return activity.workTypeValues[1];
	}

	public void back() {
		String originalUrl = webView.getOriginalUrl();
		System.out.println("" + originalUrl);
		if (webView.canGoBack()) {
			System.out.println("" + webView.getUrl());
			if (!webView.getUrl().contains("")) {
				webView.goBack();
				return;
			}
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_recruitment);

		// 初始化标题
		ImageView titleDot = (ImageView) findViewById(R.id.imReddot_uc_commontitle);
		redDot = titleDot;
		((TextView) findViewById(R.id.tvTitle_uc_commontitle))
				.setText(R.string.uc_tab02);
		ImageView backView = (ImageView) findViewById(R.id.imgBack_uc_commontitle);
		backView.setOnClickListener(new BackClickListener(this));

		provinceView = (TextView) findViewById(R.id.tvProvince_uc_commontitle);
		provinceView.setText(areaName);
		provinceView.setOnClickListener(new ChangeAddressClickListener(this));
		headView = findViewById(R.id.tvOpt1_uc_commontitle);
		findViewById(R.id.tvOpt2_uc_commontitle).setVisibility(View.GONE);
		updateHead(this);

		webView = (WebView) findViewById(R.id.webView_uc_recruitment);

		badUrlView = (TextView) findViewById(R.id.tvBadUrl_uc_recruitment);
		badUrlView.setText(Html.fromHtml(""));
		badUrlView.setOnClickListener(new ReloadClickListener(this));
		badUrlView.setVisibility(View.GONE);
		// JavaScript must stay enabled for the javascript: URLs sent by touchLeft and touchRight
		// to run.
		webView.setWebViewClient(new RecruitWebViewClient(this));
		WebSettings wbSettings = webView.getSettings();
		wbSettings.setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		// Built from the areaId held at this point; the cached areaId is read further down, and
		// only onActivityResult reloads the page with a changed area.
		String url = String.format(
				"http://jobs.example/search/appjob?WorkLocationCode=%s",
				areaId);
		loadUrl(url);
		webView.setFocusable(true);
		webView.requestFocus();

		countView = (TextView) findViewById(R.id.tvListCount_uc_recruitment);
		emptyView = (TextView) findViewById(R.id.tvEmptyList_uc_recruitment);
		searchInput = (EditText) findViewById(R.id.etSearch_uc_recruitment);
		searchInput.setText(keyword);

		typeGroup = (RadioGroup) findViewById(R.id.rgType_uc_recruitment);
		// Checks the id held in checkedTypeId at this point; the id derived from the cached
		// workType is assigned later in onCreate.
		typeGroup.check(checkedTypeId);

		// The three type buttons share typeClickListener, matching the three cases in getWorkType.
		findViewById(R.id.rbType1_uc_recruitment).setOnClickListener(
				typeClickListener);
		findViewById(R.id.rbType2_uc_recruitment).setOnClickListener(
				typeClickListener);
		findViewById(R.id.rbType3_uc_recruitment).setOnClickListener(
				typeClickListener);

		ImageButton searchButton = (ImageButton) findViewById(R.id.btnSearch_uc_recruitment);
		searchButton.setOnClickListener(new RetryClickListener(this));

		listView = (XListView) findViewById(R.id.listView_uc_recruitment);

		adapter = new JobListAdapter(this);
		listView.setAdapter(adapter);
		// When totalCount and the list size are both 0, as with an empty jobList, the counts match
		// and pull-to-load starts enabled.
		if (totalCount == adapter.getCount()) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
		if (!firstLoad && totalCount == 0 && !loadingMore) {
			emptyView.setVisibility(View.VISIBLE);
		}

		firstLoad = false;
		listView.setXListViewListener(new ListLoadListener(this));
		// Removes the XListView's built-in pager header from this screen.
		listView.removeHeaderView(listView.headerViewPager);
		listView.setOnItemClickListener(new RecruitItemClickListener(this));

		reporter = AccessLogReporter.getInstance(this);
		// Sends access-log code "5"; onResume sends the same code, so a fresh start logs it once
		// here and once there.
		reporter.uploadAccessLog("5");

		// Created before the parseResponse call below, which fills its response from the cached
		// string.
		jobSearchRequest = new PostListLoader(connectCallback);
		String cache = CacheUtil.getCache(this, "");
		String filterData = CacheUtil.getCache(this, "");
		// Restores the search filters from the cached request JSON. Keys missing from it leave the
		// field defaults, and malformed JSON is printed and otherwise ignored.
		if (!TextUtils.isEmpty(filterData)) {
			try {
				JSONObject obj = new JSONObject(filterData);
				if (obj.has("postKeyWord")) {
					keyword = obj.getString("postKeyWord");
				}
				if (obj.has("areaId")) {
					areaId = obj.getString("areaId");
				}
				if (obj.has("workType")) {
					workType = obj.getString("workType");
				}
				if (obj.has("areaName")) {
					areaName = obj.getString("areaName");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// A workType of "1" to "3" picks the matching radio button; another number such as "0"
		// leaves checkedTypeId as it was.
		switch (Integer.valueOf(workType)) {
		case 1:
			checkedTypeId = R.id.rbType1_uc_recruitment;
			break;
		case 2:
			checkedTypeId = R.id.rbType2_uc_recruitment;
			break;
		case 3:
			checkedTypeId = R.id.rbType3_uc_recruitment;
			break;
		}
		// Parses the cached response; if it yields items, they replace the shared jobList so the
		// list holds the last saved results.
		jobSearchRequest.parseResponse(cache);
		if (jobSearchRequest != null && jobSearchRequest.response != null
				&& jobSearchRequest.response.items != null) {
			jobList.clear();
			jobList.addAll(jobSearchRequest.response.items);
		}
	}

	@Override
	public void onDestroy() {
		// Closes a showing dialog before the activity is torn down.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 将地址弹出框应答结果返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// Only an OK result for request code 1 carries the chosen city, in the "city" extra.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				AddressInfoObject info = (AddressInfoObject) data
						.getSerializableExtra("city");
				if (info != null) {
					areaName = info.shortName;
					provinceView.setText(areaName);
					// The label changes even when the id is empty, but the page reload and the
					// paging reset require a non-empty id.
					String areaId_ = info.areaId;
					if (!TextUtils.isEmpty(areaId_)) {
						areaId = areaId_;
						// 加载url
						String url = String
								.format("http://jobs.example/search/appjob?WorkLocationCode=%s",
										areaId);
						loadUrl(url);
						// Resets paging state so the next search result is handled as a fresh
						// first page.
						loadingMore = false;
						totalCount = 0;
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With WebView history, the key is consumed by returning true. Without history the
		// activity finishes and false lets the default handling run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				System.out.println(""
						+ webView.getUrl());
				if (webView.getUrl().contains("")) {
					finish();
				} else {
					webView.goBack();
				}
				return true;
			}
			finish();
		}
		return false;
	}

	/**
	 * 查询响应
	 */
	private UcConnect.ResponseCallback connectCallback = new RecruitMentCallback(
			this);

	/**
	 * 搜索分类点击事件
	 */
	private View.OnClickListener typeClickListener = new RecruitTabClickListener(this);

	/**
	 * 职位列表适配器
	 */
	final class JobListAdapter extends BaseAdapter {

		/**
		 * 上下文
		 */
		private Context context;

		/**
		 * 列表项控件
		 */
		final class ViewHolder {
			TextView nameView;
			TextView addressNameView;
			TextView timeView;
			TextView addressView;
		}

		/**
		 * 设置上下文
		 * 
		 * @param context
		 */
		public JobListAdapter(Context context) {
			super();
			this.context = context;
		}

		/**
		 * 根据position查找节点
		 * 
		 * @param position
		 *            数组索引
		 * @return 节点
		 */
		private ResponseData getItemAt(int position) {
			// Reads from the static jobList, so every adapter instance sees the same items.
			return jobList.get(position);
		}

		/**
		 * 添加节点
		 * 
		 * @param contributions
		 *            待添加的节点列表
		 */
		public final void appendItems(ArrayList<ResponseData> contributions) {
			// Appends a load-more page and notifies the list so it redraws.
			jobList.addAll(contributions);
			notifyDataSetChanged();
		}

		/**
		 * 替换节点
		 * 
		 * @param contributions
		 *            替换后节点列表
		 */
		public final void replaceItems(ArrayList<ResponseData> contributions) {
			// Clearing and refilling keeps the same list object that getCount and getItemAt read.
			jobList.clear();
			jobList.addAll(contributions);
			notifyDataSetChanged();
		}

		/**
		 * 返回列表数量
		 */
		public final int getCount() {
			return jobList.size();
		}

		/**
		 * 列表中根据索引返回相应节点
		 */
		public final Object getItem(int position) {
			return getItemAt(position);
		}

		/**
		 * 返回索引
		 */
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * 返回列表项
		 */
		public final View getView(int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder = null;
			// 如果convertView为空
			if (convertView == null) {
				// A row is inflated and its four TextViews are stored in a ViewHolder tag only
				// when no recycled view is passed in; recycled rows reuse the holder from their
				// tag.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.uc_recruitment_listitem, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tvName_uc_recruitment_listitem);
				holder.addressNameView = (TextView) convertView
						.findViewById(R.id.tvAddrName_uc_recruitment_listitem);

				holder.timeView = (TextView) convertView
						.findViewById(R.id.tvTime_uc_recruitment_listitem);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.tvAddress_uc_recruitment_listitem);
				convertView
						.setBackgroundResource(R.drawable.uc_simple_list_item_2_selector);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Items must be PostInfoObject instances. The address TextView shows entName, while
			// the address-name TextView shows locationName.
			PostInfoObject job = (PostInfoObject) getItemAt(position);
			holder.nameView.setText(job.jobName);
			holder.timeView.setText(job.lastestUpdateTime);
			holder.addressNameView.setText(job.locationName);
			holder.addressView.setText(job.entName);
			return convertView;
		}
	}

	/**
	 * 上报访问日志
	 */
	@Override
	public void onResume() {
		// Sends the same access log as onCreate each time the screen returns to the front.
		reporter.uploadAccessLog("5");
		super.onResume();
	}

	/**
	 * 公告信息显示
	 */
	public void showMessageState() {
		// The red dot mirrors the shared UserInfoManager.isUpdated flag, so call this again after
		// that flag changes.
		if (redDot != null) {
			if (UserInfoManager.isUpdated) {
				redDot.setVisibility(View.VISIBLE);
			} else {
				redDot.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Calls the loaded page's touchLeft JavaScript function; touchRight does the same for
	 * touchRight.
	 */
	public void touchLeft() {
		loadUrl("javascript:touchLeft();");
	}

	public void touchRight() {
		loadUrl("javascript:touchRight();");
	}

	/**
	 * 更新标题栏头像
	 */
	public void updateHead(Context context) {
		// Skipped until onCreate has set headView; with no stored user, an empty URL is passed to
		// ImageHelper.
		if (headView != null) {
			UserInfoObject user = UserInfoManager.getUserInfo(context);
			String headUrl = user != null ? user.headImageUrl : "";
			ImageHelper.loadBackground(this, headView, headUrl);
		}
	}
}
