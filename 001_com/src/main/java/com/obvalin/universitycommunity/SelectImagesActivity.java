/*
 * Lists the device's images as albums and collects the image paths picked from those albums.
 * onCreate queries external MediaStore images, newest-modified first, and groups them by bucket id
 * into PhotoAibum objects. Buckets named "images" are skipped. AlbumAdapter shows each album in
 * the grid, and taps go to itemClickListener. When a request-code-1 result arrives,
 * onActivityResult parses the returned path list into selectedImages, keeping at most 5, and
 * refreshes the count badge from the returned "chooseNum". The confirm button returns
 * selectedImages as a string under "selected_images", but only when something was picked.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.PhotoAibum;
import com.obvalin.universitycommunity.model.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectImagesActivity extends Activity implements View.OnClickListener
{
	/**
	 * Binds each album to a grid cell that shows a micro thumbnail of the album's cover image and
	 * a "name ( count )" label.
	 */
	public final class AlbumAdapter extends BaseAdapter
	{
		private List<PhotoAibum>	albums;
		/**
		 * Holds the holder of the row bound most recently; it is reassigned on every getView call
		 * rather than kept per row.
		 */
		private ViewHolder			holder;
		private Context				context;

		public AlbumAdapter(List<PhotoAibum> albums, Context context)
		{
			this.albums = albums;
			this.context = context;
		}

		@Override
		public final int getCount()
		{
			return albums.size();
		}

		@Override
		public final Object getItem(int position)
		{
			return albums.get(position);
		}

		@Override
		public final long getItemId(int position)
		{
			// The row id is simply the list position.
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			View view = convertView;
			// View lookups are inflated and cached only for new rows; a recycled row reuses the
			// ViewHolder stored as its tag.
			if (view == null)
			{
				view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.uc_images_select_item, null);
				holder = new ViewHolder();
				holder.thumbView = (ImageView) view.findViewById(R.id.photoalbum_item_image);
				holder.nameView = (TextView) view.findViewById(R.id.photoalbum_item_name);
				view.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) view.getTag();
			}

			// getBitmap returns the image _id that onCreate stored for the album's first and
			// newest image, and MediaStore loads the micro thumbnail for it synchronously. For a
			// name "Camera" with count "12", the label becomes "Camera ( 12 )".
			Bitmap bitmap = android.provider.MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
					albums.get(position).getBitmap(), MediaStore.Images.Thumbnails.MICRO_KIND, null);
			holder.thumbView.setImageBitmap(bitmap);
			holder.nameView
					.setText((new StringBuilder(String.valueOf(albums.get(position).getName()))).append(" ( ")
							.append(albums.get(position).getCount()).append(" )").toString());
			return view;
		}

		final class ViewHolder
		{
			ImageView	thumbView;
			TextView	nameView;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Any other result leaves the selection and badge unchanged.
		if (resultCode != Activity.RESULT_OK)
		{
			System.out.println("返回失败");
		}
		else
		{
			// The extra is a bracketed, comma-separated list. "[/a.jpg, /b.jpg]" gives "/a.jpg,
			// /b.jpg", which splits into "/a.jpg" and " /b.jpg", and each piece is trimmed before
			// it is added.
			if (requestCode == 1)
			{
				String selectedPhotos = intent.getStringExtra(PhotoActivity.SELECTED_PHOTOS);
				String photoList = selectedPhotos.substring(selectedPhotos.indexOf("[") + 1, selectedPhotos.indexOf("]"));
				System.out.println((new StringBuilder("publishTopic")).append(photoList).toString());
				String paths[] = photoList.split(",");
				int index = 0;

				// at most 5 images are kept
				while (index < paths.length)
				{
					// New paths are added after earlier picks, and once 5 are held the rest are
					// skipped. For example, with 3 held and 4 returned, only the first 2 returned
					// paths are kept.
					if (selectedImages.size() < 5)
					{
						selectedImages.add(paths[index].trim());
					}
					index++;
				}
				// The badge uses the count sent back in the extras, not the size of
				// selectedImages.
				chooseNum = intent.getExtras().getInt("chooseNum");
				System.out.println((new StringBuilder("从相册返回的数据")).append(selectedImages.toString()).toString());
				if (chooseNum > 0)
				{
					chooseCountView.setText((new StringBuilder(String.valueOf(chooseNum))).toString());
					chooseCountView.setVisibility(View.VISIBLE);
					return;
				}
				else
				{
					chooseCountView.setVisibility(View.INVISIBLE);
					return;
				}
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{

		case R.id.uc_images_select_imgBack:
			finish();
			break;

		case R.id.uc_images_select_sure:
			// With nothing picked, the activity finishes without setting a result. List.toString
			// yields the same "[a, b]" shape that onActivityResult parses.
			if (selectedImages.size() != 0)
			{
				Intent intent = new Intent();
				intent.putExtra("selected_images", selectedImages.toString());
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.uc_images_select_new);
		albumGrid = (GridView) findViewById(R.id.album_gridview);
		List<PhotoAibum> albums = new ArrayList<PhotoAibum>();
		// Because rows come newest-modified first, the first row seen for each bucket becomes that
		// album's cover, and each album's items stay in that date order.
		Cursor cursor = android.provider.MediaStore.Images.Media.query(getContentResolver(),
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, "date_modified desc");
		// group images by bucket id
		Map<String, PhotoAibum> map = new HashMap<String, PhotoAibum>();
		while (cursor.moveToNext())
		{
			// Indexes 3, 4 and 5 are _id, bucket_id and bucket_display_name, following the order
			// of the projection array.
			String id = cursor.getString(3);
			String bucketId = cursor.getString(4);
			String bucketName = cursor.getString(5);
			String path = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA));
			if (!bucketName.equals("images"))
			{
				if (!map.containsKey(bucketId))
				{
					PhotoAibum newAlbum = new PhotoAibum();
					newAlbum.setName(bucketName);
					newAlbum.setBitmap(Integer.parseInt(id));
					newAlbum.setCount("1");
					newAlbum.getBitList().add(new PhotoItem(Integer.valueOf(id).intValue(), path));
					map.put(bucketId, newAlbum);
				}
				else
				{
					PhotoAibum album = map.get(bucketId);
					// The count is kept as a string, so it is parsed, incremented and stored
					// again, for example "4" becomes "5".
					album.setCount(String.valueOf(1 + Integer.parseInt(album.getCount())));
					album.getBitList().add(new PhotoItem(Integer.valueOf(id).intValue(), path));
				}
			}
		}

		cursor.close();
		String key;
		// The update clause adds each album after its key is read, so the grid order follows
		// HashMap iteration rather than date.
		for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext(); albums.add(map.get(key)))
		{
			key = iterator.next();
		}

		this.albums = albums;
		albumGrid.setAdapter(new AlbumAdapter(this.albums, this));
		albumGrid.setOnItemClickListener(itemClickListener);
		backButton = (ImageView) findViewById(R.id.uc_images_select_imgBack);
		sureButton = (TextView) findViewById(R.id.uc_images_select_sure);
		chooseCountView = (TextView) findViewById(R.id.uc_images_select_tvReddot);
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		selectedImages = new ArrayList<String>();
		// The initial badge count comes from the "chooseNum" extra of the launching intent.
		chooseNum = getIntent().getExtras().getInt("chooseNum");
		if (chooseNum > 0)
		{
			chooseCountView.setText((new StringBuilder(String.valueOf(chooseNum))).toString());
			chooseCountView.setVisibility(View.VISIBLE);
		}
		else
		{
			chooseCountView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Keep this column order, because onCreate reads columns 3 to 5 by position.
	 */
	private static final String			projection[]		= { "_display_name", "latitude", "longitude",
			"_id", "bucket_id", "bucket_display_name", "_data"									};
	/**
	 * Same key as the literal that onClick uses for the result extra.
	 */
	public static final String			SELECTED_IMAGES		= "selected_images";
	List<PhotoAibum>					albums;
	private GridView					albumGrid;
	int									chooseNum;
	private TextView					chooseCountView;
	private List<String>				selectedImages;
	private ImageView					backButton;
	private TextView					sureButton;
	AdapterView.OnItemClickListener		itemClickListener	= new PhotoItemClickListener(this);

}
