/*
 * Lists organs by name and address, with three click targets per row. The address and the whole
 * card open the map at that organ, and the call image dials its phone. The activity and list
 * fields are package-visible so those listeners can read them.
 */
package com.cmcc.wificity.guide.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.OrganItemBean;

import java.util.List;

public final class OrganAdapter extends BaseAdapter {
	Activity activity;
	List<OrganItemBean> organs;

	public OrganAdapter(Activity activity, List<OrganItemBean> organs) {
		this.activity = activity;
		this.organs = organs;
	}

	@Override
	public final int getCount() {
		// organs must not be null, because its size is read directly.
		return organs.size();
	}

	@Override
	public final Object getItem(int position) {
		return organs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrganViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.f_government_service_huilv_item, null);
			holder = new OrganViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.gsl_organ_call);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gsl_organ_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.gsl_organ_address);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.organ_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (OrganViewHolder) convertView.getTag();
		}
		// Listeners are set on every bind, not just at inflation, because a recycled row now shows
		// a different position and must act on that organ.
		holder.addressView
				.setOnClickListener(new OrganMapClickListener(this, position));
		holder.imageView
				.setOnClickListener(new OrganCallClickListener(this, position));
		holder.layout.setOnClickListener(new OrganCardMapClickListener(this,
				position));
		// The name is shown after a fixed label prefix.
		holder.nameView.setText("机构：" + organs.get(position).getoRGAN_NAME());
		holder.addressView.setText(organs.get(position).getORGAN_ADDRESS());
		return convertView;
	}

}
