package com.cmcc.wificity.movie.parser;

/**
 * 一次请求的回调：开始、成功、失败、结束
 */
public interface ResponseListener {

	void onStart();

	void onSuccess(Object result);

	void onFailure(String message);

	void onFinish();
}
