/*
 * A screen that lists the device's photo albums and collects the image paths chosen from them.
 * onCreate reads the selection limit, wires the views and listeners, then loadAlbums groups
 * MediaStore image rows by bucket into AlbumBeans for AlbumAdapter. When a picker returns with
 * request code 0 and RESULT_OK, onActivityResult appends its "datalist" paths to selectedPaths. It
 * shows them in imageGrid through SelectedImageAdapter and updates the "count/limit" text.
 * selectedPaths is the same list object the adapter displays.
 */
package com.cmcc.wificity.area10088.soft.bbs.album;


import com.cmcc.wificity.area10088.R;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlbumActivity extends BaseFragmentActivity
{
  private ImageButton backButton;
	private TextView titleText;
  boolean initialized = false;
  ArrayList<String> selectedPaths = new ArrayList<String>();
  TextView countText;
  int limit;
  private ListView albumList;
  GridView imageGrid;
  SelectedImageAdapter selectedAdapter;
  /**
   * The order matters: loadAlbums reads these by index, 0 as bucket id, 1 as name and 2 as file
   * path.
   */
  private static final String[] albumColumns = {"bucket_id", "bucket_display_name", "_data"};
  private final int typeSingle = 0;
  private final int typeMulti = 1;
  private final int typeMixed = 2;
  
  private Button confirmButton;

  private void loadAlbums()
  {
    // Runs on the calling thread during onCreate. Rows come newest first. Later rows overwrite
    // bucketUrl, so each album keeps the path of its oldest image.
    Cursor localCursor = MediaStore.Images.Media.query(getActivity().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albumColumns, null, null, "datetaken DESC");
    ArrayList<AlbumBean> localArrayList = new ArrayList<AlbumBean>();
    if (localCursor != null)
    {
      // Keyed by bucket id. The list built from it follows HashMap order, not date order.
      HashMap localHashMap = new HashMap();
      while (localCursor.moveToNext())
      {
        int i = localCursor.getInt(0);
        String str1 = localCursor.getString(1);
        String str2 = localCursor.getString(2);
        // One bean per bucket, with a running row count. Rows with bucket ids 7, 7, 9 give bean 7
        // with total 2 and bean 9 with total 1.
        if (!localHashMap.containsKey(Integer.valueOf(i)))
        {
          AlbumBean localAlbumBean2 = new AlbumBean(i, str1, str2);
          localAlbumBean2.setTotal(1);
          localHashMap.put(Integer.valueOf(i), localAlbumBean2);
        }
        else
        {
          AlbumBean localAlbumBean1 = (AlbumBean)localHashMap.get(Integer.valueOf(i));
          localAlbumBean1.bucketId = i;
          localAlbumBean1.bucketName = str1;
          localAlbumBean1.bucketUrl = str2;
          localAlbumBean1.setTotal(1 + localAlbumBean1.getTotal());
        }
      }
      localCursor.close();
      Iterator localIterator = localHashMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        Integer localInteger = (Integer)localIterator.next();
        localArrayList.add((AlbumBean)localHashMap.get(localInteger));
      }
      // A cursor with no rows and a null cursor both end in the same short toast; no adapter is
      // set.
      if (localArrayList.size() > 0)
      {
        AlbumAdapter localAlbumAdapter = new AlbumAdapter(this, getActivity(), localArrayList);
        this.albumList.setAdapter(localAlbumAdapter);
      }
      else
      {
		Toast.makeText(getActivity(), "暂无相册!", 0).show();
      }
    }
    else
    {
		Toast.makeText(getActivity(), "暂无相册!", 0).show();
    }
  }

  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // -1 is RESULT_OK. A cancelled or unrelated result, or one without data, changes nothing.
    if ((paramInt2 == -1) && (paramInt1 == 0) && (paramIntent != null))
      {
        ArrayList<String> selected = paramIntent.getStringArrayListExtra("datalist");
        // Paths are appended as returned, duplicates included.
        selectedPaths.addAll(selected);
        // The adapter reads imageGrid's width when it is built, so it is created on the first
        // result, after layout. Later results only notify it because it holds the same list.
        if (this.selectedAdapter == null)
        {
          this.selectedAdapter = new SelectedImageAdapter(this, getActivity(), selectedPaths);
          this.imageGrid.setAdapter(selectedAdapter);
        }
        else
        {
          this.selectedAdapter.notifyDataSetChanged();
        }
        // For example, three paths with limit 5 shows "3/5".
        this.countText.setText(String.valueOf(selectedPaths.size()) + "/" + this.limit);
      }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903045);
    // Without a "limit" extra, at most 5 images are expected.
    this.limit = getIntent().getIntExtra("limit", 5);
    this.backButton = ((ImageButton)findViewById(2131034141));
	this.titleText = ((TextView)findViewById(2131034142));
	titleText.setText("相册");		
	titleText.setTextColor(getResources().getColor(R.color.pure_black));
	backButton.setOnClickListener(new BackClickListener(AlbumActivity.this));
	
    this.confirmButton = ((Button)findViewById(2131034124));
    this.countText = ((TextView)findViewById(2131034139));
    // The list is still empty here, so this first shows "0/limit".
    this.countText.setText(String.valueOf(this.selectedPaths.size() + "/" + this.limit));
    this.albumList = ((ListView)findViewById(2131034136));
    this.imageGrid = ((GridView)findViewById(2131034138));

    this.albumList.setOnItemClickListener(new AlbumItemClickListener(this));
    this.confirmButton.setOnClickListener(new AlbumConfirmClickListener(this));
    this.imageGrid.setOnItemLongClickListener(new AlbumItemLongClickListener(this));

    loadAlbums();
  }
}
