/*
 * Shows the thirteen card ranks as cells, and a tap on a cell adds or removes that rank's code in
 * the caller's selection list. Selected cells are top-aligned with a selected background and a tip
 * icon. After each bind and each tap, detailIss writes the bet count and cost into numberView and
 * a prize and profit summary into detail_text, hiding detail_Layout when nothing is selected. The
 * list and the three views are passed in by the caller, so the selection outlives each bind.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class PkAdapter extends ArrayAdapter<String> {
	private String[] choice;
	Context context;
	LayoutInflater mInflater;
	/**
	 * Replaced by the caller's list in the constructor. It holds codes taken from codes[].
	 */
	private List<String> mList = new ArrayList<String>();
	private TextView detail_text,numberView;
	private LinearLayout detail_Layout;
	/**
	 * codes and show are parallel by position. Position 0 is code "R101", shown as "A", and
	 * position 12 is "R113", shown as "K". Positions above 12 throw.
	 */
	String[] codes = new String[]{"R101","R102","R103","R104",
			"R105","R106","R107","R108","R109","R110","R111","R112","R113"};
	/**
	 * show holds the labels drawn on the cells.
	 */
	String[] show = new String[]{"A","2","3","4","5","6","7","8","9","10","J","Q","K"};
	boolean ischecked = true;
	
	public PkAdapter(Context context,List<String> mList,String[] objects,TextView numberView,LinearLayout detail_Layout,TextView detail_text) {
		// A resource id of 0 is passed because getView inflates its own layout. objects only sets
		// the item count.
		super(context,0 ,objects);
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mList = mList;
		this.numberView = numberView;
		this.detail_Layout = detail_Layout;
		this.detail_text = detail_text;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String item = getItem(position);
		ViewHolder mHolder =null;      
		if (convertView == null) {    
			convertView = mInflater.inflate(R.layout.pk_item, null);  
			mHolder = new ViewHolder();                                                                                                          
			mHolder.mText = (TextView) convertView.findViewById(R.id.text);
			mHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.layout);
			mHolder.mLayoutoutter = (LinearLayout) convertView.findViewById(R.id.layoutoutter);
			mHolder.cm_tip = (ImageView) convertView.findViewById(R.id.cm_tip);
			convertView.setTag(mHolder);
		}else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// position indexes codes and show directly, so the adapter must have at most thirteen
		// items.
		String str = codes[position];
		int len = mList.size();
		// The cell's look is set from the shared list on every bind, so a reused convertView never
		// keeps the look of another rank.
		if (mList.contains(str)) {
			setTopViewHori(mHolder.mLayout,mHolder.mLayoutoutter,mHolder.cm_tip);
		}else {
			setTopViewCenter(mHolder.mLayout,mHolder.mLayoutoutter,mHolder.cm_tip);
		}
		detailIss(len);
		mHolder.mText.setText(show[position]);
		final ViewHolder holder = mHolder;
		// A new listener is set on each bind and captures this position and holder, so a reused
		// view acts for the rank it now shows.
		mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				final String str = codes[position];
				// Toggling changes the look, the list and the summary together, keeping all three
				// in step.
				if (mList.contains(str)) {
					setTopViewCenter(holder.mLayout,holder.mLayoutoutter,holder.cm_tip);
					mList.remove(str);
					detailIss(mList.size());
				}else {
					setTopViewHori(holder.mLayout,holder.mLayoutoutter,holder.cm_tip);
					mList.add(str);                                                          
					detailIss(mList.size());
				}
				
			}
		});
		numberView.setText("共"+mList.size()+"注 "+mList.size()*2+"元");
		return convertView;
	}
	private void setTopViewHori(LinearLayout view,LinearLayout view1,ImageView img){
		view.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
		view1.setBackgroundResource(R.drawable.pk_white_bg_select);
		img.setVisibility(View.VISIBLE);
	}
	private void setTopViewCenter(LinearLayout view,LinearLayout view1,ImageView img){
		view.setGravity(Gravity.CENTER);
		view1.setBackgroundResource(R.drawable.pk_white_bg);
		img.setVisibility(View.GONE);
	}
	/**
	 * len is the number of bets, and each bet costs 2. With 1 bet the text is fixed. With 2 bets
	 * the prize is 5 to 10 and the profit is 1 to 6. From 3 to 7 bets the prize is 5 to 15, e.g. 5
	 * bets give a profit of -5 to 5. Above 7 it shows a loss, e.g. 8 bets give 1 to 11.
	 */
	private void detailIss(int len){
		numberView.setText("共"+len+"注 "+len*2+"元");
		if (len<1) {
			detail_Layout.setVisibility(View.GONE);
		}else {
			detail_Layout.setVisibility(View.VISIBLE);
			if (len<=7) {
				if (len==1) {
					detail_text.setText("如中奖:奖金5元，盈利3元");
				}else if (len<=2){
					detail_text.setText("如中奖:奖金5至"+len*5+"元，盈利"+(5-len*2)+"至"+(10-len*2)+"元");
				}else {
					detail_text.setText("如中奖:奖金5至"+15+"元，盈利"+(5-len*2)+"至"+(15-len*2)+"元");
				}
			}else {
				detail_text.setText("如中奖:奖金5至"+15+"元，亏损"+(len*2-15)+"至"+(len*2-5)+"元");
			}
			
		}
		
	}
	/**
	 * Caches the cell's views, stored as the convertView tag.
	 */
	static class ViewHolder{
		 TextView mText;
		 LinearLayout mLayout;
		 LinearLayout mLayoutoutter;
		 ImageView cm_tip;
	}
}
