package com.obvalin.wifipre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * The shop photos ("urls") one at a time, swiped, starting at "position".
 */
public class ShopsImagesGalleryActivity extends BaseActivity {

	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_shops_images_gallery);
		options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
		ViewPager pager = (ViewPager) findViewById(R.id.viewPager_predetermine_shops_images_gallery);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return ShopImageFragment.newInstance(urls.get(position));
			}

			@Override
			public int getCount() {
				return urls.size();
			}
		});
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
