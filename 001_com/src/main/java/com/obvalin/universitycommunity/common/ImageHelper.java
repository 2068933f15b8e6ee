/*
 * Loads remote images into views through Universal Image Loader and sends taps to user pages. Both
 * public loaders first run setupImageView. It adds a UserCenterClickListener, draws a default
 * background inside a white border at a fixed square size, and on the first call sets up the
 * shared ImageLoader. loadBackground then fetches the bitmap and passes it to ImageLoadListener,
 * while displayImage draws it into the ImageView through ContextBitmapDisplayer. The loader, its
 * configuration and the options builder are static and shared by all calls.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.OthersDataActivity;
import com.obvalin.universitycommunity.UserCenterActivity;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片处理辅助类
 */
public final class ImageHelper 
{
    private static ImageLoader imageLoader = ImageLoader.getInstance();
    
    private static ImageLoaderConfiguration loaderConfig = null;
    private static DisplayImageOptions.Builder optionsBuilder = null;

    
    private static void setupImageView(Context context, View imageView)
    {
        // 1、添加点击监听
        imageView.setOnClickListener(new UserCenterClickListener(context));
        
        // 2、设置默认背景
        setLayeredBackground(context, imageView,context.getResources().getDrawable(R.drawable.community_headbg));
        
        // 3、初始化图片加载器
        if (loaderConfig == null)
        {
            // loaderConfig doubles as a first-call flag: the loader is set up once, and
            // optionsBuilder is created only here, so loadBackground relies on setupImageView
            // having run first.
            loaderConfig = ImageLoaderConfiguration.createDefault(context);
            imageLoader.init(loaderConfig);
            optionsBuilder = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc();    
        }
        
    }
    
    /**
     * 用加载完成的Bitmap设置View的背景
     * @param context Context
     * @param view View
     * @param bitmap Bitmap
     */
    static void setBitmapBackground(Context context, View view, Bitmap bitmap)
    {
        // A null bitmap leaves in place the default background set by setupImageView.
        if (bitmap != null)
        {
            setLayeredBackground(context, view, new BitmapDrawable(bitmap));
        }
    }
    
    private static void setLayeredBackground(Context context, View view, Drawable backgroundRes)
    {
    	if(backgroundRes != null)
    	{
	        Drawable[] layers = new Drawable[2];
	        // 白色边框Layer
	        layers[0] = new ColorDrawable(Color.WHITE);
	        // 背景图片层
	        layers[1] = backgroundRes;
	        // 图层容器
	        LayerDrawable layerDrawable = new LayerDrawable(layers);
	        
	        // 图标大小取 px51
	        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
	        // The view is forced to a px51 square in both dimensions, with new layout params made
	        // when the view has none yet.
	        int imageSize = (int) context.getResources().getDimension(R.dimen.px51);
	        if (layoutParams == null)
	        {
	            layoutParams = new ViewGroup.LayoutParams(imageSize, imageSize);
	        }
	        layoutParams.width = imageSize;
	        layoutParams.height = imageSize;
	        view.setLayoutParams(layoutParams);
	               
	        // 白色边框大小取 px3
	        int borderSize = (int) context.getResources().getDimension(R.dimen.px3);   
	        // Only the image layer is inset, by px3 on every side, so the white layer beneath
	        // shows as a border; for example, a 51-pixel size with a 3-pixel inset leaves the
	        // image 45 by 45.
	        layerDrawable.setLayerInset(1, borderSize, borderSize, borderSize, borderSize);
	        // 设置为该View的背景
	        view.setBackgroundDrawable(layerDrawable);
    	}
    }
    
    /**
     * 加载View的背景图片
     * @param context Context
     * @param view View
     * @param url String
     */
    public static void loadBackground(Context context, View view, String url)
    {
        setupImageView(context, view);
        
        // build() runs on the shared builder for every load, so each request gets its own options
        // object.
        imageLoader.loadImage(url, optionsBuilder.build(), new ImageLoadListener(context, view));
    }
    
    /**
     * 显示ImageView的内容图片
     * @param context Context
     * @param imageView ImageView
     * @param url String
     */
    public static void displayImage(Context context, ImageView imageView, String url)
    {
        setupImageView(context, imageView);
        // 设置加载类型
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .displayer(new ContextBitmapDisplayer(context)).build();
        imageLoader.displayImage(url, imageView, options);
    }
    
    /**
     * 显示图片并设置点击监听
     * @param context Context
     * @param imageView ImageView
     * @param url String
     * @param linkUrl String
     */
    public static void displayLinkedImage(Context context, ImageView imageView, String url, String linkUrl)
    {
        displayImage(context, imageView, url);
        // 图片的点击监听
        imageView.setOnClickListener(new ContextTextClickListener(context, linkUrl));
    }
    
    /**
     * 打开用户中心
     * @param context Context 上下文
     * @param userId String 用户ID
     */
    public static void openUserCenter(Context context, String userId)
    {
        UserInfoObject userInfo = UserInfoManager.getUserInfo(context);
        // The own user center opens only for a non-empty id equal to the cached logged-in user's
        // id. An empty id, no cached user, or a different id opens OthersDataActivity with the id
        // in the userId extra.
        if (!TextUtils.isEmpty(userId) && userInfo != null && userId.equals(userInfo.userId))
        {
            // 跳到个人中心
            Intent intent = new Intent(context, UserCenterActivity.class);
            context.startActivity(intent);
        }
        else
        {
            // 跳到他人中心
            Intent intent = new Intent(context, OthersDataActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
}
