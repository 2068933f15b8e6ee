/*
 * Base for a page whose view tree is inflated once from a layout resource in the constructor and
 * kept as the root view; subclasses look up children through that root, and intents are started
 * through the owning activity.
 */
package com.zentezo.xxt.scroll.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

public abstract class InflatedPage {
	protected Activity activity;
	protected Context context;
	protected int layoutId;
	protected LayoutInflater inflater;
	/**
	 * 该页面的根布局视图
	 */
	protected View rootView;

	/**
	 * 资源包
	 */
	protected Resources resources;

	/**
	 * 初始化生成绘图视图
	 */
	public InflatedPage(Activity activity, int layoutId) {
		this.activity = activity;
		this.context = activity;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(this.context);
		// With a null parent the root's XML layout params are not applied; the view takes its
		// params from the container it is later added to.
		this.rootView = inflater.inflate(this.layoutId, null);
		this.resources = this.context.getResources();
	}

	/**
	 * 获取面板根视图
	 */
	public final View getRootView() {
		return this.rootView;
	}

	/**
	 * 根据ID从根面板上获取子面板
	 */
	protected final View findView(int id) {
		return this.rootView.findViewById(id);
	}

	/**
	 * 加载一个新的intend
	 */
	public final void launchIntent(Intent intend) {
		this.activity.startActivity(intend);
	}
}
