/*
 * Shares text, with an optional image, through the system share chooser. shareBitmap first writes
 * the bitmap as a JPEG file in external storage, scaled so its longer side is at most 512 pixels,
 * then sends an ACTION_SEND intent with the file attached. shareText sends the intent with no
 * attachment. The file name depends only on the URL's hash, so a URL maps to a fixed path and an
 * existing file is reused as it is. shareBitmap and shareText are synchronized on the instance,
 * which holds the Context used to start the chooser.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享相关辅助类
 */
public final class ShareHelper 
{
    private Context context;
    
    /**
     * 构造函数
     * @param context Context
     */
    public ShareHelper(Context context)
    {
        this.context = context;
    }
    
    /**
     * 获取本地的网络缓存文件
     * @param imageUrl 图片网络路径
     * @return File 图片对应的本地缓存文件
     */ 
    public static File getImageCacheFile(String imageUrl)
    {
        // 本地文件名
        String fileName = String.valueOf(imageUrl.hashCode()) + "_small.jpg";
        // 完整的文件路径
        String localFilePath = Environment.getExternalStorageDirectory().getPath() + "/wificity/images/";
        // The directory is not created here. A null URL throws from hashCode. String.hashCode can
        // be negative, giving names like -12345_small.jpg, and URLs with equal hashes share one
        // file.
        return new File(localFilePath, fileName);        
    }
    
    /**
     * 分享文字和网络图片 系统调用 图片要求保存在本地路径
     * @param text 标题
     * @param localImageUrl 本地图片路径 发送到系统分享框架
     * @see 分享之前最好保存到本地
     */
    private synchronized void shareContent(String text, String localImageUrl)
    {
        this.startShareIntent(text, localImageUrl);
    }

    /**
     * 分享图片和文字 调系统
     * @param text 需要分享的文本
     * @param localImageUrl 本地图片路径
     * @see 分享之前最好保存到本地
     */
    private synchronized void startShareIntent(String text, String localImageUrl)
    {
        // A null text shares nothing, even when an image path is given.
        if (text != null)
        {
            // 文本内容
            String messageText = new StringBuffer().append("我正在#重庆城-青蒿校园#跟朋友互动，分享一下：")
                .append(text).append("。我也去下载： http://wap.example/").toString();
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // 判断图片是否存在
            if (!TextUtils.isEmpty(localImageUrl))
            {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localImageUrl)));
            }
            // 添加文本
            intent.putExtra(Intent.EXTRA_TEXT, messageText);
            // 建议Title
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.uc_share_to)));
        }
    }
    
    
    /**
     * 保存Bitmap至本地缓存
     * @param imageUrl 图片网络URL
     * @param imageBitmap 图片Bitmap
     * @return String
     */
    private static String saveBitmapToCache(Bitmap imageBitmap, String imageUrl)
    {
        File cacheFile = ShareHelper.getImageCacheFile(imageUrl);
        // 如果文件不存在，就创建新文件
        if (!cacheFile.exists())
        {
            FileOutputStream output;
            try
            {
                int width = imageBitmap.getWidth();
                int height = imageBitmap.getHeight();
                int sourceSize = Math.max(width, height);
                
                // 超过512,以512为准，进行缩放
                final int targetSize = 512;
                // Example: a 1024×768 bitmap gets percent 0.5 and is saved at 512×384, while a
                // 400×300 bitmap is written at its own size.
                if (sourceSize > targetSize)
                {
                    float percent = (float) targetSize / sourceSize;
                    // 获取缩放后的高、宽
                    width = Math.round(width * percent);
                    height = Math.round(height * percent);
                    // 生成大小合适的图片
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, true);
                }
                output = new FileOutputStream(cacheFile);
                try
                {
                    // 保存为JPEG格式
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                }
                finally
                {
                    // Closed in finally so the stream is released even when compress throws.
                    output.close();
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                // A null path makes shareContent send text alone, because an empty path skips the
                // attachment.
                return null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return null;
            }     
        }
       
        // Also reached when the file already existed; the passed bitmap is then ignored and the
        // earlier file is shared.
        return cacheFile.getAbsolutePath();
    }
    
    /**
     * 分享图片
     * @param text 要分享的文字
     * @param imageUrl 要分享的图片URL
     * @param imageBitmap 要分享的图片 图片Bitmap
     */
    public final synchronized void shareBitmap(String text, String imageUrl, Bitmap imageBitmap)
    {   
        if (imageBitmap != null)
        {
            // 获取本地文件URL
            String localPath = saveBitmapToCache(imageBitmap, imageUrl);
            shareContent(text, localPath);
        }
        else
        {
            // With no bitmap, nothing is shared and a file-not-found toast is shown.
            Toast.makeText(context, R.string.uc_file_not_exist, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 分享文本
     * @param text 要分享的文字
     */
    public final synchronized void shareText(String text)
    {
       this.startShareIntent(text,null);
    }
}
