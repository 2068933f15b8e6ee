/*
 * Shows a looping ad carousel. A JSON request fills a pager, a row of dot indicators and an
 * optional close button, and a background thread then turns the pages on a timer. Each start call
 * sets layout options and posts the request through an ad manager. The listener passes a
 * successful, non-empty list to setAdList and reports true or false to an optional
 * OnLoadOverListener. setAdList adds copies of the last and first ads at the two ends, so the
 * page-change listener can jump silently from an end copy to the matching real page.
 */
package com.cmcc.wificity.newad;

import java.nio.charset.UnsupportedCharsetException;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import static com.pelvirex.plugin.ProxyActivity.res;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *新广告组件
 */
public class NewAdvertLoopView extends LinearLayout{
	public static final int CLOSE_TOP = 4; //广告关闭按钮位于顶部
	public static final int CLOSE_CENTER = 5; //广告关闭按钮位于垂直中间
	public static final int CLOSE_BOTTOM = 6; //广告关闭按钮位于底部
	public static final int DOT_LEFT = 1; //广告图标位于左边
	public static final int DOT_CENTER = 2; //广告图标位于中间
	public static final int DOT_RIGHT = 3; //广告图标位于右边
	/**
	 * A height argument equal to this value means fill the parent, so a request for exactly 7 dip
	 * fills the parent instead.
	 */
	public static final int AD_HIEGHT_FILL = 7; //广告高度适配父组件
	
	
	
	//广告地址
	public static final String NEWAD_URL = "http://203.0.113.10:7091/ads/api";
	
	private LinearLayout ad_view_main, dot_layout, close_linear;
	private NewAdView mViewPager;
	private ImageView closeImage;
	private NewAdAdapter mAdAdapter;
	/**
	 * Number of real ads, and so the number of dots; it leaves out the two wrap copies held in
	 * allItems.
	 */
	private int dot_count = 0;
	private Context mContext;
	private List<NewAdDetail> mAdList = new ArrayList<NewAdDetail>();
	
	//for loop掉第一第后一个广告
	private List<NewAdDetail> allItems = new ArrayList<NewAdDetail>();
	/**
	 * The current auto-scroll thread, or null when none runs or after detach. Each setAdList
	 * interrupts the old thread and replaces it.
	 */
	private ScrollTask scrollTask;
	
	private OnLoadOverListener loadOverListener;
	
	public void setOnLoadOverListener(OnLoadOverListener overListener){
		this.loadOverListener = overListener;
	}
	
	public interface OnLoadOverListener{
		/**
		 * 广告是否有数据
		 * @param isOver
		 */
		void onLoadOver(boolean isOver);
	}


	public NewAdvertLoopView(Context context) {
		this(context, null);
	}


