/*
 * Holds the views of either a group header row or a step detail child row of
 * StepExpandableAdapter. Each kind of row fills only its own fields and leaves the rest null.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ExpandableViewHolder {
	TextView groupTitle;
	ImageView arrowIcon;
	TextView procedureView;
	TextView organView;
	TextView telView;
	TextView addressView;
	ImageButton callButton;
	ListView articleListView;
	ListView stepListView;
	LinearLayout organInfoLayout;
	LinearLayout groupLayout;
}
