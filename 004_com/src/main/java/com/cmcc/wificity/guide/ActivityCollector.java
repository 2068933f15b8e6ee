package com.cmcc.wificity.guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 办事指南打开过的页面，关闭首页时一并关闭
 */
public final class ActivityCollector {

	public static List<Activity> activities = new ArrayList<Activity>();
}
