// Stand-in for the Yiji card-payment SDK: its resource loader, which only keeps the context.
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;

public class ResLoader {
	static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}
}
