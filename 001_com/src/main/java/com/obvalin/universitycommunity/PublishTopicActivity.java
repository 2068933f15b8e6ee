package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResponseData;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Publishes a topic ("postSave") with up to five pictures: a new topic in forumId (topicType 0), a
 * reply to topicId (1), an activity (2) or a notice (3) of the user's union. The forum can be
 * changed from the forum list when "popup" is set. Empty title or text is refused before sending.
 */
public class PublishTopicActivity extends Activity implements View.OnClickListener {

    private static final String URL = "http://203.0.113.10:8010/campus/dispatch.rpc";

    ImageView image1View;
    ImageView image2View;
    ImageView image3View;
    ImageView image4View;
    ImageView image5View;
    /** The bitmaps shown in the picture slots, by the slot's view id. */
    final HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
    /** Picture paths in slot order. */
    final ArrayList<String> imagePaths = new ArrayList<String>();
    int currentImageId = R.id.img1_publishtopicactivity;
    File cameraFile;
    EditText titleEdit;
    EditText contentEdit;
    View forumSpinnerLayout;
    TextView countText;
    TextView forumChoiceText;
    ImageView forumArrowImage;
    TextView beginTimeText;
    TextView endTimeText;
    String forumName;
    String forumId;
    int topicType;
    final ArrayList<ResponseData> mForumList = new ArrayList<ResponseData>();
    BaseAdapter forumAdapter;
    PopupWindow forumPopup;
    final PublishTopicHandler messageHandler = new PublishTopicHandler(this);
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_publishtopicactivity);
        Intent intent = getIntent();
        forumId = intent.getStringExtra("forumId");
        forumName = intent.getStringExtra("forumName");
        topicType = intent.getIntExtra("topicType", 0);

        ((TextView) findViewById(R.id.tvTitle_uc_publishtopicactivity)).setText(topicType == 1 ? "回复" : "发表主题");
        findViewById(R.id.ibtnBack_uc_publishtopicactivity).setOnClickListener(this);
        findViewById(R.id.ibtnPublish_uc_publishtopicactivity).setOnClickListener(this);
        titleEdit = (EditText) findViewById(R.id.etTitle_uc_publishtopicactivity);
        contentEdit = (EditText) findViewById(R.id.etContent_uc_publishtopicactivity);
        countText = (TextView) findViewById(R.id.tvCount_uc_publishtopicactivity);
        forumSpinnerLayout = findViewById(R.id.llForum_uc_publishtopicactivity);
        forumChoiceText = (TextView) findViewById(R.id.tvForum_uc_publishtopicactivity);
        forumArrowImage = (ImageView) findViewById(R.id.imgArrow_uc_publishtopicactivity);
        beginTimeText = (TextView) findViewById(R.id.tvBegin_uc_publishtopicactivity);
        endTimeText = (TextView) findViewById(R.id.tvEnd_uc_publishtopicactivity);
        image1View = (ImageView) findViewById(R.id.img1_publishtopicactivity);
        image2View = (ImageView) findViewById(R.id.img2_publishtopicactivity);
        image3View = (ImageView) findViewById(R.id.img3_publishtopicactivity);
        image4View = (ImageView) findViewById(R.id.img4_publishtopicactivity);
        image5View = (ImageView) findViewById(R.id.img5_publishtopicactivity);
        ImageView[] slots = {image1View, image2View, image3View, image4View, image5View};
        for (ImageView slot : slots) {
            slot.setOnClickListener(this);
        }
        findViewById(R.id.imgFace_uc_publishtopicactivity).setOnClickListener(new EmotionButtonClickListener(this));
        titleEdit.setOnTouchListener(new PublishTopicTouchListener(this));
        contentEdit.addTextChangedListener(new TopicTextWatcher(this));
        forumChoiceText.setText(forumName);
        countText.setText("[" + forumName + "]" + "已输入0字");
        // A reply has no title of its own; activities and notices get their begin and end time.
        titleEdit.setVisibility(topicType == 1 ? View.GONE : View.VISIBLE);
        int timeVisibility = topicType == 2 || topicType == 3 ? View.VISIBLE : View.GONE;
        beginTimeText.setVisibility(timeVisibility);
        endTimeText.setVisibility(timeVisibility);
        beginTimeText.setOnClickListener(new ShowDialog3ClickListener(this));
        endTimeText.setOnClickListener(new ShowDialog4ClickListener(this));
        pathDeals(0, imagePaths, cameraFile);

        if (intent.getBooleanExtra("popup", false)) {
            forumAdapter = new ForumAdapter();
            View popupView = getLayoutInflater().inflate(R.layout.uc_publish_spinner, null);
            ListView forumList = (ListView) popupView.findViewById(R.id.lvForum_uc_forum_spinner);
            forumList.setAdapter(forumAdapter);
            forumList.setOnItemClickListener(new PublishForumItemClickListener(this));
            forumPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            forumPopup.setOnDismissListener(new PopupDismissListener(this));
            forumSpinnerLayout.setOnClickListener(this);
            new UcConnect().requestAsync(this, URL, new MobileRequest("forums").toMap(), null,
                    UcConnect.HttpMethod.POST, new ForumListCallback(this));
        }
    }

    /**
     * Shows the pictures of paths in the slots from index on (a camera picture is added first) and
     * offers the next free slot; the others stay hidden.
     */
    final void pathDeals(int index, List<String> paths, File cameraPicture) {
        if (cameraPicture != null && cameraPicture.exists() && !paths.contains(cameraPicture.getPath()) && paths.size() < 5) {
            paths.add(cameraPicture.getPath());
        }
        ImageView[] slots = {image1View, image2View, image3View, image4View, image5View};
        for (int i = index; i < slots.length; i++) {
            if (i < paths.size()) {
                Bitmap bitmap = bitmapCache.get(slots[i].getId());
                if (bitmap == null || bitmap.isRecycled()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    bitmap = BitmapFactory.decodeFile(paths.get(i), options);
                    bitmapCache.put(slots[i].getId(), bitmap);
                }
                slots[i].setImageBitmap(bitmap);
                slots[i].setTag(paths.get(i));
                slots[i].setVisibility(View.VISIBLE);
            } else {
                slots[i].setImageBitmap(null);
                slots[i].setTag("");
                slots[i].setVisibility(i == paths.size() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /** Reopens (true) or closes the forum list after a forum was chosen. */
    final void sendMessageAuto(boolean chosen) {
        forumArrowImage.setImageResource(chosen ? R.drawable.uc_triangle_up : R.drawable.uc_triangle_down);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case 1:
            return new AlertDialog.Builder(this).setItems(R.array.uc_photo_dialog_item, new PickImageClickListener(this))
                    .create();
        case 2:
            return new AlertDialog.Builder(this).setMessage("清除已选的图片？")
                    .setPositiveButton(R.string.uc_success, null)
                    .setNegativeButton(R.string.uc_btn_cancel, new DismissDialogClickListener(this)).create();
        case 3:
        case 4:
            Calendar now = Calendar.getInstance();
            return new DatePickerDialog(this, new DateSetListener(this, id == 3 ? beginTimeText : endTimeText),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        default:
            return super.onCreateDialog(id);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtnBack_uc_publishtopicactivity) {
            finish();
        } else if (id == R.id.ibtnPublish_uc_publishtopicactivity) {
            publish();
        } else if (v == forumSpinnerLayout) {
            forumArrowImage.setImageResource(R.drawable.uc_triangle_down);
            forumPopup.showAsDropDown(forumSpinnerLayout);
        } else {
            currentImageId = id;
            if (!TextUtils.isEmpty((String) v.getTag())) {
                PopupWindow window = new PopupWindow(getLayoutInflater().inflate(R.layout.uc_publish_clear, null),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.getContentView().setOnClickListener(new ClearImagesClickListener(this, window));
                window.showAsDropDown(v);
            } else {
                showDialog(1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 5378 && data != null) {
            // "[a, b]" as SelectImagesActivity sends it.
            String selected = data.getStringExtra("selected_images");
            for (String path : selected.substring(1, selected.length() - 1).split(",\\s*")) {
                if (path.length() > 0 && imagePaths.size() < 5) {
                    imagePaths.add(path);
                }
            }
        } else if (requestCode == 5377) {
            cameraFile = new File(AppConfig.imageDir, currentImageId + ".jpg");
        }
        pathDeals(0, imagePaths, cameraFile);
    }

    private void publish() {
        String title = titleEdit.getText().toString().trim();
        String text = contentEdit.getText().toString().trim();
        if (topicType != 1 && title.length() == 0) {
            Toast.makeText(this, R.string.uc_emptyTitle, Toast.LENGTH_SHORT).show();
            return;
        }
        if (text.length() == 0) {
            Toast.makeText(this, R.string.uc_content_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = getIntent();
        MobileRequest request = new MobileRequest("postSave");
        request.addParam("forumId", forumId);
        request.addParam("postTitle", title);
        request.addParam("postText", text);
        request.addParam("topicType", topicType);
        if (intent.hasExtra("topicId")) {
            request.addParam("topicId", intent.getStringExtra("topicId"));
        }
        if (intent.hasExtra("collegeunitid")) {
            request.addParam("collegeunitid", intent.getStringExtra("collegeunitid"));
        }
        if (intent.hasExtra("creatorId")) {
            request.addParam("creatorId", intent.getStringExtra("creatorId"));
        }
        if (topicType == 2 || topicType == 3) {
            request.addParam("beginTime", beginTimeText.getText().toString());
            request.addParam("endTime", endTimeText.getText().toString());
        }
        String userId = intent.getStringExtra("userId");
        if (TextUtils.isEmpty(userId) && UserInfoManager.getUserInfo(this) != null) {
            userId = UserInfoManager.getUserInfo(this).userId;
        }
        request.addParam("userId", userId);
        request.addParam("tokenId", UserInfoManager.getTokenId(this));
        LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();
        for (int i = 0; i < imagePaths.size(); i++) {
            files.put("image" + (i + 1), imagePaths.get(i));
        }
        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
        new UcConnect().requestAsync(this, URL, request.toMap(), files, UcConnect.HttpMethod.POST,
                new PublishTopicCallback(this));
    }

    @Override
    protected void onDestroy() {
        for (Bitmap bitmap : bitmapCache.values()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        super.onDestroy();
    }

    final class ForumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mForumList.size();
        }

        @Override
        public Object getItem(int position) {
            return mForumList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.uc_publish_listitem, null);
            ((TextView) view.findViewById(R.id.tvTitle_uc_forumlistitem)).setText(((ForumObject) mForumList.get(position)).forumName);
            return view;
        }
    }
}
