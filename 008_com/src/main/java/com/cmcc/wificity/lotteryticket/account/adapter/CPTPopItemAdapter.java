/*
 * Adapter for a popup list of string options that the user toggles by tapping. The selection lives
 * in the static map CPTPopWindowShowLoader.selectType, keyed by option text with the position as
 * the value, so it is shared beyond this adapter and survives view recycling. Each tap flips the
 * option's membership and background, then notifies CheckBoxListeners according to how many
 * options are selected.
 */
package com.cmcc.wificity.lotteryticket.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.CPTPopWindowShowLoader;

import java.util.List;

public class CPTPopItemAdapter extends ArrayAdapter<String>{

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Must be called before any row is tapped, because onClick calls listeners without a null
	 * check.
	 */
	public void setListeners(CheckBoxListeners listeners) {
		this.listeners = listeners;
	}
	
	private CheckBoxListeners listeners;
	
	public CPTPopItemAdapter(Context context,
			List<String> lsit) {
		super(context, 0, lsit);
		mInflater = LayoutInflater.from(context);
		this.context=context;
	}

	public void setRedBack(List<Integer> allList){
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HolderView itemHolder;
		final String bean = getItem(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.cpt_pop_item, null);
			itemHolder = new HolderView();
			itemHolder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(itemHolder);
		}else{
			itemHolder = (HolderView) convertView.getTag();
		}
		itemHolder.title.setText(bean);
		// The background is taken from the shared map at bind time, so a recycled view shows the
		// state of its current option.
		if (CPTPopWindowShowLoader.selectType.containsKey(bean)) {
			itemHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
		}else {
			itemHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lottery_football_bg));
		}
		// A new listener is set on every bind, capturing this call's bean, position and holder,
		// and it replaces any listener left from earlier use of the view.
		itemHolder.title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Selection is keyed by option text, so two identical strings share one entry.
				if (!CPTPopWindowShowLoader.selectType.containsKey(bean)) {
					CPTPopWindowShowLoader.selectType.put(bean, position);
					itemHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
				}else {
					CPTPopWindowShowLoader.selectType.remove(bean);
					itemHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lottery_football_bg));
				}
				// Exactly 5 calls setCheck and fewer calls setcheckFalse. Going from 5 to 6 calls
				// neither, and going from 6 back to 5 calls setCheck again.
				if (CPTPopWindowShowLoader.selectType.size() == 5) {
					listeners.setCheck();
				}else if (CPTPopWindowShowLoader.selectType.size() < 5) {
					listeners.setcheckFalse();
				}
			}
		});
		return convertView;
	}



	static class HolderView {
		TextView title;
	}
	/**
	 * Callback the popup's owner implements to react when the selection count reaches 5 or drops
	 * below it.
	 */
	public interface CheckBoxListeners{
		void setCheck();
		void setcheckFalse();
	}
}
