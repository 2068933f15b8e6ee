/*
 * Builds the new-topic form and submits it as a multipart upload. onCreateView inflates the root
 * view, and onActivityCreated, which needs that view, binds the widgets and attaches this
 * package's listener classes. Those listeners read and write the package-private fields here, such
 * as the category arrays, imagePaths, imageAdapter and cameraImageUri. loadData validates the form
 * and hands images and text to submitTopic, whose reply PostSubmitCallback handles.
 */
package com.cmcc.wificity.bbs.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.widget.MyGridView;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 发布帖子
 * 
 */
public final class TopicPostFragment extends BbsBaseFragment{

	/**
	 * 控件
	 */
	private EditText titleEdit, contentEdit;
	TextView categoryView;
	private MyGridView imageGrid;
	/**
	 * Shared with the grid adapter and the listeners. The last entry is the add-image placeholder,
	 * and real image paths come before it.
	 */
	List<String> imagePaths=new ArrayList<String>();
	ImageGridAdapter imageAdapter; 
	private View rootView;
	private CheckBox agreeCheck;
	private TextView rulesView;
	EditText expressionInput;//表情
	private ImageButton expressionButton;
	Vibrator vibrator;
	/**
	 * 参数
	 */
	private String imagePath;
	/**
	 * Parallel arrays filled by CategoryLoadCallback; they stay null until the list has loaded.
	 */
	String categoryIds[],categoryNames[];
	String categoryId, categoryName;
	/**
	 * Output target for the camera. It is saved in onSaveInstanceState so it survives recreation
	 * while the camera app is open.
	 */
	Uri cameraImageUri;
	private String sharedText;
	// 图片来源选项
	String[] pickOptions = {"相册", "手机拍照", "取消"};
	
	private Uri imageUri;
	/**
	 * A type of "1" locks the category given in the arguments by removing the category click
	 * listener.
	 */
	private String type;
	
