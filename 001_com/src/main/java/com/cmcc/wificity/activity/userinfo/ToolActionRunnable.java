/*
 * Carries out one action of MyBookActivity's edit toolbar after a short delay. If the tapped
 * button is still checked, left asks to delete every loaded order, middle asks to delete the
 * checked orders, and right calls toggleEditTools. Each run then moves the group to the hidden
 * button and clears the tapped one, so the same button can be tapped again.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cmcc.wificity.R;

final class ToolActionRunnable implements Runnable {
    final ToolCheckedChangeListener listener;
    private final RadioGroup group;
    private final RadioButton rb;
    private final int checkedId;

    ToolActionRunnable(ToolCheckedChangeListener listener, RadioButton rb, int checkedId, RadioGroup group) {
        super();
        this.listener = listener;
        this.rb = rb;
        this.checkedId = checkedId;
        this.group = group;
    }

    @Override
    public final void run() {
        // The checked state is read when the runnable runs, not when it was posted.
        if (rb.isChecked()) {
            switch (checkedId) {
                case R.id.tool_left:
                    listener.activity.showConfirmDialog("确定删除全部订单？", listener.activity.joinOrderIds(listener.activity.bookList));
                    break;
                case R.id.tool_mid:
                    // joinKeys is called twice. An empty join means no row is checked, and a toast
                    // is shown instead of a dialog.
                    if (listener.activity.joinKeys(listener.activity.checkedItems).length() > 0) {
                        listener.activity.showConfirmDialog("确定删除选中订单？", listener.activity.joinKeys(listener.activity.checkedItems));
                    } else {
                        Toast.makeText(listener.activity, "未选中任何订单", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tool_right:
                    listener.activity.toggleEditTools();
                    break;

                default:
                    break;
            }
        }
        // Checking the hidden button fires the group listener again with tool_hidden. That posts
        // another runnable, which matches no case and changes nothing further.
        group.check(R.id.tool_hidden);
        rb.setChecked(false);
    }

}
