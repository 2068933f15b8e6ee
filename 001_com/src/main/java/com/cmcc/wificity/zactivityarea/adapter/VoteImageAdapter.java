/*
 * Shows a list of image URLs as square cells sized so that four fit across the screen, and opens a
 * full-size viewer when a cell is tapped. The constructor measures the display, builds one set of
 * Universal Image Loader options shared by all cells, and keeps only the non-empty URLs for the
 * viewer. getView inflates or reuses a cell, sizes its ImageView, starts the image load and
 * attaches a VoteImageClickListener that calls back into openImageViewer. The context must be an
 * Activity, because the constructor casts it to reach the window manager.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.zactivityarea.AABigPicActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票详情的图片展示，4列gridveiw
 */
public final class VoteImageAdapter extends ArrayAdapter<String> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private ArrayList<String> imageUrls, items;
	/***
	 * itemwidth
	 */
	private int itemWidth=0;
	/***
	 * itemHeight
	 */
	private int itemHeight=0;
	
	private Context context;
	
	private DisplayImageOptions displayOptions;

	private LayoutInflater inflater;
	
	public VoteImageAdapter(Context context, List<String> items) {
		super(context, 0, items);

		inflater = LayoutInflater.from(context);
		
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc()
				.showImageForEmptyUri(R.drawable.icon_default)
				.showImageOnFail(R.drawable.icon_default)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.icon_default)//设置图片在下载期间显示的图片
				.build();
		
		DisplayMetrics dm = new DisplayMetrics();     
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		/**
		 * 计算每一项的宽高
		 */
		itemWidth = (dm.widthPixels - 80) / 4;
		itemHeight = itemWidth;

		this.context = context;
		
		// The cast requires the caller to pass an ArrayList; any other List type throws
		// ClassCastException here.
		this.items = (ArrayList<String>) items;  // 用于显示的数据
		
		//将正确图片的url提取出来, 非正确图片地址生成的默认图片无法查看大图
		imageUrls = new ArrayList<String>();
		// Entries that StringUtil.isNullOrEmpty rejects stay in items, so the grid still draws a
		// default-icon cell for them, but they are kept out of imageUrls and cannot be opened
		// large.
		if (this.items != null && this.items.size() > 0) {
			for (int i = 0; i < this.items.size(); i++) {
				if (!StringUtil.isNullOrEmpty(items.get(i))) {
					imageUrls.add(items.get(i));
				}
			}
		}
		
	}

	/**
	 * 调转到大图页面
	 */
	protected void openImageViewer() {
		// The viewer always receives the whole filtered list under "list", not just the tapped
		// image. Nothing opens when no URL passed the filter.
		if(null != imageUrls && imageUrls.size() > 0){
			Intent intent = new Intent(context, AABigPicActivity.class);
			intent.putExtra("list", imageUrls);
			context.startActivity(intent);
		}
	}
	
	
	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		
		String item = getItem(arg0);

		if (convertView == null)
			convertView = inflater.inflate(R.layout.aa_vote_img_item, null);
		
		ImageView img = (ImageView) convertView.findViewById(R.id.imageview);

		if (itemWidth > 0 && itemHeight > 0) {
			img.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		}

		// Spaces are removed from the URL before loading. The item must not be null, because
		// replace is called on it.
		imageLoader.displayImage(item.replace(" ", ""), img, displayOptions);
		
		// A fresh listener is set on every bind, which replaces any listener left on a recycled
		// view.
		img.setOnClickListener(new VoteImageClickListener(this));
		
		return convertView;
	}
}
