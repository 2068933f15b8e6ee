/*
 * Shows a pager of detail pages for the BasicInfoBean list passed in the "list" extra, and can
 * submit the first bean of that list to the server. onCreate reads the extras, finishes at once if
 * the list is missing or empty, builds one LicenseDetailView per bean and sends a "RefreshPage"
 * broadcast. A submit comes through queryViolations, or through onActivityResult after a login. It
 * runs keepViolationInfo directly when "isRelayTrue" was passed, and otherwise runs
 * checkDataCorrect first. The back key goes to showExitDialog, which offers a login only to a user
 * who is not logged in.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 驾照列表详情页面
 */

public class LicenseListDetailsActivity extends ViolationBaseActivity {
	
	
	/**
	 * Index of the first page to show, from the "position" extra, with a default of 0. It must be
	 * a valid index into beans, because onCreate reads beans.get(position) and
	 * pageHolders[position].
	 */
	int position;
	private String fromWhere;
	/**
	 * Never null or empty once onCreate passes its guard. Every request body uses only the element
	 * at index 0, whatever page is shown.
	 */
	ArrayList<BasicInfoBean> beans;
	
	ViolationDetailTopView titleTopView;
	ViolationTitle titleBar;
	/**
	 * One detail view per bean, in the same order, used directly as the pager's pages.
	 */
	LicenseDetailView[] pageHolders;
	private ViewPager pager;
	/**
	 * Request code for the login activity. onActivityResult never compares against it.
	 */
	public static int ISLOGIN = 0x2FD;
	/**
	 * From the "isRelayTrue" extra, with a default of false. When true, the data check is skipped
	 * and the keep request is sent straight away.
	 */
	boolean relayTrue = false;
	
	final void checkDataCorrect() {
		ViolationStatusManager manager = new ViolationStatusManager(this, "http://203.0.113.10:8080/server/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=isDataCorrect");
		manager.setManagerListener(new CheckResultListener(this));
		manager.startManager(buildCheckEntity());
	}

