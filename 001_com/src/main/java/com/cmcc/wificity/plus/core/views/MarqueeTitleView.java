/*
 * Title bar that inflates marquee_activity_title into itself, with a back button, a
 * MarqueeTextView title and an optional right button. The WicityTitle attributes decide whether
 * the right button is shown with a given background and which title text is used. The back button
 * finishes the hosting activity unless a caller replaces its listener.
 */
package com.cmcc.wificity.plus.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cmcc.wificity.core.R;

public class MarqueeTitleView extends LinearLayout{
    
    Context mContext;
    private ImageButton activityBack;
    private MarqueeTextView activityName;
    private Button activityRightBtn;

    public MarqueeTitleView(Context context) {
        this(context,null);
    }
    
    public MarqueeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.marquee_activity_title, this);
        
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.WicityTitle);
        boolean isvisible = typedArray.getBoolean(R.styleable.WicityTitle_isVisible, false);
        Drawable rightImg = typedArray.getDrawable(R.styleable.WicityTitle_right_image);
        String title_name = typedArray.getString(R.styleable.WicityTitle_title_name);
        typedArray.recycle();
        
        activityBack = (ImageButton) v.findViewById(R.id.btn_back);
        activityName = (MarqueeTextView) v.findViewById(R.id.title_name);
        activityRightBtn = (Button) v.findViewById(R.id.btn_right);
        if(isvisible){
            activityRightBtn.setVisibility(View.VISIBLE);
            activityRightBtn.setBackgroundDrawable(rightImg);  //通过资源文件获取右图片
        }
        // The context must be an Activity. Any other context makes this cast throw
        // ClassCastException while the view is being inflated.
        final Activity activity = (Activity) context;        //强转换，添加事件
        activityBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        
        // With no title_name, the activity's current title is shown. Otherwise the given text is
        // shown and is also written back as the activity's title, so the two match.
        if(TextUtils.isEmpty(title_name)){   //获取提示内容 并添加到标题栏上
            activityName.setText(activity.getTitle());
        }else{
            activityName.setText(title_name);
            activity.setTitle(title_name);
        }
        
        mContext = context;
    }
    
    public View getRightBtn(){
        return activityRightBtn;
    }

    /**
     * Replaces the default back behaviour, which finishes the activity.
     */
    public void setOnBackLisener(OnClickListener listener){
        activityBack.setOnClickListener(listener);
    }
    
    /**
     * Resets the back button so that it finishes the activity stored in mContext.
     */
    public void setOnBackLogLisener(final String name){
        activityBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }
    
    public void setRightListener(OnClickListener listener){
        activityRightBtn.setOnClickListener(listener);
    }
    
    public void setTilte(String title){
        activityName.setText(title);
    }
    
    /**
     * Resolves the string resource with the view's context and shows it. Unlike the title_name
     * attribute, this leaves the activity title unchanged.
     */
    public void setTitle(int resId){
        setTilte(getContext().getString(resId));
    }
    
    /**
     * Affects only the right button; for example, View.GONE hides it.
     */
    public void setVisible(int visibility){
        activityRightBtn.setVisibility(visibility);
    }
}
