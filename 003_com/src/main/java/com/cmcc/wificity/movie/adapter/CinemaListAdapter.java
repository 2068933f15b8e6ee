/*
 * Feeds an expandable list of cinemas grouped by area. Each group header shows the area name with
 * its cinema count and an arrow and background that follow its expanded state. Each child row
 * shows one cinema's name, remaining shows today, address, distance, bookable and seat icons, and
 * either a styled lowest price or a no-schedule notice. Rows reuse their views through a
 * CinemaViewHolder kept as the view tag, while headers are inflated fresh on every call.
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
import com.cmcc.wificity.movie.bean.CinemaBean;
import com.cmcc.wificity.movie.bean.CinemaGroupBean;

import java.util.List;

public final class CinemaListAdapter extends BaseExpandableListAdapter {
  private List<CinemaGroupBean> groups;

  private LayoutInflater inflater;

  public CinemaListAdapter(Context context,
      List<CinemaGroupBean> items) {
    this.groups = items;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return groups.get(groupPosition).cinemas.get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Child ids are only unique within a group; with hasStableIds returning false the list does
    // not rely on them across data changes.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent) {
    List<CinemaBean> cinemas = groups.get(groupPosition).cinemas;
    CinemaViewHolder holder;
    
    // A recycled row already carries its holder as the tag, so the view lookups run only when a
    // row is first inflated.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.movie_ticket_nearby_cinema_item, null);
      holder = new CinemaViewHolder();
      holder.title = (TextView) convertView.findViewById(R.id.name);
      holder.bookableIcon = (ImageView) convertView.findViewById(R.id.ticket);
      holder.scheduleIcon = (ImageView) convertView.findViewById(R.id.seat);
      holder.seatsLeft = (TextView) convertView.findViewById(R.id.remain);
      holder.address = (TextView) convertView.findViewById(R.id.address);
      holder.distance = (TextView) convertView.findViewById(R.id.distance);
      holder.price = (TextView) convertView.findViewById(R.id.lowest_price);
      convertView.setTag(holder);
    } else {
      holder = (CinemaViewHolder) convertView.getTag();
    }
    holder.title.setText(cinemas.get(childPosition).cinemaName);
    // Fills "今日剩余%s场" (shows left today) with remainNum as given, so a value of 3 reads "今日剩余3场".
    holder.seatsLeft.setText(String.format("今日剩余%s场", cinemas.get(childPosition).remainNum));
    
    String address = cinemas.get(childPosition).address;
    // Both the literal text "null" and an empty string show as a blank address.
    if(address.equals("null") || TextUtils.isEmpty(address)){
    	holder.address.setText("");
    }else {
    	holder.address.setText(address);
	}
    
    String distance = cinemas.get(childPosition).distance;
    // The distance string is shown as received, with only "km" appended: "1.2" becomes "1.2km".
    holder.distance.setText(distance+"km");
    
    
    // The price is parsed as a double and cut toward zero, so "38.5" gives "38"; a non-numeric
    // value throws NumberFormatException.
    String intValue = String.valueOf((int) Double.parseDouble(cinemas.get(childPosition).lowestPrice));
    SpannableString spannableText = new SpannableString(String.format("￥%s起", intValue));
    // Enlarge and highlight the currency sign and amount, grey out the trailing suffix
    spannableText.setSpan(new RelativeSizeSpan(1.4f), 0, intValue.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#FECE00")), 
    		0, intValue.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 
    		intValue.length()+1, intValue.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    
    // Only the exact string "1" shows the bookable icon; any other value, including null, hides
    // it.
    if("1".equals(cinemas.get(childPosition).tTicketFlag)){
    	holder.bookableIcon.setVisibility(View.VISIBLE);
    }else {
    	holder.bookableIcon.setVisibility(View.GONE);
	}
    
    // This branch decides the schedule icon, but the price text it sets is replaced by the check
    // just below.
    if("1".equals(cinemas.get(childPosition).onlineSeatFlag)){
    	holder.scheduleIcon.setVisibility(View.VISIBLE);
        holder.price.setText(spannableText);
    }else {
    	holder.scheduleIcon.setVisibility(View.GONE);
    	holder.price.setText("暂无排期");
    	holder.price.setTextColor(Color.parseColor("#FECE00"));
	}
    
    // This check has the last word on the price: a whole price of 0 shows "暂无排期" (no schedule yet)
    // and anything else shows the styled price, whatever onlineSeatFlag held, so flag "0" with
    // price "40" still ends on "￥40起".
    if (intValue.equals("0")) {
    	holder.price.setText("暂无排期");
    	holder.price.setTextColor(Color.parseColor("#FECE00"));
	}else {
		holder.price.setText(spannableText);
	}
    
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return groups.get(groupPosition).cinemas.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    // The convertView passed in is not reused; every header call inflates a new layout.
    convertView = inflater.inflate(R.layout.movie_ticket_cinema_area_group_item, null);
    ImageView indicatorView = (ImageView) convertView.findViewById(R.id.movie_ticket_cineam_area_group_image);
    TextView locationTextView = (TextView) convertView
        .findViewById(R.id.movie_ticket_cineam_area_group_text);
    if(isExpanded) {
        indicatorView.setBackgroundResource(R.drawable.movie_ticket_cinema_area_arrow_up);
    	convertView.setBackgroundResource(R.drawable.movie_ticket_cinema_area_group_expande);
    } else {
        indicatorView.setBackgroundResource(R.drawable.movie_ticket_cinema_area_arrow_down);
    	convertView.setBackgroundResource(R.drawable.movie_ticket_cinema_area_group_normal);
    }
    // Label for area "A" with five cinemas reads "A ( 5家 ) ", the count coming from the group's
    // cinema list size.
    locationTextView.setText(groups.get(groupPosition).groupName + " ( " +groups.get(groupPosition).cinemas.size() + "家 ) ");
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
