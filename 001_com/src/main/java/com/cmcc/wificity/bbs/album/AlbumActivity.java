/*
 * Lets the user pick photos up to a limit, one album at a time. onCreate reads the limit and lists
 * every image bucket found in MediaStore, counted by loadBuckets and ordered by groupBuckets;
 * tapping a bucket opens ImageActivity for the remaining quota, and the paths it returns through
 * onActivityResult are added to selectedPaths and shown in a bottom grid beside an "n/limit"
 * counter. AlbumItemClickListener reads limit and selectedPaths directly from this activity.
 */
package com.cmcc.wificity.bbs.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AlbumActivity extends Activity
{

    /**
     * Read by index in loadBuckets: 0 is the bucket id, 1 the bucket name, 2 the file path of the
     * image row.
     */
    private static final String BUCKET_PROJECTION[] = {
        "bucket_id", "bucket_display_name", "_data"
    };
    private ImageButton backButton;
    private ListView albumList;
    private Button okButton;
    private TextView titleView;
    TextView countView;
    private GridView selectedGrid;
    /**
     * Maximum selection size; also the denominator of the counter text.
     */
    int limit;
    SelectedImageAdapter selectedAdapter;
    private final int STATE_IDLE = 0;
    private final int STATE_SELECTING = 1;
    private final int STATE_CONFIRMED = 2;
    /**
     * File paths gathered from every ImageActivity result, in the order they came back; its size
     * compared with limit gates further picks.
     */
    ArrayList selectedPaths;
    boolean finished;

    public AlbumActivity()
    {
        selectedPaths = new ArrayList();
        finished = false;
    }

    // Letter-initial buckets first, then digit-initial ones (both sorted), then the rest
    private ArrayList groupBuckets(ArrayList arraylist)
    {
        // arraylist2 collects names starting with a letter, arraylist3 names starting with a
        // digit, arraylist4 everything else; arraylist1 is the joined result.
        ArrayList arraylist1 = new ArrayList();
        ArrayList arraylist2 = new ArrayList();
        ArrayList arraylist3 = new ArrayList();
        ArrayList arraylist4 = new ArrayList();
        Pattern pattern = Pattern.compile("[(A-Za-z)]");
        Pattern pattern1 = Pattern.compile("[(0-9)]");
        for (int i = 0; i < arraylist.size(); i++)
        {
            String s = ((AlbumBean)arraylist.get(i)).bucketName;
            // Only non-empty names are kept. bucketName is never null here, since
            // AlbumBean turns null into an empty string.
            if (s != null && s.length() > 0)
            {
                // Only the first character decides the group, e.g. "Camera" goes with the letters
                // and "123" with the digits.
                s = ((AlbumBean)arraylist.get(i)).bucketName.substring(0, 1);
                if (pattern.matcher(s).matches())
                {
                    arraylist2.add((AlbumBean)arraylist.get(i));
                }
                else
                if (pattern1.matcher(s).matches())
                {
                    arraylist3.add((AlbumBean)arraylist.get(i));
                } else
                {
                    arraylist4.add((AlbumBean)arraylist.get(i));
                }
            }
        }

        // The letter and digit groups are sorted with the two comparators; the rest keep input
        // order, which comes from HashMap key iteration and is therefore unspecified.
        Collections.sort(arraylist2, new BucketLowerCaseComparator(this));
        Collections.sort(arraylist3, new BucketNameComparator(this));
        arraylist1.addAll(arraylist2);
        arraylist1.addAll(arraylist3);
        arraylist1.addAll(arraylist4);
        return arraylist1;
    }

    private void loadBuckets()
    {
        // Rows come newest first by datetaken, one row per image, so a bucket appears once for
        // each image it holds.
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, BUCKET_PROJECTION, null, null, "datetaken DESC");
        ArrayList arraylist = new ArrayList();
        if (cursor != null)
        {
            // Maps bucket id to its AlbumBean, folding all rows of one bucket into a single entry
            // with a running count.
            Map map = new HashMap();
            while (cursor.moveToNext()) 
            {
                int bucketId = cursor.getInt(0);
                String bucketName = cursor.getString(1);
                String bucketUrl = cursor.getString(2);
                // The first row of a bucket creates it with total 1; each later row adds 1 and
                // overwrites name and path, so three images give total 3 and bucketUrl ends as the
                // path of the last row read, the oldest image under this sort order.
                if (!map.containsKey(Integer.valueOf(bucketId)))
                {
                    AlbumBean newAlbum = new AlbumBean(bucketId, bucketName, bucketUrl);
                    newAlbum.setTotal(1);
                    map.put(Integer.valueOf(bucketId), newAlbum);
                } else
                {
                    AlbumBean album = (AlbumBean)map.get(Integer.valueOf(bucketId));
                    album.bucketId = bucketId;
                    album.bucketName = bucketName;
                    album.bucketUrl = bucketUrl;
                    album.setTotal(1 + album.getTotal());
                }
            }
            // Closed before the list is built, since everything needed is already in the map.
            cursor.close();
            Iterator iterator = map.keySet().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Integer integer = (Integer)iterator.next();
                arraylist.add(map.get(integer));
            } while (true);
            ArrayList grouped = groupBuckets(arraylist);
            // A null cursor and a query with no images both end in the same toast and leave the
            // list without an adapter.
            if (arraylist.size() > 0)
            {
                AlbumListAdapter albumlistadapter = new AlbumListAdapter(this, grouped);
                albumList.setAdapter(albumlistadapter);
            } else
            {
                Toast.makeText(this, "\u6682\u65E0\u76F8\u518C!", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Toast.makeText(this, "\u6682\u65E0\u76F8\u518C!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only a result with RESULT_OK (-1), request code 0 (the code AlbumItemClickListener uses)
        // and a non-null intent is taken.
        if (j != -1 || i != 0 || intent == null)
        {
            return;
        }
        // New paths are appended to the existing selection, so several albums can contribute.
        ArrayList<String> datalist = intent.getStringArrayListExtra("datalist");
        selectedPaths.addAll(datalist);
        // Building the adapter on the first result means selectedGrid has been laid out by then;
        // its constructor reads getWidth(), which returns 0 before layout.
        if (selectedAdapter == null)
        {
            selectedAdapter = new SelectedImageAdapter(this, selectedPaths);
            selectedGrid.setAdapter(selectedAdapter);
        } else
        {
            selectedAdapter.notifyDataSetChanged();
        }
        // Counter reads selected/limit, e.g. "2/5".
        countView.setText((new StringBuilder()).append(selectedPaths.size()).append("/").append(limit).toString());
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.album_main);
        limit = getIntent().getIntExtra("limit", 5);
        backButton = (ImageButton)findViewById(R.id.back);
        titleView = (TextView)findViewById(R.id.titlename);
        titleView.setText("\u76F8\u518C");
        backButton.setOnClickListener(new BackButtonListener(this));
        okButton = (Button)findViewById(R.id.ok);
        countView = (TextView)findViewById(R.id.current);
        countView.setText((new StringBuilder()).append(selectedPaths.size()).append("/").append(limit).toString());
        albumList = (ListView)findViewById(R.id.listview);
        selectedGrid = (GridView)findViewById(R.id.bottomgridview);
        albumList.setOnItemClickListener(new AlbumItemClickListener(this));
        okButton.setOnClickListener(new AlbumConfirmListener(this));
        selectedGrid.setOnItemLongClickListener(new AlbumLongClickListener(this));
        // Buckets are queried synchronously on the UI thread during creation.
        loadBuckets();
    }





    // 内部类AlbumListAdapter
    final class AlbumListAdapter extends ArrayAdapter
    {

        private LayoutInflater inflater;

        /**
         * Resource id 0 is never used because getView inflates each row itself.
         */
        public AlbumListAdapter(Context context, List list)
        {
            super(context, 0, list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            AlbumBean albumbean;
            AlbumViewHolder albumviewholder;
            albumbean = (AlbumBean)getItem(i);
            // A recycled row keeps its views in the tag, so findViewById runs only when a row is
            // first inflated.
            if (view == null)
            {
                albumviewholder = new AlbumViewHolder();
                view = inflater.inflate(R.layout.album_main_listitem, null);
                albumviewholder.icon = (WebImageView)view.findViewById(R.id.icon);
                albumviewholder.name = (TextView)view.findViewById(R.id.name);
                view.setTag(albumviewholder);
            } else
            {
                albumviewholder = (AlbumViewHolder)view.getTag();
            }
            // bucketUrl is the image path stored by loadBuckets, used as the album cover.
            albumviewholder.icon.setURLAsync((new StringBuilder("file://")).append(albumbean.bucketUrl).toString(), false);
            // Label is the name with the image count, e.g. "Camera(12)".
            albumviewholder.name.setText((new StringBuilder()).append(albumbean.bucketName).append("(").append(albumbean.getTotal()).append(")").toString());
            return view;
        }
        
        
        
// 内部类AlbumViewHolder
 final class AlbumViewHolder
        {

            TextView name;
            WebImageView icon;
        }

    }

    // 内部类SelectedImageAdapter
    final class SelectedImageAdapter extends ArrayAdapter
    {
        final AlbumActivity owner = AlbumActivity.this;

        /**
         * The same list object as the activity's selectedPaths, so additions there show after
         * notifyDataSetChanged.
         */
        ArrayList paths;
        /**
         * Grid width in pixels captured once at construction; each thumbnail is a fifth of it.
         */
        private int itemSize;
        private LayoutInflater inflater;
        private Context context;
        /**
         * When true every cell shows a delete button bound to its path.
         */
        boolean selectMode;
        /**
         * Cell views kept per position for the adapter's lifetime.
         */
        private Map viewCache;

        private String getPath(int i)
        {
            return (String)paths.get(i);
        }

        public final ArrayList getPaths()
        {
            return paths;
        }

        public final void setSelectMode(boolean flag)
        {
            selectMode = flag;
            // Invalidating sends every visible cell through getView again, so delete buttons
            // appear or disappear.
            notifyDataSetInvalidated();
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
            SelectedImageViewHolder selectedimageviewholder;
            s = getPath(i);
            // The cache lookup replaces the recycled view argument, so each position always gets
            // back the same view.
            view = (View)viewCache.get(Integer.valueOf(i));
            if (view == null)
            {
                selectedimageviewholder = new SelectedImageViewHolder();
                view = inflater.inflate(R.layout.image_main_griditem, null);
                selectedimageviewholder.icon = (WebImageView)view.findViewById(R.id.icon);
                selectedimageviewholder.deleteButton = (ImageView)view.findViewById(R.id.delete);
                viewCache.put(Integer.valueOf(i), view);
                view.setTag(selectedimageviewholder);
            } else
            {
                selectedimageviewholder = (SelectedImageViewHolder)view.getTag();
            }
            ViewGroup.LayoutParams layoutparams = selectedimageviewholder.icon.getLayoutParams();
            // For a grid 1000 px wide each thumbnail becomes 200 by 200; if the grid was not laid
            // out yet, itemSize is 0 and so is the size.
            layoutparams.width = itemSize / 5;
            layoutparams.height = itemSize / 5;
            selectedimageviewholder.icon.setLayoutParams(layoutparams);
            selectedimageviewholder.icon.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            selectedimageviewholder.icon.setURLAsync((new StringBuilder("file://")).append(s).toString(), false);
            if (selectMode)
            {
                selectedimageviewholder.deleteButton.setVisibility(View.VISIBLE);
                // A new listener per bind is given the path shown in this cell, not its position.
                selectedimageviewholder.deleteButton.setOnClickListener(new SelectedImageDeleteListener(this, s));
            } else
            {
                selectedimageviewholder.deleteButton.setVisibility(View.GONE);
            }
            return view;
        }

        
// 内部类SelectedImageViewHolder
   final class SelectedImageViewHolder
            {

                WebImageView icon;
                ImageView deleteButton;
            }
        public SelectedImageAdapter(Context context, ArrayList arraylist)
        {
            super(context, 0, arraylist);
            viewCache = new HashMap();
            paths = arraylist;
            // The width read here stays fixed for the adapter's lifetime; later layout changes are
            // not picked up.
            itemSize = AlbumActivity.this.selectedGrid.getWidth();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
    }

}
