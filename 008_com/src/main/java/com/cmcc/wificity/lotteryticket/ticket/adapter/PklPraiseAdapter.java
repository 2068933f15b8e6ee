/*
 * Lists past draw records, showing the issue, three cards and the type on each row. getView splits
 * each record's code on "/" into three parts, and jiexi turns each part into a rank label and a
 * leading number for a PkPriseItemView.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.PKPraiseItem;
import com.cmcc.wificity.lotteryticket.views.PkPriseItemView;

import java.util.List;

public class PklPraiseAdapter extends BaseAdapter {
    /**
     * Rank labels indexed by rank number minus 1, so the ranks run from 1 to 13.
     */
    String[] pai = new String[]{"A","2","3","4","5","6","7","8","9","10","J","Q","K"};
	private List<PKPraiseItem> mList;
	private Activity mActivity;
	public PklPraiseAdapter(Activity activity,List<PKPraiseItem> mList) {   
		mActivity = activity;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.pk_praiselist_item, null);
			mHolder = new ViewHolder();
			mHolder.issue = (TextView) convertView.findViewById(R.id.time);
			mHolder.text4 = (TextView) convertView.findViewById(R.id.text4);
			mHolder.view1 = (PkPriseItemView) convertView.findViewById(R.id.view1);
			mHolder.view2 = (PkPriseItemView) convertView.findViewById(R.id.view2);
			mHolder.view3 = (PkPriseItemView) convertView.findViewById(R.id.view3);
			convertView.setTag(mHolder);
		}else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.issue.setText(mList.get(position).getIssue());
		String code = mList.get(position).getCode();
		// A code such as "312/201/113" gives three parts. With fewer than three parts, strs[1] or
		// strs[2] throws.
		String[] strs = code.split("/");
		jiexi(mHolder.view1, strs[0]);
		jiexi(mHolder.view2, strs[1]);
		jiexi(mHolder.view3, strs[2]);
		mHolder.text4.setText(mList.get(position).getType());
		
		return convertView;
	}
	class ViewHolder{
		TextView issue;
		PkPriseItemView view1;
		PkPriseItemView view2;
		PkPriseItemView view3;
		TextView text4;
	}
	/**
	 * The first character becomes typei, and a non-digit there gives 0. The rest is the rank
	 * number, e.g. "312" gives typei 3 and namei 12, so the label is "Q". An empty s throws in
	 * substring. An empty rest leaves namei at 0, which indexes pai at -1 and throws. A
	 * non-numeric rest throws NumberFormatException, which is not caught.
	 */
	private void jiexi(PkPriseItemView view,String s){
		String type = s.substring(0, 1);
		int typei = 0;
		if (type!=null&&!"".equals(type)) {
			try {
				typei = Integer.valueOf(type);
			} catch (Exception e) {
				typei = 0;
			}
		}
		
		String name = s.substring(1);
		int namei = 0;
		if (name!=null&&!"".equals(name)) {
			namei =  Integer.valueOf(name);
		}
		view.setViewDetail(pai[namei-1], typei);
	}
}
