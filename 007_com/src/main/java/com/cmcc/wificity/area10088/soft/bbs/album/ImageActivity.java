/*
 * A screen that shows a grid of every image in one media bucket, newest first. onCreate reads the
 * bucket id from the "name" extra and the limit from "count", wires the views and listeners, then
 * calls loadImages. loadImages queries MediaStore for that bucket and wraps each path in an
 * unselected ImageBean for ImageListAdapter. The package-visible fields, including selectedPaths,
 * selectedGrid and the bucket maps, are state for the listener and adapter classes of this
 * package.
 */
package com.cmcc.wificity.area10088.soft.bbs.album;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageActivity extends BaseFragmentActivity
{
  boolean initialized = false;
  ArrayList<String> selectedPaths = new ArrayList();
  TextView countText;
  int limit;
  GridView imageGrid;
  GridView selectedGrid;
  ImageListAdapter imageAdapter;
  ImageGridAdapter selectedAdapter;
  private ImageButton backButton;
  private TextView titleText;
  private Button confirmButton;
  private String bucketId;
  Map<String, Integer> bucketIndexMap = new HashMap();
  Map<String, Long> bucketTimeMap = new HashMap();
  
  private void loadImages()
  {
    String str = "bucket_id = ?";
    String[] arrayOfString = { "_data", "_id" };
    // The bucket id is passed as a selection argument, so only rows of that bucket match, sorted
    // by date taken, newest first.
    Cursor localCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOfString, str, new String[] { String.valueOf(this.bucketId) }, "datetaken DESC");
    ArrayList<ImageBean> localArrayList = new ArrayList<ImageBean>();
    // With a null or empty cursor the list stays empty, but an adapter is still set, so the grid
    // shows no cells.
    if ((localCursor != null) && (localCursor.getCount() > 0))
      while (localCursor.moveToNext())
      {
        int j = localCursor.getColumnIndex("_data");
        ImageBean localImageBean = new ImageBean();
        localImageBean.setUrl(localCursor.getString(j));
        localImageBean.setStatus(false);
        localArrayList.add(localImageBean);
      }
    // Replaces any earlier adapter, so each call rebuilds the grid from the current MediaStore
    // rows.
    this.imageAdapter = new ImageListAdapter(this, getActivity(), localArrayList);
    imageGrid.setAdapter(this.imageAdapter);
    // Closed only after the loop has read every row.
    if (localCursor != null)
      localCursor.close();
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903080);
    this.bucketId = getIntent().getStringExtra("name");
    // Without a "count" extra the limit defaults to 5.
    this.limit = getIntent().getIntExtra("count", 5);
    
    this.backButton = ((ImageButton)findViewById(2131034141));
    this.titleText = ((TextView)findViewById(2131034142));
    this.titleText.setText("选择照片");
    this.backButton.setOnClickListener(new ImageBackClickListener(this));
    this.confirmButton = ((Button)findViewById(2131034124));
    this.countText = ((TextView)findViewById(2131034139));
    // The list is still empty here, so this shows "0/limit".
    this.countText.setText(String.valueOf(this.selectedPaths.size() + "/" + this.limit));
    this.imageGrid = ((GridView)findViewById(2131034212));
    this.selectedGrid = ((GridView)findViewById(2131034138));
    this.imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
    this.confirmButton.setOnClickListener(new ImageConfirmClickListener(this));
    loadImages();
  }
}
