/*
 * Drives a two-tab driving-license screen: a my-licenses tab that lists the user's saved licenses
 * from the server and lets them be reordered by dragging, and a simple-query tab that checks an
 * archive number plus license digits. The fragment sends the requests and holds shared state,
 * while the listener classes receive the responses and write back into its package-private fields:
 * the list, the adapter, the layouts and the entered numbers. PageTrackingState.simpleSelected
 * decides which tab updateTabView shows, and ViolationMainActivity.IsRefreshPage2 decides whether
 * showing the first tab refetches the list.
 */
package com.cmcc.wificity.violation.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.MainActivityListener;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.activity.LicenseManagerActivity;
import com.cmcc.wificity.violation.rank.RankPagerAdapter;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class LicenseQueryFragment extends ProgressFragment implements
		View.OnClickListener {

	/**
	 * Sent as the type parameter of list requests and of the sort request in SortDropListener;
	 * every path shown here sets it to "2".
	 */
	String queryType = "2";
	/**
	 * activity and context both receive the same Activity from k() in a(View, Bundle); the
	 * listeners use activity for intents and toasts and context for loading the refresh animation.
	 */
	Activity activity;
	private ViolationTitleNew titleBar;
	private View rootView;
	/**
	 * simpleLayout and myLayout are toggled as a pair: each tab switch shows one and hides the
	 * other, in updateTabView or RadioCheckListener.
	 */
	View simpleLayout;
	View myLayout;
	private RankPagerAdapter rankTabs;
	private ArrayList<View> tabViews;
	MainActivityListener tabListener;
	Activity context;

	private EditText archiveNoInput;
	private EditText licenseNoInput;
	private Button submitButton;

	/**
	 * Overwritten from the input fields on each submit click, before validation;
	 * QueryWebLoadListener and ContinueQueryClickListener read them after the server replies.
	 */
	String archiveNo;
	String licenseNo;

	/**
	 * listView, refreshIcon and emptyText are package-private so LicenseWebLoadListener can swap
	 * the adapter, spin the refresh icon and toggle the empty-state text.
	 */
	DragSortListView listView;
	ImageView refreshIcon;
	TextView emptyText;
	private Button simpleSearchButton;
	private Button managerButton;
	/**
	 * Fetched by updateTabView when the first tab is shown while IsRefreshPage2 is set.
	 */
	private String licenseListUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getWzList";
	/**
	 * Fetched instead when the user taps the simple-search button or the refresh icon.
	 */
	private String violationUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getViolationInfoInTime";
	/**
	 * Backing list of infoAdapter once LicenseWebLoadListener sets both; SortDropListener reads
	 * its order after a drag, so it must be the same list the adapter edits.
	 */
	public List<BasicInfoBean> basicInfoList;
	BasicInfoAdapter infoAdapter;
	/**
	 * Index 0 labels the left radio button and myLayout, index 1 the right button and
	 * simpleLayout.
	 */
	private String[] tabTitles = { "我的驾证", "简易查询" };
	/**
	 * Set on the first switch to the simple tab, so the status request in RadioCheckListener runs
	 * once per fragment instance, even if it fails.
	 */
	boolean rankLoaded = false;

	@Override
	public View a(LayoutInflater inflater) {
		return inflater.inflate(R.layout.violation_fragment_license_main, null);
	}

	/**
	 * Does not redraw the tabs itself; it only resets the flag that updateTabView reads, and only
	 * when a login is stored.
	 */
	@Override
	public void a(int requestCode, int resultCode, Intent data) {
		super.a(requestCode, resultCode, data);
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			PageTrackingState.simpleSelected = false;// 已经登录完成状态返回时候，设置在我的页面状态
		}
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}

	/**
	 * Looks up and wires the views once the layout exists; the listeners depend on these fields
	 * being set before any click or response arrives.
	 */
	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		context = k();
		activity = k();
		rootView = view;
		titleBar = (ViolationTitleNew) rootView
				.findViewById(R.id.violation_title);
		titleBar.setTopButtonVisable(View.VISIBLE);
		titleBar.setTopTexts(tabTitles[0], tabTitles[1]);
		// Tab switches go to RadioCheckListener, which chooses between updateTabView, the login
		// screen and the one-time status request.
		titleBar.setRadioGroupListener(new RadioCheckListener(this));

		simpleLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_simple_license);
		myLayout = (LinearLayout) rootView.findViewById(R.id.layout_my_license);

		tabViews = new ArrayList<View>();
		tabViews.add(myLayout);
		tabViews.add(simpleLayout);
		rankTabs = new RankPagerAdapter(tabViews, tabTitles);

		archiveNoInput = (EditText) rootView.findViewById(R.id.dabh);
		licenseNoInput = (EditText) rootView.findViewById(R.id.jszh);
		submitButton = (Button) rootView.findViewById(R.id.simple_submit);
		submitButton.setOnClickListener(this);

		listView = (DragSortListView) rootView.findViewById(R.id.listview);
		// dropListener is a field initializer, so it already exists when this line runs.
		listView.setDropListener(dropListener);

		emptyText = (TextView) rootView.findViewById(R.id.layout_nodata);

		simpleSearchButton = (Button) rootView
				.findViewById(R.id.violation_simple_search);
		managerButton = (Button) rootView.findViewById(R.id.violation_manager);
		refreshIcon = (ImageView) rootView
				.findViewById(R.id.violation_btn_refresh_anim);
		refreshIcon.setOnClickListener(this);
		managerButton.setOnClickListener(this);
		simpleSearchButton.setOnClickListener(this);
		NewAdvertLoopView advertView = (NewAdvertLoopView) rootView.findViewById(R.id.ad_view_loop);
		advertView.loadAdvert("ADLAP50000000000001066119", 100);
	}

	public void setTabListener(MainActivityListener tabListener) {
		this.tabListener = tabListener;
	}

	/**
	 * Applies PageTrackingState.simpleSelected to the screen: false shows the first tab, checks
	 * the left button and reports the page view; true does the same for the simple tab. Only the
	 * first-tab branch can fetch data.
	 */
	public void updateTabView() {
		if (!PageTrackingState.simpleSelected) {
			// 跟新统计
			simpleLayout.setVisibility(View.GONE);
			myLayout.setVisibility(View.VISIBLE);
			titleBar.getRightButton().setChecked(false);
			titleBar.getLeftButton().setChecked(true);
			LocalPageCountUtil.sendLocalPage(activity, PageCodes.licensePage,
					LocalPageCountUtil.getUrlData(
							"com.cmcc.wificity.violation.fragment.ViolationLicenseFragment", "", "我的驾证"));

			// The list is refetched only while this flag is set. LicenseWebLoadListener clears it
			// after a parsed reply, so a later return to the tab does not reload; an error or
			// cancel leaves it set.
			if (ViolationMainActivity.IsRefreshPage2) {
				queryType = "2";
				requestList(licenseListUrl);
			}
		} else {
			myLayout.setVisibility(View.GONE);
			simpleLayout.setVisibility(View.VISIBLE);
			titleBar.getRightButton().setChecked(true);
			titleBar.getLeftButton().setChecked(false);
			LocalPageCountUtil.sendLocalPage(activity,
					PageCodes.licensePage, LocalPageCountUtil
							.getUrlData("com.cmcc.wificity.violation.fragment.ViolationLicenseFragment", "", "驾证查询"));
		}
	}

	/**
	 * Posts userId, or an empty string when none is stored, and queryType as a UTF-8 form body.
	 * LicenseWebLoadListener handles progress, the refresh animation and filling the list; if the
	 * encoding were rejected, the request would not start.
	 */
	private void requestList(String url) {
		List param = new ArrayList();
		param.add(new BasicNameValuePair("userId", PreferenceUtils.getInstance()
				.getSettingStr("user_userId", "")));
		param.add(new BasicNameValuePair("type", queryType));
		ViolationListManager requestTask = new ViolationListManager(activity, url);
		requestTask.setManagerListener(new LicenseWebLoadListener(this));
		try {
			requestTask.startManager(new UrlEncodedFormEntity(param, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by LicenseStatusListener when the status check returns "2". It does nothing while
	 * AppUtils.pluginDisabled is set; otherwise it registers ProxyLoadListener on the shared
	 * PluginManager before starting the plugin, so the listener is in place for the load
	 * callbacks.
	 */
	protected void launchViolateQuery() {
		if (!AppUtils.pluginDisabled) {
			PluginManager.getInstance().setLoadListener(new ProxyLoadListener(this));
			PluginManager plugin = PluginManager.getInstance();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("name", "交通违章查询");
			intent.putExtra("extra.class",
					"com.cmcc.wificity.police.home.violate.ViolateMainActivity");
			plugin.startPlugin("app_AP500000000000011093", intent);
		}

	}

	/**
	 * Renders one BasicInfoBean per row of the my-licenses list; its click listeners receive the
	 * adapter itself and reach the fragment through the fragment field.
	 */
	final class BasicInfoAdapter extends ArrayAdapter<BasicInfoBean> {
		/** The fragment this belongs to, as its listeners reach it. */
		final LicenseQueryFragment fragment = LicenseQueryFragment.this;
		private LayoutInflater inflater;
		ArrayList<BasicInfoBean> items;

		/**
		 * objects must be an ArrayList, or the cast into items throws ClassCastException.
		 * ArrayAdapter keeps this same list, so remove and insert in SortDropListener reorder it
		 * in place.
		 */
		public BasicInfoAdapter(Context context, List<BasicInfoBean> objects) {
			super(context, 0, objects);
			items = (ArrayList) objects;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Each call inflates a fresh row and fills every view from the bean at position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BasicInfoBean bean = getItem(position);
			ViewHolder holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.violation_basicinfo_list_item, null);
			holder.plateText = (TextView) convertView
					.findViewById(R.id.violation_item_text1);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.violation_item_text2);
			holder.scoreTitle = (TextView) convertView
					.findViewById(R.id.violation_item_text2_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.violation_item_text3);
			holder.flagView = (TextView) convertView
					.findViewById(R.id.violation_item_flag);
			holder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_image);
			holder.searchButton = (Button) convertView
					.findViewById(R.id.violation_item_btn_search);
			convertView.setTag(holder);
			// An IsOrder of "1" shows the flag; any other value, including null, hides it.
			if ("1".equals(bean.getIsOrder())) {
				holder.flagView.setVisibility(View.VISIBLE);
			} else {
				holder.flagView.setVisibility(View.GONE);
			}
			holder.flagView.setOnClickListener(new BookFlagClickListener(this));
			holder.imageLayout.setOnClickListener(new LicenseAddClickListener(
					this, bean));

			ViewGroup.LayoutParams params = holder.imageLayout.getLayoutParams();
			// The image area is fixed at 130 dip, converted to pixels by DisplayUtils.
			params.width = DisplayUtils.dipToPixel(130);
			holder.imageLayout.setLayoutParams(params);
			// STATUS "1" renders the bound label with the pressed icon in #dc603e; any other value
			// renders the unbound label in grey. STATUS must not be null, since equals is called
			// on it.
			if (bean.getSTATUS().equals("1")) {
				holder.flagView.setText("已绑定");
				Drawable drawableLeft = LicenseQueryFragment.this.l().getDrawable(
						R.drawable.violation_icon_clip19_pressed);
				// setCompoundDrawables needs drawables whose bounds are already set, so the bounds
				// are first set to the drawable's minimum size.
				drawableLeft.setBounds(0, 0,
						drawableLeft.getMinimumWidth(),
						drawableLeft.getMinimumHeight());
				holder.flagView.setCompoundDrawables(drawableLeft, null, null,
						null);
				holder.flagView.setTextColor(Color.parseColor("#dc603e"));
			} else {
				holder.flagView.setText("未绑定");
				Drawable drawableLeft = LicenseQueryFragment.this.l().getDrawable(
						R.drawable.violation_icon_clip19_normal);
				drawableLeft.setBounds(0, 0,
						drawableLeft.getMinimumWidth(),
						drawableLeft.getMinimumHeight());
				holder.flagView.setCompoundDrawables(drawableLeft, null, null,
						null);
				holder.flagView.setTextColor(Color.parseColor("#FF8C8C8C"));
			}

			String name = bean.getANOTHERNAME();
			// The literal string "null" counts as an empty alias, so a bean whose alias came back
			// as "null" shows its plate number instead.
			if (TextUtils.isEmpty(name) || "null".equals(name)) {
				holder.plateText.setText(bean.getPLATENUMBER());
			} else {
				holder.plateText.setText(bean.getANOTHERNAME());
			}
			// For COUNTS "6" the score view shows "6分" next to the title; for "0" the score view
			// is hidden and the title alone reads "记分：0分".
			if (!"0".equals(bean.getCOUNTS())) {
				holder.scoreView.setText(bean.getCOUNTS() + "分");
				holder.scoreTitle.setText("记分：");
				holder.scoreTitle.setVisibility(View.VISIBLE);
			} else {
				holder.scoreView.setVisibility(View.GONE);
				holder.scoreTitle.setVisibility(View.VISIBLE);
				holder.scoreTitle.setText("记分：0分");
			}
			holder.dateView.setText(bean.getQUERYTIME());
			// The details listener gets the row position rather than the bean, so it depends on
			// the adapter order at click time.
			holder.searchButton
					.setOnClickListener(new LicenseDetailsClickListener(this,
							position));

			return convertView;
		}

		/**
		 * Holds one row's views while getView fills them, and is stored as that row's tag.
		 */
		final class ViewHolder {
			TextView plateText;
			TextView scoreView;
			TextView scoreTitle;
			TextView dateView;
			TextView flagView;
			LinearLayout imageLayout;
			Button searchButton;
		}
	}

	/**
	 * Routes clicks by view identity: the submit button, the manager button, and the simple-search
	 * button or refresh icon.
	 */
	@Override
	public void onClick(View view) {
		if (view == submitButton) {
			// Stored in fields before validation because the response listeners read them after
			// the request returns.
			archiveNo = archiveNoInput.getText().toString();
			licenseNo = licenseNoInput.getText().toString();
			if (archiveNo != null && !"".equals(archiveNo)) {
				// A true result from StringFilter counts as forbidden characters and stops the
				// query with a toast.
				if (StringUtil.StringFilter(archiveNo)) {
					NewToast.makeText(activity, "不能有特殊字符",
							3000).show();
				} else {
					// The archive number must be exactly 12 characters; an 11-character entry, for
					// example, shows the error toast and returns.
					if (archiveNo.length() != 12) {
						NewToast.makeText(activity, "您输入的档案编号有误",
								3000).show();
						return;
					}
					if (licenseNo == null || "".equals(licenseNo)) {
						NewToast.makeText(activity, "请输入驾驶证号后2位",
								3000).show();
					} else {
						if (StringUtil.StringFilter(licenseNo)) {
							NewToast.makeText(activity, "不能有特殊字符",
									3000).show();
						} else {
							// At least two characters of the license number are required: "7" is
							// rejected, while "73" or longer passes.
							if (licenseNo.length() < 2) {
								NewToast.makeText(activity, "您输入的驾驶证号有误",
										3000).show();
							} else {
								// The upper-cased archive number is encrypted with DesBase64Tool
								// before it goes into the query, while the license digits are
								// appended upper-cased but unencrypted. QueryWebLoadListener
								// decides from the reply whether to open the details or ask for
								// confirmation.
								String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getWeiZhangList_des&dabh="
										+ DesBase64Tool.encryptWithKey(archiveNo
												.toUpperCase(), Base64.key)
										+ "&sfyz=" + licenseNo.toUpperCase();
								ViolationStatusManager requestTask = new ViolationStatusManager(
										activity, url);
								requestTask
										.setManagerListener(new QueryWebLoadListener(
												this));
								requestTask.startManager();
							}
						}
					}
				}
			} else {
				NewToast.makeText(activity, "请输入档案编号", 3000)
						.show();
			}

		} else if (view == managerButton) {
			Intent intent = new Intent(activity, LicenseManagerActivity.class);
			a(intent, 1505);
		} else if (view == simpleSearchButton || view == refreshIcon) { // 更新
			LocalPageCountUtil.sendLocalPage(activity,
					PageCodes.licensePage, LocalPageCountUtil
							.getUrlData("com.cmcc.wificity.violation.fragment.ViolationLicenseFragment", "", "我的驾证"));
			// Both buttons refetch the my-licenses list, but from violationUrl rather than the
			// licenseListUrl that updateTabView uses.
			queryType = "2";
			requestList(violationUrl);
		}
	}

	/**
	 * Built with the fragment so a drop can reorder infoAdapter and send the new order; it exists
	 * before a(View, Bundle) attaches it to listView.
	 */
	private DragSortListView.DropListener dropListener = new SortDropListener(this);

}
