/*
 * Factory for toasts whose content view is inflated from the new_toast layout, looked up by name
 * through ProxyActivity.res, with the message placed in its my_toast text view. The two factory
 * methods differ only in taking the text as a CharSequence or as a string resource id. Callers
 * still have to call show() on the returned toast.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirex.plugin.ProxyActivity;

public class NewToast extends Toast {

    // 定义一个吐司显示的时长
    public static final int SHOWTIME = 3000;

    private Context mContext;

    public NewToast(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * showTime only chooses between the two platform durations: 3000 or more gives LENGTH_LONG,
     * and 2999 gives LENGTH_SHORT. The vertical offset is 85 dp converted to pixels, so at density
     * 2.0 the toast sits 170 px above the bottom.
     */
    public static NewToast makeToast(Context context, CharSequence msg,
            int showTime) {

        // 初始化自定义的Toast
        NewToast nt = new NewToast(context);

        // 获取LayoutInfalter对象
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 由layout文件new_toast.xml创建View对象
        View layout = inflater.inflate(ProxyActivity.res(context, "layout", "new_toast"), null);

        // 初始化布局文件里面的控件
        TextView mTextView = (TextView) layout.findViewById(ProxyActivity.res(context, "id", "my_toast"));
        // 通过形参为控件设置显示的内容
        mTextView.setText(msg);

        // 设置吐司显示的View对象
        nt.setView(layout);

        // 设置显示的时长
        nt.setDuration(showTime >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);

        // 设置吐司显示的位置
        nt.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));

        return nt;
    }

    /**
     * Same as the CharSequence version, except that the TextView resolves resId itself, so it must
     * name a string resource.
     */
    public static NewToast makeToast(Context context, int resId, int showTime) {

        // 初始化自定义的Toast
        NewToast nt = new NewToast(context);

        // 获取LayoutInfalter对象
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 由layout文件new_toast.xml创建View对象
        View layout = inflater.inflate(ProxyActivity.res(context, "layout", "new_toast"), null);

        // 初始化布局文件里面的控件
        TextView mTextView = (TextView) layout.findViewById(ProxyActivity.res(context, "id", "my_toast"));
        // 通过形参为控件设置显示的内容
        mTextView.setText(resId);

        // 设置吐司显示的View对象
        nt.setView(layout);

        // 设置显示的时长
        nt.setDuration(showTime >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);

        // 设置吐司显示的位置
        nt.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));

        return nt;
    }

}
