/*
 * Full-screen image viewer that pages through images given by the intent as two parallel arrays of
 * ids and paths, starting at a 1-based pageIndex. Each page loads its picture through imageLoader,
 * using an ImageUrlUtil URL of size 3. Whenever a page becomes current, the title shows "n/total",
 * the current id and path are stored, a progress dialog opens, and SaveShowmarkRequest is called
 * with that image id and userId. Its reply goes to loadCallback. The helper methods below
 * (progress dialog, cached bitmap, support/against bar, login check) are package-visible and take
 * part in that flow, and onActivityResult refreshes userId after a login started by checkLogin.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.SaveShowmarkRequest;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPictureActivity extends UcActivity {

    /**
     * Kept parallel with imagePaths: entry i of each describes the same picture, and the pager's
     * page i shows it.
     */
    private ArrayList<String> imageIds = new ArrayList<String>();
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private TextView titleView;
    private ViewPager viewPager;
    String currentImageId = "";
    String currentImagePath = "";
    /**
     * 图片的位置角标，从1开始
     */
    private int pageIndex = 1;
    /**
     * Empty means not logged in; checkLogin treats an empty value as logged out.
     */
    String userId = "";
    /**
     * Besides sending requests, it holds the status, zanCount and caiCount values that
     * updateMarkViews draws.
     */
    SaveShowmarkRequest commentLoader;
    private View shareView;
    private View downloadView;
    TextView supportCountView;
    TextView againstCountView;
    String title;
    String commentId;

    /**
     * One object serves as both the page source and the page change listener, so page selection
     * and page count share the same lists.
     */
    final class PicturePagerAdapter extends PagerAdapter implements
            ViewPager.OnPageChangeListener {

        private TextView titleView;

        public PicturePagerAdapter(TextView text) {
            titleView = text;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added; this works because that view is
            // also the key object returned for the page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand.
            View view = getLayoutInflater().inflate(
                    R.layout.uc_view_picture_item, null);

            ImageView image = (ImageView) view
                    .findViewById(R.id.ivImage_uc_view_picture_item);
            // Size 3 matches getPictureUrl and getCachedBitmap, so the memory cache lookup uses
            // the same URL that was displayed.
            imageLoader.displayImage(ImageUrlUtil.getImageUrl(imagePaths.get(position), 3), image,
                    imageOptionsBuilder.build(),
                    imageLoadingListener);

            view.setOnTouchListener(new ViewPictureTouchConsumer(this));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For example, with 5 images, selecting position 0 shows "1/5".
            this.titleView.setText((position + 1) + "/" + getCount());

            /*
             * 设置当前页面的值
			 */
            currentImageId = imageIds.get(position);
            currentImagePath = imagePaths.get(position);
            // Every page change shows the progress dialog and sends a new showmark request for the
            // newly selected image.
            showProgress(null, getString(R.string.uc_wait));
            loadPending = true;
            commentLoader.saveShowmark(ViewPictureActivity.this, currentImageId, "0", userId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 1 is handled; every result still goes on to
        // super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    SessionManager sessionManager = SessionManager.getInstance(this);
                    if (sessionManager.isLoggedIn()) {
                        userId = sessionManager.getUserId("user_userId");
                    }
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_picture_comment);
        // Empty URIs, failures and loading all show the same placeholder background.
        imageOptionsBuilder = imageOptionsBuilder
                .showImageForEmptyUri(R.drawable.uc_image_bg)
                .showImageOnFail(R.drawable.uc_image_bg)
                .showStubImage(R.drawable.uc_image_bg);
        // Both extras must be present, and imagePaths must hold at least as many entries as
        // imageIds, because the copy loop indexes imagePaths by the imageIds length.
        String[] imageIds = getIntent().getStringArrayExtra("imageIds");
        String[] imagePaths = getIntent().getStringArrayExtra("imagePaths");
        commentId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        // In debug mode the user id comes from the stored UserInfoObject; otherwise it comes from
        // the session, and stays empty when nobody is logged in.
        if (!UserInfoManager.debugMode) {
            SessionManager sessionManager = SessionManager.getInstance(this);
            if (sessionManager.isLoggedIn()) {
                userId = sessionManager.getUserId("user_userId");
            }
        } else {
            final UserInfoObject user = UserInfoManager.getUserInfo(this);
            if (user != null) {
                userId = user.userId;
            }
        }
        for (int i = 0; i < imageIds.length; ++i) {
            String imageId = imageIds[i];

            this.imageIds.add(imageId);
            this.imagePaths.add(imagePaths[i]);
        }
        // loadCallback is a field initializer, so it already exists when this runs. The request
        // object must exist before the pager is set up, because the code below may send a request.
        commentLoader = new SaveShowmarkRequest(loadCallback);
        titleView = (TextView) findViewById(R.id.tvTitle_uc_commontitle);

        // 设置返回按钮事件
        ImageView image = (ImageView) findViewById(R.id.imgBack_uc_commontitle);
        image.setOnClickListener(new ViewPictureBackListener(this));

        downloadView = findViewById(R.id.tvOpt1_uc_commontitle);
        downloadView.setBackgroundResource(R.drawable.uc_btn_download_selector);
        downloadView.setOnTouchListener(new ViewPictureClickGuard(this));
        downloadView.setOnClickListener(new ViewPictureSaveListener(this));

        shareView = findViewById(R.id.tvOpt2_uc_commontitle);
        shareView.setBackgroundResource(R.drawable.uc_btn_share_selector);
        shareView.setOnTouchListener(new ViewPictureTouchGuard(this));
        shareView.setOnClickListener(new ViewPictureShareListener(this));
        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewPager_uc_picture_comment);
        PicturePagerAdapter adapter = new PicturePagerAdapter(titleView);

        viewPager.setAdapter(adapter);
        // The listener is registered before setCurrentItem, so moving to a later page fires
        // onPageSelected and that page's request.
        viewPager.setOnPageChangeListener(adapter);

        if (!this.imageIds.isEmpty()) {
            // For example, pageIndex 3 with 5 images shows "3/5" before any page callback.
            this.titleView.setText(new StringBuilder().append(this.pageIndex)
                    .append("/").append(adapter.getCount()).toString());

            /*
             * 设置当前页面id
			 */
            currentImageId = this.imageIds.get(this.pageIndex - 1);
            currentImagePath = this.imagePaths.get(this.pageIndex - 1);
            // For pageIndex above 1 this changes the item and triggers onPageSelected, which shows
            // the dialog and sends the request.
            viewPager.setCurrentItem(this.pageIndex - 1);

            // 停在第一页时不会回调onPageSelected，需在此加载
            if (pageIndex == 1) {
                showProgress(null, getString(R.string.uc_wait));
                commentLoader.saveShowmark(this, currentImageId, "0", userId);
            }
        }

        supportCountView = (TextView) findViewById(R.id.tvSupportCount_uc_picture_comment);
        againstCountView = (TextView) findViewById(R.id.tvAgainstCount_uc_picture_comment);
        supportCountView.setOnClickListener(new ViewPicturePraiseListener(this));
        againstCountView.setOnClickListener(new ViewPictureStepListener(this));

        View commentLayout = findViewById(R.id.commonPublish_uc_campusstyle_listitem);

        // 如果没有该图片的ID号，不显示评论
        if (TextUtils.isEmpty(commentId)) {
            commentLayout.setVisibility(View.GONE);
        }

        commentLayout.setOnClickListener(new ViewPictureCommentListener(this));
    }

    /**
     * Set to true in onPageSelected just before each request is sent.
     */
    boolean loadPending = true;
    long loadStartTime = 0;
    private UcConnect.ResponseCallback loadCallback = new ViewPictureResponseCallback(
            this);
    ProgressDialog progressDialog;

    /**
     * Reuses a single dialog. The first call creates it (cancelable with back, not by touching
     * outside), and later calls update its title and message and show it again.
     */
    final void showProgress(String title, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, message);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    String getPictureUrl(String path) {
        return ImageUrlUtil.getImageUrl(path, 3);
    }

    /**
     * Does nothing when no dialog has been created yet or when it is already hidden.
     */
    void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 从内存缓存中取出当前图片
    Bitmap getCachedBitmap(String path) {
        List<Bitmap> bitmaps = MemoryCacheUtil.findCachedBitmapsForImageUri(
                ImageUrlUtil.getImageUrl(path, 3), imageLoader.getMemoryCache());
        return bitmaps != null && !bitmaps.isEmpty() ? bitmaps.get(0) : null;
    }

    // 根据顶/踩状态刷新点赞栏
    void updateMarkViews() {
        Drawable supportOn = getResources().getDrawable(R.drawable.uc_btn_support_on);
        supportOn.setBounds(0, 0, supportOn.getIntrinsicWidth(), supportOn.getIntrinsicHeight());
        Drawable againstOn = getResources().getDrawable(R.drawable.uc_btn_against_on);
        againstOn.setBounds(0, 0, againstOn.getIntrinsicWidth(), againstOn.getIntrinsicHeight());
        Drawable supportOff = getResources().getDrawable(R.drawable.uc_btn_support_off);
        supportOff.setBounds(0, 0, supportOff.getIntrinsicWidth(), supportOff.getIntrinsicHeight());
        Drawable againstOff = getResources().getDrawable(R.drawable.uc_btn_against_off);
        againstOff.setBounds(0, 0, againstOff.getIntrinsicWidth(), againstOff.getIntrinsicHeight());
        if (commentLoader.status == 1) {
            supportCountView.setCompoundDrawables(supportOn, null, null, null);
            againstCountView.setCompoundDrawables(againstOff, null, null, null);
            supportCountView.setTag("true");
            againstCountView.setTag("false");
        } else if (commentLoader.status == 2) {
            supportCountView.setCompoundDrawables(supportOff, null, null, null);
            againstCountView.setCompoundDrawables(againstOn, null, null, null);
            supportCountView.setTag("false");
            againstCountView.setTag("true");
        } else {
            supportCountView.setCompoundDrawables(supportOff, null, null, null);
            againstCountView.setCompoundDrawables(againstOff, null, null, null);
            supportCountView.setTag("false");
            againstCountView.setTag("false");
        }
        supportCountView.setText(String.valueOf(commentLoader.zanCount));
        againstCountView.setText(String.valueOf(commentLoader.caiCount));
    }

    // 未登录时跳转登录页，返回是否已登录
    boolean checkLogin() {
        boolean loggedIn = true;
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(this, CheckLoginInfoActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("requestCode", 1);
            startActivityForResult(intent, 1);
            loggedIn = false;
        }
        return loggedIn;
    }
}
