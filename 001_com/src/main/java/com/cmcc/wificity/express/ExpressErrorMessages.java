/*
 * Maps a courier-query status code to a Chinese error message, rebuilding the table on every call.
 */
package com.cmcc.wificity.express;

import java.util.HashMap;
import java.util.Map;

public final class ExpressErrorMessages {
	
	/**
	 * 根据状态码返回错误提示
	 * 
	 * @param statueCode
	 * @return
	 */
	public static String getErrorMessage (int statueCode) {
		
		Map<Integer,String> error = new HashMap<Integer, String>();
		error.put(1, "单号不存在");
		error.put(2, "验证码错误");
		error.put(3, "链接查询服务器失败");
		error.put(4, "程序内部错误");
		error.put(5, "程序执行错误");
		error.put(6, "快递单号格式错误");
		error.put(7, "快递公司错误");
		error.put(10, "未知错误");
		
		// Codes 8, 9 and any other code not put above return null.
		return error.get(statueCode);
	}
}
