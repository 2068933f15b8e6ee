/*
 * Manual test screen for the share flow. It launches the share action with placeholder title,
 * content and image extras. It also writes a bundled drawable as a PNG into the cache directory
 * the first time and passes that file's path. It listens for
 * IntegrateShareActivity.ACTION_SHARE_CALL_BACK with ShareResultReceiver until it is destroyed.
 */
package com.cmcc.wificity.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.mob.tools.utils.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 *测试分享功能
 *调用方式 Intent intent = new Intent("android.intent.action.cqcshare");
 * */
public class TestShareActivity extends Activity {

	BroadcastReceiver resultReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TextView testTv = new TextView(this);
		testTv.setText("测试分享");
		testTv.setBackgroundColor(Color.WHITE);
		setContentView(testTv);
		
		Intent it = new Intent("android.intent.action.cqcshare");
        it.putExtra("share_title","share_title");//标题
        it.putExtra("share_content","share_content");//内容
        it.putExtra("share_imgurl","share_imgurl");//图片
        
        String imagePath = null;
        try {
            // If getCachePath throws, imagePath stays null and the share intent gets a null image
            // path.
            imagePath = R.getCachePath(this, null);
            imagePath += "/test11.png";
            
            File file = new File(imagePath);
            // The PNG is written only when absent, so later runs reuse the cached file.
            if(!file.exists()) {//文件不存在
                file.createNewFile();
                //拿一个测试图保存到缓存目录
                Bitmap bitmap =  android.graphics.BitmapFactory.decodeResource(getResources(), com.cmcc.wificity.R.drawable.pic);
                
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        
        it.putExtra("share_imagepath",imagePath);//本地图片路径
        it.putExtra("share_url","http://www.baidu.com");//分享内容的链接地址
        startActivity(it);
        
        IntentFilter filter = new IntentFilter(IntegrateShareActivity.ACTION_SHARE_CALL_BACK);
        resultReceiver = new ShareResultReceiver(this);
        registerReceiver(resultReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Pairs with the registration in onCreate; dropping either side leaks or fails the
	    // receiver.
	    unregisterReceiver(resultReceiver);
	}
}
