/*
 * Lists transfer options as one text row each, showing "name→endName" from the list given at
 * construction. Rows are recycled through convertView, and a new one is inflated only when none is
 * supplied.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;
import com.cmcc.wificity.core.util.ViewHolder;

import java.util.List;

/**
 * 站点换乘适配器
 *
 */
public final class TransferListAdapter extends BaseAdapter {
	private Context context;
	private List<SmartBusTransferBean> transfers;

	public TransferListAdapter(Context context,
			List<SmartBusTransferBean> transfers) {
		super();
		this.context = context;
		// The caller's list is kept by reference, so changes to it show after
		// notifyDataSetChanged.
		this.transfers = transfers;
	}

	@Override
	public int getCount() {
		return transfers.size();
	}

	@Override
	public Object getItem(int position) {
		return transfers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just row positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.transfer_item, null);
		}
		SmartBusTransferBean transfer = transfers.get(position);
		TextView exChange = (TextView) ViewHolder
				.get(convertView, R.id.exChange);
		// Both names are joined with an arrow into the row's only text field.
		exChange.setText(transfer.getName() + "→" + transfer.getEndName());
		return convertView;
	}

}
