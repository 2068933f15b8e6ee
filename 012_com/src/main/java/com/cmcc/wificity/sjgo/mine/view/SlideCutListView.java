package com.cmcc.wificity.sjgo.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/** A list whose row is removed by sliding it sideways more than a third of the list's width. */
public class SlideCutListView extends ListView {

	/** Told the position of the row slid away. */
	public interface RemoveListener {
		void removeItem(int position);
	}

	private RemoveListener removeListener;
	private final int touchSlop;
	private int downX;
	private int downY;
	private int slidePosition = INVALID_POSITION;
	private boolean sliding;

	public SlideCutListView(Context context) {
		this(context, null);
	}

	public SlideCutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRemoveListener(RemoveListener removeListener) {
		this.removeListener = removeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			slidePosition = pointToPosition(downX, downY);
			sliding = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) ev.getX() - downX;
			if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs((int) ev.getY() - downY)) {
				sliding = true;
			}
			if (sliding) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (sliding) {
				sliding = false;
				if (slidePosition != INVALID_POSITION && removeListener != null
						&& Math.abs((int) ev.getX() - downX) > getWidth() / 3) {
					removeListener.removeItem(slidePosition);
				}
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
