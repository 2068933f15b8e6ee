/*
 * Base for the app's activities: every subclass that calls super.onCreate has AppState.init run
 * with its activity after the parent's setup.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;

import com.cmcc.wificity.sjgo.AppState;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 所有Activity的基类。
 *
 */
public class BaseActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.init(getActivity());
    }
}
