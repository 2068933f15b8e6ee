/*
 * Pages through a post's images, opened with parallel imageIds and imagePaths arrays, a title and
 * a start page. getIntentData keeps only entries with a non-empty id, and onCreate shows the start
 * page. PictureSlideAdapter then loads each page through the shared image loader and, on every
 * page change, updates the counter and the current id and path. The download and share views load
 * the current path again through the image loader and pass the result to their listeners, while
 * getCachedBitmap looks up an already cached bitmap for a uri.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: TopicViewPictureActivity 查看图片
 */
public class TopicViewPictureActivity extends UcActivity implements View.OnClickListener{

	//图片
	private ArrayList<String> imageIds = new ArrayList<String>();
	/**
	 * Kept index-aligned with imageIds: entry i of both lists comes from the same intent position.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private String currentImageId = "";
	/**
	 * Path of the page on screen; download and share both load this path.
	 */
	String currentImagePath = "";
	//当前索引
	private int currentIndex = 1;
	/**
	 * Filled in getIntentData from the session or, in debug mode, from stored user info; stays
	 * empty when neither gives a user.
	 */
	private String userId = "";
	
	long startTime = 0;

	private TextView pageCountView;
	private ViewPager pager;
	//下载
	private TextView downloadView;
	//分享
	private TextView shareView;
	/*------------------[  变量  ]----------------------*/
	private TextView titleView;
	private View downloadOption;
	private View shareOption;
	String title;
	
	private int screenHeight;
	private int screenWidth;
	

	/**
	 * 从内存缓存中取出图片地址对应的第一张图片，没有则返回null
	 */
	static Bitmap getCachedBitmap(TopicViewPictureActivity activity, String uri) {
		// Reads only the memory cache of the shared loader; nothing is fetched.
		List<Bitmap> bitmaps = MemoryCacheUtil.findCachedBitmapsForImageUri(uri, activity.imageLoader.getMemoryCache());
		return bitmaps != null && !bitmaps.isEmpty() ? bitmaps.get(0) : null;
	}

	public void getIntentData(){
		Intent intent = this.getIntent();
		String[] ids = intent.getStringArrayExtra("imageIds");
		String[] paths = intent.getStringArrayExtra("imagePaths");
		title = intent.getStringExtra("title");
		// Defaults to 0 when absent, and is used as an index into the lists after filtering.
		currentIndex = intent.getIntExtra("pageIndex", 0);
		if(!UserInfoManager.debugMode) {
		    SessionManager sessionManager = SessionManager.getInstance(TopicViewPictureActivity.this);

		    //如果已经登录了，取得用户Id
		    if (sessionManager.isLoggedIn()) {
		    	userId = sessionManager.getUserId("user_userId");
		    }
        } else {
            UserInfoObject userInfoObject = UserInfoManager.getUserInfo(TopicViewPictureActivity.this);
            if (userInfoObject != null) {
                userId = userInfoObject.userId;
            }
        }
		
		
		// ids and paths are walked by the same index, so paths must be at least as long as ids;
		// ids {"a", "", "c"} keep paths 0 and 2 only.
		for (int i = 0; i < ids.length; i++) {
			String id  = ids[i];
			if(!TextUtils.isEmpty(id)){
				imageIds.add(id);
				imagePaths.add(paths[i]);
			}
		}
		
		
	}
	
	
	final class PictureSlideAdapter extends android.support.v4.view.PagerAdapter implements ViewPager.OnPageChangeListener{

