package com.cmcc.wificity.movie.loader;

/**
 * Callbacks for one load. onStart fires before the request is sent.
 */
public interface LoadListener<T> {
	
	void onStart();
	
	/**
	 * 加载成功回调
	 * @param result
	 */
	void onSuccess(T result);
	
	/**
	 * 加载失败回调
	 * @param errMsg
	 */
	void onFailure(String errMsg);
	
	void onCancel();
}
