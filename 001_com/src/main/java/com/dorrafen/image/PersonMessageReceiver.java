/*
 * Image task that holds a URL and the target ImageView. BankCardAdapter passes itself as listener
 * and reads imageView back in onImageDownloaded.
 */
package com.dorrafen.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 描述：异步获取图片的任务
 */ 
public final class PersonMessageReceiver extends PersonDeleteDialogListener
{
	public ImageView imageView;

	public PersonMessageReceiver(PersonLoadListener listener, Context context, String url, ImageView imageView)
	{
		super(listener, context);
		this.url = url;
		this.imageView = imageView;
	}
}
