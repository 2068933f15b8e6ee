/*
 * Shows a swipeable violation-detail screen with one CarListDetailsHost page per car, for the cars
 * passed in the starting intent. If the "is_first_fk_vio" preference is false, onCreate only shows
 * a full-screen guide dialog and does not call loadIntentData. Otherwise loadIntentData reads the
 * intent and initViews builds the pager. The back key always goes through showLoginPrompt. When
 * the login screen returns, onActivityResult either saves the first car (keepViolation) or
 * validates it (checkDataCorrect). Both build form entities from carList.get(0) and post them
 * through ViolationStatusManager, whose listeners receive the reply.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 车辆违章信息列表详情页面
 * 
 */
public class CarListDetailsActivity extends ViolationBaseActivity {

	/**
	 * Cars from the intent extra "list". If it is null or empty, the activity finishes before
	 * initViews, so the rest of the class can assume at least one element. Saving and validation
	 * always read index 0.
	 */
	ArrayList<BasicInfoBean> carList;

	/**
	 * Holds one page host per car, at the same index as carList. The pager adapter is given this
	 * same array.
	 */
	CarListDetailsHost[] itemViews;

	/**
	 * Start page index from the intent, defaulting to 0. It must be below carList.size(), because
	 * initViews calls carList.get(position) and itemViews[position].
	 */
	private int position;
	private String fromWhere;
	/**
	 * Request code used by goLogin. It is not 415, so a login started from here lands in the
	 * plain-save branch of onActivityResult.
	 */
	public static int ISLOGIN = 0x2FD;

	private ViewPager viewPager;
	private Context appContext;

