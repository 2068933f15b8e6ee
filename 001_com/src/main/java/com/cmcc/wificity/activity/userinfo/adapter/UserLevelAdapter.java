/*
 * Lists level history entries, each row showing a time, a checkbox for whether the item was got
 * and an HTML-rendered right text. Rows are recycled through convertView with a LevelViewHolder
 * kept in the tag.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.UserLevelBean;

import java.util.List;

public final class UserLevelAdapter extends ArrayAdapter<UserLevelBean> {

	private List<UserLevelBean>	levels;
	private Context					context;

	public UserLevelAdapter(Context context, List<UserLevelBean> objects) {
		super(context, 0, objects);
		this.context = context;
		this.levels = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		LevelViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.user_level_list_item, null);
			holder = new LevelViewHolder();
			holder.time = (TextView) view.findViewById(R.id.history_time);
			holder.hasGot = (CheckBox) view.findViewById(R.id.hasGot);
			holder.right = (TextView) view.findViewById(R.id.history_right);
			view.setTag(holder);
		} else {
			holder = (LevelViewHolder) view.getTag();
		}
		UserLevelBean userLevelBean = levels.get(position);
		holder.time.setText(userLevelBean.getTime());
		// Set on every bind, since a recycled row would otherwise keep the checked state of the
		// item it showed before.
		holder.hasGot.setChecked(userLevelBean.isHasGet());
		// The right text is parsed as HTML, so any markup in it is rendered rather than shown as
		// text.
		holder.right.setText(Html.fromHtml(userLevelBean.getRight()));
		return view;
	}

	static final class LevelViewHolder {
		TextView	time;
		CheckBox	hasGot;
		TextView	right;
	}

}
