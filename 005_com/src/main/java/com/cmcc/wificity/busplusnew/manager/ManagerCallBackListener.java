package com.cmcc.wificity.busplusnew.manager;

/**
 * 请求结果回调
 */
public interface ManagerCallBackListener {

	void onSuccess(IBaseResponse response);

	void onFail(IBaseResponse response);
}
