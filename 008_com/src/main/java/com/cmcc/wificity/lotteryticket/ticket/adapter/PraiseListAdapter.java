/*
 * Renders each past draw result as a row showing its ball numbers as coloured HTML text under its
 * stage. Each row is built once per position and kept in a weak map, so a later getView for the
 * same position returns that same view without binding it again. The three load-more hooks all
 * return null.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryMore;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;

public class PraiseListAdapter extends AbstractAutoLoadPostAdapter<LotteryMore> {

	private LayoutInflater mInflater;
	/**
	 * Rows cached by position. Because the map is a WeakHashMap, an entry can disappear once its
	 * Integer key is no longer referenced, and the row is then inflated and bound again.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	/**
	 * Type 2 shows the whole number string in one colour; any other value splits it into red balls
	 * plus a final blue ball.
	 */
	private int mType;

	public PraiseListAdapter(Context context, List<LotteryMore> items, int type) {
		super(context, items);
		mInflater = LayoutInflater.from(context);
		mType = type;
	}

	@Override
	public HttpEntity buildHttpEntity(int currentDataVersion) {
		return null;
	}

	@Override
	public String buildUrl() {
		return null;
	}

	@Override
	public List<LotteryMore> loadMoreItem(String result) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryMore praise = getItem(position);
		PraiseItem praiseItem;

		// The assignment inside the condition reuses a cached row when there is one, and such a
		// row is returned unchanged.
		if((convertView = map.get(position)) == null) {
			convertView = mInflater.inflate(R.layout.lottery_praiselist_item, null);
			praiseItem = new PraiseItem();
			praiseItem.number = (TextView) convertView.findViewById(R.id.content);
			praiseItem.issue = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(praiseItem);

			praiseItem = (PraiseItem) convertView.getTag();

			String number = praise.getBallNum();
			if(mType != 2) {
				// '#' becomes ',' so the last comma separates the blue ball. For example,
				// "1,2,3#4" gives red "1,2,3" and blue "4", rendered as "01 02 03 " in red and
				// "04" in blue.
				number = number.replace("#", ",");

				String redNumber = number.substring(0, number.lastIndexOf(","));
				String blueNumber = number.substring(number.lastIndexOf(",") + 1, number.length());
				String[] red = redNumber.split(",");
				StringBuffer sb = new StringBuffer();
				int len = red.length;
				for(int i=0; i<len; i++) {
					sb.append("<font color='#bf1a21'>");
					// Single-digit numbers get a leading zero so that every ball shows two
					// characters.
					if(red[i].length() == 1){
						sb.append("0");
					}
					sb.append(red[i]);
					sb.append("</font>");
					sb.append(" ");
				}
				sb.append("<font color='#003cff'>");
				if(blueNumber.length() == 1){
					sb.append("0");
				}
				sb.append(blueNumber);
				sb.append("</font>");
				String showcontent = sb.toString();

				praiseItem.number.setText(Html.fromHtml(showcontent));
			} else {
				// Type 2 only turns commas into spaces and paints the whole string red, with no
				// padding.
				String trims = "<font color='#bf1a21'>"+number.replace(",", " ")+"</font>";
				praiseItem.number.setText(Html.fromHtml(trims));
			}

			praiseItem.issue.setText(praise.getStage());

			map.put(position, convertView);
		}
		return convertView;
	}

	class PraiseItem {
		TextView number;
		TextView issue;
	}
}
