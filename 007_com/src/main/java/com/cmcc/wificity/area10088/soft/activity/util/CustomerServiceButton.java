/*
 * An image button that the user can drag around inside its parent FrameLayout, and that opens or
 * closes a phone-call dialog when clicked. On its first layout it switches to top-left FrameLayout
 * params whose margins equal its laid-out position, so any later move only changes those margins.
 * A move more than 200 ms after the press turns on dragging. While dragging, handleTouchEvent
 * shifts the button by the pointer delta and keeps it inside the parent. The release turns
 * dragging off and consumes the event. The first click builds and shows the dialog, and later
 * clicks cancel it or show it again.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.util.ScreenUtil;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class CustomerServiceButton extends ImageButton implements View.OnClickListener {

    private Context context;
    /**
     * Turned on by a long move and off by the release. While it is on, handleTouchEvent moves the
     * button and onTouchEvent consumes the release.
     */
    private boolean dragging;
    /**
     * Stays true until the first onLayout has copied the current position into margins.
     */
    private boolean firstLayout;
    /**
     * The margins in these params are the button's position. They stay null until the first
     * layout, so handleTouchEvent needs a layout to have happened first.
     */
    FrameLayout.LayoutParams params;
    public BaseFragmentActivity activity;
    /**
     * The last pointer position in view coordinates. Each move measures its delta from this point.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    private AlertDialog dialog;

    public CustomerServiceButton(Context context) {
        super(context);
        init(context);
    }

    public CustomerServiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerServiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        firstLayout = true;
        // The cast throws if the activity the proxy returns is not a BaseFragmentActivity.
        activity = (BaseFragmentActivity) ProxyActivity.getRemoteActivity(context);
        this.setOnClickListener(this);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs only once. Copying getLeft and getTop into margins keeps the button where the
        // parent put it, while making the margins the one source of its position.
        if (firstLayout) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = getLeft();
            params.topMargin = getTop();
            setLayoutParams(params);
            firstLayout = false;
        }
    }

    public final void setTouchPoint(int offsetX, int offsetY) {
        touchOffsetX = offsetX;
        touchOffsetY = offsetY;
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (dragging) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Worked example: if the offset is 30 and the pointer x is 50, deltaX is 20,
                    // so the left margin becomes getLeft() + 20 and the button moves 20 px right.
                    int deltaX = (int) (event.getX() - touchOffsetX);
                    int deltaY = (int) (event.getY() - touchOffsetY);
                    params.leftMargin = deltaX + getLeft();
                    params.topMargin = deltaY + getTop();
                    View parent = (View) getParent();
                    // The right and bottom edges are clamped before the left and top ones. A
                    // button larger than its parent therefore ends up pinned at 0.
                    if (params.leftMargin + getWidth() > parent.getWidth()) {
                        params.leftMargin = parent.getWidth() - getWidth();
                    }
                    if (params.topMargin + getHeight() > parent.getHeight()) {
                        params.topMargin = parent.getHeight() - getHeight();
                    }
                    if (params.leftMargin < 0) {
                        params.leftMargin = 0;
                    }
                    if (params.topMargin < 0) {
                        params.topMargin = 0;
                    }
                    setLayoutParams(params);
                    // The raw pointer position becomes the reference point for the next move.
                    touchOffsetX = (int) event.getX();
                    touchOffsetY = (int) event.getY();
                    handled = true;
                    break;
            }

        }
        return handled;
    }

    /**
     * Turning dragging off zeroes the offsets, so the next drag measures from (0,0) unless
     * setTouchPoint is called.
     */
    public void setGetFocus(boolean drag) {
        this.dragging = drag;
        if (!drag) {
            touchOffsetX = 0;
            touchOffsetY = 0;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 确保是长按
            if (event.getEventTime() - event.getDownTime() > 200L) {
                // A move more than 200 ms after the press turns dragging on; for example, a press
                // at 1000 and a move at 1250. Earlier moves go on to the normal button handling.
                setGetFocus(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && dragging) {
            // 关闭拖动处理
            setGetFocus(false);
            // Consuming the release stops the ImageButton from treating the end of a drag as a
            // click.
            return true;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onClick(View v) {

        // The dialog is built on the first click and then reused for every later click.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            View layout = LayoutInflater.from(context).inflate(R.layout.yiyuan_item_phone_call_ui, null);
            // Sets a minimum width of 317 dp converted to pixels. At density 2.0 this is 634 px.
            layout.setMinimumWidth((int) (317 * ScreenUtil.getDensity(context)));
            DensityUtil.initDialogView(activity, layout, dialog);
            dialog.setContentView(layout);
            dialog.setOnCancelListener(new CancelListener(CustomerServiceButton.this));
            CustomerServiceButton.this.setImageResource(R.drawable.phonecall);
        } else {
            // An open dialog is cancelled, which runs the cancel listener. A closed dialog is
            // shown again, together with the phone-call image.
            if (dialog.isShowing()) {
                dialog.cancel();
            } else {
                dialog.show();
                CustomerServiceButton.this.setImageResource(R.drawable.phonecall);
            }
        }

    }

    public BaseFragmentActivity getBaseActivity() {
        return activity;
    }

    public void setBaseActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

}
