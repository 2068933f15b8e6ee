/*
 * Shows a list of paper entries parsed from XML, one row per XmlItem. The caller supplies the
 * items with init and feeds bitmaps into addImage as they arrive. For each row, getView shows the
 * item title and, from the item's second element, an info text. It shows the cached bitmap for
 * that item if one exists, and a progress spinner otherwise. The cache key comes from the src of
 * the item's first element, so rows and images are matched only through ImageUtil.getKeyFromSrc.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.ImageUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.xmlparser.data.XmlImage;
import com.obvirio.epaper.xmlparser.data.XmlItem;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlText;

import java.util.Hashtable;
import java.util.List;

public class OnlinePaperListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Null until init is called; getCount then reports 0, so an empty list shows before data
	 * arrives.
	 */
	private List<XmlItem> mList = null;
	/**
	 * Created lazily by addImage. Hashtable throws NullPointerException on a null key or value, so
	 * callers must pass both.
	 */
	private Hashtable<String, Bitmap> images = null;
	private Context context;
	
	public OnlinePaperListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void init(List<XmlItem> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int index) {
		return mList == null ? null : mList.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View v, ViewGroup parent) {
		// Reuses a recycled row when one is given; every field below is rewritten so stale data
		// from the old item does not remain.
		if ( v == null ) {
			v = mInflater.inflate(
					Util.getWrapperResId(context, "R.layout.obvirio_paper_category_item", 
							R.layout.obvirio_paper_category_item), 
					parent, 
					false
			);
		}
		
		if ( mList != null ) {
			XmlItem item = mList.get(index);
			
			if ( item != null ) {
				TextView tv = (TextView)(v.findViewById(Util.getWrapperResId(context, "R.id.item_text", R.id.item_text)));
				TextView tInfo = (TextView)(v.findViewById(Util.getWrapperResId(context, "R.id.item_info", R.id.item_info)));
				tv.setText(item.getTitle());
				
				List<XmlObject> ilist = item.getElements();
				
				// Rows need at least two elements: element 0 is the image (read in getKeyFromItem)
				// and element 1 is the info text.
				if ( ilist != null && !ilist.isEmpty() && ilist.size() >= 2 ) {
					XmlObject obj = ilist.get(1);
					if ( obj instanceof XmlText ) {
						tInfo.setText(((XmlText)obj).getText());
						ProgressBar progress = (ProgressBar)(v.findViewById(Util.getWrapperResId(context, "R.id.item_progress", R.id.item_progress)));
						
						Bitmap bitmap = null;
						
						// Skips the lookup while no image has been added yet, leaving bitmap null
						// so the spinner shows.
						if ( images != null && !images.isEmpty() ) {
							String key = getKeyFromItem(item);
							
							if ( key != null ) {
								bitmap = images.get(key);
							}
						}
						
						// A hit hides the spinner. A miss clears the image so a recycled row does
						// not show the previous item's picture, and shows the spinner until
						// addImage supplies one and the list is redrawn.
						if ( bitmap != null ) {
							((ImageView)(v.findViewById(Util.getWrapperResId(context, "R.id.item_image", R.id.item_image))))
								.setImageDrawable(new BitmapDrawable(bitmap));
							
							progress.setVisibility(View.GONE);
						
						} else {
							((ImageView)(v.findViewById(Util.getWrapperResId(context, "R.id.item_image", R.id.item_image))))
								.setImageDrawable(null);
							progress.setVisibility(View.VISIBLE);
						}
					} else {
						Log.w("The paper list xml format unexcepted");
					}
					
				} else {
					Log.w("The paper list xml format unexcepted");
				}
			}
		}
		
		return v;
	}
	
	/**
	 * Derives the cache key from the src of the first element when it is an XmlImage. It returns
	 * null when the item has fewer than two elements, the first is not an image, or key derivation
	 * throws.
	 */
	private String getKeyFromItem(XmlItem item) {
		String key = null;
		
		if ( item != null ) {
			List<XmlObject> ilist = item.getElements();
			
			if ( ilist != null && !ilist.isEmpty() && ilist.size() >= 2 ) {
				XmlObject obj = ilist.get(0);
				
				if ( obj instanceof XmlImage ) {
					XmlImage img = (XmlImage)obj;
					String src = img.getSrc();
					
					try {
						key = ImageUtil.getKeyFromSrc(src);
					} catch ( Exception e ) {
						e.printStackTrace();
						return null;
					}
				} else {
					Log.w("The paper list xml template is not supported");
				}
			} else {
				Log.w("The paper list xml template is not supported");
			}
		}

		return key;
	}
	
	/**
	 * Does not redraw the list by itself; rows pick up the new bitmap only on their next getView.
	 */
	public void addImage(String key, Bitmap image) {
		if ( images == null ) {
			images = new Hashtable<String, Bitmap>();
		}
		
		images.put(key, image);
	}
}
