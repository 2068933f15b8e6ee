package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.ResultPage;

/**
 * 请求解析成功响应回调
 */
public interface ResponseListener
{
    /** 处理请求 */
    void onResponseComplete(ResultPage rsp);
}
