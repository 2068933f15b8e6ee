/*
 * Builds a title-less comment dialog with a rating bar, a comment box, a submit button and a
 * rating label. The views are looked up in onCreate, so each getter returns null until the dialog
 * has been created. Callers wire submit handling through getSubmitButton, and rating changes go to
 * a RatingChangeListener bound to this dialog.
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

public final class CommentDialog extends Dialog {
	private RatingBar ratingBar;
	private EditText commentEdit;
	private Button submitButton;
	TextView ratingText;
	
	public CommentDialog(Context context) {
		super(context);
	}
	
	public final EditText getCommentEdit() {
		return commentEdit;
	}

	public final Button getSubmitButton() {
		return submitButton;
	}

	public final TextView getRatingText() {
		return ratingText;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.goods_comment_window);
		
		ratingBar = (RatingBar) findViewById(R.id.comment_ratingBar);
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		submitButton = (Button) findViewById(R.id.comment_submit);
		ratingText = (TextView) findViewById(R.id.rating_text);
		
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
	}
	
}
