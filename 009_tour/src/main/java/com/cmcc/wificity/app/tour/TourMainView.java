/*
 * Builds the tour home screen as a LinearLayout: it inflates a layout chosen by app id, then in
 * its constructor starts three independent web loads: entry-zone config, an advert list and the
 * first page of the sale list. Each load's listener fills a part of the header or the list when it
 * completes. The advert ViewPager is padded at both ends so it can scroll in a loop, and a Timer
 * advances it every five seconds through a Handler. The Timer is started on page change or on
 * attach and cancelled on detach. Button clicks go to the configured zone target, or to a fixed
 * launcher when no usable config exists.
 */
package com.cmcc.wificity.app.tour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.app.tour.advert.ADManager;
import com.cmcc.wificity.app.tour.advert.AdViewAdapter;
import com.cmcc.wificity.app.tour.advert.AdvertisSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.views.MarqueeTitleView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.WicityUtils;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TourMainView extends LinearLayout implements OnClickListener, OnTouchListener{
	private Context mContext;
	
	private View header;
	private ListView result_list;
	private TextView result_temp;
	
	private String appid;
	private String pAppId;
	private String indexZoneId1 = "1";
	private String indexZoneId2 = "2";
	private String indexZoneId3 = "3";
	private String indexZoneId4 = "4";
	private String indexZoneId5 = "5";
	private String titleName = "";
	
	private ProgressDialog mProgressDialog;
	
	/**
	 * 公告的一些变量
	 * */
	private LinearLayout layout_notice;//整个公告栏的layout
	private TextView tv = null;
	
	/**
	 * 广告的一些变量
	 */
	private RelativeLayout layout_ad;
	private ViewPager viewpager;
	/**
	 * Pager contents: when there is more than one advert, a copy of the last advert comes first
	 * and a copy of the first comes last, so the size is the advert count plus two. With a single
	 * advert it holds just that one item.
	 */
	private List<AdvertisSchema> allItems = new ArrayList<AdvertisSchema>();
	/**
	 * The advert list as received. Its size is the number of real pages and the number of
	 * indicator dots.
	 */
	private List<AdvertisSchema> items = new ArrayList<AdvertisSchema>();
	/**
	 * Number of indicator dots drawn by generatePageControl; it is set from the advert count in
	 * setupADView.
	 */
	private int dot_count = 0;
	private LinearLayout flag_layout;
	private int mCurrentId  = 0; 
	
	/**
	 * 下面5个button及他们的layout
	 */
	private LinearLayout layout_btn1;
	private LinearLayout layout_btn2;
	private LinearLayout layout_btn3;
	private ImageView layout_btn4;
	private ImageView layout_btn5;
	
	private LinearLayout tour_index_list_head;
	
	private ImageView layout_img_btn1;
	private ImageView layout_img_btn2;
	private ImageView layout_img_btn3;
	
	/**
	 * Sale-list query that ends in an empty page parameter; startLoad appends the page number.
	 * BASE_URL is a compile-time constant, so it can be used here even though it is declared after
	 * this field.
	 */
	private String url = BASE_URL+"/task/activity!getDiscountActivityZoneList.action?zoneid=1&pagesize=20&currpage=";
	public static final String BASE_URL = "http://203.0.113.1:9400/cqtravelinterface";
	
	private String configUrl = BASE_URL +"/task/activity!getLYIndexZoneList.action";
	
	/**
	 * One entry per header button, filled by configListener by matching zone ids "1" to "5". A
	 * null entry makes the button use jumpOldIndex, except button 3, which then does nothing.
	 */
	private IndexZoneBean index1 = null;
	private IndexZoneBean index2 = null;
	private IndexZoneBean index3 = null;
	private IndexZoneBean index4 = null;
	private IndexZoneBean index5 = null;
	
	/**
	 * Auto-scroll timer. It is replaced on every page change, created on attach only when null,
	 * and cancelled and nulled on detach, so at most one timer is kept in this field.
	 */
	private Timer timer = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	
	/**
	 * The Bundle may be null; appid, pAppId and titleName then stay at their defaults. initView
	 * must run before the loads start, because every listener writes to views that initView looks
	 * up.
	 */
	public TourMainView(Context context,AttributeSet attrs,Bundle data) {
		super(context,attrs);
		mContext = context;
		if(data != null){
			appid = data.getString("appid");
			pAppId = data.getString("PAPPID");
			titleName = data.getString("businessname");
		}
		String curLayoutPath = Utility.getLayoutPath(appid,"app2_tour_main.xml");
		XmlInflater.inflate(context, curLayoutPath, this);
		if(!StringUtil.isNullOrWhitespaces(pAppId)){
			// Writes a static shared value, so every later user of AppIdUtils.tourAppId sees this
			// parent id.
			AppIdUtils.tourAppId = pAppId;
		}
		LocalPageCountUtil.sendLocalPage(mContext,AppIdUtils.tourAppId,LocalPageCountUtil.getUrlData(this.getClass().getName(), "", "乐钜惠"));
		initView();
		getActivityConfig();
		getAdList();
		startLoad();	
		// Image options used by setLayoutImg. They use the themed default icon for an empty uri, a
		// failed load and the loading stub, and cache in memory and on disc.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.showImageForEmptyUri(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.showImageOnFail(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.build();      
	}
	
	public TourMainView(Context context, Bundle data) {
		this(context, null,data);
	}

	/**
	 * 加载首页入口配置
	 */
	private void getActivityConfig(){
		IndexZoneListManager mIndexZoneListManager = new IndexZoneListManager(mContext, configUrl);
		mIndexZoneListManager.setManagerListener(configListener);
		mIndexZoneListManager.startManager();
	}
	
	/**
	 * Maps the config list onto index1 to index5 by zone id. If two entries share an id, the later
	 * one wins, and entries with other ids are ignored. An empty, null or failed result leaves the
	 * buttons with the local images set in initView.
	 */
	OnWebLoadListener<List<IndexZoneBean>> configListener = new OnWebLoadListener<List<IndexZoneBean>>() {

        @Override
        public void OnStart() {
     
        }

		@Override
        public void OnPaserComplete(List<IndexZoneBean> t) {

			if(t != null && t.size() > 0){
				for (int i = 0; i < t.size(); i++) {
					if(t.get(i) != null){
						if(indexZoneId1.equals(t.get(i).getZoneId())){
							index1 = t.get(i);
						}else if(indexZoneId2.equals(t.get(i).getZoneId())){
							index2 = t.get(i);
						}else if(indexZoneId3.equals(t.get(i).getZoneId())){
							index3 = t.get(i);
						}else if(indexZoneId4.equals(t.get(i).getZoneId())){
							index4 = t.get(i);
						}else if(indexZoneId5.equals(t.get(i).getZoneId())){
							index5 = t.get(i);
						}
					}
				}
				refreshIndex();
			}
        }

        @Override
        public void OnCancel() {
        }

        @Override
        public void OnError(String errMsg) {
        }
	};
	
	/**
	 * Replaces the local image of each button only where a zone was configured; buttons without a
	 * zone keep their default image.
	 */
	private void refreshIndex(){
		if(index1 != null){
			setLayoutImg(index1,layout_img_btn1);
		}
		if(index2 != null){
			setLayoutImg(index2,layout_img_btn2);
		}
		if(index3 != null){
			setLayoutImg(index3,layout_img_btn3);
		}
		if(index4 != null){
			setLayoutImg(index4,layout_btn4);
		}
		if(index5 != null){
			setLayoutImg(index5,layout_btn5);
		}
	}
	
	/**
	 * Picks the icon variant by screen size, and a match on either dimension is enough. For
	 * example, 720x1280 gives the 720 uri, 1080x1920 gives the 1080 uri, and 600x1024 falls
	 * through to the 480 uri. The context must be an Activity because of the cast.
	 */
	private void setLayoutImg(IndexZoneBean indexZone,ImageView img){
		int width = PhoneUtils.getDisplayScreenResolution((Activity) mContext)[0];
		int height = PhoneUtils.getDisplayScreenResolution((Activity) mContext)[1];
		if(width == 480 ||height == 800){
			imageLoader.displayImage(indexZone.getZonIconUri480(), img, options);
		}else if(width == 720 ||height == 1280){
			imageLoader.displayImage(indexZone.getZonIconUri720(), img, options);
		}else if(width == 1080||height == 1920){
			imageLoader.displayImage(indexZone.getZonIconUri1080(), img, options);
		}else{
			imageLoader.displayImage(indexZone.getZonIconUri480(), img, options);
		}
	}
	
	/**
	 * Looks up views by tag, inflates the list header separately and attaches it with
	 * addHeaderView, so all header views are found on header and not on this layout. The notice
	 * and advert areas start hidden until their loads decide.
	 */
	private void initView(){
		MarqueeTitleView mMarqueeTitleView = (MarqueeTitleView) findViewWithTag("title");
		mMarqueeTitleView.setTilte(StringUtil.isNullOrWhitespaces(titleName) ? "乐钜惠" : titleName);
		result_temp = (TextView) findViewWithTag("result_temp");
		String mCurrentLayoutPath = Utility.getLayoutPath(appid,"app2_tour_index_header.xml");
		header = XmlInflater.inflate(mContext, mCurrentLayoutPath,  null);
		result_list = (ListView) findViewWithTag("result_list");
		result_list.setDivider(ThemeManager.getInstance().getDrawable("list_divider_line"));
		result_list.setDividerHeight(1);
		result_list.setSelector(ThemeManager.getInstance().getDrawable("listview_selector"));
		result_list.addHeaderView(header);
		
		layout_notice = (LinearLayout) header.findViewWithTag("layout_notice");
		tour_index_list_head = (LinearLayout) header.findViewWithTag("tour_index_list_head");
		layout_notice.setVisibility(GONE);
		
		layout_ad = (RelativeLayout) header.findViewWithTag("layout_ad");
		layout_ad.setVisibility(GONE);
		viewpager = (ViewPager) header.findViewWithTag("viewpager");
		flag_layout = (LinearLayout) header.findViewWithTag("page_layout");
		
		viewpager.setOnPageChangeListener(new OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			// With more than one advert (allItems.size() > 2), pages 0 and items.size()+1 are
			// padding. Reaching one jumps without animation to the real page it copies. For
			// example, with three adverts (five pages), page 0 jumps to 3 with dot 2, page 4 jumps
			// to 1 with dot 0, and other pages show dot index-1. Any manual or automatic change
			// restarts the five-second timer, so the delay counts from the latest change.
			@Override
			public void onPageSelected(int index) {
				if(allItems.size() > 2 ){
					if(index < 1){
						int targetIndex = items.size();
						viewpager.setCurrentItem(targetIndex, false);
						generatePageControl(targetIndex - 1);
					}else if(index > items.size()){
						viewpager.setCurrentItem(1, false);
						generatePageControl(0);
					}else{
						generatePageControl(index - 1);
					}
				}else{
					generatePageControl(index);
				}
				if(timer != null){
					timer.cancel();
				}
				
				timer = new Timer();
				timer.schedule(new ScrollTimerTask(), 5000, 5000);
			}});
		
		layout_btn1 = (LinearLayout) header.findViewWithTag("layout_btn1");
		layout_btn2 = (LinearLayout) header.findViewWithTag("layout_btn2");
		layout_btn3 = (LinearLayout) header.findViewWithTag("layout_btn3");
		layout_img_btn1 = (ImageView) header.findViewWithTag("layout_img_btn1");
		layout_img_btn2 = (ImageView) header.findViewWithTag("layout_img_btn2");
		layout_img_btn3 = (ImageView) header.findViewWithTag("layout_img_btn3");
		layout_btn4 = (ImageView) header.findViewWithTag("layout_btn4");
		layout_btn5 = (ImageView) header.findViewWithTag("layout_btn5");
		layout_btn1.setBackgroundDrawable(TYDrawableHelper.buildBackgroundDrawable(mContext, "#00000000", "#55000000"));
		layout_btn2.setBackgroundDrawable(TYDrawableHelper.buildBackgroundDrawable(mContext, "#00000000", "#55000000"));
		layout_btn3.setBackgroundDrawable(TYDrawableHelper.buildBackgroundDrawable(mContext, "#00000000", "#55000000"));
		
		layout_img_btn1.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index1.png"));
		layout_img_btn2.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index2.png"));
		layout_img_btn3.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index3.png"));
		layout_btn4.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index4.png"));
		layout_btn5.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index5.png"));
		tour_index_list_head.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_tour_index_list_head_bg.png"));
		
		layout_btn1.setOnClickListener(this);
		layout_btn2.setOnClickListener(this);
		layout_btn3.setOnClickListener(this);
		layout_btn4.setOnClickListener(this);
		layout_btn5.setOnClickListener(this);
		// Only buttons 4 and 5 are ImageViews, which changeLight requires, so only they get the
		// pressed darkening.
		layout_btn4.setOnTouchListener(this);
		layout_btn5.setOnTouchListener(this);
	}
	
	/**
	 * Loads page 1 of the sale list; the adapter receives the url without a page number.
	 */
	private void startLoad(){
		SaleListManager mLoadManager = new SaleListManager(mContext, url+"1");
		mLoadManager.setManagerListener(onWebLoadListener);
		mLoadManager.startManager();
	}
	
	/**
	 * Drives the shared progress dialog and the list. A result counts only when the code is "000"
	 * and the list is non-empty. Anything else shows the notice panel over an empty adapter with
	 * no divider and no more-data flag. On a network error the previous list content is left as it
	 * is.
	 */
	AbstractWebLoadManager.OnWebLoadListener<SaleListBean> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<SaleListBean>() {

		@Override
		public void OnStart() {
			result_temp.setVisibility(View.GONE);
			showDialog();
		}

	

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String errMsg) {
			dismissDialog();
			showToast("网络异常");
		}

		@Override
		public void OnPaserComplete(SaleListBean t) {
			dismissDialog();
			result_list.setVisibility(View.VISIBLE);
			
			if (t != null && "000".equals(t.getResult_code()) 
					&& t.getmList() != null && t.getmList().size() > 0) {
				layout_notice.setVisibility(View.GONE);
				
				SaleListAdapter adapter = new SaleListAdapter(mContext, t.getmList(),url,appid);
				result_list.setAdapter(adapter);
				adapter.setHasMoreData(t.isHasNext());
				result_list.setDividerHeight(1);
				result_list.setOnItemClickListener(mItemClickListener);
			} else {
				layout_notice.setVisibility(View.VISIBLE);
				
				List<SaleItemBean> mList = new ArrayList<SaleItemBean>();
				SaleListAdapter adapter = new SaleListAdapter(mContext, mList,url,appid);
				result_list.setAdapter(adapter);
				result_list.setDividerHeight(0);
				adapter.setHasMoreData(false);
			}
		}

	};
	
	protected void setupView(SaleListBean t) {
		SaleListAdapter adapter = new SaleListAdapter(mContext, t.getmList(),url,appid);
		result_list.setAdapter(adapter);
		adapter.setHasMoreData(t.isHasNext());
		result_list.setOnItemClickListener(mItemClickListener);
	}
	
	private OnItemClickListener mItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The adapter here wraps the header, so the header row yields no SaleItemBean. Items
			// without a usable id, including the literal text "null", are ignored.
			SaleItemBean item = (SaleItemBean) parent.getAdapter().getItem(
					position);
			if (item == null || StringUtil.isNullOrWhitespaces(item.getId())
					|| item.getId().equalsIgnoreCase("null")) {
				return;
			}

			gotoDetailActivity(item);
		}
	};
	
	
	
	/*************************************广告************************************/
	public void getAdList() {
		// Advert list request; the area id is fixed in the query string.
		String url = BASE_URL + "/task/business!getNoticeList.action?areaId=132";
		ADManager localADManager = new ADManager(mContext,url);
		localADManager.setManagerListener(onADLoadListener);
		localADManager.startManager(); 
	}
	
	/**
	 * Shows the carousel only for a non-empty list and otherwise hides it. It also closes the
	 * progress dialog shared with the sale-list load.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<AdvertisSchema>> onADLoadListener = new OnWebLoadListener<List<AdvertisSchema>>() {
		@Override
		public void OnStart() {
		}
		
		@Override
		public void OnCancel() {
			
		}
		
		@Override
		public void OnError(String errMsg) {
		}
		
		@Override
		public void OnPaserComplete(List<AdvertisSchema> t) {
			dismissDialog();
			if(t != null && t.size() > 0) {
				setupADView(t);
				layout_ad.setVisibility(View.VISIBLE);
			} else {
				layout_ad.setVisibility(View.GONE);
			}
			
		}

	
	};
	
	/**
	 * 多于一项时首尾各补一项，用于循环滑动
	 */
	private void setupADView(List<AdvertisSchema> tempitems) {
		// The old items list is cleared before the reference is replaced, so a list passed in by
		// an earlier call is emptied. allItems is rebuilt from the new list.
		allItems.clear();
		items.clear();
		items = tempitems;
		allItems.add(items.get(items.size() - 1 ));
		if(items.size() > 1){
			allItems.addAll(items);
			allItems.add(items.get(0));
		}
		dot_count = items.size(); 
		AdViewAdapter mAdViewAdapter = new AdViewAdapter(mContext, allItems,appid);
		viewpager.setAdapter(mAdViewAdapter);
		// Page 1 holds the first real advert once padding exists; with a single advert the pager
		// stays on page 0.
		if(items.size() > 1){
			viewpager.setCurrentItem(1);
		}
		generatePageControl(0);
	}
	
	/**
	 * Redraws all dots with only the one at curPosition selected; a position outside
	 * 0..dot_count-1 leaves every dot unselected. With fewer than two adverts the dot row is
	 * hidden.
	 */
	private void generatePageControl(int curPosition) {
		flag_layout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = 3;
		if(dot_count < 2){
			flag_layout.setVisibility(View.GONE);
		}
		for (int i = 0; i < dot_count; i++) {
			ImageView image = new ImageView(mContext);
			image.setLayoutParams(params);
        	if (i == curPosition) {
        		image.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_point_selected.png"));
        	} else {
        		image.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_point_normal.png"));
        	}
        	flag_layout.addView(image);
		}
	}
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * ProgressDialog.show already displays the dialog, so the later show call is skipped whenever
	 * it is showing. A failure, for example when the window cannot host a dialog, is logged and
	 * not rethrown. The dialog can be cancelled with the back key.
	 */
	protected void showDialog(CharSequence message) {
		try {
			CharSequence msg = message == null ? "正在加载..." : message;
			mProgressDialog = ProgressDialog.show(mContext, null,msg);
			mProgressDialog.setCancelable(true);
			if ( mProgressDialog != null && !mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {
			Log.d(TAG, "progressDialog error", e);
		}
	}

	protected void showDialog() {
		showDialog(null);
	}

	/**
	 * Safe to call when no dialog was ever created or it is already closed; both the sale-list and
	 * advert listeners call it.
	 */
	protected void dismissDialog() {
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View sourceView) {
		if("layout_btn1".equals(sourceView.getTag())){
			if(!jumpIndexZone(index1)){
				jumpOldIndex("1");
			}
		}else if("layout_btn2".equals(sourceView.getTag())){
			if(!jumpIndexZone(index2)){
				jumpOldIndex("2");
			}
		}else if("layout_btn3".equals(sourceView.getTag())){
			if(index3 != null ){
				if(!jumpIndexZone(index3)){
					jumpOldIndex("3");
				}
			}
		}else if("layout_btn4".equals(sourceView.getTag())){
			
			if(!jumpIndexZone(index4)){
				jumpOldIndex("4");
			}
		}else if("layout_btn5".equals(sourceView.getTag())){
			if(!jumpIndexZone(index5)){
				jumpOldIndex("5");
			}
		}
	}

	/**
	 * Maps "1" to "5" to fixed launchers, or, for "5", to a message-list activity after a
	 * page-visit report. Any other value, including a null android uri from a type-3 zone, does
	 * nothing.
	 */
	private void jumpOldIndex(String button){

		Bundle data = new Bundle();
		if("1".equals(button)){
			LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.pagethree.TeamTravelMainLauncher", data);
		}else if("2".equals(button)){
			LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.pagefour.MateTravelMainLauncher", data);
		}else if("3".equals(button)){
			LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.pagefive.MateTravelCouponsLauncher", data);
		}else if("4".equals(button)){
			LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.pagetwo.ScenicSpotsMainLauncher", data);
		}else if("5".equals(button)){
			LocalPageCountUtil.sendLocalPage(mContext,AppIdUtils.tourAppId,LocalPageCountUtil.getUrlData("com.cmcc.wificity.cms.MesActivity", "", "热游资讯列表"));
			Intent intent = new Intent();
	       	
	    	intent.setClassName(mContext, "com.cmcc.wificity.cms.MesActivity");
	            	
	    	intent.putExtra("businessname", "热游资讯");
	        intent.putExtra("visiturl", "http://xx.xx.xx/d668ef256edd4b2c98f63e3a013187f6");
	        if (WicityUtils.isIntentAvailable(mContext, intent)) {
	        	mContext.startActivity(intent);
	        } else {
	        	showToast("未找到相关页面!");
	        }
		}
	}
	
	
	/**
	 * Returns true when the redirect type is "1", "2" or "3", even if type 1 has blank content and
	 * nothing opens. A null zone or an unknown type returns false, so the caller uses its
	 * fallback.
	 */
	private boolean jumpIndexZone(IndexZoneBean index){
		boolean isJump = false;
		if(index != null){
			Bundle data = new Bundle();
			
			if("1".equals(index.getRedirectType())){
				//1 H5地址  2 分区 3 android uri
				if(!StringUtil.isNullOrWhitespaces(index.getRedirectContent())){
					//跳转到h5地址
					Intent intent = new Intent();
					intent.setClassName(mContext, "com.cmcc.wificity.activity.BrowserWapActivity");
					intent.putExtra("StartWidgetUUID", index.getRedirectContent());
					intent.putExtra("TITLE", index.getName());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (WicityUtils.isIntentAvailable(mContext, intent)) {
						mContext.startActivity(intent);
					} else {
						showToast("未找到相关页面!");
					}
				}
				isJump = true;
			}else if("2".equals(index.getRedirectType())){
				// Type 2 opens the activity-list launcher for the zone's discount activity zone
				// id.
				data.putString("zoneid", index.getDiscountyActivityZoneId());
				LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.TourActivityListLauncher", data);
				isJump = true;
			}else if("3".equals(index.getRedirectType())){
				//跳转到旧的页面
				jumpOldIndex(index.getAndroidUri());
				isJump = true;
			}
		
		}
		return isJump;
	}
	
	
	
	private void showToast(String string) {
		NewToast.makeToast(mContext, string, NewToast.SHOWTIME).show();
	}
	
	

	/**
	 * Returns false so the click listener still receives the event after the tint change.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	changeLight(-50,v);
     		break;
        case MotionEvent.ACTION_UP:
        	changeLight(0,v);
        	break;
        case MotionEvent.ACTION_CANCEL:
           changeLight(0,v);
            break;
     }
		return false;
	}
	
	/**
	 * 实现按钮变暗效果
	 */
	private void changeLight(int brightness,View v){
		
		ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0,
               brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
        ((ImageView)v).setColorFilter(new ColorMatrixColorFilter(cMatrix));
	}


	/**
	 * The title falls back to a fixed label when the name is null or empty. Nothing opens when the
	 * id is blank.
	 */
	protected void gotoDetailActivity(SaleItemBean businessInfo) {
		String title = businessInfo.getName();
	    if (StringUtil.isNullOrEmpty(title)) {
	    	title = "活动详情";
	    }
		if (!StringUtil.isNullOrWhitespaces(businessInfo.getId())) {
			Bundle args = new Bundle();
			args.putString("id", businessInfo.getId());
			args.putString("title", title);
			
			
			LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.ticket.TicketDetailLauncher", args);
		}
		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(timer == null && allItems.size() > 2){
			timer = new Timer();
			timer.schedule(new ScrollTimerTask(), 5000, 5000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling the timer and removing every queued message stops any pending page change
		// from reaching the pager after detach. Nulling the timer lets onAttachedToWindow start a
		// new one.
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	 /**
     * 自动轮播任务，广告只有一个时不滚动
     */
    private class ScrollTimerTask extends TimerTask {
        /**
         * Runs on the Timer thread, so it only computes the target page and passes it to the
         * handler. With three adverts (five pages), current pages 1, 2 and 3 go to 2, 3 and 1.
         * With two adverts, pages 1 and 2 alternate. With one advert the target is page 0.
         */
        public void run() {
            int index = 0;
            if(allItems.size() > 2){
                try {
                	index = viewpager.getCurrentItem();
					index = index % (allItems.size() - 2) + 1;
				} catch (Exception e) {
				}
            }
            handler.sendEmptyMessage(index);
        }
    };
    
    /**
     * Created with the default constructor, so it runs on the looper of the thread that builds the
     * view. The pager and dots are changed there, never from the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Animated change, which also fires onPageSelected and so restarts the timer.
            viewpager.setCurrentItem(msg.what);
            if(allItems.size() > 2){
            	generatePageControl(msg.what - 1);
            }else{
            	generatePageControl(msg.what);
            }
            
            
        }
    };

}
