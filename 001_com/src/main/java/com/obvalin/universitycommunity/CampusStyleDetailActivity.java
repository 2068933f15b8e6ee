/*
 * Shows a campus photo feed in a two-column list, with a tag grid popup and a search-type list
 * popup above a search bar. onCreate starts the first photo load through listRequest (a
 * ShowPhotoLoader), behind a shared progress dialog, and wires every toolbar and search control to
 * one ToolbarClickListener. Loaded rows go into PhotoAdapter, which draws two photo records per
 * list row, and its click listeners open the large picture, author or avatar views. The popups and
 * the progress dialog are fields reached by static helpers, so the listener classes can toggle and
 * dismiss them through the activity reference they hold. onActivityResult repeats the first load
 * after a child screen returns 1 or 2 with RESULT_OK.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.request.PhotoTagListRequest;
import com.obvalin.universitycommunity.request.ShowPhotoLoader;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 校园风采详情activity
 * 
 */
public class CampusStyleDetailActivity extends UcActivity {

    /**
     * Holds the flat list of photo records; the list view shows it two per row.
     */
    PhotoAdapter adapter;
    XListView listView;
    TextView emptyView;


    /**
     * The tag request (detailRequest) reports to listListener, and the photo loader (listRequest)
     * reports to detailListener, as wired in onCreate.
     */
    PhotoTagListRequest detailRequest;
    ShowPhotoLoader listRequest;
    ProgressDialog progressDialog;

    /**
     * Cleared before the reload in onActivityResult; nothing in this class sets it back to true.
     */
    boolean needReload = false;

    /**
     * Each map in optionList carries one "type" key, which setupOptionList reads for the
     * search-option popup.
     */
    List<Map<String, String>> tagList = new ArrayList<Map<String,String>>();
    List<Map<String, String>> optionList = new ArrayList<Map<String,String>>();

    /**
     * Set to null after a dismiss in toggleTagPopup, so the next toggle takes the create branch of
     * showTagPopup.
     */
    public PopupWindow popupWindowSearchTag;
    private GridView optionGridView;

    /**
     * One listener instance is shared by the user-center, search, upload, hide, dropdown, combo
     * and search buttons, so it must tell the views apart itself.
     */
    View.OnClickListener clickListener2 = new ToolbarClickListener(this);
    LinearLayout dropDownLayout;
    RelativeLayout searchLayout;
    private View titleView;
    public LinearLayout linearLayoutCombo1,linearLayoutCombo2;
    
    TextView searchKeyView;
    TextView searchOptView;
    EditText searchEditText;

    public PopupWindow popupWindow;

    public PopupWindow popupwindowSearchOpt;
    private ListView optionListView;
    private long lastClickTime = 0L;
    
    /**
     * Created with this activity so the callbacks can reach the adapter, the dialog and the popups
     * through the static helpers.
     */
    private UcConnect.ResponseCallback listListener = new TagListListener(this);
    private UcConnect.ResponseCallback detailListener = new StyleDetailListListener(this);

    /**
     * Fills the tag grid from the "tagName" value of each map, keeping the same index order as
     * valueList. The click listener gets both the adapter and the original maps, so a clicked
     * position can be matched back to its full tag entry.
     */
    private void setupTagGrid(View parent,List<Map<String, String>> valueList) {
        optionGridView = (GridView) parent.findViewById(R.id.uc_search_option_grid);
        String[] gridValue = new String[valueList.size()];

        for (int i =0; i < valueList.size();i++){
            gridValue[i] = valueList.get(i).get("tagName");
        }

        List<Map<String, String>> val = new ArrayList<Map<String,String>>();
        for(int i = 0;i<gridValue.length;i++){
            Map<String, String> map = new HashMap<String, String>();
            map.put("text", gridValue[i]);
            val.add(map);
        }

        //数组适配器
        ArrayAdapter<String> arrAdapter=new ArrayAdapter<String>(this,R.layout.uc_search_option_grid_tv,gridValue);

        //给GridView设置源
        optionGridView.setAdapter(arrAdapter);

        //给GridView设置单击事件
        optionGridView.setOnItemClickListener(new CampusStyleTagItemClickListener(this,arrAdapter,valueList));
    }

