/*
 * Abstract plugin Fragment base that lets each bus fragment be refreshed from outside, either from
 * an Intent's extras or from an arbitrary data object.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;

import com.pelvirex.plugin.support.v4.app.Fragment;

/**
 * 智能公交Fragment基类
 * 提供了handleIntent和handleData接口,用于刷新Fragment数据 <br/>
 * handleIntent使用Intent中携带的数据; <br/>
 * handleData使用任意对象。
 */
public abstract class SmartBusBaseFragment extends Fragment {

    public abstract void handleIntent(Intent intent);

    public abstract void handleData(Object data);

}
