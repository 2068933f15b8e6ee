/*
 * Shows the user's tokens in a list, each row with an image, a name, the time it was obtained and
 * an intro button. getView recycles rows through a ViewHolder kept in the view's tag and rebinds
 * every field on each call. The button opens a dialog, built by showIntroDialog, with the token's
 * remark and its image loaded in the background. Item lookup goes through the ArrayAdapter's own
 * list.
 */
package com.cmcc.wificity.activity.userinfo.token;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.UserTokenBean;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.CustomDialog;
import com.cmcc.wificity.views.ImageTextWrapView;
import com.cylalix.wicity.core.manager.ImageManager;

import java.util.List;

public final class UserTokenAdapter extends ArrayAdapter<UserTokenBean> {

    private List<UserTokenBean> tokens;
    Context context;



	public UserTokenAdapter(Context context, List<UserTokenBean> tokens) {
        // Resource id 0 is passed because getView inflates its own row layout and never lets the
        // base class create views.
        super(context, 0, tokens);

        this.context = context;
        this.tokens = tokens;

	}

	/**
	 * The dialog is shown at once, and the image is set on the wrap view only when the
	 * asynchronous load calls back, so it may appear after the text.
	 */
	private void showIntroDialog(UserTokenBean bean) {
		View view = LayoutInflater.from(context).inflate(R.layout.user_token_intro_dialog, null);
		final ImageTextWrapView wrapView = (ImageTextWrapView) view.findViewById(R.id.imagetextwrapview);
		wrapView.setTitle(bean.getTokenRemark());
		final ImageManager imageManager = ImageManager.getInstance();
		// Token image paths are relative, so the server base URL is prepended, as it is for the
		// row image.
		imageManager.loadBitmapFromCacheOrWebAsync(ServerConfig.BASE_URL + bean.getTokenImg(),
				new ImageManager.ImageCallback() {
					@Override
					public void onImageLoaded(Bitmap bitmap) {
						wrapView.setImageBitmap(bitmap);
					}
				});
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setView(view).setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public final View getView(int position, final View convertView,
			ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;
		final UserTokenBean bean = getItem(position);
		// 尝试回收view
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.user_token_list_item,null);
			holder = new ViewHolder();
			holder.imageView = (WebImageView) view.findViewById(R.id.token_img);
			holder.nameView = (TextView) view.findViewById(R.id.token_name);
			holder.timeView = (TextView) view.findViewById(R.id.token_time);
			holder.introButton = (Button) view.findViewById(R.id.token_intro);
			view.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the lookups by id are skipped.
			holder = (ViewHolder) view.getTag();
		}


		holder.imageView.setURLAsync(ServerConfig.BASE_URL+bean.getTokenImg());
		holder.nameView.setText(bean.getToken());
		holder.timeView.setText("获得时间："+bean.getCreatTime());
		holder.introButton.setText(bean.getToken()+"简介");

		// A new listener is set on every bind, so a recycled button opens the dialog for this
		// row's bean and not the one it last showed.
		holder.introButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showIntroDialog(bean);
			}
		});

		return view;
	}

	static final class ViewHolder {
		WebImageView imageView;
		TextView nameView;
		TextView timeView;
		Button introButton;
	}


}
