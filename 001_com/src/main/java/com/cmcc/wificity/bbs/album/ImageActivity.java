/*
 * Shows every image of one MediaStore bucket in a grid so the user can pick photos for
 * AlbumActivity. onCreate reads the bucket id from the "name" extra and the remaining quota from
 * "count", then loadImages fills ImageListAdapter with one unselected ImageBean per image, whose
 * status drives the selection overlay in each cell. Picks are shown by SelectedPathAdapter in a
 * bottom grid, and taps, back and confirm are wired to separate listener classes.
 */
package com.cmcc.wificity.bbs.album;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageActivity extends Activity
{

    private ImageButton backButton;
    private String bucketId;
    private Button okButton;
    private TextView titleView;
    GridView gridView;

    TextView countView;
    GridView selectedGrid;
    /**
     * Photos still allowed on this screen, the caller's limit minus what it already holds.
     */
    int limit;
    ImageListAdapter imageAdapter;
    SelectedPathAdapter selectedAdapter;
    ArrayList selectedPaths = new ArrayList();
    boolean busy = false;
    Map positions = new HashMap();
    Map timestamps = new HashMap();

    
    private void loadImages()
    {
    	// Restricts the query to the bucket chosen in AlbumActivity, whose id arrives as a string.
    	String selection = "bucket_id = \"" + bucketId + "\"";
        String columns[] = {"_data", "_id"};
        // Newest images first, the same order as the album query.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, null, "datetaken DESC");
        List list = new ArrayList();
        // A null or empty cursor still leads to an adapter being set, just an empty one.
        if (cursor != null && cursor.getCount() > 0)
        {
            while (cursor.moveToNext()) 
            {
                // The path column index is looked up by name on each row; _id is queried but not
                // read.
                int i = cursor.getColumnIndex("_data");
                ImageBean imagebean = new ImageBean();
                imagebean.setUrl(cursor.getString(i));
                // Every image starts unselected; status is what getView uses to show the overlay.
                imagebean.setStatus(false);
                list.add(imagebean);
            }
        }
        imageAdapter = new ImageListAdapter(this, list);
        gridView.setAdapter(imageAdapter);
        if (cursor != null)
        {
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.image_main);
        bucketId = getIntent().getStringExtra("name");
        // The default 5 applies only when no "count" extra is sent; AlbumItemClickListener always
        // sends one.
        limit = getIntent().getIntExtra("count", 5);
        backButton = (ImageButton)findViewById(R.id.back);
        titleView = (TextView)findViewById(R.id.titlename);
        titleView.setText("\u9009\u62E9\u7167\u7247");
        backButton.setOnClickListener(new ImageBackListener(this));
        okButton = (Button)findViewById(R.id.ok);
        countView = (TextView)findViewById(R.id.current);
        // Counter starts at "0/n" for n remaining photos.
        countView.setText((new StringBuilder()).append(selectedPaths.size()).append("/").append(limit).toString());
        gridView = (GridView)findViewById(R.id.gridview);
        selectedGrid = (GridView)findViewById(R.id.bottomgridview);
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
        okButton.setOnClickListener(new ImageConfirmListener(this));
        loadImages();
    }


    // 内部类ImageListAdapter
    final class ImageListAdapter extends ArrayAdapter
    {

        private LayoutInflater inflater;

        public ImageListAdapter(Context context, List list)
        {
            // Resource id 0 is never used because getView inflates each cell itself.
            super(context, 0, list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            ImageBean imagebean = (ImageBean)getItem(i);
            imageItemViewHolder viewholder;
            // Views are looked up only when a cell is inflated; recycled cells take them from the
            // tag.
            if (view == null)
            {
                viewholder = new imageItemViewHolder();
                view = inflater.inflate(R.layout.image_main_griditem, null);
                viewholder.icon = (WebImageView)view.findViewById(R.id.icon);
                viewholder.background = (ImageView)view.findViewById(R.id.bg);
                viewholder.statusIcon = (ImageView)view.findViewById(R.id.status);
                view.setTag(viewholder);
            } else
            {
                viewholder = (imageItemViewHolder)view.getTag();
            }
            viewholder.icon.setURLAsync((new StringBuilder("file://")).append(imagebean.getUrl()).toString(), false);
            // Selected images show both the background overlay and the status mark; INVISIBLE
            // rather than GONE keeps the cell's layout size unchanged.
            if (imagebean.isStatus())
            {
                viewholder.background.setVisibility(View.VISIBLE);
                viewholder.statusIcon.setVisibility(View.VISIBLE);
            } else
            {
                viewholder.background.setVisibility(View.INVISIBLE);
                viewholder.statusIcon.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        
        // 内部类imageItemViewHolder
        final class imageItemViewHolder
        {

            WebImageView icon;
            ImageView background;
            ImageView statusIcon;
        }
        
    }

    // 内部类SelectedPathAdapter
    final class SelectedPathAdapter extends ArrayAdapter
    {
        final ImageActivity owner = ImageActivity.this;

        /**
         * The list given by the creator; getCount and getView read it directly.
         */
        List paths;
        private int itemSize;
        private LayoutInflater inflater;
        private Context context;
        boolean selectMode;
        /**
         * Cell views cached per position and used in place of the recycled view argument.
         */
        private Map viewCache;

        private String getPath(int i)
        {
            return (String)paths.get(i);
        }

        

        @Override
        public final int getCount()
        {
            return paths.size();
        }

        @Override
        public final Object getItem(int i)
        {
            return getPath(i);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            String s;
            SelectedPathViewHolder selectedpathviewholder;
            s = getPath(i);
            // Each position keeps its own view for the adapter's lifetime, so the view the grid
            // offers for reuse is ignored.
            view = (View)viewCache.get(Integer.valueOf(i));
            if (view == null)
            {
                selectedpathviewholder = new SelectedPathViewHolder();
                view = inflater.inflate(R.layout.image_main_griditem, null);
                selectedpathviewholder.icon = (WebImageView)view.findViewById(R.id.icon);
                selectedpathviewholder.deleteButton = (ImageView)view.findViewById(R.id.delete);
                viewCache.put(Integer.valueOf(i), view);
                view.setTag(selectedpathviewholder);
            } else
            {
                selectedpathviewholder = (SelectedPathViewHolder)view.getTag();
            }
            ViewGroup.LayoutParams layoutparams = selectedpathviewholder.icon.getLayoutParams();
            // Thumbnails are a fifth of the grid width captured in the constructor, e.g. 100 px
            // for a 500 px grid; an unmeasured grid gives 0.
            layoutparams.width = itemSize / 5;
            layoutparams.height = itemSize / 5;
            selectedpathviewholder.icon.setLayoutParams(layoutparams);
            selectedpathviewholder.icon.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            selectedpathviewholder.icon.setURLAsync((new StringBuilder("file://")).append(s).toString(), false);
            if (selectMode)
            {
                selectedpathviewholder.deleteButton.setVisibility(View.VISIBLE);
                // The listener receives the path of this cell, so a delete targets that path.
                selectedpathviewholder.deleteButton.setOnClickListener(new SelectedPathDeleteListener(this, s));
            } else
            {
                selectedpathviewholder.deleteButton.setVisibility(View.GONE);
            }
            return view;
        }

        // 内部类SelectedPathViewHolder
        final class SelectedPathViewHolder
        {

            WebImageView icon;
            ImageView deleteButton;
        }
        
        public SelectedPathAdapter(Context context, List list)
        {
        	
            super(context, 0, list);
            viewCache = new HashMap();
            paths = list;
            // The width is read once here, so the bottom grid must already be measured when the
            // adapter is built for thumbnails to be non-zero.
            itemSize = ImageActivity.this.selectedGrid.getWidth();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
    }

}
