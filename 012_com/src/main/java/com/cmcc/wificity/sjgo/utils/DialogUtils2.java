/*
 * Holds small UI helpers: a ratio formatter, an HTML colour wrapper, a toast helper, and one
 * shared loading dialog. showLoading and dismissLoading manage that dialog together through a
 * static field, and both are synchronized on the class.
 */
package com.cmcc.wificity.sjgo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 对话框处理
 */
public final class DialogUtils2 {

    private static Dialog loadingDialog;
    public static List<Activity> activityStack = new ArrayList<>();

    /**
     * Formats total divided by oneRatio, times ten, to two decimals, then trims trailing zeros and
     * a bare dot. For example, 3 and 4 give 7.50 then 7.5; 1 and 1 give 10.00 then 10; and 7.55
     * stays as is. The loop scans from the right. Reaching i equal to length minus 2 means both
     * decimals were zero, so cutting at i - 1 also drops the dot.
     */
    public static String formatRatio(double total, double oneRatio) {
        String ratioStr = new DecimalFormat("#0.00").format((total / oneRatio) * 10);
        int dotIndex = ratioStr.length();
        for (int i = ratioStr.length(); i > 0; i--) {
            if (i > 0) {
                if (i == ratioStr.length() - 2) {//小数部分全为0，只保留整数位
                    dotIndex = i - 1;
                    break;
                } else {
                    String perChar = ratioStr.substring(i - 1, i);
                    if ("0".equals(perChar)) {//如果最后一位数是0，继续循环
                        continue;
                    } else {//如果最后一位数不是0，跳出循环
                        dotIndex = i;
                        break;
                    }
                }
            }
        }
        ratioStr = ratioStr.substring(0, dotIndex);
        return ratioStr;
    }

    /**
     * 把字符包裹在HTML颜色值里面
     */
    public static String wrapOrangeHtml(String str) {
        return " <font color=\"#ff6700\">" + str + "</font>";
    }

    /**
     * 隐藏全局加载对话框
     */
    public static synchronized void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached to the window manager; that is logged and ignored.
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignore) {
                ignore.printStackTrace();
            }
        }
    }


    /**
     * 显示全局加载对话框
     */
    public static synchronized void showLoading(Context context) {
        if (context != null) {
            // Any dialog still showing is dismissed first, because the field is about to be
            // overwritten and the old dialog could no longer be reached through it.
            dismissLoading();
            // 对话框样式与提示文字的资源id
            loadingDialog = new LoadingDialog(context, 2131296262);
            ((LoadingDialog) loadingDialog).setMessage(2131165208);
            loadingDialog.show();
        }
    }

    public static void showToast(Context context, String str) {
        if (context != null) {
            CustomToast.createWithText(context, str).show();
        }
    }
}
