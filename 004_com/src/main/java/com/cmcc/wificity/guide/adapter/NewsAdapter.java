/*
 * Shows a list of news items, filling each row with the title, source and time fields read
 * straight from NewsBean.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.NewsBean;

import java.util.List;

public final class NewsAdapter extends BaseAdapter {
	private Context context;
	private List<NewsBean> newsList;

	public NewsAdapter(Context context, List<NewsBean> newsList) {
		this.context = context;
		this.newsList = newsList;
	}

	@Override
	public final int getCount() {
		// The list must be non-null; unlike the category adapters, there is no null guard here.
		return newsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are the row positions, so they change when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NewsBean news = newsList.get(position);
		// convertView is ignored and a new row is inflated on every call, so each visible row
		// costs one layout inflation and three view lookups.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.f_government_service_news_item, null);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.news_title);
		TextView sourceView = (TextView) convertView
				.findViewById(R.id.news_from);
		TextView timeView = (TextView) convertView.findViewById(R.id.news_time);
		titleView.setText(news.NEWS_TITLE);
		sourceView.setText(news.FLDSOURCE);
		timeView.setText(news.time);
		return convertView;
	}

}
