/*
 * Fills one of the dialog's two six-cell grids. Each cell shows a pick code from the given array,
 * the margin band for its index, and the odds from the score list. A cell whose code is in
 * matchList is drawn red. matchList is the same list the match adapter changes on taps, so the
 * colours follow the current working selection.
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
import java.util.List;

public class BasketBallSFCDetailAdapter extends BaseAdapter {
	Context mContext;
	LayoutInflater mInflater;
	private List<String> matchList;
	/**
	 * Band labels in the same index order as the code arrays.
	 */
	private String win[] = new String[]{"1-5","6-10","11-15","16-20","21-25","26+"};
	private String string[];
	private List<Object> scores = new ArrayList<Object>();
	/**
	 * str must have at least as many entries as score, because getView indexes both by position;
	 * the callers pass six-entry arrays.
	 */
	public BasketBallSFCDetailAdapter(Context context,List<Object> score,String[] str,List<String> matchList){
		mInflater=LayoutInflater.from(context);
		this.matchList = matchList;
		mContext=context;
		scores = score;
		string = str;
		initMap(str);
	}
	
	/**
	 * 初始化列表数据
	 * @param objects
	 */
	public void initMap(String[] objects){
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the odds.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	class HolderView{
		TextView tv_total;
		TextView tv_sp;
		LinearLayout sp_Layout;
		TextView tv_cha;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lottery_basketball_sfc_gridview_item, null);
			holderView = new HolderView();
			holderView.tv_total=(TextView) convertView.findViewById(R.id.tv_total);
			holderView.tv_sp=(TextView) convertView.findViewById(R.id.tv_sp);
			holderView.sp_Layout=(LinearLayout) convertView.findViewById(R.id.btn_booktag);
			holderView.tv_cha=(TextView)convertView.findViewById(R.id.tv_cha);
			convertView.setTag(holderView);
		}else{
			holderView=(HolderView) convertView.getTag();
		}
		// The click handler reads this code text back to toggle the pick.
		holderView.tv_total.setText(string[position]);
		holderView.tv_cha.setText(win[position]);
		holderView.tv_sp.setText(scores.get(position).toString());
		String str=holderView.tv_total.getText().toString();
		//判断背景
		if(matchList!=null && matchList.contains(str)){
			holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_basketball_sfc_item_red);
			holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
			holderView.tv_cha.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
		}else{
			holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_basketball_sfc_select);
			holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			holderView.tv_cha.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		}
		// Keeps the cell from consuming taps, so the GridView's item click listener receives them.
		convertView.setClickable(false);
		return convertView;
	}
}
