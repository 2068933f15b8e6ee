/*
 * Lets the user compose a reply to a topic, with text plus optional photos taken with the camera
 * or picked from an album, shown as thumbnails in a grid. Long-pressing a thumbnail opens a small
 * popup, and tapping it removes that photo. The reply button checks login and content length, then
 * builds a multipart request from the text fields and compressed image files. It hands that
 * request to a manager whose listener shows and dismisses a progress dialog and, on success,
 * broadcasts the new reply and closes the screen. The datalist of image paths is shared by the
 * grid adapter, the removal popup and the upload step. fileUri is set before the camera launches,
 * read when its result returns, and kept across recreation through the saved instance state.
 */
package com.cmcc.wificity.busplusnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cmcc.wificity.busplusnew.album.AlbumActivity;
import com.cmcc.wificity.busplusnew.album.ImageConstants;
import com.cmcc.wificity.busplusnew.bean.CygcPostReplyBean;
import com.cmcc.wificity.busplusnew.manager.CygcPostReplyManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.CygcWebImageView;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class SmartBusCYGCListReplyActivity extends BaseFragmentActivity implements View.OnClickListener {
	private String topicId;
	private String topicPostId;
	private String topicTitle;
	private String formid;
	
	private ImageButton ib0;
	private ImageButton ib1;
	private ImageButton showmore;
	private Button post_reply;
	EditText edittext;
	private LinearLayout main;
	LinearLayout moreview;
	private ProgressDialog mProgressDialog;
	InputMethodManager imm;
	long lastreply;


	Vibrator vibrator;//震动器

	LinearLayout imgcontainerview;
	GridView gridview;
	List<String> datalist = new ArrayList<String>();
	BottomImgGridAdater adapter;

	/**
	 * Shows a popup beside the long-pressed thumbnail; tapping the popup removes the image at
	 * position from datalist, refreshes the grid and hides the image container once the list is
	 * empty.
	 */
	final void initPopView(View v, final int position) {

		// 一个自定义的布局，作为显示的内容
		View contentViews = LayoutInflater.from(getActivity()).inflate(
				R.layout.smartbus_pop_item, null);

		final PopupWindow window = new PopupWindow(contentViews,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contentViews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (window != null && window.isShowing()) {
					window.dismiss();
				}
				datalist.remove(position);
				adapter.notifyDataSetChanged();
				if (datalist.size() == 0) {
					// 没有图片啦，让图片容器消失掉拉
					imgcontainerview.setVisibility(View.GONE);
				}
			}
		});
		window.setFocusable(true);
		// Focusable, outside-touchable and a non-null background together let a touch outside or
		// the back key dismiss the popup.
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());


		// showAsDropDown anchors below the view's bottom-left, so an x offset of the width and a y
		// offset of minus the height place the popup at the thumbnail's top-right edge.
		window.showAsDropDown(v, v.getWidth(), 0 - v.getHeight());

	}

	/**
	 * Looks up the widgets, routes the root layout, the camera, album, more and post buttons to
	 * onClick, and attaches the touch and long-press listeners.
	 */
	private void initView() {
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		main = (LinearLayout) findViewById(R.id.main);
		main.setOnClickListener(this);
		moreview = (LinearLayout) findViewById(R.id.moreview);

		showmore = (ImageButton) findViewById(R.id.showmore);
		ib0 = (ImageButton) findViewById(R.id.id_1);//拍照
		ib1 = (ImageButton) findViewById(R.id.id_2);//相册
		ib0.setOnClickListener(this);
		ib1.setOnClickListener(this);
		showmore.setOnClickListener(this);


		post_reply = (Button) findViewById(R.id.post_reply);
		post_reply.setOnClickListener(this);
		edittext = (EditText) findViewById(R.id.edittext);
		edittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false below leaves the touch to the EditText itself; the more panel is
				// hidden only when the keyboard was actually shown.
				if(imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED)){
					//弹出软键盘则隐藏掉更多
					moreview.setVisibility(View.GONE);
				}

				return false;
			}
		});

		imgcontainerview = (LinearLayout) findViewById(R.id.imgcontainerview);
		gridview = (GridView) findViewById(R.id.gridview);
		gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Vibrates for 100 ms as feedback, then anchors the removal popup on the item's
				// image view.
				vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);  
				vibrator.vibrate(100); // 震动100毫秒 
				ImageView v = (ImageView)itemView.findViewById(R.id.img);
				initPopView(v,position);
				return false;
			}
		});

	}

	private Uri fileUri;
	private String filepath;


	/* 回复操作按钮 */
	private void postReply() {
		// The login state comes from the stored "is_login" flag, which defaults to false, so a
		// missing flag sends the user to the login screen.
		if (!BaseConfig.getInstance2().getBoolean("is_login", false)) {
			// 没有登录的打开需要登录
			showToast("请先登录后操作");
			gotoLogin();
		} else {
			final String content = edittext.getText().toString();
			int lengthmin = 0;
			try {
				// The EditText tag holds a minimum length; a missing tag or non-numeric text
				// throws and is caught, leaving 0.
				lengthmin = Integer.parseInt(edittext.getTag().toString());
			} catch (Exception e) {
				// 没有设置最小长度时按0处理
			}
			// The length test uses the untrimmed text: with a tag of "5", "abcde" has length 5,
			// and 5 <= 5 is rejected, while "abcdef" passes.
			if (TextUtils.isEmpty(content.trim()) || content.length() <= lengthmin) {
				// 没有输入任何内容
				showToast("请输入回复内容");
			} else {//执行回复操作
				// Always posted with isTopicPost "1" and no replyPostId, so attached images are
				// uploaded and the replyPostId part is left out.
				doinsertPost(topicPostId, topicTitle, content, topicId, formid, "1",null);
			}

		}
	}
	
	private void gotoLogin() {
		Intent i = new Intent();
		i.setClassName(getActivity(), "com.cmcc.wificity.activity.WicityValidationLoginActivity");
		startActivity(i);
	}


	private void doinsertPost(String parentPostId,String postSubject,
			String postText, String topicId, String forumId, String isTopicPost,String replyPostId) {
		// Throttles replies to one per 15 seconds. lastreply starts at 0, so the first attempt
		// passes; after a success at time t, an attempt at t+10000 ms is refused because 10000 <
		// 15000.
		if (System.currentTimeMillis() - lastreply < 15000) {
			showToast("大人您下手太快！喘口气再回吧！");
			return;
		}
		MultipartEntity reqentity = new MultipartEntity();
		try {
			reqentity.addPart("parentPostId", new StringBody(parentPostId));
			// Subject and text are sent as UTF-8 so Chinese characters survive, while the id
			// fields use StringBody's default charset.
			reqentity.addPart("postSubject", new StringBody(postSubject,Charset.forName("UTF-8")));
			reqentity.addPart("postText", new StringBody(postText,Charset.forName("UTF-8")));
			reqentity.addPart("topicId", new StringBody(topicId));
			reqentity.addPart("forumId", new StringBody(forumId));
			reqentity.addPart("userId", new StringBody(Tools.getUserId()));
			reqentity.addPart("isTopicPost", new StringBody(isTopicPost));
			if(!TextUtils.isEmpty(replyPostId)){
				//存在多次回复
				reqentity.addPart("replyPostId", new StringBody(replyPostId));
			}
	          //拼装文件
			//对数据图片 进行压缩处理
			if("1".equals(isTopicPost)){
				File[] ffs = null;
				if(datalist.size() > 0){


					ffs = new File[datalist.size()];
					for(int i=0; i<datalist.size(); i++){
						ffs[i] = ImageConstants.CompressImageFile(getActivity(), datalist.get(i), getTargerPath(i));
					}
				}

				if(ffs != null){
					for(int x=0;x<ffs.length;x++){
						reqentity.addPart("upload", new FileBody(ffs[x]));
					}
				}

			}
			// The listener below is told when the request starts, is cancelled, fails or has been
			// parsed; the progress dialog is opened on start and dismissed in the other three
			// cases.
			CygcPostReplyManager manager = new CygcPostReplyManager(getActivity(), Tools.CYGC_IP+"/client/post/insertPost.action");
			manager.setManagerListener(new OnWebLoadListener<CygcPostReplyBean>() {

				@Override
				public void OnCancel() {
					dismissDialog();
				}

				@Override
				public void OnError(String errorMsg) {
					dismissDialog();
					showToast("回复失败，大人稍后再试吧！");
				}

				@Override
				public void OnPaserComplete(CygcPostReplyBean result) {
					dismissDialog();
					String retcode = "";
					
					if(result!=null){
						retcode = result.getRetcode();
					}
					// The keyboard is hidden whatever the result code, including for a null
					// result, which leaves retcode empty and falls to the failure toast.
					imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

					// Both "000" and "002" count as success: the reply is broadcast with its topic
					// id and text, the throttle clock starts, the images are cleared and the
					// screen closes. "004" means the user is muted.
					if ("000".equals(retcode)) {
						//------------------发送成功之后------------------
						Intent intent = new Intent(Tools.CYGC_INSERT_DISSCUSS2);
						intent.putExtra("topicid", topicId);
						intent.putExtra("content", postText);
						getActivity().sendBroadcast(intent);
						// lastreply is set only after a success, so a failed post does not block
						// an immediate retry.
						lastreply = System.currentTimeMillis();
						showToast("回复成功！");
						adapter = null;
						datalist.clear();
						finish();//回复完之后关闭页面

					} else if("002".equals(retcode)){
						//------------------发送成功之后------------------
						Intent intent = new Intent(Tools.CYGC_INSERT_DISSCUSS2);
						intent.putExtra("topicid", topicId);
						intent.putExtra("content", postText);
						getActivity().sendBroadcast(intent);
						lastreply = System.currentTimeMillis();
						showToast("回复成功！");
						adapter = null;
						datalist.clear();
						finish();//回复完之后关闭页面
					}else if("004".equals(retcode)){
						showToast("你已被禁言，待解禁后在试吧.");
					}else{						
					showToast("回复失败，大人稍后再试吧！");
					}
				}

				@Override
				public void OnStart() {
					showDialog("正在提交回复..");

				}
			});
			manager.startManager(reqentity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return;
	}
	final void showToast(String text) {
		CustomToast.makeText(getActivity(), text).show();
	}
	
	
	@Override
	  public void finish() {
		super.finish();
	  }
	
	//弹出显示
	private void showSoftinput() {
		//强制显示软键盘
		EditText editText=edittext;
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}



	/**
	 * Skips dismissal once the activity is finishing, and when no dialog was created or it is
	 * already hidden.
	 */
	final void dismissDialog() {
		// 如果activity没有关闭就关闭下
		if (!getActivity().isFinishing()
				&& mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}


	private void showDialog() {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null,
					"努力加载中...");
			// Cancelable, so the back key can close the dialog while the request runs.
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}

	}
	private void showDialog(String message) {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null,
					message);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}

	}


	/**
	 * Paths are indexed by position, so three images map to buscygc_0.jpg, buscygc_1.jpg and
	 * buscygc_2.jpg in the external cache directory, overwriting files from an earlier reply.
	 */
	public String getTargerPath(int i){//压缩后的文件存放路径

		return getActivity().getExternalCacheDir().getPath()+"/buscygc_"+i+".jpg";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is the album picker and 1 is the camera, matching the codes used in
		// onClick. The adapter is built lazily because other code sets it to null when the images
		// are cleared.
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode==0){
				//相册选取返回
				if(data!=null){
					imgcontainerview.setVisibility(View.VISIBLE);
					// The album returns the chosen paths in the "datalist" extra; they are
					// appended, so repeated picks add to the existing images.
					ArrayList<String> pickedPaths = data .getStringArrayListExtra("datalist");
					datalist.addAll(pickedPaths);
					if(adapter == null){
						adapter = new BottomImgGridAdater(this,getActivity(), datalist);
						gridview.setAdapter(adapter);
					}else{
						adapter.notifyDataSetChanged();
					}

				}
			}else  if(requestCode==1){
				//拍照处理
				imgcontainerview.setVisibility(View.VISIBLE);
				filepath = fileUri.toString().replace("file:///", "/");
				datalist.add(filepath);
				if(adapter == null){
					adapter = new BottomImgGridAdater(this,getActivity(), datalist);
					gridview.setAdapter(adapter);
				}else{
					adapter.notifyDataSetChanged();
				}

			}
		}

	}

	@Override
	public void onClick(View view) {
		if (view == null){
			return;
		}
		switch (view.getId()) {
		case R.id.post_reply:
			//执行回复
			postReply();
			break;
		case R.id.id_1:
			//打开相机
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera is launched only when an output file URI could be made; the photo is
			// written there and read back in onActivityResult.
			fileUri = ImageConstants.getOutputMediaFileUri();
			if(fileUri!=null){
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				startActivityForResult(intent, 1);
			}

			break;
		case R.id.id_2:
			//打开相册
			Intent albumIntent = new Intent(getActivity(), AlbumActivity.class);
			// Asks the album picker for at most 5 images per pick.
			albumIntent.putExtra("limit", 5);
			startActivityForResult(albumIntent,0);

			break;
		case R.id.main:
			// Tapping the root layout closes the screen without posting.
			finish();
			break;
		case R.id.showmore:
			// Toggles the more panel. Closing it while images are shown also discards the picked
			// images and hides their container.
			imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
			if(moreview.getVisibility()==View.VISIBLE){
				moreview.setVisibility(View.GONE);
				if(imgcontainerview.getVisibility() == View.VISIBLE){
					//携带图片
					adapter = null;
					datalist.clear();//清空容器
					imgcontainerview.setVisibility(View.GONE);//隐藏布局
				}

			}else{
				moreview.setVisibility(View.VISIBLE);

			}

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//软键盘弹出时平移窗口内容，进入页面时显示软键盘
		if (savedInstanceState != null) {
			// Restores the camera output URI so a photo result can still be found if the activity
			// was recreated while the camera app ran.
			fileUri = savedInstanceState.getParcelable("fileUri");
		}
		setContentView(R.layout.smartbus_activity_cygc_list_reply);
		topicId = getIntent().getStringExtra("topicId");
		topicPostId = getIntent().getStringExtra("topicPostId");
		topicTitle = getIntent().getStringExtra("topicTitle");
		formid = getIntent().getStringExtra("formid");
		//初始化控件
		initView();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pending camera URI for that restore in onCreate.
		outState.putParcelable("fileUri", fileUri);
	}

	@Override
	public void onResume() {
		Tools.startLocation();
		super.onResume();
		showSoftinput();
	}

	class BottomImgGridAdater extends ArrayAdapter<String> {
		private Context mcontext;
		private int width;
		/**
		 * Passes 0 as the layout resource because getView inflates grid_item_cygc itself; it binds
		 * directly to datalist, so changes to that list show after notifyDataSetChanged.
		 */
		public BottomImgGridAdater(SmartBusCYGCListReplyActivity smartBusCYGCListReplyActivity, Context context, List<String> objects) {
			super(context, 0, objects);
			width = smartBusCYGCListReplyActivity.gridview.getWidth();//GridView的宽度
			this.mcontext = context;
			mInflater = LayoutInflater.from(context);
		}

		private LayoutInflater mInflater;

		class ViewHolder {
			CygcWebImageView icon;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			String item = getItem(position);
			// Recycled views keep their ViewHolder in the tag, so the image view is looked up only
			// once per inflated cell.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.grid_item_cygc, null);
				holder.icon = (CygcWebImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			//本地文件
			holder.icon.setURLAsync("file://"+item, false);
			return convertView;
		}
	}

}
