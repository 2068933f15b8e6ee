/*
 * Lets the user pick up to `limit` photos from the device's image store, browsing them by album
 * bucket. initData queries MediaStore once, groups rows by bucket id into AlbumBean entries with
 * image counts, and lists them. Tapping an album opens ImageActivity for the remaining quota, and
 * the paths it returns pile up in a_datalist. That same list instance backs the bottom grid, so
 * deleting a thumbnail there also changes the activity's selection and its "n/limit" label. OK
 * returns the list as the "datalist" extra with RESULT_OK.
 */
package com.cmcc.wificity.busplusnew.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.views.CygcWebImageView;
import com.cmcc.wificity.bbs.album.ImageActivity;
import com.cmcc.wificity.core.views.CustomToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseFragmentActivity {
	private ImageButton btn_back;
	private TextView title_name;
	
	/**
	 * Maximum number of photos; read from the "limit" extra, defaulting to 5.
	 */
	int limit;
	private ListView listview;
	private Button ok;
	TextView current;
	GridView bottomgridview;
	BottomGridAdater badapter;
	/**
	 * Column order here must match the INDEX_BUCKET_* constants below: 0 id, 1 display name, 2
	 * file path.
	 */
	private static final String[] PROJECTION_BUCKET = {
        ImageColumns.BUCKET_ID, 
        ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DATA };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		limit = getIntent().getIntExtra("limit", 5);
		// initView must run first, because initData sets the adapter on the listview that initView
		// looks up.
		initView();
		initData();
	}

	/**
	 * Reads every external image newest first and builds one AlbumBean per bucket id. For example,
	 * rows for buckets 7, 3 and 7 give two entries: bucket 7 with total 2 and bucket 3 with total
	 * 1.
	 */
	private void initData() {
		Cursor mCursor = MediaStore.Images.Media.query(getActivity()
				.getContentResolver(), Media.EXTERNAL_CONTENT_URI,
				PROJECTION_BUCKET, null, null, "datetaken DESC");
		
		ArrayList<AlbumBean> datas = new ArrayList<AlbumBean>();
		if (mCursor != null) {
			Map<Integer, AlbumBean> temp = new HashMap<Integer, AlbumBean>();

			while (mCursor.moveToNext()) {
				int bucketID = mCursor
						.getInt(INDEX_BUCKET_ID);
				String bucketName = mCursor
						.getString(INDEX_BUCKET_NAME);
				String bucketUrl = mCursor.getString(INDEX_BUCKET_URL);
				if (!temp.containsKey(bucketID)) {
					AlbumBean item = new AlbumBean(bucketID, bucketName,
							bucketUrl);
					item.setTotal(1);
					temp.put(bucketID, item);
				} else {
					AlbumBean item = temp.get(bucketID);
					item.bucketId = bucketID;
					item.bucketName = bucketName;
					item.bucketUrl = bucketUrl;
					item.setTotal(item.getTotal() + 1);
				}
			}
			mCursor.close();

			// HashMap iteration order decides the album order, so albums are not listed by date.
			Iterator<Integer> it = temp.keySet().iterator();
			while (it.hasNext()) {
				datas.add(temp.get(it.next()));
			}
			if (datas.size() > 0) {
				AlbumAdapter ablumAdapter = new AlbumAdapter(this,
						getActivity(), datas);
				listview.setAdapter(ablumAdapter);
			} else {
				// Both the empty-result and null-cursor cases show the same "no albums" toast and
				// leave the list without an adapter.
				CustomToast.makeText(getActivity(), "暂无相册!", Toast.LENGTH_SHORT)
						.show();

			}

		} else {
			CustomToast.makeText(getActivity(), "暂无相册!", Toast.LENGTH_SHORT).show();

		}

	}

	private void initView() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("相册");
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		ok = (Button) findViewById(R.id.ok);
		current = (TextView) findViewById(R.id.current);
		// a_datalist is a field initialiser, so it already exists here and the label starts at
		// "0/limit".
		current.setText(a_datalist.size() + "/" + limit);
		listview = (ListView) findViewById(R.id.listview);
		bottomgridview = (GridView) findViewById(R.id.bottomgridview);
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Blocks opening another album once the quota is full. The child is told only the
				// remaining count, for example limit 5 with 3 chosen passes count 2.
				if(a_datalist.size() == limit){
					CustomToast.makeText(getActivity(), "最多选取"+limit+"张照片", Toast.LENGTH_SHORT).show();
					return;
				}
				AlbumBean item = (AlbumBean) parent.getAdapter().getItem(position);
				Intent intent = new Intent(getActivity(), ImageActivity.class);
				intent.putExtra("name", item.bucketId + "");
				intent.putExtra("count", limit-a_datalist.size());
				startActivityForResult(intent, 0);
			}
		});
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Does nothing until the first result has created the grid adapter, so OK is inert
				// before any photo is picked. Returns the adapter's list, which is the same list
				// it was built with.
				if(badapter != null){
					a_datalist = badapter.getList();
					if(a_datalist.size() == 0){
						CustomToast.makeText(getActivity(), "请选择1张图片", Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent = new Intent();
					intent.putStringArrayListExtra("datalist", a_datalist);
					getActivity().setResult(Activity.RESULT_OK, intent);
					finish();
				}
				
			}
		});
		
		bottomgridview.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Flips delete mode on both the activity flag and the adapter. Returning false
				// leaves the long press unconsumed.
				if(isEdit){
					badapter.showEdit(!isEdit);
					isEdit = false;
				}else{
					badapter.showEdit(!isEdit);
					isEdit = true;
				}
				return false;
			}
		});
	}
	ArrayList<String> a_datalist = new ArrayList<String>();
	boolean isEdit = false;
	/**
	 * Only request code 0 with RESULT_OK is handled. New paths are appended to any earlier ones.
	 * The grid adapter is created on the first result and simply refreshed after that.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 0) {
			if (data != null) {
				ArrayList<String> result = data.getStringArrayListExtra("datalist");
				a_datalist.addAll(result);
				if (badapter == null) {
					badapter = new BottomGridAdater(this,getActivity(), a_datalist);
					bottomgridview.setAdapter(badapter);
				} else {
					badapter.notifyDataSetChanged();
				}
				current.setText(a_datalist.size()+"/"+limit);
			}

		}
		
	}
	
	//对应 照片表的索引值
		private final int INDEX_BUCKET_ID = 0;
		private final int INDEX_BUCKET_NAME = 1;
		private final int INDEX_BUCKET_URL = 2;
	/**
	 * Shows the selected paths as thumbnails and, in edit mode, a delete icon on each.
	 */
	class BottomGridAdater extends ArrayAdapter<String> {
		private LayoutInflater mInflater;
		private Context mcontext;
		private int width;
		ArrayList<String> a_datalist;
		/**
		 * Caches one inflated view per position and ignores convertView, so each position keeps
		 * its own view and holder.
		 */
		private Map<Integer, View> map = new HashMap<Integer, View>();

		public BottomGridAdater(AlbumActivity albumActivity,
				Context context, ArrayList<String> list) {
			super(context, 0, list);
			a_datalist = list;
			// Grid width is read once, when the adapter is built after the first result. If layout
			// has not happened yet, this can be 0 and the thumbnails get size 0.
			width = albumActivity.bottomgridview.getWidth();
			mcontext = context;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return a_datalist.size();
		}

		@Override
		public String getItem(int position) {
			return a_datalist.get(position);
		}

		class ViewHolder {
			CygcWebImageView icon;
			ImageView delete;
		}
		public ArrayList<String> getList(){
			return a_datalist;
		}
		boolean mIsEdit;
		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final String item = getItem(position);
			View lastview = map.get(position);
			ViewHolder holder = null;
			if (lastview == null) {
				holder = new ViewHolder();
				lastview = mInflater.inflate(R.layout.item_bottomgridview,
						null);
				holder.icon = (CygcWebImageView) lastview
						.findViewById(R.id.iv_cover);
				holder.delete = (ImageView) lastview.findViewById(R.id.img_delete);
				map.put(position, lastview);
				lastview.setTag(holder);
			} else {
				holder = (ViewHolder) lastview.getTag();
			}
			LayoutParams para = holder.icon.getLayoutParams();

			// Five thumbnails per grid width, for example a 500px grid gives 100px squares.
			para.width = width / 5;
			para.height = width / 5;
			holder.icon.setLayoutParams(para);
			holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.icon.setURLAsync("file://" + item, false);
			if(mIsEdit){
				holder.delete.setVisibility(View.VISIBLE);
				// The listener captures the path bound at this moment and removes the first equal
				// entry. Once the list is empty, both edit flags reset so a later selection starts
				// outside edit mode.
				holder.delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
							a_datalist.remove(item);
							if(a_datalist.isEmpty()){
								mIsEdit = false;
								isEdit = false;
							}
							current.setText(a_datalist.size()+"/"+limit);
							notifyDataSetChanged();
					}
				});
			}else{
				holder.delete.setVisibility(View.GONE);
			} 
			return lastview;
		}
		public void showEdit(boolean isEdit){
			mIsEdit = isEdit;
			// Invalidating rather than just notifying makes the grid rebind every cell, so delete
			// icons appear or hide on all thumbnails.
			notifyDataSetInvalidated();
		}
	}

	/**
	 * Lists album buckets with their cover image and a "name(count)" label.
	 */
	class AlbumAdapter extends ArrayAdapter<AlbumBean> {

		private LayoutInflater mInflater;

		public AlbumAdapter(AlbumActivity albumActivity,
				Context context, List objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		class ViewHolder {
			CygcWebImageView icon;
			TextView name;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			AlbumBean item = getItem(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_ablum, null);
				holder.icon = (CygcWebImageView) convertView
						.findViewById(R.id.iv_cover);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// bucketUrl is a filesystem path from the DATA column, so it is prefixed with the file
			// scheme for loading.
			holder.icon.setURLAsync("file://" + item.bucketUrl, false);
			
			holder.name.setText(item.bucketName + "("
					+ item.getTotal() + ")");
			return convertView;
		}
	}

}
