/*
 * Array adapter that shows each hot courier name as one row inflated from hot_express_item,
 * reusing recycled rows through a ViewHolder kept in the view tag.
 */
package com.cmcc.wificity.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.List;

/**
 * @ClassName: HotExpressAdapter
 * 热门快递adapter 
 */
public final class HotExpressAdapter extends ArrayAdapter<String> {

	private LayoutInflater inflater;

	public HotExpressAdapter(Context activity, List<String> list) {
		// Resource id 0 is passed because getView is overridden and inflates its own row layout.
		super(activity, 0, list);
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its TextView cached in the tag only once; recycled rows reuse
		// the cached holder and skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.hot_express_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The string at this position is shown as it is, with no formatting.
		String s = getItem(position);
		holder.textView.setText(s);
		return convertView;
	}
	
	/**
	 * @Description: 文本内容保存对象
	 */
	final class ViewHolder {
		TextView textView;
	}
}
