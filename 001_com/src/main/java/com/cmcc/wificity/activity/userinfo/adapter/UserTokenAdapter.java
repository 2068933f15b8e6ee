/*
 * Lists a user's tokens with image, name, time obtained and an intro button that opens a dialog
 * about the token. Rows are recycled through convertView with a TokenViewHolder in the tag. Each
 * bind attaches a TokenIntroClickListener for the row's token, and that listener uses this
 * adapter's context.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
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

import java.util.List;

public final class UserTokenAdapter extends ArrayAdapter<UserTokenBean> {

	private List<UserTokenBean>	tokens;
	/**
	 * Package-private because TokenIntroClickListener reads it to build the intro dialog.
	 */
	Context						context;

	public UserTokenAdapter(Context context, List<UserTokenBean> objects) {
		super(context, 0, objects);
		this.context = context;
		this.tokens = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TokenViewHolder holder;
		UserTokenBean token = getItem(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.user_token_list_item, null);
			holder = new TokenViewHolder();
			holder.tokenImage = (WebImageView) view.findViewById(R.id.token_img);
			holder.tokenName = (TextView) view.findViewById(R.id.token_name);
			holder.tokenTime = (TextView) view.findViewById(R.id.token_time);
			holder.introButton = (Button) view.findViewById(R.id.token_intro);
			view.setTag(holder);
		} else {
			holder = (TokenViewHolder) view.getTag();
		}

		// The image URL is the server base URL followed by the token's image path.
		holder.tokenImage.setURLAsync(new StringBuilder().append(ServerConfig.baseUrl).append(token.getTokenImg()).toString());
		holder.tokenName.setText(token.getToken());
		holder.tokenTime.setText("获得时间：" + token.getCreatTime());
		// A token named T gets an intro button labelled T简介.
		holder.introButton.setText(new StringBuilder().append(token.getToken()).append("简介").toString());

		// A new listener is attached on each bind so a recycled button opens the dialog for its
		// current token.
		holder.introButton.setOnClickListener(new TokenIntroClickListener(this, token));
		return view;
	}

	static final class TokenViewHolder {
		WebImageView	tokenImage;
		TextView		tokenName;
		TextView		tokenTime;
		Button			introButton;
	}
}