	/**
	 * Sends the type, the car type and the first bean's plate and code, upper-cased and
	 * unencrypted. Returns null if UTF-8 encoding is rejected.
	 */
	private HttpEntity buildCheckEntity() {
		HttpEntity entity = null;
		
		List<NameValuePair> paramsList  = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("type", "2"));
		paramsList.add(new BasicNameValuePair("carType", "00"));
		paramsList.add(new BasicNameValuePair("plateNumber", beans.get(0).getPLATENUMBER().toUpperCase()));
		paramsList.add(new BasicNameValuePair("code", beans.get(0).getCODE().toUpperCase()));
		try {
			entity = new UrlEncodedFormEntity(paramsList, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	final void keepViolationInfo() {// 开始请求数据绑定
		ViolationStatusManager manager = new ViolationStatusManager(this, "http://203.0.113.10:8080/server/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo");
		manager.setManagerListener(new AddLicenseLoadListener(this));
		manager.startManager(buildKeepEntity());
	}

	/**
	 * The plate is encrypted with Base64.key and sent empty if encryption throws. Unlike the add
	 * page's version, no alias is sent.
	 */
	private HttpEntity buildKeepEntity() {
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		HttpEntity entity = null;
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();   
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		nameValuePairs.add(new BasicNameValuePair("carType","00"));
		nameValuePairs.add(new BasicNameValuePair("type","2"));
		nameValuePairs.add(new BasicNameValuePair("accessType", "01"));
		try {
			nameValuePairs.add(new BasicNameValuePair("plateNumber", Des.encrypt(beans.get(0).getPLATENUMBER().toUpperCase(), Base64.key)));
		} catch (Exception e) {
			e.printStackTrace();
			nameValuePairs.add(new BasicNameValuePair("plateNumber", ""));
		}
		nameValuePairs.add(new BasicNameValuePair("code", beans.get(0).getCODE().toUpperCase()));
		try {
			entity = new UrlEncodedFormEntity(nameValuePairs, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * 退出提示框
	 */
	protected final void showExitDialog() {
		
		 ViolationDialog.Builder builder = new ViolationDialog.Builder(LicenseListDetailsActivity.this);
		 builder.title = "提示";
		 builder.message = "亲，登录后可方便保存输入的资料信息，下次无需输入即可查询~";
	     builder.setPositiveButton("登录", -1, new LoginDialogClickListener(this));
	     builder.setNegativeButton("取消", -1, new FinishClickListener(this));

	     // Both buttons are wired before this check, but the dialog is shown only when the
	     // "is_login" setting is false. A user who is logged in simply leaves the page.
	     boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
	     if(!isLogin){
	    	 builder.create().show();
	     }else{
	    	 finish();
	     }
	}
	
	 protected final void startLogin() {
     	Intent it = new Intent(LicenseListDetailsActivity.this, WicityValidationLoginActivity.class);
     	startActivityForResult(it, ISLOGIN);
 	 }
	 
	protected final void closePage() {
		finish();
	}

	/** Adds the licence shown to the user's: kept at once when the user confirmed its data, else checked first. */
	final void queryViolations() {
		if (relayTrue) {
			keepViolationInfo();
		} else {
			checkDataCorrect();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Runs for any returned result, whatever requestCode or resultCode, by rereading
		// "is_login". If the user is now logged in, the same branch as queryViolations runs;
		// otherwise nothing happens.
		boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if(isLogin){ // 登录成功，完成操作
			if(relayTrue){
				keepViolationInfo();
			}else{
				checkDataCorrect();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.violation_listdetail_main);
		
		// 获取传值
		Intent intent = getIntent();
		if(intent != null){
			beans = (ArrayList<BasicInfoBean>) intent.getSerializableExtra("list");
			position = intent.getIntExtra("position", 0);
			fromWhere = intent.getStringExtra("fromwhere");
			relayTrue = intent.getBooleanExtra("isRelayTrue", false);
		}
		// Guards every later use of beans: a missing or empty list shows a toast and ends the
		// activity before any view is set up.
		if(beans == null || beans.size() == 0){
			NewToast.makeToast(this, "参数丢失!", NewToast.SHOWTIME).show();
			this.finish();
			return;
		}
		
		// 顶部view 驾照
		titleTopView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		titleTopView.setLeftImage(R.drawable.violation_tagicon_certificates84);
		
		//标题view
		titleBar = (ViolationTitle) findViewById(R.id.violation_title);
		titleBar.setOnLeftListener(new RefreshClickListener(this));
		// The add button appears only when the page was opened with fromwhere
		// "simplesearchlicense".
		if(fromWhere != null && "simplesearchlicense".equals(fromWhere)){
			titleBar.setRightImage(R.drawable.violation_addmanager_selector);
			titleBar.setRightText("添加");
			titleBar.setRightVisable(View.VISIBLE);
			titleBar.setOnRightListener(new LoginOrAddClickListener(this));
		}
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new LicensePageChangeListener(this));
		
		if(beans != null && beans.size() > 0){
			pageHolders = new LicenseDetailView[beans.size()];
			for(int i = 0; i< pageHolders.length; i++){
				pageHolders[i] = new LicenseDetailView(this);
			}
		}
		DetailPagerAdapter adapter = new DetailPagerAdapter(pageHolders);

		pager.setAdapter(adapter);
		pager.setCurrentItem(position);
		titleTopView.setComTitle(beans.get(position).getPLATENUMBER());
		// onCreate fills only page 0, and only when it is the starting page. A pager opened at any
		// other position starts with no page loaded by onCreate.
		if(position == 0){
			pageHolders[position].loadDriverInfo(beans.get(position));
		}
		
		// Sent on every create that passes the guard, with type "2".
		Intent intent2 = new Intent("RefreshPage");
		intent2.putExtra("type", "2");
		this.sendBroadcast(intent2);
	}
	
	/**
	 * Serves a fixed array of views built in advance. Pages are never recreated here; they are
	 * only added to the container and removed from it.
	 */
	final class DetailPagerAdapter extends PagerAdapter {
		public LinearLayout[] pageViews;
		public DetailPagerAdapter(LinearLayout[] pageViews) {
			this.pageViews = pageViews;
		}
		/**
		 * Keyed by page index. instantiateItem adds the same array element whether or not the
		 * cache holds it, so the cache never changes which view a page gets.
		 */
		private WeakHashMap<Integer, View> cachedViews = new WeakHashMap<Integer, View>();

		@Override
		public final int getCount() {
			return pageViews.length;
		}

		@Override
		public final boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is the view itself, so an identity comparison is enough.
			return arg0 == (View) arg1;
		}

		@Override
		public final Object instantiateItem(View container, int position) {
			
			View view = cachedViews.get(position);

			if (view == null) {
				view = pageViews[position];
				((ViewPager) container).addView(view, 0);
				cachedViews.put(position, view);
			} else {
				((ViewPager) container).addView(view, 0);
			}
			return view;
		}

		@Override
		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public final void finishUpdate(View container) {
		}

		@Override
		public final Parcelable saveState() {
			// Returning null means the pager saves no adapter state for this adapter.
			return null;
		}

		@Override
		public final void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public final void startUpdate(View arg0) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed here, so the exit dialog, not the default finish, decides
		// whether the page closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
