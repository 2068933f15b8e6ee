package com.obvalin.universitycommunity;

/**
 * What UcConnectListener.onError receives for a request that brought no answer (no connection,
 * or a status other than 200).
 */
public final class HttpResult {
}
