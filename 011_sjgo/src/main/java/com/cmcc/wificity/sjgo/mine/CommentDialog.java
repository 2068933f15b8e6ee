/*
 * Dialog for posting a comment. onCreate inflates the layout, looks up the rating bar, input box,
 * submit button and score text, and hands the dialog itself to a RatingChangeListener for rating
 * changes. Callers reach the widgets through the getters, which return null until the dialog has
 * been created.
 */
package com.cmcc.wificity.sjgo.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

/**
 * 功能描述:发表评论的对话框
 * 
 */
public final class CommentDialog extends Dialog {

	/** 评分条 */
	private RatingBar ratingBar;

	/** 评论输入框 */
	private EditText commentInput;

	/** 提交评论按钮 */
	private Button submitButton;
	
	/** 星级评分评分显示 */
	TextView scoreText;

	/**
	 *@param context 上下文 
	 */
	public CommentDialog(Context context) {
		super(context);
	}

	/** 获取输入框 */
	public final EditText getCommentInput() {
		return commentInput;
	}

	/** 获取提交按钮 */
	public final Button getSubmitButton() {
		return submitButton;
	}
	
	/** 获取评分显示文字 */
	public final TextView getScoreText() {
		return scoreText;
	}

	/**
	 * Returns the same score TextView as getScoreText.
	 */
	public final TextView getScoreView() {
		return scoreText;
	}

	/** 回调函数 *@param savedInstanceState 序列化实例 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sjgo_my_comment_dialog_layout);

		// 初始化界面元素
		ratingBar = (RatingBar) findViewById(R.id.rb_star);
		// These lookups must follow setContentView, since findViewById searches the inflated
		// layout.
		commentInput = (EditText) findViewById(R.id.mycomment_change);
		submitButton = (Button) findViewById(R.id.startcomment);
		scoreText = (TextView) findViewById(R.id.comment_score_text);
		// 设置星级评分条变化监听
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
	}
}
