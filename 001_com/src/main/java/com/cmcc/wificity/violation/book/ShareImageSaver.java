/*
 * Worker thread started by ShareImageHandler on message 1: it decodes the raw share icon with
 * BitmapFactory and writes it as a PNG to violation_share_icon_main.png under shareImageDir, the
 * file shareApp attaches.
 */
package com.cmcc.wificity.violation.book;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cmcc.wificity.R;

import java.io.File;
import java.io.FileOutputStream;

final class ShareImageSaver extends Thread {
    ShareImageSaver(ShareImageHandler shareImageHandler) {
        host = shareImageHandler;
    }

    @Override
    public final void run() {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(host.host.l(), R.raw.violation_share_icon_main);
        String path = new StringBuilder(String.valueOf(host.host.shareImageDir)).append("violation_share_icon_main.png").toString();
        if(!TextUtils.isEmpty(path)){
            try {
                File file = new File(path);
                FileOutputStream outStream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 has no effect; any exception while
                // writing is swallowed, so the caller gets no signal of failure.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();
            } catch (Exception e){
                // saving the share icon is best-effort
            }

        }
    }

    final ShareImageHandler host;
}
