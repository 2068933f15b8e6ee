package com.obvalin.wifipre;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.xml.GetShopImages;

/**
 * The photos of a shop ("shopId") in a grid, 20 a page, the next page loading when the grid is
 * flung to its end; a photo opens the gallery at it.
 */
public class ShopsImagesActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	GetShopImages request;
	ShopImagesAdapter adapter;
	/** Whether a page is being loaded. */
	boolean loading;
	int totalSize;
	/** Start of the last page asked for. */
	int offset;
	final Handler handler = new ShopsImagesHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_shops_images);
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		GridView grid = (GridView) findViewById(R.id.gv_shops_images);
		adapter = new ShopImagesAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnScrollListener(new ShopsImagesScrollListener(this));
		grid.setOnItemClickListener(this);
		request = new GetShopImages("/info/image/json", handler, getIntent().getStringExtra("shopId"));
		new ShopsImagesRefreshThread(this).start();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, ShopsImagesGalleryActivity.class).putStringArrayListExtra("urls", adapter.urls)
				.putExtra("position", position));
	}
}
