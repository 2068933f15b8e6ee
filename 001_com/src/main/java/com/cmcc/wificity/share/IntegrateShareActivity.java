/*
 * Presents a row of share buttons for content passed in by the caller, and hands the chosen target
 * to ShareSDK or, for "more", to the system share chooser. onCreate copies five intent extras into
 * fields, wires every button to onClick and writes the launcher icon into the external cache.
 * shareToPlatform attaches that cached icon when the caller gave no image. onClick maps each
 * button id to a platform name, and shareToPlatform turns the fields into ShareParams and attaches
 * an IntegrateShareListener to the platform before sharing. sendShareResultBroadcast announces a
 * result code under ACTION_SHARE_CALL_BACK.
 */
package com.cmcc.wificity.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IntegrateShareActivity extends Activity implements View.OnClickListener{
    private String shareTitle;            //分享标题
    private String shareContent;        //分享内容
    private String shareImageUrl;        //分享图片地址
    private String shareImagePath;        //分享图片本地路径
    private String shareUrl;            //分享url地址
    
    /**
     * Result codes 1 to 3 stand for success, failure and cancel; the _MSG set below repeats the
     * same three values.
     */
    public static final int SHARE_SUCCESS = 0x01;
    public static final int SHARE_FAILED = 0x02;
    public static final int SHARE_CANCEL = 0x03;
    
    public static final int SHARE_SUCCESS_MSG = 0x01;
    public static final int SHARE_FAILED_MSG = 0x02;
    public static final int SHARE_CANCEL_MSG = 0x03;
    
	/**
	 * sendShareResultBroadcast sends its broadcast with this action and puts the int result under
	 * this extra key, so receivers must filter on the action and read the int from the key.
	 */
	public static final String ACTION_SHARE_CALL_BACK = "ACTION_SHARE_CALL_BACK";
	public static final String FLAG_SHARE_CALL_BACK = "FLAG_SHARE_CALL_BACK";
    
	Handler shareHandler = new ShareResultHandler(this);
	
	
    private View messButton;		//短信
    private View sinaButton;		//新浪微博
    private View qqButton;			//qq
    private View pyqButton;		//朋友圈
    private View wechatButton;		//微信
    private View moreButton;		//更多
    
    /**
     * 缓存图标到本地
     */
    private void saveShareIcon() {
    	// Encodes the launcher drawable as PNG at quality 100 and writes it under a fixed name in
    	// the external cache. shareToPlatform rebuilds the same path on its own, so the two file
    	// names must stay identical. Write errors are printed and swallowed, so onCreate carries
    	// on either way.
    	File file = new File(getApplicationContext().getExternalCacheDir().getAbsolutePath(), "ic_launcher_wicity.png");
    	Resources res = getResources();
    	Bitmap bmp = ((BitmapDrawable) res.getDrawable(R.drawable.ic_launcher_wicity)).getBitmap();
    	
    	
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bitmapByte);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    
    /**
     * 分享到各平台
     * @param platformName 平台名称
     */
    private void shareToPlatform(String platformName)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        
        // Each field is copied only when non-empty, so unset values leave the ShareSDK defaults
        // untouched.
        if(shareTitle!=null && !StringUtil.isNullOrEmpty(shareTitle))
        {
            sp.setTitle(shareTitle);
        }
        
        if(shareContent!=null && !StringUtil.isNullOrEmpty(shareContent))
        {
            sp.setText(shareContent);
        }
        
        if(shareUrl!= null && !StringUtil.isNullOrEmpty(shareUrl))
        {
            // Example: WechatMoments with a url and no image gets setUrl, has its title replaced
            // by the content text, gets the cached icon as image and gets SHARE_WEBPAGE. QQ or
            // ShortMessage with the same input get setTitleUrl instead and no share type.
            if(platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME))//微信和微信朋友圈兼容性处理
            {
                sp.setUrl(shareUrl);
                if(platformName.equals(WechatMoments.NAME))	//微信朋友圈以分享内容作为title
                {
                	sp.setTitle(shareContent);
                }
            }else
            {
                sp.setTitleUrl(shareUrl);
            }
            
            // Falls back to the icon written by saveShareIcon only when both image sources are
            // empty. Otherwise it passes whichever of the url and the path are set, possibly both.
            if(StringUtil.isNullOrEmpty(shareImagePath) && StringUtil.isNullOrEmpty(shareImageUrl))
            {
                File iconFile = new File(getApplicationContext().getExternalCacheDir().getAbsolutePath(),
                        "ic_launcher_wicity.png");
                sp.setImagePath(iconFile.getAbsolutePath());
            }else
            {
                if(shareImageUrl!= null && !StringUtil.isNullOrEmpty(shareImageUrl)){
                    sp.setImageUrl(shareImageUrl);//网络图片
                }
                if(shareImagePath!=null){
                    sp.setImagePath(shareImagePath);
                }
            }
            
            if(platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME) || platformName.equals(SinaWeibo.NAME)){
                sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享的类型，这里是网页
            }
        }else //url不存在
        {
            //只分享文字需要设置分享类型
            if(platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME) || platformName.equals(SinaWeibo.NAME)){
                sp.setShareType(Platform.SHARE_TEXT);
            }
        }
        
        // The listener is set before share() is called so the outcome of this share is reported to
        // it. Platform buttons leave this activity open, unlike the "more" path.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new IntegrateShareListener(this));
        platform.share(sp);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        //短信
            case R.id.btn_mess:
                shareToPlatform(ShortMessage.NAME);
                break;
        //新浪微博
            case R.id.btn_sina:
                shareToPlatform(SinaWeibo.NAME);
                break;
        //qq
            case R.id.btn_qq:
                shareToPlatform(QQ.NAME);
                break;
        //朋友圈
            case R.id.btn_pyq:
                shareToPlatform(WechatMoments.NAME);
                break;
        //微信
            case R.id.btn_wechat:
                shareToPlatform(Wechat.NAME);
                break;
        //更多
            case R.id.btn_more:
                Intent intent = new Intent(Intent.ACTION_SEND);
                if (shareImagePath != null) {// 有图片时设置

                    try {
                        intent.setType("image/*");
                        Uri uri = Uri.fromFile(new File(shareImagePath));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                       
                    } catch (Exception e) {
                    	 intent.setType("text/plain");
                    	e.printStackTrace();
                    }
                } else {// 没有图片时设置
                    intent.setType("text/plain");
                }

                if (shareTitle != null) {// 分享标题
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                }

                if (shareContent != null) {// 分享内容
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    
                }
                
                // The activity finishes right after launching the chooser, so no result from the
                // chosen app is tracked here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                startActivity(Intent.createChooser(intent, "分享到"));
                finish();
                break;
            default:
                break;
        }		
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integrate_share);
        // finish() does not return. When extras are missing, the views are still bound and the
        // icon is still saved, with every share field left null.
        Bundle bundle = getIntent().getExtras();
        if(bundle == null)
        {
            Toast.makeText(this, "分享参数不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }else
        {
            shareTitle = bundle.getString("share_title");
            shareContent = bundle.getString("share_content");
            shareImageUrl = bundle.getString("share_imgurl");
            shareImagePath = bundle.getString("share_imagepath");
            shareUrl = bundle.getString("share_url");
        }
        
        messButton = findViewById(R.id.btn_mess);
        sinaButton = findViewById(R.id.btn_sina);
        qqButton = findViewById(R.id.btn_qq);
        pyqButton = findViewById(R.id.btn_pyq);
        wechatButton = findViewById(R.id.btn_wechat);
        moreButton = findViewById(R.id.btn_more);
        
        messButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        pyqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        
        // Runs on every creation, so the cached icon exists before any button can reach
        // shareToPlatform.
        saveShareIcon();
    }
    
	public void sendShareResultBroadcast(int result) {
		Intent intent = new Intent(ACTION_SHARE_CALL_BACK);
		intent.putExtra(FLAG_SHARE_CALL_BACK, result);
		sendBroadcast(intent);
	}
}
