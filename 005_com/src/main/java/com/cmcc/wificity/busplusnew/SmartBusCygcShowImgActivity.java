/*
 * Shows a swipeable gallery of image URLs passed in the launching Intent, opening at a given
 * index. onCreate copies the URL list into mListData, which the pager adapter reads for both its
 * page count and each page's fragment. A page-change listener keeps pos and a row of dot
 * indicators in step with the visible image. When a topic id is supplied, it broadcasts a
 * view-count intent and starts a one-item post detail request, adding the user id if logged in.
 * getBitmapFromCache looks an image up in the image loader's memory cache first, then its disc
 * cache.
 */
package com.cmcc.wificity.busplusnew;

import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.fragment.BigPicDetailFragment;
import com.cmcc.wificity.busplusnew.manager.CygcPostDetailManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.ImageViewPager;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.FragmentManager;
import com.pelvirex.plugin.support.v4.app.FragmentStatePagerAdapter;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartBusCygcShowImgActivity extends BaseFragmentActivity {

    private ImageViewPager mViewPager;

    private ImagePagerAdapter mAdapter;

    List<String> mListData = null;

	private FinalHttp mFinalHttp;
	
	private ArrayList<String> urls;
	
	private LinearLayout dotview;
	
	private ImageButton back;
	
	private Button rotating;
	
	private String topicid;
	

	 private String type = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_cygc_img_show_detail);

		mFinalHttp = new FinalHttp();
		// Requests give up after 30 seconds and are not retried.
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		Intent i = getIntent();
		 urls = i.getStringArrayListExtra("urls");
		 // The start index is read under the key "positon" as spelled here and defaults to 0, so
		 // the gallery opens on the first image when no index is sent.
		 pos = i.getIntExtra("positon", 0);
		// initView must run before any generatePageControl call, because it binds dotview.
		initView();
		mListData = new ArrayList<String>();
		// mListData is filled before setAdapter so that the adapter's getCount sees every URL from
		// the start.
		mListData.addAll(urls);
		mViewPager = (ImageViewPager) findViewById(R.id.pager);
		
		//设置ViewPager页面改变监听，主要用于更新进度
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageSelected(int position) {
				// pos records the current page so the dots are redrawn around it.
				pos = position;
				generatePageControl(pos);
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
		});
		mViewPager.setImgViewId(R.id.imageview_show);
		mAdapter = new ImagePagerAdapter(SmartBusCygcShowImgActivity.this, getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(pos);
		// Dots are drawn only for two or more images. With 3 URLs and pos 1, the middle dot gets
		// the selected drawable.
		if (urls.size()>1){
			generatePageControl(pos);
		}
		
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(getClass().getName(), "", "查看大图"));
		topicid = getIntent().getStringExtra("topicid");
		// Runs only when the Intent carried a topicid, since type starts as null.
		if (topicid != null && type == null){
			Intent intent = new Intent(Tools.CYGC_INSERT_VIEWS);
			intent.putExtra("topicid", topicid);
			getActivity().sendBroadcast(intent);
			
			// Asks for page 1 with a page size of 1, which is a single post record for the topic.
			String url = Tools.CYGC_IP + "/client/post/findPageInfo.action?topicId=" +topicid + "&pageSize=1" + "&page=1" ;
			// Treated as logged out when the is_login flag was never stored.
			boolean is_login = BaseConfig.getInstance2().getBoolean("is_login", false).booleanValue();
			if (is_login){
				url += "&loginUserId=" + Tools.getUserId();
			}
			CygcPostDetailManager mgr = new CygcPostDetailManager(getActivity(), url);
			mgr.setManagerListener(new OnWebLoadListener<CygcPostBean>() {

				@Override
				public void OnStart() {
				}

				@Override
				public void OnError(String resultMsg) {
					
				}

				@Override
				public void OnCancel() {
					
				}

				@Override
				public void OnPaserComplete(CygcPostBean result) {
				
				}
			});
			mgr.startManager();
		}
		
		rotating = (Button) findViewById(R.id.btn_rotating);
		rotating.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	
	/**
	 * 生成导航圆点
	 * 
	 * @param index
	 */
	final void generatePageControl(int index) {
		// The old dots are cleared first, so each page change leaves exactly one dot per image
		// instead of adding more.
		dotview.removeAllViews();
		for (int i = 0; i < mListData.size(); i++) {
			LinearLayout sourceTextView= new LinearLayout(getActivity());
			LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// LinearLayout margins are in pixels, so dots sit 4 px apart.
			params.leftMargin= 2;
			params.rightMargin= 2;

			sourceTextView.setLayoutParams(params);

			if (i == index) {
				sourceTextView.setBackgroundResource(R.drawable.dot);
			} else {
				sourceTextView.setBackgroundResource(R.drawable.dota);
			}
			dotview.addView(sourceTextView);
		}
	}
	
	private void initView()	{
		
		dotview = (LinearLayout) findViewById(R.id.ll_dot);
		back = (ImageButton) findViewById(R.id.btn_finish);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	int pos;
    /**
     * Returns a Bitmap on a memory hit, otherwise the disc-cache lookup result, which is a
     * different type or null, so callers must check what they get.
     */
    public Object getBitmapFromCache(String url){

	    Object bmp = null;

	    ImageLoader imageLoader = ImageLoader.getInstance();

	    // 通过imageloader内存中查询

	    List<Bitmap> list = MemoryCacheUtil.findCachedBitmapsForImageUri(url, imageLoader.getMemoryCache());

	    // Takes the first of possibly several cached bitmaps for the same URI.
	    if(list != null && !list.isEmpty())
	    	bmp = list.get(0);

	    // 通过imageloader外存中查询
	    if(bmp == null){
	    	return DiscCacheUtil.findInCache(url, imageLoader.getDiscCache());
	    }

	    return bmp;
	}

    public final class ImagePagerAdapter extends FragmentStatePagerAdapter {

    	/**
    	 * Keeps the fragment created for each position, so getItem hands back the same instance
    	 * when a page is requested again.
    	 */
    	private Map<Integer, BigPicDetailFragment> map = new HashMap<Integer, BigPicDetailFragment>();
    	
        final SmartBusCygcShowImgActivity activity;

        public ImagePagerAdapter(SmartBusCygcShowImgActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public final int getCount() {
            // The page count always follows mListData, so it must not change without notifying the
            // adapter.
            return activity.mListData.size();
        }

    
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public final BigPicDetailFragment getItem(int position) {
        	BigPicDetailFragment detailFragment;
        	// For example, the first request for position 2 creates a fragment for
        	// mListData.get(2) and stores it, and any later request reuses that fragment.
        	if(map.containsKey(position)){
        		detailFragment = map.get(position);
        	}else{
        		detailFragment = BigPicDetailFragment.newInstance(activity.mListData.get(position));
                map.put(position, detailFragment);
        	}
        	
            return detailFragment;
        }
    }


	@Override
	public void onResume() {
		super.onResume();
		
	}
}
