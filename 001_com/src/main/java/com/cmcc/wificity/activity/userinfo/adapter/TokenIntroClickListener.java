/*
 * Opens a dialog describing a token when its intro button is clicked. The dialog has the token
 * remark as its title, the token image loaded in the background and a close button.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.UserTokenBean;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.CustomDialog;
import com.cmcc.wificity.views.ImageTextWrapView;
import com.cylalix.wicity.core.manager.ImageManager;

final class TokenIntroClickListener implements View.OnClickListener {

	private final UserTokenBean	token;
	final UserTokenAdapter					adapter;

	TokenIntroClickListener(UserTokenAdapter adapter, UserTokenBean token) {
		this.adapter = adapter;
		this.token = token;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is used for both the inflater and the dialog builder.
		View view = LayoutInflater.from(adapter.context).inflate(R.layout.user_token_intro_dialog, null);
		ImageTextWrapView imageTextWrapView = (ImageTextWrapView) view.findViewById(R.id.imagetextwrapview);
		imageTextWrapView.setTitle(token.getTokenRemark());
		ImageManager manager = ImageManager.getInstance();
		// The URL is the server base URL followed by the token's image path, the same URL the list
		// row uses. The dialog may show before the image arrives, and TokenImageLoadListener fills
		// the image in later.
		manager.loadBitmapFromCacheOrWebAsync(new StringBuilder().append(ServerConfig.baseUrl).append(token.getTokenImg()).toString(),
				new TokenImageLoadListener(adapter, manager, imageTextWrapView));

		CustomDialog.Builder builder = new CustomDialog.Builder(adapter.context);
		// The "关闭" button dismisses the dialog through DismissClickListener.
		builder.setView(view).setPositiveButton("关闭", new DismissClickListener(adapter));
		builder.create().show();
	}

}
