/*
 * Lists finished tasks with name, creation time and reward, recycling rows through convertView
 * with a FinishViewHolder in the tag.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;

import java.util.List;

public final class UserFinishAdapter extends ArrayAdapter<UserTaskBean> {

	private List<UserTaskBean>	tasks;
	private Context				context;

	public UserFinishAdapter(Context context, List<UserTaskBean> objects) {
		super(context, 0, objects);
		this.context = context;
		this.tasks = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		FinishViewHolder holder;
		UserTaskBean taskBean = getItem(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.user_finish_list_item, null);
			holder = new FinishViewHolder();
			holder.name = (TextView) view.findViewById(R.id.task_name);
			holder.time = (TextView) view.findViewById(R.id.task_time);
			holder.win = (TextView) view.findViewById(R.id.task_win);
			view.setTag(holder);
		} else {
			holder = (FinishViewHolder) view.getTag();
		}
		holder.name.setText(taskBean.getTask());
		holder.time.setText(taskBean.getCreateTime());
		String reward = taskBean.getReward();
		// A reward containing a dot is parsed as a double, cut toward zero to an int and
		// formatted, so "12.8" becomes NumberUtils.format(12). If parsing fails, the amount stays
		// 0 and 0 is formatted. A reward without a dot is shown as given.
		if(reward.contains(".")){
			int amount=0;
			try {
				amount = (int) Double.parseDouble(reward);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			reward=NumberUtils.format(amount);
		}
		// The reward is parsed as HTML before it is shown.
		holder.win.setText(Html.fromHtml(reward));
		return view;
	}

	static final class FinishViewHolder {
		TextView	name;
		TextView	time;
		TextView	win;
	}
}
