/*
 * Binds image entries to cells that show the image from a local file and, when the entry's status
 * flag is true, a selected marker and a mask; cells are recycled via a holder on the view tag.
 */
package com.cmcc.wificity.area10088.soft.bbs.album;


import com.cmcc.wificity.area10088.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.area10088.soft.bbs.widget.WebImageView;

import java.util.List;

final class ImageListAdapter extends ArrayAdapter<ImageBean> {
	private LayoutInflater inflater;
	final ImageActivity activity;

	public ImageListAdapter(ImageActivity act, Context context, List<ImageBean> listItem) {
		// Resource 0 is fine here since getView inflates its own layout.
		super(context, 0, listItem);
		this.activity = act;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ImageBean item = getItem(position);

		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.activity_bbs_image_choose_item,
					null);
			holder.image = (WebImageView) view
					.findViewById(R.id.activity_bbs_image_choose_item_iv);
			holder.selectedView = (ImageView) view
					.findViewById(R.id.activity_bbs_image_choose_item_selectedview);
			holder.maskView = (ImageView) view
					.findViewById(R.id.activity_bbs_image_choose_item_maskview);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		holder.image.loadImage("file://" + item.getUrl(), false);
		// Both branches set visibility because a recycled cell still shows the previous entry's
		// overlays.
		if (item.isStatus()) {
			holder.selectedView.setVisibility(View.VISIBLE);
			holder.maskView.setVisibility(View.VISIBLE);
		} else {
			holder.selectedView.setVisibility(View.INVISIBLE);
			holder.maskView.setVisibility(View.INVISIBLE);
		}
		return view;
	}

}
