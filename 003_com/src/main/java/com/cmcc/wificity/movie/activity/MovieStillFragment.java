/*
 * One page of the still viewer. It inflates yf_item_movie_detail and has the universal image
 * loader show imageUrl in that page's ivBg ImageView, using the displayOptions of the owning
 * MovieStillDetailActivity.
 */
package com.cmcc.wificity.movie.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.support.v4.app.Fragment;

final class MovieStillFragment extends Fragment {
    final MovieStillDetailActivity activity;
    private String imageUrl;

    /**
     * The image address and host activity come in through the constructor and are held only in
     * these fields.
     */
    public MovieStillFragment(MovieStillDetailActivity activity, String url) {
    	super();
        imageUrl = url;
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied at inflation. The pager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.yf_item_movie_detail, null);
        ImageLoader.getInstance().displayImage(imageUrl, (ImageView)view.findViewById(R.id.ivBg), activity.displayOptions);
        return view;
    }
}
