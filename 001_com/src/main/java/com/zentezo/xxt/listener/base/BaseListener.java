package com.zentezo.xxt.listener.base;

/**
 * 基础接口
 *
 */
public interface BaseListener {
}
