package com.obvalin.wifitraffic.transfer.common;

import com.baidu.mapapi.search.MKTransitRouteResult;

/**
 * 公交换乘方案结果临时存储
 *
 */
public final class TransitRouteHolder {
    /**
     * 公交换成路线结果
     */
    public static MKTransitRouteResult routeResult = null;
}
