package com.cmcc.wificity.movie.parser;

import android.content.Context;

/**
 * 解析器基类：保存上下文和请求地址，子类把服务端返回的文本解析成结果对象
 */
public abstract class BaseParser {

	protected final Context context;
	protected final String url;

	public BaseParser(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	/** 解析返回文本，空文本返回 null */
	protected abstract Object parse(String response);
}
