/*
 * Feeds a two-level expandable list in which each group is a CinemaGroup and its children are the
 * CinemaInfo entries in that group's cinemas list. Group headers show the county name with its
 * cinema count, plus an arrow and background that follow the expanded state. Child rows show one
 * cinema's name, showings left today, address, distance, coupon and seat icons, and either a
 * styled lowest price or a no-schedule notice. Every count and lookup reads the shared groups list
 * on each call, so that list must stay in step with what the list widget was last told.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaGroup;
import com.cmcc.wificity.movie.bean.CinemaInfo;

import java.util.List;

/**
 * 影院组 Adapter
 *
 */
public final class CinemaGroupAdapter extends BaseExpandableListAdapter {


	private LayoutInflater mInflater;

	/**
	 * Held by reference, not copied, and every method indexes straight into it, so a group or
	 * child position past the end of a list throws.
	 */
	private List<CinemaGroup> groups;


	public CinemaGroupAdapter(Context context, List<CinemaGroup> groups) {

		this.groups = groups;
		mInflater = LayoutInflater.from(context);

	}
	
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).cinemas.get(childPosition);
	}


	/**
	 * Ids are plain positions, which shift whenever the lists change; hasStableIds returns false
	 * to match.
	 */
	public final long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}


	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		List<CinemaInfo> cinemas = groups.get(groupPosition).cinemas;

		CinemaViewHolder holder;

		// Rows are recycled: a new row is inflated and its child views looked up once, the holder
		// is stored as the view's tag, and a reused row takes the holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_cinema, null);
			holder = new CinemaViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.cinema_name);
			holder.couponIcon = (ImageView)convertView.findViewById(R.id.cinema_sale);
			holder.scheduleIcon = (ImageView)convertView.findViewById(R.id.cinema_movie);
			holder.remaining = (TextView)convertView.findViewById(R.id.cinema_remaining);
			holder.address = (TextView)convertView.findViewById(R.id.cinema_address);
			holder.distance = (TextView)convertView.findViewById(R.id.cinema_distance);
			holder.price = (TextView)convertView.findViewById(R.id.cinema_price);
			convertView.setTag(holder);
		} else {
			holder = (CinemaViewHolder)convertView.getTag();
		}
		holder.name.setText(cinemas.get(childPosition).cinemaName);
		holder.remaining.setText(String.format("今日剩余%s场", cinemas.get(childPosition).remainNum));
		String address = cinemas.get(childPosition).address;
		// The literal text "null" and an empty string both clear the field. address must not be
		// null, because equals runs before the empty check.
		if(!address.equals("null")&&!TextUtils.isEmpty(address)){
			holder.address.setText(address);
		}else{
			holder.address.setText("");

		}
		String distance = cinemas.get(childPosition).distance;
		
		holder.distance.setText(distance + "km");

		// Parsing and then appending a double normalises the price, so "35" becomes "35.0".
		// lowestPrice must be numeric for every cinema, because this runs before the seat flag is
		// checked.
		String strLowestPrice = new StringBuilder().append(Double.parseDouble(cinemas.get(childPosition).lowestPrice)).toString();
		SpannableString lowestPrice = new SpannableString(String.format("￥%s起", strLowestPrice));
		// With "35.0" the text is "￥35.0起". The first two spans cover indices 0 to 5, the currency
		// sign and the number, enlarging them 1.4 times in yellow. The third span covers index 5
		// to 6, the trailing character, in grey.
		lowestPrice.setSpan(new RelativeSizeSpan(1.4F), 0, strLowestPrice.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		lowestPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FECE00")), 0, strLowestPrice.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		lowestPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), strLowestPrice.length() + 1, strLowestPrice.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Comparing from the constant side means a null flag just hides the icon instead of
		// throwing.
		if("1".equals(cinemas.get(childPosition).ticketFlag)) {
			holder.couponIcon.setVisibility(View.VISIBLE);
		} else {
			holder.couponIcon.setVisibility(View.GONE);
		}
		// Only cinemas whose online seat flag is "1" show the styled price; every other cinema
		// shows the no-schedule text in yellow.
		if("1".equals(cinemas.get(childPosition).onlineSeatFlag)) {
			holder.scheduleIcon.setVisibility(View.VISIBLE);
			holder.price.setText(lowestPrice);
		} else {
			holder.scheduleIcon.setVisibility(View.GONE);
			holder.price.setText("暂无排期");
			holder.price.setTextColor(Color.parseColor("#FECE00"));
		}
		return convertView;
	}


	public final int getChildrenCount(int groupPosition) {
		
		return groups.get(groupPosition).cinemas.size();
	}

	
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}


	public final int getGroupCount() {
		return groups.size();
	}


	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}


	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		
		// convertView is ignored and a fresh header is inflated on every call, so the arrow and
		// the background are always set from scratch.
		convertView = mInflater.inflate(R.layout.group_header, null);

		ImageView img = (ImageView)convertView.findViewById(R.id.image);
		TextView tv = (TextView)convertView.findViewById(R.id.groupTo);

		if (isExpanded) {
			img.setBackgroundResource(R.drawable.ico_up_arrow);
			convertView.setBackgroundResource(R.drawable.header_bg_up);
		} else {
			img.setBackgroundResource(R.drawable.arrrow_down);
			convertView.setBackgroundResource(R.drawable.header_bg_down);
		}
		// For example, a group holding 3 cinemas reads "<countyName> ( 3家 ) ".
		tv.setText(new StringBuilder().append(groups.get(groupPosition).countyName).append(" ( ").append(groups.get(groupPosition).cinemas.size()).append("家 ) ").toString());

		return convertView;
	}


	public final boolean hasStableIds() {
		return false;
	}


	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
