/*
 * Abstract LinearLayout base carrying a public expanded flag that starts false and that subclasses
 * or callers may toggle.
 */
package com.cmcc.wificity.weizhangchaxun;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BasicInfoView extends LinearLayout {

    public boolean expanded = false;

    public BasicInfoView(Context context) {
        super(context);
    }

}
