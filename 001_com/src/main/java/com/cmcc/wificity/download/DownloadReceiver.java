/*
 * Routes download broadcasts to their handlers. List and open clicks first hide a finished
 * download's notification, then go either to the newspaper cabinet plugin (plugin extra 3) or to
 * DownloadPage. Network-up and wakeup broadcasts restart DownloadService. A completion broadcast
 * with status 200 and a file path passes the file on according to its plugin type. hideDownload
 * reads the row behind the content URI and clears its visibility only when the row is completed
 * and visible.
 */
package com.cmcc.wificity.download;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.newspaper.NewspaperManager;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.core.PluginManager;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Uri contentUri = intent.getData();

        // List and open actions are handled identically. Any plugin value other than 3, including
        // a missing extra (default 0), opens the download page.
        if ("com.cmcc.wificity.intent.action.DOWNLOAD_LIST".equals(action)) {
            Log.v(TAG, "onReceive::Constants.ACTION_LIST");
            int plugin = intent.getIntExtra("plugin", 0);
            if (plugin == 3) {
                openNewspaperCabinet(context, contentUri);
            } else {
                openDownloadPage(context, contentUri);
            }

        } else if ("com.cmcc.wificity.intent.action.DOWNLOAD_OPEN".equals(action)) {
            Log.v(TAG, "onReceive::Constants.ACTION_OPEN");
            int plugin = intent.getIntExtra("plugin", 0);
            if (plugin == 3) {
                openNewspaperCabinet(context, contentUri);
            } else {
                openDownloadPage(context, contentUri);
            }
        } else if ("com.cmcc.wificity.intent.action.DOWNLOAD_HIDE".equals(action)) {
            Log.v(TAG, "Receiver hide for " + intent.getData());
            hideDownload(context, contentUri);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            Log.v(TAG, "Receiver onConnectivity");
            // Only a network-up change restarts the service. Losing the network is just logged,
            // and running downloads are left to the service.
            final boolean connected = Helpers.isNetworkAvailable(context);

            if (connected) {
                Log.i(TAG, "Broadcast: Network Up");
                Intent i = new Intent(context, DownloadService.class);
                context.startService(i);
            } else {
                Log.i(TAG, "Broadcast: Network Down");
            }
        } else if ("com.cmcc.wificity.intent.action.DOWNLOAD_WAKEUP".equals(action)) {
            Log.v(TAG, "Receiver retry");
            Intent i = new Intent(context, DownloadService.class);
            context.startService(i);
        } else if ("com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER".equals(action)) {
            Log.d(TAG, "Receiver ACTION_DOENLOAD_COMPLETETORECEIVER");
            intent.getStringExtra("download_url");
            // A missing status defaults to 491 rather than 200, so a broadcast without a status
            // never counts as a success.
            int i_status = intent.getIntExtra("status", 491);
            String str_file_path = intent.getStringExtra("file_path");
            int i_app_plugin = intent.getIntExtra("plugin", 0);
            String str_app_id = intent.getStringExtra("app_id");

            // Nothing is handled unless both hold: status 200 and a non-empty file path. Other
            // statuses are ignored here.
            if (i_status == 200 && !TextUtils.isEmpty(str_file_path)) {

                if (i_app_plugin == 1) {
                    DownloadUtils.handleDownloadedFile(context, str_file_path);
                } else if (i_app_plugin == 3) {
                    // The newspaper key is the text between the last slash and the last
                    // underscore. For example, "/sdcard/news/abc_1.zip" gives "abc". The file name
                    // must contain an underscore after the last slash, or substring throws.
                    NewspaperManager.getInstance(context).saveNewspaper(
                            str_file_path.substring(str_file_path.lastIndexOf("/") + 1,
                                    str_file_path.lastIndexOf("_")), str_file_path);
                    // After the newspaper is saved, a separate completion action is broadcast.
                    Intent newspaperIntent = new Intent(
                            "com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETE_DOWNLOAD_NEWSPAPERS");
                    context.sendBroadcast(newspaperIntent);
                } else if (i_app_plugin == -1) {

                } else {
                    // For any other plugin value the file goes to handleDownloadedFile, unless the
                    // app id contains "APPID". Plugin -1 is handled by neither path.
                    if (str_app_id != null && str_app_id.contains("APPID")) {
                    } else {
                        DownloadUtils.handleDownloadedFile(context, str_file_path);
                    }
                }
            }
        }
    }

    /**
     * Hides the download, cancels its notification and opens DownloadPage on the same content URI.
     */
    private void openDownloadPage(Context context, Uri contentUri) {

        hideDownload(context, contentUri);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // The notification id is the numeric id at the end of the content URI cast to int. For
            // example, ".../downloads/42" cancels notification 42.
            nm.cancel((int) ContentUris.parseId(contentUri));
        }
        Intent clickIntent = new Intent(context, DownloadPage.class);

        clickIntent.setData(contentUri);
        // NEW_TASK is required because the context is a receiver's context, not an Activity.
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(clickIntent);
    }

    private void openNewspaperCabinet(Context context, Uri contentUri) {
        // When the cabinet is already showing, nothing happens: the notification stays and the row
        // keeps its visibility.
        if (!AppUtils.isCabinetShowing) {
            hideDownload(context, contentUri);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel((int) ContentUris.parseId(contentUri));
            }
            Intent clickIntent = new Intent();
            clickIntent.putExtra("extra.class", "com.cmcc.wificity.newspapers.NewspapersMyCabinetNewActivity");
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cabinet activity is named by class string in "extra.class" and launched through
            // PluginManager under the fixed plugin id.
            PluginManager
                    .getInstance()
                    .startPlugin("app_AP500000000000010934", clickIntent);
        }
    }

    /**
     * Sets visibility to 0 only when the row exists, its status counts as completed and its
     * visibility is 1. A null cursor or an empty result changes nothing.
     */
    private static void hideDownload(Context context, Uri contentUri) {

        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                int visibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility"));
                if (Downloads.isStatusCompleted(status) && visibility == 1) {
                    ContentValues values = new ContentValues();
                    values.put("visibility", 0);
                    context.getContentResolver().update(contentUri, values, null, null);
                }
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
    }
}
