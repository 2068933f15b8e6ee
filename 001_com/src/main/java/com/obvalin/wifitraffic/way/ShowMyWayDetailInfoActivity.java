/*
 * Lists road-condition photos for a list of crossings that WicityApplication shares. onCreate
 * reads the crossing list and a parent screen from the application object, prepares the image
 * loader and cache prefs, then posts a queryImgUrl request for crossing index 0 while a
 * non-cancelable progress dialog is shown. MyWayRequestCallback receives the reply, and handler
 * gets message 3 when posting throws. addAdapter binds photoList and crossList to the list view.
 * The refresh button clears photoList and starts again from crossing 0, and shareMyWay loads one
 * photo's image again through MyWayShareListener.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.adapter.MyWayAdapter;
import com.obvalin.wifitraffic.way.model.MyWayCross;
import com.obvalin.wifitraffic.way.model.MyWayPhoto;
import com.obvalin.wifitraffic.way.net.ServerRequest;
import com.obvalin.wifitraffic.way.util.CacheTimePrefs;
import com.obvalin.wifitraffic.way.util.ReportUtil;
import com.obvalin.wifitraffic.way.util.StorageUtil2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowMyWayDetailInfoActivity extends Activity  implements View.OnClickListener{
	
	
	private Button backButton , refreshButton ,myWayButton ;
	
	MyWayPhoto currentPhoto ;
	List<MyWayPhoto> photoList ;//查询的照片的信息
	List<MyWayCross> crossList ; //路口信息
	private MyWayAdapter adapter ;
	
	public ListView lstMywayInfo ;
	private TextView titleView ;
	private String roadName ;
	/**
	 * Position in crossList of the crossing whose photos are requested, and getRequestData builds
	 * its request from this field.
	 */
	int index = 0;//刷新路口的索引值
	/**
	 * Passed to getRequestData on each request, and it is never changed in this class.
	 */
	int pageNum = 1 ;
	private CacheTimePrefs cacheTime ;
	
    /**
     * Parent screen taken from the application object. It may be null, so onClick checks it before
     * switching its view.
     */
    private MyWayConditionActivity conditionActivity ;
	
	//为ImageLoader提供参数
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions.Builder displayOptions;
	protected SimpleImageLoadingListener imageListener;
	
	/**
	 * 保存图片
	 * @param bitmap 要保存的图片的BITMAP
	 * @param url 图片URL
	 * @return 保存的文件路径
	 */
	
	static String saveShareImage(Bitmap bitmap ,String url){
		File file = getShareFile(url);
		if(!file.exists()){
			try {
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();
				int max = Math.max(w, h);
				if(max > 512){
					float scale = 512f / max ;
					int dw = Math.round(w * scale);
					int dh = Math.round(h * scale);
					bitmap = Bitmap.createScaledBitmap(bitmap, dw, dh, true);
				}
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//图片质量设为100 为清晰图片
				} finally {
					out.close();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
		
	}
	/**
	 * 获取分享图片的本地文件
	 * @param url
	 * @return
	 */
	
	public static File getShareFile(String url){
		String filename = url.hashCode()+"_small.jpg";
		File file = new File(StorageUtil2.getImageDir(), filename);
		if(!file.exists()){
			new File(StorageUtil2.getImageDir()).mkdirs();
		}
		System.out.println(file);
		return file;
	}

	
	/**
	 * 自己控制清理缓存,大于24小时，则清理
	 */
	public void cleanImags(){
		String str = cacheTime.getSavedTime();	
		if(str!=null&&!"".equals(str)){
			long startTime = Long.parseLong(str); //保存的时间
			long now = System.currentTimeMillis(); //现在时间 
			long c = now - startTime ;
			if(c > 24 * 60 * 60 * 1000){//清理，同时更新时间
				imageLoader.clearMemoryCache();
				imageLoader.clearDiscCache();
				cacheTime.saveTime(System.currentTimeMillis()+"");
			}
		}else{//没有保存的时间,只记录当前时间
			cacheTime.saveTime(System.currentTimeMillis()+"");
		}
		
	}
	
	
	
	/**
	 * 获取路况的照片信息
	 */
	public void getRequestData(int position){
		
		 if(progressDialog == null){
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("正在刷新路况信息,请稍后...");
				progressDialog.setCancelable(false);
				progressDialog.show();
			}else{
				showProgress();
			}
			progressDialog.setOnKeyListener(keyListener);
		cleanImags();
		// An empty crossList makes this throw IndexOutOfBoundsException before any request is
		// sent.
		ReportUtil.report(crossList.get(index).crossId);
		String infoRequestMywayPhotoStr = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\""+crossList.get(index).crossId+"\"},\"method\":\"queryImgUrl\"}";
		try{
			serverRequest = new ServerRequest();
			serverRequest.post("http://203.0.113.10:8899/interfaces/message_json.action", infoRequestMywayPhotoStr, new MyWayRequestCallback(ShowMyWayDetailInfoActivity.this));
		}catch (Exception e) {
			// Any exception while creating or posting the request becomes message 3 for the
			// handler.
			handler.sendEmptyMessage(3);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
		//初始化准备
		this.setContentView(R.layout.activity_my_way);
		Intent intent = this.getIntent();
		roadName = intent.getStringExtra("roadName");
        // Both values come from the application object, so they must already be stored there when
        // this screen starts.
        conditionActivity = WicityApplication.getAppInstance().getMyWayConditionActivity();
		crossList = WicityApplication.getAppInstance().getMyWayCrossData();
		titleView = (TextView)findViewById(R.id.title_myway);//设置标题
		titleView.setText(roadName);
		backButton = (Button)findViewById(R.id.btn_back_mywayinfo);
		backButton.setOnClickListener(this);
		myWayButton = (Button)findViewById(R.id.btn_myway_mywayinfo);
		myWayButton.setOnClickListener(this);
		refreshButton = (Button)findViewById(R.id.refresh_mywayinfo);
		refreshButton.setOnClickListener(this);
		lstMywayInfo = (ListView)findViewById(R.id.lst_myway_info);//即将显示的查询信息
		
		//初始化 ImageLoader
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc();
		if(!imageLoader.isInited()){
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		}
		imageListener = new MyWayImageListener(this);
		cacheTime = new CacheTimePrefs(this);

		//初始化photolist
		photoList = new ArrayList<MyWayPhoto>();
		//默认获取当前路口的路况信息
		index = 0;
		// The first request is sent as soon as the screen is built, which is why photoList is
		// created just above.
		getRequestData(pageNum);
		
	}


	/**
	 * One adapter is reused and bound again to the same lists on each call. setAdapter together
	 * with notifyDataSetChanged makes the list redraw with any photos added since the last call.
	 */
	public void addAdapter() {
		if(adapter == null){
			adapter = new MyWayAdapter();
		}
		adapter.setData(this, photoList ,crossList) ;
		lstMywayInfo.setAdapter(adapter);
		adapter.notifyDataSetChanged();	
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == backButton.getId()){
			finish();
		}else if(v.getId() == myWayButton.getId()){
			// Closes this screen and, when the parent screen is known, asks it to show view 3 and
			// switch its fragment to 1.
			finish();
			if(conditionActivity!=null){
				conditionActivity.setWhichView(3);
				conditionActivity.myWayFragmentChange(1);
			}
			
		}else if(v.getId() == refreshButton.getId()){
			// 清空photoList，从第一个路口重新请求数据
			photoList.clear();
			index = 0 ;
			getRequestData(pageNum);
		}
	}
	/**
	 * position indexes photoList. The photo's URL is loaded again into imageView, and the result
	 * goes to MyWayShareListener.
	 */
	public void shareMyWay(final int position,ImageView imageView){
		imageLoader.displayImage(photoList.get(position).imageUrl, imageView, displayOptions.build(), new MyWayShareListener(this));
	}


	
	@SuppressLint("HandlerLeak")
	Handler handler = new MyWayHandler(this);



	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before teardown so that no shown dialog stays attached
		// to a finished activity.
		hideProgress();
		super.onDestroy();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Attached to the progress dialog on every request, so key presses while it is shown go to
	 * MyWayKeyListener.
	 */
	private DialogInterface.OnKeyListener keyListener = new MyWayKeyListener(this);
	private ProgressDialog progressDialog ;
	private ServerRequest serverRequest;
	/**
	 * show and hide both check the dialog's current state, so repeated calls do nothing extra and
	 * a null dialog is ignored.
	 */
	public void showProgress(){
		if(progressDialog != null&&!progressDialog.isShowing()){
			progressDialog.show();
		}
	}

	public void hideProgress(){
		if(progressDialog != null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
}
