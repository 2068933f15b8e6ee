/*
 * Click callback for a shelf item, passing the item's View and its position.
 */
package com.obvirio.epaper.core;

import android.view.View;

public interface OnShelfItemClickListener {
    public void onItemClick(View item, int pos); 
}