		private TextView pageCountView;
		public PictureSlideAdapter(TextView pageCountView){
			this.pageCountView = pageCountView;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View retView = getLayoutInflater().inflate(R.layout.uc_topic_view_picture_item, null);
			ImageView imageView = (ImageView)retView.findViewById(R.id.ivImage_uc_topic_view_picture_item);
			
			imageLoader.displayImage(ImageUrlUtil.getImageUrl(imagePaths.get(position), 3),imageView,imageOptionsBuilder.build(), imageLoadingListener);
			
			// Returning true consumes every touch that reaches the page view itself.
			retView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			
			// The inflated page is both added and returned as the key; isViewFromObject matches by
			// identity and destroyItem removes that same view.
			container.addView(retView);
			return retView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The counter is 1-based: position 0 of 4 pages shows (1/4).
			pageCountView.setText("帖子图片("+(position+1)+"/"+getCount()+")");
			currentImageId=imageIds.get(position);
			currentImagePath=imagePaths.get(position);
			
		}
	}
	@Override
	public void onClick(View v) {
		// Compares view ids, since both text views use this activity as their click listener.
		if(v.getId()==downloadView.getId()){
			imageLoader.loadImage(ImageUrlUtil.getImageUrl(currentImagePath, 3), new TopicViewPictureSaveImageListener(this));
		}else if(v.getId()==shareView. getId()){
			
			imageLoader.loadImage(ImageUrlUtil.getImageUrl(currentImagePath, 3), new TopicViewPictureShareImageListener(this));
			
		}
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_topic_picture_comment);
        
        //获取当前屏幕分辨率
        DisplayMetrics dm=new DisplayMetrics();   
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        screenHeight = dm.heightPixels ;
        screenWidth = dm.widthPixels;
		System.out.println("屏幕分辨率:"+screenWidth+"*"+screenHeight);
        
        getIntentData();
        
        //标题栏初始化
        titleView = (TextView)findViewById(R.id.tvTitle_uc_commontitle);
        titleView.setText(title);      
        ImageView backBtn = (ImageView)findViewById(R.id.imgBack_uc_commontitle);
        backBtn.setOnClickListener(new TopicViewPictureCloseListener(this));
        
        View provinceView = findViewById(R.id.tvProvince_uc_commontitle);
        provinceView.setVisibility(View.GONE);
        
        //下载
        downloadOption = findViewById(R.id.tvOpt1_uc_commontitle);
        // The title-bar download and share options are hidden but still get touch and click
        // listeners.
        downloadOption.setVisibility(View.GONE);
        downloadOption.setBackgroundResource(R.drawable.uc_btn_download_selector);
        downloadOption.setOnTouchListener(new TopicViewPictureDoubleTapGuard(this));
        downloadOption.setOnClickListener(new TopicViewPictureSaveListener(this));
        //分享
        shareOption = findViewById(R.id.tvOpt2_uc_commontitle);
        shareOption.setVisibility(View.GONE);
        shareOption.setBackgroundResource(R.drawable.uc_btn_share_selector);
        shareOption.setOnTouchListener(new TopicViewPictureClickGuard(this));
        shareOption.setOnClickListener(new TopicViewPictureShareListener(this));
        
        
      //下载（点击)
        pageCountView = (TextView) findViewById(R.id.tv_uc_topic_picture_comment);
		//下载
		downloadView = (TextView) findViewById(R.id.tvDownload_uc_topic_picture_comment);
		downloadView.setOnClickListener(this);
		//分享
		shareView = (TextView) findViewById(R.id.tvShare_uc_topic_picture_comment);
		shareView.setOnClickListener(this);
		//滑动
		pager = (ViewPager) findViewById(R.id.viewPager_uc_topic_picture_comment);
		PictureSlideAdapter adapter = new PictureSlideAdapter(pageCountView);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(adapter);
		// Skipped when every id was empty; otherwise currentIndex must be below the list size.
		if(!imageIds.isEmpty()){
			pageCountView.setText("帖子图片("+(currentIndex+1)+"/"+adapter.getCount()+")");
			currentImageId=imageIds.get(currentIndex);
			currentImagePath=imagePaths.get(currentIndex);
			pager.setCurrentItem(currentIndex);
		}
		
		
		
		
    }
	
	
	
	@Override
	public void onResume() { 
		super.onResume(); 
	}
	


	@Override 
	protected void onPause() { 
		super.onPause();
		
	} 


	@Override
	protected void onDestroy() { 
		super.onDestroy();
		
	}
	
}
