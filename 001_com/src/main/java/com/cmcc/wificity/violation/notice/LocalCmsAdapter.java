/*
 * Lists local CMS entries by title, reusing row views through a ViewHolder stored in each row's
 * tag.
 */
package com.cmcc.wificity.violation.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.List;

/**
 * 本地的违章cms信息适配器
 */
public final class LocalCmsAdapter extends ArrayAdapter<LocalCMSBean> {

	public LocalCmsAdapter(Context context, List<LocalCMSBean> itemList) {
		// Resource id 0 is passed because getView inflates its own layout and never uses the
		// ArrayAdapter default.
		super(context, 0, itemList);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LocalCMSBean mItem = getItem(position);

		ViewHolder viewHolder;
		if (convertView != null) {
			// A recycled row already carries its holder, so the findViewById lookup happens only
			// once per row.
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.violation_cms_list_item, null);

			viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_name);
			convertView.setTag(viewHolder);
		}

		viewHolder.textView.setText(mItem.getTitle());
		
		return convertView;
	}

	static final class ViewHolder {
		TextView textView;
	}

	LayoutInflater inflater;
	Context context;

}
