/*
 * Shows a list of prize wins, each row with the prize image, the prize name and a line made from
 * the draw date followed by " 抽中 ". Row views are cached per position in a weak map, with a holder
 * in each view's tag. Text and image are rebound from the current item on every call, so data
 * changes still show.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.PrizeHistoryBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.WeakHashMap;

public final class PrizeHistoryAdapter2 extends ArrayAdapter<PrizeHistoryBean> {

	private LayoutInflater					inflater;
	DisplayImageOptions						displayOptions;
	private final static class PrizeViewHolder {
		ImageView	image;
		TextView	title;
		TextView	help;
	}
	/**
	 * Keyed by list position; each entry holds an inflated row whose tag is its PrizeViewHolder.
	 */
	WeakHashMap<Integer, View>				itemViews	= new WeakHashMap<Integer, View>();
	public PrizeHistoryAdapter2(Context context, List<PrizeHistoryBean> objects,DisplayImageOptions displayOptions) {
		super(context, 0, objects);
		this.inflater = LayoutInflater.from(context);
		this.displayOptions=displayOptions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrizeHistoryBean item = getItem(position);
		View view = itemViews.get(position);
		PrizeViewHolder holder;
		if (view != null) {
			// A cached row always carries the holder that was set when it was inflated.
			holder = (PrizeViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.prize_history_list_item, null);
			holder = new PrizeViewHolder();
			holder.image=(ImageView) view.findViewById(R.id.prize_img);
			holder.help=(TextView)view.findViewById(R.id.help_item);
			holder.title=(TextView)view.findViewById(R.id.title_item);
			view.setTag(holder);
		}
		StringBuilder sb = new StringBuilder();
		// For a date value D the text becomes D followed by " 抽中 ".
		sb.append(item.getLtyDt()).append(" 抽中 ");
		holder.help.setText(sb.toString());
		holder.title.setText(item.getPrizeName());
		// The image is loaded by the shared ImageLoader with the display options given to the
		// constructor.
		ImageLoader.getInstance().displayImage(item.getPrizeUrl(), holder.image,displayOptions);
		return view;
	}

}
