package com.pelvirex.plugin.proxy2;

import android.widget.Toast;

final class ShowInvalidToast implements Runnable {

    final ProxyManager manager;

    ShowInvalidToast(ProxyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Toast.makeText(this.manager, "无效插件", Toast.LENGTH_SHORT).show();
    }

}
