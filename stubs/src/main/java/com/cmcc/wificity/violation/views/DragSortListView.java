// Stand-in for the drag-sort list (a renamed open-source ListView): a plain list that reports reorders to its DropListener; no drag gesture here.
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DragSortListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	public interface ScrollProfile {
		float getSpeed(float fraction);
	}

	/** The list's adapter as the list shows it. */
	public abstract class AdapterWrapper extends BaseAdapter {
	}

	float maxScrollSpeed = 0.5f;
	int dragState;
	private DropListener dropListener;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		this.dropListener = listener;
	}

	/** Moves the row at from to to, as a finished drag would. */
	public void moveItem(int from, int to) {
		if (dropListener != null && from != to) {
			dropListener.drop(from, to);
		}
	}

	void cancelDrag() {
		dragState = 0;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
}