    /**
     * Shows a one-button dialog; the confirm button passes a null listener, so tapping it only
     * closes the dialog.
     */
    static void showAlert(CampusStyleDetailActivity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * Works as a toggle: a visible popup is dismissed and its field cleared, and in every other
     * case (no popup, or one that exists but is hidden) the popup is shown again.
     */
    static void toggleTagPopup(CampusStyleDetailActivity activity, List<Map<String, String>> valueList) {
        if (null != activity.popupWindowSearchTag) {
            if (activity.popupWindowSearchTag.isShowing()) {
                activity.popupWindowSearchTag.dismiss();
                activity.popupWindowSearchTag = null;
            }
            else {
                activity.showTagPopup(valueList);
            }
        }
        else {
            activity.showTagPopup(valueList);
        }
    }

    /**
     * Creates the dialog once and reuses it later, changing only its title and message, so
     * repeated loads never stack several dialogs.
     */
    private void showProgress(String title, String message) {
        if (null == progressDialog) {
            progressDialog = ProgressDialog.show(this, title, message);
            // The back key can cancel the dialog but a touch outside cannot.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }
    
    /**
     * Builds a fresh grid view on each call and sizes the popup from the number of tags, at four
     * tags per row.
     */
    final void showTagPopup(List<Map<String, String>> valueList) {
        View parent = getLayoutInflater().inflate(R.layout.uc_search_option_grid, null, false);
        // Rows are the ceiling of size/4, then capped at 8, with one extra row added; h2 is the
        // negative of that row count times (combo2 height - 5). Example: 10 tags give 3 rows, and
        // a 45 px combo gives h2 = -40*4 = -160, so the popup is 160 px tall and is shown with a
        // -165 vertical offset.
        int height = valueList.size()%4==0?(valueList.size()/4):(valueList.size()/4+1);
        // 最多显示8行，另加一行
        int h2 = -(linearLayoutCombo2.getHeight()-5)*((height>=8?8:height)+1);
      
        if (null == popupWindowSearchTag) {
            // The width wraps the grid content while the height comes from the row count; the
            // transparent background drawable lets outside touches dismiss the focusable popup.
            popupWindowSearchTag = new PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, -h2);
            popupWindowSearchTag.setFocusable(true);
            popupWindowSearchTag.setOutsideTouchable(true);
            popupWindowSearchTag.setBackgroundDrawable(new ColorDrawable(0));
        }
        else {
            // A reused popup still gets the newly inflated view and height, because the grid below
            // is bound to this new parent view.
            popupWindowSearchTag.setContentView(parent);
            popupWindowSearchTag.setHeight(-h2);
        }
        // The grid must be filled before showing so that the first draw already has its items.
        setupTagGrid(parent,valueList);
        // Anchored to combo1, with the negative offset lifting the popup above the anchor by about
        // its own height.
        popupWindowSearchTag.showAsDropDown(linearLayoutCombo1, 0, h2-5);
    }
    
    /**
     * Fills the list popup from each map's "type" value, in the same order as the maps.
     */
    private void setupOptionList(View parent,List<Map<String, String>> valueList) {
        optionListView = (ListView) parent.findViewById(R.id.uc_search_option_list);
        String[] listValues = new String[valueList.size()];
        // This key must match the key that onCreate uses when it builds optionList.
        String key = "type";
        Log.e("tag", "key="+key);
        Log.e("tag", "comboValue.size ="+valueList.size());
        for (int i =0; i < valueList.size();i++){
            listValues[i] = valueList.get(i).get(key);
        }
        ArrayAdapter<String> arrAdapter=new ArrayAdapter<String>(this,R.layout.uc_search_option_grid_tv,listValues);

        //给ListView设置源
        optionListView.setAdapter(arrAdapter);

        //给ListView设置单击事件
        optionListView.setOnItemClickListener(new CampusStyleSearchOptItemClickListener(this,arrAdapter));
    }

    /**
     * Goes through the activity's reusable progress dialog; only the message is used, and the
     * title passed to showProgress is null.
     */
    static void showWaitDialog(CampusStyleDetailActivity activity, String title, String message) {
        activity.showProgress(null, message);
    }

    /**
     * The same show-or-dismiss toggle as toggleTagPopup, for the search-option popup.
     */
    static void toggleOptionPopup(CampusStyleDetailActivity activity, List<Map<String, String>> valueList) {
        if (null != activity.popupwindowSearchOpt) {
            if (activity.popupwindowSearchOpt.isShowing()) {
                activity.popupwindowSearchOpt.dismiss();
                activity.popupwindowSearchOpt = null;
            }
            else {
                activity.showOptionPopup(valueList);
            }
        }
        else {
            activity.showOptionPopup(valueList);
        }
    }
    
    /**
     * Unlike the tag popup, the list popup matches combo2's width and is one row tall per option
     * plus one.
     */
    final void showOptionPopup(List<Map<String, String>> valueList) {
        View parent = getLayoutInflater().inflate(R.layout.uc_search_option_list, null, false);
        // With three options and a 45 px combo, h2 = -40*4 = -160, giving a 160 px popup shown 175
        // px above its anchor's drop-down position.
        int h2 = -(linearLayoutCombo2.getHeight()-5)*(valueList.size()+1);
      
        if (null == popupwindowSearchOpt) {
            popupwindowSearchOpt = new PopupWindow(parent, linearLayoutCombo2.getWidth(), -h2);
            popupwindowSearchOpt.setFocusable(true);
            popupwindowSearchOpt.setOutsideTouchable(true);
            popupwindowSearchOpt.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The list is filled on the new view, but a popup kept from before keeps the content view
        // it was created with.
        setupOptionList(parent,valueList);
        popupwindowSearchOpt.showAsDropDown(linearLayoutCombo2, 0, h2-15);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so callbacks may call
     * it freely.
     */
    static void dismissProgress(CampusStyleDetailActivity activity) {
        if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
    
    /**
     * Only RESULT_OK results trigger any work; super is still called for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (1 == requestCode
                || 2 == requestCode) {
                // Codes 1 and 2 both cause the same full reload that onCreate runs, with arguments
                // 0 and 8, behind the wait dialog.
                needReload = false;
                showProgress(null, getString(R.string.uc_wait));
                listRequest.loadPhotoPage(this,0,8);
            }
            // Code 3 opens the message screen only when the session manager reports a logged-in
            // user, after the cached user info is refreshed.
            if (3 == requestCode
                && SessionManager.getInstance(this).isLoggedIn()) {
                // 刷新个人用户信息
                UserInfoManager.refreshUserInfo(this, null);
                changeActivity(MessageActivity.class);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout is set before any findViewById call, and the first photo load begins before the
     * views are looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_campusstyle_detail2);
        activityContext = this;

        // Each request object is given its callback here; later reloads reuse these same
        // instances.
        listRequest = new ShowPhotoLoader(detailListener);
        detailRequest = new PhotoTagListRequest(listListener);
        showProgress(null, getString(R.string.uc_wait));
        listRequest.loadPhotoPage(this,0,8);

        ImageButton imgBack = (ImageButton)findViewById(R.id.imgBack_uc_commontitle);
        imgBack.setOnClickListener(new CloseClickListener(this));
        
        // Three search types fill the option list in display order; the first entry stands for
        // searching everything.
        Map<String, String> map = new HashMap<String,String>();
        map.put("type", "全部");
        optionList.add(map);

        map = new HashMap<String,String>();
        map.put("type", "标题");
        optionList.add(map);

        map = new HashMap<String,String>();
        map.put("type", "作者");
        optionList.add(map);

        emptyView = (TextView)findViewById(R.id.tvEmptyList_uc_recruitment);
        listView = (XListView)findViewById(R.id.listView_uc_campusstyle_detail);
        // The adapter starts empty and is filled through appendItems or replaceItems as load
        // results arrive.
        adapter = new PhotoAdapter(this);
        listView.setAdapter(adapter);
        // Pull-up loading is turned on, and the list events go to a listener that holds this
        // activity.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new CampusStyleDetailListListener(this));
        // The list view's built-in header pager is removed so that the feed starts with the photo
        // rows.
        listView.removeHeaderView(listView.headerViewPager);
        ImageButton imgUserCenter = (ImageButton)findViewById(R.id.imgBtn_usercenter);
        imgUserCenter.setOnClickListener(clickListener2);
        
        ImageButton imgSearch = (ImageButton)findViewById(R.id.imgBtn_search);
        ImageButton imgUpload = (ImageButton)findViewById(R.id.imgBtn_upload);
        
        imgSearch.setOnClickListener(clickListener2);
        imgUpload.setOnClickListener(clickListener2);
        searchLayout = (RelativeLayout)findViewById(R.id.relativelayout_search);
        ImageButton imgHide = (ImageButton)findViewById(R.id.imagebtn_search_hide);
        imgHide.setOnClickListener(clickListener2);
        
        dropDownLayout = (LinearLayout)findViewById(R.id.linearlayout_dropdown);
        dropDownLayout.setOnClickListener(clickListener2);
        
        titleView = findViewById(R.id.uc_campusstyle_detail_tittle);
        
        linearLayoutCombo1 = (LinearLayout)findViewById(R.id.linearlayout_combo1);
        linearLayoutCombo1.setOnClickListener(clickListener2);
        linearLayoutCombo2 = (LinearLayout)findViewById(R.id.linearlayout_combo2);
        linearLayoutCombo2.setOnClickListener(clickListener2);
        searchKeyView = (TextView)findViewById(R.id.tv_search_key);
        searchOptView = (TextView)findViewById(R.id.tv_search_opt);
        searchEditText = (EditText)findViewById(R.id.et_search_text);
        
        ImageView imgSearchBtn = (ImageView)findViewById(R.id.iv_search_btn);
        imgSearchBtn.setOnClickListener(clickListener2);
        
        // Clears the image loader's memory cache when the screen is created.
        imageLoader.clearMemoryCache();
    }

    /**
     * Adapts the flat record list to rows of two: row n shows records 2n and 2n+1.
     */
    final class PhotoAdapter extends BaseAdapter {
        final CampusStyleDetailActivity activity = CampusStyleDetailActivity.this;
        /**
         * The adapter owns this list; callers hand over new data only through appendItems or
         * replaceItems, which also refresh the view.
         */
        private ArrayList<ResponseData> items = new ArrayList<ResponseData>();
        Context context;

        public PhotoAdapter(Context context) {
            this.context = context;
        }

        /**
         * The record count, unlike getCount, which returns the row count.
         */
        final int itemCount() {
            return items.size();
        }

        private ResponseData getResponseData(int position) {
            return items.get(position);
        }

        /**
         * Collects the five image paths of a record in order, so the large-picture view gets every
         * path of that record.
         */
        private void setImageClickListener(View view, final CampusStylePhotoObject data) {
            String[] imagesList = new String[] {
                data.image1Path, data.image2Path, data.image3Path, data.image4Path, data.image5Path
            };
            view.setOnClickListener(new CampusStyleBigPictureClickListener(this,imagesList,data));
        }

        /**
         * Adds a later page after the existing records; replaceItems instead drops everything
         * first, as for a refresh.
         */
        public final void appendItems(ArrayList<ResponseData> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }

        public final void replaceItems(ArrayList<ResponseData> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        // 每行显示两项
        @Override
        public final int getCount() {
            // Rounds up so that an odd last record still gets a row: 5 records give 3 rows, and
            // the third row has only its left item.
            int count = items.size();
            return count % 2 == 0 ? (count / 2) : (count / 2 + 1);
        }

        /**
         * Returns the flat record at this index, not the pair shown in row position.
         */
        @Override
        public final Object getItem(int position) {
            return getResponseData(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Inflates the row and its holder once per recycled view, then rebinds both halves on
         * every call.
         */
        @Override
        public final View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(context);
            ViewHolder holder;

            if (null == view) {
                view = inflater.inflate(R.layout.uc_campusstyle_xlistitem, null);

                holder = new ViewHolder();
                holder.title1 = (TextView)view.findViewById(R.id.tvName1_uc_campusstyle_listitem);
                holder.image1 = (ImageView)view.findViewById(R.id.ivImage1_uc_campusstyle_listitem);
                holder.head1 = (ImageView)view.findViewById(R.id.ivHeadImage1);
                holder.item1 = view.findViewById(R.id.layoutItem1_uc_campusstyle_listitem);
                holder.author1 = (TextView)view.findViewById(R.id.tvAuthor1_uc_campusstyle_listitem);
                holder.viewCount1 = (TextView)view.findViewById(R.id.tvViewCount1_uc_campusstyle_listitem);
                holder.updateTime1 = (TextView)view.findViewById(R.id.tv_msg_update_time1);
                holder.commentCount1 = (TextView)view.findViewById(R.id.tvCommentCount1_uc_campusstyle_listitem);

                holder.title2 = (TextView)view.findViewById(R.id.tvName2_uc_campusstyle_listitem);
                holder.image2 = (ImageView)view.findViewById(R.id.ivImage2_uc_campusstyle_listitem);
                holder.head2 = (ImageView)view.findViewById(R.id.ivHeadImage2);
                holder.item2 = view.findViewById(R.id.layoutItem2_uc_campusstyle_listitem);
                holder.author2 = (TextView)view.findViewById(R.id.tvAuthor2_uc_campusstyle_listitem);
                holder.viewCount2 = (TextView)view.findViewById(R.id.tvViewCount2_uc_campusstyle_listitem);
                holder.updateTime2 = (TextView)view.findViewById(R.id.tv_msg_update_time2);
                holder.commentCount2 = (TextView)view.findViewById(R.id.tvCommentCount2_uc_campusstyle_listitem);

                view.setTag(holder);
            }
            else {
                // A recycled view has its old photos cleared so that they do not show while the
                // new images load.
                holder = (ViewHolder)view.getTag();
                holder.image1.setImageDrawable(null);
                holder.image2.setImageDrawable(null);
            }

            // Both halves are hidden first; the left one is always shown again, while the right
            // one appears only when a second record exists.
            holder.item1.setVisibility(View.GONE);
            holder.item2.setVisibility(View.GONE);
            holder.image1.setBackgroundResource(R.drawable.uc_image_bg);
            holder.image2.setBackgroundResource(R.drawable.uc_image_bg);

            // The left item is record 2*position, which is always in range because getCount rounds
            // up.
            CampusStylePhotoObject data1 = (CampusStylePhotoObject)getResponseData(2 * position);
            holder.item1.setVisibility(View.VISIBLE);
            setImageClickListener(holder.image1, data1);
            holder.author1.setOnClickListener(new CampusStyleAuthorClickListener(this,data1));
            // TextUtils.isEmpty is true for null too, so a missing name becomes "" rather than the
            // text "null" inside the markup.
            if (TextUtils.isEmpty(data1.userName)) {
                data1.userName = "";
            }
            // The name is placed in a font tag and parsed by Html.fromHtml, which gives it a
            // colored span.
            CharSequence authorSequence1 = Html.fromHtml(String.format("%s", "<font color='#F88551'>" + data1.userName + "</font>"));
            holder.author1.setText(authorSequence1);
            holder.title1.setText("["+data1.tagName+"]"+data1.title);
            setImageClickListener(holder.title1, data1);
            //图片路径列表中第一个位置
            String url1 = ImageUrlUtil.getFirstImageUrl(data1);
            // The first image of the record is loaded through its scaled URL into the left
            // thumbnail.
            imageLoader.displayImage(ImageUrlUtil.getScaledImageUrl(url1,2),
                                     holder.image1,
                                     imageOptionsBuilder.build(),
                                     imageLoadingListener);
           
            // A non-empty avatar URL is trimmed and loaded; otherwise a fixed fallback image
            // address is loaded, so a recycled row never keeps another author's avatar.
            if (!TextUtils.isEmpty(data1.headImageUrl) && null != data1.headImageUrl && !"".equals(data1.headImageUrl)) {
                data1.headImageUrl = data1.headImageUrl.trim();
                imageLoader.displayImage(data1.headImageUrl,
                                         holder.head1,
                                         imageOptionsBuilder.build(),
                                         imageLoadingListener);

            }else{
                imageLoader.displayImage(com.cmcc.wificity.plus.core.utils.IPUtils.local("http://203.0.113.10:8010/images/collegeColumnLogo/uc_image_bg.9.png"),
                        holder.head1,
                        imageOptionsBuilder.build(),
                        imageLoadingListener);
                
            }
            // Counts are shown with String.valueOf, so a zero count still prints as "0".
            holder.viewCount1.setText(String.valueOf(data1.photoViews));
            holder.commentCount1.setText(String.valueOf(data1.commentCount));
            try {
                //时间转化，并将绝对时间转化为相对时间
                if (null != data1.crttime && !"".equals(data1.crttime)) {
                    // The creation time is parsed with the pattern yyyy-MM-dd HH:mm:ss, turned
                    // into relative text and suffixed with "has new comments"; an empty time
                    // blanks the field, while a parse failure is only printed and leaves the
                    // field's current text.
                    String ms= DateFormatUtil.formatRelativeTime(DateFormatUtil.parseDate(data1.crttime, "yyyy-MM-dd HH:mm:ss").getTime());
                    Log.e("tag", "时间间隔 = "+ms);
                    holder.updateTime1.setText(ms+" 有新评论");
                }else{
                    holder.updateTime1.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Example: with 5 records, row 2 gives nextPosition 5, which is not below 5, so the
            // right half stays hidden.
            int nextPosition = 2 * position + 1;
            if (nextPosition < itemCount()) {
                CampusStylePhotoObject data2 = (CampusStylePhotoObject)getResponseData(nextPosition);
                holder.item2.setVisibility(View.VISIBLE);

                setImageClickListener(holder.image2, data2);
                holder.author2.setOnClickListener(new CampusStyleAvatarClickListener(this,data2));
                if (TextUtils.isEmpty(data2.userName)) {
                    data2.userName = "";
                }
                CharSequence authorSequence2 = Html.fromHtml(String.format("%s", "<font color='#F88551'>" + data2.userName + "</font>"));
                holder.author2.setText(authorSequence2);
                holder.title2.setText("["+data2.tagName+"]"+data2.title);
                setImageClickListener(holder.title2, data2);
                String url2 = ImageUrlUtil.getFirstImageUrl(data2);
                imageLoader.displayImage(ImageUrlUtil.getScaledImageUrl(url2,2),
                    holder.image2,
                    imageOptionsBuilder.build(),
                    imageLoadingListener);

                // Same avatar rule as the left item: a non-empty URL is trimmed and loaded,
                // otherwise the fixed fallback image is used.
                if(!TextUtils.isEmpty(data2.headImageUrl)){
                    data2.headImageUrl = data2.headImageUrl.trim();
                imageLoader.displayImage(data2.headImageUrl,
                        holder.head2,
                        imageOptionsBuilder.build(),
                        imageLoadingListener);
                }else{
                    imageLoader.displayImage(com.cmcc.wificity.plus.core.utils.IPUtils.local("http://203.0.113.10:8010/images/collegeColumnLogo/uc_image_bg.9.png"),
                            holder.head2,
                            imageOptionsBuilder.build(),
                            imageLoadingListener);
                }
                
                holder.viewCount2.setText(String.valueOf(data2.photoViews));
                holder.commentCount2.setText(String.valueOf(data2.commentCount));
                
                // Same time handling as the left item, with the same blank-on-empty and
                // print-on-failure behavior.
                try {
                    if (null != data2.crttime && !"".equals(data2.crttime)) {
                        String ms2=DateFormatUtil.formatRelativeTime(DateFormatUtil.parseDate(data2.crttime, "yyyy-MM-dd HH:mm:ss").getTime());
                        Log.e("tag", "时间间隔 = "+ms2);
                        holder.updateTime2.setText(ms2+" 有新评论");
                    }else{
                        holder.updateTime2.setText("");
                    }
                    
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return view;
        }

        /**
         * Caches the views of both row halves so that findViewById runs only when a row is first
         * inflated.
         */
        private final class ViewHolder {
             
            TextView title1;
            ImageView image1;
            TextView author1;
            TextView viewCount1;
            TextView commentCount1;
            TextView updateTime1;
            View item1;
            ImageView head1;
            TextView title2;
            ImageView image2;
            ImageView head2;
            TextView author2;
            TextView viewCount2;
            TextView commentCount2;
            TextView updateTime2;
            View item2;
        }
    }
}
