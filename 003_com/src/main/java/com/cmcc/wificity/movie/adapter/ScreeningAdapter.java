/*
 * Builds showing cards for a list of TicketBean objects, each with a title, a format label and
 * styling that depends on the format. getCount and getItem read the list given to the constructor.
 * getView inflates or recycles a list_item_screning card through ScreeningViewHolder and sets the
 * title and format text. The format string then chooses icons, panel backgrounds and text colours.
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
import com.cmcc.wificity.movie.bean.TicketBean;

import java.util.List;

public final class ScreeningAdapter extends BaseAdapter {

	private Context context;
	private List<TicketBean> screenings;
	private LayoutInflater inflater;
	
	public ScreeningAdapter(Context context, List<TicketBean> screenings) {
		this.context = context;
		this.screenings = screenings;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		return screenings.size();
	}

	@Override
	public Object getItem(int position) {
		return screenings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScreeningViewHolder holder = null;
		// Eight views are looked up only when a card is inflated and kept in the holder stored as
		// the tag; recycled cards read them back.
		if(convertView == null){
			holder = new ScreeningViewHolder();
			convertView = inflater.inflate(R.layout.list_item_screning, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.screening_title_text);
			holder.formatView = (TextView)convertView.findViewById(R.id.format_text);
			holder.timeView = (TextView)convertView.findViewById(R.id.time_text);
			holder.hallView = (TextView)convertView.findViewById(R.id.hall_text);
			holder.iconView = (ImageView)convertView.findViewById(R.id.convert_image);
			holder.formatIconView = (ImageView)convertView.findViewById(R.id.story_image);
			holder.leftPanel = (LinearLayout)convertView.findViewById(R.id.left_panel);
			holder.rightPanel = (LinearLayout)convertView.findViewById(R.id.right_panel);
			convertView.setTag(holder);
		}else {
			holder = (ScreeningViewHolder)convertView.getTag();
		}
		
		if (screenings != null && screenings.size() > 0) {
			holder.titleView.setText(screenings.get(position).title);
			// The type string is shown as the format label and also selects the styling branch
			// below.
			String format = screenings.get(position).type;
			holder.formatView.setText(format);
			
			// Matching is exact. "2D", "2D/3D", "3D" and "IMAX" each pick a convert icon, left and
			// right panel backgrounds, a format icon and three text colours, with time and hall
			// sharing one colour and the format label taking another. Any other value gets no
			// styling in this call. For example, "2D/3D" gives orange panels, 2d3d icons, #af3d20
			// for time and hall, and #fdc300 for the format text.
			if (format.equals("2D")) {
				holder.iconView.setBackgroundResource(R.drawable.screning_convert_2d_icon);
				holder.leftPanel.setBackgroundResource(R.drawable.screning_card_bg_green_left);
				holder.rightPanel.setBackgroundResource(R.drawable.screning_card_bg_green_right);
				holder.formatIconView.setBackgroundResource(R.drawable.screning_story_2d_icon);
				holder.timeView.setTextColor(Color.parseColor("#5e8b0d"));
				holder.hallView.setTextColor(Color.parseColor("#5e8b0d"));
				holder.formatView.setTextColor(Color.parseColor("#658d20"));
			} else if (format.equals("2D/3D")) {
				holder.iconView.setBackgroundResource(R.drawable.screning_convert_2d3d_icon);
				holder.leftPanel.setBackgroundResource(R.drawable.screning_card_bg_orange_left);
				holder.rightPanel.setBackgroundResource(R.drawable.screning_card_bg_orange_right);
				holder.formatIconView.setBackgroundResource(R.drawable.screning_story_2d3d_icon);
				holder.timeView.setTextColor(Color.parseColor("#af3d20"));
				holder.hallView.setTextColor(Color.parseColor("#af3d20"));
				holder.formatView.setTextColor(Color.parseColor("#fdc300"));
			} else if (format.equals("3D")) {
				holder.iconView.setBackgroundResource(R.drawable.screning_convert_3d_icon);
				holder.leftPanel.setBackgroundResource(R.drawable.screning_card_bg_blue_left);
				// 3D and IMAX cards take their own left panel but share the green right panel used
				// by 2D.
				holder.rightPanel.setBackgroundResource(R.drawable.screning_card_bg_green_right);
				holder.formatIconView.setBackgroundResource(R.drawable.screning_story_3d_icon);
				holder.timeView.setTextColor(Color.parseColor("#1f94bb"));
				holder.hallView.setTextColor(Color.parseColor("#1f94bb"));
				holder.formatView.setTextColor(Color.parseColor("#8cecff"));
			} else if (format.equals("IMAX")) {
				holder.iconView.setBackgroundResource(R.drawable.screning_convert_imax_icon);
				holder.leftPanel.setBackgroundResource(R.drawable.screning_card_bg_pink_left);
				holder.rightPanel.setBackgroundResource(R.drawable.screning_card_bg_green_right);
				holder.formatIconView.setBackgroundResource(R.drawable.screning_story_imax_icon);
				holder.timeView.setTextColor(Color.parseColor("#ce185b"));
				holder.hallView.setTextColor(Color.parseColor("#ce185b"));
				holder.formatView.setTextColor(Color.parseColor("#ffafcb"));
			}
		}		
		return convertView;
	}

}
