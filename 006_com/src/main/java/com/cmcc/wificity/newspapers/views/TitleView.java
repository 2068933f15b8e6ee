/*
 * Builds a title bar by inflating a layout into this LinearLayout and setting it up from the
 * custom WicityTitle attributes (right image, its visibility, and the title text). The constructor
 * casts its Context to Activity. By default the back button finishes that Activity. Public setters
 * let the host replace the back, right and setting button listeners, change the title text, or
 * toggle the right button.
 */
package com.cmcc.wificity.newspapers.views;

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

import com.cmcc.wificity.newspapers.R;

public class TitleView extends LinearLayout {
    private ImageButton backButton;
    private TextView titleText;
    private ImageButton rightButton;
    private Button settingButton;

    Context context;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation has to come before the findViewById calls below, because the buttons and text
        // view exist only once the layout is attached to this view.
        inflate(context, R.layout.newspaper_wicity_titleview, this);

        TypedArray arrays = context.obtainStyledAttributes(attrs,
                R.styleable.WicityTitle);

        // Defaults to false when the attribute is absent, so the right button keeps whatever
        // visibility the layout gives it.
        boolean isVisible = arrays.getBoolean(R.styleable.WicityTitle_isVisible, false);
        Drawable drawable = arrays
                .getDrawable(R.styleable.WicityTitle_right_image);
        String titlename = arrays
                .getString(R.styleable.WicityTitle_title_name);
        // All values are read before recycling, because the TypedArray must not be used after
        // recycle().
        arrays.recycle();

        backButton = (ImageButton) findViewById(R.id.bh_title_left_imagebutton);
        titleText = (TextView) findViewById(R.id.bh_title_text);
        rightButton = (ImageButton) findViewById(R.id.bh_title_right_imagebutton);
        settingButton = (Button) findViewById(R.id.bh_title_right_setting);
        if (isVisible) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundDrawable(drawable);
        }

        // This cast throws ClassCastException for any non-Activity context, such as an application
        // context, so the view can only be inflated inside an Activity.
        final Activity activity = (Activity) context;
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // A missing or empty title_name falls back to the Activity's own title. Otherwise the
        // attribute wins and is also pushed to the Activity, so the bar and the Activity show the
        // same title.
        if (TextUtils.isEmpty(titlename)) {
            titleText.setText(activity.getTitle());
        } else {
            titleText.setText(titlename);
            activity.setTitle(titlename);
        }
        this.context = context;
    }

    public View getRightBtn() {
        return rightButton;
    }

    public View getSettingBtn() {
        return settingButton;
    }

    /**
     * Replaces the default finish-on-click listener set in the constructor.
     */
    public void setOnBackLisener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * Puts back a finish-on-click back action, using the Context stored at the end of the
     * constructor.
     */
    public void setOnBackLogLisener(String str) {
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setRightListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setSettingListener(OnClickListener listener) {
        settingButton.setOnClickListener(listener);
    }

    public void setTilte(String text) {
        titleText.setText(text);
    }

    /**
     * Resolves the string resource through the view's context, then goes through the same path as
     * setTilte.
     */
    public void setTitle(int resId) {
        setTilte(getContext().getString(resId));
    }

    /**
     * Affects only the right image button, not the setting button.
     */
    public void setVisible(int visibility) {
        rightButton.setVisibility(visibility);
    }

}
