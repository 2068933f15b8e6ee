/*
 * Adapter that renders a fixed list of winnings rows, showing lottery type, mobile number and the
 * prize amount. Its three load-more hooks all return null, so it never fetches further pages. Each
 * row view is built once per position and kept in a WeakHashMap.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBean;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;

public class MyBonusListAdapter extends AbstractAutoLoadPostAdapter<MybetBean>{

	private LayoutInflater mInflater;
	/**
	 * Row views keyed by list position. The keys are weak, so an entry can drop out once its boxed
	 * Integer key is no longer referenced, and that row is then inflated again.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	
	public MyBonusListAdapter(Context context, List<MybetBean> dataList) {
		super(context, dataList);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public String buildUrl() {
		return null;
	}

	@Override
	public HttpEntity buildHttpEntity(int mTotalItemCount) {
		return null;
	}

	@Override
	public List<MybetBean> loadMoreItem(String json) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MybetBeanItem item;
		MybetBean bean = getItem(position);
		// The recycled convertView passed in is replaced by the cached view for this position, so
		// each position keeps its own view.
		convertView = map.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lottery_account_mybonus_list_item, null);
			item = new MybetBeanItem();
			item.title = (TextView) convertView.findViewById(R.id.mybonus_list_name);
			item.content = (TextView) convertView.findViewById(R.id.mybonus_list_content);
			item.money = (TextView) convertView.findViewById(R.id.BonusMoney);
			convertView.setTag(item);
			item = (MybetBeanItem) convertView.getTag();
			// Text is bound only when the view is first built. For example, a bonus money of 50
			// shows "中奖：50元".
			item.title.setText(bean.getLotteryType());
			item.content.setText(bean.getMobileNumber());
			item.money.setText("中奖：" + bean.getBonusMoney()+"元");
			map.put(position, convertView);
		}
		return convertView;
	}

	class MybetBeanItem{
		TextView title;//彩票名称
		TextView content;
		TextView money;	//中奖金额
	}
}
