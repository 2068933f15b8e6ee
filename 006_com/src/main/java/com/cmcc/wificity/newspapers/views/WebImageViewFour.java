/*
 * An ImageView that leaves loading, caching and display to the Universal Image Loader singleton.
 * It reads the defaultImage attribute from the same WebImageView styleable. Its setters only store
 * scale, size, filter and default-drawable values in fields.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.newspapers.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WebImageViewFour extends ImageView
{
    private float scale;
    private int width;
    private int height;
    private boolean scaleEnabled;
    private boolean filter;
    private Drawable defaultDrawable;
    private ImageLoader imageLoader;
    static int bufferSize = 20 * 1024;
    private Context context;

    public void setDefautDrawable(Drawable defautDrawable)
    {
        this.defaultDrawable = defautDrawable;
    }

    public void setFilter(boolean filter)
    {
        this.filter = filter;
    }

    public float getScale()
    {
        return scale;
    }

    public void setScale(boolean scale)
    {
        this.scaleEnabled = scale;
    }

    public int getsHeight()
    {
        return height;
    }

    public void setsHeight(int sHeight)
    {
        this.height = sHeight;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public void setsWidth(int sWidth)
    {
        this.width = sWidth;
    }

    public WebImageViewFour(Context context)
    {
        this(context, null);
    }

    public WebImageViewFour(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Reuses the WebImageView styleable, so both views accept the same defaultImage XML
        // attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
        defaultDrawable = typedArray
                .getDrawable(R.styleable.WebImageView_defaultImage);
        typedArray.recycle();
        // The library's singleton must be initialised with a configuration before displayImage is
        // called, or the library throws IllegalStateException.
        imageLoader = ImageLoader.getInstance();
        this.context = context;
    }

    /**
     * 设置显示图片
     * 
     * @param uri
     *            图片地址
     */
    public final void displayImage(String uri, DisplayImageOptions options)
    {
        // Passing null options makes the library use the default display options from its
        // configuration. Loading runs in the background, and the result is set on this view.
        imageLoader.displayImage(uri, this, options);
    }
    
}
