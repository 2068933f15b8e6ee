package com.cmcc.wificity.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/** A drop-down list of texts under a view; a tap reports the row and closes it. */
public class AAListPopWindow {

	public interface PopListeners {
		void onClickItem(Integer position);
	}

	public interface PopDismissListener {
		void onDismiss();
	}

	private PopupWindow popupWindow;

	private PopListeners listeners;

	/** Builds the window from layoutId, whose list listId shows the items. */
	public void initSortPop(Context context, int layoutId, int listId, List<String> items) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		ListView listView = (ListView) view.findViewById(listId);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				popupWindow.dismiss();
				if (listeners != null) {
					listeners.onClickItem(position);
				}
			}
		});
		popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}

	public void showAsDrop(View anchor) {
		popupWindow.setWidth(anchor.getWidth());
		popupWindow.showAsDropDown(anchor);
	}

	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}

	public void setPopDismissListeners(final PopDismissListener listener) {
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}
}
