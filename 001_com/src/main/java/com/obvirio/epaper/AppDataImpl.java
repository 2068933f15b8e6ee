/*
 * A lazily created single instance that starts DownloadService on construction, calls
 * LocalFileManager.initSoftDir and PaperShelfManager.cleanShelf, and then turns failed task
 * results into toast messages. handleExceptionResult takes an AsyncTaskResult and reads the code
 * from a NetworkConnectionException, using 0 for any other exception. It hands that code to
 * handlMessageByToast, which picks a string resource and a toast length for each code. It also
 * holds a list of Cache entries that callers set and read through setItems and getItems.
 */
package com.obvirio.epaper;

import android.content.Context;
import android.content.Intent;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.core.AsyncTaskResult;
import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.service.DownloadService;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

public class AppDataImpl {
    /**
     * The first constant is a prefix for a cache name; the other five are full XML file names.
     */
    public static final String CACHE_ONLINE_NEWS_TITLE_PREFIX = "online_news_title_";
    public static final String CACHE_ONLINE_NEWS_TAB = "online_news_tab.xml";
    public static final String CACHE_STAND_CATEGORY = "more.xml";
    public static final String CACHE_STAND_ORDER = "orders.xml";
    public static final String CACHE_STAND_TAB = "subscribe.xml";
    public static final String CACHE_STAND_RECOMMEND = "onlinepaper.xml";

    /**
     * Created on the first getInstance call and then kept in this static field for the life of the
     * process.
     */
    private static AppDataImpl instance;

    /**
     * Used to start the service and to show every toast; it is kept as long as the static
     * instance, so it outlives any shorter-lived Context passed in.
     */
    private Context mContext;
    /**
     * Stays null until setItems is called, and holds the caller's own list rather than a copy.
     */
    private List<Cache> list;

    /**
     * The constructor is public and has side effects, so each direct call, and not only the first
     * getInstance, sends the start request to the service again and reruns the directory and shelf
     * calls.
     */
    public AppDataImpl(Context mContext){
        this.mContext = mContext;

        Log.i("-------- Application onCreate --------");
        startService();
        new LocalFileManager(mContext).initSoftDir();
        new PaperShelfManager(mContext).cleanShelf();
    }

    public static AppDataImpl getInstance(Context appContext){
       // The check is not synchronized, so the first call needs to happen on one thread; later
       // calls ignore appContext and return the stored instance.
       if(instance==null){
           instance = new AppDataImpl(appContext);
       }
        return instance;
    }

    public List<Cache> getItems() {
        return list;
    }

    /**
     * Maps a result code to at most one toast: -1 shows nothing, each listed code shows its own
     * message, and any other code, including the 0 sent for non-network exceptions, falls to the
     * default. Every case passes Util.getWrapperResId both the resource name as text and its
     * compiled id. For example, code 3 gives a long toast with the connection-failed string, while
     * code 42 gives the short default toast.
     */
    public void handlMessageByToast(int resultFlag) {
        switch (resultFlag) {
            case -1:
                break;
            // Of codes 1 to 7, only 1 uses a short toast; the others are shown long.
            case 1:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_malformed_url", R.string.obvirio_paper_msg_malformed_url));
                break;
            case 2:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_network_unavailable", R.string.obvirio_paper_msg_network_unavailable));
                break;
            case 3:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_network_connected_fail", R.string.obvirio_paper_msg_network_connected_fail));
                break;
            case 4:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_network_unkown_host", R.string.obvirio_paper_msg_network_unkown_host));
                break;
            case 5:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_network_time_out", R.string.obvirio_paper_msg_network_time_out));
                break;
            case 6:
                ToastUtil.ToastLong(mContext,Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_prefs_network_switcher_closed", R.string.obvirio_paper_msg_prefs_network_switcher_closed));
                break;
            case 7:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_prefs_wifi_only_unavailable", R.string.obvirio_paper_msg_prefs_wifi_only_unavailable));
                break;
            // Codes from 1001 up are matched exactly and listed out of numeric order; 1001, 1002,
            // 1014 and 1015 give long toasts, and every other listed code gives a short one.
            case 1001:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_http_client_exception", R.string.obvirio_paper_msg_http_client_exception));
                break;
            case 1002:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_http_server_exception", R.string.obvirio_paper_msg_http_server_exception));
                break;
            case 1003:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_http_redirection_exception", R.string.obvirio_paper_msg_http_redirection_exception));
                break;
            case 1014:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_sdcard_low_memory_warn", R.string.obvirio_paper_msg_sdcard_low_memory_warn));
                break;
            case 1015:
                ToastUtil.ToastLong(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_sdcard_unavailable", R.string.obvirio_paper_msg_sdcard_unavailable));
                break;
            case 1004:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_file_exist", R.string.obvirio_paper_msg_file_exist));
                break;
            case 1011:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_file_not_found", R.string.obvirio_paper_msg_file_not_found));
                break;
            // This case matches only the five-digit value 10117; a code of 1017 has no case and
            // falls to the default.
            case 10117:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_post_data_null", R.string.obvirio_paper_msg_post_data_null));
                break;
            case 1005:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_no_reponse_data", R.string.obvirio_paper_msg_no_reponse_data));
                break;
            case 1006:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_file_data_exception", R.string.obvirio_paper_msg_file_data_exception));
                break;
            case 1007:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_file_not_exist", R.string.obvirio_paper_msg_file_not_exist));
                break;
            case 1008:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_duplicate_download_task", R.string.obvirio_paper_msg_duplicate_download_task));
                break;
            case 1009:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_file_io_exception", R.string.obvirio_paper_msg_file_io_exception));
                break;
            case 1010:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_xeb_file_unavailable", R.string.obvirio_paper_msg_xeb_file_unavailable));
                break;
            case 1016:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_parse_xml_exception", R.string.obvirio_paper_msg_parse_xml_exception));
                break;
            case 1013:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_query_has_task", R.string.obvirio_paper_msg_query_has_task));
                break;
            case 1012:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_query_no_task", R.string.obvirio_paper_msg_query_no_task));
                break;
            case 1018:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_load_fail", R.string.obvirio_paper_msg_load_fail));
                break;
            case 1019:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_query_fail", R.string.obvirio_paper_msg_query_fail));
                break;
            case 1020:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_update_fail", R.string.obvirio_paper_msg_update_fail));
                break;
            case 1021:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_download_paper_fail", R.string.obvirio_paper_msg_download_paper_fail));
                break;
            default:
                ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext,"R.string.obvirio_paper_msg_default", R.string.obvirio_paper_msg_default));
                break;
        }
    }

    /**
     * 对网络连接异常进行处理
     *
     */
    public void handleExceptionResult(AsyncTaskResult ar) {
        // A null result or a successful one shows nothing.
        if (ar != null && !ar.isSuccess()) {
            Log.d("------------handle exception-------------");
            Exception exception = ar.getException();
            if (exception instanceof NetworkConnectionException) {
                handlMessageByToast(((NetworkConnectionException) exception).getMsgType());
            } else {
                // Any other exception type, or a null exception, becomes code 0 and so the default
                // message.
                handlMessageByToast(0);
            }
        }
    }

    public void setItems(List<Cache> list) {
        this.list = list;
    }

    public void startService() {
        Intent intent = new Intent(mContext, DownloadService.class);
        // If DownloadService is already running, Android delivers this explicit Intent to it again
        // through onStartCommand instead of creating a second instance.
        intent.setAction("com.obvirio.epaper.service.action.startService");
        mContext.startService(intent);
    }
}
