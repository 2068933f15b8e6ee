/*
 * New-student main screen. It shows the college name, sizes the top area from the screen width and
 * sends two asynchronous POST requests: type "1" loads the top list for collegeId, and type "2"
 * loads the bottom list for a width class of "480" or "720". Each response goes to
 * MainResponseCallback along with its request type. PosterPagerAdapter turns a list of
 * NewStuPoster items into ViewPager pages, keeping a row of radio-button dots and the title text
 * in step with the selected page. itemExcute opens NewStuFragmentsActivity at the drawer index
 * stored in the tapped view's tag.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomScrollView;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.NewStuPoster;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;

/**
 * 新生专区
 */
public class NewStuMainActivity extends UcActivity {
    ViewPager viewPager;
    PosterPagerAdapter pagerAdapter;
    RadioGroup pointsGroup;
    ArrayList<ResponseData> posters;
    private TextView pictureTitle;
    private TextView collegeNameView;
    TextView produceTitle;
    CustomScrollView scrollView;
    private LinearLayout contentLayout;
    ArrayList<ResponseData> responseList;
    Context context;

    Handler handler = new MainHandler(this);
    int displayWidth = 0;
    private String collegeId;

    private String collegeName;

    private int displayHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.uc_new_stu_secrect);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayWidth = windowManager.getDefaultDisplay().getWidth();
        displayHeight = windowManager.getDefaultDisplay().getHeight();
        // 只区分480和720两种宽度，其余按480处理
        String device = "720";
        // Only an exact width of 720 pixels gives "720". A width of 1080, for example, yields
        // "480", and this string is sent as phonetype.
        if (displayWidth == 480) {
            device = "480";
        } else if (displayWidth == 720) {
            device = "720";
        } else {
            device = "480";
        }
        System.out.println("屏幕分辨率宽:" + displayWidth);
        Intent intent = getIntent();
        collegeId = intent.getStringExtra("collegeId");
        collegeName = intent.getStringExtra("collegeName");

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
        tvTitle.setText(R.string.uc_freshman_secrect);
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack_uc_commontitle);
        imgBack.setOnClickListener(new MainBackClickListener(this));
        findViewById(R.id.tvOpt1_uc_commontitle).setVisibility(View.GONE);
        findViewById(R.id.tvOpt2_uc_commontitle).setVisibility(View.GONE);

        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
        scrollView = (CustomScrollView) findViewById(R.id.customScrollView_uc_new_stu_secrect);
        contentLayout = (LinearLayout) findViewById(R.id.dinglv_uc_new_stu_secrect);
        viewPager = (ViewPager) findViewById(R.id.viewPager_uc_new_stu_secrect);
        viewPager.setOnTouchListener(new MainTouchListener(this));

        pointsGroup = (RadioGroup) findViewById(R.id.points_uc_new_stu_secrect);
        pictureTitle = (TextView) findViewById(R.id.pictureTile_uc_new_stu_secrect);

        collegeNameView = (TextView) findViewById(R.id.collegeName_uc_new_stu_secrect);
        collegeNameView.setText(collegeName);

        produceTitle = (TextView) findViewById(R.id.produceTitle_uc_new_stu_secrect);
        // 顶部区域高度按屏幕宽度比例计算
        double resultHeigt = (displayWidth - 48) * 0.6;
        // For a width of 720, the height is (720 - 48) * 0.6 = 403.2, truncated to 403 pixels. The
        // params are changed in onCreate before the first layout pass, so the new height takes
        // effect.
        contentLayout.getLayoutParams().height = (int) resultHeigt;

        // Both requests run asynchronously, so the two responses may arrive in either order.
        sendRequest("1", collegeId, null);// 请求顶部列表
        sendRequest("2", null, device);// 请求底部列表
    }

    /**
     * 向服务器发送请求
     *
     * @param requestType "1"为顶部列表，"2"为底部列表
     * @param collegeId 学校id
     * @param device_width 屏幕宽度类型
     */
    public void sendRequest(String requestType, String collegeId, String device_width) {
        MobileRequest request = null;
        // Only the types "1" and "2" build a request.
        if ("1".equals(requestType)) {
            // 顶部列表
            request = new MobileRequest("loadtoplist");
            request.addParam("collegeId", collegeId);
        } else if ("2".equals(requestType)) {
            // 底部列表
            request = new MobileRequest("loadbottomlist");
            request.addParam("phonetype", device_width);
        }

        UcConnect connect = new UcConnect();
        // The request type is passed to the callback so it can tell which list a response belongs
        // to.
        connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, new MainResponseCallback(this, requestType));
    }

    /**
     * 点击事件触发
     */
    public void itemExcute(View view) {
        // The tapped TextView's tag must hold an integer string, or parseInt throws
        // NumberFormatException. A tag of "3" opens the fragments screen at drawer index 3, 校园地图.
        int index = Integer.parseInt(((TextView) view).getTag().toString());
        Intent intent = new Intent(this, NewStuFragmentsActivity.class);
        intent.putExtra("collegeId", collegeId);
        intent.putExtra("pageIndex", index);
        startActivity(intent);
    }

    /**
     * The constructor registers the adapter as the pager's page-change listener and the group's
     * check listener. It then rebuilds one dot per poster. Every element of posters is cast to
     * NewStuPoster.
     */
    final class PosterPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener,
            RadioGroup.OnCheckedChangeListener {
        final NewStuMainActivity activity = NewStuMainActivity.this;
        private ArrayList<ResponseData> posters;
        private Context context;
        private RadioGroup radioGroup;
        private ViewPager viewPager;

        public PosterPagerAdapter(final Context context, ArrayList<ResponseData> posters,
                ViewPager viewPager, RadioGroup radioGroup) {
            super();
            this.context = context;
            this.posters = posters;
            this.viewPager = viewPager;
            this.viewPager.setOnPageChangeListener(this);
            this.radioGroup = radioGroup;
            this.radioGroup.setOnCheckedChangeListener(this);
            // Clearing the group first keeps a rebuild from adding a second set of dots.
            radioGroup.removeAllViews();
            int size = getResources().getDimensionPixelSize(R.dimen.radioButton_size);
            for (int i = 0; i < this.posters.size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setId(i + 1);
                radioButton.setButtonDrawable(R.drawable.uc_viewpager_selector);
                // The dots are not clickable, so the selection follows the pager; onPageSelected
                // moves it with performClick.
                radioButton.setClickable(false);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
                if (i != 0) {
                    // Dots after the first get a 6-pixel left gap.
                    params.leftMargin = 6;
                }
                // The dot for the pager's current page starts checked and sets the initial title.
                if (i == this.viewPager.getCurrentItem()) {
                    radioButton.setChecked(true);
                    NewStuPoster poster = (NewStuPoster) this.posters.get(i);
                    pictureTitle.setText(poster.advertisetitle);
                }
                this.radioGroup.addView(radioButton, params);
            }
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView itself, which is why destroyItem removes it
            // directly and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return posters.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            NewStuPoster poster = (NewStuPoster) posters.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            // A placeholder image is shown until the poster image requested from imageLoader
            // replaces it.
            imageView.setImageResource(R.drawable.uc_image_bg);
            imageLoader.displayImage(ImageUrlUtil.formatImageUrl(poster.advertiseimg, 3), imageView,
                    imageOptionsBuilder.build(), imageLoadingListener);
            imageView.setOnClickListener(new PosterClickListener(this));
            return imageView;
        }

        @Override
        public final boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
        }

        @Override
        public final void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public final void onPageSelected(int position) {
            // Dots were added in poster order, so the child at the page position is that page's
            // dot. Clicking it checks that dot, and the RadioGroup unchecks the others.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
            radioButton.performClick();
            NewStuPoster poster = (NewStuPoster) posters.get(position);
            pictureTitle.setText(poster.advertisetitle);
        }

    }

    /**
     * setUrl must be called before a click, because onClick parses the stored url and opens it
     * with ACTION_VIEW.
     */
    public final class LinkClickListener implements View.OnClickListener {
        String url;

        public final void setUrl(final String url) {
            this.url = url;
        }

        @Override
        public final void onClick(final View arg0) {
            System.out.println("url:" + url);
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }
}
