package cn.com.dorreto.sys;

import android.content.Context;

/**
 * Finds a resource id of the app by its type ("layout", "id", ...) and name; 0 if there is none.
 */
public final class MResource {
	private MResource() {
	}

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
