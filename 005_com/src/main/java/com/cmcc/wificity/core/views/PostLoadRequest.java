/*
 * Holds the adapter that started a POST load and the scroll positions at that moment;
 * totalItemCount is the value startLoadMore passes to buildHttpEntity.
 */
package com.cmcc.wificity.core.views;

/**
 * 加载请求
 */
final class PostLoadRequest {
    final AutoLoadPostAdapter adapter;
    final int totalItemCount;
    private final int firstVisibleItem, visibleItemCount;

    public PostLoadRequest(final AutoLoadPostAdapter adapter, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.adapter = adapter;
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
