/*
 * Lists tasks with a button bearing the task name, a description and a reward, and passes button
 * clicks to a callback set by the caller. Rows are recycled through convertView with a
 * TaskViewHolder in the tag. Each bind attaches a fresh TaskClickListener holding the row's
 * position and task.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;

import java.util.List;

public final class UserTaskAdapter extends ArrayAdapter<UserTaskBean> {

	/**
	 * Receives the row position and the task's rule id when a task button is clicked.
	 */
	public interface TaskClickCallback {
		void onClick(int position, String ruleId);
	}

	private List<UserTaskBean>	tasks;
	private Context				context;
	/**
	 * Package-private so TaskClickListener can read it at click time; null means clicks are
	 * ignored.
	 */
	TaskClickCallback			callback;

	public UserTaskAdapter(Context context, List<UserTaskBean> objects) {
		super(context, 0, objects);
		this.context = context;
		this.tasks = objects;
	}

	public void setCallback(TaskClickCallback callback) {
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TaskViewHolder holder;
		UserTaskBean task = getItem(position);
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.user_task_list_item, null);
			holder = new TaskViewHolder();
			holder.ruleName = (Button) view.findViewById(R.id.rule_name);
			holder.describe = (TextView) view.findViewById(R.id.rule_describe);
			holder.reward = (TextView) view.findViewById(R.id.rule_reward);
			view.setTag(holder);
		} else {
			holder = (TaskViewHolder) view.getTag();
		}
		holder.ruleName.setText(task.getTask());
		// The task_describe string resource is formatted with the task's rule remark.
		holder.describe.setText(context.getString(R.string.task_describe, task.getRuleRemark()));
		String reward = task.getReward();
		// Same rule as for finished tasks: a reward with a dot is truncated to an int and
		// formatted, and a failed parse yields 0.
		if (reward.contains(".")) {
			int amount = 0;
			try {
				amount = (int) Double.parseDouble(reward);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			reward = NumberUtils.format(amount);
		}
		holder.reward.setText(Html.fromHtml(context.getString(R.string.task_reward, reward)));

		// Replacing the listener on each bind keeps a recycled button from reporting the position
		// and task of its previous row.
		holder.ruleName.setOnClickListener(new TaskClickListener(this, position, task));
		return view;
	}

	static final class TaskViewHolder {
		Button		ruleName;
		TextView	describe;
		TextView	reward;
	}
}
