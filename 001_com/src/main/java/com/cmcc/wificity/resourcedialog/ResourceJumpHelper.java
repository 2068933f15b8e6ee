package com.cmcc.wificity.resourcedialog;

import android.app.Activity;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.launch.JumpUtils;

/** Opens a resource of the home's columns as a tap does. */
public final class ResourceJumpHelper {

	private ResourceJumpHelper() {
	}

	public static void jump(ResourceSchema resource, Activity activity) {
		JumpUtils.openResource(resource, activity);
	}
}
