/*
 * Binds a list of strings to rows inflated from a list-item layout. Each string goes into the
 * row's name text view, and that view gets a click handler built from this adapter and the row's
 * position.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.List;

public final class CarTypeAdapter extends ArrayAdapter<String> {
	
	private LayoutInflater inflater;
	private Context context;
	public CarTypeAdapter(Context context,List<String> data){
		super(context, 0, data);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	ItemClickListener itemListener;
	public final void setItemListener(ItemClickListener listener){
		this.itemListener = listener;
	}
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final String item = getItem(position);
        View view;

        if (convertView != null) {
            view = convertView;
        } else {
            // Inflating with a null parent means layout parameters on the layout's root are not
            // applied; recycled rows reuse the earlier view instead.
            view = inflater.inflate(R.layout.violation_cartype_list_item, null);
        }

        final TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
        tvName.setText(item+"");
        // A new handler is attached on every bind, so a recycled row carries its current position,
        // not the one it had before.
        tvName.setOnClickListener(new ItemClickHandler(this, position));
        return view;
	}
	public interface ItemClickListener{
		void onItemClick(int position);
	}
}
