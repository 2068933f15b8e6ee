/*
 * Base activity for the plugin's screens: after the framework's own setup it pushes itself onto
 * ActivityStack and then runs AppInitializer with itself, so every subclass gets both on creation.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.utils.AppInitializer;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * @Description : base activity of all  
 */
public class BaseActivity extends BaseFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//把当前Activity放入栈中
		ActivityStack.push(getActivity()); 
		//初始化应用程序环境信息  
		AppInitializer.init(getActivity());
	}
	
}
