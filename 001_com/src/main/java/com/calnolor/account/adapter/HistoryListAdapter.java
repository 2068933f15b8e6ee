/*
 * Renders recharge-history entries, one row per HistoryActivity.HistoryItem, filling in the time,
 * phone number, paid amount, arrived amount and a status icon. The item list is kept by reference
 * and indexed by position, which also serves as the row id, and each getView call inflates a new
 * row.
 */
package com.calnolor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.HistoryActivity;

import java.util.List;

/**
 * 充值历史适配器
 */
public final class HistoryListAdapter extends BaseAdapter{
	Context context;
	List<HistoryActivity.HistoryItem> items;
	LayoutInflater inflater = null;
	
	public HistoryListAdapter(Context context, List<HistoryActivity.HistoryItem> items) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.account_history_list_item, null);
		TextView timeView = (TextView)convertView.findViewById(R.id.account_history_item_datetime);
		TextView telView = (TextView)convertView.findViewById(R.id.account_history_item_phone);
		ImageView statuView = (ImageView)convertView.findViewById(R.id.account_history_item_statu);
		TextView moneyView = (TextView)convertView.findViewById(R.id.account_history_item_pay_amt);
		TextView arriveMoneyView = (TextView)convertView.findViewById(R.id.account_history_item_arriveMoney);
		
		// The position indexes the list directly, so it must stay below getCount().
		HistoryActivity.HistoryItem item = items.get(position);
		
		timeView.setText(item.time);
		telView.setText(item.phone);
		// The integer amounts are shown as decimal text, so a payAmount of 50 shows as "50".
		moneyView.setText(Integer.toString(item.payAmount));
		arriveMoneyView.setText(Integer.toString(item.arriveMoney));
		// The status picks the icon background: 0, 1 and 2 each map to one of the three history
		// drawables, and any other value keeps the layout's default background.
		switch(item.status){
		case 0:statuView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.account_history_item_zzcl));
			break;
		case 1:statuView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.account_history_item_success));
			break;
		case 2:statuView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.account_history_item_fail));
			break;
		}
		return convertView;
	}

}
