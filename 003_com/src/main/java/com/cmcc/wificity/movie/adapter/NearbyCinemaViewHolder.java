package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 附近电影院item布局视图
 *
 */
final class NearbyCinemaViewHolder {
	/**
	 * Filled once when NearbyCinemaAdapter inflates a row, then reused through the tag.
	 */
	TextView nameView;// 电影院名称
	ImageView ticketIconView;// 兑换券图标
	ImageView seatIconView;// 在线选座图标
	TextView priceView;// 最低票价
	TextView remainView;// 今日剩余场次
	TextView addressView;// 电影院地址
	TextView distanceView;// 距离
}
