/*
 * Feeds a list of show sessions: each row shows start and end time in a digit font, copy type,
 * hall, list price and discount price. The sale flag picks one of two looks, setting every text
 * color, clickability and background in both branches so a recycled row never keeps the other
 * state. The font is loaded from assets once in the constructor and shared by all rows, and the
 * holder tag saves view lookups on reuse.
 */
package com.cmcc.wificity.movie.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.ScheduleBean;

import java.math.BigDecimal;
import java.util.List;

public class SessionAdapter extends BaseAdapter {
    private static final String TAG = SessionAdapter.class.getSimpleName();

    private Activity activity;
    private List<ScheduleBean> sessions;
    private Typeface digitFont;

    public SessionAdapter(Activity activity, List<ScheduleBean> sessions) {
        this.activity = activity;
        this.sessions = sessions;
        // Loading the font here, once per adapter, keeps the asset read off every row bind.
        digitFont = Typeface.createFromAsset(activity.getAssets(), "fonts/digit.TTF");
    }

    public int getCount() {
        // A null list counts as empty, so no rows are asked for.
        return sessions == null ? 0 : sessions.size();
    }

    public Object getItem(int position) {
        return sessions.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SessionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.movie_ticket_cinema_detail_list_item, null);

            holder = new SessionViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_schedule_time);
            holder.venue = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_end_time);
            // The font is set only when a row is inflated, since it is the same for every session
            // and stays on the view when it is reused.
            holder.title.setTypeface(digitFont);
            holder.venue.setTypeface(digitFont);
            holder.startTime = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_copytype_language);
            holder.hall = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_hallname);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_price);
            holder.price = (TextView) convertView.findViewById(R.id.cinema_detail_list_item_discount_price);
            convertView.setTag(holder);
        } else {
            holder = (SessionViewHolder) convertView.getTag();
        }

        holder.title.setText(sessions.get(position).scheduleTime);
        // The end time gets "散场" (lets out) appended, so "21:40" shows as "21:40散场".
        holder.venue.setText(sessions.get(position).endTime + "散场");
        holder.startTime.setText(sessions.get(position).copyType);
        holder.hall.setText(sessions.get(position).hallName);
        // Prices keep their fraction: "45.5" shows as "￥45.5", "45.0" as "￥45". A non-numeric value
        // throws NumberFormatException.
        holder.originalPrice.setText("￥" + BigDecimal.valueOf(Double.parseDouble(sessions.get(position).price)).stripTrailingZeros().toPlainString());
        // Same rule for the discount price; toPlainString matters because "100" strips to 1E+2 and
        // would otherwise print in that form.
        holder.price.setText("￥" + BigDecimal.valueOf(Double.parseDouble(sessions.get(position).discountPrice)).stripTrailingZeros().toPlainString());

        // "1" marks a session that can no longer be chosen
        if (sessions.get(position).saleFlag.equals("1")) {
        	 // In this look the list price text takes the "#fecb00" color instead of the white
        	 // used for the other texts.
        	 holder.title.setTextColor(Color.parseColor("#ffffff"));
     	    holder.venue.setTextColor(Color.parseColor("#ffffff"));
     	    holder.startTime.setTextColor(Color.parseColor("#ffffff"));
     	    holder.hall.setTextColor(Color.parseColor("#ffffff"));
     	    holder.originalPrice.setTextColor(Color.parseColor("#fecb00"));
 	      	convertView.setClickable(false);
 	      	
 	      	convertView.setBackgroundResource(R.drawable.movie_ticket_color_lowblack);
		}else {
			 holder.title.setTextColor(Color.parseColor("#666666"));
		     holder.venue.setTextColor(Color.parseColor("#666666"));
		     holder.startTime.setTextColor(Color.parseColor("#666666"));
		     holder.hall.setTextColor(Color.parseColor("#666666"));
		     holder.originalPrice.setTextColor(Color.parseColor("#666666"));
			 
		 	 convertView.setClickable(true);
		 	 convertView.setBackgroundResource(R.drawable.movie_ticket_color_grey);
		}
        

        return convertView;
    }
}
