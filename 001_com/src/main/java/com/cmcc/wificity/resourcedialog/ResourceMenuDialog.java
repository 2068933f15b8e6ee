/*
 * Shared menu for one resource. getInstance keeps a single instance and replaces the static
 * context on every call. show builds a title, favourite and cancel item list for that context and
 * opens it through Tools.createCustomDialog.
 */
package com.cmcc.wificity.resourcedialog;

import android.content.Context;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;

import java.util.ArrayList;
import java.util.List;

public final class ResourceMenuDialog {

	static Context context;
	private List<DialogItem> items = new ArrayList<DialogItem>();
	// 资源实体类
	ResourceSchema schema;
	// 单例实例
	private static ResourceMenuDialog instance = null;

	// 单例引用
	public static ResourceMenuDialog getInstance(Context cx) {
		// Updated even when the instance already exists, so FavoriteMenuItem uses the context from
		// the latest getInstance call.
		context = cx;
		if (instance == null) {
			instance = new ResourceMenuDialog();
		}
		return instance;
	}

	// 弹出菜单
	public void show(ResourceSchema schema) {
		this.schema = schema;
		if(schema != null){
			// A fresh list on each show keeps items from earlier menus out.
			items = new ArrayList<DialogItem>();
			items.add(new DialogItem(R.string.bottomfuntion_title, R.layout.custom_dialog_title));
			items.add(new FavoriteMenuItem(this, R.string.bottomfuntion_title_fav, R.layout.custom_dialog_normal));
			items.add(new DialogItem(R.string.share_cancel, R.layout.custom_dialog_cancel));
			Tools.createCustomDialog(context, items, R.style.CustomDialogNew);
		}
	}
}
