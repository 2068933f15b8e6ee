package com.cmcc.wificity.busplusnew.manager;

/**
 * 接口返回：解析后的数据，失败时的原因
 */
public interface IBaseResponse {

	Object getData();

	String getReason();
}
