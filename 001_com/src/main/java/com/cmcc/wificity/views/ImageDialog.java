/*
 * Shows one image, loaded from a URL, in a full-screen dimmed dialog, with an optional button that
 * saves it as a PNG to external storage. onCreate inflates com_imgt_dialog, wires the views
 * through initContentView and starts the async load, so the views exist only after the dialog is
 * created. The back key, a touch down reaching the dialog, and the download button all close it
 * through DialogDismissAnim, which plays a TVOffAnimation on the image layout and calls dismiss
 * only when that animation ends.
 */
package com.cmcc.wificity.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 摘 要: 全屏图片浏览器
 */
public class ImageDialog extends Dialog implements
		Animation.AnimationListener, View.OnClickListener {
	private WebImageView	mWebImageView;
	private String			mUrl;
	private Context			mContext;
	private Bitmap bitmap;
	private ProgressBar mProgressBar;
	/**
	 * When false the download button is hidden; the two-argument constructor passes true.
	 */
	private boolean mNeedDownload;
	
	Button mDownLoad;

	private View mImgLayout;

	public ImageDialog(Context context, String url) {
	    this(context, url, true);
	}

	public ImageDialog(Context context, String url, boolean needDownload) {
		super(context, R.style.Theme_CustomDialog);
		mUrl = url;
		mContext = context;
		this.mNeedDownload = needDownload;
	}

	/**
	 * The dialog stays up while the animation plays; this dialog is registered as its listener,
	 * and onAnimationEnd performs the actual dismiss.
	 */
	private void DialogDismissAnim() {
	    Animation animation = new TVOffAnimation();
		animation.setAnimationListener(this);
		mImgLayout.startAnimation(animation);
	}

	private void initContentView() {
		mWebImageView = (WebImageView) findViewById(R.id.big_pic_iv);
		mImgLayout = findViewById(R.id.imgLayout);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
		mDownLoad = (Button) findViewById(R.id.pic_download);
		if(!mNeedDownload){
		    mDownLoad.setVisibility(View.GONE);
		}
		mDownLoad.setOnClickListener(this);
	}

	public void onAnimationEnd(Animation animation) {
		dismiss();
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onClick(View v) {//下载
		int id = v.getId();
	    // Saving requires external storage to report MEDIA_MOUNTED, otherwise a toast says the SD
	    // card is unavailable; in both cases the dialog then starts closing.
	    if(id==R.id.pic_download){
	    	boolean sDcardStatus = StorageUtil.getExternalStorageState().equals(
    				android.os.Environment.MEDIA_MOUNTED);
    		if (sDcardStatus) {
    			File exDir = StorageUtil.getExternalStorageDirectory();
        		if (null != exDir) {
        			File imgDir = new File(exDir, "wicity/images");
        			// mkdirs creates both wicity and images as needed; if creation fails, the
        			// later file creation throws and saveMyBitmap shows the failure toast.
        			if (!imgDir.exists()) {
        				imgDir.mkdirs();
        			}
        			// the picture shown, from the image cache that WebImageView fills
        			bitmap = ImageUtils.getInstance().getBitmap(mUrl);
        			saveMyBitmap(imgDir, bitmap);
        		}
    		}else{
    			NewToast.makeToast(getContext(), "SD不可用！", NewToast.SHOWTIME).show();
    		}
    		DialogDismissAnim();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(android.view.Gravity.CENTER);
		setContentView(R.layout.com_imgt_dialog);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// A dimAmount of 0.6 darkens what lies behind the window by 60 percent, applied through
		// FLAG_DIM_BEHIND.
		lp.dimAmount = 0.6f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		initContentView();
		// The load starts only after initContentView, which assigns mWebImageView.
		mWebImageView.setURLAsync(mUrl);
		

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogDismissAnim();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			DialogDismissAnim();
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Writes mBitmap as a PNG named by a random UUID into the directory bitName, then toasts the
	 * outcome; quality 100 has no effect because PNG is lossless. Any exception, including the
	 * NullPointerException from a null bitmap, is caught and shown as a failure toast, and the
	 * finally block closes the stream if the write stopped before close.
	 */
	public void saveMyBitmap(File bitName, Bitmap mBitmap) {  
		String uuid = UUID.randomUUID().toString();
	    FileOutputStream fOut = null;  
	    try {  
	        File f = new File(bitName, uuid + ".png");  
	        f.createNewFile();  
	        fOut = new FileOutputStream(f);  
	        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);  
	        fOut.flush();  
	        fOut.close();  
	        NewToast.makeToast(getContext(), "成功保存至wicity/images", NewToast.SHOWTIME).show();  
	    } catch (Exception e) {  
	    	NewToast.makeToast(getContext(), "保存失败！", NewToast.SHOWTIME).show();
	        e.printStackTrace();  
	    } finally {
	        if (fOut != null) {
	            try {
	                fOut.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }  
	}
}
