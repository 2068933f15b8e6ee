/*
 * Pages through images whose URLs, optional per-image descriptions, shared caption and start index
 * come from the launching Intent. PicPagerAdapter supplies one BigPicFragment per URL and
 * remembers each page, so onClick can reach the fragment on screen. The three toolbar buttons
 * close the screen, share the caption or the current description as text, and save the current
 * image. The saved image is read back from the image loader's memory cache or, failing that, its
 * disk cache. The loader's memory cache is cleared when the activity is destroyed.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ClickThrottle;
import com.obvalin.universitycommunity.common.NewStuViewPager;
import com.obvalin.universitycommunity.common.ShareHelper;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewStuBigPicActivity extends UcActivity implements
		View.OnClickListener {
	TextView positionView;
	private NewStuViewPager pager;
	private PicPagerAdapter adapter;
	/**
	 * Built in onCreate with memory and disk caching enabled.
	 */
	public DisplayImageOptions options;

	/**
	 * Image URLs from the Intent; when null or empty, onCreate stops early.
	 */
	List<String> imgs = null;
	private List<String> imgsDes = null;
	/**
	 * Shared caption for all pages; when non-empty it is shared instead of the per-image
	 * description.
	 */
	private String imgDex = null;

	// 先查内存缓存的位图，没有则返回磁盘缓存中的结果
	public Object getBitmapFromCache(String imageUrl) {
		// The URL itself is the memory-cache key; every cached size for it is matched and the
		// first one is taken.
		String memoryCacheKey = imageUrl;
		Object bmp = null;

		List<Bitmap> cachedBitmaps = MemoryCacheUtil
				.findCachedBitmapsForImageUri(memoryCacheKey, ImageLoader
						.getInstance().getMemoryCache());
		if (cachedBitmaps != null && !cachedBitmaps.isEmpty()) {
			bmp = cachedBitmaps.get(0);
		}

		if (bmp == null) {
			// Disk is checked only when memory has nothing, and it yields a File rather than a
			// Bitmap, so callers must check the returned type.
			bmp = DiscCacheUtil.findInCache(imageUrl, ImageLoader.getInstance().getDiscCache());
		}

		return bmp;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.ivOpt01_uc_new_stu_big_pic) {
			finish();
		}

		else if (v.getId() == R.id.ivOpt02_uc_new_stu_big_pic) {
			ShareHelper share = new ShareHelper(this);

			// Caption order: imgDex if non-empty, else the description at the current page if the
			// list is long enough, else an empty string.
			String imageDetail = imgDex;
			if (TextUtils.isEmpty(imageDetail) && imgsDes != null
					&& pager.getCurrentItem() < imgsDes.size()) {
				imageDetail = imgsDes.get(pager.getCurrentItem());
			}

			if (imageDetail == null) {
				imageDetail = "";
			}

			share.shareText(imageDetail);
			// The share button is disabled briefly so repeated taps do not open several shares.
			new ClickThrottle().disableClickTemporarily(v);
		}

		else if (v.getId() == R.id.ivOpt03_uc_new_stu_big_pic) {
			String imageUrl = "";
			boolean hasImageToSave = true;
			BigPicFragment fragement = null;
			// Saving is refused when there is no adapter, pager or page, the page has no drawable,
			// or the drawable is a NinePatchDrawable, which is treated as no loaded image.
			if (adapter == null || pager == null
					|| (fragement = adapter.getPage(pager.getCurrentItem())) == null
					|| fragement.imageView == null
					|| fragement.imageView.getDrawable() == null
					|| fragement.imageView.getDrawable() instanceof NinePatchDrawable) {
				hasImageToSave = false;
			}
			else {
				imageUrl = this.imgs.get(pager.getCurrentItem());
				Object cached = getBitmapFromCache(imageUrl);
				// A disk hit is decoded from its file path; a memory hit is already a Bitmap.
				Bitmap bitmap = cached instanceof File ? BitmapFactory
						.decodeFile(((File) cached).getAbsolutePath()) : (Bitmap) cached;
				ImageUrlUtil.saveImage(this, bitmap, imageUrl);
			}

			if (!hasImageToSave) {
				Toast.makeText(this, R.string.uc_image_not_exist, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_new_stu_big_pic);

		// 获得图片路径和描述
		imgs = getIntent().getStringArrayListExtra("imgs");
		imgsDes = getIntent().getStringArrayListExtra("imgsDes");
		imgDex = getIntent().getStringExtra("imgDex");
		
		// With no URLs, nothing else is set up: the pager and adapter stay null and no button gets
		// a listener.
		if(imgs == null || imgs.isEmpty()) return;

		pager = (NewStuViewPager) findViewById(R.id.viewPager_uc_new_stu_big_pic);

		// 设置大图适配器
		pager.setImgViewId(R.id.img_uc_new_stu_big_pic_detail);
		adapter = new PicPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		positionView = (TextView) findViewById(R.id.tvPosition_uc_new_stu_big_pic);

		// 设置指定图片位置
		int index = getIntent().getIntExtra("index", 0);
		// An out-of-range index leaves the pager on page 0 and the counter blank; otherwise the
		// counter is 1-based, e.g. index 2 of 5 images shows "3/5".
		if (index < imgs.size()) {
			pager.setCurrentItem(index);
			positionView.setText(++index + "/" + imgs.size());
		}
		pager.setOnPageChangeListener(new BigPicPageChangeListener(this));

		// 初始化大图配置
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc()
				.build();

		findViewById(R.id.ivOpt01_uc_new_stu_big_pic).setOnClickListener(this);
		findViewById(R.id.ivOpt02_uc_new_stu_big_pic).setOnClickListener(this);
		findViewById(R.id.ivOpt03_uc_new_stu_big_pic).setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ImageLoader.getInstance returns one shared loader, so this clears cached bitmaps for
		// every screen, not only this one.
		ImageLoader.getInstance().clearMemoryCache();
	}

	public final class PicPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Maps a position to the fragment last created or attached there; destroyItem does not
		 * remove entries.
		 */
		private Map<Integer, BigPicFragment> pageCache = new HashMap<Integer, BigPicFragment>();

		public PicPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public final BigPicFragment getPage(int position) {
			BigPicFragment fragment;
			// Returns the cached fragment, or creates one for that URL and caches it, so getItem
			// and onClick share instances.
			if (pageCache.containsKey(position)) {
				fragment = pageCache.get(position);
			}
			else {
				fragment = BigPicFragment.newInstance(imgs.get(position));
				pageCache.put(position, fragment);
			}
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The state adapter may hand back a fragment restored from saved state without calling
			// getItem, so the returned item overwrites the cache entry and getPage keeps pointing
			// at the attached page.
			Object item = super.instantiateItem(container, position);
			if (item instanceof BigPicFragment) {
				pageCache.put(position, (BigPicFragment) item);
			}
			return item;
		}

		@Override
		public final void destroyItem(ViewGroup container, int position,
				Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public final int getCount() {
			// The adapter is created only after onCreate has confirmed imgs is non-empty.
			return imgs.size();
		}

		@Override
		public final Fragment getItem(int position) {
			return getPage(position);
		}

	}
}
