/*
 * Binds mobile list entries to rows of a list that fetches further pages on demand. computeUrl
 * rebuilds the request URL for the page that holds a position. loadMoreItem hands the response to
 * MobileListLoader.parseMobileList and passes the parsed has-next flag to setHasMoreData. getView
 * fills a row's name and description once and then serves the same row from a cache for that
 * position.
 */
package com.cmcc.wificity.cms.mobile.combine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileItem;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileList;
import com.cmcc.wificity.cms.mobile.combine.loader.MobileListLoader;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 手机固话新闻列表适配器
 */
public final class MobileItemAdapter extends AbstractAutoLoadOldAdapter<MobileItem> {

	private LayoutInflater inflater = null;
	/**
	 * Template request URL; it must contain "&startNum=", since computeUrl keeps only the text
	 * before that marker.
	 */
	private String url;
	boolean allowLoadMore;

	/**
	 * Built rows keyed by list position; getView returns the cached row instead of the recycled
	 * view it is given, so text is bound only when a row is first inflated.
	 */
	WeakHashMap<Integer, View> viewCache;

	public MobileItemAdapter(
			Context context, List<MobileItem> commNewsItem, String url,
			boolean allowLoadMore) {
		super(context, commNewsItem);
		this.inflater = LayoutInflater.from(context);
		this.url = url;
		viewCache = new WeakHashMap<Integer, View>();
		this.allowLoadMore = true;
	}

	/**
	 * Page numbers are 1-based: with 20 items per page, position 45 gives 45 / 20 + 1 = 3, so the
	 * URL ends with &startNum=3&countNum=20.
	 */
	@Override
	public final String computeUrl(int position) {
		// 切割url，重新拼接分页参数
		int indexPage = position / getAppCountPerPage() + 1;
		// Without "&startNum=" in the template, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException; anything after the marker is dropped and rebuilt below.
		String tempUrl = url.substring(0, url.indexOf("&startNum="));
		String result = new StringBuilder(tempUrl)
				.append("&startNum=").append(indexPage)
				.append("&countNum=").append(getAppCountPerPage()).toString();
		return result;
	}

	@Override
	public final List<MobileItem> loadMoreItem(String responseBody) {
		MobileList mesNewsList = MobileListLoader.parseMobileList(responseBody);
		List<MobileItem> mesNewsItem = null;
		// 如果数据非空，则表示成功获取网络数据
		if (mesNewsList != null) {
			// 通知加载更多数据完毕后，还有没新的数据
			setHasMoreData(mesNewsList.isHasNext());
			// 直接返回解析后的列表对象
			mesNewsItem = mesNewsList.getCommNewsItem();
		} else {
			// A response that does not parse yields an empty list and leaves the has-more flag as
			// it was.
			mesNewsItem = new ArrayList<MobileItem>();
		}
		return mesNewsItem;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {

		MobileItem item = this.getItem(position);
		ViewHolder holder = new ViewHolder();
		View convertView = viewCache.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mobile_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_tv);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.description_tv);
			convertView.setTag(holder);
			holder.nameView.setText(item.getName());
			holder.descriptionView.setText(item.getDescription());

			convertView.getTag();
			viewCache.put(position, convertView);
		
		}
		return convertView;
	}
	
	static final class ViewHolder
	{
		TextView nameView;
		TextView descriptionView;
	}
}
