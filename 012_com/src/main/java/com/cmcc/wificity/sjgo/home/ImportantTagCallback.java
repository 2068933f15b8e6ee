package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.TagListBean;

/**
 * 首页重要标签
 */
final class ImportantTagCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    ImportantTagCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
    }

    @Override
    public void OnPaserComplete(Object obj) {
        HomeFragment.showTags(fragment, (TagListBean) obj);
    }

    @Override
    public void OnError(String error) {
    }

    @Override
    public void OnCancel() {
    }
}
