/*
 * Adds the owning dialog's resource to the signed-in user's favorites through AccountDataStore
 * when this dialog entry is clicked, and reports the outcome with a toast. The user id is read
 * from preferences, and nothing happens when the dialog has no schema.
 */
package com.cmcc.wificity.launch;

import com.cmcc.wificity.R;
import com.cmcc.wificity.data.AccountDataStore;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.custom.DialogItem;

final class FavoriteItem extends DialogItem {
	 /**
	  * Supplies the schema being saved; the static ResourceOptionsDialog.context is used for the
	  * store and the toasts.
	  */
	 final ResourceOptionsDialog owner;

	FavoriteItem(ResourceOptionsDialog resourceSchema,  int titleResId, int layoutResId) {
		super(R.string.bottomfuntion_title_fav, R.layout.custom_dialog_normal);
		owner = resourceSchema;
	}

	@Override
	public void onClick() {
		String un = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		// a user can keep at most 8 favorites
		if(owner.schema!=null) {
			// Passes when the user is under the limit or when this schema is already a favorite,
			// so a duplicate gets the "already saved" toast rather than "full". For example, with
			// 8 saved and this one among them, the inner check shows the duplicate message.
			if (AccountDataStore.getInstance(ResourceOptionsDialog.context).getFavorites(un).size()<8||AccountDataStore.getInstance(ResourceOptionsDialog.context).isFavorite(owner.schema)) {
				
				if(!AccountDataStore.getInstance(ResourceOptionsDialog.context).isFavorite(owner.schema)){
					AccountDataStore.getInstance(ResourceOptionsDialog.context).addFavorite(owner.schema,un);
					NewToast.makeToast(ResourceOptionsDialog.context, "收藏成功", 3000).show();
				}
				else
					NewToast.makeToast(ResourceOptionsDialog.context, "该应用已经被收藏了，不能重复收藏", 3000).show();
			
			} else {
				NewToast.makeToast(ResourceOptionsDialog.context, "收藏已满", 3000).show();
			}
		}
	}

}
