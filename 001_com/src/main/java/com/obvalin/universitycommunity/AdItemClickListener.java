/*
 * Handles a tap on one page of the nearby food ad banner. When the tapped ad still carries the
 * placeholder drawable URL, it only shows the ad's name in a short toast. Otherwise it collects a
 * sized image URL and a name for every ad, in list order, and opens the big picture activity
 * starting at the tapped position.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;

/** 预览大图 */
final class AdItemClickListener implements View.OnClickListener
{
    private final int position;
    final NearbyCateFragment.AdPagerAdapter adapter;
    
    AdItemClickListener(NearbyCateFragment.AdPagerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View arg0)
    {
        if ("drawable://2130904993".equals(adapter.fragment.advertises.get(position).url))
        {
            Toast.makeText(adapter.fragment.getActivity(), adapter.fragment.advertises.get(position).name,
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            ArrayList<String> list = new ArrayList<String>();
            ArrayList<String> list_des = new ArrayList<String>();
            for (NewStuCateAdvertiseObject ad : adapter.fragment.advertises)
            {
                list.add(ImageUrlUtil.getSizedImageUrl(ad.url, 3));
                list_des.add(ad.name);
            }
            Intent intent = new Intent(adapter.fragment.getActivity(), NewStuBigPicActivity.class);
            intent.putStringArrayListExtra("imgs", list);
            intent.putStringArrayListExtra("imgsDes", list_des);
            // The viewer receives all ads, not just this one, so the index points at the tapped ad
            // only because both lists follow the advertises order.
            intent.putExtra("index", position);
            adapter.fragment.startActivity(intent);
        }
    }
}
