package com.cylalix.wicity.core.afinal.http.entityhandler;

/**
 * Told how far reading an entity has come; mustNoticeUI is true once it is complete.
 */
public interface EntityCallBack
{
    void callBack(long count, long current, boolean mustNoticeUI);
}