	/**
	 * 校验输入并发布帖子
	 */
	@Override
	public final void loadData() {

		// 压缩后的图片文件
		File[] imageFiles = null;
		// 原图
		if (imagePaths.size() > 1) {
			// Copies every entry except the placeholder; for example, [a.jpg, b.gif, placeholder]
			// gives two files.
			ArrayList<String> list = new ArrayList<String>();
			list.addAll(imagePaths.subList(0, imagePaths.size() - 1));
			imageFiles = new File[list.size()];

			// 发图片
			for (int i = 0; i < list.size(); i++) {
				String path = list.get(i);
				String imageType = path.substring(path.lastIndexOf("."));
				// The test is true when the extension is a suffix of .gif, so a .gif path is sent
				// unchanged. Other images are compressed to cqbbs_<i>.jpg in the external cache,
				// named by index so each image gets its own file.
				if(!".gif".endsWith(imageType)){
					File tempFile = ImageUtils2.compressImage(
							list.get(i),
							getActivity().getExternalCacheDir().getPath()
									+ "/cqbbs_" + i + ".jpg");
					imageFiles[i] = tempFile;
				}else{
					imageFiles[i] = new File(path);
				}
			}
		}
		// The checks run in this order; the first that fails shows its toast and returns without
		// sending.
		if (!agreeCheck.isChecked()) {
			Toast.makeText(getActivity(), "请先同意遵守重庆城青虫论坛规范", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (TextUtils.isEmpty(categoryView.getText().toString())) {
			Toast.makeText(getActivity(), "请选择板块", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
			Toast.makeText(getActivity(), "请填写标题", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
			Toast.makeText(getActivity(), "请填写内容", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Login is read from a stored preference flag. Without it, the login activity is started
		// by class name and nothing is sent.
		if(!PreferenceUtils.getInstance().getSettingBool("is_login", false)){
			Toast.makeText(getActivity(), "请先登录！", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();  
		     intent.setClassName(getActivity(), "com.cmcc.wificity.activity.WicityValidationLoginActivity");  
		     startActivity(intent);  
		     return;
		}
		submitTopic(imageFiles, titleEdit.getText().toString(), contentEdit.getText().toString(), categoryId);
	}

	/**
	 * 发帖
	 * @param topicTitle
	 * @param forumId
	 */
	private void submitTopic(File[] imageFiles, String topicTitle, String postText, String forumId) {
		String url ="http://203.0.113.10:8787/bbs_cms/client/topic/insertNormalTopic.action";// 接口
		MultipartEntity params = new MultipartEntity();
		try {
			// Title and text are encoded as UTF-8; forumId and userId use StringBody's default
			// charset.
			params.addPart("topicTitle", new StringBody(topicTitle,
							Charset.forName("UTF-8")));
			params.addPart("postText", new StringBody(postText,
					Charset.forName("UTF-8")));
			params.addPart("forumId", new StringBody(forumId));
			params.addPart("userId", new StringBody(LoginSession.getInstance(getActivity()).getUserId()));
			if (imageFiles != null) { //添加参数
				for (int i = 0; i < imageFiles.length; i++) {
					// Every file goes under the same part name, upload, with one part per image.
					params.addPart("upload", new FileBody(imageFiles[i]));
				}
			}
			MultipartUploadTask uploadTask = new MultipartUploadTask(getActivity(), url);
			uploadTask.callback = new PostSubmitCallback(this);
			uploadTask.upload(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A value already in the field is kept; otherwise the camera target is restored from the
		// saved state.
		if (savedInstanceState != null && cameraImageUri == null) {
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
		}

		// Arguments may preset the category, prefill the content with shared text, attach one
		// image and lock the category.
		if (getArguments() != null) {
			categoryName = getArguments().getString("formname");
			categoryId = getArguments().getString("id");
			sharedText = getArguments().getString("sharedText");
			imageUri = getArguments().getParcelable("imageUri");
			type = getArguments().getString("type");
		}
		titleEdit = (EditText) rootView.findViewById(R.id.title_edittext);
		// contentEdit and expressionInput bind the same view id, so expressions and shared text
		// land in the content that loadData submits.
		contentEdit = (EditText) rootView.findViewById(R.id.expression_edittext);
		categoryView = (TextView) rootView.findViewById(R.id.categoryname);
		if (categoryName != null) {
			categoryView.setText(categoryName);
		}
		imageGrid = (MyGridView) rootView.findViewById(R.id.gridview);
		expressionInput = (EditText) rootView.findViewById(R.id.expression_edittext);
		if (sharedText != null) {
			expressionInput.setText(sharedText);
		}
		expressionButton = (ImageButton) rootView.findViewById(R.id.expression);
		if(type!=null && "1".equals(type)){
			categoryView.setOnClickListener(null);
		}else{
			categoryView.setOnClickListener(new CategoryClickListener(this));
		}
		agreeCheck = (CheckBox) rootView.findViewById(R.id.isagree);
		rulesView = (TextView) rootView.findViewById(R.id.rules);
		rulesView.setOnClickListener(new RulesClickListener(this));
		expressionButton.setOnClickListener(new ExpressionClickListener(this));
		imageGrid.setOnItemClickListener(new GridItemClickListener(this));
		imageGrid.setOnItemLongClickListener(new GridItemLongClickListener(this));
		if (imageUri != null) {
			String path = null;
			Context context = getActivity();
			String scheme = imageUri.getScheme();
			// A URI with no scheme or with the file scheme is used as a path directly. Content
			// URIs are resolved through the _data column, and any other scheme adds no image.
			if (scheme == null) {
				path = imageUri.getPath();
			} else if ("file".equals(scheme)) {
				path = imageUri.getPath();
			} else if ("content".equals(scheme)) {
				// 从媒体库查询图片的真实路径
				Cursor cursor = context.getContentResolver().query(imageUri, new String[] { "_data" }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex("_data");
						if (columnIndex >= 0) {
							path = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}
			if (path != null) {
				imagePaths.add(path);
			}
		}
		// 末尾的添加图片按钮
		imagePaths.add("drawable://2130903849");
		imageAdapter = new ImageGridAdapter(getActivity(), imagePaths);
		imageGrid.setAdapter(imageAdapter);
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Codes 0 and 1 are the album and camera requests that PickImageListener starts.
			if (requestCode == 0) {
				if (data != null) {
					ArrayList<String> paths = data.getStringArrayListExtra("datalist");
					// Inserting at size - 1 puts new paths before the placeholder; for example,
					// [a, placeholder] with two results becomes [a, x, y, placeholder].
					imagePaths.addAll(imagePaths.size() - 1, paths);
					imageAdapter.notifyDataSetChanged();
				}
			}else if(requestCode==1){
				imagePath = cameraImageUri.toString().replace("file:///", "/");
				imagePaths.add(imagePaths.size() - 1, imagePath);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.post_common, null);
		return rootView;
	}

	/**
	 * 帖子图片表格
	 * 
	 */
	final class ImageGridAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;

		public ImageGridAdapter(Context context, List<String> objects) {
			super(context, 0, objects);

			inflater = LayoutInflater.from(context);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			String path = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.post_common_griditem, null);
			}
			WebImageView iconImage = (WebImageView) convertView.findViewById(R.id.icon);
			if (position == imagePaths.size() - 1) {
				iconImage.setURLAsync(path, false);
			} else {
				iconImage.setURLAsync("file://" + path, false);
			}
			return convertView;
		}
	}

}
