/*
 * Shows the photos of one album, passed in the launching intent, as a grid of thumbnails and
 * returns the ones the user ticks. onCreate reads the album and the count already chosen from the
 * intent extras, binds a grid adapter over the album's photo list, and shows that count in two
 * text views. Selection state lives in the isSelect flag of each entry in the album's photo list.
 * Grid taps go to a separate listener built with this activity; the adapter reads the flag on
 * every bind, and the confirm button collects the flagged URLs before finishing.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.PhotoAibum;
import com.obvalin.universitycommunity.model.PhotoGridItem;
import com.obvalin.universitycommunity.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity implements View.OnClickListener {
	/**
	 * Key of the result extra that carries the selected image URLs as one string.
	 */
	public static String                  SELECTED_PHOTOS      = "selected_photos";
	private GridView                      photoGridView;
	PhotoGridAdapter                      adapter;
	PhotoAibum                            album;
	private ImageView                     backButton;
	private TextView                      sureButton;
	TextView                              reddotText;
	TextView                              chooseNumText;
	int                                   chooseNum;
	/**
	 * Built with this activity during field initialization, before onCreate has set the album or
	 * any view.
	 */
	private AdapterView.OnItemClickListener itemClickListener  = new PhotoSelectClickListener(
	                                                                   this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.uc_images_select_photos_imgBack:
			finish();
			break;

		// Confirm gathers every photo whose select flag is set, keeping album order.
		case R.id.uc_images_select_photos_sure:
			List<String> selectedImages = new ArrayList<String>();
			for (int i = 0; i < album.getBitList().size(); i++) {
				if (album.getBitList().get(i).isSelect()) {
					selectedImages.add(album.getBitList().get(i)
					        .getImgUrl());
				}
			}

			// A result is set only when at least one photo is selected; with none, the activity
			// finishes without setResult, so the caller receives the default canceled result.
			if (selectedImages.size() > 0) {
				Intent intent = new Intent();
				System.out.println("相册:" + selectedImages.toString());
				// The list goes out as its toString text: two URLs a and b arrive as "[a, b]", so
				// the receiver has to split that bracketed, comma-separated form.
				intent.putExtra(SELECTED_PHOTOS,
				        selectedImages.toString());

				// Returned exactly as read in onCreate; this class never changes it.
				intent.putExtra("chooseNum", chooseNum);
				this.setResult(RESULT_OK, intent);
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_images_select_photos);
		chooseNumText = (TextView) findViewById(R.id.photo_album_chooseNum);
		backButton = (ImageView) findViewById(R.id.uc_images_select_photos_imgBack);
		sureButton = (TextView) findViewById(R.id.uc_images_select_photos_sure);
		reddotText = (TextView) findViewById(R.id.uc_images_select_photos_tvReddot);
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		// getExtras() must be non-null here; a missing "chooseNum" int reads as 0.
		album = (PhotoAibum) getIntent().getExtras().get("aibum");
		chooseNum = getIntent().getExtras().getInt("chooseNum");
		photoGridView = (GridView) findViewById(R.id.photo_gridview);
		adapter = new PhotoGridAdapter(this, album);
		photoGridView.setAdapter(adapter);
		photoGridView.setOnItemClickListener(itemClickListener);
		chooseNumText.setText(String.valueOf(chooseNum));
		// The red dot appears only for a positive count; zero makes it INVISIBLE, so it still
		// takes up its space.
		if (chooseNum > 0) {
			reddotText.setText(String.valueOf(chooseNum));
			reddotText.setVisibility(View.VISIBLE);
		} else {
			reddotText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * One cell per entry of the album's photo list, with the position used as the item id.
	 */
	public final class PhotoGridAdapter extends BaseAdapter {
		private PhotoAibum album;
		private Context context;

		public PhotoGridAdapter(Context c, PhotoAibum album) {
			context = c;
			this.album = album;
		}

		@Override
		public final int getCount() {

			return album.getBitList().size();
		}

		@Override
		public final Object getItem(int position) {
			return album.getBitList().get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
		        ViewGroup parent) {
			PhotoGridItem gallery = null;
			// A recycled cell is reused as is; a new cell gets MATCH_PARENT layout params to fill
			// its grid slot.
			if (convertView == null) {
				gallery = new PhotoGridItem(context);
				gallery.setLayoutParams(new AbsListView.LayoutParams(
				        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			} else {
				gallery = (PhotoGridItem) convertView;
			}
			// Fetches the micro thumbnail by photo id from the media store on every bind,
			// synchronously on the calling thread.
			gallery.setPhoto(MediaStore.Images.Thumbnails.getThumbnail(
			        context.getContentResolver(), album.getBitList().get(
			                position).getPhotoID(), MediaStore.Images.Thumbnails.MICRO_KIND,
			        null));
			// The check state is set on every bind, so a recycled cell does not keep the previous
			// photo's mark.
			gallery.setChecked(album.getBitList().get(position).isSelect());
			return gallery;
		}
	}

}
