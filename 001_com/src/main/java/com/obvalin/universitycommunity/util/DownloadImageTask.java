/*
 * Runs ImageUrlUtil.downloadImage off the main thread while a progress dialog that cannot be
 * cancelled is showing. It then shows the returned message as a toast and closes the dialog. When
 * the message equals the success string resource, it broadcasts a media intent for the external
 * storage root so the new image shows up in the gallery.
 */
package com.obvalin.universitycommunity.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.cmcc.wificity.R;

final class DownloadImageTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private final Context context;
    private final Object target;
    private final String url;

    DownloadImageTask(Context ctx, Object tgt, String imageUrl) {
        super();
        context = ctx;
        target = tgt;
        url = imageUrl;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return ImageUrlUtil.downloadImage(context, target, url);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The background result is cast to String, so downloadImage must return a message string
        // for this task.
        String mesg = (String) result;
        super.onPostExecute(mesg);
        Toast.makeText(context, mesg, Toast.LENGTH_LONG).show();
        //刷新相册
        if (context.getString(R.string.uc_image_download_success).equals(mesg)) {
            // Before KitKat the media-mounted action is broadcast. From KitKat on, the scanner
            // scan-file action is sent instead.
            String action = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                    ? Intent.ACTION_MEDIA_MOUNTED : Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;
            context.sendBroadcast(new Intent(action,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(null);
        progressDialog.setMessage("下载中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
