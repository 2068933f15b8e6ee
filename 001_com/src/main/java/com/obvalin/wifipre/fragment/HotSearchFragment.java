/*
 * Hosts two child screens, popular keywords and the shop type list, in two containers of its own
 * layout.
 */
package com.obvalin.wifipre.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;

/**
 * 热门搜索与商户类型Fragment
 * 
 */
public final class HotSearchFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.predetermine_hotsearch_shoptype, container, false);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Both replacements go into one transaction and are committed together, after the view has
        // been inflated.
        transaction.replace(R.id.llHotSearch_hotsearch_shoptype, new HotKeywordsFragment());// 热门搜索
        transaction.replace(R.id.llShopType_hotsearch_shoptype, new ShopTypeListFragment()).commit();// 商户类型

        return v;
    }
}
