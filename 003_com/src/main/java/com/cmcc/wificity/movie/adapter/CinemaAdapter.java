/*
 * Binds a list of nearby-cinema results into list rows, one row per result. getCount tolerates a
 * null list and then reports zero rows. getView either inflates a new row and caches its child
 * views in a CinemaViewHolder stored as the view tag, or takes that holder back from a recycled
 * row. Each call then refills the name, remaining-show count, address, distance, ticket and seat
 * icons and price label from the result at that position.
 */
package com.cmcc.wificity.movie.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean.Result;

import java.util.List;

/**
 * 功能描述：影院列表适配器
 */
public final class CinemaAdapter extends BaseAdapter {

	/**
	 * Used only as the context for inflating row layouts.
	 */
	private Activity			activity;
	private List<Result> cinemas;

	public CinemaAdapter(Activity activity, List<Result> cinemas) {
		this.activity = activity;
		this.cinemas = cinemas;
	}

	@Override
	public final int getCount() {
		return cinemas == null ? 0 : cinemas.size();
	}

	@Override
	public final Object getItem(int position) {
		return cinemas.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CinemaViewHolder viewHolder;

		// A null convertView means no row is available for reuse, so the layout is inflated and
		// its views are looked up once; later calls get them back through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_item_cinema, null);
			viewHolder = new CinemaViewHolder();
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.cinema_tv_name);
			viewHolder.ticketView = (ImageView) convertView
					.findViewById(R.id.cinema_icon_ticket);
			viewHolder.seatView = (ImageView) convertView
					.findViewById(R.id.cinema_icon_seat);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.cinema_tv_price);
			viewHolder.remainView = (TextView) convertView
					.findViewById(R.id.cinema_tv_remain);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.cinema_tv_address);
			viewHolder.distanceView = (TextView) convertView
					.findViewById(R.id.cinema_tv_distance);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CinemaViewHolder) convertView.getTag();
		}

		// 显示数据
		viewHolder.nameView.setText(cinemas.get(position).FIRM_CINEMA_NAME);
		// REMAIN_NUM is inserted as text, so "5" yields 今日剩余5场.
		viewHolder.remainView.setText(String.format("今日剩余%s场", cinemas.get(position).REMAIN_NUM));

		String address = cinemas.get(position).ADDRESS;
		// The literal string "null" is treated like an empty address and shows nothing.
		if (address.equals("null") || TextUtils.isEmpty(address)) {
			viewHolder.addressView.setText("");
		} else {
			viewHolder.addressView.setText(address);
		}

		String distance = cinemas.get(position).DISTANCE;
		// Distance is shown as received with "km" appended, so "1.2" becomes "1.2km".
		viewHolder.distanceView.setText(distance + "km");

		// 处理起始价
		double price = Double.parseDouble(cinemas.get(position).LOWEST_PRICE);
		// Parsing to double and back normalises the price, so "35" becomes "35.0"; a non-numeric
		// LOWEST_PRICE throws NumberFormatException.
		String priceText = price + "";
		SpannableString spanText = new SpannableString(String.format("￥%s起",
				priceText));
		// With priceText "35.0" the full text is "￥35.0起", six characters long; indices 0 to 5
		// cover the currency sign and price, which are enlarged and colored, and index 5 to 6
		// covers the trailing 起, which gets its own color.
		spanText.setSpan(new RelativeSizeSpan(1.4f), 0,
				priceText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置放大字体
		spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FECE00")),
				0, priceText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
		spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")),
				priceText.length() + 1, priceText.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色

		// 显示图标
		if("1".equals(cinemas.get(position).T_TICKET_FLAG)) {
			viewHolder.ticketView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ticketView.setVisibility(View.GONE);
		}

		// The styled price is shown only when online seat selection is flagged; otherwise the
		// label reads 暂无排期 in the same color as the price highlight.
		if("1".equals(cinemas.get(position).ONLINE_SEAT_FLAG)) {
			viewHolder.seatView.setVisibility(View.VISIBLE);
			viewHolder.priceView.setText(spanText);
		} else {
			viewHolder.seatView.setVisibility(View.GONE);
			viewHolder.priceView.setText("暂无排期");
			viewHolder.priceView.setTextColor(Color.parseColor("#FECE00"));
		}
		
		return convertView;
	}

}
