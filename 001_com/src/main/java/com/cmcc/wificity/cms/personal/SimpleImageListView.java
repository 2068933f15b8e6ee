/*
 * Inflates a layout holding a title bar and a web image view, shows a default drawable in the
 * image view, and fits and centres that bitmap once, in the constructor, with an image matrix
 * worked out from the display size. The matrix is built in two steps, an optional shrink and then
 * a translation, and is then handed to the image view. getScale reads the horizontal scale back
 * out of the same matrix. The constructor casts its context to Activity to read display metrics,
 * so it must be created with an Activity context.
 */
package com.cmcc.wificity.cms.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.plus.core.views.WebImageView;

public class SimpleImageListView extends LinearLayout{

    private Context context;
    private TitleView titleView;
    private WebImageView imageView;
    private String title;
    
    Bitmap bitmap;
    /**
     * Smaller of the screen-to-bitmap width and height ratios, so that the scaled bitmap fits both
     * dimensions.
     */
    float fitScale;
    /**
     * Matrix applied to the image view: a scale (only when shrinking) followed by a centring
     * translation.
     */
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    DisplayMetrics displayMetrics;
    int state = 0;  
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    float minScale = 1f;
    
    public SimpleImageListView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        
        LayoutInflater.from(context).inflate(R.layout.simple_img_main, this);
        imageView = (WebImageView) findViewById(R.id.switcher);
        // The size of this decoded bitmap drives all of the fitting math below.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.predetermine_image_default_454_225);
        imageView.setImageBitmap(bitmap);
        
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTilte(title);
        
        displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        float widthScale = displayMetrics.widthPixels / (float) bitmap.getWidth();
        float heightScale = displayMetrics.heightPixels / (float) bitmap.getHeight();
        // Example: a 1000x500 bitmap on a 720x1280 screen gives widthScale 0.72 and heightScale
        // 2.56, so fitScale is 0.72.
        fitScale = Math.min(widthScale, heightScale);
        
        //根据不同分辨率，先对图片做一次缩放处理
        if(fitScale < 1){
            imageMatrix.setScale(fitScale, fitScale);
        }
        //移动到垂直、中间
        Matrix m = new Matrix();
        m.set(imageMatrix);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps the bitmap bounds through a copy of the matrix to get the on-screen rectangle; in
        // the example above, 1000x500 becomes 720x360.
        m.mapRect(rect);
        float rectHeight = rect.height();
        float rectWidth = rect.width();
        
        float deltaX = 0, deltaY = 0;
        // The vertical fit is measured against the display height minus 90 pixels, not the full
        // height.
        int screenHeight = displayMetrics.heightPixels - 90;
        // A shorter image is centred vertically: with a height of 360 and 1280-90=1190 pixels
        // available, deltaY=(1190-360)/2-0=415. Otherwise the top or bottom edge is snapped.
        if(rectHeight < screenHeight){
            deltaY = (screenHeight - rectHeight)/2 - rect.top;
        } else if(rect.top > 0){
            deltaY = -rect.top;
        } else if(rect.bottom < screenHeight){
            deltaY = imageView.getHeight() - rect.bottom;
        }
        
        int screenWidth = displayMetrics.widthPixels;
        // Same rule horizontally. In the example, the width 720 is not less than 720, left is 0
        // and right is 720, so deltaX stays 0.
        if(rectWidth < screenWidth){
            deltaX = (screenWidth - rectWidth)/2 - rect.left;
        } else if(rect.left > 0){
            deltaX = -rect.left;
        } else if(rect.right < screenWidth){
            deltaX = screenWidth - rect.right;
        }
        // postTranslate applies after the scale, so the deltas are in screen pixels.
        imageMatrix.postTranslate(deltaX, deltaY);
        
        imageView.setImageMatrix(imageMatrix);
    }
    
    /**
     * 获得图片当前的缩放级别
     */
    protected float getScale(){
        Matrix m = imageMatrix;
        float[] values = new float[9];
        m.getValues(values);
        // Only MSCALE_X is read because the scale is uniform. It equals fitScale after a shrink
        // and 1 otherwise, and the translation does not change it.
        return values[Matrix.MSCALE_X];
    }
}
