/*
 * Drives a screen for composing a forum topic. onActivityCreated reads the fragment arguments
 * (board name and id, shared text, shared image and type), binds the views and listeners, and
 * seeds the image list, which ends with an add-image placeholder. Images from the album (request
 * 0) or the camera (request 1) are inserted before that placeholder. The grid adapter shows every
 * other entry as a local file. submit checks agreement, board, title, content and login, then
 * passes compressed non-GIF images and the text to postTopic, which sends one multipart upload.
 */
package com.cmcc.wificity.bbs.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.album.ImageCompressor;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.request.QueryRequest;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.widget.MyGridView;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public final class PostFragment extends BaseFragment {
	Vibrator vibrator;
	TextView categoryText;
	String formName;
	String forumId;
	private EditText titleEdit;
	private EditText contentEdit;
	private MyGridView gridView;
	EditText expressionEdit;
	private CheckBox agreeCheck;
	private ImageButton expressionButton;
	private TextView rulesText;
	private String sharedText;
	private Uri imageUri;
	/**
	 * Expected camera output location, read when request 1 returns and saved in
	 * onSaveInstanceState so it survives recreation of the activity while the camera is open.
	 */
	Uri cameraUri;
	private String postType;
	private View rootView;

	private String photoPath;
	/**
	 * Paths in display order whose final element is the placeholder, so real images are the first
	 * size()-1 entries; submit and onActivityResult both rely on this.
	 */
	List<String> imagePaths = new ArrayList<String>();
	ImageGridAdapter gridAdapter;
	String[] boardNames;
	String[] boardIds;
	String[] pickChoices = { "相册", "手机拍照", "取消" };

	// Shows a popup next to the pressed grid item that removes the image at the given position
	void showDeletePopup(View anchor, int position) {
		View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_icon_delete, null);
		PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setOnClickListener(new DeleteImageClickListener(this, window, position));
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// A non-null background is what lets touches outside the focusable popup dismiss it on
		// older platform versions.
		window.setBackgroundDrawable(new BitmapDrawable());
		// The x offset puts the popup to the right of the item, and the negative y offset lifts it
		// to the item's top edge instead of below it.
		window.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
	}

	// Appends an emoticon drawable as an image span; the span covers the first four characters of "[" + name
	void insertExpression(String name) {
		if (expressionEdit != null) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(name, "drawable", getActivity().getPackageName()));
			ImageSpan span = new ImageSpan(getActivity(), bitmap);
			String text = "[" + name;
			SpannableString spannable = new SpannableString(text);
			// For example, name "face" gives "[face"; the span covers "[fac", and the trailing "e"
			// stays as plain text after the image.
			spannable.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			expressionEdit.append(spannable);
		}
	}

	private void postTopic(File[] image, final String topicTitle,
			String postText, String forumId) {
		// Title and text are encoded as UTF-8, while forumId and userId use StringBody's default
		// charset.
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("topicTitle", new StringBody(topicTitle, Charset.forName("UTF-8")));
			entity.addPart("postText", new StringBody(postText, Charset.forName("UTF-8")));
			entity.addPart("forumId", new StringBody(forumId));
			entity.addPart("userId", new StringBody(LoginSession.getInstance(getActivity()).getUserId()));

			if (image != null) {
				for (int i = 0; i < image.length; i++) {
					FileBody fileBody = new FileBody(image[i]);
					// Every file is added under the same part name "upload", so the request
					// carries repeated fields rather than numbered ones.
					entity.addPart("upload", fileBody);
				}
			}
			MultipartUploadTask request = new MultipartUploadTask(getActivity(), "http://203.0.113.10:8787/bbs_cms/client/topic/insertNormalTopic.action");
			request.callback = new ActivityItemClickListener(this);

			request.upload(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	void showBoardDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("选择板块");
		builder.setItems(boardNames, new BoardChoiceListener(this));
		builder.show();
	}

	void loadForumList() {
		QueryRequest request = new QueryRequest(getActivity(),
				"http://203.0.113.10:8787/bbs_cms/client/forum/queryForumList.action");
		request.callback = new ForumListCallback(this);
		request.execute();
	}

	void showPickImageDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("选择");
		builder.setItems(pickChoices, new PickImageChoiceListener(this));
		builder.show();
	}

	@Override
	public void submit() {
		File[] files = null;
		// A size above one means at least one real image besides the placeholder; otherwise files
		// stays null and postTopic adds no upload parts.
		if (imagePaths.size() > 1) {
			ArrayList<String> uris = new ArrayList<String>();
			// Example: [a.jpg, b.gif, placeholder] yields two files, with a.jpg compressed to
			// cqbbs_0.jpg in the external cache and b.gif sent as is.
			uris.addAll(imagePaths.subList(0, (imagePaths.size() - 1)));
			files = new File[uris.size()];
			for (int i = 0; i < uris.size(); i++) {
				String _uri = uris.get(i);
				String type = _uri.substring(_uri.lastIndexOf("."));

				// GIF images are uploaded uncompressed
				if (!".gif".endsWith(type)) {
					// The index in the cache name gives each image its own output file; the same
					// names are reused on the next submit.
					files[i] = ImageCompressor.compress(uris.get(i), getActivity().getExternalCacheDir().getPath() + "/cqbbs_" + i + ".jpg");
				} else {
					files[i] = new File(_uri);
				}
			}
		}

		// Compression above has already run by now, so it also happens when one of these checks
		// returns early.
		if (!agreeCheck.isChecked()) {
			Toast.makeText(getActivity(), "请先同意遵守重庆城青虫论坛规范", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(categoryText.getText().toString())) {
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

		// 如果未登录
		if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			// 弹出toast
			Toast.makeText(getActivity(), "请先登录！", Toast.LENGTH_LONG).show();
			// 打开登录
			Intent intent = new Intent();
			// The login screen is started by class name, so this code has no compile-time
			// reference to it.
			intent.setClassName(getActivity(), "com.cmcc.wificity.activity.WicityValidationLoginActivity");
			startActivity(intent);
			return;
		}

		// The untrimmed title and content are sent, even though the checks above test trimmed
		// text.
		postTopic(files, titleEdit.getText().toString(), contentEdit.getText()
				.toString(), forumId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The null check keeps a cameraUri already held by this instance rather than replacing it
		// with the saved one.
		if (savedInstanceState != null && cameraUri == null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		if (getArguments() != null) {
			formName = getArguments().getString("formname");
			forumId = getArguments().getString("id");
			sharedText = getArguments().getString("sharedText");
			imageUri = getArguments().getParcelable("imageUri");
			postType = getArguments().getString("type");
		}
		// rootView comes from onCreateView, which runs before this callback.
		titleEdit = (EditText) rootView.findViewById(R.id.title_edittext);
		contentEdit = (EditText) rootView.findViewById(R.id.expression_edittext);
		categoryText = (TextView) rootView.findViewById(R.id.categoryname);
		if (formName != null) {
			categoryText.setText(formName);
		}
		gridView = (MyGridView) rootView.findViewById(R.id.gridview);
		// This is the same view id as contentEdit, so emoticons and shared text land in the
		// content that submit sends.
		expressionEdit = (EditText) rootView.findViewById(R.id.expression_edittext);
		if (sharedText != null) {
			expressionEdit.setText(sharedText);
		}
		expressionButton = (ImageButton) rootView.findViewById(R.id.expression);

		// Type "1" fixes the board from the arguments, so the category label gets no click
		// handler.
		if (postType != null && "1".equals(postType)) {
			categoryText.setOnClickListener(null);
		} else {
			categoryText.setOnClickListener(new CategoryClickListener(this));
		}

		agreeCheck = (CheckBox) rootView.findViewById(R.id.isagree);
		rulesText = (TextView) rootView.findViewById(R.id.rules);
		rulesText.setOnClickListener(new RulesClickListener(this));

		expressionButton.setOnClickListener(new ExpressionClickListener(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));
		if (imageUri != null) {
			// Resolve the file path of the shared image from a file or content Uri
			String filePath = null;
			Context context = getActivity();
			String scheme = imageUri.getScheme();
			if (scheme == null) {
				filePath = imageUri.getPath();
			} else if ("file".equals(scheme)) {
				filePath = imageUri.getPath();
			} else if ("content".equals(scheme)) {
				// The "_data" column holds a file path for media-store Uris; a provider without it
				// leaves filePath null, and the image is skipped.
				Cursor cursor = context.getContentResolver().query(imageUri, new String[] { "_data" }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex("_data");
						if (columnIndex > -1) {
							filePath = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}
			// Paths that resolve into the app's own data directory are refused, so a shared Uri
			// cannot make the upload include private app files.
			if (filePath != null && !isInsideDataDir(context, filePath)) {
				imagePaths.add(filePath);
			}
		}
		// The placeholder goes in last, after any shared image.
		imagePaths.add("drawable://2130903826");
		gridAdapter = new ImageGridAdapter(getActivity(), imagePaths);
		gridView.setAdapter(gridAdapter);
	}

	/**
	 * Canonical paths resolve ".." and symlinks, so "/data/data/pkg/../pkg/x" still counts as
	 * inside. Appending the separator stops a sibling such as "/data/data/pkgother" from matching.
	 * An IOException is treated as inside, so the path is refused.
	 */
	private static boolean isInsideDataDir(Context context, String path) {
		try {
			String base = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.equals(base) || target.startsWith(base + File.separator);
		} catch (IOException e) {
			return true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraUri", cameraUri);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				if (data != null) {
					// Album results arrive as a string list under "datalist" and are inserted in
					// one step just before the placeholder.
					ArrayList<String> res = data.getStringArrayListExtra("datalist");
					imagePaths.addAll(imagePaths.size() - 1, res);
					gridAdapter.notifyDataSetChanged();
				}
			} else if (requestCode == 1) {
				photoPath = cameraUri.toString().replace("file:///", "/");
				imagePaths.add(imagePaths.size() - 1, photoPath);
				gridAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent skips the container's layout params.
		rootView = inflater.inflate(R.layout.post_common, null);
		return rootView;
	}

	/**
	 * The adapter wraps imagePaths itself, so edits to that list followed by notifyDataSetChanged
	 * refresh the grid.
	 */
	final class ImageGridAdapter extends ArrayAdapter<String> {
		private LayoutInflater inflater;

		public ImageGridAdapter(Context context, List<String> paths) {
			super(context, 0, paths);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			String model = getItem(index);
			if (view == null) {
				// Recycled views are reused as they are, so the icon is reset on every call to
				// avoid showing a stale image.
				view = inflater.inflate(R.layout.post_common_griditem, null);
			}
			WebImageView icon = (WebImageView) view.findViewById(R.id.icon);
			// The last item is the "add image" placeholder
			if (index != imagePaths.size() - 1) {
				// Real entries are bare file paths and need the file scheme; the placeholder
				// already carries its own scheme.
				icon.setURLAsync("file://" + model, false);
			} else {
				icon.setURLAsync(model, false);
			}
			return view;
		}
	}

}
