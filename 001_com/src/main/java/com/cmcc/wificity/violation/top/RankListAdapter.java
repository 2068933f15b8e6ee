package com.cmcc.wificity.violation.top;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.rank.RankListItemBean;

import java.util.List;

/** The sections near the user on the map's list page: name, count and place in the list. */
final class RankListAdapter extends ArrayAdapter<RankListItemBean> {

	private final LayoutInflater inflater;

	RankListAdapter(Context context, List<RankListItemBean> items) {
		super(context, 0, items);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.violation_rank_list_parent, null);
		}
		RankListItemBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.parent_text)).setText(bean.getSection());
		((TextView) convertView.findViewById(R.id.parent_num)).setText(Html.fromHtml("累计<font color='#f06540'>" + bean.getCount() + "</font>次"));
		((TextView) convertView.findViewById(R.id.parent_rank_num)).setText((position + 1) + "");
		return convertView;
	}
}
