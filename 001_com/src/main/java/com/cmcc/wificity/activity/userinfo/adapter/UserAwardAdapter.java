/*
 * Lists the rewards a user has earned per rule, each row with a label and an HTML-rendered count
 * and award value. Rows are recycled through convertView with an AwardViewHolder in the tag. The
 * rule id of each item picks the label and the text format.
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
import com.cmcc.wificity.activity.userinfo.bean.UserGradeInfo;
import com.cmcc.wificity.plus.core.utils.NumberUtils;

import java.util.List;

public final class UserAwardAdapter extends ArrayAdapter<UserGradeInfo> {

	private List<UserGradeInfo>	awards;
	private Context					context;

	public UserAwardAdapter(Context context, List<UserGradeInfo> objects) {
		super(context, 0, objects);
		this.context = context;
		this.awards = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		AwardViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.user_level_award_list_item, null);
			holder = new AwardViewHolder();
			holder.task = (TextView) view.findViewById(R.id.user_task);
			holder.cost = (TextView) view.findViewById(R.id.user_coast);
			view.setTag(holder);
		} else {
			holder = (AwardViewHolder) view.getTag();
		}
		UserGradeInfo award = awards.get(position);
		// Rules 000003 and 000007 take their label from string resources and show the count with
		// 帖/ before the formatted award value. For a count of 5 the text is
		// NumberUtils.htmlText("5"), then 帖/, then the formatted value, all parsed as HTML.
		if ("000003".equals(award.getRuleId())) {
			holder.task.setText(R.string.user_post);
			holder.cost.setText(Html.fromHtml(NumberUtils.htmlText(award.getTotalCount() + "") + "帖/" + NumberUtils.format(award.getAwardValue())));
		} else if ("000007".equals(award.getRuleId())) {
			holder.task.setText(R.string.user_reply);
			holder.cost.setText(Html.fromHtml(NumberUtils.htmlText(award.getTotalCount() + "") + "帖/" + NumberUtils.format(award.getAwardValue())));
		} else if("000009".equals(award.getRuleId())){
			holder.task.setText(award.getRuleName() + "：");
			holder.cost.setText(Html.fromHtml(NumberUtils.htmlText(award.getTotalCount() + "") + "次/" + NumberUtils.format(award.getAwardValue())));
		} else if("000018".equals(award.getRuleId())){
			holder.task.setText("每日签到：");
			holder.cost.setText(Html.fromHtml(NumberUtils.htmlText(award.getTotalCount() + "") + "次/" + NumberUtils.format(award.getAwardValue())));
		}else {
			holder.task.setText(award.getRuleName() + "：");
			holder.cost.setText(Html.fromHtml(NumberUtils.format(award.getAwardValue())));
		}
		return view;
	}

	static final class AwardViewHolder {
		TextView task;
		TextView cost;
	}
}
