/*
 * Supplies cells for a grid of score options with their odds, and colors each cell as selected or
 * not according to matchList. The string array holds option labels parallel to the scores list.
 * "9:9", "9:0" and "0:9" get word labels, and "99:00", "99:99" or "00:99" becomes a select-all
 * cell when type is 0, 1 or 2. At construction, initMap checks whether each label except the last
 * is in matchList. If so, every cell is drawn selected and that type's select-all key is added to
 * matchList. getView only reads selections and never changes them.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 比分彩数据
 */
public class FootBallScoreDetailAdapter extends BaseAdapter {

	/**
	 * Labels indexed by the same positions as scores; it must be at least as long as scores,
	 * because getCount comes from scores.
	 */
	private String[] string;
	LayoutInflater mInflater;
	private List<Object> scores = new ArrayList<Object>();
	Context mContext;
	/**
	 * True when every checked label was already chosen; getView then colors all cells as selected.
	 */
	private boolean isall = true;
	public Map<Integer, Boolean> mDanGuanRedBallChoice = new HashMap<Integer, Boolean>();
	/**
	 * One membership flag for each checked label; items are appended and never cleared.
	 */
	private List<Boolean> isExitList = new ArrayList<Boolean>();
	private List<String> scoresbaseList = new ArrayList<String>();
	private List<String> matchList;
	private int type = 0;

	public FootBallScoreDetailAdapter(Context mContext, List<Object> scores,
			String[] strings, List<String> matchList, int type) {
		this.mInflater = LayoutInflater.from(mContext);
		this.matchList = matchList;
		this.mContext = mContext;
		this.scores = scores;
		this.type = type;
		this.string = strings;
		this.initMap(strings);

	}

	public void initMap(String[] strings) {
		// The loop stops at length - 1, so the last label is not checked. Example: labels
		// {"1:0","2:0","99:00"}, type 0, matchList {"1:0","2:0"} -> flags [true, true] -> isall is
		// true and "99:00" is appended.
		for (int i = 0; i < strings.length - 1; i++) {
			isExitList.add(matchList.contains(string[i]));
		}
		if (isExitList.contains(false)) {
			isall = false;
		} else {
			isall = true;
			if (type == 0) {
				// 添加到matchList当中
				if (!matchList.contains("99:00")) {
					matchList.add("99:00");
				}
			}
			if (type == 1) {
				if (!matchList.contains("99:99")) {
					matchList.add("99:99");
				}
			}
			if (type == 2) {
				if (!matchList.contains("00:99")) {
					matchList.add("00:99");
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.lottery_football_score_gridview_item, null);
			holderView = new HolderView();
			holderView.tv_total = (TextView) convertView
					.findViewById(R.id.tv_total);
			holderView.tv_sp = (TextView) convertView.findViewById(R.id.tv_sp);
			holderView.sp_Layout = (LinearLayout) convertView
					.findViewById(R.id.btn_booktag);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		// A select-all key gets its label only when type matches; otherwise it falls through to
		// the last branch and shows the raw label with its odds.
		if (string[position].equals("9:9")) {
			holderView.tv_total.setText("平其他");
			holderView.tv_sp.setText(scores.get(position).toString());
		} else if (string[position].equals("9:0")) {
			holderView.tv_total.setText("胜其他");
			holderView.tv_sp.setText(scores.get(position).toString());
		} else if (string[position].equals("0:9")) {
			holderView.tv_total.setText("负其他");
			holderView.tv_sp.setText(scores.get(position).toString());
		} else if (type == 1&&string[position].equals("99:99")) {
			holderView.tv_total.setText("全选");
			holderView.tv_sp.setText("");
		}else if (type == 2&&string[position].equals("00:99")) {
			holderView.tv_total.setText("全选");
			holderView.tv_sp.setText("");
		} else if (type == 0&&string[position].equals("99:00")) {
			holderView.tv_total.setText( "全选");
			holderView.tv_sp.setText("");
		} else {
			holderView.tv_total.setText(string[position]);
			holderView.tv_sp.setText(scores.get(position).toString());
		}

		// Turns the word labels back into their keys so the matchList lookup works. Select-all
		// cells keep their display text, so outside isall they draw as unselected.
		String nowString = holderView.tv_total.getText().toString();
		if ("胜其他".equals(nowString)) {
			nowString = "9:0";
		}
		if ("负其他".equals(nowString)) {
			nowString = "0:9";
		}
		if ("平其他".equals(nowString)) {
			nowString = "9:9";
		}
		if (isall) {
			// 选中状态的红色背景
			holderView.sp_Layout
					.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
			holderView.tv_sp.setTextColor(mContext.getResources().getColor(
					R.color.lottery_white));
			holderView.tv_total.setTextColor(mContext.getResources().getColor(
					R.color.lottery_white));
		} else {
			if (matchList != null && matchList.contains(nowString)) {
				holderView.sp_Layout
						.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
				holderView.tv_sp.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
				holderView.tv_total.setTextColor(mContext.getResources()
						.getColor(R.color.lottery_white));
			} else {
				holderView.sp_Layout
						.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
				holderView.tv_sp.setTextColor(mContext.getResources().getColor(
						R.color.lottery_black));
				holderView.tv_total.setTextColor(mContext.getResources()
						.getColor(R.color.lottery_football_text_gray));
			}
		}

		// An unclickable cell leaves touches to the GridView, so its item click listener fires.
		convertView.setClickable(false);
		return convertView;
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the score at that position.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	class HolderView {
		TextView tv_total;// 比分
		TextView tv_sp;// 赔率
		LinearLayout sp_Layout;
	}

}
