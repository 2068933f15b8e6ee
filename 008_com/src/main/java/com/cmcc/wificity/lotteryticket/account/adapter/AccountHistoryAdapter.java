/*
 * Paged adapter for the account's money log. The base class asks buildUrl and buildHttpEntity for
 * a "MoneyLogSearch" request for the next page, then passes the JSON reply to loadMoreItem.
 * loadMoreItem parses it through AccountHistoryManager.praseResult into AccountHistory rows.
 * getView binds each row through a ViewHolder.
 */
package com.cmcc.wificity.lotteryticket.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.AccountHistory;
import com.cmcc.wificity.lotteryticket.account.manager.AccountHistoryManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.util.List;

import org.apache.http.HttpEntity;

public class AccountHistoryAdapter extends AbstractAutoLoadPostAdapter<AccountHistory>{
	
	private Context context;
	/**
	 * Body prefix supplied by the caller; the page number is appended directly, with no separator
	 * added here.
	 */
	private String parames;
	public AccountHistoryAdapter(Context context, List<AccountHistory> list,String parames) {
		super(context, list);
		this.context = context;
		this.parames = parames;
	}

	@Override
	public HttpEntity buildHttpEntity(int mTotalItemCount) {
		// The page number is 1-based and comes from the number of items already loaded. At 10 per
		// page, 0 items give page 1 and 20 give 20/10+1 = 3. A partial page such as 15 gives 2 by
		// integer division.
		int pageNum = mTotalItemCount/APP_COUNT_PER_PAGE+1;
		String body = parames + pageNum;
		// Uses the Context overload of getEntity, unlike the phone-based call used for the bonus
		// list.
		return BaseResqustURL.getEntity(context, body, "MoneyLogSearch");
	}

	@Override
	public String buildUrl() {
		return "http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action";
	}

	@Override
	public List<AccountHistory> loadMoreItem(String json) {
		return 	AccountHistoryManager.praseResult(json);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		AccountHistory data = getItem(position);
		// Only a new row view gets a holder; a recycled view brings back the one stored in its
		// tag.
		if(convertView==null){
			//为view设置标签
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(com.cmcc.wificity.lottery.R.layout.lottery_account_history_item, null);
			//取出布局文件TextView对象
			viewHolder.type = (TextView)convertView.findViewById(com.cmcc.wificity.lottery.R.id.type);
			viewHolder.date = (TextView)convertView.findViewById(com.cmcc.wificity.lottery.R.id.date);
			viewHolder.money_pre = (TextView)convertView.findViewById(com.cmcc.wificity.lottery.R.id.money_pre);
			viewHolder.money_cur = (TextView)convertView.findViewById(com.cmcc.wificity.lottery.R.id.money_cur);
			viewHolder.money_trade = (TextView)convertView.findViewById(com.cmcc.wificity.lottery.R.id.money_trade);
			//view设置标签
			convertView.setTag(viewHolder);
		}else{
			//取出保存的标签
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// All five fields are rebound on every call, so a recycled row never keeps the previous
		// item's text.
		viewHolder.type.setText(data.getType());
		viewHolder.date.setText(data.getDate());
		// Each amount has a label and a "元" suffix; a previous balance of 100 shows "之前余额：100元".
		viewHolder.money_pre.setText("之前余额："+data.getMoney_pre() + "元");
		viewHolder.money_trade.setText("变动金额："+data.getMoney_trade() + "元");
		viewHolder.money_cur.setText("之后余额："+data.getMoney_cur() +"元");
		return convertView;
	}
	
	/*
	 * 自定义一个内部类，代表list列表的布局文件的显示对象，即list视图的对象
	 */
	static final class ViewHolder{
		TextView type;
		TextView date;
		TextView money_pre;
		TextView money_cur;
		TextView money_trade;
	}
}
