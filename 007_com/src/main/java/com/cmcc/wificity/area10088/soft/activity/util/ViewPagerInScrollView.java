/*
 * A ScrollView that lets mostly-horizontal swipes reach its children. It adds up the absolute x
 * and y travel since the press. While the horizontal total is larger it declines to intercept;
 * otherwise it defers to ScrollView's own interception.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ViewPagerInScrollView extends ScrollView {

    /**
     * The total absolute travel since the last press, not the net displacement.
     */
    private float deltaX;
    private float deltaY;
    private float lastX;
    private float lastY;

    public ViewPagerInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 触点按下时对变量的清零
                deltaY = 0;
                deltaX = 0;
                // 记录按下点的x\y坐标
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 获取移动到的x/y坐标
                final float x = ev.getX();
                final float y = ev.getY();
                // 计算x\y变化
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);
                // 保存本次到的x\y坐标
                lastX = x;
                lastY = y;
                // 判断是否为横滑动
                if (deltaX > deltaY) {
                    // Returning false lets the child keep the event. ScrollView's own interception
                    // never sees this move.
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
