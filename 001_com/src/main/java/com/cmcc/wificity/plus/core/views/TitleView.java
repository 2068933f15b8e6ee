/*
 * Title bar that inflates activity_title into itself, with a back button, a title text, an
 * optional right image button and a setting button. The WicityTitle attributes decide whether the
 * right button is shown with the given background and which title is used. The back button
 * finishes the hosting activity until a caller replaces its listener. The getters expose the right
 * and setting buttons so callers can attach handlers or change them.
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
import android.widget.TextView;

import com.cmcc.wificity.core.R;

public class TitleView extends LinearLayout {

    private ImageButton activityBack;
    private TextView activityName;
    private ImageButton activityRightBtn;
    private Button activitySettingBtn;
    Context mContext;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.activity_title, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.WicityTitle);
        boolean isvisible = typedArray.getBoolean(R.styleable.WicityTitle_isVisible, false);
        Drawable rightImg = typedArray.getDrawable(R.styleable.WicityTitle_right_image);
        String title_name = typedArray.getString(R.styleable.WicityTitle_title_name);
        typedArray.recycle();

        activityBack = (ImageButton) v.findViewById(R.id.btn_back);
        activityName = (TextView) v.findViewById(R.id.title_name);
        activityRightBtn = (ImageButton) v.findViewById(R.id.right_btn);
        activitySettingBtn = (Button) v.findViewById(R.id.btn_setting);
        if (isvisible) {
            activityRightBtn.setVisibility(View.VISIBLE);
            activityRightBtn.setBackgroundDrawable(rightImg); // 通过资源文件获取右图片
        }
        // Requires an Activity context. Any other context makes this cast throw ClassCastException
        // while the layout is being inflated.
        final Activity activity = (Activity) context; // 强转换，添加事件
        activityBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // An empty or missing title_name falls back to the activity's title. A given title is also
        // set as the activity's title, so the two stay the same.
        if (TextUtils.isEmpty(title_name)) { // 获取提示内容 并添加到标题栏上
            activityName.setText(activity.getTitle());
        } else {
            activityName.setText(title_name);
            activity.setTitle(title_name);
        }

        mContext = context;
    }

    public View getRightBtn() {
        return activityRightBtn;
    }

    public View getSettingBtn() {
        return activitySettingBtn;
    }

    /**
     * Replaces the default back behaviour, which finishes the activity.
     */
    public void setOnBackLisener(OnClickListener listener) {
        activityBack.setOnClickListener(listener);
    }

    /**
     * Puts back a handler that finishes the activity stored in mContext.
     */
    public void setOnBackLogLisener(final String name) {
        activityBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    public void setRightListener(OnClickListener listener) {
        activityRightBtn.setOnClickListener(listener);
    }

    /**
     * The constructor attaches no listener to the setting button; this method supplies one.
     */
    public void setSettingListener(OnClickListener listener) {
        activitySettingBtn.setOnClickListener(listener);
    }

    public void setTilte(String title) {
        activityName.setText(title);
    }

    /**
     * Resolves the resource with the view's context. Unlike the title_name attribute, it does not
     * change the activity title.
     */
    public void setTitle(int resId) {
        setTilte(getContext().getString(resId));
    }

    /**
     * Only the right image button is affected; the setting button keeps its current visibility.
     */
    public void setVisible(int visibility) {
        activityRightBtn.setVisibility(visibility);
    }
}
