/*
 * Opens the full-screen gallery from a banner page of NewStuNearbyCateFragment. On a click it
 * gathers the url and name of every category advert in list order, converting each url through
 * ImageUrlUtil with argument 3. It then starts NewStuBigPicActivity with both lists and the
 * clicked position as the start index. Clicking the one fixed placeholder url only shows a toast.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * Index of this banner in fragment.categories, also used as the gallery start index.
     */
    private final int position;
    final NewStuNearbyCateFragment.BannerPagerAdapter holder;

    ImagePreviewClickListener(NewStuNearbyCateFragment.BannerPagerAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The placeholder banner only shows its name instead of opening the gallery
        if ("drawable://2130905035".equals(this.holder.fragment.categories.get(this.position).url)) {
            Toast.makeText(this.holder.fragment.getActivity(), this.holder.fragment.categories.get(this.position).name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The two lists stay parallel: entry i of imgsDes names entry i of imgs, and position
        // therefore points at the clicked banner in both.
        ArrayList<String> imageUrls = new ArrayList<String>();
        ArrayList<String> imageNames = new ArrayList<String>();
        Iterator iterator = this.holder.fragment.categories.iterator();
        while (iterator.hasNext()) {
            NewStuCateAdvertiseObject advertise = (NewStuCateAdvertiseObject) iterator.next();
            imageUrls.add(ImageUrlUtil.getImageUrl(advertise.url, 3));
            imageNames.add(advertise.name);
        }
        Intent intent = new Intent(this.holder.fragment.getActivity(), NewStuBigPicActivity.class);
        intent.putStringArrayListExtra("imgs", imageUrls);
        intent.putStringArrayListExtra("imgsDes", imageNames);
        intent.putExtra("index", this.position);
        this.holder.fragment.startActivity(intent);
    }
}
