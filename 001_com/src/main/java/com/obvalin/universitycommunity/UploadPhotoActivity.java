/*
 * Lets a user post up to five photos with a title, description and tag to one college show entry.
 * Each image slot has its own request code; a picked or captured picture returns through
 * onActivityResult, which downsamples and rotates it, rewrites it as a small JPEG, shows a
 * thumbnail and stores the file path as the slot's view tag. submitPhotos reads those tags, checks
 * the title, and posts a JSON mobileBean with the files. Listener classes receive this activity
 * and call its package-level static helpers and reach its package-visible fields.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.adapter.SearchOptionAdapter;
import com.obvalin.universitycommunity.request.PhotoTagListRequest;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.util.SessionManager;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UploadPhotoActivity extends UcActivity
{
    private GridView tagGrid;
    
    public PopupWindow popupWindowUploadTag;
    
    PhotoTagListRequest photoUploader;
    
    String collegeShowId;
    
    EditText titleEdit;
    
    EditText descEdit;
    
    TextView descCountView;
    
    TextView tagView;
    
    ImageView photoView1;
    
    ImageView photoView2;
    
    ImageView photoView3;
    
    ImageView photoView4;
    
    ImageView photoView5;
    
    String tags;
    
    private View deleteButton1;
    
    private View deleteButton2;
    
    private View deleteButton3;
    
    private View deleteButton4;
    
    private View deleteButton5;
    
    /**
     * Stays empty when no user is logged in or host mode has no user info, and is sent as is.
     */
    String userId = "";
    
    private String startTime;
    
    private String endTime;
    
    SearchOptionAdapter tagAdapter;
    
    List<Map<String, String>> tagList = new ArrayList<Map<String, String>>();
    
    private SessionManager appPrefs;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_upload_photo);
        
        // Outside host mode the id comes from the stored session, and only when logged in; in host
        // mode it comes from the AppConfig user record.
        if (!(AppConfig.isHostMode))
        {
            appPrefs = SessionManager.getInstance(this);
            if (appPrefs.isLoggedIn())
            {
                userId = appPrefs.getUserId("user_userId");
            }
        }
        else
        {
            UserInfoObject model = AppConfig.getUserInfo(this);
            if (model != null)
            {
                userId = model.userId;
            }
        }
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // Extra "id" identifies the show entry and is sent as collegeshowId on submit.
        collegeShowId = getIntent().getStringExtra("id");
        photoUploader = new PhotoTagListRequest(uploadCallback);
        ((TextView)findViewById(R.id.tvTitle_uc_publishtopicactivity)).setText(R.string.uc_campusstyle_upload_title);
        
        ImageView backButton = (ImageView)findViewById(R.id.ibtnBack_uc_publishtopicactivity);
        backButton.setOnClickListener(new UploadPhotoCancelListener(this));
        
        View uploadButton = findViewById(R.id.tvOpt1_uc_commontitle);
        uploadButton.setOnClickListener(new UploadPhotoSubmitListener(this));
        titleEdit = (EditText)findViewById(R.id.etTitle_uc_upload_photo);
        
        descEdit = (EditText)findViewById(R.id.etImageDesc_uc_upload_photo);
        descEdit.addTextChangedListener(descWatcher);
        
        descCountView = (TextView)findViewById(R.id.tvDescCount_uc_upload_photo);
        
        photoView1 = (ImageView)findViewById(R.id.ivUpload1_uc_upload_photo);
        photoView2 = (ImageView)findViewById(R.id.ivUpload2_uc_upload_photo);
        photoView3 = (ImageView)findViewById(R.id.ivUpload3_uc_upload_photo);
        photoView4 = (ImageView)findViewById(R.id.ivUpload4_uc_upload_photo);
        photoView5 = (ImageView)findViewById(R.id.ivUpload5_uc_upload_photo);
        
        photoView1.setOnClickListener(photoClickListener);
        photoView2.setOnClickListener(photoClickListener);
        photoView3.setOnClickListener(photoClickListener);
        photoView4.setOnClickListener(photoClickListener);
        photoView5.setOnClickListener(photoClickListener);
        
        deleteButton1 = findViewById(R.id.ivDelete1_uc_upload_photo);
        deleteButton2 = findViewById(R.id.ivDelete2_uc_upload_photo);
        deleteButton3 = findViewById(R.id.ivDelete3_uc_upload_photo);
        deleteButton4 = findViewById(R.id.ivDelete4_uc_upload_photo);
        deleteButton5 = findViewById(R.id.ivDelete5_uc_upload_photo);
        deleteButton1.setOnClickListener(this.deleteClickListener);
        deleteButton2.setOnClickListener(this.deleteClickListener);
        deleteButton3.setOnClickListener(this.deleteClickListener);
        deleteButton4.setOnClickListener(this.deleteClickListener);
        deleteButton5.setOnClickListener(this.deleteClickListener);
        
        tagView = (TextView)findViewById(R.id.tv_upload_photo_tag);
        tagView.setOnClickListener(new UploadPhotoWaitClickListener(this)); // 标签选择响应
                                                                // tag_onclick
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        deleteCachedPhotos(R.id.ivUpload1_uc_upload_photo);
        deleteCachedPhotos(R.id.ivUpload2_uc_upload_photo);
        deleteCachedPhotos(R.id.ivUpload3_uc_upload_photo);
        deleteCachedPhotos(R.id.ivUpload4_uc_upload_photo);
        deleteCachedPhotos(R.id.ivUpload5_uc_upload_photo);
    }
    
    /**
     * Field initializers run when the activity is constructed, before onCreate, so this callback
     * already exists when onCreate hands it to PhotoTagListRequest.
     */
    private UcConnect.ResponseCallback uploadCallback = new UploadPhotoTagResponseListener(this);
    
    private static File getPhotoFile(int requestCode, boolean small)
    {
        // Names a slot's file from its code, e.g. code 2355 gives 2355.jpg and, with small set,
        // 2355_small.jpg, both in AppConfig.imageDir.
        String imageFileName = requestCode + (small ? "_small" : "") + ".jpg";
        return new File(AppConfig.imageDir, imageFileName);
    }
    
    static File photoFileOf(UploadPhotoActivity activity, int requestCode, boolean small)
    {
        // Returns the full-size file for the code regardless of the small argument, e.g. 2357
        // gives 2357.jpg.
        return getPhotoFile(requestCode, false);
    }
    
    private void deleteCachedPhotos(int rId)
    {
        // Deletes both the full and the small file for a code; the int is narrowed to short first,
        // so the name uses the low 16 bits of rId read as a signed number.
        File f = getPhotoFile((short)rId, false);
        if (f.exists())
        {
            f.delete();
        }
        f = getPhotoFile((short)rId, true);
        if (f.exists())
        {
            f.delete();
        }
    }
    
    /** 填充标签选择列表 */
    private void fillTagGrid(View popupView, List<Map<String, String>> listTag)
    {
        tagGrid = (GridView)popupView.findViewById(R.id.uc_search_option_list);
        // Names are taken from each map's "tagName" key in list order, so grid position i matches
        // listTag entry i for the item listener.
        String[] nameArray = new String[listTag.size()];
        for (int i = 0; i < listTag.size(); i++)
        {
            nameArray[i] = listTag.get(i).get("tagName");
        }
        tagAdapter = new SearchOptionAdapter(nameArray, UploadPhotoActivity.this);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(new UploadTagItemClickListener(this, listTag));
    }
    
    static void showWaiting(UploadPhotoActivity activity, String title, String message)
    {
        activity.showProgress(null, message);
    }
    
    /** 切换标签选择弹出框 */
    static void toggleTagPopup(UploadPhotoActivity activity, List<Map<String, String>> listTag)
    {
        // A showing window is dismissed and dropped so the next toggle builds a new one; a hidden
        // or absent one is shown through showTagPopup, which reuses an existing window.
        if (activity.popupWindowUploadTag != null)
        {
            if (activity.popupWindowUploadTag.isShowing())
            {
                activity.popupWindowUploadTag.dismiss();
                activity.popupWindowUploadTag = null;
            }
            else
            {
                activity.showTagPopup(listTag);
            }
        }
        else
        {
            activity.showTagPopup(listTag);
        }
    }
    
    /** 选择图片来源 */
    static void showPhotoSourceDialog(UploadPhotoActivity activity, short requestCode)
    {
        ((InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.titleEdit.getWindowToken(), 0);
        // Items come from the uc_photo_dialog_item array; the chosen index and this slot's request
        // code go to PhotoSourceItemListener, and cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(R.array.uc_photo_dialog_item, new PhotoSourceItemListener(activity, requestCode));
        builder.setNegativeButton(R.string.uc_btn_cancel, null);
        builder.show();
    }
    
    static void dismissProgress(UploadPhotoActivity activity)
    {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
    }
    
    /** 校验并上传图片 */
    static void submitPhotos(UploadPhotoActivity activity)
    {
        System.currentTimeMillis();
        // The title must be 1 to 16 characters long, counted as Java chars; each failing case
        // shows a toast and sends nothing.
        if (activity.titleEdit.getText().length() == 0)
        {
            Toast.makeText(activity, R.string.uc_emptyTitle, Toast.LENGTH_SHORT).show();
        }
        else if (activity.titleEdit.getText().length() > 16)
        {
            Toast.makeText(activity, "\u6807\u9898\u8bf7\u63a7\u5236\u572816\u4e2a\u6c49\u5b57\u4ee5\u5185",
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Each tag holds the small JPEG path set in onActivityResult, or null for a slot never
            // filled.
            String path1 = (String)activity.photoView1.getTag();
            String path2 = (String)activity.photoView2.getTag();
            String path3 = (String)activity.photoView3.getTag();
            String path4 = (String)activity.photoView4.getTag();
            String path5 = (String)activity.photoView5.getTag();
            // At least one slot must have a path; an all-empty form is rejected before any
            // progress dialog appears.
            if (TextUtils.isEmpty(path1) && TextUtils.isEmpty(path2) && TextUtils.isEmpty(path3)
                    && TextUtils.isEmpty(path4) && TextUtils.isEmpty(path5))
            {
                Toast.makeText(activity, R.string.uc_image_empty, Toast.LENGTH_SHORT).show();
            }
            else
            {
                activity.showProgress(null, activity.getString(R.string.uc_wait));
                String mobileBean;
                try
                {
                    // Builds {"method":"saveShowPhoto","appCode":"CAMPUS","param":{...}}, where
                    // param carries the form fields, the user and app identity and the token.
                    JSONObject param = new JSONObject();
                    param.put("collegeshowId", activity.collegeShowId);
                    param.put("title", activity.titleEdit.getText().toString().trim());
                    param.put("photoDesc", activity.descEdit.getText().toString().trim());
                    param.put("tag", activity.tags);
                    param.put("userId", activity.userId);
                    param.put("appId", AppConfig.appId);
                    param.put("appCode", AppConfig.appCode);
                    param.put("tokenId", AppConfig.getTokenId(activity));
                    JSONObject bean = new JSONObject();
                    bean.put("method", "saveShowPhoto");
                    bean.put("appCode", "CAMPUS");
                    bean.put("param", param);
                    mobileBean = bean.toString();
                }
                catch (Exception e)
                {
                    // If building the JSON throws, the request still goes out with an empty
                    // mobileBean.
                    e.printStackTrace();
                    mobileBean = "";
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mobileBean", mobileBean);
                // LinkedHashMap keeps the image1File to image5File order; only non-null slots are
                // added, so filling slots 1 and 3 sends image1File and image3File.
                LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();
                if (path1 != null)
                {
                    files.put("image1File", path1);
                }
                if (path2 != null)
                {
                    files.put("image2File", path2);
                }
                if (path3 != null)
                {
                    files.put("image3File", path3);
                }
                if (path4 != null)
                {
                    files.put("image4File", path4);
                }
                if (path5 != null)
                {
                    files.put("image5File", path5);
                }
                // Sent asynchronously with the text params and the file map; the result is handled
                // by UploadPhotoResponseCallback.
                new UcConnect().requestAsync(activity, "http://203.0.113.1:8010/campus/dispatch.rpc", params, files,
                        UcConnect.HttpMethod.POST, new UploadPhotoResponseCallback(activity));
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        File smallImageFile = null;
        String path;
        File originalFile = null;
        if (resultCode == Activity.RESULT_OK)
        {
            // Decode selected image
            // For taken picture, check the existence file name
            if (data == null)
            {
                // No intent data is treated as a camera capture written to the slot's own
                // full-size file.
                originalFile = getPhotoFile(requestCode, false);
                path = originalFile.getPath();
            }
            else
            {
                // For picture from file system, need get the actual path
                Uri uri = data.getData();
                // A gallery pick is resolved to a file path through the MediaStore DATA column of
                // the returned URI.
                String[] filePathColumns = {MediaStore.Images.Media.DATA
                };
                Cursor cursor = this.getContentResolver().query(uri, filePathColumns, null, null, null);
                // Without a cursor, a content URI leaves an empty path, while any other scheme
                // falls back to the slot's own full-size file.
                if (cursor != null)
                {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                }
                else if (uri.getScheme().equalsIgnoreCase("content"))
                {
                    path = "";
                }
                else
                {
                    originalFile = getPhotoFile(requestCode, false);
                    path = originalFile.getPath();
                }
            }
            
            // scale the image
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, no pixels.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // Downsample to about the target width
            final int targetWidth = 700;
            float bitmapWidth = options.outWidth;
            // Integer ratio of width to 700; e.g. 3000 px gives 4 and a roughly 750 px wide
            // result, while anything narrower than 700 gives 0, which is raised to 1. The decoder
            // rounds values that are not powers of two down, so 2100 px gives 3 but decodes at a
            // factor of 2.
            int sample = (int)(bitmapWidth / targetWidth);
            options.inSampleSize = sample > 0 ? sample : 1;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            // rotate image when it's taken by the camera
            int degree = ImageUrlUtil.readPictureDegree(path);
            smallImageFile = getPhotoFile(requestCode, true);
            FileOutputStream fos = null;
            try
            {
                // Any previous small file for this slot is deleted and rewritten as JPEG at
                // quality 60; the full-size source is deleted only after the write succeeds and
                // only when it is the slot's own file, never a gallery file.
                if ((smallImageFile != null) && smallImageFile.exists())
                {
                    smallImageFile.delete();
                }
                fos = new FileOutputStream(smallImageFile.getPath());
                bitmap = ImageUrlUtil.rotateBitmap(degree, bitmap);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();
                if ((originalFile != null) && originalFile.exists())
                {
                    originalFile.delete();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (fos != null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }
            
            // Reuses options, with inJustDecodeBounds already false, to load a quarter-scale
            // thumbnail from the small file, e.g. 750 px wide becomes about 187.
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(smallImageFile.getPath(), options);
            if (bitmap != null)
            {
                // request codes of the five photo slots
                switch (requestCode)
                {
                    // Codes 2355 to 2363 in steps of 2 map to slots 1 to 5; the tag keeps the
                    // small file path that submitPhotos uploads, and any other code only updates
                    // the cache.
                    case 2355:
                        photoView1.setImageBitmap(bitmap);
                        deleteButton1.setVisibility(View.VISIBLE);
                        photoView1.setTag(smallImageFile.getPath());
                        break;
                    case 2357:
                        photoView2.setImageBitmap(bitmap);
                        deleteButton2.setVisibility(View.VISIBLE);
                        photoView2.setTag(smallImageFile.getPath());
                        break;
                    case 2359:
                        photoView3.setImageBitmap(bitmap);
                        deleteButton3.setVisibility(View.VISIBLE);
                        photoView3.setTag(smallImageFile.getPath());
                        break;
                    case 2361:
                        photoView4.setImageBitmap(bitmap);
                        deleteButton4.setVisibility(View.VISIBLE);
                        photoView4.setTag(smallImageFile.getPath());
                        break;
                    case 2363:
                        photoView5.setImageBitmap(bitmap);
                        deleteButton5.setVisibility(View.VISIBLE);
                        photoView5.setTag(smallImageFile.getPath());
                        break;
                    default:
                        break;
                }
                // The shared cache is keyed by the small file path, so a re-picked slot replaces
                // its entry with the new thumbnail.
                if (bitmapCache.get(smallImageFile.getPath()) != null)
                {
                    bitmapCache.remove(smallImageFile.getPath());
                }
                bitmapCache.put(smallImageFile.getPath(), new SoftReference<Bitmap>(bitmap));
            }
        }
    }
    
    private void showProgress(String title, String message)
    {
        // One dialog is created lazily and then reused with new text; it can be cancelled with
        // back but not by touching outside.
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog.show(this, title, message);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        else
        {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }
    
    ProgressDialog progressDialog;
    
    private TextWatcher descWatcher = new UploadPhotoTextWatcher(this);
    
    /**
     * Static, so thumbnails are shared across every instance of this activity and outlive any one
     * of them; entries are soft references the VM may clear under memory pressure.
     */
    static final LinkedHashMap<String, SoftReference<Bitmap>> bitmapCache = new SoftBitmapLruCache(10, 0.75f, true);
    
    /**
     * One listener instance serves all five photo views, and another serves all five delete
     * buttons.
     */
    private View.OnClickListener photoClickListener = new UploadPhotoItemClickListener(this);
    
    private View.OnClickListener deleteClickListener = new UploadPhotoDeleteListener(this);
    
    /** 显示标签选择弹出框 */
    private void showTagPopup(List<Map<String, String>> listTag)
    {
        // A fresh grid is inflated each time; the window itself is created once, three times as
        // wide as the tag label, and later only gets the new content.
        View uploadWindowGridView = getLayoutInflater().inflate(R.layout.uc_search_option, null, false);
        if (popupWindowUploadTag == null)
        {
            popupWindowUploadTag = new PopupWindow(uploadWindowGridView, tagView.getWidth() * 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowUploadTag.setFocusable(true);
            popupWindowUploadTag.setOutsideTouchable(false);
            popupWindowUploadTag.setBackgroundDrawable(new ColorDrawable(0));
        }
        else
        {
            popupWindowUploadTag.setContentView(uploadWindowGridView);
        }
        fillTagGrid(uploadWindowGridView, listTag);
        tagView.getHeight();
        tagView.getHeight();
        if (listTag.size() < 8)
        {
            listTag.size();
        }
        // Drops the popup directly below the tag label with no offset.
        popupWindowUploadTag.showAsDropDown(tagView, 0, 0);
    }
}
