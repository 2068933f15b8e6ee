/*
 * Caches one goods row's views so that GoodsListAdapter.getView can rebind a reused row without
 * looking each view up again.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.view.WebImageView;

final class GoodsViewHolder
{

	WebImageView 	image;
	TextView                 title;
    TextView                 price;
    TextView                 originalPrice;
    LinearLayout             container;

    final GoodsListAdapter adapter;


    GoodsViewHolder(GoodsListAdapter goodslistadapter)
    {
        super();
        adapter = goodslistadapter;
    }
}
