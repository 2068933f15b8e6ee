package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** The pictures of a vote entry at full width (extra "list": their URLs), one under the other. */
public class AABigPicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_big_pic);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout pics = (LinearLayout) findViewById(R.id.layout_pics);
		ArrayList<String> urls = getIntent().getStringArrayListExtra("list");
		if (urls != null) {
			for (String url : urls) {
				ImageView image = new ImageView(this);
				image.setAdjustViewBounds(true);
				pics.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				ImageLoader.getInstance().displayImage(url.replace(" ", ""), image);
			}
		}
	}
}
