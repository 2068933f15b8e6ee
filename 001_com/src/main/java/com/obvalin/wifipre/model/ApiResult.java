package com.obvalin.wifipre.model;

import java.util.ArrayList;

/**
 * 描述：调用服务器相关接口时返回的信息。
 */

public final class ApiResult {
	// 是否返回成功。
	public boolean success;
	// 显示信息
	public String message;
	// 成功或失败以后返回的关联内容。
	public ArrayList<BaseModel> items;
}
