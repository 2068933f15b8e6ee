/*
 * Grid cell view that shows a photo and a selection mark. It implements Checkable so the check
 * state drives the mark, and it keeps the two image views it finds after inflating its layout.
 */
package com.obvalin.universitycommunity.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cmcc.wificity.R;

public class PhotoGridItem extends RelativeLayout implements Checkable
{
	private boolean checked;
	
	private Context context;
	private ImageView photoImage;
    private ImageView selectIcon;

    public PhotoGridItem(Context context)
    {
        this(context, null, 0);
    }

    public PhotoGridItem(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PhotoGridItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
                
        // Passing this as the root attaches the inflated layout as this view's children, so
        // findViewById can find both images.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.uc_images_select_photos_item, this);
        photoImage = (ImageView) contentView.findViewById(R.id.photo_img_view);
        selectIcon = (ImageView) contentView.findViewById(R.id.photo_select);
        
    }

    public final void setPhoto(Bitmap bmp){
    	if (photoImage != null){
    		photoImage.setImageBitmap(bmp);
    	}
    }
    
    public boolean isChecked(){
        return checked;
    }
    
    /**
     * The mark is shown when checked and removed from layout (GONE) otherwise. Until the first
     * call, its look comes from the layout alone.
     */
    public void setChecked(boolean c)
    {
    	
        checked = c;
        System.out.println(checked);
        if (checked)
        	selectIcon.setVisibility(View.VISIBLE);
        else
        	selectIcon.setVisibility(View.GONE);
    }
    
    /**
     * Sets the background, not the image, so a bitmap from setPhoto is drawn over it.
     */
    public void setImgResID(int id) {
		if(photoImage != null)
			photoImage.setBackgroundResource(id);
	}
    
    /**
     * Flips the current state through setChecked, so the mark follows.
     */
    public void toggle(){
        setChecked(!checked);
    }
	
}
