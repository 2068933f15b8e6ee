/*
 * Binds ticket-price items into list rows that show a name and a format such as 2D or IMAX.
 * getView reuses an ItemViewHolder stored as the row's tag when a recycled row is passed in;
 * otherwise it inflates list_item_movie and looks up its eight views once. The format string then
 * picks a matching set of icon, background and arrow drawables, plus text colors for the format,
 * time and subtitle views. getCount and getItem read the list without a null check, so the list
 * passed to the constructor must be non-null.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.TicketPriceItem;

import java.util.List;

/**
 * 功能描述：电影票类型列表适配器
 */
public final class MovieAdapter extends BaseAdapter {

	/**
	 * Kept only to obtain the LayoutInflater in the constructor.
	 */
	private Context		             context;
	private List<TicketPriceItem>	 items;
	private LayoutInflater	         inflater;

	public MovieAdapter(Context context, List<TicketPriceItem> buyTickets) {
		this.context = context;
		this.items = buyTickets;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;

		if (convertView == null) {
			holder = new ItemViewHolder();
			// Inflating with a null root returns the row unattached; the list view attaches it
			// after getView returns.
			convertView = this.inflater.inflate(R.layout.list_item_movie, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.cinema_movie_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.cinema_movie_subtitle);
			holder.formatView = (TextView) convertView
					.findViewById(R.id.cinemo_movie_format);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.cinema_movie_time);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.cinema_movie_icon);
			holder.rightIconView = (ImageView) convertView
					.findViewById(R.id.cinema_movie_right_icon);
			holder.leftBgView = (LinearLayout) convertView
					.findViewById(R.id.cinema_movie_left_bg);
			holder.bottomBgView = (LinearLayout) convertView
					.findViewById(R.id.cinema_movie_bottom_bg);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// 显示数据
		if (items != null && items.size() > 0) {
			holder.titleView.setText(items.get(position).name);
			// The format is shown verbatim and also chooses the styling below; this adapter sets
			// no text on the time or subtitle views, only their colors.
			String type = items.get(position).format;
			holder.formatView.setText(type);

			// Matching is exact and case-sensitive, so values such as "2d" or "3D/IMAX" fall
			// through every branch.
			if (type.equals("2D")) {
				holder.iconView.setBackgroundResource(R.drawable.movie_2d);
				holder.leftBgView
						.setBackgroundResource(R.drawable.movie_2d_name_bg);
				holder.bottomBgView
						.setBackgroundResource(R.drawable.movie_2d_format_bg);
				holder.rightIconView
						.setBackgroundResource(R.drawable.movie_2d_right_arrow);
				holder.formatView.setTextColor(Color.parseColor("#5e8b0d"));
				holder.timeView.setTextColor(Color.parseColor("#5e8b0d"));
				holder.subtitleView.setTextColor(Color.parseColor("#658d20"));

    		} else if (type.equals("2D/3D")) {
    			holder.iconView.setBackgroundResource(R.drawable.movie_2d_3d);
    			holder.leftBgView
    					.setBackgroundResource(R.drawable.movie_2d_3d_name_bg);
    			holder.bottomBgView
    					.setBackgroundResource(R.drawable.movie_2d_3d_format_bg);
    			holder.rightIconView
    					.setBackgroundResource(R.drawable.movie_2d_3d_right_arrow);
				holder.formatView.setTextColor(Color.parseColor("#af3d20"));
				holder.timeView.setTextColor(Color.parseColor("#af3d20"));
				holder.subtitleView.setTextColor(Color.parseColor("#fdc300"));
    		} else if (type.equals("3D")) {
    			holder.iconView.setBackgroundResource(R.drawable.movie_3d);
    			holder.leftBgView
    					.setBackgroundResource(R.drawable.movie_3d_name_bg);
    			// The 3D branch uses the 2D format background for the bottom strip, and the IMAX
    			// branch below does the same.
    			holder.bottomBgView
    					.setBackgroundResource(R.drawable.movie_2d_format_bg);
    			holder.rightIconView
    					.setBackgroundResource(R.drawable.movie_3d_right_arrow);
    			holder.formatView.setTextColor(Color.parseColor("#1f94bb"));
    			holder.timeView.setTextColor(Color.parseColor("#1f94bb"));
    			holder.subtitleView.setTextColor(Color.parseColor("#8cecff"));
    		} else if (type.equals("IMAX")) {
    			holder.iconView.setBackgroundResource(R.drawable.movie_imax);
    			holder.leftBgView
    					.setBackgroundResource(R.drawable.movie_imax_name_bg);
    			holder.bottomBgView
    					.setBackgroundResource(R.drawable.movie_2d_format_bg);
    			holder.rightIconView
    					.setBackgroundResource(R.drawable.movie_imax_right_arrow);
    			holder.formatView.setTextColor(Color.parseColor("#ce185b"));
    			holder.timeView.setTextColor(Color.parseColor("#ce185b"));
    			holder.subtitleView.setTextColor(Color.parseColor("#ffafcb"));
    		}
		}

		// When the format matched no branch, the returned row still carries the drawables and
		// colors left by the item it last displayed.
		return convertView;
	}

}
