package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.request.CancelOrderRequest;

/** Posts a comment on an order's goods (the comment as JSON); its answer is the code and message. */
public final class CommentPostRequest extends CancelOrderRequest {

	public CommentPostRequest(Context context, String url) {
		super(context, url);
	}
}