	ViolationDetailTopView topView;
	private boolean isSimpleSearch = false;
	ViolationTitle titleBar;
	/**
	 * Taken from the intent extra "isRelayTrue". After login, true means keepViolation runs
	 * directly and false means checkDataCorrect runs first.
	 */
	boolean isRelay = false;
	/**
	 * Set true only on the 415 result branch. checkDataCorrect and the plain-save branch set it
	 * back to false.
	 */
	boolean isSaving = false;//是否在保存车辆信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_listdetail_main);
		LocalPageCountUtil.sendLocalPage(CarListDetailsActivity.this, 
				PageCodes.APP_CODE, LocalPageCountUtil.getUrlData(getClass().getName(), "", "违章结果"));
		// The default of false means a fresh install takes the dialog branch. In that branch no
		// intent data is loaded by onCreate.
		boolean isLoaded = PreferenceUtils.getInstance().getSettingBool(
				"is_first_fk_vio", false);
		System.out.println("isLoaded =" + isLoaded);
		if (isLoaded) {
			loadIntentData();
		} else {
			Dialog dialog = new Dialog(this, R.style.ViolationDialog);
			dialog.setContentView(R.layout.violation_first_fk_layout);
			// Back and outside touches cannot close this dialog, so the click listener on first_fk
			// is the only exit shown here.
			dialog.setCancelable(false);
			RelativeLayout firstFk = (RelativeLayout) dialog
					.findViewById(R.id.first_fk);
			firstFk.setOnClickListener(new FirstFkDismissListener(this,dialog));
			dialog.setCanceledOnTouchOutside(false);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();

			getWindowManager();
			// The window is set to fill the screen after reading its attributes; the same
			// attributes object is written back afterwards.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			window.setGravity(Gravity.CENTER);
			window.setAttributes(attributes);
			dialog.show();
		}

	}

	final void loadIntentData() {

		this.appContext = getApplicationContext();

		final Intent intent = getIntent();
		// Sent on every load, before the intent is read, so it also fires when the list turns out
		// to be missing.
		Intent sendIntent = new Intent("RefreshPage");
		sendIntent.putExtra("type", "1");
		sendBroadcast(sendIntent);
		if (intent != null) {
			this.carList = (ArrayList<BasicInfoBean>) intent
					.getSerializableExtra("list");
			this.position = intent.getIntExtra("position", 0);
			this.fromWhere = intent.getStringExtra("fromwhere");
			this.isRelay = intent.getBooleanExtra("isRelayTrue", false);
		}

		// With no cars, this shows a toast and finishes, and initViews never runs. For example, a
		// missing "list" extra leaves carList null and takes this branch.
		if (this.carList == null || this.carList.size() == 0) {
			NewToast.makeToast(CarListDetailsActivity.this, "参数丢失!", NewToast.SHOWTIME).show();
			finish();
		} else {
			initViews();
		}

	}

	/**
	 * 信息加载完成后调用
	 */
	private void initViews() {
		topView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);

		titleBar = (ViolationTitle) findViewById(R.id.violation_title);
		titleBar.setOnLeftListener(new CarListRefreshClickListener(
				CarListDetailsActivity.this));
		// 判断是简单搜索还是车辆管理中的车辆信息
		if (fromWhere != null && "simplesearchcar".equals(fromWhere)) {
			this.isSimpleSearch = true;
			titleBar.setRightImage(R.drawable.violation_addmanager_selector);
			titleBar.setRightText("添加");
			titleBar.setRightVisable(View.VISIBLE);
			titleBar.setOnRightListener(new CarListLoginClickListener(
					CarListDetailsActivity.this));
		} else {
			this.isSimpleSearch = false;
			titleBar.setRightImage(R.drawable.violation_top_fucx);
			titleBar.setRightText("处理窗口");
			titleBar.setRightVisable(View.VISIBLE);
			titleBar.setOnRightListener(new ViolationWindowOpenListener(
					CarListDetailsActivity.this));
		}

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(new CarPageChangeListener(
				CarListDetailsActivity.this));

		// 关联viewpager和容纳item详细页布局的host
		if (carList != null && carList.size() > 0) {
			// The array size equals carList.size(). Each host gets the simple-search flag so it
			// can adapt its own layout.
			itemViews = new CarListDetailsHost[carList.size()];
			for (int i = 0; i < itemViews.length; i++) {
				itemViews[i] = new CarListDetailsHost(
						CarListDetailsActivity.this, isSimpleSearch, this);

				// 隐藏通知历史
				if (fromWhere != null && "simplesearchcar".equals(fromWhere)) {
					itemViews[i].historyView.setVisibility(View.GONE);
					itemViews[i].historyNoView.setVisibility(View.GONE);

				} else {// 显示通知历史
					itemViews[i].historyView.setVisibility(View.VISIBLE);
					itemViews[i].historyNoView.setVisibility(View.VISIBLE);
					itemViews[i].historyView
							.setOnClickListener(new CarListActionClickListener(
									CarListDetailsActivity.this));
				}
			}
		}
		DetailPagerAdapter adapter = new DetailPagerAdapter(itemViews);
		viewPager.setAdapter(adapter);
		// The page is selected before the title is set. The title prefixes the plate number of the
		// selected car with "渝".
		viewPager.setCurrentItem(this.position);
		topView.setComTitle("渝" + carList.get(this.position).getPLATENUMBER());
		// This method queries the car's info directly only when the start page is 0; for any other
		// start position it issues no query.
		if (this.position == 0) {
			itemViews[this.position]
					.queryCarInfo(carList.get(this.position));//查询本车辆信息
		}
		
	}

	/**
	 * 检查车辆信息是否有效
	 */
	final void checkDataCorrect() {
		// Posts the first car's type, upper-cased plate and code. CarCheckLoadListener receives
		// the reply.
		isSaving = false;
		ViolationStatusManager manager = new ViolationStatusManager(CarListDetailsActivity.this,
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=isDataCorrect");
		manager.setManagerListener(new CarCheckLoadListener(this));
		manager.startManager(buildQueryEntity());

	}

	// 构建查询实体
	private HttpEntity buildQueryEntity() {
		// Every value comes from carList.get(0), not the visible page. If UTF-8 encoding throws,
		// null is returned and passed on to startManager.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("carType", carList.get(0)
				.getCARTYPE()));// 车辆类型
		params.add(new BasicNameValuePair("plateNumber", carList.get(0)
				.getPLATENUMBER().toUpperCase()));// 车牌号码
		params.add(new BasicNameValuePair("code", carList.get(0).getCODE()
				.toUpperCase()));

		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(params, "utf-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 保存车辆违章信息
	 */
	final void keepViolation() {
		ViolationStatusManager loginManager = new ViolationStatusManager(CarListDetailsActivity.this,
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo");
		loginManager.setManagerListener(new AddCarLoadListener(this));
		loginManager.startManager(buildKeepEntity());
	}

	// 构建保存车辆信息的请求实体
	private HttpEntity buildKeepEntity() {

		// The user id defaults to "" when the preference is unset.
		PreferenceUtils preferences = PreferenceUtils.getInstance();
		final String userId = preferences.getSettingStr("user_userId", "");

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// 添加查询信息
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("carType", carList.get(0)
				.getCARTYPE()));// 车辆类型
		params.add(new BasicNameValuePair("accessType", "01"));// 接入方式
		// The plate is DES-encrypted with Base64.key. Any exception from encryption sends an empty
		// plate instead of aborting the request. The code is sent in plain upper case.
		try {
			params.add(new BasicNameValuePair("plateNumber", Des.encrypt(carList.get(
					0).getPLATENUMBER().toUpperCase(), Base64.key)));// 车牌号码
		} catch (Exception e) {
			e.printStackTrace();
			params.add(new BasicNameValuePair("plateNumber", ""));// 车牌号码
		}
		params.add(new BasicNameValuePair("code", carList.get(0).getCODE()
				.toUpperCase()));

		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(params, "utf-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * 登录提示框，给用户一个在登录后可以方便保存输入的车辆的提示
	 */
	protected final void showLoginPrompt() {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(this);
		builder.title = "提示";
		builder.message = "亲，登录后可方便保存输入的资料信息，下次无需输入即可查询~";
		builder.setPositiveButton("登录", -1, new CarListDialogConfirmListener(
				this));
		builder.setNegativeButton("取消", -1, new CarListFinishListener(this));
		// The builder is prepared either way, but the dialog is shown only when "is_login" is
		// false. A logged-in user leaves at once.
		if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {// 未登录
			ViolationDialog dialog = builder.create();
			dialog.show();
		} else {// 已登录，直接退出
			this.finish();
		}

	}
	
	/**
	 * 进入登录界面
	 */
	protected final void goLogin() {
		Intent loginIntent = new Intent(CarListDetailsActivity.this,
				WicityValidationLoginActivity.class);
		// The result returns to onActivityResult carrying ISLOGIN as the request code.
		startActivityForResult(loginIntent, ISLOGIN);
	}

	/**
	 * 打开通知历史界面
	 */
	protected final void openHistory() {
		Intent intent = new Intent(CarListDetailsActivity.this,
				CarHistoryActivity.class);
		// Uses the pager's current item, so the history matches the page on screen. Save and
		// validation, by contrast, use index 0.
		intent.putExtra("platenumber",
				carList.get(viewPager.getCurrentItem()).getPLATENUMBER());
		intent.putExtra("code",
				carList.get(viewPager.getCurrentItem()).getCODE());
		intent.putExtra("cartype",
				carList.get(viewPager.getCurrentItem()).getCARTYPE());
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. The screen closes only through showLoginPrompt or its
		// dialog listeners.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的是BACK键
			showLoginPrompt();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭页面
	 */
	protected final void closeActivity() {
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		//已登录
		boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if(isLogin){
			System.out.println("requestCode = "+requestCode);
			// Request code 415 saves the car and also opens a browser page titled "违章代缴" with its
			// bottom bar shown.
			if (requestCode == 415) {//代缴
				isSaving = true;
				keepViolation();
				Intent def = new Intent();
				Intent act = new Intent(
						CarListDetailsActivity.this, BrowserWapActivity.class);
				act.putExtra("StartWidgetUUID",
						"http://tts.dorrafen.com/tts/");
				act.putExtra("TITLE", "违章代缴");
				act.putExtra("isShowBottom", true);
				startActivity(act);
			} else {//普通保存
				isSaving = false;
				// With isRelay true, validation is skipped and the save request goes out directly.
				if (this.isRelay) {
					keepViolation();
				} else {
					checkDataCorrect();
				}
			}
		}
	}

	/**
	 * Serves the prebuilt pages instead of inflating them. viewCache maps position to view with
	 * weak keys, and both branches of instantiateItem add the same pages[position] view at child
	 * index 0.
	 */
	final class DetailPagerAdapter extends PagerAdapter {
		public LinearLayout[] pages;
		private WeakHashMap<Integer, View> viewCache;

		public DetailPagerAdapter(LinearLayout [] views) {
			this.viewCache = new WeakHashMap<Integer, View>();
			this.pages = views;

		}

		@Override
		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public final void finishUpdate(View container) {
		}

		@Override
		public final int getCount() {
			return pages.length;
		}

		@Override
		public final Object instantiateItem(View container, int position) {
			// Check if this page is already initialized
			View page = viewCache.get(Integer.valueOf(position));
			if (page == null) {
				// On a cache miss, the view is read from the array and remembered for this
				// position.
				page = pages[position];
				((ViewPager) container).addView(page, 0);
				viewCache.put(Integer.valueOf(position), page);
			} else {
				((ViewPager) container).addView(page, 0);
			}
			return page;
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key object, so identity comparison is
			// enough.
			return view == ((View) object);
		}

		@Override
		public final void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public final Parcelable saveState() {
			// No pager state is kept, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public final void startUpdate(View container) {
		}
	}
}
