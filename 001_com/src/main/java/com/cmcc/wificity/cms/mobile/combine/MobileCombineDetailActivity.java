/*
 * Shows one MobileItem, received as a Serializable extra under "mobileDetail" from either list
 * screen: its name, description, function, feature and cost texts and a picture. The function,
 * feature and cost rows each expand or collapse through a toggle listener. Each listener reads and
 * writes the matching view, arrow and flag, which is why those fields are package-visible. The
 * call arrow opens a call-confirm dialog, and the back button finishes the activity.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileItem;
import com.cmcc.wificity.plus.core.views.WebImageView;

public class MobileCombineDetailActivity extends Activity {

	private TextView nameView;
	private TextView descriptionView;
	TextView functionView;
	TextView transactView;
	TextView costView;
	private WebImageView pictureView;

	ImageView functionArrow;
	ImageView transactArrow;
	ImageView costArrow;
	private ImageView callArrow;

	private RelativeLayout functionLayout;
	private RelativeLayout transactLayout;
	private RelativeLayout costLayout;
	
	private MobileItem item;

	/**
	 * All three flags start false, so the first tap on each row expands it.
	 */
	boolean functionExpanded = false;
	boolean transactExpanded = false;
	boolean costExpanded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_combine_detail);
		Intent intent = getIntent();
		// This extra is required: without it item is null and the title lookup below throws.
		item = (MobileItem) intent.getSerializableExtra("mobileDetail");
		((TextView)findViewById(R.id.title_name)).setText(item.getName());
		((ImageButton)findViewById(R.id.btn_back)).setOnClickListener(new MobileCombineDetailBackListener(this));

		nameView = (TextView) findViewById(R.id.name_tv);
		descriptionView = (TextView) findViewById(R.id.description_tv);
		functionView = (TextView) findViewById(R.id.function_tv);
		transactView = (TextView) findViewById(R.id.transact_tv);
		costView = (TextView) findViewById(R.id.cost_tv);
		pictureView = (WebImageView) findViewById(R.id.picture_iv);
		functionArrow = (ImageView) findViewById(R.id.imageView_func);
		transactArrow = (ImageView) findViewById(R.id.imageView_transact);
		costArrow = (ImageView) findViewById(R.id.imageView_cost);
		callArrow = (ImageView) findViewById(R.id.imageView_call);
		functionLayout = (RelativeLayout) findViewById(R.id.function_rl);
		transactLayout = (RelativeLayout) findViewById(R.id.transact_rl);
		costLayout = (RelativeLayout) findViewById(R.id.cost_rl);

		nameView.setText(item.getName());
		descriptionView.setText(item.getDescription());
		functionView.setText(item.getFunction());
		// The transact row shows the item's feature text.
		transactView.setText(item.getFeature());
		costView.setText(item.getCost());
		pictureView.setURLAsync(item.getPicture());

		functionLayout.setOnClickListener(new MobileCombineFunctionToggleListener(this));
		transactLayout.setOnClickListener(new MobileCombineTransactToggleListener(this));
		costLayout.setOnClickListener(new MobileCombineCostToggleListener(this));

		// Only the call arrow starts the call flow; the call listener reaches back to this
		// activity to build its dialog and place the call.
		callArrow.setOnClickListener(new MobileCombineCallClickListener(this));
	}

}
