/*
 * Turns taps on seven shop category views into a numeric category code from 1 to 7 and asks the
 * host activity to show a list for it. The layout's views are wired to this fragment in
 * onCreateView, onClick maps the tapped id to its code, and openShopTypeList hands the code to one
 * of two host activity types. In any other host a tap does nothing.
 */
package com.obvalin.wifipre.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.AdvancedSearchActivity;
import com.obvalin.wifipre.LookAroundActivity;

/**
 * 商户类型列表Fragment
 * 
 */
public final class ShopTypeListFragment extends Fragment implements View.OnClickListener {

    /**
     * Both hosts get the same fragment tag; LookAroundActivity takes the code wrapped in a
     * ListFragment.Argument's first field, while AdvancedSearchActivity takes the bare int.
     */
    private void openShopTypeList(int shopType) {
        FragmentActivity activity = getActivity();
        ListFragment.Argument arg = new ListFragment.Argument();
        arg.first = shopType;
        // getActivity can return null once the fragment is detached; instanceof is then false for
        // both checks, so nothing happens.
        if (activity instanceof LookAroundActivity) {
            ((LookAroundActivity) activity).changeLookAroundFragment("list fragment", arg);
        }
        else if (activity instanceof AdvancedSearchActivity) {
            ((AdvancedSearchActivity) activity).changeFragment("list fragment", shopType);
        }
    }

    @Override
    public final void onClick(View v) {
        // Ids without a case here are ignored.
        switch (v.getId()) {
        // 美食
            case R.id.llFood_shoptype_list:
                openShopTypeList(1);
                break;
        // 运动
            case R.id.llSports_shoptype_list:
                openShopTypeList(2);
                break;
        // 娱乐
            case R.id.llEntertainment_shoptype_list:
                openShopTypeList(3);
                break;
        // 生活服务
            case R.id.llLifeService_shoptype_list:
                openShopTypeList(4);
                break;
        // 汽车服务
            case R.id.llCarService_shoptype_list:
                openShopTypeList(5);
                break;
        // 婚庆
            case R.id.llMarriage_shoptype_list:
                openShopTypeList(6);
                break;
        // SPA
            case R.id.llSPA_shoptype_list:
                openShopTypeList(7);
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.predetermine_shoptype_list, container, false);

        // 设置点击事件
        v.findViewById(R.id.llFood_shoptype_list).setOnClickListener(this);
        // Every id registered here needs a matching case in onClick, or taps on it do nothing.
        v.findViewById(R.id.llSports_shoptype_list).setOnClickListener(this);
        v.findViewById(R.id.llEntertainment_shoptype_list).setOnClickListener(this);
        v.findViewById(R.id.llLifeService_shoptype_list).setOnClickListener(this);
        v.findViewById(R.id.llCarService_shoptype_list).setOnClickListener(this);
        v.findViewById(R.id.llMarriage_shoptype_list).setOnClickListener(this);
        v.findViewById(R.id.llSPA_shoptype_list).setOnClickListener(this);

        return v;
    }

}
