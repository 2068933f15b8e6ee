package com.cmcc.wificity.views.uitable.model;

/** A row of a UITableView. */
public interface IListItem {

	boolean isClickable();
}
