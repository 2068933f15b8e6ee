/*
 * Feeds a paged news list: computeUrl builds the request for the next page of twenty items, and
 * loadMoreItem parses that page and stops further loading once a short page arrives. getView binds
 * each ShoujibaoEntity to a recycled row. Row heights and logo sizes come from the exact screen
 * resolution, with DisplayUtils.dipToPixel sizes used for any other screen.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.entity.ShoujibaoEntity;
import com.cmcc.wificity.newspapers.newslist.NewsListParser;
import com.cmcc.wificity.newspapers.views.WebImageView;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class ShoujibaoAdapter extends AbstractAutoLoadOldAdapter<ShoujibaoEntity> {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Appended unchanged after the telen= parameter that ends urlTemplate, so every page request
	 * carries it.
	 */
	private String phoneSuffix;
	/**
	 * The single %s receives the page number; pageSize is fixed at twenty, the same per-page count
	 * that computeUrl and loadMoreItem use.
	 */
	private String urlTemplate = "http://203.0.113.10:8090/cqCityAppFM/mmsMobileNews/mmsNews!mmslist.action?accessType=01&pageNo=%s&pageSize=20&telen=";

	public ShoujibaoAdapter(Context context, List<ShoujibaoEntity> dataSource, String phoneSuffix) {
		super(context, dataSource);

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.phoneSuffix = phoneSuffix;
	}

	/**
	 * Sets the page size to 20 before dividing, so the division never uses a stale count. Integer
	 * division of amount+1 by 20 picks the page: amount 0 gives page 0, 19 or 20 loaded items give
	 * page 1, and 40 gives page 2.
	 */
	@Override
	public final String computeUrl(int amount) {
		setAppCountPerPage(20);
		int pageNo = (amount + 1) / getAppCountPerPage(); 
		return String.format(urlTemplate, pageNo) + phoneSuffix;
	}

	/**
	 * Reuses convertView's ViewHolder when one is given, so every view below is rebound on each
	 * call. The row's layout params are written first by a size-only switch and then again when
	 * the logo is visible.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShoujibaoEntity entity = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_newslist_listview, null);

			holder = new ViewHolder();

			holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.newslist_item_layout);
			holder.logoImage = (WebImageView)convertView.findViewById(R.id.newslist_item_logo);
			holder.badgeImage = (ImageView)convertView.findViewById(R.id.newslist_item_badge);
			holder.titleText = (TextView)convertView.findViewById(R.id.newslist_item_title);
			holder.timeText = (TextView)convertView.findViewById(R.id.newslist_item_time);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.logoImage.setVisibility(android.view.View.VISIBLE);
		holder.logoImage.setScaleType(ScaleType.FIT_CENTER);
		// Both branches set the placeholder first, so a recycled row drops its previous logo
		// before setURLAsync is handed this entity's logo URL.
		if (StringUtil.isNullOrEmpty(entity.getLogoUrl())) {
			holder.logoImage.setImageResource(R.drawable.newslist_live_default);
		}
		else {
			holder.logoImage.setImageResource(R.drawable.newslist_live_default);
			holder.logoImage.setURLAsync(entity.getLogoUrl());
		}
		
		int screenType = 0;
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

		Log.d("Resolution", dm.widthPixels + "--" + dm.heightPixels);
		// Only five exact width-by-height pairs are recognised, and both 640-wide screens share
		// type 3. Anything else becomes -1, including those same screens in landscape, for example
		// 800 by 480.
		if (dm.widthPixels == 480 && dm.heightPixels == 800) {
			screenType = 0;
		} else if (dm.widthPixels == 540 && dm.heightPixels == 960) {
			screenType = 1;
		} else if (dm.widthPixels == 720 && dm.heightPixels == 1280) {
			screenType = 2;
		} else if (dm.widthPixels == 640 && dm.heightPixels == 960) {
			screenType = 3;
		} else if (dm.widthPixels == 640 && dm.heightPixels == 1136) {
			screenType = 3;
		} else {
			screenType = -1;
		}
		
		// The badge is hidden for every row, whatever the entity holds.
		holder.badgeImage.setVisibility(android.view.View.GONE);
		
		String title = entity.getName();
		// The time value is wrapped in a font tag after a fixed label and rendered through
		// Html.fromHtml, which gives it its colour.
		String time = "时间:" + " <font color='#5a7fda'>" + entity.getTime() + "</font>";
		holder.timeText.setText(Html.fromHtml(time));
		
		// Heights here are raw pixel values for the known screens. Type 3 sets nothing and leaves
		// a recycled row's previous params in place, while -1 sizes the row through
		// DisplayUtils.dipToPixel.
		switch (screenType) {
		case 0:// 480*800
			holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.FILL_PARENT, 86));
			break;
		case 1:// 540*960
			holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.FILL_PARENT, 94));
			break;
		case 2:// 720*1280
			holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.FILL_PARENT, 120));
			break;
		case 3:// 640*960, 640*1136
			break;
		case -1:
			holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.FILL_PARENT,
					DisplayUtils.dipToPixel(80)));
			break;
		}
		
		// A null or empty title leaves the TextView's existing text, which on a recycled row is
		// the previous item's title.
		if (!StringUtil.isNullOrEmpty(title)) {
			holder.titleText.setText(Html.fromHtml(title));
		}
		
		// The logo was made visible above, so when this check passes these heights replace those
		// from the first switch and the logo gets a fixed FIT_XY box. For type -1 only the row
		// height changes, and the logo keeps its params and FIT_CENTER.
		if (holder.logoImage.getVisibility() == android.view.View.VISIBLE) {
			
			switch (screenType) {
			case 0:// 480*800
				holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.FILL_PARENT, 99));
				holder.logoImage.setScaleType(ScaleType.FIT_XY);
				holder.logoImage.setLayoutParams(new LinearLayout.LayoutParams(
						116, 80));
				break;
			case 1:// 540*960
				holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.FILL_PARENT, 110));
				holder.logoImage.setScaleType(ScaleType.FIT_XY);
				holder.logoImage.setLayoutParams(new LinearLayout.LayoutParams(
						120, 90));
				break;
			case 2:// 720*1280
				holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.FILL_PARENT, 144));
				holder.logoImage.setScaleType(ScaleType.FIT_XY);
				holder.logoImage.setLayoutParams(new LinearLayout.LayoutParams(
						174, 120));
				break;
			case 3:// 640*960, 640*1136
				holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.FILL_PARENT, 129));
				holder.logoImage.setScaleType(ScaleType.FIT_XY);
				holder.logoImage.setLayoutParams(new LinearLayout.LayoutParams(
						155, 107));
				break;
			case -1:
				holder.itemLayout.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.FILL_PARENT,
						DisplayUtils.dipToPixel(90)));
				break;
			}
		}
		
		return convertView;
	}

	/**
	 * Parses the page at url. A page of fewer than 20 entries, for example 13, turns off further
	 * loading. A null result becomes an empty list and leaves the more-data flag unchanged.
	 */
	@Override
	public final List<ShoujibaoEntity> loadMoreItem(String url) {
		List<ShoujibaoEntity> list = NewsListParser.parse(url);
		if (list != null) {
			if (list.size() < getAppCountPerPage()) {
				setHasMoreData(false);
			}
		}
		else  {
			list = new ArrayList<ShoujibaoEntity>();
		}

		return list;
	}
}
