/*
 * Shows one gift's name, picture and description, all taken from the GiftInfo passed in the intent
 * under GIFT_INFO; the extra must be present, because onCreate calls the gift's getters directly.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.bean.phone.GiftInfo;
import com.pelvirex.plugin.util.IntentUtils;

public class GiftDetailActivity extends BaseActivity {


	private TextView prizeName;
	private ImageButton backButton;
	private WebImageView prizeImage;
	private TextView prizeDesc;
	private GiftInfo gift;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_detail_layout);
		
		gift = (GiftInfo)IntentUtils.getExtra(getIntent(), "GIFT_INFO");
		prizeName = (TextView) findViewById(R.id.prize_level_label);
		prizeName.setText(gift.getPRIZE_NAME());
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		// The back button is made visible and given a GiftBackListener bound to this activity.
		backButton.setOnClickListener(new GiftBackListener(this));
		
		prizeImage = (WebImageView) findViewById(R.id.gift_icon);
		prizeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// A default image is set as the background first, so something shows while the picture
		// loads asynchronously from the gift's URL.
		prizeImage.setBackgroundResource(R.drawable.default_gift_img);
		prizeImage.setURLAsyncClearBackground(gift.getPrizeUrl());
		
		prizeDesc = (TextView) findViewById(R.id.gift_description);
		prizeDesc.setText(gift.getPrizeDesc());
	}

}