	public NewAdvertLoopView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}


	public NewAdvertLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(res(context, "layout", "new_ad_view_bottom"), this);
		initAdView();
	}
	
	private NewAdAbstractWebLoadManager.OnNewWebLoadListener<NewAdBean> mAdListener = new NewAdAbstractWebLoadManager.OnNewWebLoadListener<NewAdBean> (){

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
			
		}

		@Override
		public void OnError(String errorMsg) {
			if(loadOverListener!=null){
				loadOverListener.onLoadOver(false);
			}
		}

		@Override
		public void OnPaserComplete(NewAdBean result) {
			// Only result code "000000" with a non-empty list counts as success, and the listener
			// hears true before the carousel is built. An error, any other code or an empty list
			// reports false and leaves the view as it was.
			if(result!=null && result.result.equals("000000")){
				if(result.adList!=null && result.adList.size()>0){
					if(loadOverListener!=null){
						loadOverListener.onLoadOver(true);
					}
					setAdList(result.adList);
				}else{
					if(loadOverListener!=null){
						loadOverListener.onLoadOver(false);
					}
				}
			}else{
				if(loadOverListener!=null){
					loadOverListener.onLoadOver(false);
				}
			}
		}
		
	};
	
	/**
	 * 获取广告内容
	 * @param location_no 广告类型
	 * @param ad_height 广告组件的高度
	 * @param dot_position 广告下面标签接头位置
	 * @param showCloseBtn 是否显示广告关闭按钮
	 * @param close_position 广告关闭按钮位置
	 */
	public void startLoadAdList(String location_no, int ad_height, int dot_position, boolean showCloseBtn, int close_position){
		if(showCloseBtn){
			close_linear.setVisibility(View.VISIBLE);
		}else{
			close_linear.setVisibility(View.GONE);
		}
		//关闭按钮的位置
		switch(close_position){
		case CLOSE_BOTTOM : close_linear.setGravity(Gravity.BOTTOM); break;
		case CLOSE_TOP : close_linear.setGravity(Gravity.TOP); break;
		case CLOSE_CENTER : close_linear.setGravity(Gravity.CENTER); break;
		}
		//标签接头的位置
		switch(dot_position){
		case DOT_LEFT : dot_layout.setGravity(Gravity.LEFT); break;
		case DOT_CENTER : dot_layout.setGravity(Gravity.CENTER); break;
		case DOT_RIGHT : dot_layout.setGravity(Gravity.RIGHT); break;
		}
		// Gravity is set before the common overload runs, so it is in place when results arrive. A
		// position value that matches no case keeps the current gravity.
		startLoadAdList(location_no, ad_height);
		
	}
	
	public void startLoadAdList(String location_no, int ad_height, int dot_position){
		switch(dot_position){
		case DOT_LEFT : dot_layout.setGravity(Gravity.LEFT); break;
		case DOT_CENTER : dot_layout.setGravity(Gravity.CENTER); break;
		case DOT_RIGHT : dot_layout.setGravity(Gravity.RIGHT); break;
		}
		startLoadAdList(location_no, ad_height);
		
	}
	
	/**
	 * 获取广告内容
	 * @param location_no 广告类型
	 * @param ad_height 广告组件的高度
	 */
	public void startLoadAdList(String location_no, int ad_height){
		
		LayoutParams params;
		if(ad_height==AD_HIEGHT_FILL){
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}else{
			params = new LayoutParams(LayoutParams.MATCH_PARENT, dipToPixel(ad_height));
		}
		ad_view_main.setLayoutParams(params);
		
		// A new manager is made for each call, and the body asks for the first page of up to 10
		// ads for the saved city, user and location. If building the JSON or the entity throws,
		// the error is only printed, no request starts and OnLoadOverListener is never called.
		NewAdManager adManager = new NewAdManager(mContext, NEWAD_URL);
		JSONObject json = new JSONObject();
		try {
			json.put("service_name", "ad_list_req");
			json.put("page_num", "1");
			json.put("page_size", "10");
			json.put("area_code", AdPrefs.getInstance(mContext).getCityCode());
			json.put("user_id", AdPrefs.getInstance(mContext).getString("user_userId"));
			json.put("page_size", "10");
			json.put("location_no", location_no);
			HttpEntity entity = new StringEntity(json.toString(), "UTF-8");
			
			adManager.setManagerListener(mAdListener);
			adManager.startManager(entity, "application/json");
			
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		};
		
	}
	
	/** startLoadAdList under the names the other parts call it by. */
	public void loadAds(String location_no, int ad_height, int dot_position, boolean showCloseBtn, int close_position) {
		startLoadAdList(location_no, ad_height, dot_position, showCloseBtn, close_position);
	}

	public void setup(String location_no, int ad_height, int dot_position, boolean showCloseBtn, int close_position) {
		startLoadAdList(location_no, ad_height, dot_position, showCloseBtn, close_position);
	}

	public void loadAdvert(String location_no, int ad_height, int dot_position) {
		startLoadAdList(location_no, ad_height, dot_position);
	}

	public void loadAdvert(String location_no, int ad_height) {
		startLoadAdList(location_no, ad_height);
	}

	public void requestAds(String location_no, int ad_height) {
		startLoadAdList(location_no, ad_height);
	}
	
	/**
	 * Read from the system resources, not from the view's context.
	 */
	private final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
	
	/**
	 * 设置当前轮播中显示的广告对列
	 * @param adList
	 */
	public void setAdList(List<NewAdDetail> adList) {
		// The list must not be empty, since its last element is read first. For ads [A,B,C],
		// allItems becomes [C,A,B,C,A]. A single ad gives just [A] with no wrap copies, and the
		// pager stays on page 0.
		allItems.clear();
		// Clears the list held before, then the reference is replaced with the new list.
		mAdList.clear();
		this.mAdList = adList;
		
		allItems.add(adList.get(adList.size()-1));
		if(mAdList.size() > 1){
			allItems.addAll(adList);
			allItems.add(adList.get(0));
		}
		
		dot_count = adList.size();
		mAdAdapter = new NewAdAdapter(mContext, allItems);
		mViewPager.setAdapter(mAdAdapter);
		
		ad_view_main.setVisibility(View.VISIBLE);
		mViewPager.setVisibility(View.VISIBLE);
		
		if(adList.size()>1){
			// Page 1 holds the first real ad when wrap copies exist.
			mViewPager.setCurrentItem(1);
		}
		generatePageControl(0);
		
		// Stops any earlier scroller, so that only one thread posts page changes.
		if (scrollTask != null) {
			scrollTask.interrupt();
		}
		scrollTask = new ScrollTask();
		scrollTask.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts scrolling after a reattach, but only when ads were already set.
		if (scrollTask == null && !allItems.isEmpty()) {
			scrollTask = new ScrollTask();
			scrollTask.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scrollTask != null) {
			scrollTask.interrupt();
			scrollTask = null;
		}
		super.onDetachedFromWindow();
	}
	
	/**
	 * Made without a looper argument, so it runs on the thread that built the view and moves the
	 * pager there. With wrap copies, pager page p maps to dot p-1.
	 */
	private Handler mAdHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			mViewPager.setCurrentItem(msg.what);
			if(allItems.size()>2){
				generatePageControl(msg.what-1);
			}else{
				generatePageControl(msg.what);
			}
		}
		
	};
	
	private int dipToPixel(int dip){
		// Adding 0.5 before truncation rounds to the nearest pixel: 45 dip at density 1.5 gives
		// 67.5 + 0.5 = 68.
		int pixel = (int) (dip*DENSITY+0.5f );
		return pixel;
	}
	
	private void initAdView() {
		ad_view_main = (LinearLayout) findViewById(res(mContext, "id", "ad_view_bottom_main"));
		dot_layout = (LinearLayout) findViewById(res(mContext, "id", "ad_view_bottom_page_layout"));
		mViewPager = (NewAdView) findViewById(res(mContext, "id", "ad_view_bottom_viewpager"));
		close_linear = (LinearLayout) findViewById(res(mContext, "id", "close_linear"));
		closeImage = (ImageView) findViewById(res(mContext, "id", "close_icon"));
		
		//关闭按钮
		closeImage.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Only hides the ad area; the scroll thread keeps posting page changes.
				ad_view_main.setVisibility(View.GONE);
			}
			
		});
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				//第一个设置为最后一个的Item
				if(allItems.size()>2){
					// Jumps without animation from a wrap copy to its real page. With 3 ads, page
					// 0 (the copy of the last ad) goes to page 3, and page 4 (the copy of the
					// first ad) goes to page 1.
					if(position<1){
						int count = mAdList.size();
						mViewPager.setCurrentItem(count, false);
						generatePageControl(count-1);
					}else if(position>mAdList.size()){
						mViewPager.setCurrentItem(1,false);
						generatePageControl(0);
					}else{
						generatePageControl(position-1);
					}
				}else{
					// Without wrap copies, the page index equals the dot index.
					generatePageControl(position);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 当前广告选中状态及个数
	 * @param position
	 */
	private void generatePageControl(int position) {
		// Rebuilds every dot on each call. A position outside 0..dot_count-1 leaves all dots
		// unselected, and all dots share one params object.
		dot_layout.removeAllViews();
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.rightMargin = 3;
		if(dot_count<2){
			dot_layout.setVisibility(View.GONE);
		}else{
			dot_layout.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < dot_count; i++) {
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(params);
			if (i == position) {
				imageView.setImageResource(res(mContext, "drawable", "point_selected"));
			} else {
				imageView.setImageResource(res(mContext, "drawable", "point_normal"));
			}
			dot_layout.addView(imageView);
		}
	}
	
	/**
	 * 广告滚动线程
	 */
	private class ScrollTask extends Thread {

		@Override
		public void run() {
			// Loops until interrupted. An InterruptedException from sleep ends the thread, while
			// any other exception is printed and the current position is still posted.
			while (true) {
				int position = 0;
				int close = 5;
				int size = allItems.size();
				try {
					if(size>2){
						position = mViewPager.getCurrentItem();
						// The dwell time comes from mAdList at index currentItem mod the ad count.
						// With 3 ads, page 3 reads index 0, and pages 1 and 2 read those same
						// indices. A non-positive value means 5 seconds.
						position = position % (size-2);
						if((position >= 0) && (position < mAdList.size())){
							if(mAdList.get(position).on_next_time>0){
								close = mAdList.get(position).on_next_time;
							}else{
								close = 5; // 默认5秒
							}
						}
					}
					Thread.sleep(close*1000);
					if(size>2){
						position = mViewPager.getCurrentItem();
						// The next page after the sleep stays within the real pages. With 3 ads, 1
						// goes to 2, 2 goes to 3, and 3 goes to 0+1=1, so this path never lands on
						// a wrap copy. With a single ad, position stays 0 and page 0 is posted
						// each cycle.
						position = (position % (size-2))+1;
					}
				} catch (InterruptedException e) {
					break;
				} catch (Exception e) {
					e.printStackTrace();
				}
				mAdHandler.sendEmptyMessage(position);
			}
		}
	}

}
