package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;

import java.util.List;

/**
 * 选号页底部的近期开奖：每行一期，BALL_ONE（"/" 分隔）红色，bALL_TWO 蓝色，期号在下。
 * type：1 双色球，2 福彩3D，3 七乐彩，4 大乐透。
 */
public class LotteryBallPraiseAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final List<LotteryBallResult> mList;
	private final int mType;

	public LotteryBallPraiseAdapter(Activity activity, List<LotteryBallResult> list, int type) {
		mInflater = LayoutInflater.from(activity);
		mList = list;
		mType = type;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lottery_praiselist_item, null);
			holder = new ViewHolder();
			holder.number = (TextView) convertView.findViewById(R.id.content);
			holder.issue = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LotteryBallResult result = mList.get(position);
		StringBuilder sb = new StringBuilder();
		sb.append("<font color='#bf1a21'>").append(balls(result.BALL_ONE)).append("</font>");
		if (mType != 2 && result.bALL_TWO != null && result.bALL_TWO.length() > 0) {
			sb.append(" <font color='#003cff'>").append(balls(result.bALL_TWO)).append("</font>");
		}
		holder.number.setText(Html.fromHtml(sb.toString()));
		holder.issue.setText("第" + result.ISSUE + "期");
		return convertView;
	}

	private static String balls(String value) {
		return value == null ? "" : value.replace("/", " ");
	}

	static class ViewHolder {
		TextView number;
		TextView issue;
	}
}
