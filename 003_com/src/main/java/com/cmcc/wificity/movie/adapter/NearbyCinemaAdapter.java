/*
 * Builds nearby-cinema rows from NearbyCinemaBean results: name, remaining showings today,
 * address, distance, lowest price and two service icons. getView inflates or recycles a row
 * through NearbyCinemaViewHolder. It then formats the price as a styled string and picks icon
 * visibility and price text from the ticket and seat flags and the price value.
 */
package com.cmcc.wificity.movie.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
 * 附近电影院Adapter
 *
 */
public final class NearbyCinemaAdapter extends BaseAdapter {

	private Activity activity;
	private List<Result> cinemas;

	public NearbyCinemaAdapter(Activity activity, List<Result> cinemas) {
		this.activity = activity;
		this.cinemas = cinemas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
		return cinemas == null ? 0 : cinemas.size();
	}

	@Override
	public Object getItem(int position) {
		return cinemas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyCinemaViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_item_nearby_cinema, null);
			holder = new NearbyCinemaViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cienma_name_text);
			holder.ticketIconView = (ImageView) convertView
					.findViewById(R.id.ticket_icon);
			holder.seatIconView = (ImageView) convertView.findViewById(R.id.seat_icon);
			holder.remainView = (TextView) convertView
					.findViewById(R.id.remain_show_text);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address_text);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance_text);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.price_text);
			convertView.setTag(holder);
		} else {
			holder = (NearbyCinemaViewHolder) convertView.getTag();
		}
		holder.nameView.setText(cinemas.get(position).FIRM_CINEMA_NAME);
		holder.remainView.setText(String.format("今日剩余%s场",
				cinemas.get(position).REMAIN_NUM));
		String address = cinemas.get(position).ADDRESS;// 地址可能为空("")或"null"
		if (address.equals("null") || TextUtils.isEmpty(address)) {
			holder.addressView.setText("");
		} else {
			holder.addressView.setText(address);
		}

		String distance = cinemas.get(position).DISTANCE;
		// The distance string is shown as given with "km" appended, so "1.2" becomes "1.2km".
		holder.distanceView.setText(distance + "km");

		// LOWEST_PRICE is parsed as a double and cut to an int, so "35.8" gives "35" and "0.5"
		// gives "0". A value parseDouble cannot read throws, and the row is not built.
		String price = String.valueOf((int) Double
				.parseDouble(cinemas.get(position).LOWEST_PRICE));
		SpannableString spanString = new SpannableString(String.format(
				"￥%s起", price));
		// For price "35" the text is "￥35起". Characters 0 to 3, the currency sign and digits, get
		// 1.4 times size and the first colour; character 3 to 4, the trailing suffix, gets the
		// second colour.
		spanString.setSpan(new RelativeSizeSpan(1.4f), 0, price.length() + 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FECE00")), 0,
				price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")),
				price.length() + 1, price.length() + 2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 影票小图标显示与隐藏
		if ("1".equals(cinemas.get(position).T_TICKET_FLAG)) {
			holder.ticketIconView.setVisibility(View.VISIBLE);
		} else {
			holder.ticketIconView.setVisibility(View.GONE);
		}

		// 选座小图标显示与隐藏
		if ("1".equals(cinemas.get(position).ONLINE_SEAT_FLAG)) {
			holder.seatIconView.setVisibility(View.VISIBLE);
			// This text is replaced by the price check below. What the seat branch leaves behind
			// is the seat icon visibility and, when the flag is not "1", the text colour.
			holder.priceView.setText(spanString);
		} else {
			holder.seatIconView.setVisibility(View.GONE);
			holder.priceView.setText("暂无排期");//暂无排期状态
			holder.priceView.setTextColor(Color.parseColor("#FECE00"));
			}
		
		// A price that truncates to 0 shows the no-schedule text whatever the seat flag says;
		// otherwise the styled price string is shown.
		if (price.equals("0")) {
			holder.priceView.setText("暂无排期");//暂无排期状态
			holder.priceView.setTextColor(Color.parseColor("#FECE00"));
		} else {
			holder.priceView.setText(spanString);
		}
		
		return convertView;
	}

}
