/*
 * Sends one access-log record per call to a fixed RPC endpoint. getInstance lazily creates one
 * shared instance and also stores the supplied context in a static field. uploadAccessLog reads
 * that context for the telephony service and for the network call, so getInstance must run first.
 * The reply arrives asynchronously in an AccessLogCallback.
 */
package com.obvalin.universitycommunity.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述: 校园访问日志上报工具 ，单例
 * </p>
 * 
 */
public final class AccessLogReporter {
    private static AccessLogReporter instance;

    private static Context appContext;

    private DebugLogger cacheUtil;

    // 缓存
    private Map<String, Map<String, String>> cacheMap;
    private UcConnect connect;

    /**
     * 构造函数
     */
    private AccessLogReporter() {
        cacheUtil = new DebugLogger();
        cacheMap = new HashMap<String, Map<String, String>>();

        // 访问网络
        connect = new UcConnect();
    }

    /**
     * 获取本类对象，如果没有重新创建新对象
     */
    public static AccessLogReporter getInstance(Context c) {
        // The static context is replaced on every call, even when the instance already exists, so
        // later uploads use the context of the most recent caller.
        appContext = c;
        if (instance == null) {
            instance = new AccessLogReporter();
        }
        return instance;
    }

    /**
     * <p>
     * <B>方法名称：uploadAccessLog</B>
     * </p>
     * <p>
     * 功 能 描 述：访问日志统计
     * </p>
     */
    public final void uploadAccessLog(String forumKey) {
        // Builds a "saveAccessLog" request in which forumKey is the only caller-supplied value.
        // The other parameters are device properties or fixed constants.
        MobileRequest request = new MobileRequest("saveAccessLog");
        request.addParam("appCode", "CAMPUS");
        request.addParam("forumId", forumKey);
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // 手机串号
        request.addParam("soleClient", tm.getDeviceId());
        request.addParam("accessType", "3");
        request.addParam("phoneModel", Build.MODEL);
        request.addParam("phoneOS", Build.VERSION.RELEASE);
        request.addParam("areaCode", "500000");
        request.addParam("appUa", "");
        request.addParam("terminalip", "");
        System.out.println(request.toString());
        connect.requestAsync(appContext, "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, new AccessLogCallback(this));
    }
}
