// Stand-in for the Umpay phone-bill payment SDK: its pay client (a = billing screen class name, b = activity, c = listener).
package com.umpay.huafubao;

import android.app.Activity;

public class a_2 {
	public String a;
	public final Activity b;
	public final HuafubaoListener c;

	public a_2(Activity activity, HuafubaoListener listener) {
		b = activity;
		c = listener;
	}
}
