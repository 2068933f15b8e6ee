/*
 * Inflates a title bar layout into itself and wires up four controls: a back button, the title
 * text, an optional right image button and a setting button. The constructor reads three styled
 * attributes and shows the right button with its drawable when asked. It also keeps the title in
 * step with the hosting Activity. After construction, setters change the text, the listeners and
 * the right button's visibility.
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

import com.cmcc.wificity.lottery.R;

public class TitleView extends LinearLayout {
    private ImageButton activityBack;
    private TextView activityName;
    private ImageButton activityRightBtn;
    private Button activitySettingBtn;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.activity_title, this);

        // Attribute indices within R.styleable.WicityTitle
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WicityTitle);
        // Index 1 is the right button's visibility flag, index 0 its background drawable and index
        // 2 the title text. When the flag is false or absent, the right button keeps whatever
        // visibility the layout gives it.
        boolean visiable = typedArray.getBoolean(1, false);
        Drawable rightbtn = typedArray.getDrawable(0);
        String title = typedArray.getString(2);
        typedArray.recycle();

        activityBack = (ImageButton) findViewById(R.id.btn_back);
        activityName = (TextView) findViewById(R.id.title_name);
        activityRightBtn = (ImageButton) findViewById(R.id.right_btn);
        activitySettingBtn = (Button) findViewById(R.id.btn_setting);

        if (visiable) {
            activityRightBtn.setVisibility(View.VISIBLE);
            activityRightBtn.setBackgroundDrawable(rightbtn);
        }
        // The context must be an Activity, or this cast throws ClassCastException. By default the
        // back button finishes that Activity.
        final Activity activity = (Activity) context;
        activityBack.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                activity.finish();
            }
        });

        // With no title attribute, the bar shows the Activity's current title. With one, the
        // Activity's own title is overwritten to match.
        if (TextUtils.isEmpty(title)) {
            activityName.setText(activity.getTitle());
        } else {
            activityName.setText(title);
            activity.setTitle(title);
        }

        // Kept for setOnBackLogLisener, whose listener finishes this same Activity.
        mContext = context;
    }

    /**
     * Resolves the string resource id through the view's context and shows it via setTilte.
     */
    public void setTitle(int id) {
        String toastText = getContext().getString(id);
        setTilte(toastText);
    }

    public void setTilte(String tilte) {
        activityName.setText(tilte);
    }

    /**
     * 设置点击左侧事件
     */
    public void setOnBackLisener(OnClickListener li) {
        activityBack.setOnClickListener(li);
    }

    /**
     * 设置点击右侧事件
     */
    public void setRightListener(OnClickListener li) {
        activityRightBtn.setOnClickListener(li);
    }

    /**
     * 设置活动设置界面事件
     */
    public void setSettingListener(OnClickListener li) {
        activitySettingBtn.setOnClickListener(li);
    }

    public View getRightBtn() {
        return activityRightBtn;
    }

    public View getSettingBtn() {
        return activitySettingBtn;
    }

    private Context mContext;

    /**
     * Replaces any back listener, including one set through setOnBackLisener, with one that
     * finishes the stored Activity. The argument is not read.
     */
    public void setOnBackLogLisener(String LogFlag) {
        activityBack.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                Activity mActivity = (Activity) mContext;
                mActivity.finish();
            }
        });
    }

    public void setVisible(int visine) {
        activityRightBtn.setVisibility(visine);
    }
}
