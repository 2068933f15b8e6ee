/*
 * List adapter for online news entries, which are added with addItem or replaced with init,
 * drawing each row from an OnlineNewsInfo's title, publish time and an optional bitmap. Bitmaps
 * are stored by key through addImage and looked up at bind time with ImageUtil.getKeyFromSrc on
 * the entry's image source, so a picture appears only once a bitmap has been added under that same
 * key. The first row switches to a larger layout when its entry has a top image.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.OnlineNewsInfo;
import com.obvirio.epaper.util.ImageUtil;
import com.obvirio.epaper.util.Util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OnlineNewsListAdapter extends BaseAdapter {

	/**
	 * Stays null until addItem or init runs; getCount and getItem treat null as an empty list.
	 */
	private List<Cache> newsItems;
	private Hashtable<String, Bitmap> imgs;
	private Context mContext;

	public OnlineNewsListAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Keys must match what ImageUtil.getKeyFromSrc returns for the image source, or getView never
	 * finds the bitmap; a repeated key replaces the earlier bitmap, and Hashtable rejects null
	 * keys and values.
	 */
	public void addImage(String src, Bitmap bitmap) {
		if (imgs == null)
			imgs = new Hashtable<String, Bitmap>();
		imgs.put(src, bitmap);
	}

	public void addItem(Cache info) {
		if (newsItems == null)
			newsItems = new ArrayList<Cache>();
		newsItems.add(info);
	}

	public void addItem(List<Cache> list) {
		if (newsItems == null)
			newsItems = new ArrayList<Cache>();
		// Entries are appended in order, and a null list throws from addAll.
		newsItems.addAll(list);
	}

	@Override
	public int getCount() {
		return newsItems == null ? 0 : newsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return newsItems == null ? null : newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public List<Cache> getListItem(){
		return newsItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (newsItems == null || newsItems.isEmpty()
				|| newsItems.size() <= position) {
			return null;
		}

		boolean hasTopImg = false;
		// The entry is cast to OnlineNewsInfo, so every entry that is shown must be of that type.
		OnlineNewsInfo info = (OnlineNewsInfo) this.newsItems.get(position);
		// Only position 0 with a top image uses the first-row layout and the top image's key;
		// every other row uses its own image key. A new row is inflated on each call instead of
		// reusing convertView.
		if (position == 0 && info.getTopImg() != null) {
			hasTopImg = true;
			convertView = LayoutInflater
					.from(mContext)
					.inflate(
							Util.getWrapperResId(
									mContext,
									"R.layout.obvirio_paper_list_item_online_news_first",
									R.layout.obvirio_paper_list_item_online_news_first),
							parent, false);
		} else {
			convertView = LayoutInflater
					.from(mContext)
					.inflate(
							Util.getWrapperResId(
									mContext,
									"R.layout.obvirio_paper_list_item_online_news",
									R.layout.obvirio_paper_list_item_online_news),
							parent, false);
		}
		convertView
				.setBackgroundResource(Util
						.getWrapperResId(
								mContext,
								"R.drawable.obvirio_paper_news_item_two_selector",
								R.drawable.obvirio_paper_news_item_two_selector));
		ImageView icon = (ImageView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.online_news_icon",
						R.id.online_news_icon));
		TextView title = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.online_news_title",
						R.id.online_news_title));
		TextView subtitle = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.online_news_subtitle",
						R.id.online_news_subtitle));
		title.setText(info.getTitle());
		subtitle.setText(info.getPubTime());
		if (this.imgs != null && !this.imgs.isEmpty()) {
			Bitmap bitmap = null;
			// the first item uses its top image, the others their own image
			String imageKey = "";
			// Any failure while building the key is printed, and the row is then shown without a
			// picture.
			try {
				if (hasTopImg) {
					imageKey = ImageUtil.getKeyFromSrc(info.getTopImg());
					if (imageKey != null) {
						bitmap = this.imgs.get(imageKey);
					}
				} else {
					imageKey = ImageUtil.getKeyFromSrc(info.getImg());
					if (imageKey != null) {
						bitmap = this.imgs.get(imageKey);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A missing bitmap leaves the icon at its layout default.
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so a later addItem also adds to the
	 * caller's list.
	 */
	public void init(List<Cache> newsItems) {
		this.newsItems = newsItems;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed on to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
