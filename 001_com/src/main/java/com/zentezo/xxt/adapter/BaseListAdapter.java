/*
 * Common base for list adapters whose rows come from one list of items. It supplies the count,
 * item lookup and position-based ids, and leaves getView to subclasses. Subclasses may replace
 * items; a null list then reads as empty.
 */
package com.zentezo.xxt.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的DataAdapter基类
 * 实现了列表数量获取，Item获取等操作的统一
 * @see android.widget.ListView
 *
 * @param <T> 列表Item的数据类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * 装载列表项数据对象的列表
	 */
	protected List<T> items = new ArrayList<T>();
	protected Activity activity;

	/**
	 * 构造函数
	 * @param activity Activity对象
	 */
	public BaseListAdapter(Activity activity) {
		this.activity = activity;
	}

	
	/**
	 * 获取列表的数据对象
	 * @return 返回装载列表项数据对象的列表
	 */
	public final List<T> getItems() {
		// Returns the live list, not a copy, so changes made through it show in the adapter after
		// notifyDataSetChanged.
		return items;
	}

	@Override
	public int getCount() {	return items == null ? 0 : items.size(); }

	@Override
	public Object getItem(int position) { return items == null ? null : items.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	
}
