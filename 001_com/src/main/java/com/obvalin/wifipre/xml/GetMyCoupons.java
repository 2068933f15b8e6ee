/*
 * Request for my coupon list that adds no parameters and whose parser reads nothing from the
 * reply, so it sets no result fields and posts no message.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;

/**
 * 获取我的代金券列表
 */
public class GetMyCoupons extends RequestMessage
{
	public GetMyCoupons(Handler mHandler, String url, int timeOut)
	{
		super(mHandler,url,timeOut);
	}

	@Override
	protected void setParameters() throws Exception
	{

	}

	@Override
	protected void parserJson()
	{

	}
}
