package com.cmcc.wificity.area10088.soft.activity.util.xlist;

import android.widget.AbsListView;

/** A scroll listener that is also told when the header or footer moves. */
public interface ScrollListenerProxy extends AbsListView.OnScrollListener {
}
