/*
 * Shows one image full screen from a path. onCreateView inflates a layout holding two widgets,
 * picks one by file extension and hides the other. A gif is decoded from a file in an
 * external-storage folder into the GifView. Any other image is requested through Universal Image
 * Loader, and ImageLoadListener receives the result. Each branch attaches its own click and
 * long-click listeners, and every listener is given this fragment.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ant.liao.GifView;
import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class GifPreviewFragment
	extends Fragment
{
  /**
   * Caching options used only by the non-gif branch, which keeps loaded images in memory and on
   * disk.
   */
  public DisplayImageOptions displayOptions;
  String imagePath;
  private GifView gifView;
  public ImageView imageView;
  Context context;
  
  /**
   * The path is also kept in the arguments, so a fragment recreated by the system still has it; the
   * context is kept only in a field, and such a fragment takes the activity it is attached to.
   */
  public static GifPreviewFragment newInstance(Context paramContext,String paramString)
  {
    GifPreviewFragment localGifPreviewFragment = new GifPreviewFragment();
    localGifPreviewFragment.imagePath = paramString;
    localGifPreviewFragment.context =paramContext;
    Bundle localBundle = new Bundle();
    localBundle.putString("imagePath", paramString);
    localGifPreviewFragment.setArguments(localBundle);
    return localGifPreviewFragment;
  }

  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Both widgets come from this one layout, and the extension test below makes only one of them
    // visible.
    View rootView = paramLayoutInflater.inflate(R.layout.uc_new_stu_big_pic_detail, null);
    this.gifView = ((GifView)rootView.findViewById(R.id.gif_big_pic_detail));
    this.gifView.setGifImageType(GifView.GifImageType.WAIT_FINISH);
    this.imageView = ((ImageView)rootView.findViewById(R.id.img_uc_new_stu_big_pic_detail));
    this.displayOptions = new DisplayImageOptions.Builder()
    .cacheInMemory()
    .cacheOnDisc()
    .build();
    
    // gifs are read from the local cache file named after the url's hash
    File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wxcitycqc_bbs");
    // A fragment recreated by the system has empty fields, so the path is read back from the
    // arguments and the context falls back to the host activity.
    if (this.imagePath == null && getArguments() != null)
    {
      this.imagePath = getArguments().getString("imagePath");
    }
    if (this.context == null)
    {
      this.context = getActivity();
    }
    String path = this.imagePath;
    // The extension includes the dot, so "a/pic.gif" gives ".gif". The match is case-sensitive, so
    // ".GIF" goes to the image-loader branch.
    String extension = path.substring(path.lastIndexOf("."));
    // String.hashCode can be negative, which gives names such as "-12345.gif" in the cache folder.
    String cachePath = cacheDir.getAbsolutePath() + "/" + String.valueOf(this.imagePath.hashCode()) + extension;
    
    if (".gif".equals(extension))
    {
      this.gifView.setVisibility(View.VISIBLE);
      this.imageView.setVisibility(View.GONE);
      
      FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(cachePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
      this.gifView.setGifImage(inputStream);
      rootView.setOnClickListener(new CloseImageClickListener(this));
      this.gifView.setOnClickListener(new ImageBackClickListener(this));
      this.gifView.setOnLongClickListener(new ImageSaveLongClickListener(this));
    }
    else
    {
      this.imageView.setVisibility(View.VISIBLE);
      this.gifView.setVisibility(View.GONE);
      
      // loadImage only fetches the image; putting the bitmap on screen is left to
      // ImageLoadListener.
      ImageLoader.getInstance().loadImage(this.imagePath, this.displayOptions, new ImageLoadListener(this));
      this.imageView.setOnClickListener(new ImageClickListener(this));
      this.imageView.setOnLongClickListener(new GuardedImageSaveLongClickListener(this));
    }
    
    return rootView;
  }
}
