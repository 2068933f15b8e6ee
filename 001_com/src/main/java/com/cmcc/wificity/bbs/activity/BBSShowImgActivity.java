/*
 * Full-screen image viewer that pages through the URLs in the "urls" extra and starts at the index
 * in the "positon" extra. GIF URLs are first saved to a folder on external storage, and the pager
 * adapter is attached only once every GIF is counted as done. Without GIFs it is attached at once.
 * A row of dots marks the current page when there is more than one image. downloadimg saves the
 * shown image under a name built from the URL's hash code, and shows a toast instead if that file
 * already exists.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.home.GifPreviewFragment;
import com.cmcc.wificity.bbs.widget.ImageViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBSShowImgActivity extends FragmentActivity {
	Context context;

	private ImageButton backButton, downloadButton;

	private LinearLayout dotLayout;

	ImageViewPager viewPager;
	ArrayList<String> urls;
	/**
	 * hasGif and gifTotal are fixed in onCreate before any download starts; gifDone counts GIFs
	 * already on disk and is compared with gifTotal to decide when to attach the adapter.
	 */
	private boolean hasGif = false;
	int gifTotal = 0;
	int gifDone = 0;

	List<String> images = null;
	private FinalHttp http;
	ImagePagerAdapter pagerAdapter;
	int position;

	
	
	/**
	 * Keeps one fragment per position in fragmentCache, so getItem returns the same fragment
	 * instance when a position is requested again.
	 */
	public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private Map<Integer, GifPreviewFragment> fragmentCache = new HashMap<Integer, GifPreviewFragment>();
		public ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}
	
		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public final int getCount() {
			return images.size();
		}

		@Override
		public final Fragment getItem(int position) {
			if (fragmentCache.containsKey(position)) {
				return fragmentCache.get(position);
			}
			GifPreviewFragment fragment = GifPreviewFragment.newInstance(BBSShowImgActivity.this, images.get(position));
			fragmentCache.put(position, fragment);
			return fragment;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_showimg);
		context = this;
		http = new FinalHttp();
		http.configTimeout(30 * 1000);
		http.configRequestExecutionRetryCount(0);
		urls = getIntent().getStringArrayListExtra("urls");
		// The extra key is spelled "positon", and the sender must use the same spelling.
		position = getIntent().getIntExtra("positon", 0);
		dotLayout = (LinearLayout) findViewById(R.id.dotview);
		backButton = (ImageButton) findViewById(R.id.back);
		downloadButton = (ImageButton) findViewById(R.id.download);
		backButton.setOnClickListener(new ShowImgBackListener(this));
		downloadButton.setOnClickListener(new ShowImgSaveClickListener(this));	
		images = new ArrayList<String>();
		// The adapter and dots read images, a copy of urls, for their count.
		images.addAll(urls);
		viewPager = (ImageViewPager) findViewById(R.id.viewPager_uc_new_stu_big_pic);
		viewPager.setOnPageChangeListener(new ShowImgPageChangeListener(this));
		viewPager.setImgViewId(R.id.img_uc_new_stu_big_pic_detail);
		pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
		for (int k = 0; k < urls.size(); k ++) {
			String url = urls.get(k);	
			// The suffix runs from the last dot, so "x/a.gif" gives ".gif". The check is
			// case-sensitive, so ".GIF" is not counted.
			if (".gif".equals(url.substring(url.lastIndexOf(".")))) {
				hasGif = true;
				gifTotal ++;
			}
		}
		// Downloads start in a second pass, after gifTotal is final. With two cached GIFs, the
		// first call makes gifDone 1 of 2 and waits; the second makes it 2 of 2 and attaches the
		// adapter. Counting and downloading in one loop could attach it early.
		for (String url : urls) {
			if (".gif".equals(url.substring(url.lastIndexOf(".")))) {
				downloadgif(url);
			}
		}
		if (!hasGif) {
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(position);
			if (urls.size() > 1) {
				updateDots(position);
			}
		}
	}

	/**
	 * Returns a Bitmap from the memory cache if one is held for the URL; otherwise it returns
	 * whatever the disc cache lookup gives, so callers must check the returned type.
	 */
	public Object getBitmapFromCache(String url) {
		Bitmap bitmap = null;
		List<Bitmap> bitmaps = MemoryCacheUtil.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
		if (bitmaps != null && !bitmaps.isEmpty()) {
			bitmap = bitmaps.get(0);
		}
		if (bitmap == null) {
			File file = DiscCacheUtil.findInCache(url,
					ImageLoader.getInstance().getDiscCache());
			return file;
		}
		return bitmap;
	}
	
	public void downloadimg(String url) {
		// mkdir creates only the last directory level, under the external storage root.
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/wxcitycqc_bbs");
		if (!dir.exists()) {
			dir.mkdir();
		}
		String suffix = url.substring(url.lastIndexOf("."));
		if (suffix.contains("/")) {
			suffix = "";
		}
		// The name is the URL's hashCode plus the suffix; a hash of 12345 with ".jpg" gives
		// "12345.jpg".
		String filepath = dir.getAbsolutePath() + "/" + String.valueOf(url.hashCode()) + suffix;
		File[] files = dir.listFiles();
		boolean handle = false;
		// listFiles returns null when the directory cannot be listed, and then the download goes
		// ahead.
		if (files != null && files.length > 0) {
			for (File temp : files) {
				if ((String.valueOf(url.hashCode()) + suffix).equals(temp.getName())) {
					handle = true;
					break;
				}
			}
		}
		if (!handle) {
			FinalHttp http = new FinalHttp();
			http.configTimeout(30 * 1000);
			http.configRequestExecutionRetryCount(0);
			http.download(url, filepath, new ShowImgSaveCallback(this, filepath));
		} else {
			Toast.makeText(BBSShowImgActivity.this, "您已经下载过该图片了",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void downloadgif(String url) {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/wxcitycqc_bbs");
		if (!dir.exists()) {
			dir.mkdir();
		}
		// No slash check is needed here, because this method is only called with URLs whose suffix
		// equals ".gif".
		String suffix = url.substring(url.lastIndexOf("."));
		String filepath = dir.getAbsolutePath() + "/" + String.valueOf(url.hashCode()) + suffix;
		File[] files = dir.listFiles();
		boolean handle = false;
		if (files != null && files.length > 0) {
			for (File temp : files) {
				if ((String.valueOf(url.hashCode()) + suffix).equals(temp.getName())) {
					handle = true;
					break;
				}
			}
		}
		if (!handle) {
			FinalHttp http = new FinalHttp();
			http.configTimeout(30 * 1000);
			http.configRequestExecutionRetryCount(0);
			http.download(url, filepath, new ShowImgDownloadCallback(BBSShowImgActivity.this, filepath));
		} else {
			// A GIF already on disk counts as done immediately, and the last one to finish
			// attaches the adapter and shows the start page.
			gifDone ++;
			if (gifDone >= gifTotal) {
				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(position);
				if (urls.size() > 1) {
					updateDots(position);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the whole dot row on each call: the dot at selectedIndex is dark, the rest are
	 * light, with 2 px margins on each side.
	 */
	final void updateDots(int selectedIndex) {
		dotLayout.removeAllViews();
		for (int i = 0; i < images.size(); ++i) {
			LinearLayout dot = new LinearLayout(BBSShowImgActivity.this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = 2;
			layoutParams.rightMargin = 2;
			dot.setLayoutParams(layoutParams);
			if (i == selectedIndex) {
				dot.setBackgroundResource(R.drawable.dot_dark);
			} else {
				dot.setBackgroundResource(R.drawable.dot_light);
			}
			dotLayout.addView(dot);
		}
	}
}
