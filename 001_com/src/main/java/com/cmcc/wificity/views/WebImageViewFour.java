/*
 * An ImageView that takes a default drawable from XML attributes and loads images by URL through
 * the Universal Image Loader singleton.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WebImageViewFour extends ImageView{
    /**
     * 20 * 1024, i.e. 20480; static, so shared by every instance.
     */
    static int sMax_SIZE = 20 * 1024;
    private ImageLoader imageLoader;
    private Drawable defaultDrawable;
    private boolean isFilter;
    private boolean isScale;
    private float scale;
    private Context mContext;
    //设置图片大小
    private int sHeight;
    private int sWidth;
    protected int vWidth;
    protected int vHeight;


    public WebImageViewFour(Context context) {
        this(context,null);
    }

    public WebImageViewFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
        // Index 0 is the first attribute of the WebImageView styleable; recycle must follow the
        // read so the array can be reused.
        defaultDrawable = a.getDrawable(0);
        a.recycle();
        // The loader must be initialised with a configuration before displayImage is called, or it
        // throws.
        imageLoader = ImageLoader.getInstance();
        mContext=context;
    }

    public float getScale() {
        return scale;
    }

    public int getsHeight() {
        return sHeight;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public boolean isScale() {
        return isScale;
    }

    public void setDefautDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public void setFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }
    /**
     * Sets the float scale value; the boolean overload below sets the separate isScale flag.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScale(boolean isScale) {
        this.isScale = isScale;
    }

    /**
     * 使用UniversalImageLoader加载图片
     * @param path 图片地址
     * @param options 显示选项
     */
    public void setURLAsync(String path,DisplayImageOptions options) {
        // Loads asynchronously and shows the result in this view, with options deciding
        // placeholders and caching.
        imageLoader.displayImage(path,this,options);
    }
    public void setsHeight(int sHeight) {
        this.sHeight = sHeight;
    }

    public void setsWidth(int sWidth) {
        this.sWidth = sWidth;
    }
}
