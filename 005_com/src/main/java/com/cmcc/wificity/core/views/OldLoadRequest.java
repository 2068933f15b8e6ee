/*
 * Holds the adapter that started a GET load, with the list's scroll positions at that moment; the
 * adapter keeps it in loadRequest until OldLoadTask clears it.
 */
package com.cmcc.wificity.core.views;

/**
 * 加载请求
 */
final class OldLoadRequest {
    final AutoLoadAdapter adapter;
    private final int firstVisibleItem, visibleItemCount;
    final int totalItemCount;

    public OldLoadRequest(final AutoLoadAdapter adapter, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.adapter = adapter;
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
