/*
 * Base list adapter for Score items that binds itself to the given ListView during construction
 * and shares image display settings and a fade-in listener with its subclasses. Subclasses
 * implement updateItems to add entries to items, and clearItems empties the list before a full
 * reload. ScoreListFragment picks the subclass and calls both.
 */
package com.obvalin.wifipre.fragment;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.obvalin.wifipre.model.Score;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;

public abstract class ScoreAdapter extends BaseAdapter
{
    protected ArrayList<Score> items = new ArrayList<Score>();
    protected Activity activity;
    protected ListView listView;
    protected DisplayImageOptions displayOptions;
    protected SimpleImageLoadingListener imageListener;

    public ScoreAdapter(Activity activity, ListView listView)
    {
        this.activity = activity;
        // This runs before any subclass constructor body, so subclass fields are not yet set if
        // the list queries the adapter here.
        listView.setAdapter(this);
        this.listView = listView;
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        imageListener = new ScoreImageLoadingListener(this);
    }

    protected abstract void updateItems(ArrayList<? extends Score> paramArrayList);

    protected final void clearItems()
    {
        this.items.clear();
    }
}
