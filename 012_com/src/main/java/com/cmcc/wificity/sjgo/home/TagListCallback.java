/*
 * Renders the tag list through HomeFragment.showTags, then scrolls scrollView back to the top-left
 * so the refreshed tags are seen from the start. Errors and cancels change nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.TagListBean;

/**
 * 分类标签回调
 */
final class TagListCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    TagListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {

    }

    @Override
    public void OnPaserComplete(Object obj) {
        TagListBean data = (TagListBean) obj;
        HomeFragment.showTags(fragment, data);

        fragment.scrollView.scrollTo(0, 0);
    }

    @Override
    public void OnError(String error) {

    }

    @Override
    public void OnCancel() {

    }
}
