package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.bean.PayMethodBean;

import java.util.List;

/** The store's ways to pay, by name. */
public final class PayTypeAdapter extends BaseAdapter {

	private final Context context;
	private final List<PayMethodBean> methods;

	public PayTypeAdapter(Context context, List<PayMethodBean> methods) {
		this.context = context;
		this.methods = methods;
	}

	@Override
	public int getCount() {
		return methods.size();
	}

	@Override
	public Object getItem(int position) {
		return methods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null));
		view.setText(methods.get(position).value);
		return view;
	}
}
