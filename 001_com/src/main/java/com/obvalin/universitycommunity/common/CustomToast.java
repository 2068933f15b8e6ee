/*
 * Builds toasts that show the app's own layout, centered on screen, from either a string resource
 * or a given text.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;

/**
 * Toast提示 附带自定义Layout
 */
public final class CustomToast extends Toast 
{
    private CustomToast(Context context) 
    {
        super(context);
    }
    
    /**
     * 创建
     * @param context Context 
     * @param resId 资源ID
     * @param duration 显示时长
     * @return 返回CustomToast
     * @throws Resources.NotFoundException
     */
    public static CustomToast createToast(Context context, int resId, int duration) throws Resources.NotFoundException 
    {
        // The resource overload looks up the text, hands off to the CharSequence overload for the
        // layout, then overrides the duration; an unknown resId throws Resources.NotFoundException
        // before any toast is made.
        CustomToast result = createToast(context, context.getResources().getText(resId));
        result.setDuration(duration);
        return result;
    }
    
    /**
     * 创建
     * @param context Context
     * @param message 要展示的消息文字
     * @return 返回CustomToast
     */
    public static CustomToast createToast(Context context, CharSequence message) 
    {
        CustomToast result = new CustomToast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout stays detached until it becomes the toast's
        // view.
        View v = inflate.inflate(R.layout.uc_my_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_uc_my_toast);
        tv.setText(message);
        result.setView(v);
        // Zero x and y offsets place the toast exactly at the screen center.
        result.setGravity(Gravity.CENTER, 0, 0);
        return result;
    }
}
