/*
 * Keeps MyBookActivity.checkedItems in step with the row checkboxes. The button's tag is the map
 * key; it is added when the box is checked and removed when it is cleared. The map therefore holds
 * only checked rows, each with the value true.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.CompoundButton;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyBookActivity.OrderAdapter holder;

    ItemCheckListener(MyBookActivity.OrderAdapter holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The tag must be a String, or this cast throws ClassCastException.
        String key = (String) button.getTag();
        button.setChecked(isChecked);
        if (isChecked) {
            holder.activity.checkedItems.put(key, isChecked);
        } else {
            holder.activity.checkedItems.remove(key);
        }
    }

}
