/*
 * A ListView that records, when a finger goes down, which row was touched and where inside it, and
 * that can carry a clickable footer row. setAdapter must receive a DragListAdapter, because
 * onInterceptTouchEvent reads the touched item through that field. createFooter inflates the
 * footer, sets its height, and gives it a FooterClickListener bound to this list. onDraw shifts
 * the scroll by 3 pixels per draw while scrollOffset is nonzero, and all other touch handling
 * stays with ListView.
 */
package com.obvalin.wifitraffic.way.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvalin.wifitraffic.R;
import com.obvalin.wifitraffic.way.adapter.DragListAdapter;
import com.obvalin.wifitraffic.way.model.DragItem;

/**
 * 做拖动listView，继承了ListView
 * 
 */
public class DragListView extends ListView {

	private int dragPosition; // 触摸的项
	private LinearLayout footerLayout;// 页脚布局
	private View footerView; // 页脚布局中的footerView
	private TextView footerText; // 页脚布局中的footerText
	private ViewGroup dragView; // 当前拖动的项
	private int touchOffsetY; // 触摸的项距离它顶边的距离
	private int rawOffsetY; // 触摸的项距离屏幕顶边的距离
	private DragListAdapter dragAdapter; // 绑定Adapter
	private int lastPosition; // 拖动过程中的上一个位置

	private int viewIndex; // 触摸项在可见项中的索引

	private int scrollOffset = 0; // 需要listView偏移的量

	private int downPosition; // 触摸位置
	private String[] labels = { "", "" };

	private DragItem tempItem = new DragItem();

	private DragItem dragItem;

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 设置页脚布局
	public final void createFooter(int hei) {
		footerLayout = (LinearLayout) View.inflate(getContext(), R.layout.fragment_channel_dragview_footer, null);
		footerView = (View) footerLayout.getChildAt(0);
		LinearLayout.LayoutParams layoutView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, hei);
		layoutView.gravity = Gravity.CENTER_VERTICAL;
		footerView.setLayoutParams(layoutView);
		footerText = (TextView) footerView.findViewById(R.id.footviewTxt);
		footerLayout.setOnClickListener(new FooterClickListener(this));// 注册页脚布局的点击监听器
		addFooterView(footerLayout);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (scrollOffset != 0) { // 需要滑动
			if (scrollOffset == 0 || scrollOffset > 0) { // 向下滑动
				if (scrollOffset >= this.getHeight()) { // 目标位置超过了本屏幕最底端
					// Placing the first visible row 3 pixels higher scrolls the list down by 3
					// pixels on each onDraw while scrollOffset is at least the list height.
					setSelectionFromTop(this.getFirstVisiblePosition(), getChildAt(0).getTop() - 3);
				}
			} else { // 向上滑动
				if (scrollOffset == 0 || scrollOffset <= 0) { // 目标位置超过了本屏幕最顶端
					setSelectionFromTop(this.getFirstVisiblePosition(), getChildAt(0).getTop() + 3);
				}
			}
		}
	}

	AddCrossListener addCrossListener;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		/** 按下时记录拖动项及其位置 */

		if (ev.getAction() == MotionEvent.ACTION_DOWN) { // 触摸
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			dragPosition = pointToPosition(x, y); // 得到触摸位置
			// A touch outside any row leaves every drag field from the previous gesture unchanged.
			if (dragPosition == AdapterView.INVALID_POSITION) {
				return super.onInterceptTouchEvent(ev);
			}

			downPosition = dragPosition;
			lastPosition = dragPosition; // 最后位置

			dragItem = (DragItem) dragAdapter.getItem(dragPosition); // 得到拖动项

			// getChildAt counts only on-screen rows, so the adapter position becomes a child
			// index: position 12 with first visible 10 gives child 2.
			viewIndex = dragPosition - getFirstVisiblePosition(); // 得到触摸项在显示的第几
			System.out.println("viewIndex=" + viewIndex);
			System.out.println("dragPosition=" + dragPosition);

			dragView = (ViewGroup) getChildAt(viewIndex); // 找到触摸项

			// A touch at y=130 in a row whose top is 100 gives touchOffsetY 30; rawY minus y is
			// the list's offset from the screen top, e.g. 330 - 130 = 200.
			touchOffsetY = y - dragView.getTop(); // 得到触摸向项最上边的距离
			rawOffsetY = (int) (ev.getRawY() - y); // 得到项与屏幕的距离

		}
		// The down event is not consumed here, so taps and scrolling still reach ListView.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast throws ClassCastException for any other adapter type; the unwrapped adapter is
		// kept because ListView may wrap it when a footer exists.
		dragAdapter = (DragListAdapter) adapter;
	}

	public void setAddCrossListener(AddCrossListener addCrossListener) {
		this.addCrossListener = addCrossListener;
	}

}
