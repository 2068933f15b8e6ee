/*
 * Renders tracking entries as a vertical timeline. Each row shows the event text, the timestamp
 * split into date and time, and a marker with connecting lines. The last entry, at lastIndex, gets
 * the highlighted marker and text colour. The paging hooks computeUrl and loadMoreItem return null
 * because all entries come in one response.
 */
package com.cmcc.wificity.express;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;

import java.util.List;
import java.util.WeakHashMap;

public final class ExpressTrackAdapter extends AbstractAutoLoadOldAdapter<ExpressEntry> {
	
	// Rows are built once per position and reused from this cache
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	
	private LayoutInflater inflater;
	
	/**
	 * Fixed at construction from the list size, so the list must not grow or shrink afterwards.
	 */
	private int lastIndex;
	
	public ExpressTrackAdapter(Context context, List<ExpressEntry> list) {
		super(context, list);
		inflater = LayoutInflater.from(context);
		lastIndex = list.size() - 1;
	}
	
	@Override
	public final String computeUrl(int page) {
		return null;
	}
	
	@Override
	public final List<ExpressEntry> loadMoreItem(String url) {
		return null;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ExpressEntry item = getItem(position);
		ExpressTrackViewHolder holder = new ExpressTrackViewHolder();
		
		// convertView is ignored. Rows come only from viewCache or a new inflation, so a cached
		// row keeps the content it was first built with.
		View cacheView = viewCache.get(position);
		if (cacheView == null) {
			cacheView = inflater.inflate(R.layout.express_item, null);
			holder.timeView = (TextView) cacheView.findViewById(R.id.time);
			holder.contentView= (TextView) cacheView.findViewById(R.id.content);
			holder.roundImage = (ImageView) cacheView.findViewById(R.id.roundimg);
			holder.lineTop = (ImageView) cacheView.findViewById(R.id.linetop);
			holder.lineBottom = (ImageView) cacheView.findViewById(R.id.linebottom);
			cacheView.setTag(holder);
			
			// id holds the event text and name the timestamp, matching how ExpressLoadManager
			// fills ExpressEntry.
			holder.contentView.setText(item.id);
			String date = item.name;
			// The first 10 characters and everything after index 11 go on two lines, so
			// "YYYY-MM-DD hh:mm:ss" shows the date above the time. Shorter strings are shown as they are.
			if (date != null && date.length() >= 11) {
				holder.timeView.setText(date.substring(0, 10)+"\n"+date.substring(11, date.length()));
			} else {
				holder.timeView.setText(date);
			}
			 
			// Example with three entries: row 0 shows only the bottom line, row 1 both lines, row
			// 2 the top line with the highlighted marker. A single entry is highlighted and shows
			// no lines.
			if(lastIndex == position) {
				holder.roundImage.setBackgroundResource(R.drawable.express_blue);
				holder.timeView.setTextColor(Color.parseColor("#009ACD"));
				holder.contentView.setTextColor(Color.parseColor("#009ACD"));
				if (position != 0) {
					holder.lineTop.setVisibility(TextView.VISIBLE);
				}
			}
			else {
				holder.roundImage.setBackgroundResource(R.drawable.express_blue1);
				if (position == 0) { 
					holder.lineBottom.setVisibility(TextView.VISIBLE);
				} else {
					holder.lineTop.setVisibility(TextView.VISIBLE);
					holder.lineBottom.setVisibility(TextView.VISIBLE);				
				}
			}	
			// Keyed by position, so a later call for the same position returns this view unchanged
			// until the cache drops the entry.
			viewCache.put(position, cacheView);
		}
		return cacheView;	
	}

	final class ExpressTrackViewHolder{
		TextView timeView;
		ImageView roundImage;
		ImageView lineTop;
		ImageView lineBottom;
		TextView contentView;
	}
}
