/*
 * Lists school news items with title, read count and time. The host activity's categoryId picks
 * the title prefix once, in the constructor: 2 gives "[最热]", anything else gives "[最新]". Only the
 * first seven rows carry the prefix, drawn in a colored span; later rows show the bare title.
 */
package com.zentezo.xxt.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.ui.EduNewsListActivity;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 校园新闻的列表适配器
 *
 */
public final class EduNewsAdapter extends BaseListAdapter<EduInformation> {

	/**
	 * 列表的LayoutInflater
	 */
	private LayoutInflater inflater;

	/**
	 * 标题前缀字符串，比如：最热，最新
	 */
	private String titlePrefix;

	private Context context;

	private EduNewsListActivity activity2;

	/**
	 * 构造函数，初始化列表视图的LayoutInflater
	 * @param activity 上下文对象
	 * @param items 新闻列表数据
	 */
	public EduNewsAdapter(Activity activity, List<EduInformation> items) {
		super(activity);
		this.context = activity;
		// The activity must be an EduNewsListActivity, or this cast throws ClassCastException.
		this.activity2 = (EduNewsListActivity) this.activity;

		// Replaces the base class's empty list with the caller's list itself, so appendItems also
		// grows the caller's list.
		this.items = items;
		inflater = activity.getLayoutInflater();
		titlePrefix = activity2.categoryId == 2 ? "[最热]" : "[最新]";
	}

	/**
	 * 添加新闻条目列表到当前的列表中
	 * @param newItems 新增的新闻列表数据
	 */
	public final void appendItems(List<EduInformation> newItems) {
		// Appends in the given order without redrawing; newItems must not be null, and the view
		// shows the rows after notifyDataSetChanged.
		for(EduInformation info : newItems) {
			this.items.add(info);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EduViewHolder holder = null;
		if (convertView == null) {
			holder = new EduViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_news_list_item, null, false);
			holder.titleView = (TextView)convertView.findViewById(R.id.news_title);//新闻标题位置
			holder.clickCountView = (TextView)convertView.findViewById(R.id.news_click_count);//阅读次数位置
			holder.timeView = (TextView)convertView.findViewById(R.id.news_time);//时间位置
			convertView.setTag(holder);
		} else {
			holder = (EduViewHolder) convertView.getTag();
		}
		
		EduInformation info = (EduInformation)getItem(position);
		if (info != null) {
			// A read count of 12 shows as "12人".
			holder.clickCountView.setText(info.getReadCount() + "人");
			holder.timeView.setText(info.getTime());
			
			// Positions 0 to 6 are the first seven rows.
			if (position < 7) {
				SpannableStringBuilder textString = new SpannableStringBuilder(titlePrefix + info.getTitle());
				// Both prefixes are four characters long, so the span from 0 to 4 colors exactly
				// the prefix, e.g. "[最新]" in "[最新]Title".
				textString.setSpan(new ForegroundColorSpan(0xffff0000), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleView.setText(textString);
			} else {
				// Setting plain text here also drops any span left on a recycled row.
				holder.titleView.setText(info.getTitle());
			}
		}
		
		return convertView;
	}

	static final class EduViewHolder {
		public TextView titleView;
		TextView clickCountView;
		public TextView timeView;
	}
}
