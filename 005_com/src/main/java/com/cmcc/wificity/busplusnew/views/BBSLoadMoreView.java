/*
 * Builds a footer from a layout that shows one of three load-more states. Ready and error leave it
 * clickable with the spinner hidden and different hints. Loading shows the spinner and disables
 * clicks so a load cannot be triggered twice. The constructor starts in the ready state, and
 * endLoad simply returns to it.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

public class BBSLoadMoreView extends LinearLayout {

	// 加载更多
	private LinearLayout loadmore;
	// 等待滚动条
	private ProgressBar pb;
	// 提示信息
	private TextView hint;

	public static final int VIEW_GONE = 0;
	public static final int VIEW_VISIABLE = 1;

	public BBSLoadMoreView(Context context) {
		super(context);
		inflate(context, R.layout.layout_bbs_load_more, this);
		initView();
		readyLoad();
	}

	public void initView() {
		loadmore = (LinearLayout) findViewById(R.id.ll_load_more);
		pb = (ProgressBar) findViewById(R.id.load_more_progress);
		hint = (TextView) findViewById(R.id.load_more_hint);
	}

	/**
	 * Values other than VIEW_GONE and VIEW_VISIABLE leave the visibility unchanged; only the inner
	 * layout is affected, not this view.
	 */
	public void setViewState(int state) {
		if (state == VIEW_GONE) {
			loadmore.setVisibility(View.GONE);
		} else if (state == VIEW_VISIABLE) {
			loadmore.setVisibility(View.VISIBLE);
		}

	}

	public void errorLoad() {
		setClickable(true);
		pb.setVisibility(View.GONE);
		hint.setText("加载失败,点击重新加载");
	}

	public void endLoad() {
		readyLoad();
	}

	public void LoadIng() {
		setClickable(false);
		pb.setVisibility(View.VISIBLE);
		hint.setText("正在加载...");
	}

	public void readyLoad() {
		setClickable(true);
		pb.setVisibility(View.GONE);
		hint.setText("查看之前的楼层");
	}

}
