package com.pelvirex.plugin.proxy2;

import com.pelvirex.plugin.bean.ProxyModel;

public interface ProxyListener {
    void OnProxyLoad();

    void OnProxyEnd(ProxyModel proxyModel);
}
