package com.cmcc.wificity.views.uitable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.views.uitable.model.BasicItem;
import com.cmcc.wificity.views.uitable.model.IListItem;
import com.cmcc.wificity.views.uitable.model.ViewItem;

import java.util.ArrayList;
import java.util.List;

/** A vertical table of rows; commit() builds the added rows, clicks report the row index. */
public class UITableView extends LinearLayout {

	/** Receives the index of a clicked row. */
	public interface ClickListener {
		void onClick(int index);
	}

	private final List<IListItem> items = new ArrayList<IListItem>();
	private ClickListener clickListener;

	public UITableView(Context context) {
		this(context, null);
	}

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addBasicItem(BasicItem item) {
		items.add(item);
	}

	public void addViewItem(ViewItem item) {
		items.add(item);
	}

	public void setClickListener(ClickListener listener) {
		clickListener = listener;
	}

	public void commit() {
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			IListItem item = items.get(i);
			View row;
			if (item instanceof ViewItem) {
				row = ((ViewItem) item).getView();
				if (row.getParent() instanceof ViewGroup) {
					((ViewGroup) row.getParent()).removeView(row);
				}
			} else {
				TextView text = new TextView(getContext());
				BasicItem basic = (BasicItem) item;
				text.setText(TextUtils.isEmpty(basic.getSubtitle()) ? basic.getTitle()
						: basic.getTitle() + "\n" + basic.getSubtitle());
				int pad = (int) (10 * getResources().getDisplayMetrics().density);
				text.setPadding(pad, pad, pad, pad);
				row = text;
			}
			if (item.isClickable()) {
				final int index = i;
				row.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (clickListener != null) {
							clickListener.onClick(index);
						}
					}
				});
			}
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
