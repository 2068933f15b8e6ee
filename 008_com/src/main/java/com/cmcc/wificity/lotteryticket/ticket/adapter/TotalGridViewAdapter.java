/*
 * Shows a fixed eight-cell grid of goal-total options, 0 to 7+, each with its odds value taken
 * from a LotteryGoal. Cells whose position appears as a string in matchList get the red selected
 * background with white text; all other cells are grey. Highlighting depends only on the matchList
 * passed in at construction. The public choice map is filled by initMap but is not read by
 * getView.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryGoal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TotalGridViewAdapter extends BaseAdapter {

	/** 0 1 2 3 4 5 6 7+ */
	private String[] total_s = { "0", "1", "2", "3", "4", "5", "6", "7+" };

	private String[] sp = { "2.0", "3.0", "3.0", "3.5", "4.5", "5.0", "6.8", "100" };

	/**
	 * Odds strings in the order V0 to V7, so index i matches the label total_s[i]. getView reads
	 * them by position, so this list must hold all eight values.
	 */
	private List<String> totalSp = new ArrayList<String>();

	/**
	 * Map from position to flag. initMap only ever stores true, for indices 0 to n-1.
	 */
	public Map<Integer, Boolean> mDanGuanRedBallChoice = new HashMap<Integer, Boolean>();

	/**
	 * Positions to highlight, as decimal strings. When it is null, no cell is highlighted.
	 */
	private List<String> matchList;

	LayoutInflater mInflater;
	Context mContext;

	public TotalGridViewAdapter(Context context, LotteryGoal goal, List<String> matchList) {
		mInflater = LayoutInflater.from(context);
		this.matchList = matchList;

		// Only the length of this array matters: initMap marks positions 0, 1 and 2, not the
		// values "1", "4" and "6".
		String[] select = new String[] { "1", "4", "6" };
		mContext = context;
		initMap(select, false);

		totalSp.add(goal.getV0());
		totalSp.add(goal.getV1());
		totalSp.add(goal.getV2());
		totalSp.add(goal.getV3());
		totalSp.add(goal.getV4());
		totalSp.add(goal.getV5());
		totalSp.add(goal.getV6());
		totalSp.add(goal.getV7());
	}
	
	/**
	 * Sets true for indices 0 to objects.length-1 and leaves any other keys as they are. Only when
	 * isReAll is true does it ask the grid to redraw.
	 */
	public void initMap(String[] objects, boolean isReAll) {
		for (int i = 0; i < objects.length; i++) {
			mDanGuanRedBallChoice.put(i, true);
		}
		if (isReAll) {
			this.notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.lottery_football_total_graidview_item, null);
			holderView = new HolderView();
			holderView.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
			holderView.tv_sp = (TextView) convertView.findViewById(R.id.tv_sp);
			holderView.sp_Layout = (LinearLayout) convertView.findViewById(R.id.btn_booktag);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		holderView.tv_total.setText(total_s[position]);
		holderView.tv_sp.setText(totalSp.get(position));
		// The match is on the position as a string. For example, position 3 is highlighted only if
		// matchList holds "3".
		if (matchList != null && matchList.contains(String.valueOf(position))) {
			// 红色背景
			holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
			holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		} else {
			// 灰色背景
			holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
			holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}
		convertView.setClickable(false);
		return convertView;
	}

	@Override
	public int getCount() {
		// The count comes from the eight labels, so totalSp must be at least this long.
		return total_s.length;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both just the position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class HolderView {
		TextView tv_total, tv_sp;
		LinearLayout sp_Layout;

	}

}
