// Stand-in for the Umpay phone-bill payment SDK: a pay request (a merchant, b goods, c order, d order date, e amount, f sign, g expand, k net result, l mobile, m goods info, n code, o pay type).
package com.umpay.huafubao.e;

import com.umpay.huafubao.PayType;

public class b {
	public String a;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
	public String g;
	public boolean k;
	public String l;
	public String m;
	public String n;
	public PayType o;
}
