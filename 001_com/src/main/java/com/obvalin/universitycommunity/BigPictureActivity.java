/*
 * Shows a set of images in a swipeable pager, with a comment list beneath, using the image paths,
 * id, title, start index and description carried by the launching Intent. onCreate pads the path
 * list with a blank entry at each end, then wires up the pager, the header buttons and the reply
 * list, and starts the first comment load. Comments are loaded again on every onResume and after a
 * successful result for request code 3. PictureAdapter serves as both pager adapter and page
 * listener: it keeps currentImagePath and the counter title in step with the page, and closes the
 * screen when a blank end page is selected. One loading dialog is created on first use and shown
 * again for each later load.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.common.ShareHelper;
import com.obvalin.universitycommunity.model.CommentInfoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.request.CommentListLoader;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.DragImageView;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigPictureActivity extends UcActivity {
    String objectId;
    /**
     * Position in imagePaths to open on; index 0 is the blank leading pad, so 1 is the first real
     * image, and 1 is also the default when the Intent has no pageIndex.
     */
    private int pageIndex = 1;
    String title;
    private String desc;
    /**
     * Non-empty paths from the Intent, framed by a leading and a trailing empty string so that
     * swiping past either end lands on a blank page; positions in this list are the pager
     * positions.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    XListView replyList;

    PopupWindow popupWindow;
    View anchorView;

    ImageView zoomImage;
    DragImageView dragImage;

    private ProgressDialog loadingDialog;
    com.obvalin.universitycommunity.request.CommentListLoader commentLoader;

    private TextView titleView;
    private TextView descView;

    private TextView titleCounterView;

    private TextView downloadButton;

    private ImageView nextPicButton;
    private ImageView replyButton;

    private TextView shareButton;
    ReplyAdapter replyAdapter;
    ViewPager picturePager;
    TextView emptyView;

    /**
     * Path of the page now shown; set in onCreate and on each page selection, and empty while a
     * padding page is selected.
     */
    String currentImagePath = "";

    long lastUpdateTime = 0;

    /**
     * Rewritten once in onCreate into a pattern that already holds the title, leaving two slots
     * that each page change fills with an index and a count.
     */
    private String titleFormat = "%s(%s/%s)";

    int displayOffset;

    /**
     * Shows the shared dialog, creating it on the first call and reusing it afterwards, then
     * requests the first comments for objectId with type "3", offset 0 and at most 15 items.
     */
    private void loadComments() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(this, "获取评论内容", "正在加载数据");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setTitle("获取评论内容");
            loadingDialog.setMessage("正在加载数据");
            loadingDialog.show();
        }

        // 取图片评论列表
        commentLoader.loadComments(this, objectId, "3", 0, 15);
    }

    // 从内存缓存中查找已加载的图片
    static Bitmap getCachedBitmap(BigPictureActivity activity, String imageUrl) {
        // Looks in the image loader's memory cache for bitmaps stored under the URL that
        // ImageUrlUtil builds from imageUrl with argument 3, returning the first match, or null
        // when there is none.
        List<Bitmap> bitmaps = MemoryCacheUtil.findCachedBitmapsForImageUri(ImageUrlUtil.getImageUrl(imageUrl, 3),
                activity.imageLoader.getMemoryCache());
        return bitmaps != null && !bitmaps.isEmpty() ? bitmaps.get(0) : null;
    }

    final void dismissLoadingDialog() {
        // The null and isShowing checks make this harmless before the first load has created the
        // dialog and after the dialog has already been closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only request code 3 returning RESULT_OK reloads the comments; any other result goes
        // straight on to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    loadComments();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_of_uc_big_picture);
        // Every pager image uses the same placeholder for an empty URI, for a failed load and
        // while loading, so the blank pad pages show that placeholder.
        imageOptionsBuilder = imageOptionsBuilder
                .showImageForEmptyUri(R.drawable.uc_image_bg)
                .showImageOnFail(R.drawable.uc_image_bg).showStubImage(R.drawable.uc_image_bg);


        final WindowManager wm = getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        // 获得图片
        String[] pathes = getIntent().getStringArrayExtra("imagePaths");
        objectId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        desc = getIntent().getStringExtra("desc");

        // Doubles any % in the title so the second String.format treats it as text, and keeps two
        // %s slots for index and count; for example "Trip 50%" becomes "Trip 50%%(%s/%s)", which
        // formatted later with 2 and 3 gives "Trip 50%(2/3)". A null title becomes the text
        // "null".
        titleFormat = String.format(titleFormat, String.valueOf(title).replace("%", "%%"), "%s", "%s");

        // 添加图片，头尾使用空白图像
        imagePaths.add("");
        // Null and empty paths from the Intent are dropped, so the positions between the two pads
        // hold only real images.
        for(int i = 0; i < pathes.length; i++) {
            if (!TextUtils.isEmpty(pathes[i])) {
                imagePaths.add(pathes[i]);
            }
        }
        imagePaths.add("");

        // 初始化标题
        titleView = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
        titleView.setText(R.string.uc_campusstyle_picture);

        // 初始化共用头部
        ImageView backButton = ((ImageView) findViewById(R.id.imgBack_uc_commontitle));
        backButton.setOnClickListener(new BigPictureBackListener(this));
        downloadButton = (TextView) findViewById(R.id.tvOpt1_uc_commontitle);
        downloadButton.setBackgroundResource(R.drawable.uc_btn_download_selector_new);
        downloadButton.setOnTouchListener(new BigPictureTouchGuard(this));
        downloadButton.setOnClickListener(new BigPictureSaveListener(this));
        downloadButton.setVisibility(View.VISIBLE);

        shareButton = (TextView) findViewById(R.id.tvOpt2_uc_commontitle);
        shareButton.setBackgroundResource(R.drawable.uc_btn_share_selector_new);
        shareButton.setOnTouchListener(new BigPictureTouchListener(this));
        shareButton.setOnClickListener(new BigPictureShareListener(this));
        shareButton.setVisibility(View.VISIBLE);

        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
        // The loader reports its results through this callback, which is given this activity.
        BigPictureCommentCallback callback = new BigPictureCommentCallback(this);
        commentLoader = new CommentListLoader(callback);

        // 初始化底部内容
        picturePager = (ViewPager)findViewById(R.id.viewPager_uc_big_picture);

        FrameLayout layout = (FrameLayout) findViewById(R.id.layoutContent_uc_big_picture);
        layout.setOnClickListener(new BigPictureNoopListener(this));

        titleCounterView = (TextView) findViewById(R.id.tvTitle_uc_big_picture);
        descView = (TextView) findViewById(R.id.tvDesc_uc_big_picture);
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }

        // One object is both the pager adapter and its page-change listener, so it is handed the
        // counter view that it updates.
        PictureAdapter pictureAdapter = new PictureAdapter(titleCounterView);
        if (pictureAdapter.getCount() == 0) {
            titleCounterView.setText(String.format(titleFormat, 0, 0));
        }
        picturePager.setAdapter(pictureAdapter);
        picturePager.setOnPageChangeListener(pictureAdapter);

        // 初始化评论列表
        replyList = (XListView)findViewById(R.id.uc_big_reply_list);

        replyAdapter = new ReplyAdapter(this);
        replyList.setAdapter(replyAdapter);
        // 删除headerPager
        replyList.removeHeaderView(replyList.headerViewPager);

        replyList.setXListViewListener(new BigPictureLoadMoreListener(this));

        emptyView = (TextView) findViewById(R.id.uc_big_no_replies);

        replyButton = (ImageView) findViewById(R.id.uc_big_reply);
        replyButton.setOnClickListener(new CommentClickListener(this));

        // The two pads mean the list is never empty here, so this branch always runs; the counter
        // starts at pageIndex - 1 out of size - 1. For example, three images and pageIndex 1 give
        // a list of 5, the text "(0/4)", and page 1 selected.
        if (!imagePaths.isEmpty()) {
            titleCounterView.setText(String.format(titleFormat, pageIndex - 1, imagePaths.size() - 1));
            currentImagePath = imagePaths.get(pageIndex +0);
            picturePager.setCurrentItem(pageIndex + 0);
        }

        nextPicButton = (ImageView) findViewById(R.id.uc_big_nextpic);
        nextPicButton.setOnClickListener(new BigPictureNextListener(this));
        // First comment load; Android calls onResume right after onCreate, and onResume loads the
        // comments again.
        loadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For each path, including the blank pads, deletes the cache file that ShareHelper maps it
        // to if that file exists, and closes the loading dialog so it does not outlive the screen.
        for (String imagePath : imagePaths) {
            File cacheFile = ShareHelper.getImageCacheFile(imagePath);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            dismissLoadingDialog();
        }
    }

    @Override
    public void onResume() {
        // Reloads the comments each time the screen comes back to the foreground, so replies
        // posted from another screen show up.
        loadComments();
        super.onResume();
    }

    ViewTreeObserver layoutObserver;
    int screenWidth;
    int screenHeight;
    int lastVisibleIndex;
    boolean hasLoaded = false;

    /**
     * Backs the comment list; addItems appends a further page and replaceItems swaps the whole
     * list, and both notify the list view. Each item is cast to CommentInfoObject when its row is
     * drawn.
     */
    final class ReplyAdapter extends BaseAdapter {
        private ArrayList<ResponseData> items = new ArrayList<ResponseData>();
        Context context;

        public ReplyAdapter(Context context) {
            this.context = context;
        }

        private ResponseData getItemAt(int position) {
            return items.get(position);
        }

        public final void addItems(ArrayList<ResponseData> items) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        public final void replaceItems(ArrayList<ResponseData> items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        private final class ReplyViewHolder {
            TextView nameView;
            TextView timeView;
            TextView contentView;

            ImageView headImage;
        }

        @Override
        public final View getView(int position, View convertView,
                ViewGroup parent) {
            ReplyViewHolder holder = null;
            // Rows are inflated only when no recycled view is offered; the holder stored in the
            // tag saves repeated findViewById calls on reused rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.uc_campusstyle_reply_listitem, null);
                holder = new ReplyViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.uc_campusstyle_listitem_username);
                holder.timeView = (TextView) convertView.findViewById(R.id.uc_campusstyle_listitem_usertime);

                holder.contentView = (TextView) convertView.findViewById(R.id.uc_campusstyle_listitem_content);
                holder.headImage = (ImageView) convertView.findViewById(R.id.uc_campusstyle_listitem_userhead);

                convertView.setBackgroundResource(R.drawable.uc_simple_list_item_2_selector);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder)convertView.getTag();
            }
            CommentInfoObject item = (CommentInfoObject) this.getItemAt(position);
            holder.nameView.setText(item.userName);
            // publishDate is parsed as a long before it is formatted as month-day hour:minute; a
            // value that is not numeric makes Long.valueOf throw NumberFormatException.
            holder.timeView.setText(DateFormatUtil.formatDate(Long.valueOf(item.publishDate).longValue(), "MM-dd HH:mm"));
            holder.contentView.setText(EmoticonUtil.buildEmoticonText(context, item.comment));
            // A new listener is bound on each draw, so a recycled row always refers to the item it
            // currently shows.
            holder.nameView.setOnClickListener(new UserClickListener(this, item));

            ImageHelper.displayLinkedImage(context, holder.headImage, item.userHead, item.userId);
            return convertView;
        }
    }

    /**
     * Creates one inflated cell per path and removes it again when the pager drops it, using the
     * cell view itself as the page key.
     */
    final class PictureAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        final BigPictureActivity activity = BigPictureActivity.this;

        private TextView counterView;

        public PictureAdapter(TextView view) {
            super();
            counterView = view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            hasPendingLoad = false;
            View cell = getLayoutInflater().inflate(R.layout.uc_view_picture_item, null);
            ImageView image = (ImageView)cell.findViewById(R.id.ivImage_uc_view_picture_item);
            image.setTag(null);

            String imagePath = imagePaths.get(position);
            // The blank pad pages pass an empty path, which the empty-URI option set in onCreate
            // draws as the placeholder.
            imageLoader.displayImage(imagePath, image, imageOptionsBuilder.build(), imageLoadingListener);

            cell.setOnClickListener(new ShowPopupClickListener(this));
            container.addView(cell);

            return cell;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // The count leaves out the two pads, so on real pages the index reads as a 1-based
            // image number; for example, with three images, selecting index 2 shows "(2/3)".
            counterView.setText(String.format(titleFormat, index, getCount() - 2));
            currentImagePath = imagePaths.get(index);
            // Selecting either blank pad closes the screen, which is how swiping past the first or
            // the last image exits.
            if (index == imagePaths.size() - 1 || index == 0) {
                BigPictureActivity.this.finish();
            }
        }
    }
}
