/*
 * Dialog entry that saves the dialog's current resource as a favourite for the logged-in user,
 * whose id is read from preferences. Each user is capped at 8 entries. On success it inserts the
 * schema into CacheDatabase, shows a toast and broadcasts com.cmcc.wificity.cmcc_collect_save;
 * otherwise a toast tells the user to log in first, that the favourites are full, or that the
 * resource is already saved.
 */
package com.cmcc.wificity.resourcedialog;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.custom.DialogItem;

final class FavoriteMenuItem extends DialogItem {

	final ResourceMenuDialog menu;

	FavoriteMenuItem(ResourceMenuDialog menuDialog, int titleId, int layoutId) {
		super(R.string.bottomfuntion_title_fav, R.layout.custom_dialog_normal);
		menu = menuDialog;
	}

	@Override
	public void onClick() {
		String user_userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			if (menu.schema != null) {
				// Traced: 5 saved and new inserts; 8 saved and new shows the full toast; 5 saved
				// and already present shows the duplicate toast. With 8 saved and already present,
				// the outer test fails and nothing is shown.
				if (CacheDatabase.getInstance(ResourceMenuDialog.context).getResourcesByState(user_userId).size() < 8 || !CacheDatabase.getInstance(ResourceMenuDialog.context).hasResource(menu.schema, user_userId)) {
					if (CacheDatabase.getInstance(ResourceMenuDialog.context).getResourcesByState(user_userId).size() >= 8) {
						NewToast.makeToast(ResourceMenuDialog.context, "收藏已满", NewToast.SHOWTIME).show();
					} else {
						if (!CacheDatabase.getInstance(ResourceMenuDialog.context).hasResource(menu.schema, user_userId)) {
							CacheDatabase.getInstance(ResourceMenuDialog.context).insertResource(menu.schema, user_userId);
							NewToast.makeToast(ResourceMenuDialog.context, "收藏成功", NewToast.SHOWTIME).show();
							Intent intent = new Intent("com.cmcc.wificity.cmcc_collect_save");
							ResourceMenuDialog.context.sendBroadcast(intent);
						} else {
							NewToast.makeToast(ResourceMenuDialog.context, "该应用已经被收藏了，不能重复收藏", NewToast.SHOWTIME).show();
						}
					}
				}
			}
		} else {
			NewToast.makeToast(ResourceMenuDialog.context, "请先登录", NewToast.SHOWTIME).show();
		}
	}
}
